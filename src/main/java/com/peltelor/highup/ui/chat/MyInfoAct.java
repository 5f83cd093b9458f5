/*
 * Shows one member's profile with a status button whose action depends on whether the screen is in
 * private or group mode. initView hands the member id and optional group id to the presenter,
 * which answers through getMemberInf, isInGp and loadComplete. Those callbacks set the shared
 * status field, and onClick reads it to decide whether a tap removes the member from the group,
 * adds a friend, or does nothing.
 */
package com.peltelor.highup.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpAct;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.ui.chat.presenter.MyInfoPt;
import com.peltelor.highup.ui.chat.presenter.Viewimpl;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;

/**
 * 文件描述：成员信息展示
 */
public class MyInfoAct extends BaseMvpAct<MyInfoPt> implements Viewimpl.MyInfoView {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.m_tv_status)
    TextView mTvStatus;
    @Bind(R.id.m_lly_content)
    LinearLayout mllyContent;
    /**
     * Set by getMemberInf and null until the member has loaded, so the send button does nothing
     * before then.
     */
    MemberBean curBean;
    String customerid;//客户id
    String gpid;//群id
    int gouper = 0;// 0单聊1群聊
    /*
     * 单聊时状态：1加为嗨友 2已为嗨友 4本人
     * 群聊：0移除群组 3不在该群或群组已解散
    * */
    int status = 3;

    @Override
    protected MyInfoPt getPresenter() {
        return new MyInfoPt(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_myinfo;
    }

    /**
     * The context is cast to Activity, so callers must pass one. Request code 1012 lets the caller
     * pick up the 111 result that quitSuccess sets.
     */
    public static void startAct(Context cotext, String id, String gpId) {
        Intent intent = new Intent(cotext, MyInfoAct.class);
        intent.putExtra("id", id);
        intent.putExtra("gpid",gpId);
        ((Activity) cotext).startActivityForResult(intent,1012);
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setTitle("个人信息");
        customerid = getIntent().getStringExtra("id");
        gpid =getIntent().getStringExtra("gpid");
        mPresenter.setId(customerid);
        // A non-empty group id switches to group mode, where the button's status comes from isInGp
        // rather than from the friend flag in getMemberInf.
        if(!StringUtil.isEmpty(gpid)){
            gouper =1;
            mPresenter.isInGp(gpid);
        }
        mPresenter.load();
    }

    @OnClick({R.id.m_tv_status, R.id.m_iv_left, R.id.m_tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_send:
                if(curBean != null) {
                    PrivatChatAct.startPrivateChat(this, curBean.getCustomerid(), curBean.getNickname(),curBean.getIsfriend());
                    finish();
                }
                break;
            case R.id.m_iv_left:
                finish();
                break;
            // Only status 0 (remove from group) and status 1 (add friend) act; a tap at 2, 3 or 4
            // is ignored.
            case R.id.m_tv_status:
                if (status == 0) {
                    show();
                    mPresenter.quitPerson(gpid);
                } else if (status == 1) {
                    show();
                    mPresenter.addHfri();
                }
                break;
        }
    }

    @Override
    public void loadComplete(int type, int code) {
        // A code of -1 puts up the cover, which getMemberInf removes again on a later successful
        // load; the progress dialog is dismissed either way.
        if (code == -1) {
            setCover();
        }
        dismiss();
    }
    @Override
    public void getMemberInf(MemberBean bean) {
        this.curBean=bean;
        ImgUtil.instance().loadCircle(this,bean.getHeadurl(),mIvIcon,127);
        mTvName.setText(bean.getNickname());
        mTvPhone.setText(bean.getTelephone());
        if(gouper==0) {
            if (bean.getIsfriend() == 0) {
                // Ids are compared as strings, so a numeric id such as 42 becomes "42". Viewing
                // oneself sets status 4 and hides the action area.
                if (bean.getCustomerid().equals(HUApp.getCustId() + ""))//自己
                {
                    status = 4;
                    setVisible(mllyContent, View.GONE);
                } else {
                    status = 1;
                    mTvStatus.setText("加为嗨友");
                }
            } else {
                status = 2;
                mTvStatus.setText("已为嗨友");
                mTvStatus.setEnabled(false);
            }
        }
        hideCover();
    }

    @Override
    protected void reload() {
        if(!StringUtil.isEmpty(gpid)){
            gouper =1;
            // Status is reset to 3 before asking again, so a stale 0 cannot trigger a removal
            // while the group check is pending.
            status =3;
            mPresenter.isInGp(gpid);
        }
        mPresenter.load();
    }

    /*移除群成员成功*/
    @Override
    public void quitSuccess() {
        setResult(111);
        finish();
    }

    @Override
    public void addHfriSuccess() {
        status = 2;
        // Marking the bean as a friend means a later send passes isFriend 1 to the private chat.
        curBean.setIsfriend(1);
        mTvStatus.setText("已为嗨友");
    }

    @Override
    public void isInGp(int result) {
        // Result 1 means the member is not in the group and disables the button, and 2 enables
        // removal. Any other value is treated as a dissolved group, where status 3 keeps the
        // still-enabled button inert.
        if (result == 1) {
            status = 3;
            mTvStatus.setText("不在该群");
            mTvStatus.setEnabled(false);
        } else if (result == 2) {
            status = 0;
            mTvStatus.setText("移除群组");
        } else {
            status = 3;
            mTvStatus.setText("群组已解散");
        }
    }

}
