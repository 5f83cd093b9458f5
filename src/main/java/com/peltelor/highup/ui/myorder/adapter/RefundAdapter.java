/*
 * Draws refund progress steps as a timeline. Position 0 gets the green dot and hides m_view2, and
 * later rows get the gray dot. The row whose position equals the index given to setMaxSize hides
 * m_view. Call setMaxSize before the rows are bound.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.RefundBean;

/**
 * 退款进度列表适配器
 */

public class RefundAdapter extends BaseRecyclerViewAdapter<RefundBean.DataBean.ReturnprocessBean> {
    /**
     * Defaults to 0 until setMaxSize runs; while it is 0, the first row hides both m_view and
     * m_view2.
     */
    int last;

    public RefundAdapter(Context context) {
        super(context, R.layout.adapter_refund);
    }

    /**
     * Expects the index of the last step, for example 4 for five steps.
     */
    public void setMaxSize(int last) {
        this.last = last;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, RefundBean.DataBean.ReturnprocessBean bean, int position) {
        ImageView m_iv_point = (ImageView) holder.getView(R.id.m_iv_point);
        TextView m_tv_time = (TextView) holder.getView(R.id.m_tv_time);
        TextView m_tv_details = (TextView) holder.getView(R.id.m_tv_details);
        View m_view = holder.getView(R.id.m_view);
        View m_view2 = holder.getView(R.id.m_view2);
        if (position == 0) {
            m_iv_point.setImageResource(R.mipmap.gree_point_t);
            m_view2.setVisibility(View.GONE);
        } else {
            m_iv_point.setImageResource(R.mipmap.gray_point);
            m_view2.setVisibility(View.VISIBLE);
        }
        // Only the row at `last` hides m_view; every other row shows it again, which matters
        // because rows are reused.
        if (position == last) {
            m_view.setVisibility(View.GONE);
        } else {
            m_view.setVisibility(View.VISIBLE);
        }
        m_tv_time.setText(bean.getProcessdate());
        m_tv_details.setText(bean.getInfo());
    }
}
