/*
 * AsyncTask that runs an ICurDeal query on a background thread over the shared connection and
 * converts the cursor there. It then posts a Message whose what is the chosen tag and whose obj is
 * the converted data to the handler on the main thread. Any exception leaves the result null, and
 * then no message is sent at all.
 */
package com.peltelor.highup.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

public class SQLiteQueryHelper extends AsyncTask<Object, Integer, Object> {

	/**
	 * Default tag used by the one-argument constructor.
	 */
	public static final int INITMESSAGELIST = 8;

	private Handler handler;// 查询、查询完成之后更新ui的消息

	private int what = -1;// 消息的标识

	private ICurDeal curdeal = null;

	private Context context = null;

	private Boolean isshowprogress = true;

	public SQLiteQueryHelper( Handler handler) {

		this.what = INITMESSAGELIST;

		this.handler = handler;
	}

	public SQLiteQueryHelper(Handler handler, int what) {
		this.what = what;
		this.handler = handler;
	}

	public SQLiteQueryHelper(Handler handler, int what, boolean isshowprogress) {

		this.isshowprogress = isshowprogress;

		this.what = what;

		this.handler = handler;
	}

	/**
	 * 启动查询线程，
	 * 
	 * @param curdeal
	 *            对查询出来的游标做处理
	 * @param type
	 *            表名
	 * @param mStr
	 *            查询参数
	 */
	public void doQuery(ICurDeal curdeal, String type,
			final String... mStr) {
		if (this.isshowprogress) {
		}
		this.curdeal = curdeal;
		// Passes the table name and the varargs array as the two task parameters. With no extra
		// arguments the array is empty, not null. A second doQuery on the same instance throws
		// IllegalStateException from AsyncTask.
		execute(type, mStr);
	}

	@Override
	protected Object doInBackground(Object... params) {

		Object result = null;

		Cursor cursor = null;

		String name = params[0].toString();

		String[] names = null;

		if (params.length > 1)
			names = (String[]) params[1];

		try {

			SQLiteDatabase connection = ConnectionProvider.instance()

			.getConnection();//打开数据库连接

			cursor = connection.rawQuery(curdeal.getSqlStr(), names);
			// Packs the result as {what, data} so onPostExecute can split it back apart.
			result = new Object[] { this.what, this.curdeal.getDataFromCur(cursor) };


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Balances the getConnection above, so the shared connection count drops back once
			// this query finishes.
			ConnectionProvider.instance().closeConnection();
			if (cursor != null)
				cursor.close();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (isshowprogress) {
		}

		// A failed query yields a null result, so the handler is never told about failures.
		if (this.handler != null && result != null) {
			Message message = new Message();
			// what goes through a string and back to an int; it was stored as an Integer.
			message.what = Integer.valueOf(((Object[]) result)[0].toString()
					.toString()).intValue();// 消息标示
			message.obj = ((Object[]) result)[1];// 查询结果
			this.handler.sendMessage(message);
		}

	}

}
