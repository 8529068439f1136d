/*
 * Runs the router setup wizard for its view: view actions become model requests, and the results
 * come back as view calls such as step switches, status displays and loading changes. DHCP, PPPoE
 * and static IP setups are sent through the model, and pollConnectStatus then rereads the internet
 * link every two seconds while a caller-owned disposable stays live. Most subscriptions end when
 * the activity is destroyed or leaves its lifecycle. The model's UI capability flags decide the
 * skip button, the list of supported nets, and whether the wifi step follows or the guide
 * completes. The one mutable field, backEnabled, is written by updateBackButton and read by
 * canNavigateStep.
 */
package com.h3c.magic.router.mvp.presenter.guide.v3;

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
import com.h3c.magic.router.mvp.contract.V3GuideContract;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * Presenter for the V3 guide.
 */
@SuppressLint("CheckResult")
public class V3GuidePresenterImpl extends BasePresenter<GuideContract.Model, V3GuideContract.View> {
    /**
     * Taken from the app component; the ErrorHandleSubscriber instances and the explicit error
     * consumers pass failures to it so the framework can report them.
     */
    RxErrorHandler errorHandler;
    /**
     * Application from the app component, used for string resources and passed as the context to
     * the Validate helpers.
     */
    Application application;

    /**
     * whether navigating between steps is allowed
     */
    boolean backEnabled = true;

    /**
     * Reads the app component through mRootView.getActivity(), so the view given to super must
     * already return an activity here; both fields are set before any other method can run.
     */
    public V3GuidePresenterImpl(GuideContract.Model model, V3GuideContract.View rootView) {
        super(model, rootView);
        // 使用同步方式在P层中创建Application

        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity());
        application = appComponent.application();
        errorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 设置无线中继
     *
     * @param info 无线信息
     */
    public void setWireless(BridgeEntity.WifiInfo info) {
        // Sends the repeater wifi settings with 30000 as the second argument on an io thread,
        // delivers results on the main thread, and drops the subscription when the activity is
        // destroyed.
        mModel.setBridgeWifi(info, 30000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {

            @Override
            public void onNext(EmptyBean emptyBean) {
                Timber.tag("wirless").d("无线中继成功");

                //still need when success
                mModel.syncAdminPassword("");
                // The model is called with an empty string before the view hears of success; the
                // timeout path below makes the same two calls.
                mRootView.setWirelessSucess();
            }

            @Override
            public void onError(Throwable t) {
                //超时不算失败
                if (t instanceof GlobalErrorThrowable) {
                    int retCode = ((GlobalErrorThrowable) t).retCode;
                    Timber.tag("wirless").d("无线中继 retcode= "+retCode);
                    // Any of these three timeout codes counts as success: the view gets the same
                    // callback as onNext, and the error handler is skipped.
                    if (retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode() || retCode == RetCodeEnum.RET_TIME_OUT.getRetCode() || retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()) {
                        Timber.tag("wirless").d("无线中继超时");
                        mModel.syncAdminPassword("");
                        mRootView.setWirelessSucess();
                        return;
                    }
                }

                // Every other failure, including errors that are not GlobalErrorThrowable, goes to
                // the framework handler first, and then the view is told the repeater failed.
                super.onError(t);
                mRootView.setWirelessFail();
                Timber.tag("wirless").d("无线中继失败"+t);
            }
        });

    }

    /**
     * Shared finish for paths that go without the wifi step: it calls syncAdminPassword with an
     * empty string, then tells the view the guide is complete.
     */
    private void completeGuide() {
        mModel.syncAdminPassword("");

       mRootView.guideComplete();
    }

    /**
     * 切换路由为普通网关模式
     */

    public void setForceUpgrade(boolean forceUpgrade) {
        // Success and failure both continue to dispatchFactoryStep, so the wizard moves on even
        // when the force-upgrade flag was not saved.
        mModel.setForceUpgrade(forceUpgrade)
                .compose(RxUtil.applySchedulers())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        dispatchFactoryStep();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchFactoryStep();
                    }
                });
    }

    public void updateSkipButton(GuideStepEnum currentStep) {
        // equals is called on currentStep, so a null step throws NullPointerException; the wifi
        // step always passes false, and every other step follows the model's isSkipNetSet flag.
        if (currentStep.equals(GuideStepEnum.STEP_SET_WIFI)) {
            mRootView.changeSkipBtnStatus(false);
        } else {
            mRootView.changeSkipBtnStatus(mModel.getUiCapability().isSkipNetSet);
        }
    }

    public void updateBackButton(boolean show) {
        // The flag is stored before the button changes, so canNavigateStep matches what the view
        // shows; while it is false, every navigation request is refused.
        this.backEnabled = show;
        mRootView.changeBackBtnStatus(show);
    }

    public void loadWifiInfo(boolean supplyNewWifiInfo) {
        // Passes true to getWifiInfo, where loadWifiSetInfo passes false.
        mModel.getWifiInfo(true).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean guideWifiInfoBean) throws Exception {

                        // The LAN IP from the response is stored in the model before the view is
                        // touched.
                        mModel.setLanIp(guideWifiInfoBean.lanIp);

                        mRootView.showMessage(application.getString(R.string.bridge_successed_tips));
                        // With the wifi-set capability, the wizard moves to the wifi step only
                        // when supplyNewWifiInfo is true and otherwise stays put; without the
                        // capability, completeGuide ends the guide at once.
                        boolean wifiHasHad = mModel.getUiCapability().isHasWifiSet;
                        if (wifiHasHad) {
                            if (supplyNewWifiInfo) {
                                mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                            }
                        } else {
                            completeGuide();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A failure is only reported through the error handler; the view gets no
                        // step change.
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * 开始路由器有线中继
     */
    public void startBridge() {
        // Shows loading with 50 as its argument; the success path leaves the indicator to the
        // view, and the error path hides it.
        mRootView.showLoading(50);

        // The first subscribeOn puts the request on an io thread; the later
        // subscribeOn(mainThread) only moves the empty doOnSubscribe hook, and results arrive on
        // the main thread.
        mModel.startBridge(30000)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean loginModeBean) throws Exception {
                        Timber.tag("guide").d("下发有线中继成功");

                        //still need when success
                        mRootView.showBridgeStarted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                            mRootView.hideLoading();
                            errorHandler.getHandlerFactory().handleError(throwable);
                        // On failure the view gets status 4 with false as the flag, the same code
                        // queryBridgeStatus sends on its own errors.
                        mRootView.showBridgeStatus(false, 4);
                    }
                });

    }

    /**
     * 加载Pppoe配置信息
     */
    public void loadPppoeInfo() {
        mModel.getInternetInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .map(new Function<RouterInternetEntity, GuidePppoeBean>() {
                    @Override
                    public GuidePppoeBean apply(RouterInternetEntity internetEntity) throws Exception {
                        // Only the broadband account and password are copied from the router's
                        // PPPoE info; getPppoeInfo() is called once for each field.
                        GuidePppoeBean pppoeBean = new GuidePppoeBean();
                        pppoeBean.accountName = internetEntity.getPppoeInfo().getBroadBandId();
                        pppoeBean.password = internetEntity.getPppoeInfo().getBroadBandPsd();
                        return pppoeBean;
                    }
                })
                .subscribe(new Consumer<GuidePppoeBean>() {
                    @Override
                    public void accept(GuidePppoeBean guidePppoeBean) throws Exception {
                        mRootView.showPppoeInfo(guidePppoeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed read, or an exception thrown inside map, ends up in this
                        // consumer, and the view keeps the PPPoE fields it already had.
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });

    }

    /**
     * 加载路由已经支持的上网方式
     */
    public void loadSupportedNets() {
        List<GuideStepEnum> nets = new ArrayList<>();
        // A null list returns before showSupportNets, so the view is not updated at all; an empty
        // list is still sent and shows no choices.
        if (mModel.getUiCapability().supNetTypeList == null) {
            return;
        }
        // The model's order and any duplicates are kept, and each matched type adds one step. For
        // example, [DHCP, REPEATER, PPPOE] becomes [STEP_DHCP, STEP_WIRELESS_REPEATER,
        // STEP_PPPOE]. Types outside these seven cases are dropped, and a null element makes the
        // switch throw NullPointerException.
        for (int i = 0; i < mModel.getUiCapability().supNetTypeList.size(); i++) {
            NetTypeEnum netTypeEnum = mModel.getUiCapability().supNetTypeList.get(i);
            switch (netTypeEnum) {
                case PPPOE://pppoe
                    nets.add(GuideStepEnum.STEP_PPPOE);
                    break;
                case DHCP://dhcp
                    nets.add(GuideStepEnum.STEP_DHCP);
                    break;
                case STATIC_IP://静态IP
                    nets.add(GuideStepEnum.STEP_STATIC_IP);
                    break;
                case BRIDGE://有线中继
                    nets.add(GuideStepEnum.STEP_BRIDGE);
                    break;
                case BRIDGE_M:
                    nets.add(GuideStepEnum.STEP_BRIDGE_M);
                    break;
                case PPPOE_M:
                    nets.add(GuideStepEnum.STEP_PPPOE_M);
                    break;
                case REPEATER://无线中继
                    nets.add(GuideStepEnum.STEP_WIRELESS_REPEATER);
                    break;
                default:
                    break;
            }
        }
        // The list is sent even when every entry fell to the default case and it is empty.
        mRootView.showSupportNets(nets);
    }

    /**
     * 判断是否是已引导还是对中继或普通路由模式做操作
     */
    public void dispatchFactoryStep() {
        // Factory config 1 goes straight to choosing the net type, and 3 queries the bridge
        // status; any other value does nothing, so the view stays where it is.
        if (mModel.getDeviceInfo().getGwFactoryCfg() == 1) {
            mRootView.switchToStep(GuideStepEnum.STEP_CHOOSE_NET);
        } else if (mModel.getDeviceInfo().getGwFactoryCfg() == 3) {
            // true makes the status query show and hide its own loading indicator and pass the
            // same flag on to the view.
            queryBridgeStatus(true);
        }
    }

    public void queryWirelessStatus() {
        // Passes 10000 to getBridgeInfo and uses the loading variant of the scheduler helper.
        mModel.getBridgeInfo(10000)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new ErrorHandleSubscriber<BridgeEntity>(errorHandler) {
            @Override
            public void onNext(BridgeEntity bridgeEntity) {
                mRootView.getWirelessStatusSucess(bridgeEntity);
            }

            @Override
            public void onError(Throwable t) {
                // Only GlobalErrorThrowable errors reach the framework handler and the view's
                // failure callback; other error types end the stream with no callback.
                if (t instanceof GlobalErrorThrowable) {
                    super.onError(t);
                    mRootView.getWirelessStatusFail();
                }
            }
        });
    }

    public void loadRecommendedStep(GuideStepEnum defaultRecommendStep) {
        mModel.getDefaultMode()
        .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
        .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
            @Override
            public void onNext(Integer step) {
                // Starts from the caller's default, so codes other than 1, 2 and 3 keep it; for
                // example, 2 yields STEP_DHCP and 5 yields defaultRecommendStep.
                GuideStepEnum recommendedStep = defaultRecommendStep;
                switch (step) {
                    case 1:
                        recommendedStep = GuideStepEnum.STEP_PPPOE;
                        break;
                    case 2:
                        recommendedStep = GuideStepEnum.STEP_DHCP;
                        break;
                    case 3:
                        recommendedStep = GuideStepEnum.STEP_STATIC_IP;
                        break;
                    default:
                        break;
                }
                mRootView.setRecommentedGuideStep(recommendedStep);
            }

            @Override
            public void onError(Throwable t) {
                // super is not called, so a failure skips the error handler, and the view quietly
                // gets the default step.
                mRootView.setRecommentedGuideStep(defaultRecommendStep);
            }
        });
    }

    public void queryBridgeStatus(boolean showLoading) {

        // doOnSubscribe sits between the two subscribeOn calls, so it runs on the main thread set
        // by the outer one and can show loading safely; the request itself still runs on io.
        mModel.getRepeaterStatus()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        if (showLoading) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Pairs with doOnSubscribe above and hides loading only when this call
                        // showed it, whether the stream completes, fails or is disposed.
                        if (showLoading) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer netTypeEnum) throws Exception {
                        Timber.tag("guide").d("获取有线中继状态:"+netTypeEnum);

                        // The view receives the same showLoading flag the caller passed, together
                        // with the status read from the router.
                        mRootView.showBridgeStatus(showLoading, netTypeEnum);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.tag("guide").d("获取有线中继状态失败");
                        // This hideLoading runs even when showLoading is false; after the handler
                        // runs, the view gets status 4, as in startBridge's failure path.
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                        mRootView.showBridgeStatus(showLoading, 4);
                    }
                });

    }


    public boolean canNavigateStep(GuideStepEnum currentStep, GuideStepEnum gotoStep) {
        // While backEnabled is false, every move is blocked. Otherwise only leaving the wifi step
        // for STEP_BRIDGE, STEP_BRIDGE_M or STEP_WIRELESS_REPEATER is refused; for example,
        // STEP_SET_WIFI to STEP_PPPOE returns true, and to STEP_BRIDGE returns false.
        if(!backEnabled){
            return false;
        }else{
            if(GuideStepEnum.STEP_SET_WIFI.equals(currentStep) && ((GuideStepEnum.STEP_BRIDGE.equals(gotoStep) || GuideStepEnum.STEP_BRIDGE_M.equals(gotoStep) || GuideStepEnum.STEP_WIRELESS_REPEATER.equals(gotoStep)))){
                return false;
            }else{
                return true;
            }
        }
    }

    public void loadSketchMap(GuideStepEnum currentStep) {
        // The analytics event is sent before the null check, so it is counted even when no sketch
        // map exists.
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v3_sketch_map");

        Map<NetTypeEnum, Integer> netTypeMap = mModel.getUiCapability().sketchMap;
        if(netTypeMap==null){
            return;
        }
        Integer errCode = null;
        // Each connection step looks up its NetTypeEnum key. A step not listed here, or a type
        // missing from the map, leaves errCode null so nothing is shown, and a null currentStep
        // throws NullPointerException.
        switch (currentStep) {

            case STEP_DHCP:
                errCode = netTypeMap.get(NetTypeEnum.DHCP);
                break;
            case STEP_PPPOE:
                errCode = netTypeMap.get(NetTypeEnum.PPPOE);
                break;
            case STEP_BRIDGE:
                errCode = netTypeMap.get(NetTypeEnum.BRIDGE);
                break;
            case STEP_PPPOE_M:
                errCode = netTypeMap.get(NetTypeEnum.PPPOE_M);
                break;
            case STEP_BRIDGE_M:
                errCode = netTypeMap.get(NetTypeEnum.BRIDGE_M);
                break;
            case STEP_STATIC_IP:
                errCode = netTypeMap.get(NetTypeEnum.STATIC_IP);
                break;
            case STEP_WIRELESS_REPEATER:
                errCode = netTypeMap.get(NetTypeEnum.REPEATER);
                break;
                default:
                    break;
        }
        if(errCode!=null){
            // Only null is skipped; any mapped value, including 0, is passed to the view as is.
            mRootView.showSketchMap(errCode);
        }
    }

    public void loadWifiSetInfo() {
        // Bound with bindToLifecycle rather than until DESTROY, and passes false to getWifiInfo.
        mModel.getWifiInfo(false).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean guideWifiInfoBeans) throws Exception {
                        mRootView.showWifiSetInfo(guideWifiInfoBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * dhcp上网开始，出现连接中。
     */
    public void startDhcp() {
        // The event is logged before the request is made, so it is recorded whatever the result.
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v3_connect_success");
        mRootView.showLoading(50);

        mModel.setDhcp()
        .compose(RxUtil.applySchedulers())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new Consumer<EmptyBean>() {
            @Override
            public void accept(EmptyBean emptyBean) throws Exception {
                // Success only reports that DHCP was started; the loading indicator stays for the
                // view to handle.
                mRootView.showDhcpStarted();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.hideLoading();
                errorHandler.getHandlerFactory().handleError(throwable);
                // Failure hides loading, hands the error to the handler, and ends the step right
                // away with the FAIL index tagged STEP_DHCP.
                mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_DHCP);
            }
        });
    }

    /**
     * 开始PPPOE上网，出现连接中。
     */
    public void startPppoe(String account, String password) {

        // If either check returns false, the method returns before analytics, loading or any
        // request; both helpers receive the application context.
        if(!Validate.checkPppoeAccount(application, account)){return;}
        if(!Validate.checkPppoePassword(application, password)){return;}

        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v3_connect_success");

        mRootView.showLoading(50);

        mModel.setPppoe(account, password, 30000).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean pppoeeInfoListBean) throws Exception {
                        mRootView.showPppoeStarted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        errorHandler.getHandlerFactory().handleError(throwable);
                        // Same failure handling as startDhcp, tagged STEP_PPPOE.
                        mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_PPPOE);
                    }
                });

    }

    /**
     * rx is the caller's disposable: the loop polls again only while rx is live, and each final
     * outcome disposes it. Each round reads the internet info and holds the result for 2 seconds,
     * so three FAIL results followed by SUCCESS take four requests and at least 8 seconds.
     */
    public void pollConnectStatus(Disposable rx, GuideStepEnum currentStep) {
        mModel.getInternetInfo()
                .delay(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxUtil.applySchedulers())
                .map(new Function<RouterInternetEntity, Integer>() {
                    @Override
                    public Integer apply(RouterInternetEntity internetEntity) throws Exception {
                        return internetEntity.getNetPlayLink();
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The value is compared with equals against each enum index; a value
                        // matching none of the three does nothing and ends polling.
                        if (integer.equals(RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex())) {
                            Timber.tag("guide").d("连接成功");
                            // rx is disposed before reporting, so the caller's own timing stops
                            // along with the loop.
                            if (rx != null && !rx.isDisposed()) {
                                rx.dispose();
                            }
                            boolean wifiHasSet = mModel.getUiCapability().isHasWifiSet;

                            // Both branches report the ended status; only when the wifi-set
                            // capability is absent does the guide complete right after.
                            if (wifiHasSet) {
                                mRootView.showPppoeOrDhcpOrStaticipStatusEnded(integer, currentStep);
                            } else {
                                mRootView.showPppoeOrDhcpOrStaticipStatusEnded(integer, currentStep);
                                completeGuide();
                            }
                        } else if (integer.equals(RouterInternetEntity.NetPlayLinkEnum.OTHER.getIndex())) {
                            // OTHER ends polling and is reported to the view; the log records it
                            // as a dial-up account or password error.
                            Timber.tag("guide").d("pppoe：拨号账号或密码错误");
                            if (rx != null && !rx.isDisposed()) {
                                rx.dispose();
                            }
                            mRootView.showPppoeOrDhcpOrStaticipStatusEnded(integer, currentStep);
                        } else if (integer.equals(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex())) {
                            // FAIL polls again by recursion while rx is live; if rx is null or
                            // already disposed, polling stops with no view call.
                            if (rx != null && !rx.isDisposed()) {
                                Timber.tag("guide").d("连接倒计时还没到，重新获取连接状态");
                                pollConnectStatus(rx, currentStep);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.tag("guide").d("状态获取异常");

                        // Any error ends the poll like a failed link: rx is disposed, loading is
                        // hidden, and FAIL is reported before the handler runs.
                        if (rx != null && !rx.isDisposed()) {
                            rx.dispose();
                        }
                        mRootView.hideLoading();
                        mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), currentStep);
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * 开始静态IP上网，出现连接中。
     */
    public void startStaticIp(GuideStaticBean staticBean) {

        // The checks run in a fixed order, and the first failure shows its message and returns, so
        // each attempt reports only one problem.
        String ip = staticBean.ipAddress;
        String mask = staticBean.subnetMask;
        String gateway = staticBean.gateway;
        String dns1 = staticBean.primaryDns;
        String dns2 = staticBean.secondaryDns;

        if (!Validate.isValidIpAddress(ip)) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }

        // The mask is rejected when isNotSubnetMask returns true, so this check has no negation,
        // unlike the address checks around it.
        if (Validate.isNotSubnetMask(mask)) {
            mRootView.showMessage(application.getString(R.string.mask_illegal));
            return;
        }

        // The gateway is checked with isIpv4Address, the ip with isValidIpAddress and the DNS
        // fields with isIpAddress.
        if (!Validate.isIpv4Address(gateway)) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        if (ip.equals(gateway)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_cannot_same));
            return;
        }

        // Nets is computed from the gateway and mask; an ip or gateway equal to its getMask() or
        // getNetwork() value is rejected with the matching message.
        Nets nets = IPPoolUtil.getNetInfo(gateway, mask);

        if (ip.equals(nets.getMask()) || ip.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));

            return;
        }
        if (gateway.equals(nets.getMask()) || gateway.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        // The ip and gateway must share a subnet under the mask. Then, with the same mask, the ip
        // must fall outside the subnet of the router's LAN IP from the model's device info.
        if (IPPoolUtil.isDifferentSubnet(ip, gateway, mask)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_not_same_segment));

            return;
        }

        if (!IPPoolUtil.isDifferentSubnet(ip, mModel.getDeviceInfo().getGwLanIp(), mask)) {
            mRootView.showMessage(application.getString(R.string.wan_lan_cannot_same));

            return;
        }

        // Empty DNS fields become the all-zero address, which the isAllZeroIp checks below let
        // through.
        if(TextUtils.isEmpty(dns1))dns1 = "0.0.0.0";
        if(TextUtils.isEmpty(dns2))dns2 = "0.0.0.0";

        if (!Validate.isAllZeroIp(dns1) && !Validate.isIpAddress(dns1)) {
            mRootView.showMessage(application.getString(R.string.dns1_illegal));

            return;
        }

        if (!Validate.isAllZeroIp(dns2) && !Validate.isIpAddress(dns2)) {
            mRootView.showMessage(application.getString(R.string.dns2_illegal));

            return;
        }

        // The duplicate check is skipped when dns1 is all-zero, so two empty DNS fields are
        // accepted.
        if (!Validate.isAllZeroIp(dns1) && dns1.equals(dns2)) {
            mRootView.showMessage(application.getString(R.string.dns1_dns2_cannot_same));

            return;
        }


        // The caller's bean is changed in place, so it carries the filled-in DNS values both to
        // the model and back to the caller.
        staticBean.primaryDns = dns1;
        staticBean.secondaryDns = dns2;

        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v3_connect_success");
        mRootView.showLoading(50);

        mModel.setStaticIp(staticBean).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new Consumer<EmptyBean>() {
            @Override
            public void accept(EmptyBean staticInfoListBean) throws Exception {
                mRootView.showStaticipStarted();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                    mRootView.hideLoading();
                    errorHandler.getHandlerFactory().handleError(throwable);
                    // Same failure handling as startDhcp, tagged STEP_STATIC_IP.
                    mRootView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_STATIC_IP);
            }
        });

    }

    /**
     * 保存wifi设置。
     */
    public void saveWifiSettings(GuideWifiInfoBean wifiInfoBean) {

        String wifiName = wifiInfoBean.wifiName;
        // Here a true return from checkWifiName or checkWifiPasswordStrict stops the save, the
        // opposite sense from the PPPoE checks.
        if (Validate.checkWifiName(application, wifiName, Boolean.valueOf(true))) return;

        String wifiPassword = wifiInfoBean.wifiPassword;
        if (Validate.checkWifiPasswordStrict(application, wifiPassword)) return;

        final String adminPassword = wifiInfoBean.adminPassword;

        // When the capability requires a wifi password, an empty one is rejected even after the
        // strict check let it through.
        if(mModel.getUiCapability().isWifiPwdNecessary){
            if(TextUtils.isEmpty(wifiPassword)){
                mRootView.showMessage(application.getString(R.string.local_wifi_psd_notnull));
                return;
            }
        }

        // The admin password is required and checked only when adminPswSyncFlag is 1; any other
        // value skips both checks.
        if(wifiInfoBean.adminPswSyncFlag == 1){
            if(TextUtils.isEmpty(adminPassword)){
                mRootView.showMessage(application.getString(R.string.manager_psd_not_null));
                return;
            }

            if(Validate.checkManagerPassword(application, adminPassword))return;
        }

        HashMap<String, String> map = new HashMap<>();
        // Each flag is reported as one of two labels, 2 mapping to the first and every other value
        // to the second; the map is cleared and reused between the two events.
        map.put("mode", wifiInfoBean.dualBandFlag==2?"打开":"关闭");
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v3_dualband_switch", map);
        map.clear();
        map.put("mode", wifiInfoBean.adminPswSyncFlag==2?"打开":"关闭");
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v3_same_password", map);
        // The completion event is sent before the request, whatever the request's result.
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_configuration_wizard_v3_complete");

        mModel.setWifiInfo(wifiInfoBean).compose(RxUtil.applySchedulersWithLoading(mRootView, false)).subscribe(new Consumer<GuideWifiInfoBean>() {
            @Override
            public void accept(GuideWifiInfoBean guideWifiInfoBean) throws Exception {
                Timber.tag("guide").d("wifi设置成功");

                // Syncs the adminPassword captured before the request, not a value from the
                // response.
                mModel.syncAdminPassword(adminPassword);

                mRootView.showWifiSetSuccessed(guideWifiInfoBean);
        }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                errorHandler.getHandlerFactory().handleError(throwable);
            }
        });


    }

    public void release() {

    }
}
