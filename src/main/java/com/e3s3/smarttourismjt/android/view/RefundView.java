/*
 * Collects a refund request for one order: a reason picked from a server list, a free-text
 * description and a payout account. When the framework delivers action -10000, initView raises a
 * retry state and fetches the reason list. The first reason becomes the default, and the popup
 * lets the user change it. Submitting checks both text fields, URL-encodes them and sends a
 * RefundOrder. Success returns RESULT_OK and finishes the activity, while failure only shows a
 * toast.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.ItemTypeBean;
import com.e3s3.smarttourismjt.android.model.request.GetItemByType;
import com.e3s3.smarttourismjt.android.model.request.RefundOrder;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.ItemType;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.RefundPop;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class RefundView extends BaseMainView implements OnRetryListener,
		AdapterView.OnItemClickListener {

	// View
	@ViewInject(id = R.id.activity_refund_tv_reason, click = "onClick")
	private TextView mTvReason;
	@ViewInject(id = R.id.activity_refund_edt_account)
	private EditText mEdtAccount;
	@ViewInject(id = R.id.activity_refund_edt_content)
	private EditText mEdtContent;
	@ViewInject(id = R.id.activity_refund_btn_commit, click = "onClick")
	private Button mBtnCommit;

	/**
	 * Order number given at construction and sent unchanged with the request.
	 */
	private String mOrderNo;

	private List<ItemTypeBean> mItemTypeBeanList;

	private RefundPop mRefundPop;

	/**
	 * Value of the selected reason, sent as the request's reason. It is set from item 0 once the
	 * list loads.
	 */
	private String mItemValue;

	public RefundView(AbsActivity activity, String orderNo) {
		super(activity);
		mOrderNo = orderNo;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_refund;
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_ITEM_BY_TYPE:
			// The retry state stays under GET_ITEM_BY_TYPE, which onRetry maps to a new fetch.
			callFailureAction(actionId, error.getCode());
			break;
		case ActionIdConfig.REFUND_ORDER:
			// A failed submit only shows a toast. onRetry has no case for REFUND_ORDER, so the user
			// resubmits by tapping again.
			ToastUtil.showToast(mActivity, "提交失败：" + error.getCause());
			break;
		}
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			break;
		case ActionIdConfig.GET_ITEM_BY_TYPE:
			// Item 0 becomes the default, so the response must hold at least one reason.
			mItemTypeBeanList = (List<ItemTypeBean>) responseBean.getResult();
			upItemType(mItemTypeBeanList.get(0));
			discallFailureAction();
			break;
		case ActionIdConfig.REFUND_ORDER:
			// Closes the loading dialog before leaving. RESULT_OK tells the caller that the refund
			// was submitted.
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, "提交成功");
			mActivity.setResult(Activity.RESULT_OK);
			mActivity.finish();
			break;
		}
	}

	/**
	 * Built on the first tap from mItemTypeBeanList and reused afterwards, so positions in
	 * onItemClick index that same list.
	 */
	private void showChooseRouteTypePop() {
		if (mRefundPop == null) {
			mRefundPop = new RefundPop(mActivity, mItemTypeBeanList, this);
		}
		mRefundPop.showAsDropDown(mTvReason, 0, 10);
	}

	private void upItemType(ItemTypeBean itemTypeBean) {
		mTvReason.setText(itemTypeBean.getItemText());
		mItemValue = itemTypeBean.getItemValue();
	}

	private void initView() {
		setTitleBarTitle("退款申请", true);
		setOnRetryListener(this);
		// Keeps the retry state up under action GET_ITEM_BY_TYPE until the reasons load.
		callFailureAction(ActionIdConfig.GET_ITEM_BY_TYPE, "0000");
		getItemByType();
	}

	/**
	 * 获取退款原因
	 */
	protected void getItemByType() {
		GetItemByType request = new GetItemByType();
		// The item type ItemType.Reason selects which list the server returns.
		request.setItemtype(ItemType.Reason);
		viewAction(ActionIdConfig.GET_ITEM_BY_TYPE, request);
	}

	// 重试
	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_ITEM_BY_TYPE:
			getItemByType();
			break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_refund_tv_reason:
			showChooseRouteTypePop();
			break;
		case R.id.activity_refund_btn_commit:
			submit();
			break;
		}
	}

	private void submit() {

		// Both fields are trimmed, so whitespace-only input counts as empty and fails validation.
		String reasonDesc = mEdtContent.getText().toString().trim();
		String payAccount = mEdtAccount.getText().toString().trim();

		// The description is checked first. When both fields are empty, only its toast shows and
		// it takes focus.
		if (StringUtil.isEmpty(reasonDesc)) {
			ToastUtil.showToast(mActivity, "请输入退款说明");
			mEdtContent.requestFocus();
			return;
		}
		if (StringUtil.isEmpty(payAccount)) {
			ToastUtil.showToast(mActivity, "请输入退款账号");
			mEdtAccount.requestFocus();
			return;
		}
		
		String reasonDescEncode = "";
		String payAccountEncode = "";
		try {
			// Example: a space becomes "+". If encoding throws, both fields stay empty strings.
			reasonDescEncode = URLEncoder.encode(reasonDesc, "UTF-8");
			payAccountEncode = URLEncoder.encode(payAccount, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		RefundOrder request = new RefundOrder();
		request.setOrderNo(mOrderNo);
		// Requires a logged-in user, since the person id is read from the login info.
		request.setPersonID(LoginInfoDP.getLoginInfoBean().getUserId());
		// Null if the reason list never loaded.
		request.setReason(mItemValue);
		request.setReasonDesc(reasonDescEncode);
		request.setPayAccount(payAccountEncode);
		refundOrder(request);
	}

	/**
	 * 保存退款信息
	 */
	protected void refundOrder(RefundOrder request) {
		viewAction(ActionIdConfig.REFUND_ORDER, request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the same list the popup was built from.
		upItemType(mItemTypeBeanList.get(position));
	}
}
