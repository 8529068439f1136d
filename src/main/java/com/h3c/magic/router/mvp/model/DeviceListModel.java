/*
 * Wraps one router's queries and commands, keyed by its serial number, as lazy RxJava Observables
 * for a device list screen: each method returns an Observable whose subscribe step calls a
 * business-layer object and turns its callback into onNext/onComplete or a
 * GlobalErrorThrowable/GlobalEspsErrorThrowable. The constructor resolves routed services and
 * reads the device info, main-UI capability and tools capability once; the business-layer fields
 * are assigned only after construction. commVersion, taken from the device info, picks the request
 * path in several methods. Two mutable fields are shared across calls: the cached repeater status
 * and the upgrade poll counter.
 */
package com.h3c.magic.router.mvp.model;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterIconInfo;
import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.mvp.contract.DeviceListContract;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.DeviceIconBL;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterSpeedBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Instances are built through DeviceListModel_Factory, which passes the serial number and then
 * fills the business-layer fields; constructing one directly leaves those fields null.
 */
public class DeviceListModel extends BaseModel implements DeviceListContract.Model {
    /**
     * 缓存的中继状态，-1 表示尚未查询或查询失败
     */
    private int cachedRepeaterStatus = -1;

    /**
     * Serial number passed to every business-layer call to select the device.
     */
    private String deviceSerialNumber;
    private DeviceInfo deviceInfo;
    private RouterMainUiCapability routerMainUiCap;
    /**
     * Protocol version read from the device info; it stays 0 when no device info is found or in
     * the fallback branch, so checks such as commVersion > 3 then take their older-protocol path.
     */
    private int commVersion;

    /**
     * Shared by all upgrade polls on this instance. checkUpgrade resets it to 2 before each
     * polling run.
     */
    private int retryCount = 2;

    /**
     * Business-layer fields are package-private so DeviceListModel_MembersInjector can assign
     * them; they are still null while the constructor runs.
     */
    RepeaterStatusBL repeaterStatusBL;
    AccessUserInfoBL accessUserInfoBL;
    DeviceIconBL deviceIconBL;
    RouterSpeedBL routerSpeedBL;
    AccessDeleteBL accessDeleteBL;
    RouterUpdateBL routerUpdateBL;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    OptimizationBL optimizationBL;
    BlackWhiteListBL blackWhiteListBL;
    SmartMeshBL smartMeshBL;
    @Autowired(name = "/login/service/RouterMainService")
    RouterMainUiCapService routerMainUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    /**
     * Tools capability read once in the constructor and returned as is by getToolsUiCapability.
     */
    ToolsUiCapability toolsUiCap;

    public DeviceListModel(IRepositoryManager repositoryManager,
                           String deviceSerialNumber) {
        super(repositoryManager);
        this.deviceSerialNumber = deviceSerialNumber;

        // Must run before the null checks below, since this call is what assigns the routed
        // service fields.
        ARouter.getInstance().inject(this);
        // When both lookup services resolve, the device info and capabilities for this serial are
        // read from them; otherwise the branch below builds local objects.
        if(deviceInfoService != null && routerMainUiCapService != null) {
            deviceInfo = deviceInfoService.parseDeviceInfo(deviceSerialNumber);
            routerMainUiCap = routerMainUiCapService.getRouterMainUiCapability(deviceSerialNumber);
            toolsUiCap = toolsUiCapService.getToolsUiCapability(deviceSerialNumber);
            // A missing device or capability only logs and posts a SwitchToHomeEvent on the
            // default EventBus; construction still completes with the null field.
            if(deviceInfo == null || routerMainUiCap == null) {
                Timber.e("路由管理：在登录模块服务中没有找到对应序列号的设备和能力服务，检查代码错误");
                EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
            }
            if(deviceInfo != null) {
                commVersion = deviceInfo.getGwCommVersion();
            }
        } else {
            // Without the services, default capability objects are created and a DeviceInfo is
            // filled with a fixed factory config, LAN address and serial; commVersion is left at
            // 0.
            Timber.e("路由管理：未集成到宿主的调试阶段,用伪数据测试");
            routerMainUiCap = new RouterMainUiCapability();
            toolsUiCap = new ToolsUiCapability();
            deviceInfo = new DeviceInfo();
            deviceInfo.setGwFactoryCfg(1);
            deviceInfo.setGwLanIp("192.168.124.1");
            deviceInfo.setGwSn("219801A1B59175Q00057");
        }
    }

    /**
     * Like the other Observable methods here, the request is made only on subscription and again
     * for each subscriber; the result goes to the SimpleCommCallback wrapping the emitter.
     */
    @Override
    public Observable<Boolean> fetchBlackWhiteList() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                blackWhiteListBL.getBlackWhiteMode(commVersion, deviceSerialNumber,new SimpleCommCallback<>(emitter));
            }
        });
    }

    /**
     * Asks the router to check for an upgrade, then on success polls the update status until it
     * settles; the stream emits one EmptyBean and completes on a finished status or when polls run
     * out, and errors on any failure of the check or a poll.
     */
    @Override
    public Observable<EmptyBean> checkUpgrade() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                routerUpdateBL.checkUpgrade(commVersion, deviceSerialNumber
                        , new EspsErrCallback<EmptyBean>() {
                            @Override
                            public void onEspsFailure(EspsRetCodeEnum erce, String errorMessage) {
                                // The disposal checks skip error delivery once the subscriber has
                                // gone.
                                if(!emitter.isDisposed()) {
                                    emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                                }
                            }

                            @Override
                            public void onFailure(RetCodeEnum rce, String errorMessage) {
                                if(!emitter.isDisposed()) {
                                    emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                                }
                            }

                            @Override
                            public void onResponse(Response<EmptyBean> response) {
                                // Resets the shared counter so each check gets its own budget:
                                // from 2, pollUpgradeResult queries at most three times (counter 2
                                // to 1, 1 to 0, 0 to -1) and the fourth call sees -1 and
                                // completes.
                                retryCount = 2;
                                // Polling runs on whatever thread delivers this callback, and its
                                // one-second sleeps block that thread.
                                pollUpgradeResult(emitter);
                            }
                        });
            }
        });
    }

    @Override
    public int getCommVersion() {
        return commVersion;
    }

    /**
     * Requires routerMainUiCap to be non-null, which holds unless the constructor's capability
     * lookup returned null.
     */
    @Override
    public Integer getRouterType() {
        return routerMainUiCap.mainUiVersion;
    }

    /**
     * Emits the router icon URL when the response carries one and completes either way, so a
     * subscriber may see completion with no item.
     */
    @Override
    public Observable<String> getRouterIconUrl() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                deviceIconBL.getDeviceIcon(deviceSerialNumber, new Callback<RouterIconInfo>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<RouterIconInfo> response) {
                        if(response.getBody().getURl_Route() != null) {
                            emitter.onNext(response.getBody().getURl_Route());
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Maps the router's raw status to 2 or 1. For commVersion above 3 the WAN status is asked and
     * only 3 gives 2; otherwise the bridge status is asked and 2 or 3 give 2. So a raw 2 gives 2
     * on the bridge path but 1 on the WAN path.
     */
    @Override
    public Observable<Integer> getRepeaterMode() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if(commVersion > 3) {
                    repeaterStatusBL.queryWanStatus(deviceSerialNumber, new EspsErrCallback<Integer>() {
                        @Override
                        public void onEspsFailure(EspsRetCodeEnum erce, String errorMessage) {
                            emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                        }

                        @Override
                        public void onFailure(RetCodeEnum rce, String errorMessage) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }

                        @Override
                        public void onResponse(Response<Integer> response) {
                            if(response.getBody() == 3) {
                                emitter.onNext(2);
                            } else {
                                emitter.onNext(1);
                            }
                            emitter.onComplete();
                        }
                    });
                } else {
                    repeaterStatusBL.queryBridgeStatus(deviceSerialNumber, new Callback<Integer>() {
                        @Override
                        public void onFailure(RetCodeEnum rce, String errorMessage) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }

                        @Override
                        public void onResponse(Response<Integer> response) {
                            if(response.getBody() == 2 || response.getBody() == 3) {
                                emitter.onNext(2);
                            } else {
                                emitter.onNext(1);
                            }
                            emitter.onComplete();
                        }
                    });
                }

            }
        });
    }

    /**
     * True for any secondEleType other than EleTypeEnum.NONE_SUPPORT; secondEleType must be
     * non-null for the equals call.
     */
    @Override
    public boolean isPowerSupported() {
        return !routerMainUiCap.secondEleType.equals(EleTypeEnum.NONE_SUPPORT);
    }

    @Override
    public Observable<List<AccessUserSpeedInfo>> getAccessUserSpeeds() {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserSpeedInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AccessUserSpeedInfo>> emitter) throws Exception {
                // For commVersion above 3 no request is made; the stream fails at once with the
                // RET_FAILED code.
                if(commVersion > 3) {
                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_FAILED.getRetCode()));
                }else {
                    // Speeds are asked for all users, with the secondEleType capability passed
                    // along.
                    accessUserInfoBL.queryUserSpeed(commVersion, deviceSerialNumber, "all",
                            routerMainUiCap.secondEleType, new SimpleCommCallback<>(emitter));
                }
            }
        });
    }

    @Override
    public Observable<RouterVersionInfo> getRouterVersion() {
        return Observable.create(new ObservableOnSubscribe<RouterVersionInfo>() {
            @Override
            public void subscribe(ObservableEmitter<RouterVersionInfo> emitter) throws Exception {
                routerUpdateBL.getVersionInfo(commVersion, deviceSerialNumber, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<RouterWifiEnvironmentRspEntity> getWifiEnvironment() {
        return Observable.create(new ObservableOnSubscribe<RouterWifiEnvironmentRspEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterWifiEnvironmentRspEntity> emitter) throws Exception {
                optimizationBL.getWifiEnvironment(commVersion, deviceSerialNumber, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public ToolsUiCapability getToolsUiCapability() {
        return toolsUiCap;
    }

    @Override
    public Observable<List<AccessUserInfo>> getAccessUsers() {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AccessUserInfo>> emitter) throws Exception {
                // Passes topEleType here, while the speed query uses secondEleType and
                // getUpDownRate uses thirdEleType.
                accessUserInfoBL.queryAccessUsers(commVersion, deviceSerialNumber
                        ,routerMainUiCap.topEleType, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<SmartMeshInfo> getSmartMesh() {
        return Observable.create(new ObservableOnSubscribe<SmartMeshInfo>() {
            @Override
            public void subscribe(ObservableEmitter<SmartMeshInfo> emitter) throws Exception {
                smartMeshBL.getMeshInfo(commVersion, deviceSerialNumber, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> startUpgrade() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                routerUpdateBL.startUpgrade(commVersion, deviceSerialNumber, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<RouterUpDownRateEntity> getUpDownRate() {
        return Observable.create(new ObservableOnSubscribe<RouterUpDownRateEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterUpDownRateEntity> emitter) throws Exception {
                routerSpeedBL.getUpDownRate(commVersion, deviceSerialNumber, routerMainUiCap.thirdEleType,
                        new SimpleCommCallback<>(emitter));
            }
        });
    }

    /**
     * A single status query; checkUpgrade instead repeats the same call through pollUpgradeResult.
     */
    @Override
    public Observable<Integer> getUpgradeProgress() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                routerUpdateBL.getUpdateStatus(commVersion, deviceSerialNumber
                        , new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> deleteAccessUsers(@NonNull List<String> macList) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // This method does not copy macList; the same list object reaches
                // deleteOfflineUsers on subscription.
                accessDeleteBL.deleteOfflineUsers(commVersion, deviceSerialNumber, macList
                        , new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Returns the cached status unless none is cached (-1) or forceUpdate is set. The cache check
     * happens when this method is called, not on subscription: after a query stores 5, a later
     * non-forced call returns Observable.just(5) without a request.
     */
    @Override
    public Observable<Integer> getRepeaterStatus(boolean forceUpdate) {
        Timber.tag("devlist").d("getRepeaterStatus,forceUpdate = " + forceUpdate);
        if(cachedRepeaterStatus == -1 || forceUpdate) {
            return Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    repeaterStatusBL.queryRepeaterStatus(commVersion, deviceSerialNumber,
                            routerMainUiCap.isSupportWifiSet, new EspsErrCallback<Integer>() {
                                @Override
                                public void onEspsFailure(EspsRetCodeEnum erce, String errorMessage) {
                                    // An ESPS failure leaves the previous cache value in place,
                                    // unlike onFailure below.
                                    emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                                }

                                @Override
                                public void onFailure(RetCodeEnum rce, String errorMessage) {
                                    // Clearing the cache makes the next non-forced call query
                                    // again.
                                    cachedRepeaterStatus = -1;
                                    emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                                }

                                @Override
                                public void onResponse(Response<Integer> response) {
                                    // Stored before emitting, so code reacting to onNext already
                                    // sees the new cache value.
                                    cachedRepeaterStatus = response.getBody();
                                    emitter.onNext(response.getBody());
                                    emitter.onComplete();
                                }
                            });
                }
            });
        }
        // Emits the cached value and completes; it is never -1 here, since that case takes the
        // request branch above.
        return Observable.just(cachedRepeaterStatus);
    }

    /**
     * 每隔一秒查询一次升级状态，状态为 0 或 3 时结束，最多重试 retryCount 次
     */
    private void pollUpgradeResult(ObservableEmitter<EmptyBean> emitter) {
        // Once the counter is below zero this ends the stream normally, so the version is still
        // fetched.
        if(retryCount < 0) {
            emitter.onNext(new EmptyBean());
            emitter.onComplete();
            return;
        }
        // Decremented before the query, so the counter tracks attempts already started.
        retryCount--;
        try {
            // Blocks the calling thread for a second between polls; an interruption is only
            // printed and the poll goes ahead.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Each further poll recurses from inside this response callback, so the call depth grows
        // by one per attempt, bounded by the counter.
        routerUpdateBL.getUpdateStatus(commVersion, deviceSerialNumber, new EspsErrCallback<Integer>() {
            @Override
            public void onEspsFailure(EspsRetCodeEnum erce, String errorMessage) {
                if(!emitter.isDisposed()) {
                    emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                }
            }

            @Override
            public void onFailure(RetCodeEnum rce, String errorMessage) {
                if(!emitter.isDisposed()) {
                    emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                }
            }

            @Override
            public void onResponse(Response<Integer> response) {
                // A null body or any status other than 0 or 3 counts as unfinished and triggers
                // another poll.
                if(response.getBody()!= null && (response.getBody() == 0 || response.getBody() == 3)) {
                    emitter.onNext(new EmptyBean());
                    emitter.onComplete();
                } else {
                    pollUpgradeResult(emitter);
                }
            }
        });
    }
}
