/*
 * Callbacks PayNewPt makes on its view, one per request outcome, with orderPayed used whenever a
 * reply carries ispay 1.
 */
package com.peltelor.highup.ui.payment.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.payment.model.PayInfoBean;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;

public interface IPayNew extends IBaseView {
    void getpayInfo(PayInfoBean bean);

    void goWechat(WxPayVO data);

    void goAlipay(String appId, String personal, String ordernum);
    void payOnlySuccess();

    void inputErrorNum(int error_num);

    void orderPayed();

}
