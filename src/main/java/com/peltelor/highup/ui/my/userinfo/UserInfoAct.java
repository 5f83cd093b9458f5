/*
 * Profile editing screen for the signed-in user. On start it asks the presenter for the profile,
 * which comes back through getUserInfo and fills the rows: avatar, nickname, masked phone and ID
 * card, sex, password state, and QQ and WeChat binding. Row clicks open sub-screens, a sex dialog,
 * the image picker or a third-party login. Their outcomes return through the presenter callbacks
 * modifySuccess, bindSuccess and unbindSuccess, through activity results, or, for WeChat, through
 * a local broadcast. The QQ and WeChat view tags hold the 0/1 binding state that onClick reads,
 * and isModify decides whether leaving sets result 111.
 */
package com.peltelor.highup.ui.my.userinfo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.imagepicker.c_2;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.my.set.SetNickNameAct;
import com.peltelor.highup.ui.my.set.SexSelDialogFra;
import com.peltelor.highup.ui.my.userinfo.bean.UserBean;
import com.peltelor.highup.ui.my.userinfo.presenter.IUserInfo;
import com.peltelor.highup.ui.my.userinfo.presenter.UserInfoPt;
import com.peltelor.highup.ui.reglogin.setpwd.SetPwdAct;
import com.peltelor.highup.ui.share.ThirdHelper;
import com.peltelor.highup.ui.shoppingcart.CertiAct;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.up.UpImgAsyn;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.textview.TextViewDrawable;
import com.tencent.tauth.b_2;

import java.util.List;

public class UserInfoAct extends BaseMvpAct<UserInfoPt> implements IUserInfo {

	/**
	 * Launched for a result with request code 1014.
	 */
	public static void startAct(Activity act) {
		new Skip(act).setClass(UserInfoAct.class).start(1014);
	}

	@Bind(R.id.m_iv_head)
	ImageView mIvHead;
	@Bind(R.id.m_tvd_nikename)
	TextViewDrawable mTvdNikename;
	@Bind(R.id.m_tvd_sex)
	TextViewDrawable mTvdSex;
	@Bind(R.id.m_tvd_certi)
	TextView mTvdCerti;
	@Bind(R.id.m_tvd_bind_phone)
	TextView mTvdBindPhone;
	@Bind(R.id.m_tvd_pwd)
	TextViewDrawable mTvdPwd;
	@Bind(R.id.m_tvd_wechat)
	TextViewDrawable mTvdWechat;
	@Bind(R.id.m_tvd_qq)
	TextViewDrawable mTvdQq;
	@Bind(R.id.m_iv_card_right)
	ImageView mIvCardRight;


	// 性别选择
	SexSelDialogFra mFraDialogSex;

	UserBean mUserBean;// 用户资料

	c_2 imagePicker;

	/**
	 * Copied from the bean on each load. 0 selects set-password mode 1 in onClick, and any other
	 * value selects mode 2.
	 */
	int isSetpwd;// 是否设置密码
	/**
	 * 0 means certified. Any other value shows "未认证", keeps the arrow visible and lets the row
	 * open CertiAct.
	 */
	int Code;// 0-已认证
	/**
	 * While true, a new QQ bind attempt may start. It is cleared when an attempt begins, and set
	 * again in onResume or after a successful QQ unbind. ishitWet does the same for WeChat.
	 */
	boolean ishitQq = true;
	boolean ishitWet = true;

	BroadcastReceiver mBroadcastReceiver;

	@Override
	protected UserInfoPt getPresenter() {
		return new UserInfoPt(this, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_user_info;
	}

	@Override
	protected void initView() {
		mHeaderView.setLeftTitle("编辑资料");
		loadData();
	}

	@Override
	public void loadData() {
		mPresenter.loadData();
	}

	@Override
	public void getUserInfo(UserBean userBean) {
		// Head url and nickname are also cached in the app-wide bean, so other screens see them
		// without reloading.
		HUApp.putBean(new String[] { "headurl", "nickname" },
				new String[] { userBean.getHeadurl(), userBean.getNickname() });
		mUserBean = userBean;

		// 头像
		ImgUtil.instance().loadCircle(this, userBean.getHeadurl(), mIvHead, 58);

		// 昵称
		mTvdNikename.setText(userBean.getNickname());

		// 登录密码
		mTvdPwd.setText(userBean.getIs_set_pwd() == 0 ? "未设置" : "******");

		// 绑定手机
		if (!StringUtil.isEmpty(userBean.getTelephone())) {
			// Keeps the first 3 and last 4 characters, e.g. "12345678901" becomes "123****8901".
			int len = userBean.getTelephone().length();
			String start = userBean.getTelephone().substring(0, 3);

			String end = userBean.getTelephone().substring(len - 4);
			mTvdBindPhone.setText(start + "****" + end);
		}

		// 实名认证
		isSetpwd = userBean.getIs_set_pwd();
		Code = userBean.getCode();
		if (Code == 0) {

			// Keeps the first 6 and last 4 characters around seven stars, e.g.
			// "ABCDEFGHIJKLMNOPQR" becomes "ABCDEF*******OPQR". The arrow is hidden only when a
			// card number is present.
			if (!StringUtil.isEmpty(userBean.getCard())) {
				int len = userBean.getCard().length();
				String start = userBean.getCard().substring(0, 6);

				String end = userBean.getCard().substring(len - 4);
				mTvdCerti.setText(start + "*******" + end);
				mIvCardRight.setVisibility(View.GONE);
			}
		} else {
			mTvdCerti.setText("未认证");
			mIvCardRight.setVisibility(View.VISIBLE);

		}

		// 性别
		if (userBean.getSex() == 1) {
			mTvdSex.setText("请选择性别");

		} else {
			mTvdSex.setText(userBean.getSex() == 2 ? "男" : "女");
		}

		// QQ - 0-未绑定 1-已绑定
		if (userBean.getQq_bind() == 0) {
			mTvdQq.setText("未绑定");
			mTvdQq.setTag(0);
		} else {
			mTvdQq.setText(userBean.getQq());
			mTvdQq.setTag(1);

		}

		// 微信 0-未绑定 1-已绑定
		if (userBean.getWechat_bind() == 0) {
			mTvdWechat.setText("未绑定");
			mTvdWechat.setTag(0);

		} else {
			mTvdWechat.setText(userBean.getWechat());
			mTvdWechat.setTag(1);

		}

		hideCover();
	}

	@Override
	public void modifySuccess(String data, int stat) {
		// stat echoes the flag given to modify: 1 is head url, 2 is nickname, 3 is sex. Only 1 and
		// 2 set isModify, so a sex change alone does not produce result 111.
		switch (stat) {
		case 1:
			isModify = true;
			HUApp.putBean("headurl", data);
			ImgUtil.instance().loadCircle(this, data, mIvHead, 74);

			break;
		case 2:
			isModify = true;
			mTvdNikename.setText(data);
			HUApp.putBean("nickname", data);

			break;
		case 3:
			// Before the profile has loaded there is nothing to update, so it returns without the
			// success toast.
			if (mUserBean != null) {
				mUserBean.setSex(data);

				mTvdSex.setText(mUserBean.getSex() == 2 ? "男" : "女");
				HUApp.putBean("sex", data + "");
				CaCheHelper.put("sex", data + "");

			} else {
				return;
			}
			break;
		}

		UIUtil.showText("修改成功", 1);
	}

	@Override
	public void bindSuccess(String data, int stat) {
		// stat 0 is QQ and 1 is WeChat. Only WeChat updates the "wechat" flag in the app bean.
		switch (stat) {
		case 0:
			mTvdQq.setText(data);
			mTvdQq.setTag(1);

			break;
		case 1:
			mTvdWechat.setText(data);
			mTvdWechat.setTag(1);

			HUApp.putBean("wechat", "1");

			break;
		}

		UIUtil.showText("绑定成功", 1);
	}

	@Override
	public void unbindSuccess(int stat) {
		switch (stat) {
		case 0:
			mTvdQq.setText("未绑定");
			mTvdQq.setTag(0);
			// Re-enabling the flag lets the user rebind right away without leaving the screen.
			ishitQq = true;

			break;
		case 1:
			mTvdWechat.setText("未绑定");
			mTvdWechat.setTag(0);
			ishitWet = true;

			HUApp.putBean("wechat", "0");

			break;
		}

		UIUtil.showText("解除绑定成功", 1);
	}

	@OnClick({ R.id.m_lly_head, R.id.m_lly_nickname, R.id.m_lly_sex, R.id.m_lly_certi, R.id.m_lly_pwd, R.id.m_lly_wechat,
			R.id.m_lly_qq })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.m_lly_head:
			setImgHead();

			break;
		case R.id.m_lly_nickname:
			SetNickNameAct.startAct(this);

			break;
		case R.id.m_lly_sex:
			// The dialog is built once and reused. Its listener calls modify only when the picked
			// sex differs from the current one, and does nothing before the profile has loaded.
			if (mFraDialogSex == null) {
				mFraDialogSex = new SexSelDialogFra();
				mFraDialogSex.setOnSexSelListener(new SexSelDialogFra.OnSexSelListener() {

					@Override
					public void OnSexSel(int sex) {
						if (mUserBean != null) {
							if (mUserBean.getSex() != sex) {
								modify(sex + "", 3);

							}
						}
					}
				});
			}

			mFraDialogSex.show(getSupportFragmentManager(), "mFraDialogSex");

			break;
		case R.id.m_lly_certi:
			if (Code != 0) {// 认证 0-已认证
				CertiAct.startAct(UserInfoAct.this);

			}

			break;
		case R.id.m_lly_pwd:
			if (isSetpwd == 0) {
				SetPwdAct.startAct(this, 1);

			} else {
				SetPwdAct.startAct(this, 2);
			}

			break;
		case R.id.m_lly_wechat:
			// A non-zero tag means WeChat is already bound, so the unbind prompt (type 1) is
			// shown.
			if (!StringUtil.isEmpty(mTvdWechat.getTag().toString())
					&& Integer.parseInt(mTvdWechat.getTag().toString()) != 0) {
				showPromp(1);

			} else {
				if (ishitWet) {
					ishitWet = false;

					// The receiver is registered before the login starts, so the "bind" broadcast
					// that carries the WeChat nickname updates this row.
					bindBroadcast();
					ThirdHelper.instance().init(this);
					ThirdHelper.instance().loginWx(2);
				}
			}

			break;
		case R.id.m_lly_qq:
			// QQ binding runs in three steps: login, fetch the QQ nickname, then presenter.bind
			// with type 0. Either failure callback only shows a toast.
			int sta = Integer.parseInt(mTvdQq.getTag().toString());
			if (sta == 1) {
				showPromp(0);

			} else {
				if (ishitQq) {
					ishitQq = false;

					ThirdHelper.instance().initQQ(UserInfoAct.this);
					ThirdHelper.instance().loginQQ(new ThirdHelper.OnLoginWxListener() {

						@Override
						public void OnLogin(final String openId, final String token, final String unionId) {

							ThirdHelper.instance().getUserinfoByQq(new ThirdHelper.OnUserInfoListener() {

								@Override
								public void OnUserInfo(String nikname, String headurl) {
									show();
									mPresenter.bind(nikname, openId, unionId, 0);

								}

								@Override
								public void OnFailed() {
									UIUtil.showText("绑定失败", 1);
								}

							});

						}

						@Override
						public void OnFailed() {
							UIUtil.showText("绑定失败", 1);
						}

					});
				}

			}

			break;
		}

	}

	/**
	 * The dialog is created once, so cancel() reads this field at click time to learn whether QQ
	 * (0) or WeChat (1) is being unbound.
	 */
	int type;// 0-qq解绑 1-微信解绑

	private void showPromp(int type) {
		this.type = type;

		if (mDialogUnBind == null) {
			// The unbind runs from cancel(). ensure() does nothing.
			mDialogUnBind = new PromptDialog(UserInfoAct.this) {
				@Override
				public void ensure() {

				}

				@Override
				public void cancel() {
					UserInfoAct.this.show();
					mPresenter.unbind(UserInfoAct.this.type);
				}

			};

		}
		mDialogUnBind.setText(type == 0 ? "是否解除QQ绑定" : "是否解除微信绑定", "否", "是");
		mDialogUnBind.show();

	}

	/**
	 * Shows progress first. The presenter reports back through modifySuccess with the same flag.
	 */
	public void modify(String value, int flag) {
		show();
		mPresenter.modifyUser(value + "", flag);
	}

	PromptDialog mDialogUnBind;

	private void setImgHead() {
		// Configured only on first use, and later clicks reuse the same instance. Request code 111
		// is matched in onActivityResult.
		if (imagePicker == null) {
			imagePicker = c_2.a();
			imagePicker.a(new ImgUtil());
			imagePicker.c(true);
			imagePicker.a(false);
			imagePicker.b(true);
			imagePicker.a(CropImageView.c_2.CIRCLE); // 裁剪框的形状
			imagePicker.d(false);
			imagePicker.b(UIUtil.dip2px(200)); // 裁剪框的宽度高度
			imagePicker.c(UIUtil.dip2px(200));
		}
		Intent intent = new Intent(this, ImageGridActivity.class);
		startActivityForResult(intent, 111);

	}

	@Override
	protected void OnCallBack(int requestCode, Intent data) {
		// 1019 returns from certification: the card is read from the app bean and masked only if
		// it has at least 15 characters, keeping 3 leading and 4 trailing characters. 1025 reloads
		// everything. 1029 carries the new nickname and marks the screen modified.
		if (requestCode == 1019) {
			String card = HUApp.getMBean().getCarid();
			if (!StringUtil.isEmpty(card)) {
				if (card.length() >= 15) {
					int len = card.length();
					String start = card.substring(0, 3);

					String end = card.substring(len - 4);
					mTvdCerti.setText(start + "*******" + end);
				}

			}

		} else if (requestCode == 1025) {
			loadData();

		} else if (requestCode == 1029) {
			String name = data.getStringExtra("nickName");
			isModify = true;
			mTvdNikename.setText(name);
			HUApp.putBean("nickname", name);
		}

	}

	@Override
	public void OnHeaderClick(int ima) {
		onBackPressed();
	}

	boolean isModify = false;

	@Override
	public void onBackPressed() {
		// The caller gets result 111 only after an avatar or nickname change made here.
		if (isModify) {
			setResult(111);
		}
		finish();
	}

	// 注册广播，监听微信绑定结果，并取回昵称
	public void bindBroadcast() {
		// Registration happens at most once per activity. The receiver is removed in onDestroy.
		if (mBroadcastReceiver != null) {
			return;
		}
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String nickName = intent.getStringExtra("nickname");
				mTvdWechat.setText(nickName);
				mTvdWechat.setTag(1);
				HUApp.putBean("wechat", 1 + "");
				UIUtil.showText("绑定成功", 1);

			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("bind");
		LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from the QQ or WeChat app re-enables both bind attempts, so a cancelled login
		// can be retried.
		ishitWet = true;
		ishitQq = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);

		}
	}

	@Override
	protected void onActResult(int requestCode, Intent data) {
		// Skipped when ThirdHelper has no QQ value. Only request code 11101 is handed on, together
		// with ThirdHelper's stored listener.
		if (!StringUtil.isEmpty(ThirdHelper.instance().getqq())) {
			if (requestCode == 11101) {
				// QQ登录结果交给SDK处理
				b_2 loginListener = ThirdHelper.instance().getListener();
				com.tencent.tauth.c_2.a(requestCode, 111, data, loginListener);
				com.tencent.tauth.c_2.a(data, loginListener);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picker result: only result code 1004 for request 111, and only the first selected image.
		// Its file is uploaded, then the returned url goes through modify with flag 1. A failed
		// upload shows a toast and dismisses the progress display.
		if (resultCode == 1004 && data != null && requestCode == 111) {
			List<com.lzy.imagepicker.b.b_2> images = (List<com.lzy.imagepicker.b.b_2>) data
					.getSerializableExtra("extra_result_items");
			String path = images.get(0).b;
			// 上传头像
			show();
			UpImgAsyn upImgAsyn = new UpImgAsyn(path);
			upImgAsyn.setOnUpFileListener(new UpImgAsyn.OnUpFileListener() {
				@Override
				public void OnSuccess(List<String> path) {
					modify(path.get(0), 1);
				}

				@Override
				public void OnFaile() {
					UIUtil.showText("修改图片失败");

					dismiss();
				}
			});
			upImgAsyn.execute();

		}
	}

}
