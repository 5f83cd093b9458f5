/*
 * View contract for the add-address screen, told when an address has been saved.
 */
package com.peltelor.highup.ui.my.location.presenter;

import com.peltelor.highup.base.IMvpView;

public interface AddAddrView extends IMvpView{
    /**
     * 添加地址
     */
     public void successAddAddr();
}
