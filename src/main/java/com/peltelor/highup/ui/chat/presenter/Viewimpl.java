/*
 * Declares three nested view callback interfaces through which presenters report results back to
 * chat screens. None of them has a body, so each implementing screen decides how every result is
 * shown.
 */
package com.peltelor.highup.ui.chat.presenter;

import com.peltelor.highup.base.IMvpView;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.ui.base.IBaseView;

import io.rong.imlib.model.Message;

import java.util.List;

public interface Viewimpl {



    interface MyInfoView extends IMvpView {
        void getMemberInf(MemberBean bean);

        void addHfriSuccess();

        void isInGp(int code);

        void quitSuccess();

    }


    interface PrivatChatView extends IBaseView {


        void success();




        void isNotify(boolean isNotify);

    }



    interface GroupChatView extends IBaseView {

        void getGrouptalkInfo(List<Message> list);



        void createGpFailed();

        void quitGroupSuccess();


        void removeConv();

        void isNotify(boolean isNotify);

        void isInGp(int code);

    }
}
