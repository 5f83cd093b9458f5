// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

/**
 * The chat service of this stand-in, in process: one store of conversations and messages per user
 * id. The token of connect() is the user id. A private message is kept once in the sender's
 * conversation with the target and once in the target's conversation with the sender, whose
 * unread count rises. A group is shared by its id: a message goes to every member, and the members
 * are the users who sent to the group or opened it, plus those named by addGroupMembers (the app
 * server's side of the service).
 */
public final class ChatStore {

    /** Told (on the main thread) whenever the store changed, e.g. by an open conversation screen. */
    public interface Observer {
        void onStoreChanged();
    }

    private static final ChatStore INSTANCE = new ChatStore();

    public static ChatStore get() {
        return INSTANCE;
    }

    /** Runs r on the main thread after the current work, as the service's callbacks arrive. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class Conv {
        final ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean listed;
        ConversationNotificationStatus status = ConversationNotificationStatus.NOTIFY;
        String title;

        Conv(ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final Map<String, Map<String, Conv>> convsByUser = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final Map<Integer, Message> messagesById = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final List<Observer> observers = new ArrayList<>();
    private RongIMClient.OnReceiveMessageListener receiveListener;
    private String currentUserId;
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private boolean attachUserInfo;
    private int nextId = 1;
    private long lastTime;

    private ChatStore() {
    }

    /** Forgets everything: a new app process starts with an empty service. */
    public synchronized void reset() {
        convsByUser.clear();
        groupMembers.clear();
        messagesById.clear();
        users.clear();
        observers.clear();
        receiveListener = null;
        currentUserId = null;
        status = ConnectionStatus.DISCONNECTED;
        attachUserInfo = false;
    }

    // ---- connection ----

    /** Connects as the user the token names; returns that user id, or null for an empty token. */
    public synchronized String connect(String token) {
        if (token == null || token.trim().length() == 0) {
            status = ConnectionStatus.TOKEN_INCORRECT;
            return null;
        }
        currentUserId = token.trim();
        userConvs(currentUserId);
        status = ConnectionStatus.CONNECTED;
        return currentUserId;
    }

    public synchronized void disconnect() {
        status = ConnectionStatus.DISCONNECTED;
    }

    public synchronized void logout() {
        status = ConnectionStatus.DISCONNECTED;
        currentUserId = null;
    }

    public synchronized ConnectionStatus getStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    // ---- users ----

    public synchronized void putUser(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            users.put(info.getUserId(), info);
        }
    }

    public synchronized UserInfo getUser(String userId) {
        return users.get(userId);
    }

    public synchronized void setAttachUserInfo(boolean attach) {
        attachUserInfo = attach;
    }

    // ---- groups (the app server's side) ----

    public synchronized void addGroupMembers(String groupId, String... userIds) {
        Set<String> members = members(groupId);
        Collections.addAll(members, userIds);
    }

    public synchronized void removeGroupMember(String groupId, String userId) {
        members(groupId).remove(userId);
    }

    private Set<String> members(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groupMembers.put(groupId, members);
        }
        return members;
    }

    // ---- conversations of the current user ----

    private Map<String, Conv> userConvs(String userId) {
        Map<String, Conv> convs = convsByUser.get(userId);
        if (convs == null) {
            convs = new LinkedHashMap<>();
            convsByUser.put(userId, convs);
        }
        return convs;
    }

    private Conv conv(String userId, ConversationType type, String targetId) {
        Map<String, Conv> convs = userConvs(userId);
        String key = type.getName() + ":" + targetId;
        Conv conv = convs.get(key);
        if (conv == null) {
            conv = new Conv(type, targetId);
            convs.put(key, conv);
        }
        return conv;
    }

    private Conv currentConv(ConversationType type, String targetId) {
        if (currentUserId == null || type == null || targetId == null) {
            return null;
        }
        return conv(currentUserId, type, targetId);
    }

    /**
     * A conversation screen shows this conversation: the current user joins a group by opening
     * it, the title from the screen is kept, and what was unread is now read.
     */
    public void open(ConversationType type, String targetId, String title) {
        synchronized (this) {
            Conv conv = currentConv(type, targetId);
            if (conv == null) {
                return;
            }
            if (type == ConversationType.GROUP) {
                members(targetId).add(currentUserId);
            }
            if (title != null && title.length() > 0) {
                conv.title = title;
            }
        }
        clearUnread(type, targetId);
    }

    public synchronized List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        if (currentUserId == null) {
            return list;
        }
        for (Conv conv : userConvs(currentUserId).values()) {
            if (!conv.listed) {
                continue;
            }
            Conversation c = new Conversation();
            c.setConversationType(conv.type);
            c.setTargetId(conv.targetId);
            c.setUnreadMessageCount(conv.unread);
            c.setNotificationStatus(conv.status);
            UserInfo info = conv.type == ConversationType.GROUP ? null : users.get(conv.targetId);
            c.setConversationTitle(conv.title != null ? conv.title : info != null ? info.getName() : conv.targetId);
            if (info != null && info.getPortraitUri() != null) {
                c.setPortraitUrl(info.getPortraitUri().toString());
            }
            if (!conv.messages.isEmpty()) {
                Message last = conv.messages.get(conv.messages.size() - 1);
                c.setLatestMessage(last.getContent());
                c.setLatestMessageId(last.getMessageId());
                c.setSenderUserId(last.getSenderUserId());
                c.setSentTime(last.getSentTime());
                c.setReceivedTime(last.getReceivedTime());
            }
            list.add(c);
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(time(b), time(a));
            }

            private long time(Conversation c) {
                return Math.max(c.getSentTime(), c.getReceivedTime());
            }
        });
        return list;
    }

    public synchronized int totalUnread() {
        int total = 0;
        if (currentUserId != null) {
            for (Conv conv : userConvs(currentUserId).values()) {
                if (conv.listed) {
                    total += conv.unread;
                }
            }
        }
        return total;
    }

    public synchronized int unread(ConversationType type, String targetId) {
        Conv conv = currentConv(type, targetId);
        return conv == null ? 0 : conv.unread;
    }

    /** Takes the conversation off the list; its messages stay and a new one lists it again. */
    public boolean remove(ConversationType type, String targetId) {
        boolean was;
        synchronized (this) {
            Conv conv = currentConv(type, targetId);
            if (conv == null) {
                return false;
            }
            was = conv.listed;
            conv.listed = false;
            conv.unread = 0;
        }
        changed();
        return was;
    }

    public boolean clearUnread(ConversationType type, String targetId) {
        synchronized (this) {
            Conv conv = currentConv(type, targetId);
            if (conv == null) {
                return false;
            }
            if (conv.unread == 0) {
                return true;
            }
            conv.unread = 0;
        }
        changed();
        return true;
    }

    /** The newest count messages, newest first. */
    public synchronized List<Message> latest(ConversationType type, String targetId, int count) {
        List<Message> list = new ArrayList<>();
        Conv conv = currentConv(type, targetId);
        if (conv != null) {
            for (int i = conv.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                list.add(conv.messages.get(i));
            }
        }
        return list;
    }

    /** All messages of the conversation, oldest first. */
    public synchronized List<Message> history(ConversationType type, String targetId) {
        Conv conv = currentConv(type, targetId);
        return conv == null ? new ArrayList<Message>() : new ArrayList<>(conv.messages);
    }

    public synchronized ConversationNotificationStatus notificationStatus(ConversationType type, String targetId) {
        Conv conv = currentConv(type, targetId);
        return conv == null ? ConversationNotificationStatus.NOTIFY : conv.status;
    }

    public boolean setNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus s) {
        synchronized (this) {
            Conv conv = currentConv(type, targetId);
            if (conv == null || s == null) {
                return false;
            }
            conv.status = s;
        }
        changed();
        return true;
    }

    // ---- messages ----

    /** Gives a message an id so that it can be found again (parcelling). */
    public synchronized int remember(Message message) {
        if (message.getMessageId() == 0) {
            message.setMessageId(nextId++);
        }
        messagesById.put(message.getMessageId(), message);
        return message.getMessageId();
    }

    public synchronized Message findMessage(int id) {
        return messagesById.get(id);
    }

    /** Told of each message that reaches the current user (RongIM.setOnReceiveMessageListener). */
    public synchronized void setReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * The current user sends the message: see {@link #sendAs}. Returns null when not connected.
     */
    public Message send(Message message) {
        String sender;
        synchronized (this) {
            if (status != ConnectionStatus.CONNECTED || currentUserId == null) {
                return null;
            }
            sender = currentUserId;
        }
        return sendAs(sender, message);
    }

    /**
     * The user senderId sends the message to message's conversation (the app server's side may
     * call this too, e.g. for a reply of another user). The sender's copy is stored and returned;
     * each receiver gets its own copy, and the receive listener hears of the copies that reached
     * the current user.
     */
    public Message sendAs(String senderId, Message message) {
        final List<Message> received = new ArrayList<>();
        final RongIMClient.OnReceiveMessageListener listener;
        synchronized (this) {
            listener = receiveListener;
            ConversationType type = message.getConversationType();
            String targetId = message.getTargetId();
            MessageContent content = message.getContent();
            long now = Math.max(System.currentTimeMillis(), lastTime + 1);
            lastTime = now;
            if (attachUserInfo && content != null && content.getUserInfo() == null) {
                UserInfo info = users.get(senderId);
                content.setUserInfo(info != null ? info : new UserInfo(senderId, senderId, null));
            }
            if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null) {
                ImageMessage image = (ImageMessage) content;
                image.setRemoteUri(image.getLocalUri() != null ? image.getLocalUri() : image.getThumUri());
            }
            message.setSenderUserId(senderId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setSentTime(now);
            message.setReceivedTime(now);
            remember(message);
            Conv own = conv(senderId, type, targetId);
            own.messages.add(message);
            own.listed = true;

            List<String> receivers = new ArrayList<>();
            if (type == ConversationType.GROUP) {
                Set<String> members = members(targetId);
                members.add(senderId);
                receivers.addAll(members);
                receivers.remove(senderId);
            } else if (!targetId.equals(senderId)) {
                receivers.add(targetId);
            }
            for (String receiver : receivers) {
                // In a private chat the receiver's conversation is named after the sender.
                String convId = type == ConversationType.GROUP ? targetId : senderId;
                Message copy = Message.obtain(convId, type, content);
                copy.setSenderUserId(senderId);
                copy.setMessageDirection(Message.MessageDirection.RECEIVE);
                copy.setSentStatus(Message.SentStatus.SENT);
                copy.setSentTime(now);
                copy.setReceivedTime(now);
                remember(copy);
                Conv conv = conv(receiver, type, convId);
                conv.messages.add(copy);
                conv.listed = true;
                conv.unread++;
                if (receiver.equals(currentUserId)) {
                    received.add(copy);
                }
            }
        }
        changed();
        if (listener != null) {
            for (int i = 0; i < received.size(); i++) {
                final Message in = received.get(i);
                final int left = received.size() - 1 - i;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReceived(in, left);
                    }
                });
            }
        }
        return message;
    }

    // ---- observers ----

    public synchronized void addObserver(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    private void changed() {
        post(new Runnable() {
            @Override
            public void run() {
                List<Observer> copy;
                synchronized (ChatStore.this) {
                    copy = new ArrayList<>(observers);
                }
                for (Observer observer : copy) {
                    observer.onStoreChanged();
                }
            }
        });
    }
}
