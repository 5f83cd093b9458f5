/*
 * Shows a two-column grid of goods under a title bar, inside a header-scrolling layout. initView
 * sets up the title, the back arrow, the pull-to-refresh frame, the grid, its dividers and the
 * adapter, then sends a request with this object as the callback. OnSuccess takes the result for
 * flag 134 and appends it to the adapter. The adapter has to exist before the request is sent,
 * because the callback writes into it. getScrollableView hands the grid to the HeaderViewPager so
 * that header scrolling follows the list.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class SoldOutFra extends BaseFra implements HeaderScrollHelper.ScrollableContainer {

    ShopAdapter mAdapter;


    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_recy_view)
    RecyclerView mRecyView;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_sold_out;
    }

    @Override
    protected void initView() {
        setVisible(mTvTitle, View.VISIBLE);
        setVisible(mIvLeft, View.VISIBLE);
        mTvTitle.setText("商品详情");
        // Registers this object so the header layout asks getScrollableView for the list it
        // follows while scrolling.
        scrollableLayout.setCurrentScrollableContainer(this);

        RecyViewHelper.instance().setRefreshSet(mContext, mPlyRefresh);
        RecyViewHelper.instance().setGridVertical(mContext, mRecyView, 2);
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false means a pull never starts a refresh, so the empty onRefreshBegin
                // below is not reached.
                return false;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

            }
        });


        mRecyView.addItemDecoration(new DividerGridItemDecoration(mContext));

        // The adapter is created before the request on the following lines, since OnSuccess adds
        // rows to it.
        mAdapter = new ShopAdapter(mContext);
        mRecyView.setAdapter(mAdapter);


        ReqProcessor.instance().getGoogSelect(this);

    }


    @Override
    public void OnSuccess(int apiFlag, final Object result) {
        switch (apiFlag) {
            // Any other flag is ignored. The raw List cast expects the result for 134 to be a list
            // the adapter accepts.
            case 134:
                List returnBean = (List) result;
                mAdapter.addAll(returnBean);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * The back arrow defers to the hosting activity's back handling. The cast fails if the context
     * is not a GoodsDetailAct.
     */
    @OnClick(R.id.m_iv_left)
    public void onClick() {
        ((GoodsDetailAct) mContext).onBackPressed();

    }


    @Override
    public View getScrollableView() {
        return mRecyView;
    }


}
