/*
 * Shows a horizontal row of order-action buttons chosen from a fixed set. All fourteen TextViews
 * are built once in the constructor, one per title, each tagged with its index as code and with a
 * colour type; setSelected or setfiterSelected then put a chosen subset into the row. A click
 * reports the button's code together with the bean set by setBean to the OnStatusListener.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.myorder.adapter.ItemBean;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class GpOrderView extends LinearLayout {
    List<TextView> list;

    Context ctx;
    OnStatusListener listener;
    /**
     * The position of a title is the code passed to OnStatus, for example 11 for "立即付款".
     */
    String[] title = new String[]{"申请退款", "关闭订单", "立即收货", "退款详情", "删除订单", "提醒发货", "立即评价", "追加评论", "查看物流", "确认收货", "查看收入", "立即付款", "邀请参团", "订单详情"};
    MyOrderBean mBean;//订单列表信息

    public GpOrderView(Context ctx) {
        super(ctx);
        setOrientation(HORIZONTAL);
        this.ctx = ctx;
        initView();
    }

    public GpOrderView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setOrientation(HORIZONTAL);
        this.ctx = ctx;
        initView();
    }

    public void setBean(MyOrderBean mBean) {
        this.mBean = mBean;
    }


    private void initView() {
        list = new ArrayList<TextView>();
        for (int i = 0; i < title.length; i++) {
            ItemBean bean = new ItemBean();
            bean.setCode(i);
            bean.setName(title[i]);
            // Type 1 buttons get white text and the right-side background; type 0 ones get grey
            // text and the left-side background.
            if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9 || i == 11 || i == 12) {
                bean.setColorType(1);
            } else {
                bean.setColorType(0);
            }
            list.add(getItem(bean));
        }
    }

    /**
     * 设置展示哪几个数据
     */
    public void setSelected(int... data) {
        removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // Each value must be an index from 0 to 13 and appear once, since the same TextView
            // cannot be added twice.
            addView(list.get(data[i]));
        }
    }

    /**
     * 只展示标记为1的选项，不理会其余
     */
    public void setfiterSelected(int[] data) {
        removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // Reads the colour type stored under R.id.m_tag_color, so only type 1 buttons among
            // the given indices are shown.
            if (Integer.parseInt(list.get(data[i]).getTag(R.id.m_tag_color).toString()) == 1) {
                addView(list.get(data[i]));
            }

        }
    }

    /**
     * 获取一个orderItem
     */
    private TextView getItem(ItemBean bean) {
        TextView tv = new TextView(ctx);
        tv.setTextSize(12);//文字大小
        tv.setTag(R.id.m_tag_color, bean.getColorType());//标记颜色
        tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // getTag() without a key returns the code set below, not the colour type.
                if (listener != null)
                    listener.OnStatus(Integer.parseInt(v.getTag().toString()), mBean);
            }
        });
        tv.setText(bean.getName());//文字
        tv.setTag(bean.getCode());
        tv.setGravity(Gravity.CENTER);//居中
        if (bean.getColorType() == 0) {
            tv.setTextColor(UIUtil.getColor(R.color.cl_979797));
            tv.setBackgroundResource(R.drawable.sel_gp_order_left);
        } else {
            tv.setTextColor(UIUtil.getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.sel_gp_order_right);
        }
        // Every button is 74 by 28 dp with a 6 dp gap on its left.
        LayoutParams mlp = new LayoutParams(
                UIUtil.dip2px(74), UIUtil.dip2px(28));
        mlp.leftMargin = UIUtil.dip2px(6);
        tv.setLayoutParams(mlp);
        return tv;
    }

    public void setOnStatusListener(OnStatusListener listener) {
        this.listener = listener;
    }

    public interface OnStatusListener {
        void OnStatus(int ordetType, MyOrderBean mBean);
    }
}
