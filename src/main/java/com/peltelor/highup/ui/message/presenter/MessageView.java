/*
 * Callbacks that MessagePt uses to deliver a page of messages, a failure, or the end of a request.
 */
package com.peltelor.highup.ui.message.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.message.model.MessageListBean;

import java.util.List;

public interface MessageView extends IBaseView {
    void getMessageList(List<MessageListBean> model);
    void OnFailed();
    void onCompleted();
}
