/*
 * Background service that downloads an update APK, shows its progress in a notification and opens
 * the system installer. onStartCommand reads the url, name and version extras and picks the target
 * file under the external storage folder "highup". It builds the install intent first, then
 * deletes any existing copy that fails the signature check. If the file is missing it downloads it
 * through FileApi, and the callback updates the shared builder and checks the signature again
 * before installing. Otherwise it installs the existing file at once.
 */
package com.peltelor.highup.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.peltelor.highup.R;
import com.peltelor.highup.service.fileload.FileApi;
import com.peltelor.highup.service.fileload.FileCallback;
import com.peltelor.highup.utils.UIUtil;

import java.io.File;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 下载APK的服务
 **/
public class UpApkService extends Service {

    private File apkFile;
    private Intent installIntent;
    /**
     * Id used by sent(); clear() cancels all of the app's notifications, not only this one.
     */
    private int NOTIFICATION_ID = 7;
    private NotificationManager nm;
    private Notification.Builder nBuilder;
    private android.support.v4.app.NotificationCompat.Builder cBuilder;
    private Notification notification;
    private PendingIntent mPendIntent;
    /**
     * Highest percentage already posted, so progress updates only move forward.
     */
    private int current = 0;
    /**
     * Request code for the installer PendingIntent, taken from uptime when the service object is
     * built.
     */
    private int requestCode = (int) SystemClock.uptimeMillis();//获取系统开机至今所持续时间的方法

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The builder is set up once here; the download callbacks later change only its text,
        // progress and content intent.
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //创建一个通知
        cBuilder = new NotificationCompat.Builder(this);
        cBuilder.setSmallIcon(R.mipmap.icon_app);
        cBuilder.setTicker("嗨企货仓,正在下载");
        cBuilder.setContentTitle("嗨企货仓");
        cBuilder.setContentText("正在下载,请稍候!");
        cBuilder.setWhen(System.currentTimeMillis());
        cBuilder.setPriority(Notification.PRIORITY_MAX);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // url is the base address passed to FileApi, name is the file requested from it, and
        // version only shapes the local file name.
        String url = intent.getStringExtra("url");
        String fileName = intent.getStringExtra("name");
        String version = intent.getStringExtra("version");

        String saveFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "highup";

        File sdir = new File(saveFolderPath);
        if (!sdir.exists()) {
            sdir.mkdir();
        }

        // For example, version "2.1" gives "highup2.1.apk". A missing extra concatenates as
        // "highupnull.apk".
        String savePath = "highup" + version + ".apk";

        apkFile = new File(saveFolderPath + "/" + savePath);

        // Built before the download so that the notification's content intent can point at the
        // target file.
        initIntent(apkFile);

        // A copy left by an interrupted download, or signed by someone else, fails the check. It
        // is deleted so it gets downloaded again.
        if (apkFile.exists() && !isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
        }

        if (!apkFile.exists()) {
            FileApi.getInstance(url).loadFileByName(fileName, new FileCallback(saveFolderPath, savePath) {
                @Override
                public void onSuccess(File file) {
                    // The base callback runs first; the checks below go through the apkFile field
                    // rather than the file argument.
                    super.onSuccess(file);
                    cBuilder.setContentText("下载完成").setProgress(0, 0, false);
                    cBuilder.setContentIntent(mPendIntent);
                    clear();
                    //下载完成后安装
                    if (isSignedLikeThisApp(apkFile)) {
                        installAPK();
                    } else {
                        apkFile.delete();
                        UIUtil.showText("下载失败");
                        stopSelf();
                    }
                }

                @Override
                public void progress(long current, long max) {
                    //更新当前下载的进度
                    int rate = (int) (current * 100.0 / max);
                    if (rate > UpApkService.this.current) {
                        // Posts only at multiples of ten, so at most ten updates are sent. A jump
                        // from 19 to 21 posts nothing for 20.
                        if (rate % 10 == 0) {
                            cBuilder.setProgress(100, rate, false);
                            sent();
                            UpApkService.this.current = rate;
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // Cancels the call, reports the failure, and stops the service without
                    // retrying.
                    call.cancel();
                    UIUtil.showText("下载失败");
                    stopSelf();
                }
            });
        } else {
            //文件已存在，直接安装
            installAPK();
        }

        // START_NOT_STICKY: if the system kills the service, it is not restarted, so the download
        // does not resume.
        return START_NOT_STICKY;
    }

    private void sent() {
        notification = cBuilder.build();
        nm.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 清除Notification
     */
    public void clear() {
        // cancelAll removes every notification this app has posted.
        nm.cancelAll();
    }

    private void initIntent(File file) {
        installIntent = new Intent();
        installIntent.setAction("android.intent.action.VIEW");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // FLAG_UPDATE_CURRENT replaces the data of an existing PendingIntent that has the same
        // request code.
        mPendIntent = PendingIntent.getActivity(this, requestCode, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void installAPK() {
        // The installer runs as its own activity, so the service can stop right after launching
        // it.
        startActivity(installIntent);
        stopSelf();
    }

    /**
     * True only when the archive parses, its package name equals this app's, and its signature
     * array equals the installed one element by element. Any exception counts as false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && own.signatures.length > 0
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the progress notification when the service ends.
        clear();
    }
}
