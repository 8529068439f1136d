/*
 * Shows a privacy management screen whose rows open agreement pages, a revoke screen or account
 * deletion. Clicks reach onClick through the ButterKnife binding. The deletion row routes users
 * with a phone number to a phone-based deletion screen; users without one get a confirm dialog
 * whose confirm runs deleteAccount. deleteAccount wraps the SDK callback in an RxJava Observable
 * and shows a wait dialog while it runs. On success or on selected error codes it calls logout,
 * which resets user info and routes to the login screen with a flag. setupActivityComponent must
 * run before any click, because it injects mUserInfoService and sets errorHandler.
 */
package com.h3c.magic.router.mvp.ui.policy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.bean.UserInfo;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.router.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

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

public class PolicyManActivity extends BaseActivity {

    /**
     * Filled by PolicyManActivity$$ARouter$$Autowired during setupActivityComponent and null until
     * then. Every flow here reads the token or the phone number from it.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Created in initData. deleteAccount shows it on subscribe and dismisses it when the stream
     * ends.
     */
    private WaitDialog waitDialog;
    /**
     * Built once in initData with its texts and a listener that calls deleteAccount on confirm. It
     * is shown only to users with no phone number.
     */
    private YesOrNoDialog2 confirmDialog;

    /**
     * Taken from the app component. ErrorHandleSubscriber falls back to it for errors that onError
     * below does not handle itself.
     */
    RxErrorHandler errorHandler;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PolicyManActivity.class);
        context.startActivity(intent);
    }

    /**
     * Deletes the account of a user without a phone number. The SDK callback is bridged into an
     * Observable: success emits one empty entity and then completes, while failure emits a
     * GlobalErrorThrowable carrying the SDK return code, which onError below branches on.
     */
    private void deleteAccount() {
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The token is read at subscribe time on the io thread, so getUserInfo must be
                // non-null then.
                ServiceFactory.getUserService().deleteAccountWithoutPhone(mUserInfoService.getUserInfo().getToken(), new ISDKCallBack(){

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errorMsg) {
                        emitter.onError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity result) {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        // Because this is declared after subscribeOn, it runs on the thread that
                        // calls subscribe, which is the thread of the confirm click.
                        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 5);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs once after completion, error or disposal, so the dialog
                        // closes on every outcome.
                        waitDialog.dismissDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull NullResponseEntity nullResponseEntity) {
                        // On success, show the confirmation text, then clear user info and go to
                        // login with isAccountDel set.
                        showMessage(PolicyManActivity.this.getString(R.string.login_del_success));
                        logout("isAccountDel", true);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        // Only SDK failures carry a retCode. Any other throwable goes to the
                        // default handler.
                        if(t instanceof GlobalErrorThrowable){
                            // This code gets the same outcome as success, logout with
                            // isAccountDel, but with a different message.
                            if(((GlobalErrorThrowable) t).retCode == RetCodeEnum.RET_30001.getRetCode()){
                                showMessage(PolicyManActivity.this.getString(R.string.login_user_logout_not_exist));
                                logout("isAccountDel", true);
                            } else if(((GlobalErrorThrowable) t).retCode == RetCodeEnum.RET_10002.getRetCode()){
                                // This code logs out with isUserLogout instead of isAccountDel.
                                // Here logout runs before the message, the reverse order of the
                                // other branches.
                                logout("isUserLogout", true);
                                showMessage(PolicyManActivity.this.getString(R.string.commonsdk_retcode_10002));
                            } else {
                                // Other SDK codes go to errorHandler's default handling, and the
                                // user is not logged out.
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    private void showMessage(String msg) {
        ArmsUtils.makeText(this, msg);
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        errorHandler = appComponent.rxErrorHandler();
        // errorHandler must be set before deleteAccount subscribes, and inject must run before any
        // click reads mUserInfoService.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //状态栏透明和间距处理
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F1F2F5"));
        // Returns the layout for this screen. initData looks up header_back and header_title in
        // it, and the binding looks up the policy rows.
        return R.layout.router_activity_policy_man;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.header_back).setOnClickListener(view -> finish());
        // waitDialog must exist before deleteAccount subscribes, which can only happen after the
        // confirm dialog built below is shown.
        waitDialog = new WaitDialog();
        TextView tvTitle = findViewById(R.id.header_title);
        tvTitle.setText(getString(R.string.router_privacy_management));
        confirmDialog = new YesOrNoDialog2();
        confirmDialog.setTitle(getString(com.h3c.magic.login.R.string.login_del_account_title));
        confirmDialog.setDescription(getString(com.h3c.magic.login.R.string.login_del_account_info));
        confirmDialog.setOkText(getString(R.string.login_del_account_confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                deleteAccount();
            }
        });
    }

    /**
     * Shared end point of the deletion flows. It clears stored user info through the service, then
     * opens the login screen with one boolean extra named by flag, such as isAccountDel or
     * isUserLogout. This activity is not finished here.
     */
    public void logout(String flag, boolean value) {
        //清除用户信息
        mUserInfoService.initUserInfo(this);
        ARouter.getInstance().build("/login/UserLoginActivity").withBoolean(flag, value).navigation(this);
    }

    /**
     * Branches on R.id values. The listeners are attached by PolicyManActivity_ViewBinding.
     */
    @OnClick({4262, 4264, 4265, 4266, 4263})
    public void onClick(View view) {
        if(view.getId() == R.id.policy_v_agreement){    //用户协议
            // Records an analytics event, then opens the agreement page in the in-app web view
            // with a localized title.
            MobclickAgent.onEvent(getApplicationContext(), "me_about_user_agreement");
            LoadUrlActivity.actionStart(this,
                    "https://portal.example/ssp/protocol-v2.html",
                    this.getString(R.string.router_about_magic_userpro));

        } else if(view.getId() == R.id.policy_v_policy){    //隐私政策
            MobclickAgent.onEvent(getApplicationContext(), "me_about_privacy_policy");
            LoadUrlActivity.actionStart(this,
                    "https://portal.example/ssp/privacy.html",
                    this.getString(R.string.router_about_magic_privacy));
        } else if(view.getId() == R.id.policy_v_policy_revoke){     //撤销隐私协议

            // Opens the revoke screen directly, with no route and no extras.
            this.startActivity(new Intent(this, PolicyRevokeActivity.class));

        } else if(view.getId() == R.id.policy_v_logout_service){    //注销服务
            // Accounts with a phone number go to the phone-based deletion screen, which receives
            // the number and whether the password is a default one. A null phone falls to the
            // confirm dialog and deleteAccount.
            UserInfo user = mUserInfoService.getUserInfo();
            String phone = user.getUserPhone();
            if(phone != null){
                ARouter.getInstance().build("/app/AccountDelActivity")
                        .withString("mobileNo", phone)
                        .withBoolean("isDefaultPwd", user.isDefaultPwd())
                        .navigation(this);
            } else {
                confirmDialog.show(getSupportFragmentManager(), null);
            }
        }
    }
}
