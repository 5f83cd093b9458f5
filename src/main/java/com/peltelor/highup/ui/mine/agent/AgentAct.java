/*
 * Hosts three pages in a pager: index 0 is the about page, 1 the code page and 2 the condition
 * page. The fragments call setCurrentItem to move between them, and back navigation returns to
 * page 0 before it closes the screen.
 */
package com.peltelor.highup.ui.mine.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class AgentAct extends BaseAct {

    @Bind(R.id.m_vp_agent)
    CustomViewPager mVpAgent;

    private AgentAboutFra mAgentFra;
    private AgentCodeFra mCodeFra;
    private AgentTermFra mConditionFra;

    private List<BaseFra> FraList;

    /**
     * Starts the screen for a result with request code 1016; the condition page sets result 111
     * when the application succeeds.
     */
    public static void startAct(Activity ctx) {
        Intent in = new Intent(ctx, AgentAct.class);
        ctx.startActivityForResult(in, 1016);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_agent_about;
    }

    @Override
    protected void initView() {
        initFra();
    }

    protected void initFra() {
        FraList = new ArrayList<>();
        mAgentFra = new AgentAboutFra();
        mCodeFra = new AgentCodeFra();
        mConditionFra = new AgentTermFra();

        // The order of these adds fixes the page indices that setCurrentItem and the fragments
        // use.
        FraList.add(mAgentFra);
        FraList.add(mCodeFra);
        FraList.add(mConditionFra);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FraList.get(position);
            }

            @Override
            public int getCount() {
                return FraList.size();
            }
        };
        mVpAgent.setAdapter(mAdapter);
        // With three pages, a limit of 3 covers every neighbour of any page, so the pager keeps
        // each fragment instead of destroying and rebuilding it.
        mVpAgent.setOffscreenPageLimit(3);
    }

    @Override
    public void onBackPressed() {
        if (mVpAgent.getCurrentItem() == 0) {
            finish();
        } else {
            mVpAgent.setCurrentItem(0);
        }
    }

    public void setCurrentItem (int item){
        if(item == 2){
            // Only the condition page loads on demand, and its load stops sending requests once
            // one has succeeded.
            mConditionFra.load();
        }
        mVpAgent.setCurrentItem(item);
    }
}
