/*
 * Shows the details of one refund request. startAct packs an order and a flag into the intent;
 * initView reads them, prepares the list of refund steps and asks ReqProcessor for the refund
 * details by order id. The reply arrives in OnSuccess under request code 127. setData then fills
 * the product, status, amount and date views, decides whether the resubmit bar is shown, and loads
 * the step list into the adapter. Clicking a step with long text opens ShowTextFra to show it in
 * full, and the buttons resubmit, go back or open a chat with the seller.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.model.RefundBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.chat.model.LinkBuyBean;
import com.peltelor.highup.ui.myorder.adapter.RefundAdapter;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.FullyLinearLayoutManager;

import java.util.List;

public class RefundAct extends BaseAct implements BaseAdapter.OnItemClickListener {


    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_iv_ic)
    ImageView mIvIc;
    @Bind(R.id.m_tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_number)
    TextView mTvNumber;
    @Bind(R.id.m_tv_freight)
    TextView mTvFreight;
    @Bind(R.id.m_tv_type)
    TextView mTvType;
    @Bind(R.id.m_tv_state)
    TextView mTvState;
    @Bind(R.id.m_tv_refund_number)
    TextView mTvRefundNumber;
    @Bind(R.id.m_tv_time)
    TextView mTvTime;
    @Bind(R.id.m_tv_why)
    TextView mTvWhy;
    @Bind(R.id.m_recy_view)
    RecyclerView mRecyView;
    @Bind(R.id.m_rl_commit)
    RelativeLayout mRlCommit;
    /**
     * Filled from the intent in initView. orderid is sent with the details request, and name and
     * phone go into the seller chat.
     */
    private MyOrderBean orderbean;
    private String orderid;
    private String phone;
    private String name;
    /**
     * Flag passed by the caller; in setData, a value of 1 together with an agent user hides the
     * resubmit bar.
     */
    private int isBay;

    /**
     * The bean is optional, but isBay is always put; initView reads it back with a default of 0.
     */
    public static void startAct(Context context, MyOrderBean bean, int isBay) {
        Intent intent = new Intent(context, RefundAct.class);
        if (bean != null) {
            intent.putExtra("orderbean", bean);
        }
        intent.putExtra("isBay", isBay);
        context.startActivity(intent);
    }

    RefundAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_refund;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        mTvTitle.setText("退款详情");
        // Without this extra, orderid stays null and initData sends the details request with null.
        if (getIntent().hasExtra("orderbean")) {
            orderbean = getIntent().getParcelableExtra("orderbean");
            orderid = orderbean.getOrderid();
            phone = orderbean.getTelephone();
            name = orderbean.getProductname();
        }
        isBay = getIntent().getIntExtra("isBay", 0);

        // The adapter is created before initData, so setData, which runs when the reply arrives,
        // always has an adapter to fill.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        mRecyView.setLayoutManager(manager);
        adapter = new RefundAdapter(this);
        mRecyView.setAdapter(adapter);
        mRecyView.setNestedScrollingEnabled(false);
        initData();

    }

    private void initData() {

        // The matching dismiss() runs in OnFailed and in the code-127 branch of OnSuccess.
        show();
        ReqProcessor.instance().RefundDetails(orderid, this);
    }

    @Override
    public void OnSuccess(int requestCode, Object obj) {
        // Only code 127, the refund-details reply, is handled; replies with other codes are
        // ignored and do not call dismiss().
        switch (requestCode) {

            case 127:
                dismiss();
                setData((RefundBean) obj);
                break;
        }
    }

    public void setData(RefundBean obj) {
        // The phone from the order takes priority. The refund record's phone is used only when the
        // intent gave none, for example when startAct got a null bean.
        if (StringUtil.isEmpty(phone)) {
            phone = obj.getData().getReturninfo().getTelephone();
        }
        ImgUtil.instance().load(this, obj.getData().getPrdinfo().getProductimg(), mIvIc, 124, 124);
        mTvShopName.setText(obj.getData().getPrdinfo().getProductname());
        mTvPrice.setText(obj.getData().getPrdinfo().getOriginalprice());
        mTvNumber.setText("x" + obj.getData().getPrdinfo().getNumber());
        // The freight text is parsed to a Double. If the parsed value is 12.0, the label reads 运费
        // :12.0; a value of 0 or less shows the free-shipping text instead.
        Double freight = UIUtil.str2Double(obj.getData().getPrdinfo().getFreight());
        mTvFreight.setText(freight > 0 ? "运费 :" + freight : "免运费");
        if (StringUtil.isEmpty(obj.getData().getPrdinfo().getProduct_item_name())) {
            mTvType.setText("");
        } else {
            mTvType.setText("类型 :" + obj.getData().getPrdinfo().getProduct_item_name());
        }

        // Status codes 1, 3 and 4 map to pending, agreed and refused. Any other code leaves
        // mTvState with its previous text.
        switch (obj.getData().getReturninfo().getStatus()) {

            case "1":
                mTvState.setText("退款状态 : 审核中");
                break;
            case "3":
                mTvState.setText("退款状态 : 已同意");
                break;
            case "4":
                mTvState.setText("退款状态 : 已拒绝");
                break;

        }

        // The resubmit bar needs reapply allowed (value 1), and even then it is hidden only for an
        // agent user who came with isBay 1. For example: is_agent 0 shows it for any isBay;
        // is_agent other than 0 with isBay 0 shows it; is_agent other than 0 with isBay 1 hides
        // it.
        if (obj.getData().getReturninfo().getApllyagain() == 1) {


            if (HUApp.getMBean().getIs_agent() == 0 || isBay != 1) {
                mRlCommit.setVisibility(View.VISIBLE);
            } else {
                mRlCommit.setVisibility(View.GONE);
            }
        } else {
            mRlCommit.setVisibility(View.GONE);
        }

        mTvRefundNumber.setText("退款金额 : " + obj.getData().getReturninfo().getReturncash());
        mTvTime.setText("申请日期 : " + obj.getData().getReturninfo().getApplydata());
        mTvWhy.setText("退款理由 : " + obj.getData().getReturninfo().getReason());

        // Clearing first stops a repeated reply from appending duplicate steps.
        adapter.clear();
        adapter.setOnItemClickListener(this);
        // setMaxSize gets the index of the last step: 2 for three steps, and -1 for none. The same
        // list is kept in courseBeanList so that onItemClick can read the clicked step's text by
        // position.
        adapter.setMaxSize(obj.getData().getReturnprocess().size() - 1);
        courseBeanList = obj.getData().getReturnprocess();
        adapter.addAll(obj.getData().getReturnprocess());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void OnFailed(int requestCode, int errorCode) {
        dismiss();
    }

    @OnClick({R.id.m_tv_commit, R.id.m_iv_left, R.id.m_tv_link})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.m_tv_commit:

                // The screen finishes after opening the reapply form, so going back from that form
                // skips this refund detail.
                ApplyBackAct.startAct(this, orderbean, 1);
                finish();
                break;

            case R.id.m_iv_left:
                finish();
                break;

            // Opens the seller chat with the order's name, phone, image, prices, service URL and
            // id. This reads orderbean, so it needs the order extra from startAct.
            case R.id.m_tv_link:
                //联系卖家
                LinkBuyAct.startRootChat(this, new LinkBuyBean(name, phone, orderbean.getProductimg(), orderbean.getMarketprice(),
                        orderbean.getOriginalprice(), orderbean.getService_url(), orderbean.getOrderid()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from any activity started for result also closes this screen; the request
        // code is not checked.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    private List<RefundBean.DataBean.ReturnprocessBean> courseBeanList;
    private ShowTextFra mFraText;

    @Override
    public void onItemClick(int position, Object data) {

        // Steps whose info is 45 characters or fewer do nothing on click. Longer info is shown in
        // full in ShowTextFra.
        String string = courseBeanList.get(position).getInfo();
        if (string.length() > 45) {
            // One dialog fragment is created lazily and then reused. setText must come before
            // show, because ShowTextFra applies the stored text in its initView.
            if (mFraText == null)
                mFraText = new ShowTextFra();
            mFraText.setText(string);
            mFraText.show(getSupportFragmentManager(), "text");
        }


    }
}
