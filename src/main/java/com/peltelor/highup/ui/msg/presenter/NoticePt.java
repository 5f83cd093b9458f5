/*
 * Presenter for the notice screen; it requests the notice summary and the group notice list, and
 * both answers come back through OnSuccess. Reply id 8 carries a NoticeBean, 36 a list of group
 * notices, and 54 only tells the view to handle a read; other ids are ignored.
 */
package com.peltelor.highup.ui.msg.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.GpNoticeBean;
import com.peltelor.highup.model.NoticeBean;
import com.peltelor.highup.request.ReqProcessor;

import java.util.List;

public class NoticePt extends BasePresenter<Viewimpl.NoticeView> {
    public NoticePt(Activity activity, Viewimpl.NoticeView view) {
        super(activity, view);
    }

    public void load(){
        ReqProcessor.instance().getNotices(this);
    }

    public void getGpNotice(){
        ReqProcessor.instance().getGpNotice(this);
    }


    @Override
    public void OnSuccess(int id, Object obj) {
        switch (id){
            case 8:
                mView.getNotice((NoticeBean)obj);
                break;
            case 36:
                mView.getGpNotice((List<GpNoticeBean>)obj);
                break;
            case 54:
                mView.handleRead();
                break;
        }
    }
}
