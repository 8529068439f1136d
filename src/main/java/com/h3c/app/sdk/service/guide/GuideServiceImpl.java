/*
 * Sends setup-wizard requests for a router, identified by its serial number, to a local HTTP
 * endpoint and reports each result through an ISDKCallBack. Each request method builds a
 * GuideRequestEntity holding the serial and an element type from RouterTypeEnum, and write methods
 * also attach a payload as attributeStatus. The entity is serialized with Gson and posted through
 * the AbstractHttp that getHttp returns. Writes target the ROUTER_GUIDE_CTRL message type and
 * decode replies as CallResultEntity. Reads target ROUTER_GUIDE_INFO and decode replies into a
 * GuideResponseEntity of the expected payload type, and HTTP failures reach the caller as a
 * RetCodeEnum.
 */
package com.h3c.app.sdk.service.guide;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.ForceUpdeteEntity;
import com.h3c.app.sdk.entity.router.GuideDefaultMode1091RepEntity;
import com.h3c.app.sdk.entity.router.GuideRequestEntity;
import com.h3c.app.sdk.entity.router.GuideResponseEntity;
import com.h3c.app.sdk.entity.router.GuideSetUnitive1049ReqEntity;
import com.h3c.app.sdk.entity.router.GuideWifiInfoEntity;
import com.h3c.app.sdk.http.AbstractHttp;
import com.h3c.app.sdk.http.HttpCallBack;
import com.h3c.app.sdk.http.LocalModeHttp;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.util.List;

/**
 * Keeps no fields, so no state carries over between calls; every request looks up its HTTP client
 * afresh through getHttp.
 */
public class GuideServiceImpl implements GuideService {
    
    /**
     * Holder-class idiom: the JVM creates INSTANCE only when getInstance first touches
     * SingletonHolder, and class initialization guarantees that happens once.
     */
    private static class SingletonHolder {
        private final static GuideServiceImpl INSTANCE = new GuideServiceImpl();
    }
    
    /**
     * Returns the shared instance typed as the GuideService interface; the class still has its
     * implicit public constructor, so new can also create separate instances.
     */
    public static GuideService getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    // Logging is disabled.
    public void log(String s) {
        
    }
    
    /**
     * Write path for callers that give a timeout in seconds: the value is multiplied by 1000
     * before it reaches requestJson, so 30 becomes 30000. The URL combines the ROUTER_GUIDE_CTRL
     * message type, the caller's endpoint and the gateway port from AbsHttpRequest.
     */
    private <T extends CallResultEntity> void requestGuideCtrlWithTimeout(String endpoint,
            String json, int timeout, final ISDKCallBack<T> callBack) {
        // log has an empty body, yet this concatenated string is still built on every call.
        log("发送 json= " + json);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_CTRL,
                endpoint, AbsHttpRequest.getGatewayPort()),
                null,
                json,
                timeout * 1000,
                new HttpCallBack() {
            @Override
            public void onSuccess(String msg) {
                log("success = " + msg);
                // The reply is decoded with CallResultEntity.class whatever type argument T the
                // caller's callback declares.
                SdkServiceUtil.dispatchRetCodeEntityClass(msg, callBack, CallResultEntity.class);
            }
    
            @Override
            public void onFailure(int no, String msg) {
                log("failed,no = " + no + ";msg = " + msg);
                // The numeric failure code from the HTTP layer is mapped through
                // RetCodeEnum.valueOf(int) and forwarded together with the raw message.
                callBack.onFailure(RetCodeEnum.valueOf(no), msg);
            }
        });
    }
    
    /**
     * Same as requestGuideCtrlWithTimeout except that it calls the requestJson overload that takes
     * no timeout argument.
     */
    private <T extends CallResultEntity> void requestGuideCtrl(String endpoint, String json,
            final ISDKCallBack<T> callBack) {
        log("发送 json= " + json);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_CTRL,
                endpoint, AbsHttpRequest.getGatewayPort()),
                null,
                json,
                new HttpCallBack() {
            @Override
            public void onSuccess(String msg) {
                log("success = " + msg);
                SdkServiceUtil.dispatchRetCodeEntityClass(msg, callBack, CallResultEntity.class);
            }
    
            @Override
            public void onFailure(int no, String msg) {
                log("failed,no = " + no + ";msg = " + msg);
                callBack.onFailure(RetCodeEnum.valueOf(no), msg);
            }
        });
    }
    
    /**
     * Sets only the serial and the element type's index; callers attach any payload afterwards
     * with setAttributeStatus. Callers in this class use the raw type, so Gson serializes whatever
     * payload object has been set.
     */
    public <T> GuideRequestEntity<T> createRequest(String gwSn, RouterTypeEnum ele) {
        GuideRequestEntity<T> guideRequestEntity = new GuideRequestEntity<>();
        guideRequestEntity.setGwSn(gwSn);
        guideRequestEntity.setEleType(ele.getIndex());
        return guideRequestEntity;
    }
    
    /**
     * Wraps an internet-settings payload under INTERNET_SETTING and sends it with a timeout in
     * seconds; setPppoeInternet is its only caller in this class and passes 30.
     */
    public void configInternet(String gwSn, String endpoint, int timeout, ISDKCallBack callBack,
            RouterInternetEntity internetEntity) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.INTERNET_SETTING);
        request.setAttributeStatus(internetEntity);
        String json = GsonUtil.getGson().toJson(request);
        requestGuideCtrlWithTimeout(endpoint, json, timeout, callBack);
    }
    
    /**
     * Builds a write request under GUIDE_SET_UNITIVE but posts it directly rather than through
     * requestGuideCtrlWithTimeout, and hands the timeout argument to requestJson unchanged.
     */
    @Override
    public void setUnitiveGuide(String gwSn, String endpoint,
            GuideSetUnitive1049ReqEntity internetEntity, int timeout,
            ISDKCallBack callBack) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.GUIDE_SET_UNITIVE);
        request.setAttributeStatus(internetEntity);
        final String json = GsonUtil.getGson().toJson(request);
        log("发送 json= " + json);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_CTRL,
                endpoint, AbsHttpRequest.getGatewayPort()),
                null,
                json,
                timeout,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("success = " + msg);
                        SdkServiceUtil.dispatchRetCodeEntityClass(msg, callBack, CallResultEntity.class);
                    }
        
                    @Override
                    public void onFailure(int no, String msg) {
                        log("failed,no = " + no + ";msg = " + msg);
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
    
    /**
     * Sends the Wi-Fi payload under the GUIDE element type through requestGuideCtrl, which passes
     * no timeout; queryWifiGuide reads the same element back.
     */
    @Override
    public void setWifiGuide(String gwSn, String endpoint, GuideWifiInfoEntity wifiInfoEntity,
            ISDKCallBack callBack) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.GUIDE);
        request.setAttributeStatus(wifiInfoEntity);
        String json = GsonUtil.getGson().toJson(request);
        requestGuideCtrl(endpoint, json, callBack);
    }
    
    /**
     * Sends a BRIDGE element whose only field set here is repeaterCtrl 3, with a fixed timeout of
     * 30 * 1000 = 30000 passed straight to requestJson.
     */
    @Override
    public void resetGuide(String gwSn, String endpoint, ISDKCallBack callBack) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.BRIDGE);
        BridgeEntity bridgeEntity = new BridgeEntity();
        bridgeEntity.repeaterCtrl = 3;
        request.setAttributeStatus(bridgeEntity);
        final String json = GsonUtil.getGson().toJson(request);
        log("发送 json= " + json);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_CTRL,
                endpoint, AbsHttpRequest.getGatewayPort()),
                null,
                json,
                30 * 1000,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("success = " + msg);
                        SdkServiceUtil.dispatchRetCodeEntityClass(msg, callBack, CallResultEntity.class);
                    }
        
                    @Override
                    public void onFailure(int no, String msg) {
                        log("failed,no = " + no + ";msg = " + msg);
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
    
    /**
     * Marks the connection mode as PPPoE, attaches the account data and sends it through
     * configInternet with 30, which that method turns into 30000.
     */
    @Override
    public void setPppoeInternet(String gwSn, String endpoint, ISDKCallBack callBack,
            PppoeInfo pppoe) {
        RouterInternetEntity entity = new RouterInternetEntity();
        entity.setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.PPPOE.getIndex());
        entity.setPppoeInfo(pppoe);
        configInternet(gwSn, endpoint, 30, callBack, entity);
    }
    
    /**
     * Builds the same payload shape as setPppoeInternet but with STATICIP mode and static
     * settings, and sends it through setInternet, which passes no timeout.
     */
    @Override
    public void setStaticInternet(String gwSn, String endpoint, ISDKCallBack callBack,
            StaticInfo info) {
        RouterInternetEntity entity = new RouterInternetEntity();
        entity.setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.STATICIP.getIndex());
        entity.setStaticInfo(info);
        setInternet(gwSn, endpoint, callBack, entity);
    }
    
    /**
     * Counterpart of configInternet without a timeout: the same INTERNET_SETTING request, posted
     * through requestGuideCtrl. setStaticInternet and queryGuideStatus both use it.
     */
    public void setInternet(String gwSn, String endpoint, ISDKCallBack callBack,
            RouterInternetEntity entity) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.INTERNET_SETTING);
        request.setAttributeStatus(entity);
        String json = GsonUtil.getGson().toJson(request);
        requestGuideCtrl(endpoint, json, callBack);
    }
    
    /**
     * Sends the REPEATER element with repeaterCtrl 1 and the caller's Wi-Fi list attached;
     * resetGuide instead uses the BRIDGE type with 3. The timeout is fixed at 30000 and passed
     * directly to requestJson.
     */
    @Override
    public void setBridgeWifi(String gwSn, String endpoint, ISDKCallBack callBack,
            List<BridgeEntity.WifiInfo> dataList) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.REPEATER);
        BridgeEntity bridgeEntity = new BridgeEntity();
        bridgeEntity.repeaterCtrl = 1;
        bridgeEntity.wifiList = dataList;
        request.setAttributeStatus(bridgeEntity);
        String json = GsonUtil.getGson().toJson(request);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_CTRL,
                endpoint, AbsHttpRequest.getGatewayPort()),
                null,
                json,
                30 * 1000,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("success = " + msg);
                        SdkServiceUtil.dispatchRetCodeEntityClass(msg, callBack, CallResultEntity.class);
                    }
        
                    @Override
                    public void onFailure(int no, String msg) {
                        log("failed,no = " + no + ";msg = " + msg);
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
    
    /**
     * Builds the request by hand instead of calling createRequest but fills the same two fields,
     * with FORCEUPGRADE as the element type.
     */
    @Override
    public void setGuideEnabled(String gwSn, String endpoint, boolean isShow,
            ISDKCallBack callBack) {
        GuideRequestEntity<ForceUpdeteEntity> request = new GuideRequestEntity<>();
        ForceUpdeteEntity repGuideStatus = new ForceUpdeteEntity();
        request.setEleType(RouterTypeEnum.FORCEUPGRADE.getIndex());
        request.setGwSn(gwSn);
        // true maps to 2 and false to 1, so calling with isShow true sends forceUpgrade 2.
        repGuideStatus.forceUpgrade = isShow ? 2 : 1;
        request.setAttributeStatus(repGuideStatus);
        requestGuideCtrl(endpoint, GsonUtil.getGson().toJson(request), callBack);
    }
    
    /**
     * Adds nothing to HttpCallBack, so the queries that use it behave like those using
     * HttpCallBack directly. As a non-static inner class, each anonymous subclass also holds a
     * reference to the enclosing GuideServiceImpl.
     */
    public abstract class SimpleHttpCallBack extends HttpCallBack {
    }
    
    /**
     * Every request in this class gets its client here, so a subclass overriding this method
     * redirects all traffic to another AbstractHttp.
     */
    public AbstractHttp getHttp() {
        return LocalModeHttp.getInstance();
    }
    
    /**
     * Reads the BRIDGE element: the request carries only the serial and the type, goes to
     * ROUTER_GUIDE_INFO and uses the requestJson overload without a timeout.
     */
    @Override
    public void queryBridgeGuide(String gwSn, String endpoint,
            final ISDKCallBack<GuideResponseEntity<BridgeEntity>> callBack) {
        
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.BRIDGE);
        String json = GsonUtil.getGson().toJson(request);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_INFO,
                endpoint, AbsHttpRequest.getGatewayPort()),
                null,
                json,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("有线中继状态，success，" + msg);
                        // The anonymous TypeToken subclass keeps the full generic type
                        // GuideResponseEntity<BridgeEntity>, which a plain Class object would lose
                        // to erasure, so Gson can build the nested payload.
                        SdkServiceUtil.dispatchEntityType(msg,
                                callBack,
                                new TypeToken<GuideResponseEntity<BridgeEntity>>() {
                                }.getType());
                    }
                    
                    @Override
                    public void onFailure(int no, String msg) {
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
    
    /**
     * Reads the GUIDE element that setWifiGuide writes and decodes the reply as
     * GuideResponseEntity<GuideWifiInfoEntity>.
     */
    @Override
    public void queryWifiGuide(String gwSn, String endpoint,
            final ISDKCallBack<GuideResponseEntity<GuideWifiInfoEntity>> callBack) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.GUIDE);
        String json = GsonUtil.getGson().toJson(request);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_INFO,
                endpoint,
                AbsHttpRequest.getGatewayPort()),
                null,
                json,
                new SimpleHttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("wifi信息，success，" + msg);
                        SdkServiceUtil.dispatchEntityType(msg, callBack,
                                new TypeToken<GuideResponseEntity<GuideWifiInfoEntity>>() {
                                }.getType());
                    }
        
                    @Override
                    public void onFailure(int no, String msg) {
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
    
    /**
     * Sends a write rather than a read: an INTERNET_SETTING request posted to ROUTER_GUIDE_CTRL
     * through setInternet, so the reply is decoded as CallResultEntity. The payload sets DHCP mode
     * and also attaches a PPPoE object whose account and password are both empty strings.
     */
    @Override
    public void queryGuideStatus(String gwSn, String endpoint, ISDKCallBack callBack) {
        RouterInternetEntity entity = new RouterInternetEntity();
        entity.setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.DHCP.getIndex());
        PppoeInfo pppoeInfo = new PppoeInfo();
        pppoeInfo.setBroadBandId("");
        pppoeInfo.setBroadBandPsd("");
        entity.setPppoeInfo(pppoeInfo);
        setInternet(gwSn, endpoint, callBack, entity);
        
    }
    
    /**
     * Builds the request by hand with the same fields createRequest would set for INTERNET_SETTING
     * and reads it from ROUTER_GUIDE_INFO, the read side of setPppoeInternet, setStaticInternet
     * and setInternet.
     */
    @Override
    public void queryInternetGuide(String gwSn, String endpoint,
            final ISDKCallBack<GuideResponseEntity<RouterInternetEntity>> callBack) {
        GuideRequestEntity guideRequestEntity = new GuideRequestEntity();
        guideRequestEntity.setGwSn(gwSn);
        guideRequestEntity.setEleType(RouterTypeEnum.INTERNET_SETTING.getIndex());
        String json = GsonUtil.getGson().toJson(guideRequestEntity);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_INFO,
                endpoint,
                AbsHttpRequest.getGatewayPort()),
                null,
                json,
                new SimpleHttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("上网信息，success，" + msg);
                        SdkServiceUtil.dispatchEntityType(msg, callBack,
                                new TypeToken<GuideResponseEntity<RouterInternetEntity>>() {
                                }.getType());
                    }
        
                    @Override
                    public void onFailure(int no, String msg) {
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
    
    /**
     * Reads the REPEATER element that setBridgeWifi writes; queryBridgeGuide reads BRIDGE instead,
     * yet both decode to GuideResponseEntity<BridgeEntity>.
     */
    @Override
    public void queryBridgeStatus(String gwSn, String endpoint,
            final ISDKCallBack<GuideResponseEntity<BridgeEntity>> callBack) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.REPEATER);
        String json = GsonUtil.getGson().toJson(request);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_INFO,
                endpoint,
                AbsHttpRequest.getGatewayPort()),
                null,
                json,
                new SimpleHttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("无线中继信息，success，" + msg);
                        SdkServiceUtil.dispatchEntityType(msg,
                                callBack,
                                new TypeToken<GuideResponseEntity<BridgeEntity>>() {
                                }.getType());
                    }
        
                    @Override
                    public void onFailure(int no, String msg) {
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
    
    /**
     * Reads the GUIDE_DEFAULT_MODE element, which no method in this class writes, and decodes the
     * reply as GuideResponseEntity<GuideDefaultMode1091RepEntity>.
     */
    @Override
    public void queryDefaultMode(final String gwSn, String endpoint,
            final ISDKCallBack<GuideResponseEntity<GuideDefaultMode1091RepEntity>> callBack) {
        GuideRequestEntity request = createRequest(gwSn, RouterTypeEnum.GUIDE_DEFAULT_MODE);
        String json = GsonUtil.getGson().toJson(request);
        getHttp().requestJson(getHttp().getHttpUrl(AbstractHttp.MessageType.ROUTER_GUIDE_INFO,
                endpoint, AbsHttpRequest.getGatewayPort()),
                null,
                json,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        log("默认上网方式，success，" + msg);
                        SdkServiceUtil.dispatchEntityType(msg, callBack,
                                new TypeToken<GuideResponseEntity<GuideDefaultMode1091RepEntity>>() {
                                }.getType());
                    }
        
                    @Override
                    public void onFailure(int no, String msg) {
                        callBack.onFailure(RetCodeEnum.valueOf(no), msg);
                    }
                });
    }
}
