/*
 * Shows an empty-collection panel: a horizontal list of suggested products read from the fragment
 * arguments, a message, a pull-to-refresh that reloads the hosting MineCollectAct, and a link to
 * the all-products sort screen. initView builds the adapter before calling setList, and setList
 * can then be called again to replace the products. The host must be a MineCollectAct, because the
 * refresh handler casts mContext to it.
 */
package com.peltelor.highup.ui.my.collect;

import android.os.Bundle;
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

public class NoCollectFra extends BaseFra {


    @Bind(R.id.m_rv_shop_no_ware)
    RecyclerView mRvShopNoWare;
    PreferGoodsAdapter mAdapter;
    @Bind(R.id.m_ptr_layout)
    PtrHTFrameLayout mPlyRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_shop_noware;
    }

    @Override
    protected void initView() {
        Bundle argument = getArguments();
        // A missing "value" list arrives here as null, which setList turns into an empty adapter.
        List<ProduBean> list = argument.getParcelableArrayList("value");
        RecyViewHelper.instance().setGyHorizontal(mContext, mRvShopNoWare);
        mRvShopNoWare.addItemDecoration(new HorItemDecoration(UIUtil.getDimens(R.dimen.space_dp_12)));
        mAdapter = new PreferGoodsAdapter(mContext);
        mRvShopNoWare.setAdapter(mAdapter);

        setList(list);

        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 执行刷新逻辑
                ((MineCollectAct) mContext).initData();
            }
        });
        mTvNo.setText("您没有收藏哦!");
    }

    /**
     * Clearing before adding makes each call replace the shown products, and null shows none;
     * mAdapter must already exist from initView.
     */
    public void setList(List<ProduBean> list){
        mAdapter.clear();
        if (list != null) {
            mAdapter.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.m_tv_scan})
    public void onClick() {
        ShopSortAct.startAct(mContext, "0","全部商品");
    }

    public void refreshCOmplete(){
        // The null check lets this run before the views are bound or after they are cleared.
        if(mPlyRefresh!=null )mPlyRefresh.refreshComplete();
    }
    @Bind(R.id.m_tv_no)
    TextView mTvNo;
}
