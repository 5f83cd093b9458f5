/*
 * Shows the membership about page inside AgentAct's pager and fills it with data fetched by the
 * host's presenter. initView shows the back arrow, hides the code and condition entries for users
 * already flagged as members, then calls reload. The result comes back through
 * AgentAct.getAgentAbout into getAgentAbout here. Taps on the condition and code entries switch
 * the host pager to pages 2 and 1.
 */
package com.peltelor.highup.ui.my.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.AgentAboutBean;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.utils.ImgUtil;

/**
 * <p>
 * Description: 关于会员
 * <p>
 */
public class AgentAboutFra extends BaseFra {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_iv_banner)
    ImageView mIvBanner;
    @Bind(R.id.m_tv_if)
    TextView mTvIf;
    @Bind(R.id.m_tv_pay_number)
    TextView mTvPayNumber;
    @Bind(R.id.m_tv_power)
    TextView mTvPower;
    @Bind(R.id.m_tv_condition)
    TextView mTvCondition;
    @Bind(R.id.m_tv_code)
    TextView mTvCode;
    @Bind(R.id.m_tv_agent)
    TextView mTvAgent;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_agent_about;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setTitle("关于会员");

        // Any nonzero is_agent marks an existing member, who sees the mTvAgent label instead of
        // the two application entries.
        if(HUApp.getMBean().getIs_agent()!=0){
            mTvAgent.setVisibility(View.VISIBLE);
            mTvCode.setVisibility(View.GONE);
            mTvCondition.setVisibility(View.GONE);
        }
        reload();
    }

    /**
     * Casting mContext means this fragment only works inside AgentAct; each call goes through
     * AgentAct.getPresenter, which builds a new AgentPt.
     */
    @Override
    public void reload() {
        ((AgentAct) mContext).getPresenter().loadAboutData();
    }

    @OnClick({R.id.m_iv_left, R.id.m_iv_banner, R.id.m_tv_condition, R.id.m_tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                mContext.finish();
                break;
            case R.id.m_tv_condition:
                ((AgentAct) mContext).setCurrentItem(2);
                break;
            case R.id.m_tv_code:
                ((AgentAct) mContext).setCurrentItem(1);
                break;
        }
    }


    public void getAgentAbout(AgentAboutBean bean) {
        // An empty member_banner list makes get(0) throw, so the response must carry at least one
        // banner.
        String image = ((BannerBean) bean.getMember_banner().get(0)).getImage();

        ImgUtil.instance().loaddp(mContext, image, mIvBanner, HUApp.getSWidth(), 145);

        // For a pay_condition of 99 the label reads 支付99元.
        mTvPayNumber.setText("支付" + bean.getPay_condition() + "元");
        mTvIf.setText(bean.getMember_condition());
        mTvPower.setText(bean.getMember_privilege());

    }
}
