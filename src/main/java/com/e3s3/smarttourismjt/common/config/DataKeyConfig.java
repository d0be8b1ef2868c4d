/*
 * String keys under which screens store and read values such as a line's title and id, album beans
 * and index, travel options, a photo path and an info bean.
 */
package com.e3s3.smarttourismjt.common.config;

public class DataKeyConfig {
    /**
     * Every value differs from the others, so a single container can hold several of these keys
     * without one overwriting another.
     */
    public final static String KEY_LINE_TITLE = "line_title";
    public final static String KEY_LINE_ID = "line_id";
    public final static String KEY_ALBUM_BEANS = "album_beans";

    public final static String KEY_ALBUM_INDEX = "album_index";
    public final static String KEY_ALBUM_TITLE = "album_title";
    public final static String KEY_TRAVEL_THEME = "travel_theme";
    public final static String KEY_TRAVEL_STYLE = "travel_style";
    public final static String KEY_TRAVEL_GO_OFF = "travel_go_off";
    public final static String KEY_TRAVEL_CUT_OFF = "travel_cut_off";
    public final static String KEY_TAKE_PHOTO_PATH = "take_photo_path";
    public final static String KEY_INFO_BEAN = "info_bean";
}
