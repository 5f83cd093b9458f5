/*
 * Binds the time-slot tabs above the seckill list, where each TimeBean shows its time and a status
 * label. The slot flagged as selected is drawn in white on red with its triangle marker visible.
 * While binding, the selected slot records its viewType in index, which callers read through
 * getIndex.
 */
package com.peltelor.highup.ui.seckill.presenter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.SecKillBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TriangleView;

public class SecKillTopAdapter extends BaseRecyclerViewAdapter<SecKillBean.TimeBean> {
    public SecKillTopAdapter(Context context) {
        super(context, R.layout.adapter_seckill_top);
    }

    /**
     * Stays 0 until a selected slot is bound, then holds that slot's viewType; if several slots
     * are selected, the last one bound wins.
     */
    public int index = 0;

    public int getIndex() {
        return index;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, SecKillBean.TimeBean model, int viewType) {
        TextView tv_time = holder.getView(R.id.m_tv_time);
        TextView tv_state = holder.getView(R.id.m_tv_state);
        RelativeLayout rl_bg = holder.getView(R.id.m_rl_bg);
        TriangleView triangleLeft = holder.getView(R.id.m_view_left);

        tv_time.setText(model.getTime());
        // Status 0 is "Coming soon", 1 is "Buying now" and 2 is "Started"; any other value leaves
        // the label's previous text, which may come from a recycled view.
        switch (model.getStatus()) {
            case 0:
                tv_state.setText("即将开始");
                break;
            case 1:
                tv_state.setText("抢购中");
                break;
            case 2:
                tv_state.setText("已开抢");
                break;
        }
        /* 是否选中 1:是 */
        if (model.getIs_selected() == 1) {
            index = viewType;
            tv_time.setTextColor(UIUtil.getColor(R.color.white));
            tv_state.setTextColor(UIUtil.getColor(R.color.white));
            rl_bg.setBackgroundColor(UIUtil.getColor(R.color.cl_ff3b3a));
            triangleLeft.setVisibility(View.VISIBLE);
        } else {
            tv_time.setTextColor(UIUtil.getColor(R.color.cl_000000));
            tv_state.setTextColor(UIUtil.getColor(R.color.cl_4d4d4d));
            rl_bg.setBackgroundColor(UIUtil.getColor(R.color.white));
            triangleLeft.setVisibility(View.GONE);
        }
    }
}
