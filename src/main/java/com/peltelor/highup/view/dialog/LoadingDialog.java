/*
 * Hosts a CustomProgressDialog in a DialogFragment: onAttach keeps the activity, and
 * onCreateDialog builds the dialog on it with the current message.
 */
package com.peltelor.highup.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A prompt box that brings up a prompt while loading the Message.
 * 
 */
public class LoadingDialog extends DialogFragment {
	Activity mActivity;
	String text = "加载中...";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	/**
	 * Takes effect only if called before onCreateDialog builds the dialog.
	 */
	public void setMessage(String msg) {
		text = msg;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		CustomProgressDialog progress = new CustomProgressDialog(mActivity);
		progress.setMessage(text);
		return progress;
	}
}
