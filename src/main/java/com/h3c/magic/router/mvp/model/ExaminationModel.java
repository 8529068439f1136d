/*
 * Supplies the data steps for a Wi-Fi check of one router, identified by deviceId. Construction
 * first has ARouter fill the five service fields, then reads three UI-capability objects and the
 * gateway protocol version once and keeps them, so the getters return those stored values. Query
 * methods return cold Observables that call a business-logic object only when subscribed, passing
 * it the emitter inside a callback. Those business-logic fields are set by
 * ExaminationModel_Factory after the constructor returns. loadRemoteDeviceInfo fetches device info
 * remotely and signals success as a single true.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.bean.OptimizationUiCapability;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.mvp.contract.ExaminationContract;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * MVP - Model
 * wifi体检
 */
public class ExaminationModel extends BaseModel implements ExaminationContract.Model {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;
    /**
     * This field and the three below it are set from outside after construction, through
     * ExaminationModel_MembersInjector, and hold null until then.
     */
    OptimizationBL optimizationBL;
    RouterWifiAdvanceBL routerWifiAdvanceBL;
    SystemStatusBL systemStatusBL;
    RepeaterStatusBL repeaterStatusBL;
    /**
     * Fixed at construction; every query below targets this device.
     */
    private String deviceId;
    /**
     * Read once from the current device info and passed into every business-logic query;
     * loadRemoteDeviceInfo uses its own local value instead.
     */
    private int gwCommVersion;
    private WifiSetUiCapability wifiSetUiCapability;
    private ToolsUiCapability toolsUiCapability;
    private OptimizationUiCapability optimizationUiCapability;
    public ExaminationModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // Must run before the lines below, which call the injected services. Without it those
        // fields are null and the constructor throws NullPointerException.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;

        // Capabilities are fetched once here, so the getters never see later changes in these
        // services.
        wifiSetUiCapability = wifiSetUiCapService.getWifiSetUiCapability(deviceId);
        toolsUiCapability = toolsUiCapService.getToolsUiCapability(deviceId);
        optimizationUiCapability = optimizationUiCapService.getOptimizationUiCapability(deviceId);
        // Read from getCurrentDeviceInfo rather than looked up by deviceId.
        gwCommVersion=deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    }

    @Override
    public Observable<Boolean> checkConnection() {
        // Each subscription issues a new network-status query; nothing is cached between
        // subscribers.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                systemStatusBL.queryNetworkStatus(deviceId, new SimpleCommCallback(e));

            }
        });
    }

    @Override
    public OptimizationUiCapability getOptimizationCapability() {
        return optimizationUiCapability;
    }

    @Override
    public Observable<RouterWifiEnvironmentRspEntity> getWifiEnvironment() {
        return Observable.create(new ObservableOnSubscribe<RouterWifiEnvironmentRspEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterWifiEnvironmentRspEntity> e) throws Exception {
                // The emitter is wrapped in a SimpleCommCallback, which is how the query's result
                // or failure reaches the subscriber.
                optimizationBL.getWifiEnvironment(gwCommVersion,deviceId,new SimpleCommCallback<>(e));
            }
        });
    }

    @Override
    public Observable<RouterChannelQualityEntity> getChannelQuality() {
        return Observable.create(new ObservableOnSubscribe<RouterChannelQualityEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<RouterChannelQualityEntity> e) throws Exception {
                optimizationBL.getChannelQuality(gwCommVersion, deviceId, new SimpleCommCallback(e));
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }

    @Override
    public WifiSetUiCapability getWifiSetCapability() {
        return wifiSetUiCapability;
    }

    @Override
    public Observable<WifiAdvanceInfo> getWifiAdvanceInfo() {
        return Observable.create(new ObservableOnSubscribe<WifiAdvanceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<WifiAdvanceInfo> e) throws Exception {
                // Uses the same stored gwCommVersion and deviceId as the optimization queries.
                routerWifiAdvanceBL.getWifiAdvance(gwCommVersion,deviceId,new SimpleCommCallback(e));
            }
        });
    }

    @Override
    public ToolsUiCapability getToolsCapability() {
        return toolsUiCapability;
    }

    @Override
    public boolean isDeviceCached() {
        // Returns true exactly when findDeviceByMac, given deviceId, finds it in the device cache.
        return deviceInfoService.findDeviceByMac(deviceId)==null?false:true;
    }

    @Override
    public Observable<Boolean> loadRemoteDeviceInfo() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                // A local variable that shadows the field. It stays 0 when parseDeviceInfo returns
                // null for deviceId, and the field is left unchanged either way.
                int gwCommVersion=0;
                // parseDeviceInfo runs twice here: once to test for null and once to read the
                // version.
                if (deviceInfoService.parseDeviceInfo(deviceId) != null) {
                    gwCommVersion =
                            deviceInfoService.parseDeviceInfo(deviceId).getGwCommVersion();
                }

                // The user id and token come from the current user info and the socket URL from
                // SDKManager, all read at subscribe time rather than at construction.
                deviceInfoService.getRemoteDeviceInfo(
                        userInfoService.getUserInfo().getUserSystemId(),userInfoService.getUserInfo().getToken(),
                        gwCommVersion,deviceId, SDKManager.getSocketUrl(),
                        new DeviceInfoService.RemoteGetDeviceInfoCallback() {
                            @Override
                            public void onDeviceInfoLoaded() {
                                // Success emits one true and completes; the loaded device info
                                // itself is not passed on.
                                e.onNext(true);
                                e.onComplete();
                            }

                            @Override
                            public void onDeviceInfoError( int errorCode, String errorMessage) {
                                // tryOnError drops the error instead of sending it to RxJava's
                                // global handler if the subscriber has already disposed. The error
                                // code is carried inside GlobalErrorThrowable.
                                e.tryOnError(new GlobalErrorThrowable(errorCode));

                            }
                        });
            }
        });
    }
}
