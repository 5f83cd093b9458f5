/*
 * Callbacks for the home screen: page data, completion and version-check results.
 */
package com.peltelor.highup.ui.home.pt;

import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.home.model.MainNewBean;

public interface HomeView extends IBaseView {
    void getData(MainNewBean bean);
    void onCompleted();
    void getVersion(VersionBean versionBean);
}
