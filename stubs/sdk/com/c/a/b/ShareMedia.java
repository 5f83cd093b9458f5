/*
 * Stand-in for the statistics SDK's share-event record (com.c.a.b.ShareMedia; the obfuscated
 * callers use a_2 for it). Own code, written from the members the project calls.
 */
package com.c.a.b;

public class ShareMedia {
    public enum Platform {
        WEIXIN_FRIENDS, WEIXIN_CIRCLE, TENCENT_QQ, TENCENT_QZONE
    }

    private final Platform platform;
    private final String userId;
    private String nickname;

    public ShareMedia(Platform platform, String userId) {
        this.platform = platform;
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
