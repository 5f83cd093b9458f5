/*
 * Stand-in for the QQ SDK's error record com.tencent.tauth.UiError (plain name of d). The callers
 * only take it as a parameter type; the stand-in never reports one.
 */
package com.tencent.tauth;

public class UiError extends d {
}
