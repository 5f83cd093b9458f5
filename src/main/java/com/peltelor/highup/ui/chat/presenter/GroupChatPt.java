/*
 * Presents a group chat screen. It sends membership, group info, notice and leave requests for the
 * group id given to setTargetId, and it uses the chat library to load recent messages, remove the
 * conversation and read or change its notification status, reporting results to the view. It also
 * registers itself as the library's conversation click listener, which opens member profiles on
 * avatar taps and product or web pages on goods message taps. setTargetId must be called before
 * the other methods, since every request uses mTargetId.
 */
package com.peltelor.highup.ui.chat.presenter;

import android.content.Context;
import android.view.View;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MsgService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.chat.MyInfoAct;
import com.peltelor.highup.ui.chat.rong.IWGoodsMsg;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupChatPt extends BasePt<Viewimpl.GroupChatView, GroupChatAct> implements RongIM.ConversationBehaviorListener {
    /**
     * The group id used by every request and library call here; it is null until setTargetId runs.
     */
    private String mTargetId;
    /**
     * Reused across loads and cleared at the start of each successful load, so the view receives
     * the same list instance each time.
     */
    private List<Message> newList;
    /**
     * Set through setGper; only the value 1 makes avatar taps pass the group id on to the profile
     * screen.
     */
    int grouper = 0;

    public GroupChatPt(GroupChatAct act, Viewimpl.GroupChatView v) {
        super(act, v);
        // The listener is set through a static call, so conversation clicks go to this presenter;
        // PrivatChatPt registers itself the same way.
        RongIM.setConversationBehaviorListener(this);
    }

    public void setGper(int i) {
        grouper = i;
    }

    /**
     * 是否在群
     */
    public void isInGp() {
        // Asks the server whether the current user, sent as targetid, is in this group. The view
        // gets the response's "type" integer, which optInt turns into 0 when the key is absent.
        MapPrams mapPrams = new MapPrams().
                put("targetid", HUApp.getCustId()).
                put("groupid", mTargetId);

        setObservable(createService(MsgService.class).isInGp(mapPrams.getParams()),
                new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                        getView().isInGp(object.optInt("type"));
                    }
                });
    }

    public void setTargetId(String mTargetId) {
        this.mTargetId = mTargetId;
    }

    public void loadTalkInfo() {

        if (RongIM.getInstance() != null) {
            // Fetches up to 40 of the latest messages in this group conversation from the chat
            // library.
            RongIM.getInstance().getLatestMessages(Conversation.ConversationType.GROUP, mTargetId, 40, new RongIMClient.ResultCallback<List<Message>>() {

                @Override
                public void onSuccess(List<Message> messages) {
                    if (newList == null) {
                        newList = new ArrayList<>();
                    }
                    // Each message is inserted at index 0, so the list ends up in reverse of the
                    // order received, and the head is always the message added just before the
                    // current one.
                    newList.clear();
                    if (messages != null && messages.size() > 0) {
                        for (Message message : messages) {
                            // The gap check starts only once the list holds two entries. If the
                            // head is more than a minute newer than the current message, a label
                            // holding the head's time is inserted, and then the current message
                            // goes in front of it. For example, with the head at 10:05:00 and the
                            // current message at 10:02:00 the list reads current, label, head.
                            if (newList.size() > 1) {
                                Long timeItem = getDistanceTime(message, newList.get(0));
                                if (timeItem > 0) {
                                    InformationNotificationMessage mess = InformationNotificationMessage.obtain(UIUtil.getTimeStr(timeItem));
                                    Message message1 = Message.obtain(message.getTargetId(), message.getConversationType(), mess);
                                    newList.add(0, message1);
                                }
                            }
                            newList.add(0, message);
                        }

                        // The view is updated only when messages were returned; a null or empty
                        // result, or an error, leaves it unchanged.
                        getView().getGrouptalkInfo(newList);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }


    public void load() {
        MapPrams mapPrams = new MapPrams().
                put("groupid", mTargetId);

        // Only failure is acted on: a successful response is ignored, while a failed one runs the
        // base handling first and then tells the view through createGpFailed.
        setObservable(createService(MsgService.class).getGpinfo(mapPrams.getParams()),
                new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                    }

                    @Override
                    public void OnFailed(int code) {
                        super.OnFailed(code);
                        //取群信息失败
                        getView().createGpFailed();
                    }
                });
    }

    /**
     * 处理群通知
     */
    public void handleGpNotice() {
        MapPrams mapPrams = new MapPrams().
                put("groupid", mTargetId);

        setObservable(createService(MsgService.class).handleGpNotice(mapPrams.getParams()),
                new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {

                    }
                });
    }

    public void delConver() {
        if (RongIM.getInstance() != null) {
            // Removes the group conversation through the chat library; the view's removeConv runs
            // only on success, and errors are ignored.
            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, mTargetId, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    getView().removeConv();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });

        }
    }


    public void notifys() {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getConversationNotificationStatus(
                    Conversation.ConversationType.GROUP, mTargetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            // Only NOTIFY counts as notifications on; every other status is
                            // reported to the view as off.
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
        // Unchecked maps to DO_NOT_DISTURB and checked to NOTIFY. Both callbacks are empty, so the
        // view is not told the result.
        if (!ischeck) {
            notificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, mTargetId,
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

    public void quitGroup(int type) {
        // The type argument is passed through unchanged, targetid is sent as an empty string, and
        // the view hears only of success.
        MapPrams mapPrams = new MapPrams().
                put("groupid", mTargetId).
                put("type", type).
                put("targetid", "");

        setObservable(createService(MsgService.class).quitGroup(mapPrams.getParams()),
                new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                        getView().quitGroupSuccess();
                    }
                });
    }

    /**
     * Returns lastMsg's timestamp when it is more than a minute after msgInfo's, and 0 otherwise.
     * It also returns 0 whenever either message is an information message, so a time label never
     * produces another label.
     */
    private long getDistanceTime(Message msgInfo, Message lastMsg) {
        long time = 0;

        if (msgInfo.getContent() instanceof InformationNotificationMessage || lastMsg.getContent() instanceof InformationNotificationMessage)
            return time;
        long time1 = 0;
        long time2 = 0;

        // A message sent from this side is timed by its sent time, and a received one by its
        // received time.
        if (msgInfo.getMessageDirection() == Message.MessageDirection.SEND) {
            time1 = msgInfo.getSentTime();
        } else {
            time1 = msgInfo.getReceivedTime();
        }

        if (lastMsg.getMessageDirection() == Message.MessageDirection.SEND) {
            time2 = lastMsg.getSentTime();
        } else {
            time2 = lastMsg.getReceivedTime();
        }


        // 1 * 60 * 1000 is 60000 ms, so for lastMsg at 100000 and msgInfo at 30000 the gap is
        // 70000 and 100000 is returned.
        if (time2 - time1 > 1 * 60 * 1000) {
            time = time2;
        }
        return time;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        //群chat点击头像 查看用户资料  当顾用户点击自己回话时无效
        if (conversationType == Conversation.ConversationType.GROUP && !userInfo.getUserId().equals(HUApp.getCustId() + "")) {
            if (grouper == 1) {
                MyInfoAct.startAct(act, userInfo.getUserId(), mTargetId);
            } else
                MyInfoAct.startAct(act, userInfo.getUserId(), "");
        }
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
                // A goods message without a link goes through toShareAgent first when its sender
                // id is set, is not "0" and the current member's is_agent is 0. Otherwise the
                // product detail page opens directly, and a message with a link opens as a web
                // page.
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
        // Sends the sender id as proxyid. A response stores is_agent as "1" and calls
        // Config.change for that key, and the product page then opens from onCompleted.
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
