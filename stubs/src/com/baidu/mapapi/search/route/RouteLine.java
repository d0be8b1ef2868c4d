/*
 * Stand-in for the Baidu map SDK's route line (no registry serves the SDK as a jar): its title (the
 * vehicles), length in metres, time in seconds and directions.
 */
package com.baidu.mapapi.search.route;

public class RouteLine {

	private final String mTitle;
	private final int mDistance;
	private final int mDuration;
	private final String mInstructions;

	RouteLine(String title, int distance, int duration, String instructions) {
		mTitle = title;
		mDistance = distance;
		mDuration = duration;
		mInstructions = instructions;
	}

	public String getTitle() {
		return mTitle;
	}

	public int getDistance() {
		return mDistance;
	}

	public int getDuration() {
		return mDuration;
	}

	public String getInstructions() {
		return mInstructions;
	}
}
