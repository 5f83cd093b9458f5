/*
 * Binds each address record to one row of the address list, showing name, phone, a joined
 * region-and-street line and a masked ID number. The adapter does not handle the row actions (set
 * as default, edit, delete) itself. It forwards each one, with the record and its bind-time
 * position, to the one OnClickAddressListener registered through OnClickAddressListener(...). The
 * click handlers call that listener directly, so it must be set before any row button is tapped.
 */
package com.peltelor.highup.ui.my.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * class: AddrListAdapter
 * description:我的地址的列表
 */
public class AddrListAdapter extends BaseRvAdapter<AddrBean> {

    /**
     * Receives every row action; it stays null until OnClickAddressListener(...) is called.
     */
    private OnClickAddressListener addressListener;

    public AddrListAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_mine_address_list_item;
    }

    @Override
    public void onItemClickListener(View view, int position, AddrBean date) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final AddrBean bean, int type) {
        TextView mTvSelNm = (TextView) holder.getView(R.id.m_tv_sel_nm);
        TextView mTvNumber = (TextView) holder.getView(R.id.m_tv_number);
        TextView mTvAddress = (TextView) holder.getView(R.id.m_tv_address);
        TextView mTvPostcode = (TextView) holder.getView(R.id.m_tv_postcode);
        CheckBox mCbDefault = (CheckBox) holder.getView(R.id.m_cb_default);
        TextView mTvSetting = (TextView) holder.getView(R.id.m_tv_setting);
        TextView mTvDelete = (TextView) holder.getView(R.id.m_tv_delete);
        mTvSelNm.setText(bean.getFirstname());
        mTvNumber.setText(bean.getPhone());
        // Country, zone and city each show only the part before their first comma, or the whole
        // string if there is none. For example, country "A,1", zone "B,2" and city "C" give "A B C
        // " followed by address_1.
        mTvAddress.setText(bean.getCountry().split(",")[0]+" "+bean.getZone().split(",")[0]+" "+bean.getCity().split(",")[0]+" "+bean.getAddress_1());
        // 身份证号只显示前3位和后4位
        if(bean.getIs_dentify()==1&&!StringUtil.isEmpty(bean.getIdcard())){
            // An 18-character number becomes 3 + 7 + 4 = 14 characters. The mask is always seven
            // asterisks, whatever the length. The field is cleared when the number is missing
            // or is_dentify is not 1.
            mTvPostcode.setText((String)bean.getIdcard().subSequence(0,3)+"*******"+bean.getIdcard().substring(bean.getIdcard().length()-4));
        }else{
            mTvPostcode.setText("");
        }

        // The current default row is checked and disabled so it cannot be unticked. Other rows are
        // unchecked and enabled, and get a listener that asks for this address to become the
        // default. Holders are recycled, so both branches must reset checked and enabled state.
        if (bean.getDefaultX()==1)
       {
           mCbDefault.setChecked(true);
           mCbDefault.setEnabled(false);
       }
        else{
           mCbDefault.setChecked(false);
           mCbDefault.setEnabled(true);

            mCbDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressListener.OnClickDef( bean,position);
                }
            });
       }

        // Edit and delete always pass the record and the position captured at bind time.
        mTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListener.OnClickSetting( bean,position);

            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListener.OnClickDel( bean,position);

            }
        });


    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void OnClickAddressListener(OnClickAddressListener addressListener) {
        this.addressListener = addressListener;
    }

    /**
     * Callbacks for the three row actions, each given the bound record and its adapter position.
     */
    public interface OnClickAddressListener {
        void OnClickDel(AddrBean addrBean,int position);
        void OnClickDef(AddrBean addrBean,int position);
        void OnClickSetting(AddrBean addrBean,int position);

    }
}
