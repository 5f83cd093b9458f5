/*
 * Shows a push message in a window that slides in from the bottom, with a banner image, body text
 * and an action button, all built from the PushIntentBean in the intent. initView fills the views
 * and prepares a target intent chosen by the bean's type. Nothing is launched until the button is
 * tapped; the cancel icon only closes the window. Config.SHOW_WINDOW_ACT is set to 1 once a bean
 * is shown and goes back to 0 in onDestroy. Every close goes through finish, which plays the
 * slide-out animation.
 */
package com.peltelor.highup.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.model.PushIntentBean;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.discount.MyCouponAct;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.message.MessageListAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;

/***
 * 推送跳转展示界面
 */
public class ShowWindowAct extends BaseAct {

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    /**
     * The transition is overridden after startActivity so the window slides in from the bottom.
     * The bean is optional here; initView closes the window when it is absent.
     */
    public static void startAct(Activity mContext, PushIntentBean pushIntentBean) {
        Intent in = new Intent(mContext, ShowWindowAct.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pushIntentBean != null) {
            in.putExtra("bean", pushIntentBean);
        }
        mContext.startActivity(in);
        mContext.overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
    }

    @Override
    protected int getLayoutId() { return R.layout.act_show_window;}

    /**
     * Left empty so no status bar setup from the base class is applied.
     */
    @Override
    protected void setStatusBar() {}

    @Override
    protected void initView() {
        // With no bean the window closes at once, and neither the flag nor the intent is set.
        PushIntentBean pushIntentBean = getIntent().getParcelableExtra("bean");
        if (pushIntentBean == null) {
            finish();
            return;
        }
        mTvButton.setText(pushIntentBean.getButtontitle());
        mTvContent.setText(pushIntentBean.getPushbody());
        // Sizes the banner at screen width minus 76dp by 175dp and passes 10dp as the corner
        // value.
        ImgUtil.instance().loadTopRound(this, pushIntentBean.getPushimage(),mIvBanner, UIUtil.dip2px(10), HUApp.getSWidth()-UIUtil.dip2px(76), UIUtil.dip2px(175));
        //点击跳转意图
        intent=new Intent();
        if (pushIntentBean.getType() == 0) {
            intent.setClass(this, GoodsDetailAct.class);
            intent.putExtra("productid", pushIntentBean.getId());
            intent.putExtra("productname", pushIntentBean.getTitle());
        } else if (pushIntentBean.getType() == 1) {
            // No interftype extra is sent, so ShopSortAct falls back to 0 and uses its category
            // request.
            intent.setClass(this, ShopSortAct.class);
            intent.putExtra("catid", pushIntentBean.getId());
            intent.putExtra("catname", pushIntentBean.getTitle());
        } else if (pushIntentBean.getType() == 2) {
            intent.setClass(this, WebOtherAct.class);
            intent.putExtra("name", pushIntentBean.getTitle());
            intent.putExtra("url", pushIntentBean.getLink());
        } else if (pushIntentBean.getType() == 3) {
            intent.setClass(this, MainAct.class);
        } else if (pushIntentBean.getType() == 4) {
            intent.setClass(this, MyCouponAct.class);
        } else if (pushIntentBean.getType() == 5 || pushIntentBean.getType() == 6 || pushIntentBean.getType() == 7
                || pushIntentBean.getType() == 8) {
            intent.setClass(this, MessageListAct.class);
            intent.putExtra("title", pushIntentBean.getTitle());
            intent.putExtra("type_id", pushIntentBean.getId());
            // Push-opened message lists are always flagged with isNew 1.
            intent.putExtra("isNew", 1);
        } else if (pushIntentBean.getType() == 9) {
            intent.setClass(this, SeckillAct.class);
        } else if (pushIntentBean.getType() == 10) {
            intent.setClass(this, GpBuyAct.class);
        }
        Config.SHOW_WINDOW_ACT=1;
    }

    @Override
    public void onBackPressed() {finish();}
    // 退出
    @Override
    public void finish() {super.finish();overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);}



    @Bind(R.id.m_iv_banner)
    ImageView mIvBanner;                // 主图
    @Bind(R.id.m_tv_content)
    TextView mTvContent;                // 内容
    @Bind(R.id.m_tv_button)
    TextView mTvButton;                 // 跳转按钮
    Intent intent;
    @OnClick({R.id.m_iv_cancel, R.id.m_tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_iv_cancel:
                onBackPressed();
                break;
            case R.id.m_tv_button:
                // Launches the intent prepared in initView, then closes this window behind it.
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag to 0 once this window is destroyed.
        Config.SHOW_WINDOW_ACT=0;
    }
}
