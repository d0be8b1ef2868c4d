/*
 * Stand-in for afinal's FinalBitmap (no registry serves afinal): the app only configures it; its
 * images are loaded by ImageLoaderHelper.
 */
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public FinalBitmap configLoadingImage(int resId) {
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		return this;
	}

	public FinalBitmap configBitmapLoadThreadSize(int size) {
		return this;
	}

	public FinalBitmap configMemoryCacheEnabled(boolean enabled) {
		return this;
	}

	public FinalBitmap configDiskCacheEnabled(boolean enabled) {
		return this;
	}

	public FinalBitmap configSdCacheEnabled(boolean enabled) {
		return this;
	}

	public FinalBitmap init() {
		return this;
	}
}
