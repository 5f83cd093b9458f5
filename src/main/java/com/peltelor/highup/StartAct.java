/*
 * Launch screen that first checks that READ_EXTERNAL_STORAGE is granted on API 23+. After a
 * two-second delay it opens MainAct, passing any push bean from the launch intent, or WelcomAct
 * while the "is_show_loading_2" flag in Config is still empty, and then finishes itself. A denied
 * request shows a non-cancelable dialog offering to quit or open the app's system settings, and
 * returning from settings rechecks the permission in onResume. Back presses are ignored.
 */
package com.peltelor.highup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.peltelor.highup.cache.Config;
import com.peltelor.highup.model.PushIntentBean;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.PermissionsHelp;

/**
 * 开启页
 */
public class StartAct extends BaseAct {

    /**
     * Set only after the user has been sent to system settings, so onResume rechecks permissions
     * on that return and not on the first resume.
     */
    private boolean isOpenSeting = false;
    /**
     * Posts the delayed navigation; onDestroy clears it, so a destroyed activity does not start
     * the next screen.
     */
    private final Handler mHandler = new Handler();
    PushIntentBean bean;
    private PermissionsHelp mPermissionsHelp;
    static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE"

    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_start;
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    @Override
    protected void initView() {
        // Null when the launch intent has no "pushbean" extra; MainAct.startAct then receives
        // null.
        bean = (PushIntentBean) getIntent().getParcelableExtra("pushbean");
        mPermissionsHelp = new PermissionsHelp(this);
        //for Android 6.0+
        if (Build.VERSION.SDK_INT >= 23 && mPermissionsHelp.lacksPermissions(PERMISSIONS)) {
            requestPermissions();
        } else {
            initAnimat();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOpenSeting) {//加载设置返回后检查权限
            //for Android 6.0+
            if (Build.VERSION.SDK_INT >= 23 && mPermissionsHelp.lacksPermissions(PERMISSIONS)) {
                showMissingPermissionDialog();
            } else {
                initAnimat();
            }
        }
    }

    public void initAnimat() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the flag is set, every later launch goes straight to MainAct; the launch
                // that sets it shows WelcomAct instead.
                if (!Config.isEmpty("is_show_loading_2")) {
                    MainAct.startAct(StartAct.this, bean);
                } else {
                    //存储已经打开的程序
                    Config.change("is_show_loading_2");
                    Intent i = new Intent(StartAct.this, WelcomAct.class);
                    startActivity(i);
                }
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //启动页屏蔽返回键
    }

    protected void requestPermissions() {
        // Request code 2 must match the case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, PERMISSIONS, 2);
    }

    /**
     * 显示提示帮助信息对话框
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage(R.string.string_help_text);
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                StartAct.this.finish();
            }
        });
        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动系统应用管理
     */
    private void startAppSettings() {
        isOpenSeting = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty result array, which the system can deliver when the request is
                // interrupted, counts as a denial and shows the help dialog.
                if (grantResults.length > 0 && mPermissionsHelp.hasAllPermissionsGranted(grantResults)) {
                    initAnimat();
                } else {
                    // Permission Denied
                    showMissingPermissionDialog();
                }
                break;
            default:
                break;
        }
    }
}
