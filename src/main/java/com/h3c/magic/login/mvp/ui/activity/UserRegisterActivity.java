/*
 * First registration step. The user enters a phone number, requests an SMS verification code,
 * accepts the user agreement and submits the code for checking. onClick checks the input locally
 * and then calls the AuthcodePresenter's getAuthcode or checkAuthcode; the presenter answers
 * through successGetAuthcode, failGetAuthcode and successCheckAuthcode. A successful request
 * starts a 60 second countdown on the request button, held in mAuthCodeTimer and cancelled in
 * onDestroy. A successful check opens UserRegister2Activity with the phone number and code as
 * intent extras.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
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

/**
 * 注册账号
 */
@Route(path = "/login/UserRegisterActivity")
@SuppressWarnings("ConstantConditions")
public class UserRegisterActivity extends BaseActivity<AuthcodePresenter> implements AuthcodeContract.View {
    /**
     * Page opened in LoadUrlActivity when the clickable part of the agreement text is tapped.
     */
    public static final String USER_PROTOCOL = "http://www.vendor.example/html/protocol.html";
    /**
     * Assigned only in successGetAuthcode. It is cancelled and cleared in onDestroy so the
     * countdown cannot outlive the activity.
     */
    private CountDownTimer mAuthCodeTimer;
    @BindView(R2.id.login_tv_register1_user_agreement)
    TextView mTvUserAgreement;//用户协议

    @BindView(R2.id.login_et_register1_phone)
    EditText mEtPhone;

    @BindView(R2.id.login_et_register1_authcode)
    EditText mEtAuthcode;

    @BindView(R2.id.login_btn_register1_getcode)
    Button mBtnGetcode;

    @BindView(R2.id.login_cb_register1_user_agreement)
    CheckBox mCbUserAgreement;

    @Inject
    WaitDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthcodeComponent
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
        return R.layout.login_register_first_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The last four characters of the agreement string become the link. For example, a
        // 20-character string gets its clickable, theme-coloured spans over indices 16 to 20. The
        // string must have at least four characters, or setSpan rejects the negative start index.
        String userAgreement = getString(R.string.login_agree_h3cmagic_user_agreement);
        SpannableStringBuilder style = new SpannableStringBuilder(userAgreement);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                LoadUrlActivity.actionStart(getActivity(), USER_PROTOCOL, getString(R.string.login_user_agreement));
            }
        }, userAgreement.length() - 4, userAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), userAgreement.length() - 4, userAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without it
        // the span is drawn but never receives clicks.
        mTvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUserAgreement.setText(style);
    }

    @OnClick({R2.id.login_rl_register1_back, R2.id.login_btn_register1_getcode, R2.id.login_btn_register1_next, R2.id.login_tv_register1_skiplogin})
    public void onClick(View view) {
        // toastMsg is assigned only when a check fails; the paths that call the presenter return
        // before any toast is shown.
        String toastMsg = "";
        if (view.getId() == R.id.login_rl_register1_back)
            finish();
        else if (view.getId() == R.id.login_btn_register1_getcode) {
            String strPhone = mEtPhone.getText().toString().trim();
            if (Validate.isValidMobile(strPhone)) {
                // The button is disabled before the request so it cannot be pressed again. It is
                // re-enabled by failGetAuthcode, or by the countdown's onFinish after a success.
                mBtnGetcode.setEnabled(false);
                mPresenter.getAuthcode(strPhone, 1);
                return;
            } else {    //提示手机号有误
                toastMsg = getResources().getString(R.string.login_warn_phone_error);
            }
            ArmsUtils.makeText(this, toastMsg);
        } else if (view.getId() == R.id.login_btn_register1_next) {
            //是否同意用户协议
            if (!mCbUserAgreement.isChecked()) {
                toastMsg = getString(R.string.login_please_agree_user_agreement);
            }
            //进入下1个界面
            else {
                String strPhone = mEtPhone.getText().toString().trim();
                if (Validate.isValidMobile(strPhone)) {
                    String checkCode = mEtAuthcode.getText().toString().trim();
                    if (!TextUtils.isEmpty(checkCode)) {
                        mPresenter.checkAuthcode(strPhone, checkCode, 1);
                        return;
                    } else {    //验证码为空
                        toastMsg = getResources().getString(R.string.login_authcode_empty);
                    }
                } else {    //提示手机号有误
                    toastMsg = getResources().getString(R.string.login_warn_phone_error);
                }
            }
            ArmsUtils.makeText(this, toastMsg);
        } else if (view.getId() == R.id.login_tv_register1_skiplogin) {
            // Opens the login screen and closes this one, so pressing back does not return to
            // registration.
            ArmsUtils.startActivity(UserLoginActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed.
        if (mAuthCodeTimer != null) {
            mAuthCodeTimer.cancel();
            mAuthCodeTimer = null;
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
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

    //获取验证码成功
    @Override
    public void successGetAuthcode() {
        // The button stays disabled after a successful request; only the timer's onFinish turns it
        // back on.
        mBtnGetcode.setBackgroundResource(R.drawable.login_btn_yzm_disabled);
        //启动倒计时
        mAuthCodeTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds left. For example, 42700 ms remaining shows
                // the re-get text followed by 42s.
                mBtnGetcode.setText(getResources().getString(R.string.login_reget_authcode) + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label, background selector and enabled state that onClick and
                // successGetAuthcode changed.
                mBtnGetcode.setText(getResources().getString(R.string.login_get_authcode));
                mBtnGetcode.setBackgroundResource(R.drawable.login_selector_yzm);
                mBtnGetcode.setEnabled(true);
            }
        }.start();
        ArmsUtils.makeText(this, getResources().getString(R.string.login_getting_authcode));    //正在获取验证码
    }

    @Override
    public void failGetAuthcode() {
        mBtnGetcode.setEnabled(true);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void successCheckAuthcode() {
        //前往输入密码页面
        Intent intent = new Intent(getActivity(), UserRegister2Activity.class);
        // Both values are read again from the fields when the check succeeds, not captured when
        // next was pressed. The keys must match the getStringExtra calls in UserRegister2Activity.
        intent.putExtra("mobileNo", mEtPhone.getText().toString().trim());
        intent.putExtra("checkCode", mEtAuthcode.getText().toString().trim());
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void failCheckAuthcode() {

    }
}
