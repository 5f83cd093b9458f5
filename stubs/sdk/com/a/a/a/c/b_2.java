/*
 * Stand-in for the old object-storage SDK's signing tool (its OSSToolKit) under the obfuscated
 * name com.a.a.a.c.b_2 the callers use. Own code: a(accessKey, secretKey, content) signs the
 * request text with HMAC-SHA1 of the secret key and gives "OSS <accessKey>:<Base64 signature>".
 */
package com.a.a.a.c;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class b_2 {
    public static String a(String accessKey, String secretKey, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sig = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return "OSS " + accessKey + ":" + Base64.encodeToString(sig, Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
