/*
 * Screen that lets a signed-in user either set a first password or change an existing one, chosen
 * by the isDefaultPwd intent extra read in setupActivityComponent. initData sets the title and, in
 * set mode, hides the old-password row; text watchers then keep the confirm button enabled only
 * while the required fields are non-empty. A confirm click hides the keyboard and goes to
 * submitPasswordByPhone or submitModifiedPassword. Both validate locally, then wrap the SDK's
 * callback-based updatePassword in an RxJava Observable so a wait dialog shows while it runs and
 * failures go to the shared RxErrorHandler.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.view.PasswordEditLayout;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.MD5Util;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AccountPasswordActivity extends BaseActivity
{

    /**
     * 是否是默认密码，true表示是默认密码，false表示不是默认密码(密码修改)
     */
    private boolean isDefaultPwd;

    /**
     * Old-password input; only read in modify mode, and hidden with its divider line in set mode.
     */
    @BindView(R.id.pwd_pe_orihin_psd) PasswordEditLayout pelOriginPsd;

    @BindView(R.id.pwd_pe_new_psd) PasswordEditLayout pelNewPsd;

    @BindView(R.id.pwd_pe_new2_psd) PasswordEditLayout pelNew2Psd;

    @BindView(R.id.pwd_tv_confirm) TextView tvSave;

    @BindView(R.id.pwd_tv_title) TextView tvTitle;

    @BindView(R.id.pwd_v_line) View vLine;

    /**
     * Taken from the app component in setupActivityComponent; every ErrorHandleSubscriber below
     * hands onError to it, so failed requests need no handling here.
     */
    RxErrorHandler errorHandler;

    /**
     * Filled by ARouter.inject in setupActivityComponent; supplies the login token, the bound
     * phone number and the auto-login flag used by the submit paths.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * Created in initData; both submit methods show and dismiss it, so they rely on initData
     * having run.
     */
    WaitDialog waitDialog;

    /**
     * Adds one watcher per field, each of which re-evaluates the confirm button after every edit;
     * the before and on callbacks do nothing.
     */
    private void addInputWatchers() {
        
        pelOriginPsd.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton();
            }
        });

        pelNewPsd.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton();
            }
        });

        pelNew2Psd.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton();
                                       }
        });
    }

    /**
     * Enables confirm only when every field the current mode needs has text. In set mode the
     * old-password text is ignored: new "a" and confirm "b" enable it even with the hidden field
     * empty. In modify mode clearing any one of the three disables it. Content is not checked
     * here; that happens on submit.
     */
    private void updateConfirmButton() {
        if (isDefaultPwd){
            String newPwd = pelNewPsd.getEditText().getText().toString();
            String newPwd2 = pelNew2Psd.getEditText().getText().toString();
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwd2)) {
                tvSave.setEnabled(false);
            } else {
                tvSave.setEnabled(true);
            }
        }else {
            String oldPwd = pelOriginPsd.getEditText().getText().toString();
            String newPwd = pelNewPsd.getEditText().getText().toString();
            String newPwd2 = pelNew2Psd.getEditText().getText().toString();
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwd2)) {
                tvSave.setEnabled(false);
            } else {
                tvSave.setEnabled(true);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle)
    {
        // Skips all view setup when the activity is already closing.
        if (isFinishing()) return;

        // In set mode there is no old password to enter, so its row and the line under it are
        // removed from the layout.
        if (isDefaultPwd){
            tvTitle.setText(getString(R.string.pwd_set));
            pelOriginPsd.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvTitle.setText(getString(R.string.pwd_mod));
        }

        waitDialog = new WaitDialog();
        // 默认按钮不可用
        tvSave.setEnabled(false);
        // Watchers are added after the button is disabled, so it stays disabled until an edit
        // makes all required fields non-empty.
        addInputWatchers();
    }

    @Override
    public int initView(@Nullable Bundle bundle)
    {
        // Applies the light status bar, then returns the layout id for the base activity to
        // inflate.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_modify_user_psd;
    }

    /**
     * Bound to both the back view and the confirm view; the view id decides which action runs.
     */
    @OnClick({R.id.pwd__iv_back, R.id.pwd_tv_confirm}) public void onClick(View view) {
        if (view.getId() == R.id.pwd__iv_back) {
            finish();
        } else if (view.getId() == R.id.pwd_tv_confirm) {
            // 让软键盘消失（如果弹出来的话）
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The same mode flag that shaped the form picks the submit path.
            if (isDefaultPwd){
                submitPasswordByPhone();
            } else {
                submitModifiedPassword();
            }

        }
    }

    /**
     * 修改密码
     */
    void submitModifiedPassword()
    {
        String oldPwd = pelOriginPsd.getEditText().getText().toString();
        String newPwd = pelNewPsd.getEditText().getText().toString();
        String newPwd2 = pelNew2Psd.getEditText().getText().toString();

        // Checks run in order and stop at the first failure with a toast: old password form, new
        // password form, old equal to new, confirmation mismatch. For example, if old and new are
        // both "abc123" and pass the form check, the same-password toast shows and no request is
        // sent.
        if (!Validate.isValidNonChineseLength(oldPwd)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_oldpwd_error));
            return;
        }
        if (!Validate.isValidNonChineseLength(newPwd)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_error));
            return;
        }
        if (oldPwd.equals(newPwd)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_olenew_same));
            return;
        }
        if (!newPwd2.equals(newPwd)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_notsame));
            return;
        }
        // Adapts the SDK callback into a single-item stream: success emits one placeholder item
        // then completes, failure emits an error.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {

                // The token and both passwords go to the service exactly as typed.
                ServiceFactory.getUserService()
                        .updatePassword(userInfoService.getUserInfo().getToken(), oldPwd, newPwd,
                                new ISDKCallBack() {
                                    @Override
                                    public void onFailure(RetCodeEnum rce, String s) {
                                        // Code 30003 gets the old-password message resource
                                        // attached; any other code is passed on with only its
                                        // return code.
                                        if (rce == RetCodeEnum.RET_30003) {
                                            emitter.onError(new GlobalErrorThrowable(rce.getRetCode(),
                                                    R.string.login_warn_oldpwd_error));
                                        } else {
                                            emitter.onError(new GlobalErrorThrowable(rce.getRetCode()));
                                        }
                                    }

                                    @Override
                                    public void onSuccess(CallResultEntity callResultEntity) {
                                        emitter.onNext(new Object());
                                        emitter.onComplete();
                                    }
                                });

            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            // Because doOnSubscribe sits below subscribeOn, it runs on the thread that calls
            // subscribe, here the click handler's main thread, so the dialog is shown from the UI
            // thread.
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                // 这里就显示一个loading提示即可
                waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 5);

            }
        }).doFinally(new Action() {
            // doFinally runs after success, error or disposal, so the dialog is dismissed in each
            // case.
            @Override
            public void run() {
                // 关闭提示
                waitDialog.dismissDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler)
        {
            // observeOn moves onNext to the main thread, where finishing the activity is allowed.
            @Override
            public void onNext(Object object)
            {
                // 修改成功
                finish();
            }
        });
    }

    /**
     * 为使用默认密码的用户设置密码
     */
    void submitPasswordByPhone()
    {
        String newPwd = pelNewPsd.getEditText().getText().toString();
        String newPwd2 = pelNew2Psd.getEditText().getText().toString();

        // Only the new password form and the confirmation match are checked; there is no old
        // password to compare in this mode.
        if (!Validate.isValidNonChineseLength(newPwd)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_error));
            return;
        }
        if (!newPwd2.equals(newPwd)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_notsame));
            return;
        }
        // The request needs a bound phone number; null or empty shows the no-phone toast and sends
        // nothing.
        if (userInfoService.getUserInfo().getUserPhone() != null && !""
                .equals(userInfoService.getUserInfo().getUserPhone())) {
            // 以手机号MD5值的后16位作为原密码
            final String encryptedPhone =
                    MD5Util.getMD5(userInfoService.getUserInfo().getUserPhone()).substring(16);
            // Same request shape as the modify path, but the old-password argument is the value
            // derived from the phone number instead of typed input.
            Observable.create(new ObservableOnSubscribe<Object>() {

                @Override public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    ServiceFactory.getUserService()
                            .updatePassword(userInfoService.getUserInfo().getToken(), encryptedPhone,
                                    newPwd, new ISDKCallBack() {
                                        @Override
                                        public void onFailure(RetCodeEnum rce, String s) {
                                            // 30003表示密码错误
                                            if (rce == RetCodeEnum.RET_30003) {
                                                emitter.onError(new GlobalErrorThrowable(rce.getRetCode(),
                                                        R.string.login_warn_oldpwd_error));
                                            } else {
                                                emitter.onError(new GlobalErrorThrowable(rce.getRetCode()));
                                            }
                                        }

                                        @Override
                                        public void onSuccess(CallResultEntity callResultEntity) {
                                            emitter.onNext(new Object());
                                            emitter.onComplete();
                                        }
                                    });
                }
            }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(@NonNull Disposable disposable) throws Exception {
                    // 这里就显示一个loading提示即可
                    waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 5);
                }
            }).doFinally(new Action() {
                @Override
                public void run() {
                    // 关闭提示
                    waitDialog.dismissDialog();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                @Override public void onNext(Object object) {
                    // Success turns off auto-login through the user info service before reporting
                    // back.
                    userInfoService.setAutoLogin(false);
                    showMessage(getString(R.string.account_set_pwd_success));
                    // 通知主界面，密码修改完毕
                    Intent intent = new Intent();
                    // This path only runs when isDefaultPwd is true, so the extra sent back is
                    // false, telling the caller the password is no longer the default; the result
                    // code is 1.
                    intent.putExtra("isDefaultPwd", !isDefaultPwd);
                    setResult(1, intent);
                    finish();
                }
            });

        } else {
            // No request is made in this branch, so the wait dialog never shows.
            ArmsUtils.makeText(this, getResources().getString(R.string.no_bind_phone_hint));
        }
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent)
    {
        // Also reads the mode flag; a missing isDefaultPwd extra falls back to false, giving the
        // modify-password form.
        errorHandler = appComponent.rxErrorHandler();
        ARouter.getInstance().inject(this);
        isDefaultPwd = getIntent().getBooleanExtra("isDefaultPwd", false);
    }

    /**
     * Shows the message as a toast through ArmsUtils.
     */
    public void showMessage(@androidx.annotation.NonNull String message)
    {
        ArmsUtils.makeText(this, message);
    }

}
