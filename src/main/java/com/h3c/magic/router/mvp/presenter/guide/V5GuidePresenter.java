/*
 * Runs the router setup wizard screen. Each public method sends one or more Model requests,
 * applies RxUtil schedulers and binds the subscription to the View's lifecycle. It then turns the
 * reply into a View call, such as switching to another GuideStepEnum step, showing a message or
 * toggling loading. Steps chain through the View: the network check picks the next step, WAN and
 * Wi-Fi submits move on to the Wi-Fi or LAN steps, and the status and progress pollers call
 * themselves again after a delay until a final value arrives. The only mutable state is
 * backEnabled, shared by setBackEnabled and canSwitchStep. Errors mostly go to the injected
 * RxErrorHandler, either through ErrorHandleSubscriber or by calling its handler factory directly.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.entity.esps.guide.EspsGuideCapbilityEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNetworkStatusEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideProgressEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.utils.IPPoolUtil;
import com.h3c.magic.commonsdk.utils.Nets;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5WanConfigBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class V5GuidePresenter extends BasePresenter<V5GuideContract.Model, V5GuideContract.View> {

    /**
     * Starts true, so switching is allowed until setBackEnabled(false) runs; in this class it is
     * written only by setBackEnabled.
     */
    boolean backEnabled = true;
    Application application;
    RxErrorHandler errorHandler;

    /**
     * Takes the Application and RxErrorHandler from the AppComponent reached through the View's
     * activity, so rootView must already expose an activity when the presenter is built.
     * application serves string lookups and Validate calls, and errorHandler serves most error
     * paths below.
     */
    public V5GuidePresenter(V5GuideContract.Model model, V5GuideContract.View rootView) {
        super(model, rootView);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(rootView.getActivity());
        this.application = appComponent.application();
        this.errorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The from and to steps are ignored: the answer depends only on backEnabled, so while it is
     * false no switch is allowed in either direction.
     */
    public boolean canSwitchStep(GuideStepEnum from, GuideStepEnum to) {
        if (!backEnabled) {
            return false;
        }
        return true;
    }

    /**
     * Disables skip on five steps (Wi-Fi setup, net check, DHCP v4, repeater setup and LAN setup)
     * and enables it on every other step. equals is called on the argument, so a null step throws
     * NullPointerException.
     */
    public void updateSkipButton(GuideStepEnum guideStepEnum) {
        if (guideStepEnum.equals(GuideStepEnum.STEP_SET_WIFI) || guideStepEnum
                .equals(GuideStepEnum.STEP_NET_CHECK) || guideStepEnum
                .equals(GuideStepEnum.STEP_DHCP_V4) || guideStepEnum
                .equals(GuideStepEnum.STEP_REPEATER_SET)|| guideStepEnum
                .equals(GuideStepEnum.STEP_LAN_SET)) {
            mRootView.changeSkipBtnStatus(false);
        } else {
            mRootView.changeSkipBtnStatus(true);
        }
    }

    /**
     * Keeps the flag and the View's back button in step, so canSwitchStep's answer matches what
     * the user sees.
     */
    public void setBackEnabled(boolean enabled) {
        this.backEnabled = enabled;
        mRootView.changeBackBtnStatus(enabled);
    }

    /**
     * 获取支持的WAN类型.
     */
    public void fetchSupportedNets() {
        // Turns the device capability flags into the list of WAN steps to offer, always in the
        // order DHCP, PPPoE, bridge, static IP. If every flag is false, the View receives an empty
        // list.
        mModel.getCapability()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EspsGuideCapbilityEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EspsGuideCapbilityEntity guideCapbilityEntity) {
                        List<GuideStepEnum> guideStepEnums = new ArrayList<>();
                        if (guideCapbilityEntity.dhcp) {
                            guideStepEnums.add(GuideStepEnum.STEP_DHCP);
                        }
                        if (guideCapbilityEntity.pppoe) {
                            guideStepEnums.add(GuideStepEnum.STEP_PPPOE);
                        }
                        if (guideCapbilityEntity.bridge) {
                            guideStepEnums.add(GuideStepEnum.STEP_BRIDGE);
                        }
                        if (guideCapbilityEntity.staticIP) {
                            guideStepEnums.add(GuideStepEnum.STEP_STATIC_IP);
                        }
                        mRootView.showSupportNets(guideStepEnums);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The error is reported first, then the View is still given all four WAN
                        // steps, so the user can pick one even without capability data.
                        super.onError(t);
                        List<GuideStepEnum> guideStepEnums = new ArrayList<>();
                        guideStepEnums.add(GuideStepEnum.STEP_DHCP);
                        guideStepEnums.add(GuideStepEnum.STEP_PPPOE);
                        guideStepEnums.add(GuideStepEnum.STEP_BRIDGE);
                        guideStepEnums.add(GuideStepEnum.STEP_STATIC_IP);
                        mRootView.showSupportNets(guideStepEnums);
                    }
                });
    }

    /**
     * 检查WAN口状态.
     */
    public void checkNetStatus() {
        // Chooses the next step from the WAN check. A conflicted conflictData wins over everything
        // else; otherwise hasConflict decides how result is read. With hasConflict, 2 leads to
        // STEP_DHCP_V4, 3 to STEP_PPPOE and any other value to netCheckFail. Without it, 2 or 3
        // call dhcpCheckFail and anything else netCheckFail. Example: conflictData null,
        // hasConflict true and result 3 go to STEP_PPPOE.
        mModel.getNetCheckResult().compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<GuideV5NetCheckBean>(errorHandler) {
                    @Override
                    public void onNext(GuideV5NetCheckBean guideV5NetCheckBean) {
                        GuideV5NetCheckBean.ConflictData conflictData
                                = guideV5NetCheckBean.conflictData;
                        if (conflictData != null && conflictData.conflicted) {
                            mRootView.switchToStep(GuideStepEnum.STEP_LAN_SET);
                            return;
                        }
                        if (guideV5NetCheckBean.hasConflict) {
                            switch (guideV5NetCheckBean.result) {
                                case 2:
                                    mRootView.switchToStep(GuideStepEnum.STEP_DHCP_V4);
                                    break;
                                case 3:
                                    mRootView.switchToStep(GuideStepEnum.STEP_PPPOE);
                                    break;
                                default:
                                    mRootView.netCheckFail();
                            }
                        } else {
                            switch (guideV5NetCheckBean.result) {
                                case 2:
                                case 3:
                                    mRootView.dhcpCheckFail();
                                    break;
                                default:
                                    mRootView.netCheckFail();
                            }
                        }
                    }

                    // Overrides without calling super, so the error handler never sees this
                    // failure; the View only gets netCheckFail.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.netCheckFail();
                    }
                });
    }

    /**
     * Sends the same WAN check request as checkNetStatus but passes the raw bean to notifyLanSet,
     * without choosing a step.
     */
    public void notifyLanSet2() {
        mModel.getNetCheckResult().compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<GuideV5NetCheckBean>(errorHandler) {
                    @Override
                    public void onNext(GuideV5NetCheckBean guideV5NetCheckBean) {
                        mRootView.notifyLanSet(guideV5NetCheckBean);
                    }

                    // Because super.onError is not called, a failure is not passed to the error
                    // handler either.
                    @Override
                    public void onError(Throwable t) {
                        // 此处忽略错误
                    }
                });
    }

    /**
     * 获取网络配置信息.
     */
    public void fetchWanConfig() {
        // Only a success reaches the View; a failure is reported by the error handler and the View
        // gets no callback.
        mModel.getWanConfig().compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(
                        new ErrorHandleSubscriber<EspsGuideConfigEntity.WanConfigData>(errorHandler) {
                            @Override
                            public void onNext(
                                    @NonNull EspsGuideConfigEntity.WanConfigData wanConfigData) {
                                mRootView.onNetworkConfSussess(wanConfigData);
                            }
                        });
    }

    public void fetchWifiNeighbours() {
        mModel.getBridgeInfo().compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(
                        new ErrorHandleSubscriber<BridgeBean>(errorHandler) {
                            @Override
                            public void onNext(BridgeBean bridgeBean) {
                                mRootView.getWifiNeighbourSuccess(bridgeBean);
                            }

                            // The error is reported and getWifiNeighbourFailed is called, so the
                            // View gets one of its two callbacks unless the lifecycle binding
                            // disposes the request first.
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                mRootView.getWifiNeighbourFailed();
                            }
                        });
    }

    /**
     * PPPoE连接状态轮询.
     */
    public void pollPppoeStatus() {
        // Polls the PPPoE status by recursion: each call subscribes to a new status request whose
        // reply is delayed by one second. Only pppoeSuccess (in any case) or a status containing
        // pppoeFail ends the loop. Any other status, and any error, starts another call, so
        // polling goes on until a final status or until the lifecycle binding disposes the chain.
        // Example: replies connecting, connecting, pppoeSuccess mean three requests about a second
        // apart, then one showPppoeOrStaticipStatusEnded.
        mModel.getNetworkStatus()
                .delay(1, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxUtil.applySchedulers())
                .map(new Function<EspsGuideNetworkStatusEntity, String>() {
                    @Override
                    public String apply(@NonNull EspsGuideNetworkStatusEntity statusEntity)
                            throws Exception {
                        return statusEntity.status;
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String status) throws Exception {
                        // Success needs an exact case-insensitive match, while failure only needs
                        // the substring pppoeFail, so a status with extra text around it still
                        // counts as failure.
                        if (status.equalsIgnoreCase("pppoeSuccess")) {
                            Timber.tag("guide").d("连接成功");
                            mRootView.showPppoeOrStaticipStatusEnded(status, GuideStepEnum.STEP_PPPOE);
                        } else if (status.contains("pppoeFail")) {
                            Timber.tag("guide").d("连接失败");
                            mRootView.showPppoeOrStaticipStatusEnded(status, GuideStepEnum.STEP_PPPOE);
                        } else {
                            pollPppoeStatus();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are neither reported nor shown; each one just triggers the next
                        // poll.
                        pollPppoeStatus();
                    }
                });
    }

    public void fetchWirelessRepeaterData() {
        // Only a success reaches the View; the onError override below just defers to super, so a
        // failure is reported through the error handler with no View callback.
        mModel.getWirelessRepeaterData()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(
                        new ErrorHandleSubscriber<BridgeBean.WifiInfo>(errorHandler) {
                            @Override
                            public void onNext(BridgeBean.WifiInfo bridgeBean) {
                                mRootView.getWirelessRepeaterDataSuccess(bridgeBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
    }

    /**
     * 根据步骤显示示意图.
     *
     * @param guideStepEnum guideStepEnum
     */
    public void showSketchMapForStep(GuideStepEnum guideStepEnum) {
        //网络引导界面中，每个网络类型获取示意图操作，埋点
        MobclickAgent.onEvent(mRootView.getActivity()
                .getApplicationContext(), "gateway_configuration_wizard_v4_sketch_map");
        // The Model's map links each NetTypeEnum to a drawable id. A null map ends the method
        // here, after the analytics event above has already been sent.
        Map<NetTypeEnum, Integer> drawableMap = mModel.getNetTypeCounts();
        if (drawableMap == null) {
            return;
        }

        Integer resId = null;
        // Maps each WAN step to its NetTypeEnum key. A step with no case, or a key missing from
        // the map, leaves resId null, and then the View is not called.
        switch (guideStepEnum) {
            case STEP_DHCP:
                resId = drawableMap.get(NetTypeEnum.DHCP);
                break;
            case STEP_PPPOE:
                resId = drawableMap.get(NetTypeEnum.PPPOE);
                break;
            case STEP_BRIDGE:
                resId = drawableMap.get(NetTypeEnum.BRIDGE);
                break;
            case STEP_PPPOE_M:
                resId = drawableMap.get(NetTypeEnum.PPPOE_M);
                break;
            case STEP_BRIDGE_M:
                resId = drawableMap.get(NetTypeEnum.BRIDGE_M);
                break;
            case STEP_STATIC_IP:
                resId = drawableMap.get(NetTypeEnum.STATIC_IP);
                break;
            case STEP_WIRELESS_REPEATER:
                resId = drawableMap.get(NetTypeEnum.REPEATER);
                break;
            default:
                resId = null;
        }

        if (resId != null) {
            mRootView.showSketchMap(resId);
        }
    }

    /**
     * 获取WiFi信息.
     */
    public void fetchWifiSetInfo() {
        // Passes false to getSsidBeans and shows what comes back; errors go only to the error
        // handler.
        mModel.getSsidBeans(false)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GuideV5SsidBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull GuideV5SsidBean guideV5SsidBean) {
                        mRootView.showWifiSetInfo(guideV5SsidBean);
                    }
                });
    }

    /**
     * 单独保存WiFi设置.
     *
     * @param bean bean
     */
    public void saveWifiSetting(final GuideV5SsidBean bean) {
        // Loading is shown before the conflict check. It is hidden on an error or a conflict, but
        // not on the path that calls getConfigProgress.
        mRootView.showLoading(30);
        mModel.checkSsidConflict(bean)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<GuideV5NetCheckBean.ConflictData>(
                        errorHandler) {
                    @Override
                    public void onNext(@NonNull GuideV5NetCheckBean.ConflictData
                                               guideV5NetCheckBean) {
                        // The bean goes to the View before conflicted is read, so it is kept even
                        // when the flow moves to STEP_LAN_SET.
                        mRootView.saveSsisBean(bean);
                        if (guideV5NetCheckBean.conflicted) {
                            mRootView.hideLoading();
                            mRootView.switchToStep(GuideStepEnum.STEP_LAN_SET);
                            mRootView.saveSsisBean(bean);
                        } else {
                            mRootView.getConfigProgress();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Loading is hidden here because an error skips both branches of onNext,
                        // where it would otherwise be handled.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 出现网络故障时重试网络检测.
     *
     * @param leftRetry leftRetry
     */
    public void retryCheckNet(final int leftRetry) {
        // A count of zero or less skips the probe and runs the WAN check at once. Otherwise the
        // capability request serves only as a probe: its reply is delayed two seconds, its content
        // is ignored, and any reply leads to checkNetStatus.
        if (leftRetry <= 0) {
            checkNetStatus();
            return;
        }
        mModel.getCapability()
                .delay(2, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EspsGuideCapbilityEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EspsGuideCapbilityEntity entity) {
                        checkNetStatus();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Each failed attempt is reported first. RET_90001 or RET_FAILED stops the
                        // retries and runs the net check; any other code, or another error type,
                        // retries with one less. Example: retryCheckNet(2) failing twice with
                        // other codes probes twice, then calls retryCheckNet(0), which runs
                        // checkNetStatus directly.
                        super.onError(t);
                        if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable throwable = (GlobalEspsErrorThrowable) t;
                            int retCode = throwable.espsRetCodeEnum.getRetCode();
                            if (retCode == EspsRetCodeEnum.RET_90001.getRetCode()
                                    || retCode == EspsRetCodeEnum.RET_FAILED.getRetCode()) {
                                checkNetStatus();
                                return;
                            }
                        }
                        retryCheckNet(leftRetry - 1);
                    }
                });
    }

    /**
     * 点击校验并保存WiFi设置.
     *
     * @param bean bean
     */
    public void submitWifiSetting(final GuideV5SsidBean bean) {
        // Validation comes before any request. A true result from these Validate checks stops the
        // method with nothing sent.
        String ssid2G = bean.ssid2G;
        if (Validate.checkWifiSsidChars(application, ssid2G, true)) {
            return;
        }

        String wifiPsd2G = bean.password;
        if (Validate.checkWifiPassword(application, wifiPsd2G)) {
            return;
        }

        // The second password is read from bean.encryption. When sameSsid is false it must be
        // non-empty and pass checkPasswordLength6To63; when sameSsid is true, bean.password must
        // be non-empty. Example: sameSsid false with an empty encryption shows
        // manager_psd_not_null and sends nothing.
        String wifiPsd5G = bean.encryption;

        if (!bean.sameSsid && TextUtils.isEmpty(wifiPsd5G)) {
            mRootView.showMessage(application.getString(R.string.manager_psd_not_null));
            return;
        } else if (bean.sameSsid && TextUtils.isEmpty(wifiPsd2G)) {
            mRootView.showMessage(application.getString(R.string.local_wifi_psd_notnull));
            return;
        } else if (!bean.sameSsid) {
            if (Validate.checkPasswordLength6To63(application, wifiPsd5G)) {
                return;
            }
        }

        // This loading is hidden only on a conflict or an error; the no-conflict path calls
        // getConfigProgress with it still shown.
        mRootView.showLoading(50);
        // WAN is first set to DHCP. checkSsidConflict runs only after saveWanConfigV5 emits, so
        // a failure there skips the SSID save and goes to the error consumer.
        mModel.saveWanConfigV5(GuideV5WanConfigBean.createDhcpConfig())
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .flatMap(new Function<EmptyBean, ObservableSource<GuideV5NetCheckBean.ConflictData>>() {

                    @Override
                    public ObservableSource<GuideV5NetCheckBean.ConflictData> apply(
                            EmptyBean emptyBean) throws Exception {
                        // Runs only after the WAN save emits; its ConflictData replaces the
                        // EmptyBean downstream.
                        return mModel.checkSsidConflict(bean);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GuideV5NetCheckBean.ConflictData>() {
                    // observeOn above brings delivery back to the main thread, because the inner
                    // checkSsidConflict source has no schedulers applied here and these consumers
                    // touch the View.
                    @Override
                    public void accept(GuideV5NetCheckBean.ConflictData conflictData)
                            throws Exception {
                        mRootView.saveSsisBean(bean);
                        if (conflictData.conflicted) {
                            mRootView.hideLoading();
                            mRootView.switchToStep(GuideStepEnum.STEP_LAN_SET);
                        } else {
                            mRootView.getConfigProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A plain Consumer does not go through ErrorHandleSubscriber, so the error
                        // is passed to the handler factory by hand, after loading is hidden.
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * 提交静态IP参数.
     *
     * @param ip            ip
     * @param netMask       netMask
     * @param gatewayIp     gatewayIp
     * @param preferredDns  preferredDns
     * @param alternateDns  alternateDns
     */
    public void submitStaticIp(String ip, String netMask, String gatewayIp, String preferredDns,
                               String alternateDns) {
        // Rules run in a fixed order and stop at the first failure, each with its own message. The
        // order is: ip format, mask, gateway format, ip differing from gateway, and neither
        // address equal to the two values IPPoolUtil derives from gateway and mask. After that
        // come ip and gateway in one subnet, ip outside the device LAN subnet, and then the DNS
        // fields.
        if (!Validate.isValidIpAddress(ip)) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }

        if (Validate.isNotSubnetMask(netMask)) {
            mRootView.showMessage(application.getString(R.string.mask_illegal));
            return;
        }

        if (!Validate.isIpv4Address(gatewayIp)) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        if (ip.equals(gatewayIp)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_cannot_same));
            return;
        }

        // Nets is derived from the gateway and mask, not from ip, so both addresses are checked
        // against the gateway's network.
        Nets nets = IPPoolUtil.getNetInfo(gatewayIp, netMask);
        if (ip.equals(nets.getMask()) || ip.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }
        if (gatewayIp.equals(nets.getMask()) || gatewayIp.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        if (IPPoolUtil.isDifferentSubnet(ip, gatewayIp, netMask)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_not_same_segment));
            return;
        }

        // The reverse of the previous test: under the same mask, ip must fall in a different
        // subnet from the device's LAN address, which is the wan_lan_cannot_same rule.
        if (!IPPoolUtil.isDifferentSubnet(ip, mModel.getDeviceInfo().getGwLanIp(), netMask)) {
            mRootView.showMessage(application.getString(R.string.wan_lan_cannot_same));
            return;
        }

        if (TextUtils.isEmpty(preferredDns)) {
            preferredDns = "0.0.0.0";
        }

        if (TextUtils.isEmpty(alternateDns)) {
            alternateDns = "0.0.0.0";
        }

        if (!Validate.isAllZeroIp(preferredDns) && !Validate.isIpAddress(preferredDns)) {
            mRootView.showMessage(application.getString(R.string.dns1_illegal));
            return;
        }

        if (!Validate.isAllZeroIp(alternateDns) && !Validate.isIpAddress(alternateDns)) {
            mRootView.showMessage(application.getString(R.string.dns2_illegal));
            return;
        }

        if (!Validate.isAllZeroIp(preferredDns) && preferredDns.equals(alternateDns)) {
            mRootView.showMessage(application.getString(R.string.dns1_dns2_cannot_same));
            return;
        }

        //连接上网方式设置并生效后，更改过程埋点
        MobclickAgent.onEvent(mRootView.getActivity()
                .getApplicationContext(), "gateway_configuration_wizard_v4_connect_success");

        // Static mode always targets intf WAN1. The analytics event above is logged before this
        // save is sent, so it goes out even if the save then fails.
        EspsGuideConfigEntity.WanConfigData wanConfigData =
                new EspsGuideConfigEntity.WanConfigData();
        wanConfigData.intf = "WAN1";
        wanConfigData.workMode = "static";
        wanConfigData.ip = ip;
        wanConfigData.gwIp = gatewayIp;
        wanConfigData.submask = netMask;
        wanConfigData.dnsMaster = preferredDns;
        wanConfigData.dnsSlave = alternateDns;

        // The save result alone is reported as success or fail for STEP_STATIC_IP, and loading is
        // hidden on both paths.
        mRootView.showLoading(15);
        mModel.saveWanConfig(wanConfigData)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                               @Override
                               public void accept(EmptyBean emptyBean) throws Exception {
                                   mRootView.hideLoading();
                                   mRootView.showPppoeOrStaticipStatusEnded("success", GuideStepEnum.STEP_STATIC_IP);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mRootView.hideLoading();
                                   errorHandler.getHandlerFactory().handleError(throwable);
                                   mRootView.showPppoeOrStaticipStatusEnded("fail", GuideStepEnum.STEP_STATIC_IP);
                               }
                           }
                );
    }

    public void connectRepeater(BridgeBean.WifiInfo wifiInfo) {
        // Saves the given WifiInfo and moves to STEP_REPEATER_SET on success; a failure is only
        // reported and the step stays as it is.
        mModel.saveRepeaterWifi(wifiInfo)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EmptyBean guideV5SsidBean) {
                        mRootView.switchToStep(GuideStepEnum.STEP_REPEATER_SET);
                    }
                });
    }

    /**
     * 配置WAN口.
     *
     * @param configData configData
     */
    public void submitWanConfig(GuideV5WanConfigBean configData) {
        // Shared by the two apply methods below. On success the wizard moves to STEP_SET_WIFI; on
        // failure the View gets no callback and only the error handler reacts.
        mModel.saveWanConfigV5(configData)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EmptyBean guideV5SsidBean) {
                        mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                    }
                });
    }

    /**
     * 以默认配置提交WAN口参数.
     */
    public void applyDefaultWanConfig() {
        submitWanConfig(GuideV5WanConfigBean.defaultConfig());
    }

    /**
     * 以备用配置提交WAN口参数.
     */
    public void applyAlternateWanConfig() {
        // This is the DHCP config that submitWifiSetting also saves before its SSID conflict
        // check.
        submitWanConfig(GuideV5WanConfigBean.createDhcpConfig());
    }

    /**
     * 提交PPPoE参数.
     *
     * @param username username
     * @param password password
     */
    public void submitPppoe(String username, String password) {

        // These two Validate checks stop the method on a false result, the opposite sense from the
        // Wi-Fi checks in submitWifiSetting.
        if (!Validate.checkPppoeAccount(application, username)) {
            return;
        }

        if (!Validate.checkPppoePassword(application, password)) {
            return;
        }

        //连接上网方式设置并生效后，更改过程埋点
        MobclickAgent.onEvent(mRootView.getActivity()
                .getApplicationContext(), "gateway_configuration_wizard_v4_connect_success");

        EspsGuideConfigEntity.WanConfigData wanConfigData =
                new EspsGuideConfigEntity.WanConfigData();
        // PPPoE mode sets only the interface, mode and credentials; the other WanConfigData fields
        // are left as the constructor sets them.
        wanConfigData.intf = "WAN1";
        wanConfigData.workMode = "pppoe";
        wanConfigData.pwd = password;
        wanConfigData.user = username;

        // On success loading stays shown and the View only gets showPppoeStarted, so the final
        // outcome is not reported here. On failure loading is hidden and the step is marked fail
        // at once.
        mRootView.showLoading(70);
        mModel.saveWanConfig(wanConfigData)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                               @Override
                               public void accept(EmptyBean emptyBean) throws Exception {
                                   mRootView.showPppoeStarted();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mRootView.hideLoading();
                                   errorHandler.getHandlerFactory().handleError(throwable);
                                   mRootView.showPppoeOrStaticipStatusEnded("fail", GuideStepEnum.STEP_PPPOE);
                               }
                           }
                );
    }

    /**
     * 检查IP地址并跳转.
     *
     * @param ip          ip
     * @param subnetMask  subnetMask
     * @param isLastStep  isLastStep
     */
    public void checkIpAndNavigate(String ip, String subnetMask, final boolean isLastStep) {
        // Same ip and mask checks as submitStaticIp, but here Nets is derived from ip itself, so
        // ip may not equal either value IPPoolUtil returns for its own network.
        if (!Validate.isValidIpAddress(ip)) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }

        if (Validate.isNotSubnetMask(subnetMask)) {
            mRootView.showMessage(application.getString(R.string.mask_illegal));
            return;
        }

        Nets nets = IPPoolUtil.getNetInfo(ip, subnetMask);
        if (ip.equals(nets.getMask()) || ip.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }

        mModel.checkLanNet(ip, subnetMask)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<GuideV5NetCheckBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull GuideV5NetCheckBean guideV5NetCheckBean) {
                        // With isLastStep the reply is ignored and the View goes to its last step.
                        // Otherwise result 2 leads to STEP_DHCP_V4, 3 to STEP_PPPOE, and any other
                        // value or a null reply to STEP_CHOOSE_NET.
                        if (isLastStep) {
                            mRootView.switchToStepLastStep();
                        } else {
                            if (guideV5NetCheckBean != null && guideV5NetCheckBean.result == 2) {
                                mRootView.switchToStep(GuideStepEnum.STEP_DHCP_V4);
                            } else if (guideV5NetCheckBean != null
                                    && guideV5NetCheckBean.result == 3) {
                                mRootView.switchToStep(GuideStepEnum.STEP_PPPOE);
                            } else {
                                mRootView.switchToStep(GuideStepEnum.STEP_CHOOSE_NET);
                            }
                        }
                    }
                });
    }

    public void pollWifiSetProgress(final GuideV5SsidBean bean) {
        // Polls configuration progress by recursion, each reply delayed two seconds, until
        // progress reads success or failed in any case. Success sets the device name from
        // bean.encryption and shows the success screen; failed hides loading and shows a fixed
        // message; any other value polls again.
        mModel.getProgress()
                .delay(2, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EspsGuideProgressEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EspsGuideProgressEntity entity) {
                        String progress = entity.progress;
                        if (progress.equalsIgnoreCase("success")) {
                            mModel.setDeviceName(bean.encryption);
                            mRootView.showWifiSetSuccessed(bean);
                            mRootView.hideLoading();
                        } else if (progress.equalsIgnoreCase("failed")) {
                            mRootView.hideLoading();
                            mRootView.showMessage("配置失败");
                        } else {
                            pollWifiSetProgress(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.hideLoading();
                        // A GlobalEspsErrorThrowable whose code matches one of six values, taken
                        // from both EspsRetCodeEnum and RetCodeEnum and compared as ints, is
                        // treated like success and is not reported. Any other error cancels the
                        // View's interval and is then reported. Loading was already hidden on both
                        // paths.
                        if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable throwable = (GlobalEspsErrorThrowable) t;
                            int retCode = throwable.espsRetCodeEnum.getRetCode();

                            if (retCode == EspsRetCodeEnum.RET_90001.getRetCode()
                                    || retCode == EspsRetCodeEnum.RET_NON_CONFIGURATION.getRetCode()
                                    || retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode()
                                    || retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()
                                    || retCode == RetCodeEnum.RET_TIME_OUT.getRetCode()
                                    || retCode == RetCodeEnum.RET_FAILED.getRetCode()) {
                                mModel.setDeviceName(bean.encryption);
                                mRootView.showWifiSetSuccessed(bean);
                                return;
                            }
                        }
                        mRootView.cancelInterval();
                        super.onError(t);

                    }
                });
    }

    public void saveRepeaterWifi(BridgeBean.WifiInfo wifiInfo, GuideV5SsidBean guideV5SsidBean) {
        // dialogDeal runs before the request and disInitDialog after it. Success and failure end
        // the same way: the dialog is closed, the device name is set from encryption and the
        // success screen is shown; on failure the error is also reported first.
        mRootView.dialogDeal();
        mModel.saveWifi(wifiInfo, guideV5SsidBean)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.disInitDialog();
                        mModel.setDeviceName(guideV5SsidBean.encryption);
                        mRootView.showWifiSetSuccessed(guideV5SsidBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.disInitDialog();
                        mModel.setDeviceName(guideV5SsidBean.encryption);
                        mRootView.showWifiSetSuccessed(guideV5SsidBean);
                    }
                });
    }

    public void onVisibleChanged(boolean visible) {
    }

}
