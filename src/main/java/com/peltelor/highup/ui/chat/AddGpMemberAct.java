/*
 * Screen for adding group members. It passes the group id and the current member ids from its
 * intent to an embedded selection fragment.
 */
package com.peltelor.highup.ui.chat;

import android.support.v4.app.FragmentTransaction;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.msg.SelHfriFra;

public class AddGpMemberAct extends BaseAct {


    @Override
    protected int getLayoutId() {
        return R.layout.act_add_group_member;
    }

    @Override
    protected void initView() {
        String tid = getIntent().getStringExtra("tid");
        String pids = getIntent().getStringExtra("pids");

        // The fragment comes from the layout by id, so the layout must declare m_fra_sel as a
        // SelHfriFra.
        SelHfriFra fra = (SelHfriFra) getSupportFragmentManager().findFragmentById(R.id.m_fra_sel);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(fra);
        ft.commitAllowingStateLoss();
        // pids is the comma-joined list of customer ids that GpMemberAct builds before starting
        // this screen.
        fra.setType(1, tid);
        fra.setPids(pids);
    }
}
