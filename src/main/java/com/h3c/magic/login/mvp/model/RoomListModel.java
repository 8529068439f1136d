/*
 * Wraps room and device list requests for one gateway, identified by loginSn, as RxJava
 * Observables. Each one emits a single NullResponseEntity and completes, or fails with a
 * GlobalErrorThrowable carrying the error code. The constructor fills the three service fields
 * through ARouter; the Dagger factory sets roomManageBl and appManager only after construction, so
 * no request may be subscribed before then. Each request runs only when subscribed, and its
 * callback pushes the result into the emitter, so the stream ends whenever the service or business
 * layer calls back.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.contract.RoomListContract;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class RoomListModel extends BaseModel implements RoomListContract.Model {
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @Autowired
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    /**
     * Public so the members injector can assign it. It stays null until that injection runs, and
     * both requestRoomList and deleteRoom dereference it.
     */
    public RoomManageBl roomManageBl;
    public AppManager appManager;

    public RoomListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills mUserInfoService, deviceInfoService and roomDeviceInfoService. It must run before
        // any request is subscribed, because every subscribe body reads at least one of them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> requestAllDevices(String loginSn) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // A null result for a loginSn with no known device leaves lanIp empty, and the
                // request below still goes ahead with it.
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(loginSn);
                String lanIp = "";
                if (null != deviceInfo) {
                    lanIp = deviceInfo.getGwLanIp();
                }
                // The user info is read each time the Observable is subscribed, so the user system
                // id sent is the current one at that moment. The callback completes the stream on
                // success, or errors it with only the numeric code, dropping msg.
                roomDeviceInfoService.requestAllDevices(loginSn, lanIp, mUserInfoService.getUserInfo().getUserSystemId(), new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        // tryOnError is used instead of onError, so an error arriving after the
                        // subscriber has disposed is dropped rather than sent to the global RxJava
                        // error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> requestRoomList(final String loginSn) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The device lookup supplies the gateway LAN IP needed for local parameters.
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(loginSn);
                ServiceParamBase param = null;
                if (null != deviceInfo) {
                    param = LocalRemoteMgr.buildLocalParam(loginSn, deviceInfo.getGwLanIp());
                }
                // fall back to remote parameters when no local ones are available
                if (param == null) {
                    // Remote parameters use the SDK socket URL and the current user's system id in
                    // place of the LAN IP.
                    param = LocalRemoteMgr.buildRemoteParam(loginSn, SDKManager.getSocketUrl(), mUserInfoService.getUserInfo().getUserSystemId());
                }
                roomManageBl.fetchRoomList(param, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        // Emits the response body and then completes, so the subscriber sees
                        // exactly one item.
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
    public Observable<NullResponseEntity> deleteRoom(final String loginSn, final int roomId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // deleteRooms takes a list, so the single roomId is wrapped in a one-element list
                // holding a new DeviceGroup.
                List<DeviceGroup> list = new ArrayList<DeviceGroup>();
                list.add(new DeviceGroup(roomId));
                // Uses the current parameters for loginSn, without the local-or-remote choice made
                // in requestRoomList.
                roomManageBl.deleteRooms(LocalRemoteMgr.getCurrentParam(loginSn), list, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // As in the other requests, only the numeric code reaches the subscriber;
                        // errorMessage is not passed on.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }
}
