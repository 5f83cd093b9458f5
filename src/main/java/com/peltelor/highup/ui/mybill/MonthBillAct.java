/*
 * Shows one month's bill. It reads a date from the launching intent and requests that month's
 * data, then fills a header with income totals, a breakdown and a pie chart, and lists four
 * spending categories with proportional bars below it. initView must build the list and look up
 * the header views before reload runs, because the request callback writes straight into those
 * views and the adapter. complete calls setCover when resultCode is -1, and a successful load
 * calls hideCover.
 */
package com.peltelor.highup.ui.mybill;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.MonthBillBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.mybill.adapter.MonthBillAdapter;
import com.peltelor.highup.ui.mybill.adapter.OutComeBean;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.AnimationCirPre;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MonthBillAct extends BaseAct {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;

    @Bind(R.id.m_rv_month_bill)
    XCRecyclerView mRvMonthBill;

    /**
     * Inflated with no parent and attached as the list header; the income, breakdown and chart
     * views are looked up inside it, not in the activity layout.
     */
    View mViewHeader;


    TextView mTvInCome;
    TextView mTvZjjd,mTvCj,mTvFl,mTvTk,mTvOutCome;
    AnimationCirPre mPieChart;

    MonthBillAdapter mAdapter;
    List<OutComeBean> dataList;

    /**
     * Month key sent to getMonthBillInfo; init overwrites it with the intent extra, which is null
     * if startAct was not used.
     */
    String date = "";
    /**
     * Puts the date under the key "date", the same key init reads back.
     */
    public static void startAct(Activity context,String date){
        new Skip(context)
                .setClass(MonthBillAct.class)
                .put("date",date)
                .start();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_month_bill;
    }

    @Override
    protected void initView() {
        // Inflated before init and initHeader, since init adds it to the list and initHeader
        // searches inside it.
        mViewHeader =LayoutInflater.from(this).inflate(R.layout.header_month_bill, null);
        setVisible(mIvLeft,View.VISIBLE);
        setTitle("月账单");
        init();
        initHeader();
        reload();
    }
    private void init() {
        date = getIntent().getStringExtra("date");
        RecyViewHelper.instance().setLvVertical(this,mRvMonthBill);
        mRvMonthBill.addHeaderView(mViewHeader);
        // A blank text view 24dp wide is added as a footer to leave space after the last category
        // row.
        TextView tv = new TextView(this);
        tv.setWidth(UIUtil.dip2px(24));
        mRvMonthBill.addFooterView(tv);
        mAdapter = new MonthBillAdapter(this);
        mRvMonthBill.setAdapter(mAdapter);
    }

    private void initHeader(){
        mTvInCome = (TextView) findVId(mViewHeader, R.id.m_tv_income);
        mTvZjjd = (TextView) findVId(mViewHeader, R.id.m_tv_zjjd);
        mTvCj = (TextView) findVId(mViewHeader, R.id.m_tv_cj);
        mTvFl = (TextView) findVId(mViewHeader, R.id.m_tv_fl);
        mTvTk = (TextView) findVId(mViewHeader, R.id.m_tv_tk);
        mTvOutCome = (TextView) findVId(mViewHeader, R.id.m_tv_outcome);
        mPieChart = (AnimationCirPre) findVId(mViewHeader, R.id.m_pie_chart);
    }

    @Override
    public void reload() {
        // On success it sets the income and spending totals, then the breakdown, then rebuilds the
        // category list.
        ReqProcessor.instance().getMonthBillInfo(date,this, new OnBean<MonthBillBean>() {
            @Override
            public void OnSuccess(MonthBillBean bean) {
                mTvInCome.setText(bean.getCome());
                mTvOutCome.setText(bean.getOut());
                // Must come after mTvInCome is set, because setHeaderData reads that text to
                // choose the chart values.
                setHeaderData(bean.getAll_come());
                MonthBillBean.AllOutBean outBean = bean.getAll_out();
                // A fresh list on each load, so a repeated reload replaces the rows instead of
                // adding duplicates.
                dataList = new ArrayList<>();
                dataList.add(getItem("购物",outBean.getBuy(),outBean.getBuy_per()));
                dataList.add(getItem("差价退款",outBean.getShare_return(),outBean.getShare_return_per()));
                dataList.add(getItem("返利退款",outBean.getReturn_money(),outBean.getReturn_money_per()));
                dataList.add(getItem("提现",outBean.getCash(),outBean.getCash_per()));
                mAdapter.notifyData(dataList);
                hideCover();
            }
        });
    }

    private void setHeaderData(MonthBillBean.AllComeBean bean){
        mTvZjjd.setText("资金解冻    "+bean.getUnlock());
        mTvCj.setText("差价            "+bean.getShare());
        mTvFl.setText("返利            "+bean.getReturnX());
        mTvTk.setText("退款            "+bean.getBuy_return());

        // If the income text parses to 0, the chart gets four zeros instead of the server's
        // percentages, e.g. income "0" gives setNum(0,0,0,0).
        if (UIUtil.str2Double(mTvInCome.getText().toString()) == 0){
            mPieChart.setNum(0,0,0,0);
        }else {
            mPieChart.setNum(bean.getUnlock_per(), bean.getShare_per(), bean.getReturn_per(),bean.getBuy_return_per());
        }
    }

    /**
     * The per string goes to setSize, which multiplies the parsed value by 100 and truncates, so a
     * parsed 0.35 becomes 35.
     */
    private OutComeBean getItem(String name,String money,String per){
        OutComeBean outComeBean = new OutComeBean();
        outComeBean.setName(name);
        outComeBean.setMoney(money);
        outComeBean.setSize(per);
        return outComeBean;
    }


    @OnClick(R.id.m_iv_left)
    public void onClick() {
        this.finish();
    }

    @Override
    public void complete(int requestCode, int resultCode) {
        if (resultCode == -1){
            setCover();
        }
    }
}
