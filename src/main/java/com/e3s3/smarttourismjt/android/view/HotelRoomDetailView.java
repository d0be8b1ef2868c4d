/*
 * Shows one hotel room as a full-width picture with its overview text. setHotelRoom must supply
 * the room before the framework answers action -10000, because initView reads the room's name,
 * picture and overview with no null check.
 */
package com.e3s3.smarttourismjt.android.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.DensityUtil;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class HotelRoomDetailView extends BaseMainTopSuspendView {

	@ViewInject(id = R.id.good_business_detail_iv_pic)
	private ImageView mIvPic;
	@ViewInject(id = R.id.good_business_detail_tv_content)
	private TextView mTvContent;

	private int mPicWidth;
	private int mPicHeight;

	private RoomBean mRoom;

	public HotelRoomDetailView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_good_business_detail;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	public void setHotelRoom(RoomBean room) {
		this.mRoom = room;
	}

	/**
	 * 根据传进来的数据刷新界面
	 */
	private void initView() {
		// 初始化宽高
		mPicWidth = AppUtils.getScreenWidth(mActivity);
		// The height is the list item height plus 45 dp converted to pixels, so the picture is
		// taller than a list item, while its width matches the screen.
		mPicHeight = (int) getResources().getDimension(
				R.dimen.scenic_spots_item_height)
				+ DensityUtil.dip2px(mActivity, 45.0F);
		// 改变图片的大小
		ViewGroup.LayoutParams params = mIvPic.getLayoutParams();
		params.width = mPicWidth;
		params.height = mPicHeight;
		mIvPic.setLayoutParams(params);

		setTitleBarTitle(mRoom.getName(), true);
		
		String thumbUrl = mRoom.getThumbUrl();
		if (!StringUtil.isEmpty(thumbUrl)) {
			// The URL is rewritten for the picture's pixel size so the loaded image fits the box
			// set above; an empty URL leaves the view without a picture.
			thumbUrl = ImageHelp.getZCImgUrl(thumbUrl, mPicWidth, mPicHeight);
			ImageLoaderHelper.displayImage(mIvPic, thumbUrl);
		}
		String overView = mRoom.getOverView();
		if (!TextUtils.isEmpty(overView)) {
			// Html.fromHtml removes the markup, and joining it to the two leading tabs gives a
			// plain String of the text, indented.
			mTvContent.setText("\t\t" + Html.fromHtml(overView));
		}
	}

}
