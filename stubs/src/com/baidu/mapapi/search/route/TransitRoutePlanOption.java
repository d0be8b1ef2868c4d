/*
 * Stand-in for the Baidu map SDK's transit route options (no registry serves the SDK as a jar).
 */
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption extends RoutePlanOption<TransitRoutePlanOption> {
}
