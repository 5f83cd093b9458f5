/*
 * Feeds the home seckill strip. SaleBean entries are drawn as cards showing the sale price and the
 * market price, and any other entry uses the tail layout with nothing bound. addAllData appends
 * sale items without notifying the list, so the caller must trigger the refresh. Tapping a card
 * opens its detail screen with the current saleId.
 */
package com.peltelor.highup.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.home.model.SaleBean;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

/**
 *
 *
 * 首页秒杀Adapter
 */
public class HomeSeckillAdapter extends BaseRvAdapter<Object> {
    /**
     * Stays "0" until setSaleId is called, and the value is passed unchanged to GoodsDetailAct.
     */
    private String saleId = "0";

    public HomeSeckillAdapter(Context context) {
        super(context);
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    @Override
    public void onItemClickListener(View view, int position, Object t) {
        // The tail cell (an Integer) leads to the flash-sale screen.
        if (!(t instanceof SaleBean)) {
            // Casts the context to Activity, so this adapter must be created with an Activity
            // context for tail taps to work.
            SeckillAct.startAct((Activity) context);
            return;
        }
        SaleBean bean = (SaleBean) t;
        GoodsDetailAct.startAct(context, bean.getProduct_id(), bean.getName(), saleId);
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, Object t1, int type) {
        if (type == 11) {
            SaleBean bean = (SaleBean) t1;
            ImageView mIvIcon = holder.getView(R.id.m_iv_icon);
            TextView mTvMinpice = holder.getView(R.id.m_tv_minpice);
            TextViewLine mTvMaxpice = holder.getView(R.id.m_tv_maxpice);

            ImgUtil.instance().loaddp(context, bean.getImage(), mIvIcon, 88, 88);

            mTvMinpice.setText("¥" + UIUtil.saveOf2(bean.getSale_price()));
            mTvMaxpice.setText("¥" + UIUtil.saveOf2(bean.getMarketprice()));
        }

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        if (viewType == 11) {
            return R.layout.adapter_home_seckill;
        }

        return R.layout.adapter_home_seckill_tail;
    }

    public void addAllData(List<SaleBean> datas) {
        // Only appends; the tail entry must be added separately if it is wanted at the end.
        this.datas.addAll(datas);
    }

    @Override
    public int getViewType(Object t, int position) {
        // SaleBean maps to 11 and everything else to 13. inflaterItemLayout gives 11 the card
        // layout and any other type the tail layout.
        if (t instanceof SaleBean) {
            return 11;
        }

        return 13;
    }
}
