/*
 * Lets the user pick a province, city and district from three linked pickers filled from a local
 * SQLite source, then reports the choice to an OnSelectListener. Each query goes through
 * SQLiteProcessor with mHandler and a message code. handleMessage fills the matching picker, and
 * each fill queries the next level for that picker's selected tag, so loading cascades from
 * province to city to district. When a picker stops on a new item, the index of the level below is
 * reset and the cascade restarts from that level. setIndex takes effect only if it is called
 * before the pickers are filled.
 */
package com.peltelor.highup.ui.my.location;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.sql.ConnectionProvider;
import com.peltelor.highup.sql.SQLiteProcessor;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.view.ScrollerNumberPicker;

import java.util.List;
import java.util.Map;

/**
 * description 选择地区--dialog
 */
public class SelAddrDialogFra extends BaseDialogFra {
    @Bind(R.id.m_wv_province)
    ScrollerNumberPicker mWvProvince;
    @Bind(R.id.m_wv_city)
    ScrollerNumberPicker mWvCity;
    @Bind(R.id.m_wv_district)
    ScrollerNumberPicker mWvDistrict;
    private List<ItemBean> mProviceList;
    Map<Integer, List<ItemBean>> mZoneMap;    //市
    Map<Integer, List<ItemBean>> mDistMap;    //区


    /**
     * Message codes that tell handleMessage which level a query result belongs to.
     */
    private static final int WHAT_PRO = 111;
    private static final int WHAT_ZONE = 222;
    private static final int WHAT_Dist = 333;
    private Handler mHandler;
    OnSelectListener listener;


    /**
     * Ids for setDefaultStr to preselect in each picker. The listeners reset the lower level to 0
     * when its parent changes.
     */
    int provice = 0, zone = 0, dist = 0;
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_select_address_dialog;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int provinceId, int cityId,int areaId) {
        provice = provinceId;
        zone = cityId;
        dist = areaId;
    }

    @Override
    protected void initView() {
        init();
        setUpListener();
    }

    private void setUpListener() {
        mWvProvince.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject id) {
                provice = id.tagid;
                // Stops the old city id from being preselected among the new province's cities.
                zone = 0;
                SQLiteProcessor.instance().getZone(id.tagid, mHandler, WHAT_ZONE);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        mWvCity.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject id) {
                zone = id.tagid;
                // Stops the old district id from being preselected among the new city's districts.
                dist = 0;
                SQLiteProcessor.instance().getDistric(id.tagid, mHandler, WHAT_Dist);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        mWvDistrict.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject id) {
                dist = id.tagid;
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    private void init() {
        // The connection is prepared before any query below is made.
        ConnectionProvider.instance().init(mContext);
        // The no-argument Handler is bound to the current thread's Looper. Each cast assumes that
        // the message object is a List<ItemBean>.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT_PRO:
                        mProviceList = (List<ItemBean>) msg.obj;
                        setProvice();
                        break;
                    case WHAT_ZONE:
                        List<ItemBean> zoneList = (List<ItemBean>) msg.obj;
                        setZone(zoneList);
                        break;
                    case WHAT_Dist:
                        List<ItemBean> distList = (List<ItemBean>) msg.obj;
                        setDist(distList);
                        break;
                }
            }
        };
        // A province list already held in the field is reused. Only when none is held is the
        // database queried.
        if (mProviceList == null)
            SQLiteProcessor.instance().getProvice(mHandler, WHAT_PRO);
        else {
            setProvice();
        }
    }

    /**
     * 省份
     */
    private void setProvice() {
        mWvProvince.setDataItem(mProviceList);
        mWvProvince.setDefaultStr(provice);
        // Cities are queried for the province selected after setDefaultStr, which continues the
        // cascade.
        SQLiteProcessor.instance().getZone(mWvProvince.getSelectedTag(), mHandler, WHAT_ZONE);
    }


    /**
     * 城市
     */
    private void setZone(List<ItemBean> list) {
        mWvCity.setDataItem(list);
        mWvCity.setDefaultStr(zone);
        // Districts are queried for the city selected after setDefaultStr.
        SQLiteProcessor.instance().getDistric(mWvCity.getSelectedTag(), mHandler, WHAT_Dist);
    }

    /**
     * 区域
     */
    private void setDist(List<ItemBean> list) {
        mWvDistrict.setDataItem(list);
        mWvDistrict.setDefaultStr(dist);
    }


    @OnClick({R.id.m_tv_cancel, R.id.m_tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_ok:
                if (listener != null)
                    listener.OnSelect(mWvProvince.getSelectedText() + " " + mWvCity.getSelectedText() + " " + mWvDistrict.getSelectedText(), mWvProvince.getSelectedTag(), mWvCity.getSelectedTag(), mWvDistrict.getSelectedText());
                break;
        }
        // Runs for both cancel and OK, after OK has reported the selection.
        dismiss();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called only when OK is pressed and a listener has been set.
     */
    public interface OnSelectListener {
        void OnSelect(String address, int provinceId, int cityId, String district);
    }

}
