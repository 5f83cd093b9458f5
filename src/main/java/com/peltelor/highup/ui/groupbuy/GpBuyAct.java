/*
 * Hosts the group-buy screen: it fetches a GpBuyBean through GpBuyPt and turns each of the bean's
 * categories into a tab. getGpBuyInfo builds one fragment per category, a CollageSelFra for
 * display mode 1 and a CollageSortFra otherwise. It feeds them to a ViewPager behind a
 * SmartTabLayout, then selects the tab whose id matches the categoryid extra. The share button
 * needs both the group share link and the bean's share texts, so it only acts after a result with
 * categories has arrived.
 */
package com.peltelor.highup.ui.groupbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.base.DelegateFraAdapter;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;
import com.peltelor.highup.ui.groupbuy.model.GpBuyCateoryBean;
import com.peltelor.highup.ui.groupbuy.model.ShareGpBean;
import com.peltelor.highup.ui.groupbuy.presenter.GpBuyPt;
import com.peltelor.highup.ui.groupbuy.presenter.GpBuyView;
import com.peltelor.highup.ui.share.SecKillShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.smarttab.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GpBuyAct extends BaseMvpAct<GpBuyPt> implements GpBuyView {
    @Bind(R.id.m_stl_toolbar)
    SmartTabLayout mStlToolbar;
    @Bind(R.id.m_vp_content)
    ViewPager mVpContent;
    ShareGpBean mShareGpBean;
    private List<GpBuyCateoryBean> catelist;
    private List<BaseFra> cateFraList;
    String categoryid;
    GpBuyBean currectBean;
    int index = 0;
    /**
     * Passes an empty category, so only a category whose id is itself empty can move the selection
     * away from index 0.
     */
    public static void startAct(Context context) {
        startAct(context, "");
    }
    public static void startAct(Context context, String categoryid) {
        new Skip(context).setClass(GpBuyAct.class)
                .put("categoryid", categoryid)
                .start();
    }

    @Override
    protected GpBuyPt getPresenter() {
        return new GpBuyPt(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gp_buy;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("示例拼团");
        // Null if the screen was started without the extra; equals(null) is then false for every
        // category.
        categoryid = getIntent().getStringExtra("categoryid");
        loadData();
    }
    @Override
    public void loadData() {
       mPresenter.getGpBuyInfo();
    }

    @OnClick(R.id.m_iv_right)
    public void onClick() {
        // currectBean is assigned before mShareGpBean in getGpBuyInfo, so a non-null share bean
        // means currectBean is set as well.
        if (mShareGpBean != null){
            MsgItem msgItem = new MsgItem();
            msgItem.setLink(mShareGpBean.getShare_group_url());
            msgItem.setImgurl(currectBean.getShareBean().getShare_copy_image());
            msgItem.setContent(currectBean.getShareBean().getShare_copy_content());
            msgItem.setTitle(currectBean.getShareBean().getShare_copy_title());
            SecKillShareAct.startAct(this, msgItem, 111);
        }
    }

    @Override
    public void getGpBuyInfo(GpBuyBean bean) {
        currectBean = bean;
        // Without categories, the tabs from any earlier load stay as they were and only the cover
        // is hidden.
        if (!StringUtil.isEmpty(bean.getGroup_category())){
            mShareGpBean = bean.getGroup_share();
            catelist = bean.getGroup_category();
            if (cateFraList == null)
                cateFraList = new ArrayList<BaseFra>();
            // The old fragments are dropped and a new adapter is built below, so each result with
            // categories replaces every tab.
            cateFraList.clear();
            List<String> list = new ArrayList<String>();
            // Example: for categories A (mode 1) and B and C (other modes) with categoryid "B",
            // tab 0 is a CollageSelFra, tabs 1 and 2 are CollageSortFra with "cartid" set, and
            // index becomes 1.
            for (int i = 0; i < catelist.size(); i++){
                BaseFra fra;
                GpBuyCateoryBean cbean = catelist.get(i);
                // If several categories match, the last one wins. With no match, index keeps its
                // earlier value, starting at 0.
                // Read this way round: a push (type 10) opens the screen without the extra.
                if (cbean.getCategory_id().equals(categoryid)){
                    index = i;
                }
                if (cbean.getDisplaymode() == 1){
                    // The category goes into a field rather than into arguments, and CollageSelFra
                    // only uses it when it has no bean to show.
                    fra = new CollageSelFra();
                    ((CollageSelFra) fra).categoryid = cbean.getCategory_id();
                    // Only the first tab is given the bean. setData just stores it here, because
                    // the fragment's views do not exist yet.
                    if (i == 0){
                        ((CollageSelFra)fra).setData(bean);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("cartid", cbean.getCategory_id());
                    fra = new CollageSortFra();
                    fra.setArguments(bundle);
                }
                cateFraList.add(fra);
                list.add(cbean.getCategory_name());
            }
            DelegateFraAdapter adapter = new DelegateFraAdapter(getSupportFragmentManager(), cateFraList);
            adapter.setPageTitles(list);
            mVpContent.setAdapter(adapter);
            mStlToolbar.setViewPager(mVpContent);
        }
        hideCover();
        // The tab is selected 200 ms after the adapter is set, and the selection is skipped if the
        // views were unbound in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVpContent != null) {
                    mVpContent.setCurrentItem(index);
                }
            }
        }, 200);
    }

    @Override
    protected void OnCallBack(int type, Intent data) {
        switch (type){
            // Type 136 from the base class triggers a full refetch, which rebuilds every tab when
            // categories come back.
            case 136:
                loadData();
                break;
        }
    }
}
