/*
 * Stand-in for greenDAO's pre-1.3 API: the session that groups the DAOs of one database.
 */
package de.greenrobot.dao;

import android.database.sqlite.SQLiteDatabase;

public class AbstractDaoSession {

	protected final SQLiteDatabase db;

	public AbstractDaoSession(SQLiteDatabase db) {
		this.db = db;
	}
}
