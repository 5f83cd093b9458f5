/*
 * Hosts the membership flow as a three-page pager and receives the presenter's results as its
 * AgentView. initView builds the about, invite-code and terms fragments in that order, and these
 * are the pages 0, 1 and 2 that the fragments pass to setCurrentItem. loadData asks the presenter
 * for the about data. getAgentAbout and getAgentTerm hand results to the matching fragment, and
 * commentOrder turns an order into a payment screen. Back presses return to page 0 before closing,
 * and a callback for request code 1007 records membership and finishes with result 111.
 */
package com.peltelor.highup.ui.my.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.AgentAboutBean;
import com.peltelor.highup.model.AgentTermBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.my.agent.presenter.AgentPt;
import com.peltelor.highup.ui.my.agent.presenter.AgentView;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PaySelAct;
import com.peltelor.highup.ui.shoppingcart.model.CommitBean;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class AgentAct extends BaseMvpAct<AgentPt> implements AgentView{


    @Bind(R.id.m_vp_agent)
    CustomViewPager mVpAgent;
    private AgentAboutFra mAgentFra;
    /**
     * List order fixes each fragment's page index; callers rely on 1 for the code page and 2 for
     * the terms page.
     */
    private List<BaseFra> FraList;
    private AgentCodeFra mCodeFra;
    private AgentTermFra mConditionFra;


    public static void startAct(Activity context) {
        Intent intent = new Intent(context, AgentAct.class);
        // The caller receives result 111 when the user becomes a member here, either through
        // OnCallBack or through AgentCodeFra.OnSuccess.
        context.startActivityForResult(intent,1016);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_agent_about;
    }

    @Override
    protected void loadData() {
        mPresenter.loadAboutData();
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
        FraList.add(mAgentFra);
        FraList.add(mCodeFra);
        FraList.add(mConditionFra);
        FragmentPagerAdapter infoAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return (Fragment) FraList.get(position);
            }

            @Override
            public int getCount() {
                return FraList.size();
            }
        };
        mVpAgent.setAdapter(infoAdapter);
        // A limit of 3 keeps all three pages attached, so each fragment's views exist when a
        // presenter result arrives for a page that is not on screen.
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
    public void setCurrentItem(int current){
        // Going to the terms page through this method reloads its data every time.
        if(current==2){
            mConditionFra.load();
        }
        mVpAgent.setCurrentItem(current);
    }

    @Override
    protected AgentPt getPresenter() {
        return new AgentPt(this,this);
    }

    @Override
    public void commentOrder(CommitBean bean) {
        String balance = bean.getBalance();//预付款金额
        String orderids = bean.getOrderids();
        // An empty balance counts as 0, so accountmoney becomes "0.0"; a balance of "12.5" gives
        // "12.5", and a non-numeric one makes parseDouble throw.
        double balance1 = 0;
        if (!StringUtil.isEmpty(balance)) {
            balance1 = Double.parseDouble(balance);
        }
        /**
         * 跳转至支付界面
         */
        PayBean paybean=new PayBean();
        paybean.setNeedpaymoney(""+bean.getTotal());
        paybean.setAccountmoney(""+balance1);
        paybean.setIs_derate(0);
        paybean.setOrderids(orderids);
        paybean.setProids("7883");
        paybean.setType(3);
        PaySelAct.startAct(this,paybean);

    }

    @Override
    public void getAgentAbout(AgentAboutBean bean) {
        // The fragment is null until initView has run, so an early result skips filling it but
        // still hides the cover.
        if(mAgentFra!=null){
            mAgentFra.getAgentAbout(bean);
        }
        hideCover();
    }

    @Override
    public void getAgentTerm(AgentTermBean bean) {
        if(mConditionFra!=null){
            mConditionFra.getAgentTerm(bean);
        }
    }
    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        if(requestCode==1007){
            HUApp.putBean("is_agent","1");
            UIUtil.showText("你已成为会员了",1);
            setResult(111);
            finish();
        }
    }
}
