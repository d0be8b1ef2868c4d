/*
 * Global app settings: the log tag, the release and demo switches, and the server base URLs from
 * which each API endpoint string is built by concatenation.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * 全局变量
 *
 */
public final class Constant {
    /**
     * This is the only non-final field here, so, unlike the rest, it can be reassigned while the
     * app runs.
     */
    public static String ACCESS_KEY = "YOUR_ACCESS_KEY";

    // Tag
    public static final String TAG = "smarttourismjt";
    // API
    public static final boolean IS_RELEASE = true;
    public static final boolean IS_DEMO = false;
    public static final String NET_EXECUTION_URL = "http://command.city-tour.example";
    public static final String SERVER_ADDRESS = "http://www.tourism-app.example";
    private static final String SERVER_ADDRESS_RELEASE_STORE = "http://code.tourism-app.example";
    private static final String SERVER_ADDRESS_TEST_STORE = "http://203.0.113.20:8015";
    /**
     * With IS_RELEASE true, the release store address is chosen; setting it to false switches this
     * field and API_STORE_URL to the test store address.
     */
    public static final String SERVER_ADDRESS_STORE = IS_RELEASE ? SERVER_ADDRESS_RELEASE_STORE : SERVER_ADDRESS_TEST_STORE;
    public static final String PARK_URL = "http://mobile.parking.example/V_PARK_INFO.aspx";

    /**
     * Base paths end in a slash, so each endpoint is the base plus a handler name; API_TOUR_URL,
     * for example, is SERVER_ADDRESS followed by /ajax/Tour.ashx.
     */
    private static final String API_URL = SERVER_ADDRESS + "/ajax/";
    private static final String STORE_API_URL = SERVER_ADDRESS_STORE + "/handler/";
    public static final String API_TOUR_URL = API_URL + "Tour.ashx";
    public static final String API_USERINFO_URL = API_URL + "UserInfo.ashx";
    public static final String API_FEEDBACK_URL = API_URL + "AppFeedback.ashx";
    public static final String API_STATISTCS_URL = API_URL + "Statistics.ashx";
    public static final String API_STORE_URL = STORE_API_URL + "search.ashx";

    public static final String APP_UPGRADE_XML = SERVER_ADDRESS + "/download/android/update.xml";
    public static final String APP_UPGRADE_URL = "https://203.0.113.10:8091/ajax/appCheck.ashx?act=checkversion";
}
