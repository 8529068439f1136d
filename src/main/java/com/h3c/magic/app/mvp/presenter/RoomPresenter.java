/*
 * Controls smart devices in a room: it lists the room's devices and sends switch or curtain
 * changes for the selected gateway. Each control method first checks for a selected gateway, a
 * stored gateway password and a cached DeviceEntity, then changes that cached entity at once and
 * sends the status through roomDeviceInfoService wrapped in an Observable. If the send fails, the
 * cached value and the view are put back. handleControlError turns password and factory-config
 * error codes into SmartDevicePwdEvent posts, and other coded errors go to errorHandler. Services
 * come from ARouter in the constructor, and errorHandler comes from RoomPresenter_MembersInjector
 * after it.
 */
package com.h3c.magic.app.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.contract.RoomContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonres.utils.SmartDeviceUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SmartDevicePwdEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class RoomPresenter extends BasePresenter<RoomContract.Model, RoomContract.View> {

    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * Null until RoomPresenter_MembersInjector sets it after construction; both control methods
     * read it when they subscribe.
     */
    RxErrorHandler errorHandler;

    public RoomPresenter(RoomContract.Model model, RoomContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    /**
     * Reads the list synchronously from roomDeviceInfoService on the caller's thread and passes it
     * to the view unchanged.
     */
    public void loadRoomDevices(int roomId) {
        final List<DeviceForRoomInfo> devices = roomDeviceInfoService.getRoomDeviceList(roomId);
        mRootView.onDeviceListLoaded(devices);
    }

    /**
     * id goes only to SmartDeviceUtil.setSwitchStatus, while devId keys the device map and the
     * send. isOpen is the requested state, and every failure path shows !isOpen in the view.
     */
    public void setDeviceSwitch(final int id, final int devId, final boolean isOpen)
    {
        final DeviceInfo de = deviceInfoService.getSelectedDevice();
        // Without a selected gateway the method returns without touching the view, unlike the
        // later early exits.
        if(de == null || TextUtils.isEmpty(de.getGwSn()))
        {
            return;
        }

        // With no stored password, a password prompt event is posted and the view's switch is set
        // back to !isOpen; nothing is sent.
        if(checkGatewayPassword(de))
        {
            mRootView.setRoomSwitch(devId, !isOpen);
            return;
        }

        final String gwSn = de.getGwSn();
        Map<Integer, DeviceEntity> devMap = deviceInfoService.getDeviceMap();

        // Any missing piece also resets the view to the old state; for example, isOpen true shows
        // the switch as off again.
        if (devMap == null || TextUtils.isEmpty(gwSn) || devMap.get(devId) == null) {
            mRootView.setRoomSwitch(devId, !isOpen);
            return;
        }

        final DeviceEntity entity = devMap.get(devId);
        // The attribute status must be non-null and, for the cast below, an ISwitchEntity; any
        // other type throws ClassCastException.
        if (entity == null || entity.getAttributeStatus() == null) {
            mRootView.setRoomSwitch(devId, !isOpen);
            return;
        }
        // The cached switch is set to the requested state before the send, so the cache shows it
        // while the request is pending; onError undoes this.
        SmartDeviceUtil.setSwitchStatus((ISwitchEntity)entity.getAttributeStatus(), id, isOpen ? ISwitchEntity.StatusEnum.OPEN : ISwitchEntity.StatusEnum.CLOSE, false);

        // Wraps the callback-based sendDeviceStatus in an Observable so it shares the scheduler,
        // lifecycle and error handling used by the other requests.
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                roomDeviceInfoService.sendDeviceStatus(gwSn, devId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        // If the subscription was already disposed, for example after the
                        // fragment's DESTROY, tryOnError drops the error instead of sending it to
                        // RxJava's global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }
                });
            }
        })
                .compose(RxUtil.<NullResponseEntity>applySchedulers())
                .compose(RxLifecycleUtils.<NullResponseEntity>bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {

                    // Nothing to do on success, since the cache and the view already show the new
                    // state.
                    @Override
                    public void onNext(NullResponseEntity data) {
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Reverses the earlier cache update: isOpen true restores CLOSE, and false
                        // restores OPEN.
                        SmartDeviceUtil.setSwitchStatus((ISwitchEntity)entity.getAttributeStatus(), id, isOpen ? ISwitchEntity.StatusEnum.CLOSE : ISwitchEntity.StatusEnum.OPEN, false);
                        mRootView.setRoomSwitch(devId, !isOpen);
                        // Only coded errors that handleControlError did not consume reach
                        // errorHandler; other Throwables stop after the revert.
                        if (th instanceof GlobalErrorThrowable && !handleControlError(gwSn,(GlobalErrorThrowable) th)) {
                            super.onError(th);
                        }
                    }
                });
    }

    /**
     * Same flow as setDeviceSwitch, for a curtain. prevRadio is the ratio shown before the user's
     * change and currentRatio is the new one, and every early exit after the gateway check shows
     * prevRadio again.
     */
    public void setCurtainRatio(final int devId, final int prevRadio, final int currentRatio)
    {
        final DeviceInfo de = deviceInfoService.getSelectedDevice();
        if(de == null || TextUtils.isEmpty(de.getGwSn()))
        {
            return;
        }

        if(checkGatewayPassword(de))
        {
            mRootView.showRoomStatus(devId,prevRadio);
            return;
        }

        final String gwSn = de.getGwSn();
        Map<Integer, DeviceEntity> devMap = deviceInfoService.getDeviceMap();
        if (devMap == null || TextUtils.isEmpty(gwSn) || devMap.get(devId) == null) {
            mRootView.showRoomStatus(devId,prevRadio);
            return;
        }

        final DeviceEntity entity = devMap.get(devId);
        if (entity == null || entity.getAttributeStatus() == null) {
            mRootView.showRoomStatus(devId,prevRadio);
            return;
        }

        // The cached ratio and the PART work status are written only when the curtain's control
        // flag equals CONTROL; otherwise the cache keeps its values and the request is still sent.
        // A status that is not a CurtainEntity throws ClassCastException here.
        if(((CurtainEntity)entity.getAttributeStatus()).getControlFlag() == CurtainEntity.CurtainControlFlagEnum.CONTROL.getIndex())
        {
            ((CurtainEntity)entity.getAttributeStatus()).setOpenRatio(currentRatio);
            ((CurtainEntity)entity.getAttributeStatus()).setWorkStatus(CurtainEntity.CurtainCurStatusEnum.PART.getIndex());
        }

        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                roomDeviceInfoService.sendDeviceStatus(gwSn, devId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }
                });
            }
        })
                .compose(RxUtil.<NullResponseEntity>applySchedulers())
                .compose(RxLifecycleUtils.<NullResponseEntity>bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {

                    @Override
                    public void onNext(NullResponseEntity data) {
                    }

                    // On failure the cached openRatio goes back to prevRadio whether or not it was
                    // changed above, and the work status is left as is. For example, prevRadio 30
                    // and currentRatio 70 end with both the cache and the view at 30.
                    @Override
                    public void onError(Throwable th) {
                        ((CurtainEntity)entity.getAttributeStatus()).setOpenRatio(prevRadio);
                        mRootView.showRoomStatus(devId,prevRadio);
                        // As for switches, only coded errors that handleControlError leaves
                        // unhandled go on to errorHandler.
                        if (th instanceof GlobalErrorThrowable && !handleControlError(gwSn,(GlobalErrorThrowable) th)) {
                            super.onError(th);
                        }
                    }
                });
    }

    //网关密码为空时通知输入密码，返回true
    private boolean checkGatewayPassword(DeviceInfo de)
    {
        if(TextUtils.isEmpty(de.getGwPwd()))
        {
            // The event goes out under the tag SmartDevicePwdEvent with pwdSet set, the same
            // signal handleControlError sends for a wrong password.
            SmartDevicePwdEvent pwdEvent = new SmartDevicePwdEvent();
            pwdEvent.pwdSet = true;
            EventBus.getDefault().post(pwdEvent, "SmartDevicePwdEvent");
            return true;
        }
        return false;
    }

    //错误已在此处理时返回true
    private boolean handleControlError(String gwSN, GlobalErrorThrowable error)
    {
        // Starts true so that the two matched codes report the error as handled; only the final
        // else sets it to false, sending the caller to errorHandler.
        boolean flag = true;
        int retCode;
        SmartDevicePwdEvent pwdEvent;
        retCode = error.retCode;
        // Wrong control password: resets the stored password for this gateway, shows the retcode_10
        // message and asks for the password again with pwdSet.
        if (retCode == RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode())
        {
            deviceInfoService.setDevicePwd(gwSN, "");
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
            pwdEvent = new SmartDevicePwdEvent();
            pwdEvent.pwdSet = true;
            EventBus.getDefault().post(pwdEvent, "SmartDevicePwdEvent");
        }
        else if (retCode == RetCodeEnum.RET_FACTORY_CONFIG.getRetCode())
        {
            // Factory configuration: the gateway is marked factory-configured, and pwdChanged is posted instead of
            // pwdSet.
            deviceInfoService.markDeviceFactoryConfig(gwSN);
            pwdEvent = new SmartDevicePwdEvent();
            pwdEvent.pwdChanged = true;
            EventBus.getDefault().post(pwdEvent, "SmartDevicePwdEvent");
        }
        else
        {
            flag = false;
        }

        return flag;
    }
}
