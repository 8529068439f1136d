/*
 * Exposes a router's timer features (colour LED, LED, sleep, Wi-Fi and reboot) plus smart-mesh
 * info as RxJava Observables over TimingSetBL and SmartMeshBL. The constructor stores the device
 * id and fills the two ARouter services. It then caches the parsed DeviceInfo, the timing UI
 * capability and the gateway comm version. Dagger sets the two BL fields after the constructor
 * returns. Each Observable method defers its BL call to subscribe time and hands it a callback
 * built on the emitter. Several calls branch on or pass the cached version.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.TimingUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.TimingUiCapService;
import com.h3c.magic.router.mvp.contract.TimingSetContract;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.business.TimingSetBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TimingSetModel extends BaseModel implements TimingSetContract.Model
{
    private String deviceId;
    private DeviceInfo deviceInfo;
    private int gwCommVersion;
    /**
     * The constructor caches this once from timingUiCapService for this deviceId.
     * getTimingUiCapability returns this same object without asking again.
     */
    TimingUiCapability timingUiCapability;

    /**
     * TimingSetModel_MembersInjector sets both BL fields after construction. They are null in the
     * constructor and are only read inside subscribe.
     */
    TimingSetBL
            timingSetBL;
    SmartMeshBL smartMeshBL;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService
            deviceInfoService;
    @Autowired(name = "/login/service/TimingService")
    TimingUiCapService
            timingUiCapService;

    public TimingSetModel(IRepositoryManager repositoryManager, String deviceId)
    {
        super(repositoryManager);
        // Injection runs first because the lines below call deviceInfoService and
        // timingUiCapService, which stay null until ARouter fills them.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        // This parses the device info for this deviceId rather than for the current device. The
        // result is kept and its version is read two lines below.
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        timingUiCapability = timingUiCapService.getTimingUiCapability(deviceId);
        // gwCommVersion is fixed for the life of this model. getWifiTiming, getLedTiming,
        // setLedTiming, getSmartMeshInfo and getRouterVersion all read this one value, so a
        // version change is only seen by a newly built model.
        gwCommVersion = deviceInfo.getGwCommVersion();
    }

    @Override
    public Observable<RouterTimerInfo> getColorLedTiming()
    {
        return Observable.create(new ObservableOnSubscribe<RouterTimerInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<RouterTimerInfo> emitter) throws Exception
            {
                // The colour LED, sleep and mode-based Wi-Fi calls use SimpleCallback. The
                // version-aware, reboot, mesh and Esps segment calls use SimpleCommCallback.
                timingSetBL.getColorLedTimer(deviceId, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<SmartMeshInfo> getSmartMeshInfo()
    {
        return Observable.create(new ObservableOnSubscribe<SmartMeshInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<SmartMeshInfo> emitter) throws Exception
            {
                // The mesh info is obtained through getMeshInfo and reported with
                // SimpleCommCallback.
                smartMeshBL.getMeshInfo(gwCommVersion, deviceId, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<RouterTimerInfo> getLedTiming()
    {
        return Observable.create(new ObservableOnSubscribe<RouterTimerInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<RouterTimerInfo> emitter) throws Exception
            {
                // Both LED read and write go through the ByVersion BL methods, passing the cached
                // gwCommVersion alongside deviceId.
                timingSetBL.getLedTimerByVersion(gwCommVersion, deviceId, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<RouterTimerInfo> getSleepTiming()
    {
        return Observable.create(new ObservableOnSubscribe<RouterTimerInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<RouterTimerInfo> emitter) throws Exception
            {
                timingSetBL.getSleepTimer(deviceId, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> setColorLedTiming(final RouterTimerInfo timerInfo)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                // setColorLedTiming and setSleepTiming send a whole RouterTimerInfo, whereas the
                // reboot and Esps Wi-Fi segment methods send one TimeSegment.
                timingSetBL.setColorLedTimer(deviceId, timerInfo, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<RouterTimerInfo> getWifiTiming(final boolean isNow)
    {
        return Observable.create(new ObservableOnSubscribe<RouterTimerInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<RouterTimerInfo> emitter) throws Exception
            {
                // Versions above 3 use getEspsWifiTimerList and ignore isNow. Versions 3 and
                // below pass a mode, 2 when isNow is true and 1 otherwise. For example, version 4
                // takes the first branch and version 3 with isNow false sends mode 1.
                if (gwCommVersion > 3)
                {
                    // This Esps list read pairs with addEspsWifiTimer, modifyEspsWifiTimer and
                    // deleteEspsWifiTimer, which the segment methods below use.
                    timingSetBL.getEspsWifiTimerList(deviceId, new SimpleCommCallback(emitter));
                }
                else
                {
                    timingSetBL.getWifiTimerByType(deviceId, isNow ? 2 : 1, new SimpleCallback(emitter));
                }
            }
        });
    }

    @Override
    public TimingUiCapability getTimingUiCapability()
    {
        return timingUiCapability;
    }

    @Override
    public Observable<RouterTimerInfo> getRebootTiming()
    {
        return Observable.create(new ObservableOnSubscribe<RouterTimerInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<RouterTimerInfo> emitter) throws Exception
            {
                // Reading returns a whole RouterTimerInfo, while writing goes through
                // setRebootTimeSegment with a single TimeSegment.
                timingSetBL.getRebootTimer(deviceId, new SimpleCommCallback(emitter));
            }
        });
    }

    /**
     * Example: with gwCommVersion 4, getWifiTiming reads through getEspsWifiTimerList. This method
     * still writes through setWifiTimerByType, with mode 1 or 2.
     */
    @Override
    public Observable<EmptyBean> setWifiTiming(final boolean isNow,
                                                   final RouterTimerInfo timerInfo)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                // This uses the same mode mapping as getWifiTiming: isNow true sends 2, false
                // sends 1. It has no version branch.
                timingSetBL.setWifiTimerByType(deviceId, isNow ? 2 : 1, timerInfo, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> setLedTiming(final RouterTimerInfo timerInfo)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                // Of the update calls, only this one passes gwCommVersion. updateWifiTimeSegment does
                // not.
                timingSetBL.setLedTimerByVersion(gwCommVersion, deviceId, timerInfo, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> setRebootTimeSegment(final RouterTimerInfo.TimeSegment timeSegment)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                timingSetBL.setRebootTimer(deviceId, timeSegment, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> setSleepTiming(final RouterTimerInfo timerInfo)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                timingSetBL.setSleepTimer(deviceId, timerInfo, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> updateWifiTimeSegment(final RouterTimerInfo.TimeSegment timeSegment)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                timingSetBL.modifyEspsWifiTimer(deviceId, timeSegment, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<Integer> addWifiTimeSegment(final RouterTimerInfo.TimeSegment timeSegment)
    {
        return Observable.create(new ObservableOnSubscribe<Integer>()
        {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception
            {
                // This emits an Integer rather than an EmptyBean. The value comes from the BL
                // callback and is not inspected here.
                timingSetBL.addEspsWifiTimer(deviceId, timeSegment, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public int getRouterVersion()
    {
        // Returns the same cached gwCommVersion that the Wi-Fi and LED branches use, so callers
        // see the version the model acts on.
        return gwCommVersion;
    }

    @Override
    public Observable<EmptyBean> deleteWifiTimeSegment(final int selectedDeviceMac)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                // selectedDeviceMac is passed unchanged as the second argument of
                // deleteEspsWifiTimer. That is the slot where the add and update calls pass a
                // TimeSegment.
                timingSetBL.deleteEspsWifiTimer(deviceId, selectedDeviceMac, new SimpleCommCallback(emitter));
            }
        });
    }
}
