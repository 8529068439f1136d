/*
 * Reads the bandwidth combo list and the smart bandwidth settings from a router and writes smart
 * bandwidth or rate-limit settings back, all through the device service for the device chosen by
 * deviceUuid. The reads send a GET DeviceEntity with an empty CloneObject payload and accept the
 * reply only when its attribute has the expected entity type. The write maps SmartBandInfo into a
 * RouterSmartBandEntity. The class holds no fields, so its methods can be called in any order, and
 * every outcome is delivered through the caller's callback.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity;
import com.h3c.app.sdk.entity.RouterSmartBandEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.BandWidth;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SmartBandInfo;

import java.util.ArrayList;
import java.util.List;

public class SmartBandBL {

    /**
     * Returns the device's RouterBandwidthCombListEntity unchanged; null data or any other
     * attribute type is reported as RET_FAILED with an empty message.
     */
    public void getBandwidthComboList(final String deviceUuid, final Callback<RouterBandwidthCombListEntity> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.BANDWIDTH_COMBO_GET.getIndex());
        // The GET command type and an empty CloneObject payload form the query; the type of the
        // reply is checked in onSuccess.
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceUuid),
                deviceEntity, new ISDKCallBack<DeviceEntity>() {
                    @Override
                    public void onSuccess(DeviceEntity data) {
                        if (data != null && data.getAttributeStatus() instanceof RouterBandwidthCombListEntity) {
                            RouterBandwidthCombListEntity entities = (RouterBandwidthCombListEntity) data.getAttributeStatus();
                            callback.onResponse(new Response<>(entities));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 获取智能宽带信息
     *
     * @param deviceUuid
     * @param callback
     */
    public void getSmartBandInfo(final String deviceUuid, final Callback<SmartBandInfo> callback) {
        // Copies power, run mode and the WAN bandwidth entries from the SDK entity into the app's
        // own SmartBandInfo and BandWidth types.
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.SMART_BAND_WIDTH.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceUuid),
                deviceEntity, new ISDKCallBack<DeviceEntity>() {
                    @Override
                    public void onSuccess(DeviceEntity data) {
                        if (data != null && data.getAttributeStatus() instanceof RouterSmartBandEntity) {
                            RouterSmartBandEntity entities = (RouterSmartBandEntity) data.getAttributeStatus();
                            SmartBandInfo info = new SmartBandInfo();
                            info.setPower(entities.getPower());
                            info.setRunMode(entities.getRunMode());

                            List<RouterSmartBandEntity.BandWidth> bandWidthList = entities.getWanBandWidth();
                            // Null entries are skipped, and a missing or empty list yields an
                            // empty one, so setWanBandWidth always receives a list; for example,
                            // entries [A, null, B] give two BandWidth items.
                            List<BandWidth> bandWidthList1 = new ArrayList<>();
                            if (bandWidthList != null && !bandWidthList.isEmpty()) {
                                for (RouterSmartBandEntity.BandWidth bandWidth : bandWidthList) {
                                    if (bandWidth != null) {
                                        BandWidth bandWidth1 = new BandWidth();
                                        bandWidth1.setOperType(bandWidth.getOperType());
                                        bandWidth1.setRx(bandWidth.getRx());
                                        bandWidth1.setTx(bandWidth.getTx());
                                        bandWidthList1.add(bandWidth1);
                                    }
                                }
                            }
                            info.setWanBandWidth(bandWidthList1);
                            callback.onResponse(new Response<>(info));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 设置智能宽带信息
     *
     * @param deviceUuid
     * @param info
     * @param routerType 区分智能宽带和限速
     * @param callback
     */
    public void setSmartBandInfo(final String deviceUuid, final SmartBandInfo info, RouterTypeEnum routerType, final Callback<EmptyBean> callback) {
        // The attribute index comes from routerType, so the same entity layout is sent for
        // whichever type the caller passes.
        DeviceEntity deviceEntity =
                new DeviceEntity<>(1,
                        routerType.getIndex());


        RouterSmartBandEntity entity = new RouterSmartBandEntity();

        // Example: for any other routerType, power and run mode are never set and keep whatever a
        // new RouterSmartBandEntity starts with; only the bandwidth list is filled.
        if (routerType == RouterTypeEnum.SMART_BAND_WIDTH) { // 限速不能设置开关状态和模式
            entity.setPower(info.getPower());
            entity.setRunMode(info.getRunMode());
        }

        List<RouterSmartBandEntity.BandWidth> bandWidth = new ArrayList<>();

        // Same copy rule as in getSmartBandInfo: null entries are dropped, and a null or empty
        // list sends an empty one.
        List<BandWidth> bandWidthList = info.getWanBandWidth();
        if (bandWidthList != null && !bandWidthList.isEmpty()) {
            for (BandWidth bandWidth1 : bandWidthList) {
                if (bandWidth1 != null) {
                    RouterSmartBandEntity.BandWidth bandWidth2 = new RouterSmartBandEntity.BandWidth();
                    bandWidth2.setOperType(bandWidth1.getOperType());
                    bandWidth2.setRx(bandWidth1.getRx());
                    bandWidth2.setTx(bandWidth1.getTx());
                    bandWidth.add(bandWidth2);
                }
            }
        }
        entity.setWanBandWidth(bandWidth);

        deviceEntity.setAttributeStatus(entity);
        // Marked as a SET command, in contrast to the GET used by the two read methods.
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());


        // The call result is not inspected, and any success becomes an empty EmptyBean response.
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceUuid),
                deviceEntity, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onSuccess(CallResultEntity data) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });


    }
}
