/*
 * Presenter for the payment selection screen that sends requests through ReqProcessor overloads
 * taking a per-call OnBean callback, so each reply is handled by the method that sent it and the
 * tag-based OnSuccess stays empty. Replies are read in the same order as in the other payment
 * presenters: ispay 1 first, then code and error_num.
 */
package com.peltelor.highup.ui.payment.presenter;

import android.app.Activity;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.payment.model.PayInfoBean;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;

import org.json.JSONObject;

public class PaySelPt extends BasePresenter<PaySelView> {

    public PaySelPt(Activity activity, PaySelView view) {
        super(activity, view);
    }

    @Override
    public void OnSuccess(int tag, Object data) {


    }


    public void payOnlyMoney(String price, String moneyPawd, String orderids) {

        ReqProcessor.instance().payOnlyMoney(price, moneyPawd, orderids, this, new OnBean<JSONObject>() {
            @Override
            public void OnSuccess(JSONObject jsonObject) {
                if (jsonObject.optInt("ispay") == 1)
                    mView.ispayed();
                else {
                    int code = jsonObject.optInt("code");
                    // code 1 turns the count into -1; a missing code reads as 0 and reports
                    // payOnlySucc.
                    int error_num = code == 1 ? -1 : jsonObject.optInt("error_num");
                    if (code == 0)
                        mView.payOnlySucc();
                    else
                        mView.inputErrorNum(error_num);

                }
            }
        });

    }


    public void getPayInfo(String orderids) {
        ReqProcessor.instance().getPayInfo(orderids, this, new OnBean<PayInfoBean>() {
            @Override
            public void OnSuccess(PayInfoBean data) {
                // Stores the balance under go_money in HUApp before calling the view, as
                // PayNewPt.getPayInfo does.
                HUApp.putBean("go_money", data.getAvailabe_balance());
                mView.getpayInfo(data);
            }
        });
    }

    /**
     * isLeft is captured per call, unlike PayPt's shared type field, so overlapping calls each
     * read their own value.
     */
    public void payForIos(String orderids, final int isLeft, String mixed_total, String moneyPawd) {
        ReqProcessor.instance().alipayForIos(orderids, isLeft, mixed_total, moneyPawd, this, new OnBean<JSONObject>() {
            @Override
            public void OnSuccess(JSONObject  jsonObject) {
                if (jsonObject.optInt("ispay") == 1) {
                    mView.ispayed();
                } else {
                    // Only isLeft 1 requires code 0 before startZfb; otherwise the signing fields
                    // go through unchecked, as empty strings if missing.
                    if (isLeft == 1) {
                        if (jsonObject.optInt("code") == 0) {
                            String appid = jsonObject.optString("appid");
                            String personal = jsonObject.optString("personal");
                            String ordernum = jsonObject.optString("ordernum");
                            mView.startZfb(appid, personal, ordernum);
                        } else {
                            int errorNum = jsonObject.optInt("error_num");
                            mView.inputErrorNum(errorNum);
                        }
                    } else {
                        String appid = jsonObject.optString("appid");
                        String personal = jsonObject.optString("personal");
                        String ordernum = jsonObject.optString("ordernum");
                        mView.startZfb(appid, personal, ordernum);
                    }
                }

            }
        });
    }

    public void payWxAndOther(String total, String moneyPwd, String orderids, String left_money) {

        ReqProcessor.instance().payWxAndOther(total, moneyPwd, orderids, left_money, this, new OnBean<WxPayVO>() {
            @Override
            public void OnSuccess(WxPayVO data) {
                // ispay 1 ends in ispayed; otherwise code 0 starts WeChat with the bean and any
                // other code reports its error_num.
                if (data.getIspay() == 1) {
                    mView.ispayed();
                } else {
                    if (data.getCode() == 0) {
                        mView.startWx(data);
                    } else {
                        mView.inputErrorNum(data.getError_num());
                    }
                }
            }
        });


    }


}
