/*
 * Exposes the device operations of the key-add flow as RxJava Observables by wrapping
 * SmartDeviceManageBl's callback-style calls. Each Observable.create defers the gateway request
 * until subscription, so every subscription sends a new request. The EmptyBean operations pass a
 * SimpleCallback built on the emitter, and createRoom writes its own callback. Two services arrive
 * through ARouter in the constructor. smartDeviceManageBl is set by the Dagger factory only after
 * the constructor returns.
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
import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SmartDevKeyAddModel extends BaseModel implements SmartDevKeyAddContract.Model {
    @Autowired
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;

    /**
     * ARouter does not inject this field. SmartDevKeyAddModel_Factory sets it through
     * SmartDevKeyAddModel_MembersInjector after construction, so it is still null inside the
     * constructor.
     */
    SmartDeviceManageBl smartDeviceManageBl;

    public SmartDevKeyAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills deviceInfoService and roomDeviceInfoService through the generated
        // SmartDevKeyAddModel$$ARouter$$Autowired class.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<EmptyBean> addDevice(final String gwSn, final String deviceName, final String deviceSn, final String mac, final int roomId, final int deviceClass) {
        // Nothing is sent here; addDevice runs only when a subscriber subscribes, and it runs
        // again on each resubscription.
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                smartDeviceManageBl.addDevice(gwSn, deviceName, deviceSn, mac, roomId, deviceClass, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> setJoinable(String gwSn, int isEnable) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // isEnable is passed through unchanged to setJoinable, which hands it to the SDK's
                // setApJoinEnable.
                smartDeviceManageBl.setJoinable(gwSn, isEnable, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> modifyRoom(final String gwSn, final int roomId, final int deviceId, final int deviceClass) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // modifyRoom has no call of its own; it reuses addGroupDevices, which sends the
                // single pair (deviceId, deviceClass) to the room roomId.
                smartDeviceManageBl.addGroupDevices(gwSn, roomId, deviceId, deviceClass, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> modifyName(final String gwSn, final int deviceId, final String deviceName) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The new name goes to renameDevice unchanged; the Observable completes with an
                // EmptyBean and carries no name back.
                smartDeviceManageBl.renameDevice(gwSn, deviceId, deviceName, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<SmartDevRoomInfo> createRoom(final String gwSn, final String roomName) {
        return Observable.create(new ObservableOnSubscribe<SmartDevRoomInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<SmartDevRoomInfo> emitter) throws Exception {
                //新增房间
                DeviceGroup group = new DeviceGroup();
                // roomName becomes the group name that is sent, and it is also the name that
                // createGroup copies into the returned SmartDevRoomInfo.
                group.setGroupName(roomName);
                // The group is sent with id 0. The id used afterwards is read from the response
                // body, which createGroup fills from the SDK result.
                group.setGroupId(0);

                // A hand-written callback is used instead of SimpleCallback, because success must
                // also update roomDeviceInfoService and emit a SmartDevRoomInfo rather than an
                // EmptyBean.
                smartDeviceManageBl.createGroup(gwSn, group, new Callback<SmartDevRoomInfo>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        // tryOnError, unlike onError, does not route the error to the global
                        // RxJava handler when the subscriber has already been disposed. Only the
                        // numeric return code is kept; the message s is dropped.
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<SmartDevRoomInfo> response) {
                        // Runs before onNext and onComplete, so roomDeviceInfoService has been
                        // given the new group id and name before the subscriber receives the room.
                        roomDeviceInfoService.updateRoomName(response.getBody().getGroupId(), response.getBody().getGroupName());
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });

            }
        });
    }
}
