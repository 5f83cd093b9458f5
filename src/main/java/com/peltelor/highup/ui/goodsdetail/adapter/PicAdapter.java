/*
 * Shows picture URLs as 50 by 50 thumbnails; tapping one opens the image pager at the tapped
 * position with the whole list.
 */
package com.peltelor.highup.ui.goodsdetail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.goodsdetail.ImagePagerAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

import java.util.ArrayList;

public class PicAdapter extends BaseRecyclerViewAdapter<String> {

    private ArrayList<String> urlList = new ArrayList<>();

    public PicAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_pic;
    }

    @Override
    public void onItemClickListener(View v, int position, String t) {
        // The list is rebuilt from getRealDatas on each tap so the pager gets the current URLs.
        // The same ArrayList instance is passed every time.
        urlList.clear();
        for (String url : getRealDatas()) {
            urlList.add(url);
        }
        ImagePagerAct.startAct(context, position, urlList);
    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, final int position, final String url) {
        ImageView icon = (ImageView) holder.getView(R.id.m_iv_pic);
        ImgUtil.instance().loaddp(context, url, icon, 50, 50);

    }
}
