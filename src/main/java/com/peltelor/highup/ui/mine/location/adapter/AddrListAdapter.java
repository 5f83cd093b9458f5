/*
 * Binds saved addresses into list rows, and the row whose position equals index is shown as the
 * default. Each row shows a name, phone, joined address and postcode. Its checkbox, edit and
 * delete views report the row's bean and position to OnClickAddressListener, which must be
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

public class AddrListAdapter extends BaseRecyclerViewAdapter<AddrBean>{
    private OnClickAddressListener addressListener;
    /**
     * -1 matches no position, so no row is checked until setIndex is called.
     */
    private int index = -1;

    public AddrListAdapter(Context context) {
        super(context, R.layout.adapter_mine_address_list_item);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only changes which position binds as checked; rows already on screen keep their old state
     * until they are bound again.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, final AddrBean bean, final int position) {

        final TextView mIvName = holder.getView(R.id.m_tv_name);
        final TextView mTvNumber = holder.getView(R.id.m_tv_number);
        final TextView mTvAddress = holder.getView(R.id.m_tv_address);
        final TextView mTvPostcode = holder.getView(R.id.m_tv_postcode);
        final CheckBox mCbDefault = holder.getView(R.id.m_cb_default);
        final TextView mTvSetting = holder.getView(R.id.m_tv_setting);
        final TextView mTvDeleteing = holder.getView(R.id.m_tv_delete);

        mIvName.setText(bean.getFirstname());
        mTvNumber.setText(bean.getPhone());
        // Country, zone and city each keep only the text before their first comma, e.g. "X,9"
        // becomes "X"; a value with no comma is kept whole, and getAddress_1 is always used whole.
        mTvAddress.setText(bean.getCountry().split(",")[0] + " " + bean.getZone().split(",")[0] + " " + bean.getCity().split(",")[0] + " " + bean.getAddress_1());
        mTvPostcode.setText(bean.getPostcode());
        if(index == position){
            // 显示默认的地址
            mCbDefault.setChecked(true);
            // Disabling blocks clicks on the default row, including through a listener left on a
            // recycled checkbox by an earlier binding.
            mCbDefault.setEnabled(false);
        }else{
            mCbDefault.setChecked(false);
            mCbDefault.setEnabled(true);
            // position is captured at bind time, so the callback reports the index this row had
            // when it was last bound.
            mCbDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressListener.OnClickDef(bean,position);
                }
            });
        }


        mTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListener.OnClickSetting(bean,position);
            }
        });

        mTvDeleteing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListener.OnClickDel(bean,position);
            }
        });
    }

    /**
     * Replaces any earlier listener; rows read this field when clicked, so the newest listener
     * receives the callback.
     */
    public void OnClickAddressListener (OnClickAddressListener listener) {
        this.addressListener = listener;
    }

    public interface OnClickAddressListener {
        /**
         * 设置默认地址
         * @param bean
         */
    void OnClickDef (AddrBean bean,int position);

        /**
         * 删除地址
         * @param bean
         * @param position   删除当前位置
         */
        void OnClickDel (AddrBean bean,int position);
        /**
         * 点击编辑地址
         * @param bean
         */
        void OnClickSetting (AddrBean bean,int position);
    }
}
