/*
 * Shows one bill record. startAct puts the record id into the intent, and initView reads it back
 * and calls reload. reload fetches the detail through ReqProcessor, and setData copies its fields
 * into the text views. The id must be stored before reload runs, since the request sends it.
 */
package com.peltelor.highup.ui.mybill;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.BillDetailBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;

public class BillDetailAct extends BaseAct {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;

    @Bind(R.id.m_tv_title)
    TextView mTvTitle;

    @Bind(R.id.m_tv_number)
    TextView mTvNumber;

    @Bind(R.id.m_tv_plan)
    TextView mTvPlan;

    @Bind(R.id.m_tv_state)
    TextView mTvState;

    @Bind(R.id.m_tv_order_number)
    TextView mTvOrderNumber;

    @Bind(R.id.m_tv_deal_info)
    TextView mTvDealInfo;

    @Bind(R.id.m_tv_deal_number)
    TextView mTvDealNumber;

    @Bind(R.id.m_tv_deal_time)
    TextView mTvDealTime;

    @Bind(R.id.m_tv_company_info)
    TextView mTvCompanyInfo;


    /**
     * The extra key "record_id" must match the key initView reads.
     */
    public static void startAct(Context context,String record_id){
        new Skip(context).setClass(BillDetailAct.class)
                .put("record_id",record_id)
                .start();
    }

    private String record_id;
    @Override
    protected int getLayoutId() {
        return R.layout.act_bill_detail;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft,View.VISIBLE);
        setTitle("账单详情");
        // getStringExtra returns null when the activity was started without this extra, and reload
        // sends that value as it is.
        record_id = getIntent().getStringExtra("record_id");
        reload();
    }

    @Override
    public void reload() {
        ReqProcessor.instance().getBillDetail(record_id, this, new OnBean<BillDetailBean>() {
            @Override
            public void OnSuccess(BillDetailBean localBean) {
                    setData(localBean);
                    hideCover();
            }
        });
    }

    /**
     * Reads every value from getDetail() of the response and writes it to its text view as
     * returned, with no formatting.
     */
    private void setData(BillDetailBean localDetailBean){
        mTvNumber.setText(localDetailBean.getDetail().getMoney());
        mTvPlan.setText(localDetailBean.getDetail().getDeal_status());
        mTvState.setText(localDetailBean.getDetail().getStatus());
        mTvOrderNumber.setText(localDetailBean.getDetail().getOrder());
        mTvCompanyInfo.setText(localDetailBean.getDetail().getMsg());
        mTvDealInfo.setText(localDetailBean.getDetail().getPaymsg());
        // An empty pay number is shown as a fixed placeholder text instead.
        mTvDealNumber.setText(StringUtil.isEmpty(localDetailBean.getDetail().getPaynum())?"暂无支付单号":localDetailBean.getDetail().getPaynum());
        mTvDealTime.setText(localDetailBean.getDetail().getDate());
    }

    /**
     * After the base handling of the result, hideCover is called whether the request succeeded or
     * failed.
     */
    @Override
    public void complete(int reqType, int code) {
        super.complete(reqType, code);
        hideCover();
    }

    @OnClick(R.id.m_iv_left)
    public void onClick(){
        finish();
    }
}
