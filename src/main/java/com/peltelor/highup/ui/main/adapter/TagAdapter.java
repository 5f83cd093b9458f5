/*
 * Shows small banner tags as fixed-size images, each one fifth of the screen width with height in
 * a 150:160 ratio. getHeight exposes that height so a caller can size the containing list, and
 * taps are ignored.
 */
package com.peltelor.highup.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class TagAdapter extends BaseRvAdapter<BannerBean>{
    int width=0;
    int height=0;
    public TagAdapter(Context context) {
        super(context);
        width=HUApp.getSWidth()/5;
        // Example: a 1080px screen gives width 216 and height 216*150/160 = 202 after integer
        // truncation.
        height=width*150/160;
    }

    public int getHeight(){
        return  height;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int i, BannerBean data, int viewType) {
        ImageView imageView=(ImageView)holder.getView(R.id.m_iv_tag);
        //宽高度固定（图片160*150）
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
        ImgUtil.instance().load(context,data.getImage(),imageView,width,height);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_tag;
    }

    @Override
    public void onItemClickListener(View view, int i, BannerBean data) {

    }
}
