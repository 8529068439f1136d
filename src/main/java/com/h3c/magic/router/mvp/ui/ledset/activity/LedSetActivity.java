/*
 * Runs the LED settings screen for one gateway, identified by the gwSn intent extra, with up to
 * three switches for LED, colour light and night light. Setup injects the routed services, checks
 * the extra and the device's capability, then builds the Dagger component. initData installs the
 * switch listeners and asks the presenter to load what the device supports. The presenter reports
 * back through the update methods, which set each support flag, visibility and switch state. The
 * listeners check those flags and send mode changes, where 2 means on and 1 means off.
 */
package com.h3c.magic.router.mvp.ui.ledset.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.LedSwitchUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerLedSetComponent;
import com.h3c.magic.router.mvp.contract.LedSetContract;
import com.h3c.magic.router.mvp.presenter.LedSetPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

/**
 * ================================================
 * LED设置界面
 * <p>
 */
@Route(path = "/router/LedSetActivity")
public class LedSetActivity extends BaseRouterActivity<LedSetPresenter> implements LedSetContract.View {

    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.header_right)
    TextView tvSave;

    @BindView(R2.id.si_ledswitch_led)
    SelectItemWifi siLed;
    @BindView(R2.id.si_ledswitch_color)
    SelectItemWifi siColor;
    @BindView(R2.id.si_ledswitch_night)
    SelectItemWifi sinight;
    @BindView(R2.id.ll_parent)
    LinearLayout llParent;
    @Inject
    YesOrNoDialog2 yesOrNoDialog;

    /**
     * Gateway serial read from the intent extra in setupActivityComponent and exposed through
     * getGwSn.
     */
    private String gwSn ;


    /**
     * These flags gate the switch listeners. LED starts as supported and the other two as
     * unsupported until the update calls replace them.
     */
    private boolean ledSupported = true;
    private boolean colorSupported = false;
    private boolean nightSupported = false;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/LedSwitchService")
    LedSwitchUiCapService ledSwitchUiCapService;


    @Override
    public String getGwSn() {

        return gwSn;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish(). When it returned early the
        // presenter was never injected, so nothing below may run.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(R.string.router_tools_ledset));
        tvSave.setVisibility(View.GONE);
        // Each listener ignores the change while its feature is unsupported, logs an analytics
        // event, and maps checked to mode 2 and unchecked to 1, so turning LED off sends
        // setLedMode(1).
        siLed.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ledSupported) return;
            MobclickAgent.onEvent(getApplicationContext(), "gateway_led_switch");
            int ledMode =  isChecked ? 2:1;
            mPresenter.setLedMode(ledMode);
        });
        siColor.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!colorSupported) return;
            MobclickAgent.onEvent(getApplicationContext(), "gateway_color_light_switch");
            int colorMode =  isChecked ? 2:1;
            mPresenter.setColorMode(colorMode);
        });
        sinight.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!nightSupported) return;
            MobclickAgent.onEvent(getApplicationContext(), "gateway_night_light_switch");
            int nightMode =  isChecked ? 2:1;
            mPresenter.setNightMode(nightMode);
        });

        // The support state and current values arrive later through the update methods.
        mPresenter.loadSupport();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_led_set_act;
    }
    @OnClick(R2.id.header_back)
    void onClickBack() {
        killMyself();
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter injection must come first so the two Autowired services are set before the
        // capability check below.
        ARouter.getInstance().inject(this);
        if (!getIntent().hasExtra("gwSn")){
            Timber.e("LED设置页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // The hasExtra check above ensures getExtras() is non-null here.
        gwSn =  getIntent().getExtras().getString("gwSn");
        // Only an explicitly unsupported capability closes the page, and a missing service or
        // capability leaves it open. This path does not return, so the component below is still
        // built and injected.
        if (ledSwitchUiCapService!=null && ledSwitchUiCapService.getLedSwitchUiCapability(gwSn)!=null && !ledSwitchUiCapService.getLedSwitchUiCapability(gwSn).isLedSwitchSupported){
            Timber.e("当前设备不支持LED设置，sn = "+gwSn);
            finish();
        }
        DaggerLedSetComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void updateColorSupport(boolean isSupport,int value) {

        // The flag is stored before the switch is touched, so the listener guard matches what the
        // presenter reported. A value of 2 shows the switch on and any other value shows it off,
        // so 1 shows it off.
        colorSupported = isSupport;
        siColor.setVisibility(isSupport?View.VISIBLE:View.GONE);
        if(isSupport) {
            siColor.getSwitchButton().setCheckedImmediatelyNoEvent(value == 2?true:false);
        }
    }

    @Override
    public void updateLedSupport(boolean isSupport, int value) {
        // Same pattern as the colour update: the switch is hidden when unsupported and its state
        // is left as it was.
        ledSupported = isSupport;
        siLed.setVisibility(isSupport?View.VISIBLE:View.GONE);
        if(isSupport) {
            siLed.getSwitchButton().setCheckedImmediatelyNoEvent(value == 2?true:false);
        }
    }

    @Override
    public void updateNightSupport(boolean isSupport,int value) {
        nightSupported = isSupport;
        sinight.setVisibility(isSupport?View.VISIBLE:View.GONE);
        if(isSupport) {
            sinight.getSwitchButton().setCheckedImmediatelyNoEvent(value == 2?true:false);
        }
    }
}
