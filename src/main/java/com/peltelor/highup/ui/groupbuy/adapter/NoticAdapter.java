/*
 * Shows string labels in fixed-width cells, each a quarter of a width computed once in the
 * constructor, with the cell at position 0 drawn in the highlight color. Clicks do nothing.
 */
package com.peltelor.highup.ui.groupbuy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class NoticAdapter extends BaseRvAdapter<String> {
    int distance = 0;
    int width = 0;
    public NoticAdapter(Context context) {
        super(context);
        // Computed once per adapter, e.g. if HUApp.getSWidth() returns 1080 and dip2px(30) returns
        // 90, width is 990 and distance is 990 / 4 = 247 after integer division.
        width = HUApp.getSWidth()- UIUtil.dip2px(30);
        distance =  width / 4;

    }

    @Override
    public void onItemClickListener(View view, int position, String data) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, String s, int type) {
        RelativeLayout m_root = (RelativeLayout) holder.getView(R.id.m_root);

        View m_view_point = holder.getView(R.id.m_view_point);
        View m_view_lift = holder.getView(R.id.m_view_lift);
        TextView tv_state = (TextView) holder.getView(R.id.m_tv_state);

        // Each item's root is given the quarter width, so four cells span the computed width.
        ViewGroup.LayoutParams  layoutParams = m_root.getLayoutParams();
        layoutParams.width = distance;
        m_root.setLayoutParams(layoutParams);
        tv_state.setText(s);
        if(position==0) {
            tv_state.setTextColor(UIUtil.getColor(R.color.cl_e31436));
            m_view_lift.setBackgroundColor(UIUtil.getColor(R.color.cl_e31436));
            m_view_point.setBackgroundResource(R.drawable.shape_red_point_4dp);
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_grou_join_notic;
    }
}
