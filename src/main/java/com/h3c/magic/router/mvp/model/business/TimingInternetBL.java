/*
 * Reads and writes a router client's internet access schedule, keyed by the client's MAC, over two
 * transports. queryInternetTimer picks between them by router version. On the device-config path,
 * one GET reads the whole schedule (power flag and every range) and one SET writes it all back. On
 * the ESPS path, the schedule is read as a list of timers, and each segment is then added,
 * modified or deleted on its own by its id. Both paths convert between router entities and
 * AccessUserTimerInfo and report only through the callback passed in.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccUsrTimeNetEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.timer.EspsTimerDeleteListEntity;
import com.h3c.app.sdk.entity.esps.timer.EspsTimerEntity;
import com.h3c.app.sdk.entity.esps.timer.EspsTimerListEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.TimeFormatUti;
import com.h3c.magic.router.mvp.model.entity.AccessUserTimerInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields. Each call builds a new request and answers asynchronously through its callback.
 */
public class TimingInternetBL {

    /**
     * For example, routerVersion 4 takes the ESPS path, while 3, 0 or a negative value takes the
     * device path. The ESPS callback also serves as the plain Callback there, so the device path
     * reports its own parse failure through onFailure, not onEspsFailure.
     */
    public void queryInternetTimer(int routerVersion, final String deviceId, final String mac, EspsErrCallback<AccessUserTimerInfo> callback) {
        // Routers newer than version 3 use the ESPS interface
        if (routerVersion > 3) {
            queryInternetTimerByEsps(deviceId, mac, callback);
        } else {
            queryInternetTimerByDevice(deviceId, mac, callback);
        }
    }

    /**
     * Sends a GET for the USER_INTERNET_TIME config filtered by MAC, then maps the reply into
     * AccessUserTimerInfo. Other outcomes go to SimpleGetCallback, which is built around the same
     * callback.
     */
    public void queryInternetTimerByDevice(final String deviceId, final String mac, final Callback<AccessUserTimerInfo> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.USER_INTERNET_TIME.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterAccUsrTimeNetEntity accUsrTimeNetEntity = new RouterAccUsrTimeNetEntity();
        accUsrTimeNetEntity.setUserMac(mac);
        deviceEntity.setAttributeStatus(accUsrTimeNetEntity);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity,
                new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> accUsrTimeNetDeviceEntity) {
                        // A null reply, or a payload of some other type, counts as failure rather
                        // than an empty schedule.
                        if (accUsrTimeNetDeviceEntity != null && accUsrTimeNetDeviceEntity.getAttributeStatus() instanceof RouterAccUsrTimeNetEntity) {
                            RouterAccUsrTimeNetEntity result = (RouterAccUsrTimeNetEntity) accUsrTimeNetDeviceEntity.getAttributeStatus();
                            AccessUserTimerInfo accessUserTimerInfo = new AccessUserTimerInfo();
                            accessUserTimerInfo.userMac = result.getUserMac();
                            accessUserTimerInfo.timerPower = result.getTimerPower();

                            // Null time ranges still succeed, with no segments added.
                            if (result.getTimeRanges() != null) {
                                for (int i = 0; i < result.getTimeRanges().size(); i++) {
                                    AccessUserTimerInfo.TimingInternetSegment timingInternetSegment = new AccessUserTimerInfo.TimingInternetSegment();
                                    timingInternetSegment.startHour = result.getTimeRanges().get(i).getStartHour();
                                    timingInternetSegment.endHour = result.getTimeRanges().get(i).getEndHour();
                                    timingInternetSegment.startMin = result.getTimeRanges().get(i).getStartMin();
                                    timingInternetSegment.endMin = result.getTimeRanges().get(i).getEndMin();
                                    timingInternetSegment.week = result.getTimeRanges().get(i).getWeek();
                                    // Appends to the segment list the new AccessUserTimerInfo
                                    // starts with. This path never sets a segment's id or status,
                                    // so those are not usable for the ESPS modify and delete
                                    // calls.
                                    accessUserTimerInfo.segments.add(timingInternetSegment);
                                }
                            }

                            callback.onResponse(new Response<>(accessUserTimerInfo));
                        } else {
                            // The failure message is always empty, so callers should not rely on
                            // it.
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * Writes the whole schedule in one SET. timerPower must not be null, since equals is called on
     * it. Any value other than "on" counts as off.
     */
    public void setInternetTimerByDevice(String deviceId, AccessUserTimerInfo accessUserTimerInfo, final Callback<EmptyBean> callback) {
        // With the timer off and no ranges, send a default range covering every day of the week
        if (!accessUserTimerInfo.timerPower.equals("on") && accessUserTimerInfo.segments.isEmpty()) {
            // The default is added to the caller's own segment list, so it stays there after the
            // call. It runs from 00:00 to 23:00, not to midnight. A timer that is off but already
            // has ranges sends those ranges unchanged.
            AccessUserTimerInfo.TimingInternetSegment timingInternetSegment = new AccessUserTimerInfo.TimingInternetSegment();
            timingInternetSegment.startHour = 0;
            timingInternetSegment.startMin = 0;
            timingInternetSegment.endHour = 23;
            timingInternetSegment.endMin = 0;
            timingInternetSegment.week = 0x7f;
            accessUserTimerInfo.segments.add(timingInternetSegment);
        }

        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.USER_INTERNET_TIME.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterAccUsrTimeNetEntity accUsrTimeNetEntity = new RouterAccUsrTimeNetEntity();
        accUsrTimeNetEntity.setUserMac(accessUserTimerInfo.userMac);
        accUsrTimeNetEntity.setTimerPower(accessUserTimerInfo.timerPower);
        List<RouterAccUsrTimeNetEntity.TimingInternetSegment> list = new ArrayList<>();

        // Copies only the hours, minutes and week of each segment; id and status are not sent. All
        // segments, including any default just added, go out in one request.
        for (int i = 0; i < accessUserTimerInfo.segments.size(); i++) {
            RouterAccUsrTimeNetEntity.TimingInternetSegment timingInternetSegment = new RouterAccUsrTimeNetEntity.TimingInternetSegment();
            timingInternetSegment.setStartHour(accessUserTimerInfo.segments.get(i).startHour);
            timingInternetSegment.setStartMin(accessUserTimerInfo.segments.get(i).startMin);
            timingInternetSegment.setEndHour(accessUserTimerInfo.segments.get(i).endHour);
            timingInternetSegment.setEndMin(accessUserTimerInfo.segments.get(i).endMin);
            timingInternetSegment.setWeek(accessUserTimerInfo.segments.get(i).week);
            list.add(timingInternetSegment);
        }
        accUsrTimeNetEntity.setTimeRanges(list);
        deviceEntity.setAttributeStatus(accUsrTimeNetEntity);
        // Writing uses updateDevice, while reading uses sendRouterConfig. Success and failure both
        // reach the caller only through SimpleSetCallback.
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity,
                new SimpleSetCallback(callback));
    }

    /**
     * Asks ESPS for every timer stored for this MAC and folds the list into one
     * AccessUserTimerInfo.
     */
    public void queryInternetTimerByEsps(final String deviceId, final String mac, final EspsErrCallback<AccessUserTimerInfo> callback) {
        EspsRequest<EspsTimerEntity> request = new EspsRequest<>(1, 2);
        // The same ESPS object name is used for query, add, modify and delete.
        request.setObject("esps.macfilter.internettimer");
        request.setMethod("getbymac");
        EspsTimerEntity entity = new EspsTimerEntity();
        entity.mac = mac;
        request.setParam(entity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                EspsTimerListEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String errMsg) {
                        callback.onEspsFailure(espsRetCodeEnum, errMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        if (response.data != null && response.data instanceof EspsTimerListEntity) {
                            EspsTimerListEntity result = (EspsTimerListEntity) response.data;
                            AccessUserTimerInfo accessUserTimerInfo = new AccessUserTimerInfo();
                            // The result is always marked "off", and its MAC is the one requested
                            // rather than one read from the reply. Each segment instead carries
                            // its own enabled flag.
                            accessUserTimerInfo.timerPower = "off";
                            accessUserTimerInfo.userMac = mac;
                            accessUserTimerInfo.segments = new ArrayList<>();
                            List<EspsTimerEntity> timerList = result.timerList;
                            // A null or empty timer list is still a success, with an empty segment
                            // list.
                            if (timerList != null && !timerList.isEmpty()) {
                                for (EspsTimerEntity timerEntity : result.timerList) {
                                    // The range string, for example, goes through
                                    // TimeFormatUti.parseInternetTimeRange, and the week list is
                                    // re-encoded with encodeWeekDays. This is the reverse of
                                    // formatInternetTimeRange and decodeWeekDays in add and
                                    // modify.
                                    AccessUserTimerInfo.TimingInternetSegment segment = TimeFormatUti.parseInternetTimeRange(timerEntity.timeRange);
                                    segment.id = timerEntity.id;
                                    // Only "enable", in any letter case, gives true. "disable",
                                    // null or any other text gives false.
                                    segment.status = "enable".equalsIgnoreCase(timerEntity.status);
                                    segment.week = TimeFormatUti.encodeWeekDays(timerEntity.week);
                                    accessUserTimerInfo.segments.add(segment);
                                }
                            }

                            callback.onResponse(new Response<>(accessUserTimerInfo));
                        } else {
                            // A reply whose data is missing or of another type becomes RET_FAILED
                            // with an empty message.
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });

    }

    /**
     * Creates one new ESPS timer for the MAC. On success it returns the id the router assigned.
     * Callers need that id later, because modify and delete find a segment only by id.
     */
    public void addInternetTimerSegment(final String deviceId, String mac, AccessUserTimerInfo.TimingInternetSegment segment, final EspsErrCallback<Integer> callback) {
        EspsRequest<EspsTimerEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.macfilter.internettimer");
        request.setMethod("add");
        EspsTimerEntity entity = EspsTimerEntity.createNewInternetEntity(TimeFormatUti.formatInternetTimeRange(segment));
        entity.week = TimeFormatUti.decodeWeekDays(segment.week);
        entity.mac = mac;
        // New timers are always sent enabled, whatever segment.status holds.
        entity.status = "enable";
        request.setParam(entity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                EspsTimerEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String errMsg) {
                        callback.onEspsFailure(espsRetCodeEnum, errMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        if (response.data != null && response.data instanceof EspsTimerEntity) {
                            EspsTimerEntity result = (EspsTimerEntity) response.data;
                            // Only the id is passed on. The rest of the returned entity is
                            // dropped.
                            callback.onResponse(new Response<>(result.id));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * Replaces one existing timer's range, week and enabled flag, located by segment.id. No MAC is
     * sent, so the id alone picks the timer.
     */
    public void modifyInternetTimerSegment(final String deviceId, AccessUserTimerInfo.TimingInternetSegment segment, final EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsTimerEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.macfilter.internettimer");
        request.setMethod("modify");
        EspsTimerEntity entity = EspsTimerEntity.createNewInternetEntity(TimeFormatUti.formatInternetTimeRange(segment));
        entity.id = segment.id;
        entity.week = TimeFormatUti.decodeWeekDays(segment.week);
        entity.status = segment.status ? "enable" : "disable";
        request.setParam(entity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String errMsg) {
                        callback.onEspsFailure(espsRetCodeEnum, errMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Removes one ESPS timer by its id. The outcome goes through callback as either an EmptyBean
     * response or an ESPS failure code.
     */
    public void deleteInternetTimerSegment(final String deviceId, int id, final EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsTimerDeleteListEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.macfilter.internettimer");
        request.setMethod("delete");

        // The single id is wrapped into the delete-list request entity the ESPS call expects.
        request.setParam(EspsTimerDeleteListEntity.createRequestEntity(id));
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String errMsg) {
                        callback.onEspsFailure(espsRetCodeEnum, errMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }
}
