/*
 * Sends the collection screen's three requests (fetch the list, delete given entries, delete
 * everything) through the shared ReqProcessor and passes the results on to the view. Each call
 * hands over an anonymous ICallBack. Only successes reach the view, plus completion for the list
 * fetch; failures are dropped.
 */
package com.peltelor.highup.ui.my.collect.pt;

import com.peltelor.highup.model.CillecInfoBean;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.my.collect.MineCollectAct;

public class MineCollectPt extends BasePt<MineCollectView, MineCollectAct> {
    public MineCollectPt(MineCollectAct activity, MineCollectView view) {
        super(activity, view);
    }

    /**
     * fids is passed through unchanged. The view hears back only through DelCollectSuccess, so a
     * failed delete leaves the screen as it was.
     */
    public void DelCollect(String fids) {
        ReqProcessor.instance().DelCollect(fids, new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int successCode, Object object) {
                getView().DelCollectSuccess();
            }

            @Override
            public void OnFailed(int nFailedCode, int errorCode) {

            }

            @Override
            public void complete(int nFailedCode, int errorCode) {

            }
        });
    }

    public void getMineCollectList() {
        ReqProcessor.instance().getMineCollectList(new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int successCode, Object object) {
                // The cast assumes the list request delivers a CillecInfoBean as its success
                // object.
                getView().GetCollectData((CillecInfoBean) object);
            }

            @Override
            public void OnFailed(int nFailedCode, int errorCode) {

            }

            @Override
            public void complete(int nFailedCode, int errorCode) {
                // Only the list request forwards complete to the view; the two delete requests do
                // nothing with it.
                getView().onComplete();
            }
        });
    }


    public void DelAllCollect() {
        ReqProcessor.instance().DelCollectList(new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int successCode, Object object) {
                getView().DelAllCollectSuccess();
            }

            @Override
            public void OnFailed(int nFailedCode, int errorCode) {

            }

            @Override
            public void complete(int nFailedCode, int errorCode) {

            }
        });
    }
}
