/*
 * Drives the scenic-spot list: each row is a full-width card with a thumbnail and a name, and the
 * adapter also keeps a per-row voice-guide record in mVoiceStatus whose indexes must line up with
 * mScenicAreas. The constructor creates the local speech folder and marks each spot downloaded or
 * not by checking for its expected mp3 file; addVoiceStatus must be called with any items appended
 * later so the two lists stay aligned. Download callbacks are posted to mHandler, matched to a row
 * through posHash, written into that row's status map and followed by notifyDataSetChanged.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.location.Location;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.download.sdk.FileDownloadManager;
import com.download.sdk.model.DownloadHandler;
import com.download.sdk.model.FileDownloadTaskInfo;
import com.download.sdk.upgrade.AppUpgradeManager;
import com.download.sdk.upgrade.event.ICheckUpgradeListener;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.DensityUtil;
import com.e3s3.framework.util.Log;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.service.MediaService;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ApkInfoConfig;
import com.e3s3.smarttourismjt.common.dataprovider.ScenicInfoDP;
import com.e3s3.smarttourismjt.common.file.FileManager;
import com.e3s3.smarttourismjt.common.upgrade.DownloadDialog;
import com.e3s3.smarttourismjt.common.util.MyLocationManager;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景点列表适配器
 */
public class ScenicSpotsListAdapter extends BaseAdapter {
	/**
	 * Row voice states stored under the status key: 0 not downloaded, 1 downloading, 2 downloaded,
	 * 3 playing, 4 failed. They are separate from the action codes switched on in
	 * mDownloadHandler, where 2 means failure.
	 */
	private final int STATUS_DOWNLOADING = 1;
	private final int STATUS_DOWNLOADED = 2;
	private final int STATUS_PLAYING = 3;
	private final int STATUS_DOWNFAIL = 4;
	private final int STATUS_NODOWNED = 0;
	private int mPicWidth = 0, mPicHeight = 0;// 图片加载所需的宽和高
	private Context mContext;
	private List<ScenicAreaBean> mScenicAreas;
	/**
	 * One map per row at the same index as mScenicAreas; each map has a status entry and, once a
	 * download reports progress, a progress percentage.
	 */
	private List<Map<String, Integer>> mVoiceStatus;
	private String mParentId;
	private MediaService mMediaService;
	private final String mDirName = "scenic_speech";
	/**
	 * Created without a looper argument, so it posts to the thread that built the adapter,
	 * normally the UI thread where notifyDataSetChanged must run.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Maps a download URL to the row position it belongs to, since download callbacks carry only
	 * the task info.
	 */
	private Map<String, Integer> posHash = new HashMap<String, Integer>();

	public ScenicSpotsListAdapter(Context context, List<ScenicAreaBean> scenicAreas, String parentId) {
		this.mContext = context;
		this.mScenicAreas = scenicAreas;
		this.mParentId = parentId;

		mVoiceStatus = new ArrayList<Map<String, Integer>>();
		// 创建本地存放语音文件的目录
		FileManager.createFolderInSDCard(mDirName);
		// A spot whose mp3 already exists in the speech folder starts as downloaded; every other
		// spot starts as not downloaded.
		for (int i = 0; i < scenicAreas.size(); i++) {
			Map<String, Integer> map = new HashMap<String, Integer>();
			String fileName = getVoiceFileName(scenicAreas.get(i));
			if (FileManager.isFileExist(mDirName, fileName)) {
				map.put("status", STATUS_DOWNLOADED);
			} else {
				map.put("status", STATUS_NODOWNED);
			}
			mVoiceStatus.add(map);
		}

		// Rows span the full screen width at a fixed height from resources; the same numbers size
		// the thumbnail URL request.
		mPicWidth = AppUtils.getScreenWidth(mContext);
		mPicHeight = (int) mContext.getResources().getDimension(R.dimen.scenic_spots_item_height);
	}

	public void setMediaService(MediaService mediaService) {
		mMediaService = mediaService;
	}

	/**
	 * Appends status records for newly added items, applying the same file check as the
	 * constructor; the items must be passed in the order they were appended to the displayed list,
	 * or statuses land on the wrong rows.
	 */
	public void addVoiceStatus(List<ScenicAreaBean> scenicAreas) {
		for (int i = 0; i < scenicAreas.size(); i++) {
			Map<String, Integer> map = new HashMap<String, Integer>();
			String fileName = getVoiceFileName(scenicAreas.get(i));
			if (FileManager.isFileExist(mDirName, fileName)) {
				map.put("status", STATUS_DOWNLOADED);
			} else {
				map.put("status", STATUS_NODOWNED);
			}
			mVoiceStatus.add(map);
		}
	}

	@Override
	public int getCount() {
		return mScenicAreas == null ? 0 : mScenicAreas.size();
	}

	@Override
	public Object getItem(int position) {
		return mScenicAreas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_scenic_spots, null);
		}

		// The first row is 45 dp taller than the rest, converted to pixels, e.g. a 200 px item
		// height at density 2 gives 290 px for row 0. Both branches set params because a recycled
		// view may previously have been row 0.
		if (position == 0) {
			convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicHeight
					+ DensityUtil.dip2px(mContext, 45)));
		} else {
			convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicHeight));
		}

		ImageView mIvImage = (ImageView) ViewHolder.get(convertView, R.id.scenic_spots_listitem_iv_image);
		TextView mTvName = (TextView) ViewHolder.get(convertView, R.id.scenic_spots_listitem_tv_name);
		TextView tvOverview = (TextView) ViewHolder.get(convertView, R.id.scenic_spots_listitem_tv_overview);
		TextView mTvDistance = (TextView) ViewHolder.get(convertView, R.id.tv_distance);
		TextView tvVoice = (TextView) ViewHolder.get(convertView, R.id.tv_voice);
		final TextView tvDownRetry = (TextView) ViewHolder.get(convertView, R.id.tv_downRetry);
		final ImageView ivVoice = (ImageView) ViewHolder.get(convertView, R.id.iv_voice);
		LinearLayout mLlytBottom = (LinearLayout) ViewHolder.get(convertView, R.id.llyt_bottom);
		TextView mTvDiv = (TextView) ViewHolder.get(convertView, R.id.tv_div);
		final ScenicAreaBean scenicArea = mScenicAreas.get(position);

		switch (position % 3) {
		case 0:
			mTvDistance.setText("2.5Km");
			break;
		case 1:
			mTvDistance.setText("2.6Km");
			break;
		case 2:
			mTvDistance.setText("2.7Km");
			break;
		}
		RelativeLayout rlyt3D = (RelativeLayout) ViewHolder.get(convertView, R.id.rlyt_3D);
		RelativeLayout rlytNavigation = (RelativeLayout) ViewHolder.get(convertView, R.id.rlyt_Navigation);
		RelativeLayout rlytVoice = (RelativeLayout) ViewHolder.get(convertView, R.id.rlyt_Voice);
		SeekBar mSbPro = (SeekBar) ViewHolder.get(convertView, R.id.sb_pro);
		// The progress bar is display-only; users cannot drag it.
		mSbPro.setEnabled(false);

		// The divider, the bottom action bar and the distance label are hidden on every row.
		mTvDiv.setVisibility(View.GONE);
		mLlytBottom.setVisibility(View.GONE);
		mTvDistance.setVisibility(View.GONE);

		String imgUrl = scenicArea.getLitImg();
		// An empty URL falls back to the default drawable, clearing any image left from a recycled
		// row.
		if (TextUtils.isEmpty(imgUrl)) {
			mIvImage.setImageResource(R.drawable.bg_load_default);
		} else {
			imgUrl = ImageHelp.getZCImgUrl(imgUrl, mPicWidth, mPicHeight);
			ImageLoaderHelper.displayImage(mIvImage, imgUrl);
		}
		mTvName.setText(scenicArea.getName());

		return convertView;
	}

	/**
	 * 开始下载语音文件
	 * 
	 * @param url
	 * @param position
	 * @param filePath
	 */
	private void startDownLoad(String url, int position, String filePath) {
		String downUrl = "http://music.baidu.com/data/music/file?link=http://yinyueshiting.baidu.com/data2/music/35418058/2103686223200128.mp3?xcode=96d628696427072788e89c775c779bf72e52671bba25ea91&song_id=2103686";
		posHash.put(downUrl, position);
		FileDownloadTaskInfo taskInfo = new FileDownloadTaskInfo(downUrl);
		taskInfo.saveFileName = filePath;
		FileDownloadManager.getInstance().startTask(taskInfo, mDownloadHandler);
	}

	/**
	 * 开始导航
	 */
	private void startNavigation(ScenicAreaBean scenicArea) {
		Location loc = MyLocationManager.getMyLocationOfAndroid(10);
		// 获取景点位置
		String locStr = ScenicInfoDP.getLocOfScenic(scenicArea.getScenicId());
		Double slati = ScenicInfoDP.SDefaultEndLatitude;
		Double slong = ScenicInfoDP.SDefaultEndLongitude;
		// The spot location text is read as longitude,latitude; anything that does not split into
		// exactly two parts keeps the default end point, and navigation starts only when a current
		// location was found.
		if (locStr != null) {
			String[] s = locStr.split(",");
			if (s.length == 2) {
				slong = Double.parseDouble(s[0]);
				slati = Double.parseDouble(s[1]);
			}
		}
		if (loc != null) {
			IntentHelp.startTiandituNavigation(mContext, loc.getLongitude(), loc.getLatitude(), slong, slati);
		}
	}

	/**
	 * 检测3D App是否安装，并调用
	 */
	private void check3DApp() {
		// 检查app是否安装
		boolean installed = AppUtils.checkApkIsInstalled(mContext, ApkInfoConfig.PACKAGENAME_FOR_3D);
		if (installed) {
			IntentHelp.callFlash3D(mContext, mParentId);
		} else {
			final String appID = "YOUR_APP_ID";
			final String appVersion = "";
			final String upgradeApiURL = "http://203.0.113.10:8091/ajax/appCheck.ashx?act=checkversion";
			final DownloadDialog dialog = new DownloadDialog(mContext);
			AppUpgradeManager upgradeManager = new AppUpgradeManager(mContext);
			upgradeManager.setAppId(appID).setAppVersion(appVersion).setUpgradeApiURL(upgradeApiURL)
					.setUpgradeDialog(dialog).setCheckUgradeListener(new ICheckUpgradeListener() {
						@Override
						public void onSuccess() {
							Log.e("onSuccess");
						}

						@Override
						public void onNoNewVerstion() {
							Log.e("onNoNewVerstion");
						}

						@Override
						public void onFail() {
							Log.e("onFail");
						}
					}).check();
		}
	}

	/**
	 * 获取语音文件名
	 * 
	 * @param scenicAreaBean
	 *            景点相关信息
	 * @return 语音文件名
	 */
	private String getVoiceFileName(ScenicAreaBean scenicAreaBean) {
		// The name is parentId_scenicId_name.mp3, e.g. parent 12, spot 34 and name Lake give
		// 12_34_Lake.mp3; the constructor and addVoiceStatus rely on it to detect existing files.
		return new StringBuilder().append(scenicAreaBean.getParentId()).append("_")
				.append(scenicAreaBean.getScenicId()).append("_").append(scenicAreaBean.getName())
				.append(".mp3").toString();
	}

	/**
	 * 获取本地语音文件路径
	 * 
	 * @param fileName
	 *            文件名称
	 * @return 本地语音文件路径
	 */
	private String getVoiceFilePath(String fileName) {
		// An absolute path made of the external storage root, the speech folder and the given file
		// name.
		return Environment.getExternalStorageDirectory() + File.separator + mDirName + File.separator
				+ fileName;
	}

	private DownloadHandler mDownloadHandler = new DownloadHandler() {

		@Override
		public void onAction(final int action, final FileDownloadTaskInfo info) {

			mHandler.post(new Runnable() {

				@Override
				public void run() {
					// The position is recovered from the URL recorded when the task started; the
					// size check drops callbacks for rows beyond the current status list.
					Integer pos = posHash.get(info.downloadURL);
					if (mVoiceStatus.size() > pos) {
						switch (action) {
						// Action 1 is progress: multiplying before dividing keeps the integer
						// percentage from truncating, e.g. 512000 of 2048000 bytes gives 25.
						case 1:
							// 下载中
							mVoiceStatus.get(pos).put("status", STATUS_DOWNLOADING);
							mVoiceStatus.get(pos).put("progress", (int) (info.currentBytes * 100 / info.totalBytes));
							notifyDataSetChanged();
							break;
						// Actions 2 and 4 both mark the row failed and 3 marks it downloaded; any
						// other action leaves the row unchanged.
						case 2:
						case 4:
							// 下载失败
							mVoiceStatus.get(pos).put("status", STATUS_DOWNFAIL);
							notifyDataSetChanged();
							break;
						case 3:
							// 下载完成
							mVoiceStatus.get(pos).put("status", STATUS_DOWNLOADED);
							notifyDataSetChanged();
							break;
						}
					}
				}
			});
		}
	};
}
