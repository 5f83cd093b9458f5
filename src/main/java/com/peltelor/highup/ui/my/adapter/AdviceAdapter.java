/*
 * Lists b_2 items in a recycler view and loads each item's b value as a local image into its icon.
 * The delete icon does not change the list itself: it hands the tapped item back to the hosting
 * AdviceAct through DelImage, which owns the removal.
 */
package com.peltelor.highup.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lzy.imagepicker.b.b_2;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.my.set.AdviceAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class AdviceAdapter extends BaseRecyclerViewAdapter<b_2> {


    public AdviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_advice_item;

    }

    @Override
    public void onItemClickListener(View view, int position, b_2 bean) {

    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, final b_2 image) {
        ImageView icon = (ImageView) holder.getView(R.id.m_iv_icon);
        ImageView del = (ImageView) holder.getView(R.id.m_iv_del);
        ImgUtil.instance().loadLocal(context, image.b, icon);
        // The tap casts the adapter's context to AdviceAct, so the adapter must be built with an
        // AdviceAct; any other Context throws ClassCastException on tap.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdviceAct) context).DelImage(image);
            }
        });
    }
}
