/*
 * Renders a list of AddrBean addresses for choosing one. A row shows the selection icon only when
 * its address id equals the id given to setIndex, and shows the default tag only when its default
 * flag is nonzero. Item clicks do nothing here.
 */
package com.peltelor.highup.ui.shoppingcart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class AddrSelAdapter extends BaseRvAdapter<AddrBean> {
    public AddrSelAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View v, int position, AddrBean o) {

    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_addr_sel;
    }

    /**
     * Selected address id compared against each row in bindData; setIndex only stores it, so the
     * caller must refresh the list for the mark to move.
     */
    String id = "";

    public void setIndex(String addressId) {
        this.id = addressId;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final AddrBean item, int resId) {
        ImageView m_iv_sel = (ImageView) holder.getView(R.id.m_iv_sel);
        TextView m_tv_receiver = (TextView) holder.getView(R.id.m_tv_receiver);
        TextView m_tv_def = (TextView) holder.getView(R.id.m_tv_def);
        TextView m_tv_phone = (TextView) holder.getView(R.id.m_tv_phone);
        TextView m_tv_address = (TextView) holder.getView(R.id.m_tv_address);
        if (item.getDefaultX() == 0) {
            UIUtil.setVisible(m_tv_def, 4);//invisible
        } else {
            UIUtil.setVisible(m_tv_def, 0);//show
        }
        if (item.getAddress_id().equals(id)) {
            UIUtil.setVisible(m_iv_sel, 0);//show
        } else {
            UIUtil.setVisible(m_iv_sel, 4);//invisible
        }
        m_tv_receiver.setText(UIUtil.getString(R.string.string_order_shr) + "  " + item.getFirstname());
        m_tv_phone.setText(item.getPhone());
        // Country, zone and city are each cut at their first comma and joined with address_1 with
        // no separator; for example country "A,x", zone "B", city "C", address "D" display as
        // "ABCD" after the label.
        m_tv_address.setText(UIUtil.getString(R.string.string_order_shdz) + "  "
                + item.getCountry().split(",")[0]
                + item.getZone().split(",")[0]
                + item.getCity().split(",")[0]
                + item.getAddress_1());

    }
}
