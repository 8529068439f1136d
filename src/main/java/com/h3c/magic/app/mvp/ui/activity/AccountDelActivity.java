/*
 * Runs an account deletion screen for a phone number passed as an extra, in one of two modes held
 * in codeMode. With codeMode false, confirm asks the SDK user service to send a code for that
 * number and, on success, routes to the check-code screen. With codeMode true, a password field is
 * shown and confirm opens a yes/no dialog whose confirm runs the password deletion. Both SDK calls
 * are bridged into RxJava observables run on the io scheduler, show the shared wait dialog while
 * pending and deliver results on the main thread.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.PasswordEditLayout;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@Route(path = "/app/AccountDelActivity")
public class AccountDelActivity extends BaseActivity {
    @BindView(R.id.accdel_pe_pwd)
    PasswordEditLayout mPePwd;
    @BindView(R.id.accdel_tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.accdel_tv_by_pwd)
    TextView mTvMode;
    @BindView(R.id.accdel_tv_mobileno)
    TextView mTvMobileNO;
    @BindView(R.id.accdel_v_line)
    View vLine;
    /**
     * Taken from the app component in setupActivityComponent; both ErrorHandleSubscribers fall
     * back to it for errors they do not handle themselves.
     */
    RxErrorHandler errorHandler;
    /**
     * Filled by ARouter.inject in setupActivityComponent; deleteByPwd reads the token and user
     * system id from it, and navigateToLogin calls initUserInfo on it.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    WaitDialog waitDialog;
    /**
     * Starts false, so the screen opens in the mode where confirm requests a code; only switchMode
     * changes it.
     */
    private boolean codeMode;
    private String mobileNo;
    private YesOrNoDialog2 yesOrNoDialog;
    /**
     * Read from the isDefaultPwd extra; when true, initData hides the mode label, so its click can
     * no longer flip codeMode.
     */
    private boolean defaultPwd;
    /**
     * Sets "isDefaultPwd" and "mobileNo". An empty mobileNo makes initData finish the screen at
     * once.
     */
    public static void actionStart(Context context, boolean isDefaultPwd, String mobileNo) {
        Intent intent = new Intent(context, AccountDelActivity.class);
        intent.putExtra("isDefaultPwd", isDefaultPwd);
        intent.putExtra("mobileNo", mobileNo);
        context.startActivity(intent);
    }

    /**
     * Needs mobileNo and defaultPwd already read by setupActivityComponent. The wait dialog is
     * created first because both request chains show it, then the starting mode, the password
     * watcher and the confirm dialog are set up.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        waitDialog = new WaitDialog();
        // Without a number neither request can be made, so the screen closes before any view is
        // configured.
        if (TextUtils.isEmpty(mobileNo)) {
            finish();
            return;
        }

        if(defaultPwd){
            mTvMode.setVisibility(View.GONE);
            mTvConfirm.setText(getString(R.string.login_get_authcode));
        }
        mTvMobileNO.setText(mobileNo);
        // Applies the starting mode to the button texts, the password field and divider
        // visibility, and the enabled state.
        switchMode(codeMode);
        // Re-evaluates the confirm button after every edit so that, in password mode, it stays
        // disabled while the field is empty.
        mPePwd.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmEnabled();
            }
        });
        // Built once here and shown again by each confirm click in password mode.
        createConfirmDialog();
    }

    /**
     * Stores the mode and refreshes the views. In password mode the button state depends on the
     * field contents, so it is recomputed; in code mode no input is needed and the button is
     * simply enabled.
     */
    private void switchMode(boolean codeMode) {
        this.codeMode = codeMode;
        if (codeMode) {//切换至密码模式
            mTvConfirm.setText(getString(R.string.account_del));
            mTvMode.setText(getString(R.string.account_del_by_code));
            mPePwd.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            updateConfirmEnabled();
        } else {
            mTvConfirm.setText(getString(R.string.account_get_checkcode));
            mTvMode.setText(getString(R.string.account_del_by_pwd));
            mPePwd.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            mTvConfirm.setEnabled(true);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_account_delete;
    }

    /**
     * Reads the error handler, injects the routed services and reads both extras; initData depends
     * on all of them.
     */
    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        errorHandler = appComponent.rxErrorHandler();
        ARouter.getInstance().inject(this);
        defaultPwd = getIntent().getBooleanExtra("isDefaultPwd",false);
        mobileNo = getIntent().getStringExtra("mobileNo");
    }

    /**
     * Back closes the screen, the mode label flips codeMode, and confirm either asks for
     * confirmation before deleting by password or starts the code request at once.
     */
    @OnClick({R.id.accdel_iv_back, R.id.accdel_tv_confirm, R.id.accdel_tv_by_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accdel_iv_back:
                finish();
                break;
            case R.id.accdel_tv_confirm:
                if (codeMode) {
                    yesOrNoDialog.show(getSupportFragmentManager(), null);
                } else {
                    cancelAccountByCode();
                }
                break;
            case R.id.accdel_tv_by_pwd:
                switchMode(!codeMode);
                break;
        }
    }

    /**
     * Requests a code for mobileNo with the cancelAccount purpose. Failure becomes a
     * GlobalErrorThrowable carrying the return code and message; success emits one item and
     * completes.
     */
    private void cancelAccountByCode() {
        //账号注销校验验证码
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                //注销账号校验验证码
                ServiceFactory.getUserService().getAuthCode(mobileNo,"cancelAccount",new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String address) {
                        emitter.onError(new GlobalErrorThrowable(retCode.getRetCode(),address));
                    }
                    @Override
                    public void onSuccess(CallResultEntity callResult) {
                        emitter.onNext(new Object());
                        emitter.onComplete();
                     }
                });
            }
        }).subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    // Shown when the chain is subscribed; doFinally below dismisses it whether the
                    // chain completes, fails or is disposed.
                    waitDialog.showAutoDismiss(getSupportFragmentManager(),null, 5);
                }
            })
            .doFinally(new Action() {
                @Override
                public void run() {
                    waitDialog.dismissDialog();
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onError(Throwable t) {
                    // A non-empty errMsg from the SDK is shown as a toast and the default handler
                    // is skipped; otherwise the error goes to the RxErrorHandler.
                    GlobalErrorThrowable errorThrowable = (GlobalErrorThrowable)t;
                    if(!TextUtils.isEmpty(errorThrowable.errMsg)){
                        ArmsUtils.makeText(AccountDelActivity.this, errorThrowable.errMsg);;
                        return;
                    }
                    super.onError(t);
                }

                // On success opens the check-code screen with the same number and workType 1.
                @Override
                public void onNext(Object o) {
                    //跳转
                ARouter.getInstance().build("/login/CheckCodeActivity")
                    .withString("mobileNo",mobileNo)
                                .withInt("workType",1)
                    .navigation(AccountDelActivity.this);
                }
            });
    }

    private void createConfirmDialog() {
        yesOrNoDialog = new YesOrNoDialog2();
        yesOrNoDialog.setTitle(getString(R.string.login_del_account_title));
        yesOrNoDialog.setDescription(getString(R.string.login_del_account_info));
        yesOrNoDialog.setOkText(getString(R.string.login_del_account_confirm));
        yesOrNoDialog.setCancelText(getString(R.string.cancel));
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                deleteByPwd();
            }
        });
    }

    /**
     * Example: in password mode an empty field disables the button and typing one character
     * enables it; in code mode it is enabled whatever the field holds.
     */
    private void updateConfirmEnabled() {
        if (codeMode) {
            if (!TextUtils.isEmpty(mPePwd.getEditText().getText().toString())) {
                mTvConfirm.setEnabled(true);
            } else {
                mTvConfirm.setEnabled(false);
            }
        } else {
            mTvConfirm.setEnabled(true);
        }
    }

    /**
     * Used after a successful deletion and when the server reports the account as not existing, so
     * both paths call initUserInfo on the user service and end on the login screen with
     * isAccountDel true.
     */
    private void navigateToLogin() {
        userInfoService.initUserInfo(this);
        ARouter.getInstance().build("/login/UserLoginActivity").withBoolean("isAccountDel", true).navigation(this);
    }

    /**
     * Checks the typed password locally with Validate.isInvalidPassword first; an invalid one only
     * shows the error toast. Otherwise sends the token, user system id and password to the SDK
     * deleteAccount call in the same Observable pattern as the code request.
     */
    public  void deleteByPwd(){
        //检查输入密码
        if (Validate.isInvalidPassword(mPePwd.getEditText().getText().toString(), false)) {
            ArmsUtils.makeText(AccountDelActivity.this, getString(R.string.user_logout_err));
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                //调用注销接口
                ServiceFactory.getUserService().deleteAccount(userInfoService.getUserInfo().getToken(),
                        userInfoService.getUserInfo().getUserSystemId(),
                        mPePwd.getEditText().getText().toString(), new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String address) {
                        // Only the return code is carried here, so onError below branches on
                        // retCode alone.
                        emitter.onError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity retCode) {
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }

                });
            }
        }).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                waitDialog.showAutoDismiss(getSupportFragmentManager(),null, 5);
            }
        })
        .doFinally(new Action() {
            @Override
            public void run() {
                waitDialog.dismissDialog();
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onError(Throwable t) {
                // Maps return codes: RET_30001 shows a not-exist toast and goes to login,
                // RET_30003 shows the wrong-password toast and stays, RET_10002 opens login with
                // isUserLogout true and shows its message, and any other code or throwable type
                // goes to the RxErrorHandler.
                if (t instanceof GlobalErrorThrowable) {
                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                    RetCodeEnum retCode = RetCodeEnum.RET_30001;
                    if (throwable.retCode == retCode.getRetCode()) {
                        ArmsUtils.makeText(AccountDelActivity.this, getString(R.string.user_logout_not_exist));
                        // 跳转登录
                        navigateToLogin();
                    } else if (throwable.retCode == RetCodeEnum.RET_30003.getRetCode()) {
                        // 提示密码错误
                        ArmsUtils.makeText(AccountDelActivity.this, getString(R.string.user_logout_err));
                    } else if (throwable.retCode == RetCodeEnum.RET_10002.getRetCode()) {
                        ARouter.getInstance().build("/login/UserLoginActivity").withBoolean("isUserLogout", true).navigation(AccountDelActivity.this);
                        ArmsUtils.makeText(AccountDelActivity.this, getString(R.string.commonsdk_retcode_10002));
                    } else {
                        super.onError(t);
                    }
                } else {
                    super.onError(t);
                }
            }

            // Shows the success toast and leaves through navigateToLogin.
            @Override
            public void onNext(Object aLong) {
                // 提示注销成功
                ArmsUtils.makeText(AccountDelActivity.this, getString(R.string.user_logout_success));
                // 跳转登录
                navigateToLogin();
            }
        });
    }

}
