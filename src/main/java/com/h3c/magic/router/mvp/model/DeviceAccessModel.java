/*
 * Supplies the device-access screen with data for one gateway, named by the device id passed at
 * construction. The constructor resolves host services through ARouter and reads the device info,
 * UI capability and protocol version once; the Dagger factory sets the business-logic objects
 * afterwards. Each query method wraps one callback-based call in an Observable, so no request goes
 * out until subscription and each subscription sends a new one. Each callback ends the stream with
 * one item and completion, or with an error that wraps the return code; getRepeaterStatus also
 * keeps the last status in a cache.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.DeviceAccessContract;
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
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class DeviceAccessModel extends BaseModel implements DeviceAccessContract.Model {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RouterMainService")
    RouterMainUiCapService routerMainUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * These business-logic objects are assigned through DeviceAccessModel_MembersInjector after
     * the constructor returns, so they are still null while the constructor runs and are used only
     * from subscribe methods.
     */
    RepeaterStatusBL repeaterStatus;
    AccessUserInfoBL accessUserInfo;
    DeviceIconBL deviceIcon;
    RouterSpeedBL routerSpeed;
    AccessDeleteBL accessDelete;
    RouterUpdateBL routerUpdate;
    OptimizationBL optimization;
    BlackWhiteListBL blackWhiteList;
    SmartMeshBL smartMesh;
    private String deviceId;
    // Last queried repeater status, -1 while unknown
    private int repeaterStatusCache = -1;
    private DeviceInfo deviceInfo;
    private RouterMainUiCapability routerMainUiCap;
    /**
     * Protocol version passed to every device query; it stays 0 both in the placeholder branch and
     * when no device info is found.
     */
    private int commVersion;

    /**
     * Looks up the services by route, then loads device info and UI capability for deviceId. When
     * no device info is found, commVersion stays 0, which sends deleteAccessUsers down its versioned
     * path.
     */
    public DeviceAccessModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        this.deviceId = deviceId;
        // Must run before the null checks below, since this call fills the four @Autowired service
        // fields.
        ARouter.getInstance().inject(this);
        if (deviceInfoService == null || routerMainUiCapService == null) {
            // Running without the host services: fall back to placeholder data
            Timber.e("路由管理：未集成到宿主的调试阶段,用伪数据测试");
            routerMainUiCap = new RouterMainUiCapability();
            new ToolsUiCapability();
            deviceInfo = new DeviceInfo();
            // Only these three fields of the placeholder device info are set; commVersion is never
            // read from it, so it remains 0.
            deviceInfo.setGwFactoryCfg(1);
            deviceInfo.setGwLanIp("192.168.124.1");
            deviceInfo.setGwSn("219801A1B59175Q00057");
        } else {
            deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
            routerMainUiCap = routerMainUiCapService.getRouterMainUiCapability(deviceId);

            toolsUiCapService.getToolsUiCapability(deviceId);
            // The event is posted with the tag "SwitchToHomeEvent", so only subscribers registered
            // for that tag receive it; construction still finishes, and whichever of the two
            // values was not found stays null.
            if (deviceInfo == null || routerMainUiCap == null) {
                Timber.e("路由管理：在登录模块服务中没有找到对应序列号的设备和能力服务，检查代码错误");
                EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
            }
            // Checked separately because the branch above does not return, so deviceInfo can still
            // be null here.
            if (null != deviceInfo) {
                commVersion = deviceInfo.getGwCommVersion();
            }
        }
    }

    @Override
    public Observable<List<AccessUserInfo>> getAccessUsers() {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserInfo>>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<AccessUserInfo>> emitter) throws Exception {
                // The token is read from the user info service at subscribe time, so each
                // subscription uses the current login token.
                accessUserInfo.loadBrandIcons(userInfoService.getUserInfo().getToken(), deviceId, new Callback<List<AccessUserInfo>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String errMsg) {
                        // If the subscriber has already disposed, tryOnError drops the error
                        // instead of passing it to RxJava's global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<List<AccessUserInfo>> response) {
                        // One list is emitted and then the stream completes, so each request
                        // yields exactly one item.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }


    @Override
    public boolean isBrandSupported() {
        // Returns true for any second element type other than NONE_SUPPORT; only that one value
        // makes this report false.
        return !routerMainUiCap.secondEleType.equals(EleTypeEnum.NONE_SUPPORT);
    }

    @Override
    public Observable<List<AccessUserSpeedInfo>> getUserSpeedInfo() {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserSpeedInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AccessUserSpeedInfo>> emitter) throws Exception {
                // The speed query uses the capability's second element type, while
                // getAccessUserList uses the top element type; both read commVersion as set in the
                // constructor.
                accessUserInfo.queryUserSpeed(commVersion, deviceId, "all", routerMainUiCap.secondEleType, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<List<AccessUserInfo>> getAccessUserList() {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AccessUserInfo>> emitter) throws Exception {
                accessUserInfo.queryAccessUsers(commVersion, deviceId, routerMainUiCap.topEleType, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> clearUserIcons(final List<String> macs) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Passes the whole macs list to the business layer in one call, together with the
                // current user token.
                accessUserInfo.clearAccessUserIcons(userInfoService.getUserInfo().getToken(), deviceId, macs, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> deleteAccessUsers(@androidx.annotation.NonNull final List<String> macs) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Gateways above protocol version 3 take the request without a version
                if (commVersion > 3) {
                    accessDelete.deleteOfflineUsers(commVersion, deviceId, macs, new SimpleCommCallback<EmptyBean>(emitter));
                } else {
                    accessDelete.deleteOfflineUsers(commVersion, deviceId, macs,
                            new SimpleCommCallback<EmptyBean>(emitter));
                }
            }
        });

    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Returns the object read in the constructor, the placeholder in the fallback branch, or
        // null when the lookup found nothing.
        return deviceInfo;
    }

    /**
     * Emits the repeater status. A cached value is returned without
     * contacting the device unless forceUpdate is set or the cache is -1, and it is the value at
     * call time, not at subscription.
     */
    @Override
    public Observable<Integer> getRepeaterStatus(boolean forceUpdate) {
        Timber.tag("devlist").d("getRepeaterStatus,forceUpdate = " + forceUpdate);
        // Example: after a successful query stored 2, a call with forceUpdate false returns
        // just(2) and sends no request; a device that reported -1 would be queried on every call,
        // because -1 also marks an unknown value.
        if (repeaterStatusCache != -1 && !forceUpdate) {
            return Observable.just(repeaterStatusCache);
        } else {
            return Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // EspsErrCallback adds onEspsFailure to the usual two callbacks, so both kinds
                    // of error reset the cache and end the stream.
                    repeaterStatus.queryRepeaterStatus(commVersion, deviceId, routerMainUiCap.isSupportWifiSet, new EspsErrCallback<Integer>() {
                        @Override
                        public void onFailure(RetCodeEnum rce, String errMsg) {
                            // Any failure clears the cache, so the next call queries the device
                            // again even without forceUpdate.
                            repeaterStatusCache = -1;
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }

                        @Override
                        public void onEspsFailure(EspsRetCodeEnum erce, String errMsg) {
                            repeaterStatusCache = -1;
                            // ESPS failures are wrapped with the whole enum rather than a numeric
                            // return code, so subscribers can tell the two error kinds apart by
                            // throwable type.
                            emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                        }

                        @Override
                        public void onResponse(Response<Integer> response) {
                            // The cache is written before emitting, so a getRepeaterStatus call
                            // made from within onNext already sees the new value.
                            repeaterStatusCache = response.getBody();
                            emitter.onNext(response.getBody());
                            emitter.onComplete();
                        }
                    });
                }

            });
        }
    }
}
