/*
 * Binds saved addresses into list rows and marks a row as default from the bean's own flag, not
 * from a position held by the adapter. Each row shows a name, phone, joined address and postcode.
 * Its edit and delete views pass the row's bean to OnClickAddressListener, which must be
 * registered before any row is tapped.
 */
package com.peltelor.highup.ui.mine.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.AddrBean;

public class AddressListAdapter extends BaseRecyclerViewAdapter<AddrBean>{
    private OnClickAddressListener addressListener;

    public AddressListAdapter(Context context) {
        super(context, R.layout.adapter_mine_address_list_item);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, final AddrBean bean, int position) {

        final TextView mIvName = holder.getView(R.id.m_tv_name);
        final TextView mTvNumber = holder.getView(R.id.m_tv_number);
        final TextView mTvAddress = holder.getView(R.id.m_tv_address);
        final TextView mTvPostcode = holder.getView(R.id.m_tv_postcode);
        final CheckBox mCbDefault = holder.getView(R.id.m_cb_default);
        final TextView mTvSetting = holder.getView(R.id.m_tv_setting);
        final TextView mTvDeleteing = holder.getView(R.id.m_tv_delete);

        mIvName.setText(bean.getFirstname());
        mTvNumber.setText(bean.getPhone());
        // Country and zone keep only the text before their first comma, while city is shown whole.
        mTvAddress.setText(bean.getCountry().split(",")[0] + " " + bean.getZone().split(",")[0] + " " + bean.getCity() + " " + bean.getAddress_1());
        mTvPostcode.setText(bean.getPostcode());
        // Only a flag of exactly 1 checks the box; any other value unchecks it, which also resets
        // a recycled row.
        if(bean.getDefaultX() == 1){
            // 显示默认的地址
            mCbDefault.setChecked(true);
        }else{
            mCbDefault.setChecked(false);
        }
        mCbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callbacks carry only the bean, with no position, so the receiver must locate
                // the item itself.
                addressListener.OnClickSetting(bean);
            }
        });

        mTvDeleteing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListener.OnClickDel(bean);
            }
        });
    }

    /**
     * Replaces any earlier listener; rows read this field when clicked, so the newest listener is
     * used.
     */
    public void OnClickAddressListener (OnClickAddressListener listener) {
        this.addressListener = listener;
    }

    public interface OnClickAddressListener {
        /**
         * 删除地址
         * @param bean
         */
        void OnClickDel (AddrBean bean);
        /**
         * 点击编辑地址
         * @param bean
         */
        void OnClickSetting (AddrBean bean);
    }
}
