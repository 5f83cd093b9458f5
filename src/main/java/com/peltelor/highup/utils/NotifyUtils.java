/*
 * Posts a status-bar notification in two steps: instanceBuilder fills a cached
 * NotificationCompat.Builder with content, timestamp, maximum priority and tap intent, then
 * toNotification builds it and hands it to a lazily fetched system NotificationManager.
 */
package com.peltelor.highup.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 *  @Description: 通知相关类帮助类
 */
public class NotifyUtils {

    NotificationManager nManager;
    NotificationCompat.Builder builder;

    /** 实例化Notification */
    public NotificationCompat.Builder instanceBuilder(Context context, int icon, CharSequence ticker, CharSequence title,
                                       CharSequence text, PendingIntent pendingIntent) {
        // The builder is reused across calls, so any setting this method does not overwrite
        // carries over to the next notification.
        if (builder == null) {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(icon);
        builder.setTicker(ticker);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_MAX); // 设置该通知优先级
        builder.setContentIntent(pendingIntent);
        return builder;
    }

    /** 发出通知 */
    public void toNotification(Context context, NotificationCompat.Builder builder, int icon) {
        if (nManager == null) {
            // 获取系统服务来初始化对象
            nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Notification notify = builder.build();
        // The icon doubles as the notification id, so posting again with the same icon replaces
        // the shown notification instead of adding another.
        nManager.notify(icon, notify);
    }
}
