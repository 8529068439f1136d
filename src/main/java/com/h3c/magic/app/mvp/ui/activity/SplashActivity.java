/*
 * Runs the launch screen. It checks in the background whether the saved login token has expired
 * and clears two stored flags. Then it either moves on at once, when the user agreement was
 * already accepted, or shows the agreement dialog first. Every path onward goes through
 * goToMainPage, which marks the screen as navigated and hands off to the parent's startLogin. The
 * router-injected user-info service must be in place before initData runs, because the token check
 * reads it. Until navigation happens, returning to the screen runs the agreement check again, and
 * the back key is ignored throughout.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.AdvertisingEntityNew;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.IsLoginTimeoutEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.AgreementDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonres.view.RoundCountdownView;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 主引导页
 */
@Route(path = "/app/SplashActivity")
public class SplashActivity extends DefaultLogin {
    public static final String TAG = "SplashActivity";

    PermissionImplUtil permissionUtil;
    PermissionImplUtil.PermissionSucess permissionSuccess;
    PermissionImplUtil.PermissionFail permissionFail;
    @BindView(R.id.splash_bg)
    ImageView ivBg;
    @BindView(R.id.countdown_view)
    RoundCountdownView countdownView;
    //广告页是否已经点击
    private boolean adClicking = false;
    private AgreementDialog agreementDialog;
    private YesOrNoDialog2 permissionDialog;
    private RxErrorHandler errorHandler;
    /**
     * Set once goToMainPage starts the login flow; while it is false, onRestart repeats the
     * agreement check.
     */
    private boolean navigated;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    private PhoneNumberAuthHelper phoneAuthHelper;
    private AdvertisingEntityNew.Data.AdImage adImage;

    @OnClick(R.id.splash_bg)
    public void onClickAd(View view) {
        // After the first tap, further taps are ignored until onResume clears the flag, even when
        // the tap opened no page.
        if (adClicking) {
            return;
        }
        adClicking = true;
        if (adImage != null && !TextUtils.isEmpty(adImage.url) && (adImage.url.startsWith("http://") || adImage.url.startsWith("https://"))) {
            LoadUrlActivity.actionStart(this, adImage.url, adImage.title);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        errorHandler = appComponent.rxErrorHandler();
        // Router injection fills mUserInfoService, and checkLoginTimeout dereferences it, so this
        // has to run before initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Starts the asynchronous token check first; its result only updates a stored flag and
        // does not hold up the rest of the setup.
        checkLoginTimeout();

        permissionUtil = new PermissionImplUtil(this, false);
        // Both permission outcomes lead to goToMainPage and differ only in the boolean passed.
        permissionSuccess = new PermissionImplUtil.PermissionSucess() {
            @Override
            public void onGranted() {
                goToMainPage(true);
            }
        };
        permissionFail = new PermissionImplUtil.PermissionFail() {
            @Override
            public void fail() {
                goToMainPage(false);
            }
        };

        YesOrNoDialog2 yesOrNoDialog = new YesOrNoDialog2();
        yesOrNoDialog.setTitle(getString(R.string.warm_prompt));
        yesOrNoDialog.setOkText(getString(R.string.public_commit));
        yesOrNoDialog.setDescription(getString(R.string.storage_permission_request));
        yesOrNoDialog.setDescriptionGravity(Gravity.LEFT);
        yesOrNoDialog.setCancelVisible(false);
        // Dismissing the dialog records that the first permission prompt has happened, then asks
        // the system for storage write permission, whose answer goes to the callbacks above.
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean isCancel, YesOrNoDialog2 dialog) {
                DataHelper.setBooleanSF(SplashActivity.this, "permission_first_request", false);
                permissionUtil.requestPermissionWithFail(permissionSuccess, permissionFail, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        permissionDialog = yesOrNoDialog;
        // With cancel disabled and no cancel button, the dialog's own button is the only way to
        // close it.
        yesOrNoDialog.setCancelable(false);
        ivBg.setClickable(false);

        // Resets these flags on every launch so earlier logout or upgrade-click state does not
        // carry over.
        DataHelper.setBooleanSF(this, "is_user_logout", false);
        DataHelper.setBooleanSF(this, "key_is_click_app_upgrade", false);

        checkUserAgreement();

    }

    @Override
    UserInfoService getUserInfoService() {
        return mUserInfoService;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the helper.
        if (permissionUtil != null) {
            permissionUtil.release();
            permissionUtil = null;
            permissionSuccess = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!navigated) {
            //取消管理协议状态后重启
            checkUserAgreement();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adClicking = false;
    }

    @Override
    public void onBackPressed() {
        // 引导页屏蔽返回键
    }

    private void goToMainPage(boolean isPermitted) {
        // Dialog or permission callbacks may arrive after the activity is destroyed; in that case
        // starting login is skipped.
        if (isDestroyed()) {
            return;
        }
        navigated = true;
        // 交给父类处理登录跳转
        startLogin();
    }

    private void checkLoginTimeout() {
        // Adapts the SDK's callback API into an Observable: the call is made on an io thread and
        // the result is observed on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                ServiceFactory.getUserService().isLoginTimeout(mUserInfoService.getUserInfo().getToken(),
                        new ISDKCallBack() {

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String reasonMsg) {
                                // tryOnError rather than onError avoids an undeliverable-error
                                // crash if the subscriber is already disposed.
                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }

                            @Override
                            public void onSuccess(CallResultEntity resultEntity) {
                                // Only an IsLoginTimeoutEntity result emits a value; any other
                                // success type emits nothing.
                                if (resultEntity instanceof IsLoginTimeoutEntity) {
                                    IsLoginTimeoutEntity sdkObj = (IsLoginTimeoutEntity) resultEntity;
                                    int isLoginTimeout = sdkObj.expired;
                                    emitter.onNext(isLoginTimeout);
                                    emitter.onComplete();
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {

            @Override
            public void onNext(Integer isLoginTimeout) {
                // Stores true only when expired equals 1; for example, 0 or 2 store false.
                DataHelper.setBooleanSF(SplashActivity.this, "KEY_IS_LOGIN_TIMEOUT", isLoginTimeout == 1);
            }

            // Overriding onError replaces the error handler's default reporting, so a failed check
            // is silent and the stored flag keeps its previous value.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    private void checkUserAgreement() {
        // A missing flag reads as false, so a fresh install always sees the agreement dialog.
        boolean isAccept = DataHelper.getBooleanSF(this, "KEY_USER_AGREEMENT_FLAG_V2", false);
        if (isAccept) {
            goToMainPage(false);
        } else {
            // The dialog is created once and reused, so a re-check from onRestart shows the same
            // instance again.
            if (agreementDialog == null) {
                agreementDialog = new AgreementDialog(this);
                agreementDialog.setOnkeyClickListener(new AgreementDialog.OnkeyClickListener() {
                    @Override
                    public void onOkClicked() {
                        goToMainPage(false);
                    }
                });
            }
            agreementDialog.showDialog();
        }
    }

    /**
     * 预取号
     * @param timeOut 超时时间
     */
    public void accelerateLoginPage(int timeOut) {
        // Hands the timeout to the phone-number auth helper's pre-fetch; the listener receives the
        // token on success or a reason string on failure.
        phoneAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                String msg = "预取号成功: " + s;
            }

            @Override
            public void onTokenFailed(String s, String str) {
                String msg = "预取号失败：, " + str;
            }
        });
    }
}
