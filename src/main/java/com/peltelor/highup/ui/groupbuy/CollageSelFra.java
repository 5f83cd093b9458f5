/*
 * Shows one group-buy category as a page with an auto-looping banner above a product list, inside
 * a header layout that hands its scrolling to the list. The host either passes a whole GpBuyBean
 * through setData or leaves it null, and then initView requests the list for categoryid through
 * the presenter. Presenter results arrive in getCollageList, which replaces the list on page 1 and
 * appends on later pages. Pull-to-refresh and load-more only set page and call loadData, so page
 * must be right before each request.
 */
package com.peltelor.highup.ui.groupbuy;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.groupbuy.adapter.CollageSelAdapter;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;
import com.peltelor.highup.ui.groupbuy.model.GpPrdBean;
import com.peltelor.highup.ui.groupbuy.presenter.CollagePt;
import com.peltelor.highup.ui.groupbuy.presenter.CollageView;
import com.peltelor.highup.ui.main.adapter.ComBannerAdapter;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.recyclerview.base.LoadManager;
import com.peltelor.highup.view.viewpager.AutoLoopViewPager;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;
import com.peltelor.highup.view.viewpager.indicator.SimpleCircleIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class CollageSelFra extends BaseMvpFra<CollagePt>implements CollageView {
    @Bind(R.id.m_vp_banner)
    AutoLoopViewPager mVpBanner;
    @Bind(R.id.m_indicator)
    SimpleCircleIndicator mIndicator;
    @Bind(R.id.m_rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    /**
     * Page requested next: 1 means the result replaces the list, and any higher value means it is
     * appended, as getCollageList checks.
     */
    int page = 1;
    ComBannerAdapter mBannerAdapter;
    CollageSelAdapter mCollageSelAapter;
    GpBuyBean bean;
    boolean isSuccess = false;
    String categoryid = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fra_collage_sel;
    }

    @Override
    protected CollagePt getPresenter() {
        return new CollagePt(mContext, this);
    }

    @Override
    protected void initView() {
        mBannerAdapter = new ComBannerAdapter(mContext, 116);
        mVpBanner.setInterval(3000);
        mCollageSelAapter = new CollageSelAdapter(mContext, 20);
        mCollageSelAapter.setFootBg(R.color.cl_f0f0f0);
        new LoadManager(mContext, mRvContent, mCollageSelAapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int cur) {
                // Integer division turns the loader's count into a page number: cur = 20 gives 20
                // / 20 + 1 = 2, and cur = 45 gives 3. This is the same 20 that is passed to the
                // adapter.
                page = cur / 20 + 1;
                loadData();
            }
        });
        scrollableLayout.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return mRvContent;
            }
        });
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return scrollableLayout.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadData();
            }
        });
        // Re-applies a bean the host stored before the views existed, now that mBannerAdapter has
        // been created.
        setData(bean);
        // A tab other than the first gets no bean from the host: it loads its category's list.
        if (bean == null) loadData(categoryid);
        scrollToTop();
    }

    public void setData(GpBuyBean bean){
        this.bean = bean;
        // Before initView, mBannerAdapter is still null, so a call from the host only stores the
        // bean and returns. initView then calls this again to fill the views.
        if (StringUtil.isEmpty(bean) || StringUtil.isEmpty(mBannerAdapter))return;
        page = 1;
        if (!StringUtil.isEmpty(bean.getGroup_banner())){
            mBannerAdapter.setList(bean.getGroup_banner());
            mVpBanner.setAdapter(mBannerAdapter);
            mVpBanner.startAutoScroll();
            // With a single banner the indicator is not attached to the pager, although it is
            // still made visible below.
            if (bean.getGroup_banner().size() > 1) {
                mIndicator.setViewPager(mVpBanner);
                mIndicator.notifyDataSetChanged();
            }
            setVisible(mVpBanner, View.VISIBLE);
            setVisible(mIndicator, View.VISIBLE);
        }else {
            setVisible(mVpBanner, View.INVISIBLE);
            setVisible(mIndicator, View.INVISIBLE);
        }
        // An empty product list leaves the adapter holding one null entry in place of the old
        // products.
        if (StringUtil.isEmpty(bean.getGroup_product())){
            mCollageSelAapter.clear();
            mCollageSelAapter.add(null);
            mCollageSelAapter.notifyDataSetChanged();
        }else {
            mCollageSelAapter.setDatas(bean.getGroup_product());
        }
    }

    private void scrollToTop() {
        // Resets the list and the header only when the header layout cannot start a pull. Both
        // resets run 100 ms later on this thread's looper.
        if (!scrollableLayout.canPtr()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRvContent != null){  // views may already be unbound
                        mRvContent.scrollToPosition(0);
                        scrollableLayout.scrollTo(0, 0);
                    }
                }
            }, 100);
        }
    }

    public void loadData(String categoryid){
        // Stores the category before requesting, so that later refreshes and load-more calls reuse
        // it through loadData().
        if (isSuccess) return;
        show();
        this.categoryid = categoryid;
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.loadData(page, categoryid);
    }

    @Override
    public void getCollageList(List<GpPrdBean> list) {
        // Page 1 (a first load or a refresh) replaces the list, and an empty result leaves one
        // null entry, as setData does.
        if (page == 1){
            if (StringUtil.isEmpty(list)){
                mCollageSelAapter.clear();
            mCollageSelAapter.add(null);
                mCollageSelAapter.notifyDataSetChanged();
            }else {
                mCollageSelAapter.setDatas(list);
            }
        }else {
            mCollageSelAapter.loadMoreData(list);
        }
    }

    @Override
    public void OnError() {
        // Guarded because mCollageSelAapter exists only once initView has run.
        if (mCollageSelAapter != null)
            mCollageSelAapter.loadFailed();
    }

    @Override
    public void onCompleted() {
        // Ends the pull-to-refresh state. mPlyRefresh is null before binding and after unbind.
        if (mPlyRefresh != null)
            mPlyRefresh.refreshComplete();
    }
}
