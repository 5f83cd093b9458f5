/*
 * Shows an empty-favourites screen: a horizontal list of suggested products, a pull-to-refresh
 * frame and a button that opens the full product listing. initView reads the product list from the
 * fragment arguments, builds the list and fills it through setList, and hooks the refresh frame to
 * the host MineCollectAct's initData. The host is expected to call setList with new data and
 * refreshCOmplete to end the pull-to-refresh animation. The view fields are filled by the
 * ButterKnife binder before initView runs and are null after unbind.
 */
package com.peltelor.highup.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.shoppingcart.adapter.PreferGoodsAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.divider.HorItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

/**
 * 没有收藏页面
 */
public class NoCollectFra extends BaseFra {
    @Bind(R.id.m_rv_shop_no_ware)
    RecyclerView mRvShopNoWare;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_tv_no)
    TextView mTvNo;

    PreferGoodsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_shop_noware;
    }

    @Override
    protected void initView() {
        // Expects the creator to store a parcelable ProduBean list under the key "value"; a
        // missing list reaches setList as null and simply leaves the adapter empty.
        List<ProduBean> list = getArguments().getParcelableArrayList("value");
        RecyViewHelper.instance().setGyHorizontal(mContext, mRvShopNoWare);
        mRvShopNoWare.addItemDecoration(new HorItemDecoration(UIUtil.getDimens(R.dimen.space_dp_12)));
        mAdapter = new PreferGoodsAdapter(mContext);
        mRvShopNoWare.setAdapter(mAdapter);
        setList(list);
        // A pull reloads through the host activity, so this fragment only works when hosted by
        // MineCollectAct, since the context is cast to that type.
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((MineCollectAct) mContext).initData();
            }
        });
        mTvNo.setText("您没有收藏哦!");

    }

    /**
     * Replaces the whole content rather than appending: the list is cleared first and then
     * refilled. For example, calling it with three items after five leaves exactly three, and
     * calling it with null leaves none.
     */
    public void setList(List<ProduBean> list) {
        mAdapter.clear();
        if (list != null)
            mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    public void refreshCOmplete() {
        // The null check lets the host call this after the views have been unbound, when the field
        // has been cleared.
        if (mPlyRefresh != null)
            mPlyRefresh.refreshComplete();
    }

    @OnClick(R.id.m_tv_scan)
    public void onClick() {
        // Opens the product sort screen with "0" as its first argument and the title "全部商品".
        ShopSortAct.startAct(mContext,"0","全部商品");
    }
}
