/*
 * Turns smart-device management requests for one gateway into SmartDeviceService and DeviceService
 * SDK calls. Each method gets the SDK connection parameters for gwSn from LocalRemoteMgr, sends
 * one request, and reports success through the Callback. Every method except createGroup reports
 * success as an EmptyBean. createGroup combines the requested name with the id the SDK returns.
 * Failures are forwarded with the SDK's code and message unchanged.
 */
package com.h3c.magic.smartdev.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; all per-call data is passed in as arguments.
 */
public class SmartDeviceManageBl {

    /**
     * groupId and eleType go into the DeviceEntity as given and are not checked here.
     */
    public void addDevice(String gwSn, String name, String sn, String mac, int groupId, int eleType, final Callback<EmptyBean> callback) {
        DeviceEntity device = new DeviceEntity();
        device.setEleName(name);
        device.setDeviceSn(sn);
        device.setDeviceMac(mac);
        device.setGroupId(groupId);
        device.setEleType(eleType);
        // Unlike the other methods, which use getCurrentParam, this one takes its parameters from
        // LocalRemoteMgr.getLocalParam.
        ServiceParamBase param = LocalRemoteMgr.getLocalParam(gwSn);

        // Note the argument order: the callback comes before the device, which is the last
        // argument.
        ServiceFactory.getSmartDeviceService().sendDeviceCode(param, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        }, device);
    }

    public void setJoinable(String gwSn, int isEnable, final Callback<EmptyBean> callback) {

        // isEnable is passed straight to setApJoinEnable; this method does not check its value.
        ServiceFactory.getDeviceService().setApJoinEnable(LocalRemoteMgr.getCurrentParam(gwSn), isEnable, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {

                callback.onFailure(retCodeEnum, errorMessage);
            }

        });

    }

    public void addGroupDevices(String gwSn, int roomId, int deviceId, int elecType, final Callback<EmptyBean> callback) {
        // The list always holds exactly one device, so this call handles a single device per
        // request.
        List<GroupDeviceEntity> deviceList = new ArrayList<>();
        deviceList.add(new GroupDeviceEntity(deviceId, elecType));
        // The constant 1 is sent to the SDK as given, between roomId and the device list.
        ServiceFactory.getSmartDeviceService().modifyGroupDevices(LocalRemoteMgr.getCurrentParam(gwSn), roomId, 1, deviceList, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });

    }

    /**
     * Sends the new deviceName for deviceId through getCurrentParam for gwSn; success returns no
     * data.
     */
    public void renameDevice(String gwSn, int deviceId, String deviceName, final Callback<EmptyBean> callback) {
        // the SDK's member that sends a device's new name (MOD_DEVNAME) for the device at this port
        ServiceFactory.getSmartDeviceService().modifyDeviceName(LocalRemoteMgr.getCurrentParam(gwSn), deviceId, deviceName, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });

    }

    /**
     * group is final because it is read again inside onSuccess to get the requested name.
     */
    public void createGroup(String gwSn, final DeviceGroup group, final Callback<SmartDevRoomInfo> callback) {
        ServiceFactory.getSmartDeviceService().addDeviceGroup(LocalRemoteMgr.getCurrentParam(gwSn), group, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                SmartDevRoomInfo roomInfo = new SmartDevRoomInfo();
                // The name comes from the request, not from the SDK result, so it is set even when
                // the result carries no name.
                roomInfo.setGroupName(group.getGroupName());
                // The id is copied only when the result is a DeviceGroup; otherwise it stays at
                // whatever SmartDevRoomInfo starts with.
                if (result != null && result instanceof DeviceGroup) {
                    roomInfo.setGroupId(((DeviceGroup) result).getGroupId());
                }
                // Success is reported even when no id was copied, so a caller cannot tell from
                // this callback whether an id arrived.
                callback.onResponse(new Response<SmartDevRoomInfo>(roomInfo));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });

    }
}
