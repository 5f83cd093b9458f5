/*
 * Pairs an SQL string with a step that turns its result cursor into an object.
 */
package com.peltelor.highup.sql;

import android.database.Cursor;

public interface ICurDeal {
	public abstract  String getSqlStr();
	public abstract Object getDataFromCur(Cursor cursor);//通过游标返回需要的数据对象
}
