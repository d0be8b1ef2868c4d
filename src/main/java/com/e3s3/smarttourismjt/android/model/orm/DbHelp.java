package com.e3s3.smarttourismjt.android.model.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: scenic areas and spots and their album images, each row held as its JSON
 * under its id, and the search words.
 */
public class DbHelp extends SQLiteOpenHelper {

	private static final String DB_NAME = "smarttourismjt.db";
	private static final int DB_VERSION = 1;

	private static DbHelp sInstance;
	private static Context sContext;

	private DbHelp(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/** The helper of the running application. */
	public static synchronized DbHelp getInstance(Context context) {
		if (sContext != context.getApplicationContext()) {
			sContext = context.getApplicationContext();
			sInstance = new DbHelp(sContext);
		}
		return sInstance;
	}

	public static String getDbName() {
		return DB_NAME;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE scenic_area (id TEXT PRIMARY KEY, parent_id TEXT, json TEXT NOT NULL)");
		db.execSQL("CREATE TABLE scenic_album (media_id TEXT PRIMARY KEY, major_id TEXT, json TEXT NOT NULL)");
		SearchWordDao.createTable(db, false);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
