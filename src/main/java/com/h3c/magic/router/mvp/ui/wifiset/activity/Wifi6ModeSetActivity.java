/*
 * Shows and toggles the gateway's Wi-Fi 6 mode with a single switch. setupActivityComponent fills
 * gwSn, the device-info service, the business layer and the error handler. initData then reads the
 * gateway protocol version, wires the header and the switch, and reads the current mode. A toggle
 * writes the new mode at once, and the switch is flipped back only if that write fails.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.Wifi6ModeBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 *
 * Description: WiFi6 mode settings.
 */
@Route(path = "/router/Wifi6ModeSetActivity")
public class Wifi6ModeSetActivity extends BaseRouterActivity {

    @Autowired(name = "gwSn")
    String gwSn;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @BindView(R2.id.si_wifi6_mode_set)
    SelectItemWifi siWifi6Mode;

    private int gwCommVersion;

    @Inject
    Wifi6ModeBL wifi6Bl;

    @Inject
    RxErrorHandler errorHandler;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_wifi6_mode_set_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stops setup when setupActivityComponent has already called finish() for a missing gwSn,
        // because that method keeps running after finish().
        if (isFinishing()) {
            return;
        }
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
        findViewById(R.id.header_back).setOnClickListener(v -> killMyself());
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(getString(R.string.wifi6_mode_title));

        // Logs an analytics event with an on or off label and then sends the tapped state, which
        // is taken from the listener argument.
        siWifi6Mode.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            HashMap<String, String> pairs = new HashMap<>();
            pairs.put("switch", isChecked ? "开启" : "关闭");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi6_mode", pairs);
            setWifi6Mode(isChecked);
        });
        getWifi6Mode();
    }

    /**
     *
     * Description: reads the WiFi6 mode from the gateway, 1 means on
     */
    public void getWifi6Mode() {
        Observable.create((ObservableOnSubscribe<Integer>) emitter ->
                wifi6Bl.getWifi6Mode(gwCommVersion, gwSn, new SimpleCommCallback<>(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this,false))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // Only the value 1 turns the switch on; 0 or any other number shows it
                        // off. If this setter fired the listener, loading the mode would write it
                        // straight back.
                        siWifi6Mode.getSwitchButton().setCheckedImmediatelyNoEvent(integer == 1);
                    }
                });
    }

    /**
     *
     * Description: writes the WiFi6 mode to the gateway, restoring the switch on failure
     */
    public void setWifi6Mode(boolean mode) {
        Observable.create((ObservableOnSubscribe<EmptyBean>) emitter ->
                wifi6Bl.setWifi6Mode(gwCommVersion, gwSn, mode, new SimpleCommCallback<>(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this,false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    // Nothing to do on success, because the switch already shows the state that
                    // was sent.
                    @Override
                    public void onNext(EmptyBean bean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared handler reports the error, the switch is set to the
                        // opposite of the sent mode. For example, a failed request to turn the
                        // mode on (true) resets the switch to off.
                        siWifi6Mode.getSwitchButton().setCheckedImmediatelyNoEvent(!mode);
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // gwSn can come only from this extra, so a missing one ends the screen. Injection still
        // runs afterwards, and the isFinishing check in initData skips the rest.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("wifi6模式设置必须传入相关参数，检查代码错误");
            finish();
        }
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .injectWifi6ModeSetActivity(this);
    }
}
