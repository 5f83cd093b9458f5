/*
 * Shows the members who joined one group as a row of circular avatars, one per JoinGroupBean,
 * using the adapter_member layout; OfferedAdapter builds one for each group row's nested list.
 */
package com.peltelor.highup.ui.groupbuy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.groupbuy.model.GroupBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class MemberAdapter extends BaseRvAdapter<GroupBean.GpListBean.JoinGroupBean> {

    public MemberAdapter(Context context) {
        super(context);
    }

    /**
     * Tapping an avatar does nothing.
     */
    @Override
    public void onItemClickListener(View v, int pos, GroupBean.GpListBean.JoinGroupBean joinGroupBean) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, GroupBean.GpListBean.JoinGroupBean bean, int viewType) {
        ImageView mIvIcon = holder.getView(R.id.m_iv_icon);
        // Each avatar is loaded as a circle with the size argument 15.
        ImgUtil.instance().loadCircle(context, bean.getJoin_image(), mIvIcon, 15);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_member;
    }
}
