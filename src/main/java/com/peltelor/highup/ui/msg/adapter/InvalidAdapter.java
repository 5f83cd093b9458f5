/*
 * Binds rows of invalid products: the product image, the name, the original and final prices, the
 * quantity, the chosen attribute values and a freight line.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.InvalidBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;

import java.util.List;

public class InvalidAdapter extends BaseRecyclerViewAdapter<InvalidBean> {
    public InvalidAdapter(Context context) {
        super(context, R.layout.adapter_invalid);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, InvalidBean o, int position) {
        ImageView mIBShopIcon = holder.getView(R.id.m_iv_shop_ic);
        TextView mTVShopName = holder.getView(R.id.m_tv_shop_name);
        TextView mTVTruePrice = holder.getView(R.id.m_tv_true_price);
        TextViewLine mTVPrice = holder.getView(R.id.m_tv_price);
        TextView mTVCount = holder.getView(R.id.m_tv_count);
        TextView mTVStyle = holder.getView(R.id.m_tv_type);
        TextView mTVFreight = holder.getView(R.id.m_tv_freight);
        TextView mTVMove = holder.getView(R.id.m_tv_action);


        // The image is loaded as a square, using the same dimension resource for both width and
        // height.
        ImgUtil.instance().load(context, o.getProductimg(), mIBShopIcon, UIUtil.getDimens(R.dimen.dimen_ib_shop_car_height), UIUtil.getDimens
                (R.dimen.dimen_ib_shop_car_height));
        // The quantity is shown as "x N", so 2 becomes "x 2".
        mTVCount.setText("x " + o.getNumber());
        mTVShopName.setText(o.getProductname());
        UIUtil.setMoneyText(mTVPrice, o.getOriginalprice());
        UIUtil.setMoneyText(mTVTruePrice, o.getFinalprice());
        // Reset before appending, since a recycled row may still hold old attribute text.
        mTVStyle.setText("");
        if (o.getValuelist() != null && o.getValuelist().size() > 0) {
            List<String> strs = o.getValuelist();
            // Attribute values are joined with no separator, so [Red, XL] gives RedXL.
            for (String mStr : strs) {
                mTVStyle.append(mStr);
            }
        }
        String freight = o.getFreight();
        // Only the exact string "0" counts as free freight. Any other value, including "0.00",
        // shows the freight label, a colon and the raw value, so "5" gives label:5.
        if ("0".equals(freight)) {
            mTVFreight.setText(UIUtil.getString(R.string.string_shop_car_myf));
        } else {
            mTVFreight.setText(UIUtil.getString(R.string.string_shop_car_yfw) + ":" + freight);
        }
        mTVMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
