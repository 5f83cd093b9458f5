/*
 * Shows a two-column grid of products below a header view. initView builds the grid and header,
 * fills the grid from the "value" product list and "hint" text in the arguments, and passes
 * pull-to-refresh on to an OnRefreshListener. The owner then supplies new data through setList and
 * ends the refresh with refreshCOmplete.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

public class ShopNoWareFra extends BaseFra {

    @Bind(R.id.m_rv_shop_no_ware)
    XCRecyclerView mRvShopNoWare;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    TextView mTvNo;
    TextView mTvPro;

    ShopAdapter mAdapter;

    View mHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_shop_noware;
    }

    @Override
    protected void initView() {
        // The header is inflated without a parent and given to the recycler through addHeaderView
        // before the adapter is set.
        mHeaderView = inflater.inflate(R.layout.header_shop_noware, null);
        mTvNo = findVId(mHeaderView, R.id.m_tv_no);

        Bundle bundle = getArguments();

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRvShopNoWare.setLayoutManager(layoutManager);
        mRvShopNoWare.addItemDecoration(new DividerGridItemDecoration(mContext).isMain(true));
        mAdapter = new ShopAdapter(mContext);
        mRvShopNoWare.addHeaderView(mHeaderView);
        mRvShopNoWare.setAdapter(mAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // the header item (view type -101) spans both columns
                return (mRvShopNoWare.getAdapter().getItemViewType(position) == -101) ? 2
                        : 1;

            }
        });

        // Without arguments the list stays null, so setList hides the grid; a null or empty hint
        // leaves the header's own text.
        List<ProduBean> beans = null;
        if (!StringUtil.isEmpty(bundle)) {
            beans = bundle.getParcelableArrayList("value");
            String noStr = bundle.getString("hint");
            if (noStr != null && !StringUtil.isEmpty(noStr))
                mTvNo.setText(noStr);
        }

        setList(beans);

        mPlyRefresh.setViewPager(true);

        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The fragment only signals the refresh: the listener must load the data and call
                // refreshCOmplete, or the layout stays in its refreshing state.
                if (listener != null)
                    listener.OnRefresh();
            }
        });

        initHeader();
    }

    private void initHeader() {
        // Tapping the scan view opens ShopSortAct with "0" and the title for all goods.
        findVId(mHeaderView, R.id.m_tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopSortAct.startAct(mContext, "0", "全部商品");
            }
        });

        mTvPro = findVId(mHeaderView, R.id.m_tv_pro);
    }

    /**
     * A null list hides the grid and mTvPro, while an empty list keeps them visible with no
     * products. In either case the old items are cleared before new ones are added, and the
     * adapter is then told to redraw.
     */
    public void setList(List<ProduBean> beans) {
        if (beans != null) {
            setVisible(mRvShopNoWare, View.VISIBLE);
            setVisible(mTvPro, View.VISIBLE);
        } else {
            setVisible(mRvShopNoWare, View.GONE);
            setVisible(mTvPro, View.GONE);
        }

        mAdapter.clear();

        if (beans != null) {
            mAdapter.addAll(beans);
        }

        mAdapter.notifyDataSetChanged();
    }

    public void refreshCOmplete() {
        // The null check covers calls made before the views are bound or after they are cleared.
        if (mPlyRefresh != null)
            mPlyRefresh.refreshComplete();
    }

    public interface OnRefreshListener {
        void OnRefresh();
    }

    OnRefreshListener listener;

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

}
