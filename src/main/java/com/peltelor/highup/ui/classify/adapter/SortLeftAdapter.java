/*
 * Left column of the category page, listing second-level categories with one row highlighted. The
 * caller sets the highlighted index with setCheckedPosition and registers a listener through
 * OnSortLeftListener. A tap on a row goes to that listener with the row's bean and position; the
 * base click hook is left empty here.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.SortBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * 分类页左侧的适配器
 */
public class SortLeftAdapter extends BaseRvAdapter<SortBean.SortTopBean.SecondBean> {
    private OnSortLeftListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row begins selected. A new value
     * only affects rows bound after it is set.
     */
    int checkedPosition = 0;

    public SortLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View itemView, int pos, SortBean.SortTopBean.SecondBean sortTopBean) {

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_soft_left_item;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final SortBean.SortTopBean.SecondBean bean, int viewType) {
        RelativeLayout mRvAll = holder.getView(R.id.m_rl_all);
        TextView mTvTitle = holder.getView(R.id.m_tv_title);

        mTvTitle.setText(bean.getName());

        // The flag is rewritten on every bind, so it always mirrors checkedPosition, and any flag
        // set elsewhere is overwritten here.
        if (position == checkedPosition) //checkedPosition 记录了上一次点击的位置 通过和上次点击的位置对比 选中对应的item
            bean.setFlag(1);
        else
            bean.setFlag(0);

        if (bean.getFlag() == 1) {//选中
            mTvTitle.setBackgroundResource(R.drawable.shape_sort_left_bg);
            mTvTitle.setTextColor(UIUtil.getColor(R.color.white));
        } else if (bean.getFlag() == 0) {//未选中
            mTvTitle.setBackgroundResource(0);
            mTvTitle.setTextColor(UIUtil.getColor(R.color.cl_000000));
        }

        mRvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a check, so it has to be registered through
                // OnSortLeftListener before any row can be clicked.
                listener.OnClick(bean, position);
            }
        });
    }


    public interface OnSortLeftListener {
        void OnClick(SortBean.SortTopBean.SecondBean secondBean, int position);
    }

    public void OnSortLeftListener(OnSortLeftListener listener) {
        this.listener = listener;
    }
}
