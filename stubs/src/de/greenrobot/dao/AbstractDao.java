/*
 * Stand-in for greenDAO's pre-1.3 API: the base a generated DAO fills in with its binding and
 * reading of rows.
 */
package de.greenrobot.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Unlike greenDAO's AbstractDao, it offers no insert, load, query or delete methods built on these
 * hooks.
 */
public abstract class AbstractDao<T, K> {

	protected final DaoConfig config;
	protected final SQLiteDatabase db;
	protected final AbstractDaoSession session;

	public AbstractDao(DaoConfig config) {
		this(config, null);
	}

	public AbstractDao(DaoConfig config, AbstractDaoSession session) {
		this.config = config;
		this.db = config.db;
		this.session = session;
	}

	protected void attachEntity(T entity) {
	}

	protected abstract T readEntity(Cursor cursor, int offset);

	protected abstract K readKey(Cursor cursor, int offset);

	protected abstract void readEntity(Cursor cursor, T entity, int offset);

	protected abstract void bindValues(SQLiteStatement stmt, T entity);

	protected abstract K updateKeyAfterInsert(T entity, long rowId);

	protected abstract K getKey(T entity);

	protected abstract boolean isEntityUpdateable();
}
