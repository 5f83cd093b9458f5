package com.peltelor.highup.ui.reglogin.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.reglogin.model.LoginBean;

/**
 * 快速登录的回调
 */

public interface QuickLoginView extends IBaseView {

    /**
     * 快速登录成功
     */
    void quickloginSuc(LoginBean loginBean);

    /**
     * 快速登录失败
     */
    void quickloginFailed();

    /**
     * 发送验证码成功
     */
    void sendcodeSuc();
}
