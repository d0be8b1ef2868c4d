/*
 * Fetches one line's details and shows them in a LineJoinFragment. The -10000 response sets the
 * title, registers this view for retries and sends the first GetLineDetail request through
 * onRetry. The GET_LINE_DETAIL_INFO response then clears the failure tip and builds the fragment
 * from the result and the travel style given to the constructor. Errors hand their code to
 * callFailureAction, and retries resend the same request.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.LineJoinFragment;
import com.e3s3.smarttourismjt.android.model.bean.response.LineDetailInfoBean;
import com.e3s3.smarttourismjt.android.model.request.GetLineDetail;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;

/**
 * Loads a line (GetLineDetail) and hands it to the LineJoinFragment that shows its joining
 * details.
 */
public class LineDetailView extends BaseMainView implements OnRetryListener {

	private final String mLineId;
	private final int mTravelStyle;

	public LineDetailView(AbsActivity activity, String lineId, int travelStyle) {
		super(activity);
		mLineId = lineId;
		mTravelStyle = travelStyle;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_line_detail;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			setTitleBarTitle("线路详情", true);
			setOnRetryListener(this);
			onRetry(ActionIdConfig.GET_LINE_DETAIL_INFO);
			break;
		// Each successful response replaces whatever fragment the container holds, so a repeated
		// request still leaves one fragment, not two.
		case ActionIdConfig.GET_LINE_DETAIL_INFO:
			discallFailureAction();
			Bundle args = new Bundle();
			args.putInt("travel_style", mTravelStyle);
			args.putSerializable("info_bean", (LineDetailInfoBean) responseBean.getResult());
			LineJoinFragment fragment = new LineJoinFragment();
			fragment.setArguments(args);
			mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.line_detail_flyt_content, fragment).commit();
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		callFailureAction(actionId, error.getCode());
	}

	/**
	 * Ignores the action id passed in, because the only request this view makes is
	 * GET_LINE_DETAIL_INFO for mLineId.
	 */
	@Override
	public void onRetry(int actionId) {
		callFailureAction(ActionIdConfig.GET_LINE_DETAIL_INFO, "0000");
		GetLineDetail request = new GetLineDetail();
		request.setLine_Id(mLineId);
		viewAction(ActionIdConfig.GET_LINE_DETAIL_INFO, request);
	}
}
