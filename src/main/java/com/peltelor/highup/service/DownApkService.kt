/*
 * Downloads an APK using the URL, name and version from the intent extras and reports it through
 * one notification with id 7. onCreate posts that notification first. The download callbacks then
 * reuse the same builder and manager to show progress and, on success, turn it into an install
 * link and open the installer.
 */
package com.peltelor.highup.service

import android.app.IntentService
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.support.v4.app.NotificationCompat
import com.peltelor.highup.R
import com.peltelor.highup.service.fileload.FileApi
import com.peltelor.highup.service.fileload.FileCallback
import com.peltelor.highup.utils.UIUtil
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call

class DownApkService(name:String= "down") : IntentService(name) {
    /**
     * Created on first use; NONE skips locking.
     */
    val manager:NotificationManager by lazy(LazyThreadSafetyMode.NONE) {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    val builder: NotificationCompat.Builder by lazy(LazyThreadSafetyMode.NONE) {
         NotificationCompat.Builder(this)
    }
    /**
     * Last percentage posted to the notification. Progress only updates once it is at least 5
     * above this value.
     */
    var current = 0
    override fun onCreate() {
        super.onCreate()
        // Posts the notification before any intent is handled, so the progress updates find the
        // icon and title already set.
        showNotification()
    }
    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            val url = it.getStringExtra("url")
            val serviceName = it.getStringExtra("name")
            val version = it.getStringExtra("version")
            val filePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "highup"
            val file = File(filePath)
            if (!file.exists()) {
                // mkdir creates only this last folder level.
                file.mkdir()
            }
            // The saved file name includes the version: for example, version "2.1" gives
            // highup2.1.apk.
            FileApi.getInstance(url).loadFileByName(serviceName, object : FileCallback(filePath, "highup$version.apk") {
                override fun onSuccess(file: File) {
                    super.onSuccess(file)
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                    builder.setContentText("下载完成").setProgress(0, 0, false)
                    // With FLAG_UPDATE_CURRENT and request code 100, a later download replaces the
                    // intent data in the existing pending intent.
                    val pIntent = PendingIntent.getActivity(this@DownApkService, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentIntent(pIntent)
                    manager.notify(7, builder.build())
                    // NEW_TASK was added above because the activity is started from a service
                    // context.
                    startActivity(intent)
                }

                override fun progress(progress: Long, total: Long) {
                    // For example, 512 of 2048 bytes gives 25.
                    val result = (progress.toDouble() * 100 / total).toInt()
                    //如果进度每次增加5
                    if (result >= current + 5) {
                        builder.setProgress(100, result, false)
                        manager.notify(7, builder.build())
                        current = result //更新上次下载进度
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    call.cancel()
                    // Removes the progress notification, which is posted under the same id 7.
                    manager.cancel(7)
                    UIUtil.showText("下载失败")
                }
            })
        }
    }
    private fun showNotification() {
        builder.setSmallIcon(R.mipmap.icon_app) //设置小图标
        builder.setTicker("嗨企货仓,正在下载") //状态栏显示的提示文字
        builder.setContentTitle("嗨企货仓") //标题
        builder.setContentText("正在下载,请稍候!") //正文
        builder.setWhen(System.currentTimeMillis()) //设置时间
        builder.priority = NotificationCompat.PRIORITY_MAX
        manager.notify(7, builder.build())
    }
}
