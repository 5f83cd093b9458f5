/*
 * Stand-in for the QQ SDK's error record (com.tencent.tauth.UiError) under the obfuscated name d
 * the callers use. The callers only take it as a parameter type; the stand-in never reports one.
 */
package com.tencent.tauth;

public class d {
}
