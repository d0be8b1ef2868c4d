/*
 * initImageLoader must run once before any display call. It sets up the shared ImageLoader with a
 * downloader that passes each URI through UrlUtil.toServer before fetching it over the network.
 * Every display method builds on options(), which caches in memory and on disk and sets the image
 * for an empty URI or a failed load. The methods differ only in the loading image and the
 * displayer.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.widget.ImageView;

import com.e3s3.framework.util.UrlUtil;
import com.e3s3.smarttourismjt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images from their URLs into ImageViews, with a placeholder while loading and on failure.
 */
public class ImageLoaderHelper {

	public static void initImageLoader(final Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.imageDownloader(new BaseImageDownloader(context) {
					@Override
					protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
						// Only the network fetch uses the rewritten URI; the caller's URI is the
						// one handed to the loader.
						return super.getStreamFromNetwork(UrlUtil.toServer(imageUri), extra);
					}
				}).build();
		ImageLoader.getInstance().init(config);
	}

	public static void displayImage(ImageView imageView, String url) {
		displayImage(imageView, url, R.drawable.bg_load_default);
	}

	/** Shows defaultRes while loading and when there is no image. */
	public static void displayImage(ImageView imageView, String url, int defaultRes) {
		// This showImageOnLoading replaces the bg_load_default set in options, so defaultRes shows
		// while loading, for an empty URI and on failure.
		ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes).showImageOnLoading(defaultRes).build());
	}

	public static void displayImageAndSetFail(ImageView imageView, String url, int failRes) {
		// Loading shows bg_load_default; failRes appears only for an empty URI or a failed load.
		ImageLoader.getInstance().displayImage(url, imageView, options(failRes).build());
	}

	/** Shows the image with its corners rounded by px pixels. */
	public static void displayImageAndSetFail(ImageView imageView, String url, int failRes, int px) {
		// Rounds the corners with a radius of px pixels.
		ImageLoader.getInstance().displayImage(url, imageView,
				options(failRes).displayer(new RoundedBitmapDisplayer(px)).build());
	}

	private static DisplayImageOptions.Builder options(int failRes) {
		return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_load_default)
				.showImageForEmptyUri(failRes).showImageOnFail(failRes).cacheInMemory(true).cacheOnDisk(true);
	}
}
