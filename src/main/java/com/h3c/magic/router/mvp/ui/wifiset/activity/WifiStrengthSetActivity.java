/*
 * Lets the user pick a power level (1, 2 or 3) separately for the 2.4 GHz and 5 GHz radios of the
 * gateway named by gwSn. On start, getWifiStrengthInfo chains three async queries. The first reads
 * repeater status, and a failure there is replaced with an empty result. The second reads which
 * bands are switched on, and the third reads the radio levels, which are stored in wifiAdvanceInfo
 * and shown. A tap on a level icon goes through selectPower24/50, which check permission and band
 * state and may ask for confirmation. It then reaches setWifiPower, which sends the change and
 * updates or restores the shared power fields.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * @Description: wifi强度设置
 */
@Route(path = "/router/WifiStrengthSetActivity")
public class WifiStrengthSetActivity extends BaseRouterActivity {
    @BindView(R2.id.si_wifi_power_24)
    SelectItemSystem siPower24;
    @BindView(R2.id.si_wifi_power_50)
    SelectItemSystem siPower50;
    @BindView(R2.id.ll_wifi_power_select_24)
    View llPowerSelect24;
    @BindView(R2.id.ll_wifi_power_select_50)
    View llPowerSelect50;
    @BindView(R2.id.iv_mode_strength_strong_24)
    ImageView strongIv24;
    @BindView(R2.id.iv_mode_strength_standard_24)
    ImageView standardIv24;
    @BindView(R2.id.iv_mode_strength_energy_24)
    ImageView energyIv24;
    @BindView(R2.id.iv_mode_strength_strong_50)
    ImageView strongIv50;
    @BindView(R2.id.iv_mode_strength_standard_50)
    ImageView standardIv50;
    @BindView(R2.id.iv_mode_strength_energy_50)
    ImageView energyIv50;
    @BindView(R2.id.ll_wifi_power_24)
    LinearLayout llPower24;
    @BindView(R2.id.ll_wifi_power_50)
    LinearLayout llPower50;
    @BindView(R2.id.iv_strength_level)
    ImageView setImageLevelIv;

    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    YesOrNoDialog2 tipDialog;
    @Inject
    RouterWifiAdvanceBL wifiAdvanceBL;
    @Inject
    RepeaterStatusBL repeaterStatusBL;
    @Inject
    YesOrNoDialog2 powerDialog;
    @Autowired
    String gwSn;
    @Autowired
    boolean isExamination;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    /**
     * This is the current device's protocol version, read in initData and passed to every
     * wifiAdvanceBL call.
     */
    private int gwCommVersion;
    /**
     * These flags are set from the second query and stay false if it carried no state info. While
     * a flag is false, selectPower24/50 refuse changes for that band.
     */
    private boolean wifi24On;
    private boolean wifi50On;
    /**
     * These hold the last level shown for each band, capped at 3. Choosing a level on one band
     * passes the other band's value back to setWifiPower unchanged.
     */
    private int power24;
    private int power50;
    /**
     * This holds only radioInfo from the last successful radio query. It stays null until then,
     * and while it is null setWifiPower returns at once.
     */
    private WifiAdvanceInfo wifiAdvanceInfo;
    /**
     * Repeater status read by isSupCtrlInRepeater. It is an empty instance when the status query
     * failed.
     */
    private SystemStatusSpecInfo systemStatusInfo;

    /**
     * Labels for levels 1 to 3, matching the strong, standard and energy icons. Index 0 is filler
     * so that a level can index the array directly.
     */
    private String[] powerLevelNames = {"", "穿墙模式", "经典模式", "睡眠模式"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Without gwSn no gateway can be addressed, so the screen closes. Injection below still
        // runs, and initData then returns early on isFinishing.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("wWi-Fi强度设置必须传入相关参数，检查代码错误");
            finish();
        }

        // ARouter injection must come before initData, which calls deviceInfoService and
        // wifiSetUiCapService.
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .injectWifiStrengthSetActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_wifi_strength_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }

        // This uses the current device's version, not the one parsed from gwSn as the status query
        // does.
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();

        findViewById(R.id.header_back).setOnClickListener(v -> killMyself());

        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.router_tools_power));

        // Every level icon starts deselected until the fetched levels are applied.
        strongIv24.setSelected(false);
        standardIv24.setSelected(false);
        energyIv24.setSelected(false);
        strongIv50.setSelected(false);
        standardIv50.setSelected(false);
        energyIv50.setSelected(false);

        tipDialog.setTitle(getString(R.string.warm_prompt));
        tipDialog.setDescription(getString(R.string.wifi_break_tips));

        strongIv24.setOnClickListener(v -> selectPower24(1));
        standardIv24.setOnClickListener(v -> selectPower24(2));
        energyIv24.setOnClickListener(v -> selectPower24(3));
        strongIv50.setOnClickListener(v -> selectPower50(1));
        standardIv50.setOnClickListener(v -> selectPower50(2));
        energyIv50.setOnClickListener(v -> selectPower50(3));
        // An arrow rotation of 0 means the panel is collapsed, so a click expands it. A rotation
        // of 90 means it is expanded, so a click collapses it.
        siPower24.setOnClickListener(v -> {
            togglePower24Panel(siPower24.getIvRightImage().getRotation() == 0);
        });
        siPower50.setOnClickListener(v -> {
            togglePower50Panel(siPower50.getIvRightImage().getRotation() == 0);
        });
        setImageLevelIv.setImageLevel(1);
        // The 2.4 GHz panel opens first, and either toggle collapses the other band's panel.
        togglePower24Panel(true);
        getWifiStrengthInfo();
    }

    public boolean isSupCtrlInRepeater() {
        // With CAPWAP support, changes are allowed only when a status result exists and its
        // memSize is 1. Otherwise the capability's localConfig flag decides.
        if (wifiSetUiCapService.getWifiSetUiCapability(gwSn).capwapSupported) {
            // 依据中继状态查询结果判断是否允许设置
            return systemStatusInfo != null && systemStatusInfo.memSize == 1;
        } else {
            return wifiSetUiCapService.getWifiSetUiCapability(gwSn).localConfig;
        }
    }

    /**
     * A band value of 0 means that band's stored level is not changed. radioInfo is changed in
     * place before sending, and a clone kept in old is used to restore it if the request fails.
     */
    public void setWifiPower(int power24, int power50) {
        if (wifiAdvanceInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return;
        }
        // Nothing is sent when both requested values equal the stored ones. For example, stored
        // (1,2) with a request of (1,2) returns here.
        if (wifiAdvanceInfo.radioInfo.radioCtrl2g == power24
                && wifiAdvanceInfo.radioInfo.radioCtrl5g == power50) {
            return;
        }
        WifiAdvanceInfo.WifiRadioInfo old = wifiAdvanceInfo.radioInfo.clone();
        WifiAdvanceInfo.WifiRadioInfo newInfo;
        if (power24 != 0) {
            wifiAdvanceInfo.radioInfo.radioCtrl2g = power24;
        }
        if (power50 != 0) {
            wifiAdvanceInfo.radioInfo.radioCtrl5g = power50;
        }
        newInfo = wifiAdvanceInfo.radioInfo.clone();
        // For the listed models, the unchanged band is set to -1 so that it is not sent. For
        // example, old (1,2) with a request of (3,2) leaves 2.4 GHz at 3 and sets 5 GHz to -1.
        // Because of the else-if, at most one band is marked per call.
        if (isPowerSupportedDevice(deviceInfoService.parseDeviceInfo(gwSn))) {
            // 未改变的频段置为-1，不下发
            if (old.radioCtrl2g == power24){
                newInfo.radioCtrl2g = -1;
            } else if (old.radioCtrl5g == power50){
                newInfo.radioCtrl5g = -1;
            }
        }
        int finalPower24 = power24;
        int finalPower50 = power50;
        // setRadioInfo runs on the io thread while a wait dialog shows on the main thread. Results
        // arrive on the main thread, and the subscription is dropped when the activity is
        // destroyed.
        io.reactivex.Observable
                .create((ObservableOnSubscribe<EmptyBean>) emitter -> {
                    wifiAdvanceBL.setRadioInfo(gwCommVersion, gwSn, newInfo, new SimpleCommCallback(emitter));
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 15))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> waitDialog.dismissDialog())
                .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // Both bands are redrawn with the requested values, which also stores them
                        // in power24 and power50.
                        showMessage(getString(R.string.set_success));
                        updateWifiPower24(true, finalPower24);
                        updateWifiPower50(true, finalPower50);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The radio info from before the change is restored, and each band that
                        // was requested with a non-zero value is redrawn.
                        wifiAdvanceInfo.radioInfo = old;
                        if (finalPower24 != 0) {
                            updateWifiPower24(true, wifiAdvanceInfo.radioInfo.radioCtrl2g);
                        }
                        if (finalPower50 != 0) {
                            updateWifiPower50(true, old.radioCtrl5g);
                        }
                    }
                });
    }

    public void updateWifiPower24(boolean wifi24On, int power24) {
        // The call is ignored when the flag is false. Values above 3 are clamped, so 5 becomes 3.
        // Values of 0 or below pass through and deselect every icon.
        if (wifi24On) {
            this.power24 = power24 >= 3 ? 3 : power24;
            refreshPower24(this.power24);
        }
    }

    public void updateWifiPower50(boolean wifi50On, int power50) {
        if (wifi50On) {
            this.power50 = power50 >= 3 ? 3 : power50;
            refreshPower50(this.power50);
        }
    }

    public void getWifiStrengthInfo() {
        io.reactivex.Observable.create((ObservableOnSubscribe<SystemStatusSpecInfo>) emitter -> {
            // The version falls back to 0 when gwSn has no parsed device info.
            int commVersion = 0;
            if (deviceInfoService.parseDeviceInfo(gwSn) != null){
                commVersion = deviceInfoService.parseDeviceInfo(gwSn).getGwCommVersion();
            }
            repeaterStatusBL.querySystemStatusRepeater(commVersion, gwSn, wifiSetUiCapService.getWifiSetUiCapability(gwSn).eleType, new EspsErrCallback<SystemStatusSpecInfo>() {
                @Override
                public void onResponse(Response<SystemStatusSpecInfo> response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                }

                @Override
                public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                    // A failed status query does not end the chain: an empty SystemStatusSpecInfo
                    // lets the Wi-Fi queries still run.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new SystemStatusSpecInfo());
                        emitter.onComplete();
                    }
                }

                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new SystemStatusSpecInfo());
                        emitter.onComplete();
                    }
                }
            });
        }).compose(RxUtil.applySchedulers()).doOnNext(systemStatusSpecInfo -> {
            Timber.tag("wifiset").d("获取无线中继状态和capwap信息完成");
            // The status is stored before the radio queries, so isSupCtrlInRepeater can use it
            // once levels are shown.
            WifiStrengthSetActivity.this.systemStatusInfo = systemStatusSpecInfo;
        }).observeOn(Schedulers.io()).flatMap((Function<SystemStatusSpecInfo, io.reactivex.Observable<WifiAdvanceInfo>>) espsWifiAdvanceInfoEspsQuerySuccessBean -> io.reactivex.Observable.create((ObservableOnSubscribe<WifiAdvanceInfo>) emitter -> {
            wifiAdvanceBL.getWifiAdvance(gwCommVersion, gwSn, new SimpleCommCallback(emitter));
        })).doOnNext(wifiAdvanceInfo -> {
            // Only the band on/off state is taken from this result, and the result itself is not
            // kept.
            if (wifiAdvanceInfo.wifiStateInfo != null) {
                WifiStrengthSetActivity.this.wifi24On = wifiAdvanceInfo.wifiStateInfo.wifiStatus2g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex();
                WifiStrengthSetActivity.this.wifi50On = wifiAdvanceInfo.wifiStateInfo.wifiStatus5g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex();
            }
        }).flatMap(wifiAdvanceInfo -> io.reactivex.Observable.create((ObservableOnSubscribe<WifiAdvanceInfo>) emitter -> {
            wifiAdvanceBL.getRadioInfo(gwCommVersion, gwSn, new EspsErrCallback<WifiAdvanceInfo.WifiRadioInfo>() {
                @Override
                public void onResponse(Response<WifiAdvanceInfo.WifiRadioInfo> response) {
                    if (!emitter.isDisposed()) {
                        // Only the radio info is wrapped in a new WifiAdvanceInfo, so the stored
                        // object carries no Wi-Fi state info.
                        WifiAdvanceInfo info = new WifiAdvanceInfo();
                        info.radioInfo = response.getBody();
                        emitter.onNext(info);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                    if (!emitter.isDisposed()) {
                        // An error here ends the chain and goes to rxErrorHandler, which leaves
                        // wifiAdvanceInfo null.
                        emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                    }
                }

                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                    if (!emitter.isDisposed()) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }
                }
            });
        })).compose(RxUtil.applySchedulersWithLoading(this, false)).subscribe(new ErrorHandleSubscriber<WifiAdvanceInfo>(rxErrorHandler) {
            @Override
            public void onNext(WifiAdvanceInfo wifiAdvanceInfo) {
                Timber.tag("wifiset").d("获取wifi高级设置数据完成");
                WifiStrengthSetActivity.this.wifiAdvanceInfo = wifiAdvanceInfo;
                applyWifiAdvanceInfo(wifiAdvanceInfo);
            }
        });
    }

    private void selectPower24(int power) {
        // The checks run in order: control permission, then band on, then an optional
        // confirmation. The current power50 is passed along, so only 2.4 GHz changes.
        if (!isSupCtrlInRepeater()) {
            showMessage(getString(R.string.ctrl_mode_only_modify_super_tips));
            return;
        }
        if (!wifi24On) {
            showMessage(getString(R.string.wifi_close_cant_change_power));
            return;
        }
        if (LocalRemoteMgr.hasLocalParam(gwSn)) {
            // The listener is replaced on each tap, so the level applied is the one from the last
            // tap before confirming.
            tipDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    setWifiPower(power, power50);
                }
            });
            tipDialog.show(getSupportFragmentManager(), null);
        } else {
            setWifiPower(power, power50);
        }
    }

    private void selectPower50(int power) {
        // Mirrors selectPower24 for 5 GHz, passing the current power24 so that 2.4 GHz is left
        // unchanged.
        if (!isSupCtrlInRepeater()) {
            showMessage(getString(R.string.ctrl_mode_only_modify_super_tips));
            return;
        }
        if (!wifi50On) {
            showMessage(getString(R.string.wifi_close_cant_change_power));
            return;
        }
        if (LocalRemoteMgr.hasLocalParam(gwSn)) {
            tipDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    setWifiPower(power24, power);
                }
            });
            tipDialog.show(getSupportFragmentManager(), null);
        } else {
            setWifiPower(power24, power);
        }
    }

    private void refreshPower24(int power) {
        // The label changes only for levels 1 to 3. A level of 0 keeps the old text but still
        // deselects all icons.
        if (power > 0 && power <= 3) {
            siPower24.setRightText(powerLevelNames[power]);
        }
        strongIv24.setSelected(power == 1);
        standardIv24.setSelected(power == 2);
        energyIv24.setSelected(power == 3);
    }

    private void refreshPower50(int power) {
        if (power > 0 && power <= 3) {
            siPower50.setRightText(powerLevelNames[power]);
        }
        strongIv50.setSelected(power == 1);
        standardIv50.setSelected(power == 2);
        energyIv50.setSelected(power == 3);
    }

    private void togglePower24Panel(boolean expanded) {
        // The 5 GHz panel is always collapsed here, so the two panels are never open together.
        siPower24.getIvRightImage().setRotation(expanded ? 90 : 0);
        llPowerSelect24.setVisibility(expanded ? View.VISIBLE : View.GONE);
        siPower50.getIvRightImage().setRotation(0);
        llPowerSelect50.setVisibility(View.GONE);
    }

    private void togglePower50Panel(boolean expanded) {
        siPower24.getIvRightImage().setRotation(0);
        llPowerSelect24.setVisibility(View.GONE);
        siPower50.getIvRightImage().setRotation(expanded ? 90 : 0);
        llPowerSelect50.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    private void applyWifiAdvanceInfo(WifiAdvanceInfo wifiAdvanceInfo) {
        // Rows the capability lacks are hidden. The capability flag is passed as the on flag, so a
        // hidden band's power field keeps its old value.
        WifiSetUiCapability wifiSetUiCapability = wifiSetUiCapService.getWifiSetUiCapability(gwSn);
        llPower24.setVisibility(wifiSetUiCapability.advanceWifi ? View.VISIBLE : View.GONE);
        llPower50.setVisibility(wifiSetUiCapability.advanceWifi5g ? View.VISIBLE : View.GONE);
        updateWifiPower24(wifiSetUiCapability.advanceWifi, wifiAdvanceInfo.radioInfo.radioCtrl2g);
        updateWifiPower50(wifiSetUiCapability.advanceWifi5g, wifiAdvanceInfo.radioInfo.radioCtrl5g);
    }

    /**
     * H100、H200、MC101G 机型设置功率时需特殊处理
     */
    private boolean isPowerSupportedDevice(DeviceInfo deviceInfo){
        // With no parsed device info, both bands are sent as they are.
        if (deviceInfo == null){
            return false;
        }
        // The product type comes from the product number and series id, and only these three types
        // return true.
        switch (ProductUtil.getProductionType(deviceInfo.getGwPdtNumber(), deviceInfo.getGwPdtSeriesId())) {
            case PDT_TYPE_H100:
            case PDT_TYPE_H200:
            case PDT_TYPE_MC101G:
                return true;
            default:
                return false;
        }
    }

}
