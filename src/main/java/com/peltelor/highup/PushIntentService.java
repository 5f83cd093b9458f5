/*
 * Push service that turns each transmitted message into either an in-app popup or a system
 * notification. The payload is parsed from UTF-8 JSON into the shared bean field and rebroadcast
 * locally. An alert message is shown by starting ShowWindowAct when UIUtil.isBackground reports
 * false and Config.SHOW_WINDOW_ACT is 0; in every other case toNotification posts a notification
 * whose tap intent comes from getIntent. getIntent maps the message type to a screen, or routes
 * through StartAct when "is_open_app" is not set. The other push SDK callbacks are empty.
 */
package com.peltelor.highup;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.model.PushIntentBean;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.ui.discount.MyCouponAct;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.ShowWindowAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.message.MessageListAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentService extends GTIntentService {
    /**
     * Notification ID, increased before each post so each notification from this service instance
     * gets its own slot instead of replacing the last one.
     */
    int id = 0;
    /**
     * Last parsed message; toNotification reads it, so showNotificationMessage must assign it
     * first.
     */
    PushIntentBean bean;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        showNotificationMessage(context, msg);
    }

    /**
     * 展示消息通知
     *
     * @param context
     * @param msg
     */
    @SuppressWarnings("deprecation")
    private void showNotificationMessage(Context context,
                                         GTTransmitMessage msg) {
        // Any non-empty value cached under "push" suppresses display of every push message.
        if (!StringUtil.isEmpty(Cache.create().get("push"))) {
            return;
        }
        byte[] payload = msg.getPayload();
        JSONObject j = null;
        if (payload != null) {
            try {
                String content = new String(payload, "UTF-8");
                j = new JSONObject(content);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse failure leaves j null, and the message is dropped without a popup or
            // notification.
            if (j == null) {
                return;
            }
            bean = ComSub.getInfo(j, PushIntentBean.class, "");
            // Forwards the raw payload to in-process receivers registered with
            // LocalBroadcastManager for this action.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.igexin.sdk.action.GETUI_APP_ID").putExtra("payload", payload));
            // Types 4 to 8 form one group here; only type 4 sets the "is_coupon" flag in Config.
            if (bean.getType() == 4 || bean.getType() == 5 || bean.getType() == 6 || bean.getType() == 7 || bean.getType() == 8) {
                SharedPreferences share = context.getSharedPreferences("common", Context.MODE_PRIVATE);
                if (bean.getType() == 4) {//优惠券
                    //存储消息标示
                    Config.change("is_coupon");
                }
            }
            // Example: is_alert 1 in the foreground with SHOW_WINDOW_ACT 0 starts ShowWindowAct
            // with the bean; is_alert 0, a background app, or a non-zero SHOW_WINDOW_ACT falls
            // back to a notification.
            if (bean.getIs_alert() == 1 && !UIUtil.isBackground(context)) {
                if (Config.SHOW_WINDOW_ACT == 0) {//不存在
                    Intent i = new Intent(context, ShowWindowAct.class);
                    i.putExtra("bean", bean);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // service context rather than an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
                    }
                } else {
                    toNotification(context);
                }
            } else {
                toNotification(context);
            }
        }
    }

    /**
     * 产生通知
     */
    private void toNotification(Context context) {
        id++;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = getIntent(context, bean);
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification's intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setContentIntent(contentIntent)
                .setTicker(context.getString(R.string.app_name))
                .setContentTitle(bean.getPushtitle())
                .setSmallIcon(R.mipmap.icon_app)
                .setContentText(bean.getPushbody())
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    /**
     * When "is_open_app" in the "common" preferences is non-empty, the type picks the target: 0
     * GoodsDetailAct, 1 ShopSortAct, 2 WebOtherAct with the link, 3 MainAct, 4 MyCouponAct, 5 to 8
     * MessageListAct, 9 SeckillAct, 10 GpBuyAct. Any other type leaves the intent without a target
     * class. When the flag is empty, the intent opens StartAct and carries the bean for every type
     * except 3.
     */
    static Intent getIntent(Context context, PushIntentBean bean) {
        Intent intent = new Intent();
        SharedPreferences share = context.getSharedPreferences("common", Context.MODE_PRIVATE);
        if (!StringUtil.isEmpty(share.getString("is_open_app", ""))) {
            //跳转到详情
            if (bean.getType() == 0) {
                intent.setClass(context, GoodsDetailAct.class);
                intent.putExtra("productid", bean.getId());
                intent.putExtra("productname", bean.getTitle());
            } else if (bean.getType() == 1) {
                intent.setClass(context, ShopSortAct.class);
                intent.putExtra("catid", bean.getId());
                intent.putExtra("catname", bean.getTitle());
            } else if (bean.getType() == 2) {
                intent.setClass(context, WebOtherAct.class);
                intent.putExtra("name", bean.getTitle());
                intent.putExtra("url", bean.getLink());
            } else if (bean.getType() == 3) {
                intent.setClass(context, MainAct.class);
            } else if (bean.getType() == 4) {//优惠券
                intent.setClass(context, MyCouponAct.class);
            } else if (bean.getType() == 5 || bean.getType() == 6 || bean.getType() == 7 || bean.getType() == 8) {//消息提醒
                intent.setClass(context, MessageListAct.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("type_id", bean.getId());
                intent.putExtra("isNew", 1);
            } else if (bean.getType() == 9) {//秒杀
                intent.setClass(context, SeckillAct.class);
            } else if (bean.getType() == 10) {//团购
                intent.setClass(context, GpBuyAct.class);
            }
        } else {
            intent = new Intent(context, StartAct.class);
            if (bean.getType() != 3) {
                intent.putExtra("pushbean", bean);
            }
        }
        return intent;
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context,
                                       GTCmdMessage cmdMessage) {
    }

}
