/*
 * Contract for presenters: get the view, detach it, and react to resume.
 */
package com.peltelor.highup.ui.base;

public interface IBasePt<T> {

    T getView();
    void detachView();
    void onResume();
}
