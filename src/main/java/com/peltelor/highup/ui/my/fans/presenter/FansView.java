/*
 * Receives what FansPt reports: the loaded data, a failure flag, or the end of the request.
 */
package com.peltelor.highup.ui.my.fans.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.my.fans.model.FansInfoBean;

public interface FansView extends IBaseView {
    void getData(FansInfoBean json);

    void OnFailed(int flag);

    void onCompleted();
}
