/*
 * Shows and toggles the gateway's Wi-Fi 5 spare network. setupActivityComponent runs first and
 * fills gwSn, the device-info service, the business layer and the error handler. initData then
 * reads the gateway protocol version, wires the header and the switch, and loads the current
 * state. Both the load and the switch-driven write run as Observables over the business layer, and
 * both end in showSpareWifi5Info, which sets the switch and the SSID labels from the gateway's
 * answer.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.h3c.magic.router.mvp.model.business.Wifi5compatBl;
import com.h3c.magic.router.mvp.model.entity.RouterSpareWifi5Info;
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
 * Description: Wi-Fi 5 compatible spare network settings.
 */
@Route(path = "/router/Wifi5SpareSetActivity")
public class Wifi5SpareSetActivity extends BaseRouterActivity {

    @Autowired(name = "gwSn")
    String gwSn;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @BindView(R2.id.si_spare_wifi5_set)
    SelectItemWifi siSpareWifi5;

    @BindView(R2.id.tv_wifi5_24_ssid)
    TextView ssid24;

    @BindView(R2.id.tv_wifi5_5_ssid)
    TextView ssid5;

    @BindView(R2.id.ll_wifi5_ssid)
    LinearLayout ssidLl;

    /**
     * Protocol version of the current gateway; it is read once in initData and passed with gwSn on
     * every business-layer call.
     */
    private int gwCommVersion;

    @Inject
    Wifi5compatBl wifi5Bl;

    @Inject
    RxErrorHandler errorHandler;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_wifi5_set_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish() when gwSn is missing but does not return. This
        // guard is what stops the rest of setup, and the gateway request, from running without a
        // serial number.
        if (isFinishing()) {
            return;
        }
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
        findViewById(R.id.header_back).setOnClickListener(v -> killMyself());
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(getString(R.string.wifi5_spare_title));

        // Each user toggle records an analytics event with an on or off label and then writes to
        // the gateway. setSpareWifi5Info reads isChecked from the switch itself rather than taking
        // this argument.
        siSpareWifi5.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            HashMap<String, String> pairs = new HashMap<>();
            pairs.put("switch", isChecked ? "开启" : "关闭");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi5_compatible", pairs);
            setSpareWifi5Info();
        });
        getSpareWifi5Info();
    }

    /**
    *
    * Description: loads the Wi-Fi 5 spare network state from the gateway
    */
    public void getSpareWifi5Info() {
        // The callback is built around the emitter, so the business layer's result or failure
        // reaches the subscriber through it; failures go to the injected RxErrorHandler.
        Observable.create((ObservableOnSubscribe<RouterSpareWifi5Info>) emitter ->
                wifi5Bl.getSpareWifi5Info(gwCommVersion, gwSn,
                        new SimpleCommCallback<>(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this,false))
                .subscribe(new ErrorHandleSubscriber<RouterSpareWifi5Info>(errorHandler) {
                    @Override
                    public void onNext(RouterSpareWifi5Info info) {
                        showSpareWifi5Info(info);
                    }
                });
    }

    /**
    *
    * Description: sends the switch state of the Wi-Fi 5 spare network to the gateway
    */
    public void setSpareWifi5Info() {
        // The reply to the write is also passed to showSpareWifi5Info. The switch and SSID labels
        // therefore end up matching what the gateway returns, not only what was tapped.
        Observable.create((ObservableOnSubscribe<RouterSpareWifi5Info>) emitter ->
                wifi5Bl.setSpareWifi5Info(gwCommVersion, gwSn,siSpareWifi5.getSwitchButton().isChecked(),
                        new SimpleCommCallback<>(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this,false))
                .subscribe(new ErrorHandleSubscriber<RouterSpareWifi5Info>(errorHandler) {
                    @Override
                    public void onNext(RouterSpareWifi5Info info) {
                        showSpareWifi5Info(info);
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("wifi5备用网络设置必须传入相关参数，检查代码错误");
            finish();
        }
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .injectWifi5SpareSetActivity(this);
    }

    private void showSpareWifi5Info(RouterSpareWifi5Info info) {
        if (info == null) {
            return;
        }
        // The switch shows on only when the flag equals the WIFI5_OPEN index; any other value
        // shows it off.
        boolean isOpen = (info.getEnableFlag() == RouterSpareWifi5Info.SpareWifi5FlagEnum.WIFI5_OPEN.getIndex());
        // If this setter fired the checked-change listener, every state shown here would be
        // written straight back to the gateway.
        siSpareWifi5.getSwitchButton().setCheckedImmediatelyNoEvent(isOpen);
        if (isOpen && info.getSsidInfoList() != null) {
            ssidLl.setVisibility(View.VISIBLE);
            for(RouterSpareWifi5Info.WiFi5SsidInfo ssidInfo : info.getSsidInfoList()){
                // Entries with an empty name are skipped, and only the radio types "2.4G" and "5G"
                // fill a label. For example, the entries (2.4G, "Home") and (5G, "") show
                // "2.4G：Home" and leave the 5G label as it was.
                if (!TextUtils.isEmpty(ssidInfo.getSsidName())) {
                    if(ssidInfo.getRadioType().equals("2.4G")) {
                        ssid24.setText("2.4G：" + ssidInfo.getSsidName());
                        ssid24.setVisibility(View.VISIBLE);
                    }else if(ssidInfo.getRadioType().equals("5G")) {
                        ssid5.setText("5G：" + ssidInfo.getSsidName());
                        ssid5.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // The SSID block is hidden when the network is off or when no list came back.
            ssidLl.setVisibility(View.GONE);
        }
    }
}
