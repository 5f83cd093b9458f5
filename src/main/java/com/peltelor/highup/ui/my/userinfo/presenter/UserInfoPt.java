/*
 * Sends the profile requests for UserInfoAct and reports each success back through the IUserInfo
 * view. Every method builds a MapPrams map and passes the MyService call to setObservable. On
 * onNext, loadData forwards the parsed UserBean, while the other methods do not read the response
 * body and echo their own arguments to the view.
 */
package com.peltelor.highup.ui.my.userinfo.presenter;

import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.my.userinfo.UserInfoAct;
import com.peltelor.highup.ui.my.userinfo.bean.UserBean;

import org.json.JSONObject;

public class UserInfoPt extends BasePt<IUserInfo,UserInfoAct>{
    public UserInfoPt(UserInfoAct view, IUserInfo result) {
        super(view, result);
    }

    public void loadData(){
        MapPrams mapPrams = new MapPrams();
        setObservable(createService(MyService.class).getPersonInfo(mapPrams.getParams()),new ReqDataCallBack<UserBean>(){
            @Override
            public void onNext(UserBean userBean) {
                    getView().getUserInfo(userBean);
            }
        }.setClazz(UserBean.class));
    }

    /**
     * The content and type are sent as given and handed back unchanged to modifySuccess, so the
     * view updates from what it asked for rather than from the reply.
     */
    public void modifyUser(final String content, final int type){
        MapPrams mapPrams = new MapPrams()
                .put("content",content)
                .put("type",type);
        setObservable(createService(MyService.class).modifyUserInfo(mapPrams.getParams()),new ReqDataCallBack<JSONObject>(){
            @Override
            public void onNext(JSONObject jsonObject) {
                    getView().modifySuccess(content,type);
            }
        });
    }

    public void bind(final String name,final String openId,final String unionId, final int type){
        MapPrams mapPrams = new MapPrams();
        // Type 0 fills the QQ name and openid and blanks the WeChat fields; any other type fills
        // the WeChat name, openid and unionId and blanks the QQ fields, so unionId is unused for
        // type 0.
        if (type == 0){
            mapPrams.put("qq",name)
                    .put("qq_openid",openId)
                    .put("wechat","")
                    .put("wechat_openid","");
        }else {
            mapPrams.put("qq","")
                    .put("qq_openid","")
                    .put("wechat",name)
                    .put("unionid",unionId)
                    .put("wechat_openid",openId);
        }
        setObservable(createService(MyService.class).bind(mapPrams.getParams()),new ReqDataCallBack<JSONObject>(){
            @Override
            public void onNext(JSONObject jsonObject) {
                getView().bindSuccess(name,type);
            }
        });
    }

    public void unbind(final int type){
        // The type is translated before sending: 0 goes out as 2 and any other value as 1, while
        // unbindSuccess still receives the original type.
        MapPrams mapPrams = new MapPrams()
                .put("type",type==0?2:1);
        setObservable(createService(MyService.class).unbind(mapPrams.getParams()),new ReqDataCallBack<JSONObject>(){
            @Override
            public void onNext(JSONObject jsonObject) {
                getView().unbindSuccess(type);
            }
        });
    }
}
