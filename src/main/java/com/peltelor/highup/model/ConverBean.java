/*
 * Builds a list row from an IM Conversation by copying its fields once in the constructor, then
 * lets the list attach its own title, portrait, unread count, friend mark and group data through
 * setters. compareTo ranks rows by their latest activity time, newest first.
 */
package com.peltelor.highup.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * A conversation row of the message list: the IM conversation plus the title, portrait and
 * friend/group data the list shows for it. Sorted with the latest message first.
 */
public class ConverBean implements Comparable<ConverBean> {
    /**
     * Type, target id, notification status, latest message and both times have no setters, so they
     * keep the values read at construction.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private int unreadMessageCount;
    private Conversation.ConversationNotificationStatus notificationStatus;
    private MessageContent latestMessage;
    private long receivedTime;
    private long sentTime;
    private int isfriend;
    /**
     * Null until setBean is called.
     */
    private GpInfoBean bean;

    /**
     * Each getter on the conversation is called once here; later changes on the Conversation do
     * not update these fields.
     */
    public ConverBean(Conversation conversation) {
        conversationType = conversation.getConversationType();
        targetId = conversation.getTargetId();
        conversationTitle = conversation.getConversationTitle();
        portraitUrl = conversation.getPortraitUrl();
        unreadMessageCount = conversation.getUnreadMessageCount();
        notificationStatus = conversation.getNotificationStatus();
        latestMessage = conversation.getLatestMessage();
        receivedTime = conversation.getReceivedTime();
        sentTime = conversation.getSentTime();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public GpInfoBean getBean() {
        return bean;
    }

    public void setBean(GpInfoBean bean) {
        this.bean = bean;
    }

    @Override
    public int compareTo(ConverBean o) {
        // The later of sent and received time stands for the activity of each row; for example A
        // with sent 100 and received 50 counts as 100, B with sent 0 and received 120 counts as
        // 120.
        long a = Math.max(sentTime, receivedTime), b = Math.max(o.sentTime, o.receivedTime);
        // Compares instead of subtracting, so no long-to-int narrowing can flip the sign; with A
        // and B above this returns 1, placing B first, and equal times return 0.
        return a == b ? 0 : (a > b ? -1 : 1);
    }
}
