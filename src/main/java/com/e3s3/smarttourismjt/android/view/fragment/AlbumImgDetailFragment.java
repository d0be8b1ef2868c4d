/*
 * Shows one album image that fills the fragment and is scaled to fit without cropping. newInstance
 * puts the bean in the fragment's arguments and onCreateView reads it back, so instances must be
 * made through newInstance.
 */
package com.e3s3.smarttourismjt.android.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.e3s3.smarttourismjt.android.model.bean.AlbumImgBean;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

/**
 * One image of an album, shown whole.
 */
public class AlbumImgDetailFragment extends Fragment {

	private static final String IMG_BEAN = "img_bean";

	/**
	 * The fragment manager keeps the arguments, so the bean is still there when the system
	 * recreates the fragment.
	 */
	public static AlbumImgDetailFragment newInstance(AlbumImgBean bean) {
		AlbumImgDetailFragment fragment = new AlbumImgDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable(IMG_BEAN, bean);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView image = new ImageView(getActivity());
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ImageLoaderHelper.displayImage(image, ((AlbumImgBean) getArguments().getSerializable(IMG_BEAN)).getPath());
		return image;
	}
}
