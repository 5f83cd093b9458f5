/*
 * Presenter for the friend and group search screen; it sends search, add-friend and apply-to-group
 * requests through the shared request processor, with itself as the callback. Success replies are
 * routed by numeric id: 20 delivers the result list, 21 the add confirmation and 22 the apply
 * confirmation; other ids are ignored.
 */
package com.peltelor.highup.ui.msg.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.SearfriGroupBean;
import com.peltelor.highup.request.ReqProcessor;

import java.util.List;

public class HfriSearchPt extends BasePresenter<Viewimpl.HfriSearchView>{

    public HfriSearchPt(Activity activity, Viewimpl.HfriSearchView view) {
        super(activity, view);
    }

    public void search(String text){
        ReqProcessor.instance().searchfriGroup(text,this);
    }

    public void addHfri(String id){
        ReqProcessor.instance().handlefriend(id,0,this);
    }

    public void applyforgroup(String id,String content){
        ReqProcessor.instance().applyforgroup(id,content,this);
    }

    @Override
    public void OnSuccess(int id, Object obj) {
        switch (id){
            case 20:
                mView.getSearchList((List<SearfriGroupBean>)obj);
                break;
            case 21:
                mView.sucessAdd();
                break;
            case 22:
                mView.apply();
                break;
        }
    }
}
