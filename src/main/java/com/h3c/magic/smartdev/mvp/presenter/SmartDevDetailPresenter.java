/*
 * Drives a smart-device detail screen by reading the selected gateway and its cached device map
 * from DeviceInfoService. It sends curtain, switch, name, room and delete requests through
 * RoomDeviceInfoService or the contract Model. Curtain and switch commands first edit the cached
 * DeviceEntity, then wrap the callback-style service call in a one-shot Observable. On failure
 * they undo that edit and reload the device's room info into the view through
 * refreshDeviceRoomInfo. Both services are filled by ARouter inside the constructor, while
 * errorHandler is set only after the constructor returns, by SmartDevDetailPresenter_Factory.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.R;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.utils.SmartDeviceUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Methods are called by the SwitchView, and results go back through mRootView callbacks such as
 * updateView, modSwitchKeyNameSuccess, modSmartDevRoomSuccess and deleteSmartDevSuccess.
 * Non-password GlobalErrorThrowable errors are passed on to errorHandler.
 */
public class SmartDevDetailPresenter extends BasePresenter<SmartDevDetailContract.Model, SmartDevDetailContract.SwitchView> {

    // 设备信息服务
    @Autowired
    DeviceInfoService deviceInfoService;

    // 房间设备信息服务
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;

    /**
     * Holds the room-device record from the most recent refreshDeviceRoomInfo call. Each refresh
     * overwrites it, and it becomes null when the service has no record for that id.
     */
    DeviceForRoomInfo deviceRoomInfo;

    /**
     * Used by every ErrorHandleSubscriber below for errors that are not password errors.
     * SmartDevDetailPresenter_MembersInjector sets it after the constructor, so it is still null
     * while the constructor runs.
     */
    RxErrorHandler errorHandler;

    /**
     * Holds the room that setDeviceRoom's success callbacks report. It is set from the matching
     * RoomInfo or from the room that createRoom returns, and it keeps its value between calls.
     */
    SmartDevRoomInfo currentRoom;


    public SmartDevDetailPresenter(SmartDevDetailContract.Model model, SmartDevDetailContract.SwitchView rootView) {
        super(model, rootView);
        // Fills deviceInfoService and roomDeviceInfoService. Every other method dereferences them,
        // so this must run before any request.
        ARouter.getInstance().inject(this);
    }

    /**
     * Reloads one device's room view from the room service. A null result still clears
     * deviceRoomInfo but leaves the view showing what it had.
     */
    private void refreshDeviceRoomInfo(int deviceId) {
        DeviceForRoomInfo roomInfo = roomDeviceInfoService.getRoomDevice(deviceId);
        deviceRoomInfo = roomInfo;
        if (roomInfo == null) {
            return;
        }
        mRootView.updateView(roomInfo);
    }

    /**
     * 刷新设备信息
     */
    public void refreshDeviceInfo(int deviceId) {
        // Does nothing unless a device is selected and has a non-empty gateway serial. deviceId is
        // passed through unchanged.
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn()))
            return;
        refreshDeviceRoomInfo(deviceId);
    }

    /**
     * 调节窗帘
     * @param opendRatio
     */
    public void setCurtainOpenRatio(int deviceId, int opendRatio) {
        // With no selected device or gateway serial, the command is dropped without any view
        // refresh.
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn()))
            return;

        final String gwSn = deviceInfo.getGwSn();
        Map<Integer, DeviceEntity> deviceMap = deviceInfoService.getDeviceMap();
        // When the device map or the entry for deviceId is missing, nothing is sent. Instead the
        // view is reloaded from the room service, so it stops showing the value the user asked
        // for.
        if (deviceMap == null || TextUtils.isEmpty(gwSn) || deviceMap.get(deviceId) == null) {
            refreshDeviceRoomInfo(deviceId);
            return;
        }
        final DeviceEntity entity = deviceMap.get(deviceId);
        // The local edit needs the entity's attribute status. Without it the view is resynced and
        // no request goes out.
        if (entity == null || entity.getAttributeStatus() == null) {
            refreshDeviceRoomInfo(deviceId);
            return;
        }
        // Saved so onError can roll back. The cast requires the status to be a CurtainEntity. The
        // ratio is changed locally only while the control flag equals CONTROL, so in other modes
        // the rollback writes back the value that is already there.
        final int oldOpenRatio = ((CurtainEntity) entity.getAttributeStatus()).getOpenRatio();

        // 手控状态  更新UI
        if (((CurtainEntity) entity.getAttributeStatus()).getControlFlag() == CurtainEntity.CurtainControlFlagEnum.CONTROL.getIndex()) {
            ((CurtainEntity)entity.getAttributeStatus()).setOpenRatio(opendRatio);
            ((CurtainEntity)entity.getAttributeStatus()).setWorkStatus(CurtainEntity.CurtainCurStatusEnum.PART.getIndex());
        }

        // The request is sent only when this Observable is subscribed. Success emits one EmptyBean
        // and then completes, and failure becomes a GlobalErrorThrowable carrying the return code.
        // The stream ends when the view's activity reaches DESTROY.
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Only the gateway serial and device id are arguments; the new ratio is not passed
                // in this call.
                roomDeviceInfoService.sendDeviceStatus(gwSn, deviceId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new EmptyBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int retCode, String retMsg) {
                        // tryOnError delivers the error only while the subscriber is still
                        // attached. After disposal the failure is dropped rather than sent to
                        // RxJava's global error hook.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        }).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    // Success needs no view update, since any local change was made before
                    // sending.
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                    }

                    // For every error, the saved ratio is restored and the view reloaded first,
                    // before any message is chosen.
                    @Override
                    public void onError(Throwable t) {
                        ((CurtainEntity) entity.getAttributeStatus()).setOpenRatio(oldOpenRatio);
                        refreshDeviceRoomInfo(deviceId);
                        // Throwables that are not GlobalErrorThrowable stop here and never reach
                        // errorHandler or the user.
                        if (t == null || !(t instanceof GlobalErrorThrowable)) {
                            return;
                        }
                        // A control-password error shows the commonsdk_retcode_10 text and opens
                        // the password dialog for this gateway. Any other code falls back to
                        // ErrorHandleSubscriber's handling through errorHandler.
                        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), gwSn);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 设置开关状态
     * @param switchIndex 开关路位号
     * @param enable true:开关开 false:开关关
     */
    public void setSwitchStatus(int switchIndex, int deviceId, boolean enable) {
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn()))
            return;

        final String gwSn = deviceInfo.getGwSn();
        Map<Integer, DeviceEntity> deviceMap = deviceInfoService.getDeviceMap();
        // This uses the same fallbacks as setCurtainOpenRatio: a missing map or entry resyncs the
        // view instead of sending.
        if (deviceMap == null || TextUtils.isEmpty(gwSn) || deviceMap.get(deviceId) == null) {
            refreshDeviceRoomInfo(deviceId);
            return;
        }
        // The status is cast to ISwitchEntity for the local change, so a status of another type
        // throws before any request.
        final DeviceEntity entity = deviceMap.get(deviceId);
        if (entity == null || entity.getAttributeStatus() == null) {
            refreshDeviceRoomInfo(deviceId);
            return;
        }

        // 本地设置开关状态
        SmartDeviceUtil.setSwitchStatus((ISwitchEntity) entity.getAttributeStatus(), switchIndex,
                enable ? ISwitchEntity.StatusEnum.OPEN : ISwitchEntity.StatusEnum.CLOSE, false);

        // Sent after the local OPEN/CLOSE change. For example, enable=true writes OPEN now, and a
        // failed request then writes CLOSE, whatever state the channel held before the call.
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                roomDeviceInfoService.sendDeviceStatus(gwSn, deviceId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new EmptyBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int retCode, String retMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        }).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    // On success the locally written state is kept as it is.
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 还原开关状态并刷新，避免开关异常
                        SmartDeviceUtil.setSwitchStatus((ISwitchEntity) entity.getAttributeStatus(), switchIndex,
                                !enable ? ISwitchEntity.StatusEnum.OPEN : ISwitchEntity.StatusEnum.CLOSE, false);
                        // Reloads the view from the room service after the rollback, and does so
                        // even for errors that are ignored below.
                        refreshDeviceRoomInfo(deviceId);
                        if (t == null || !(t instanceof GlobalErrorThrowable)) {
                            return;
                        }
                        // Password errors prompt for this gateway's password, and other codes go
                        // to errorHandler.
                        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), gwSn);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 修改开关路名称
     * @param switchIndex 开关路位号
     * @param keyName 开关路名称
     * @param old 原名称
     */
    public void modifySwitchKeyName(int switchIndex, int deviceId, String keyName, String old) {
        // old must be the channel's current name, because it is what onError writes back if the
        // gateway rejects the change.
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn()))
            return;

        final String gwSn = deviceInfo.getGwSn();
        Map<Integer, DeviceEntity> deviceMap = deviceInfoService.getDeviceMap();
        if (deviceMap == null || TextUtils.isEmpty(gwSn) || deviceMap.get(deviceId) == null) {
            refreshDeviceRoomInfo(deviceId);
            return;
        }
        final DeviceEntity entity = deviceMap.get(deviceId);
        if (entity == null || entity.getAttributeStatus() == null) {
            refreshDeviceRoomInfo(deviceId);
            return;
        }

        // 本地修改 开关路名称
        SmartDeviceUtil.setSwitchName((ISwitchEntity) entity.getAttributeStatus(), switchIndex, keyName);

        // The cached name changes before sending, but the view hears of the new name only after
        // the gateway accepts it.
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                roomDeviceInfoService.sendDeviceStatus(gwSn, deviceId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new EmptyBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int retCode, String retMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        }).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // This fires at most once per call, with the same switchIndex and keyName
                        // the method received.
                        mRootView.modSwitchKeyNameSuccess(switchIndex, keyName);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 本地将开关路名还原
                        SmartDeviceUtil.setSwitchName((ISwitchEntity) entity.getAttributeStatus(), switchIndex, old);
                        // Restoring old and reloading the view happen for every failure, including
                        // throwables that are not reported.
                        refreshDeviceRoomInfo(deviceId);
                        if (t == null || !(t instanceof GlobalErrorThrowable)) {
                            return;
                        }
                        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), gwSn);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 设置设备房间
     * @param roomName 目标房间名称
     * @param deviceId 设备ID
     * @param endpointId endpoint
     */
    public void setDeviceRoom(String roomName, int deviceId, int endpointId) {
        // roomName must not be null. It is compared with the localized room_default and all_device
        // strings, so this rejection follows the current locale and happens before any gateway
        // check.
        if (roomName.equals(mRootView.getActivity().getResources().getString(com.h3c.magic.smartdev.R.string.room_default))
                || roomName.equals(mRootView.getActivity().getResources().getString(com.h3c.magic.smartdev.R.string.all_device))) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.smartdev.R.string.room_not_effective));
            return;
        }
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn()))
            return;
        // A roomId of 0 means no room matched. Such rooms are created by name below.
        int roomId = 0;
        // The room list is iterated without a null check, and the first room whose name equals
        // roomName wins. For example, rooms (3,'Living') and (5,'Kitchen') with roomName 'Kitchen'
        // give roomId 5 and set currentRoom to (5,'Kitchen'). A match whose id is 0 still takes
        // the create path.
        List<RoomInfo> groupList = roomDeviceInfoService.getRoomInfoList();
        for (RoomInfo group : groupList) {
            if (roomName.equals(group.getGroupName())) {
                roomId = group.getGroupId();
                currentRoom = new SmartDevRoomInfo(group.getGroupId(), group.getGroupName());
                break;
            }
        }

        // On this path the loading indicator is shown here by hand and hidden in doFinally.
        if (roomId == 0) {
            mRootView.showLoading();
            // 房间id未找到时，先按房间名获取房间信息，再修改设备房间
            mModel.createRoom(deviceInfo.getGwSn(), roomName)
                    .compose(RxUtil.applySchedulers())
                    .doOnNext(new Consumer<SmartDevRoomInfo>() {
                        @Override
                        public void accept(SmartDevRoomInfo smartDevRoomInfo) throws Exception {
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<SmartDevRoomInfo, ObservableSource<EmptyBean>>() {
                        @Override
                        public ObservableSource<EmptyBean> apply(SmartDevRoomInfo smartDevRoomInfo) throws Exception {
                            // Replaces currentRoom with the room createRoom returned, so that
                            // onNext reports the created room.
                            currentRoom = smartDevRoomInfo;
                            return mModel.modifyRoom(deviceInfo.getGwSn(), smartDevRoomInfo.getGroupId(), deviceId, endpointId);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mRootView.hideLoading();
                        }
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            // This reads the shared field, so a later setDeviceRoom call that
                            // overwrote currentRoom before this runs changes which room is
                            // reported.
                            if (currentRoom != null) {
                                mRootView.modSmartDevRoomSuccess(currentRoom.getGroupId(), currentRoom.getGroupName());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Neither room path changes local state first, so errors need no
                            // rollback here.
                            if (t == null || !(t instanceof GlobalErrorThrowable)) {
                                return;
                            }
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                                deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                            } else {
                                super.onError(t);
                            }
                        }
                    });
            return;
        }

        // The room already exists, so currentRoom was set in the loop above and is reported on
        // success.
        mModel.modifyRoom(deviceInfo.getGwSn(), roomId, deviceId, endpointId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        if (currentRoom != null) {
                            mRootView.modSmartDevRoomSuccess(currentRoom.getGroupId(), currentRoom.getGroupName());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t == null || !(t instanceof GlobalErrorThrowable)) {
                            return;
                        }
                        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 修改智能设备名称
     * @param deviceId 设备ID
     * @param devName 设备名称
     */
    public void modifyDeviceName(int deviceId, String devName) {
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn()))
            return;
        final String gwSn = deviceInfo.getGwSn();
        // No cached state is touched before this request. The view learns the new name only in
        // onNext, and a failure leaves everything as it was.
        mModel.modifyName(gwSn, deviceId, devName)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // Reports the name the caller passed, not a value read back from the
                        // gateway.
                        mRootView.modSmartDevNameSuccess(devName);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t == null || !(t instanceof GlobalErrorThrowable)) {
                            return;
                        }
                        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 删除智能设备
     */
    public void deleteSmartDev(int deviceId, int endpointId) {
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn()))
            return;
        final String gwSn = deviceInfo.getGwSn();
        // The delete goes through the room service together with endpointId. Only success tells
        // the view, and a failure changes nothing locally.
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                roomDeviceInfoService.deleteDevice(true, gwSn, deviceId, endpointId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new EmptyBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int retCode, String retMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.deleteSmartDevSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t == null || !(t instanceof GlobalErrorThrowable)) {
                            return;
                        }
                        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 显示设置房间Dialog
     */
    public void showSetRoomDialog(String currentRoomName) {
        // Unlike setDeviceRoom, a null room list is handled here: the dialog is simply not shown.
        List<RoomInfo> groupList = roomDeviceInfoService.getRoomInfoList();
        if (groupList == null)
            return;
        List<SmartDevSetRoomDialog.Bean> listBean = new ArrayList<SmartDevSetRoomDialog.Bean>();
        // Adds one entry per room in list order, flagged when its name equals currentRoomName. For
        // example, rooms 'Kitchen' and 'Bedroom' with current 'Bedroom' give (Kitchen,false) and
        // (Bedroom,true). Duplicate names are all flagged, a null currentRoomName flags none, and
        // each room must have a non-null name.
        for (int i = 0; i < groupList.size(); i++) {
            RoomInfo group = groupList.get(i);
            if (group.getGroupName().equals(currentRoomName)) {
                listBean.add(new SmartDevSetRoomDialog.Bean(group.getGroupName(), true));
            } else {
                listBean.add(new SmartDevSetRoomDialog.Bean(group.getGroupName(), false));
            }
        }

        // The view gets the list even when it is empty.
        mRootView.showRoomSetDialog(listBean);
    }
}
