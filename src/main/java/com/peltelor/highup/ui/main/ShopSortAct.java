/*
 * Shows a paged grid of products for one category, with tab filtering and pull-to-refresh.
 * initView reads catname, catid and interftype from the launching intent, wires up the tab group,
 * grid loader and refresh header, then makes the first request. Every load path (first open, tab
 * change, pull, scroll to end) sets page and type and then calls loadData, which picks the
 * presenter request by interftype. Results come back through getSortShop, which replaces the list
 * on page 1 and appends otherwise. The handler relies on page still holding the requested value.
 */
package com.peltelor.highup.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.ui.main.common.ComSortAct;
import com.peltelor.highup.ui.main.presenter.ShopSortPt;
import com.peltelor.highup.ui.main.presenter.ShopSortView;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.view.MyRadioGroup;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/***
 * 商品分类
 */
public class ShopSortAct extends BaseMvpAct<ShopSortPt> implements ShopSortView, MyRadioGroup.OnSelectListener {
    @Bind(R.id.m_rv_sear_result)
    RecyclerView mRvSearResult;               // 数据

    /**
     * Tab index sent with every request; it starts at 0 and only OnSelect changes it.
     */
    int type = 0;  // 标签状态
    int page = 1;  // 页码
    /**
     * Chooses which presenter request loadData makes; it is read once in initView and defaults to
     * 0.
     */
    int interftype=0; //接口的type
    private String catid;
    private HeaderScrollHelper mScrollable;
    public int getType() {return type;}
    /**
     * Every overload launches ComSortAct rather than this class and passes catid, catname and
     * interftype as extras; this two-argument form passes interftype 0.
     */
    public static void startAct(Context mContext, String catid,String catname){
        startAct(mContext,catid,catname,0);
    }
    public static void startAct(Context mContext, String catid,String catname,int interftype){
        new Skip(mContext).setClass(ComSortAct.class).put("catid",catid).put("catname",catname).put("interftype",interftype).start();
    }
    public static void startAct(Context mContext, String catid,String catname,int interftype,int  type){
        new Skip(mContext).setClass(ComSortAct.class).put("catid",catid).put("catname",catname).put("interftype",interftype).put("status",type).start();
    }
    @Bind(R.id.m_rp_tab)
    MyRadioGroup mRpTab;                      // 标签选择

    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;             // 刷新


    @Override
    protected ShopSortPt getPresenter() {
        return new ShopSortPt(this,this);
    }

    @Override
    protected int getLayoutId() {return R.layout.act_shop_sort;}

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle(getIntent().getStringExtra("catname"));

        //判断是从哪个接口过来的
        interftype=getIntent().getIntExtra("interftype",0);
        catid=getIntent().getStringExtra("catid");

        mRpTab.initView();
        mRpTab.setOnSelectListener(this);

        mAdapter = new ShopAdapter(this);
        new LoadGvManager(this, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int mCurItemCount) {
                // Derives the next page from the item count. For example, 20 loaded items give
                // 20/10+1 = 3.
                page = (mCurItemCount / 10) + 1;
                loadData();
            }
        },true).init(mAdapter, mRvSearResult);

        mScrollable = new HeaderScrollHelper();
        mScrollable.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override public View getScrollableView() {return mRvSearResult;}
        });

        mRvSearResult.addItemDecoration(new DividerGridItemDecoration(this));
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts at page 1 so that getSortShop replaces the list instead of
                // appending.
                page = 1;
                loadData();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only while the grid, registered as the helper's scrollable
                // view above, is at its top.
                return mScrollable.isTop();
            }
        });

        mRpTab.setSel(type);
        loadData();
    }

    @Override
    public void loadData() {
        // Any interftype outside 0 to 3 makes no request; only 3 also sends catid.
        if(interftype==0){
            mPresenter.getShopSort(page, type);
        }else if(interftype==1){
            mPresenter.getRecommendGoods(page, type);
        }else if(interftype==2){
            mPresenter.getGoodHobbyList(page, type);
        }else if(interftype==3){
            mPresenter.getTrialGoods(page,  type,catid);
        }
    }

    @Override
    public void OnSelect(int num) {
        show();
        // Resets to page 1 and scrolls to the top so the new tab's results replace the old list
        // from the start.
        page = 1;
        type = num;
        mRvSearResult.scrollToPosition(0);
        loadData();
    }

    @Override
    public void getSortShop(List<ProduBean> resultLis) {
        // page still holds the value the caller set before loadData, so page 1 means a fresh load.
        if (page == 1) {
            mAdapter.setDatas(resultLis);
        } else {
            mAdapter.loadMoreData(resultLis);
        }
        hideCover();
    }


    @Override
    public void onCompleted() {
        mPlyRefresh.refreshComplete();
    }
    @Override
    public void onError() {
        // Reports the failed load to the adapter, but only once initView has created it.
        if (mAdapter != null) {
            mAdapter.loadFailed();
        }
    }
    // 数据适配器
    ShopAdapter mAdapter;
}
