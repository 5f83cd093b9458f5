/*
 * Groups the view interfaces of the address screens. MyShipAddrView receives the fetched address
 * list and the success notices for deletion and default change, all sent by MyShipAddPt.
 */
package com.peltelor.highup.ui.my.location.presenter;

import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.ui.base.IBaseView;

import java.util.List;

/**
 * class: Viewimpl
 * description:关于view相关的接口
 */
public interface Viewimpl {
    /**
     * 获取地址
     */
    public interface MyShipAddrView extends IBaseView {
        void getAddrList(List<AddrBean> data);
        void removeSuc();
        void updateSuc();

    }
}
