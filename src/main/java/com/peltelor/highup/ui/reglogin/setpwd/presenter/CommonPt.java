/*
 * Sends the verification code requests for a phone number through LoginService and reports success
 * to the CommonView. sendValidate posts the telephone with type 2 and calls sendcodeSuc on
 * success. checkValidate posts the telephone and the entered code with type 3 and calls
 * checkValidateOk on success. Neither callback here overrides failure handling.
 */
package com.peltelor.highup.ui.reglogin.setpwd.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.LoginService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;

public class CommonPt extends BasePt<CommonView,BaseAct>{
    public CommonPt(BaseAct act, CommonView view) {
        super(act, view);
    }
    //发送验证码
    public void sendValidate(String phoneNum){
        MapPrams prams = new MapPrams();
        prams.put("telephone",phoneNum);
        prams.put("type",2);
        setObservable(this.<LoginService>createService(LoginService.class).sendValidate(prams.getParams()),
                new ReqCallBack<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getView().sendcodeSuc();
            }
        });
    }
    //检测验证码
    public void checkValidate(String phoneNum,String validate){
        MapPrams prams = new MapPrams();
        prams.put("telephone",phoneNum);
        prams.put("type",3);
        prams.put("validate",validate);
        setObservable(this.<LoginService>createService(LoginService.class).checkValidate(prams.getParams()),
                new ReqCallBack<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getView().checkValidateOk();
            }
        });
    }
}
