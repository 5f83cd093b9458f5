/*
 * Stand-in for the old object-storage SDK's client settings (its OSSClient) under the obfuscated
 * name com.a.a.a.a_2 and method names the callers use. Own code, written from the calls in
 * service/SendService. The storage here is the server stand-in (see b.b_2): the host named by
 * the app is kept but not used.
 */
package com.a.a.a;

import android.content.Context;

import com.a.a.a.a.f;

public class a_2 {
    static Context context;
    static f tokenGenerator;
    static String host;
    static com.a.a.a.a.a_2 defaultAcl;

    /** setApplicationContext. */
    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** setGlobalTokenGenerator. */
    public static void a(f generator) {
        tokenGenerator = generator;
    }

    /** setGlobalDefaultHostId. */
    public static void a(String hostId) {
        host = hostId;
    }

    /** setGlobalDefaultACL. */
    public static void a(com.a.a.a.a.a_2 acl) {
        defaultAcl = acl;
    }

    /** The signer set by the app (package use by the upload task). */
    public static f tokenGenerator() {
        return tokenGenerator;
    }
}
