/*
 * Drives the device password-error screen. It reads the current device from the routed
 * DeviceInfoService, then either asks the model for that device's sync flag or submits a password
 * login, and reports each outcome to the view. Requests live only as long as the fragment's view
 * and report errors through the shared RxErrorHandler, except that wrong-password results become a
 * fixed message. Both request methods need deviceService, which is filled during construction, and
 * need the error handler set before they run.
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

public class DevicePwdErrPresenter extends BasePresenter<DevicePwdErrContract.Model, DevicePwdErrContract.View> {

    /**
     * Filled by the ARouter injection in the constructor, not by Dagger.
     */
    @Autowired
    DeviceInfoService deviceService;
    /**
     * Set by the Dagger factory after construction and cleared again in onDestroy.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    public DevicePwdErrPresenter(DevicePwdErrContract.Model model, DevicePwdErrContract.View rootView) {
        super(model, rootView);
        // Runs the companion syringe, which looks up DeviceInfoService and stores it in
        // deviceService before any method can use it.
        ARouter.getInstance().inject(this);
    }

    public void fetchErrorCount() {
        DeviceInfo deviceInfo = deviceService.getCurrentDeviceInfo();
        // Without a device or a serial number no request is made; the view is simply reset.
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            mRootView.resetErrorState();
            return;
        }

        mModel.getDeviceSyncFlag(deviceInfo.getGwSn(), deviceInfo.getGwLanIp())
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer o) {
                        // A null flag is shown as error type 0.
                        if (o != null) {
                            mRootView.showErrorType(o.intValue());
                        } else {
                            mRootView.showErrorType(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the error first, then the view drops back to
                        // its reset state.
                        super.onError(t);
                        mRootView.resetErrorState();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after the base teardown; any subscriber built after this point
        // would receive null.
        this.errorHandler = null;
    }

    /**
     * 方法说明：密码登录
     */
    public void loginByPassword(String password) {
        DeviceInfo deviceInfo = deviceService.getCurrentDeviceInfo();
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            mRootView.loginFail();
            return;
        }
        mModel.loginDevice(mRootView.getActivity(), deviceInfo.getGwSn(), password, deviceInfo.getGwLanIp())
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        mRootView.loginSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Wrong-password results show the same string resource instead of going
                        // through the shared handler; these are the control-password code and the
                        // ESPS auth-failed code. Other errors of these two types are passed to the
                        // handler.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() != ((GlobalErrorThrowable) t).retCode) {
                                super.onError(t);
                            } else {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            }
                        } else if (t != null && t instanceof GlobalEspsErrorThrowable) {
                            if (EspsRetCodeEnum.RET_AUTH_FAILED.getRetCode() != ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()) {
                                super.onError(t);
                            } else {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            }
                        }
                        // Reached in every case, so the view learns of the failure after any
                        // message has been shown.
                        mRootView.loginFail();
                    }
                });
    }
}
