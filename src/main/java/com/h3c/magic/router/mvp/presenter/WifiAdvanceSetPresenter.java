/*
 * Drives the Wi-Fi advanced settings screen. It loads spec info and then the Wi-Fi settings
 * through the model, caches both, and pushes capability-dependent values to the view.
 * loadWifiAdvanceData is the entry point: it starts loadMloEnabled alongside, and when it ends it
 * calls loadWorkMode, which needs the cached spec info. The four setters each need a cached
 * WifiAdvanceInfo. They edit it in place before the request and put back a clone of the old part
 * if the request fails. The boolean queries read only cached state and the model's UI capability.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class WifiAdvanceSetPresenter extends BasePresenter<WifiAdvancedSetContract.Model, WifiAdvancedSetContract.View> {
    /**
     * Injected after construction by WifiAdvanceSetPresenter_MembersInjector; every subscriber
     * here passes it to ErrorHandleSubscriber.
     */
    RxErrorHandler errorHandler;
    /**
     * Injected the same way; used only to resolve the success message string.
     */
    Application application;

    /**
     * Last Wi-Fi settings loaded from the device; null until loadWifiAdvanceData delivers a value,
     * and every setter returns early while it is null.
     */
    private WifiAdvanceInfo wifiAdvanceInfo;
    /**
     * Spec info cached by loadWifiAdvanceData; isWirelessEnabled, isAdvanceSupported and
     * isModeMatched read it.
     */
    private SystemStatusSpecInfo systemStatusInfo;
    /**
     * Written only when loadMloEnabled's query succeeds.
     */
    private boolean mloEnabled;
    /**
     * Boxed so that null means no work mode has been received; isModeMatched counts null as a
     * match.
     */
    public Integer workMode = null;

    public WifiAdvanceSetPresenter(WifiAdvancedSetContract.Model model, WifiAdvancedSetContract.View rootView) {
        super(model, rootView);
    }

    public int getGwCommVersion(){
        return mModel.getGwCommVersion();
    }

    /**
     * Sends the query only when the UI capability's wifiHbsConfig flag is set; otherwise
     * mloEnabled is not touched.
     */
    public void loadMloEnabled(){
        // The empty onError swallows failures, so mloEnabled keeps its previous value, which
        // is false before the first success.
        if (mModel.getUiCapability().wifiHbsConfig) {
            mModel.queryMloEnabled()
                    .compose(RxUtil.applySchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                        @Override
                        public void onNext(Boolean enable) {
                            mloEnabled = enable;
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        }
    }

    /**
     * Needs systemStatusInfo, which is why loadWifiAdvanceData calls it from doFinally, after the
     * spec request has ended; an earlier call returns here because isWirelessEnabled is still
     * false.
     */
    public void loadWorkMode(){
        if (!isWirelessEnabled() || !mModel.getUiCapability().repeaterWirelessMode) {
            return;
        }
        mModel.getRepeaterStatus()
                .compose(RxUtil.applySchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {

                    @Override
                    public void onNext(Integer value) {
                        workMode = value;
                    }

                    // Failures are swallowed, which leaves workMode unchanged.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public boolean isRadioEnabled(){
        // True only when the info and its radio part are both loaded and meshChildRouteOnline is
        // 1.
        return wifiAdvanceInfo != null && wifiAdvanceInfo.radioInfo != null && wifiAdvanceInfo.radioInfo.meshChildRouteOnline == 1;
    }
    public boolean getMloEnabled(){
        return mloEnabled;
    }

    public boolean isWirelessEnabled() {
        // Reads only cpuCount, and is false until spec info has arrived.
        return systemStatusInfo != null && systemStatusInfo.cpuCount == 2;
    }

    /**
     * With capwapSupported the answer comes from the cached spec (memSize 1), and is false while
     * no spec is cached; otherwise the advancedSettings capability flag is returned.
     */
    public boolean isAdvanceSupported() {
        if (mModel.getUiCapability().capwapSupported) {
            return systemStatusInfo != null && systemStatusInfo.memSize == 1;
        } else {
            return mModel.getUiCapability().advancedSettings;
        }
    }

    /**
     * With spec loaded: workMode null gives true, workMode 1 matches only is5g true, workMode 2
     * matches only is5g false. For example, workMode 1 with is5g false falls through to false.
     * Without spec it returns false whatever workMode holds.
     */
    public boolean isModeMatched(boolean is5g) {
        // 未获取到工作模式时视为匹配
        if (isWirelessEnabled()) {
            if (workMode == null) {
                return true;
            }
            if (is5g) {
                if (workMode == 1) {
                    return true;
                }
            } else {
                if (workMode == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取wifi高级设置信息
     */
    public void loadWifiAdvanceData() {
        // The loading indicator is hidden in doFinally, which runs on completion, error or
        // disposal.
        mRootView.showLoading();
        // Runs on its own; its result does not gate the chain below.
        loadMloEnabled();
        // doOnNext caches the spec, then flatMap starts the Wi-Fi settings request on an io
        // thread. The spec value itself is not passed to that request.
        mModel.getSpecInfo()
                .compose(RxUtil.applySchedulers())
                .doOnNext(new Consumer<SystemStatusSpecInfo>() {
                    @Override
                    public void accept(SystemStatusSpecInfo specInfo) throws Exception {
                        Timber.tag("wifiset").d("获取无线中继状态和capwap信息完成");
                        systemStatusInfo = specInfo;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<SystemStatusSpecInfo, ObservableSource<WifiAdvanceInfo>>() {
                    @Override
                    public ObservableSource<WifiAdvanceInfo> apply(SystemStatusSpecInfo specInfo) throws Exception {
                        return mModel.getWifiAdvanceInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                        // Runs even when a request failed, so the work mode query uses whatever
                        // spec has been cached so far.
                        loadWorkMode();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WifiAdvanceInfo>(errorHandler) {
                    @Override
                    public void onNext(WifiAdvanceInfo value) {
                        Timber.tag("wifiset").d("获取wifi高级设置数据完成");
                        // Cached before the view update, because every setter works on this
                        // object.
                        wifiAdvanceInfo = value;
                        updateWifiView(value);
                    }
                });
    }

    /**
     * 设置Wifi开关
     */
    public void setWifiToggle(boolean openWifi24g, final boolean openWifi5g) {
        if (wifiAdvanceInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return;
        }
        // The clone is taken before the in-place edit so onError can restore the prior state. 2 is
        // written for on and 1 for off: openWifi24g true and openWifi5g false give wifiStatus2g 2
        // and wifiStatus5g 1.
        final WifiAdvanceInfo.WifiStateInfo oldValue = wifiAdvanceInfo.wifiStateInfo.clone();
        wifiAdvanceInfo.wifiStateInfo.wifiStatus5g = openWifi5g ? 2 : 1;
        wifiAdvanceInfo.wifiStateInfo.wifiStatus2g = openWifi24g ? 2 : 1;
        // The cached object itself is sent, so it already shows the new state while the request is
        // pending. The first subscribeOn puts the request on io; the later subscribeOn(mainThread)
        // makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.setWifiState(wifiAdvanceInfo.wifiStateInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading(15);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                        mRootView.updateWifiToggle(wifiAdvanceInfo.wifiStateInfo.wifiStatus2g == 2,
                                wifiAdvanceInfo.wifiStateInfo.wifiStatus2g == 2,
                                wifiAdvanceInfo.wifiStateInfo.wifiStatus5g == 2);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected handler report the failure before the
                        // cache and the toggles roll back.
                        super.onError(t);
                        wifiAdvanceInfo.wifiStateInfo = oldValue;
                        mRootView.updateWifiToggle(oldValue.wifiStatus2g == 2,
                                oldValue.wifiStatus2g == 2,
                                oldValue.wifiStatus5g == 2);
                    }
                });
    }

    /**
     * 根据能力集刷新wifi设置界面
     */
    private void updateWifiView(WifiAdvanceInfo wifiInfo) {
        // The capability flags decide which controls the view shows; updateWifiToggle receives,
        // for each band, whether its status equals the OPEN index.
        WifiSetUiCapability capability = mModel.getUiCapability();
        mRootView.updateWifiSupport(capability.normalWifi, capability.normalWifi5g);
        mRootView.updateWifiTotalToggleSupport(capability.doubleWifi);

        mRootView.updateWifiToggle(wifiInfo.wifiStateInfo.wifiStatus2g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex(),
                wifiInfo.wifiStateInfo.wifiStatus2g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex(),
                wifiInfo.wifiStateInfo.wifiStatus5g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex());

        if (capability.normalWifi) {
            if (capability.advanceWifi) {
                // The channel warning is pushed only for 2.4G, and only when advanceWifi is set.
                mRootView.updateWifiChain24(true, wifiInfo.radioInfo.channel2g);
                mRootView.updateChannelAlrm(wifiInfo.radioInfo.chanWrnMsg);
            } else {
                // 0 is passed as the channel when the selector is disabled.
                mRootView.updateWifiChain24(false, 0);
            }
            mRootView.updateWifiBandwidth24(capability.modeBandwidth);
        }
        if (capability.normalWifi5g) {
            if (capability.advanceWifi5g) {
                mRootView.updateWifiChain50(true, wifiInfo.radioInfo.channel5g);
            } else {
                mRootView.updateWifiChain50(false, 0);
            }
            mRootView.updateWifiBandwidth50(capability.modeBandwidth);
        }
        mRootView.updateWifiEncryption(capability.encryption);
    }

    /**
     * 设置2.4G和5G的模式，传0的项保持不变
     */
    public void setRadioMode(final int mode24g, final int mode5g) {
        if (wifiAdvanceInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return;
        }
        // No request is sent when both values already match: radioCtrl2g 3 and radioCtrl5g 4 with
        // a call of (3, 4) returns here. Because 0 means keep, a (0, x) call never returns here
        // unless radioCtrl2g is itself 0.
        if (wifiAdvanceInfo.radioInfo.radioCtrl2g == mode24g && wifiAdvanceInfo.radioInfo.radioCtrl5g == mode5g) {
            return;
        }
        // oldInfo holds the values before the edit for rollback; setInfo is a separate copy, so -1
        // markers never reach the cache.
        final WifiAdvanceInfo.WifiRadioInfo oldInfo = wifiAdvanceInfo.radioInfo.clone();
        WifiAdvanceInfo.WifiRadioInfo setInfo;
        if (mode24g != 0) {
            wifiAdvanceInfo.radioInfo.radioCtrl2g = mode24g;
        }
        if (mode5g != 0) {
            wifiAdvanceInfo.radioInfo.radioCtrl5g = mode5g;
        }
        setInfo = wifiAdvanceInfo.radioInfo.clone();
        // 这些机型未变化的模式以-1下发
        if (isSupportedProduct(mModel.getDeviceInfo())) {
            // Only one band is marked: 2.4G takes priority, and 5G is checked only when 2.4G
            // changed. Old (3, 4) with a call of (3, 5) sends (-1, 5); a call of (0, 5) sends (3,
            // 5) with no marker.
            if (oldInfo.radioCtrl2g == mode24g) {
                setInfo.radioCtrl2g = -1;
            } else if (oldInfo.radioCtrl5g == mode5g) {
                setInfo.radioCtrl5g = -1;
            }
        }
        mModel.setWifiRadio(setInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading(15);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only the cache rolls back; the view gets no update here, unlike in
                        // setWifiToggle and setChainChannel.
                        wifiAdvanceInfo.radioInfo = oldInfo;
                    }
                });
    }

    /**
     * 设置无线模块的天线开关
     */
    public void setRadioToggle(boolean open24g, boolean open5g) {
        if (wifiAdvanceInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return;
        }
        // Uses the same 2/1 encoding as setWifiToggle, on the hideStatus fields. The live
        // radioInfo is sent, and unlike setRadioMode there is no early return when nothing
        // changed.
        final WifiAdvanceInfo.WifiRadioInfo oldInfo = wifiAdvanceInfo.radioInfo.clone();
        wifiAdvanceInfo.radioInfo.hideStatus2g = open24g ? 2 : 1;
        wifiAdvanceInfo.radioInfo.hideStatus5g = open5g ? 2 : 1;
        mModel.setWifiRadio(wifiAdvanceInfo.radioInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading(15);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        wifiAdvanceInfo.radioInfo = oldInfo;
                    }
                });
    }

    /**
     * 设置通道信息
     */
    public void setChainChannel(final int chain24, final int chain50) {
        if (wifiAdvanceInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return;
        }
        // Skips the request when both channels already match the cached ones.
        if (wifiAdvanceInfo.radioInfo.channel2g == chain24 && wifiAdvanceInfo.radioInfo.channel5g == chain50) {
            return;
        }
        final WifiAdvanceInfo.WifiRadioInfo oldInfo = wifiAdvanceInfo.radioInfo.clone();
        // setInfo is the cached radioInfo itself, so the cache holds the new channels before the
        // reply; oldInfo is the rollback copy.
        WifiAdvanceInfo.WifiRadioInfo setInfo = wifiAdvanceInfo.radioInfo;
        setInfo.channel2g = chain24;
        setInfo.channel5g = chain50;

        mModel.setWifiRadio(setInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading(15);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.set_success));

                        // The 2.4G selector follows advanceWifi, while 5G is always shown as
                        // enabled here.
                        if (mModel.getUiCapability().advanceWifi) {
                            mRootView.updateWifiChain24(true, chain24);
                        } else {
                            mRootView.updateWifiChain24(false, 0);
                        }
                        mRootView.updateWifiChain50(true, chain50);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure both the cache and the view go back to the old channels.
                        wifiAdvanceInfo.radioInfo = oldInfo;
                        if (mModel.getUiCapability().advanceWifi) {
                            mRootView.updateWifiChain24(true, oldInfo.channel2g);
                        } else {
                            mRootView.updateWifiChain24(false, 0);
                        }
                        mRootView.updateWifiChain50(true, oldInfo.channel5g);
                    }
                });
    }

    /**
     * 是否为H100、H200、MC101G机型
     */
    private boolean isSupportedProduct(DeviceInfo deviceInfo) {
        // Null device info counts as unsupported.
        if (deviceInfo == null) {
            return false;
        }
        // The product type comes from the gateway product number and series id; any type not
        // listed falls through to false.
        switch (ProductUtil.getProductionType(deviceInfo.getGwPdtNumber(), deviceInfo.getGwPdtSeriesId())) {
            case PDT_TYPE_H100:
            case PDT_TYPE_H200:
            case PDT_TYPE_MC101G:
                return true;
        }
        return false;
    }
}
