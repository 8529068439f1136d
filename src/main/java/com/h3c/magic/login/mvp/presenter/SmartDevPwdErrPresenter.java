/*
 * Presenter for the device password error screen: it reads device details through
 * DeviceInfoService.parseDeviceInfo, logs into the device with the entered password and asks the
 * model for an error type to show. The requests are bound to the fragment DESTROY_VIEW event, so
 * their callbacks stop once the fragment view is destroyed. loginDevice and loadLoginErrorCount
 * both take the device LAN address from the parsed device info, and loginDevice reports every
 * failure to the view through loginFail.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 设备登录密码错误界面 SmartDevPwdErrPresenter
 * 设备登陆页面
 * <p>
 * ================================================
 */
public class SmartDevPwdErrPresenter extends BasePresenter<DevicePwdErrContract.Model, DevicePwdErrContract.View> {
    /**
     * Injected after construction by SmartDevPwdErrPresenter_MembersInjector and cleared in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    /**
     * Resolved by type during the ARouter inject call in the constructor; every public method
     * below calls parseDeviceInfo on it first.
     */
    @Autowired
    DeviceInfoService deviceService;


    public SmartDevPwdErrPresenter(DevicePwdErrContract.Model model, DevicePwdErrContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the error handler after the base presenter has finished its own teardown.
        this.errorHandler = null;
    }

    /**
     * 展示设备名称
     *
     * @param gwSn
     */
    public void showDeviceName(String gwSn) {
        // When the device is not found or its name is empty, the title is left unchanged.
        DeviceInfo deviceInfo = deviceService.parseDeviceInfo(gwSn);
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwName())) {
            mRootView.showTitle(deviceInfo.getGwName());
        }
    }

    /**
     * 开始登陆设备
     */
    public void loginDevice(String gwSn, final String pwd) {
        DeviceInfo deviceInfo = deviceService.parseDeviceInfo(gwSn);
        // The LAN address stays empty unless the device parses with a non-empty serial, in which
        // case its stored LAN IP is used.
        String lanip = "";
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
            lanip = deviceInfo.getGwLanIp();
        }
        // The model also receives the view's activity along with the serial, the password and the
        // LAN address.
        mModel.loginDevice(mRootView.getActivity(), gwSn, pwd, lanip)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity response) {
                        mRootView.loginSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A wrong control password code is turned into the localized password
                        // error message in place of the default handling; any other code of this
                        // type goes through super.onError.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            } else {
                                super.onError(t);
                            }
                        } else if (t != null && t instanceof GlobalEspsErrorThrowable) {
                            // ESPS errors follow the same mapping: an authentication failure shows
                            // the same password message, and any other ESPS code takes the default
                            // path.
                            if (EspsRetCodeEnum.RET_AUTH_FAILED.getRetCode() == ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            } else {
                                super.onError(t);
                            }
                        }
                        // loginFail runs after each handled branch, whether or not a message was
                        // shown.
                        mRootView.loginFail();
                    }
                });
    }

    /**
     * 获取登陆错误次数
     *
     * @param gwSn
     */
    public void loadLoginErrorCount(String gwSn) {
        DeviceInfo deviceInfo = deviceService.parseDeviceInfo(gwSn);
        // Only a device with a known serial and a comm version below 3 is queried; for example,
        // version 2 sends the request, while version 3, an unknown device or an empty serial
        // resets the error state at once.
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn()) &&
                deviceInfo.getGwCommVersion() < 3) {
            mModel.getDeviceSyncFlag(deviceInfo.getGwSn(), deviceInfo.getGwLanIp())
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                        @Override
                        public void onNext(Integer response) {
                            // A null result is shown as error type 0.
                            if (response != null) {
                                mRootView.showErrorType(response);
                            } else {
                                mRootView.showErrorType(0);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failed query shows no message; the view only resets its error
                            // state.
                            mRootView.resetErrorState();
                        }
                    });
        } else {
            mRootView.resetErrorState();
        }
    }

}
