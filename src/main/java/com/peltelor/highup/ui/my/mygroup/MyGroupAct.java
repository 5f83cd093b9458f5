/*
 * Shows the signed-in user's group-buy summary: avatar, shortened nickname, login kind and four
 * count badges, plus entry points into filtered order lists. initView sets the title and asks the
 * presenter for data; the presenter answers through getData, which fills the views from HUApp's
 * stored login bean and the MyGroupBean counts and then hides the cover. OnCallBack refetches the
 * counts on any returning result, so the badges follow changes made in the order lists.
 */
package com.peltelor.highup.ui.my.mygroup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.my.mygroup.model.MyGroupBean;
import com.peltelor.highup.ui.my.mygroup.presenter.MyGroupPt;
import com.peltelor.highup.ui.my.mygroup.presenter.MyGroupView;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.textview.SuperTextView;

public class MyGroupAct extends BaseMvpAct<MyGroupPt> implements MyGroupView {

    @Bind(R.id.m_iv_shop)
    ImageView mIvShop;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_tv_type)
    TextView mTvType;
    @Bind(R.id.m_tv_group_number)
    SuperTextView mTvGroupNumber;
    @Bind(R.id.m_tv_pay_number)
    SuperTextView mTvPayNumber;
    @Bind(R.id.m_tv_sender_number)
    SuperTextView mTvSenderNumber;
    @Bind(R.id.m_tv_furl_number)
    SuperTextView mTvFurlNumber;

    public static void startAct(Activity act) {
        Intent in = new Intent(act, MyGroupAct.class);
        act.startActivity(in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_group;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("我的拼团");
        loadData();
    }

    @Override
    protected MyGroupPt getPresenter() {
        return new MyGroupPt(this, this);
    }

    @Override
    public void loadData() {
        mPresenter.loadData();
    }

    @OnClick({R.id.m_rl_to_group, R.id.m_tv_group, R.id.m_tv_pay, R.id.m_tv_sender, R.id.m_tv_furl, R.id.m_rl_free})
    public void onViewClicked(View view) {
        // The numbers passed are GpOrderAct filter types, not tab positions: unpaid is 1 while
        // in-group is 2, and m_rl_free matches no case.
        switch (view.getId()) {
            case R.id.m_rl_to_group: //全部
                GpOrderAct.startAct(this, 0);
                break;
            case R.id.m_tv_group://拼团中
                GpOrderAct.startAct(this, 2);
                break;
            case R.id.m_tv_pay://待付款
                GpOrderAct.startAct(this, 1);
                break;
            case R.id.m_tv_sender://待发货
                GpOrderAct.startAct(this, 3);
                break;
            case R.id.m_tv_furl://待收货
                GpOrderAct.startAct(this, 4);
                break;
        }
    }

    @Override
    public void getData(MyGroupBean bean) {
        LoginBean mBean = HUApp.getMBean();

        ImgUtil.instance().loaddp(this, mBean.getHeadurl(), mIvShop, 80, 80);
        String nickname = mBean.getNickname();
        // Names longer than 11 characters keep their first 9 plus "..."; a 12-character name shows
        // as 12 characters, while an 11-character name is shown whole.
        if (nickname.length() > 11)
            nickname = nickname.substring(0, 9) + "...";
        mTvName.setText(nickname);
        int login_type;
        // When StringUtil.isEmpty reports the login kind empty it counts as 2; any value other
        // than 0, 1 or 2 leaves mTvType untouched.
        if (StringUtil.isEmpty(mBean.getWhat_login()))
            login_type = 2;
        else
            login_type = mBean.getWhat_login();
        switch (login_type) {
            case 0:
                mTvType.setText("qq登录用户");
                break;
            case 1:
                mTvType.setText("微信登录用户");
                break;
            case 2:
                mTvType.setText("账号登录用户");
                break;
        }
        // A badge is made visible only when its count string is not "0"; otherwise it is hidden.
        if (!bean.getIngroup().equals("0")) {
            mTvGroupNumber.setVisibility(View.VISIBLE);
            mTvGroupNumber.setText(bean.getIngroup());
        } else {
            mTvGroupNumber.setVisibility(View.GONE);
        }
        if (!bean.getUnpay().equals("0")) {
            mTvPayNumber.setVisibility(View.VISIBLE);
            mTvPayNumber.setText(bean.getUnpay());
        } else {
            mTvPayNumber.setVisibility(View.GONE);
        }
        if (!bean.getUndelivery().equals("0")) {
            mTvSenderNumber.setVisibility(View.VISIBLE);
            mTvSenderNumber.setText(bean.getUndelivery());
        } else {
            mTvSenderNumber.setVisibility(View.GONE);
        }

        if (!bean.getUnreceiving().equals("0")) {
            mTvFurlNumber.setVisibility(View.VISIBLE);
            mTvFurlNumber.setText(bean.getUnreceiving());
        } else {
            mTvFurlNumber.setVisibility(View.GONE);
        }
        // The cover is removed only after every view has been filled.
        hideCover();
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // requestCode and data are ignored; any returning result refetches the counts.
        mPresenter.loadData();
    }
}
