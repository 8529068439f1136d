/*
 * Lets the user request a download of their user information by email. The commit button is
 * enabled only while the email box holds text. Tapping it validates the address and, if the
 * address is valid, calls the SDK's downloadUserInfo with the current user's token. That call runs
 * through an RxJava chain that shows a wait dialog while the request is in progress. Success shows
 * a message and closes the screen, while failures go to the app's RxErrorHandler.
 * setupActivityComponent must supply mUserInfoService and errorHandler, and initData must create
 * waitDialog, before sendEmail can run.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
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

public class UserInfoDownloadActivity extends BaseActivity {
    @BindView(R2.id.et_email_address)
    EditText mEtEmail;
    @BindView(R2.id.tv_commit)
    TextView btnCommit;
    /**
     * Comes from the AppComponent in setupActivityComponent and is passed to the
     * ErrorHandleSubscriber, which hands failures from sendEmail to it.
     */
    RxErrorHandler errorHandler;
    WaitDialog waitDialog;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Runs after every edit: an empty box disables the button, while any other text, even just
     * spaces, enables it.
     */
    private void updateCommitButton() {
        String email = mEtEmail.getText().toString();
        btnCommit.setEnabled(!TextUtils.isEmpty(email));
    }

    /**
     * Wraps the callback-based SDK call in an Observable so that the dialog, threading and error
     * handling can be expressed as operators.
     */
    private void sendEmail(String email) {
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Runs on an io thread, because the subscribeOn nearest the source wins; the token
                // is read from the injected user service at that moment.
                ServiceFactory.getUserService().downloadUserInfo(mUserInfoService.getUserInfo().getToken(), email, new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        // tryOnError does not pass the error to RxJava's global handler if the
                        // chain is already disposed; the SDK return code travels in
                        // GlobalErrorThrowable to the error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }

                });
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The later subscribeOn(mainThread) makes this run on the main thread,
                        // which showing a dialog requires.
                        waitDialog.showDialog(getSupportFragmentManager(), null);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Dismisses the dialog on the main thread after success, error or disposal, so
                    // every path that showed it also hides it.
                    @Override
                    public void run() throws Exception {
                        waitDialog.dismissDialog();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity entity) {
                        // Runs on the main thread because of observeOn; the screen closes straight
                        // after the message is requested.
                        showMessage(getString(R.string.user_info_send_success));
                        finish();
                    }
                });
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        appComponent.appManager();
        // Fills mUserInfoService, which sendEmail dereferences when the request starts.
        ARouter.getInstance().inject(this);
        // Must be set before any commit, because the subscriber in sendEmail is built around it.
        errorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_user_info_download_email; //视图layout
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created here rather than injected; sendEmail relies on it being non-null.
        waitDialog = new WaitDialog();
        //返回按钮的点击事件
        findViewById(R.id.header_back).setOnClickListener(v -> finish());

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        };
        // The button state is recomputed only on edits, so updateCommitButton has not run until
        // the first change.
        mEtEmail.addTextChangedListener(watcher);

    }

    public void showMessage(@androidx.annotation.NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    /**
     * Validation happens only on tap: a non-empty but invalid address enables the button, and
     * tapping it shows the enter_right_email message instead of sending.
     */
    @OnClick({R2.id.tv_commit})
    void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            String email = mEtEmail.getText().toString();
            boolean isVlid = Validate.isValidEmail(email);
            if (!isVlid) {
                showMessage(getString(R.string.enter_right_email));
            } else {
                sendEmail(email);
            }
        }
    }
}
