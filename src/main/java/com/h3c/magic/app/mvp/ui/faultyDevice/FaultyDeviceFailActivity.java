/*
 * Screen that shows why a faulty-device replacement failed and lets the user phone a support line.
 * setupActivityComponent injects services and reads the failReason extra. initData appends a
 * resource string to that reason, makes the last four characters a colored link that opens a
 * confirmation dialog, and wires the dialog's confirm button to a CALL_PHONE permission request.
 * When permission is granted, onGranted starts the dialer and asks the SDK's callPhone, on an io
 * thread, with the user's phone and system id. onDestroy releases the permission helper.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class FaultyDeviceFailActivity extends BaseActivity {

    /**
     * Shown as the dialog title and dialed through the tel: URI in onGranted.
     */
    public static final String PHONE = "400 555 0100";

    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.header_title)
    TextView tvTitle;

    /**
     * Filled by ARouter.inject in setupActivityComponent; onGranted reads the user's phone and
     * system id from it.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Created in initData, then released and nulled in onDestroy together with permissionCallback.
     */
    PermissionImplUtil permissionUtil;
    PermissionImplUtil.PermissionSucess permissionCallback;
    /**
     * Set from the intent extra; it stays null if the extra is missing, and in that case the
     * activity finishes.
     */
    private String failReason;

    /**
     * 启动此界面
     */
    public static void actionStart(Context activity, String failReason) {
        // The key must be "failReason", the key setupActivityComponent checks; without it the
        // screen finishes at once.
        Intent intent = new Intent(activity, FaultyDeviceFailActivity.class);
        intent.putExtra("failReason", failReason);
        activity.startActivity(intent);
    }

    /**
     * Built at the end of initData; the link span and onGranted both use it, so they rely on
     * initData having run.
     */
    private YesOrNoDialog2 callDialog;

    @OnClick(R.id.header_back)
    public void back() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_device_replace_fail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.faulty_device_replace));
        // The resource text goes after the reason, and its trailing four characters form the
        // tappable part; a null reason becomes the text "null" through string concatenation.
        String failText = failReason + getString(R.string.device_replace_fail_reason);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(failText);
        // Example: a 30-character failText gets the click span over indexes 26 to 29. The combined
        // text must be at least four characters long, or the span start is negative.
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void onClick(@NonNull View widget) {
                                               callDialog.show(getSupportFragmentManager(), null);
                                           }
                                       }, failText.length() - 4, failText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Uses the same range as the click span, so the tappable part is drawn in the theme color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)),
                failText.length() - 4, failText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvFailReason.setMovementMethod(LinkMovementMethod.getInstance());
        tvFailReason.setText(spannableStringBuilder);

        permissionUtil = new PermissionImplUtil(this);
        // Runs only after CALL_PHONE has been granted through the dialog's confirm button.
        permissionCallback = new PermissionImplUtil.PermissionSucess() {
            @SuppressLint("CheckResult")
            @Override
            public void onGranted() {
                // 调用拨号界面
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PHONE));
                startActivity(intent);
                // The empty consumer ignores the emitted AccountEntity; the chain only serves to
                // run the callPhone request on an io thread.
                Observable.create(new ObservableOnSubscribe<AccountEntity>() {
                    @Override
                    public void subscribe(ObservableEmitter<AccountEntity> emitter) throws Exception {
                        String userPhone = userInfoService.getUserInfo().getUserPhone();
                        // For an invalid mobile number the SDK request is skipped and nothing is
                        // emitted.
                        if (!Validate.isValidMobile(userPhone)) {
                            callDialog.dismissDialog();
                            return;
                        }
                        ServiceFactory.getUserService().callPhone(userPhone,
                                userInfoService.getUserInfo().getUserSystemId(), "", new ISDKCallBack() {
                                    @Override
                                    public void onSuccess(CallResultEntity entity) {
                                        // Only an AccountEntity is passed on, and the stream
                                        // completes either way; onFailure also completes without
                                        // raising an error.
                                        if (entity != null && entity instanceof AccountEntity) {
                                            emitter.onNext((AccountEntity) entity);
                                        }
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onFailure(RetCodeEnum rce, String errMsg) {
                                        emitter.onComplete();
                                    }
                                });
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AccountEntity>() {
                            @Override
                            public void accept(AccountEntity o) throws Exception {
                            }
                        });
                // Dismisses the dialog as soon as the async request has been started, without
                // waiting for its result.
                callDialog.dismissDialog();
            }
        };
        YesOrNoDialog2 dialog = new YesOrNoDialog2();
        dialog.setTitle(PHONE);
        dialog.setOkText(getString(R.string.call));

        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                // Confirm only requests the permission; the call itself happens in
                // permissionCallback.onGranted.
                permissionUtil.requestPermission(permissionCallback, Manifest.permission.CALL_PHONE);
            }
        });
        callDialog = dialog;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes release run once; nulling both fields drops the references to this
        // activity's callback.
        if (permissionUtil != null) {
            permissionUtil.release();
            permissionUtil = null;
            permissionCallback = null;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //注入当前类
        ARouter.getInstance().inject(this);
        // The screen needs a fail reason.
        if (!getIntent().hasExtra("failReason")) {
            Timber.e("审核失败界面必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // getExtras is non-null here because hasExtra returned true.
        failReason = getIntent().getExtras().getString("failReason");
    }
}
