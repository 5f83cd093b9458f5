/*
 * Presenter contract: detachView drops the presenter's link to its view.
 */
package com.peltelor.highup.base;

public interface IMvpPresenter {
    void detachView();
}
