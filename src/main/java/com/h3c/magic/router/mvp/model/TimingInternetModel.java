/*
 * Wraps the per-user internet-timer calls of TimingInternetBL as RxJava Observables for one
 * router. The constructor stores the device id, fills deviceInfoService through ARouter and reads
 * the gateway comm version once. Dagger sets timingInternetBL after the constructor returns. Each
 * method returns an Observable.create whose subscribe runs the matching BL call with a callback
 * built on the emitter. Nothing is sent until a subscriber arrives, and each subscription sends
 * its own request.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.TimingInternetContract;
import com.h3c.magic.router.mvp.model.business.TimingInternetBL;
import com.h3c.magic.router.mvp.model.entity.AccessUserTimerInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 定时断网
 */
public class TimingInternetModel extends BaseModel implements TimingInternetContract.Model
{
    private String deviceId;
    private int gwCommVersion;

    /**
     * TimingInternetModel_MembersInjector sets this after construction, so it is still null inside
     * the constructor. It is read only from the subscribe callbacks, which run later.
     */
    TimingInternetBL
            timingInternetBL;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService
            deviceInfoService;

    public TimingInternetModel(IRepositoryManager repositoryManager, String deviceId)
    {
        super(repositoryManager);
        this.deviceId = deviceId;
        // This must come before the next line, because it fills deviceInfoService. Without it that
        // field is null and the next call throws NullPointerException.
        ARouter.getInstance().inject(this);
        // The version is taken from the current device, not looked up by deviceId. It is captured
        // once, so this instance does not see later changes.
        this.gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    }

    @Override
    public Observable<AccessUserTimerInfo> getTimerInfo(String userId)
    {
        return Observable.create(new ObservableOnSubscribe<AccessUserTimerInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<AccessUserTimerInfo> emitter) throws Exception
            {
                // Of the calls in this class, only this one passes gwCommVersion; delete, save,
                // add and update pass only deviceId.
                timingInternetBL.queryInternetTimer(gwCommVersion,deviceId, userId, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> deleteSegmentById(int userId)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                // userId is an int here, while getTimerInfo and addSegment take a String user id.
                timingInternetBL.deleteInternetTimerSegment(deviceId, userId, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> saveTimerInfo(AccessUserTimerInfo timerInfo)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                // Saving reports through SimpleCallback, while every other call in this class uses
                // SimpleCommCallback.
                timingInternetBL.setInternetTimerByDevice(deviceId, timerInfo, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public int getGwCommVersion()
    {
        return gwCommVersion;
    }

    @Override
    public Observable<Integer> addSegment(String userId,
                                             final AccessUserTimerInfo.TimingInternetSegment segment)
    {
        return Observable.create(new ObservableOnSubscribe<Integer>()
        {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception
            {
                timingInternetBL.addInternetTimerSegment(deviceId, userId, segment, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> updateSegment(final AccessUserTimerInfo.TimingInternetSegment segment)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                timingInternetBL.modifyInternetTimerSegment(deviceId, segment, new SimpleCommCallback(emitter));
            }
        });
    }
}
