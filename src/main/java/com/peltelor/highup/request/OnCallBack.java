/*
 * Callback for failure, completion and start events carrying a request tag and code.
 */
package com.peltelor.highup.request;

public interface OnCallBack {
	public void OnFailed(int tag, int retcode);

	public void complete(int tag, int code);
	
	public void start();
}
