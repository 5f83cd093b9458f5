/*
 * Binds shopping cart rows and sizes the host RecyclerView by hand: each row counts as 110 dp, and
 * notifyData and removeItem write the list's height into its LinearLayout params. Rows whose flag
 * is -1 are shown as unavailable: the checkbox is hidden, the action text changes, and a header
 * bar appears above each run of them. For other rows the flag follows the checkbox, 1 when checked
 * and 0 when not. Checkbox, delete and action taps are reported to the OnClickMoreListener, with
 * type 2 for delete and the action view's tag, 0 or 1, for the action.
 */
package com.peltelor.highup.ui.shoppingcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

public class ShopCarAdapter extends BaseRvAdapter<ProduBean> {

    private OnClickMoreListener morelistener;

    public ShopCarAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View v, int position, ProduBean data) {

    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_shop_car;
    }

    /**
     * An empty or null list changes nothing. Type 0 clears and sets the height to new count × 110
     * dp; 3 items give 330 dp. Any other type appends and sets (new + current count) × 110 dp + 47
     * dp; 3 new and 5 existing give 880 + 47 = 927 dp. getSize() is read before the new items are
     * added. The cast requires the RecyclerView's parent to be a LinearLayout.
     */
    public void notifyData(RecyclerView rlv, List<ProduBean> datas, int type) {
        if (!StringUtil.isEmpty(datas)) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rlv.getLayoutParams();
            if (type == 0) {//刷新
                clear();
                p.height = datas.size() * UIUtil.dip2px(110);
            } else {//加载更多
                p.height = ((datas == null ? 0 : datas.size()) + getSize()) * UIUtil.dip2px(110) + (UIUtil.dip2px(47));
            }
            rlv.setLayoutParams(p);
            notifyData(datas);
        }
    }

    /**
     * Shrinks the list by one 110 dp row from its current measured height before removing the
     * item, keeping the hand-set height in step with the row count.
     */
    public void removeItem(RecyclerView rlv, ProduBean item) {
        if (!StringUtil.isEmpty(item)) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rlv.getLayoutParams();
            p.height = rlv.getHeight() - UIUtil.dip2px(110);
            rlv.setLayoutParams(p);
            super.notifyRemove(item);
        }
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final ProduBean bean, int resId) {
        final CheckBox m_cb_sel = (CheckBox) holder.getView(R.id.m_cb_sel);
        TextView m_tv_sx = (TextView) holder.getView(R.id.m_tv_sx);
        ImageView m_iv_shop_ic = (ImageView) holder.getView(R.id.m_iv_shop_ic);
        TextView m_tv_shop_name = (TextView) holder.getView(R.id.m_tv_shop_name);
        TextView m_tv_count = (TextView) holder.getView(R.id.m_tv_count);
        TextView m_tv_type = (TextView) holder.getView(R.id.m_tv_type);
        TextView m_tv_action = (TextView) holder.getView(R.id.m_tv_action);
        TextView m_tv_ware = (TextView) holder.getView(R.id.m_tv_ware);
        TextView m_tv_del = (TextView) holder.getView(R.id.m_tv_del);
        RelativeLayout inclu_toolbar = (RelativeLayout) holder.getView(R.id.inclu_toolbar);
        TextView m_tv_sale_price = (TextView) holder.getView(R.id.m_tv_sale_price);
        ImageView m_iv_sale_vip = (ImageView) holder.getView(R.id.m_iv_sale_vip);
        TextViewLine m_tv_nosale_price = (TextViewLine) holder.getView(R.id.m_tv_nosale_price);
        ImageView m_iv_nosale_vip = (ImageView) holder.getView(R.id.m_iv_nosale_vip);

        //非营销活动
        if (bean.getIs_sale_activity() == 0) {
            //非会员
            if (HUApp.getCustId() == 0 || HUApp.getMBean().getIs_agent() == 0) {
                m_tv_sale_price.setText("¥" + UIUtil.saveOf2(bean.getPrice()));
                UIUtil.setVisible(m_iv_sale_vip, 8);
                m_tv_nosale_price.setText("¥" + UIUtil.saveOf2(bean.getProxyprice()), false);
                m_tv_nosale_price.setTextColor(UIUtil.getColor(R.color.cl_333333));
                UIUtil.setVisible(m_iv_nosale_vip, 0);
            } else {
                //会员
                m_tv_sale_price.setText("¥" + UIUtil.saveOf2(bean.getProxyprice()));
                UIUtil.setVisible(m_iv_sale_vip, 0);
                m_tv_nosale_price.setText("¥" + UIUtil.saveOf2(bean.getPrice()));
                m_tv_nosale_price.setTextColor(UIUtil.getColor(R.color.cl_959595));
                UIUtil.setVisible(m_iv_nosale_vip, 8);
            }
        } else {
            UIUtil.setVisible(m_iv_sale_vip, 8);
            UIUtil.setVisible(m_iv_nosale_vip, 8);
            m_tv_sale_price.setText("¥" + UIUtil.saveOf2(bean.getFinalprice()));
            m_tv_nosale_price.setText("¥" + UIUtil.saveOf2(bean.getOriginalprice()));
            m_tv_nosale_price.setTextColor(UIUtil.getColor(R.color.cl_959595));
        }


        // The header shows above an unavailable row only when that row is first or follows an
        // available one; flags [1, 0, -1, -1] put it only above position 2.
        boolean isShow;
        if (position == 0) {
            isShow = bean.getFlag() == -1;
        } else {
            ProduBean item = getItem(position - 1);
            isShow = bean.getFlag() == -1 && item.getFlag() != -1;
        }
        if (isShow) {
            UIUtil.setVisible(inclu_toolbar, 0);
        } else {
            UIUtil.setVisible(inclu_toolbar, 8);
        }
        // Unavailable rows get tag 0 but the action view is made invisible, so in practice only
        // tag 1 reaches OnClickMore from the action text.
        if (bean.getFlag() == -1) {
            UIUtil.setVisible(m_cb_sel, 4);
            UIUtil.setVisible(m_tv_sx, 0);
            m_tv_action.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
            m_tv_action.setText(UIUtil.getString(R.string.string_shop_car_zxs));
            m_tv_action.setTag(0); // 下架的没法编辑哦
            UIUtil.setVisible(m_tv_action, 4);
        } else {
            // Updates the bean's flag before telling the listener, so the listener already sees
            // the new selection state on the bean.
            m_cb_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox checkBox = (CheckBox) view;
                    if (checkBox.isChecked()) {
                        bean.setFlag(1);
                    } else {
                        bean.setFlag(0);
                    }
                    if (morelistener != null)
                        morelistener.OnClickSelect(bean, checkBox.isChecked());
                }
            });
            // setChecked does not fire the click listener, so restoring the state of a recycled
            // holder here does not report a selection.
            m_cb_sel.setChecked(bean.getFlag() == 1);
            UIUtil.setVisible(m_cb_sel, 0);
            UIUtil.setVisible(m_tv_sx, 8);
            UIUtil.setVisible(m_tv_action, 0);
            m_tv_action.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
            m_tv_action.setText(UIUtil.getString(R.string.string_shop_car_bj));
            m_tv_action.setTag(1);
        }

        m_tv_ware.setText(bean.getMerchantname());
        ImgUtil.instance().loaddp(context, bean.getProductimg(), m_iv_shop_ic, 80, 80);
        m_tv_count.setText("x " + bean.getNumber());
        m_tv_shop_name.setText(bean.getProductname());
        m_tv_type.setText(bean.getOption() + "  ");

        // Delete always reports type 2, whether or not the row is available.
        m_tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (morelistener != null)
                    morelistener.OnClickMore(bean, 2);
            }
        });
        m_tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the tag set earlier in this bind, so the reported type follows the row's
                // current availability.
                if (morelistener != null)
                    morelistener.OnClickMore(bean, Integer.parseInt(view.getTag().toString()));
            }
        });
    }

    /**
     * OnClickMore receives 2 for delete or the action tag, 0 for unavailable and 1 for edit;
     * OnClickSelect receives the checkbox's new state.
     */
    public interface OnClickMoreListener {
        void OnClickMore(ProduBean bean, int type);

        void OnClickSelect(ProduBean bean, boolean isChecked);
    }

    public void setOnClickMoreListener(OnClickMoreListener listener) {
        morelistener = listener;
    }
}
