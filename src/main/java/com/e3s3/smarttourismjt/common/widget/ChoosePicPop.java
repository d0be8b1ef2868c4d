package com.e3s3.smarttourismjt.common.widget;

import android.app.Activity;

/**
 * Asks where a new picture comes from: the gallery or the camera.
 */
public class ChoosePicPop extends E3s3Pop {

	public interface ChooseItemClick {
		void onTakePhoteClick();

		void onChoosePhotoClick();
	}

	public ChoosePicPop(Activity activity, String choosePhotoText, String takePhotoText, final ChooseItemClick click) {
		super(activity, new PubItemClick() {
			@Override
			public void onYesClick() {
				click.onTakePhoteClick();
			}

			@Override
			public void onNoClick() {
				click.onChoosePhotoClick();
			}
		}, "更换头像", choosePhotoText, takePhotoText);
	}
}
