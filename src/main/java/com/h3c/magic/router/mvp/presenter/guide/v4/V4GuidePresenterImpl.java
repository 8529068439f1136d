/*
 * Drives a router setup wizard: most methods send a request or a chain of requests through mModel
 * and report the outcome to mRootView, and most subscriptions are bound to the view's DESTROY
 * event. Internet setup goes one of two ways. checkInternet picks a step from the router's online
 * type. Otherwise startPppoe, startDhcp or startStaticIp start a connection, and
 * pollConnectionStatus reads the result by asking again two seconds after each answer, for as long
 * as a caller-owned countdown disposable is still alive. Wired bridging runs applyWiredBridge and
 * then pollBridgeStatus, which share bridgeStartTime to give up after 60 seconds. Two other fields
 * carry state between calls: currentStep, written by setCurrentStep and replayed by
 * switchToCurrentStep, and backEnabled, written by setBackBtnStatus and read by
 * isStepSwitchAllowed.
 */
package com.h3c.magic.router.mvp.presenter.guide.v4;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.IPPoolUtil;
import com.h3c.magic.commonsdk.utils.Nets;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * [使用向导页面管理器]
 */
@SuppressLint("CheckResult")
public class V4GuidePresenterImpl extends BasePresenter<GuideContract.Model, V4GuideContract.View> {

    /**
     * Taken from the AppComponent in the constructor. It is used in two ways: passed to
     * ErrorHandleSubscriber, whose default onError reports through it, or called directly via
     * getHandlerFactory().handleError in plain Consumer error callbacks.
     */
    RxErrorHandler errorHandler;
    /**
     * 是否可以返回上一个fragment
     */
    boolean backEnabled = true;
    /**
     * 有线中继开始的时间（毫秒）
     */
    private long bridgeStartTime = 0;
    /**
     * 开始向导的推荐方案
     */
    GuideStepEnum currentStep = GuideStepEnum.STEP_NET_CHECK;
    /**
     * Used only to read string resources for messages and as the context argument to the Validate
     * checks.
     */
    Application application;

    /**
     * The AppComponent is looked up from rootView.getActivity(), so the view must already have an
     * activity when the presenter is built.
     */
    public V4GuidePresenterImpl(GuideContract.Model model, V4GuideContract.View rootView) {
        super(model, rootView);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(rootView.getActivity());
        this.application = appComponent.application();
        this.errorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 设备中继
     *
     * @param wifiInfo wifi信息
     */
    public void setWireless(BridgeEntity.WifiInfo wifiInfo) {
        // The second argument is 30 * 1000, which is 30000. Success and the timeout cases below
        // both end in setWirelessSucess, so a slow router still moves the wizard forward.
        mModel.setBridgeWifi(wifiInfo, 30 * 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean entity) {
                        // On success, syncAdminPassword is called with an empty string before the
                        // view is told, which is the same order as in completeGuide.
                        Timber.tag("wirless").d("无线中继成功");
                        mModel.syncAdminPassword("");
                        mRootView.setWirelessSucess();
                    }

                    @Override
                    public void onError(Throwable t) {

                        // Any of the three timeout codes counts as success. The early return skips
                        // super.onError, so no error is reported for them. Any other retCode, or a
                        // throwable that is not a GlobalErrorThrowable, falls through to the
                        // failure path.
                        if (t instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            Timber.tag("wirless").d("无线中继 retcode= " + retCode);
                            if (retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode()
                                || retCode == RetCodeEnum.RET_TIME_OUT.getRetCode()
                                || retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()) {
                                Timber.tag("wirless").d("无线中继超时");
                                mModel.syncAdminPassword("");
                                mRootView.setWirelessSucess();
                                return;
                            }
                        }
                        // super.onError lets the ErrorHandleSubscriber report the error through
                        // errorHandler before the view shows the failure state.
                        super.onError(t);
                        mRootView.setWirelessFail();
                        Timber.tag("wirless").d("无线中继失败" + t);
                    }
                });
    }


    /**
     * 完成向导
     */
    private void completeGuide() {
        // Shared end point of the wizard. It is reached from onWifiInfoResult and
        // pollConnectionStatus when the capability isHasWifiSet is false.
        mModel.syncAdminPassword("");
        mRootView.guideComplete();
    }


    /**
     * 更新跳过按钮状态
     *
     * @param gse 当前步骤
     */
    public void updateSkipButtonStatus(GuideStepEnum gse) {

        // 1、当前处于设置无线环节或网络自检环节，该按钮置灰
        if (gse.equals(GuideStepEnum.STEP_SET_WIFI) || gse.equals(GuideStepEnum.STEP_NET_CHECK) || gse.equals(GuideStepEnum.STEP_DHCP_V4)) {
            // Set-wifi, network-check and DHCP-v4 steps always grey out the skip button, whatever
            // isSkipNetSet says. All other steps take their state from the UI capability.
            mRootView.changeSkipBtnStatus(false);
            return;
        }

        // 2、非以上环节，则根据向导配置决定跳过按钮状态
        mRootView.changeSkipBtnStatus(mModel.getUiCapability().isSkipNetSet);
    }

    /**
     * 设置返回按键状态
     *
     * @param backBtnStatus 返回按键状态
     */
    public void setBackBtnStatus(boolean backBtnStatus) {
        // The stored flag is what isStepSwitchAllowed checks first. While it is false, every step
        // switch is refused, not only the back button.
        backEnabled = backBtnStatus;
        mRootView.changeBackBtnStatus(backBtnStatus);
    }

    /**
     * 设置当前步骤
     *
     * @param currentStep 当前步骤
     */
    public void setCurrentStep(GuideStepEnum currentStep) {
        // The stored step is only read by switchToCurrentStep. checkFactoryConfig uses it when
        // gwFactoryCfg is 1, so the step should be set before that runs.
        this.currentStep = currentStep;
    }

    /**
     * 开启有线中继
     */
    public void applyWiredBridge() {
        // The loading indicator shown here is not hidden by this chain's doFinally, which is
        // empty. It is hidden only by pollBridgeStatus when it reaches a final result, or by the
        // failure branch below.
        mRootView.showLoading(95);
        // The doOnSubscribe and doFinally callbacks in this chain do nothing. The work is done on
        // the io scheduler, and results are delivered on the main thread.
        mModel.startBridge(30 * 1000).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean entity) throws Exception {
                        // Success and the tolerated error codes both record the start time before
                        // the first poll. pollBridgeStatus measures its 60-second limit from
                        // bridgeStartTime, so it must be set first.
                        Timber.tag("guide").d("下发有线中继成功");
                        // 有线中继开启成功，轮询获取有线中继状态
                        mRootView.showBridgeStarted();
                        bridgeStartTime = System.currentTimeMillis();
                        pollBridgeStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // RET_FAILED and RET_TIME_OUT are treated as if the bridge had started,
                        // and the status poll decides the real outcome. For example, a timed-out
                        // start still shows the started state and begins polling.
                        if (throwable != null && throwable instanceof GlobalErrorThrowable) {
                            int retCode = RetCodeEnum.RET_FAILED.getRetCode();
                            if (retCode == ((GlobalErrorThrowable) throwable).retCode || RetCodeEnum.RET_TIME_OUT.getRetCode() == ((GlobalErrorThrowable) throwable).retCode) {
                                // 失败或超时也按已开启处理，轮询获取有线中继状态
                                mRootView.showBridgeStarted();
                                bridgeStartTime = System.currentTimeMillis();
                                pollBridgeStatus();
                                return;
                            }

                        }
                        // 有线中继开启失败
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                        mRootView.showBridgeStatus(false, 4);
                    }
                });
    }


    /**
     * 加载pppoe账号密码信息
     */
    public void loadPppoeInfo() {
        // Reads the router's internet info once and shows only the PPPoE account and password
        // taken from it.
        mModel.getInternetInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .map(new Function<RouterInternetEntity, GuidePppoeBean>() {
                    @Override
                    public GuidePppoeBean apply(RouterInternetEntity routerInternetEntity) throws Exception {
                        // An exception thrown in this mapping, for example when getPppoeInfo
                        // returns null, goes to the error consumer below instead of reaching the
                        // view.
                        GuidePppoeBean guidePppoeBean = new GuidePppoeBean();
                        guidePppoeBean.accountName = routerInternetEntity.getPppoeInfo().getBroadBandId();
                        guidePppoeBean.password = routerInternetEntity.getPppoeInfo().getBroadBandPsd();
                        return guidePppoeBean;
                    }

                })
                .subscribe(new Consumer<GuidePppoeBean>() {
                    @Override
                    public void accept(GuidePppoeBean bean) throws Exception {
                        mRootView.showPppoeInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * 在上网方式页面展示当前支持的上网方式
     */
    public void showSupportedNets() {
        // The list keeps the order of supNetTypeList and skips types with no matching step. For
        // example, [DHCP, PPPOE] becomes [STEP_DHCP, STEP_PPPOE]. A null list returns before
        // showSupportNets is called, so the view is left unchanged.
        List<GuideStepEnum> roadNets = new ArrayList<>();
        if (mModel.getUiCapability().supNetTypeList == null) {
            return;
        }
        for (int i = 0; i < mModel.getUiCapability().supNetTypeList.size(); i++) {
            switch (mModel.getUiCapability().supNetTypeList.get(i)) {
                case PPPOE:
                    roadNets.add(GuideStepEnum.STEP_PPPOE);
                    break;
                case DHCP:
                    roadNets.add(GuideStepEnum.STEP_DHCP);
                    break;
                case BRIDGE:
                    roadNets.add(GuideStepEnum.STEP_BRIDGE);
                    break;
                case BRIDGE_M:
                    roadNets.add(GuideStepEnum.STEP_BRIDGE_M);
                    break;
                case PPPOE_M:
                    roadNets.add(GuideStepEnum.STEP_PPPOE_M);
                    break;
                case STATIC_IP:
                    roadNets.add(GuideStepEnum.STEP_STATIC_IP);
                    break;
                case REPEATER:
                    roadNets.add(GuideStepEnum.STEP_WIRELESS_REPEATER);
                    break;
                default:
                    break;
            }
        }
        mRootView.showSupportNets(roadNets);
    }

    /**
     * 检测网络连接
     */
    public void checkInternet() {
        // Only routers whose capability has isGuideGeneration4 set are checked. For any other
        // router this method does nothing and the view gets no callback.
        if (mModel.getUiCapability().isGuideGeneration4) {
            mModel.getOnlineType()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                        @Override
                        public void onNext(Integer status) {
                            HashMap<String, String> map = new HashMap<>();
                            // Online type 2 leads to the DHCP-v4 step and 3 to the PPPoE step, and
                            // both are logged as success. Any other value, for example 0, is
                            // logged as failure and shows the net-check failure.
                            switch (status) {
                                case 2:
                                    map.clear();
                                    map.put("result", "成功");
                                    MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_internet_detect_result", map);
                                    mRootView.switchToStep(GuideStepEnum.STEP_DHCP_V4);
                                    break;
                                case 3:
                                    map.clear();
                                    map.put("result", "成功");
                                    MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_internet_detect_result", map);
                                    mRootView.switchToStep(GuideStepEnum.STEP_PPPOE);
                                    break;
                                default:
                                    map.clear();
                                    map.put("result", "失败");
                                    MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_internet_detect_result", map);
                                    mRootView.netCheckFail();
                                    break;
                            }
                        }

                        // onError is overridden without calling super, so a failed check is not
                        // reported through errorHandler. It is only logged and shown as a failed
                        // net check.
                        @Override
                        public void onError(Throwable t) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("result", "失败");
                            MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_internet_detect_result", map);
                            mRootView.netCheckFail();
                        }
                    });
        }
    }

    /**
     * 停留在本页等待用户选择 或 切换到有线中继页面
     */
    public void checkFactoryConfig() {
        // gwFactoryCfg 1 replays the stored currentStep and 3 loads the wired-bridge status with
        // the loading indicator. Any other value does nothing, so the view stays where it is.
        if (mModel.getDeviceInfo().getGwFactoryCfg() == 1) {
            // 停留在本页等待用户选择
            switchToCurrentStep();
        } else if (mModel.getDeviceInfo().getGwFactoryCfg() == 3) {
            // 切换到有线中继页面
            loadBridgeStatus(true);
        }
    }

    /**
     * 轮询有线中继状态
     */
    public void pollBridgeStatus() {
        // Each round waits two seconds after the status arrives and then either ends or calls this
        // method again, which starts a new subscription. delay does not hold back errors, so an
        // error reaches the error branch at once.
        mModel.getRepeaterStatus()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer status) throws Exception {
                        Timber.tag("guide").d("获取有线中继状态:" + status);
                        // The time limit is checked before the status value, so once more than
                        // 60000 ms have passed since bridgeStartTime, any status is shown as
                        // final. For example, a status of 1 arriving 61 s after start ends the
                        // poll. Before that point, only 3 or 4 end it.
                        if (System.currentTimeMillis() - bridgeStartTime > 1000 * 60) {
                            // 1、超过最大时限，直接提示结果
                            mRootView.showBridgeStatus(false, status);
                            mRootView.hideLoading();
                        } else if (status != null) {
                            // 2、小于最大时限，状态为3或4时提示结果
                            if (status == 3 || status == 4) {
                                mRootView.showBridgeStatus(false, status);
                                mRootView.hideLoading();
                            } else {
                                // 持续轮询
                                pollBridgeStatus();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the same 60-second limit applies. Before the limit the poll
                        // simply starts again, and after it the view gets status 4 and the loading
                        // indicator is hidden.
                        if (System.currentTimeMillis() - bridgeStartTime > 1000 * 60) {
                            Timber.tag("guide").d("获取有线中继状态失败");
                            // 1、超过最大时限，直接提示结果
                            mRootView.hideLoading();
                            mRootView.showBridgeStatus(false, 4);
                        } else {
                            // 2、小于最大时限，继续轮询
                            pollBridgeStatus();
                        }
                    }
                });
    }


    /**
     * 切换到开始向导的推荐上网方式
     */
    public void switchToCurrentStep() {
        // Shows whatever step was last passed to setCurrentStep, or STEP_NET_CHECK if it was never
        // called.
        mRootView.switchToStep(currentStep);
    }

    /**
     * 获取路由器的无线模式
     */
    public void loadWirelessStatus() {
        // 10000 is passed as the request's timeout argument. On failure, super.onError reports the
        // error through errorHandler before the view shows the failed state.
        mModel.getBridgeInfo(10000).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BridgeEntity>(errorHandler) {
                    @Override
                    public void onNext(BridgeEntity wirelessEntity) {
                        mRootView.getWirelessStatusSucess(wirelessEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getWirelessStatusFail();
                    }
                });
    }

    /**
     * 确认上网方式
     *
     * @param forceUpgrade the force-upgrade flag sent to the router
     */
    public void setForceUpgrade(boolean forceUpgrade) {
        // The request runs on its own schedule, and checkFactoryConfig below runs at once rather
        // than in its callbacks.
        mModel.setForceUpgrade(forceUpgrade)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // An error consumer is given, even an empty one, so that a failure is not
                    // passed to RxJava's global handler as an unhandled error.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // checkFactoryConfig runs right after the request is subscribed, without waiting for its
        // result, and both the result and any error of setForceUpgrade are ignored.
        checkFactoryConfig();
    }

    /**
     * 开启上网方式成功
     *
     * @param isManual 是否主动开启上网
     */
    public void onWifiInfoResult(boolean isManual) {
        // Asks for the wifi info with the flag true. It then shows the bridge-success message in
        // every success case before deciding where the wizard goes next.
        mModel.getWifiInfo(true)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean guideWifiInfoBean) throws Exception {
                        // For an automatic result, not a manual one, the model's login address is
                        // switched to the router's LAN IP from the answer, so that later requests
                        // reach the router at that address.
                        if (!isManual) {
                            // 将设备的登录地址更新为路由器lan侧地址
                            mModel.setLanIp(guideWifiInfoBean.lanIp);
                        }
                        mRootView.showMessage(application.getString(R.string.bridge_successed_tips));
                        // 是否前往wifi设置
                        if (mModel.getUiCapability().isHasWifiSet) {
                            // If isHasWifiSet is true, only a manual result moves to
                            // STEP_SET_WIFI, and an automatic one stops after the message. If
                            // isHasWifiSet is false, completeGuide runs in both cases.
                            if (isManual) {
                                mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                            }
                        } else {
                            completeGuide();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * 加载推荐方案
     *
     * @param defaultStep 默认选中步骤
     */
    public void loadRecommendedStep(GuideStepEnum defaultStep) {
        // Maps the router's default mode to a step: 1 is PPPoE, 2 is DHCP and 3 is static IP. Any
        // other value, for example 5, keeps defaultStep.
        mModel.getDefaultMode()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        GuideStepEnum reGuideStep = defaultStep;

                        switch (integer) {
                            case 1:
                                reGuideStep = GuideStepEnum.STEP_PPPOE;
                                break;
                            case 2:
                                reGuideStep = GuideStepEnum.STEP_DHCP;
                                break;
                            case 3:
                                reGuideStep = GuideStepEnum.STEP_STATIC_IP;
                                break;
                            default:
                                break;
                        }
                        mRootView.setRecommentedGuideStep(reGuideStep);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError does not call super, so a failed lookup is not reported and the
                        // view simply gets defaultStep.
                        mRootView.setRecommentedGuideStep(defaultStep);
                    }
                });
    }


    /**
     * 获取当前路由器有线中继状态
     *
     * @param isManualTrigger trigger
     */
    public void loadBridgeStatus(final boolean isManualTrigger) {
        // doOnSubscribe is placed between the two subscribeOn calls. Because of that, the
        // showLoading callback runs on the main thread while the request itself runs on io.
        // applyWiredBridge, pollBridgeStatus and applyWifiSettings use the same pattern.
        mModel.getRepeaterStatus().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                if (isManualTrigger) {
                    mRootView.showLoading();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs after success, error or dispose, so a manual load always
                        // hides its own loading indicator.
                        if (isManualTrigger) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer status) throws Exception {
                        Timber.tag("guide").d("获取有线中继状态:" + status);
                        mRootView.showBridgeStatus(isManualTrigger, status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.tag("guide").d("获取有线中继状态失败");
                        // The error path hides the loading indicator whether or not the load was
                        // manual, then reports the error and shows status 4.
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                        mRootView.showBridgeStatus(isManualTrigger, 4);
                    }
                });
    }


    /**
     * 显示草图
     *
     * @param gse 草图类型
     */
    public void showSketchMap(GuideStepEnum gse) {
        // The analytics event is sent before the null check, so every call is counted even when
        // the capability has no sketch map.
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_sketch_map");
        Map<NetTypeEnum, Integer> mapData = mModel.getUiCapability().sketchMap;
        if (mapData == null) {
            return;
        }
        // position stays null for steps with no case here, such as STEP_DHCP_V4, and also when the
        // map has no entry for the type. In both cases showSketchMap is not called.
        Integer position = null;
        switch (gse) {
            case STEP_BRIDGE:
                position = mapData.get(NetTypeEnum.BRIDGE);
                break;
            case STEP_BRIDGE_M:
                position = mapData.get(NetTypeEnum.BRIDGE_M);
                break;
            case STEP_DHCP:
                position = mapData.get(NetTypeEnum.DHCP);
                break;
            case STEP_PPPOE:
                position = mapData.get(NetTypeEnum.PPPOE);
                break;
            case STEP_PPPOE_M:
                position = mapData.get(NetTypeEnum.PPPOE_M);
                break;
            case STEP_STATIC_IP:
                position = mapData.get(NetTypeEnum.STATIC_IP);
                break;
            case STEP_WIRELESS_REPEATER:
                position = mapData.get(NetTypeEnum.REPEATER);
                break;
            default:
                break;
        }
        if (position != null) {
            mRootView.showSketchMap(position);
        }
    }


    /**
     * 加载wifi设置信息
     */
    public void loadWifiSetInfo() {
        // This chain uses bindToLifecycle rather than the DESTROY-bound form used elsewhere.
        // Errors go straight to errorHandler, and the view gets no failure callback.
        mModel.getWifiInfo(false)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(guideWifiInfoBean ->
                        mRootView.showWifiSetInfo(guideWifiInfoBean), throwable -> errorHandler.getHandlerFactory().handleError(throwable));
    }

    /**
     * 提交wifi设置
     *
     * @param wifiInfo wifi信息
     */
    public void submitWifiSettings(GuideWifiInfoBean wifiInfo) {
        // wifi 名称合法性校验
        String wifiName = wifiInfo.wifiName;
        // A true result from these two Validate calls stops the submit. In startPppoe it is the
        // other way round, and a false result stops it.
        if (Validate.checkWifiName(application, wifiName, true)) {
            return;
        }
        // wifi密码
        String wifiPassword = wifiInfo.wifiPassword;
        if (Validate.checkWifiPasswordStrict(application, wifiPassword)) {
            return;
        }
        // 管理密码
        String adminPassword = wifiInfo.adminPassword;
        // 校验
        if (mModel.getUiCapability().isWifiPwdNecessary && TextUtils.isEmpty(wifiPassword)) {
            // A missing wifi password is rejected only when the capability marks it as required.
            // Otherwise an empty password goes through.
            mRootView.showMessage(application.getString(R.string.local_wifi_psd_notnull));
            return;
        }

        // With adminPswSyncFlag 1, the admin password must be non-empty and must pass
        // checkManagerPassword. With any other flag value it is not checked.
        if (wifiInfo.adminPswSyncFlag == 1) {
            if (TextUtils.isEmpty(adminPassword)) {
                mRootView.showMessage(application.getString(R.string.manager_psd_not_null));
                return;
            }
        }

        if (wifiInfo.adminPswSyncFlag == 1 && Validate.checkManagerPassword(application, adminPassword)) {
            return;
        }

        // One map is reused for two events and cleared in between, so each event carries only its
        // own "mode" entry.
        HashMap<String, String> map = new HashMap<>();
        // dualBandFlag 2 is logged as "打开" and any other value as "关闭". The next event does the
        // same with adminPswSyncFlag, where only 2 counts as "打开".
        map.put("mode", wifiInfo.dualBandFlag == 2 ? "打开" : "关闭");
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_dualband_switch", map);

        map.clear();
        map.put("mode", wifiInfo.adminPswSyncFlag == 2 ? "打开" : "关闭");
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_same_password", map);

        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_complete");

        // 50 is passed to showLoading here. The success and error consumers below both hide the
        // indicator.
        mRootView.showLoading(50);
        // DHCP must be applied first; the wifi settings are sent only after setDhcp emits, and
        // an error in either step skips the rest and reaches the single error consumer.
        mModel.setDhcp().compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .flatMap(new Function<EmptyBean, ObservableSource<GuideWifiInfoBean>>() {
                    // delay holds the wifi result for two seconds before it reaches the success
                    // consumer. An error from setWifiInfo is not held back.
                    @Override
                    public ObservableSource<GuideWifiInfoBean> apply(EmptyBean emptyBean) throws Exception {
                        // 设置wifi
                        return mModel.setWifiInfo(wifiInfo)
                                .delay(2, TimeUnit.SECONDS);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    // Runs on the main thread because of the observeOn after flatMap. This matters
                    // because delay emits on RxJava's computation scheduler.
                    @Override
                    public void accept(GuideWifiInfoBean guideWifiInfoBean) throws Exception {
                        // adminPassword is the value read from wifiInfo before the request. It is
                        // synced even when adminPswSyncFlag was not 1, in which case it may be
                        // empty.
                        Timber.tag("guide").d("wifi设置成功");
                        mRootView.hideLoading();
                        // 更新密码
                        mModel.syncAdminPassword(adminPassword);

                        mRootView.showWifiSetSuccessed(guideWifiInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure in either setDhcp or setWifiInfo ends up here. The indicator
                        // is hidden and the error is reported, and the view gets no separate
                        // failure callback.
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });


    }

    /**
     * 启动DHCP
     */
    public void startDhcp() {
        // The "connect_success" event is sent before the request is made. On success the loading
        // indicator stays up, and only the error path hides it.
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_connect_success");
        mRootView.showLoading(50);
        mModel.setDhcp().compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        mRootView.showDhcpStarted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                        // On failure the view gets the FAIL index for STEP_DHCP, the same value
                        // pollConnectionStatus passes when its status request fails.
                        mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_DHCP);
                    }
                });
    }


    /**
     * 启动PPPoE
     *
     * @param pppoeAccount PPPoE账号
     * @param pppoePwd     PPPoE密码
     */
    public void startPppoe(String pppoeAccount, String pppoePwd) {
        // pppoe 账号、密码的合法性校验
        if (!Validate.checkPppoeAccount(application, pppoeAccount)) {
            // Here the Validate checks return true for valid input, so a false result stops the
            // method before anything is sent or logged.
            return;
        }
        if (!Validate.checkPppoePassword(application, pppoePwd)) {
            return;
        }


        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_connect_success");
        mRootView.showLoading(50);
        // 30 * 1000 (30000) is passed as the request's timeout argument. As with DHCP, success
        // leaves the loading indicator shown, and only the error consumer hides it.
        mModel.setPppoe(pppoeAccount, pppoePwd, 30 * 1000)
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
                        mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_PPPOE);
                    }
                });
    }


    /**
     * 启动PPPoE 或者 DHCP 或者 静态获取ip后需要使用轮询查询结果
     *
     * @param subscription  连接倒计时
     * @param guideStepEnum 步骤来源
     */
    public void pollConnectionStatus(Disposable subscription, GuideStepEnum guideStepEnum) {
        // Each round waits two seconds after the answer and maps it to getNetPlayLink.
        // subscription is the caller's countdown. SUCCESS and OTHER dispose it and end the poll.
        // FAIL starts another round only while it is still alive. Any other value ends the poll
        // without a view callback.
        mModel.getInternetInfo()
                .delay(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxUtil.applySchedulers())
                .map(new Function<RouterInternetEntity, Integer>() {
                    @Override
                    public Integer apply(RouterInternetEntity routerInternetEntity) throws Exception {
                        return routerInternetEntity.getNetPlayLink();
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer status) throws Exception {
                        if (status.equals(RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex())) {
                            Timber.tag("guide").d("连接成功");
                            if (subscription != null && !subscription.isDisposed()) {
                                subscription.dispose();
                            }
                            // 连接成功
                            // 是否需要设置wifi
                            if (mModel.getUiCapability().isHasWifiSet) {
                                // 需要  跳转wifi设置
                                mRootView.showPppoeOrDhcpOrStaticipStatusEnded(status, guideStepEnum);
                            } else {
                                // Both branches report the ended status for guideStepEnum. Only
                                // when isHasWifiSet is false does completeGuide also run, so with
                                // wifi settings the view decides the next step.
                                mRootView.showPppoeOrDhcpOrStaticipStatusEnded(status, guideStepEnum);
                                // 不需要  完成向导
                                completeGuide();
                            }

                        } else if (status.equals(RouterInternetEntity.NetPlayLinkEnum.OTHER.getIndex())) {
                            Timber.tag("guide").d("pppoe：拨号账号或密码错误");
                            // 连接失败  取消轮训
                            if (subscription != null && !subscription.isDisposed()) {
                                subscription.dispose();
                            }
                            // OTHER is logged as a wrong PPPoE account or password. It ends the
                            // poll at once, even if the countdown has time left.
                            mRootView.showPppoeOrDhcpOrStaticipStatusEnded(status, guideStepEnum);
                        } else if (status.equals(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex())) {
                            // 连接倒计时还没到， 继续轮训
                            if (subscription == null || subscription.isDisposed()) {
                                // A disposed or null countdown means time is up, so polling stops
                                // without a callback. The countdown's own handling decides what
                                // the user sees then.
                                return;
                            }
                            Timber.tag("guide").d("连接倒计时还没到，重新获取连接状态");
                            pollConnectionStatus(subscription, guideStepEnum);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request error ends polling for good. The countdown is disposed and
                        // the view gets FAIL for the same step before the error is reported.
                        Timber.tag("guide").d("状态获取异常");
                        if (subscription != null && !subscription.isDisposed()) {
                            subscription.dispose();
                        }
                        mRootView.hideLoading();
                        mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), guideStepEnum);
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }


    /**
     * 点击下一步启动静态ip
     *
     * @param guideStaticBean 静态IP 相关参数
     */
    public void startStaticIp(GuideStaticBean guideStaticBean) {
        // 1、校验ip、子网掩码、网关格式
        String ipAdress = guideStaticBean.ipAddress;
        // All five fields are read first. Each check below shows one message and returns, so the
        // user sees only the first problem found, in order: IP, mask, gateway, their relation,
        // subnets, then DNS.
        String netMask = guideStaticBean.subnetMask;
        String gateWay = guideStaticBean.gateway;
        String dns1 = guideStaticBean.primaryDns;
        String dns2 = guideStaticBean.secondaryDns;
        // 校验 ip
        if (!Validate.isValidIpAddress(ipAdress)) {
            // The IP, the gateway and the DNS servers are checked with three different Validate
            // methods: isValidIpAddress, isIpv4Address and isIpAddress.
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }
        // 校验子网掩码
        if (Validate.isNotSubnetMask(netMask)) {
            mRootView.showMessage(application.getString(R.string.mask_illegal));
            return;
        }
        // 校验 网关
        if (!Validate.isIpv4Address(gateWay)) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        // 2、校验网关和ip地址没填一样
        // 2.1 ip地址不能和网关一致
        if (ipAdress.equals(gateWay)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_cannot_same));
            return;
        }
        // 2.2 ip地址不能和 网关ip地址主机号全 1  或者 0
        Nets netInfo = IPPoolUtil.getNetInfo(gateWay, netMask);
        // netInfo is computed from the gateway and mask. The IP is rejected if it equals either of
        // the two addresses Nets reports through getMask and getNetwork.
        if (ipAdress.equals(netInfo.getMask()) || ipAdress.equals(netInfo.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }
        // 2.3 网关和 子网掩码的主机号全 1  或者 0
        if (gateWay.equals(netInfo.getMask()) || gateWay.equals(netInfo.getNetwork())) {
            // The gateway itself is tested against the same two addresses as the IP above.
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        //3、广域网口和局域网口不应该在一个网段
        if (IPPoolUtil.isDifferentSubnet(
                ipAdress, gateWay, netMask)) {
            // The IP must share a subnet with the gateway under the given mask. The next check
            // requires it to be in a different subnet from the router's LAN IP under the same
            // mask.
            mRootView.showMessage(
                    application
                            .getString(R.string.ip_gateway_not_same_segment));
            return;
        }
        if (!IPPoolUtil.isDifferentSubnet(
                ipAdress, mModel.getDeviceInfo().getGwLanIp(), netMask)) {
            mRootView.showMessage(
                    application.getString(R.string.wan_lan_cannot_same));
            return;
        }
        //4.1、主DNS可以为空
        //4.2、主DNS和备DNS一样时，输入错误提示：主DNS服务器和备用DNS服务器不能相同，请重新输入
        //4.3  主DNS     0.0.0.0 或者 空  ==>   不使用DNS服务器   （primaryDns  赋值为 0.0.0.0 ）
        //4.4   备份 DNS  0.0.0.0 或者 空  ==>    备份DNS 赋值为 0.0.0.0
        if (TextUtils.isEmpty(dns1)) {
            dns1 = "0.0.0.0";
        }
        if (TextUtils.isEmpty(dns2)) {
            dns2 = "0.0.0.0";
        }
        // 校验主DNS服务器规则
        if (!Validate.isAllZeroIp(dns1) && !Validate.isIpAddress(dns1)) {
            mRootView.showMessage(application.getString(R.string.dns1_illegal));
            return;
        }
        // 校验备DNS服务器规则
        if (!Validate.isAllZeroIp(dns2) && !Validate.isIpAddress(dns2)) {
            mRootView.showMessage(application
                    .getString(R.string.dns2_illegal));
            return;
        }
        // 主DNS服务器和备DNS服务器 不为 0.0.0.0   且 主  备 相同
        if (!Validate.isAllZeroIp(dns1)) {
            if (dns1.equals(dns2)) {
                mRootView.showMessage(application.getString(R.string.dns1_dns2_cannot_same));
                return;
            }
        }
        guideStaticBean.primaryDns = dns1;
        guideStaticBean.secondaryDns = dns2;

        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_connect_success");
        mRootView.showLoading(50);
        // Success shows the static-IP started state and leaves the loading indicator up. Failure
        // hides it and reports FAIL for STEP_STATIC_IP.
        mModel.setStaticIp(guideStaticBean)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        mRootView.showStaticipStarted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                        mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_STATIC_IP);
                    }
                });
    }

    /**
     * 应用 Wifi设置
     *
     * @param wifiInfo wifi 信息
     */
    public void applyWifiSettings(GuideWifiInfoBean wifiInfo) {
        // wifi 名称合法性校验
        String wifiName = wifiInfo.wifiName;
        // Uses the same input checks and analytics as submitWifiSettings. It then sends only
        // setWifiInfo, with no setDhcp first and no two-second delay.
        if (Validate.checkWifiName(application, wifiName, true)) {
            return;
        }
        // wifi密码
        String wifiPassword = wifiInfo.wifiPassword;
        if (Validate.checkWifiPasswordStrict(application, wifiPassword)) {
            return;
        }
        // 管理密码
        String adminPassword = wifiInfo.adminPassword;
        // 校验
        if (mModel.getUiCapability().isWifiPwdNecessary && TextUtils.isEmpty(wifiPassword)) {
            mRootView.showMessage(application.getString(R.string.local_wifi_psd_notnull));
            return;
        }

        if (wifiInfo.adminPswSyncFlag == 1) {
            if (TextUtils.isEmpty(adminPassword)) {
                mRootView.showMessage(application.getString(R.string.manager_psd_not_null));
                return;
            }
        }

        if (wifiInfo.adminPswSyncFlag == 1 && Validate.checkManagerPassword(application, adminPassword)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("mode", wifiInfo.dualBandFlag == 2 ? "打开" : "关闭");
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_dualband_switch", map);

        map.clear();
        map.put("mode", wifiInfo.adminPswSyncFlag == 2 ? "打开" : "关闭");
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_same_password", map);

        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v4_complete");

        mModel.setWifiInfo(wifiInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // 15 is passed to showLoading. Because this sits before
                        // subscribeOn(mainThread), it runs on the main thread at subscription
                        // time, and doFinally hides the indicator after success, error or dispose.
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
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean guideWifiInfoBean) throws Exception {
                        Timber.tag("guide").d("wifi设置成功");
                        // 更新密码
                        mModel.syncAdminPassword(adminPassword);
                        // As in submitWifiSettings, the local adminPassword is synced before the
                        // view shows the saved settings.
                        mRootView.showWifiSetSuccessed(guideWifiInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * 是否允许跳转的步骤
     *
     * @param currentStep 当前步骤
     * @param operateStep 操作步骤
     * @return true：允许   false：不允许
     */
    public boolean isStepSwitchAllowed(GuideStepEnum currentStep, GuideStepEnum operateStep) {
        // 1、当前状态会控制步骤切换能力，false的情况下，不允许上下步
        if (!backEnabled) {
            // This flag is checked first. After it, switches are refused only when the current
            // step is STEP_SET_WIFI and the target is STEP_BRIDGE, STEP_BRIDGE_M or
            // STEP_WIRELESS_REPEATER. For example, going from STEP_SET_WIFI to STEP_DHCP is
            // allowed, but going to STEP_BRIDGE is not.
            return false;
        }
        // 2、设置wifi环节不允许切换到有线中继、无线中继相关步骤
        return !GuideStepEnum.STEP_SET_WIFI.equals(currentStep)
                || (!GuideStepEnum.STEP_BRIDGE.equals(operateStep)
                && !GuideStepEnum.STEP_BRIDGE_M.equals(operateStep)
                && !GuideStepEnum.STEP_WIRELESS_REPEATER.equals(operateStep));
    }

    /**
     * release  资源
     */
    public void release() {

    }
}
