/*
 * Groups the view contracts that the location presenters call back into: MyShipAddrView for list,
 * update and removal results, and AddAddrView for add success.
 */
package com.peltelor.highup.ui.mine.location.presenter;

import com.peltelor.highup.base.IMvpView;
import com.peltelor.highup.model.AddrBean;

import java.util.List;

/**
 * viewinterface
 */
public interface Viewimpl {

    interface MyShipAddrView extends IMvpView {
        void getAddrList(List<AddrBean> beanList);

        void updateSuc(); //修改地址成功

        void removeSuc();//移除地址成功
    }

    interface AddAddrView extends IMvpView{
        void successAddAddr();
    }

}
