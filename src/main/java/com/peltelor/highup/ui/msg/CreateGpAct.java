package com.peltelor.highup.ui.msg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.view.CustomViewPager;

/**
 * 创建群聊的Act
 */
public class CreateGpAct extends BaseAct {

    @Bind(R.id.m_vp_content)
    CustomViewPager mVpConent;

    StartChatFra mFraStartChat;
    SelHfriFra mFraSelHfri;

    /** 默认群聊的话题 */
    String gpName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initView() {

        mFraStartChat = new StartChatFra();
        mFraSelHfri = new SelHfriFra();

        FragmentPagerAdapter mAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is StartChatFra and page 1 is SelHfriFra. The same two instances are
                // returned on every call, so each page keeps its state.
                return position==0 ? mFraStartChat :mFraSelHfri;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mVpConent.setAdapter(mAdapter);
        // Keeps both pages alive, so switching back does not rebuild either fragment.
        mVpConent.setOffscreenPageLimit(2);

    }

    public void setCurItem(int item){
        mVpConent.setCurrentItem(item);
    }

    /**
     * Stores the topic and then moves to page 1 (SelHfriFra).
     */
    public void setGpName(String name) {
        this.gpName = name;
        setCurItem(1);
    }

    public String getGpName(){
        return gpName;
    }

    @Override
    public void onBackPressed() {
        // Back on page 1 returns to page 0 instead of closing the screen.
        if(mVpConent.getCurrentItem()==1)
            setCurItem(0);
        else
            finish();
    }
}
