/*
 * Hosts a two-step password reset in a pager, with page 0 as PwdSetFirstFra and page 1 as
 * PwdSetEndFra. The fragments call setItem to move between pages and setTelephone to pass the
 * phone number from the first step to the second. The back key steps from page 1 back to page 0
 * before it closes the activity.
 */
package com.peltelor.highup.ui.reglogin.setpwd;

import android.app.Activity;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.DelegateFraAdapter;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.view.CustomViewPager;

public class ForgetPwdAct extends BaseAct {


    @Bind(R.id.m_vp_content)
    CustomViewPager mVpContent;

    PwdSetFirstFra mFraFirst;
    PwdSetEndFra mFraEnd;

    public static void startAct(Activity context) {
        // The caller must be an Activity, and 1025 is passed straight to Skip.start.
        new Skip(context).setClass(ForgetPwdAct.class).start(1025);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_forget_pwd;
    }

    @Override
    protected void initView() {
        mFraFirst = new PwdSetFirstFra();
        mFraEnd = new PwdSetEndFra();
        // The order of fragments here fixes the page indices that setItem and onBackPressed rely
        // on: 0 is the first step and 1 is the second.
        mVpContent.setAdapter(new DelegateFraAdapter(getSupportFragmentManager(), mFraFirst,
                mFraEnd));
    }

    public void setItem(int item) {
        mVpContent.setCurrentItem(item);
    }


    /**
     * Must run after initView, because mFraEnd is only created there.
     */
    public void setTelephone(String telephone) {
        mFraEnd.setTelephone(telephone);
    }

    @Override
    public void onBackPressed() {
        if (mVpContent.getCurrentItem() == 1) {
            setItem(0);
        } else {
            finish();
        }
    }
}
