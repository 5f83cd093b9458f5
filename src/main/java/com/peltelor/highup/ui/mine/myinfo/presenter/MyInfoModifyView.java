/*
 * Callbacks through which MyInfoModifyPt delivers results; each success method receives the
 * arguments the presenter was called with.
 */
package com.peltelor.highup.ui.mine.myinfo.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.mine.myinfo.model.UserBean;

public interface MyInfoModifyView extends IBaseView{

	void getUserInfo(UserBean userInfo);

	 void modifySuccess(String content,int type);

	/***
	 * 第三方绑定成功
	 */
	void bindSuccess(String name,int type);

	/***
	 * 第三方解绑成功
	 */
	void unbindSuccess(int type);
}
