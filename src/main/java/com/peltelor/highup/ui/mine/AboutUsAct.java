/*
 * About screen. initView sets the title, shows the back icon and prints the installed version
 * name. onClick dispatches on view id to close the screen, check for updates, open the agreement
 * or feedback screens, or open the store listing. The update check shows a progress indicator and
 * calls ReqProcessor with this activity as listener. The reply comes back through OnSuccess, and
 * complete dismisses the indicator.
 */
package com.peltelor.highup.ui.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.main.UpVerDialogFra;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.UpLoadHelper;

public class AboutUsAct extends BaseAct {


    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_tv_new)
    TextView mTvNew;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_about_us;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("关于嗨企货仓");
        setVisible(mIvLeft, 0);
        mTvNew.setText(UpLoadHelper.instance().getVersionName(this));
    }

    @OnClick({R.id.m_iv_left, R.id.m_rl_new, R.id.m_tv_user_agreenment, R.id.m_tv_give_ok,
            R.id.m_tv_Opinion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_rl_new://新版本
                // This show() is paired with the dismiss() in complete, which runs for any tag.
                show();
                ReqProcessor.instance().checkVersion(UpLoadHelper.instance().getVersionCode(this), this);
                break;
            case R.id.m_tv_user_agreenment://用户协议
                startActivity(new Intent(this, UserAgreeAct.class));
                break;
            case R.id.m_tv_give_ok://给好评
                giveComment();
                break;
            case R.id.m_tv_Opinion:
                startActivity(new Intent(this, AdviceAct.class));
                break;

        }
    }

    @Override
    public void OnSuccess(int tag, Object obj) {

        switch (tag) {
            // Only tag 130 is handled here, and its obj is cast to VersionBean. getCode() == 1
            // opens the update dialog with that bean; any other code shows a no-new-version
            // message.
            case 130:
                VersionBean bean = (VersionBean) obj;
                if (bean.getCode() == 1) {
                    final UpVerDialogFra mDialogloading = new UpVerDialogFra();
                    mDialogloading.setValue(bean);
                    mDialogloading.show(getSupportFragmentManager(), "mDialogloading");

                } else {
                    UIUtil.showText("没有最新版本", 1);
                }

                break;
        }
    }

    @Override
    public void complete(int tag, int retcode) {
        dismiss();
    }
    /**
     * 给好评，跳到应用市场；
     */
    private void giveComment() {
        // The market: link is built from this app's package name. If no installed app can open it,
        // startActivity throws ActivityNotFoundException and a toast is shown instead of a crash.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtil.showText("未找到应用市场", 1);
        }
    }
}
