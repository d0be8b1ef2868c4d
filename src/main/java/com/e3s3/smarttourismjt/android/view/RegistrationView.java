/*
 * Shows a sign-up form with user name, email, password and confirmation fields, and sends a
 * register request when the title bar's right button is tapped and every field passes validation.
 * Results come back through response and responseError, keyed by action id. Action -10000 wires up
 * the view. A successful REGISTER stores the returned login info and the typed credentials with
 * auto-login on, broadcasts a login action and finishes the activity with RESULT_OK. A failed
 * REGISTER only shows a toast with the cause and closes the loading dialog.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.framework.util.VerificationUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.HomeActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.model.request.RegisterStore;
import com.e3s3.smarttourismjt.app.AppConfig;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.InputBox;

import net.tsz.afinal.annotation.view.ViewInject;

public class RegistrationView extends BaseMainView {

    @ViewInject(id = R.id.inputBox_user)
    private InputBox mInputBoxUser;

    @ViewInject(id = R.id.inputBox_email)
    private InputBox mInputBoxEmail;

    @ViewInject(id = R.id.inputBox_pwd)
    private InputBox mInputBoxPwd;

    @ViewInject(id = R.id.inputBox_pwd_again)
    private InputBox mInputBoxPwdAgain;

    public RegistrationView(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void response(final int actionId, final ResponseBean responseBean) {
        switch (actionId) {
            // Action -10000 triggers the one-time view setup; until it runs, the confirm button
            // has no listener and nothing can be submitted.
            case -10000:
                initView();
                break;

            case ActionIdConfig.REGISTER:
                ToastUtil.showToast(mActivity, "注册成功");
                closeLoadingDialog();
                // Only the login bean comes from the response; the account and password saved
                // below are read from the input boxes as they are when the callback runs.
                LoginInfoBean bean = (LoginInfoBean) responseBean.getResult();
                //自动登录
                LoginInfoDP.setLoginInfoBean(bean);
                AppConfig.commitString(PubConfig.ACCOUNT, mInputBoxUser.getInputText());
                AppConfig.commitString(PubConfig.PASSWORD, mInputBoxPwd.getInputText());
                // Saves the typed account and password and sets AUTO_LOGIN to true, so the new
                // account is treated as logged in.
                AppConfig.commitBoolean("AUTO_LOGIN", true);
                // Broadcasts HomeActivity.SLOGIN_ACTION so receivers learn of the login, then
                // returns RESULT_OK to whoever started this activity before closing it.
                mActivity.sendBroadcast(new Intent().setAction(HomeActivity.SLOGIN_ACTION));
                mActivity.setResult(mActivity.RESULT_OK);
                mActivity.finish();
                break;
        }
    }

    @Override
    public void responseError(final int actionId, final ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.REGISTER:
                // The server's cause is appended directly to the failure text.
                ToastUtil.showToast(mActivity, "注册失败" + error.getCause());
                closeLoadingDialog();
                break;
        }
    }

    protected void register() {
        // This dialog is closed only by the REGISTER branches of response or responseError.
        showLoadingDialog("加载中，请稍候...");
        RegisterStore request = new RegisterStore();
        request.setUserName(mInputBoxUser.getInputText());
        request.setEmail(mInputBoxEmail.getInputText());
        request.setPassword(mInputBoxPwd.getInputText());
        request.setClientType("android");
        viewAction(ActionIdConfig.REGISTER, request);
    }

    /**
     * Checks run in order and stop at the first failure, showing exactly one toast. Bounds are
     * inclusive: a 6- or 30-character name passes and a 31-character one fails. A 3-character name
     * reports the name error even if the email is also invalid. The confirmation must equal the
     * password exactly, including case.
     */
    private boolean checkMsg() {
        String user = mInputBoxUser.getInputText();
        String email = mInputBoxEmail.getInputText();
        String pwd = mInputBoxPwd.getInputText();
        String pwdAgain = mInputBoxPwdAgain.getInputText();

        if (user.length() < 6 || user.length() > 30) {
            ToastUtil.showToast(mActivity, "请输入6-30字符的用户名");
            return false;
        }

        if (!VerificationUtil.isEmail(email)) {
            ToastUtil.showToast(mActivity, "请输入正确的邮箱地址");
            return false;
        }

        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtil.showToast(mActivity, "请输入6-16字符的密码");
            return false;
        }

        if (!pwdAgain.equals(pwd)) {
            ToastUtil.showToast(mActivity, "密码不一致");
            return false;
        }
        return true;
    }

    private void initView() {
        setTitleBarTitle("注册", true);
        showTitleRightBtn("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkMsg()) {
                    register();
                }
            }
        });
        // Both password boxes mask their text; the monospace typeface is applied to the password
        // and user name boxes.
        mInputBoxPwd.getInputEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInputBoxPwdAgain.getInputEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInputBoxPwd.getInputEt().setTypeface(Typeface.MONOSPACE);
        mInputBoxUser.getInputEt().setTypeface(Typeface.MONOSPACE);
        // Puts the cursor in the user name box so typing starts at the first field.
        mInputBoxUser.getInputEt().requestFocus();
    }

}
