/*
 * Reference-counted singleton that opens one shared SQLite file in the "/highup/" folder of
 * external storage. init must supply a context before the first getConnection, because the lazily
 * built helper uses it. Each getConnection increments sqlnum and must be paired with a
 * closeConnection, which closes the database and helper when the count returns to zero. The file
 * name is normally "highsqlite.db". It can be replaced by the first space-separated word of the
 * cached "db_version" value, read once when the helper is created.
 */
package com.peltelor.highup.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.utils.StringUtil;

import java.io.File;

public class ConnectionProvider {

	/**
	 * Built once on the first getConnection; the file name is fixed at that moment.
	 */
	private MySQLiteOpenHelper dbHelper = null;
	private SQLiteDatabase db = null;
	private Context context = null;
	/**
	 * Passed to the base helper, but onCreate and onUpgrade run only through the base open
	 * methods, which this helper overrides.
	 */
	private final static int VERSION = 3;

	/**
	 * Holder idiom: the instance is created on the first instance() call, and the JVM's class
	 * initialization makes that creation happen once.
	 */
	private static class CacheHolder {
		private static final ConnectionProvider INSTANCE = new ConnectionProvider();
	}

	public static ConnectionProvider instance() {
		return CacheHolder.INSTANCE;
	}

	/**
	 * Number of callers currently holding the connection.
	 */
	private int sqlnum = 0;

	/**
	 * 初始化上下文
	 *
	 * @param mcontext 上下文参数
	 */
	public void init(Context mcontext) {
		context=mcontext;
	}

	/**
	 * 获取数据库链接
	 *
	 * @return 数据库链接对象
	 */
	public SQLiteDatabase getConnection() {

		// 打开数据库
		if (dbHelper == null) {
			if(!StringUtil.isEmpty(CaCheHelper.getString("db_version"))){
				// For example, a cached value of "city.db 5" makes the file name "city.db".
				databasefilename=CaCheHelper.getString("db_version").split(" ")[0];
			}
			dbHelper = new MySQLiteOpenHelper();
		}
		// With no holders, a handle still open is closed here and reopened below.
		if (sqlnum == 0 && db != null && db.isOpen()) {
			db.close();
		}
		// Only the first call sleeps, for 200 ms, on the calling thread.
		if(isfirst){
			isfirst=false;
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (db == null || !db.isOpen()) {
			// The helper's override opens the file read-only, so writes through this handle fail.
			db = dbHelper.getReadableDatabase();
		}
		// 用来判断链接数 这里的db是单例状态
		sqlnum++;
		return db;
	}

	/**
	 * 关闭数据库链接
	 */

	public void closeConnection() {
		sqlnum--;
		// Closes the database and helper only when the last holder releases.
		if (sqlnum == 0) {
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 执行增量数据库变更
	 *
	 * @param db         数据库连接对象
	 * @param oldVersion 当前数据库的版本
	 * @param newVersion 创建或者升级的数据库版本
	 */

	private void onUpgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 判断表是否存在
	 *
	 * @param mTable 表名称
	 */
	public boolean isTableExits(String mTable) {
		boolean iffind = false;
		// Counts sqlite_master rows whose tbl_name matches, which also includes that table's
		// indexes.
		String sql = "select count(*) xcount  from sqlite_master where tbl_name=?";
		// Uses the db field, so getConnection must have opened it first; a null db throws
		// NullPointerException.
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(mTable) });
		if (cursor != null) {
			iffind = false;
			while (cursor.moveToNext()) {
				int i = cursor.getInt(0);
				if (i != 0) {
					iffind = true;
				}
			}
			cursor.close();
		}
		return iffind;
	}

	class MySQLiteOpenHelper extends SQLiteOpenHelper {
		/**
		 * Stays null when external storage is not mounted, and both open methods then throw
		 * NullPointerException.
		 */
		private File dbFile = null;

		public MySQLiteOpenHelper() {
			super(context, databasefilename, null, VERSION);
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				dbFile = new File(Environment.getExternalStorageDirectory()+DIRECTORY_NAME + databasefilename);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			onUpgradeDatabase(db, db.getVersion(), VERSION);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			onUpgradeDatabase(db, oldVersion, newVersion);
		}

		@Override
		public SQLiteDatabase getReadableDatabase() {
			// Opens the external file directly and ignores the name given to super.
			return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		}

		@Override
		public SQLiteDatabase getWritableDatabase() {
			// Creates the file if it does not exist.
			return SQLiteDatabase.openOrCreateDatabase(dbFile.getPath(), null);
		}
	}
	//*******************************************************///
	//数据库文件使用到的

	public static final String TABLE_PRO = "hb_country";//省列表
	public static final String TABLE_ZONE = "hb_zone";//城市列表
	public static final String TABLE_CITY = "hb_city";//地区列表
	public static final String DIRECTORY_NAME = "/highup/";// 程序在SD的目录
	//*******************************************************///
	private String databasefilename = "highsqlite.db";  //数据库名称
	/**
	 * True until the first getConnection consumes the one-time delay.
	 */
	private boolean isfirst = true;
}
