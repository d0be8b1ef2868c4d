/*
 * Shows one order fetched by its number and lets the user pay, cancel, confirm receipt, request a
 * refund or delete it. Each onResume sends GET_ORDER_BY_NO. response() then fills the seller,
 * status, item list, contact, logistics and refund sections from the returned bean. After that,
 * setBtnShow() picks the bottom buttons from the status and refund state. Cancel, receipt and
 * delete go through showUpdateOrderStatusDialog(), which stores the target status in mStatus;
 * updateOrderStatus() sends it, and the UPDATE_ORDER_STATUS response applies it to the cached
 * bean. A successful update, or a refund screen returning RESULT_OK, sets RESULT_OK on the hosting
 * activity.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.PayActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderDetailBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderDetailChildBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.model.request.GetOrderByNo;
import com.e3s3.smarttourismjt.android.model.request.UpdateOrderStatus;
import com.e3s3.smarttourismjt.android.view.adapter.OrderDetailChildAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.CustomListview;
import com.e3s3.smarttourismjt.common.widget.EsDialog;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 类说明：订单管理详情
 * 
 */
public class OrderManagementDetailView extends BaseMainView implements OnRetryListener, AdapterView.OnItemClickListener {

	// ListView
	@ViewInject(id = R.id.activity_order_management_detail_listview)
	private CustomListview mListView;
	// 店铺名称
	@ViewInject(click = "onClick", id = R.id.item_my_order_child_ll_seller_name)
	private LinearLayout mLlSellerName;
	@ViewInject(id = R.id.item_my_order_child_tv_seller_name)
	private TextView mTvSellerName;
	// 订单编号、订单状态、订单时间
	@ViewInject(id = R.id.activity_order_management_detail_tv_order_no)
	private TextView mTvOrderNo;
	@ViewInject(id = R.id.activity_order_management_detail_tv_status)
	private TextView mTvStatus;
	@ViewInject(id = R.id.activity_order_management_detail_tv_order_date)
	private TextView mTvOrderDate;
	// 联系人，本人，邮箱，合计
	@ViewInject(id = R.id.activity_order_management_detail_tv_name)
	private TextView mTvName;
	@ViewInject(id = R.id.activity_order_management_detail_tv_phone)
	private TextView mTvPhone;
	@ViewInject(id = R.id.activity_order_management_detail_tv_email)
	private TextView mTvEmail;
	@ViewInject(id = R.id.activity_order_management_detail_tv_sum)
	private TextView mTvSum;
	// 物流显示条件
	@ViewInject(id = R.id.activity_order_management_detail_ll_express)
	private LinearLayout mLlExpress;
	@ViewInject(id = R.id.activity_order_management_detail_tv_expressNo)
	private TextView mTvExpressNo;
	@ViewInject(id = R.id.activity_order_management_detail_tv_expressName)
	private TextView mTvExpressName;
	// 退款显示条件和显示内容
	@ViewInject(id = R.id.activity_order_management_detail_ll_refund)
	private LinearLayout mLlRefund;
	@ViewInject(id = R.id.activity_order_management_detail_tv_payType)
	private TextView mTvPayType;
	@ViewInject(id = R.id.activity_order_management_detail_tv_payAccount)
	private TextView mTvPayAccount;
	@ViewInject(id = R.id.activity_order_management_detail_tv_desc)
	private TextView mTvDesc;
	@ViewInject(id = R.id.activity_order_management_detail_ll_refundDes)
	private LinearLayout mLlRefundDes;
	@ViewInject(id = R.id.activity_order_management_detail_tv_refundDes)
	private TextView mTvRefundDes;
	@ViewInject(id = R.id.activity_order_management_detail_ll_checkDes)
	private LinearLayout mLlCheckDes;
	@ViewInject(id = R.id.activity_order_management_detail_tv_refundDes_default)
	private TextView mTvRefundDesDefault;
	@ViewInject(id = R.id.activity_order_management_detail_tv_checkDes)
	private TextView mTvCheckDes;
	@ViewInject(id = R.id.activity_order_management_detail_tv_checkDes_default)
	private TextView mTvCheckDesDefault;

	// 底部按钮
	@ViewInject(click = "onClick", id = R.id.activity_order_management_detail_btn_pay)
	private Button mBtnPay;
	@ViewInject(click = "onClick", id = R.id.activity_order_management_detail_btn_cancel)
	private Button mBtnCancel;
	/**
	 * Not injected like the other buttons: initView() creates it as the title-bar delete button,
	 * so initView() must run before setBtnShow() touches it.
	 */
	private Button mBtnRight;// 删除
	@ViewInject(click = "onClick", id = R.id.activity_order_management_detail_btn_ok)
	private Button mBtnOk;
	@ViewInject(click = "onClick", id = R.id.activity_order_management_detail_btn_refund)
	private Button mBtnRefund;

	/**
	 * Order from the last GET_ORDER_BY_NO response; null until that response arrives. Cancel and
	 * receipt updates change its status in place, so the buttons can be redrawn without a refetch.
	 */
	private OrderDetailBean mOrderDetailBean;
	/**
	 * Item rows of the order; the seller name, the shop link and the pay screen all read its first
	 * entry, so it must hold at least one item.
	 */
	private List<OrderDetailChildBean> mOrderDetailChildBeanList;
	private OrderDetailChildAdapter mOrderDetailChildAdapter;

	/**
	 * Order number given by the caller; every request uses it, and it is shown as the order number
	 * instead of a value from the bean.
	 */
	private String mOrderNo;
	/**
	 * Target status of the pending update (9, -1 or 5 from the buttons); it is read again when the
	 * update response arrives to choose what to do.
	 */
	private int mStatus;

	public OrderManagementDetailView(AbsActivity activity, String orderNo) {
		super(activity);
		mOrderNo = orderNo;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_order_management_detail;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches on every resume, so the screen shows the order as the server returns it each
		// time it comes back to the front.
		getOrderByNo();
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
			// Action id -10000 is what runs initView() here; it has to arrive before the first
			// order response, because setBtnShow() needs mBtnRight.
			case -10000:
				initView();
				break;
			case ActionIdConfig.GET_ORDER_BY_NO:
				mOrderDetailBean = (OrderDetailBean) responseBean.getResult();
				mOrderDetailChildBeanList = mOrderDetailBean
						.getOrderDetailChildBeanList();
				// Takes the seller from the first item. The status text set next is replaced by
				// refund wording when isRefund is 1 or 2.
				mTvSellerName.setText(mOrderDetailChildBeanList.get(0)
						.getSellerName());
				// 订单时间
				mTvOrderDate.setText(mOrderDetailBean.getCreatedDt());
				// 订单状态
				mTvStatus
						.setText(Tools.getStatus(mOrderDetailBean.getStatus()));
				// 退款中/已退款
				if (1 == mOrderDetailBean
						.getIsRefund()) {
					// 退款中
					mTvStatus.setText("退款中");
				} else if (2 == mOrderDetailBean
						.getIsRefund()) {
					// 已退款
					mTvStatus.setText("已退款");
				}
				// ListView
				mOrderDetailChildAdapter = new OrderDetailChildAdapter(mOrderDetailChildBeanList, mActivity);
				mListView.setAdapter(mOrderDetailChildAdapter);
				mListView.setOnItemClickListener(this);

				// 订单编号、联系人、本人、邮箱、合计
				mTvOrderNo.setText(mOrderNo);
				mTvName.setText(mOrderDetailBean.getLinkName());
				mTvPhone.setText(mOrderDetailBean.getSenderMobile());
				mTvEmail.setText(mOrderDetailBean.getLinkEmail());
				mTvSum.setText(Tools.get2decimal(mOrderDetailBean.getAmount()));
				// pay,cancel,ok,refund,delete
				setBtnShow();

				// 物流信息
				if (StringUtil.isEmpty(mOrderDetailBean.getExpressNo())
						|| StringUtil.isEmpty(mOrderDetailBean.getExpressName())) {
					// The logistics block needs both the express number and the express name; if
					// either is empty the whole block is hidden.
					mLlExpress.setVisibility(View.GONE);
				} else {
					mLlExpress.setVisibility(View.VISIBLE);
					// 物流单号、物流公司
					mTvExpressNo.setText(mOrderDetailBean.getExpressNo());
					mTvExpressName.setText(mOrderDetailBean.getExpressName());
				}

				// 退款中或已退款时显示退款信息
				if (1 == mOrderDetailBean.getIsRefund()
						|| 2 == mOrderDetailBean.getIsRefund()) {
					// The refund block is shown only when isRefund is 1 or 2. Inside it, the
					// refund-description and check-description rows each appear only when their
					// text is not empty.
					mLlRefund.setVisibility(View.VISIBLE);
					mTvPayType.setText(Tools.getContent(mOrderDetailBean.getPayType()));
					mTvPayAccount.setText(Tools.getContent(mOrderDetailBean.getPayAccount()));
					mTvDesc.setText(mOrderDetailBean.getReasonDesc());

					String refundDesc = mOrderDetailBean.getRefundDesc();
					if (!StringUtil.isEmpty(refundDesc)) {
						mLlRefundDes.setVisibility(View.VISIBLE);
						mTvRefundDes.setText(refundDesc);
					} else {
						mLlRefundDes.setVisibility(View.GONE);
					}

					String checkDesc = mOrderDetailBean.getCheckDesc();
					if (!StringUtil.isEmpty(checkDesc)) {
						mLlCheckDes.setVisibility(View.VISIBLE);
						mTvCheckDes.setText(checkDesc);
					} else {
						mLlCheckDes.setVisibility(View.GONE);
					}
				} else {
					mLlRefund.setVisibility(View.GONE);
				}

				// Clears the failure view that initView() or a failed fetch put up, now that the
				// content is filled in.
				discallFailureAction();
				break;
			case ActionIdConfig.UPDATE_ORDER_STATUS:
				// 更新订单状态成功
				closeLoadingDialog();
				// It tells the screen that opened this one that the order changed.
				mActivity.setResult(Activity.RESULT_OK);
				// Branches on mStatus from the dialog, not on the response body. Cancel and
				// receipt patch the cached bean and redraw the buttons, while delete closes the
				// screen. Receipt shows no toast.
				if (mStatus == 9) {
					// 取消订单
					ToastUtil.showToast(mActivity, "取消订单成功");
					// isRefund is left as it was, so setBtnShow() still applies any refund
					// overrides on top of status 9.
					mOrderDetailBean.setStatus(9);
					// pay, cancel, del, ok, refund
					setBtnShow();
				} else if (mStatus == -1) {
					// 删除订单
					ToastUtil.showToast(mActivity, "删除订单成功");
					mActivity.finish();
				} else if (mStatus == 5) {
					// 收货
					mOrderDetailBean.setStatus(5);
					setBtnShow();
				}
				break;
		}
	}

	/**
	 * 根据订单状态和退款状态显示底部按钮
	 */
	private void setBtnShow() {
		// status
		int status = mOrderDetailBean.getStatus();
		// Works in two passes: this switch sets all five buttons from the order status, then the
		// isRefund switch hides some on top of it. Statuses outside the listed cases leave every
		// button as it was. Example: status 4 with isRefund 0 shows ok and refund. With isRefund 1
		// only ok stays, because that case leaves mBtnOk alone. With isRefund 2 all are hidden.
		switch (status) {
			case -1:
				// 已删除
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
			// Status 1 is the only case that shows pay and cancel.
			case 1:
				mBtnPay.setVisibility(View.VISIBLE);
				mBtnCancel.setVisibility(View.VISIBLE);
				mBtnRight.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
			case 3:
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.VISIBLE);
				break;
			case 4:
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.VISIBLE);
				mBtnRefund.setVisibility(View.VISIBLE);
				break;
			case 5:
				// 已收货
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				// The title-bar delete button is offered only for status 5 and 9.
				mBtnRight.setVisibility(View.VISIBLE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
			case 6:
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
			case 7:
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
			case 9:
				// 已取消
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.VISIBLE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
		}
		// 退款状态
		int isRefund = mOrderDetailBean.getIsRefund();
		// The refund state overrides the status pass; any value other than 1 or 2 changes nothing.
		switch (isRefund) {
			case 1:
				// 退款中
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
			case 2:
				// 已退款
				mBtnPay.setVisibility(View.GONE);
				mBtnCancel.setVisibility(View.GONE);
				mBtnRight.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.GONE);
				mBtnRefund.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
			case ActionIdConfig.GET_ORDER_BY_NO:
				// A failed fetch shows the failure view; its retry comes back through onRetry() to
				// getOrderByNo().
				callFailureAction(actionId, error.getCode());
				break;
			case ActionIdConfig.UPDATE_ORDER_STATUS:
				// A failed update leaves the cached bean and the buttons untouched; mStatus keeps
				// the attempted value until the next dialog sets it.
				closeLoadingDialog();
				// 提交失败
				ToastUtil.showToast(mActivity, "提交失败：" + error.getCause());
				break;
		}
	}

	private void initView() {
		setTitleBarTitle("订单信息", true);
		// The delete button lives in the title bar and opens the confirm dialog with status -1. It
		// starts hidden until setBtnShow() decides.
		mBtnRight = showTitleRightBtn("删除", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showUpdateOrderStatusDialog(-1);
			}
		});
		mBtnRight.setVisibility(View.GONE);
		setOnRetryListener(this);
		// Puts up the failure view under GET_ORDER_BY_NO from the start; response() clears it once
		// the order arrives.
		callFailureAction(ActionIdConfig.GET_ORDER_BY_NO, "0000");
	}

	/**
	 * 订单信息
	 */
	protected void getOrderByNo() {
		GetOrderByNo request = new GetOrderByNo();
		request.setOrderNo(mOrderNo);
		// Only the order number is sent; the result arrives in response() under GET_ORDER_BY_NO.
		viewAction(ActionIdConfig.GET_ORDER_BY_NO, request);
	}

	/**
	 * 弹出确认修改订单状态对话框
	 * 
	 * @param status
	 */
	private void showUpdateOrderStatusDialog(int status) {
		// Stored before the dialog opens. updateOrderStatus() and the UPDATE_ORDER_STATUS response
		// both read this field, not a parameter.
		mStatus = status;
		EsDialog.Builder builder = new EsDialog.Builder(mActivity);
		builder.setTitle("温馨提示");
		String content = "";
		if (mStatus == 9) {
			content = "取消订单 ?";
		} else if (mStatus == -1) {
			content = "删除订单 ?";
		} else if (mStatus == 5) {
			content = "收货？";
		}
		builder.setMessage("是否确认" + content);
		// Only the positive button sends the update; the negative button is given no listener
		// here.
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						updateOrderStatus();
					}
				});
		builder.create().show();
	}

	/**
	 * 更新订单信息
	 */
	protected void updateOrderStatus() {
		// Both the success handler and the error handler for UPDATE_ORDER_STATUS close this
		// loading dialog.
		showLoadingDialog("正在更新订单");
		UpdateOrderStatus request = new UpdateOrderStatus();
		// Sends the current user id from the stored login info, the order number and the mStatus
		// chosen in the dialog.
		request.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
		request.setOrderno(mOrderNo);
		request.setStatus(mStatus);
		viewAction(ActionIdConfig.UPDATE_ORDER_STATUS, request);
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
			case ActionIdConfig.GET_ORDER_BY_NO:
				getOrderByNo();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_my_order_child_ll_seller_name:
				// Opens the seller's page with the first item's seller id and name.
				IntentHelp.toJsMainActivity(mActivity,
						mOrderDetailChildBeanList.get(0).getSellerId(),
						mOrderDetailChildBeanList.get(0).getSellerName());
				break;
			case R.id.activity_order_management_detail_btn_pay:
				// Builds a seller bean for the pay screen with the shop name and an address made
				// from the order's contact name, phone and email.
				OrderSellerBean orderSellerBean = new OrderSellerBean();
				orderSellerBean.setName(mOrderDetailChildBeanList
						.get(0).getSellerName());
				AddressBean addressBean = new AddressBean();
				addressBean.setEmail(mOrderDetailBean.getLinkEmail());
				addressBean.setName(mOrderDetailBean.getLinkName());
				addressBean.setPhone(mOrderDetailBean.getSenderMobile());
				orderSellerBean.setAddressBean(addressBean);
				// The pay screen gets the amount and contact data from the loaded order. That
				// assumes the GET_ORDER_BY_NO response has already filled mOrderDetailBean.
				mActivity.startActivity(new Intent(mActivity, PayActivity.class)
						.putExtra(PubConfig.ORDER_NO, mOrderNo)
						.putExtra(PubConfig.MONEY, mOrderDetailBean.getAmount())
						.putExtra(PubConfig.ORDER_SELLER_BEAN, orderSellerBean));
				break;
			case R.id.activity_order_management_detail_btn_cancel:
				showUpdateOrderStatusDialog(9);
				break;
			case R.id.activity_order_management_detail_btn_ok:
				showUpdateOrderStatusDialog(5);
				break;
			case R.id.activity_order_management_detail_btn_refund:
				// REQUESTCODE_REFUND is the request code matched in onActivityResult().
				IntentHelp.toRefundActivity(mActivity, mOrderNo, RequestcodeCofig.REQUESTCODE_REFUND);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a refund screen that returns RESULT_OK passes RESULT_OK on to the caller of this
		// screen; other results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case RequestcodeCofig.REQUESTCODE_REFUND:
					mActivity.setResult(Activity.RESULT_OK);
					break;
			}
		}
	}
}
