/*
 * Lets a logged-in user change their password: the title bar's confirm button runs submit, which
 * checks the three inputs in order and stops at the first failure with a toast and a shake of that
 * field. Input that passes goes to updatePassword, which shows a loading dialog and sends an
 * UpdatePassword request carrying the old and new passwords and the user id from LoginInfoDP.
 * Success closes the dialog, shows a toast and finishes the activity; failure closes the dialog
 * and keeps the screen open for another try.
 */
package com.e3s3.smarttourismjt.android.view;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.request.UpdatePassword;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.InputBox;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 修改密码View
 * <p>
 * Project: SmartTourismJT
 */
public class ModifyPwdView extends BaseMainView {
    @ViewInject(id = R.id.inputBox_pwd)
    private InputBox mInputBoxPwd;
    @ViewInject(id = R.id.inputBox_newPwd)
    private InputBox mInputBoxNewPwd;
    @ViewInject(id = R.id.inputBox_newPwd_again)
    private InputBox mInputBoxNewPwdAgain;

    public ModifyPwdView(AbsActivity context) {
        super(context);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            // Action -10000 runs the one-time setup of the title, the confirm button and the input
            // types.
            case -10000:
                initView();
                break;
            case ActionIdConfig.UPDATE_PASSWORD:
                closeLoadingDialog();
                ToastUtil.showToast(mActivity, "密码修改成功");
                mActivity.finish();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.UPDATE_PASSWORD:
                closeLoadingDialog();
                ToastUtil.showToast(mActivity, "密码修改失败" + error.getCause());
                break;
        }
    }

    private void initView() {
        setTitleBarTitle("修改密码", true);
        showTitleRightBtn("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();

            }
        });
        // All three fields are masked; only the first two also get a monospace typeface.
        mInputBoxPwd.getInputEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInputBoxNewPwd.getInputEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInputBoxNewPwdAgain.getInputEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInputBoxPwd.getInputEt().setTypeface(Typeface.MONOSPACE);
        mInputBoxNewPwd.getInputEt().setTypeface(Typeface.MONOSPACE);
        mInputBoxPwd.getInputEt().requestFocus();
    }

    private void updatePassword(String oldPwd, String newPwd) {
        showLoadingDialog("正在提交修改...");
        UpdatePassword request = new UpdatePassword();
        request.setOldpwd(oldPwd);
        request.setNewpwd(newPwd);
        // The user id goes in the createBy field, so LoginInfoDP must hold a logged-in bean before
        // submitting.
        request.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
        viewAction(ActionIdConfig.UPDATE_PASSWORD, request);
    }

    private void submit() {
        String oldPwd = mInputBoxPwd.getInputText();
        String newPwd = mInputBoxNewPwd.getInputText();
        String newAgainPwd = mInputBoxNewPwdAgain.getInputText();
        // Checks run old, then new, then repeat: old must be 4 to 30 characters, new 6 to 16, and
        // the repeat must equal the new one exactly. E.g. a 5-character old password, an
        // 8-character new one and a matching repeat pass all three; a 17-character new password
        // stops at the second check and the repeat is never compared.
        if (oldPwd.length() < 4 || oldPwd.length() > 30) {
            ToastUtil.showToast(mActivity, "请输入6-16字符密码");
            mInputBoxPwd.shake();
        } else {
            if (newPwd.length() < 6 || newPwd.length() > 16) {
                ToastUtil.showToast(mActivity, "请输入6-16字符新密码");
                mInputBoxNewPwd.shake();
            } else {
                // The comparison is exact, case-sensitive string equality.
                if (!newAgainPwd.equals(newPwd)) {
                    ToastUtil.showToast(mActivity, "新密码不一致");
                    mInputBoxNewPwdAgain.shake();
                } else {
                    updatePassword(oldPwd, newPwd);
                }
            }
        }

    }
}
