/*
 * Part of the Baidu route search stand-in: the two ends of a route.
 */
package com.baidu.mapapi.search.route;

abstract class RoutePlanOption<T extends RoutePlanOption<T>> {

	PlanNode from;
	PlanNode to;

	@SuppressWarnings("unchecked")
	public T from(PlanNode node) {
		from = node;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T to(PlanNode node) {
		to = node;
		return (T) this;
	}
}
