/*
 * Lists group-buy items, each showing its image at 100 by 100, its group name and its group price.
 * Tapping one opens the goods detail screen for that item's product_id with the extra argument 1.
 */
package com.peltelor.highup.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.home.model.GroupBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class HomeClassGpAdapter extends BaseRvAdapter<GroupBean> {

    public HomeClassGpAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View view, int position, GroupBean t) {
        //拼团商品
        GoodsDetailAct.startAct(context,t.getProduct_id(),1);
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, GroupBean t, int type) {
        ImageView mIvTag = holder.getView(R.id.m_iv_tag);
        TextView mTvName = holder.getView(R.id.m_tv_name);
        TextView mTvPice = holder.getView(R.id.m_tv_pice);
        // The holder is reused, so each bind sets the image, name and price again from the current
        // item.
        ImgUtil.instance().loaddp(context, t.getGroupimage(), mIvTag, 100, 100);
        mTvName.setText(t.getGroupname());

        // The price is formatted by saveOf2 and shown without the ¥ prefix that the other adapters
        // here add.
        mTvPice.setText(UIUtil.saveOf2(t.getGroupprice()));

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_home_class_gp;
    }
}
