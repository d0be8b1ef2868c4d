/*
 * Maps SearchWordBean objects to rows of the search_words table through greenDAO's AbstractDao,
 * which calls the hooks here: bindValues fills an insert or update statement, readKey and
 * readEntity turn a cursor row back into a key or a new bean, and updateKeyAfterInsert copies the
 * generated row id into the bean. createTable and dropTable are static, so schema setup can run on
 * a raw SQLiteDatabase without a DAO instance. The ordinals in Properties (0 for the id, 1 for the
 * word) are the column offsets that every read and bind relies on.
 */
package com.e3s3.smarttourismjt.android.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.e3s3.smarttourismjt.android.model.orm.dbbean.SearchWordBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.DaoConfig;
import de.greenrobot.dao.Property;

public class SearchWordDao extends AbstractDao<SearchWordBean, Long> {

    public static final String TABLENAME = "search_words";
    
    /**
     * Properties of entity SearchWordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key; the column is named _wordId while
         * the property is wordId.
         */
        public final static Property wordId = new Property(0, Long.class, "wordId", true, "_wordId");
        public final static Property wordName = new Property(1, String.class, "wordName", false, "wordName");
    };
    public SearchWordDao(DaoConfig config) {
        super(config);
    }
    
    public SearchWordDao(DaoConfig config, AbstractDaoSession dao) {
        super(config, dao);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": " ";
        // With ifNotExists false the constraint is a single space, so the statement stays valid
        // but SQLite rejects it if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                Properties.wordId.columnName + " INTEGER PRIMARY KEY autoincrement," + // 0: wordId
                Properties.wordName.columnName + " TEXT NOT NULL);"); // 1: wordName
    }

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }
	
	@Override
    protected void bindValues(SQLiteStatement stmt, SearchWordBean entity) { 
        // Old bindings are cleared first because the statement can be reused; a null id or word
        // then stays NULL, which for the INTEGER PRIMARY KEY column lets SQLite pick the id.
        stmt.clearBindings();
 
        int index = 1;
		Long wordId = entity.getId();
        if (wordId != null) {
            stmt.bindLong(index, wordId);
        }
        // The index moves on even when the id is null, so the word always goes into parameter 2.
        index++;
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(index, word);
        }
    }
	
	@Override
	protected void attachEntity(SearchWordBean entity) {
	    super.attachEntity(entity);
	}
	
    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    protected SearchWordBean readEntity(Cursor cursor, int offset) {
    	SearchWordBean entity = new SearchWordBean();
        // A NULL id becomes 0L here, while readKey returns null for the same column.
        entity.setId(cursor.isNull(offset + 0) ? 0L : cursor.getLong(offset + 0)); // wordId
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // wordName
        return entity;
    }
     
    /** Reading into an existing entity is not supported; the entity is left unchanged. */
    @Override
    protected void readEntity(Cursor cursor, SearchWordBean entity, int offset) {
    }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchWordBean entity, long rowId) {
        // Stores the row id SQLite assigned in the bean, so later updates and deletes can find the
        // row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long getKey(SearchWordBean entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
