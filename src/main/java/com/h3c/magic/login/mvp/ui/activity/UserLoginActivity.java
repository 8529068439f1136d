/*
 * Runs the login screen with four ways in: phone number and password, phone number and a check
 * code entered on CheckCodeActivity, one-tap login with the device's own number through
 * PhoneNumberAuthHelper, and WeChat. onClick validates input and calls the presenter, which
 * answers through the View callbacks below. WeChat login is a chain: getAccessTokenSuccess asks
 * for an auth code, getAuthCodeSuccess logs in with it, and getAuthCodeFail opens
 * BindUserActivity. unionId and description are held between those steps. passwordMode decides
 * both the layout and what the login button does.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.TempAuthCodeEntity;
import com.h3c.magic.commonres.dialog.WaitActivity;
import com.h3c.magic.commonres.view.PasswordEditLayout;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.login.R;
import com.h3c.magic.login.config.BaseUIConfig;
import com.h3c.magic.login.di.component.DaggerLoginComponent;
import com.h3c.magic.login.mvp.contract.UserLoginContract;
import com.h3c.magic.login.mvp.presenter.UserLoginPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录：手机号 + 密码，或手机号 + 验证码（验证码在 CheckCodeActivity 输入）；本机号码一键登录、微信登录
 */
@Route(path = "/login/UserLoginActivity")
public class UserLoginActivity extends BaseActivity<UserLoginPresenter> implements UserLoginContract.View {
    EditText mEtPhone;
    PasswordEditLayout mPePwd;
    ImageView mIvBack;
    TextView mTvUserAgreement;
    CheckBox mCbUserAgreement;
    TextView mTvLoginMode;
    RelativeLayout mRlPasswordBlock;
    ImageView mIvWechat;
    TextView mTvTitle;
    TextView mBtnLogin;
    TextView mTvForget;
    TextView mTvDesc;

    /**
     * Written directly by UserLoginActivity_MembersInjector; hideLoading uses it to close
     * WaitActivity.
     */
    AppManager appManager;

    //true：密码登录；false：验证码登录
    private boolean passwordMode = true;
    //第三方账号，未绑定时带到 BindUserActivity
    private String unionId;
    /**
     * WeChat display name from getAccessTokenSuccess, sent with unionId to BindUserActivity when
     * no account is bound.
     */
    private String description;
    /**
     * Created in initPhoneNumSdk; the listener also uses it to style the auth page, request the
     * token and close the page.
     */
    private PhoneNumberAuthHelper phoneNumAuthHelper;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject(this) fills this activity's injected members, including appManager.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with light mode, so the status icons stay visible; the returned layout
        // id is what the base class shows.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 重置密码后带回的账号和密码
        String userName = getIntent().getStringExtra("userName");
        // Each extra is applied only when non-empty, so a missing extra leaves the field as it is.
        String userPwd = getIntent().getStringExtra("userPwd");
        if (!TextUtils.isEmpty(userName)) {
            mEtPhone.setText(userName);
        }
        if (!TextUtils.isEmpty(userPwd)) {
            mPePwd.getEditText().setText(userPwd);
        }
        // 退出登录、注销账号、登录失效后进入：关闭其他页面并清除上次的登录状态
        if (getIntent().getBooleanExtra("isUserLogout", false) || getIntent().getBooleanExtra("isAccountDel", false)) {
            mPresenter.killOtherActivities();
        }
        // Applies the default password mode to the layout, then starts the one-tap environment
        // check each time the screen is created.
        updateLoginMode();
        initPhoneNumSdk();
    }

    private void updateLoginMode() {
        // The title names the current mode and the toggle names the other one. With passwordMode
        // true, the title reads login_by_password, the toggle reads login_by_checkcode, the button
        // says login, and the password row and forget link are visible. With false, the button
        // asks for an auth code and both are hidden.
        mTvTitle.setText(getString(passwordMode ? R.string.login_by_password : R.string.login_by_checkcode));
        mTvLoginMode.setText(getString(passwordMode ? R.string.login_by_checkcode : R.string.login_by_password));
        mBtnLogin.setText(getString(passwordMode ? R.string.login : R.string.login_get_authcode));
        mRlPasswordBlock.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
        mTvForget.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
    }

    /**
     * 本机号码一键登录：环境可用时打开授权页，取到 token 后登录；不可用时留在本页
     */
    private void initPhoneNumSdk() {
        // The one listener receives both the environment check result and the token result, which
        // are told apart by the returned code.
        phoneNumAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // On code 600024, the auth page is styled with BaseUIConfig type 0 and opened
                    // by getLoginToken with a 5000 ms timeout; any other code than the two checked
                    // is ignored.
                    if ("600024".equals(tokenRet.getCode())) {
                        BaseUIConfig uiConfig = BaseUIConfig.createConfig(0, UserLoginActivity.this, phoneNumAuthHelper);
                        uiConfig.viewListener = new BaseUIConfig.ViewListener() {
                            @Override
                            public void onViewClick(View v, String tag) {
                                // tag and v are not checked, so a click on any added view closes
                                // the auth page and starts WeChat authorization.
                                phoneNumAuthHelper.quitLoginPage();
                                mPresenter.authorizeThirdParty(SHARE_MEDIA.WEIXIN);
                            }
                        };
                        uiConfig.configure();
                        phoneNumAuthHelper.getLoginToken(UserLoginActivity.this, 5000);
                    } else if ("600000".equals(tokenRet.getCode())) {
                        // The auth page is closed before the token login starts, so the result
                        // shows on this screen.
                        phoneNumAuthHelper.quitLoginPage();
                        mPresenter.loginByToken(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the user sees nothing and can still use the
                    // manual form.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
            }
        });
        // The answer to this check comes back through the listener passed to getInstance above.
        phoneNumAuthHelper.checkEnvAvailable(2);
    }

    /**
     * Order of the checks matters. Back, mode switch and forgot-password work without the
     * agreement box. Any other id, including WeChat and login, is stopped by the agreement warning
     * while the box is unchecked.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_iv_login_back) {
            finish();
        } else if (id == R.id.login_tv_login_mode) {
            passwordMode = !passwordMode;
            updateLoginMode();
        } else if (id == R.id.login_tv_login_forget) {
            ArmsUtils.startActivity(new Intent(this, UserForgetpwdActivity.class));
        } else if (!mCbUserAgreement.isChecked()) {
            // 登录和微信登录都需要先同意用户协议
            ArmsUtils.makeText(this, getString(R.string.login_please_agree_user_agreement));
        } else if (id == R.id.login_iv_wechat_login) {
            mPresenter.authorizeThirdParty(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.login_btn_login_login) {
            // The trimmed phone is validated first in both modes; the password is checked only in
            // password mode.
            String phone = getUserName();
            if (!Validate.isValidMobile(phone)) {
                ArmsUtils.makeText(this, getString(R.string.login_warn_phone_error));
            } else if (!passwordMode) {
                // 3 is passed as is; on success, getCheckCodeSuccess opens CheckCodeActivity with
                // this number.
                mPresenter.sendCheckCode(phone, 3);
            } else if (TextUtils.isEmpty(getUserPwd())) {
                ArmsUtils.makeText(this, getString(R.string.login_warn_phonepwd_empty));
            } else {
                // The button stays disabled until fail() re-enables it; on success the activity
                // finishes instead, so repeated taps cannot send a second login.
                mBtnLogin.setEnabled(false);
                mPresenter.login(phone, getUserPwd());
            }
        }
    }

    @Override
    public String getUserName() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getUserPwd() {
        // The password is not trimmed, so leading or trailing spaces are part of it.
        return mPePwd.getEditText().getText().toString();
    }

    @Override
    public void success(boolean addDeviceEnable) {
        // Clears the login-timeout flag, opens the main screen and finishes, so Back does not
        // return to login.
        DataHelper.setBooleanSF(this, "KEY_IS_LOGIN_TIMEOUT", false);
        Utils.navigation(this, "/app/Main2Activity");
        finish();
    }

    @Override
    public void fail() {
        mBtnLogin.setEnabled(true);
    }

    @Override
    public void getCheckCodeSuccess() {
        // Passes the same trimmed number that was validated, with workType 0.
        ARouter.getInstance()
                .build("/login/CheckCodeActivity")
                .withString("mobileNo", getUserName())
                .withInt("workType", 0)
                .navigation(this);
    }

    @Override
    public void getCheckCodeFail() {
    }

    @Override
    public void getAccessTokenSuccess(String uid, String accessToken, String name) {
        // Kept for the next steps: unionId for loginByAuthCode and BindUserActivity, and name for
        // BindUserActivity.
        unionId = uid;
        description = name;
        mPresenter.getAuthCode(uid, accessToken, "wechat");
    }

    @Override
    public void getAuthCodeSuccess(TempAuthCodeEntity entity) {
        // Completes the WeChat chain with the unionId saved in getAccessTokenSuccess.
        mPresenter.loginByAuthCode(unionId, entity.getData().getAuthCode(), "wechat");
    }

    /**
     * 第三方账号未绑定手机号：去绑定
     */
    @Override
    public void getAuthCodeFail() {
        // Carries the unionId and description saved in getAccessTokenSuccess.
        Intent intent = new Intent(this, BindUserActivity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("description", description);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Loading is a separate WaitActivity, so hiding it means killing that activity through
        // appManager rather than dismissing a dialog.
        WaitActivity.show(this);
    }

    @Override
    public void hideLoading() {
        appManager.killActivity(WaitActivity.class);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
