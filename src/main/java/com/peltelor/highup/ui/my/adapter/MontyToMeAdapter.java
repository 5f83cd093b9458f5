/*
 * Shows withdrawal records, one per row: account, time, amount and a status label. The type field
 * picks the account display, and the string status code picks the label text.
 */
package com.peltelor.highup.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.TiXianBean;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class MontyToMeAdapter extends BaseRecyclerViewAdapter<TiXianBean> {

    public MontyToMeAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_money_to_me_item;
    }

    @Override
    public void onItemClickListener(View view, int position, TiXianBean bean) {
    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, final TiXianBean bean) {
        TextView accountLabel = (TextView) holder.getView(R.id.m_tv_account);
        TextView accountName = (TextView) holder.getView(R.id.m_tv_account_name);
        TextView time = (TextView) holder.getView(R.id.m_tv_time);
        TextView number = (TextView) holder.getView(R.id.m_tv_number);
        TextView state = (TextView) holder.getView(R.id.m_tv_state);
        // Type 1 shows the stored account under an Alipay label; any other type shows the fixed
        // "bind WeChat account" text under a WeChat label.
        accountName.setText(bean.getType() == 1 ? bean.getAccount() : "绑定微信账号");
        accountLabel.setText(bean.getType() == 1 ? "支付宝: " : "微信: ");
        time.setText(bean.getTime());
        number.setText(bean.getMoney());
        // Status "1" shows applying, "2" success and "3" failed. Any other value leaves whatever
        // text the recycled view already had.
        switch (bean.getStatus()) {
            case "1":
                state.setText("申请中");
                break;
            case "2":
                state.setText("成功");
                break;
            case "3":
                state.setText("失败");
                break;

            default:
                break;
        }
    }
}
