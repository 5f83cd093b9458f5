/*
 * Lists plain strings, putting each one into the m_tv_date view of an adapter_bill_pop row, the
 * same layout for every position. onItemClickListener is empty, so this adapter itself takes no
 * action when a row is tapped.
 */
package com.peltelor.highup.ui.mybill.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class BillPopAdapter extends BaseRvAdapter<String>  {

    public BillPopAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View view, int position, String item) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, String item, int viewType) {
        TextView textview = (TextView)holder.getView(R.id.m_tv_date);
        textview.setText(item);
    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_bill_pop;
    }
}
