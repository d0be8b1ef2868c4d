/*
 * Int codes 1 to 3 select the kind of route: walking, driving or public transit.
 */
package com.e3s3.smarttourismjt.common.config;

public class RouteTypeConfig {
    /**
     * 步行路线
     */
    public static final int ROUTE_TYPE_WALK = 1;
    /**
     * 驾车路线
     */
    public static final int ROUTE_TYPE_DRIVE = 2;

    /**
     * 公交路线
     */
    public static final int ROUTE_TYPE_TRANSIC = 3;

}
