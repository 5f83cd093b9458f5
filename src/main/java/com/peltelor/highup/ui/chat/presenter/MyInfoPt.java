/*
 * Loads a member's profile for the view, using HUApp's cache when it holds one and a request
 * otherwise. It sends leave, membership and friend requests through ReqProcessor with this
 * presenter as the callback. Each result comes back to OnSuccess, which routes it by status code
 * to one view method.
 */
package com.peltelor.highup.ui.chat.presenter;

import android.app.Activity;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.StringUtil;

import org.json.JSONObject;

public class MyInfoPt extends BasePresenter<Viewimpl.MyInfoView> {
    String id;

    public void setId(String id) {
        this.id = id;
    }

    public MyInfoPt(Activity activity, Viewimpl.MyInfoView objectBaseView) {
        super(activity, objectBaseView);
    }

    public void load() {
        // setId must run first; when the cached MemberBean is empty, the request's result later
        // reaches OnSuccess under code 33.
        MemberBean memberBean = HUApp.getUser(id);
        if (StringUtil.isEmpty(memberBean)) {
            ReqProcessor.instance().getMemberById(id, this);
        } else {
            mView.getMemberInf(memberBean);
        }

    }

    public void quitPerson(String id) {
        ReqProcessor.instance().quitGroup(id, 0, this.id, this);
    }

    public void isInGp(String id) {
        ReqProcessor.instance().isInGp(this.id, id, this);
    }

    public void addHfri() {
        ReqProcessor.instance().handlerFri(this.id, 0, this);
    }

    @Override
    public void OnSuccess(int status, Object obj) {

        // The casts assume code 33 carries a MemberBean and code 34 a JSONObject; any other code
        // is ignored.
        switch (status) {
            case 14:
                mView.addHfriSuccess();
                break;
            case 16:
                mView.quitSuccess();
                break;
            case 33:
                MemberBean bean = (MemberBean) obj;
                mView.getMemberInf(bean);
                break;
            case 34:
                JSONObject json = (JSONObject) obj;
                mView.isInGp(json.optInt("type"));
                break;
        }
    }

}
