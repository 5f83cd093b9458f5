/*
 * Presenter for the push message list: load fetches pushes of a given type, and delPush sends the
 * chosen items for removal. Reply id 10 delivers the list and 61 tells the view the deletion
 * succeeded; other ids are ignored.
 */
package com.peltelor.highup.ui.msg.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.PushBean;
import com.peltelor.highup.request.ReqProcessor;

import java.util.List;

public class PushPt extends BasePresenter<Viewimpl.PushView>{
    public PushPt(Activity activity, Viewimpl.PushView view) {
        super(activity, view);
    }

    public void load(int type){
        ReqProcessor.instance().getPush(type,this);
    }

    public void delPush(List<PushBean> list){
        ReqProcessor.instance().removePush(list,this);
    }

    @Override
    public void OnSuccess(int id, Object obj) {
        switch (id){
            case 10:
                mView.getPush((List<PushBean>)obj);
                break;
            case 61:
                mView.delPushItem();
                break;
        }

    }
}
