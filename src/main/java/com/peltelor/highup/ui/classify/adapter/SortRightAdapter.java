/*
 * Lists third-level categories on the right side of the category page and binds only each
 * category's name into its row. Tapping a row opens ShopSortAct for that category.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.SortBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class SortRightAdapter extends BaseRvAdapter<SortBean.SortTopBean.SecondBean.ThirdBean> {
    int checkedPosition = 0;

    public SortRightAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View itemView, int pos, SortBean.SortTopBean.SecondBean.ThirdBean bean) {
        // Taps come through the base adapter's click hook, passing the category id and name. The
        // left column instead routes taps through its own listener.
        ShopSortAct.startAct(context, bean.getCategory_id(), bean.getName());
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_soft_right_item;
    }


    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, SortBean.SortTopBean.SecondBean.ThirdBean bean, int viewType) {
        TextView mTvTitle = holder.getView(R.id.m_tv_category);
        mTvTitle.setText(bean.getName());
    }
}
