/*
 * First step of a password reset: takes a mobile number and asks the presenter to send a
 * verification code. The get-code button is enabled only while the field is non-empty. It stops
 * accepting taps while a request is in flight, until successGetAuthcode or failGetAuthcode makes
 * it clickable again. On success, the screen opens the check-code screen with the trimmed number
 * and workType 2, the same value passed to getAuthcode.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerAuthcodeComponent;
import com.h3c.magic.login.mvp.contract.AuthcodeContract;
import com.h3c.magic.login.mvp.presenter.AuthcodePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class UserForgetpwdActivity extends BaseActivity<AuthcodePresenter> implements AuthcodeContract.View {
    @BindView(R2.id.login_et_forget_phone)
    EditText mEtPhone;
    @BindView(R2.id.login_tv_forget_get)
    TextView mTvGet;

    /**
     * Assigned by UserForgetpwdActivity_MembersInjector and used by showLoading and hideLoading.
     */
    WaitDialog loadingDialog;

    private void addPhoneWatcher() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateGetButton();
            }
        });
    }

    /**
     * Checks the untrimmed text, so spaces alone enable the button; onClick then validates the
     * trimmed number.
     */
    private void updateGetButton() {
        if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
            mTvGet.setEnabled(true);
        } else {
            mTvGet.setEnabled(false);
        }
    }

    @Override
    public void failGetAuthcode() {
        // Allows taps again after onClick blocked them for the request.
        mTvGet.setClickable(true);
    }

    public void failCheckAuthcode() {
    }

    @Override
    public void hideLoading () {
        loadingDialog.dismiss();
    }

    @Override
    public void initData (@Nullable final Bundle savedInstanceState) {
        // Starts disabled because the watcher only reacts to later edits.
        mTvGet.setEnabled(false);
        addPhoneWatcher();
    }

    @Override
    public void showMessage (@NonNull final String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public int initView(@Nullable final Bundle savedInstanceState) {
        // Sets a white status bar with light mode before returning the layout id.
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_forgetpwd_activity;
    }

    public void launchActivity (@NonNull final Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself () {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthcodeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading () {
        loadingDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void successGetAuthcode() {
        // Unblocks the button first, so that returning to this screen allows another request.
        mTvGet.setClickable(true);
        // The number is read from the field when the response arrives and trimmed as in onClick.
        String strPhone = mEtPhone.getText().toString().trim();
        ARouter.getInstance().build("/login/CheckCodeActivity")
                .withString("mobileNo", strPhone)
                .withInt("workType", 2)
                .navigation(this);
    }

    public void successCheckAuthcode() {

    }

    @OnClick({R2.id.login_iv_forget_back, R2.id.login_tv_forget_get})
    public void onClick (View view) {
        // The back view simply finishes this screen.
        if (view.getId() == R.id.login_iv_forget_back) {
            finish();
        } else if (view.getId() == R.id.login_tv_forget_get) {
            String strPhone = mEtPhone.getText().toString().trim();
            // Validates the trimmed number, so surrounding spaces do not cause a rejection.
            if (!Validate.isValidMobile(strPhone)) {
                ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phone_error));
                return;
            }
            // setClickable rather than setEnabled blocks further taps while leaving the enabled
            // state alone, until the presenter calls back.
            mTvGet.setClickable(false);
            // The second argument matches the workType extra that successGetAuthcode sends on.
            mPresenter.getAuthcode(strPhone, 2);
        }
    }

}
