/*
 * View contract: receives a code and operation when a request completes.
 */
package com.peltelor.highup.base;

public interface IMvpView {
    void loadComplete(int code, int operation);
}
