/*
 * Keeps scenic areas and their spots in one local SQLite table and reads them back as beans. Each
 * row holds an item's id, its parent's id and its full JSON. Seeding from bundled JSON, asking the
 * server for changes since the stored change time, and applying a batch follow the same pattern as
 * the album store. Spots of an area are found by parent_id: they are read a page at a time in id
 * order and counted the same way. getScenicById reads one row.
 */
package com.e3s3.smarttourismjt.android.model.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.HttpUtil;
import com.e3s3.framework.util.JsonUtil;
import com.e3s3.framework.util.Log;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.android.model.bean.response.ScenicAreaListBean;
import com.e3s3.smarttourismjt.android.model.orm.DbHelp;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.model.request.UpdateScenicAreasList;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.config.AssetConfig;
import com.e3s3.smarttourismjt.common.config.ErrorConfig;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Scenic areas and their spots in the local database. STATUS 2 marks one the server deleted.
 */
public class ScenicAreaBiz {

	private static final int STATUS_DELETED = 2;

	/**
	 * Opened from the application instance rather than a passed context, so this biz can be built
	 * without one.
	 */
	private final SQLiteDatabase mDb = DbHelp.getInstance(ProjectApp.getProjectInstance()).getWritableDatabase();

	/**
	 * Fills the database once from the list shipped in the assets, whose change time then starts
	 * the server sync.
	 */
	public boolean initScenicData(Context context) {
		// A non-empty stored change time means seeding already happened; it is skipped and counts
		// as success.
		if (!StringUtil.isEmpty(SharedPreferencesHelp.getScenicModifyTime(context))) {
			return true;
		}
		ScenicAreaListBean seed = JsonUtil.toEntityType(AssetConfig.getScenicAreaListData(),
				new TypeReference<ScenicAreaListBean>() {
				});
		if (seed == null || seed.getScenicList() == null) {
			// A missing or unparsable seed leaves the table and the stored time unchanged, so the
			// seed is tried again on the next call.
			return false;
		}
		insertOrUpdate(seed.getScenicList());
		// Saved only after the rows are in, so a failed write leaves the time empty and the seed
		// runs again next time.
		SharedPreferencesHelp.setScenicModifyTime(context, seed.getModifyTime());
		return true;
	}

	/**
	 * The areas the server changed since the stored change time; null when it can't be reached.
	 * Blocks: call it off the main thread.
	 */
	public ScenicAreaListBean getScenicAreaListFromServer(Context context) {
		UpdateScenicAreasList request = new UpdateScenicAreasList();
		// The stored change time bounds the request to areas changed after it.
		request.setModify_time(SharedPreferencesHelp.getScenicModifyTime(context));
		try {
			ResponseBean<ScenicAreaListBean> bean = JsonUtil.toEntityType(
					HttpUtil.get(AsyncHttpClient.getUrlWithQueryString(request.getUrl(), request.getRequestParams())),
					new TypeReference<ResponseBean<ScenicAreaListBean>>() {
					});
			// Only a parsed envelope with the success code yields its result; any other reply,
			// like the exception path, gives null.
			return bean != null && ErrorConfig.RESULT_SUCCESS.equals(bean.getCode()) ? bean.getResult() : null;
		} catch (Exception e) {
			Log.e("getScenicAreaListFromServer: " + e);
			return null;
		}
	}

	/**
	 * Wraps the per-item upsert in one transaction, so a batch is applied whole or not at all. A
	 * null list does nothing.
	 */
	public void insertOrUpdate(List<ScenicAreaBean> scenicAreas) {
		if (scenicAreas == null) {
			return;
		}
		mDb.beginTransaction();
		try {
			for (ScenicAreaBean scenicArea : scenicAreas) {
				insertOrUpdate(scenicArea);
			}
			mDb.setTransactionSuccessful();
		} finally {
			mDb.endTransaction();
		}
	}

	/**
	 * Called by itself, outside the list overload, each write commits on its own. A deleted status
	 * removes the row by id; otherwise the whole row is replaced through CONFLICT_REPLACE on the
	 * id key.
	 */
	public void insertOrUpdate(ScenicAreaBean scenicArea) {
		if (scenicArea.getStatus() == STATUS_DELETED) {
			mDb.delete("scenic_area", "id = ?", new String[] { scenicArea.getScenicId() });
			return;
		}
		ContentValues values = new ContentValues();
		values.put("id", scenicArea.getScenicId());
		values.put("parent_id", scenicArea.getParentId());
		values.put("json", JsonUtil.toJson(scenicArea));
		mDb.insertWithOnConflict("scenic_area", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** Saves the changed likes of an area already held. */
	public void updateDataDao(ScenicAreaBean scenicArea) {
		// Rewrites only the json column, so id and parent_id stay as they were; an id that is not
		// in the table changes no row.
		ContentValues values = new ContentValues();
		values.put("json", JsonUtil.toJson(scenicArea));
		mDb.update("scenic_area", values, "id = ?", new String[] { scenicArea.getScenicId() });
	}

	public ScenicAreaBean getScenicById(String id) {
		List<ScenicAreaBean> found = query("id = ?", new String[] { id }, null);
		// The id is the primary key, so there is at most one match; no match gives null.
		return found.isEmpty() ? null : found.get(0);
	}

	/** Page pageIndex (from 0) of the spots of an area. */
	public List<ScenicAreaBean> getScenicsByParentId(String parentId, int pageIndex, int pageSize) {
		// Builds SQLite's "offset,count" limit: page 2 of size 10 gives "20,10", rows 21 to 30 in
		// id order.
		return query("parent_id = ?", new String[] { parentId }, pageIndex * pageSize + "," + pageSize);
	}

	/** How many spots the area has. */
	public int getScenicsCountByParentId(String parentId) {
		// Counts the rows with this parent_id in SQL without reading their JSON; the long count is
		// cast to int.
		return (int) DatabaseUtils.queryNumEntries(mDb, "scenic_area", "parent_id = ?", new String[] { parentId });
	}

	/**
	 * Reads only the json column and rebuilds each bean from it, in id order; a null limit returns
	 * every match. No match gives an empty list, not null.
	 */
	private List<ScenicAreaBean> query(String selection, String[] args, String limit) {
		List<ScenicAreaBean> list = new ArrayList<ScenicAreaBean>();
		Cursor cursor = mDb.query("scenic_area", new String[] { "json" }, selection, args, null, null, "id", limit);
		try {
			while (cursor.moveToNext()) {
				list.add(JsonUtil.toEntityType(cursor.getString(0), new TypeReference<ScenicAreaBean>() {
				}));
			}
		} finally {
			// Closed in finally, so the cursor is released even when parsing a row throws.
			cursor.close();
		}
		return list;
	}
}
