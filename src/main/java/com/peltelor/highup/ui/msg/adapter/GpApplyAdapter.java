/*
 * Binds group join requests into list rows. Each row shows a selection checkbox, a round avatar,
 * where the request came from and the applicant's name.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.ApplyBean;
import com.peltelor.highup.utils.ImgUtil;

public class GpApplyAdapter extends BaseRecyclerViewAdapter<ApplyBean> {
    public GpApplyAdapter(Context context) {
        super(context, R.layout.adapter_group_apply);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, ApplyBean o, int position) {
        CheckBox mCBSel = holder.getView(R.id.m_cb_sel);
        ImageView mIVIcon = holder.getView(R.id.m_iv_icon);
        TextView mTVFrom = holder.getView(R.id.m_tv_from);
        TextView mTVTitle = holder.getView(R.id.m_tv_title);
        // The checkbox mirrors the item's flag and is checked only when flag is 1, so the
        // selection state is read from the bean, not kept in the view.
        mCBSel.setChecked(o.getFlag() == 1);
        ImgUtil.instance().loadCircle(context, o.getHeadurl(), mIVIcon, 34);
        // An invitefrom of 0 marks a request found by searching and shows the "from search" label.
        // Any other value shows the inviter's name after the "inviter" label.
        if (o.getInvitefrom() == 0) {
            mTVFrom.setText("来自查找");
        } else {
            mTVFrom.setText("邀请人 : " + o.getInvitorname());
        }
        mTVTitle.setText(o.getName());
    }
}
