/*
 * A recycler adapter for product search results, where each adapter_result_product row shows the
 * price, name, new label or tag, and sale count of a ProduBean. Tapping a row opens ProDetailAct
 * with the product's id and name. Every visibility is set in both branches, so a reused row never
 * keeps the previous item's state.
 */
package com.peltelor.highup.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.prodetail.ProDetailAct;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class ProduAdapter extends BaseRecyclerViewAdapter<ProduBean> {


    public ProduAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_result_product;
    }

    @Override
    public void onItemClickListener(View itemView, int pos, ProduBean produBean) {
        ProDetailAct.startAct(context,produBean.getProductid(),produBean.getProductname());
    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, ProduBean produBean) {
        TextView mTvNew = (TextView) holder.getView(R.id.m_tv_new);
        TextView mTvRecCount = (TextView) holder.getView(R.id.m_tv_rec_count);
        ImageView mIvProduct = (ImageView) holder.getView(R.id.m_iv_product);
        TextView mTvTag = (TextView) holder.getView(R.id.m_tv_tag);
        TextView mTvName = (TextView) holder.getView(R.id.m_tv_name);
        TextView mTvTrprice = (TextView) holder.getView(R.id.m_tv_true_price);
        TextViewLine mTvlPrice = (TextViewLine) holder.getView(R.id.m_tv_price);

        // With a non-empty final price, the main price view shows that final price in colour
        // cl_d20e26 and the second view shows the original price. Otherwise the second view is
        // gone and the main view shows the original price in cl_333333. Both prices carry the
        // string_Y prefix.
        if (!StringUtil.isEmpty(produBean.getFinalprice())) {
            mTvTrprice.setTextColor(UIUtil.getColor(R.color.cl_d20e26));
            UIUtil.setVisible(mTvlPrice, View.VISIBLE);
            mTvlPrice.setText(UIUtil.getString(R.string.string_Y) + produBean.getOriginalprice());
            mTvTrprice.setText(UIUtil.getString(R.string.string_Y) + produBean.getFinalprice());
        } else {
            mTvTrprice.setTextColor(UIUtil.getColor(R.color.cl_333333));
            UIUtil.setVisible(mTvlPrice, View.GONE);
            mTvTrprice.setText(UIUtil.getString(R.string.string_Y) + produBean.getOriginalprice());
        }
        mTvName.setText(produBean.getProductname());
        // When isnew is exactly "1", the new label shows and the tag hides. Any other value,
        // including null, shows the tag and makes the label INVISIBLE, which keeps its space in
        // the row.
        if ("1".equals(produBean.getIsnew())) {
            UIUtil.setVisible(mTvNew, View.VISIBLE);
        } else {
            UIUtil.setVisible(mTvNew, View.INVISIBLE);
        }
        if ("1".equals(produBean.getIsnew())) {
            UIUtil.setVisible(mTvTag, View.GONE);
        } else {
            UIUtil.setVisible(mTvTag, View.VISIBLE);
        }

        // Only the exact string "0" hides the sale count; any other value is shown followed by the
        // string_search_rgm suffix.
        if ("0".equals(produBean.getSalenumber())) {
            UIUtil.setVisible(mTvRecCount, View.GONE);
        } else {
            UIUtil.setVisible(mTvRecCount, View.VISIBLE);
            mTvRecCount.setText(produBean.getSalenumber() + UIUtil.getString(R.string.string_search_rgm));
        }

    }
}
