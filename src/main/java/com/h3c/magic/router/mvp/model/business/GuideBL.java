/*
 * Wraps the device ESPS service for the first-time setup guide and turns each asynchronous reply
 * into a Response or an ESPS failure on the caller's EspsErrCallback. Public methods issue one
 * service call and answer from its handler, except where a second call is chained. checkWorkMode
 * hands dhcp and pppoe results to checkIpConflict, and getSsidInfo with isFirst hands its bean to
 * syncDualband; the chained call then sends the filled bean. The class keeps no fields, so
 * everything a chained step needs travels through its parameters.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.guide.EspsGetSSIDEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideCapbilityEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideDualbandSyncEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNeighbourEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNetworkStatusEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideProgressEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsLWConflictCheckEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsModeCheckEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiNeighbourEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsCallBack2;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 首次设置
 */
public class GuideBL {
    /**
     * 配置参数
     */
    public void saveGuideConfig(String routerId, String ip, int stepId,
                                EspsGuideConfigEntity guideConfig, EspsErrCallback<EspsResult<EspsLWConflictCheckEntity>> errCallback) {
        // Passes the whole EspsResult rather than only its data, so the caller receives the
        // conflict-check entity together with whatever else the result carries.
        ServiceFactory.getDeviceServiceEsp().submitGuideConfig(routerId, ip, stepId,
                guideConfig, new EspsCallBack<EspsLWConflictCheckEntity>() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                        errCallback.onEspsFailure(retCode, errorInfo);
                    }

                    @Override
                    public void onSuccess(EspsResult<EspsLWConflictCheckEntity> object) {
                        errCallback.onResponse(new Response<>(object));
                    }
                });

    }

    /**
     * 获取配置参数
     */
    public void getWanConfig(String routerId, String ip, EspsErrCallback<EspsGuideConfigEntity.WanConfigData> errCallback) {
        ServiceFactory.getDeviceServiceEsp().getWanConfig(routerId, ip,
                0, new EspsCallBack<EspsGuideConfigEntity.WanConfigData>() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                        errCallback.onEspsFailure(retCode, errorInfo);
                    }

                    @Override
                    public void onSuccess(EspsResult<EspsGuideConfigEntity.WanConfigData> object) {
                        // A reply without data still counts as success: the caller gets an empty
                        // WanConfigData instead of null, so it does not have to null-check the
                        // body.
                        if (object.data != null) {
                            errCallback.onResponse(new Response<>(object.data));
                        } else {
                            errCallback.onResponse(new Response<>(new EspsGuideConfigEntity.WanConfigData()));
                        }
                    }
                });
    }

    /**
     * 配置参数
     */
    public void setWanConfig(String routerId, String ip, EspsGuideConfigEntity.WanConfigData wanConfigData,
                             EspsErrCallback<EmptyBean> errCallback) {
        // The callback is untyped and the reply body is ignored, so any success becomes an
        // EmptyBean response.
        ServiceFactory.getDeviceServiceEsp().setWanConfig(routerId, ip, 0, wanConfigData, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode, errorInfo);
            }

            @Override
            public void onSuccess(EspsResult object) {
                errCallback.onResponse(new Response<>(new EmptyBean()));
            }
        });

    }

    /**
     * 获取引导模块配置进度
     */
    public void getProgress(String routerId, String ip, EspsErrCallback errCallback) {
        ServiceFactory.getDeviceServiceEsp().getGuideProgress(routerId, ip, 0, new EspsCallBack<EspsGuideProgressEntity>() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                String failLog = "getProgress failed code: " + retCode.getRetCode();
                errCallback.onEspsFailure(retCode, errorInfo);
            }

            @Override
            public void onSuccess(EspsResult<EspsGuideProgressEntity> object) {
                String successLog = " success : " + GsonUtil.getInstance().toJson(object);
                // As in getWanConfig, missing data yields a fresh EspsGuideProgressEntity rather
                // than a failure.
                if (object.data != null) {
                    errCallback.onResponse(new Response<>(object.data));
                } else {
                    errCallback.onResponse(new Response<>(new EspsGuideProgressEntity()));

                }

            }
        });
    }

    /**
     * 获取产品形式
     */
    public void getCapability(String routerId, String ip, EspsErrCallback<EspsGuideCapbilityEntity> errCallback) {
        ServiceFactory.getDeviceServiceEsp().getCapability(routerId, ip, 0, new EspsCallBack<EspsGuideCapbilityEntity>() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode, errorInfo);
            }

            @Override
            public void onSuccess(EspsResult<EspsGuideCapbilityEntity> object) {
                // Unlike getWanConfig, missing capability data is treated as an error and reported
                // as RET_FAILED with empty text.
                if (object.data != null) {
                    errCallback.onResponse(new Response<>(object.data));
                } else {
                    errCallback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * Collects neighbour Wi-Fi networks from both lists of the reply into one BridgeBean. Each
     * list is sorted strongest first and appended, data1 before data2, so the combined list is not
     * sorted across the two. When both parts are null or empty, the response carries an empty
     * wifiInfos list.
     */
    public void getWifiNeighbours(String routerId, String ip, EspsErrCallback<BridgeBean> errCallback) {
        // EspsCallBack2 hands over the entity itself rather than an EspsResult wrapper, which is
        // why data1 and data2 are read directly from object.
        ServiceFactory.getDeviceServiceEsp().getNeighbours(routerId,ip,0,new EspsCallBack2<EspsGuideNeighbourEntity>(){
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode,errorInfo);
            }

            @Override
            public void onSuccess(EspsGuideNeighbourEntity object) {
                BridgeBean bean = new BridgeBean();
                bean.wifiInfos = new ArrayList<>();
                if (object.data1 != null && !object.data1.neighbourList.isEmpty()) {
                    // Sorts the reply's own list in place by rssi, descending. For rssi -70 as o1
                    // and -40 as o2, compare returns -40 - (-70) = 30, which is above zero, so the
                    // -40 network comes first.
                    Collections.sort(object.data1.neighbourList, new Comparator<EspsWifiNeighbourEntity.NeighbourInfo>() {
                        @Override
                        public int compare(EspsWifiNeighbourEntity.NeighbourInfo o1, EspsWifiNeighbourEntity.NeighbourInfo o2) {
                            return o2.rssi - o1.rssi;

                        }
                    });
                    for (EspsWifiNeighbourEntity.NeighbourInfo neighbourInfo : object.data1.neighbourList) {
                        BridgeBean.WifiInfo wifiInfo = new BridgeBean.WifiInfo();
                        wifiInfo.ssid = neighbourInfo.ssid;
                        // Maps signalLevel to the bandwidth field in reverse order: 1 becomes 3, 2
                        // stays 2, and any other level, such as 0 or 3, becomes 1.
                        if(neighbourInfo.signalLevel == 1) {
                            wifiInfo.bandwidth = 3;
                        }else if(neighbourInfo.signalLevel == 2){
                            wifiInfo.bandwidth = 2;
                        } else {
                            wifiInfo.bandwidth = 1;
                        }
                        // channel holds a flag, not a channel number: it is 0 when auth is "share"
                        // in any case and 1 otherwise, so auth must be non-null here. mac takes
                        // the radio value.
                        wifiInfo.channel = !neighbourInfo.auth.equalsIgnoreCase("share") ? 1 : 0;
                        wifiInfo.encryptType = neighbourInfo.auth;
                        wifiInfo.mac = neighbourInfo.radio;
                        bean.wifiInfos.add(wifiInfo);
                    }
                }
                // The second list goes through the same sort and field mapping as the first, so a
                // change to either loop has to be made in both.
                if (object.data2 != null && !object.data2.neighbourList.isEmpty()) {

                    Collections.sort(object.data2.neighbourList, new Comparator<EspsWifiNeighbourEntity.NeighbourInfo>() {
                        @Override
                        public int compare(EspsWifiNeighbourEntity.NeighbourInfo o1, EspsWifiNeighbourEntity.NeighbourInfo o2) {
                            return o2.rssi - o1.rssi;

                        }
                    });
                    for (EspsWifiNeighbourEntity.NeighbourInfo neighbourInfo : object.data2.neighbourList) {
                        BridgeBean.WifiInfo wifiInfo = new BridgeBean.WifiInfo();
                        wifiInfo.ssid = neighbourInfo.ssid;
                        if(neighbourInfo.signalLevel == 1) {
                            wifiInfo.bandwidth = 3;
                        }else if(neighbourInfo.signalLevel == 2){
                            wifiInfo.bandwidth = 2;
                        } else {
                            wifiInfo.bandwidth = 1;
                        }
                        wifiInfo.channel = !neighbourInfo.auth.equalsIgnoreCase("share") ? 1 : 0;
                        wifiInfo.encryptType = neighbourInfo.auth;
                        wifiInfo.mac = neighbourInfo.radio;
                        bean.wifiInfos.add(wifiInfo);
                    }
                }
                errCallback.onResponse(new Response<BridgeBean>(bean));



            }
        });
    }
    /**
     * 获取现在机器的连接类型
     */
    public void checkWorkMode(String routerId, String ip, EspsErrCallback<GuideV5NetCheckBean> errCallback) {
        // Mode codes used below: unlink is 1, dhcp is 2 and pppoe is 3. Matching ignores case.
        ServiceFactory.getDeviceServiceEsp().checkMode(routerId, ip, 10000, new EspsCallBack<EspsModeCheckEntity>() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode, errorInfo);
            }

            @Override
            public void onSuccess(EspsResult<EspsModeCheckEntity> object) {
                if (object.data != null) {
                    GuideV5NetCheckBean bean = new GuideV5NetCheckBean();
                    // A checkCode of "success" sets hasConflict, and for dhcp or pppoe it leaves
                    // the answer to checkIpConflict. The return keeps this branch from also
                    // reaching the direct response further down, which would answer the callback
                    // twice.
                    if (object.data.checkCode.equalsIgnoreCase("success")) {
                        bean.hasConflict = true;
                        if (object.data.workMode.equalsIgnoreCase("dhcp")) {
                            bean.result = 2;
                            checkIpConflict(routerId,ip,bean,errCallback);

                        } else if (object.data.workMode.equalsIgnoreCase("pppoe")) {
                            bean.result = 3;
                            checkIpConflict(routerId,ip,bean,errCallback);

                        } else if (object.data.workMode.equalsIgnoreCase("unlink")) {
                            bean.result = 1;
                            bean.conflictData = new GuideV5NetCheckBean.ConflictData();
                            bean.conflictData.ip = ip;
                            bean.conflictData.mac = "255.255.255.0";
                            errCallback.onResponse(new Response<>(bean));
                        }
                        return;
                    }else{
                        bean.hasConflict = false;
                    }
                    // Any other checkCode sends the mode back at once without a conflict check. An
                    // unrecognised workMode leaves result unset.
                    if (object.data.workMode.equalsIgnoreCase("dhcp")) {
                        bean.result = 2;
                    } else if (object.data.workMode.equalsIgnoreCase("pppoe")) {
                        bean.result = 3;
                    } else if (object.data.workMode.equalsIgnoreCase("unlink")) {
                        bean.result = 1;
                        bean.conflictData = new GuideV5NetCheckBean.ConflictData();
                        bean.conflictData.ip = ip;
                        bean.conflictData.mac = "255.255.255.0";
                    }
                    errCallback.onResponse(new Response<>(bean));

                } else {
                    // A reply without data is reported as RET_FAILED with empty text.
                    errCallback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }
    /**
     * This is the second step of checkWorkMode. It fills netCheckBean.conflictData from
     * checkLanWanConflict and sends the same bean, so the result and hasConflict set by the caller
     * are kept.
     */
    void checkIpConflict(String routerId, String ip,GuideV5NetCheckBean netCheckBean,EspsErrCallback<GuideV5NetCheckBean> errCallback) {
        ServiceFactory.getDeviceServiceEsp().checkLanWanConflict(routerId, ip, 0, new EspsCallBack<EspsLWConflictCheckEntity>() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode, errorInfo);
            }

            @Override
            public void onSuccess(EspsResult<EspsLWConflictCheckEntity> object) {
                if (object.data != null) {
                    netCheckBean.conflictData = new GuideV5NetCheckBean.ConflictData();
                    // conflicted is true only when the conflict string equals "true" ignoring
                    // case, so "TRUE" counts and "yes" does not. Several fields are reused: mac
                    // holds curMask, vendor holds recommendIp and deviceName holds recommendMask,
                    // and readers of the bean must map them back.
                    netCheckBean.conflictData.conflicted = object.data.conflict.equalsIgnoreCase("true");
                    netCheckBean.conflictData.ip = object.data.curIp;
                    netCheckBean.conflictData.mac = object.data.curMask;
                    netCheckBean.conflictData.vendor = object.data.recommendIp;
                    netCheckBean.conflictData.deviceName = object.data.recommendMask;
                    errCallback.onResponse(new Response<>(netCheckBean));
                }else{
                    netCheckBean.conflictData = new GuideV5NetCheckBean.ConflictData();
                    netCheckBean.conflictData.conflicted = false;
                    netCheckBean.conflictData.ip = ip;
                    netCheckBean.conflictData.mac = "255.255.255.0";
                    errCallback.onResponse(new Response<>(netCheckBean));
                }
            }
        });
    }

    public void getNetworkStatus(String routerId, String ip,EspsErrCallback<EspsGuideNetworkStatusEntity> errCallback) {
        ServiceFactory.getDeviceServiceEsp().getNetworkStatus(routerId,ip,0,new EspsCallBack<EspsGuideNetworkStatusEntity>(){

            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode,errorInfo);
            }

            @Override
            public void onSuccess(EspsResult<EspsGuideNetworkStatusEntity> object) {
                // Missing status data is an error here, as in getCapability.
                if(object.data != null){
                    errCallback.onResponse(new Response<>(object.data));
                }else{
                    errCallback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }
            }
        });

    }


    /**
     * isFirst decides whether the dual-band setting is fetched. True chains syncDualband, which
     * sets hideSsid5G and sends the bean. False sends the bean at once with enable2G false and
     * hideSsid5G left untouched.
     */
    public void getSsidInfo(String routerId, String ip, boolean isFirst, EspsErrCallback<GuideV5SsidBean> errCallback) {
        ServiceFactory.getDeviceServiceEsp().getSsid(routerId, ip, 0, new EspsCallBack<EspsGetSSIDEntity>() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode, errorInfo);
            }

            @Override
            public void onSuccess(EspsResult<EspsGetSSIDEntity> object) {
                if (object.data != null) {
                    GuideV5SsidBean bean = new GuideV5SsidBean();
                    bean.ssid2G = object.data.ssid;
                    bean.ssid5G = object.data.ssid5g;
                    if(isFirst){
                        syncDualband(routerId,ip,bean,errCallback);

                    }else{
                        bean.enable2G = false;
                        errCallback.onResponse(new Response<>(bean));
                    }
                } else {
                    errCallback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }

            }
        });
    }

    /**
     * Can also be called alone with any prepared bean; it only sets hideSsid5G and passes the same
     * bean on.
     */
    public void syncDualband(String routerId, String ip, GuideV5SsidBean ssidBean,EspsErrCallback<GuideV5SsidBean> errCallback) {
        ServiceFactory.getDeviceServiceEsp().syncDualband(routerId,ip,0,new EspsCallBack<EspsGuideDualbandSyncEntity>(){
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode,errorInfo);
            }

            @Override
            public void onSuccess(EspsResult<EspsGuideDualbandSyncEntity> object) {
                if(object.data!=null){
                    // hideSsid5G is true only when dualbandsync is "enable" in any case. Because
                    // the literal is the receiver, a null dualbandsync gives false. Missing data
                    // also gives false rather than an error.
                    ssidBean.hideSsid5G = "enable".equalsIgnoreCase(object.data.dualbandsync);
                    errCallback.onResponse(new Response<>(ssidBean));
                }else{
                    ssidBean.hideSsid5G = false;
                    errCallback.onResponse(new Response<>(ssidBean));
                }
            }
        });
    }
}
