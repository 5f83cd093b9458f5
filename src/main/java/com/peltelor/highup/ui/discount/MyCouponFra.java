/*
 * One tab of the coupon screen, showing coupons of the type passed through instance's arguments.
 * Loading, paging and pull-to-refresh all call the presenter with type and page. The presenter
 * answers through getCouponList, which replaces the rows on page 1 and appends them otherwise. Its
 * failure and completion callbacks toggle the empty placeholders and the activity's cover. The
 * issuccess flag, set by the first delivered list, makes later load calls do nothing. Sharing
 * stores the coupon, asks the presenter for share text, and opens SecKillShareAct with the
 * coupon's URL.
 */
package com.peltelor.highup.ui.discount;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ShareBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.discount.adapter.CouponAdapter;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.ui.discount.presenter.MyCouponFraPt;
import com.peltelor.highup.ui.discount.presenter.MyCouponFraView;
import com.peltelor.highup.ui.share.SecKillShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

/**
 * Description:  type :  0未使用  1.已使用  2 .已过期
 */
public class MyCouponFra extends BaseMvpFra<MyCouponFraPt> implements MyCouponFraView {
    @Bind(R.id.m_rv_buy)
    RecyclerView mRvBuy;
    @Bind(R.id.m_iv_nothing)
    ImageView mIvNothing;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    private int type;
    CouponAdapter adapter;
    private int page = 1;
    DiscountBean currentBean;

    boolean issuccess = false;


    public static MyCouponFra instance(int type) {
        MyCouponFra fra = new MyCouponFra();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fra.setArguments(b);
        return fra;
    }

    @Override
    protected int getLayoutId() {
        hasHeader = false;
        return R.layout.fra_my_coupon;
    }

    @Override
    protected void initView() {
        Bundle b = getArguments();
        // Without arguments, type stays 0, so the fragment behaves as the unused tab.
        if (b != null) type = b.getInt("type");

        adapter = new CouponAdapter(mContext, type);
        adapter.setFootBg(R.color.cl_f5f5f5);
        new LoadManager(mContext, mRvBuy, adapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int c) {
                // The next page is derived from the item count at ten items per page: 10 items
                // give page 2, and 25 give 25/10+1 = 3.
                page = c / 10 + 1;
                mPresenter.loadData(type, page);

            }
        });
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts from page 1, so getCouponList clears the adapter before filling
                // it.
                page = 1;
                mPresenter.loadData(type, page);
            }
        });

        // Only the first tab loads itself; the other tabs wait for MyCouponAct to call load when
        // their page is selected.
        if (type == 0) load();

    }

    public void load() {
        // Once a list has arrived this call does nothing; refresh and load-more bypass it by
        // calling the presenter directly.
        if (issuccess) return;
        if (mPresenter != null) mPresenter.loadData(type, page);
    }

    @Override
    protected MyCouponFraPt getPresenter() {
        return new MyCouponFraPt(mContext, this);
    }

    @Override
    public void onCompleted() {
        // If no list was ever delivered, completion means there is nothing to show, so the empty
        // placeholders appear.
        if (!issuccess){
            mIvNothing.setVisibility(View.VISIBLE);
            mTvNothing.setVisibility(View.VISIBLE);
        }
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void OnFailed() {
        adapter.loadMoreData(null);
        mContext.hideCover();
    }

    @Override
    public void loadMoreFailed() {
        if (adapter != null) adapter.loadFailed();
        // The cover is hidden once earlier data is on screen, and shown otherwise.
        if (issuccess) mContext.hideCover();
        else mContext.showCover();
    }

    @Override
    public void getCouponList(List<DiscountBean> list) {
        issuccess = true;
        if (page == 1) {
            adapter.clear();
            if (list == null || list.size() == 0) {
                mIvNothing.setVisibility(View.VISIBLE);
                mTvNothing.setVisibility(View.VISIBLE);
            } else {
                mIvNothing.setVisibility(View.GONE);
                mTvNothing.setVisibility(View.GONE);
                adapter.setDatas(list);
            }
        } else {
            adapter.loadMoreData(list);
        }
        mContext.hideCover();
    }


    @Override
    public void getShareData(ShareBean shareBean) {
        MsgItem item = new MsgItem();
        item.setTitle(shareBean.getShare_copy_title());
        item.setContent(shareBean.getShare_copy_content());
        // The link comes from the coupon saved by toShare, so toShare must run before this
        // callback.
        item.setLink(currentBean.getUrl());
        item.setImgurl(shareBean.getShare_copy_image());
        SecKillShareAct.startAct(mContext,item,0);
    }

    public void toShare(DiscountBean bean) {
        currentBean = bean;
        mPresenter.toShare(bean.getCoupon_id());
    }
}
