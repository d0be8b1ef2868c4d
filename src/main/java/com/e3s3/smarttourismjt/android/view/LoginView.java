/*
 * Drives the login screen: the fields are prefilled from the stored account and password, and when
 * auto-login is stored as on and the prefilled values pass the length checks, a login request is
 * sent at once without a tap. Submitting goes through checkMsg, then login, which shows a loading
 * dialog and passes a LoginStore to viewAction; the result comes back through response or
 * responseError keyed by ActionIdConfig.LOGIN. On success the user bean is saved in LoginInfoDP,
 * the remember-password choice is written to AppConfig, a login broadcast is sent and the activity
 * finishes with RESULT_OK. The register button opens registration for a result, and a registration
 * that leaves the user logged in closes this screen too.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.ForgetPwdActivity;
import com.e3s3.smarttourismjt.android.controller.HomeActivity;
import com.e3s3.smarttourismjt.android.controller.RegistrationActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.model.request.LoginStore;
import com.e3s3.smarttourismjt.app.AppConfig;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.InputBox;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 登录View
 * <p>
 * Project: SmartTourismJT
 */
public class LoginView extends BaseMainView {
    @ViewInject(id = R.id.inputBox_user)
    private InputBox mInputBoxUser;
    @ViewInject(id = R.id.inputBox_pwd)
    private InputBox mInputBoxPwd;
    @ViewInject(id = R.id.chk_pwd)
    private CheckBox mChkPwd;
    /**
     * Taps on the button and on both text links are routed by name to onClick, which dispatches on
     * view id.
     */
    @ViewInject(id = R.id.btn_bot_login, click = "onClick")
    private Button mBtnLogin;
    @ViewInject(id = R.id.tv_remPwd, click = "onClick")
    private TextView mTvRemPwd;
    @ViewInject(id = R.id.tv_forgetPwd, click = "onClick")
    private TextView mTvForgetPwd;

    public LoginView(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_login;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            // Action -10000 triggers the one-time screen setup, which applies the password input
            // type and the prefill.
            case -10000:
                initView();
                break;
            case ActionIdConfig.LOGIN:
                LoginInfoDP.setLoginInfoBean((LoginInfoBean) responseBean.getResult());
                // With the box checked, the typed password is persisted and auto-login is enabled
                // for the next launch; unchecked clears the stored password and turns auto-login
                // off. The account name is saved either way, so setDefaultContent refills it next
                // time.
                if (mChkPwd.isChecked()) {
                    AppConfig.commitBoolean("AUTO_LOGIN", true);
                    AppConfig.commitString(PubConfig.PASSWORD, mInputBoxPwd.getInputText());
                } else {
                    AppConfig.commitString(PubConfig.PASSWORD, "");
                    AppConfig.commitBoolean("AUTO_LOGIN", false);
                }
                AppConfig.commitString(PubConfig.ACCOUNT, mInputBoxUser.getInputText());
                // The loading dialog opened in login is closed before the broadcast and the
                // finish.
                closeLoadingDialog();
                ToastUtil.showToast(mActivity, "登录成功");
                // Receivers of HomeActivity.SLOGIN_ACTION are notified of the login before this
                // activity finishes.
                mActivity.sendBroadcast(new Intent().setAction(HomeActivity.SLOGIN_ACTION));
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.LOGIN:
                // On failure the dialog is closed and the screen stays open for another attempt;
                // other action ids are ignored.
                ToastUtil.showToast(mActivity, "登录失败:" + error.getCause());
                closeLoadingDialog();
                break;
        }
    }

    private void initView() {
        setTitleBarTitle("用户登录", true);
        showTitleRightBtn("注册", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toActivityForResult(RegistrationActivity.class, RequestcodeCofig.REQUESTCODE_REGISTER);
            }
        });
        // Masks the password field; the user field keeps its layout input type.
        mInputBoxPwd.getInputEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mBtnLogin.setText("登录");
        // Prefill must run before the auto-login check, since checkMsg and login read the fields
        // that setDefaultContent fills.
        setDefaultContent();
        if (AppConfig.getBoolean("AUTO_LOGIN")) {
            // If the stored values fail the length check, checkMsg shows its toast and shakes the
            // field, and no request is sent.
            if (checkMsg()) {
                login();
            }
        } else {
            mInputBoxUser.getInputEt().requestFocus();
        }
    }

    protected void login() {
        showLoadingDialog("正在登录，请稍后!");
        LoginStore request = new LoginStore();
        request.setLoginName(mInputBoxUser.getInputText());
        request.setPassword(mInputBoxPwd.getInputText());
        // The client type is always sent as the literal android.
        request.setClientType("android");
        viewAction(ActionIdConfig.LOGIN, request);

    }

    /**
     * The user name must be 6 to 30 characters and the password 6 to 16, both inclusive; e.g. a
     * 5-character name fails at once and the password is not checked, so at most one toast and one
     * shake appear per call.
     */
    private boolean checkMsg() {
        boolean legal = false;
        if (mInputBoxUser.getInputText().length() < 6 || mInputBoxUser.getInputText().length() > 30) {
            ToastUtil.showToast(mActivity, "请输入6-30字符的用户名");
            mInputBoxUser.shake();
        } else {
            if (mInputBoxPwd.getInputText().length() < 6 || mInputBoxPwd.getInputText().length() > 16) {
                ToastUtil.showToast(mActivity, "请输入6-16字符的密码");
                mInputBoxPwd.shake();
            } else {
                legal = true;// 用户名和密码符合判断条件
            }
        }
        return legal;
    }

    public void setDefaultContent() {
        mInputBoxUser.setInputText(AppConfig.getString(PubConfig.ACCOUNT, ""));
        mInputBoxPwd.setInputText(AppConfig.getString(PubConfig.PASSWORD, ""));
        // The remember box starts checked on every setup regardless of what was stored, so logging
        // in without unticking it keeps auto-login on.
        mChkPwd.setChecked(true);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remPwd:
                // The label toggles the checkbox the same way as tapping the box itself.
                mChkPwd.setChecked(!mChkPwd.isChecked());
                break;
            case R.id.tv_forgetPwd:
                toActivity(ForgetPwdActivity.class);
                break;
            case R.id.btn_bot_login:
                if (checkMsg()) {
                    login();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestcodeCofig.REQUESTCODE_REGISTER:// 注册完成且已登录时关闭登录页
                    // RESULT_OK from registration alone is not enough; this screen closes only
                    // when LoginInfoDP reports a logged-in user, otherwise it stays for a manual
                    // login.
                    if (LoginInfoDP.isLogin()) {
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
