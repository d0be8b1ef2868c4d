/*
 * Stand-in for afinal's FinalBitmap (no registry serves afinal): the app only configures it; its
 * images are loaded by ImageLoaderHelper.
 */
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {

	private int mLoadingImage;
	private int mLoadFailImage;
	private int mThreadSize;
	private boolean mMemoryCache;
	private boolean mDiskCache;
	private boolean mSdCache;

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public FinalBitmap configLoadingImage(int resId) {
		mLoadingImage = resId;
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		mLoadFailImage = resId;
		return this;
	}

	public FinalBitmap configBitmapLoadThreadSize(int size) {
		mThreadSize = size;
		return this;
	}

	public FinalBitmap configMemoryCacheEnabled(boolean enabled) {
		mMemoryCache = enabled;
		return this;
	}

	public FinalBitmap configDiskCacheEnabled(boolean enabled) {
		mDiskCache = enabled;
		return this;
	}

	public FinalBitmap configSdCacheEnabled(boolean enabled) {
		mSdCache = enabled;
		return this;
	}

	public FinalBitmap init() {
		return this;
	}
}
