/*
 * Drives the Wi-Fi bandwidth settings screen: it loads a WifiModeBandwidthInfo from the model,
 * caches it and hands it to the view, then sends the edited cached state back through the model's
 * 2.4G or 5G setter. Both setters do nothing until a load has succeeded, because they write user
 * input straight into the cached modeBandwidthState. refreshBandwidth is the entry point. It may
 * first ask the device for its MLO state, and it always ends in loadBandwidthInfo. The application
 * and errorHandler fields are filled in after construction, and the validation and success paths
 * need them.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiModeBandwidthInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * @description: 带宽设置
 */

public class WifiBandwidthSetPresenter extends BasePresenter<WifiBandwidthSetContract.Model, WifiBandwidthSetContract.View>{

    /**
     * Injected after construction and used to resolve string resources for view messages, so it
     * must be set before any validation or save runs.
     */
    Application application;

    /**
     * Stays false until the MLO query in refreshBandwidth succeeds. A failed check leaves it
     * unchanged.
     */
    private boolean                 mloEnabled;
    /**
     * Last info received from getBandwidthInfo. It is null until the first successful load, and
     * both setters modify its modeBandwidthState in place rather than a copy.
     */
    private WifiModeBandwidthInfo   bandwidthInfo;

    /**
     * Shared by every subscriber here; a subscriber that calls super.onError passes its failure to
     * this handler.
     */
    RxErrorHandler errorHandler;

    /**
     * Only the model and view arrive here; application and errorHandler stay null until the
     * members injector runs.
     */
    public WifiBandwidthSetPresenter(WifiBandwidthSetContract.Model model, WifiBandwidthSetContract.View rootView) {
        super(model, rootView);
        mloEnabled = false;
    }

    /**
     * Writes channel and country into the cached state and sends that state with setBandwidth5G.
     * The cached state is changed before the request and is not restored if the request fails.
     */
    public void set5GBandwidth(String channel, String country){
        if (bandwidthInfo == null || bandwidthInfo.modeBandwidthState == null) {
            return;
        }
        if(!checkBandwidthInput(channel, country)){
            return;
        }
        bandwidthInfo.modeBandwidthState.channel = channel;
        bandwidthInfo.modeBandwidthState.country = country;
        // This save has no bindToLifecycle step, unlike loadBandwidthInfo.
        mModel.setBandwidth5G(bandwidthInfo.modeBandwidthState)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // Success goes to a dedicated view callback, while setBandwidth shows the
                        // generic success string instead.
                        mRootView.set5GBandwidthSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Each emission replaces the cache and redraws the whole view. On failure the cache keeps its
     * previous value, which stays null if no load ever succeeded, so later set calls return
     * without doing anything.
     */
    public void loadBandwidthInfo(){
        mModel.getBandwidthInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WifiModeBandwidthInfo>(errorHandler) {
                    @Override
                    public void onNext(WifiModeBandwidthInfo modeBandwidthInfo) {
                        bandwidthInfo = modeBandwidthInfo;
                        mRootView.onUpdateAllView(modeBandwidthInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public boolean isMloEnabled() {
        return mloEnabled;
    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown. For
     * example, mode "" and bandwidth "" shows only the mode-empty message. A missing cache is
     * logged but not shown to the user.
     */
    public boolean checkBandwidthInput(String mode, String bandwidth){
        if (bandwidthInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return false;
        }

        if(TextUtils.isEmpty(mode)){
            mRootView.showMessage(application.getString(R.string.router_wifi_bandwidth_mode_empty));
            return false;
        }

        if(TextUtils.isEmpty(bandwidth)){
            mRootView.showMessage(application.getString(R.string.router_wifi_bandwidth_empty));
            return false;
        }
        return true;
    }

    public void setBandwidth(String mode, String bandwidth) {
        if (bandwidthInfo == null || bandwidthInfo.modeBandwidthState == null) {
            return;
        }
        if(!checkBandwidthInput(mode, bandwidth)){
            return;
        }
        bandwidthInfo.modeBandwidthState.wifiMode = mode;
        bandwidthInfo.modeBandwidthState.bandwidth = bandwidth;
        // Cached state is overwritten before the request and is kept even if the request fails, so
        // a retry resends the edited values.
        mModel.setBandwidth24G(bandwidthInfo.modeBandwidthState)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * @param deviceCapType  设备功能类型
     */
    public void refreshBandwidth(int deviceCapType) {
        // The indicator is shown before the branch, so it is already up during the MLO query,
        // which uses the plain scheduler helper rather than the loading one.
        mRootView.showLoading();
        // Only device type 1 whose UI capability flag is set asks the device whether MLO is on. Every
        // other case loads directly and leaves mloEnabled as it was.
        if(deviceCapType == 1 && mModel.getUiCapability().wifiHbsConfig){
            mModel.getMloEnabled()
                    .compose(RxUtil.applySchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                        @Override
                        public void onNext(Boolean enabled) {
                            WifiBandwidthSetPresenter.this.mloEnabled = enabled;
                            // The flag is stored before the load starts, so when the view redraws,
                            // a read through isMloEnabled already sees the new value.
                            loadBandwidthInfo();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failed support check still loads the info. super.onError is not
                            // called here, so errorHandler never sees this failure, and mloEnabled
                            // keeps its previous value.
                            loadBandwidthInfo();
                        }
                    });
        }else{
            loadBandwidthInfo();
        }

    }
}
