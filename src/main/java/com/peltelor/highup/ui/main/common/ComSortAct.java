/*
 * Shows a category product list that can slide down to a hot-recommendation panel. initView reads
 * the category name, id and request kind from the intent and wires these parts: the adapter,
 * load-more paging, pull-to-refresh, the sort tabs and the VerticalSlide holding HotRecomFra.
 * Every trigger (scroll to end, pull, tab change) sets page and type, then calls loadData.
 * loadData asks the presenter for the matching list. The presenter answers through getSortShop,
 * onCompleted or onError, which fill the adapter, end the refresh or mark the load failed.
 */
package com.peltelor.highup.ui.main.common;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.ui.main.presenter.ShopSortPt;
import com.peltelor.highup.ui.main.presenter.ShopSortView;
import com.peltelor.highup.ui.searchprd.SearchAct;
import com.peltelor.highup.view.MyRadioGroup;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;
import com.peltelor.highup.view.widget.VerticalSlide;
import com.peltelor.highup.view.widget.VerticalSlideHelper;
import com.peltelor.highup.view.widget.vertical.VerticalRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * ComSortAct 分类列表
 */
public class ComSortAct extends BaseMvpAct<ShopSortPt> implements ShopSortView, MyRadioGroup.OnSelectListener {

    @Bind(R.id.m_rp_tab)
    MyRadioGroup mRpTab;
    @Bind(R.id.m_rv_sort)
    VerticalRecyclerView mRvSort;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_vslide)
    VerticalSlide mVslide;

    HotRecomFra mFraHotRecom;

    ShopAdapter mAdapter;
    HeaderScrollHelper mScrollable;
    /**
     * Chooses which presenter request loadData sends (0 to 4). Values 1, 2 and 3 also turn off the
     * slide to the hot-recommendation panel.
     */
    int interftype = 0;
    /**
     * Page numbers start at 1. Page 1 replaces the adapter's items, and any later page appends to
     * them.
     */
    int page = 1;
    /**
     * Sort key taken from the selected tab and sent with every request.
     */
    int type = 0;
    String title="";
    private String catid;

    @Override
    protected ShopSortPt getPresenter() {
        return new ShopSortPt(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_com_sort;
    }

    @Override
    protected void initView() {
        title=getIntent().getStringExtra("catname");
        mHeaderView.setLeftTitle(title);
        interftype = getIntent().getIntExtra("interftype", 0);
        catid=getIntent().getStringExtra("catid");
        mRpTab.initView();
        mRpTab.setOnSelectListener(this);
        mAdapter = new ShopAdapter(this);
        // The footer hint to pull up for hot recommendations appears only for the kinds that allow
        // the lower panel.
        if (interftype!=1&&interftype!=2&&interftype!=3) {

            mAdapter.setFINText("上拉加载热门推荐");
        }
        new LoadGvManager(this, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offset) {
                // The load-more offset becomes a page of ten items, so offset 20 gives 20/10 + 1 =
                // 3.
                page = offset / 10 + 1;
                loadData();
            }
        }, true)
                .init(mAdapter, mRvSort);
        //设置滚动监听
        mScrollable = new HeaderScrollHelper();
        mScrollable.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return mRvSort;
            }
        });
        mRvSort.addItemDecoration(new DividerGridItemDecoration(this));

        mPlyRefresh.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                page = 1;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is at its top; elsewhere the drag
                // just scrolls the list.
                return mScrollable.isTop();
            }
        });

        //热门推荐加载
        mFraHotRecom = (HotRecomFra) getSupportFragmentManager().findFragmentById(R.id.m_fra_hot_recom);
        // commitAllowingStateLoss lets the fragment be shown even if the activity state has
        // already been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mFraHotRecom);
        transaction.commitAllowingStateLoss();

        // The slide to the lower panel is allowed only while the adapter reports state 3.
        mVslide.isUp(mAdapter.getState()==3);

        // On reaching the lower panel, the header and footer text switch to the recommendation
        // view. The fragment then reloads from page 1.
        mVslide.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                mHeaderView.setLeftTitle("热门推荐");
                mAdapter.setFINText("下拉加载"+title);
                mAdapter.notifyDataSetChanged();
                mFraHotRecom.page = 1;
                mFraHotRecom.loadData();
            }
        });
        // On returning to the top list, the title is restored. The pull-up hint comes back only
        // for kinds that have the lower panel.
        mVslide.goTop(new VerticalSlide.OnGoTopListener() {
            @Override
            public void goTop() {

                mHeaderView.setLeftTitle(title);
                if (interftype!=1&&interftype!=2&&interftype!=3) {

                    mAdapter.setFINText("上拉加载热门推荐");
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mVslide.setOnTopViewListener(new VerticalSlideHelper.OnTopViewListener() {
            @Override
            public View getTopView() {
                return mRvSort;
            }
        });
        // The fragment supplies the view the slide checks on the lower side.
        mVslide.setOnBottomViewListener(mFraHotRecom);

        // The first load uses page 1 and the initial sort type 0.
        mRpTab.setSel(type);
        loadData();
    }


    @OnClick(R.id.m_iv_search)
    public void onClick(View view) {
        SearchAct.startAct(this);
    }

    @Override
    public void loadData() {
        // Only kind 3 sends the category id. A value outside 0 to 4 sends no request.
        if (interftype==0)
        mPresenter.getShopSort(page,type);
        else if (interftype==1)
            mPresenter.getRecommendGoods(page,type);
        else if(interftype==2)
            mPresenter.getGoodHobbyList(page,type);
        else if(interftype==3)
            mPresenter.getTrialGoods(page,type,catid);
        else if (interftype==4)
            mPresenter.getFootGoods(page,type);
    }

    @Override
    public void getSortShop(List<ProduBean> list) {
        // Page 1 replaces the list, so a refresh or tab change drops the old items.
        if (page==1){
            mAdapter.setDatas(list);
        }else {
            mAdapter.loadMoreData(list);
        }
        // The slide permission is re-evaluated after every load, because the adapter state can
        // change once a page arrives.
        if (interftype==1||interftype==2||interftype==3) {
            mVslide.isUp(false);
        }else {
            mVslide.isUp(mAdapter.getState()==3);
        }
        hideCover();
    }

    @Override
    public void onCompleted() {
        // The null check covers a callback arriving after unbind has cleared the field.
        if (mPlyRefresh!=null)
            mPlyRefresh.refreshComplete();

    }

    @Override
    public void onError() {
        if (mAdapter!=null)
            mAdapter.loadFailed();
    }


    @Override
    public void OnSelect(int type) {
        show();
        page=1;
        this.type=type;
        mRvSort.scrollToPosition(0);
        loadData();
    }

}
