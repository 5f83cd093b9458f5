/*
 * Stand-in for the statistics SDK's share-event record under the obfuscated name a_2 (with its
 * platform enum b_2 and setNickname as a) the callers use; the same record as ShareMedia. Own code.
 */
package com.c.a.b;

public class a_2 extends ShareMedia {
    public enum b_2 {
        WEIXIN_FRIENDS, WEIXIN_CIRCLE, TENCENT_QQ, TENCENT_QZONE
    }

    public a_2(b_2 platform, String userId) {
        super(Platform.valueOf(platform.name()), userId);
    }

    /** setNickname. */
    public void a(String nickname) {
        setNickname(nickname);
    }
}
