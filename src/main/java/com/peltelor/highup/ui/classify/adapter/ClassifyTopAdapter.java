/*
 * Top row of category banners, each with a rounded image and a title. The item at checkedPosition
 * gets flag 1, a black title background and a hidden m_view_check. Every other item gets flag 0,
 * the other title background and a visible m_view_check. Item taps do nothing here.
 * setCheckedPosition only stores the index, so the list must be rebound for the new selection to
 * show.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ClassifyTopBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * PackageName: com.peltelor.highup.ui.classify.adapter
 * Description:  分类页最上面adapter
 */
public class ClassifyTopAdapter extends BaseRvAdapter<ClassifyTopBean> {
    int checkedPosition = 0;

    public ClassifyTopAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View v, int position, ClassifyTopBean data) {

    }

    @Override
    public int inflaterItemLayout(int type) {
        return R.layout.adapter_class_banner;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, ClassifyTopBean data, int type) {
        RelativeLayout m_rl_all = (RelativeLayout) holder.getView(R.id.m_rl_all);
        ImageView m_iv_class_banner = (ImageView) holder.getView(R.id.m_iv_class_banner);
        TextView m_tv_class_title = (TextView) holder.getView(R.id.m_tv_class_title);
        View m_view_check = holder.getView(R.id.m_view_check);
        final ClassifyTopBean bean = data;
        // The flag is rewritten from the position on each bind, so the check below only ever sees
        // 0 or 1.
        if (position == checkedPosition) {
            bean.setFlag(1);
        } else {
            bean.setFlag(0);
        }

        ImgUtil.instance().loadRound(context, data.getCategoryimg(), m_iv_class_banner, 5, 140, 140);
        m_tv_class_title.setText(data.getCategoryname());
        if (data.getFlag() == 1) {//选中
            UIUtil.setVisible(m_view_check, View.GONE);
            m_tv_class_title.setBackgroundResource(R.drawable.shape_class_banner_tv_bg_black);
        } else if (data.getFlag() == 0) {//未选中
            m_tv_class_title.setBackgroundResource(R.drawable.shape_class_banner_tv_bg_ts);
            UIUtil.setVisible(m_view_check, View.VISIBLE);
        }
    }
}
