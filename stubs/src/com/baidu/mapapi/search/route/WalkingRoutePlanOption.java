/*
 * Stand-in for the Baidu map SDK's walking route options (no registry serves the SDK as a jar).
 */
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption extends RoutePlanOption<WalkingRoutePlanOption> {
}
