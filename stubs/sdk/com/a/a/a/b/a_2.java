/*
 * Stand-in for the old object-storage SDK's bucket (its OSSBucket) under the obfuscated name
 * com.a.a.a.b.a_2 the callers use. Own code.
 */
package com.a.a.a.b;

public class a_2 {
    final String name;
    com.a.a.a.a.a_2 acl;

    public a_2(String name) {
        this.name = name;
    }

    /** setBucketACL. */
    public void a(com.a.a.a.a.a_2 acl) {
        this.acl = acl;
    }
}
