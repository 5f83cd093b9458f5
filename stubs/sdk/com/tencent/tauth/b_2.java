/*
 * Stand-in for the QQ SDK's result listener (com.tencent.tauth.IUiListener), under the obfuscated
 * name b_2 the callers use. Own code, written from the members the project calls.
 * The stand-in QQ service (c_2) reports every sign-in and share as cancelled (onCancel).
 */
package com.tencent.tauth;

public interface b_2 {
    void onComplete(Object response);

    void onError(d error);

    void onCancel();
}
