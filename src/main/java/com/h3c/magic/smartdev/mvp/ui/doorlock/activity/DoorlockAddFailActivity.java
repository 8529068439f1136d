/*
 * Shows the failure screen after a lock could not be added. Retry goes back to Wi-Fi setup with
 * the lock type it received, back just closes the screen, and the header's right button closes the
 * screen and posts an event that asks for the home screen.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class DoorlockAddFailActivity extends BaseActivity {

    /**
     * Defaults to 1 when no extras arrive; it is forwarded to Wi-Fi setup so that the retry keeps
     * the same lock type.
     */
    int lockType = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_doorlock_addfail_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            lockType = getIntent().getExtras().getInt("lockType", 1);
        }
    }

    @OnClick(R2.id.back)
    public void back(View view) {
        finish();
    }

    @OnClick(R2.id.addfail_btn_retry)
    public void continueAdd(View view) {
        // 跳转wifi配置页面
        ARouter.getInstance().build("/smartdev/DoorlockWifisetActivity").withInt("lockType", lockType).navigation();
        // Closes this page after routing, so pressing back from Wi-Fi setup does not return to the
        // failure page.
        finish();
    }

    @OnClick(R2.id.header_right)
    void backToMain() {
        finish();
        // The screen is finished first, then SwitchToHomeEvent is posted under its tag for any
        // subscriber that switches to home.
        EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
    }

    /**
     * Left empty, because this screen needs no injected dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
