/*
 * Shows the screen after a payment: it reads the pay method, order kind and amount from the
 * launching intent, labels the method and amount, fills a two-column grid with products from
 * PayService, and offers three buttons that leave the screen. startAct writes the extras under the
 * keys initView reads, and the grid is registered with scrollableLayout as its scrollable
 * container through getScrollableView.
 */
package com.peltelor.highup.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.PayService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.ui.my.mygroup.GpOrderAct;
import com.peltelor.highup.ui.myorder.GenMyOrderAct;
import com.peltelor.highup.ui.myorder.MyOrderAct;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;

import java.util.List;

public class ShowPaySuccedAct extends BaseAct implements HeaderScrollHelper.ScrollableContainer {
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_tv_pay_way)
    TextView mTvPayWay;
    @Bind(R.id.m_tv_pay_number)
    TextView mTvPayNumber;
    @Bind(R.id.m_recy_view)
    RecyclerView mRecyView;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    /**
     * PayType picks the method label; type decides two buttons' targets, with 1 marking a
     * group-buy order. Both default to 0 when the extra is missing.
     */
    private int PayType, type;
    private double money;
    private ShopAdapter mAdapter;

    /**
     * Starts through Skip with the code 1021; the right-hand button answers with result 111.
     */
    public static void startAct(Activity act, int PayType, int type, double money) {
        new Skip(act).setClass(ShowPaySuccedAct.class).put("PayType", PayType).put("money", Double.valueOf(money)).put("type", type).start(1021);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_shoew_pay_secceed;
    }

    @Override
    protected void initView() {
        setVisible(mTvTitle, View.VISIBLE);
        setVisible(mTvRight, View.VISIBLE);
        mTvTitle.setText("支付成功");
        mTvRight.setText("完成");
        scrollableLayout.setCurrentScrollableContainer(this);
        RecyViewHelper.instance().setGridVertical(this, mRecyView, 2);
        mRecyView.addItemDecoration(new DividerGridItemDecoration(this));
        mAdapter = new ShopAdapter(this);
        mRecyView.setAdapter(mAdapter);
        // A missing PayType extra reads as 0 and so shows the case 0 label.
        PayType = getIntent().getIntExtra("PayType", 0);
        type = getIntent().getIntExtra("type", 0);
        money = getIntent().getDoubleExtra("money", 0);
        switch (PayType) {
            case 0:
                mTvPayWay.setText("微信支付");
                break;
            case 1:
                mTvPayWay.setText("支付宝支付");
                break;
            case 2:
                mTvPayWay.setText("\u4f59\u984d\u652f\u4ed8");
                break;
            // Types 3 and 4 share one label; any value outside 0 to 4, such as 5 or -1, takes the
            // default.
            case 3:
            case 4:
                mTvPayWay.setText("混合支付");
                break;
            default:
                mTvPayWay.setText("免单支付");
                break;

        }
        // Concatenating a double uses Double.toString, so 10 shows as 10.0 and 12.5 as 12.5, with
        // no currency formatting.
        mTvPayNumber.setText(money + "");

        loadData();
    }

    @Override
    protected void loadData() {
        MapPrams prams = new MapPrams();
        // Sends an empty parameter map; each delivered list is appended to the adapter set in
        // initView, which must exist before this request.
        setObservable(createService(PayService.class).getGoogSelect(prams.getParams()), new ReqCallBack<List<ProduBean>>() {
            @Override
            public void onNext(List<ProduBean> data) {
                mAdapter.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ShowPaySuccedAct.this.hideCover();
                ShowPaySuccedAct.this.dismiss();
            }
        });
    }

    @OnClick({R.id.m_tv_see, R.id.m_tv_right, R.id.m_tv_back_first})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_see:
                // Group-buy orders go to the group order list; otherwise the agent flag from HUApp
                // picks the order list, with 0 opening GenMyOrderAct and anything else MyOrderAct.
                // Every branch then finishes this screen.
                if (type == 1)//拼团
                    GpOrderAct.startAct(this, 0);
                else
                    if (HUApp.getMBean().getIs_agent() == 0)
                        startActivity(new Intent(this, GenMyOrderAct.class));
                    else
                        startActivity(new Intent(this, MyOrderAct.class));
                finish();
                break;
            case R.id.m_tv_right:
                // Result 111 is set only on this path; the other two buttons finish without a
                // result, which the caller receives as RESULT_CANCELED.
                setResult(111);
                finish();
                break;
            case R.id.m_tv_back_first:
                if (type == 1)//拼团
                    GpBuyAct.startAct(this);
                else
                    MainAct.startAct(this, null);
                finish();
                break;
        }
    }


    @Override
    public View getScrollableView() {
        return mRecyView;
    }
}
