/*
 * Wraps the router guide SDK calls for the setup wizard as RxJava observables and keeps the
 * wizard's per-device state. The constructor resolves device info and UI capability through the
 * two injected login-module services. Every request then reads its serial and LAN address from
 * that device info, so setLanIp redirects later calls. Each SDK callback is adapted by emitting
 * one value and completing, or by failing with a GlobalErrorThrowable that carries the return
 * code, while a few setters treat timeouts as success. Wi-Fi settings are cached between
 * getWifiInfo and setWifiInfo, so a read must come before a write.
 */
package com.h3c.magic.router.mvp.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.RouterCheckNetEntity;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.GuideDefaultMode1091RepEntity;
import com.h3c.app.sdk.entity.router.GuideResponseEntity;
import com.h3c.app.sdk.entity.router.GuideSetUnitive1049ReqEntity;
import com.h3c.app.sdk.entity.router.GuideWifiInfoEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;
import com.h3c.app.sdk.service.GuideService;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.GuideUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * ================================================
 * 实现说明：配置向导
 * ================================================
 */
public class GuideModel extends BaseModel implements GuideContract.Model {

    /**
     * Filled by ARouter.inject in the constructor. It stays null when no provider is registered
     * under the path, and that null selects the placeholder data path.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    /**
     * 登录模块的能力服务
     */
    @Autowired(name = "/login/service/GuideUiCapService")
    GuideUiCapabilityService guideUiCapabilityService;

    /**
     * 设备序列号
     */
    private String deviceSn;
    /**
     * 设备信息
     */
    private DeviceInfo deviceInfo;
    /**
     * 从设备能力服务获取到的UI能力
     */
    private GuideUiCapability uiCapability;
    /**
     * 缓存的wifi信息，下发wifi设置时使用
     */
    @Nullable
    private GuideWifiInfoEntity cachedWifiInfo;

    public GuideModel(IRepositoryManager repositoryManager, String deviceSn) {
        super(repositoryManager);
        this.deviceSn = deviceSn;
        // Must run before the null checks below, because this call is what assigns both @Autowired
        // fields.
        ARouter.getInstance().inject(this);
        // If either service is missing, a default capability and a device info with a fixed
        // factory flag, LAN address and serial are used, so the request helpers still have a
        // serial and address to send.
        if (guideUiCapabilityService == null || deviceInfoService == null) {
            Timber.tag("guide").e("配置向导：未集成到宿主的调试阶段,用伪数据测试");
            uiCapability = new GuideUiCapability();
            deviceInfo = new DeviceInfo();
            deviceInfo.setGwFactoryCfg(1);
            deviceInfo.setGwLanIp("192.168.124.1");
            deviceInfo.setGwSn("219801A1B59175Q00057");
            return;
        }
        // Both lookups are keyed by the serial passed to the constructor.
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceSn);
        uiCapability = guideUiCapabilityService.getGuideUiCapability(deviceSn);
        // The event only asks the host to go back to the home screen. The constructor still
        // finishes and the null fields stay as they are, so the getters below would return null.
        if (deviceInfo == null || uiCapability == null) {
            Timber.tag("guide").e("配置向导：在登录模块服务中没有找到对应序列号的设备和能力服务，检查代码错误");
            EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
        }
    }

    /**
     * Read from deviceInfo on each call rather than kept, so a LAN address changed by setLanIp is
     * used by every request built afterwards.
     */
    final String getLanIp() {
        return getDeviceInfo().getGwLanIp();
    }

    /**
     * The serial sent with each request comes from deviceInfo. In the placeholder case that is the
     * fixed serial, not the deviceSn given to the constructor.
     */
    final String getSn() {
        return getDeviceInfo().getGwSn();
    }

    /**
     * Fetched from ServiceFactory on every call; the model holds no instance of its own.
     */
    final GuideService getGuideService() {
        return ServiceFactory.getGuideService();
    }

    /**
     * 获取联网类型
     */
    @Override
    public Observable<Integer> getOnlineType() {
        // Observable.create defers the SDK request until subscription, and each new subscriber
        // sends its own request. Only the first appliance in the response is read, so the response
        // must hold at least one.
        return Observable.create(emitter -> getGuideService()
            .checkNetwork(getSn(), getLanIp(), new ISDKCallBack<GuideResponseEntity<RouterCheckNetEntity>>() {
                @Override
                public void onSuccess(GuideResponseEntity<RouterCheckNetEntity> entity) {
                    emitter.onNext(entity
                        .getAppliances()
                        .get(0)
                        .getAttributeStatus()
                        .getUiOnlineType());
                    emitter.onComplete();
                }

                @Override
                public void onFailure(RetCodeEnum rce, String msg) {
                    // tryOnError, unlike onError, quietly drops the error if the subscriber has
                    // already disposed, instead of passing it to the RxJava global error handler.
                    emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                }
            }));
    }

    @Override
    public void setLanIp(String lanIp) {
        // Updates the in-memory copy that getLanIp reads, and also persists the address through
        // the login service under this model's serial.
        getDeviceInfo().setGwLanIp(lanIp);
        deviceInfoService.updateDeviceLanIp(deviceSn, lanIp);
    }

    @Override
    public Observable<Integer> getDefaultMode() {
        return Observable.create(emitter -> getGuideService()
            .getDefaultMode(getSn(), getLanIp(), new ISDKCallBack<GuideResponseEntity<GuideDefaultMode1091RepEntity>>() {
                @Override
                public void onSuccess(GuideResponseEntity<GuideDefaultMode1091RepEntity> entity) {
                    // Emits the net-play mode of the first appliance only, then completes.
                    emitter.onNext(entity
                        .getAppliances()
                        .get(0)
                        .getAttributeStatus()
                        .getNetplayMode());
                    emitter.onComplete();
                }

                @Override
                public void onFailure(RetCodeEnum rce, String msg) {
                    emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                }
            }));
    }

    @Override
    public void syncAdminPassword(String password) {
        // With an empty serial nothing is done. With an empty password only markDeviceConfigured runs.
        String sn = getSn();
        if (!TextUtils.isEmpty(sn)) {
            // Called from saveUnitiveConfig both on success and on the failure codes that count as
            // success.
            deviceInfoService.markDeviceConfigured(sn);
            if (!TextUtils.isEmpty(password)) {
                deviceInfoService.setDevicePwd(sn, password);
            }
        }
    }

    @Override
    public Observable<Integer> getRepeaterStatus() {
        // Requests the full bridge status, then the map step reduces it to its repeaterStatus
        // field.
        return Observable.create(new ObservableOnSubscribe<BridgeEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BridgeEntity> emitter) throws Exception {
                getGuideService().getBridgeStatus(getSn(), getLanIp(), new ISDKCallBack<GuideResponseEntity<BridgeEntity>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(GuideResponseEntity<BridgeEntity> entity) {
                        // Assumes at least one appliance; any later entries are ignored.
                        BridgeEntity attributeStatus = entity.getAppliances().get(0).getAttributeStatus();
                        emitter.onNext(attributeStatus);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<BridgeEntity, Integer>() {
            @Override
            public Integer apply(BridgeEntity entity) throws Exception {
                return entity.repeaterStatus;
            }
        });
    }

    @Override
    public Observable<EmptyBean> setForceUpgrade(boolean forceUpgrade) {
        return Observable.create(new ObservableOnSubscribe<CallResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallResultEntity> emitter) throws Exception {
                // Passes the flag straight to the SDK's setAutoSwitch.
                getGuideService().setAutoSwitch(getSn(), getLanIp(), forceUpgrade, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<CallResultEntity, EmptyBean>() {
            @Override
            public EmptyBean apply(CallResultEntity entity) throws Exception {
                // The SDK result is dropped, so callers only learn that the call completed.
                return new EmptyBean();
            }
        });
    }


    @Override
    public GuideUiCapability getUiCapability() {
        // Returns the capability resolved in the constructor, the placeholder, or null when the
        // lookup failed.
        return uiCapability;
    }

    @Override
    public Observable<BridgeEntity> getBridgeInfo(int timeout) {
        return Observable.create(new ObservableOnSubscribe<BridgeEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BridgeEntity> emitter) {
                Timber.tag("guide").d("开始获取上网设置信息");
                // Unlike getRepeaterStatus, this uses getBridgeDetail with the caller's timeout
                // and emits the whole BridgeEntity.
                getGuideService().getBridgeDetail(getSn(), getLanIp(), timeout, new ISDKCallBack<GuideResponseEntity<BridgeEntity>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(GuideResponseEntity<BridgeEntity> entity) {
                        BridgeEntity attributeStatus = entity.getAppliances().get(0).getAttributeStatus();
                        emitter.onNext(attributeStatus);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<EmptyBean> setDhcp() {
        return Observable.create(new ObservableOnSubscribe<CallResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallResultEntity> emitter) throws Exception {
                // The DHCP choice is applied by calling completeGuide; no address parameters are
                // sent.
                getGuideService().completeGuide(getSn(), getLanIp(), new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<CallResultEntity, EmptyBean>() {
            @Override
            public EmptyBean apply(CallResultEntity entity) throws Exception {
                return new EmptyBean();
            }
        });
    }

    /**
     * 获取互联网连接方式
     */
    @Override
    public Observable<RouterInternetEntity> getInternetInfo() {
        return Observable.create(new ObservableOnSubscribe<RouterInternetEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterInternetEntity> emitter) {
                Timber.tag("guide").d("开始获取上网设置信息");
                // Emits the connection settings of the first appliance; no timeout is passed for
                // this request.
                getGuideService().getInternetInfo(getSn(), getLanIp(), new ISDKCallBack<GuideResponseEntity<RouterInternetEntity>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(GuideResponseEntity<RouterInternetEntity> entity) {
                        RouterInternetEntity attributeStatus = entity.getAppliances().get(0).getAttributeStatus();
                        emitter.onNext(attributeStatus);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * 设置路由器IP模式：自动获取、静态IP、Pppoe拨号
     */
    @Override
    public Observable<EmptyBean> setPppoe(String userName, String psw, int timeout) {
        return Observable.create(new ObservableOnSubscribe<CallResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallResultEntity> emitter) throws Exception {
                // The PPPoE account and password are built into the request inside subscribe, so
                // each subscription sends a fresh request with the same values.
                PppoeInfo pppoeInfo = new PppoeInfo();
                pppoeInfo.setBroadBandId(userName);
                pppoeInfo.setBroadBandPsd(psw);
                getGuideService().setPppoeConfig(getSn(), getLanIp(), timeout, pppoeInfo, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        // Only IO_TIME_OUT becomes a normal emission with an empty
                        // CallResultEntity; every other code fails the stream.
                        if (RetCodeEnum.IO_TIME_OUT.equals(rce)) {
                            // IO超时当作配置成功
                            emitter.onNext(new CallResultEntity());
                            emitter.onComplete();
                            return;
                        }
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<CallResultEntity, EmptyBean>() {
            @Override
            public EmptyBean apply(CallResultEntity entity) throws Exception {
                return new EmptyBean();
            }
        });
    }

    /**
     * 设置向导模式
     */
    @Override
    public Observable<EmptyBean> startBridge(int timeout) {
        return Observable.create(new ObservableOnSubscribe<CallResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallResultEntity> emitter) throws Exception {
                // Switches the device into guide mode with the given timeout; any failure code
                // fails the stream.
                getGuideService().setGuideMode(getSn(), getLanIp(), timeout, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<CallResultEntity, EmptyBean>() {
            @Override
            public EmptyBean apply(CallResultEntity entity) throws Exception {
                return new EmptyBean();
            }
        });
    }

    @Override
    public Observable<EmptyBean> setStaticIp(@NonNull GuideStaticBean guideStaticBean) {
        return Observable.create(new ObservableOnSubscribe<CallResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallResultEntity> emitter) throws Exception {
                // Copies the five bean fields one to one; no value is checked here.
                StaticInfo info = new StaticInfo();
                info.setIpAdress(guideStaticBean.ipAddress);
                info.setMask(guideStaticBean.subnetMask);
                info.setGateway(guideStaticBean.gateway);
                info.setDns1(guideStaticBean.primaryDns);
                info.setDns2(guideStaticBean.secondaryDns);
                // No timeout is given for the static address request, unlike the PPPoE one.
                getGuideService().setStaticIpConfig(getSn(), getLanIp(), info, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<CallResultEntity, EmptyBean>() {
            @Override
            public EmptyBean apply(CallResultEntity entity) throws Exception {
                return new EmptyBean();
            }
        });
    }

    /**
     * 获取WiFi其它设置
     * 若{@link #cachedWifiInfo}为null，或者要求要刷新，去取wifi信息
     */
    @Override
    public Observable<GuideWifiInfoBean> getWifiInfo(boolean needRefresh) {
        // A request is forced when asked for or when nothing is cached yet; otherwise no request
        // is made.
        if (needRefresh || cachedWifiInfo == null) {
            return Observable.create(new ObservableOnSubscribe<GuideResponseEntity<GuideWifiInfoEntity>>() {
                @Override
                public void subscribe(ObservableEmitter<GuideResponseEntity<GuideWifiInfoEntity>> emitter) throws Exception {
                    getGuideService().getWifiInfo(getSn(), getLanIp(), new ISDKCallBack<GuideResponseEntity<GuideWifiInfoEntity>>() {
                        @Override
                        public void onFailure(RetCodeEnum rce, String msg) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }

                        @Override
                        public void onSuccess(GuideResponseEntity<GuideWifiInfoEntity> entity) {
                            emitter.onNext(entity);
                            emitter.onComplete();
                        }
                    });
                }
            }).map(new Function<GuideResponseEntity<GuideWifiInfoEntity>, GuideWifiInfoBean>() {
                @Override
                public GuideWifiInfoBean apply(GuideResponseEntity<GuideWifiInfoEntity> entity) {
                    // Conversion runs before caching. For old firmware, toWifiInfoBean rewrites
                    // dualBandFlag on this same entity, so in that case the cached copy holds 2.
                    GuideWifiInfoEntity deviceEntity = entity.getAppliances().get(0).getAttributeStatus();
                    GuideWifiInfoBean wifiInfoBean = toWifiInfoBean(deviceEntity);
                    cachedWifiInfo = deviceEntity;
                    return wifiInfoBean;
                }
            });
        } else {
            Timber.tag("guide").d("wifi信息有缓存，从缓存拿（缓存来自中继成功后更新IP时获取的）");
            // Observable.just evaluates the conversion now, when getWifiInfo is called, not at
            // subscription.
            return Observable.just(toWifiInfoBean(cachedWifiInfo));
        }
    }

    /**
     * 把设备的wifi信息转换成界面用的bean
     * {@link #uiCapability}
     */
    private GuideWifiInfoBean toWifiInfoBean(GuideWifiInfoEntity deviceEntity) {
        GuideWifiInfoBean guideWifiInfoBean = new GuideWifiInfoBean();
        guideWifiInfoBean.adminPassword = deviceEntity.adminPassword;
        guideWifiInfoBean.wifiName = deviceEntity.wifiName;
        guideWifiInfoBean.wifiPassword = deviceEntity.wifiPassword;
        guideWifiInfoBean.lanIp = deviceEntity.lanIp;
        // Example: old firmware with isPwdAccord true gives dualBandFlag 2 and adminPswSyncFlag 2;
        // with isPwdAccord false the sync flag is 1. Newer firmware copies both flags from the
        // device.
        if (getDeviceInfo().isOldVersion()) {
            // 旧软件，替换掉设备的状态
            deviceEntity.dualBandFlag = 2;
            guideWifiInfoBean.dualBandFlag = 2;
            guideWifiInfoBean.adminPswSyncFlag = uiCapability.isPwdAccord ? 2 : 1;
        } else {
            // 新软件，拿设备的状态
            guideWifiInfoBean.dualBandFlag = deviceEntity.dualBandFlag;
            guideWifiInfoBean.adminPswSyncFlag = deviceEntity.adminPswSyncFlag;
        }
        if (getDeviceInfo().isOldVersion()) {
            guideWifiInfoBean.show5G = uiCapability.isSupport5G;
        } else {
            // Newer firmware hides 5G when the band flag is 2. With isSupport5G true, dualBandFlag
            // 2 gives show5G false and dualBandFlag 1 gives true. Old firmware decides on the
            // capability alone.
            guideWifiInfoBean.show5G = uiCapability.isSupport5G && guideWifiInfoBean.dualBandFlag != 2;
        }
        // This capability flag is copied as is, whatever the firmware age.
        guideWifiInfoBean.isSupportSetDualBand = uiCapability.isSupportSetDualBand;
        return guideWifiInfoBean;
    }

    /**
     * 缓存的wifi信息用来赋值并返回{@link GuideWifiInfoEntity}
     * {@link #cachedWifiInfo}
     */
    private GuideWifiInfoEntity toWifiInfoEntity(GuideWifiInfoBean uiBean) {
        // Normally non-null here, since setWifiInfo returns an error before calling this when the
        // cache is empty. The existing entity is then overwritten in place, field by field.
        if (cachedWifiInfo == null) {
            cachedWifiInfo = new GuideWifiInfoEntity();
        }
        cachedWifiInfo.dualBandFlag = uiBean.dualBandFlag;
        cachedWifiInfo.adminPassword = uiBean.adminPassword;
        cachedWifiInfo.wifiPassword = uiBean.wifiPassword;
        cachedWifiInfo.adminPswSyncFlag = uiBean.adminPswSyncFlag;
        cachedWifiInfo.wifiName = uiBean.wifiName;
        cachedWifiInfo.lanIp = uiBean.lanIp;
        // Recomputes show5G on the caller's bean with the same rule as toWifiInfoBean, so the bean
        // returned by setWifiInfo reflects the band flag the user chose.
        if (getDeviceInfo().isOldVersion()) {
            uiBean.show5G = uiCapability.isSupport5G;
        } else {
            uiBean.show5G = (uiCapability.isSupport5G && uiBean.dualBandFlag != 2);
        }
        return cachedWifiInfo;
    }

    @Override
    public Observable<GuideWifiInfoBean> setWifiInfo(@NonNull GuideWifiInfoBean guideWifiInfoBean) {
        // Requires an earlier getWifiInfo to fill the cache. Without it, the error carries the
        // RET_FAILED message rather than a GlobalErrorThrowable with a return code.
        if (cachedWifiInfo == null) {
            Timber.tag("guide").e("下发wifi设置前肯定是先获取了wifi信息,检查代码错误");
            return Observable.error(new Throwable(RetCodeEnum.RET_FAILED.getMsg()));
        }
        // The cache is updated when setWifiInfo is called, before subscription, so a failed
        // request still leaves the user's values cached.
        cachedWifiInfo = toWifiInfoEntity(guideWifiInfoBean);
        return Observable.create(new ObservableOnSubscribe<CallResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallResultEntity> emitter) throws Exception {
                // cachedWifiInfo is read when the stream is subscribed, so a getWifiInfo refresh
                // in between would change what is sent; 15 is passed as the timeout.
                getGuideService().setWifiInfo(getSn(), getLanIp(), cachedWifiInfo, 15, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        // 超时或失败都当作配置成功
                        if (RetCodeEnum.RET_ROUTER_TIME_OUT.equals(rce)
                                || RetCodeEnum.IO_TIME_OUT.equals(rce)
                                || RetCodeEnum.RET_TIME_OUT.equals(rce)
                                || RetCodeEnum.RET_FAILED.equals(rce)) {
                            // These four codes count as success: the device is marked configured
                            // and an empty result is emitted, the same path as onSuccess.
                            Timber.tag("guide").d("设置wifi请求抛出异常：" + rce.getRetCode());
                            deviceInfoService.markDeviceConfigured(getSn());
                            emitter.onNext(new CallResultEntity());
                            emitter.onComplete();
                            return;
                        }
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        deviceInfoService.markDeviceConfigured(getSn());
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<CallResultEntity, GuideWifiInfoBean>() {
            @Override
            public GuideWifiInfoBean apply(CallResultEntity entity) throws Exception {
                // Emits the caller's own bean, with show5G already updated by toWifiInfoEntity,
                // not data read back from the device.
                return guideWifiInfoBean;
            }
        });
    }

    /**
     * 设置桥接wifi
     */
    @Override
    public Observable<EmptyBean> setBridgeWifi(BridgeEntity.WifiInfo wifiInfo, int timeOut) {
        return Observable.create(new ObservableOnSubscribe<CallResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallResultEntity> emitter) throws Exception {
                // A null wifiInfo sends an empty list instead of failing.
                List<BridgeEntity.WifiInfo> wifiList = new ArrayList<>();
                if (wifiInfo != null) {
                    wifiList.add(wifiInfo);
                }
                getGuideService().setBridgeWifi(getSn(), getLanIp(), wifiList, timeOut, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        // Every failure carries a wireless-failed string resource along with the
                        // return code.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode(), R.string.router_wireless_failed));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).map(new Function<CallResultEntity, EmptyBean>() {
            @Override
            public EmptyBean apply(CallResultEntity entity) throws Exception {
                return new EmptyBean();
            }
        });
    }

    @Override
    public Observable<EmptyBean> saveUnitiveConfig(int timeout, GuideSetUnitive1049ReqEntity reqEntity) {
        // Emits EmptyBean directly, so no map step is needed.
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                getGuideService().setUnitiveConfig(getSn(), getLanIp(), reqEntity, timeout, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        Timber.tag("guide").d("统一下发接口抛出异常：" + rce.getRetCode());
                        // RET_TIME_OUT is not in this list, unlike in setWifiInfo, so that code
                        // fails the stream here.
                        if (RetCodeEnum.RET_ROUTER_TIME_OUT.equals(rce) || RetCodeEnum.IO_TIME_OUT.equals(rce) || RetCodeEnum.RET_FAILED.equals(rce)) {
                            // 超时或失败当作配置成功
                            syncAdminPassword(reqEntity.getAdminPassword());
                            emitter.onNext(new EmptyBean());
                            emitter.onComplete();
                            return;
                        }
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        syncAdminPassword(reqEntity.getAdminPassword());
                        emitter.onNext(new EmptyBean());
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
