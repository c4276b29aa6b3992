/*
 * Supplies one process-wide SQLiteOpenHelper for kaisa.db at schema version 1. The private
 * constructor forces callers through getInstance, which creates the helper lazily under the class
 * lock so concurrent first calls share one object.
 */
package cn.com.ralvalor.app.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDataBaseHelper extends SQLiteOpenHelper {

	private static final int DB_VERSION = 1;

	private static final String DB_NAME = "kaisa.db";

	private static AppDataBaseHelper dbOpenHelper = null;

	private AppDataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * The helper is built from the context of the first call only; contexts passed on later calls
	 * are ignored.
	 */
	public static synchronized AppDataBaseHelper getInstance(Context context) {
		if (null == dbOpenHelper) {
			dbOpenHelper = new AppDataBaseHelper(context);
		}
		return dbOpenHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
