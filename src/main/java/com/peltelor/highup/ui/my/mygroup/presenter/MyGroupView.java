/*
 * Receives the single MyGroupBean that MyGroupPt loads.
 */
package com.peltelor.highup.ui.my.mygroup.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.my.mygroup.model.MyGroupBean;

public interface MyGroupView extends IBaseView {

    void getData(MyGroupBean data);
}
