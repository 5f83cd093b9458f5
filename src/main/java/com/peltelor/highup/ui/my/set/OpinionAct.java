/*
 * Shows a feedback screen using the act_opinion layout with a header title and hasCover cleared,
 * and has no other logic; startAct opens it through Skip.
 */
package com.peltelor.highup.ui.my.set;

import android.content.Context;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.Skip;

/**
 * 意见反馈
 */
public class OpinionAct extends BaseAct {


    public static void startAct(Context context) {
        new Skip(context).setClass(OpinionAct.class).start();
    }

    @Override
    protected int getLayoutId() {
        hasCover=false;
        return R.layout.act_opinion;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("意见反馈");
    }
}
