/*
 * Stand-in for the old object-storage SDK's request signer (its TokenGenerator) under the
 * obfuscated name com.a.a.a.a.f the callers use. Own code, written from the member the app
 * implements: it signs each upload request.
 */
package com.a.a.a.a;

public interface f {
    String generateToken(String method, String md5, String type, String date, String ossHeaders, String resource);
}
