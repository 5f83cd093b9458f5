package com.peltelor.highup.ui.reglogin.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.reglogin.model.LoginBean;

/**
 * 普通登录回调
 */

public interface GeneralLoginView extends IBaseView {

    /**
     * 普通登录成功
     */
    void commonLoginSuc(LoginBean loginBean);


    /**
     * 第三方登录成功
     */
    void thirdloginSuc(LoginBean loginBean,int type);
}
