/*
 * Shows the conditions for becoming an agent member and lets the user apply or pay. load asks the
 * AgentAct presenter for the term data, and the result reaches getAgentTerm, which fills the texts
 * and records in status whether applying is allowed and in condition which conditions are met. The
 * commit button posts condition through ReqProcessor; on success it stores is_agent as "1", sets
 * result 111 and finishes the activity. The to-pay button asks the presenter to confirm an order,
 * and the back icon moves AgentAct to page 0.
 */
package com.peltelor.highup.ui.my.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.AgentTermBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.UIUtil;

import org.json.JSONObject;

public class AgentTermFra extends BaseFra {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_consume)
    TextView mTvConsume;
    @Bind(R.id.m_tv_share)
    TextView mTvShare;
    @Bind(R.id.m_tv_share_count)
    TextView mTvShareCount;
    @Bind(R.id.m_tv_money)
    TextView mTvMoney;
    @Bind(R.id.m_tv_con_share)
    TextView mTvConShare;
    @Bind(R.id.m_tv_con_shop)
    TextView mTvConShop;
    @Bind(R.id.m_tv_pay)
    TextView mTvPay;
    @Bind(R.id.m_tv_con_pay)
    TextView mTvConPay;
    @Bind(R.id.m_tv_commit)
    TextView mTvCommit;

    /**
     * Set true by getAgentTerm; after that load and reload send no new request, so the screen
     * keeps its first data.
     */
    boolean issuccess = false;
    int status = 0;//0不可申请，1可以申请

    int need = 0;
    /**
     * Set by getAgentTerm and posted unchanged by the commit click; it is 0 until a load reports a
     * met condition.
     */
    int condition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_agent_condition;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setTitle("条件申请");
    }

    /**
     * mContext must be an AgentAct, or the cast fails.
     */
    public void load() {
        if (!issuccess) {
            ((AgentAct) mContext).getPresenter().loadTermData();
        }
    }

    @Override
    public void OnFailed(int code, int status) {
        // Code 65 shows a failure toast; any other code shows the cover instead.
        if (code == 65) {
            UIUtil.showText("申请失败", Toast.LENGTH_LONG);
        } else {
            setCover();
        }
    }

    //需要刷新
    @Override
    public void reload() {
        load();
    }

    @Override
    public void complete(int code, int status) {
        // Hides the progress opened by show() before postAgentProxy, which gets this fragment as
        // its listener.
        dismiss();
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_commit, R.id.m_tv_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                ((AgentAct) mContext).setCurrentItem(0);
                break;
            case R.id.m_tv_commit:
                // Taps do nothing unless the last getAgentTerm set status to 1, so nothing is
                // posted before data has loaded.
                if (status == 1) {
                    show();
                    ReqProcessor.instance().postAgentProxy(condition,this, new OnBean<JSONObject>() {
                        @Override
                        public void OnSuccess(JSONObject obj) {
                            UIUtil.showText("你已成为会员了", Toast.LENGTH_LONG);
                            HUApp.putBean("is_agent","1");
                            mContext.setResult(111);
                            mContext.finish();
                        }
                    });
                }
                break;
            case R.id.m_tv_to_pay:
                ((AgentAct) mContext).getPresenter().confirmOrder();
                break;
        }
    }


    public void getAgentTerm(AgentTermBean info) {
        issuccess = true;

        // When buy_status is 1 the pay button reads as paid and its background changes, but its
        // click listener stays active.
        if (info.getData().getBuy_condition().getBuy_status() == 1) {
            mTvPay.setText("满足");
            mTvToPay.setText("已支付");
            mTvToPay.setBackgroundColor(UIUtil.getColor(R.color.cl_333333));
        } else {
            mTvPay.setText("未满足");
        }

        mTvConPay.setText("购买成为会员\n" + info.getData().getBuy_condition().getMember_money() + "元");

        mTvShareCount.setText(info.getData().getOrder_condition().getOrder_number() + "单");
        mTvConShare.setText("累计下单\n" + info.getData().getOrder_condition().getOrder_accept_number() + "单");
        mTvShare.setText(info.getData().getOrder_condition().getOrder_status() == 1 ? "满足" : "未满足");

        mTvMoney.setText(info.getData().getShop_condition().getMember_money() + "元");
        mTvConShop.setText("累积购物消费\n" + info.getData().getShop_condition().getShop_money() + "元");
        mTvConsume.setText(info.getData().getShop_condition().getEnough_status() == 1 ? "满足" : "未满足");

        // is_apply decides both the commit button's look and status, which onClick checks before
        // posting.
        if (info.getData().getIs_apply() == 1) {
            mTvCommit.setBackgroundResource(R.drawable.sel_pro_detail_tv_press_unsel);
            mTvCommit.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
            status = 1;
        } else {
            mTvCommit.setBackgroundResource(R.drawable.shape_login_enable);
            mTvCommit.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
            status = 0;
        }
        //1是下单 2是消费 3是下单和消费
        if (info.getData().getOrder_condition().getOrder_status() == 1) {
            if (info.getData().getShop_condition().getEnough_status() == 1) {
                condition = 3;
            } else {
                condition = 1;
            }
        } else {
            if (info.getData().getShop_condition().getEnough_status() == 1) {
                condition = 2;
            }
        }

    }

    /**
     * Declared last but bound like the other views; the ViewBinder also wires its click.
     */
    @Bind(R.id.m_tv_to_pay)
    TextView mTvToPay;

}
