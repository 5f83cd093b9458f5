/*
 * Draws a vertical tracking timeline, one row per trace showing its time and station text. Row 0
 * is drawn as the current step, with a green point, green text and its upward connector hidden.
 * Later rows are grey. The row whose position matches the value from setMaxSize loses its downward
 * line.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.LogisticsBean;
import com.peltelor.highup.utils.UIUtil;

public class LogisticsAdapter extends BaseRecyclerViewAdapter<LogisticsBean.TracesBean> {
    /**
     * Position whose downward line is hidden. It defaults to 0, so without a setMaxSize call the
     * first row has no line.
     */
    int last;

    public LogisticsAdapter(Context context) {
        super(context, R.layout.adapter_logistics);
    }

    /**
     * Pass the last position, not the count. With 5 traces, setMaxSize(4) hides the line under the
     * fifth row, while 5 would leave every line showing.
     */
    public void setMaxSize(int  maxSize) {
        this.last = maxSize;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, LogisticsBean.TracesBean bean, int position) {
        ImageView ivPoint = holder.getView(R.id.m_iv_point);
        TextView tvTime = holder.getView(R.id.m_tv_time);
        TextView tvDetails = holder.getView(R.id.m_tv_details);
        View viewTop = holder.getView(R.id.m_view_top);
        View viewLine = holder.getView(R.id.m_view);
        if (position == 0) {
            ivPoint.setImageResource(R.mipmap.gree_point_w);
            viewTop.setVisibility(View.GONE);
            tvTime.setTextColor(UIUtil.getColor(R.color.cl_4ecc80));
            tvDetails.setTextColor(UIUtil.getColor(R.color.cl_4ecc80));
        } else {
            ivPoint.setImageResource(R.mipmap.gray_point);
            viewTop.setVisibility(View.VISIBLE);
            tvTime.setTextColor(UIUtil.getColor(R.color.cl_999999));
            tvDetails.setTextColor(UIUtil.getColor(R.color.cl_999999));
        }
        if(position==last)
            viewLine.setVisibility(View.GONE);
        else
            viewLine.setVisibility(View.VISIBLE);
        tvTime.setText(bean.getAcceptTime());
        tvDetails.setText(bean.getAcceptStation());
    }
}
