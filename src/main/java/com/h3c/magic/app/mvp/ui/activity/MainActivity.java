/*
 * Entry screen offering login, registration, or skipping straight to local device discovery, with
 * a back button that must be pressed twice to exit. setupActivityComponent keeps the AppManager
 * that initData needs later. initData injects the user service and, when the screen is launched
 * with the isAccountDel flag, closes the other open activities and logs the user out on a
 * background thread. onClick maps the tapped view to a route.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * APP主页
 */
@Route(path = "/app/MainActivity")

public class MainActivity extends BaseActivity {

    @BindView(R.id.btn_user_login)
    Button mBtnUserLogin;
    @BindView(R.id.btn_user_register)
    Button mBtnRegister;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    /**
     * Zero until the first back press, so the first press always shows the toast.
     */
    private long lastBackPressedTime; //上次按返回键的时间
    private AppManager appManager;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getBoolean returns false when the key is absent, so ordinary launches skip the
            // cleanup.
            boolean isAccountDel = getIntent().getExtras().getBoolean("isAccountDel");
            if (isAccountDel) {
                // appManager must already have been set by setupActivityComponent.
                // MainActivity.class is passed as the class to keep, so this screen stays while
                // the others are closed.
                appManager.killAll(MainActivity.class);
                //处理一些清除的东西
                Observable.empty()
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            // Observable.empty emits no items and completes at once. Because of
                            // observeOn(Schedulers.io()), this callback, and so logoutUser, runs
                            // on an IO thread rather than the main thread.
                            @Override
                            public void onComplete() {
                                mUserInfoService.logoutUser();
                            }
                        });

            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A press more than 2000 ms after the last recorded one only shows the toast and records
        // the new time. Example: a press at 10000 records 10000, and a press at 11500 differs by
        // 1500 and exits. A press at exactly 12000 differs by 2000, which is not greater, so it
        // also exits.
        if (currentTime - lastBackPressedTime > 2000L) {
            ArmsUtils.makeText(this, ArmsUtils.getString(this
                    .getApplicationContext(), R.string.public_app_exist));
            lastBackPressedTime = currentTime;
        } else {
            ArmsUtils.exitApp();
        }
    }


    @OnClick({R.id.btn_user_login, R.id.btn_user_register, R.id.tv_skip})
    public void onClick(View view) {
        // The empty default is never navigated to, because the skip and default branches return
        // before the shared Utils.navigation call.
        String activityPath = "";
        switch (view.getId()) {
            case R.id.btn_user_login://登录
                activityPath = "/login/UserLoginActivity";
                break;
            case R.id.btn_user_register://注册
                activityPath = "/login/UserRegisterActivity";
                break;
            case R.id.tv_skip://跳过登录
                // Skipping login goes through ARouter directly because it must pass isUserLogin as
                // false.
                ARouter.getInstance().build("/login/LocalDeviceDiscoverActivity")
                        .withBoolean("isUserLogin", false)
                        .navigation(this);
                return;
            default:
                return;
        }
        Utils.navigation(this, activityPath);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        appManager = appComponent.appManager();
    }


}
