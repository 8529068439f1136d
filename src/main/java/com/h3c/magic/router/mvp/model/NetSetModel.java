/*
 * Exposes the router's network settings (WAN type, PPPoE status, bridge or repeater mode, Wi-Fi
 * state and repeater Wi-Fi) to the presenter as RxJava Observables. Each Observable is cold: its
 * subscribe body starts a callback-based request on netSetBL or routerWifiAdvanceBL, and the
 * callback drives the emitter, mostly through SimpleCommCallback. The constructor reads
 * gwCommVersion and wanSetUiCapability once. Values of gwCommVersion above 3 send getPppoeStatus,
 * getWifiState and getNetTypes to the router; lower values answer from local data or an older
 * query. routerWifiSsidInfo is written by getWifiState and read by setWifiInfo, so their call
 * order matters.
 */
package com.h3c.magic.router.mvp.model;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.commonservice.login.bean.WanSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WanSetUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.business.NetSetBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NetSetModel extends BaseModel implements NetSetContract.Model {
    /**
     * Package-private so the injector class in this package can assign it; it stays null until the
     * constructor's inject call.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/WanSetService")
    WanSetUiCapService wanSetUiCapService;
    /**
     * Last SSID info from getWifiState on the version-above-3 path; it stays null until that
     * succeeds and is passed unchanged to setRepeaterWanWifi.
     */
    RouterWifiSSIDInfo routerWifiSsidInfo;
    private String routerId;
    /**
     * Read once at construction and passed to every netSetBL call that takes it; a value above 3
     * selects the router-query branches.
     */
    private int gwCommVersion;

    /**
     * Read once at construction; only getSupportedNetTypes reads it, to build the local list of
     * WAN types.
     */
    private WanSetUiCapability wanSetUiCapability;
    /**
     * Assigned by NetSetModel_MembersInjector after the constructor returns, so it is null during
     * construction and must not be used there.
     */
    NetSetBL netSetBL;
    RouterWifiAdvanceBL routerWifiAdvanceBL;

    public NetSetModel(IRepositoryManager repositoryManager, @Nullable String routerId) {
        super(repositoryManager);
        // Must run before the next lines: deviceInfoService and wanSetUiCapService are null until
        // ARouter fills them, and reading them earlier would throw NullPointerException.
        ARouter.getInstance().inject(this);
        // May be null, as the annotation allows; it is handed unchanged to every business-logic
        // call.
        this.routerId = routerId;
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
        wanSetUiCapability = wanSetUiCapService.getWanSetUiCapability(routerId);
    }

    @Override
    public Observable<EmptyBean> stopRepeater() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Nothing is sent until a subscriber arrives; the callback turns success into one
                // item plus completion and either failure kind into an error.
                netSetBL.stopRepeater(gwCommVersion, routerId, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<String> getPppoeStatus() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Above version 3 the WAN link status is queried; otherwise the fixed string
                // "pppoeSuccess" is emitted at once, with no request.
                if (gwCommVersion > 3) {
                    netSetBL.queryWanLinkStatus(routerId, new NetSetInfo(), new EspsErrCallback<NetSetInfo>() {
                        @Override
                        public void onEspsFailure(EspsRetCodeEnum espsRetCode, String errMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCode));
                            }
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCode, String errMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                            }
                        }

                        @Override
                        public void onResponse(Response<NetSetInfo> rsp) {
                            if (!emitter.isDisposed()) {
                                NetSetInfo info = rsp.getBody();
                                // The status string handed on is the deviceName field of the
                                // returned NetSetInfo.
                                emitter.onNext(info.deviceName);
                                emitter.onComplete();
                            }
                        }
                    });
                } else if (!emitter.isDisposed()) {
                    emitter.onNext("pppoeSuccess");
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<NetSetInfo> getNetSetInfo() {
        return Observable.create(new ObservableOnSubscribe<NetSetInfo>() {
            @Override
            public void subscribe(ObservableEmitter<NetSetInfo> emitter) throws Exception {
                netSetBL.queryNetSetInfo(gwCommVersion, routerId, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<Integer> getRepeaterStatus() {
        // The stream is built over BridgeEntity and then mapped, so subscribers receive only its
        // repeaterStatus integer.
        return Observable.create(new ObservableOnSubscribe<BridgeEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BridgeEntity> emitter) throws Exception {
                netSetBL.queryBridgeMode(gwCommVersion, routerId, new SimpleCommCallback<>(emitter));
            }
        }).map(new Function<BridgeEntity, Integer>() {
            @Override
            public Integer apply(BridgeEntity bridgeEntity) throws Exception {
                return bridgeEntity.repeaterStatus;
            }
        });
    }

    @Override
    public Observable<EmptyBean> setBridgeMode(final int mode) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                netSetBL.setRepeaterCtrl(
                        gwCommVersion,
                        routerId,
                        mode,
                        new EspsErrCallback<EmptyBean>() {
                            @Override
                            public void onEspsFailure(EspsRetCodeEnum espsRetCode, String errMsg) {
                                // Only mode 1 attaches the router_bridge_failed message resource;
                                // any other mode reports the bare code, and the same split is
                                // repeated in onFailure below.
                                if (mode == 1) {
                                    emitter.tryOnError(
                                            new GlobalEspsErrorThrowable(espsRetCode, R.string.router_bridge_failed));
                                } else {
                                    emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCode));
                                }
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCode, String errMsg) {
                                if (mode == 1) {
                                    emitter.tryOnError(
                                            new GlobalErrorThrowable(retCode.getRetCode(),
                                                                     R.string.router_bridge_failed));
                                } else {
                                    emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                                }
                            }

                            @Override
                            public void onResponse(Response<EmptyBean> rsp) {
                                // RxJava 2 rejects null in onNext, so a null body skips the item
                                // and the stream just completes empty.
                                if (rsp.getBody() != null) {
                                    emitter.onNext(rsp.getBody());
                                }
                                emitter.onComplete();
                            }
                        }
                );
            }
        });
    }

    @Override
    public Observable<WifiAdvanceInfo.WifiStateInfo> getWifiState() {
        return Observable.create(new ObservableOnSubscribe<WifiAdvanceInfo.WifiStateInfo>() {
            @Override
            public void subscribe(ObservableEmitter<WifiAdvanceInfo.WifiStateInfo> emitter) throws Exception {
                // Above version 3 the SSID info is fetched and converted here; otherwise
                // queryWifiState delivers a ready WifiStateInfo through SimpleCommCallback.
                if (gwCommVersion > 3) {
                    routerWifiAdvanceBL.querySsidInfo(routerId, new EspsErrCallback<RouterWifiSSIDInfo>() {
                        @Override
                        public void onEspsFailure(EspsRetCodeEnum espsRetCode, String errMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCode));
                            }
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCode, String errMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                            }
                        }

                        @Override
                        public void onResponse(Response<RouterWifiSSIDInfo> rsp) {
                            if (!emitter.isDisposed()) {
                                // Kept in the field so a later setWifiInfo can pass the same SSID
                                // info back to the router.
                                routerWifiSsidInfo = rsp.getBody();
                                WifiAdvanceInfo.WifiStateInfo bean = new WifiAdvanceInfo.WifiStateInfo();
                                // "enable" maps to 2, anything else to 1
                                if ("enable".equalsIgnoreCase(routerWifiSsidInfo.getAdminWifiStatus().getStatus24g())) {
                                    bean.wifiStatus2g = 2;
                                } else {
                                    bean.wifiStatus2g = 1;
                                }
                                // The 5g status is checked on its own, so for example status24g
                                // "Enable" with status5g "disable" gives wifiStatus2g 2 and
                                // wifiStatus5g 1, since equalsIgnoreCase ignores case.
                                if ("enable".equalsIgnoreCase(routerWifiSsidInfo.getAdminWifiStatus().getStatus5g())) {
                                    bean.wifiStatus5g = 2;
                                } else {
                                    bean.wifiStatus5g = 1;
                                }
                                emitter.onNext(bean);
                                emitter.onComplete();
                            }
                        }
                    });
                } else {
                    // This older path does not touch routerWifiSsidInfo, so setWifiInfo will still
                    // pass whatever was stored before, possibly null.
                    routerWifiAdvanceBL.queryWifiState(routerId, (Callback) new SimpleCommCallback(emitter));
                }
            }
        });
    }

    @Override
    public Observable<BridgeBean> getBridgeInfo() {
        return Observable.create(new ObservableOnSubscribe<BridgeBean>() {
            @Override
            public void subscribe(ObservableEmitter<BridgeBean> emitter) throws Exception {
                // The BridgeBean from the router is forwarded as-is, with no mapping.
                netSetBL.queryRepeaterInfo(gwCommVersion, routerId, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<List<NetSetInfo.NetTypeEnum>> getNetTypes() {
        return Observable.create(new ObservableOnSubscribe<List<NetSetInfo.NetTypeEnum>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NetSetInfo.NetTypeEnum>> emitter) throws Exception {
                // Versions above 3 ask the router; older ones use the local capability list
                if (gwCommVersion > 3) {
                    netSetBL.getWanSupportModes(gwCommVersion, routerId, new EspsErrCallback<List<String>>() {
                        @Override
                        public void onEspsFailure(EspsRetCodeEnum espsRetCode, String errMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCode));
                            }
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCode, String errMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                            }
                        }

                        @Override
                        public void onResponse(Response<List<String>> rsp) {
                            if (rsp.getBody() != null) {
                                // Router strings become NetSetInfo enum values sorted by index;
                                // unrecognised strings are dropped, so ["pppoe", "unknown"] yields
                                // only PPPOE.
                                List<NetSetInfo.NetTypeEnum> netTypes = parseNetTypes(rsp.getBody());
                                emitter.onNext(netTypes);
                                emitter.onComplete();
                            }
                        }
                    });
                } else {
                    // Answered synchronously from the capability read in the constructor; no
                    // request is made.
                    emitter.onNext(getSupportedNetTypes());
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Maps the capability's NetTypeEnum values onto NetSetInfo.NetTypeEnum, renaming REPEATER to
     * WIRELESS_REPEATER and dropping any other value, then sorts by getIndex; a null or empty
     * capability list gives an empty list.
     */
    private List<NetSetInfo.NetTypeEnum> getSupportedNetTypes() {
        List<NetSetInfo.NetTypeEnum> netTypes = new ArrayList<>();
        // Guards both null and empty, so the loop only runs when there is at least one capability
        // entry.
        if (wanSetUiCapability.netTypeList != null && !wanSetUiCapability.netTypeList.isEmpty()) {
            for (final NetTypeEnum type : wanSetUiCapability.netTypeList) {
                switch (type) {
                    case BRIDGE:
                        netTypes.add(NetSetInfo.NetTypeEnum.BRIDGE);
                        break;
                    case DHCP:
                        netTypes.add(NetSetInfo.NetTypeEnum.DHCP);
                        break;
                    case PPPOE:
                        netTypes.add(NetSetInfo.NetTypeEnum.PPPOE);
                        break;
                    case REPEATER:
                        netTypes.add(NetSetInfo.NetTypeEnum.WIRELESS_REPEATER);
                        break;
                    case STATIC_IP:
                        netTypes.add(NetSetInfo.NetTypeEnum.STATIC_IP);
                        break;
                    default:
                        break;
                }
            }
        }
        if (netTypes.isEmpty()) {
            return netTypes;
        } else {
            Collections.sort(netTypes, new Comparator<NetSetInfo.NetTypeEnum>() {
                @Override
                public int compare(NetSetInfo.NetTypeEnum o1, NetSetInfo.NetTypeEnum o2) {
                    // Subtraction orders ascending by getIndex: for indexes 3 and 1 it returns 2,
                    // so the index-1 entry sorts first; repeated input values stay repeated.
                    return o1.getIndex() - o2.getIndex();
                }
            });
        }
        return netTypes;
    }

    /**
     * Matches exact lowercase strings only, since a switch on String is case-sensitive; "PPPoE"
     * would fall into default and be dropped.
     */
    private List<NetSetInfo.NetTypeEnum> parseNetTypes(List<String> netTypes) {
        List<NetSetInfo.NetTypeEnum> netSetNetTypes = new ArrayList<>();
        if (netTypes != null && !netTypes.isEmpty()) {
            for (String t : netTypes) {
                switch (t) {
                    case "bridge":
                        netSetNetTypes.add(NetSetInfo.NetTypeEnum.BRIDGE);
                        break;
                    case "dhcp":
                        netSetNetTypes.add(NetSetInfo.NetTypeEnum.DHCP);
                        break;
                    case "pppoe":
                        netSetNetTypes.add(NetSetInfo.NetTypeEnum.PPPOE);
                        break;
                    case "repeater":
                        netSetNetTypes.add(NetSetInfo.NetTypeEnum.WIRELESS_REPEATER);
                        break;
                    case "static":
                        netSetNetTypes.add(NetSetInfo.NetTypeEnum.STATIC_IP);
                        break;
                    default:
                        break;
                }
            }
        }
        // Uses the same getIndex order as getSupportedNetTypes, so both branches of getNetTypes
        // present types in one consistent order.
        Collections.sort(netSetNetTypes, new Comparator<NetSetInfo.NetTypeEnum>() {
            @Override
            public int compare(NetSetInfo.NetTypeEnum o1, NetSetInfo.NetTypeEnum o2) {
                return o1.getIndex() - o2.getIndex();
            }
        });
        return netSetNetTypes;
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }

    @Override
    public Observable<EmptyBean> setNetSetInfo(final NetSetInfo netSetInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The whole NetSetInfo is passed to the save call; success emits the response body
                // and completes, failures become errors via SimpleCommCallback.
                netSetBL.saveNetSetInfo(gwCommVersion,
                                        routerId,
                                        netSetInfo,
                                        new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Fetched from the service on every call, unlike gwCommVersion, which is fixed at
        // construction.
        return deviceInfoService.getCurrentDeviceInfo();
    }

    @Override
    public Observable<EmptyBean> setWifiInfo(final BridgeBean.WifiInfo bridgeWifiInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // routerWifiSsidInfo is whatever getWifiState last stored, or null if it has not
                // yet succeeded on the version-above-3 path.
                netSetBL.setRepeaterWanWifi(gwCommVersion,
                                          routerId,
                                          bridgeWifiInfo,
                                          routerWifiSsidInfo,
                                          new EspsErrCallback<EmptyBean>() {
                                              @Override
                                              public void onEspsFailure(EspsRetCodeEnum espsRetCode, String errMsg) {
                                                  // Both failure kinds attach the
                                                  // router_wireless_failed message resource, whatever
                                                  // the code.
                                                  emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCode,
                                                                                                  R.string.router_wireless_failed));
                                              }

                                              @Override
                                              public void onFailure(RetCodeEnum retCode, String errMsg) {
                                                  emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode(),
                                                                                              R.string.router_wireless_failed));
                                              }

                                              @Override
                                              public void onResponse(Response<EmptyBean> rsp) {
                                                  emitter.onNext(rsp.getBody());
                                                  emitter.onComplete();
                                              }
                                          });
            }
        });
    }
}
