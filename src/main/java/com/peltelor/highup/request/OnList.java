/*
 * Success callback that Request uses in list mode to deliver converted results.
 */
package com.peltelor.highup.request;

import java.util.List;

public interface OnList<T> {
	public void OnSuccess(List<T> list);
}
