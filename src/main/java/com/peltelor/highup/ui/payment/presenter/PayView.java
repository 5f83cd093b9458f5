/*
 * Callbacks PayPt's OnSuccess makes, one chosen per request tag; checkPwd and checkFinaPwd receive
 * -1 as the count for code 0 and code 1 respectively.
 */
package com.peltelor.highup.ui.payment.presenter;

import com.peltelor.highup.base.IMvpView;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;

public interface PayView extends IMvpView {
    void getErrorNum(int error_num);
    void getWx(WxPayVO data);
    void getSign(String appid,String personal,String ordernum);
    void payed();
    void checkPwd(int code,int error_num);
    void checkFinaPwd(int code,int error_num);
    void aliPaySucc(int code);
    void wxPayed();
    void wxPaySucc();
}
