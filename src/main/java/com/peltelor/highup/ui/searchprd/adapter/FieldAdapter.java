/*
 * Binds each BaseComBean to an adapter_field row by showing its keyword as the title and blanking
 * the result text, and does nothing when a row is tapped.
 */
package com.peltelor.highup.ui.searchprd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class FieldAdapter extends BaseRvAdapter<BaseComBean> {
    public FieldAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View view, int i, BaseComBean beanList) {

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_field;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, BaseComBean beanList, int viewType) {
        TextView title=(TextView) holder.getView(R.id.m_tv_title);
        TextView mTvResult=(TextView) holder.getView(R.id.m_tv_result);

        title.setText(beanList.getKeyword());
        // The result view is set to empty on every bind, so a recycled row never keeps text from
        // an earlier item.
        mTvResult.setText("");

    }


}
