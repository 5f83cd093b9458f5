/*
 * Renders each spending category as a row with its name, its amount string and a progress bar set
 * to the category's integer percent from OutComeBean. Every row uses adapter_month_bill, and item
 * clicks do nothing.
 */
package com.peltelor.highup.ui.mybill.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.view.AnimProgressBar;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class MonthBillAdapter extends BaseRvAdapter<OutComeBean> {

    public MonthBillAdapter(Context context) {
        super(context);
    }


    @Override
    public void onItemClickListener(View view, int position, OutComeBean item) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, OutComeBean item, int viewType) {
        TextView tvtype = (TextView)holder.getView(R.id.m_tv_type);
        TextView tvRecrod = (TextView)holder.getView(R.id.m_tv_record);
        AnimProgressBar progressBar = (AnimProgressBar)holder.getView(R.id.m_pb_size);
        tvtype.setText(item.getName());
        tvRecrod.setText(item.getMoney());
        // A zero share is set directly rather than animated, which also resets a recycled holder's
        // bar left at a nonzero value by an earlier row; any other value is animated, e.g. 35
        // animates the bar to 35.
        if (item.getSize() == 0){
            progressBar.setProgress(item.getSize());
        }else {
            progressBar.setAnimProgress(item.getSize() , 2);
        }
    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_month_bill;
    }
}
