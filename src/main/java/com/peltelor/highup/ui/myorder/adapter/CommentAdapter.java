/*
 * Shows picked images as thumbnails, each with a delete icon. The icon hands the bound item to the
 * listener registered through OnClickDelListener, and the adapter itself removes nothing from its
 * list.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lzy.imagepicker.b.b_2;
import com.peltelor.highup.R;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class CommentAdapter extends BaseRecyclerViewAdapter<b_2> {
    private OnClickDelListener DelListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_comment_item;
    }

    /**
     * Tapping the thumbnail does nothing; only the delete icon reacts.
     */
    @Override
    public void onItemClickListener(View itemView, int position, b_2 data) {

    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, final b_2 bean) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.m_iv_icon);
        ImageView ivDel = (ImageView) holder.getView(R.id.m_iv_del);

        // The thumbnail is loaded from the item's b field through loadLocal.
        ImgUtil.instance().loadLocal(context, bean.b, ivIcon);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener has to be registered before any delete icon is tapped, because this
                // call does not check for null.
                DelListener.OnClickDel(bean);
            }
        });
    }

    public void OnClickDelListener(OnClickDelListener listener) {
        this.DelListener = listener;
    }

    public static interface OnClickDelListener {
        void OnClickDel(b_2 image);
    }
}
