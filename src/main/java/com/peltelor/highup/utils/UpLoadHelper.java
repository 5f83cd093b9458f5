/*
 * Gives a lazily created singleton that puts a database file into a highup folder on external
 * storage unless a file of that name is already there, plus app version lookups. load reads three
 * space-separated parts from the cache entry db_version, and stores the default parts there on
 * first use. It then either passes the existing local file on at once or downloads it through
 * FileApi, reporting progress. Results reach the caller only through OnProgressListener, whose
 * complete receives the file, or null when the download fails.
 */
package com.peltelor.highup.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.service.fileload.FileApi;
import com.peltelor.highup.service.fileload.FileCallback;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UpLoadHelper {

    /**
     * volatile together with the double check in instance() lets threads skip the lock once the
     * helper exists.
     */
    private static volatile UpLoadHelper helper;

    public static UpLoadHelper instance () {
        if (helper == null) {
            synchronized (ImgUtil.class) {
                if (helper == null) {
                    helper = new UpLoadHelper();
                }
            }
        }
        return helper;
    }

    public void load (final OnProgressListener callback) {
        // The cached value holds the file name saved under the folder, the base URL and the name
        // requested from the server, split on single spaces, so none of the three may contain a
        // space.
        final String version = CaCheHelper.getString("db_version");
        String fileName = "20170612.db";
        // A setting (like HttpProvider.getBaseUrl) with the given address as default.
        String url = System.getProperty("highup.dbUrl", "http://downloads.example/document/");
        String localName = "highsqlite.db";
        if (!StringUtil.isEmpty(version)) {
            fileName = version.split(" ")[0];
            url = version.split(" ")[1];
            localName = version.split(" ")[2];
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(fileName).append(" ").append(url).append(" ").append(localName);
            // Storing the defaults makes later calls take the cached branch.
            CaCheHelper.put("db_version", stringBuilder.toString());
        }
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "highup";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        final StringBuilder builder = new StringBuilder();
        final File version_file = new File(builder.append(path).append("/").append(fileName).toString());
        String finalUrl = url;
        final String finalLocalName = localName;
        // Existence alone decides: an existing file is passed on as is, so a new first part in
        // db_version is what makes a fresh download happen.
        if (!version_file.exists()) {
            FileApi.getInstance(finalUrl).loadFileByName(finalLocalName, new FileCallback(path, fileName) {
                @Override
                public void onSuccess(File file) {
                    super.onSuccess(file);
                    if (callback != null)
                        callback.complete(file);
                }

                @Override
                public void progress(long progress, long total) {
                    if (callback != null)
                        callback.OnProgress(progress, total);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On failure the call is cancelled and the listener receives complete(null),
                    // so null means no file.
                    call.cancel();
                    if (callback != null)
                        callback.complete(null);
                }
            });
        } else {
            if (callback != null)
                callback.complete(version_file);
        }

    }

    public String getVersionName(Context context){
        PackageManager packageManager = context.getPackageManager();
        // The version name stays empty if the package lookup fails.
        String packName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packName;

    }

    public int getVersionCode(Context context){
        PackageManager packageManager = context.getPackageManager();
        // The version code stays 1 if the package lookup fails.
        int code = 1;
        try {
            code = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;

    }

    /**
     * complete receives the file or null; OnProgress receives progress and total as FileCallback
     * reports them during a download.
     */
    public interface OnProgressListener {
        void OnProgress (long progress, long total);
        void complete (File file);
    }
}
