/*
 * Group-buy home screen with a banner carousel, a paged list and pull-to-refresh. Every load goes
 * through loadData to the presenter with the current page. The presenter answers through
 * getGpBuyInfo, loadFailed and onCompleted. The shared page field decides whether a response
 * rebuilds the banner and replaces the list (page 1) or appends to it. Resume, pull-to-refresh and
 * load-more each set page before calling loadData.
 */
package com.peltelor.highup.ui.groupbuy;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.groupbuy.adapter.BuyGpAdapter;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;
import com.peltelor.highup.ui.groupbuy.presenter.BuyGroupPt;
import com.peltelor.highup.ui.groupbuy.presenter.BuyGroupView;
import com.peltelor.highup.ui.main.adapter.ComBannerAdapter;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.recyclerview.base.LoadManager;
import com.peltelor.highup.view.recyclerview.divider.SpaceItemDecoration;
import com.peltelor.highup.view.viewpager.AutoLoopViewPager;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;
import com.peltelor.highup.view.viewpager.indicator.SimpleCircleIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 嗨企拼团的主页面
 */
public class BuyGroupAct extends BaseMvpAct<BuyGroupPt> implements BuyGroupView,
        HeaderScrollHelper.ScrollableContainer {
    @Bind(R.id.m_vp_banner)
    AutoLoopViewPager mVpBanner;
    @Bind(R.id.m_indicator)
    SimpleCircleIndicator mIndicator;
    @Bind(R.id.m_rv_buy_group)
    RecyclerView mRvBuyGroup;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    BuyGpAdapter mAdapter;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    ComBannerAdapter mViewAdapter;
    RuleDialogFra mFraDialogRule;
    /**
     * Page to request next. It is read in the callbacks to tell a first page from a load-more.
     */
    int page = 1;
    /**
     * Rule text from the last page-1 response. It stays empty until one arrives.
     */
    String content = "";

    public static void startAct(Context act) {
        new Skip(act).setClass(BuyGroupAct.class).start();
    }

    @Override
    protected BuyGroupPt getPresenter() {
        return new BuyGroupPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_buy_group;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("嗨企拼团");
        mAdapter = new BuyGpAdapter(this);
        mAdapter.setFootBg(R.color.cl_f0f0f0);
        scrollableLayout.setCurrentScrollableContainer(this);
        new LoadManager(this, mRvBuyGroup, mAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offsetLoad) {
                // Turns the loaded item count into a page number assuming 10 items per page. For
                // example, an offset of 20 gives 20 / 10 + 1 = 3.
                BuyGroupAct.this.page = offsetLoad / 10 + 1;
                loadData();
            }
        });
        mRvBuyGroup.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(10), 0, 1));//设置item间距
        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh may start only when the header layout's canPtr allows it.
                return BuyGroupAct.this.scrollableLayout.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                BuyGroupAct.this.page = 1;
                loadData();
            }
        });

        mViewAdapter = new ComBannerAdapter(this, 215);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;//回到此页时重新从第一页开始查询
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.getGroupBuyInfo(page);
    }

    @Override
    public void OnHeaderClick(int id) {
        super.OnHeaderClick(id);
        if (id == R.id.m_tv_right) {
            //点击规则
            if (mFraDialogRule == null) {
                // The bundle is built only when the dialog is first created. It carries whatever
                // content held at that moment, which is "" if no first page has loaded yet, and
                // later responses do not update it.
                mFraDialogRule = new RuleDialogFra();
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                mFraDialogRule.setArguments(bundle);
            }
            mFraDialogRule.show(getSupportFragmentManager(), "mFraDialogRule");
        }
    }

    @Override
    public void getGpBuyInfo(GpBuyBean bean) {
        // Page 1 comes from onResume or pull-to-refresh. Only then are the rules button, rule text
        // and banner reset.
        if (page == 1) {
            mHeaderView.setRightTvTitle("", "规则");
            content = bean.getContent();

            mViewAdapter.setList(bean.getGroupimage());//轮播图
            mVpBanner.setAdapter(mViewAdapter);
            mVpBanner.startAutoScroll();//开启轮播
            // The indicator is attached only when there are at least two banner images.
            if (!UIUtil.isEmpty(bean.getGroupimage()) && bean.getGroupimage().size() > 1) {
                mIndicator.setViewPager(mVpBanner);
                mIndicator.notifyDataSetChanged();
            }

            // setDatas replaces the list, while loadMoreData below appends the next page.
            mAdapter.setDatas(bean.getGroupbuy());
        } else {
            mAdapter.loadMoreData(bean.getGroupbuy());
        }
        hideCover();
    }

    @Override
    public void loadFailed() {
        showCover();
        // On page 1 only the cover is shown. Later pages also tell the adapter that the load-more
        // failed.
        if (page != 1) {
            mAdapter.loadFailed();//处理加载更多失败
        }
    }

    @Override
    public void onCompleted() {//刷新完成
        // Ends the pull-to-refresh state whenever the presenter reports a request finished.
        mPlyRefresh.refreshComplete();
    }

    @Override
    public View getScrollableView() {
        return mRvBuyGroup;
    }
}
