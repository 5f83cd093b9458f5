/*
 * Shows third-level categories in a three-column grid whose cell size comes from the screen width.
 * The constructor computes the cell sizes. addAll then fixes the RecyclerView's height so every
 * row fits, and adds the data. Tapping a cell opens ShopSortAct with the category's id and name.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

/**
 * PackageName: com.peltelor.highup.ui.classify.adapter
 * Description:  分类内部列表adapter
 */
public class ClassInnerAdapter extends BaseRvAdapter<CategoryBean> {
    int distance = 0;
    int with = 0;
    int itenhight = 0;

    public ClassInnerAdapter(Context context) {
        super(context);
        // Available width is the screen width less 96dp and 24dp. Example: a 1080px screen at
        // density 3 gives 1080-288-72=720, so distance=240 and itenhight=240+135=375.
        with = HUApp.getSWidth() - UIUtil.dip2px(96) - UIUtil.dip2px(24);
        distance = with / 3;
        itenhight = distance + UIUtil.dip2px(45);
    }

    @Override
    public void onItemClickListener(View v, int position, final CategoryBean bean) {
        ShopSortAct.startAct(context, bean.getCategory_id(), bean.getName(),0);
    }

    /**
     * The row count is size/3 rounded up: 7 items give 2 full rows plus 1 for the remainder, so 3
     * rows and a height of 3*itenhight. An empty list gives height 0. A null list changes neither
     * the height nor the data. rv's layout params must be LinearLayout.LayoutParams, or the cast
     * fails.
     */
    public void addAll(List<CategoryBean> l, RecyclerView rv) {
        if (l != null) {
            int shu = l.size() / 3;
            int shu_yu = 0;
            if (l.size() % 3 != 0) {
                shu_yu = 1;
            }
            shu += shu_yu;

            int z_height = itenhight * shu;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rv.getLayoutParams();
            lp.height = z_height;
            rv.setLayoutParams(lp);
            datas.addAll(l);
        }
    }

    @Override
    public int inflaterItemLayout(int type) {
        return R.layout.adapter_class_inner_item;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, CategoryBean data, int type) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView m_iv_icon = (ImageView) holder.getView(R.id.m_iv_icon);
        RelativeLayout m_rly_item = (RelativeLayout) holder.getView(R.id.m_rly_item);
        // The image is a distance-by-distance square. The cell below is distance wide and
        // itenhight tall, which leaves extra height under the image.
        ImgUtil.instance().loaddp(context, data.getImage(), m_iv_icon, distance, distance);
        tv_name.setText(data.getName());
        m_rly_item.setLayoutParams(new ViewGroup.LayoutParams(distance, itenhight));
    }
}
