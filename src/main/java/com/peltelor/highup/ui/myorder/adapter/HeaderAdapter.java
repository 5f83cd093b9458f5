/*
 * Tab labels for a header bar. The row whose position equals index is coloured with cl_7c2424 and
 * every other row is black.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.utils.UIUtil;

public class HeaderAdapter extends BaseRecyclerViewAdapter<ItemBean> {
    /**
     * Defaults to 0, so the first tab is highlighted until setIndex is called.
     */
    public int index = 0;

    public HeaderAdapter(Context context) {
        super(context, R.layout.adapter_header);
    }

    /**
     * The type value is not used; calling this constructor with any value selects the sale layout.
     */
    public HeaderAdapter(Context context, int type) {
        super(context, R.layout.adapter_header_sale);
    }

    /**
     * Only stores the index. The new highlight appears once the caller rebinds the rows.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, ItemBean bean, int position) {
        TextView tvSel = holder.getView(R.id.m_tv_sel);
        if (index == position) {
            tvSel.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
        } else
            tvSel.setTextColor(UIUtil.getColor(R.color.black));
        tvSel.setText(bean.getName());
    }
}
