/*
 * Binds one selectable friend row: a circular avatar, the name, the phone, and a checkbox whose
 * state comes only from the bean's flag, where 1 means checked. No click handling is set here, so
 * a change of selection shows only after flag is updated and the row is bound again.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.utils.ImgUtil;

public class SelHfriAdapter extends BaseRecyclerViewAdapter<HfriBean> {

    public SelHfriAdapter(Context context) {
        super(context, R.layout.adapter_sel_hfriend);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, HfriBean bean, int position) {
        CheckBox cbSel=holder.getView(R.id.m_cb_sel);
        ImageView ivIcon=holder.getView(R.id.m_iv_icon);
        TextView tvName=holder.getView(R.id.m_tv_name);
        TextView tvTelephone=holder.getView(R.id.m_tv_phone);
        ImgUtil.instance().loadCircle(context,bean.getHeadurl(),ivIcon, 17);
        tvName.setText(bean.getName());
        tvTelephone.setText(bean.getTelephone());
        cbSel.setChecked(bean.getFlag()==1);
    }
}
