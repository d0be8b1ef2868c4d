/*
 * Shows the personal center screen: a header with the stored user's avatar and name above a fixed
 * menu list. Action -10000 runs initView, which sets the menu adapter, sizes the header and fills
 * in the user data. setListensers maps each menu position to an activity.
 */
package com.e3s3.smarttourismjt.android.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.FeedBackActivity;
import com.e3s3.smarttourismjt.android.controller.ModifyPwdActivity;
import com.e3s3.smarttourismjt.android.controller.MyCouponListActivity;
import com.e3s3.smarttourismjt.android.controller.SelfInfoPerfectActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.view.adapter.SelfCenterListAdapter;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.e3s3.smarttourismjt.common.widget.RoundImageView;

import net.tsz.afinal.annotation.view.ViewInject;

public class SelfCenterView extends BaseMainTopSuspendView {
	@ViewInject(id=R.id.lv_selfcenter)
	private ListView mLvSelfCenter;
	@ViewInject(id=R.id.rlyt_selftop)
	private RelativeLayout mRlytSelftop;
	@ViewInject(id=R.id.roundIv_avatar)
	private RoundImageView mRoundIvAvatar;
	 @ViewInject(id=R.id.tv_userName)
	 private TextView mTvUserName;

	public SelfCenterView(AbsActivity mActivity) {
		super(mActivity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_selfcenter;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			 initView();
			break;
		}
	}

	private void initView() {
		setTitleBarTitle("个人中心",true);
		mLvSelfCenter.setAdapter(new SelfCenterListAdapter(mActivity));
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams )mRlytSelftop.getLayoutParams();
		// Makes the header height 9/16 of the screen width; a width of 1080 gives 9720/16 = 607
		// after integer division. The cast above requires the header's parent to be a
		// LinearLayout.
		lp.height=mActivity.getWindowManager().getDefaultDisplay().getWidth()*9/16;
		mRlytSelftop.setLayoutParams(lp);
		setUserImg();
	}

	
	
	/**
	 * Public, so it can be called again to refresh the header after login data changes.
	 */
	public void setUserImg(){
		LoginInfoBean bean=LoginInfoDP.getLoginInfoBean();
		// With no login info, the name and avatar are left as the layout has them.
		if (bean!=null) {
			mTvUserName.setText(bean.getUserName());
			// Falls back to the icon_selfavatar drawable when the image can't be shown.
			ImageLoaderHelper.displayImageAndSetFail(mRoundIvAvatar, bean.getImg(),R.drawable.icon_selfavatar, 90);
		}
	}
	
	@Override
	public void responseError(int actionId, ErrorBean e) {
	}
	@Override
	protected void setListensers() {
		this.mLvSelfCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0 to 3 must match the row order from SelfCenterListAdapter; any other
				// position does nothing.
				switch (position) {
				case 0:
					toActivity(SelfInfoPerfectActivity.class);
					break;
				case 1:
					toActivity(ModifyPwdActivity.class);
					break;
				case 2:
					toActivity(MyCouponListActivity.class);
					break;
				case 3:
					toActivity(FeedBackActivity.class);
					break;
				default:
					break;
				}
			}

		});
	}
}
