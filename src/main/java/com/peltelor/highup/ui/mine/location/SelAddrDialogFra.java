/*
 * Shows a three-wheel province, city and district picker and reports the choice through
 * OnSelectListener. initView builds a Handler, then asks SQLiteProcessor for provinces. Each list
 * arrives as a Message whose what code picks the wheel to fill, and filling a wheel queries the
 * next level for that wheel's selected tag, so data flows from province to city to district.
 * Scrolling a wheel restarts the chain from that level down. The fields provice, zone and dist
 * hold the value each wheel is preset with, and both the setup path and the scroll listeners write
 * them.
 */
package com.peltelor.highup.ui.mine.location;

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

public class SelAddrDialogFra extends BaseDialogFra {
    /**
     * Message codes that route each query result in handleMessage to the wheel it fills.
     */
    private static final int WHAT_PRO = 111;
    private static final int WHAT_ZONE = 222;
    private static final int WHAT_Dist = 333;
    OnSelectListener listener;
    int provice = 0;
    int zone = 0;
    int dist = 0;

    Map<Integer, List<ItemBean>> mZoneMap;
    Map<Integer, List<ItemBean>> mDistMap;
    // 三个滚轮选择器
    @Bind(R.id.m_wv_province)
    ScrollerNumberPicker mWvProvince;
    @Bind(R.id.m_wv_city)
    ScrollerNumberPicker mWvCity;
    @Bind(R.id.m_wv_district)
    ScrollerNumberPicker mWvDistrict;

    private Handler mHandler;
    private List<ItemBean> mProviceList;
    int type = 0;
    public void setType(int type) {
        this.type = type;

    }

    /**
     * The values are read only when each list arrives, so a call made after the data has loaded
     * has no effect until that wheel is refilled.
     */
    public void setIndex(int provice, int zone, int dist) {
        this.provice = provice;
        this.zone = zone;
        this.dist = dist;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_select_address_dialog;
    }

    @Override
    protected void initView() {
        init();

        setUpListener();
    }

    private void setUpListener() {
        mWvProvince.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject item) {
                // Stores the chosen tag and resets zone so the refreshed city wheel is preset with
                // 0 rather than the previous city; the zone reply then cascades into a district
                // query.
                provice = item.tagid;
                zone = 0;
                SQLiteProcessor.instance().getZone(item.tagid,mHandler,WHAT_ZONE);

            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        mWvCity.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject item) {
                // Same pattern one level down: dist is reset before the district list for the
                // chosen city is requested.
                zone = item.tagid;
                dist = 0;
                SQLiteProcessor.instance().getDistric(item.tagid,mHandler,WHAT_Dist);

            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        mWvDistrict.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject item) {
                dist = item.tagid;
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    private void init() {

        ConnectionProvider.instance().init(mContext);
        // Created without a Looper argument, so each reply is handled on the thread that ran init,
        // whichever thread sends the message.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT_PRO:
                        // Kept in a field so a later init can refill the province wheel without
                        // querying again.
                        mProviceList = (List<ItemBean>) msg.obj;
                        setProvice();
                        // 获取到省份数据时的回调
                        break;
                    case WHAT_ZONE:
                        List<ItemBean> mZoneList = (List<ItemBean>) msg.obj;
                        setZone(mZoneList);
                        break;
                    case WHAT_Dist:
                        List<ItemBean> mDistList = (List<ItemBean>) msg.obj;
                        setDist(mDistList);
                        break;
                }
            }
        };
        // mProviceList is null on first setup, so the query runs; a list kept from an earlier init
        // is reused directly.
        if (mProviceList == null) {
            SQLiteProcessor.instance().getProvice(mHandler, WHAT_PRO);
        } else {
            setProvice();
        }

    }

    private void setProvice() {
        mWvProvince.setDataItem(mProviceList);
        mWvProvince.setDefaultStr(provice);
        // Queries by the wheel's selected tag after presetting it, so the city list matches the
        // province actually shown.
        SQLiteProcessor.instance().getZone(mWvProvince.getSelectedTag(),mHandler,WHAT_ZONE);
    }

    private void setZone(List<ItemBean> list) {
        mWvCity.setDataItem(list);
        mWvCity.setDefaultStr(zone);
        // Same as for provinces: the district query uses the city the wheel shows after
        // presetting.
        SQLiteProcessor.instance().getDistric(mWvCity.getSelectedTag(), mHandler,WHAT_Dist);
    }

    private void setDist(List<ItemBean> list) {
        mWvDistrict.setDataItem(list);
        mWvDistrict.setDefaultStr(dist);
    }

    @OnClick({R.id.m_tv_cancel, R.id.m_tv_ok})
    public void onClick(View view) {
        // OK has no break, so it falls through to cancel's break; both buttons end at dismiss, OK
        // only after notifying the listener.
        switch (view.getId()) {
            case R.id.m_tv_ok:
                if (listener != null) {
                    // Example: wheels showing A, B and C give str "A B C", the province and city
                    // tags, and the district text "C"; the district is passed as text, not as a
                    // tag.
                    listener.OnSelect(mWvProvince.getSelectedText() + " " + mWvCity.getSelectedText() + " " + mWvDistrict.getSelectedText(),mWvProvince.getSelectedTag(),mWvCity.getSelectedTag(),mWvDistrict.getSelectedText());
                }
            case R.id.m_tv_cancel:
                break;
        }
        dismiss();
    }

    /**
     * Null is allowed; OK then just dismisses.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {

        void OnSelect(String str, int procie, int city, String district);

    }
}
