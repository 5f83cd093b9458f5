/*
 * Shows a two-column product grid in a fragment whose header scrolls together with the list.
 * initView binds the title and back icon and registers the fragment as the HeaderViewPager's
 * scrollable container. It then sets up the grid and its adapter and starts a product request. The
 * response comes back through OnSuccess, which fills the adapter.
 */
package com.peltelor.highup.ui.prodetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.ProduBean;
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

/**
 * 文件描述：售罄 或者已抢光
 */
public class SoldOutFra extends BaseFra implements HeaderScrollHelper.ScrollableContainer {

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
    ShopAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fra_sold_out;
    }

    @Override
    protected void initView() {
        setVisible(mTvTitle,View.VISIBLE);
        setVisible(mIvLeft,View.VISIBLE);
        mTvTitle.setText("商品详情");
        // HeaderViewPager then reads getScrollableView from this fragment, which supplies
        // mRecyView.
        scrollableLayout.setCurrentScrollableContainer(this);
        RecyViewHelper.instance().setRefreshSet(mContext,mPlyRefresh);
        RecyViewHelper.instance().setGridVertical(mContext,mRecyView,2);
        // checkCanDoRefresh always returns false, so pulling never starts a refresh and
        // onRefreshBegin has nothing to do.
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
        mRecyView.addItemDecoration(new DividerGridItemDecoration(mContext));

        // The adapter is attached before the request is sent, so OnSuccess always has an adapter
        // to fill.
        mAdapter = new ShopAdapter(mContext);
        mRecyView.setAdapter(mAdapter);
        ReqProcessor.instance().getGoogSelect(this);


    }

    @Override
    public void OnSuccess(int tag, Object obj) {
        // Only tag 134 is handled, and a response with any other tag is ignored. The list is
        // appended rather than replaced, so a second response adds to the first.
        switch (tag){
            case 134:
                List<ProduBean> list = (List<ProduBean>) obj;
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * mContext must be a ProDetailAct, or this cast throws ClassCastException.
     */
    @OnClick(R.id.m_iv_left)
    public void onClick() {
        ((ProDetailAct)mContext).onBackPressed();
    }

    @Override
    public View getScrollableView() {
        return mRecyView;
    }
}
