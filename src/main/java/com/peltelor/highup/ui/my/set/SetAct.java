/*
 * Settings screen that shows the installed version name and handles four row taps by id in
 * onClick. Logging out goes through a confirmation dialog that clears both caches and the app
 * state, then finishes with a result. The version row asks the server and shows either an update
 * dialog or a toast. The rate row opens the store page for this package.
 */
package com.peltelor.highup.ui.my.set;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.main.UpVerDialogFra;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.UpLoadHelper;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.textview.TextViewDrawable;

public class SetAct extends BaseAct {


    public static void startAct(Context context) {
        new Skip(context).setClass(SetAct.class).start(1028);
    }

    @Override
    protected int getLayoutId() {
        hasCover = false;
        return R.layout.act_set;
    }

    @Bind(R.id.m_tv_new)
    TextViewDrawable mTvNew;

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("设置");
        // The label puts "V_" in front of the version name; for example, version name 1.2.0 shows
        // as "V_1.2.0".
        mTvNew.setText("V_" + UpLoadHelper.instance().getVersionName(this));
    }

    @OnClick({R.id.m_tv_about, R.id.m_rly_new, R.id.m_rl_give_ok, R.id.m_tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_exit:
                // The exit dialog is built once and reused on later taps. Its ensure clears
                // CaCheHelper, Cache and HUApp state, then returns result 111 before closing.
                if (mDialogExit == null) {
                    mDialogExit = new PromptDialog(this) {
                        @Override
                        public void ensure() {
                            CaCheHelper.get().clear();
                            Cache.create().clear();
                            HUApp.clear();
                            SetAct.this.setResult(111);
                            SetAct.this.finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                    mDialogExit.setText("确定要退出登录?", "是", "否");
                }
                mDialogExit.show();
                break;
            case R.id.m_rl_give_ok:
                giveComment();
                break;
            case R.id.m_tv_about:
                AboutAct.startAct(this);
                break;
            case R.id.m_rly_new:
                checkVersion();
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        show();
        // The request sends the installed version code. A reply with code 1 opens an update dialog
        // filled from the returned VersionBean; any other code shows a "no newer version" toast.
        MapPrams prams = new MapPrams(0).put("version", UpLoadHelper.instance().getVersionCode(this));
        setObservable(createService(MainService.class).checkVersion(prams.getParams()), new ReqDataCallBack<VersionBean>() {
            @Override
            public void onNext(VersionBean versionBean) {
                if (versionBean.getCode() == 1) {
                    UpVerDialogFra upVerDialogFra = new UpVerDialogFra();
                    upVerDialogFra.setValue(versionBean);
                    upVerDialogFra.show(getSupportFragmentManager(), "mDialogloading");
                } else {
                    UIUtil.showText("没有最新版本", 1);
                }
            }
        }.setClazz(VersionBean.class));

    }


    /**
     * 评论
     */
    private void giveComment() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On a device with no app that handles market: links, the catch shows a toast instead of
        // letting the exception escape.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtil.showText("未找到应用市场", 1);
        }
    }

    /**
     * Exit dialog, created lazily; null until the first exit tap.
     */
    PromptDialog mDialogExit;
}
