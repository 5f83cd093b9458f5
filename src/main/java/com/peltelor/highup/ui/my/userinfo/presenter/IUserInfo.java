/*
 * Callbacks through which UserInfoPt hands a screen the loaded profile and the outcomes of modify,
 * bind and unbind requests.
 */
package com.peltelor.highup.ui.my.userinfo.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.my.userinfo.bean.UserBean;

public interface IUserInfo extends IBaseView{
    void getUserInfo(UserBean userBean);
    void modifySuccess(String mProduct_name,int type);
    void bindSuccess(String name,int type);
    void unbindSuccess(int type);
}
