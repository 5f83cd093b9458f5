// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.ChatStore;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

/**
 * The chat kit's entry point: connects to the in-process chat service ({@link ChatStore}), sends
 * and reads messages there, and holds the listeners and message providers the conversation screen
 * uses. Callbacks arrive on the main thread after the call returns.
 */
public class RongIM {

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_GROUP
    }

    public interface OnSendMessageListener {
        /** Sees each message before it is sent; returning null cancels the send. */
        Message onSend(Message message);

        /** Sees each message after sending; errorCode is null on success. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static ConversationBehaviorListener behaviorListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static UserInfoProvider userInfoProvider;
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> providers = new HashMap<>();
    private OnSendMessageListener sendListener;

    private RongIM() {
    }

    /** Starts the kit for this app process; a new process starts with an empty chat service. */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            ChatStore.get().reset();
            behaviorListener = null;
            connectionStatusListener = null;
            userInfoProvider = null;
            messageTypes.clear();
            providers.clear();
            INSTANCE.sendListener = null;
        }
        appContext = app;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return appContext;
    }

    /** Connects as the user the token names (the token is the user id). */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        ChatStore.get().disconnect();
        statusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        final String userId = ChatStore.get().connect(token);
        statusChanged(ChatStore.get().getStatus());
        if (callback == null) {
            return;
        }
        ChatStore.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    private static void statusChanged(final RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        final RongIMClient.ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            ChatStore.post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(status);
                }
            });
        }
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ChatStore.get().getStatus();
    }

    public void disconnect() {
        ChatStore.get().disconnect();
        statusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        ChatStore.get().logout();
        statusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    // ---- listeners and providers ----

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        ChatStore.get().setReceiveListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /** The provider names the users the conversation screen shows (isCacheUserInfo: keep its answers). */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /** Who the user with this id is: the provider's answer, else what the service knows, else the bare id. */
    public static UserInfo getUserInfo(String userId) {
        UserInfo info = ChatStore.get().getUser(userId);
        if (info == null && userInfoProvider != null && userId != null) {
            info = userInfoProvider.getUserInfo(userId);
            ChatStore.get().putUser(info);
        }
        return info != null ? info : new UserInfo(userId, userId, null);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (!messageTypes.contains(type)) {
            messageTypes.add(type);
        }
    }

    /** Registers the view provider of the content class its ProviderTag names. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) {
            providers.put(tag.messageContent(), provider);
        }
    }

    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentType) {
        return providers.get(contentType);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        ChatStore.get().putUser(userInfo);
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        ChatStore.get().setAttachUserInfo(attach);
    }

    // ---- reading ----

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        success(callback, ChatStore.get().totalUnread());
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        success(callback, ChatStore.get().conversations());
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        success(callback, ChatStore.get().remove(type, targetId));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        success(callback, ChatStore.get().clearUnread(type, targetId));
    }

    /** The newest count messages of the conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        success(callback, ChatStore.get().latest(type, targetId, count));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        success(callback, ChatStore.get().notificationStatus(type, targetId));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (ChatStore.get().setNotificationStatus(type, targetId, status)) {
            success(callback, status);
        } else {
            error(callback, RongIMClient.ErrorCode.PARAMETER_ERROR);
        }
    }

    private static <T> void success(final RongIMClient.ResultCallback<T> callback, final T value) {
        if (callback != null) {
            ChatStore.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    private static <T> void error(final RongIMClient.ResultCallback<T> callback, final RongIMClient.ErrorCode code) {
        if (callback != null) {
            ChatStore.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    // ---- sending ----

    /**
     * Sends through the send listener and the service. Returns the stored message, or null when
     * the listener cancelled it or the service is not connected (then failed is set to true).
     */
    private Message deliver(Message message, boolean[] failed) {
        OnSendMessageListener listener = sendListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return null;
            }
        }
        final Message sent = ChatStore.get().send(message);
        if (sent == null) {
            failed[0] = true;
            message.setSentStatus(Message.SentStatus.FAILED);
        }
        final Message result = sent != null ? sent : message;
        if (listener != null) {
            final OnSendMessageListener l = listener;
            ChatStore.post(new Runnable() {
                @Override
                public void run() {
                    l.onSent(result, sent != null ? null : SentMessageErrorCode.UNKNOWN);
                }
            });
        }
        return sent;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final RongIMClient.SendMessageCallback callback) {
        final boolean[] failed = {false};
        final Message sent = deliver(Message.obtain(targetId, type, content), failed);
        if (callback == null || (sent == null && !failed[0])) {
            return;
        }
        ChatStore.post(new Runnable() {
            @Override
            public void run() {
                if (sent != null) {
                    callback.onSuccess(sent.getMessageId());
                } else {
                    callback.onError(0, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final boolean[] failed = {false};
        final Message sent = deliver(message, failed);
        if (callback == null || (sent == null && !failed[0])) {
            return;
        }
        ChatStore.post(new Runnable() {
            @Override
            public void run() {
                if (sent != null) {
                    callback.onAttached(sent);
                    callback.onSuccess(sent);
                } else {
                    callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content,
                                 String pushContent, String pushData, final RongIMClient.SendImageMessageCallback callback) {
        final boolean[] failed = {false};
        final Message message = Message.obtain(targetId, type, content);
        final Message sent = deliver(message, failed);
        if (callback == null || (sent == null && !failed[0])) {
            return;
        }
        ChatStore.post(new Runnable() {
            @Override
            public void run() {
                if (sent != null) {
                    callback.onAttached(sent);
                    callback.onProgress(sent, 100);
                    callback.onSuccess(sent);
                } else {
                    callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }
}
