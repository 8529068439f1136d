/*
 * Presents room editing for the gateway given by the view's getGwsn(). It marks which cached
 * devices belong to a room, and it saves a room's name and devices to the device. addRoom and
 * updateRoom follow the same steps: check the name, show loading, run a room request, chain
 * addDevicesToRoom with the resulting group id, and on success show a message and call
 * manageRoomSuccess. ARouter fills the services in the constructor, while the factory sets
 * errorHandler and application afterwards. Both save methods read application before sending
 * anything, so they need it to be set.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.RoomManageContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.RoomEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RoomManagePresenter extends BasePresenter<RoomManageContract.Model, RoomManageContract.View> {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    /**
     * Set by RoomManagePresenter_MembersInjector after construction and cleared in onDestroy; each
     * subscriber below takes the value it holds at subscribe time.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    public RoomManagePresenter(RoomManageContract.Model model, RoomManageContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Sorts all cached room devices by ascending floor, flags the ones in groupId and moves them
     * to the front, then hands the list to the view. The list the service returns is itself sorted
     * and changed, and the selected field is written on its elements.
     */
    public void markRoomDevices(int groupId) {
        //加载本地数据
        List<DeviceForRoomInfo> datas = roomDeviceInfoService.getAllRoomDevices();
        // Collections.sort is stable, so devices on the same floor keep the order in which the
        // service returned them.
        Collections.sort(datas, new Comparator<DeviceForRoomInfo>() {
            @Override
            public int compare(DeviceForRoomInfo t1, DeviceForRoomInfo t2) {
                return t1.getFloor() - t2.getFloor();
            }
        });
        List<DeviceForRoomInfo> seletedDatas = new ArrayList<>();
        for (DeviceForRoomInfo data : datas) {
            // Example: with groupId 3 and device group ids [3, 5, 3], the selected flags are [true,
            // false, true]. groupId 0 selects nothing, even devices in group 0.
            boolean selectedFlag = groupId == 0 ? false : (groupId == data.getCapacity() ? true : false);
            // The flag of every device is rewritten, so marks left by an earlier call with another
            // groupId do not carry over.
            data.selected = selectedFlag;
            if (selectedFlag) {
                seletedDatas.add(data);
            }
        }
        //选中设备放到前面
        datas.removeAll(seletedDatas);
        datas.addAll(0, seletedDatas);

        this.mRootView.updateDeviceList(datas);
    }


    /**
     * 添加房间
     *
     * @param roomName
     * @param deviceEntities
     */
    public void addRoom(final String roomName, final List<GroupDeviceEntity> deviceEntities) {

        // If Validate.checkRoomName returns true, the method stops here: no loading is shown and
        // no request is sent.
        if (Validate.checkRoomName(application, roomName)) {
            return;
        }
        // A name equal to the default-room string or the all-devices string is refused with the
        // room_exist message; the match is exact and case-sensitive.
        if (roomName.equals(this.application.getString(R.string.room_default)) || roomName.equals(this.application.getString(R.string.all_device))) {
            mRootView.showMessage(this.application.getString(R.string.room_exist));
            return;
        }
        mRootView.showLoading();
        // Adds the room with this name, reports it to the view, then sends the device list with
        // the new room's groupId.
        this.mModel.addRoom(mRootView.getGwsn(), roomName)
                .compose(RxUtil.applySchedulers())
                .doOnNext(new Consumer<RoomEntity>() {
                    @Override
                    public void accept(RoomEntity roomEntity) throws Exception {
                        // Runs before the device request, so the view learns the new group id and
                        // name even if adding devices then fails.
                        mRootView.addRoomSuccess(roomEntity.getGroupId(), roomEntity.getGroupName());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<RoomEntity, ObservableSource<NullResponseEntity>>() {
                    @Override
                    public ObservableSource<NullResponseEntity> apply(RoomEntity roomEntity) throws Exception {
                        // The group id comes from the RoomEntity the server returned, not from the
                        // view; this call runs on the io scheduler set above.
                        return mModel.addDevicesToRoom(mRootView.getGwsn(), roomEntity.getGroupId(), deviceEntities);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity responseEntity) {
                        // Reached only after both the room request and the device request have
                        // succeeded.
                        mRootView.showMessage(application.getString(R.string.room_manage_success));
                        mRootView.manageRoomSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if ((null != e) && (e instanceof GlobalErrorThrowable)) {
                            // A password error shows its message and the password dialog. Unlike
                            // in updateRoom, RET_GROUP_NOT_EXIST gets no special case here and
                            // goes to errorHandler.
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                                mRootView.showMessage(application.getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                mRootView.showPwdDialog();

                            } else {
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });

    }


    /**
     * 修改房间
     *
     * @param roomId
     * @param roomName
     * @param deviceEntities
     */
    public void updateRoom(final int roomId, final String roomName, final List<GroupDeviceEntity> deviceEntities) {
        // Applies the same name checks as addRoom, so renaming a room to the default or
        // all-devices name is refused before anything is sent.
        if (Validate.checkRoomName(application, roomName)) {
            return;
        }
        if (roomName.equals(this.application.getString(R.string.room_default)) || roomName.equals(this.application.getString(R.string.all_device))) {
            mRootView.showMessage(this.application.getString(R.string.room_exist));
            return;
        }
        mRootView.showLoading();
        // Renames the room first, then sends the device list for roomId through the same addDevicesToRoom
        // call. The rename result value is not used.
        this.mModel.modifyRoom(mRootView.getGwsn(), roomId, roomName)
                .compose(RxUtil.applySchedulers())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // Reuses addRoomSuccess with the caller's id and name, so the view hears
                        // of the rename before the devices are sent.
                        mRootView.addRoomSuccess(roomId, roomName);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<NullResponseEntity>>() {
                    @Override
                    public ObservableSource<NullResponseEntity> apply(Object result) throws Exception {
                        // Runs on the io scheduler; if this call fails, the view has already been
                        // told of the rename by the step above.
                        return mModel.addDevicesToRoom(mRootView.getGwsn(), roomId, deviceEntities);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity responseEntity) {

                        mRootView.showMessage(application.getString(R.string.room_manage_success));
                        mRootView.manageRoomSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if ((null != e) && (e instanceof GlobalErrorThrowable)) {
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                                mRootView.showMessage(application.getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                mRootView.showPwdDialog();

                            } else if (RetCodeEnum.RET_GROUP_NOT_EXIST.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                                // RET_GROUP_NOT_EXIST shows the commonsdk_retcode_501 text and
                                // calls manageRoomNotExist, and errorHandler never sees the error.
                                mRootView.showMessage(application.getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_501));
                                mRootView.manageRoomNotExist();

                            } else {
                                // Any other return code, like any error that is not a
                                // GlobalErrorThrowable, goes to the default errorHandler handling.
                                super.onError(e);
                            }

                        } else {
                            super.onError(e);
                        }
                    }

                });

    }


}
