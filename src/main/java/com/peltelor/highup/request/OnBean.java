/*
 * Success callback for a single converted result, used by Request outside list mode.
 */
package com.peltelor.highup.request;

public interface OnBean<T> {
    void OnSuccess(T t);
}
