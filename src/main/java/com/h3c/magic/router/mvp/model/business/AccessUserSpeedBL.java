/*
 * Reads per-user transmit and receive rates from a router. getAccessUserSpeed sends a GET for the
 * user-speed element with a read target, then converts each returned entry into an
 * AccessUserSpeedInfo and hands the list to the callback asynchronously. getAccessUserSpeedByType
 * only contacts the router for the USER_SPEED element type and answers every other type at once
 * with an empty list.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSpeed1041ReqEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSpeed1041RspEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;

import java.util.ArrayList;
import java.util.List;

public class AccessUserSpeedBL {

    public void getAccessUserSpeed(String deviceId, String user, final Callback<List<AccessUserSpeedInfo>> callback) {
        DeviceEntity deviceEntity = new DeviceEntity(1, RouterTypeEnum.USER_SPEED.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterAccessUserSpeed1041ReqEntity requestEntity = new RouterAccessUserSpeed1041ReqEntity();
        // The user argument is passed as the read target unchanged; how the router interprets it
        // depends on the SDK.
        requestEntity.setReadWho(user);
        deviceEntity.setAttributeStatus(requestEntity);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onSuccess(DeviceEntity<CloneObject> responseEntity) {
                // Only a non-null reply carrying the 1041 response entity is accepted; anything
                // else is reported as RET_FAILED with an empty message.
                if (null != responseEntity && responseEntity.getAttributeStatus() instanceof RouterAccessUserSpeed1041RspEntity) {
                    RouterAccessUserSpeed1041RspEntity responseSpeed1041Entity = (RouterAccessUserSpeed1041RspEntity) responseEntity.getAttributeStatus();
                    List<RouterAccessUserSpeed1041RspEntity.AccessUserSpeed> userSpeeds = responseSpeed1041Entity.getUserList();
                    List<AccessUserSpeedInfo> accessUserSpeedInfos = new ArrayList<>();
                    AccessUserSpeedInfo speedInfo;
                    // A null user list is treated as empty, so the caller gets a successful empty
                    // list rather than a failure.
                    for (RouterAccessUserSpeed1041RspEntity.AccessUserSpeed userSpeed : userSpeeds != null ? userSpeeds : new ArrayList<RouterAccessUserSpeed1041RspEntity.AccessUserSpeed>()) {
                        speedInfo = new AccessUserSpeedInfo();
                        speedInfo.setUserMac(userSpeed.getUserMac());
                        speedInfo.setUserIp(userSpeed.getUserIp());
                        // Rates are copied as the router reports them, with no unit conversion.
                        speedInfo.setTxRate(userSpeed.getTxRate());
                        speedInfo.setRxRate(userSpeed.getRxRate());
                        accessUserSpeedInfos.add(speedInfo);
                    }
                    // List order follows the router's reply, one entry per returned user; for
                    // example, three entries give a three-element list.
                    callback.onResponse(new Response<>(accessUserSpeedInfos));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                // SDK errors reach the caller with their original code and message.
                callback.onFailure(retCodeEnum, msg);
            }
        });
    }


    /**
     * 获取卡片类型中的速率
     */
    public void getAccessUserSpeedByType(final String deviceId, final String user, final EleTypeEnum eleTypeEnum, final Callback<List<AccessUserSpeedInfo>> callback) {
        // eleTypeEnum must not be null, or equals throws here before any callback.
        if (eleTypeEnum.equals(EleTypeEnum.USER_SPEED)) {
            getAccessUserSpeed(deviceId, user, callback);
        } else {
            // Answers synchronously, on the caller's thread, without any network call, so
            // non-speed element types always appear to have no rate data.
            callback.onResponse(new Response<List<AccessUserSpeedInfo>>(new ArrayList<AccessUserSpeedInfo>()));
        }
    }
}
