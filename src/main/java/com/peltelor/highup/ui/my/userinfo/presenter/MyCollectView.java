package com.peltelor.highup.ui.my.userinfo.presenter;

import com.peltelor.highup.model.CillecInfoBean;
import com.peltelor.highup.ui.base.IBaseView;

/**
 * Screen callbacks from MyCollectPt. onCompleted marks the end of a list load.
 */
public interface MyCollectView extends IBaseView{
    public void getCollectInfo(CillecInfoBean collectInfoBean);
    public void onCompleted();
    public void DelCollectSuccess();
    public void DelAllSucess();
}
