/*
 * Callbacks CommonPt invokes after each successful verification-code request.
 */
package com.peltelor.highup.ui.reglogin.setpwd.presenter;

import com.peltelor.highup.ui.base.IBaseView;

public interface CommonView extends IBaseView{
    void sendcodeSuc();
    void checkValidateOk();
}
