/*
 * Presents a one-to-one chat. It reads and sets the library's notification status for the
 * conversation with mTargetId, sends a friend request of a given type, and registers itself as the
 * library's conversation click listener. A tap on a goods message opens a web page, a product
 * detail page, or toShareAgent followed by the detail page, under the same rules as the group
 * presenter; avatar and other taps are left unhandled. setTargetId must run before any of these
 * calls.
 */
package com.peltelor.highup.ui.chat.presenter;

import android.content.Context;
import android.view.View;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MsgService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.chat.PrivatChatAct;
import com.peltelor.highup.ui.chat.rong.IWGoodsMsg;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.utils.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

public class PrivatChatPt extends BasePt<Viewimpl.PrivatChatView, PrivatChatAct> implements RongIM.ConversationBehaviorListener {
    private String mTargetId;

    public PrivatChatPt(PrivatChatAct act, Viewimpl.PrivatChatView v) {
        super(act, v);
        // Registered through a static call, as GroupChatPt also does, so conversation clicks reach
        // this presenter.
        RongIM.setConversationBehaviorListener(this);
    }

    public void setTargetId(String mTargetId) {
        this.mTargetId = mTargetId;
    }

    public void notifys() {

        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getConversationNotificationStatus(
                    Conversation.ConversationType.PRIVATE, mTargetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            // Only NOTIFY is reported as on; any other status, including
                            // DO_NOT_DISTURB, is reported as off.
                            if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                                //消息提示
                                getView().isNotify(true);
                            } else {
                                //屏蔽消息提示
                                getView().isNotify(false);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }

    }


    public void setNotify(boolean ischeck) {
        Conversation.ConversationNotificationStatus notificationStatus;
        // false maps to DO_NOT_DISTURB and true to NOTIFY for the PRIVATE conversation. The
        // callbacks are empty, so the view is not updated afterwards.
        if (!ischeck) {
            notificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, mTargetId,
                    notificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
        }
    }

    public void handlerFri(int type) {
        // The cache marker is written before the request is sent, so it is set even when the
        // request fails.
        Cache.create().put("msg_change", "change");
        MapPrams mapParams = new MapPrams().
                put("friendid", mTargetId).
                put("type", type);
        // Sends the target as friendid along with the given type; the view's success runs only
        // when a response arrives.
        setObservable(createService(MsgService.class).handlerFri(mapParams.getParams()),
                new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                        getView().success();
                    }
                });
    }

    /**
     * Avatar taps and long taps return false without acting on them.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        if (message.getContent() instanceof IWGoodsMsg) {
            IWGoodsMsg mgs = (IWGoodsMsg) message.getContent();
            if (mgs.getLink() == null || StringUtil.isEmpty(mgs.getLink())) {
                String userid = message.getSenderUserId();
                // With no link, the product page opens after toShareAgent when the sender id is
                // set, is not "0" and the current member's is_agent is 0; in every other case it
                // opens directly. For example, a message from sender "0" always opens the page
                // directly.
                if (!StringUtil.isEmpty(userid) && (!userid.equals("0") && HUApp.getMBean().getIs_agent() == 0)) {
                    toShareAgent(userid, mgs.getProductid());
                } else
                    GoodsDetailAct.startAct(act, mgs.getProductid(), 1);
            } else {
                WebOtherAct.startAct(act, mgs.getTitle(), mgs.getLink(), "0", mgs.getImgurl());
            }
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    public void toShareAgent(String id, String prId) {
        MapPrams mapPrams = new MapPrams();
        mapPrams.put("proxyid", id);
        // A response stores is_agent as "1" and calls Config.change for that key; the detail page
        // then opens from onCompleted.
        setObservable(createService(MsgService.class).toShareAgent(mapPrams.getParams()),
                new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                        HUApp.putBean("is_agent", "1");
                        Config.change("is_agent");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        GoodsDetailAct.startAct(act, prId, 1);
                    }
                });
    }
}
