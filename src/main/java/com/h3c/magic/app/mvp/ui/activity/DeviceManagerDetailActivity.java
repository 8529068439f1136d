/*
 * Second-level device management page for one bound gateway, identified by the gwSn and deviceName
 * extras. setupActivityComponent finishes a launch that lacks either extra, then fills the
 * @Autowired fields through ARouter and the rest through the Dagger component. initData sets the
 * header, finds the matching gateway among the bound devices and sets the link-check item's
 * visibility from its product numbers. Tapping that item opens the link-check route with the same
 * two extras.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import timber.log.Timber;

/**
 * 设备管理页二级页面
 */
@Route(path = "/app/DeviceManagerDeatilActivty")
public class DeviceManagerDetailActivity extends BaseActivity implements IView {
    @BindView(R.id.si_link_check)
    SelectItem siLinkCheck;

    @Autowired
    String gwSn;
    @Autowired
    String deviceName;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Shown and dismissed by showLoading and hideLoading. It is set through
     * DeviceManagerDetailActivity_MembersInjector.injectLoadingDialog, so that injection must
     * happen before either call.
     */
    WaitDialog loadingDialog;
    /**
     * Stays null when no bound device has a serial equal to gwSn.
     */
    BindedDeviceInfo deviceInfo;

    // 设备类型 30 且工作模式为 1、2、3 时返回 true
    private boolean isLinkCheckSupported(BindedDeviceInfo deviceInfo){
        // Example: product number 30 with series 2 gives true, while product number 30 with series
        // 4, or product number 31 with any series, gives false.
        return  (deviceInfo.getGwPdtNumber() == 30 &&
                (deviceInfo.getGwPdtSeriesNumber() == 1 ||
                        deviceInfo.getGwPdtSeriesNumber() == 2 ||
                        deviceInfo.getGwPdtSeriesNumber() == 3));
    }

    private void updateLinkCheckVisibility(){

        int visibility = isLinkCheckSupported(deviceInfo) ? View.GONE : View.VISIBLE;
        siLinkCheck.setVisibility(visibility);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish() without returning, so this check stops initData
        // from running for a launch that lacked its extras.
        if (isFinishing()) {
            return;
        }
        findViewById(R.id.header_back).setOnClickListener(v -> killMyself());
        ((TextView) findViewById(R.id.header_title)).setText(deviceName);
        List<BindedDeviceInfo> infos = deviceInfoService.queryBindedDevices(this);
        // With no bound devices, siLinkCheck keeps the visibility the layout gives it.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        for (BindedDeviceInfo info :
                infos) {
            // The first entry whose serial matches gwSn wins, and the loop stops there.
            if (info.getGwSn().equals(gwSn)) {
                deviceInfo = info;
                break;
            }
        }
        if ( deviceInfo != null ){
            updateLinkCheckVisibility();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_manager_detail;
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @OnClick(R.id.si_link_check)
    void openLinkChek(){
        ARouter.getInstance().build("/router/LinkCheckActivity")
                .withString("gwSn", gwSn)
                .withString("deviceName", deviceName)
                .navigation(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        if (!getIntent().hasExtra("gwSn") || !getIntent().hasExtra("deviceName")) {
            Timber.e("设备管理二级页必须传入相关参数，检查代码错误");
            finish();
        }
        // Injection still runs after finish() here, so the @Autowired fields are filled even for a
        // rejected launch.
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(@NonNull String s) {
        ArmsUtils.makeText(this, s);
    }
}
