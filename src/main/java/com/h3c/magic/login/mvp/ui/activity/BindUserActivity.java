/*
 * Lets a user whose third-party login has no linked account bind one by phone number, along two
 * paths. If the device passes the one-key check, the token from PhoneNumberAuthHelper goes to the
 * presenter's login, and loginSuccess then calls bindAccount with the unionId and description from
 * the intent. Alternatively, the user types a number, accepts the agreement and requests a
 * verification code; on success the screen routes to CheckCodeActivity with the same unionId and
 * description. The one-key path shows WaitActivity and closes it through the app manager,
 * separately from the WaitDialog used by showLoading.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.WaitActivity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.config.BaseUIConfig;
import com.h3c.magic.login.di.component.BindUserComponent;
import com.h3c.magic.login.di.component.DaggerBindUserComponent;
import com.h3c.magic.login.mvp.contract.BindUserContract;
import com.h3c.magic.login.mvp.presenter.BindUserPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * 绑定用户：第三方登录成功后，账号尚未绑定时使用
 */
public class BindUserActivity extends BaseActivity<BindUserPresenter> implements BindUserContract.View {
    /**
     * Built in initPhoneNumSdk and applied by configure() just before the one-key token request.
     */
    private BaseUIConfig uiConfig;
    /**
     * Created in initPhoneNumSdk with phoneNumTokenListener. startOneKeyLogin later replaces its
     * listener with tokenListener, and bindSuccess closes its login page.
     */
    private PhoneNumberAuthHelper phoneNumAuthHelper;
    /**
     * Handles only the result of the environment check.
     */
    private TokenResultListener phoneNumTokenListener;
    /**
     * Created anew on each startOneKeyLogin; handles the one-key token and its failures.
     */
    private TokenResultListener tokenListener;

    @BindView(R2.id.login_iv_bind_back) ImageView mIvBack;
    @BindView(R2.id.login_et_bind_phone) EditText mEtPhone;
    @BindView(R2.id.login_btn_bind_login) TextView mBtnBind; // 绑定账号
    @BindView(R2.id.login_tv_bind_user_agreement) TextView mTvUserAgreement; // 用户协议
    @BindView(R2.id.login_cb_bind_user_agreement) CheckBox mCbUserAgreement; // 用户协议复选框

    /**
     * Read from the intent. initData finishes the activity when it is null or empty, so the rest
     * of the screen can rely on it.
     */
    private String unionId;
    private String description;
    /**
     * Set only by checkPhoneNumber after validation; read by the code request and by the
     * CheckCodeActivity route.
     */
    private String mobileNo;

    /**
     * Injected; used to close WaitActivity.
     */
    AppManager appManager;

    /**
     * Injected dialog behind showLoading and hideLoading.
     */
    WaitDialog waitDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_bind_user; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BindUserComponent.Builder builder = DaggerBindUserComponent.builder(); //如找不到该类,请编译一下项目
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * 初始化
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extras must be read before the unionId check below.
        readIntentExtras();

        if (TextUtils.isEmpty(unionId)) {
            finish();
            return;
        }

        // Starts disabled. The text watcher enables it once the field holds any text, and full
        // validation waits until the click.
        mBtnBind.setEnabled(false);
        initUserAgreement();
        initPhoneTextWatcher();
        initPhoneNumSdk();
    }

    private void initPhoneTextWatcher() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; any non-empty text, even spaces, enables the
                // button.
                if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    mBtnBind.setEnabled(true);
                } else {
                    mBtnBind.setEnabled(false);
                }
            }
        });
    }

    private void readIntentExtras() {
        // Any exception here leaves the fields null, which initData then treats as a missing
        // unionId.
        try {
            unionId = getIntent().getStringExtra("unionId");
            description = getIntent().getStringExtra("description");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initUserAgreement() {
        String fullContent = getString(R.string.login_agree_user_agreement_when_login);

        SpannableStringBuilder builder = new SpannableStringBuilder(fullContent);

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                LoadUrlActivity.actionStart(getActivity(),"https://portal.example/ssp/protocol-v2.html",getString(R.string.login_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link stays coloured by the foreground span but is drawn without an
                // underline.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                LoadUrlActivity.actionStart(getActivity(),"https://portal.example/ssp/privacy.html",getString(R.string.login_private_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The spans use fixed character offsets into login_agree_user_agreement_when_login.
        // SPAN_INCLUSIVE_EXCLUSIVE over 10 to 16 covers indices 10 through 15, six characters, and
        // 17 to 23 covers 17 through 22. The string must place both link texts at those positions,
        // and a string shorter than 23 characters makes setSpan throw.
        builder.setSpan(userAgreementSpan, 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Two separate span objects are needed because a single span instance is attached at only
        // one range of a Spannable.
        ForegroundColorSpan agreeBlueSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        ForegroundColorSpan privacyBlueSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        builder.setSpan(agreeBlueSpan, 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyBlueSpan, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        mTvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUserAgreement.setText(builder);
    }

    private void initTokenListener() {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                String msg = "onTokenSuccess：" + s;
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only 600000 carries a token to log in with. 600001 just changes the message
                    // text, and any other code or a JSON parse failure does nothing.
                    if ("600001".equals(tokenRet.getCode())) {
                        // 唤起授权页成功
                        msg = "唤起授权页成功：" + s;
                    } else if ("600000".equals(tokenRet.getCode())) {
                        // 获取token成功
                        msg = "获取token成功：" + s;
                        // WaitActivity is shown before login so that hideLoadingAty in loginFail,
                        // bindFail or bindSuccess has something to close.
                        showLoadingAty();
                        mPresenter.login(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "onTokenFailed：" + s);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // The two cancel codes return silently. Any other code, or a parse failure,
                    // falls through to the generic error message.
                    if ("700000".equals(tokenRet.getCode()) || "700001".equals(tokenRet.getCode())){
                        // 取消登录，关闭授权页
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                showMessage(getString(R.string.commonsdk_retcode_err));
            }
        };
    }

    private void startOneKeyLogin() {
        // The listener is rebuilt and swapped in before configure and getLoginToken, so the token
        // result reaches tokenListener instead of the environment-check listener.
        initTokenListener();
        phoneNumAuthHelper.setAuthListener(tokenListener);
        uiConfig.configure();
        phoneNumAuthHelper.getLoginToken(this, 5000);
    }

    public void initPhoneNumSdk() {
        phoneNumTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                String msg = "onTokenSuccess：" + s;
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s); // 600024是可以一键登录
                    // Any other check result, and onTokenFailed, leave only the manual
                    // phone-number path.
                    if ("600024".equals(tokenRet.getCode())) {
                        startOneKeyLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "onTokenFailed：" + s);
            }

        };

        phoneNumAuthHelper = PhoneNumberAuthHelper.getInstance(this, phoneNumTokenListener);
        // Turns off the SDK reporter's logging before the check starts.
        phoneNumAuthHelper.getReporter().setLoggerEnable(false);
        // The check's outcome arrives in phoneNumTokenListener, not as a return value.
        phoneNumAuthHelper.checkEnvAvailable(2); // 检查环境是否支持本机认证

        uiConfig = BaseUIConfig.createConfig(1, this, phoneNumAuthHelper);
    }

    /**
     * Left empty, so launchActivity calls from the presenter have no effect.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog(getSupportFragmentManager(), null);
    }

    public void showLoadingAty(){
        WaitActivity.show(this);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    public void hideLoadingAty(){
        appManager.killActivity(WaitActivity.class);
    }

    @OnClick({R2.id.login_iv_bind_back, R2.id.login_btn_bind_login})
    public void onClick(View v) {
        // Back and bind are the only bound views. Bind first requires the agreement box to be
        // checked, then a valid mobile number.
        if(v.getId() == R.id.login_iv_bind_back){
            onBackPressed();
        }else if(v.getId() == R.id.login_btn_bind_login){
            if(!mCbUserAgreement.isChecked()){
                ArmsUtils.makeText(this, getString(R.string.login_please_agree_user_agreement));
                return;
            }

            // checkPhoneNumber stores the trimmed number in mobileNo only when it passes, so the
            // presenter never receives an unvalidated value.
            if(checkPhoneNumber()) {
                mPresenter.getCheckCode(mobileNo, 3); // 去输入验证码页
            }
        }

    }

    private boolean checkPhoneNumber() {
        String strPhoneNumber = mEtPhone.getText().toString().trim();

        if (!Validate.isValidMobile(strPhoneNumber)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phone_error));
            return false;
        }
        mobileNo = strPhoneNumber;
        return true;
    }


    @Override
    public void getCheckCodeSuccess() {
        // Forwards the validated number, the same workType 3 used for the code request, and the
        // unionId and description from the intent.
        ARouter.getInstance()
                .build("/login/CheckCodeActivity")
                .withString("mobileNo", mobileNo)
                .withInt("workType", 3)
                .withString("unionId", unionId)
                .withString("description", description)
                .navigation(this);
    }

    @Override
    public void getCheckCodeFail() {

    }

    /**
     * Clears KEY_IS_LOGIN_TIMEOUT before moving to /app/Main2Activity, then closes WaitActivity
     * and the one-key login page.
     */
    @Override
    public void bindSuccess() {
        DataHelper.setBooleanSF(this, "KEY_IS_LOGIN_TIMEOUT", false);
        Utils.navigation(this, "/app/Main2Activity");
        hideLoadingAty();
        phoneNumAuthHelper.quitLoginPage();
    }

    /**
     * Closes WaitActivity and calls the presenter's preload, leaving the user on this screen.
     */
    @Override
    public void bindFail() {
        hideLoadingAty();
        mPresenter.preload();
    }

    /**
     * Second step of the one-key path: calls bindAccount with the unionId and description from the
     * intent, and WaitActivity stays up until bindSuccess or bindFail.
     */
    @Override
    public void loginSuccess() {
        mPresenter.bindAccount(unionId, description);
    }

    @Override
    public void loginFail() {
        hideLoadingAty();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
