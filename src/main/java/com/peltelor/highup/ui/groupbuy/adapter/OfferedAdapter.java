/*
 * Renders the groups opened for a product, one GpListBean per adapter_offered row. Each row shows
 * the opener's avatar and name, a nested horizontal list of joined members, and a status area
 * driven by group_status and join_group_status. Taps on the status text go to an optional
 * OnStatusListener with that row's bean, so a caller can act on that group.
 */
package com.peltelor.highup.ui.groupbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.groupbuy.model.GroupBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class OfferedAdapter extends BaseRvAdapter<GroupBean.GpListBean> {

    /**
     * Null until setOnStatusListener is called; it is checked at click time, so a listener set
     * after binding still receives later taps.
     */
    OnStatusListener listener;

    public void setOnStatusListener(OnStatusListener l) {
        this.listener = l;
    }

    public OfferedAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View v, int pos, GroupBean.GpListBean gpListBean) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final GroupBean.GpListBean bean, int viewType) {

        ImageView mIvIcon = holder.getView(R.id.m_iv_icon);
        TextView mTvName = holder.getView(R.id.m_tv_name);
        RecyclerView mRvMember = holder.getView(R.id.m_rv_member);
        TextView mTvEllipsize = holder.getView(R.id.m_tv_ellipsize);
        CheckBox mCbStatus = holder.getView(R.id.m_cb_status);
        TextView mTvTimeCount = holder.getView(R.id.m_tv_time_count);
        TextView mTvStatus = holder.getView(R.id.m_tv_status);

        ImgUtil.instance().loadCircle(context, bean.getOpen_image(), mIvIcon, 22);
        mTvName.setText(bean.getOpen_name());

        // With no joined members, both the member list and the ellipsis text are set to GONE, so a
        // recycled row does not keep the previous group's members.
        if (!UIUtil.isEmpty(bean.getJoin_group())) {
            UIUtil.setVisible(mRvMember, View.VISIBLE);
            RecyViewHelper.instance().setGyHorizontal(context, mRvMember);
            // A fresh MemberAdapter is built on every bind, so scrolling back to a row rebuilds
            // its member list from bean.getJoin_group().
            MemberAdapter adapter = new MemberAdapter(context);
            adapter.addAll(bean.getJoin_group());
            mRvMember.setAdapter(adapter);
            // The ellipsis shows once there are five or more members: 5 joined shows it, 4 hides
            // it.
            if (bean.getJoin_group().size() >= 5) {
                UIUtil.setVisible(mTvEllipsize, View.VISIBLE);
            } else {
                UIUtil.setVisible(mTvEllipsize, View.GONE);
            }
        } else {
            UIUtil.setVisible(mTvEllipsize, View.GONE);
            UIUtil.setVisible(mRvMember, View.GONE);
        }

        // Status 1 with join status 1 shows the checked box and the invite text; status 1
        // otherwise shows the join text; both show the remaining count from getShort_num. Status 3
        // shows the unchecked box, hides the status text and prints the group time. Any other
        // group_status leaves these views as they were.
        if (1 == bean.getGroup_status()) {
            if (1 == bean.getJoin_group_status()) {
                UIUtil.setVisible(mCbStatus, View.VISIBLE);
                mCbStatus.setChecked(true);
                UIUtil.setVisible(mTvStatus, View.VISIBLE);
                mTvStatus.setText("邀请好友");
                mTvStatus.setBackgroundResource(R.drawable.sel_offered_status_bg);
                mTvTimeCount.setText("剩余" + bean.getShort_num() + "人");
            } else {
                UIUtil.setVisible(mTvStatus, View.VISIBLE);
                UIUtil.setVisible(mCbStatus, View.GONE);
                mTvStatus.setText("参团");
                mTvTimeCount.setText("剩余" + bean.getShort_num() + "人");
                mTvStatus.setBackgroundResource(R.drawable.sel_pro_detail_tv_press);
            }
        } else if (3 == bean.getGroup_status()) {
            UIUtil.setVisible(mCbStatus, View.VISIBLE);
            UIUtil.setVisible(mTvStatus, View.GONE);
            mCbStatus.setChecked(false);
            mTvTimeCount.setText("成团时间 " + bean.getGroup_time());
        }

        // The listener is reassigned on each bind and captures the final bean, so a tap reports
        // the bean of the row currently bound.
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnStatus(bean);
                }
            }
        });
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_offered;
    }

    public interface OnStatusListener {
        void OnStatus(GroupBean.GpListBean gpListBean);
    }
}
