/*
 * Renames a door lock that has just been added. updateDeviceName checks the name, calls the
 * model's modifyDeviceName and, on success, shows the new name in the view and posts a
 * DeviceNameUpdateEvent under a string tag so another screen can refresh. The request shows the
 * loading indicator, runs on RxUtil's schedulers and is dropped when the activity reaches STOP.
 * Failures go to the injected error handler.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.commonsdk.core.event.DeviceNameUpdateEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class DoorlockAddSucPresenter extends BasePresenter<DoorlockAddSucContract.Model,DoorlockAddSucContract.View>  {

    /**
     * Set by the members injector after the constructor runs; the subscriber in updateDeviceName
     * reads it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public DoorlockAddSucPresenter(DoorlockAddSucContract.Model model, DoorlockAddSucContract.View rootView) {
        super(model, rootView);
    }

    public void updateDeviceName(final String deviceId, final String deviceName) {
        //判断名称
        if (Validate.checkDeviceNameFormat(mRootView.getActivity(), deviceName)) return;

        //请求接口
        mModel.modifyDeviceName(deviceId, deviceName).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        //显示名称、更新首界面
                        mRootView.updateName(deviceName);
                        // The event reaches only subscribers registered under exactly this tag
                        // string, so both sides must change together.
                        EventBus.getDefault().post(new DeviceNameUpdateEvent(deviceId, deviceName), "router/SystemStatusActivity/deviceNameUpdate");
                    }
                });
    }
}
