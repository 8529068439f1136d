/*
 * Turns smart device detail edits into RxJava Observables over SmartDeviceManageBl: moving a
 * device to a room, renaming it and creating a room. Each request runs only when its Observable is
 * subscribed, and it runs again on every new subscription. Room creation also writes the new
 * room's name to roomDeviceInfoService before emitting, which keeps that shared room data in step
 * with the server result. SmartDevDetailModel_Factory sets the business object after the
 * constructor has run the ARouter injection.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Model for the smart device detail screen. Unlike the door lock models, the caller passes the
 * gateway serial in and no login token is read.
 */
public class SmartDevDetailModel extends BaseModel implements SmartDevDetailContract.Model {
    /**
     * Null until SmartDevDetailModel_MembersInjector assigns it, and read only inside subscribe.
     */
    SmartDeviceManageBl smartDeviceBusiness;

    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * Receives the new room's id and name after createRoom succeeds.
     */
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;

    public SmartDevDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<EmptyBean> modifyRoom(String gwSn, int roomId, int deviceId, int deviceClass) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // A device is moved to a room by adding it to group roomId; deviceClass is passed
                // through as given.
                smartDeviceBusiness.addGroupDevices(gwSn, roomId, deviceId, deviceClass, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> modifyName(String gwSn, int deviceId, String deviceName) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The result reaches the subscriber only through the SimpleCallback built on the
                // emitter.
                smartDeviceBusiness.renameDevice(gwSn, deviceId, deviceName, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<SmartDevRoomInfo> createRoom(String gwSn, String roomName) {
        return Observable.create(new ObservableOnSubscribe<SmartDevRoomInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<SmartDevRoomInfo> emitter) throws Exception {
                // The request carries only the name with an id of 0; the real id is read from the
                // response body afterwards.
                DeviceGroup deviceGroup = new DeviceGroup();
                deviceGroup.setGroupName(roomName);
                deviceGroup.setGroupId(0);
                smartDeviceBusiness.createGroup(gwSn, deviceGroup, new Callback<SmartDevRoomInfo>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        // Only rce's ret code is wrapped in the error. If the subscriber has
                        // already disposed, tryOnError does nothing instead of raising an
                        // undeliverable error.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<SmartDevRoomInfo> response) {
                        // This runs before onNext, so anything reading roomDeviceInfoService
                        // already sees the new name when the subscriber receives the room.
                        roomDeviceInfoService.updateRoomName(response.getBody().getGroupId(), response.getBody().getGroupName());
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
