/*
 * Supplies the data for one router's main page, where the router is the one whose serial number is
 * given to the constructor. The constructor injects login-module services through ARouter. It then
 * reads the device info, the main and tools UI capabilities, and the protocol version commVersion,
 * which the other methods depend on. If those services are absent, it builds the objects from
 * fixed local values instead. Most query methods wrap a callback-based business-layer call in
 * Observable.create, so the router is contacted only on subscription. The callback's response
 * becomes onNext/onComplete, and its failure becomes an error. Several methods switch queries on
 * commVersion above 3, and the repeater status is cached between calls.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.RouterMothproofStateEntity;
import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.DeviceIconBL;
import com.h3c.magic.router.mvp.model.business.GboostBL;
import com.h3c.magic.router.mvp.model.business.MothproofBL;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterLedBL;
import com.h3c.magic.router.mvp.model.business.RouterNameModifyBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.business.RouterSpeedBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.h3c.magic.router.mvp.model.business.ToolsOrderBL;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.model.entity.UUSwitchBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class DeviceMainPageModel extends BaseModel implements DeviceMainPageContract.Model {

    /**
     * Fixed at construction and passed as the device key to most business calls; setDeviceName
     * instead uses the serial held in deviceInfo.
     */
    private String deviceSn;
    /**
     * Null when the login service finds no device for deviceSn; setDeviceName changes its name in
     * place after a successful rename.
     */
    private DeviceInfo deviceInfo;
    /**
     * Supplies topEleType to getAccessUsers, thirdEleType to getUpDownRate and isSupportWifiSet to
     * getRepeaterStatus.
     */
    private RouterMainUiCapability routerMainUiCap;
    /**
     * Returned unchanged by getToolsCapability; it is set only in the constructor.
     */
    ToolsUiCapability toolsUiCap;
    /**
     * Stays 0 when deviceInfo is null or the services are absent, so those cases take the
     * version-3-or-lower paths in getRouterCount and getNetworkState. Most business calls also
     * receive it as an argument.
     */
    private int commVersion;
    /**
     * -1 means no repeater status is cached yet. getRepeaterStatus also resets it to -1 on a plain
     * failure.
     */
    private int cachedRepeaterStatus = -1;


    /**
     * These four are filled by ARouter.getInstance().inject in the constructor, by route path. A
     * null deviceInfoService or routerMainUiCapService sends the constructor into its fixed-value
     * branch.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RouterMainService")
    RouterMainUiCapService routerMainUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * Business-layer helpers that the Observable methods delegate to. Each call is handed a
     * callback that finishes the emitter.
     */
    RepeaterStatusBL repeaterStatus;
    SystemStatusBL systemStatus;
    AccessUserInfoBL accessUserInfo;
    RouterSpeedBL routerSpeed;
    GboostBL gboost;
    ToolsOrderBL toolsOrder;
    RouterLedBL routerLed;
    SmartMeshBL smartMesh;
    RouterRestartBL routerRestart;
    RouterUpdateBL routerUpdate;
    RouterNameModifyBL routerNameModify;
    AccessDeleteBL accessDelete;
    BlackWhiteListBL blackWhiteList;
    MothproofBL mothproof;
    OptimizationBL optimization;
    DeviceIconBL deviceIcon;

    /**
     * 构造器.
     */
    public DeviceMainPageModel(IRepositoryManager repositoryManager, String deviceSn) {
        super(repositoryManager);
        this.deviceSn = deviceSn;
        // inject must run before the null check below, because inject is what assigns the
        // @Autowired service fields.
        ARouter.getInstance().inject(this);

        // Taken when either key service did not resolve. The capability objects are
        // default-constructed, and deviceInfo gets the factory-config flag, LAN IP and serial set
        // here. commVersion is left at 0.
        if (null == deviceInfoService || null == routerMainUiCapService) {
            Timber.e("路由管理：未集成到宿主的调试阶段,用伪数据测试");
            routerMainUiCap = new RouterMainUiCapability();
            toolsUiCap = new ToolsUiCapability();
            deviceInfo = new DeviceInfo();
            deviceInfo.setGwFactoryCfg(1);
            deviceInfo.setGwLanIp("192.168.124.1");
            deviceInfo.setGwSn("219801A1B59175Q00057");
        } else {
            deviceInfo = deviceInfoService.parseDeviceInfo(deviceSn);
            routerMainUiCap = routerMainUiCapService.getRouterMainUiCapability(deviceSn);
            toolsUiCap = toolsUiCapService.getToolsUiCapability(deviceSn);
            // When no device or capability exists for this serial, a SwitchToHomeEvent is posted
            // on the default EventBus with the tag "SwitchToHomeEvent". Construction still
            // completes, and the null fields remain null.
            if (null == deviceInfo || null == routerMainUiCap) {
                Timber.e("路由管理：在登录模块服务中没有找到对应序列号的设备和能力服务，检查代码错误");
                EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
            }

            // commVersion is read only when a device was found; otherwise it keeps its default of
            // 0.
            if (null != deviceInfo) {
                commVersion = deviceInfoService.parseDeviceInfo(deviceSn).getGwCommVersion();
            }
        }
    }

    /**
     * The business call runs anew on every subscription, and SimpleCommCallback is built around
     * this subscription's emitter to deliver the result.
     */
    @Override
    public Observable<Boolean> getBlackModeState() {
        return Observable.create(emitter -> blackWhiteList.getBlackWhiteMode(commVersion, deviceSn, new SimpleCommCallback<>(emitter)));
    }

    @Override
    public Observable<List<GboostSwitchBean>> getBoosterList() {
        return Observable.create(emitter -> gboost.getBoosterList(commVersion, deviceSn, new SimpleCommCallback<>(emitter)));
    }

    @Override
    public Observable<UUSwitchBean> getUUSwitch() {
        return Observable.create(emitter -> gboost.getUuSwitch(commVersion, deviceSn, new SimpleCommCallback(emitter)));
    }

    @Override
    public Observable<RouterMothproofStateEntity> getMothproofState() {
        return Observable.create(emitter -> mothproof.getMothproofState(commVersion, deviceSn,
                new SimpleCommCallback<>(emitter)));
    }

    /**
     * All three callbacks emit a new EmptyBean and complete, so a subscriber sees success whether
     * the check succeeded or failed. The response body is ignored, and the isDisposed checks skip
     * emitting after the subscriber has gone.
     */
    @Override
    public Observable<EmptyBean> checkUpgrade() {
        return Observable.create(emitter ->
                routerUpdate.checkUpgrade(commVersion, deviceSn, new EspsErrCallback<EmptyBean>() {
                    @Override
                    public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String errDes) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(new EmptyBean());
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(new EmptyBean());
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(new EmptyBean());
                            emitter.onComplete();
                        }
                    }
                }));
    }

    @Override
    public Observable<List<RouterFunctionEntity>> getFunctionList() {
        return Observable.create(new ObservableOnSubscribe<List<RouterFunctionEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<RouterFunctionEntity>> e) throws Exception {
                // The token is read from the current user info at subscription time. This method
                // uses getLocalFuncOrder, while getDefaultFunctionList uses fetchFuncOrder with
                // the same arguments.
                toolsOrder.getLocalFuncOrder(
                        userInfoService.getUserInfo().getToken(),
                        deviceSn,
                        new Callback<List<RouterFunctionEntity>>() {
                            @Override
                            public void onResponse(Response<List<RouterFunctionEntity>> response) {
                                e.onNext(response.getBody());
                                e.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                                // tryOnError drops the error when the subscriber is already
                                // disposed, instead of routing it to the global RxJava error
                                // handler. Only the numeric return code is forwarded; errDes is
                                // discarded.
                                e.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }
                        });
            }
        });
    }

    @Override
    public Observable<List<RouterFunctionEntity>> getDefaultFunctionList() {
        return Observable.create(new ObservableOnSubscribe<List<RouterFunctionEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<RouterFunctionEntity>> e) throws Exception {
                // Same flow as getFunctionList, but the list comes from fetchFuncOrder. Success
                // emits the body once and completes.
                toolsOrder.fetchFuncOrder(
                        userInfoService.getUserInfo().getToken(),
                        deviceSn,
                        new Callback<List<RouterFunctionEntity>>() {
                            @Override
                            public void onResponse(Response<List<RouterFunctionEntity>> response) {
                                e.onNext(response.getBody());
                                e.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                                e.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }
                        });
            }
        });
    }

    /**
     * Emits a role count of 1 or 2. Above version 3, the WAN status is queried and only status 3
     * gives 2; for example, wanStatus 1 emits 1. At version 3 or lower, the bridge status is
     * queried instead.
     */
    @Override
    public Observable<Integer> getRouterCount() {
        return Observable.create(emitter -> {
            if (commVersion > 3) {
                repeaterStatus.queryWanStatus(deviceSn, new EspsErrCallback<Integer>() {

                    @Override
                    public void onResponse(Response<Integer> response) {
                        int wanStatus = response.getBody();
                        int roleCount = 1;
                        if (wanStatus == 3) {
                            roleCount = 2;
                        }

                        emitter.onNext(roleCount);
                        emitter.onComplete();

                    }

                    @Override
                    public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String errDes) {
                        // ESPS failures carry the enum itself, while plain failures below carry
                        // only its numeric return code.
                        emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }
                });
            } else {
                repeaterStatus.queryBridgeStatus(deviceSn, new Callback<Integer>() {

                    @Override
                    public void onResponse(Response<Integer> response) {
                        int bridgeStatus = response.getBody();
                        int roleCount = 1;
                        // Bridge status 2 or 3 yields 2; any other value, such as 0 or 1, yields
                        // 1.
                        if (bridgeStatus == 2 || bridgeStatus == 3) {
                            roleCount = 2;
                        }
                        emitter.onNext(roleCount);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }
                });
            }
        });
    }


    /**
     * The rename is keyed by deviceInfo.getGwSn() rather than deviceSn.
     */
    @Override
    public Observable<EmptyBean> setDeviceName(String name) {

        return Observable.create(emitter -> routerNameModify.modifyRouterName(commVersion, deviceInfo.getGwSn(), name, new SimpleCommCallback<EmptyBean>(emitter) {

            // The cached deviceInfo name is updated before the inherited onResponse runs. Failures
            // go straight to SimpleCommCallback, leaving the name unchanged.
            @Override
            public void onResponse(Response<EmptyBean> response) {
                deviceInfo.setGwName(name);
                super.onResponse(response);
            }
        }));
    }

    @Override
    public Observable<RouterVersionInfo> getVersionInfo() {
        return Observable.create(emitter -> routerUpdate.getVersionInfo(commVersion, deviceSn, new SimpleCommCallback<>(emitter)));
    }

    @Override
    public ToolsUiCapability getToolsCapability() {
        return toolsUiCap;
    }

    /**
     * topEleType from the main UI capability is passed along to decide how users are queried.
     */
    @Override
    public Observable<List<AccessUserInfo>> getAccessUsers() {
        return Observable.create(emitter -> accessUserInfo.queryAccessUsers(commVersion, deviceSn,
                routerMainUiCap.topEleType, new SimpleCommCallback<>(emitter)));
    }

    @Override
    public Observable<SmartMeshInfo> getSmartMeshInfo() {
        return Observable.create(emitter -> smartMesh.getMeshInfo(commVersion, deviceSn, new SimpleCommCallback<>(emitter)));
    }

    /**
     * Above version 3, the router's network status is queried directly. At version 3 or lower,
     * online state is checked using the user's system id and the SDK socket URL.
     */
    @Override
    public Observable<Boolean> getNetworkState() {
        return Observable.create(emitter -> {
            if (commVersion > 3) {
                systemStatus.queryNetworkStatus(deviceSn, new SimpleCommCallback<>(emitter));
            } else {
                systemStatus.checkOnline(userInfoService.getUserInfo().getUserSystemId(),
                        deviceSn,
                        SDKManager.getSocketUrl(),
                        new Callback<Boolean>() {
                            @Override
                            public void onResponse(Response<Boolean> response) {
                                emitter.onNext(response.getBody());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }
                        });
            }
        });
    }

    @Override
    public Observable<Integer> getLedMode() {
        return Observable.create(emitter -> routerLed.getLedMode(commVersion, deviceSn, new SimpleCommCallback<>(emitter)));
    }

    /**
     * thirdEleType from the main UI capability is passed to the speed query together with
     * commVersion.
     */
    @Override
    public Observable<RouterUpDownRateEntity> getUpDownRate() {
        return Observable.create(emitter -> routerSpeed.getUpDownRate(commVersion, deviceSn, routerMainUiCap.thirdEleType,
                new SimpleCommCallback<>(emitter)));
    }

    /**
     * The value is fixed at construction; see the commVersion field for when it stays 0.
     */
    @Override
    public int getCommVersion() {
        return commVersion;
    }

    @Override
    public Observable<EmptyBean> rebootDevice() {
        // Calls rebootRouter. Unlike checkUpgrade, failures reach the subscriber as errors, and
        // the emitted value is the response body.
        return Observable.create(emitter -> routerRestart.rebootRouter(commVersion, deviceSn,
                new EspsErrCallback<EmptyBean>() {
                    @Override
                    public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String errDes) {
                        emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        // The emitted value is whatever body the response carries.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                }));
    }

    /**
     * Only routers above version 3 are queried, and commVersion is still passed through to the
     * compat query. For other versions the emitter receives no event at all.
     */
    @Override
    public Observable<Integer> getRepeatingMode() {
        return Observable.create(emitter -> {
            if (commVersion > 3) {
                repeaterStatus.queryRepeatingModeCompat(commVersion, deviceSn,
                        new SimpleCommCallback<>(emitter));
            }
        });
    }

    /**
     * Returns the same object held by this model, so a successful setDeviceName is visible through
     * it.
     */
    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public Observable<Integer> getRepeaterStatus(boolean forceUpdate) {
        Timber.tag("devlist").d("getRepeaterStatus,forceUpdate = " + forceUpdate);
        // The cache is used only when a value exists and forceUpdate is false; passing true always
        // queries the router.
        if (cachedRepeaterStatus != -1 && !forceUpdate) {
            return Observable.just(cachedRepeaterStatus);
        }
        // The query also passes isSupportWifiSet. Example: a first call with false queries and
        // caches, say, 2. A second call with false returns Observable.just(2) without contacting
        // the router, and a call with true queries again.
        return Observable.create(e -> repeaterStatus.queryRepeaterStatus(
                commVersion,
                deviceSn,
                routerMainUiCap.isSupportWifiSet,
                new EspsErrCallback<Integer>() {
                    // An ESPS failure leaves the previous cached value in place, while the plain
                    // failure below clears it to -1.
                    @Override
                    public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String errDes) {
                        e.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errDes) {
                        cachedRepeaterStatus = -1;
                        e.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    // A body of -1 is stored as-is and reads as "nothing cached", so the next call
                    // queries again even with forceUpdate false.
                    @Override
                    public void onResponse(Response<Integer> response) {
                        // A success refreshes the cache, so a later call with forceUpdate false
                        // returns this value without a query.
                        cachedRepeaterStatus = response.getBody();
                        e.onNext(response.getBody());
                        e.onComplete();
                    }
                }));
    }
}
