package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.guide.EspsGetSSIDEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideCapbilityEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideDualbandSyncEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNeighbourEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNetworkStatusEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideProgressEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsLWConflictCheckEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsModeCheckEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * ESP服务接口
 */
public interface DeviceServiceEsp {

    /**
     * 连接本地
     *
     * @param param    参数
     * @param gwSn     网关sn
     * @param callBack 回调
     */
    void connectLocalDevice(ServiceLocalParam param, String username, String password, final EspsCallBack callBack);

    /**
     * 发送ESP请求
     *
     * @param param         参数
     * @param request 请求
     * @param callBack      回调
     */
    void sendEspsRequest(ServiceParamBase param, EspsRequest request, int timeout, Type typeOfData,
                         final EspsCallBack callBack);

    /**
     * 获取ESP信息
     *
     * @param param    参数
     * @param callBack 回调
     */
    void getEspsInfo(ServiceParamBase param, EspsCallBack callBack);

    /**
     * 批量ESP
     */
    void sendEspsBatchRequest(ServiceParamBase param, List<EspsRequest> requests, int timeout, EspsBatchCallBack callBack);

    /**
     * 设置宽带
     */
    void setWanConfig(String gwSn, String host, int timeout, EspsGuideConfigEntity.WanConfigData wanConfig, EspsCallBack callBack);

    /**
     * 提交向导配置
     */
    void submitGuideConfig(String gwSn, String host, int timeout, EspsGuideConfigEntity config, EspsCallBack<EspsLWConflictCheckEntity> callBack);

    /**
     * 获取设备邻居
     */
    void getNeighbours(String gwSn, String host, int timeout, EspsCallBack2<EspsGuideNeighbourEntity> callback);

    /**
     * 获取向导进度
     */
    void getGuideProgress(String gwSn, String host, int timeout, EspsCallBack<EspsGuideProgressEntity> callback);

    /**
     * 获取向导状态
     */
    void queryGuideStatus(String accessToken, String deviceId, EspsCallBack callback);

    /**
     * 获取无线名称
     *
     * @param gwSn     网关sn
     */
    void getSsid(String gwSn, String host, int timeout, EspsCallBack<EspsGetSSIDEntity> callBack);

    /**
     * 获取当前网关模式
     */
    void checkMode(String gwSn, String host, int timeout, EspsCallBack<EspsModeCheckEntity> callBack);

    /**
     * 获取当前网络状态
     */
    void getNetworkStatus(String gwSn, String host, int timeout, EspsCallBack<EspsGuideNetworkStatusEntity> callBack);

    /**
     * 获取能力
     */
    void getCapability(String gwSn, String host, int timeout, EspsCallBack<EspsGuideCapbilityEntity> callBack);

    /**
     * 检查宽带地址冲突
     */
    void checkLanWanConflict(String gwSn, String host, int timeout, EspsCallBack<EspsLWConflictCheckEntity> callBack);

    /**
     * 获取宽带配置详情
     */
    void getWanConfig(String gwSn, String host, int timeout, EspsCallBack<EspsGuideConfigEntity.WanConfigData>  callBack);

    /**
     * 同步双频
     */
    void syncDualband(String gwSn, String host, int timeout, EspsCallBack<EspsGuideDualbandSyncEntity> callBack);

}
