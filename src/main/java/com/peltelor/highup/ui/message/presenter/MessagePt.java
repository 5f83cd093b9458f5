/*
 * Presenter for the message list screen: it sends paged list requests and push-status updates
 * through MsgService and routes the results back to a MessageView. setObservable from BasePt
 * attaches each request to its callback, and the callback's hooks call the view on data, on
 * completion and on failure.
 */
package com.peltelor.highup.ui.message.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MsgService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.message.MessageListAct;
import com.peltelor.highup.ui.message.model.MessageListBean;

import java.util.List;

import org.json.JSONObject;

public class MessagePt extends BasePt<MessageView, MessageListAct> {
    private String mTargetId;

    /**
     *          presenter 构造方法
     * @param act     Act
     * @param iView   view
     */
    public MessagePt(MessageListAct act, MessageView iView) {
        super(act, iView);
    }

    /**
     * Sends the type and the page number as a string, so pager 2 becomes "2"; the view gets the
     * parsed list in onNext, then either onCompleted or OnFailed.
     */
    public void loadData(String type, int pager) {
        MapPrams params = new MapPrams();
        params.put("type", type);
        params.put("page", pager + "");
        ReqCallBack<List<MessageListBean>> reqCallBack = new ReqCallBack<List<MessageListBean>>() {
            @Override
            public void onNext(List<MessageListBean> list) {
                getView().getMessageList(list);
            }

            @Override
            public void onCompleted() {
                // The ReqCallBack base handling runs before the view is told.
                super.onCompleted();
                getView().onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().OnFailed();
            }
        };
        setObservable(createService(MsgService.class).getMessageList(params.getParams()), reqCallBack);
    }


    /**
     * Reports the message type to updatePushStatus; the response body is not used.
     */
    public void updataMsg(String type) {
        MapPrams params = new MapPrams().put("type", type);
        ReqDataCallBack<JSONObject> callBack = new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject object) {

            }
        };
        setObservable(createService(MsgService.class).updatePushStatus(params.getParams()), callBack);
    }
}
