/*
 * Sets up a gateway through a guide flow. Each method serializes a GuideRequestEntity with Gson
 * and posts it through HttpPostRequest. Most requests come from buildRequest, which sets the
 * gateway serial number and a RouterTypeEnum index; write calls put their payload in
 * attributeStatus. Replies arrive asynchronously in a CallBack. A success hands the raw JSON to
 * SdkServiceUtil for parsing into the caller's entity type, and a failure code is mapped to
 * RetCodeEnum. The class has no fields, so the single instance holds no state between calls.
 * Timeout units differ by path: postCtrlWithTimeout multiplies its value by 1000, while the other
 * methods that take a timeout forward it unchanged.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.RouterCheckNetEntity;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.ForceUpdeteEntity;
import com.h3c.app.sdk.entity.router.GuideDefaultMode1091RepEntity;
import com.h3c.app.sdk.entity.router.GuideRequestEntity;
import com.h3c.app.sdk.entity.router.GuideResponseEntity;
import com.h3c.app.sdk.entity.router.GuideSetUnitive1049ReqEntity;
import com.h3c.app.sdk.entity.router.GuideWifiInfoEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.PppoeInfoNew;
import com.h3c.app.sdk.entity.router.StaticInfo;
import com.h3c.app.sdk.entity.router.StaticInfoNew;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpPostRequest;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.util.List;

/**
 * 切换指导的服务接口实现
 */
public class GuideServiceImpl implements GuideService {

    /**
     * The JVM initializes SingletonHolder only when getInstance first touches it, so the one
     * instance is created lazily and exactly once, with no locking in this class.
     */
    public static GuideService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final GuideServiceImpl INSTANCE = new GuideServiceImpl();
    }

    /**
     * 发送控制请求，不设置超时时间，仅 FORCEUPGRADE 命令使用
     * @param host 网关的IP
     * @param jsonStr 请求的json串
     * @param callback 回调
     * @param <T> 最终返回类型
     */
    private <T extends CallResultEntity> void postCtrl(String host,
                                                             String jsonStr, final ISDKCallBack<T> callback) {
        // The cast is unchecked: whatever T the caller names, the reply is parsed into a plain
        // CallResultEntity.
        final Class<T> clazz = (Class<T>) CallResultEntity.class;
        log("发送 json= " + jsonStr);
        // Every guide request goes to the gateway port (80 unless configMap gwHttpPort says otherwise). Control commands use ROUTER_GUIDE_CTRL and reads
        // use ROUTER_GUIDE_INFO.
        HttpPostRequest.getInstance().http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_CTRL, host, AbsHttpRequest.getGatewayPort()),
                jsonStr, 0, new CallBack() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        log("failed,no = " + code + ";msg = " + errorMsg);
                        // Failures bypass the parser and go straight to the caller, with the raw
                        // int code converted through RetCodeEnum.valueOf.
                        callback.onFailure(RetCodeEnum.valueOf(code), errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        log("success = " + result);
                        // Parsing of the raw JSON and delivery of the result to callback are left
                        // to SdkServiceUtil, using the fixed class captured above.
                        SdkServiceUtil.dispatchEntityClass(result, callback, clazz);
                    }
                });
    }

    @Override
    public void getBridgeStatus(String gwSn, String ip,
                                final ISDKCallBack<GuideResponseEntity<BridgeEntity>> callback) {
        // This read sends the BRIDGE element type with no attributeStatus, so a raw
        // GuideRequestEntity is enough here.
        GuideRequestEntity request = buildRequest(gwSn,
                RouterTypeEnum.BRIDGE);
        String jsonStr = GsonUtil.getGson().toJson(request);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_INFO, ip, AbsHttpRequest.getGatewayPort()), jsonStr, 0,
                new CallBack() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callback.onFailure(RetCodeEnum.valueOf(code), errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        log("有线中继状态，success，" + result);
                        // The anonymous TypeToken subclass keeps the full generic type
                        // GuideResponseEntity<BridgeEntity>, which a Class object cannot express,
                        // so Gson can fill in the nested BridgeEntity.
                        SdkServiceUtil.dispatchEntityType(result, callback,
                                new TypeToken<GuideResponseEntity<BridgeEntity>>() {
                                }.getType());
                    }
                });
    }

    /**
     * Declares no members, so the anonymous callbacks in getWifiInfo, getBridgeDetail and
     * getInternetInfo behave as plain CallBack subclasses; being a non-static inner class, each
     * instance also holds a reference to this service.
     */
    public abstract class SimpleCallBack extends CallBack {

    }

    @Override
    public void completeGuide(String gwSn, String ip,
                              final ISDKCallBack callback) {
        // The guide is finished by switching the gateway to DHCP through setInternet, so this
        // shares that method's INTERNET_SETTING control request and its fixed timeout.
        RouterInternetEntity internetEntity = new RouterInternetEntity();
        internetEntity
                .setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.DHCP.getIndex());
        // A PppoeInfo with an empty ID and password is still attached, so the request carries a
        // PPPoE object next to the DHCP mode.
        PppoeInfo pppoeInfo = new PppoeInfo();
        pppoeInfo.setBroadBandId("");
        pppoeInfo.setBroadBandPsd("");
        internetEntity.setPppoeInfo(pppoeInfo);
        setInternet(gwSn, ip, callback, internetEntity);
    }

    @Override
    public void getWifiInfo(String gwSn, String ip,
                            final ISDKCallBack<GuideResponseEntity<GuideWifiInfoEntity>> callback) {
        // Reads the GUIDE element, the same one setWifiInfo writes, and both parse or send a
        // GuideWifiInfoEntity.
        GuideRequestEntity request = buildRequest(gwSn,
                RouterTypeEnum.GUIDE);
        String jsonStr = GsonUtil.getGson().toJson(request);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_INFO, ip, AbsHttpRequest.getGatewayPort()), jsonStr, 0,
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        log("wifi信息，success，" + result);
                        SdkServiceUtil.dispatchEntityType(result, callback,
                                new TypeToken<GuideResponseEntity<GuideWifiInfoEntity>>() {
                                }.getType());
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callback.onFailure(RetCodeEnum.valueOf(code), errorMsg);
                    }
                });

    }

    @Override
    public void checkNetwork(String gwSn, String ip,
                             final ISDKCallBack<GuideResponseEntity<RouterCheckNetEntity>> callback) {
        GuideRequestEntity request = buildRequest(gwSn,
                RouterTypeEnum.GUIDE_CHECK_NET);
        String jsonStr = GsonUtil.getGson().toJson(request);
        // This is the only read with a fixed nonzero timeout, 15 * 1000, passed as is; callers
        // cannot change it.
        HttpPostRequest.getInstance().http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_INFO, ip, AbsHttpRequest.getGatewayPort()), jsonStr,
                15 * 1000, new CallBack() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callback.onFailure(RetCodeEnum.valueOf(code), errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        SdkServiceUtil.dispatchEntityType(result, callback,
                                new TypeToken<GuideResponseEntity<RouterCheckNetEntity>>() {
                                }.getType());
                    }
                });
    }

    @Override
    public void getDefaultMode(String gwSn, String ip,
                               final ISDKCallBack<GuideResponseEntity<GuideDefaultMode1091RepEntity>> callback) {
        // Same pattern as getBridgeStatus, but it asks for the GUIDE_DEFAULT_MODE element and
        // parses the reply's entity as GuideDefaultMode1091RepEntity.
        GuideRequestEntity request = buildRequest(gwSn,
                RouterTypeEnum.GUIDE_DEFAULT_MODE);
        String jsonStr = GsonUtil.getGson().toJson(request);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_INFO, ip, AbsHttpRequest.getGatewayPort()), jsonStr, 0,
                new CallBack() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callback.onFailure(RetCodeEnum.valueOf(code), errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        log("默认上网方式，success，" + result);
                        SdkServiceUtil
                                .dispatchEntityType(
                                        result,
                                        callback,
                                        new TypeToken<GuideResponseEntity<GuideDefaultMode1091RepEntity>>() {
                                        }.getType());
                    }
                });
    }

    /**
     * 设置切换指导的模式
     *
     * @param gwSn
     * @param ip
     * @param timeout 超时时间
     * @param callback
     */
    @Override
    public void setGuideMode(String gwSn, String ip, int timeout,
                             final ISDKCallBack callback) {
        // Writes to the BRIDGE element that getBridgeStatus reads, with repeaterCtrl fixed at 3
        // and no other BridgeEntity field set.
        GuideRequestEntity<BridgeEntity> request = buildRequest(gwSn,
                RouterTypeEnum.BRIDGE);
        BridgeEntity bridgeEntity = new BridgeEntity();
        bridgeEntity.repeaterCtrl = 3;
        request.setAttributeStatus(bridgeEntity);
        final Class<CallResultEntity> clazz = CallResultEntity.class;
        String jsonStr = GsonUtil.getGson().toJson(request);
        log("发送 json= " + jsonStr);
        // Unlike postCtrlWithTimeout, the timeout is forwarded unchanged, so a caller passing 10
        // here sends 10, not 10 * 1000.
        HttpPostRequest
                .getInstance()
                .http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_CTRL, ip, AbsHttpRequest.getGatewayPort()), jsonStr,
                        timeout, new CallBack() {
                            @Override
                            public void onFailure(int code, String errorMsg) {
                                log("failed,no = " + code + ";msg = "
                                        + errorMsg);
                                callback.onFailure(RetCodeEnum.valueOf(code),
                                        errorMsg);
                            }

                            @Override
                            public void onSuccess(String result) {
                                log("success = " + result);
                                SdkServiceUtil.dispatchEntityClass(result, callback,
                                        clazz);
                            }
                        });
    }

    /**
     * 获取无线中继的详情
     *
     * @param gwSn
     * @param ip
     * @param timeout
     * @param callback
     */
    @Override
    public void getBridgeDetail(String gwSn, String ip, int timeout,
                                final ISDKCallBack<GuideResponseEntity<BridgeEntity>> callback) {
        // Reads the REPEATER element, which setBridgeWifi writes, into the same
        // GuideResponseEntity<BridgeEntity> type that getBridgeStatus uses for BRIDGE; the timeout
        // is forwarded unscaled, as in setGuideMode.
        GuideRequestEntity request = buildRequest(gwSn,
                RouterTypeEnum.REPEATER);
        String jsonStr = GsonUtil.getGson().toJson(request);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_INFO, ip, AbsHttpRequest.getGatewayPort()), jsonStr, timeout,
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        log("无线中继信息，success，" + result);
                        SdkServiceUtil
                                .dispatchEntityType(result, callback,
                                        new TypeToken<GuideResponseEntity<BridgeEntity>>() {
                                        }.getType());

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callback.onFailure(RetCodeEnum.valueOf(code), errorMsg);
                    }
                });
    }

    /**
     * 发送有超时时间的post请求
     *
     * @param host
     * @param jsonStr
     * @param timeout 超时时间，乘以1000后传给请求
     * @param callback
     */
    private <T extends CallResultEntity> void postCtrlWithTimeout(String host,
                                                                  String jsonStr, int timeout, final ISDKCallBack<T> callback) {
        // As in postCtrl, the unchecked cast means the reply is always parsed as a plain
        // CallResultEntity, whatever T the caller names.
        final Class<T> clazz = (Class<T>) CallResultEntity.class;
        log("发送 json= " + jsonStr);
        // For example, a timeout of 8 reaches HttpPostRequest as 8000; any value above 2147483
        // exceeds Integer.MAX_VALUE after the multiplication and wraps around.
        HttpPostRequest
                .getInstance()
                .http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_CTRL, host, AbsHttpRequest.getGatewayPort()),
                        jsonStr, timeout * 1000, new CallBack() {
                            @Override
                            public void onFailure(int code, String errorMsg) {
                                log("failed,no = " + code + ";msg = "
                                        + errorMsg);
                                callback.onFailure(RetCodeEnum.valueOf(code),
                                        errorMsg);
                            }

                            @Override
                            public void onSuccess(String result) {
                                log("success = " + result);
                                SdkServiceUtil.dispatchEntityClass(result, callback,
                                        clazz);
                            }
                        });
    }

    /**
     * 设置wifi信息
     *
     * @param gwSn
     * @param ip
     * @param wifiInfoEntity
     * @param timeout
     * @param callback
     */
    @Override
    public void setWifiInfo(String gwSn, String ip,
                            GuideWifiInfoEntity wifiInfoEntity, int timeout,
                            ISDKCallBack callback) {
        // The caller's entity goes out as attributeStatus under GUIDE, and the timeout passes
        // through postCtrlWithTimeout, so it is scaled by 1000, unlike in setGuideMode.
        GuideRequestEntity<GuideWifiInfoEntity> request = buildRequest(gwSn,
                RouterTypeEnum.GUIDE);
        request.setAttributeStatus(wifiInfoEntity);
        postCtrlWithTimeout(ip, GsonUtil.getGson().toJson(request), timeout,
                callback);
    }

    /**
     * 设置上网方式， PPPOE
     *
     * @param gwSn
     * @param ip
     * @param timeout
     * @param pppoeInfo
     * @param callback
     */
    @Override
    public void setPppoeConfig(String gwSn, String ip, int timeout,
                               PppoeInfo pppoeInfo, ISDKCallBack callback) {
        // Marks the mode PPPOE and attaches the caller's PppoeInfo unchanged; no conversion to
        // PppoeInfoNew happens on this path, unlike in setUnitiveConfig.
        RouterInternetEntity internetEntity = new RouterInternetEntity();
        internetEntity
                .setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.PPPOE
                        .getIndex());
        internetEntity.setPppoeInfo(pppoeInfo);
        // Routing through setInternetWithTimeout lets the caller's timeout, scaled by 1000,
        // replace the fixed value that setStaticIpConfig gets from setInternet.
        setInternetWithTimeout(gwSn, ip, timeout, callback, internetEntity);
    }

    /**
     * 获取上网方式
     */
    @Override
    public void getInternetInfo(String gwSn, String ip,
                                final ISDKCallBack<GuideResponseEntity<RouterInternetEntity>> callback) {
        // Built by hand, but it sets the same two fields that buildRequest(gwSn, INTERNET_SETTING)
        // would; the String type argument goes unused because no attributeStatus is set.
        GuideRequestEntity<String> request = new GuideRequestEntity<>();
        request.setGwSn(gwSn);
        request.setEleType(RouterTypeEnum.INTERNET_SETTING.getIndex());
        String jsonStr = GsonUtil.getGson().toJson(request);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_INFO, ip, AbsHttpRequest.getGatewayPort()), jsonStr, 0,
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        log("上网信息，success，" + result);
                        SdkServiceUtil.dispatchEntityType(result, callback,
                                new TypeToken<GuideResponseEntity<RouterInternetEntity>>() {
                                }.getType());
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callback.onFailure(RetCodeEnum.valueOf(code), errorMsg);
                    }
                });
    }

    /**
     * 设置上网方式， PPPOE, DHCP, STATIC
     *
     * @param gwSn
     * @param ip
     * @param callback
     * @param pppoeInfo
     */
    public void setInternet(String gwSn, String ip, ISDKCallBack callback,
                               RouterInternetEntity pppoeInfo) {
        // The parameter named pppoeInfo is the whole RouterInternetEntity: the mode plus whichever
        // PppoeInfo or StaticInfo the caller attached. completeGuide and setStaticIpConfig fill it
        // in before calling.
        GuideRequestEntity<RouterInternetEntity> request = buildRequest(gwSn,
                RouterTypeEnum.INTERNET_SETTING);
        request.setAttributeStatus(pppoeInfo);
        // This passes 10 seconds, and postCtrlWithTimeout multiplies it by 1000, so the request
        // gets 10 * 1000.
        postCtrlWithTimeout(ip, GsonUtil.getGson().toJson(request), 10,
                callback);
    }

    /**
     * 设置上网方式，有超时控制
     *
     * @param gwSn
     * @param ip
     * @param timeout
     * @param callback
     */
    public void setInternetWithTimeout(String gwSn, String ip, int timeout,
                                          ISDKCallBack callback, RouterInternetEntity pppoeInfo) {
        // Sends the same request as setInternet, but the caller's timeout replaces the fixed one
        // and is still multiplied by 1000 inside postCtrlWithTimeout.
        GuideRequestEntity<RouterInternetEntity> request = buildRequest(gwSn,
                RouterTypeEnum.INTERNET_SETTING);
        request.setAttributeStatus(pppoeInfo);
        postCtrlWithTimeout(ip, GsonUtil.getGson().toJson(request), timeout,
                callback);
    }

    /**
     * 设置无线中继
     *
     * @param gwSn
     * @param ip
     * @param wifiList
     * @param timeout
     * @param callback
     */
    @Override
    public void setBridgeWifi(String gwSn, String ip,
                              List<BridgeEntity.WifiInfo> wifiList, int timeout,
                              final ISDKCallBack callback) {
        // Writes the REPEATER element that getBridgeDetail reads, with repeaterCtrl fixed at 1 and
        // the caller's wifiList attached.
        GuideRequestEntity<BridgeEntity> request = buildRequest(gwSn,
                RouterTypeEnum.REPEATER);
        BridgeEntity bridgeEntity = new BridgeEntity();
        bridgeEntity.repeaterCtrl = 1;
        bridgeEntity.wifiList = wifiList;
        request.setAttributeStatus(bridgeEntity);
        String jsonStr = GsonUtil.getGson().toJson(request);
        // The timeout is forwarded unscaled, as in setGuideMode and setUnitiveConfig.
        HttpPostRequest
                .getInstance()
                .http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_CTRL, ip, AbsHttpRequest.getGatewayPort()), jsonStr,
                        timeout, new CallBack() {
                            @Override
                            public void onFailure(int code, String errorMsg) {
                                log("failed,no = " + code + ";msg = "
                                        + errorMsg);
                                callback.onFailure(RetCodeEnum.valueOf(code),
                                        errorMsg);
                            }

                            @Override
                            public void onSuccess(String result) {
                                log("success = " + result);
                                // Passes CallResultEntity.class directly, so the callback gets a
                                // plain CallResultEntity just as the other control calls do.
                                SdkServiceUtil.dispatchEntityClass(result, callback,
                                        CallResultEntity.class);
                            }
                        });
    }

    /**
     * 设置静态IP
     *
     * @param gwSn
     * @param ip
     * @param staticInfo
     * @param callback
     */
    @Override
    public void setStaticIpConfig(String gwSn, String ip,
                                  StaticInfo staticInfo, ISDKCallBack callback) {
        // Going through setInternet means the caller cannot choose the timeout, and the StaticInfo
        // is sent as is, without the StaticInfoNew conversion that setUnitiveConfig performs.
        RouterInternetEntity internetEntity = new RouterInternetEntity();
        internetEntity
                .setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.STATICIP
                        .getIndex());
        internetEntity.setStaticInfo(staticInfo);
        setInternet(gwSn, ip, callback, internetEntity);
    }

    /**
     * 发送 FORCEUPGRADE 命令
     *
     * @param gwSn
     * @param ip
     * @param isOpen
     * @param callback
     */
    @Override
    public void setAutoSwitch(String gwSn, String ip, boolean isOpen,
                              ISDKCallBack callback) {
        // Built by hand with the FORCEUPGRADE element type and sent through postCtrl, which has no
        // other caller in this class.
        GuideRequestEntity<ForceUpdeteEntity> request = new GuideRequestEntity<>();
        ForceUpdeteEntity updeteEntity = new ForceUpdeteEntity();
        request.setEleType(RouterTypeEnum.FORCEUPGRADE.getIndex());
        request.setGwSn(gwSn);
        // 1: 关; 2: 开;
        updeteEntity.forceUpgrade = isOpen ? 2 : 1;
        request.setAttributeStatus(updeteEntity);
        // postCtrl passes a timeout of 0, the same value used by the zero-timeout reads such as
        // getWifiInfo.
        postCtrl(ip, GsonUtil.getGson().toJson(request), callback);
    }

    /**
     * 统一切模式处理命令
     *
     * @param gwSn
     * @param ip
     * @param entity
     * @param callback
     */
    @Override
    public void setUnitiveConfig(String gwSn, String ip,
                                 GuideSetUnitive1049ReqEntity entity, int timeout,
                                 final ISDKCallBack callback) {

        // Unlike setInternet, this path sends the GUIDE_SET_UNITIVE element and rewrites the
        // caller's nested connection objects into their newer types before serializing.
        GuideRequestEntity<GuideSetUnitive1049ReqEntity> request = buildRequest(gwSn,
                RouterTypeEnum.GUIDE_SET_UNITIVE);
        // The caller's entity is changed in place: its PppoeInfo is replaced by a PppoeInfoNew
        // whose pppoeId and pppoePsd take the broadband ID and password.
        if (entity != null && entity.getPppoeInfo() != null) {
            PppoeInfoNew newPppoe = new PppoeInfoNew();
            newPppoe.setPppoeId(entity.getPppoeInfo().getBroadBandId());
            newPppoe.setPppoePsd(entity.getPppoeInfo().getBroadBandPsd());
            entity.setPppoeInfo(newPppoe);
        }
        // Likewise, StaticInfo is replaced by StaticInfoNew, copying the IP address, mask, gateway
        // and both DNS values through their getters one by one.
        if (entity != null && entity.getStaticInfo() != null) {
            StaticInfoNew newStatic = new StaticInfoNew();
            newStatic.setIpAddress(entity.getStaticInfo().getIpAdress());
            newStatic.setMask(entity.getStaticInfo().getMask());
            newStatic.setGateway(entity.getStaticInfo().getGateway());
            newStatic.setDns1(entity.getStaticInfo().getDns1());
            newStatic.setDns2(entity.getStaticInfo().getDns2());
            entity.setStaticInfo(newStatic);
        }
        // A null entity skips both conversions and ends up as a null attributeStatus.
        request.setAttributeStatus(entity);
        final Class<CallResultEntity> clazz = CallResultEntity.class;
        String jsonStr = GsonUtil.getGson().toJson(request);
        log("发送 json= " + jsonStr);
        // The timeout is forwarded unscaled here, so it takes the value HttpPostRequest expects
        // directly, unlike the setters that pass through postCtrlWithTimeout.
        HttpPostRequest
                .getInstance()
                .http(AbsHttpRequest.getHttpUrl(
                        SendRequestMsgType.ROUTER_GUIDE_CTRL, ip, AbsHttpRequest.getGatewayPort()), jsonStr,
                        timeout, new CallBack() {
                            @Override
                            public void onFailure(int code, String errorMsg) {
                                log("failed,no = " + code + ";msg = "
                                        + errorMsg);
                                callback.onFailure(RetCodeEnum.valueOf(code),
                                        errorMsg);
                            }

                            @Override
                            public void onSuccess(String result) {
                                log("success = " + result);
                                SdkServiceUtil.dispatchEntityClass(result, callback,
                                        clazz);
                            }
                        });
    }

    /**
     * The body is empty, so every log call in this class prints nothing, though each caller still
     * builds its concatenated message string first.
     */
    public void log(String string) {
        // 不输出日志
    }

    /**
     * T is inferred from the assignment target, so one method serves every payload type.
     * attributeStatus is left for the caller to set, and a null type throws NullPointerException
     * at getIndex.
     */
    public <T> GuideRequestEntity<T> buildRequest(String gwSn, RouterTypeEnum type) {
        GuideRequestEntity<T> request = new GuideRequestEntity<>();
        request.setGwSn(gwSn);
        request.setEleType(type.getIndex());
        return request;
    }

}
