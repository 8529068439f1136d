/*
 * Drives the scan-to-add screen for smart sub-devices attached to the currently selected gateway.
 * The constructor fills the device and room services by route injection, and the factory then
 * supplies errorHandler, so both must be set before any public method runs. addScanDevice turns
 * the room name into a group id, creating the room on the gateway first when no room matches, then
 * adds the device and reports the outcome to the view. showSetRoomDialog and loadCentralName only
 * read the injected services and push data to the view.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SmartDevScanAddPresenter extends BasePresenter<SmartDevKeyAddContract.Model, SmartDevKeyAddContract.ScanView> {
    @Autowired
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    /**
     * Group id of the target room, rewritten by every addScanDevice call; 0 means no matching room
     * was found.
     */
    int roomGroupId;



    /**
     * Set by SmartDevScanAddPresenter_MembersInjector after the constructor returns, so it is
     * still null while the constructor runs.
     */
    RxErrorHandler errorHandler;

    public SmartDevScanAddPresenter(SmartDevKeyAddContract.Model model, SmartDevKeyAddContract.ScanView rootView) {
        super(model, rootView);
        // Fills deviceInfoService and roomDeviceInfoService; without it the first public method
        // call would hit a null service.
        ARouter.getInstance().inject(this);
    }

    public void loadCentralName(){
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        // The name is shown only when a device is selected and it has a gateway SN; otherwise the
        // view keeps what it already shows.
        if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())){
            mRootView.updateCentralName(mRootView.getActivity().getResources().getString(R.string.smartdev_central_device) + deviceInfo.getGwName());
        }
    }

    /**
     * Adds a scanned device to the selected gateway. For example, room "Kitchen" matching a stored
     * room with group id 5 sends addDevice with 5, while an unknown non-empty name first creates
     * the room and uses the id the gateway returns. An empty room name skips creation and sends
     * group id 0.
     */
    public void addScanDevice(String sn, String room, String mac, String name,int type){
        final DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if(deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())){
            return;
        }
        // Adding needs a local connection parameter for the gateway; without one the user gets a
        // message and no request is sent.
        if(!LocalRemoteMgr.hasLocalParam(deviceInfo.getGwSn())){
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.smartdev_remote_cannot));
            return;
        }
        // Reset so a value from an earlier call cannot carry into this one; the loop keeps the
        // first room whose name matches.
        roomGroupId=0;
        List<RoomInfo> infoList = roomDeviceInfoService.getRoomInfoList();
        for(RoomInfo bean:infoList){
            if(room.equals(bean.getGroupName())){
                roomGroupId=bean.getGroupId();
                break;
            }
        }
        //房间不存在时先创建房间，再添加设备
        if(roomGroupId==0 && !TextUtils.isEmpty(room)){
            mRootView.showLoading();
            mModel.createRoom(deviceInfo.getGwSn(), room)
                    .compose(RxUtil.applySchedulers())
                    .doOnNext(new Consumer<SmartDevRoomInfo>() {
                        @Override
                        public void accept(SmartDevRoomInfo roomInfo) throws Exception {
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<SmartDevRoomInfo, ObservableSource<EmptyBean>>() {
                        @Override
                        public ObservableSource<EmptyBean> apply(SmartDevRoomInfo room) throws Exception {
                            return mModel.addDevice(deviceInfo.getGwSn(), name, sn, mac, room.getGroupId(),type);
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
                            mRootView.addScanDevSuccess();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Null errors and errors that are not GlobalErrorThrowable end here
                            // without any message to the user.
                            if (null == t || !(t instanceof GlobalErrorThrowable)){
                                return;
                            }

                            // A control-password error shows a message and opens the password
                            // dialog for this gateway so the user can enter it again; any other
                            // code goes to the default handling of errorHandler.
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(),deviceInfo.getGwSn());
                            } else {
                                super.onError(t);
                            }
                        }
                    });
        }else{
            // With an existing room, or no room name, the device is added directly;
            // applySchedulersWithLoading handles the loading display, and the stream is cut at the
            // activity's DESTROY event.
            mModel.addDevice(deviceInfo.getGwSn(), name, sn, mac, roomGroupId,type)
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean bean) {
                            mRootView.addScanDevSuccess();
                        }

                        @Override
                        public void onError(Throwable t) {

                            // Same error handling as the create-room branch.
                            if (null == t || !(t instanceof GlobalErrorThrowable)){
                                return;
                            }

                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                                deviceInfoService.showSmartDevPwdDialog(mRootView.getActivity(),deviceInfo.getGwSn());
                            } else {
                                super.onError(t);
                            }
                        }
                    });
        }
    }

    /**
     * Builds one dialog entry per stored room, in list order, and marks as selected each entry
     * whose name equals room. A null room list shows no dialog; an empty one shows an empty
     * dialog.
     */
    public void showSetRoomDialog(String room) {
        List<RoomInfo> infoList = roomDeviceInfoService.getRoomInfoList();
        if(infoList!=null){
            List<SmartDevSetRoomDialog.Bean> mRooms = new ArrayList<>();
            for(int i=0; i<infoList.size();i++){
                RoomInfo bean= infoList.get(i);
                if(bean.getGroupName().equals(room)){
                    mRooms.add(new SmartDevSetRoomDialog.Bean(bean.getGroupName(),true));
                }else{
                    mRooms.add(new SmartDevSetRoomDialog.Bean(bean.getGroupName(),false));
                }
            }
            mRootView.showRoomSetDialog(mRooms);
        }
    }
}
