/*
 * A recycler adapter that shows each FieldBean as an adapter_field row, with its name as the title
 * and its result count on a second line.
 */
package com.peltelor.highup.ui.search.adapter;

import android.content.Context;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.FieldBean;
import com.peltelor.highup.utils.UIUtil;

public class FieldAdapter extends BaseRecyclerViewAdapter<FieldBean> {
    public FieldAdapter(Context context) {
        super(context, R.layout.adapter_field);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, FieldBean item, int position) {
        TextView mTvTitle = (TextView) holder.getView(R.id.m_tv_title);
        TextView mTvResult = (TextView) holder.getView(R.id.m_tv_result);
        mTvTitle.setText(item.getResultname());
        // The count is joined directly in front of the string_search_gssjg suffix, with nothing
        // between them.
        mTvResult.setText(item.getResultnumber() + UIUtil.getString(R.string.string_search_gssjg));
    }
}
