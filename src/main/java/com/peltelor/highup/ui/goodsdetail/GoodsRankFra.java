/*
 * Shows one of two product lists from a RecommendBean and, on tap, opens a product's detail page
 * or a full sorted list. setInfo picks the list through curItem: 1 shows the relevant goods and
 * any other value shows the category goods. setData may arrive before or after initView, so the
 * bean is cached in curBean and applied by initView when the adapter did not exist yet.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.goodsdetail.model.RecommendBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.adapter.ProductAdapter;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.VerSlideRecyclerView;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;

public class GoodsRankFra extends BaseFra implements BaseRvAdapter.OnItemClickListener<ProduBean> {
    @Bind(R.id.m_rv_content)
    VerSlideRecyclerView mRvContent;
    ProductAdapter mAdapter;
    RecommendBean curBean;
    String product_id;
    int curItem = 0;

    private String productid;


    @Override
    protected int getLayoutId() {
        return R.layout.fra_goods_rank;
    }

    @Override
    protected void initView() {
        productid = mContext.getIntent().getStringExtra("productid");
        mAdapter = new ProductAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        mRvContent.setAdapter(mAdapter);
        if (!StringUtil.isEmpty(curBean))
            setData(curBean);
    }

    public void setInfo(String product_id, int curItem) {
        this.product_id = product_id;
        this.curItem = curItem;
    }

    /**
     * The bean is kept even without an adapter so initView can apply it later.
     */
    public void setData(RecommendBean info) {
        curBean = info;
        if (!StringUtil.isEmpty(mAdapter)) {
            if (curItem == 1) {
                mAdapter.setNewData(info.getRelevantGoods());
            } else {
                mAdapter.setNewData(info.getCategoryGoods());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, ProduBean bean) {
        // A null item opens the full sorted list instead. It is titled by curItem and uses the
        // product id read from the activity intent.
        if (bean != null) {
            GoodsDetailAct.startAct(mContext, bean.getProductid(), bean.getProductname());
        } else {
            String title = curItem == 0 ? "同类热销排行" : "相关搭配推荐";
            ShopSortAct.startAct(mContext,productid,title,1,curItem);
        }
    }
}
