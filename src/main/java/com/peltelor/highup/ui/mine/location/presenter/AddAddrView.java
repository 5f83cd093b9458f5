/*
 * View contract with one callback for a successful address add.
 */
package com.peltelor.highup.ui.mine.location.presenter;

import com.peltelor.highup.base.IMvpView;

public interface AddAddrView extends IMvpView {
    void successAddAddr();
}
