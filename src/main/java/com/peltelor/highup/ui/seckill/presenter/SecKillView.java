/*
 * Callbacks SecKillPt invokes for a reminder set, a reminder cancelled, head data loaded, and the
 * head request completed.
 */
package com.peltelor.highup.ui.seckill.presenter;

import com.peltelor.highup.model.SecKillBean;
import com.peltelor.highup.ui.base.IBaseView;

public interface SecKillView extends IBaseView{
    void remindSuccess();//提醒成功
    void remindCancelSuccess();//提醒取消成功
    void getHeadData(SecKillBean bean);
    void onCompleted();
}
