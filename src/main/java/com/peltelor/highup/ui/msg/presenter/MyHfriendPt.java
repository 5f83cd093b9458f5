/*
 * Presenter for the friends screen. load fetches all friends and groups through an inline callback
 * and gives them to the view, groups first and then friends. del asks the server to remove a
 * friend by customer id. OnSuccess does the same split for reply id 13 and reports completion for
 * id 14.
 */
package com.peltelor.highup.ui.msg.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.model.MyHfriBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;

import java.util.List;

public class MyHfriendPt extends BasePresenter<Viewimpl.MyHfriendView> {
    public MyHfriendPt(Activity activity, Viewimpl.MyHfriendView view) {
        super(activity, view);
    }

    public void load(){
        ReqProcessor.instance().getAllfri(false, this, new OnBean<MyHfriBean>() {
            @Override
            public void OnSuccess(MyHfriBean bean) {
                List<GpInfoBean> grouplist = bean.getGrouplist();
                List<HfriBean> friendlist = bean.getFriendlist();
                mView.getGroup(grouplist);
                mView.getHfri(friendlist);
            }
        });
    }

    public void del(String customerid){
        ReqProcessor.instance().handlerFri(customerid,1,this);
    }

    @Override
    public void OnSuccess(int id, Object obj) {
        switch (id){
            case 13:
                // Same delivery as the inline callback in load, for replies that arrive here with
                // id 13.
                MyHfriBean bean=(MyHfriBean)obj;
                List<GpInfoBean> grouplist = bean.getGrouplist();
                List<HfriBean> friendlist = bean.getFriendlist();
                mView.getGroup(grouplist);
                mView.getHfri(friendlist);
                break;
            case 14:
                mView.doSuccess();
                break;
        }

    }
}
