/*
 * Presenter for the personal-info screen. Each method builds a MapPrams, hands one MyService call
 * and a callback to setObservable, and the callback forwards the result to the bound
 * MyInfoModifyView. loadData fetches the profile, modifyUser changes one field, and bind and
 * unbind attach or detach a QQ or WeChat account. The arguments are final so that the callbacks
 * can echo them back to the view.
 */
package com.peltelor.highup.ui.mine.myinfo.presenter;

import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.mine.myinfo.model.UserBean;

import org.json.JSONObject;

public class MyInfoModifyPt extends BasePt<MyInfoModifyView,BaseAct>{

	public MyInfoModifyPt(BaseAct ctx, MyInfoModifyView view) {
		super(ctx, view);
	}

	public void loadData() {
		MapPrams pram = new MapPrams();
		// Only this callback calls setClazz, with UserBean.class; the JSONObject callbacks below
		// don't.
		ReqDataCallBack callBack = new ReqDataCallBack<UserBean>() {
			@Override
			public void onNext(final UserBean userBean) {
				getView().getUserInfo(userBean);
			}
		}.setClazz(UserBean.class);
		setObservable(createService(MyService.class).getPersonInfo(pram.getParams()), callBack);
	}

	/**
	 * 修改个人信息
	 * @param content 内容
	 * @param type 个人信息类型
	 */
	public void modifyUser(final String content, final int type) {
		MapPrams pram = new MapPrams().put("content",content).put("type",type);
		ReqDataCallBack callBack = new ReqDataCallBack<JSONObject>() {
			@Override
			public void onNext(final JSONObject obj) {
				getView().modifySuccess(content,type);
			}
		};
		setObservable(createService(MyService.class).modifyUserInfo(pram.getParams()), callBack);
	}

	/***
	 * 绑定第三方
	 * @param name
	 * @param openid
	 * @param unionid
	 * @param type 0:QQ 1：微信
	 */
	public void bind(final String name, String openid, String unionid,final int type) {
		MapPrams pram = new MapPrams();
		// A type of 0 fills the QQ keys and blanks the WeChat ones. Any other value, not just 1,
		// takes the WeChat branch, which is the only one that adds unionid.
		if(type==0){
			pram.put("qq", name)
					.put("qq_openid",openid).put("wechat", "").put("wechat_openid","");
		}else{
			pram.put("qq", "")
					.put("qq_openid","").put("wechat", name).put("unionid",unionid)
					.put("wechat_openid",openid);
		}
		ReqDataCallBack callBack = new ReqDataCallBack<JSONObject>() {
			@Override
			public void onNext(final JSONObject obj) {
				getView().bindSuccess(name,type);
			}
		};
		setObservable(createService(MyService.class).bind(pram.getParams()), callBack);
	}

	/***
	 * 解除第三方绑定
	 * @param type 0:QQ 解绑 1：微信解绑
	 */
	public void unbind(final int type) {
		// The type that is sent is remapped: 0 becomes 2 and every other value becomes 1, so
		// unbind(1) sends type=1.
		MapPrams pram = new MapPrams().put("type",type == 0 ? 2 : 1);
		ReqDataCallBack callBack = new ReqDataCallBack<JSONObject>() {
			@Override
			public void onNext(final JSONObject obj) {
				getView().unbindSuccess(type);
			}
		};
		setObservable(createService(MyService.class).unbind(pram.getParams()), callBack);
	}

}
