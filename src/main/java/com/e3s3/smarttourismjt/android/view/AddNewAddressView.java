/*
 * Edits one delivery address, working as an add form when no address ID is given and as a
 * detail/edit form when one is. In edit mode, init puts the fetch action into a failure state,
 * registers this view as retry listener, and requests the address by ID. The reply fills the form
 * and clears that state, and onRetry repeats the request. Commit validates the fields in order and
 * sends one EditAddress request for both the add and edit cases. Successful saves or deletes
 * broadcast a list refresh and finish the activity with RESULT_OK. The region comes back from
 * ChooseAddress123Activity through onActivityResult.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.AddressListActivity;
import com.e3s3.smarttourismjt.android.controller.ChooseAddress123Activity;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.model.request.DeleteAddress;
import com.e3s3.smarttourismjt.android.model.request.EditAddress;
import com.e3s3.smarttourismjt.android.model.request.GetAddressByID;
import com.e3s3.smarttourismjt.android.model.request.SetDefaultAddress;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.ContainsEmojiEditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description:新增收货地址界面
 */
public class AddNewAddressView extends BaseMainView implements OnRetryListener {

	/*--------------------------------- override ----------------------------------------*/

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_add_new_address;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// In edit mode the address is fetched right after initView has set up its failure state
		// and retry listener.
		case -10000:
			/** 初始化 */
			initView();
			if (!StringUtil.isEmpty(mAddressID)) {
				getAddressByID();
			}
			break;
		case ActionIdConfig.GET_ADDRESS_BY_ID:
			/** 根据ID获取地址 */
			discallFailureAction();
			// The result is assumed to be an AddressBean; any other type throws
			// ClassCastException.
			mAddressBean = (AddressBean) responseBean.getResult();
			setData();
			break;
		case ActionIdConfig.EDIT_ADDRESS:
			/** 新增或修改收货地址 */
			closeLoadingDialog();
			// mAddressID decides the wording: empty means a new address, otherwise an edit.
			ToastUtil.showToast(mActivity, (StringUtil.isEmpty(mAddressID) ? "新增" : "编辑") + "地址成功");
			// Tells AddressListActivity to reload before this screen closes.
			mActivity.sendBroadcast(new Intent().setAction(AddressListActivity.TO_REFRESH_ADDRESS_LIST));
			activityFinish2Result();
			break;
		case ActionIdConfig.DELETE_ADDRESS:
			/** 删除收货地址 */
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, "删除地址成功");
			mActivity.sendBroadcast(new Intent().setAction(AddressListActivity.TO_REFRESH_ADDRESS_LIST));
			activityFinish2Result();
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		// A failed fetch shows the failure state; a retry comes back through onRetry and calls
		// getAddressByID again.
		case ActionIdConfig.GET_ADDRESS_BY_ID:
			/** 根据ID获取地址 */
			callFailureAction(actionId, error.getCode());
			break;
		case ActionIdConfig.EDIT_ADDRESS:
			/** 新增或修改收货地址 */
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, (StringUtil.isEmpty(mAddressID) ? "新增" : "编辑") + "地址失败" + error.getCause());
			break;
		case ActionIdConfig.DELETE_ADDRESS:
			/** 删除收货地址 */
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, "删除地址失败" + error.getCause());
			break;
		}
	}

	/*--------------------------------- custom ----------------------------------------*/

	@ViewInject(click = "onClick", id = R.id.activity_add_new_address_tv_address)
	private TextView mTvAddress;
	@ViewInject(id = R.id.activity_add_new_address_rg)
	private RadioGroup mRg;
	@ViewInject(id = R.id.activity_add_new_address_rb_yes)
	private RadioButton mRbYes;
	@ViewInject(id = R.id.activity_add_new_address_rb_no)
	private RadioButton mRbNo;
	@ViewInject(id = R.id.activity_add_new_address_edt_name)
	private ContainsEmojiEditText mEdtName;
	@ViewInject(id = R.id.activity_add_new_address_edt_phone)
	private EditText mEdtPhone;
	@ViewInject(id = R.id.activity_add_new_address_edt_address)
	private EditText mEdtAddress;
	@ViewInject(id = R.id.activity_add_new_address_edt_email)
	private EditText mEdtEmail;
	@ViewInject(click = "onClick", id = R.id.activity_add_new_address_btn_commit)
	private Button mBtnCommit;
	@ViewInject(click = "onClick", id = R.id.activity_add_new_address_btn_del_address)
	private Button mBtnDelAddress;

	/** 地址ID */
	private String mAddressID;
	/** 地址实体类 */
	private AddressBean mAddressBean;
	/** 区域ID -1 表示没有选择 */
	private int mRegion = -1;

	public AddNewAddressView(AbsActivity activity) {
		super(activity);
	}
	/**
	 * A non-empty addressId switches the whole view into edit mode.
	 */
	public AddNewAddressView(AbsActivity activity,String addressId) {
		super(activity);
		mAddressID = addressId;
	}
	/** 初始化 */
	private void initView() {
		if (StringUtil.isEmpty(mAddressID)) {
			setTitleBarTitle("新增收货地址");
		} else {
			setTitleBarTitle("收货地址详情");
		}
		showTitleBarLeftBack();
		if (!StringUtil.isEmpty(mAddressID)) {
			// Registered before the failure state is shown, so retries from it reach onRetry.
			setOnRetryListener(this);
			callFailureAction(ActionIdConfig.GET_ADDRESS_BY_ID, "0000");
		}
	}

	/**
	 * Description:根据ID获取地址
	 * 
	 */
	public void getAddressByID() {
		GetAddressByID getAddressByID = new GetAddressByID();
		getAddressByID.setAddressID(mAddressID);
		viewAction(ActionIdConfig.GET_ADDRESS_BY_ID, getAddressByID);
	}

	/**
	 * Description:删除收货地址
	 * 
	 */
	public void deleteAddress() {
		showLoadingDialog("正在删除地址。。。");
		DeleteAddress deleteAddress = new DeleteAddress();
		deleteAddress.setAddressID(mAddressID);
		viewAction(ActionIdConfig.DELETE_ADDRESS, deleteAddress);
	}

	/**
	 * Description:设置为默认地址
	 * 
	 */
	public void setDefaultAddress() {
		showLoadingDialog("正在设置默认地址。。。");
		SetDefaultAddress setDefaultAddress = new SetDefaultAddress();
		setDefaultAddress.setAddressID(mAddressID);
		setDefaultAddress.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
		viewAction(ActionIdConfig.SET_DEFAULT_ADDRESS, setDefaultAddress);
	}

	
	/** 数据填充 */
	private void setData() {
		// Only 1 counts as default; any other value checks the "no" button.
		if (mAddressBean.getIsDefault() == 1) {
			mRbYes.setChecked(true);
		} else {
			mRbNo.setChecked(true);
		}
		mEdtName.setText(mAddressBean.getName());
		mEdtPhone.setText(mAddressBean.getPhone());
		mRegion = mAddressBean.getArea();
		// The short address text is rendered as HTML.
		mTvAddress.setText(Html.fromHtml(Tools.getAddressContentShort(mAddressBean)));
		mEdtAddress.setText(mAddressBean.getAddress());
		mEdtEmail.setText(mAddressBean.getEmail());
	}

	/** 提交信息 */
	private void commit() {
		// Fields are checked in order and only the first failure is reported. For example, an
		// empty name with an empty phone reports only the name. When the region is missing, focus
		// goes to the name field.
		String name = mEdtName.getText().toString().trim();
		String phone = mEdtPhone.getText().toString().trim();
		String address = mEdtAddress.getText().toString().trim();
		String email = mEdtEmail.getText().toString().trim();
		if (StringUtil.isEmpty(name)) {
			ToastUtil.showToast(mActivity, "姓名不能为空");
			mEdtName.requestFocus();
		} else if (StringUtil.isEmpty(phone)) {
			ToastUtil.showToast(mActivity, "电话不能为空");
			mEdtPhone.requestFocus();
		} else if (!Tools.isMobileNO(phone)) {
			ToastUtil.showToast(mActivity, "电话号码格式有误");
			mEdtPhone.requestFocus();
		} else if (mRegion == -1) {
			ToastUtil.showToast(mActivity, "请选择区域");
			mEdtName.requestFocus();
		} else if (StringUtil.isEmpty(address)) {
			ToastUtil.showToast(mActivity, "地址不能为空");
			mEdtAddress.requestFocus();
		} else if (StringUtil.isEmpty(email)) {
			ToastUtil.showToast(mActivity, "邮箱不能为空");
			mEdtEmail.requestFocus();
		} else {
			// Reached only when every field is present and the phone passes Tools.isMobileNO.
			EditAddress(name, phone, address, email);
		}
	}

	/**
	 * Description:新增或修改收货地址
	 * 
	 * @param name
	 * @param phone
	 * @param address
	 * @param email
	 */
	public void EditAddress(String name, String phone, String address, String email) {
		showLoadingDialog("正在提交。。。");
		EditAddress editAddress = new EditAddress();
		editAddress.setAddressID(Tools.getContent(mAddressID));
		editAddress.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
		// The name is URL-encoded as UTF-8; for example, "a b" becomes "a+b". If encoding threw,
		// the empty string would be sent instead.
		String nameEncode = "";
		try {
			nameEncode = URLEncoder.encode(name, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		editAddress.setName(nameEncode);
		editAddress.setPhone(phone);
		editAddress.setRegion(String.valueOf(mRegion));
		editAddress.setAddress(address);
		editAddress.setEmail(email);
		// The request uses 1 for default and 2 for not default.
		editAddress.setIsDefault(mRbYes.isChecked() ? 1 : 2);
		// The landline field is always sent empty.
		editAddress.setTel("");
		viewAction(ActionIdConfig.EDIT_ADDRESS, editAddress);
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_ADDRESS_BY_ID:
			getAddressByID();
			break;
		}
	}

	/** 点击事件 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_add_new_address_tv_address:
			// The chosen region returns through onActivityResult with REQUESTCODE_CHOOSE_REGION.
			toActivityForResult(ChooseAddress123Activity.class, RequestcodeCofig.REQUESTCODE_CHOOSE_REGION);
			break;
		case R.id.activity_add_new_address_btn_del_address:
			// In add mode the delete button only closes the screen, still with RESULT_OK.
			if (!StringUtil.isEmpty(mAddressID)) {
				deleteAddress();
			}else{
				activityFinish2Result();
			}
			break;
		case R.id.activity_add_new_address_btn_commit:
			commit();
			break;
		}
	}
	
	/**
	 * Description:关闭页面并返回结果
	 * 
	 */
	public void activityFinish2Result() {
		// The result code is set before finish so the caller receives RESULT_OK.
		mActivity.setResult(Activity.RESULT_OK);
		mActivity.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with the region request code is handled; cancellations leave the region
		// unchanged.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case RequestcodeCofig.REQUESTCODE_CHOOSE_REGION:
				if (data != null) {
					// A missing "autoId" extra gives -1, which commit treats as no region chosen.
					mRegion = data.getIntExtra("autoId", -1);
					mTvAddress.setText(Html.fromHtml(Tools.getContent(data.getStringExtra("content"))));
				}
				break;
			}
			break;
		}

	}
}
