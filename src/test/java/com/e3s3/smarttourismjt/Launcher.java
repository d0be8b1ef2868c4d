/*
 * Builds the start activity, waits for it to launch the home screen, builds that screen from the
 * intent it sent, and saves a PNG of each. TestServer is started before anything else and stopped
 * in a finally block. Each screen is saved only after the main looper has run its queued work.
 */
package com.e3s3.smarttourismjt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.e3s3.stubserver.TestServer;

import com.e3s3.smarttourismjt.android.controller.AppStartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, against the stand-in server: the start screen, then the home
 * screen it opens. Each screen is saved to target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		TestServer.start();
		try {
			Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
			save(start, "1-start");
			// Running the main looper for two seconds lets the start screen's delayed launch of
			// the home screen happen.
			shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
			Intent home = shadowOf(start).getNextStartedActivity();
			// The home activity's class is loaded by the name in the intent and built with that
			// intent, so its extras reach it.
			Activity activity = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home)
					.setup().get();
			settle();
			save(activity, "2-home");
		} finally {
			TestServer.stop();
		}
	}

	/** Lets the requests and images come in. */
	static void settle() throws InterruptedException {
		// Thirty rounds of idling the looper followed by a 100 ms sleep, about 3 seconds, give
		// background requests time to post their results to the main thread.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out by setup; Bitmap.createBitmap throws on a zero
		// width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved target/screens/" + name + ".png: " + activity.getClass().getSimpleName());
	}
}
