/*
 * Stand-in for the old object-storage SDK's access rights (its AccessControlList) under the
 * obfuscated name com.a.a.a.a.a_2 the callers use. Own code.
 */
package com.a.a.a.a;

public enum a_2 {
    PRIVATE, PUBLIC_READ_WRITE
}
