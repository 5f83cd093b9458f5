/*
 * Presenter for the newer payment screen: it sends payment requests built from a PayBean through
 * PayService and turns each response into one IPayNew callback. setPayBean must be called first,
 * since every request method reads order or product ids from mPayBean. Each reply is checked for
 * ispay 1 before anything else, which goes straight to orderPayed; otherwise the code and
 * error_num fields decide between proceeding and reporting an error count.
 */
package com.peltelor.highup.ui.payment.presenter;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.PayService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PayNewAct;
import com.peltelor.highup.ui.payment.model.PayInfoBean;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;

import org.json.JSONObject;

public class PayNewPt extends BasePt<IPayNew, PayNewAct> {

    PayBean mPayBean;

    public PayNewPt(PayNewAct activity, IPayNew view) {
        super(activity, view);
    }

    public void setPayBean(PayBean bean) {
        mPayBean = bean;
    }

    /**
     * The available balance is saved under go_money in HUApp before the view gets the bean, so the
     * stored value is already there when getpayInfo runs.
     */
    public void getPayInfo() {
        MapPrams prams = new MapPrams().put("productids", mPayBean.getProids());
        setObservable(createService(PayService.class).getPayInfo(prams.getParams()), new ReqDataCallBack<PayInfoBean>() {

            @Override
            public void onNext(PayInfoBean data) {
                HUApp.putBean("go_money", data.getAvailabe_balance());
                getView().getpayInfo(data);
            }
        }.setClazz(PayInfoBean.class));
    }

    public void payOnlyMoney(String moneyPawd) {
        MapPrams prams = new MapPrams()
                .put("price", mPayBean.getstNeedpaymoney())
                .put("money_pwd", moneyPawd)
                .put("orders", mPayBean.getOrderids());
        setObservable(createService(PayService.class).payOnlyMoney(prams.getParams()), new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                // optInt returns 0 for a missing key, so a reply with neither ispay nor code
                // counts as a successful balance payment.
                if (jsonObject.optInt("ispay") == 1)
                    getView().orderPayed();
                else {
                    int code = jsonObject.optInt("code");
                    // code 1 reports -1 instead of the server count; for example {code 1,
                    // error_num 3} gives inputErrorNum(-1), while {code 2, error_num 3} gives
                    // inputErrorNum(3).
                    int error_num = code == 1 ? -1 : jsonObject.optInt("error_num");
                    if (code == 0) {
                        getView().payOnlySuccess();
                    } else {
                        getView().inputErrorNum(error_num);
                    }
                }
            }


            @Override
            public void OnFailed(int code) {
                super.OnFailed(code);

            }
        });
    }

    public void wechatMixedPayment(String total, String moneyPawd, String leftMoney) {
        // This request sends the order ids under orderids, while the balance and Alipay requests
        // use the key orders.
        MapPrams prams = new MapPrams().put("orderids", mPayBean.getOrderids()).put("total", total).put("money_pwd", moneyPawd).put("left_money", leftMoney);
        setObservable(createService(PayService.class).getWxpay(prams.getParams()), new ReqDataCallBack<WxPayVO>() {
            @Override
            public void onNext(WxPayVO data) {
                if (data.getIspay() == 1)
                    getView().orderPayed();
                else {
                    if (data.getCode() == 0) {
                        getView().goWechat(data);
                    } else {
                        getView().inputErrorNum(data.getError_num());
                    }
                }
            }
        }.setClazz(WxPayVO.class));
    }

    /**
     * isMixpay is sent as is_left and also decides how the reply is read, so it is final for use
     * inside the anonymous callback.
     */
    public void alipayMixedPayment(String moneyPawd, final int isMixpay, String leftMoney) {
        MapPrams prams = new MapPrams().put("money_pwd", moneyPawd).put("is_left", isMixpay).put("orders", mPayBean.getOrderids()).put("left_money", leftMoney);
        setObservable(createService(PayService.class).alipayMixedPayment(prams.getParams()), new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                if (jsonObject.optInt("ispay") == 1)
                    getView().orderPayed();
                else {
                    // With is_left 1 the code must be 0 before Alipay starts; with any other value
                    // the code is ignored and the signing fields are passed on, as empty strings
                    // if absent.
                    if (isMixpay == 1) {
                        if (jsonObject.optInt("code") == 0) {
                            String appid = jsonObject.optString("appid");
                            String personal = jsonObject.optString("personal");
                            String ordernum = jsonObject.optString("ordernum");
                            getView().goAlipay(appid, personal, ordernum);
                        } else {
                            int errorNum = jsonObject.optInt("error_num");
                            getView().inputErrorNum(errorNum);
                        }

                    } else {
                        String appid = jsonObject.optString("appid");
                        String personal = jsonObject.optString("personal");
                        String ordernum = jsonObject.optString("ordernum");
                        getView().goAlipay(appid, personal, ordernum);
                    }
                }
            }
        });
    }
}
