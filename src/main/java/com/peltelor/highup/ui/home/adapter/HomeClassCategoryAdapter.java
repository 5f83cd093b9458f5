/*
 * Shows category tiles, each a quarter of the screen wide, with a 56dp icon and a name. Tapping a
 * tile opens that category's product listing with arguments 0 and 20.
 */
package com.peltelor.highup.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class HomeClassCategoryAdapter extends BaseRvAdapter<CategoryBean> {

    int width = 0;
    int height = 0;

    public HomeClassCategoryAdapter(Context context) {
        super(context);
        // Height keeps a 150:160 ratio to width. For example, a 1080px screen gives width 270 and
        // height 270*150/160 = 253 after integer division.
        width = HUApp.getSWidth() / 4;
        height = width * 150 / 160;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void onItemClickListener(View view, int position, CategoryBean t) {
        ShopSortAct.startAct(context,t.getCategory_id(),t.getName(), 0, 20);

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, CategoryBean t, int type) {
        RelativeLayout mRlRoot = holder.getView(R.id.m_rl_root);
        ImageView mIvTag = holder.getView(R.id.m_iv_tag);
        TextView mTvName = holder.getView(R.id.m_tv_name);
        // Each bound tile gets the computed width but a fixed 114dp height. The ratio-based height
        // is only exposed through getHeight.
        mRlRoot.setLayoutParams(new RelativeLayout.LayoutParams(width
                , UIUtil.dip2px(114)));
        ImgUtil.instance().loaddp(context, t.getImage(), mIvTag, 56, 56);
        mTvName.setText(t.getName());
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_home_class_category;
    }
}
