/*
 * Shows a fixed five-entry order menu: all orders, to pay, to receive, to review and
 * refund/after-sale. Each entry carries an icon and a count badge. The constructor fills the list
 * once, and setNumber later writes counts into entries 1 to 3 and redraws. A tap opens an order
 * screen with the entry's type code.
 */
package com.peltelor.highup.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.my.model.MyBean;
import com.peltelor.highup.ui.myorder.GenMyOrderAct;
import com.peltelor.highup.ui.myorder.MyOrderAct;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;
import com.peltelor.highup.view.textview.SuperTextView;

public class MyAdapter extends BaseRvAdapter<MyBean> {

    public MyAdapter(Context context) {
        super(context);
        // The add order below fixes the positions that setNumber and bindData rely on: 0 all
        // orders, 1 to pay, 2 to receive, 3 to review, 4 after-sale. The type codes passed to the
        // order screens are the third constructor argument, not the position.
        MyBean myOrder = new MyBean("全部订单", R.mipmap.my_order, 0);
        MyBean obligation = new MyBean("待支付", R.mipmap.my_dzf, 1);
        MyBean toBePaid = new MyBean("待收货", R.mipmap.my_dsh, 3);
        MyBean callOn = new MyBean("待评价", R.mipmap.my_dpj, 4);
        MyBean afterSale = new MyBean("退款/售后", R.mipmap.my_sh, 5);
        datas.add(myOrder);
        datas.add(obligation);
        datas.add(toBePaid);
        datas.add(callOn);
        datas.add(afterSale);

    }

    /**
     * Writes by position, so it assumes the five constructor entries are still in place. For
     * example, setNumber(2, 0, 5) badges "to pay" with 2, hides the "to receive" badge and badges
     * "to review" with 5.
     */
    public void setNumber(int toPay, int toReceive, int toEvaluate) {
        datas.get(1).setNumber(toPay);
        datas.get(2).setNumber(toReceive);
        datas.get(3).setNumber(toEvaluate);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(View view, int position, MyBean bean) {
        // A member who is not an agent (is_agent 0) opens GenMyOrderAct, an agent MyOrderAct. Both
        // receive the tapped item's type and 0.
        if (HUApp.getMBean().getIs_agent() == 0) {
            GenMyOrderAct.startAct(context, bean.getType(), 0);
        } else {
            MyOrderAct.startAct(context, bean.getType(), 0);
        }
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, MyBean bean, int viewType) {
        ImageView icon = (ImageView) holder.getView(R.id.m_iv_icon);
        TextView title = (TextView) holder.getView(R.id.m_tv_title);
        SuperTextView number = (SuperTextView) holder.getView(R.id.m_tv_number);
        // Positions 0 and 4 never show a badge; the others show one only for a non-zero count.
        if (position == 0 || position == 4) {
            number.setVisibility(View.GONE);
        } else {
            if (bean.getNumber() == 0) {
                number.setVisibility(View.GONE);
            } else {
                number.setVisibility(View.VISIBLE);
                number.setText(bean.getNumber() + "");
            }
        }

        title.setText(bean.getName());
        icon.setImageResource(bean.getDrawable());

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_my;
    }
}
