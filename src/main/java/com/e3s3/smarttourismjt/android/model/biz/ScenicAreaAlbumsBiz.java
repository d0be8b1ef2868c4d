/*
 * Keeps a local SQLite table of scenic-area album images in step with the server.
 * initScenicAlbumsData fills the table once from bundled JSON and stores that seed's change time
 * in shared preferences. getScenicAreaAlbumsListFromServer asks for the records newer than the
 * stored time, and its album list is in the form insertOrUpdate takes. insertOrUpdate removes the
 * rows marked deleted and writes the rest, keyed by media id. The stored time is the state the two
 * steps share: while it is empty the seed runs, and once it is set the seed is skipped.
 */
package com.e3s3.smarttourismjt.android.model.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.HttpUtil;
import com.e3s3.framework.util.JsonUtil;
import com.e3s3.framework.util.Log;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.android.model.bean.response.ScenicAreaAlbumsListBean;
import com.e3s3.smarttourismjt.android.model.orm.DbHelp;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaAlbumsBean;
import com.e3s3.smarttourismjt.android.model.request.UpdateScenicAreaAlbumsList;
import com.e3s3.smarttourismjt.common.config.AssetConfig;
import com.e3s3.smarttourismjt.common.config.ErrorConfig;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;
import com.loopj.android.http.AsyncHttpClient;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * The album images of the scenic areas in the local database. STATUS 2 marks one the server
 * deleted.
 */
public class ScenicAreaAlbumsBiz {

	private static final int STATUS_DELETED = 2;

	/**
	 * Writable handle taken once per instance from the shared helper; every write in
	 * insertOrUpdate goes through it inside one transaction.
	 */
	private final SQLiteDatabase mDb;

	public ScenicAreaAlbumsBiz(Context context) {
		mDb = DbHelp.getInstance(context).getWritableDatabase();
	}

	/**
	 * Fills the table once from the images shipped in the assets, whose change time then starts
	 * the server sync.
	 */
	public boolean initScenicAlbumsData(Context context) {
		// A non-empty stored time means a change time was already saved, so seeding is skipped and
		// still reported as success.
		if (!StringUtil.isEmpty(SharedPreferencesHelp.getScenicAlbumsModifyTime(context))) {
			return true;
		}
		ScenicAreaAlbumsListBean seed = JsonUtil.toEntityType(AssetConfig.getScenicAreaAlbumData(),
				new TypeReference<ScenicAreaAlbumsListBean>() {
				});
		// A seed that fails to parse or has no list leaves both the table and the stored time
		// untouched and returns false, so the next call tries again.
		if (seed == null || seed.getAlbumsList() == null) {
			return false;
		}
		insertOrUpdate(seed.getAlbumsList());
		// The time is stored only after the rows are written; if insertOrUpdate throws, the time
		// stays empty and the seed runs again on the next call.
		SharedPreferencesHelp.setScenicAlbumsModifyTime(context, seed.getModifyTime());
		return true;
	}

	/**
	 * The images the server added or changed since the stored time; null when it can't be
	 * reached. Blocks: call it off the main thread.
	 */
	public ScenicAreaAlbumsListBean getScenicAreaAlbumsListFromServer(Context context) {
		UpdateScenicAreaAlbumsList request = new UpdateScenicAreaAlbumsList();
		// The request carries the last stored change time as create_time, so what comes back is
		// measured from the seed or the last saved time.
		request.setCreate_time(SharedPreferencesHelp.getScenicAlbumsModifyTime(context));
		try {
			ResponseBean<ScenicAreaAlbumsListBean> bean = JsonUtil.toEntityType(
					HttpUtil.get(AsyncHttpClient.getUrlWithQueryString(request.getUrl(), request.getRequestParams())),
					new TypeReference<ResponseBean<ScenicAreaAlbumsListBean>>() {
					});
			// Anything but a parsed envelope with the success code gives null, the same result as
			// the network or parse exception caught below.
			return bean != null && ErrorConfig.RESULT_SUCCESS.equals(bean.getCode()) ? bean.getResult() : null;
		} catch (Exception e) {
			Log.e("getScenicAreaAlbumsListFromServer: " + e);
			return null;
		}
	}

	/**
	 * Applies one batch: an album with the deleted status is removed by media id, and every other
	 * album is written as its media id, major id and full JSON. A null list does nothing.
	 */
	public void insertOrUpdate(List<ScenicAreaAlbumsBean> albums) {
		if (albums == null) {
			return;
		}
		// One transaction for the whole batch: if any step throws, no row changes, and the batch
		// is committed once instead of once per row.
		mDb.beginTransaction();
		try {
			for (ScenicAreaAlbumsBean album : albums) {
				if (album.getStatus() == STATUS_DELETED) {
					mDb.delete("scenic_album", "media_id = ?", new String[] { album.getMediaId() });
					continue;
				}
				ContentValues values = new ContentValues();
				values.put("media_id", album.getMediaId());
				values.put("major_id", album.getMajorId());
				values.put("json", JsonUtil.toJson(album));
				// CONFLICT_REPLACE on the primary key media_id makes this insert an upsert, so a
				// changed album replaces its old row instead of failing.
				mDb.insertWithOnConflict("scenic_album", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
			mDb.setTransactionSuccessful();
		} finally {
			mDb.endTransaction();
		}
	}
}
