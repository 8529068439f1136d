/*
 * Lets the user enter a phone number to bind, or to replace an already bound one, and requests a
 * verification code for it before opening a code-check screen. The old number arrives as an intent
 * extra read in setupActivityComponent, and initData picks the title and hint by whether it is
 * null. Tapping next validates the number, rejects one equal to the old number, blocks repeat taps
 * and calls sendPhoneCode. sendPhoneCode runs the SDK request on an IO thread behind a wait
 * dialog. A BindPhoneEvent tagged "BindPhoneEvent" closes this screen.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.BindPhoneEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 用户绑定手机 / 修改绑定手机号
 */
public class UserBindPhoneActivity extends BaseActivity {

    /**
     * Intent extra key used by both actionStart and setupActivityComponent, so the old number
     * passed in is the one read back.
     */
    private static final String KEY_PHONE = "phoneNum";

    @BindView(R.id.bind_et_phone)
    EditText mEtPhone;
    @BindView(R.id.next_btn)
    TextView mTvGet;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_hint)
    TextView hintTv;

    /**
     * Created in initData and used by sendPhoneCode to show and dismiss progress, so a request
     * must not start before initData has run.
     */
    private WaitDialog waitDialog;

    /**
     * Taken from the app component and handed to the subscriber in sendPhoneCode, so errors it
     * does not handle itself go to the shared handler.
     */
    private RxErrorHandler rxErrorHandler;

    /* 旧手机号 */
    private String phoneNum;

    /**
     * Passing null for phone opens bind mode; a non-null phone opens change mode, where onClick
     * rejects re-entering that same number.
     */
    public static void actionStart(Context context, String phone) {
        Intent intent = new Intent(context, UserBindPhoneActivity.class);
        intent.putExtra(KEY_PHONE, phone);
        context.startActivity(intent);
    }

    /**
     * 添加TextWatcher监听
     */
    private void addPhoneTextWatcher() {
        // Re-checks the next button after every edit, so it stays enabled only while the field
        // holds text.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    /**
     * 更新下一步按钮状态
     */
    private void updateNextButtonState() {
        // Checks the untrimmed text, so a field of only spaces enables the button; onClick then
        // trims it and the mobile check rejects the empty result.
        if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
            mTvGet.setEnabled(true);
        } else {
            mTvGet.setEnabled(false);
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     *         手机号
     */
    private void sendPhoneCode(final String phone) {
        // Wraps the callback-based SDK call in an Observable so threading, the wait dialog and
        // error handling can be chained. Success emits one placeholder item and then completes.
        // Failure becomes a GlobalErrorThrowable carrying the SDK return code and message.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                ServiceFactory.getUserService()
                        .getAuthCode(phone, "modifyPhone", new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity) {
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum rce, String msg) {
                                emitter.onError(new GlobalErrorThrowable(rce.getRetCode(), msg));
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            // Shows the wait dialog as soon as the request is subscribed.
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 5);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                // doFinally runs once after completion, error or disposal, so the dialog closes
                // whichever way the request ends.
                waitDialog.dismissDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Undoes the setClickable(false) from onClick, then opens the code-check
                        // screen carrying the new number.
                        mTvGet.setClickable(true);
                        ARouter.getInstance().build("/login/CheckCodeActivity")
                                .withString("mobileNo", phone)
                                .withInt("workType", 6).navigation(
                                UserBindPhoneActivity.this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Re-enables the button, then shows the SDK message as a toast; only an
                        // empty message falls back to the shared error handler.
                        mTvGet.setClickable(true);
                        // The cast relies on the source above emitting only GlobalErrorThrowable
                        // errors.
                        GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                        if (!TextUtils.isEmpty(throwable.errMsg)) {
                            ArmsUtils.makeText(UserBindPhoneActivity.this, throwable.errMsg);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 绑定手机成功事件通知
     *
     * @param bindPhoneEvent
     *         事件对象
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BindPhoneEvent")
    void bindPhoneSuccess(BindPhoneEvent bindPhoneEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, and the tag must match the one
        // the event is posted with or this is never called.
        finish();
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        rxErrorHandler = appComponent.rxErrorHandler();
        ARouter.getInstance().inject(this);
        // Null when the extra is absent, which initData and onClick treat as bind mode rather than
        // change mode.
        phoneNum = getIntent().getStringExtra(KEY_PHONE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        waitDialog = new WaitDialog();
        // Starts disabled because the field starts empty; the watcher added next keeps it in step
        // with the text.
        mTvGet.setEnabled(false);
        addPhoneTextWatcher();
        // 是否为修改绑定手机号
        if (phoneNum == null) {
            titleTv.setText(getString(R.string.user_bind_phone_title));
            hintTv.setText(getString(R.string.user_bind_phone_hint));
        } else {
            titleTv.setText(getString(R.string.user_change_phone_title));
            hintTv.setText(getString(R.string.user_change_phone_hint));
        }
    }

    @OnClick({R.id.back_btn, R.id.next_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.next_btn) {
            // Trimming comes first, so surrounding spaces neither fail the mobile check nor slip
            // past the same-number comparison.
            String phone = mEtPhone.getText().toString().trim();
            if (!Validate.isValidMobile(phone)) {
                ArmsUtils.makeText(this,
                        getResources().getString(R.string.login_warn_phone_error));
                return;
            }
            // Only in change mode: re-entering the currently bound number shows a toast and sends
            // no request.
            if (phoneNum != null && phone.equals(phoneNum)) {
                ArmsUtils.makeText(this, getResources().getString(R.string.bind_now_phone));
                return;
            }
            // Blocks repeat taps while the code request is in flight; both the onNext and onError
            // callbacks make it clickable again.
            mTvGet.setClickable(false);
            sendPhoneCode(phone);
        }
    }
}
