/*
 * Renders selectable role names in which exactly one position counts as checked. Each bind
 * recomputes the row's flag from checkedPosition and styles the row dark or light from it. Taps
 * are only reported to the registered listener; the adapter never changes checkedPosition itself,
 * so the listener's owner must call setCheckedPosition and refresh.
 */
package com.peltelor.highup.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.RoleBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class RoleAdapter extends BaseRvAdapter<RoleBean> {
    /**
     * Defaults to 0, so the first row shows as checked until the caller changes it.
     */
    int checkedPosition = 0;

    public RoleAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the value without redrawing; rows restyle once they are rebound.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    public void onItemClickListener(View view, int position, RoleBean bean) {

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_role_item;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final RoleBean bean, int viewType) {
        TextView name = (TextView) holder.getView(R.id.m_tv_name);
        name.setText(bean.getName());
        // The flag is overwritten on every bind, so any flag set on the bean elsewhere is replaced
        // by this position check.
        if (position == checkedPosition) {
            bean.setFlag(1);
        } else {
            bean.setFlag(0);
        }

        if (bean.getFlag() == 1) {
            name.setBackgroundResource(R.drawable.shape_role_age_bg_black);
            name.setTextColor(UIUtil.getColor(R.color.white));
        } else if (bean.getFlag() == 0) {
            name.setBackgroundResource(R.drawable.shape_role_age_bg);
            name.setTextColor(UIUtil.getColor(R.color.cl_000000));
        }

        // Passes the bound bean and position to the listener, which must be registered before any
        // tap.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCheched(bean, position);
            }
        });

    }

    public interface OnChechedListener {
        public void OnCheched(RoleBean bean, int position);
    }

    private OnChechedListener listener;

    public void OnChechedListener(OnChechedListener listener) {
        this.listener = listener;
    }
}
