/*
 * Callbacks for JoinGroupPt: join details, the end of that request, and a passed status check
 * identified by join id.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.groupbuy.model.JoinGpBean;

public interface JoinGroupView extends IBaseView {
    void getData(JoinGpBean info);
    void onCompleted();
    void checkGroupStatus(String joinId);
}
