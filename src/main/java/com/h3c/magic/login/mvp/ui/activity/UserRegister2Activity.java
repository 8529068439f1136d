/*
 * Second registration step. It reads the phone number and verification code from the launching
 * intent, takes a display name and password from the form, checks the password, and passes all
 * four values to the presenter's register2. The presenter reports back through the view callbacks:
 * showLoading and hideLoading drive the injected wait dialog, and success opens the main screen.
 * The password field starts in plain text, and the eye icon switches it between plain and masked
 * display.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerUserRegister2Component;
import com.h3c.magic.login.mvp.contract.UserRegister2Contract;
import com.h3c.magic.login.mvp.presenter.UserRegister2Presenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 注册账号
 */
@SuppressWarnings("ConstantConditions")
public class UserRegister2Activity extends BaseActivity<UserRegister2Presenter> implements UserRegister2Contract.View {
    @BindView(R2.id.login_et_register2_pwd)
    EditText mEtpwd;
    @BindView(R2.id.login_et_register2_name)
    EditText mEtName;
    @BindView(R2.id.iv_eye_psd)
    ImageView ivEyePsd;
    @Inject
    WaitDialog loadingDialog;

    /**
     * Handles both the back view and the complete button. In the complete branch strWarn is set
     * only when a check fails, so the toast is reached only after a failed check.
     */
    @OnClick({R2.id.login_rl_register2_back, R2.id.login_btn_register2_complete})
    public void onClick(View view) {
        if (view.getId() == R.id.login_rl_register2_back) {
            finish();
        } else if (view.getId() == R.id.login_btn_register2_complete) {
            // Both extras are put by UserRegisterActivity.successCheckAuthcode. If either is
            // absent, getStringExtra returns null and that null goes on to the presenter.
            String phone = getIntent().getStringExtra("mobileNo");
            String checkCode = getIntent().getStringExtra("checkCode");

            String strPwd = mEtpwd.getText().toString().trim();
            String strName = mEtName.getText().toString().trim();
            String strWarn = null;
            // Only the password is checked; the name goes to the presenter as typed, even when
            // empty. For example, a password of only spaces trims to empty and shows the empty
            // warning.
            if (TextUtils.isEmpty(strPwd)) {
                strWarn = getResources().getString(R.string.login_warn_phonepwd_empty);
            } else if (!Validate.isValidNonChineseLength(strPwd)) {    //密码如果不合规范
                strWarn = getResources().getString(R.string.login_warn_phonepwd_error);
            } else {
                mPresenter.register2(strName, strPwd, phone, checkCode);
                // Returning here skips the toast below, which is meant only for failed checks.
                return;
            }

            ArmsUtils.makeText(this, strWarn);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity. Injection assigns loadingDialog through UserRegister2Activity_MembersInjector.
        DaggerUserRegister2Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, -723724);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_register_second_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtName.addTextChangedListener(new EditTextWatcher(mEtName));
        // A selected eye means the password is visible. Starting selected with
        // HideReturnsTransformationMethod keeps the icon and the field's display in agreement.
        ivEyePsd.setSelected(true);
        mEtpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @OnClick(R2.id.iv_eye_psd)
    void onclickPsdEye(View view) {
        view.setSelected(!view.isSelected());
        // The cursor position is saved before the transformation method is swapped and restored
        // afterwards, so the caret stays put when visibility changes.
        int selectionStart = mEtpwd.getSelectionStart();
        if (view.isSelected()) {
            mEtpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtpwd.setSelection(selectionStart);
    }

    @Override
    public void showMessage(String message) {

    }

    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void fail() {

    }

    @Override
    public void success(boolean isLogin) {
        // The isLogin flag is not read; every success call navigates to the main screen route.
        Utils.navigation(this, "/app/Main2Activity");
    }
}
