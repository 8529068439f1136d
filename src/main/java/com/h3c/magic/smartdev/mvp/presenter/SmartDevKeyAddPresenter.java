/*
 * Drives a one-tap add screen for smart devices behind the selected gateway: it asks the gateway
 * to accept joining devices, collects found devices into addedDevices keyed by id, and pushes the
 * list and a count text to the view. A three-minute timeout on handler cycles the flow: if a
 * device arrived in the last window, advanceToAdding opens another window, otherwise finishAdding
 * ends at step 3. addStep and deviceFound are shared between the device callbacks and timeoutTask.
 * It also renames devices and moves them into rooms, first creating a room whose name is unknown.
 * Gateway calls are skipped when no selected device with a gateway serial exists, and a
 * control-password error opens the password dialog.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 一键添加Presenter
 */
public class SmartDevKeyAddPresenter extends BasePresenter<SmartDevKeyAddContract.Model, SmartDevKeyAddContract.View> {
    //房间设备信息服务
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    //设备信息服务
    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor; every subscriber here passes it on for default error handling.
     */
    @Inject
    RxErrorHandler errorHandler;
    //修改设备所在房间时选中的房间信息
    SmartDevRoomInfo selectedRoom;
    // 添加超时定时用的Handler
    public Handler handler = new Handler();
    // 首次查询到设备标识
    boolean deviceFound = false;
    // 添加的设备列表
    Map<Integer, DeviceForRoomInfo> addedDevices = new ArrayMap<>();
    //添加设备当前步骤（1.等待添加 2.添加中、3.添加完成）
    int addStep = 1;

    /**
     * ARouter injection runs here, so both service fields are set before any other method of this
     * presenter can run.
     */
    public SmartDevKeyAddPresenter(SmartDevKeyAddContract.Model model, SmartDevKeyAddContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    //刷新描述文字
    private void refreshRadarDescription() {
        // Steps 1 and 2 share the adding text and step 3 uses the added text; both take the number
        // of stored devices, e.g. three stored devices give 3. Any other step value leaves the
        // text unchanged.
        switch (addStep) {
            case 1:
            case 2:
                mRootView.updateRadarDes(String.format(mRootView.getActivity().getResources().getString(R.string.smartdev_adding), addedDevices.values().size()));
                break;
            case 3:
                mRootView.updateRadarDes(String.format(mRootView.getActivity().getResources().getString(R.string.smartdev_added), addedDevices.values().size()));
                break;
        }
    }

    //设备添加
    public void onDevicesFound(List<Integer> devs) {
        // 首次查询到设备，标识，进入添加状态
        for (Integer devId : devs) {
            // 标识是否有新设备添加
            if (addDevice(devId)) {
                // Tells timeoutTask that the current three-minute window saw a device, so it
                // extends the session instead of ending it.
                deviceFound = true;
                // Only the first device found in step 1 switches the view to step 2. In step 3
                // found devices are still stored and listed, but the step stays 3.
                if (addStep == 1) {
                    addStep = 2;
                    mRootView.updateViewByStep(2);
                }
            }
        }
        // 刷新列表
        mRootView.updateDeviceList(addedDevices.values());
        // The list and count are redrawn after every call, even when no id resolved to a device.
        refreshRadarDescription();
    }

    //设备删除
    public void removeDevices(List<Integer> devs) {
        // Ids not in addedDevices are ignored; the view is redrawn only when at least one tracked
        // device was removed.
        boolean refresh = false;
        for (Integer devId : devs) {
            if (!addedDevices.containsKey(devId)) {
                continue;
            }
            refresh = true;
            addedDevices.remove(devId);
        }
        // 刷新设备列表
        if (refresh) {
            mRootView.updateDeviceList(addedDevices.values());
            refreshRadarDescription();
        }
    }

    //设备更新
    public void refreshDevices(List<Integer> devs) {
        // Untracked ids are skipped, so this never adds devices; each tracked id is read again
        // from the room service and its stored entry replaced.
        boolean refresh = false;
        for (Integer devId : devs) {
            if (!addedDevices.containsKey(devId)) {
                continue;
            }
            // addDevice returns false when the service no longer has the device, and the old entry
            // then stays in place.
            refresh = addDevice(devId);
        }
        if (refresh) {
            // 刷新设备列表
            mRootView.updateDeviceList(addedDevices.values());
        }
    }

    //设备更新
    public void refreshDevicesById(List<Integer> devs) {
        boolean refresh = false;
        // Only tracked devices are checked; they are matched on their getFloor value and read
        // again using their getRoomId value as the key.
        for (DeviceForRoomInfo device : addedDevices.values()) {
            if (devs.contains(device.getFloor())) {
                refresh = addDevice(device.getRoomId());
            }
        }
        if (refresh) {
            // 刷新设备列表
            mRootView.updateDeviceList(addedDevices.values());
        }
    }

    /**
     * Starts a session. It does nothing without a selected device that has a gateway serial;
     * otherwise it clears the list, shows the gateway name, arms the timeout, returns to step 1
     * and asks the gateway to accept joining.
     */
    public void startAddingDevices() {
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        //清空已添加设备
        addedDevices.clear();
        // The view gets the now empty values, so the list on screen starts blank.
        mRootView.updateDeviceList(addedDevices.values());
        //更新中控名称
        mRootView.updateCentralName(mRootView.getActivity().getResources().getString(R.string.smartdev_central_device) + deviceInfo.getGwName());
        // 定时3分钟
        handler.postDelayed(timeoutTask, 180000L);
        // Cleared so the first window starts with no device seen.
        deviceFound = false;
        // 更新步骤
        addStep = 1;
        mRootView.updateViewByStep(1);
        refreshRadarDescription();
        // 开启设备添加
        requestDeviceAction(1);
    }

    /**
     * Used by timeoutTask when the last window saw a device: it clears the flag for the new
     * window, moves to step 2 and asks the gateway to keep accepting devices.
     */
    public void advanceToAdding() {
        deviceFound = false;
        // 重新定时3分钟
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 180000L);
        // 更新步骤
        addStep = 2;
        mRootView.updateViewByStep(2);
        refreshRadarDescription();
        // 继续开启设备添加
        requestDeviceAction(1);
    }

    /**
     * Cancelling the timeout stops further windows; step 3 switches the text to the added form
     * with the final count.
     */
    public void finishAdding() {
        handler.removeCallbacks(timeoutTask);
        addStep = 3;
        mRootView.updateViewByStep(3);
        refreshRadarDescription();
    }

    //添加设备
    private boolean addDevice(int devId) {
        // Without a device for the id the map is left untouched; otherwise the entry under devId
        // is stored or replaced, so a repeated id never makes a second entry.
        DeviceForRoomInfo device = roomDeviceInfoService.getRoomDevice(devId);
        if (device == null) {
            return false;
        }
        addedDevices.put(devId, device);
        return true;
    }

    /**
     * 一键添加，控制中控一键添加
     *
     * @param ctrl 1 开始
     */
    public void requestDeviceAction(int ctrl) {
        // ctrl is passed unchanged to setJoinable with the selected gateway's serial; the reply
        // body is ignored and only errors are acted on.
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        String gwsn = deviceInfo.getGwSn();
        // Results are moved to the main thread so the error branch can touch the view.
        mModel.setJoinable(gwsn, ctrl)
                .compose(RxUtil.applySchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors on a start request (ctrl 1) that carry a gateway return code
                        // are handled: a wrong control password shows a message and opens the
                        // password dialog, other codes go to the default handler, and any other
                        // error is dropped.
                        if (ctrl == 1 && e != null && e instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) e).retCode;
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                            } else {
                                super.onError(e);
                            }
                        }
                    }
                });
    }

    /**
     * 设置智控设备所在的房间
     *
     * @param roomName 房间名
     */
    public void modifySmartDevRoom(String roomName, int devId, int devType) {
        // Names equal to the default-room or all-devices text are rejected with a message before
        // any gateway call.
        if (roomName.equals(mRootView.getActivity().getResources().getString(R.string.room_default)) ||
                roomName.equals(mRootView.getActivity().getResources().getString(R.string.all_device))) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.room_not_effective));
            return;
        }
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        // 0 means the name is not in the local room list; the room is then created on the
        // gateway by name.
        int roomId = 0;
        // The first room whose name equals roomName wins, and it is kept in selectedRoom for the
        // success callback.
        List<RoomInfo> roomInfoList = roomDeviceInfoService.getRoomInfoList();
        for (RoomInfo roomInfo : roomInfoList) {
            if (roomName.equals(roomInfo.getGroupName())) {
                roomId = roomInfo.getGroupId();
                selectedRoom = new SmartDevRoomInfo(roomInfo.getGroupId(), roomInfo.getGroupName());
                break;
            }
        }
        // For a known room a single modifyRoom call runs with the loading indicator, bound until
        // the view is destroyed.
        if (roomId != 0) {
            mModel.modifyRoom(deviceInfo.getGwSn(), roomId, devId, devType).compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            // selectedRoom is a shared field, so the callback reports whichever
                            // room it holds when the reply arrives.
                            if (selectedRoom != null) {
                                mRootView.modSmartDevRoomSuccess(devId, selectedRoom.getGroupId(), selectedRoom.getGroupName());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The same password rule applies to every reply here; errors without a
                            // gateway return code are dropped without a message.
                            if (t != null) {
                                if (t instanceof GlobalErrorThrowable) {
                                    int retCode = ((GlobalErrorThrowable) t).retCode;
                                    if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == retCode) {
                                        mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                        deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                                    } else {
                                        super.onError(t);
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Loading is shown by hand because two calls are chained; doFinally hides it once the
            // chain succeeds, fails or is disposed.
            mRootView.showLoading();
            mModel.createRoom(deviceInfo.getGwSn(), roomName).compose(RxUtil.applySchedulers())
                    .doOnNext(new Consumer<SmartDevRoomInfo>() {
                        @Override
                        public void accept(SmartDevRoomInfo roomInfo) throws Exception {

                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<SmartDevRoomInfo, ObservableSource<EmptyBean>>() {
                        @Override
                        public ObservableSource<EmptyBean> apply(SmartDevRoomInfo roomInfo) throws Exception {
                            // The room returned by createRoom becomes selectedRoom before the
                            // move, so the success callback reports the new room's id and name;
                            // its group id is the one sent to modifyRoom.
                            selectedRoom = roomInfo;
                            return mModel.modifyRoom(deviceInfo.getGwSn(), roomInfo.getGroupId(),  devId, devType);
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
                        public void onNext(EmptyBean bean) {
                            if (selectedRoom != null) {
                                mRootView.modSmartDevRoomSuccess(devId, selectedRoom.getGroupId(), selectedRoom.getGroupName());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (t != null) {
                                if (t instanceof GlobalErrorThrowable) {
                                    int retCode = ((GlobalErrorThrowable) t).retCode;
                                    if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == retCode) {
                                        mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                        deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                                    } else {
                                        super.onError(t);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 修改智控设备在线名称
     * @param type 设备类型
     * @param name 设备名称
     */
    public void modifySmartDevName(int type, String name) {
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        String sn = deviceInfo.getGwSn();
        // On success the view gets back the same type and name that were sent.
        mModel.modifyName(sn, type, name)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        //修改成功
                        mRootView.modSmartDevNameSuccess(type, name);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Password errors show a message and open the dialog; other gateway codes
                        // go to the default handler.
                        if (t != null) {
                            if (t instanceof GlobalErrorThrowable) {
                                int retCode = ((GlobalErrorThrowable) t).retCode;
                                if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == retCode) {
                                    mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                    deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(), deviceInfo.getGwSn());
                                } else {
                                    super.onError(t);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 展示房间设置对话框
     *
     * @param roomName 当前房间名
     */
    public void showSetRoomDialog(String roomName) {
        //当前家庭所有房间
        List<RoomInfo> roomList = roomDeviceInfoService.getRoomInfoList();
        // A null room list shows no dialog; otherwise each room becomes one entry in list order,
        // checked only when its name equals roomName.
        if (roomList != null) {
            List<SmartDevSetRoomDialog.Bean> mRoomBeanList = new ArrayList<>();
            for (int i = 0; i < roomList.size(); i++) {
                RoomInfo roomInfo = roomList.get(i);
                if (roomInfo.getGroupName().equals(roomName)) {
                    mRoomBeanList.add(new SmartDevSetRoomDialog.Bean(roomInfo.getGroupName(), true));
                } else {
                    mRoomBeanList.add(new SmartDevSetRoomDialog.Bean(roomInfo.getGroupName(), false));
                }
            }
            mRootView.showRoomSetDialog(mRoomBeanList);
        }
    }

    /**
     * Runs on the looper of the thread that built the presenter. A device seen in the last window
     * starts another window through advanceToAdding, none ends the session through finishAdding,
     * so adding goes on as long as each window finds something.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (deviceFound) {
                advanceToAdding();
            } else {
                finishAdding();
            }
        }
    };

}
