package com.e3s3.smarttourismjt.common.config;

/**
 * APK 应用信息配置
 *
 */
public class ApkInfoConfig {

    /**
     * APK ID
     */

    public static final String UPGRADE_APP_ID = "smarttourismjt_3E3S_APP_ANDRIOD";

    /**
     * 3D图APK ID
     */
    public static final String UPGRADE_3DAPP_ID = "3D_PANORAMA_3E3S_APP_ANDROID";
    /**
     * 迭代版本
     */
    public static final String UPGRADE_3DVERSION_CODE = "";
    /**
     * 3D图APK 包名
     */
    public static final String PACKAGENAME_FOR_3D = "air.PanoramaForMobile";
    /**
     * 3D图APK 进入界面
     */
    public static final String ENTRANCE_FOR_3D = "air.PanoramaForMobile.AppEntry";


    /***
     * 天地图APK ID
     */
    public static final String UPGRADE_TIANDITU_APP_ID = "TIANDITU_3E3S_APP_ANDROID";
    /**
     * 迭代版本
     */
    public static final String UPGRADE_TIANDITU_VERSION_CODE = "";

    /**
     * 天地图APK 包名
     */
    public static final String PACKAGENAME_FOR_TIANDITU = "com.tianditu.tdnavi";
    /**
     * 天地图APK 进入界面
     */
    public static final String ENTRANCE_FOR_TIANDITU = "com.tianditu.tdnavi.TdNavi";
}
