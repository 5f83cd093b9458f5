/*
 * Presenter that hands each payment request to the ReqProcessor singleton with itself as listener
 * and receives every result in OnSuccess, where an integer tag chooses how the data is read and
 * which PayView method fires. Results are not tied to the call that sent them, so the only state
 * carried from a request to its reply is type, set by alipayForIos.
 */
package com.peltelor.highup.ui.payment.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;

import org.json.JSONObject;

public class PayPt extends BasePresenter<PayView> {

    /**
     * Holds the isleft of the latest alipayForIos call; tag 45 reads it, so a second call made
     * before an earlier reply arrives changes how that reply is handled.
     */
    int type = 0;

    public PayPt(Activity activity, PayView view) {
        super(activity, view);
    }

    public void alipayForIos(String orderids, int isleft, String mixed_total, String moneyPawd) {
        type = isleft;
        ReqProcessor.instance().alipayForIos(orderids, isleft, mixed_total, moneyPawd, this);
    }

    public void checkMoneyPwdOk(String moneyPawd) {
        ReqProcessor.instance().checkMoneyPwdOk(moneyPawd, this);
    }

    public void getWxInfo(String orderids, String total, String moneyPawd, String left_money) {
        ReqProcessor.instance().getWxpay(orderids, total, moneyPawd, left_money, this);
    }

    public void payOnlyMoney(String price, String moneyPawd, String orderids) {
        ReqProcessor.instance().payOnlyMoney(price, moneyPawd, orderids, this);
    }

    public void alipaySucess(String result, String orderids) {
        ReqProcessor.instance().alipaySucess(result, orderids, this);
    }

    public void getIsPay(String orderids) {
        ReqProcessor.instance().getIsPay(orderids, this);
    }

    public void payWxSucc(String result) {
        ReqProcessor.instance().payWxSucc(result, this);
    }

    @Override
    public void OnSuccess(int tag, Object data) {
        // Each case casts data to the type it expects, so a tag delivered with another type throws
        // ClassCastException; tags without a case are ignored.
        switch (tag) {

            case 45:
                JSONObject object = (JSONObject) data;
                if (object.optInt("ispay") == 1) {
                    mView.payed();
                } else {
                    // isleft 1 requires code 0 before the signing data is passed on; other isleft
                    // values pass the appid, personal and ordernum fields regardless of code.
                    if (type == 1) {
                        if (object.optInt("code") == 0) {
                            String appid = object.optString("appid");
                            String personal = object.optString("personal");
                            String ordernum = object.optString("ordernum");
                            mView.getSign(appid, personal, ordernum);
                        } else {
                            int errorNum = object.optInt("error_num");
                            mView.getErrorNum(errorNum);
                        }
                    } else {
                        String appid = object.optString("appid");
                        String personal = object.optString("personal");
                        String ordernum = object.optString("ordernum");
                        mView.getSign(appid, personal, ordernum);
                    }
                }


                break;

            case 46:
                JSONObject object1 = (JSONObject) data;
                int code = object1.optInt("code");
                // A passing check reports -1 as the count: code 0 gives checkPwd(0, -1), while
                // code 2 with error_num 4 gives checkPwd(2, 4).
                if (code == 0)
                    mView.checkPwd(code, -1);
                else
                    mView.checkPwd(code, object1.optInt("error_num"));
                break;

            case 49:
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject.optInt("ispay") == 1)
                    mView.payed();
                else {
                    int code1 = jsonObject.optInt("code");
                    // code 1 reports -1 whatever error_num says; other codes pass the server count
                    // through.
                    int error_num = code1 == 1 ? -1 : jsonObject.optInt("error_num");
                    mView.checkFinaPwd(code1, error_num);
                }

                break;

            case 57:
                JSONObject jsonObject3 = (JSONObject) data;
                int code2 = jsonObject3.optInt("code");
                mView.aliPaySucc(code2);
                break;
            case 48:
                WxPayVO data1 = (WxPayVO) data;
                if (data1.getIspay() == 1)
                    mView.payed();
                else {
                    if (data1.getCode() == 0) {
                        mView.getWx(data1);
                    } else {
                        mView.getErrorNum(data1.getError_num());
                    }
                }
                break;
            case 67:
                JSONObject jsonObject1 = (JSONObject) data;
                int code3 = jsonObject1.optInt("code");
                // Only code 1 triggers wxPayed; any other code produces no callback.
                if (code3 == 1)
                    mView.wxPayed();
                break;
            case 58:
                // Tag 58 calls wxPaySucc without looking at data.
                mView.wxPaySucc();
                break;
        }
    }


}
