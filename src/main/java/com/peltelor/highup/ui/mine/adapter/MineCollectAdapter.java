/*
 * Binds saved items into rows that show the name, the price after a currency prefix and a square
 * image, and reports row actions to an OnClickCollectListener. index marks one row: rows above it
 * open their item when the content is tapped, the row at index shows the toolbar with its delete
 * button, and rows below it do neither.
 */
package com.peltelor.highup.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.CillectBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;

public class MineCollectAdapter extends BaseRecyclerViewAdapter<CillectBean> {

    public MineCollectAdapter(Context context) {
        super(context, R.layout.adapter_mine_collect);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, final CillectBean bean, final int position) {
        ImageView mIvShopic = (ImageView) holder.getView(R.id.m_iv_shop_ic);
        TextView mTvShopName = (TextView) holder.getView(R.id.m_tv_shop_name);
        TextView mTvAction = (TextView) holder.getView(R.id.m_tv_action);
        TextView mTvtrPrice = (TextView) holder.getView(R.id.m_tv_true_price);
        RelativeLayout mRlyToolbar = (RelativeLayout) holder.getView(R.id.inclu_toolbar);
        TextView mTvAllDel = (TextView) holder.getView(R.id.m_tv_del);

        TextView mTvDelete = (TextView) holder.getView(R.id.m_tv_delete);
        RelativeLayout mRlContent = (RelativeLayout) holder.getView(R.id.m_rl_content);

        mTvShopName.setText(bean.getProductname());
        mTvtrPrice.setText(UIUtil.getString(R.string.string_Y) + bean.getFinalprice());
        ImgUtil.instance().load(context, bean.getProductimg(), mIvShopic, UIUtil.getDimens(R.dimen
                .dimen_ib_shop_car_height), UIUtil.getDimens(R.dimen.dimen_ib_shop_car_height));

        // The action text is always hidden, so its click handler further down cannot be reached
        // from the visible row.
        mTvAction.setVisibility(View.GONE);

        // Example: with index 3, rows 0 to 2 hide the toolbar, row 3 shows it and rows 4 onward
        // hide it. With the default of -1, every row hides it.
        if (position < index) {
             mRlyToolbar.setVisibility(View.GONE);
        } else if (position == index) {
            mRlyToolbar.setVisibility(View.VISIBLE);
        } else if (position > index) {
            mRlyToolbar.setVisibility(View.GONE);
        }

        mTvAllDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through OnClickCollectListener before any tap;
                // otherwise these calls throw NullPointerException.
                listener.OnClickDelList();
            }
        });

        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickSetting(bean.getProductid());
            }
        });

        mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and index are compared at tap time, but the toolbar's visibility is set
                // only when the row is bound, so after setIndex a row's toolbar updates only when
                // that row is bound again.
                if (position < index) {
                    listener.OnClick(bean);
                }
            }
        });
    }

    /**
     * At -1 every row counts as below the mark, so no toolbar shows and content taps do nothing
     * until setIndex is called.
     */
    int index = -1;

    public void setIndex(int index) {
        this.index = index;
    }

    private OnClickCollectListener listener;

    public void OnClickCollectListener(OnClickCollectListener listener) {
        this.listener = listener;
    }

    public interface OnClickCollectListener {
        void OnClickDelList();

        void OnClickSetting(String cardid);

        void OnClick(CillectBean bean);
    }
}
