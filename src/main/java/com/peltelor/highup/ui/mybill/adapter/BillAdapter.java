/*
 * Binds each bill record to a row that shows its description, date and amount, and opens the
 * detail screen for a tapped record's id. The base adapter holds the data and calls bindData,
 * inflaterItemLayout and onItemClickListener. Every position uses the same adapter_bill layout.
 */
package com.peltelor.highup.ui.mybill.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.BillBean;
import com.peltelor.highup.ui.mybill.BillDetailAct;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class BillAdapter extends BaseRvAdapter<BillBean.RecordBean>{

    public BillAdapter(Context context) {
        super(context);
    }


    @Override
    public void onItemClickListener(View view, int position, BillBean.RecordBean item) {
        // Only the record id is handed to the detail screen.
        BillDetailAct.startAct(context,item.getRecord_id());
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, BillBean.RecordBean item, int viewType) {
        TextView tvType =  (TextView)holder.getView(R.id.m_tv_type);
        TextView tvTime =  (TextView)holder.getView(R.id.m_tv_time);
        TextView tvMoney =  (TextView)holder.getView(R.id.m_tv_money);
        tvType.setText(item.getDescription());
        tvTime.setText(item.getDate());
        tvMoney.setText(item.getMoney());
    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_bill;
    }
}
