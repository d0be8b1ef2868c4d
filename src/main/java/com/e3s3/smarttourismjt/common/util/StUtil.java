/*
 * Groups small static helpers: response caching keyed by URL through CacheHelp, choosing a disk
 * cache directory, simple checks on service JSON, air-quality labels and a scenic id, and sizing a
 * ListView so all its rows show.
 */
package com.e3s3.smarttourismjt.common.util;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.cache.CacheHelp;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.common.config.DataConfig;

public class StUtil {

	public static ResponseBean<?> getCache(String url) {
		return (ResponseBean<?>) CacheHelp.getCache(url);
	}
	
	public static void setCache(String url, ResponseBean<?> data){
		CacheHelp.setCache(url, data);
	}

	/**
	 * Uses the external app cache path when external storage is mounted, otherwise the internal
	 * cache dir. The external path ends with a slash and the internal one does not.
	 */
	public static String getDiskCacheDir(Context context) {
		String cachePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cachePath = getExternalCacheDir(context);
		} else {
			cachePath = context.getCacheDir().getPath();
		}

		return cachePath;
	}

	public static String getExternalCacheDir(Context context) {
		final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
		return Environment.getExternalStorageDirectory().getPath() + cacheDir;
	}
	
	/**
	 * 判断是否动态服务json返回格式是否正确
	 * @param json
	 * @return
	 */
	public static boolean isDyanamicCorrect(String json){
		boolean isCorrect = true;
		if(StringUtil.isEmpty(json)){
			isCorrect = false;
		}
		return isCorrect;
	}
	
	/**
	 * 是否空气清新
	 * @param airQuality
	 * @return
	 */
	public static boolean isAirNice(String airQuality){
		boolean isCorrect = false;
		if(!StringUtil.isEmpty(airQuality)){
			// The label is matched after trimming, so " 优 " counts as nice, while any other label
			// such as 良 does not.
			if("清新".equals(airQuality.trim())||
			   "非常清新".equals(airQuality.trim())||
			   "优".equals(airQuality.trim())){
				isCorrect = true;
			}
		}
		return isCorrect;
	}
	
	/**
	 * Sets the ListView height to the summed row heights plus dividers so every row shows at once.
	 * Call it after the adapter is set; the ListView must already have layout params.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {   
        // 获取ListView对应的Adapter   
        ListAdapter listAdapter = listView.getAdapter();   
        if (listAdapter == null) {   
            return;   
        }   

        int totalHeight = 0;   
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目   
            View listItem = listAdapter.getView(i, null, listView);   
            // measure(0, 0) passes unspecified specs, so each row reports its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高   
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度   
        }   

        // With 3 rows of 100 px and a 2 px divider, the height is 300 + 2 * 2 = 304.
        ViewGroup.LayoutParams params = listView.getLayoutParams();   
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度   
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);   
        listView.setLayoutParams(params);   
    }
	
	public static boolean isSfqxScenic(String scenicId){
		if(DataConfig.SFQX_SCENIC_ID.equals(scenicId)){
			return true;
		}else{
			return false;
		}
	}
}
