/*
 * Stand-in for the QQ SDK's result listener com.tencent.tauth.IUiListener (plain name; the
 * obfuscated callers use b_2 for the same listener). Own code, written from the members the
 * project calls. A listener written against this name is also a b_2, so it can be handed to the
 * stand-in service; the b_2 error callback is passed on to onError(UiError).
 */
package com.tencent.tauth;

public interface IUiListener extends b_2 {
    void onError(UiError error);

    @Override
    default void onError(d error) {
        onError((UiError) error);
    }
}
