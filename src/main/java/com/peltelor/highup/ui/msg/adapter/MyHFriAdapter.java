/*
 * Lists groups and friends in one recycler list with two row layouts, picking the binding branch
 * by whether the item is a GpInfoBean. Friend rows can show a sort header, which appears only at
 * the position set through setIndex.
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

public class MyHFriAdapter extends BaseRecyclerViewAdapter<Object> {
    /**
     * The position of the only friend row whose sort header is visible. It starts at 0.
     */
    int index = 0;

    public MyHFriAdapter(Context context) {
        super(context, R.layout.adapter_hgroup, R.layout.adapter_hfriend);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, Object o, int position) {
        ImageView mIVIcon = holder.getView(R.id.m_iv_icon);
        TextView mTVTitle = holder.getView(R.id.m_tv_title);
        // The branch uses getViewType so that the cast matches the item. Type 0 items are
        // GpInfoBean, and every other item is cast to HfriBean.
        if (getViewType(position) == 0) {
            GpInfoBean gpInfoBean = (GpInfoBean) o;
            ImgUtil.instance().loadCircle(context, gpInfoBean.getGrouphead(), mIVIcon, 17);
            mTVTitle.setText(gpInfoBean.getGroupname());
        } else {
            HfriBean hfriBean = (HfriBean) o;
            TextView mTVPhone = holder.getView(R.id.m_tv_phone);
            TextView mTVSort = holder.getView(R.id.m_tv_sort);
            // Visibility is set both ways on every friend row because views are recycled. With
            // index 3, only position 3 shows the header.
            if (index == position) {
                UIUtil.setVisible(mTVSort, View.VISIBLE);
            } else {
                UIUtil.setVisible(mTVSort, View.GONE);
            }
            UIUtil.setVisible(mTVPhone, View.VISIBLE);
            ImgUtil.instance().loadCircle(context, hfriBean.getHeadurl(), mIVIcon, 17);
            mTVTitle.setText(hfriBean.getName());
            mTVPhone.setText(hfriBean.getTelephone());
        }
    }

    @Override
    public int getViewType(int position) {
        if (getItem(position) instanceof GpInfoBean)
            return 0;
        else
            return 1;
    }
}
