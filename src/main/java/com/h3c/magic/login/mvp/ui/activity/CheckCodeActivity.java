/*
 * Drives a six-digit SMS code screen for several flows, chosen by the "workType" intent extra:
 * phone login, account deletion, forgot password, code validation and account modification.
 * initData reads the extras, starts a 60-second resend countdown and submits the code as soon as
 * six digits are entered. submitCode then sends the code to a different presenter call for each
 * workType. The presenter answers through the contract callbacks below, which navigate onward,
 * open a confirmation dialog, or post a "BindPhoneEvent" that closes this page through
 * bindPhoneSuccess.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.BindPhoneEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerCheckCodeComponent;
import com.h3c.magic.login.mvp.contract.CheckCodeContract;
import com.h3c.magic.login.mvp.presenter.CheckCodePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.tuo.customview.VerificationCodeView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 忘记密码 校验验证码
 * 手机登录 验证码校验
 */
@Route(path = "/login/CheckCodeActivity")
public class CheckCodeActivity extends BaseActivity<CheckCodePresenter> implements CheckCodeContract.View {

    //验证类型，决定提交验证码后的处理流程
    private int workType = 0;
    //获取、校验验证码时使用的类型，由 workType 决定
    private int checkType = 0;
    @BindView(R2.id.login_vcet_input)
    VerificationCodeView verificationCodeView;
    @BindView(R2.id.login_tv_check_phone_num)
    TextView mTvPhone;
    @BindView(R2.id.login_tv_check_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.login_tv_check_getcode)
    TextView mTvReGet;
    /**
     * Filled by the ARouter injection in setupActivityComponent rather than by the Dagger
     * component; logout depends on it.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Assigned through CheckCodeActivity_MembersInjector; showLoading and hideLoading need it to
     * be set.
     */
    WaitDialog waitDialog;

    //手机号
    private String mobileNo;
    //绑定账号时使用的 unionId
    private String unionId;
    //绑定账号时使用的描述
    private String description;
    //验证码
    private String checkCode;
    private YesOrNoDialog2 delAccountDialog;
    /**
     * Shared by both prompts in showModifyDialog, which overwrite its title, description and
     * listener on every call.
     */
    private YesOrNoDialog2 confirmDialog;
    /**
     * Replaced on each successful resend and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_login_checkcode;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because workType and checkType decide all later routing.
        parseIntent();
        if (!TextUtils.isEmpty(mobileNo)) {
            mTvPhone.setText("+86 " + mobileNo);
        }
        setupDialogs();
        // The countdown starts right away, so resend stays disabled for the first 60 seconds after
        // the page opens.
        startCountDown();
        mTvConfirm.setEnabled(false);
        mTvReGet.setEnabled(false);
        verificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // checkCode is overwritten on every completion even when it is shorter, but only
                // exactly six characters trigger submission and enable confirm.
                checkCode = verificationCodeView.getInputContent();
                if (checkCode.length() == 6) {
                    mTvConfirm.setEnabled(true);
                    submitCode(checkCode);
                } else {
                    mTvConfirm.setEnabled(false);
                }
            }

            @Override
            public void deleteContent() {
                // Deleting a digit disables confirm, so onClick cannot resubmit an incomplete
                // code.
                mTvConfirm.setEnabled(false);
            }
        });
    }

    private void parseIntent() {
        try {
            mobileNo = getIntent().getStringExtra("mobileNo");
            workType = getIntent().getIntExtra("workType", 0);
            unionId = getIntent().getStringExtra("unionId");
            description = getIntent().getStringExtra("description");
            // finish() only schedules the close, so the rest of parseIntent and initData still run
            // with the empty number.
            if (TextUtils.isEmpty(mobileNo)) {
                finish();
            }
            // Maps the flow to the code type sent to the presenter. For example, workType 3 gives
            // 3 and workType 1 gives 4, while an unlisted value such as 4 leaves checkType at 0.
            if (workType == 1) {
                checkType = 4;
            } else if (workType == 0 || workType == 3) {
                checkType = 3;
            } else if (workType == 2) {
                checkType = 2;
            } else if (workType == 5) {
                checkType = 5;
            } else if (workType == 6) {
                checkType = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //60s 重新获取验证码倒计时
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: with 59400 ms left it displays 59.
                mTvReGet.setText(String.format(getString(R.string.login_checkcode_re_get), millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // Only a finished countdown re-enables resend; cancelling it in onDestroy skips
                // this step.
                mTvReGet.setText(getString(R.string.login_reget_authcode));
                mTvReGet.setEnabled(true);
            }
        };
        countDownTimer.start();
        showMessage(getString(R.string.login_getting_authcode));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void delAccountSuccess() {
        showMessage(getString(R.string.login_del_success));
        // Passes "isAccountDel" = true as a boolean extra to the login page.
        logout("isAccountDel", true);
    }

    public void delAccountFail() {

    }

    @Override
    public void getCheckCodeSuccess() {
        mTvReGet.setEnabled(false);
        // A successful resend disables the button again and restarts the full 60-second countdown.
        startCountDown();
    }

    @Override
    public void getCheckCodeFail() {
        mTvReGet.setEnabled(true);
    }

    @Override
    public void validateCheckCodeSuccess() {
        // Only workTypes 2, 5 and 6 act on a successful validation; any other value does nothing
        // here.
        if (workType == 2) {//忘记密码
            Intent intent = new Intent(this, UserForgetpwd2Activity.class);
            intent.putExtra("mobileNo", mobileNo);
            intent.putExtra("checkCode", checkCode);
            ArmsUtils.startActivity(intent);
            finish();
        } else if (workType == 5) {
            //验证码校验成功，发送绑定手机事件
            BindPhoneEvent event = new BindPhoneEvent();
            // bindPhoneSuccess listens on this tag and closes the page.
            EventBus.getDefault().post(event, "BindPhoneEvent");
        } else if (workType == 6) {
            // The presenter replies through showModifyDialog with the modify type.
            mPresenter.checkModifyType(mobileNo);
        }
    }

    @Override
    public void validateCheckCodeFail() {
    }

    @Override
    public void loginSuccess() {
        //验证码登录成功，跳转到主页
        if (workType == 0) {
            // A workType 0 login clears the stored login-timeout flag before opening the main
            // screen.
            DataHelper.setBooleanSF(this, "KEY_IS_LOGIN_TIMEOUT", false);
            Utils.navigation(this, "/app/Main2Activity");
        } else {
            // submitCode sends only 0 and 3 to loginWithCheckCode, and only 3 reaches this branch:
            // the login is followed by binding with the unionId and description from the intent.
            mPresenter.bindAccount(unionId, description);
        }
    }

    public void loginFail() {

    }

    @Override
    public void bindSuccess() {
        Utils.navigation(this, "/app/Main2Activity");
    }

    @Override
    public void bindFail() {
        mPresenter.preload();
        finish();
    }

    @Override
    public void showModifyDialog(int modufyType) {
        // Type 0 modifies without asking. Type 1 asks to merge and any other value asks to modify,
        // and both prompts confirm through modifyAccount.
        if (modufyType == 0) {
            mPresenter.modifyAccountInfo(mobileNo);
        } else if (modufyType == 1) {
            //合并账号
            confirmDialog.setTitle(getString(R.string.bind_exist_account_title));
            confirmDialog.setDescription(getString(R.string.merge_account_by_phone_hint));
            confirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    mPresenter.modifyAccount(mobileNo);
                }
            });
            confirmDialog.show(getSupportFragmentManager(), null);
        } else {
            confirmDialog.setTitle(getString(R.string.bind_exist_account_title));
            confirmDialog.setDescription(getString(R.string.modify_account_by_phone_hint));
            confirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    mPresenter.modifyAccount(mobileNo);
                }
            });
            confirmDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void modifyAccountSuccess() {
        BindPhoneEvent event = new BindPhoneEvent();
        // Uses the same tag as workType 5 validation, so success also closes this page through
        // bindPhoneSuccess.
        EventBus.getDefault().post(event, "BindPhoneEvent");
    }

    //清除用户信息并回到登录页
    @Override
    public void logout(String key, boolean flag) {
        // initUserInfo runs before navigating; key names the boolean extra handed to the login
        // page.
        userInfoService.initUserInfo(this);
        ARouter.getInstance().build("/login/UserLoginActivity").withBoolean(key, flag).navigation(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    //收到绑定手机事件后关闭页面
    @Subscriber(mode = ThreadMode.MAIN, tag = "BindPhoneEvent")
    void bindPhoneSuccess(BindPhoneEvent event) {
        // Runs on the main thread for events tagged "BindPhoneEvent".
        finish();
    }

    @OnClick({R2.id.login_iv_check_back, R2.id.login_tv_check_getcode, R2.id.login_tv_check_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.login_iv_check_back) {
            finish();
        } else if (view.getId() == R.id.login_tv_check_getcode) {
            // Resend uses the checkType derived in parseIntent, which is 0 for unmapped workTypes.
            mPresenter.getCheckCode(mobileNo, checkType);
        } else if (view.getId() == R.id.login_tv_check_confirm) {
            submitCode(checkCode);
        }
    }

    private void setupDialogs() {
        YesOrNoDialog2 dialog = new YesOrNoDialog2();
        dialog.setTitle(getString(R.string.login_del_account_title));
        dialog.setDescription(getString(R.string.login_del_account_info));
        dialog.setOkText(getString(R.string.login_del_account_confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // mobileNo and checkCode are read only when the user confirms, so the most
                // recently entered code is sent.
                mPresenter.deleteAccount(mobileNo, checkCode);
            }
        });
        delAccountDialog = dialog;

        YesOrNoDialog2 confirmDialog2 = new YesOrNoDialog2();
        confirmDialog2.setOkText(getString(R.string.confirm));
        confirmDialog2.setCancelText(getString(R.string.cancel));
        // Title and description stay unset here; showModifyDialog fills them before each show.
        confirmDialog = confirmDialog2;
    }

    //提交验证码
    private void submitCode(String checkCode) {
        // Also guards the confirm button path, where checkCode stays null until an input first
        // completes.
        if (TextUtils.isEmpty(checkCode)) {
            showMessage(getString(R.string.login_checkcode_wrong));
            return;
        }
        if (workType == 1) { //注销账号
            // Deletion asks for confirmation first; the dialog's confirm calls deleteAccount.
            delAccountDialog.show(getSupportFragmentManager(), null);
        } else if (workType == 0 || workType == 3) { //手机号码登录
            mPresenter.loginWithCheckCode(mobileNo, checkCode);
        } else if (workType == 2 || workType == 6) { //忘记密码 验证新手机号的验证码
            // Both flows share verifyCheckCode and pass checkType 2 or 6 to tell them apart.
            mPresenter.verifyCheckCode(mobileNo, checkCode, checkType);
        } else if (workType == 5) { //校验验证码
            mPresenter.validateCheckCode(mobileNo, checkCode);
        } else { //其他操作
            // Any other workType, such as 4, shows the wrong-code message and closes the page.
            showMessage(getString(R.string.login_checkcode_wrong));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks that would update views after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
