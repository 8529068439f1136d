/*
 * Turns room add, rename and device-assignment requests for one gateway into RxJava Observables.
 * Each one runs its call on subscribe, then emits one result and completes, or fails with a
 * GlobalErrorThrowable holding the error code. Every request gets its connection parameters from
 * LocalRemoteMgr.getCurrentParam(loginSn) and sends them through roomManageBl. The Dagger factory
 * sets roomManageBl only after the constructor has run ARouter injection, so subscribing before
 * that assignment would hit a null roomManageBl.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.contract.RoomManageContract;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.RoomEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class RoomManageModel extends BaseModel implements RoomManageContract.Model {
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @Autowired
    DeviceInfoService deviceInfoService;
    public RoomManageBl roomManageBl;
    public AppManager appManager;

    public RoomManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Runs ARouter injection of the two service fields; roomManageBl and appManager are still
        // null when this returns.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<RoomEntity> addRoom(final String loginSn, final String roomName) {
        return Observable.create(new ObservableOnSubscribe<RoomEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<RoomEntity> emitter) throws Exception {
                DeviceGroup mGroup = new DeviceGroup();
                mGroup.setGroupName(roomName);
                // Sends group id 0 with the new name. The created room comes back as the
                // RoomEntity emitted on success.
                mGroup.setGroupId(0);
                roomManageBl.addRoom(LocalRemoteMgr.getCurrentParam(loginSn), mGroup, new Callback<RoomEntity>() {
                    @Override
                    public void onSuccess(Response<RoomEntity> response) {
                        // Emits the RoomEntity body and then completes, so subscribers get exactly
                        // one item.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Only the numeric code reaches subscribers; errorMessage is dropped.
                        // tryOnError drops the error entirely if the subscriber has already
                        // disposed.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> modifyRoom(final String loginSn, final int roomId, final String roomName) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                DeviceGroup mGroup = new DeviceGroup();
                mGroup.setGroupName(roomName);
                // Unlike addRoom, this sends the caller's roomId along with the name.
                mGroup.setGroupId(roomId);
                // updateRoom returns a NullResponseEntity, so success here only signals that the
                // rename was accepted.
                roomManageBl.updateRoom(LocalRemoteMgr.getCurrentParam(loginSn), mGroup, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> addDevicesToRoom(final String loginSn, final int roomId, final List<GroupDeviceEntity> mDevices) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // mDevices is the same list object the caller passed, so any change made to it
                // before subscription is seen by the request.
                roomManageBl.addDevicesToRoom(LocalRemoteMgr.getCurrentParam(loginSn), roomId, mDevices, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Same error mapping as the other requests: only the code is passed on,
                        // wrapped in GlobalErrorThrowable.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }
}
