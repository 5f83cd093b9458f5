/*
 * Binds each fan's name, count and amount into a list row. The row at position count - 1 gets the
 * shape_fans_bottom_bg background and no divider line; every other row gets the plain colour and a
 * visible divider.
 */
package com.peltelor.highup.ui.my.fans;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.my.fans.model.FansBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class FansAdapter extends BaseRvAdapter<FansBean> {

    /**
     * Total rows as set by FansAct. It stays 0 until set, so no row is treated as last before
     * then.
     */
    int count ;
    public FansAdapter(Context context) {
        super(context);
    }
    public void setCount(int count) {
        this.count = count;
    }
    @Override
    public void onItemClickListener(View view, int position, FansBean data) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, FansBean data, int type) {
        View line = holder.getView(R.id.m_view_line);
        RelativeLayout root = holder.getView(R.id.m_root);
        TextView name = holder.getView(R.id.m_tv_name);
        TextView number = holder.getView(R.id.m_tv_number);
        TextView price = holder.getView(R.id.m_tv_price);
        name.setText(data.getFirstname());
        number.setText(data.getSum());
        price.setText(data.getAmount());
        // Example: with count 14, only position 13 gets the last-row style.
        if (position == count-1){
            root.setBackgroundResource(R.drawable.shape_fans_bottom_bg);
            line.setVisibility(View.GONE);
        }else{
            root.setBackgroundColor(UIUtil.getColor(R.color.cl_edf3fc));
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int inflaterItemLayout(int type) {
        return R.layout.adapter_fans_item;
    }
}
