/*
 * Presenter for adding a device by hand. It subscribes to model and service Observables, applies
 * RxUtil.applySchedulersWithLoading and binds each one to the view until ActivityEvent.DESTROY,
 * then turns each result into a view call. getRemoteDevice loads the remote record for a device,
 * login checks the device password through the model and maps specific return codes to view
 * actions, and getSyncState reads the password-notice flag. errorHandler is set only after
 * construction and is handed to every ErrorHandleSubscriber.
 */
package com.h3c.magic.app.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.app.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * Description:添加设备对应的Presenter层
 *
 * ================================================
 */
public class AddDevManulPresenter extends BasePresenter<AddDevManulContract.Model, AddDevManulContract.View> {
    /**
     * Set by AddDevManulPresenter_MembersInjector after the constructor returns; it is still null
     * while the constructor runs.
     */
    RxErrorHandler errorHandler;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;


    public AddDevManulPresenter(AddDevManulContract.Model model, AddDevManulContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    /**
     * Asks DeviceInfoService to fetch the device record remotely with the logged-in user's system
     * id and token, then reports success or failure to the view.
     */
    public void getRemoteDevice(final String deviceId) {
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                    // Passes the stored record's getGwCommVersion(), or 0 when no record is stored
                    // for deviceId.
                    int version = deviceInfoService.parseDeviceInfo(deviceId) != null ? deviceInfoService.parseDeviceInfo(deviceId).getGwCommVersion() : 0;
                    // Any exception thrown inside this subscribe method is caught by
                    // Observable.create and arrives in onError below, so it ends in
                    // getRemoteDeviceFailed.
                    deviceInfoService.getRemoteDeviceInfo(userInfoService.getUserInfo().getUserSystemId(), userInfoService.getUserInfo().getToken(), version, deviceId, SDKManager.getSocketUrl(), new DeviceInfoService.RemoteGetDeviceInfoCallback() {
                    @Override
                    public void onDeviceInfoLoaded() {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onDeviceInfoError(int code, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }


                });
            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity jsonElement) {
                        mRootView.getRemoteDeviceSucess(deviceId);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a GlobalErrorThrowable with RET_234 shows its message and returns
                        // early; every other error goes to getRemoteDeviceFailed, and
                        // super.onError is never called here, so errorHandler is not used.
                        if (null != t && t instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(((GlobalErrorThrowable) t).getErrMsgRsid(mRootView.getActivity())));
                                return;
                            }
                        }
                        mRootView.getRemoteDeviceFailed();
                    }
                });
    }

    /**
     * Runs the model's password check and, on success, passes the device id and the accepted
     * password to the view.
     */
    public void login(final String userName, final String userPwd, final String deviceId, final String devicePwd) {
        mModel.login(userName, userPwd, deviceId, devicePwd).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity jsonElement) {
                        mRootView.loginSuccess(deviceId, devicePwd);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are split by retCode. A factory-config code marks the device and
                        // opens the factory dialog, and a control-password error clears the stored
                        // password and reports loginFailedCtrlErr. RET_234 only shows its message.
                        if (null != t && t instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_FACTORY_CONFIG.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                deviceInfoService.markDeviceFactoryConfig(deviceId);
                                mRootView.factoryDialog();
                            } else if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                // Storing an empty password means the rejected one is not kept for
                                // later logins.
                                deviceInfoService.setDevicePwd(deviceId, "");
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                                mRootView.loginFailedCtrlErr(deviceId);
                            } else if (RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(((GlobalErrorThrowable) t).getErrMsgRsid(mRootView.getActivity())));
                                return;
                            } else {
                                // Only this branch hands the error to errorHandler through the
                                // superclass before telling the view the login failed.
                                super.onError(t);
                                mRootView.loginFailed(deviceId);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the password-notice flag for deviceId and passes it to getSyncSuccess; any error leads
     * straight to getSyncFail without using errorHandler.
     */
    public void getSyncState(final String deviceId) {
        mModel.getSyncInfo(deviceId).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<MapResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(MapResponseEntity  response) {
                         // The model shown here always puts this key, so the 0 default applies
                         // only to a map without it; a map {passwordNoticeFlag=2} leads to
                         // getSyncSuccess(2).
                         if(response.getMap().containsKey("passwordNoticeFlag")){
                             mRootView.getSyncSuccess(
                                     (Integer) response.getMap().get("passwordNoticeFlag")
                                 );
                         }else{
                             mRootView.getSyncSuccess(0);
                         }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getSyncFail();
                    }
                });
    }
}
