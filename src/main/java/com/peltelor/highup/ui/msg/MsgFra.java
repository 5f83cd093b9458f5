package com.peltelor.highup.ui.msg;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.peltelor.highup.Constant;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.message.NoticFra;
import com.peltelor.highup.ui.qrcode.QRcodeAct;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.CustomViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 消息
 */
public class MsgFra extends BaseFra implements View.OnClickListener {
    @Bind(R.id.m_vp_msg)
    CustomViewPager mVpMsg;
    @Bind(R.id.m_ibtn_add)
    ImageButton mIbtnAdd;

    /**
     * Pages are stored by position: 0 is NoticFra and 1 is MyHfriendFra. getCount must match these
     * keys.
     */
    SparseArray<Fragment> sparseArray;
    NoticFra mFraMsgList;
    MyHfriendFra mFraMyHfri;
    PopupWindow mPopSel;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_msg;
    }

    @Override
    protected void initView() {

        sparseArray = new SparseArray<>();
        mFraMsgList = new NoticFra();
        mFraMyHfri = new MyHfriendFra();
        sparseArray.put(0, mFraMsgList);
        sparseArray.put(1, mFraMyHfri);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return sparseArray.get(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mVpMsg.setAdapter(mAdapter);
    }

    /**
     * A page reloads every time it becomes selected, whether by swiping or through the radio
     * buttons.
     */
    @OnPageChange(R.id.m_vp_msg)
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mFraMsgList.load();
                break;
            case 1:
                mFraMyHfri.load();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Flag 1 requests a refresh on return. Only the visible page reloads, and the flag is
        // reset so the refresh happens once.
        if (Constant.flag == 1) {
            if (mVpMsg.getCurrentItem() == 0) {
                mFraMsgList.load();
            } else {
                mFraMyHfri.load();
            }
            Constant.flag = 0;
        }
        showUnread();
    }

    /** setVis takes the unread count (View.VISIBLE is 0, which hid the badge): pass the IM total. */
    private void showUnread() {
        if (RongIM.getInstance() != null) RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unReads) {
                if (mContext != null) ((MainAct) mContext).setVis(unReads);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public void updateMsg() {
        // Returns early if called before initView has created the fragments.
        if (mFraMsgList == null)return;
        mFraMsgList.load();
    }

    @OnCheckedChanged({R.id.m_rb_msg, R.id.m_rb_hfriend})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Both buttons fire on a switch, but only the newly checked one moves the pager.
        if (checked) {
            switch (button.getId()) {
                case R.id.m_rb_msg:
                    mVpMsg.setCurrentItem(0);
                    break;
                case R.id.m_rb_hfriend:
                    mVpMsg.setCurrentItem(1);
                    break;
            }
        }
    }

    public void load() {
        if (mFraMsgList == null)return;
        mFraMsgList.load();
        showUnread();
    }

    @OnClick(R.id.m_ibtn_add)
    public void onAdd() {
        showPop();
    }

    private void showPop() {
        // The popup is built once and reused. Item listeners are attached only on first creation.
        if (mPopSel == null) {
            View view = inflater.inflate(R.layout.pop_msg_sel, null);
            mPopSel = UIUtil.setPopWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            findVId(view, R.id.m_tv_sys).setOnClickListener(this);
            findVId(view, R.id.m_tv_ss).setOnClickListener(this);
            findVId(view, R.id.m_tv_fqql).setOnClickListener(this);
            findVId(view, R.id.m_tv_qbyt).setOnClickListener(this);
        }
        mPopSel.showAsDropDown(mIbtnAdd);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_sys:
                QRcodeAct.startAct(mContext, null);
                break;
            case R.id.m_tv_ss:
                HfriSearchAct.startAct(mContext);
                break;
            case R.id.m_tv_fqql:
                Intent intent = new Intent(mContext, CreateGpAct.class);
                mContext.startActivity(intent);
                break;
            case R.id.m_tv_qbyt:
                // The progress stays visible until complete() dismisses it.
                show();
                ReqProcessor.instance().handleallmsg(0,this);
                break;

        }
        // Runs after every item, so the popup closes whichever entry was chosen.
        mPopSel.dismiss();
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {

    }

    @Override
    public void OnSuccess(int code, Object data) {
        // Any success code marks the list as read. handleallmsg is the only request sent from this
        // fragment.
        mFraMsgList.toReadAll();
    }

    @Override
    public void complete(int code, int arg) {
        dismiss();
    }
}
