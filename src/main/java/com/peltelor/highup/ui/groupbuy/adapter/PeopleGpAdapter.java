/*
 * Shows joiners of a group as round avatars, marking those whose join_status is "2" with the
 * m_tv_zhang label. notifyData(RecyclerView, List) first resizes the list view to fit the items,
 * then hands the data to the base class. Callers that want the width to match the item count use
 * it instead of the base notifyData.
 */
package com.peltelor.highup.ui.groupbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.groupbuy.model.JoinBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

public class PeopleGpAdapter extends BaseRvAdapter<JoinBean> {
    public PeopleGpAdapter(Context context) {
        super(context);

    }

    @Override
    public void onItemClickListener(View view, int position, JoinBean joinBean) {

    }

    /**动态调整长度******************/
    public void notifyData(RecyclerView recyclerView, List<JoinBean> datas) {
        ViewGroup.LayoutParams layoutParams  = recyclerView.getLayoutParams();
        // The cast needs the RecyclerView's parent to be a RelativeLayout; params from any other
        // parent cause a ClassCastException.
        RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) layoutParams;
        int p1 = UIUtil.dip2px(65);
        // E.g. 3 joiners with dip2px(65) at 195 px give a width of 585 px; an empty list gives 0.
        int width = datas.size()*p1;
        rparams.width=width;
        recyclerView.setLayoutParams(rparams);
        this.notifyData(datas);
    }



    @Override
    protected void bindData(BaseRvHolder holder, int position, JoinBean joinBean, int type) {
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        TextView tv_zhang = (TextView) holder.getView(R.id.m_tv_zhang);

        String icon = joinBean.getJoiner_image();
        ImgUtil.instance().loadCircle(context,icon,iv_icon,50);
        if(joinBean.getJoin_status().equals("2")){
            tv_zhang.setVisibility(View.VISIBLE);
        }else{
            tv_zhang.setVisibility(View.GONE);
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_grou_join_people;
    }


}
