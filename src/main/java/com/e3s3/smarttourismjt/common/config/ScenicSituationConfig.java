/*
 * Codes and display texts for scenic-area crowding, road state and traffic state; each code sits
 * on the line directly above the text it maps to.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * 景区人流量、道路状况
 */
public class ScenicSituationConfig {

    /**
     * Crowd levels rise from 0x01, not crowded, to 0x05, heavily crowded.
     */
    public static final int CROW_CODE_NOT = 0x01;
    public static final String CROW_MSG_NOT = "不拥挤";
    public static final int CROW_CODE_LIGHT = 0x02;
    public static final String CROW_MSG_LIGHT = "轻微拥挤";
    public static final int CROW_CODE_NORMAL = 0x03;
    public static final String CROW_MSG_NORMAL = "拥挤";
    public static final int CROW_CODE_MIDD = 0x04;
    public static final String CROW_MSG_MIDD = "中度拥挤";
    public static final int CROW_CODE_HIGH = 0x05;
    public static final String CROW_MSG_HIGH = "重度拥挤";

    /**
     * Road codes run the opposite way to traffic codes: A means congested and C means clear.
     */
    public static final String ROAD_CODE_CROWED = "A";
    public static final String ROAD_MSG_CROWED = "拥堵";
    public static final String ROAD_CODE_SLOWLY = "B";
    public static final String ROAD_MSG_SLOWLY = "缓行";
    public static final String ROAD_CODE_UNIMPEDED = "C";
    public static final String ROAD_MSG_UNIMPEDED = "畅通";

    /**
     * Traffic codes go from 0x01, clear, to 0x03, congested, so road code B and traffic code 0x02
     * both mean slow.
     */
    public static final int TRAFFIC_CODE_UNIMPEDED = 0x01;
    public static final String TRAFFIC_MSG_UNIMPEDED = "畅通";
    public static final int TRAFFIC_CODE_SLOWLY = 0x02;
    public static final String TRAFFIC_MSG_SLOWLY = "缓行";
    public static final int TRAFFIC_CODE_CROWED = 0x03;
    public static final String TRAFFIC_MSG_CROWED = "拥堵";


}
