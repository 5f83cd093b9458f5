/*
 * Dialog for choosing a year, month and day with three scroll pickers. initView builds the item
 * lists on a worker thread, which posts MSG_OK to mHandler; the handler fills the pickers and
 * preselects the values from setData, so setData must come before that message is handled.
 * Changing year or month resets the day to 1 and rebuilds the day list for that month's length.
 * The OK view sends the selected tags as strings to the listener and then dismisses.
 */
package com.peltelor.highup.ui.mine.myinfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.ui.mine.location.ItemBean;
import com.peltelor.highup.view.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelDialogFra extends BaseDialogFra{
    @Bind(R.id.m_wv_year)
    ScrollerNumberPicker mWvYear;
    @Bind(R.id.m_wv_month)
    ScrollerNumberPicker mWvMonth;
    @Bind(R.id.m_wv_day)
    ScrollerNumberPicker mWvDay;

    /**
     * Defaults used when setData is not called; the handler passes them to setDefaultStr when it
     * fills the pickers.
     */
    private int mYear = 98;
    private int mMonth = 1;
    private int mDay = 1;
    private static final int MSG_OK = 0;
    private Thread mThread;
    private List<ItemBean> yearList;
    private List<ItemBean> monthList;
    private List<ItemBean> dayList; //不同月份，天的个数不同
    /**
     * Full 1–31 day template built once; setDay copies it into dayList and trims the tail.
     */
    private List<ItemBean> dayList_31;


    /**
     * Strips the 年, 月 or 日 suffix and parses the rest, so "1990年" gives 1990; any other leftover
     * text throws NumberFormatException.
     */
    public void setData(String year, String month, String day) {
        this.mYear = Integer.parseInt(year.replace("年", ""));
        this.mMonth = Integer.parseInt(month.replace("月", ""));
        this.mDay = Integer.parseInt(day.replace("日", ""));
    }





    @Override
    protected int getLayoutId() {
        return R.layout.fra_select_data_dialog;
    }

    @Override
    protected void initView() {
        init();
        setUpListener();
    }

    private void init() {

        yearList = new ArrayList<ItemBean>();
        monthList = new ArrayList<ItemBean>();
        dayList = new ArrayList<ItemBean>();
        dayList_31 = new ArrayList<ItemBean>();
        // Read before the thread starts, so the runnable sees the value when it builds the year
        // range.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        mThread = new Thread(runnable);
        mThread.start();
    }
    private int currentYear;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // For current year Y this gives Y-125 through Y-7, which is 119 entries.
            for (int i = currentYear - 125; i < currentYear - 6; i++) {
                ItemBean yearBean = new ItemBean();
                yearBean.setId(i);
                yearBean.setName(i + " 年");
                yearList.add(yearBean);
            }
            for (int i = 1; i < 13; i++) {
                ItemBean monthBean = new ItemBean();
                monthBean.setId(i);
                monthBean.setName(i + " 月");
                monthList.add(monthBean);
            }
            for (int i = 1; i < 32; i++) {
                ItemBean dayBean = new ItemBean();
                dayBean.setId(i);
                dayBean.setName(i + " 日");
                dayList_31.add(dayBean);
            }
            // Hands off to mHandler so the pickers are filled on the handler's thread rather than
            // on this worker.
            mHandler.obtainMessage(MSG_OK).sendToTarget();
        }
    };


    //根据所选年月设置天的列表
    private void setDay(){
        // Month length comes from the tags now selected, so it reflects the latest year and month
        // scroll.
        int maxDayByMonth = getDaysByYearMonth(
                mWvYear.getSelectedTag(),
                mWvMonth.getSelectedTag());
        dayList.clear();
        dayList.addAll(dayList_31);
        // Removes from the end first so lower indexes stay valid: for 28 days, indexes 30, 29 and
        // 28 (days 31, 30, 29) go, leaving 1–28. For 31 days no case matches and the list stays
        // whole.
        switch (maxDayByMonth) {
            case 30:
                dayList.remove(30);
                break;
            case 29:
                dayList.remove(30);
                dayList.remove(29);
                break;
            case 28:
                dayList.remove(30);
                dayList.remove(29);
                dayList.remove(28);
                break;
        }

        mWvDay.setDataItem(dayList);
        // Preselects mDay, which the year and month listeners reset to 1 before calling here.
        mWvDay.setDefaultStr(mDay);
    }


    //初始化前三个picker
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_OK:
                    mWvYear.setDataItem(yearList);
                    mWvYear.setDefaultStr(mYear);
                    mWvMonth.setDataItem(monthList);
                    mWvMonth.setDefaultStr(mMonth);
                    setDay();
                    break;
            }
        };
    };


    @OnClick(R.id.m_tv_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_ok:
                // Tags go out as bare numbers without a suffix, such as "5" for the fifth month;
                // the listener must be set before the click.
                listener.OnDateSel(""+mWvYear.getSelectedTag(), ""+mWvMonth.getSelectedTag(),
                        ""+mWvDay.getSelectedTag());

                break;
        }
        // Runs for any clicked id, so the dialog closes after the callback.
        dismiss();
    }

    private void setUpListener() {
        mWvYear.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject item) {
                // Day 1 exists in every month, so the preselection stays valid when the new month
                // is shorter, such as day 31 against a 30-day month.
                mDay = 1; //年月变化天都是1
                setDay();
            }

        });

        mWvMonth.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }
            @Override
            public void endSelect(ScrollerNumberPicker.ItemObject item) {
                mDay = 1; //月变化天都是1
                setDay();
            }

        });
    }


    /**
     * Sets the 1st of the month (month is 1-based, hence month - 1), then rolls the day back by
     * one. roll wraps within the same month, landing on its last day: month 2 gives 29 in a leap
     * year, else 28.
     */
    public static int getDaysByYearMonth(int year, int month) {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }


    OnDateSelListener listener;
    public void setOnDateSelListener(OnDateSelListener listener) {
        this.listener = listener;
    }
    public interface OnDateSelListener {
        public void OnDateSel(String year, String month, String day);
    }


    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
