/*
 * Binds mixed search results, groups and friends, into a single row layout, choosing how to fill
 * it from the item's runtime type.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;

public class HfriSearchAdapter extends BaseRecyclerViewAdapter<Object> {
    public HfriSearchAdapter(Context context) {
        super(context, R.layout.com_msg);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, Object o, int position) {
        ImageView mIVIcon = holder.getView(R.id.m_iv_icon);
        TextView mTVTitle = holder.getView(R.id.m_tv_title);
        TextView mTVPhone = holder.getView(R.id.m_tv_phone);

        // Any item that is not a GpInfoBean is cast to HfriBean, so the list may hold only these
        // two types. Any other type throws ClassCastException.
        if (o instanceof GpInfoBean) {
            GpInfoBean bean = (GpInfoBean) o;
            // The avatar size is converted from 17 dp to pixels before the image loads.
            ImgUtil.instance().loadCircle(context, bean.getGrouphead(), mIVIcon, UIUtil.dip2px(17));
            mTVTitle.setText(bean.getGroupname());
            // The phone line is hidden for groups and shown again for friends, because rows are
            // recycled between both kinds.
            UIUtil.setVisible(mTVPhone, View.GONE);
        } else {
            HfriBean bean = (HfriBean) o;
            UIUtil.setVisible(mTVPhone, View.VISIBLE);
            ImgUtil.instance().loadCircle(context, bean.getHeadurl(), mIVIcon, UIUtil.dip2px(17));
            mTVTitle.setText(bean.getName());
            mTVPhone.setText(bean.getTelephone());
        }
    }
}
