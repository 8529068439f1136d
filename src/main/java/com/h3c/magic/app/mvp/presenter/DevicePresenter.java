/*
 * Presents the device screen: it checks a gateway is online, loads its remote info, connects with
 * a password, reads the home-mode flag, checks for an app update, and sends switch and curtain
 * commands. Each action wraps a model call or a service callback in an Observable, applies an
 * RxUtil scheduler transformer, ends on the view's fragment DESTROY event, and reports to the
 * view. The three login services arrive through ARouter in the constructor, while errorHandler is
 * set by the factory afterwards. Password and factory-config error codes clear the stored
 * password, mark the device, or prompt the user again.
 */
package com.h3c.magic.app.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonres.service.UpdateService;
import com.h3c.magic.commonres.utils.SmartDeviceUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SmartDevicePwdEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class DevicePresenter extends BasePresenter<DeviceContract.Model, DeviceContract.View> {

    /**
     * Package-visible so DevicePresenter$$ARouter$$Autowired can assign it; the route path must
     * match the one used there.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * Set after the constructor returns (see DevicePresenter_Factory), so the constructor must not
     * use it; every ErrorHandleSubscriber below receives it.
     */
    RxErrorHandler errorHandler;

    public DevicePresenter(DeviceContract.Model model,DeviceContract.View rootView) {
        super(model,rootView);
        // Fills the three @Autowired services now, so they are ready before any public method
        // runs.
        ARouter.getInstance().inject(this);
    }

    /**
     * 获取远程设备信息
     *
     * @param version
     */
    public void getRemoteDeviceInfo(final String version, final String gwSn) {
        // Turns the callback-based service call into an Observable: the success callback emits one
        // NullResponseEntity and completes, and the error callback becomes a GlobalErrorThrowable
        // carrying the code.
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Picks the comm version to send: a null or empty version keeps 3; otherwise the
                // parsed gateway's version is used, or 4 if the gateway cannot be parsed. Example:
                // a non-empty version with a gateway reporting 5 sends 5.
                int ver = 3;
                if (!TextUtils.isEmpty(version)) {
                    if(deviceInfoService.parseDeviceInfo(gwSn) != null) {
                        ver = deviceInfoService.parseDeviceInfo(gwSn).getGwCommVersion();
                    } else {
                        ver = 4;
                    }
                }
                // Requires a logged-in user, since getUserInfo() is dereferenced directly for both
                // the system id and the token.
                deviceInfoService.getRemoteDeviceInfo(userInfoService.getUserInfo().getUserSystemId(),
                        userInfoService.getUserInfo().getToken(), ver, gwSn, SDKManager.getSocketUrl(),new DeviceInfoService.RemoteGetDeviceInfoCallback() {
                            @Override
                            public void onDeviceInfoLoaded() {
                                emitter.onNext(new NullResponseEntity());
                                emitter.onComplete();
                            }

                            @Override
                            public void onDeviceInfoError(int errCode, String errMsg) {
                                // tryOnError does not throw when the emitter is already disposed,
                                // so an error arriving after the fragment is destroyed is dropped.
                                emitter.tryOnError(new GlobalErrorThrowable(errCode));
                            }
                        });
            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        // Success hands the serial back to the view so it can continue with that
                        // gateway.
                        mRootView.onDeviceInfoReady(gwSn);
                    }

                    // super.onError is never called here, so errorHandler does not see failures of
                    // this request.
                    @Override
                    public void onError(Throwable t) {
                        // RET_234 shows the message mapped to that code and returns before the
                        // fallback below.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(((GlobalErrorThrowable) t).getErrMsgRsid(mRootView.getActivity())));
                                return;
                            }
                        }
                        // && binds tighter than ||. Gateways with a comm version above 3, or any
                        // call with a non-empty version, only get a toast. Only the remaining case
                        // reaches onDeviceSelected.
                        if (deviceInfoService.parseDeviceInfo(gwSn) != null && deviceInfoService.parseDeviceInfo(gwSn).getGwCommVersion() > 3
                                || !TextUtils.isEmpty(version)) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.get_device_info_fail));
                            return;
                        }
                        // Reached only with an empty version and a gateway that is unparsed or at
                        // comm version 3 or below, which is the same case that sent ver 3 above.
                        mRootView.onDeviceSelected(gwSn);
                    }
                });
    }

    /**
     * 检查设备合法性并加载
     *
     * @param version
     * @param gwSn
     */
    public void checkDeviceAndLoad(final String version, final String gwSn) {
        // Asks the model whether the gateway is online, using the current user's token.
        mModel.checkOnline(userInfoService.getUserInfo().getToken(), gwSn)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean bool) {
                        // true chains into getRemoteDeviceInfo, which starts its own request;
                        // false shows the commonsdk_esps_code_30012 string and stops.
                        if (bool) {
                            getRemoteDeviceInfo(version, gwSn);
                        } else {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_esps_code_30012));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Behaves as if not overridden: the failure goes to errorHandler and the
                        // view gets no extra call.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 检查app版本升级
     */
    public void checkAppUpdate() {
        //如果用户点击了，跳过升级就不再判断
        if(DataHelper.getBooleanSF(mRootView.getActivity(), "key_is_click_app_upgrade")) {
            return;
        }
        // Only an UpdateInfo whose hasNewVersion is true for the current activity starts the
        // download; otherwise nothing is shown.
        mModel.getUpgradeInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<UpdateInfo>(errorHandler) {
                    @Override
                    public void onNext(final UpdateInfo updateInfo) {
                        boolean hasNewVersion = updateInfo.hasNewVersion(mRootView.getActivity());
                        if (hasNewVersion) {
                            startAppUpdate(updateInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Does not call super, so errorHandler is bypassed and the failure is
                        // shown as the message resolved from the GlobalErrorThrowable.
                        mRootView.showMessage(mRootView.getActivity().getResources().getString(((GlobalErrorThrowable) t).getErrMsgRsid(mRootView.getActivity())));
                    }
                });
    }

    /**
     * 连接设备
     *
     * @param account
     * @param password
     * @param gwSn
     * @param token
     */
    public void connectDevice(final String account, final String password, final String gwSn, String token) {
        // Sends the account and password for the gateway through updatePassword; success opens the
        // device main page for gwSn.
        mModel.updatePassword(account, password, gwSn, token).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity response) {
                        mRootView.openDeviceMainPage(gwSn);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A throwable that is neither GlobalErrorThrowable nor
                        // GlobalEspsErrorThrowable, or null, matches no branch, so the view is not
                        // told and errorHandler is not called.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            // Factory-config code: the device is marked factory-configured locally and the view is
                            // told it was reset.
                            if (RetCodeEnum.RET_FACTORY_CONFIG.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                deviceInfoService.markDeviceFactoryConfig(gwSn);
                                mRootView.showFactoryWarnDialog();
                                return;
                            } else if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                // Wrong control password: the stored device password is cleared to "",
                                // the user is told, and the view asks for the password again.
                                deviceInfoService.setDevicePwd(gwSn, "");
                                mRootView.showMessage(mRootView.getActivity().getResources()
                                        .getString(R.string.commonsdk_retcode_10));
                                mRootView.connectDevice(gwSn);
                                // Handled codes return early so the default handler does not
                                // report the same failure a second time.
                                return;
                            } else if (RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(((GlobalErrorThrowable) t).getErrMsgRsid(mRootView.getActivity())));
                                return;
                            } else {
                                // Any other code goes to errorHandler, and the view is then told
                                // through onMessageIgnored.
                                super.onError(t);
                                mRootView.onMessageIgnored(gwSn);
                            }

                        } else if (t != null && t instanceof GlobalEspsErrorThrowable) {
                            // ESPS errors carry an enum rather than an int; a null enum leaves
                            // code at -1, so the comparisons below can run without a null check.
                            int code = -1;
                            if (((GlobalEspsErrorThrowable) t).espsRetCodeEnum != null) {
                                code = ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode();
                            }

                            // ESPS auth failure gets the same handling as RET_CTRLPASSWORD_ERR
                            // above: clear the stored password, show the same message, and ask
                            // again.
                            if (EspsRetCodeEnum.RET_AUTH_FAILED.getRetCode() == code) {
                                deviceInfoService.setDevicePwd(gwSn, "");
                                mRootView.showMessage(mRootView.getActivity().getResources()
                                        .getString(R.string.commonsdk_retcode_10));
                                mRootView.connectDevice(gwSn);
                                return;
                            } else if (EspsRetCodeEnum.RET_CONFIGURATION_STATUS.getRetCode() == code) {
                                // ESPS configuration status gets the same handling as
                                // RET_FACTORY_CONFIG above.
                                deviceInfoService.markDeviceFactoryConfig(gwSn);
                                mRootView.showFactoryWarnDialog();
                                return;
                            } else  {
                                super.onError(t);
                                mRootView.onMessageIgnored(gwSn);
                            }
                        }
                    }
                });
    }

    /**
     * 删除设备
     *
     * @param gwSn
     */
    public void deleteDevice(String gwSn) {
        // The request sent is mModel.wakeupDevice(gwSn), subscribed on io and observed on the main
        // thread; loading is shown and hidden by hand rather than through an RxUtil transformer.
        mModel.wakeupDevice(gwSn).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // This doOnSubscribe sits after subscribeOn, so showLoading runs on the
                        // thread that calls deleteDevice, not on io.
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mRootView.getActivity().getResources().getString(((GlobalErrorThrowable) t).getErrMsgRsid(mRootView.getActivity())));
                        // This onError replaces the default handling, so it must hide the loading
                        // indicator itself.
                        mRootView.hideLoading();
                    }

                    // A successful delete only hides the loading indicator.
                    @Override
                    public void onNext(Object o) {
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 加载当前的设备连接状态，是否在家
     * @param gwSn
     */
    public void loadDeviceStatus(String gwSn) {
        // Gateways at comm version above 3 skip the request and show the login dialog at progress
        // 0. Unparsed gateways, or those at version 3 or below, ask the model for the password
        // sync flag. Example: version 4 calls showLoginDialogProgress(0) at once.
        if(deviceInfoService.parseDeviceInfo(gwSn) != null && deviceInfoService.parseDeviceInfo(gwSn).getGwCommVersion() > 3) {
            mRootView.showLoginDialogProgress(0);
        } else {
            mModel.getPasswordSyncFlag(gwSn)
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                        @Override
                        public void onNext(Integer homeMode) {
                            // A null flag is treated as 0, the value the newer-gateway branch
                            // uses.
                            if (homeMode != null) {
                                mRootView.showLoginDialogProgress(homeMode);
                            } else {
                                mRootView.showLoginDialogProgress(0);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Any failure falls back to the plain login dialog; errorHandler is
                            // not called.
                            mRootView.showLoginDialog();
                        }
                    });
        }
    }

    private void startAppUpdate(UpdateInfo updateInfo) {
        // UpdateService receives the download URL under "URL" and the APK version under
        // "version".
        Intent intent = new Intent(mRootView.getActivity(), UpdateService.class);
        intent.putExtra("URL", updateInfo.getDownloadUrl());
        intent.putExtra("version", updateInfo.getApkVersion());
        // The service is started before the update dialog and the downloading toast are shown.
        mRootView.getActivity().startService(intent);
        mRootView.showUpdateDialog();
        ArmsUtils.makeText(mRootView.getActivity(), mRootView.getActivity().getString(R.string.downloading_new_app));
    }

    /**
     * 设置场景设备状态
     * @param statusIndex
     * @param deviceId
     * @param isOpen
     */
    public void setSwitchStatus(final int statusIndex, final int deviceId, final boolean isOpen) {
        // Acts on the selected gateway only; with none selected, or with an empty serial, it
        // returns without refreshing the item.
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if(deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        //没有密码，要求设置密码
        if(requestDevicePassword(deviceInfo)) {
            // Passing !isOpen redraws the item in its state before the tap, since no command is
            // sent; a tap to open (isOpen true) is redrawn as closed.
            mRootView.refreshDeviceItemStatus(deviceId, !isOpen);
            return;
        }
        final String gwSn = deviceInfo.getGwSn();
        // The raw map is looked up with the int deviceId, which is boxed to Integer for the key.
        Map map = deviceInfoService.getDeviceMap();
        if ((map == null || TextUtils.isEmpty(gwSn)) || map.get(deviceId) == null) {
            mRootView.refreshDeviceItemStatus(deviceId, !isOpen);
            return;
        }
        // The entity's attribute status is used as an ISwitchEntity from here on.
        final DeviceEntity entity = (DeviceEntity) map.get(deviceId);
        if(entity == null || entity.getAttributeStatus() == null) {
            mRootView.refreshDeviceItemStatus(deviceId, !isOpen);
            return;
        }
        // The new state is written locally before the request is made, so the UI can reflect it at
        // once; onError below writes the opposite state back.
        SmartDeviceUtil.setSwitchStatus((ISwitchEntity) entity.getAttributeStatus(), statusIndex,
                isOpen ? ISwitchEntity.StatusEnum.OPEN : ISwitchEntity.StatusEnum.CLOSE, false);

        // Created after the local change above; the request itself carries only gwSn and deviceId.
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                roomDeviceInfoService.sendDeviceStatus(gwSn, deviceId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(errCode));
                    }
                });
            }
        }).compose(RxUtil.applySchedulers()).
                compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    // Nothing to do on success, since the state was already applied locally.
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Rolls back by writing the opposite of isOpen: a failed open (isOpen
                        // true) writes CLOSE and redraws the item as closed.
                        SmartDeviceUtil.setSwitchStatus((ISwitchEntity) entity.getAttributeStatus(), statusIndex,
                                !isOpen ? ISwitchEntity.StatusEnum.OPEN : ISwitchEntity.StatusEnum.CLOSE, false);
                        mRootView.refreshDeviceItemStatus(deviceId, !isOpen);
                        // handleDeviceError consumes the password and factory-config codes, and
                        // any other GlobalErrorThrowable goes to errorHandler. Other throwables
                        // are rolled back but not reported.
                        if (t instanceof GlobalErrorThrowable && !handleDeviceError(gwSn, (GlobalErrorThrowable) t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 设置窗帘开度
     *
     * @param deviceId
     * @param openRatio
     */
    public void setCurtainOpenRatio(final int deviceId, final int openRatio, final int newOpenRatio) {
        // Uses the same guards as setSwitchStatus, but every refusal redraws the item at the old
        // ratio openRatio.
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if(deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        //没有密码，要求设置密码
        if(requestDevicePassword(deviceInfo)) {
            mRootView.refreshDeviceItemValue(deviceId, openRatio);
            return;
        }
        final String gwSn = deviceInfo.getGwSn();
        Map map = deviceInfoService.getDeviceMap();
        if ((map == null || TextUtils.isEmpty(gwSn)) || map.get(deviceId) == null) {
            mRootView.refreshDeviceItemValue(deviceId, openRatio);
            return;
        }

        final DeviceEntity entity = (DeviceEntity) map.get(deviceId);
        if(entity == null || entity.getAttributeStatus() == null) {
            mRootView.refreshDeviceItemValue(deviceId, openRatio);
            return;
        }
        // Only a curtain whose control flag is CONTROL is updated locally, to newOpenRatio with a
        // PART work status; otherwise the request is still sent with the entity unchanged.
        if (((CurtainEntity) entity.getAttributeStatus()).getControlFlag()
                == CurtainEntity.CurtainControlFlagEnum.CONTROL.getIndex()) {
            ((CurtainEntity) entity.getAttributeStatus()).setOpenRatio(newOpenRatio);
            ((CurtainEntity) entity.getAttributeStatus()).setWorkStatus(CurtainEntity.CurtainCurStatusEnum.PART.getIndex());
        }

        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                roomDeviceInfoService.sendDeviceStatus(gwSn, deviceId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(errCode));
                    }
                });
            }
        }).compose(RxUtil.applySchedulers()).
                compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                    }

                    // Rollback sets the ratio back to openRatio and redraws it; for example, a
                    // failed move from 20 to 60 returns the entity and the item to 20.
                    @Override
                    public void onError(Throwable t) {
                        ((CurtainEntity) entity.getAttributeStatus()).setOpenRatio(openRatio);
                        mRootView.refreshDeviceItemValue(deviceId, openRatio);
                        // Error routing is the same as in setSwitchStatus: handled codes stop
                        // here, and other GlobalErrorThrowable codes reach errorHandler.
                        if (t instanceof GlobalErrorThrowable && !handleDeviceError(gwSn, (GlobalErrorThrowable) t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 更新绑定的设备信息
     *
     * @param deviceInfos
     * @param map
     */
    public void updateBindedDevices(List<BindedDeviceInfo> deviceInfos, Map<String, Integer> map) {
        // A null list or map does nothing. Otherwise the order is sent with the user's token
        // through applySchedulers, and the view is not updated on success.
        if (deviceInfos == null || map == null) {
            return;
        }
        mModel.sortDevices(userInfoService.getUserInfo().getToken(), deviceInfos, map)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    // Success is ignored; only errors matter, and they go to errorHandler.
                    @Override
                    public void onNext(@NonNull NullResponseEntity response) {
                    }
                });

    }

    /**
     * 无密码提示设置密码
     * @param deviceInfo
     * @return 返回true表明密码为空需要返回，
     */
    private boolean requestDevicePassword(final DeviceInfo deviceInfo) {
        // A null or empty stored gateway password posts a pwdSet event and returns true; callers
        // then redraw the item and skip sending.
        if (TextUtils.isEmpty(deviceInfo.getGwPwd())) {
            SmartDevicePwdEvent event = new SmartDevicePwdEvent();
            event.pwdSet = true;
            // Only subscribers registered under the tag "SmartDevicePwdEvent" receive this event;
            // handleDeviceError posts under the same tag.
            EventBus.getDefault().post(event, "SmartDevicePwdEvent");
            return true;
        }
        return false;
    }

    /**
     * 处理返回的设备产生的错误
     * @param gwSn
     * @param error
     * @return 返回true表明已有特殊处理，不需要后续处理
     */
    private boolean handleDeviceError(String gwSn, GlobalErrorThrowable error) {
        int retCode = error.retCode;
        // Password error: the stored password is cleared, a message is shown, and pwdSet asks the user
        // for the password.
        if (retCode == RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()) {
            //密码错误
            deviceInfoService.setDevicePwd(gwSn, "");
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
            SmartDevicePwdEvent event = new SmartDevicePwdEvent();
            event.pwdSet = true;
            EventBus.getDefault().post(event, "SmartDevicePwdEvent");
            return true;
        } else if (retCode == RetCodeEnum.RET_FACTORY_CONFIG.getRetCode()){
            deviceInfoService.markDeviceFactoryConfig(gwSn);
            SmartDevicePwdEvent event = new SmartDevicePwdEvent();
            event.pwdChanged = true;
            EventBus.getDefault().post(event, "SmartDevicePwdEvent");
            return true;
        }
        // Any other code returns false so the caller passes the error on to errorHandler.
        return false;
    }

}
