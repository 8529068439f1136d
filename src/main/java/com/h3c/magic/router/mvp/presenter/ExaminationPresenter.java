/*
 * Runs a router health check for one screen: it first works out whether the router can be reached,
 * then fetches signal strength and Wi-Fi environment quality and passes each result to the view.
 * startExamination picks a connectivity probe based on the gateway comm version. Its success and
 * failure paths continue into loadExaminationData, either directly or through
 * checkNetworkConnection, which pings from the phone itself. loadExaminationData reads capability
 * flags from the model into fields, builds one observable per result and runs them in sequence, so
 * the scan animation stops once both are done. A failed request reaches the view as (true, -1); an
 * unsupported feature reaches it as (false, 1).
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.mvp.contract.ExaminationContract;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class ExaminationPresenter extends BasePresenter<ExaminationContract.Model, ExaminationContract.View> {

    /**
     * Set by the members injector right after construction and null before that, so no request
     * should start earlier.
     */
    RxErrorHandler errorHandler;

    /**
     * Last channel quality response, kept so that getChannelEnvQuality can read it right after it
     * is stored.
     */
    private RouterChannelQualityEntity channelQuality;
    /**
     * 信号强度
     */
    private int signStrength;

    /**
     * Refreshed from the model's capabilities on every loadExaminationData call; this field and
     * the two below decide which requests run.
     */
    private boolean advanceEnabled;

    private boolean channelEnabled;

    private boolean wifiEnvEnabled;

    public ExaminationPresenter(ExaminationContract.Model model,
            ExaminationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The scan animation started here is stopped only in loadExaminationData's doFinally, which is
     * why each branch below ends up calling loadExaminationData.
     */
    public void startExamination() {
        mRootView.showScanAnim();
        // Above comm version 3 the connection itself is tested; otherwise the remote device info is loaded.
        if (mModel.getGwCommVersion() > 3) {
            // The emitted Boolean tells whether the router answered the connection test.
            mModel.checkConnection()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                        @Override
                        public void onNext(@NonNull Boolean aBoolean) {
                            // The raw result is shown first; the false branch below may report it
                            // again or replace it with the ping result.
                            mRootView.updateConnectionResult(aBoolean);
                            if (aBoolean) {
                                loadExaminationData();
                            } else {
                                // While the device is cached, a failed check falls back to
                                // pinging before loading data; otherwise it is reported as not
                                // connected.
                                if (mModel.isDeviceCached()) {
                                    checkNetworkConnection();
                                } else {
                                    mRootView.updateConnectionResult(false);
                                    loadExaminationData();
                                }
                            }
                        }

                        // An error takes the same route as a false result, so the examination
                        // still runs its data requests.
                        @Override
                        public void onError(@NonNull Throwable t) {
                            if (mModel.isDeviceCached()) {
                                checkNetworkConnection();
                            } else {
                                mRootView.updateConnectionResult(false);
                                loadExaminationData();
                            }
                        }
                    });
        } else {
            // For older gateways any emitted value counts as connected, whatever the Boolean
            // holds; only an error is treated as unreachable.
            mModel.loadRemoteDeviceInfo()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                        @Override
                        public void onNext(@NonNull Boolean aBoolean) {
                            mRootView.updateConnectionResult(true);
                            loadExaminationData();
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            if (mModel.isDeviceCached()) {
                                checkNetworkConnection();
                            } else {
                                mRootView.updateConnectionResult(false);
                                loadExaminationData();
                            }
                        }
                    });
        }
    }

    /**
     * Builds one observable for signal strength and one for the Wi-Fi environment. When a
     * capability is off, a stub observable is used instead, and it reports the feature as
     * unsupported. Both are then run as a single stream.
     */
    public void loadExaminationData() {
        //功能是否获取，根据该层来决定是否显示
        advanceEnabled = mModel.getToolsCapability().supportSpeed; //信号强度
        channelEnabled = mModel.getToolsCapability().supportChannelQuality; //信道环境质量
        wifiEnvEnabled = mModel.getOptimizationCapability().isOptimizationSupported; //WiFi环境质量
        final Observable<WifiAdvanceInfo> advanceObservable;
        final Observable<?> optimizationObservable;
        if (advanceEnabled) {
            //获取WiFi信号强度
            advanceObservable = wifiAdvanceObservable();
        } else {
            // The stub emits one item so the view gets its (false, 1) update inside the same
            // concatenated stream as a real request would.
            advanceObservable = Observable.just(new WifiAdvanceInfo())
                    .doOnNext(new Consumer<WifiAdvanceInfo>() {
                        @Override
                        public void accept(WifiAdvanceInfo o) throws Exception {
                            //功能未获取
                            mRootView.updateSignStrength(false, 1);
                        }
                    });
        }
        // Channel quality takes precedence: with both channelEnabled and wifiEnvEnabled true, only
        // channelQualityObservable runs, so at most one environment request is made.
        if (channelEnabled) {
            optimizationObservable = channelQualityObservable();
        } else if (wifiEnvEnabled) {
            optimizationObservable = wifiEnvironmentObservable();
        } else {
            optimizationObservable = Observable.just(new RouterChannelQualityEntity())
                    .doOnNext(new Consumer<RouterChannelQualityEntity>() {
                        @Override
                        public void accept(RouterChannelQualityEntity o) throws Exception {
                            //功能未获取
                            mRootView.updateWifiEnvironment(false, 1);
                        }
                    });
        }
        if (advanceObservable != null && optimizationObservable != null) {
            // concatArrayDelayError subscribes to the environment source only after the signal
            // source ends, and it holds back an error from the first until the second has run. A
            // failed signal request therefore does not stop the environment result. View updates
            // happen in each source's own callbacks, so the items reaching this subscriber are
            // ignored.
            Observable.concatArrayDelayError(advanceObservable, optimizationObservable)
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .doFinally(() -> mRootView.stopScanAnim())
                    .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                        @Override
                        public void onError(@NonNull Throwable t) {
                            // The source's doOnError has already shown -1 in the view; this call
                            // only passes the delayed error to the global handler.
                            super.onError(t);
                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                        }
                    });
        }
    }

    /**
     * Fetches the advanced Wi-Fi info and turns its radio power setting into a signal strength
     * update through applySignStrength.
     */
    public Observable<WifiAdvanceInfo> wifiAdvanceObservable() {
        return mModel.getWifiAdvanceInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doOnNext(new Consumer<WifiAdvanceInfo>() {
                    @Override
                    public void accept(WifiAdvanceInfo responseBean) throws Exception {
                        Timber.tag("wifiset").d("获取wifi高级设置数据完成");
                        //绑定数据 根据路由器能力
                        applySignStrength(responseBean);
                    }
                })
                .doOnError(throwable -> {
                    // doOnError runs these side effects and still lets the error travel
                    // downstream, so the concatenated stream in loadExaminationData also receives
                    // it.
                    throwable.printStackTrace();
                    errorHandler.getHandlerFactory().handleError(throwable);
                    mRootView.updateSignStrength(true, -1);
                });
    }

    /**
     * Fetches per-channel quality, stores it in channelQuality, and reports the quality of the
     * router's current channel; on error the view gets (true, -1).
     */
    public Observable<RouterChannelQualityEntity> channelQualityObservable() {
        //信道网络环境总体质量
        return mModel.getChannelQuality()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doOnNext(new Consumer<RouterChannelQualityEntity>() {
                    @Override
                    public void accept(RouterChannelQualityEntity responseBean) throws Exception {
                        // Must be stored before getChannelEnvQuality is called on the next line,
                        // because that method reads only the field.
                        channelQuality = responseBean;
                        //信道质量
                        mRootView.updateWifiEnvironment(true, getChannelEnvQuality());
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        errorHandler.getHandlerFactory().handleError(throwable);
                        mRootView.updateWifiEnvironment(true, -1);
                    }
                });
    }

    /**
     * Wraps the blocking pingNetwork call in an Observable so it runs on the schedulers set by
     * RxUtil.applySchedulers. It then reports the connection and continues with
     * loadExaminationData on the success path.
     */
    public void checkNetworkConnection() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(pingNetwork());
                emitter.onComplete();
            }
        }).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        // The ping result counts only while the device is cached; otherwise
                        // the connection is reported as down.
                        if (mModel.isDeviceCached()) {
                            // Example: the device is cached and either ping succeeds, so the view
                            // is told true even though the router check failed earlier.
                            mRootView.updateConnectionResult(aBoolean);
                        } else {
                            mRootView.updateConnectionResult(false);
                        }
                        loadExaminationData();
                    }
                });
    }

    // Internet is reachable if either public DNS server answers the ping
    private Boolean pingNetwork(){
        // Each flag becomes 1 only when its ping process exits with status 0; an exception leaves
        // the flag at 0. Example: the first host fails (exit 1) and the second answers (exit 0),
        // so ping1=0, ping2=1 and the result is true.
        Runtime runtime = Runtime.getRuntime();
        int ping1 = 0,ping2 = 0;
        try {
            // The ping sends three packets, and waitFor blocks the calling thread until the
            // command exits.
            Process process = runtime.exec("ping -c 3 8.8.8.8");
            ping1 = process.waitFor() == 0 ? 1 : 0;
        }catch (IOException | InterruptedException e){
            e.printStackTrace();
        }
        try {
            Process process = runtime.exec("ping -c 3 114.114.114.114");
            ping2 = process.waitFor() == 0 ? 1 : 0;
        }catch (IOException | InterruptedException e){
            e.printStackTrace();
        }
        // False only when both pings failed.
        if (ping1 == 0 && ping2 == 0){
            return false;
        }
        return true;
    }

    /**
     * In loadExaminationData this runs only when channel quality is unsupported but optimization
     * is supported. The router's overall quality value is passed to the view unchanged, and an
     * error is shown as -1.
     */
    public Observable<RouterWifiEnvironmentRspEntity> wifiEnvironmentObservable() {
        return mModel.getWifiEnvironment()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doOnNext(new Consumer<RouterWifiEnvironmentRspEntity>() {
                    @Override
                    public void accept(RouterWifiEnvironmentRspEntity responseBean)
                            throws Exception {
                        mRootView.updateWifiEnvironment(true, responseBean.getWifiEnvQuality());
                    }
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    errorHandler.getHandlerFactory().handleError(throwable);
                    mRootView.updateWifiEnvironment(true, -1);
                });
    }

    /**
     * The 2.4G power level wins over the 5G one. With neither set, signStrength keeps its previous value (0
     * before any response) and is still reported.
     */
    private void applySignStrength(WifiAdvanceInfo responseBean) {
        // The capability is read from the model on every response, so a change in it affects the
        // next result.
        WifiSetUiCapability wifiSetCapability = mModel.getWifiSetCapability();
        if (wifiSetCapability.advanceWifi) {
            signStrength = responseBean.radioInfo.radioCtrl2g;
        } else if (wifiSetCapability.advanceWifi5g) {
            signStrength = responseBean.radioInfo.radioCtrl5g;
        }
        mRootView.updateSignStrength(true, signStrength);
    }

    /**
     * Picks the quality entry whose channel equals the router's current Wi-Fi channel. It returns
     * 1 when there is no data and 3 when data exists but no entry matches. Example: wifiChannel 6
     * with entries for channels 1 and 6 at qualities 2 and 4 gives 4; wifiChannel 11 with the same
     * list gives 3.
     */
    private Integer getChannelEnvQuality() {
        Integer quality = 1;
        if (channelQuality != null) {
            if (channelQuality.getWifiChannel() != null && channelQuality.getList() != null) {
                Integer channel = channelQuality.getWifiChannel();
                quality = 3;
                //循环相应信道质量
                for (RouterChannelQualityEntity.ChannelQualityInfo info : channelQuality.getList()) {
                    if (channel == info.getChannel()) {
                        quality = info.getWifiEnvQuality();
                        break;
                    }
                }
            }
        }
        return quality;
    }
}
