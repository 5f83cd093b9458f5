package com.peltelor.highup.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.kotlin.base.BaseDialog;

import pl.droidsonroids.gif.GifImageView;

/**
 * A general-purpose dialog.
 * 
 * 
 */
public class CustomProgressDialog extends BaseDialog {
	/**
	 * Construct Function
	 * 
	 * @param context
	 *            the context
	 */
	public CustomProgressDialog(Context context) {
		// The dialog is constructed here, so every LoadingDialog shows this layout and these
		// window settings.
		super(context);
		// 实例化布局
		setContentView(R.layout.com_progressdialog);
		// 设置点击外部不取消
		setCanceledOnTouchOutside(false);
		setAttr();
	}

	/**
	 * Sets the loading gif as the background of the animation view.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// 执行gif动画
		GifImageView gifImageView = (GifImageView) findViewById(R.id.gif_anim);
		gifImageView.setBackgroundResource(R.mipmap.gif_icon_loading);
	}

	/**
	 * @param msg
	 *            message displayed
	 */
	public CustomProgressDialog setMessage(final String msg) {
		// The null check lets this be called even when the layout has no message view. It returns
		// this so calls can be chained.
		TextView tv_msg = (TextView) this.findViewById(R.id.id_tv_loadingmsg);
		if (tv_msg != null)
			tv_msg.setText(msg);
		return this;
	}
}
