/*
 * Binds seckill product rows and switches each row's button, hint, stock bar and sold-out label on
 * the screen-wide state passed to setState. Tapping a row opens the goods detail screen for the
 * product and sale ids. Tapping the row's button hands the bean and the current state to the
 * registered OnToRobListener. State 0 shows the reminder layout. States 1 and 2 share the buying
 * layout, which splits only on whether quantity is zero.
 */
package com.peltelor.highup.ui.seckill.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.SecKillBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class SecKillAdapter extends BaseRvAdapter<SecKillBean.SaleActivityBean.ProductInfoBean> {
    /**
     * Starts at -1, which matches neither branch in bindData, so rows bound before setState keep
     * whatever button and visibility settings the layout or a recycled view already has.
     */
    int state = -1;

    public SecKillAdapter(Context context) {
        super(context);
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onItemClickListener(View view, int position, SecKillBean.SaleActivityBean.ProductInfoBean bean) {
        // Passes an empty string as the third argument; the product id and sale id come from the
        // tapped bean.
        GoodsDetailAct.startAct(context, bean.getProduct_id(), "", bean.getSale_id());
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_seckill_item;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final SecKillBean.SaleActivityBean.ProductInfoBean bean, int viewType) {
        ImageView iv_shop_ic = (ImageView) holder.getView(R.id.m_iv_shop_ic);
        TextView iv_nothing = (TextView) holder.getView(R.id.m_iv_nothing);
        TextView tv_shop_name = (TextView) holder.getView(R.id.m_tv_shop_name);
        TextView tv_true_price = (TextView) holder.getView(R.id.m_tv_true_price);
        TextViewLine tv_price = (TextViewLine) holder.getView(R.id.m_tv_price);
        TextView tv_buying = (TextView) holder.getView(R.id.m_tv_buying);
        ProgressBar bar_sales = (ProgressBar) holder.getView(R.id.m_bar_sales);
        TextView tv_remain = (TextView) holder.getView(R.id.m_tv_remain);
        TextView tv_hint = (TextView) holder.getView(R.id.m_tv_hint);
        tv_shop_name.setText(bean.getName());
        // Prefixes the sale price with the text of the string_Y resource.
        tv_true_price.setText(UIUtil.getString(R.string.string_Y) + bean.getSale_price());
        tv_price.setText(bean.getMarketprice());
        ImgUtil.instance().loaddp(context, bean.getImage(), iv_shop_ic, 120, 120);
        iv_nothing.getText().toString();
        // The sold-out label is styled with style_seckill_1 on every bind; the state branches
        // below decide whether it shows.
        iv_nothing.setText(UIUtil.getTextBuilder(iv_nothing, R.style.style_seckill_1,"slod out"));

        if (state == 0) {
            // An is_remind of 2 shows "Remind me" with white text; every other value shows "Cancel
            // reminder" in cl_39A2E5 with the cancel background.
            if (bean.getIs_remind() == 2) {
                tv_buying.setText("提醒我");
                tv_buying.setTextColor(UIUtil.getColor(R.color.white));
                tv_buying.setBackgroundResource(R.drawable.sel_seckill_remind_bg);
            } else {
                tv_buying.setText("取消提醒");
                tv_buying.setTextColor(UIUtil.getColor(R.color.cl_39A2E5));
                tv_buying.setBackgroundResource(R.drawable.sel_seckill_remind_cancel_bg);
            }
            bar_sales.setVisibility(View.GONE);
            tv_remain.setVisibility(View.GONE);
            iv_nothing.setVisibility(View.GONE);
            tv_hint.setVisibility(View.VISIBLE);
            // Builds the start hint; for example, start time 10:00 and quantity 50 give "10:00开抢
            // 限量50件".
            tv_hint.setText(bean.getStart_time() + "开抢" + " 限量" + bean.getQuantity() + "件");
        } else if (state == 1 || state == 2) {
            // Quantity is compared as text, so only exactly "0" selects the sold-out layout with a
            // "Go take a look" button; any other value shows the remaining count and the percent
            // bar.
            if (bean.getQuantity().equals("0")) {
                bar_sales.setVisibility(View.GONE);
                tv_remain.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText("原价也很低哦!");
                tv_hint.setTextColor(UIUtil.getColor(R.color.cl_666666));
                iv_nothing.setVisibility(View.VISIBLE);
                tv_buying.setText("去看看");
                tv_buying.setTextColor(UIUtil.getColor(R.color.cl_ff3b3a));
                tv_buying.setBackgroundResource(R.drawable.sel_seckill_tolook_bg);
            } else {
                tv_remain.setVisibility(View.VISIBLE);
                tv_remain.setText("剩余" + bean.getQuantity() + "件");
                bar_sales.setVisibility(View.VISIBLE);
                bar_sales.setProgress(bean.getPercent());
                tv_hint.setVisibility(View.GONE);
                iv_nothing.setVisibility(View.GONE);
                tv_buying.setText("马上抢");
                tv_buying.setTextColor(UIUtil.getColor(R.color.white));
                tv_buying.setBackgroundResource(R.drawable.sel_seckill_buying_bg);
            }
        }

        // A new listener is set on every bind so that the click captures this row's bean, while
        // state is read when the click happens, not when the row is bound. OnToRobListener must be
        // called before any button is tapped, because the click calls listener directly.
        tv_buying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnRoblList(bean, state);
            }
        });

    }

    private OnToRobListener listener;

    public void OnToRobListener(OnToRobListener listener) {
        this.listener = listener;
    }

    public interface OnToRobListener {
        void OnRoblList(SecKillBean.SaleActivityBean.ProductInfoBean bean, int state);
    }
}
