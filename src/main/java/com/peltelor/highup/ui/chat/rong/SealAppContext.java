package com.peltelor.highup.ui.chat.rong;

import android.content.Context;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.model.ConBean;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;

import org.json.JSONArray;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Sets the app's parts on the chat service once the process starts: the goods card message and
 * its item view, and the names and pictures of the users (HUApp's user map, filled from the
 * server's member details for users not met yet).
 */
public class SealAppContext {

    public static void init(Context context) {
        RongIM.registerMessageType(IWGoodsMsg.class);
        RongIM.registerMessageTemplate(new IWGoodsMsgItemProvider());
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                MemberBean m = HUApp.getUser(userId);
                if (m != null) return m.getUser();
                // Not met yet: the server names the person (getconversions), the next ask gets it.
                if (HUApp.getCustId() != 0) {
                    ReqProcessor.instance().getConver(new JSONArray().put(userId), new JSONArray(), null, new OnBean<ConBean>() {
                        @Override
                        public void OnSuccess(ConBean bean) {
                            if (bean == null || bean.getPersonlist() == null) return;
                            for (MemberBean p : bean.getPersonlist()) {
                                HUApp.setUserMap(p.getCustomerid(), p);
                            }
                        }
                    });
                }
                return null;
            }
        }, true);
    }
}
