/*
 * Stand-in for the Baidu map SDK's driving route options (no registry serves the SDK as a jar).
 */
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption extends RoutePlanOption<DrivingRoutePlanOption> {
}
