/*
 * Shows one group-buy category as a product list that loads lazily and supports pull-to-refresh
 * and load-more. initView reads the category from the "cartid" argument, and the base class's lazy
 * mechanism then calls lazyLoad, which requests data only until a first result has arrived.
 * getCollageList replaces the list on page 1 and appends on later pages. It also keeps the first
 * page in curList, so a rebuilt view can show it again without a new request.
 */
package com.peltelor.highup.ui.groupbuy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.groupbuy.adapter.CollageSortAdapter;
import com.peltelor.highup.ui.groupbuy.model.GpPrdBean;
import com.peltelor.highup.ui.groupbuy.presenter.CollagePt;
import com.peltelor.highup.ui.groupbuy.presenter.CollageView;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.GapItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

public class CollageSortFra extends BaseMvpFra<CollagePt>implements CollageView {
    @Bind(R.id.m_rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    CollageSortAdapter mAdapter;
    int page = 1;
    String categoryid;
    /**
     * Set by the first result in getCollageList. From then on lazyLoad returns at once, so
     * revisiting the tab keeps the loaded list.
     */
    boolean isSuccess = false;
    @Override
    protected CollagePt getPresenter() {
        return new CollagePt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_collage_sort;
    }

    @Override
    public boolean isLazy() {
        return true;
    }

    /**
     * Last page-1 result, held on the fragment itself so that it outlives the views.
     */
    List<GpPrdBean> curList;
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Key that GpBuyAct writes for categories not shown in display mode 1.
        categoryid = bundle.getString("cartid");
        mAdapter = new CollageSortAdapter(mContext, 20);
        mAdapter.setFootBg(R.color.cl_f0f0f0);
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int cur) {
                // cur = 40 gives page 40 / 20 + 1 = 3. The 20 is the same number passed to the
                // adapter.
                page = cur / 20 + 1;
                loadData();
            }
        }).init(mAdapter, mRvContent);
        mRvContent.addItemDecoration(new GapItemDecoration(UIUtil.dip2px(5)));
        // PtrDefaultHandler supplies the check for whether a pull may start, so only the refresh
        // action is set here.
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadData();
            }
        });
        // When the view is rebuilt after a first result, the cached page is applied again. page is
        // reset to 1 first so that getCollageList replaces the list rather than appending to it.
        if (!StringUtil.isEmpty(curList)){
            page = 1;
            getCollageList(curList);
        }
        scrollToTop();
    }

    public void scrollToTop(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRvContent != null) // views may already be unbound
                    mRvContent.scrollToPosition(0);
            }
        }, 100);
    }
    @Override
    public void lazyLoad() {
        if (isSuccess) return;
        show();
        if (mPresenter != null)
            mPresenter.loadData(page , categoryid);
    }

    @Override
    public void loadData() {
        if (mPresenter != null)
            mPresenter.loadData(page, categoryid);
    }

    @Override
    public void getCollageList(List<GpPrdBean> list) {
        isSuccess = true;
        if (page == 1){
            curList = list;
            if (StringUtil.isEmpty(list)){
                mAdapter.clear();
                mAdapter.add(null);
                mAdapter.notifyDataSetChanged();
            }else {
                mAdapter.setDatas(list);
            }
        }else {
            // Later pages are appended to the list, while curList keeps only page 1.
            mAdapter.loadMoreData(list);
        }
    }

    @Override
    public void OnError() {
        if (mAdapter != null)
            mAdapter.loadFailed();
    }

    @Override
    public void onCompleted() {
        if (mPlyRefresh != null)
            mPlyRefresh.refreshComplete();
    }
}
