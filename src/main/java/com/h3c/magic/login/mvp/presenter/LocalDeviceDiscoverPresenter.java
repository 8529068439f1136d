/*
 * Presents local device discovery and binding: it asks the model for devices on the local network,
 * checks whether a chosen device is already bound, fetches its password-change flag and binds it,
 * and reports each outcome to the view. Every model request goes through the same chain:
 * schedulers with a loading indicator, disposal at activity DESTROY, and an ErrorHandleSubscriber
 * built on errorHandler. That means errorHandler must be set before any request starts.
 * deviceService comes from ARouter inside the constructor, and the other three fields are set by
 * the Dagger factory after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 发现本地设备Presenter
 */
public class LocalDeviceDiscoverPresenter
        extends BasePresenter<LocalDeviceDiscoverContract.Model, LocalDeviceDiscoverContract.View> {


    /**
     * Filled by the ARouter injector during the constructor, not by Dagger.
     */
    @Autowired
    DeviceInfoService deviceService;
    /**
     * Set by the factory after construction and cleared in onDestroy; each subscriber below
     * captures it when its request starts.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    /**
     * Because inject runs here, deviceService is ready when the constructor returns, before the
     * factory sets the other three fields.
     */
    public LocalDeviceDiscoverPresenter(LocalDeviceDiscoverContract.Model model, LocalDeviceDiscoverContract.View rootView) {
        super(model, rootView);
        // 注入Service
        ARouter.getInstance().inject(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 校验设备是否已绑定
     *
     * @param deviceInfo 发现的设备
     */
    public void checkBindStatus(DeviceInfoEntity deviceInfo) {
        // A missing device or an empty serial ends the check with no view callback at all.
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        // 先校验是否已绑定
        List<BindedDeviceInfo> bindedDeviceInfos = deviceService.getBindedDevices(mRootView.getActivity());
        // A null or empty bound list skips the loop, so the device is treated as not bound.
        if (bindedDeviceInfos != null && !bindedDeviceInfos.isEmpty()) {
            for (BindedDeviceInfo info : bindedDeviceInfos) {
                // Matches by serial only, and the first match reports success and returns, so
                // neither the dialog change nor the password check runs. Example: with bound
                // serials [A, B] and device B, the loop stops on the second entry.
                if (info != null && deviceInfo.getGwSn().equals(info.getGwSn())) {
                    mRootView.bindSuccess();
                    return;
                }
            }
        }
        // Reached only when no bound device shares the serial; the view is switched first, then
        // the password-change flag is requested for that serial.
        mRootView.changeDialog(2);
        checkPasswordNotice(deviceInfo.getGwSn(), deviceInfo.getGwLanIp());
    }

    /**
     * 设备绑定
     */
    public void bindDevice(String sn, String password, String lanIp, final boolean isNoticeChange) {
        mModel.bindDevice(mRootView.getActivity(), sn, password, lanIp)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BindResult>(errorHandler) {
                    @Override
                    public void onNext(BindResult result) {
                        // The result's success flag picks bindSuccess or bindFail, and bindFail
                        // receives the serial that was sent.
                        if (result.isSuccess()) {
                            mRootView.bindSuccess();
                        } else {
                            mRootView.bindFail(sn);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a GlobalErrorThrowable is inspected. The control-password error
                        // code shows a fixed string instead of going to the global handler, and
                        // any other code goes to the handler. Any other throwable skips both
                        // branches.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() != ((GlobalErrorThrowable) t).retCode) {
                                super.onError(t);
                            } else {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                            }
                        }
                        // Runs after every error, whichever branch above was taken.
                        mRootView.loginFail();

                    }
                });
    }

    //设备是否被修改密码
    public void checkPasswordNotice(String gwSn, String gwLanIp) {
        // The integer flag goes to the view unchanged; on error the global handler runs first,
        // then getSyncFail.
        mModel.getDeviceSyncFlag(gwSn).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer passwordNoticeFlag) {
                        mRootView.getSyncSuccess(passwordNoticeFlag);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getSyncFail();
                    }
                });
    }

    /**
     * 设备发现
     *
     * @param isRefresh 是否是刷新操作
     */
    public void discoverDevices(final boolean isRefresh) {

        mModel.discoverDevices(mRootView.getActivity()).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<DeviceInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<DeviceInfoEntity> devices) {
                        // On a first discovery, entries whose factory config equals 2 are
                        // collected first and removed after the loop, because removing inside the
                        // for-each would throw ConcurrentModificationException. Example: [A(0),
                        // B(2)] becomes [A], while with isRefresh true both stay.
                        if (!isRefresh && devices != null && !devices.isEmpty()) {
                            // 仅刷新需要发现工厂模式设备
                            List<DeviceInfoEntity> remove = new ArrayList<>();
                            for (DeviceInfoEntity dev : devices) {
                                if (dev != null && dev.getGwFactoryCfg() == 2) {
                                    remove.add(dev);
                                }
                            }
                            devices.removeAll(remove);
                        }
                        // A null or empty list is still passed on, and the view gets null for its
                        // second and third arguments.
                        mRootView.showDevices(devices, null, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // discoverFail is called only after the global handler has handled the
                        // error.
                        mRootView.discoverFail();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the Dagger-set references after the base cleanup; deviceService stays set.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
