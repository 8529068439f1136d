/*
 * Shows the smart devices stored under a gateway and deletes the chosen ones through that gateway.
 * loadSmartDevs picks the stored list for a serial number, and showSmartDevs maps it to view
 * entities before handing the whole list to the view. deleteSmartDevs starts one delete request
 * per entity, and all of them share pendingCount and one result list. The view hears back once,
 * when the last request answers. The three services come from ARouter in the constructor, while
 * errorHandler and application are set only after construction.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.contract.SmartDevManagerContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.app.mvp.model.entity.SmartDevManagerEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SmartDevManagerPresenter extends BasePresenter<SmartDevManagerContract.Model, SmartDevManagerContract.View> {

    RxErrorHandler errorHandler;
    Application application;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;

    // delete requests that have not reported a result yet
    int pendingCount;

    /**
     * ARouter injection runs here, before any method can be called, so the service fields are set
     * by the time loadSmartDevs or deleteSmartDevs reads them.
     */
    public SmartDevManagerPresenter(SmartDevManagerContract.Model model, SmartDevManagerContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }


    /**
     * A null or empty sn does nothing. If sn equals the selected gateway's serial, every stored
     * room device is shown; otherwise only those stored under the key sn. For example, sn "A" with
     * selected gateway "B" takes the getRoomDevicesByKey branch.
     */
    public void loadSmartDevs(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        DeviceInfo device = deviceInfoService.getSelectedDevice();
        if (device != null && sn.equals(device.getGwSn())) {
            List<DeviceForRoomInfo> localDevices = roomDeviceInfoService.getAllRoomDevices();
            showSmartDevs(localDevices);
        } else {
            List<DeviceForRoomInfo> localDevices = roomDeviceInfoService.getRoomDevicesByKey(sn);
            showSmartDevs(localDevices);
        }
    }

    /**
     * Maps each DeviceForRoomInfo to a SmartDevManagerEntity field by field, with binded always
     * false. toList collects them so the view gets one list rather than one call per device, and
     * an empty input still delivers an empty list. The subscription ends when the activity is
     * destroyed.
     */
    private void showSmartDevs(List<DeviceForRoomInfo> devices) {

        Observable.fromIterable(devices).map(new Function<DeviceForRoomInfo, SmartDevManagerEntity>() {
            @Override
            public SmartDevManagerEntity apply(DeviceForRoomInfo deviceForRoomInfo) throws Exception {
                SmartDevManagerEntity entity = new SmartDevManagerEntity();
                entity.name = deviceForRoomInfo.getRoomName();
                entity.productNumber = deviceForRoomInfo.getRoomId();
                entity.binded = false;
                entity.online = deviceForRoomInfo.isActive();
                entity.ipAddress = deviceForRoomInfo.getRoomCode();
                entity.roomCount = deviceForRoomInfo.getFloor();

                entity.onlineStatus = deviceForRoomInfo.getPosition();
                entity.sn = deviceForRoomInfo.getLabel();

                return entity;
            }
        }).toList().toObservable().compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<SmartDevManagerEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<SmartDevManagerEntity> smartDevManagerEntityList) {
                        mRootView.updateSmartDevList(smartDevManagerEntityList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }


    /**
     * Returns early on an empty gwSn. It also returns early when the parsed gateway has no stored
     * password, and then the password dialog opens instead. Nothing is sent when the list is null
     * or empty or the gateway cannot be parsed.
     */
    public void deleteSmartDevs(final String gwSn, final List<SmartDevManagerEntity> deviceEntities) {
        if (TextUtils.isEmpty(gwSn)) {
            return;
        }
        // True only when gwSn is the currently selected gateway; passed to every delete call.
        final boolean gateway = deviceInfoService.getSelectedDevice() != null && deviceInfoService.getSelectedDevice().getGwSn().equals(gwSn);

        final DeviceInfo gateDevice = deviceInfoService.parseDeviceInfo(gwSn);
        if (gateDevice != null && TextUtils.isEmpty(gateDevice.getGwPwd())) {
            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), gateDevice.getGwSn());
            return;
        }

        final List<SmartDevManagerEntity> removeItems = new ArrayList<>();

        if (deviceEntities != null && !deviceEntities.isEmpty() && gateDevice != null) {
            // Reset to the number of requests; every answer lowers it, and the view is told when
            // it reaches zero. With three entities and one failure, removeItems holds two entries
            // when the third answer arrives.
            pendingCount = deviceEntities.size();
            for (SmartDevManagerEntity deviceEntity : deviceEntities) {
                Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {

                    @Override
                    public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                        // Wraps the callback API in an Observable: success emits one item and
                        // completes, and failure becomes a GlobalErrorThrowable carrying the
                        // return code. tryOnError drops the error instead of crashing if the
                        // stream is already disposed.
                        roomDeviceInfoService.deleteDevice(gateway, gwSn, deviceEntity.productNumber, deviceEntity.roomCount, new RoomDeviceInfoService.RequestListCallback() {
                            @Override
                            public void onRequestSuccess() {
                                emitter.onNext(new NullResponseEntity());
                                emitter.onComplete();
                            }

                            @Override
                            public void onRequestError(int retCode, String desc) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCode));
                            }
                        });
                    }
                }).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                        .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                            @Override
                            public void onNext(NullResponseEntity nullResponseEntity) {
                                // Only successful entities are collected, so the view removes just
                                // those.
                                removeItems.add(deviceEntity);
                                pendingCount--;
                                if (pendingCount <= 0) {
                                    mRootView.deleteSmartDevSuccess(removeItems);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                pendingCount--;
                                if (t instanceof GlobalErrorThrowable) {
                                    // The last answer reports the collected successes even when it
                                    // is itself a failure. A control-password error then shows a
                                    // message and reopens the password dialog; other codes go to
                                    // the shared error handler.
                                    if (pendingCount <= 0) {
                                        mRootView.deleteSmartDevSuccess(removeItems);
                                        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                                            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), gateDevice.getGwSn());
                                        } else {
                                            super.onError(t);
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

}
