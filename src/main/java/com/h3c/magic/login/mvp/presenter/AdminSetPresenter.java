/*
 * Presenter for the admin device settings screen. loadDevices reads the bound devices from
 * DeviceInfoService, converts each into a DeviceSetEntity on the scheduler chain from RxUtil, and
 * hands the whole list to the view in one updataDeviceList call. The type/icon value comes from
 * the parsed device info when the serial parses, and from ProductUtil otherwise. Dagger sets
 * rxErrorHandler, appManager and application after construction, ARouter sets deviceInfoService in
 * the constructor, and onDestroy clears the Dagger-set references.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.h3c.magic.login.mvp.model.entity.DeviceSetEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 管理员设备设置
 */
public class AdminSetPresenter extends BasePresenter<AdminSetContract.Model, AdminSetContract.View> {
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    Application application;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public AdminSetPresenter(AdminSetContract.Model model, AdminSetContract.View rootView) {
        super(model, rootView);
        // Runs the ARouter injector so that deviceInfoService is ready before loadDevices is
        // called.
        ARouter.getInstance().inject(this);
    }

    public void loadDevices(){
        List<BindedDeviceInfo> infoList = deviceInfoService.queryBindedDevices(application);
        // With no bound devices nothing is emitted, so the view's list is not updated at all.
        if(infoList == null || infoList.isEmpty()){
            return;
        }
        // map converts one device at a time and toList gathers the results, so the view gets a
        // single list only after every device has been converted.
        Observable.fromIterable(infoList)
                .map(new Function<BindedDeviceInfo, DeviceSetEntity>() {
                    @Override
                    public DeviceSetEntity apply(BindedDeviceInfo deviceInfo) throws Exception {
                        int deviceType = 0;
                        // Without a serial number nothing is parsed, and the entity takes whatever
                        // iconRsid the BindedDeviceInfo already holds.
                        if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())){
                            DeviceInfo targetDevice = deviceInfoService.parseDeviceInfo(deviceInfo.getGwSn());
                            if(targetDevice != null){
                                // 名称为空时使用设备信息中的名称
                                if(TextUtils.isEmpty(deviceInfo.getGwName()) || "null".equals(deviceInfo.getGwName())){
                                    deviceInfo.setGwName(targetDevice.getGwName());
                                }
                                deviceType = targetDevice.getProductSirealImgId();
                            }else{
                                // Both product numbers are converted to strings by concatenation
                                // before the lookup.
                                deviceType = ProductUtil.getRouterIconRes(""+deviceInfo.getGwPdtNumber(), ""+deviceInfo.getGwPdtSeriesNumber());
                            }
                            deviceInfo.setIconRsid(deviceType);
                        }

                        DeviceSetEntity newData = new DeviceSetEntity();
                        newData.serialNumber = deviceInfo.getGwSn();
                        newData.deviceName = deviceInfo.getGwName();
                        newData.deviceType = deviceInfo.getIconRsid();
                        newData.deviceModel = "" + deviceInfo.getGwPdtNumber();
                        newData.online = deviceInfo.isOnline();
                        return newData;
                    }
                })
                .toList()
                .toObservable()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<DeviceSetEntity>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<DeviceSetEntity> data) {
                        // Called once with the full list, in the same order in which the service
                        // returned the devices.
                        mRootView.updataDeviceList(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go to the injected RxErrorHandler through the base subscriber.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy(). A later loadDevices call would pass a
        // null application to queryBindedDevices.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
