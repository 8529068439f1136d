/*
 * Reads and writes router timer schedules for the router picked by a MAC address, converting
 * between the app's RouterTimerInfo model and two device protocols. These schedules cover the LED,
 * color LED, sleep, Wi-Fi and reboot timers. On the older path, a getter queries one
 * RouterTypeEnum attribute, checks its runtime type and copies its fields into TimeSegment
 * objects, and a setter builds the matching entity and sends it with updateDevice. On the ESPS
 * path, each method builds an EspsRequest from an object name, a method (get, set, getlist, add,
 * modify or delete) and a parameter, then maps the reply's timer entities through TimeFormatUti.
 * The ByVersion and ByType methods only choose between these paths, and every result reaches the
 * caller through the callback it passed in.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterLedTimerEntity;
import com.h3c.app.sdk.entity.RouterSleepTimerEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiTimerEntity;
import com.h3c.app.sdk.entity.RouterWifiTimerMoreEntity;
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
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The class has no fields, so one instance can serve any number of routers, with each call naming
 * its target by MAC.
 */
public class TimingSetBL {

    /**
     * Comm versions above 3 use the ESPS system LED timer, and versions 3 and below use the
     * LED_TIME device attribute. The callback is typed EspsErrCallback so the ESPS branch can
     * report onEspsFailure, while the older branch uses it as a plain Callback.
     */
    public void getLedTimerByVersion(int gwCommVersion, String mac, EspsErrCallback<RouterTimerInfo> callback) {
        // Example: a gateway reporting comm version 4 takes the ESPS branch, while 3, 0 or a
        // negative value fall to the LED_TIME attribute query.
        if (gwCommVersion > 3) {
            getSystemLedTimer(mac, callback);
        } else {
            getLedTimer(mac, callback);
        }
    }

    private void getLedTimer(String mac, final Callback<RouterTimerInfo> callback) {
        // Queries the LED_TIME attribute of the router that LocalRemoteMgr.getCurrentParam(mac)
        // resolves. Only onSuccess is overridden here, so any other outcome is left to the
        // SimpleGetCallback base built around the same callback.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(mac), RouterTypeEnum.LED_TIME,
            new SimpleGetCallback(callback) {
                @Override
                public void onSuccess(DeviceEntity<CloneObject> devData) {
                    // A null entity, or an attribute of any other class, is reported as RET_FAILED
                    // with an empty message, which keeps the cast on the next line from throwing.
                    if (devData == null || !(devData.getAttributeStatus() instanceof RouterLedTimerEntity)) {
                        callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    RouterLedTimerEntity timerEntity = (RouterLedTimerEntity) devData.getAttributeStatus();
                    // The legacy attribute holds one window, so the result always carries exactly
                    // one TimeSegment, whatever ctrlMode says.
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    timerInfo.ctrlMode = timerEntity.getCtrlMode();
                    RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
                    timeSegment.startHour = timerEntity.getStartHour();
                    timeSegment.endHour = timerEntity.getEndHour();
                    timeSegment.startMin = timerEntity.getStartMin();
                    timeSegment.endMin = timerEntity.getEndMin();
                    timerInfo.timeRanges.add(timeSegment);
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }

    public void getSleepTimer(String mac, final Callback<RouterTimerInfo> callback) {
        // Same pattern as getLedTimer, but it reads the TIMEING_SLEEP_CTRL attribute and expects a
        // RouterSleepTimerEntity.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(mac), RouterTypeEnum.TIMEING_SLEEP_CTRL,
            new SimpleGetCallback(callback) {
                @Override
                public void onSuccess(DeviceEntity<CloneObject> devData) {
                    if (devData == null || !(devData.getAttributeStatus() instanceof RouterSleepTimerEntity)) {
                        callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    RouterSleepTimerEntity timerEntity = (RouterSleepTimerEntity) devData.getAttributeStatus();
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    timerInfo.ctrlMode = timerEntity.getCtrlMode();

                    // Copies the single start and end window field by field. The segment's id,
                    // week and status are not set here because the legacy attribute carries none
                    // of them.
                    RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
                    timeSegment.startHour = timerEntity.getStartHour();
                    timeSegment.endHour = timerEntity.getEndHour();
                    timeSegment.startMin = timerEntity.getStartMin();
                    timeSegment.endMin = timerEntity.getEndMin();
                    timerInfo.timeRanges.add(timeSegment);
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }

    public void getWifiTimerMore(String mac, final Callback<RouterTimerInfo> callback) {
        // Reads the multi-window Wi-Fi schedule: unlike the single-window getters, this attribute
        // holds a list of segments.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(mac), RouterTypeEnum.WIFI_TIMGING_MORE,
            new SimpleGetCallback(callback) {
                @Override
                public void onSuccess(DeviceEntity<CloneObject> devData) {
                    if (devData == null || !(devData.getAttributeStatus() instanceof RouterWifiTimerMoreEntity)) {
                        callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    RouterWifiTimerMoreEntity timerEntity = (RouterWifiTimerMoreEntity) devData.getAttributeStatus();
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    timerInfo.ctrlMode = timerEntity.getCtrlMode();
                    // A null list is handled like an empty one: success is still reported with
                    // ctrlMode set and no segments, so callers must cope with an empty timeRanges.
                    if (timerEntity.getTimeRanges() != null) {
                        // Order is kept, so entry i of the attribute becomes segment i of the
                        // result. For example, router windows 23:00-07:00 and 12:00-14:00 give a
                        // timeRanges of size 2 in that order.
                        for (int i = 0; i < timerEntity.getTimeRanges().size(); i++) {
                            RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
                            timeSegment.startHour = timerEntity.getTimeRanges().get(i).getStartHour();
                            timeSegment.endHour = timerEntity.getTimeRanges().get(i).getEndHour();
                            timeSegment.startMin = timerEntity.getTimeRanges().get(i).getStartMin();
                            timeSegment.endMin = timerEntity.getTimeRanges().get(i).getEndMin();
                            timerInfo.timeRanges.add(timeSegment);
                        }
                    }
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }

    public void getWifiTimer(String mac, final Callback<RouterTimerInfo> callback) {
        // Reads the single-window Wi-Fi schedule from the WIFI_TIME attribute, the counterpart of
        // getWifiTimerMore; getWifiTimerByType picks between the two.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(mac), RouterTypeEnum.WIFI_TIME,
            new SimpleGetCallback(callback) {
                @Override
                public void onSuccess(DeviceEntity<CloneObject> devData) {
                    if (devData == null || !(devData.getAttributeStatus() instanceof RouterWifiTimerEntity)) {
                        callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    RouterWifiTimerEntity timerEntity = (RouterWifiTimerEntity) devData.getAttributeStatus();
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    timerInfo.ctrlMode = timerEntity.getCtrlMode();
                    RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
                    timeSegment.startHour = timerEntity.getStartHour();
                    timeSegment.endHour = timerEntity.getEndHour();
                    timeSegment.startMin = timerEntity.getStartMin();
                    timeSegment.endMin = timerEntity.getEndMin();
                    timerInfo.timeRanges.add(timeSegment);
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }

    private void setLedTimer(String mac, RouterTimerInfo timerInfo, final Callback<EmptyBean> callback) {
        // When ctrlMode is 1 and no window was supplied, a default 23:00 to 07:00 window is
        // appended to the caller's own list, so this call changes the caller's RouterTimerInfo.
        // For any other ctrlMode an empty list is not filled in, and the get(0) reads below need
        // at least one segment.
        if (timerInfo.ctrlMode == 1 && timerInfo.timeRanges.isEmpty()) {
            RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
            timeSegment.startHour = 23;
            timeSegment.startMin = 0;
            timeSegment.endHour = 7;
            timeSegment.endMin = 0;
            timerInfo.timeRanges.add(timeSegment);
        }
        // Builds a fresh LED_TIME entity. Only the first segment is sent, so any extra segments in
        // timeRanges are ignored.
        DeviceEntity<CloneObject> devData = new DeviceEntity<>(1, RouterTypeEnum.LED_TIME.getIndex());
        RouterLedTimerEntity timerEntity = new RouterLedTimerEntity();
        timerEntity.setCtrlMode(timerInfo.ctrlMode);
        timerEntity.setStartHour(timerInfo.timeRanges.get(0).startHour);
        timerEntity.setStartMin(timerInfo.timeRanges.get(0).startMin);
        timerEntity.setEndHour(timerInfo.timeRanges.get(0).endHour);
        timerEntity.setEndMin(timerInfo.timeRanges.get(0).endMin);
        devData.setAttributeStatus(timerEntity);
        // Completion reaches the caller through a SimpleSetCallback wrapped around its EmptyBean
        // callback.
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), devData, new SimpleSetCallback(callback));
    }

    public void setSleepTimer(String mac, RouterTimerInfo timerInfo, final Callback<EmptyBean> callback) {
        // Same default-window rule as setLedTimer: with ctrlMode 1 and an empty list, 23:00-07:00
        // is added to timerInfo before it is read.
        if (timerInfo.ctrlMode == 1 && timerInfo.timeRanges.isEmpty()) {
            RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
            timeSegment.startHour = 23;
            timeSegment.startMin = 0;
            timeSegment.endHour = 7;
            timeSegment.endMin = 0;
            timerInfo.timeRanges.add(timeSegment);
        }
        // Only timeRanges.get(0) is written to the TIMEING_SLEEP_CTRL attribute.
        DeviceEntity<CloneObject> devData = new DeviceEntity<>(1, RouterTypeEnum.TIMEING_SLEEP_CTRL.getIndex());
        RouterSleepTimerEntity timerEntity = new RouterSleepTimerEntity();
        timerEntity.setCtrlMode(timerInfo.ctrlMode);

        timerEntity.setStartHour(timerInfo.timeRanges.get(0).startHour);
        timerEntity.setStartMin(timerInfo.timeRanges.get(0).startMin);
        timerEntity.setEndHour(timerInfo.timeRanges.get(0).endHour);
        timerEntity.setEndMin(timerInfo.timeRanges.get(0).endMin);
        devData.setAttributeStatus(timerEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), devData, new SimpleSetCallback(callback));
    }

    public void setWifiTimerMore(String mac, RouterTimerInfo timerInfo, final Callback<EmptyBean> callback) {
        // After the default-window step, an empty list can remain only when ctrlMode is not 1, and
        // in that case the loop below sends an empty list of windows.
        if (timerInfo.ctrlMode == 1 && timerInfo.timeRanges.isEmpty()) {
            RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
            timeSegment.startHour = 23;
            timeSegment.startMin = 0;
            timeSegment.endHour = 7;
            timeSegment.endMin = 0;
            timerInfo.timeRanges.add(timeSegment);
        }
        DeviceEntity<CloneObject> devData = new DeviceEntity<>(1, RouterTypeEnum.WIFI_TIMGING_MORE.getIndex());
        RouterWifiTimerMoreEntity timerEntity = new RouterWifiTimerMoreEntity();
        timerEntity.setCtrlMode(timerInfo.ctrlMode);
        // Unlike the single-window setters, this copies every segment: three segments in
        // timeRanges become three TimeSeg entries in the same order.
        List<RouterWifiTimerMoreEntity.TimeSeg> timeSegs = new ArrayList<>();

        for (int i = 0; i < timerInfo.timeRanges.size(); i++) {
            RouterWifiTimerMoreEntity.TimeSeg timeSeg = new RouterWifiTimerMoreEntity.TimeSeg();
            timeSeg.setStartHour(timerInfo.timeRanges.get(i).startHour);
            timeSeg.setStartMin(timerInfo.timeRanges.get(i).startMin);
            timeSeg.setEndHour(timerInfo.timeRanges.get(i).endHour);
            timeSeg.setEndMin(timerInfo.timeRanges.get(i).endMin);
            timeSegs.add(timeSeg);
        }
        timerEntity.setTimeRanges(timeSegs);
        devData.setAttributeStatus(timerEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), devData, new SimpleSetCallback(callback));
    }

    public void setWifiTimer(String mac, RouterTimerInfo timerInfo, final Callback<EmptyBean> callback) {
        // Single-window Wi-Fi write, with the same default-window rule as setLedTimer.
        if (timerInfo.ctrlMode == 1 && timerInfo.timeRanges.isEmpty()) {
            RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
            timeSegment.startHour = 23;
            timeSegment.startMin = 0;
            timeSegment.endHour = 7;
            timeSegment.endMin = 0;
            timerInfo.timeRanges.add(timeSegment);
        }
        // The WIFI_TIME entity is filled from segment 0 only.
        DeviceEntity<CloneObject> devData = new DeviceEntity<>(1, RouterTypeEnum.WIFI_TIME.getIndex());
        RouterWifiTimerEntity timerEntity = new RouterWifiTimerEntity();
        timerEntity.setCtrlMode(timerInfo.ctrlMode);
        timerEntity.setStartHour(timerInfo.timeRanges.get(0).startHour);
        timerEntity.setStartMin(timerInfo.timeRanges.get(0).startMin);
        timerEntity.setEndHour(timerInfo.timeRanges.get(0).endHour);
        timerEntity.setEndMin(timerInfo.timeRanges.get(0).endMin);
        devData.setAttributeStatus(timerEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), devData, new SimpleSetCallback(callback));
    }

    /**
     * Mirrors getLedTimerByVersion. Above comm version 3 it writes the ESPS system LED timer,
     * where ctrlMode 2 means enabled. Otherwise it writes the LED_TIME attribute, where ctrlMode 1
     * with no window gets the 23:00-07:00 default.
     */
    public void setLedTimerByVersion(int gwCommVersion, String mac, RouterTimerInfo timerInfo, EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            setSystemLedTimer(mac, timerInfo, callback);
        } else {
            setLedTimer(mac, timerInfo, callback);
        }
    }

    public void getWifiTimerByType(String mac, int moduType, final Callback<RouterTimerInfo> callback) {
        // A moduType of 1 selects the single-window WIFI_TIME read, and 2 selects the multi-window
        // WIFI_TIMGING_MORE read.
        if (moduType == 1) {
            getWifiTimer(mac, callback);
        } else if (moduType == 2) {
            getWifiTimerMore(mac, callback);
        } else {
            // Any other moduType fails at once with RET_FAILED and an empty message, without
            // contacting the router.
            Timber.e("获取wifi定时信息---入参错误");
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        }
    }

    /**
     * The color LED schedule is read from COLOR_LED_TIMING, but it is decoded with the same
     * RouterLedTimerEntity class and single-window layout as getLedTimer.
     */
    public void getColorLedTimer(String mac, final Callback<RouterTimerInfo> callback) {
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(mac), RouterTypeEnum.COLOR_LED_TIMING,
            new SimpleGetCallback(callback) {
                @Override
                public void onSuccess(DeviceEntity<CloneObject> devData) {
                    if (devData == null || !(devData.getAttributeStatus() instanceof RouterLedTimerEntity)) {
                        callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    RouterLedTimerEntity timerEntity = (RouterLedTimerEntity) devData.getAttributeStatus();
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    timerInfo.ctrlMode = timerEntity.getCtrlMode();
                    RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
                    timeSegment.startHour = timerEntity.getStartHour();
                    timeSegment.endHour = timerEntity.getEndHour();
                    timeSegment.startMin = timerEntity.getStartMin();
                    timeSegment.endMin = timerEntity.getEndMin();
                    timerInfo.timeRanges.add(timeSegment);
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }

    public void setWifiTimerByType(String mac, int moduType, RouterTimerInfo timerInfo, final Callback<EmptyBean> callback) {
        // Write-side counterpart of getWifiTimerByType, with the same moduType mapping. An unknown
        // moduType fails before timerInfo is touched, so no default window is added.
        if (moduType == 1) {
            setWifiTimer(mac, timerInfo, callback);
        } else if (moduType == 2) {
            setWifiTimerMore(mac, timerInfo, callback);
        } else {
            Timber.e("设置wifi定时信息---入参错误");
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        }
    }

    public void setColorLedTimer(String mac, RouterTimerInfo timerInfo, final Callback<EmptyBean> callback) {
        // Uses the same default-window rule as setLedTimer. The COLOR_LED_TIMING entity reuses
        // RouterLedTimerEntity and sends only the first segment.
        if (timerInfo.ctrlMode == 1 && timerInfo.timeRanges.isEmpty()) {
            RouterTimerInfo.TimeSegment timeSegment = new RouterTimerInfo.TimeSegment();
            timeSegment.startHour = 23;
            timeSegment.startMin = 0;
            timeSegment.endHour = 7;
            timeSegment.endMin = 0;
            timerInfo.timeRanges.add(timeSegment);
        }
        DeviceEntity<CloneObject> devData = new DeviceEntity<>(1, RouterTypeEnum.COLOR_LED_TIMING.getIndex());
        RouterLedTimerEntity timerEntity = new RouterLedTimerEntity();
        timerEntity.setCtrlMode(timerInfo.ctrlMode);
        timerEntity.setStartHour(timerInfo.timeRanges.get(0).startHour);
        timerEntity.setStartMin(timerInfo.timeRanges.get(0).startMin);
        timerEntity.setEndHour(timerInfo.timeRanges.get(0).endHour);
        timerEntity.setEndMin(timerInfo.timeRanges.get(0).endMin);
        devData.setAttributeStatus(timerEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), devData, new SimpleSetCallback(callback));
    }

    public void getEspsWifiTimerList(String mac, final EspsErrCallback<RouterTimerInfo> callback) {
        // Lists all Wi-Fi timers through the ESPS object esps.wifi.timer with method getlist and
        // an empty parameter. The reply is parsed as an EspsTimerListEntity.
        EspsRequest<EmptyBean> req = new EspsRequest<>(1, 0);
        req.setObject("esps.wifi.timer");
        req.setMethod("getlist");
        req.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, EspsTimerListEntity.class,
            new EspsCallBack() {
                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    // Transport or device errors keep their ESPS code and message because they go
                    // through onEspsFailure rather than onFailure.
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    Object data = result.data;
                    // Data that is null or of another type is reported as the ESPS RET_FAILED code
                    // with an empty message.
                    if (data == null || !(data instanceof EspsTimerListEntity)) {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    EspsTimerListEntity listEntity = (EspsTimerListEntity) data;
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    timerInfo.timeRanges = new ArrayList<>();
                    // ctrlMode starts at 1, so a null or empty timer list gives ctrlMode 1 and no
                    // segments.
                    timerInfo.ctrlMode = 1;
                    if (listEntity.timerList != null && !listEntity.timerList.isEmpty()) {
                        // 任一时间段启用时，ctrlMode 为 2
                        for (EspsTimerEntity entity : listEntity.timerList) {
                            // Each entry keeps its id, so a segment from this list can be handed
                            // back to modifyEspsWifiTimer or deleteEspsWifiTimer. Example: entries
                            // with statuses disable, enable and disable give three segments and
                            // ctrlMode 2.
                            RouterTimerInfo.TimeSegment timeSegment = TimeFormatUti.parseTimeRange(entity.timeRange);
                            // The match ignores case, so ENABLE and Enable also count; any other
                            // text, including null, gives false.
                            timeSegment.status = "enable".equalsIgnoreCase(entity.status);
                            timeSegment.id = entity.id;
                            timeSegment.week = TimeFormatUti.encodeWeekDays(entity.week);
                            if (timeSegment.status) {
                                timerInfo.ctrlMode = 2;
                            }
                            timerInfo.timeRanges.add(timeSegment);
                        }
                    }
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }

    /**
     * 获取ESPS系统LED定时信息
     */
    private void getSystemLedTimer(String mac, final EspsErrCallback<RouterTimerInfo> callback) {
        // Reads the one system LED timer through esps.system.ledtimer with method get. The reply
        // is parsed as a single EspsTimerEntity, not a list.
        EspsRequest<EmptyBean> req = new EspsRequest<>(0);
        req.setObject("esps.system.ledtimer");
        req.setMethod("get");
        req.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, EspsTimerEntity.class,
            new EspsCallBack() {
                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    Object data = result.data;
                    if (data == null || !(data instanceof EspsTimerEntity)) {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    EspsTimerEntity timerEntity = (EspsTimerEntity) data;
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    //enable 对应 ctrlMode 2，其余为 1
                    timerInfo.ctrlMode = timerEntity.status.equalsIgnoreCase("enable") ? 2 : 1;
                    timerInfo.timeRanges = new ArrayList<>();
                    // The range is parsed with parseTimeRange, matching the formatTimeRange call
                    // that setSystemLedTimer uses when it writes.
                    RouterTimerInfo.TimeSegment timeSegment = TimeFormatUti.parseTimeRange(timerEntity.timeRange);
                    timeSegment.week = TimeFormatUti.encodeWeekDays(timerEntity.week);
                    // The enable status is kept both as the overall ctrlMode and as the segment's
                    // own flag.
                    timeSegment.status = "enable".equalsIgnoreCase(timerEntity.status);
                    timerInfo.timeRanges.add(timeSegment);
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }

    public void modifyEspsWifiTimer(String mac, RouterTimerInfo.TimeSegment time, final EspsErrCallback<EmptyBean> callback) {
        // Modifies one existing Wi-Fi timer, which the router finds by the id copied from the
        // segment below.
        EspsRequest<EspsTimerEntity> req = new EspsRequest<>(1, 2);
        req.setObject("esps.wifi.timer");
        req.setMethod("modify");
        // createNewWifiEntity supplies the base entity with the range text, and the id, status and
        // week set afterwards come from the segment.
        EspsTimerEntity timerEntity = EspsTimerEntity.createNewWifiEntity("off",
            TimeFormatUti.formatTimeRange(time));
        timerEntity.id = time.id;
        timerEntity.status = time.status ? "enable" : "disable";
        // Days go out through decodeWeekDays, while the list read uses encodeWeekDays to bring
        // them in.
        timerEntity.week = TimeFormatUti.decodeWeekDays(time.week);
        req.setParam(timerEntity);
        // No response class is given and onSuccess ignores result.data, so any success reply
        // counts as done.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, null,
            new EspsCallBack() {

                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    callback.onResponse(new Response<>(new EmptyBean()));
                }
            });
    }

    public void setRebootTimer(String mac, RouterTimerInfo.TimeSegment time, final EspsErrCallback<EmptyBean> callback) {
        // Sets the scheduled reboot through esps.system.reboottimer with method set.
        EspsRequest<EspsTimerEntity> req = new EspsRequest<>(1);
        req.setObject("esps.system.reboottimer");
        req.setMethod("set");
        // A plain entity is built here rather than one from createNewWifiEntity, and no id is set,
        // so only timeRange, week and status are sent.
        EspsTimerEntity timerEntity = new EspsTimerEntity();
        // Reboot timers use formatStartTime and not formatTimeRange. getRebootTimer reads them
        // back with the matching parseStartTime.
        timerEntity.timeRange = TimeFormatUti.formatStartTime(time);
        timerEntity.week = TimeFormatUti.decodeWeekDays(time.week);
        // The segment's own status flag decides enable or disable, since this write has no
        // ctrlMode to consult.
        timerEntity.status = time.status ? "enable" : "disable";
        req.setParam(timerEntity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, null,
            new EspsCallBack() {

                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    callback.onResponse(new Response<>(new EmptyBean()));
                }
            });
    }

    public void addEspsWifiTimer(String mac, final RouterTimerInfo.TimeSegment time, final EspsErrCallback<Integer> callback) {
        // Adds a new Wi-Fi timer. No id is set on the request; the router's id for the new timer
        // is read from the reply.
        EspsRequest<EspsTimerEntity> req = new EspsRequest<>(1, 2);
        req.setObject("esps.wifi.timer");
        req.setMethod("add");
        EspsTimerEntity timerEntity = EspsTimerEntity.createNewWifiEntity("off",
            TimeFormatUti.formatTimeRange(time));
        timerEntity.status = time.status ? "enable" : "disable";
        timerEntity.week = TimeFormatUti.decodeWeekDays(time.week);
        req.setParam(timerEntity);
        // EspsTimerEntity.class is passed here, unlike in modify and delete, because onSuccess
        // needs the parsed reply to get the new id.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, EspsTimerEntity.class,
            new EspsCallBack() {

                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    Object data = result.data;
                    // If the reply does not parse as an EspsTimerEntity, RET_FAILED is reported
                    // and no id is delivered.
                    if (data == null || !(data instanceof EspsTimerEntity)) {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    EspsTimerEntity timerEntity = (EspsTimerEntity) data;
                    // This id is the value that deleteEspsWifiTimer takes, and the one a segment
                    // must carry for modifyEspsWifiTimer.
                    callback.onResponse(new Response<>(timerEntity.id));
                }
            });
    }

    public void deleteEspsWifiTimer(String mac, final int id, final EspsErrCallback<EmptyBean> callback) {
        // Deletes one Wi-Fi timer by id. The request is raw-typed, and its parameter is a
        // delete-list entity built from that single id.
        EspsRequest req = new EspsRequest<>(1, 2);
        req.setObject("esps.wifi.timer");
        req.setMethod("delete");
        req.setParam(EspsTimerDeleteListEntity.createRequestEntity(id));
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, null,
            new EspsCallBack() {

                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    // Success carries only an EmptyBean; the reply body is not inspected.
                    callback.onResponse(new Response<>(new EmptyBean()));
                }
            });
    }

    private void setSystemLedTimer(final String mac, RouterTimerInfo timerInfo, final EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsTimerEntity> req = new EspsRequest<>(1);
        req.setObject("esps.system.ledtimer");
        req.setMethod("set");
        // When timerInfo has no segments, the request carries the range 00:00-05:00 and whatever
        // week createNewWifiEntity sets.
        EspsTimerEntity timerEntity = EspsTimerEntity.createNewWifiEntity("off", "00:00-05:00");
        //使用第一段时间
        if (timerInfo.timeRanges != null && !timerInfo.timeRanges.isEmpty()) {
            // A null or empty timeRanges skips this block without error.
            timerEntity.timeRange = TimeFormatUti.formatTimeRange(timerInfo.timeRanges.get(0));
            timerEntity.week = TimeFormatUti.decodeWeekDays(timerInfo.timeRanges.get(0).week);
        }
        //ctrlMode 为 2 时启用
        if (timerInfo.ctrlMode == 2) {
            timerEntity.status = "enable";
        } else {
            // Example: ctrlMode 1 sends disable, and so does any other value except 2, such as 0.
            timerEntity.status = "disable";
        }
        req.setParam(timerEntity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, null,
            new EspsCallBack() {

                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    callback.onResponse(new Response<>(new EmptyBean()));
                }
            });
    }

    public void getRebootTimer(String mac, final EspsErrCallback<RouterTimerInfo> callback) {
        // Reads the reboot schedule. Like the system LED read, it expects one EspsTimerEntity and
        // builds a single segment from it.
        EspsRequest<EmptyBean> req = new EspsRequest<>(0);
        req.setObject("esps.system.reboottimer");
        req.setMethod("get");
        req.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), req, 0, EspsTimerEntity.class,
            new EspsCallBack() {
                @Override
                public void onFailure(EspsRetCodeEnum code, String message) {
                    callback.onEspsFailure(code, message);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    Object data = result.data;
                    if (data == null || !(data instanceof EspsTimerEntity)) {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    EspsTimerEntity timerEntity = (EspsTimerEntity) data;
                    RouterTimerInfo timerInfo = new RouterTimerInfo();
                    // Uses the same mapping as getSystemLedTimer: enable in any case gives
                    // ctrlMode 2, and anything else gives 1.
                    timerInfo.ctrlMode = timerEntity.status.equalsIgnoreCase("enable") ? 2 : 1;
                    timerInfo.timeRanges = new ArrayList<>();
                    // This must stay paired with formatStartTime in setRebootTimer, or a value
                    // read here and written back would change format.
                    RouterTimerInfo.TimeSegment timeSegment = TimeFormatUti.parseStartTime(timerEntity.timeRange);
                    timeSegment.week = TimeFormatUti.encodeWeekDays(timerEntity.week);
                    // The segment repeats the enable flag so the screen can show it per window as
                    // well as through ctrlMode.
                    timeSegment.status = timerEntity.status.equalsIgnoreCase("enable");
                    timerInfo.timeRanges.add(timeSegment);
                    callback.onResponse(new Response<>(timerInfo));
                }
            });
    }
}
