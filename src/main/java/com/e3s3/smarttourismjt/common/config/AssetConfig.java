/*
 * Loads filter and scenic-area data bundled in the app's assets as strings. Each static getter
 * names a file under data/ and passes it, with the application context from the ProjectApp
 * singleton, to FileUtil.readFileFromAssets, then returns that call's result unchanged.
 */
package com.e3s3.smarttourismjt.common.config;

import com.e3s3.framework.util.FileUtil;
import com.e3s3.smarttourismjt.app.ProjectApp;

public class AssetConfig {
    /**
     * 获取筛选条件－星级
     *
     * @return
     */
    public static String getStarFilters() {
        // The path is relative to the assets folder, and every call reads the file again because
        // nothing here caches the result.
        final String assetFileName = "data/star_filters.txt";
        return FileUtil.readFileFromAssets(ProjectApp.getInstance().getApplicationContext(), assetFileName);
    }

    /**
     * 获取筛选条件－区域
     *
     * @return
     */
    public static String getAreaFilters() {
        final String assetFileName = "data/area_filters.txt";
        return FileUtil.readFileFromAssets(ProjectApp.getInstance().getApplicationContext(), assetFileName);
    }

    /**
     * 获取景区列表数据
     *
     * @return
     */
    public static String getScenicAreaListData() {
        final String assetFileName = "data/scenic_area_list.txt";
        return FileUtil.readFileFromAssets(ProjectApp.getInstance().getApplicationContext(), assetFileName);
    }

    /**
     * 获取景区相册数据
     *
     * @return
     */
    public static String getScenicAreaAlbumData() {
        final String assetFileName = "data/scenic_area_albums.txt";
        return FileUtil.readFileFromAssets(ProjectApp.getInstance().getApplicationContext(), assetFileName);
    }
}
