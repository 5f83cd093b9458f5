/*
 * Shows pushed items as product cards or activity images, with an optional selection mode. In
 * normal mode a tap opens a product detail screen. In selection mode the tap goes to the
 * OnSelorShareListener instead, and the share button forwards its item to that same listener
 * whenever one is set.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.PushBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class PushAdapter extends BaseRecyclerViewAdapter<PushBean> {
    /**
     * True turns on selection mode: checkboxes show, and taps select items instead of navigating.
     */
    boolean issel = false;
    OnSelorShareListener listener;

    public PushAdapter(Context context) {
        super(context);
    }

    public void setsel(boolean issel) {
        this.issel = issel;
    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_push;
    }

    @Override
    public void onItemClickListener(View view, int position, PushBean o) {
        // In normal mode only type 0 items open the goods detail screen. Other types do nothing on
        // tap.
        if (!issel) {
            if (o.getType() == 0)
                GoodsDetailAct.startAct(context, o.getItemid(), o.getProductname());
        } else {
            if (listener != null)
                listener.OnSel(position,o);
        }
    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, final PushBean o) {
        RelativeLayout mRLYPro = holder.getView(R.id.m_rly_pro);
        ImageView mIVicon = holder.getView(R.id.m_iv_icon);
        ImageView mIVAct = holder.getView(R.id.m_iv_act);
        TextView mTVName = holder.getView(R.id.m_tv_title);
        TextView mTVTruePrice = holder.getView(R.id.m_tv_true_price);
        TextViewLine mTVPrice = holder.getView(R.id.m_tv_price);
        TextView mTVShare = holder.getView(R.id.m_tv_share);
        CheckBox mCBsel = holder.getView(R.id.m_cb_sel);

        // The checkbox reflects the item's flag and is checked only when flag is 1. It is GONE
        // outside selection mode.
        if (issel) {
            mCBsel.setChecked(o.getFlag() == 1);
            UIUtil.setVisible(mCBsel, View.VISIBLE);
        } else {
            UIUtil.setVisible(mCBsel, View.GONE);
        }
        // Type 0 shows the product block with an 85 by 85 dp image and both prices. Any other type
        // hides that block and shows the activity image at 190 by 121 dp.
        if (o.getType() == 0) {
            UIUtil.setVisible(mRLYPro, View.VISIBLE);
            UIUtil.setVisible(mIVAct, View.GONE);
            ImgUtil.instance().load(context, o.getProductimg(), mIVicon, UIUtil.dip2px(85), UIUtil.dip2px(85));
            mTVName.setText(o.getProductname());
            UIUtil.setMoneyText(mTVTruePrice, o.getFinalprice());
            UIUtil.setMoneyText(mTVPrice, o.getOriginalprice());
        } else {
            UIUtil.setVisible(mRLYPro, View.GONE);
            UIUtil.setVisible(mIVAct, View.VISIBLE);
            ImgUtil.instance().load(context, o.getActivityimg(), mIVAct, UIUtil.dip2px(190), UIUtil.dip2px(121));
        }

        // The listener is read at click time, so a listener set after binding still receives share
        // taps.
        mTVShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.OnShare(o);
            }
        });
    }

    public void setOnSelorShareListener(OnSelorShareListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host. OnSel receives the position and item tapped in selection mode, and
     * OnShare receives the item whose share button was tapped.
     */
    public interface OnSelorShareListener {
        void OnSel(int position,PushBean bean);

        void OnShare(PushBean bean);
    }
}
