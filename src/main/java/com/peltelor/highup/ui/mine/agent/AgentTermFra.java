/*
 * Shows the two conditions for becoming a member, a share count and a spending amount, and lets
 * the user apply once at least one is met. load fetches the user's progress, fills the texts and
 * counts the met conditions into need and condition. iscan turns that count into the button state,
 * and onClick posts the application with condition, closing the screen with result 111 on success.
 */
package com.peltelor.highup.ui.mine.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.AgentBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.UIUtil;

import org.json.JSONObject;

public class AgentTermFra extends BaseFra {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_share)
    TextView mTvShare;
    @Bind(R.id.m_tv_share_count)
    TextView mTvShareCount;
    @Bind(R.id.m_tv_consume)
    TextView mTvConsume;
    @Bind(R.id.m_tv_money)
    TextView mTvMoney;
    @Bind(R.id.m_tv_commit)
    TextView mTvCommit;
    @Bind(R.id.m_tv_con_share)
    TextView mTvConShare;
    @Bind(R.id.m_tv_con_shop)
    TextView mTvConShop;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_agent_condition;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setTitle("条件邀请");
    }

    /**
     * Set after the first successful fetch; from then on load and reload do nothing.
     */
    boolean issuccess = false;
    int status = 0; // 按钮状态 0为不可点击 1为可点击
    int need = 0;   // 满足条件数量
    int condition = 0;  //  条件 1 分享达成  2 消费达成  3 均达成

    public void load() {
        if (!issuccess)
            ReqProcessor.instance().getAgentCondition(this, new OnBean<AgentBean>() {
                @Override
                public void OnSuccess(AgentBean bean) {
                    issuccess = true;
                    // Both counters restart from zero so the result depends only on this response.
                    need = 0;
                    condition = 0;
                    mTvShareCount.setText(bean.getCurrenttimes() + "次");
                    mTvMoney.setText(bean.getCurrentcost() + "元");
                    mTvConShare.setText("累积分享朋友圈\n" + bean.getNeedtimes() + "次");
                    mTvConShop.setText("累积购物消费\n" + bean.getNeedcost() + "元");

                    if (bean.getCurrenttimes() >= bean.getNeedtimes()) {
                        need++;
                        condition = 1;
                        mTvShare.setText("满足");
                    } else {
                        mTvShare.setText("未满足");
                    }
                    // The current cost arrives as a string and is converted before the comparison.
                    // Example: 5 shares against 3 needed sets need to 1 and condition to 1; a cost
                    // of "80" against 100 fails, so need stays 1 and the button becomes usable. If
                    // both are met, this check overwrites condition with 2, and onClick turns it
                    // into 3.
                    if (UIUtil.str2Double(bean.getCurrentcost()) >= bean.getNeedcost()) {
                        need++;
                        condition = 2;
                        mTvConsume.setText("满足");
                    } else {
                        mTvConsume.setText("未满足");
                    }
                    iscan();
                    hideCover();
                }
            });
    }

    @Override
    public void OnFailed(int tag, int retcode) {
        // A failure with tag 65 shows a toast and keeps the page; any other failure puts up the
        // cover.
        if (tag == 65) {
            UIUtil.showText("申请失败", Toast.LENGTH_LONG);
        } else {
            setCover();
        }
    }

    /**
     * The style changes only when status flips, so a call with no met condition while status is
     * still 0 leaves the button as the layout drew it.
     */
    private void iscan() {
        if (need > 0) { // 至少满足一个条件时按钮可点击
            if (status == 0) {
                mTvCommit.setBackgroundResource(R.drawable.sel_pro_detail_tv_press_unsel);
                mTvCommit.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
            }
            status = 1;
        } else {
            if (status == 1) {
                mTvCommit.setBackgroundResource(R.drawable.shape_login_enable);
                mTvCommit.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
            }
            status = 0;
        }
    }

    @Override
    public void reload() {
        load();
    }

    @Override
    public void complete(int tag, int retcode) {
        dismiss();
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_tv_commit:
                if (status == 1) {
                    show();
                    // need is 2 only when both conditions were met, which is sent to the server as
                    // condition 3.
                    if (need == 2)
                        condition = 3;
                    ReqProcessor.instance().postAgentProxy(condition, this, new OnBean<JSONObject>() {
                        @Override
                        public void OnSuccess(JSONObject jsonObject) {
                            UIUtil.showText("你已成为会员了", Toast.LENGTH_LONG);
                            HUApp.putBean("is_agent", "1");
                            // Result 111 tells the activity that started this screen through
                            // startAct that the application succeeded.
                            mContext.setResult(111);
                            mContext.finish();
                        }
                    });
                }
                break;
            case R.id.m_iv_left:
                ((AgentAct)mContext).setCurrentItem(0);
                break;
            default:
                break;
        }
    }
}
