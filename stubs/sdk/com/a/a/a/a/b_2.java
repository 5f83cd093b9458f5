/*
 * Stand-in for the old object-storage SDK's failure (its OSSException) under the obfuscated name
 * com.a.a.a.a.b_2 the callers use: an upload the storage refused or could not reach. Own code.
 */
package com.a.a.a.a;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
