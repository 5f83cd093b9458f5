/*
 * Holds the view callbacks that the message presenters call, one nested interface per screen, each
 * extending the base MVP view. Presenters call these after a request or IM call returns, so
 * implementations receive their data here rather than fetching it themselves.
 */
package com.peltelor.highup.ui.msg.presenter;

import com.peltelor.highup.base.IMvpView;
import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.GpNoticeBean;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.model.NoticeBean;
import com.peltelor.highup.model.PushBean;
import com.peltelor.highup.model.SearfriGroupBean;

import java.util.List;

public interface Viewimpl extends IMvpView {
    /**
     * 消息列表
     */
    interface MsgListView extends IMvpView{
        /**
         * Receives null when there are no local conversations; otherwise it receives the merged
         * and sorted list, which is the same reused instance on each call.
         */
        public void getRongData(List<ConverBean> list);
        /**
         * unreadMsg is the sum over conversations that matched server data, while the notice and
         * push counts come straight from the server reply.
         */
        public void unTalkMsg(int unreadMsg,int unreadNotice,int unreadPush);
        public void removeCon(ConverBean item);
    }

    /**
     * 我的好友
     */
    interface MyHfriendView extends IMvpView{
        public void getGroup(List<GpInfoBean> list);
        public void getHfri(List<HfriBean> list);

        public void doSuccess();
    }


    /**
     * 搜索好友
     */
    interface HfriSearchView extends IMvpView{
        public void getSearchList(List<SearfriGroupBean> list);

        public void sucessAdd();
        public void apply();
    }

    //消息
    interface NoticeView extends IMvpView{
        public void getNotice(NoticeBean bean);
        public void getGpNotice(List<GpNoticeBean> list);

        public void handleRead();
    }

    interface PushView extends IMvpView{
        public void getPush(List<PushBean> list);

        public void delPushItem();
    }

}
