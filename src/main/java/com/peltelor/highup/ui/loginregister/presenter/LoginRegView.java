/*
 * Callbacks that LoginRegPt uses to report login, third-party check, registration and
 * password-reset success, and an already-bound phone.
 */
package com.peltelor.highup.ui.loginregister.presenter;

import com.peltelor.highup.model.LoginBean;
import com.peltelor.highup.ui.base.IBaseView;

public interface LoginRegView extends IBaseView {
     void loginSucess(LoginBean bean);
     void loginThirdSucess(LoginBean bean);
     void accountbinded();
     void registerSucess(LoginBean bean);

    void resetPwdSucess();
}
