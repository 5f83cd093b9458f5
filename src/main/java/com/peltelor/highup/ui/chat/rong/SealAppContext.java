package com.peltelor.highup.ui.chat.rong;

import android.content.Context;
import android.net.Uri;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.utils.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Sets the app's parts on the chat service once the process starts: the goods card message and
 * its item view, and the names and pictures of the users met so far (HUApp's user map).
 */
public class SealAppContext {

    public static void init(Context context) {
        RongIM.registerMessageType(IWGoodsMsg.class);
        RongIM.registerMessageTemplate(new IWGoodsMsgItemProvider());
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                MemberBean m = HUApp.getUser(userId);
                if (m == null) return null;
                return new UserInfo(userId, m.getNickname(), StringUtil.isEmpty(m.getHeadurl()) ? null : Uri.parse(m.getHeadurl()));
            }
        }, true);
    }
}
