/*
 * Horizontal strip of top-level categories on the category page, each with a rounded image and a
 * title. The highlighted item follows checkedPosition, which the caller sets. Taps are not handled
 * here because onItemClickListener is empty.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.SortBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * 分类页顶部LinearLayoutManager 适配器
 */
public class SortTopAdapter extends BaseRvAdapter<SortBean.SortTopBean> {
    /**
     * Starts at 0, so the first item is highlighted until the caller changes it. Items on screen
     * only change look when they are bound again.
     */
    int checkedPosition = 0;

    public SortTopAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View itemView, int pos, SortBean.SortTopBean sortTopBean) {
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_class_banner;
    }


    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final SortBean.SortTopBean bean, int viewType) {
        RelativeLayout view = holder.getView(R.id.m_rl_all);
        ImageView mIvShopic = holder.getView(R.id.m_iv_class_banner);
        TextView mTitle = holder.getView(R.id.m_tv_class_title);
        View mViewBg = holder.getView(R.id.m_view_check);

        // The flag is reset on every bind, so only the item at checkedPosition carries 1.
        if (position == checkedPosition) //checkedPosition 记录了上一次点击的位置 通过和上次点击的位置对比 选中对应的item
            bean.setFlag(1);
        else
            bean.setFlag(0);

        ImgUtil.instance().loadRound(context, bean.getImage(), mIvShopic, 5, 140, 140);
        mTitle.setText(bean.getName());
        // The flag is always 0 or 1 at this point, so exactly one branch runs. The selected item
        // hides m_view_check and gets the black title background; the others show that view and
        // the other background.
        if (bean.getFlag() == 1) {
            UIUtil.setVisible(mViewBg, View.GONE);
            mTitle.setBackgroundResource(R.drawable.shape_class_banner_tv_bg_black);
        } else if (bean.getFlag() == 0) {
            mTitle.setBackgroundResource(R.drawable.shape_class_banner_tv_bg_ts);
            UIUtil.setVisible(mViewBg, View.VISIBLE);
        }
    }
}
