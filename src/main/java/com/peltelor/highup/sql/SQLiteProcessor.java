/*
 * Singleton that starts background lookups of provinces, cities and districts. Each method builds
 * a fresh query object, sets its SQL and runs it through a new SQLiteQueryHelper without progress.
 * The result reaches the given handler as a message tagged with what.
 */
package com.peltelor.highup.sql;

import android.os.Handler;

import com.peltelor.highup.sql.impl.DistricImpl;
import com.peltelor.highup.sql.impl.ProviceImpl;
import com.peltelor.highup.sql.impl.ZoneImpl;

/**
 * 通过本地链接读取数据库
 */
public class SQLiteProcessor {
	public SQLiteProcessor() {
	}
	private static class CacheHolder {
		private static final SQLiteProcessor INSTANCE = new SQLiteProcessor();
	}
	public static SQLiteProcessor instance() {
		return CacheHolder.INSTANCE;
	}
	/**获取省列表
	 * @param handler
	 * @param what
	 */
	public void getProvice(Handler handler,int what){//获取所有的省
		ProviceImpl deal=new ProviceImpl();
		deal.setSql();
		// A new helper per call, because an AsyncTask instance can execute only once.
		SQLiteQueryHelper queryHelper=new SQLiteQueryHelper(handler,what,false);
		// No selection arguments are passed, so the query runs with an empty bind array; the table
		// name is passed along as the task's first parameter.
		queryHelper.doQuery(deal, ConnectionProvider.TABLE_PRO);
	}

	/**获取市列表
	 * @param itemid 省的id
	 * @param handler
	 * @param what
	 */
	public void getZone(int itemid,Handler handler,int what){//获取所有的市
		ZoneImpl deal=new ZoneImpl();
		// The id is passed as text, so 12 becomes "12".
		deal.setSql(itemid+"");
		SQLiteQueryHelper queryHelper=new SQLiteQueryHelper(handler,what,false);
		queryHelper.doQuery(deal,ConnectionProvider.TABLE_ZONE);
	}
	/**获取城市列表
	 * @param itemid 市的id
	 * @param handler
	 * @param what
	 */
	public void getDistric(int itemid,Handler handler,int what){//获取所有的县
		DistricImpl deal=new DistricImpl();
		deal.setSql(itemid+"");
		SQLiteQueryHelper queryHelper=new SQLiteQueryHelper(handler,what,false);
		queryHelper.doQuery(deal,ConnectionProvider.TABLE_CITY);
	}
}
