/*
 * Callback contract through which subscribers here report a request's outcome.
 */
package com.peltelor.highup.net.http;

import java.util.List;

public interface ICallBack<T> {
    void onNext(T data);
    void onNextList(List<T> list);
    void onCompleted();
    void onError(Throwable e);
    void OnFailed(int code);
}
