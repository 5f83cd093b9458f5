/*
 * Left-hand category list that highlights the row at checkedPosition with a white background and a
 * visible marker. Other rows get a grey background with the marker hidden. Taps go to the listener
 * registered through OnClassLeftListener(...), which receives the bean and its position. The base
 * item click does nothing. setCheckedPosition only stores the index, so the caller must refresh
 * the list for the change to show.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * PackageName: com.peltelor.highup.ui.classify.adapter
 * Description: 分类左边列表adapter
 */
public class ClassLeftAdapter extends BaseRvAdapter<CategoryBean> {
    private OnClassLeftListener listener;
    int checkedPosition = 0;

    public ClassLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View v, int position, CategoryBean data) {
    }

    @Override
    public int inflaterItemLayout(int type) {
        return R.layout.adapter_class_left_item;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final CategoryBean data, int type) {
        RelativeLayout m_rl_all = (RelativeLayout) holder.getView(R.id.m_rl_all);
        View m_view_red = holder.getView(R.id.m_view_red);
        TextView m_tv_title = (TextView) holder.getView(R.id.m_tv_title);
        m_tv_title.setText(data.getName());

        // The flag is recomputed from the position on every bind, so any flag already on the bean
        // is overwritten. The branch below only ever sees 0 or 1.
        if (position == checkedPosition) {
            data.setFlag(1);
        } else {
            data.setFlag(0);
        }

        if (data.getFlag() == 1) {
            m_rl_all.setBackgroundColor(UIUtil.getColor(R.color.white));
            m_view_red.setVisibility(View.VISIBLE);
        } else if (data.getFlag() == 0) {
            m_rl_all.setBackgroundColor(UIUtil.getColor(R.color.cl_eeeeee));
            m_view_red.setVisibility(View.GONE);
        }


        // The whole row is the click target. A listener must be set before the first tap, because
        // it is dereferenced without a check.
        m_rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(data,position);
            }
        });

    }


    public interface OnClassLeftListener {
        void OnClick(CategoryBean data,int position);
    }

    /**
     * Despite its interface-like name, this method is the setter for the row-click listener.
     */
    public void OnClassLeftListener(OnClassLeftListener listener) {
        this.listener = listener;
    }
}
