/*
 * Drives a router's first-run setup wizard: it validates user input, sends requests to the model,
 * and moves the view between wizard steps. Each request follows the same path: a model observable
 * is moved to background and main threads, usually bound to the view's lifecycle, and its result
 * or error ends in view callbacks or in the shared RxErrorHandler. checkFactoryStep chooses the
 * starting point, and setForceUpgrade always ends by calling it. The uplink steps (DHCP, PPPoE,
 * static IP, bridge) lead to STEP_SET_WIFI when the model's UI capability allows it, or else to
 * completeGuide. PPPoE submission and pollPppoeStatus are separate calls, and the caller supplies
 * the polling subscription that the poll cancels.
 */
package com.h3c.magic.router.mvp.presenter.guide;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * The unused-result lint is suppressed because every subscribe call here drops its Disposable and
 * relies on lifecycle binding or on the stream finishing.
 */
@SuppressLint("CheckResult")
public class GuidePresenterBefore2Impl extends BasePresenter<GuideContract.Model, GuideContract.View> implements
        GuidePresenter {

    /**
     * Used to read string resources for view messages and passed as the context argument to the
     * Validate checks.
     */
    Application application;
    /**
     * Shared error handler; subscribers either pass it to ErrorHandleSubscriber or call its
     * handler factory directly, so failures get uniform reporting.
     */
    RxErrorHandler errorHandler;
    /**
     * When false, canSwitchStep rejects every step change; it starts true and only setSkipFlag
     * changes it.
     */
    boolean guideEnabled = true;


    /**
     * The app component is looked up from the view's activity, so the view must already have an
     * activity when the presenter is built.
     */
    public GuidePresenterBefore2Impl(GuideContract.Model model, GuideContract.View view) {
        super(model, view);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(view.getActivity());
        application = appComponent.application();
        errorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void setWireless(BridgeEntity.WifiInfo wifiInfo) {
        // Errors on this request are screened in onError below before the shared handler sees
        // them, because some failures are reported to the view as success.
        mModel.setBridgeWifi(wifiInfo, 30000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean EmptyBean) {
                        Timber.tag("wirless").d("无线中继成功");
                        // This success path and the timeout path below run the same two calls, so
                        // the view gets the same outcome either way.
                        mModel.syncAdminPassword("");
                        mRootView.setWirelessSucess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only GlobalErrorThrowable has a retCode; any other throwable goes
                        // straight to the failure path below.
                        if (t instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            Timber.tag("wirless").d("无线中继 retcode= " + retCode);
                            // A router, general or IO timeout counts as success; it returns before
                            // super.onError, so the shared handler never reports these three
                            // codes.
                            if (retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode()
                                    || retCode == RetCodeEnum.RET_TIME_OUT.getRetCode()
                                    || retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()) {
                                Timber.tag("wirless").d("无线中继超时");
                                mModel.syncAdminPassword("");
                                mRootView.setWirelessSucess();
                                return;
                            }
                        }
                        // Every other error is sent to the shared handler first, and the view is
                        // then told the wireless setup failed.
                        super.onError(t);
                        mRootView.setWirelessFail();
                        Timber.tag("wirless").d("无线中继失败" + t);
                    }
                });
    }

    /**
     * Shared end of the wizard for flows that cannot configure Wi-Fi: it syncs the admin password
     * with an empty string, then tells the view the guide is complete.
     */
    private void completeGuide() {
        mModel.syncAdminPassword("");
        mRootView.guideComplete();
    }

    @Override
    public void setForceUpgrade(boolean flag) {

        // The outcome of the flag write does not change the flow; success and failure both go on
        // to checkFactoryStep, and the error is not reported.
        mModel.setForceUpgrade(flag)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        checkFactoryStep();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        checkFactoryStep();
                    }
                });


    }

    /**
     * 检查选项决定是否显示跳过入口
     */
    @Override
    public void updateSkipButton(GuideStepEnum currentFromStep) {
        // The skip button is always hidden on the Wi-Fi step; on every other step the capability
        // flag isSkipNetSet decides.
        if (currentFromStep.equals(GuideStepEnum.STEP_SET_WIFI)) {
            mRootView.changeSkipBtnStatus(false);
        } else {
            mRootView.changeSkipBtnStatus(mModel.getUiCapability().isSkipNetSet);
        }
    }

    @Override
    public void setSkipFlag(boolean skipEnabledFlag) {
        // Although the parameter is named for skipping, it sets guideEnabled, which is the flag
        // canSwitchStep checks before any other rule.
        this.guideEnabled = skipEnabledFlag;
    }

    /**
     * 进入wifi界面，加载wifi信息
     */
    @Override
    public void nextStep() {

        // Passes true to getWifiInfo, unlike loadWifiInfo, and stays bound until the activity is
        // destroyed.
        mModel.getWifiInfo(true).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean wifiInfo) throws Exception {
                        // The LAN IP from the Wi-Fi info is stored in the model before any step
                        // change, so later steps can read it.
                        mModel.setLanIp(wifiInfo.lanIp);
                        mRootView.showMessage(application.getString(R.string.bridge_successed_tips));
                        // The same capability branch appears after DHCP, static IP and PPPoE
                        // success: go to the Wi-Fi step if Wi-Fi can be set, otherwise finish.
                        if (mModel.getUiCapability().isHasWifiSet) {
                            mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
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
     * 发起有线中继设置请求反馈各种提示
     */
    @Override
    public void submitBridge() {

        // RxJava runs doOnSubscribe on the scheduler of the nearest subscribeOn below it, so the
        // second subscribeOn puts the dialog on the main thread while the first one keeps the
        // bridge request itself on IO.
        mModel.startBridge(30000)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.dialogDeal();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.disInitDialog();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        Timber.tag("guide").d("下发有线中继成功");
                        // Success here only means the bridge command was sent; the view finds out
                        // the bridge's real state later through queryBridgeStatus.
                        mRootView.showBridgeStarted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //核心方法：统一接口处进行错误信息处理
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });

    }


    @Override
    public void loadPppoeInfo() {
        // The loading indicator is attached before map runs, so it also covers mapping the entity
        // to the bean.
        mModel.getInternetInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .map(new Function<RouterInternetEntity, GuidePppoeBean>() {
                    @Override
                    public GuidePppoeBean apply(RouterInternetEntity pppoeInfo) throws Exception {
                        GuidePppoeBean guidePppoeBean = new GuidePppoeBean();
                        // Reads fields from getPppoeInfo() without a null check; if that call
                        // returns null, the map throws and the error consumer gets the exception.
                        guidePppoeBean.accountName = pppoeInfo.getPppoeInfo().getBroadBandId();
                        guidePppoeBean.password = pppoeInfo.getPppoeInfo().getBroadBandPsd();
                        return guidePppoeBean;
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
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    @Override
    public void loadSupportedNets() {
        // Built fresh on each call; steps appear in the order of supNetTypeList, and a type listed
        // twice gives a duplicate step.
        List<GuideStepEnum> supportSteps = new ArrayList<>();
        // With no capability list the method returns early, and showSupportNets is not called at
        // all, not even with an empty list.
        if (mModel.getUiCapability().supNetTypeList == null) return;
        for (int i = 0; i < mModel.getUiCapability().supNetTypeList.size(); i++) {
            NetTypeEnum netTypeEnum = mModel.getUiCapability().supNetTypeList.get(i);
            switch (netTypeEnum) {
                case DHCP:
                    supportSteps.add(GuideStepEnum.STEP_DHCP);
                    break;
                case REPEATER:
                    supportSteps.add(GuideStepEnum.STEP_WIRELESS_REPEATER);
                    break;
                case BRIDGE:
                    supportSteps.add(GuideStepEnum.STEP_BRIDGE);
                    break;
                case PPPOE:
                    supportSteps.add(GuideStepEnum.STEP_PPPOE);
                    break;
                case PPPOE_M:
                    supportSteps.add(GuideStepEnum.STEP_PPPOE_M);
                    break;
                case BRIDGE_M:
                    supportSteps.add(GuideStepEnum.STEP_BRIDGE_M);
                    break;
                case STATIC_IP:
                    supportSteps.add(GuideStepEnum.STEP_STATIC_IP);
                    break;
                // Net types with no wizard step are skipped without notice.
                default:
                    break;
            }
        }
        mRootView.showSupportNets(supportSteps);
    }

    /**
     * 按gwFactoryCfg决定进入网络类型选择页或获取有线中继状态
     */
    public void checkFactoryStep() {
        // Only factory-config values 1 and 3 have a branch; any other value leaves the current
        // step unchanged and makes no request.
        if (mModel.getDeviceInfo().getGwFactoryCfg() == 1) {
            mRootView.switchToStep(GuideStepEnum.STEP_CHOOSE_NET);
        } else if (mModel.getDeviceInfo().getGwFactoryCfg() == 3) {
            // Passing true makes queryBridgeStatus show and hide the loading indicator around its
            // request.
            queryBridgeStatus(true);
        }
    }

    /**
     * 获取无线中继状态
     */
    @Override
    public void queryWirelessStatus() {
        // The value 10000 is passed to the model as the request's time limit, and a loading
        // indicator is attached for the whole request.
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
                        // Unlike setWireless, every error here is handed to the shared handler
                        // before the view's failure callback.
                        super.onError(t);
                        mRootView.getWirelessStatusFail();
                    }
                });
    }

    /**
     * 根据路由器推荐的上网方式设置推荐步骤，获取失败时推荐 step 页面。
     *
     * @param step 默认推荐的步骤
     */
    @Override
    public void loadRecommendedStep(GuideStepEnum step) {
        // The default mode lookup uses the shared ErrorHandleSubscriber but replaces its onError,
        // so errors here produce no global error message.
        mModel.getDefaultMode()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {

                    @Override
                    public void onNext(Integer netStatus) {
                        // The caller's step is the fallback. For example, a netStatus of 2 picks
                        // STEP_DHCP, and a value of 4 matches no case and keeps the passed step.
                        GuideStepEnum guideStepEnum = step;
                        // netStatus is unboxed for the switch, so a null value from the model
                        // would throw inside onNext.
                        switch (netStatus) {
                            case 1:
                                guideStepEnum = GuideStepEnum.STEP_PPPOE;
                                break;
                            case 2:
                                guideStepEnum = GuideStepEnum.STEP_DHCP;
                                break;
                            case 3:
                                guideStepEnum = GuideStepEnum.STEP_STATIC_IP;
                                break;
                        }
                        mRootView.setRecommentedGuideStep(guideStepEnum);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any failure falls back to the caller's step without error reporting, so
                        // the wizard can still go on.
                        mRootView.setRecommentedGuideStep(step);
                    }
                });

    }

    /**
     * 获取有线中继状态
     *
     * @param showLoading 是否显示加载框
     */
    @Override
    public void queryBridgeStatus(final boolean showLoading) {
        // Uses the same two-subscribeOn pattern as submitBridge, so the loading indicator is shown
        // on the main thread while the status request runs on IO.
        mModel.getRepeaterStatus()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The loading flag is checked both here and in doFinally, so the indicator
                        // is only hidden when this call showed it.
                        if (showLoading) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (showLoading) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer bridgeStatus) throws Exception {
                        Timber.tag("guide").d("获取有线中继状态:" + bridgeStatus);
                        // showLoading is passed to the view as well, so the view can tell a silent
                        // refresh from a user-visible query.
                        mRootView.showBridgeStatus(showLoading, bridgeStatus);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    /**
     * 按路由器返回的版本显示对应的示意图
     */
    @Override
    public void loadSketchMap(GuideStepEnum guideStepEnum) {
        // The capability's sketch map holds one integer version for each net type.
        Map<NetTypeEnum, Integer> versions = mModel.getUiCapability().sketchMap;
        if (versions == null) return;
        // Stays null for steps without a mapping, such as STEP_SET_WIFI, and for net types missing
        // from the map; in both cases no sketch is shown.
        Integer version = null;
        switch (guideStepEnum) {
            case STEP_DHCP:
                version = versions.get(NetTypeEnum.DHCP);
                break;
            case STEP_PPPOE:
                version = versions.get(NetTypeEnum.PPPOE);
                break;
            case STEP_BRIDGE:
                version = versions.get(NetTypeEnum.BRIDGE);
                break;
            case STEP_PPPOE_M:
                version = versions.get(NetTypeEnum.PPPOE_M);
                break;
            case STEP_BRIDGE_M:
                version = versions.get(NetTypeEnum.BRIDGE_M);
                break;
            case STEP_STATIC_IP:
                version = versions.get(NetTypeEnum.STATIC_IP);
                break;
            case STEP_WIRELESS_REPEATER:
                version = versions.get(NetTypeEnum.REPEATER);
                break;
            default:
                break;
        }
        if (version != null) mRootView.showSketchMap(version);
    }

    @Override
    public void loadWifiInfo() {
        // Passes false to getWifiInfo and uses bindToLifecycle rather than binding until DESTROY,
        // so disposal follows the view's own lifecycle rule.
        mModel.getWifiInfo(false).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean wifiInfo) throws Exception {
                        mRootView.showWifiSetInfo(wifiInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    @Override
    public void selectDhcpMode() {
    }

    /**
     * 设置DHCP上网
     */
    @Override
    public void submitDhcp() {
        // The loading indicator is attached without lifecycle binding, so a late result can still
        // reach the view after it closes.
        mModel.setDhcp()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        //通过后跳转到后续wifi
                        if (mModel.getUiCapability().isHasWifiSet) {//能够设置wifi
                            mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                        } else {//不能设置wifi，直接完成引导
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

    @Override
    public void submitPppoe(final String account, final String pwd) {
        // These two Validate checks return false on bad input and stop the submit; the Wi-Fi
        // checks in submitWifiInfo use the opposite convention.
        if (!Validate.checkPppoeAccount(application, account)) {
            return;
        }
        if (!Validate.checkPppoePassword(application, pwd)) {
            return;
        }
        // The value 30000 is passed as the request time limit. Success only means the dial was
        // started; the dial result comes from pollPppoeStatus.
        mModel.setPppoe(account, pwd, 30000)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        //设置中，等待回调情况方可下发wifi
                        mRootView.showPppoeStarted();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                        // The view is told the dial ended with the FAIL index as well, so a PPPoE
                        // screen does not stay in a waiting state after the request fails.
                        mRootView.showPppoeEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex());
                    }
                });

    }

    /**
     * @param disposable2 轮询拨号状态的订阅，每次延迟2秒获取状态
     */
    @Override
    public void pollPppoeStatus(final Disposable disposable2) {
        // Each call makes one fresh status request and delivers it 2 seconds late; repeated
        // polling comes from calling this method again on the FAIL result.
        mModel.getInternetInfo()

                .delay(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxUtil.applySchedulers())
                .map(new Function<RouterInternetEntity, Integer>() {
                    @Override
                    public Integer apply(RouterInternetEntity routerInternetEntity) throws Exception {
                        // Only the link state from the entity is passed downstream, and it is
                        // compared with the NetPlayLinkEnum indices below.
                        return routerInternetEntity.getNetPlayLink();
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer netPlayLink) throws Exception {
                        if (netPlayLink.equals(RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex())) {
                            //拨号成功
                            Timber.tag("guide").d("拨号成功");
                            // The outer polling subscription is disposed before any step change,
                            // so no further poll cycles start.
                            if (disposable2 != null && !disposable2.isDisposed()) {
                                disposable2.dispose();//停止获取拨号状态
                            }
                            // When Wi-Fi can be set, the view moves on without showPppoeEnded;
                            // only the branch that finishes the guide reports the end of the dial.
                            if (mModel.getUiCapability().isHasWifiSet) {//能够设置wifi
                                mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                            } else {
                                mRootView.showPppoeEnded(netPlayLink);
                                completeGuide();
                            }

                        } else if (netPlayLink.equals(RouterInternetEntity.NetPlayLinkEnum.OTHER.getIndex())) {
                            //账号或密码错误
                            Timber.tag("guide").d("拨号账号或密码错误");
                            // An OTHER result also stops polling and is shown as final, so bad
                            // credentials are not retried.
                            if (disposable2 != null && !disposable2.isDisposed()) {
                                disposable2.dispose();//停止获取拨号状态
                            }
                            mRootView.showPppoeEnded(netPlayLink);
                        } else if (netPlayLink.equals(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex())) {
                            // On FAIL the method calls itself, giving one more 2-second request,
                            // for as long as the caller's subscription is still live; a null or
                            // disposed subscription makes FAIL final.
                            if (disposable2 != null && !disposable2.isDisposed()) {
                                Timber.tag("guide").d("重新获取pppoe拨号状态");
                                pollPppoeStatus(disposable2);
                            } else {
                                mRootView.showPppoeEnded(netPlayLink);
                            }


                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.tag("guide").d("拨号请求异常");
                        if (disposable2 != null && !disposable2.isDisposed()) {
                            disposable2.dispose();//停止获取拨号状态
                        }
                        // A request error is treated like a final FAIL result: polling stops, the
                        // view gets the FAIL index, and the shared handler reports the error.
                        mRootView.showPppoeEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex());
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }


    @Override
    public void submitStaticIp(GuideStaticBean guideStaticBean) {
        // The gateway is final because it is read again across several checks below; the DNS
        // values are not final because empty fields are replaced.
        String staticIp = guideStaticBean.ipAddress;
        String maskCode = guideStaticBean.subnetMask;
        final String gateway = guideStaticBean.gateway;
        String dns1 = guideStaticBean.primaryDns;
        String dns2 = guideStaticBean.secondaryDns;


        // Checks run in a fixed order and stop at the first failure, so the view shows only one
        // message per submit.
        if (!Validate.isValidIpAddress(staticIp)) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }
        if (Validate.isNotSubnetMask(maskCode)) {
            mRootView.showMessage(application.getString(R.string.mask_illegal));
            return;
        }
        if (!Validate.isIpv4Address(gateway)) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }
        // The same-address check comes before the subnet math, which is computed from the gateway
        // and mask, not from the entered IP.
        if (staticIp.equals(gateway)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_cannot_same));
            return;
        }
        Nets nets = IPPoolUtil.getNetInfo(gateway, maskCode);
        // The entered IP may not equal either value that IPPoolUtil derives from the gateway and
        // mask.
        if (staticIp.equals(nets.getMask()) || staticIp.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }
        if (gateway.equals(nets.getMask()) || gateway.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }
        // The IP must share the gateway's subnet under the given mask; the next check then
        // requires it to be outside the router's LAN subnet under the same mask.
        if (IPPoolUtil.isDifferentSubnet(staticIp, gateway, maskCode)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_not_same_segment));
            return;
        }
        if (!IPPoolUtil.isDifferentSubnet(staticIp, mModel.getDeviceInfo().getGwLanIp(), maskCode)) {
            mRootView.showMessage(application.getString(R.string.wan_lan_cannot_same));
            return;
        }

        // Empty DNS fields are replaced with the all-zero address, so two empty fields become
        // equal; the duplicate check below is skipped whenever Validate.isAllZeroIp accepts dns1.
        if (TextUtils.isEmpty(dns1)) {
            dns1 = "0.0.0.0";
        }
        if (TextUtils.isEmpty(dns2)) {
            dns2 = "0.0.0.0";
        }
        if (!Validate.isAllZeroIp(dns1) && !Validate.isIpAddress(dns1)) {
            mRootView.showMessage(application.getString(R.string.dns1_illegal));
            return;
        }
        if (!Validate.isAllZeroIp(dns2) && !Validate.isIpAddress(dns2)) {
            mRootView.showMessage(application.getString(R.string.dns2_illegal));
            return;
        }
        if (!Validate.isAllZeroIp(dns1) && dns1.equals(dns2)) {
            mRootView.showMessage(application.getString(R.string.dns1_dns2_cannot_same));
            return;
        }

        // The filled-in DNS values are written back into the caller's bean, so the caller's object
        // is changed even if the request later fails.
        guideStaticBean.primaryDns = dns1;
        guideStaticBean.secondaryDns = dns2;
        mModel.setStaticIp(guideStaticBean)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        //通过后跳转到后续wifi
                        if (mModel.getUiCapability().isHasWifiSet) {//能够设置wifi
                            mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                        } else {//不能设置wifi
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

    @Override
    public void submitWifiInfo(final GuideWifiInfoBean guideWifiInfoBean) {
        final String ssid = guideWifiInfoBean.wifiName;
        // These Validate checks return true when input is bad (the reverse of the PPPoE checks),
        // and the method returns without sending.
        if (Validate.checkWifiName(application, ssid, true)) return;
        String wifiPwd = guideWifiInfoBean.wifiPassword;
        if (Validate.checkWifiPasswordStrict(application, wifiPwd)) return;

        final String managePwd = guideWifiInfoBean.adminPassword;
        // The strict password check above runs first; only devices whose capability has
        // isWifiPwdNecessary set also reject an empty password here.
        if (mModel.getUiCapability().isWifiPwdNecessary) {
            if (TextUtils.isEmpty(wifiPwd)) {
                mRootView.showMessage(application.getString(R.string.local_wifi_psd_notnull));
                return;
            }
        }
        /**
         * 同步管理员密码时，管理员密码不可为空
         */
        if (guideWifiInfoBean.adminPswSyncFlag == 1 && TextUtils.isEmpty(managePwd)) {
            mRootView.showMessage(application.getString(R.string.manager_psd_not_null));
            return;
        }
        // The admin password is checked only when adminPswSyncFlag is 1; with any other value it
        // is sent as entered.
        if (guideWifiInfoBean.adminPswSyncFlag == 1) {
            if (Validate.checkManagerPassword(application, managePwd)) return;
        }
        mModel.setWifiInfo(guideWifiInfoBean)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean guideWifiInfoBean) throws Exception {
                        Timber.tag("guide").d("wifi设置成功");
                        // The admin password captured before the request is synced, not a value
                        // from the response; the response bean goes only to the view.
                        mModel.syncAdminPassword(managePwd);
                        mRootView.showWifiSetSuccessed(guideWifiInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    @Override
    public boolean canSwitchStep(GuideStepEnum curStep, GuideStepEnum toStep) {

        // The guideEnabled check comes before the step rules, so a disabled guide blocks every
        // move, even those allowed below.
        if (!guideEnabled) {
            return false;
        }
        // From the Wi-Fi step, moves back to the wired bridge, multi-bridge or wireless repeater
        // step are refused; every other pair of steps is allowed.
        if (GuideStepEnum.STEP_SET_WIFI.equals(curStep)) {
            if (GuideStepEnum.STEP_BRIDGE.equals(toStep)) {
                return false;
            } else if (GuideStepEnum.STEP_BRIDGE_M.equals(toStep)) {
                return false;
            } else if (GuideStepEnum.STEP_WIRELESS_REPEATER.equals(toStep)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }


}
