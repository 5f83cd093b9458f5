/*
 * Shows a comment's image urls as small thumbnails. A tap opens ImagePagerAct at the tapped
 * position with a copy of all the urls.
 */
package com.peltelor.highup.ui.prodetail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.prodetail.ImagePagerAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

import java.util.ArrayList;

public class PicAdapter extends BaseRecyclerViewAdapter<String> {


    public PicAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_pic;
    }

    @Override
    public void onItemClickListener(View itemView, int pos, String data) {
        // urlList is reused across taps, so it is cleared before getRealDatas is copied into it.
        // Without the clear, each tap would add the whole list again.
        urlList.clear();
        for(String url:getRealDatas()){
            urlList.add(url);
        }

        ImagePagerAct.startAct(context,pos,urlList);
    }

    private ArrayList<String> urlList=new ArrayList<>();

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position,String imageUrl) {
        ImageView mIvPic = holder.getView(R.id.m_iv_pic);
        // Each thumbnail is requested at 50 by 50.
        ImgUtil.instance().loaddp(context,imageUrl,mIvPic,50,50);

    }


}
