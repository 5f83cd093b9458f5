/*
 * Callbacks PaySelPt makes on its screen: ispayed for replies with ispay 1, otherwise success, an
 * error count, balance info or a third-party payment start.
 */
package com.peltelor.highup.ui.payment.presenter;

import com.peltelor.highup.base.IMvpView;
import com.peltelor.highup.ui.payment.model.PayInfoBean;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;

public interface PaySelView extends IMvpView {

    void inputErrorNum(int error_num);

    void payOnlySucc();

    void getpayInfo(PayInfoBean bean);

    void startWx(WxPayVO data);

    void startZfb(String appid, String personal, String ordernum);

    void ispayed();
}
