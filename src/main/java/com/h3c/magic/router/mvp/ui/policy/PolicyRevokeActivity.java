/*
 * Shows a revoke-privacy confirmation screen whose confirm and cancel buttons are bound through
 * ButterKnife to onClick. Confirm bridges the SDK cancelPrivacy callback into an RxJava Observable
 * and composes it with a scheduler and loading helper that receives this activity as its IView. On
 * success it marks the user as logged out, resets agreement values in stored preferences and
 * routes to the login screen. Cancel just closes the screen. The IView methods map loading to
 * waitDialog and messages to ArmsUtils.makeText.
 */
package com.h3c.magic.router.mvp.ui.policy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.router.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PolicyRevokeActivity extends BaseActivity implements IView{

    /**
     * Filled by the injector in setupActivityComponent. The confirm request reads the token from
     * it.
     */
    @Autowired(name= "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    RxErrorHandler errorHandler;

    private WaitDialog waitDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection runs first here. Both steps must finish before a confirm click uses the
        // service or errorHandler.
        ARouter.getInstance().inject(this);
        errorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //状态栏透明和间距处理
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        return R.layout.router_activity_policy_revoke;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.policy_revoke_back).setOnClickListener(view -> finish());
        // Unlike in PolicyManActivity, this dialog takes the activity in its constructor and is
        // shown through showDialog.
        waitDialog = new WaitDialog(this);
    }

    @Override
    public void showLoading() {
        // The null check covers calls made before initData creates the dialog.
        if(waitDialog != null) waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if(waitDialog != null) waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({4254, 4253})
    public void onClick(View view) {
        if(view.getId() == R.id.policy_revoke_tv_confirm){
            Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {

                @Override
                public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                    // The token is read when the Observable is subscribed, so getUserInfo must be
                    // non-null at that point.
                    ServiceFactory.getUserService().cancelPrivacy(mUserInfoService.getUserInfo().getToken(), new ISDKCallBack(){

                        @Override
                        public void onFailure(RetCodeEnum retCodeEnum, String errorMsg) {
                            // Failures carry no return code, so every failure reaches
                            // ErrorHandleSubscriber's default handling through errorHandler.
                            emitter.onError(new Throwable());
                        }

                        @Override
                        public void onSuccess(CallResultEntity result) {
                            emitter.onNext(new NullResponseEntity());
                            emitter.onComplete();
                        }
                    });
                }
            }).compose(RxUtil.applySchedulersWithLoading(this, false))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        // Records the logout and resets the agreement flag and read time in shared
                        // preferences before leaving. The user info service itself is not reset
                        // here, unlike in PolicyManActivity.logout.
                        DataHelper.setBooleanSF(PolicyRevokeActivity.this,
                                "is_user_logout", true);
                        DataHelper.setBooleanSF(PolicyRevokeActivity.this,
                                "KEY_USER_AGREEMENT_FLAG_V2", false);
                        DataHelper.removeSF(PolicyRevokeActivity.this,
                                "KEY_USER_AGREEMENT_READ_TIME");
                        // Opens login with isUserLogout set. This activity is not finished here.
                        ARouter.getInstance().build("/login/UserLoginActivity")
                                .withBoolean("isUserLogout", true)
                                .navigation(PolicyRevokeActivity.this);
                    }
                });

        } else if(view.getId() == R.id.policy_revoke_tv_cancle){
            // Cancel only closes the screen; no request is made.
            finish();
        }
    }
}
