package com.e3s3.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: keeps the live activities so that exit() can finish them all.
 */
public abstract class BaseApp extends Application {

	private static final List<Activity> sActivities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	protected abstract void init();

	protected abstract void appExit();

	public static void addActivity(Activity activity) {
		sActivities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		sActivities.remove(activity);
	}

	/**
	 * Finishes every live activity, then runs appExit once.
	 */
	public void exit() {
		for (Activity activity : new ArrayList<Activity>(sActivities)) {
			activity.finish();
		}
		sActivities.clear();
		appExit();
	}
}
