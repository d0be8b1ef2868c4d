/*
 * Stand-in for greenDAO's pre-1.3 API: the database a DAO works on and its table, read from the
 * DAO's TABLENAME.
 */
package de.greenrobot.dao;

import android.database.sqlite.SQLiteDatabase;

public class DaoConfig {

	public final SQLiteDatabase db;
	public final String tablename;

	public DaoConfig(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>> daoClass) {
		this.db = db;
		try {
			tablename = (String) daoClass.getField("TABLENAME").get(null);
		} catch (Exception e) {
			throw new IllegalArgumentException(daoClass + " has no TABLENAME", e);
		}
	}
}
