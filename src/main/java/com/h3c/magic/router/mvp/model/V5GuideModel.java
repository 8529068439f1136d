/*
 * Wraps the router setup-guide requests in RxJava Observables and builds up one
 * EspsGuideConfigEntity across the guide's steps before it is sent to the device. Each network
 * Observable waits until subscription to call guideBL, emits the body through onNext and
 * onComplete, and turns ESPS errors into GlobalEspsErrorThrowable and other errors into
 * GlobalErrorThrowable. Capability, SSID data and the network-check result are kept in fields for
 * reuse, and getSsidBeans reads the cached capability. LAN settings come from the network check or
 * checkLanNet and WAN settings from saveWanConfigV5. checkSsidConflict or saveWifi then add the
 * wireless part, fill defaults and submit the whole config through saveGuideConfig.
 */
package com.h3c.magic.router.mvp.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideCapbilityEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNetworkStatusEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideProgressEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsLWConflictCheckEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.business.GuideBL;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5WanConfigBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Model for the V5 guide contract. One instance serves the device whose serial is passed to the
 * constructor, and its cached fields last as long as the instance does.
 */
public class V5GuideModel extends BaseModel implements V5GuideContract.Model {

    /**
     * Serial given to the constructor and passed with every guideBL request. setDeviceName uses
     * the serial read from deviceInfo instead.
     */
    private String sn;
    /**
     * Configuration assembled step by step. The constructor gives it an empty wanConfig so
     * checkSsidConflict can set intf and a default workMode without a null check.
     */
    private EspsGuideConfigEntity guideConfig;

    /**
     * Filled by the first successful getCapability. While it is null, getSsidBeans sends
     * dualBandSync false and uses fixed band flags.
     */
    private EspsGuideCapbilityEntity capability;
    /**
     * Last SSID data built by getSsidBeans; returned directly when a caller asks for the cache.
     */
    private GuideV5SsidBean ssidBean;

    /**
     * Built lazily on the first getNetTypeCounts call and reused afterwards.
     */
    private Map<NetTypeEnum, Integer> netTypeIcons;
    private DeviceInfo deviceInfo;

    GuideBL guideBL;

    /**
     * Set by ARouter.inject in the constructor. It stays null when no service is registered under
     * this path, and that selects the local DeviceInfo branch.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/GuideUiCapService")
    GuideUiCapabilityService guideUiCapabilityService;
    /**
     * Body of the last checkWorkMode response. While it is set, getNetCheckResult returns it
     * without a new request, and checkLanNet emits it. checkSsidConflict writes a detected
     * conflict into it.
     */
    private GuideV5NetCheckBean netCheckBean;

    @Override public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public V5GuideModel(IRepositoryManager repositoryManager,String lwSn) {
        super(repositoryManager);
        sn = lwSn;
        guideConfig = new EspsGuideConfigEntity();
        guideConfig.wanConfig = new EspsGuideConfigEntity.WanConfigData();
        // Must run before the null checks below, because both @Autowired fields stay null until
        // injection.
        ARouter.getInstance().inject(this);
        // The device can only be looked up when both services were injected. parseDeviceInfo
        // resolves the DeviceInfo from the serial passed in.
        if(guideUiCapabilityService != null && deviceInfoService != null){
            deviceInfo = deviceInfoService.parseDeviceInfo(lwSn);
            // An unknown serial posts SwitchToHomeEvent so the app returns to the home screen.
            // deviceInfo remains null, and getLanIp and getSn depend on it.
            if(deviceInfo== null){
                Timber.tag("guide").e("配置向导：在登录模块服务中没有找到对应序列号的设备和能力服务，检查代码错误");
                //出现异常回到主界面
                EventBus.getDefault().post(new SwitchToHomeEvent(),"SwitchToHomeEvent");
            }
        } else {
            // With no services available, a DeviceInfo is built here with factory-config flag 1
            // and a fixed LAN IP and serial, so the requests below still have an address and
            // serial to send.
            Timber.tag("guide").e("配置向导：未集成到宿主的调试阶段,用伪数据测试");
            deviceInfo = new DeviceInfo();
            deviceInfo.setGwFactoryCfg(1);
            deviceInfo.setGwLanIp("192.168.124.1");
            deviceInfo.setGwSn("219801A1B59175Q00057");
        }
    }

    /**
     * Gateway LAN address read from deviceInfo; every guideBL call sends it alongside sn.
     */
    private String getLanIp() {
        return getDeviceInfo().getGwLanIp();
    }

    /**
     * Serial from deviceInfo, used only by setDeviceName.
     */
    private String getSn() {
        return getDeviceInfo().getGwSn();
    }

    /**
     * Returns the cached check result when there is one. Otherwise each subscription starts
     * checkNetworkRetry with a count of 2, which allows at most two checkWorkMode requests.
     */
    @Override
    public Observable<GuideV5NetCheckBean> getNetCheckResult() {
        if(netCheckBean != null){
            return Observable.just(netCheckBean);
        }

        return Observable.create(new ObservableOnSubscribe<GuideV5NetCheckBean>() {
            @Override
            public void subscribe(ObservableEmitter<GuideV5NetCheckBean> emitter) throws Exception {
                checkNetworkRetry(2,emitter);
            }
        });
    }

    /**
     * Not cached, so every subscription asks the device again for neighbouring Wi-Fi networks. The
     * result reaches the emitter through a SimpleCommCallback.
     */
    @Override
    public Observable<BridgeBean> getBridgeInfo() {
        return Observable.create(new ObservableOnSubscribe<BridgeBean>() {
            @Override public void subscribe(ObservableEmitter<BridgeBean> emitter) {
                guideBL.getWifiNeighbours(sn,getLanIp(),new SimpleCommCallback<BridgeBean>(emitter));
            }
        });
    }

    /**
     * Cached after the first success, so later subscribers get Observable.just(capability) with no
     * request. A failure leaves the field null, and the next call tries again.
     */
    @Override public Observable<EspsGuideCapbilityEntity> getCapability() {
        if (capability != null) {
            return Observable.just(capability);
        }

        return Observable.create(new ObservableOnSubscribe<EspsGuideCapbilityEntity>() {
            @Override public void subscribe(@NonNull ObservableEmitter<EspsGuideCapbilityEntity> emitter) throws Exception {
                guideBL.getCapability(sn,getLanIp(),new EspsErrCallback(){
                    @Override public void onEspsFailure(EspsRetCodeEnum erce,String tip) {
                        if(!emitter.isDisposed()){
                            GlobalEspsErrorThrowable espsError = new GlobalEspsErrorThrowable(erce);
                            emitter.tryOnError(espsError);
                        }
                    }

                    @Override public void onFailure(RetCodeEnum rce,String errorMessage) {
                        if(!emitter.isDisposed()){
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }
                    }

                    @Override public void onResponse(Response response) {
                        // The field is stored before the disposal check, so a response that
                        // arrives after the subscriber has gone still fills the cache.
                        capability = (EspsGuideCapbilityEntity) response.getBody();
                        if(!emitter.isDisposed()){
                            emitter.onNext((EspsGuideCapbilityEntity) response.getBody());
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Each subscription makes a new progress request, so polling callers must resubscribe to get a
     * fresh value.
     */
    @Override public Observable<EspsGuideProgressEntity> getProgress() {
        return Observable.create(new ObservableOnSubscribe<EspsGuideProgressEntity>() {
            @Override public void subscribe(@NonNull ObservableEmitter<EspsGuideProgressEntity> emitter) throws Exception {
                guideBL.getProgress(sn,getLanIp(),new SimpleCommCallback<>(emitter));
            }
        });
    }

    /**
     * Maps each network type to a drawable resource id, not a count. PPPOE_M and BRIDGE_M reuse
     * the PPPOE and BRIDGE icons, and get returns null for any type not put here.
     */
    @Override
    public Map<NetTypeEnum, Integer> getNetTypeCounts() {
        if (netTypeIcons != null) {
            return netTypeIcons;
        }

        netTypeIcons = new HashMap<>();
        netTypeIcons.put(NetTypeEnum.DHCP, R.drawable.net_guide_dhcp);
        netTypeIcons.put(NetTypeEnum.STATIC_IP, R.drawable.net_guide_staticip);
        netTypeIcons.put(NetTypeEnum.PPPOE, R.drawable.net_guide_pppoe);
        netTypeIcons.put(NetTypeEnum.PPPOE_M, R.drawable.net_guide_pppoe);
        netTypeIcons.put(NetTypeEnum.BRIDGE, R.drawable.net_guide_bridge);
        netTypeIcons.put(NetTypeEnum.BRIDGE_M, R.drawable.net_guide_bridge);

        netTypeIcons.put(NetTypeEnum.REPEATER, R.drawable.net_guide_wireless_repeat);

        return netTypeIcons;
    }

    /**
     * Makes no device request. It only records the chosen LAN ip and mask in guideConfig.lanConfig
     * and re-emits the cached netCheckBean, so it relies on an earlier getNetCheckResult.
     */
    @Override
    public Observable<GuideV5NetCheckBean> checkLanNet(final String lanIp,final String mask) {
        return Observable.create(new ObservableOnSubscribe<GuideV5NetCheckBean>() {
            @Override public void subscribe(ObservableEmitter<GuideV5NetCheckBean> emitter) throws Exception {
                // lanConfig may still be null if the network check never reported a
                // non-conflicting address.
                if(guideConfig.lanConfig == null){
                    guideConfig.lanConfig = new EspsGuideConfigEntity.LanConfigData();
                }

                guideConfig.lanConfig.ip = lanIp;
                guideConfig.lanConfig.submask = mask;
                if(!emitter.isDisposed()){
                    emitter.onNext(netCheckBean);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Observable.just captures the wifiInfo field when this method is called, so it must be called
     * after a saveRepeaterWifi subscription has stored a value.
     */
    @Override public Observable<BridgeBean.WifiInfo> getWirelessRepeaterData() {
        return Observable.just(wifiInfo);
    }

    /**
     * Reads the device's current WAN settings on each subscription. Unlike saveWanConfig, it does
     * not copy them into guideConfig.
     */
    @Override public Observable<EspsGuideConfigEntity.WanConfigData> getWanConfig() {
        return Observable.create(new ObservableOnSubscribe<EspsGuideConfigEntity.WanConfigData>() {
            @Override public void subscribe(@NonNull ObservableEmitter<EspsGuideConfigEntity.WanConfigData> emitter) throws Exception {
                guideBL.getWanConfig(sn,getLanIp(),new SimpleCommCallback<>(emitter));
            }
        });
    }

    /**
     * Uncached status query; each subscription sends one getNetworkStatus request.
     */
    @Override public Observable<EspsGuideNetworkStatusEntity> getNetworkStatus() {
        return Observable.create(new ObservableOnSubscribe<EspsGuideNetworkStatusEntity>() {
            @Override public void subscribe(@NonNull ObservableEmitter<EspsGuideNetworkStatusEntity> emitter) throws Exception {
                guideBL.getNetworkStatus(sn,getLanIp(),new SimpleCommCallback<>(emitter));
            }
        });
    }

    /**
     * The cache is used only when useCache is true and a bean exists. With false, the device is
     * always queried again and the cached bean is replaced.
     */
    @Override public Observable<GuideV5SsidBean> getSsidBeans(boolean useCache) {
        if(useCache){
            if(ssidBean != null){
                return Observable.just(ssidBean);
            }
        }

        return Observable.create(new ObservableOnSubscribe<GuideV5SsidBean>() {
            @Override
            public void subscribe(ObservableEmitter<GuideV5SsidBean> emitter) throws Exception {
                // dualBandSync defaults to false when getCapability has not succeeded yet. Calling
                // getCapability first sends the device's real flag.
                boolean dualBandSync = false;
                if(capability != null){
                    dualBandSync = capability.dualBandSync;
                }
                guideBL.getSsidInfo(sn, getLanIp(),dualBandSync, new EspsErrCallback<GuideV5SsidBean>() {
                    @Override
                    public void onEspsFailure(EspsRetCodeEnum erce, String tip) {
                        if(!emitter.isDisposed()){
                            GlobalEspsErrorThrowable espsError = new GlobalEspsErrorThrowable(erce);
                            emitter.tryOnError(espsError);
                        }
                    }

                    @Override public void onFailure(RetCodeEnum rce,String errorMessage) {
                        if(!emitter.isDisposed()){
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }
                    }

                    @Override public void onResponse(Response<GuideV5SsidBean> response) {
                        if(!emitter.isDisposed()){
                            // The response body is replaced in the cache and then adjusted.
                            // sameSsid is always forced to true, and the band flags come from
                            // capability when it is loaded.
                            ssidBean = response.getBody();
                            ssidBean.sameSsid = true;
                            if(capability != null){
                                // Capability fields map crosswise: dualBandSync sets enable2G,
                                // ssid5g sets hideSsid2G, and wireless sets enable5G.
                                ssidBean.enable2G = capability.dualBandSync;
                                ssidBean.hideSsid2G = capability.ssid5g;
                                ssidBean.enable5G = capability.wireless;
                            } else {
                                // Without capability, the bean gets 2.4G disabled, the 2.4G SSID
                                // hidden, and 5G enabled.
                                ssidBean.enable2G = false;
                                ssidBean.hideSsid2G = true;
                                ssidBean.enable5G = true;
                            }
                            emitter.onNext(ssidBean);
                            emitter.onComplete();
                        }
                    }
                })
                ;
            }
        });
    }

    /**
     * Uses the serial from deviceInfo. With a non-empty serial, the device is always marked as
     * configured, and deviceName is passed to setDevicePwd only when it is non-empty.
     */
    @Override
    public void setDeviceName(String deviceName) {
        String sn = getSn();
        if(!TextUtils.isEmpty(sn)){
            deviceInfoService.markDeviceConfigured(sn);
            if(!TextUtils.isEmpty(deviceName)){
                deviceInfoService.setDevicePwd(sn,deviceName);
            }
        }
    }


    /**
     * Upstream network chosen for repeater mode. It is written by saveRepeaterWifi and read by
     * getWirelessRepeaterData.
     */
    BridgeBean.WifiInfo wifiInfo;
    /**
     * The value is stored when the Observable is subscribed, not when this method is called. An
     * unsubscribed result leaves the field unchanged.
     */
    @Override public Observable<EmptyBean> saveRepeaterWifi(final BridgeBean.WifiInfo wifiInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override public void subscribe(ObservableEmitter<EmptyBean> emitter) {
                V5GuideModel.this.wifiInfo = wifiInfo;
                emitter.onNext(new EmptyBean());
                emitter.onComplete();
            }
        });
    }

    /**
     * Completes guideConfig with the wireless, password, WAN and LAN parts and submits it with
     * timeout argument 15000. The device's code tells whether the LAN address conflicts with the
     * WAN side.
     */
    @Override
    public Observable<GuideV5NetCheckBean.ConflictData> checkSsidConflict(@NonNull GuideV5SsidBean ssidBean) {
        return Observable.create(new ObservableOnSubscribe<GuideV5NetCheckBean.ConflictData>() {
            @Override public void subscribe(@NonNull ObservableEmitter<GuideV5NetCheckBean.ConflictData> emitter) throws Exception {
                guideConfig.wirelessConfig = new EspsGuideConfigEntity.WirelessConfigData();
                guideConfig.wirelessConfig.ssid = ssidBean.ssid2G;
                // A hidden 5G SSID means one network name for both bands. For example, ssid2G
                // "Home" makes both ssid and ssid5g "Home", with dualBandSync "enable".
                if(ssidBean.hideSsid5G){
                    guideConfig.wirelessConfig.dualBandSync = "enable"; //2.4G的Enable/disable标志，ESPS值定义
                    guideConfig.wirelessConfig.ssid5g = ssidBean.ssid2G;
                } else {
                    guideConfig.wirelessConfig.dualBandSync = "disable";
                    guideConfig.wirelessConfig.ssid5g = ssidBean.ssid5G;
                }

                guideConfig.wirelessConfig.key = ssidBean.password;
                // When the device and Wi-Fi passwords match, devPassword is the Wi-Fi password.
                // Otherwise devPassword is taken from the bean's encryption field.
                if(ssidBean.sameSsid){
                    guideConfig.wirelessPasswdSync = "true"; //设备密码是否等于WiFi密码，ESPS规定
                    guideConfig.devPassword = ssidBean.password; //保色都是相同密码时，给userpwd赋值
                } else {
                    guideConfig.wirelessPasswdSync = "false";
                    guideConfig.devPassword = ssidBean.encryption; //两个密码不同时，添加管理密码
                }

                // The WAN interface is always WAN1. workMode falls back to "dhcp" when
                // saveWanConfigV5 has not chosen one, as with the empty wanConfig made in the
                // constructor.
                guideConfig.wanConfig.intf = "WAN1";
                if(TextUtils.isEmpty(guideConfig.wanConfig.workMode)){
                    guideConfig.wanConfig.workMode = "dhcp";
                }
                if(guideConfig.lanConfig == null || TextUtils.isEmpty(guideConfig.lanConfig.ip) || TextUtils.isEmpty(guideConfig.lanConfig.submask)){
                    guideConfig.lanConfig = new EspsGuideConfigEntity.LanConfigData();
                    guideConfig.lanConfig.ip = getLanIp();
                    guideConfig.lanConfig.submask = "255.255.255.0";
                }

                String json = "json : " + GsonUtil.getInstance().toJson(guideConfig);
                guideBL.saveGuideConfig(sn, getLanIp(), 15000, guideConfig,
                        new EspsErrCallback<EspsResult<EspsLWConflictCheckEntity>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce,String errorMessage) {
                    }

                    @Override public void onEspsFailure(EspsRetCodeEnum erce,String tip) {
                        emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                    }

                    @Override
                    public void onResponse(Response<EspsResult<EspsLWConflictCheckEntity>> response) {

                        EspsResult<EspsLWConflictCheckEntity> data = response.getBody();
                        GuideV5NetCheckBean.ConflictData checkResult = new GuideV5NetCheckBean.ConflictData();
                        // Code 0 means the device accepted the config without a LAN/WAN conflict.
                        if (data.code == 0) {
                            checkResult.conflicted = false;
                            emitter.onNext(checkResult);
                            emitter.onComplete();
                        }  else if (data.code == EspsRetCodeEnum.RET_LAN_WAN_CONFLICT.getRetCode()){
                            checkResult.conflicted = true;
                            if(data.data != null){
                                checkResult.vendor = data.data.recommendIp;
                                checkResult.deviceName = data.data.recommendMask;
                            }
                            checkResult.ip = getLanIp();
                            checkResult.mac = "255.255.255.0";
                            // The cached check result is marked netOk and given this conflict, so
                            // a later getNetCheckResult emits the conflict without asking the
                            // device.
                            if(netCheckBean != null){
                                netCheckBean.netOk = true;
                                netCheckBean.conflictData = checkResult;
                            }
                            emitter.onNext(checkResult);
                            emitter.onComplete();
                        } else {
                            emitter.tryOnError(new GlobalEspsErrorThrowable(
                                    EspsRetCodeEnum.valueOf(data.code)));
                        }
                    }
                });
            }
        });
    }

    /**
     * Changes only the local guideConfig; nothing is sent until checkSsidConflict submits it. A
     * fresh wanConfig drops fields from the previous mode.
     */
    @Override public Observable<EmptyBean> saveWanConfigV5(final GuideV5WanConfigBean wanConfigBean) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                guideConfig.wanConfig = new EspsGuideConfigEntity.WanConfigData();
                guideConfig.wanConfig.workMode = wanConfigBean.workMode;
                // equalsIgnoreCase lets "STATIC" or "PPPoE" match too. Static mode copies
                // addressing and DNS, PPPoE copies the credentials, and any other mode keeps only
                // workMode.
                if(guideConfig.wanConfig.workMode.equalsIgnoreCase("static")){
                    guideConfig.wanConfig.ip = wanConfigBean.ip;
                    guideConfig.wanConfig.submask = wanConfigBean.submask;
                    guideConfig.wanConfig.dnsMaster = wanConfigBean.dnsMaster;
                    guideConfig.wanConfig.dnsSlave = wanConfigBean.dnsSlave;
                    guideConfig.wanConfig.gwIp = wanConfigBean.gwIp;
                } else if(wanConfigBean.workMode.equalsIgnoreCase("pppoe")){
                    guideConfig.wanConfig.user = wanConfigBean.user;
                    guideConfig.wanConfig.pwd = wanConfigBean.pwd;
                }
                String json = "json : " + GsonUtil.getInstance().toJson(guideConfig);
                if(!emitter.isDisposed()){
                    emitter.onNext(new EmptyBean());
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Sends the WAN settings to the device at once. guideConfig.wanConfig is replaced only after a
     * successful response, so a failed write keeps the earlier settings.
     */
    @Override public Observable<EmptyBean> saveWanConfig(final EspsGuideConfigEntity.WanConfigData wanConfig) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EmptyBean> emitter) throws Exception {
                guideBL.setWanConfig(sn,getLanIp(),wanConfig,new EspsErrCallback<EmptyBean>() {
                    @Override public void onEspsFailure(EspsRetCodeEnum erce,String tip) {
                        if(!emitter.isDisposed()){
                            emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                        }
                    }

                    @Override public void onFailure(RetCodeEnum rce,String errorMessage) {
                        if(!emitter.isDisposed()){
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }
                    }

                    @Override public void onResponse(Response<EmptyBean> response) {
                        guideConfig.wanConfig = wanConfig;
                        if(!emitter.isDisposed()){
                            emitter.onNext(response.getBody());
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Submits a full repeater-mode configuration with timeout argument 30000. Both bands use
     * ssid2G, and the upstream network's MAC, encryption, key and SSID go into repeaterConfig.
     */
    @Override
    public Observable<EmptyBean> saveWifi(final BridgeBean.WifiInfo wifiInfo, final GuideV5SsidBean ssidBean) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override public void subscribe(@NonNull ObservableEmitter<EmptyBean> emitter) throws Exception {
                guideConfig.wirelessConfig = new EspsGuideConfigEntity.WirelessConfigData();
                guideConfig.wirelessConfig.ssid = ssidBean.ssid2G;
                guideConfig.wirelessConfig.ssid5g = ssidBean.ssid2G;
                guideConfig.wirelessConfig.key = ssidBean.password;
                guideConfig.devPassword = ssidBean.password;
                // The sync flag is sent as "false" here even though devPassword is set to the
                // Wi-Fi password.
                guideConfig.wirelessPasswdSync = "false"; //设备密码是否等于WiFi密码，ESPS规定

                // Replaces any WAN settings chosen earlier, because repeater mode sends only
                // workMode "repeater" and intf WAN1.
                guideConfig.wanConfig = new EspsGuideConfigEntity.WanConfigData();
                guideConfig.wanConfig.workMode = "repeater";
                guideConfig.wanConfig.intf = "WAN1";

                guideConfig.repeaterConfig = new EspsGuideConfigEntity.RepeaterConfigData();
                guideConfig.repeaterConfig.periorradio = wifiInfo.mac;
                guideConfig.repeaterConfig.periorencrypt = wifiInfo.encryptType;
                guideConfig.repeaterConfig.periorkey = wifiInfo.password;
                guideConfig.repeaterConfig.periorssid = wifiInfo.ssid;

                // Unlike checkSsidConflict, a missing LAN ip or mask is sent as empty strings
                // instead of the gateway's current address.
                if(guideConfig.lanConfig ==null ||TextUtils.isEmpty(guideConfig.lanConfig.ip) || TextUtils.isEmpty(guideConfig.lanConfig.submask)){
                    guideConfig.lanConfig = new EspsGuideConfigEntity.LanConfigData();
                    guideConfig.lanConfig.ip = "";
                    guideConfig.lanConfig.submask = "";
                }

                String json = "json : " + GsonUtil.getInstance().toJson(guideConfig);
                guideBL.saveGuideConfig(sn,getLanIp(), 30000, guideConfig,
                        new EspsErrCallback<EspsResult<EspsLWConflictCheckEntity>>() {
                    @Override public void onEspsFailure(EspsRetCodeEnum erce,String tip) {
                        emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                    }

                    @Override public void onFailure(RetCodeEnum rce,String errorMessage) {
                    }

                    @Override
                    public void onResponse(Response<EspsResult<EspsLWConflictCheckEntity>> response) {

                        EspsResult<EspsLWConflictCheckEntity> data = response.getBody();
                        GuideV5NetCheckBean.ConflictData checkResult = new GuideV5NetCheckBean.ConflictData();
                        // Only code 0 succeeds. Every other code, including a LAN/WAN conflict,
                        // becomes an error.
                        if (data.code == 0) {
                            checkResult.conflicted = false;
                            emitter.onNext(new EmptyBean());
                            emitter.onComplete();
                        } else {
                            emitter.tryOnError(new GlobalEspsErrorThrowable(
                                    EspsRetCodeEnum.valueOf(data.code)));
                        }
                    }
                });
            }
        });
    }

    /**
     * Recursive retry driven by the count. With count 2, a -1 reply sleeps 3000 ms and retries
     * with 1, a second -1 sleeps and retries with 0, and that call fails with RET_FAILED without
     * sending a request.
     */
    private void  checkNetworkRetry(final int retryCount, final ObservableEmitter<GuideV5NetCheckBean> emitter){
        if(retryCount <= 0){
            if(!emitter.isDisposed()){
                //网络检测超时或者返回无网络
                emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.RET_FAILED));
            }
            return;
        }
        guideBL.checkWorkMode(sn,getLanIp(),new EspsErrCallback<GuideV5NetCheckBean>(){
            @Override public void onEspsFailure(EspsRetCodeEnum erce,String tip) {
                if(!emitter.isDisposed()){
                    //返回-1时等待3秒后重试
                    if(erce.getRetCode() == -1){
                        try {
                            // The sleep blocks whatever thread delivers the callback before the
                            // next request is sent.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        checkNetworkRetry(retryCount-1,emitter);
                    } else {
                        emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                    }
                }
            }

            @Override public void onFailure(RetCodeEnum rce,String errorMessage) {
                if(!emitter.isDisposed()){
                    emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                }
            }

            @Override public void onResponse(Response<GuideV5NetCheckBean> response) {
                GuideV5NetCheckBean data = response.getBody();
                // The body is cached even when it is null or reports a conflict, so later
                // getNetCheckResult calls replay it.
                netCheckBean = data;
                // Only a non-conflicting result sets the LAN config. Here the ConflictData mac
                // field carries the subnet mask, the same way checkSsidConflict fills it.
                if(data != null && data.conflictData != null && !data.conflictData.conflicted){
                    if(guideConfig.lanConfig == null){
                        guideConfig.lanConfig = new EspsGuideConfigEntity.LanConfigData();
                    }

                    guideConfig.lanConfig.ip = data.conflictData.ip;
                    guideConfig.lanConfig.submask = data.conflictData.mac;
                }
                if(!emitter.isDisposed()){
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            }
        });
    }


}
