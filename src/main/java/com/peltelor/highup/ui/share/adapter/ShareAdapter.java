/*
 * Binds one selectable row for either a HfriBean or a GpInfoBean, showing a round avatar, a name,
 * an optional telephone line and a checkbox whose checked state mirrors the item's flag. The type
 * field, set through setType, decides for every row whether that checkbox is shown.
 */
package com.peltelor.highup.ui.share.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;

/**
 * 高朋好友  选择
 */
public class ShareAdapter extends BaseRecyclerViewAdapter<Object> {
    /**
     * 0 hides the checkbox on all rows; any other value shows it.
     */
    int type = 0;

    public ShareAdapter(Context context) {
        super(context, R.layout.adapter_sel_hfriend);
    }
    /**
     * Nothing is refreshed here, so only rows bound after this call pick up the new type.
     */
    public void setType(int type){
        this.type = type ;
    }
    @Override
    public void BindViewHolder(BaseViewHolder holder, Object data, int position) {
        CheckBox m_flagiv = holder.getView(R.id.m_cb_sel);
        ImageView m_iv_icon = holder.getView(R.id.m_iv_icon);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView tel_tv = holder.getView(R.id.tel_tv);
        // Every item that is not a HfriBean is cast to GpInfoBean, so any other item class fails
        // at that cast.
        if (data instanceof HfriBean) {
            HfriBean bean = (HfriBean) data;
            ImgUtil.instance().loadCircle(context, bean.getHeadurl(), m_iv_icon, 17);
            name_tv.setText(bean.getName());
            tel_tv.setText(bean.getTelephone());
            // Only a flag of exactly 1 checks the box; 0 or 2 both leave it unchecked.
            m_flagiv.setChecked(bean.getFlag() == 1);
        } else {
            GpInfoBean bean = (GpInfoBean) data;
            ImgUtil.instance().loadCircle(context, bean.getGrouphead(), m_iv_icon, 17);
            name_tv.setText(bean.getGroupname());
            // Group rows have no telephone, and clearing it keeps a recycled view from still
            // showing a friend's number.
            tel_tv.setText("");
            m_flagiv.setChecked(bean.getFlag() == 1);
        }
        if (type == 0) UIUtil.setVisible(m_flagiv, View.GONE);
        else UIUtil.setVisible(m_flagiv, View.VISIBLE);
    }
}
