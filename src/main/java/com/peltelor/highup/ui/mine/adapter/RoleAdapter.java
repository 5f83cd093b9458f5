/*
 * Binds role names into tappable items. Only the item at checkedPosition is styled as chosen, with
 * a black background and white text, while every other item gets the plain background and black
 * text. Taps report the item and its position to OnChechedListener, and the adapter does not move
 * the selection itself.
 */
package com.peltelor.highup.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.RoleBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * 年龄段adapter
 */
public class RoleAdapter extends BaseRvAdapter<RoleBean> {

    public RoleAdapter(Context context) {
        super(context);
    }

    /**
     * Starts at 0, so the first item looks chosen until setCheckedPosition is called. A new value
     * shows only on items bound after the change.
     */
    int checkedPosition = 0;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    public void onItemClickListener(View itemView, int pos, RoleBean bean) {

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_role_item;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final RoleBean bean, int
            viewType) {
        TextView mTvNname = (TextView) holder.getView(R.id.m_tv_name);
        mTvNname.setText(bean.getName());

        // Each bind overwrites the bean's flag from checkedPosition, so a flag set anywhere else
        // does not survive binding.
        if (position == checkedPosition) {
            bean.setFlag(1);
        } else {
            bean.setFlag(0);
        }


        if (bean.getFlag() == 1) {
            mTvNname.setBackgroundResource(R.drawable.shape_role_age_bg_black);
            mTvNname.setTextColor(UIUtil.getColor(R.color.white));
        }
        else if (bean.getFlag() == 0) {
            mTvNname.setBackgroundResource(R.drawable.shape_role_age_bg);
            mTvNname.setTextColor(UIUtil.getColor(R.color.cl_000000));
        }

        mTvNname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set first through OnChechedListener; with none set, a tap
                // throws NullPointerException.
                listener.OnCheched(bean, position);
            }
        });
    }

    private OnChechedListener listener;

    public void OnChechedListener(OnChechedListener listener) {
        this.listener = listener;
    }

    public interface OnChechedListener {
        void OnCheched(RoleBean bean, int pposition);
    }
}
