// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.imlib.model;

/**
 * The body of a chat message. Subclasses carry their own fields; the in-process store keeps the
 * objects themselves, so nothing has to be encoded. The sender's user info travels with the
 * content when RongIM.setMessageAttachedUserInfo(true) was called.
 */
public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
