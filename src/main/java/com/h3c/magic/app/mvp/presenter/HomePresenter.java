/*
 * Drives the home screen: it loads bound devices, switches the selected center gateway, refreshes
 * its rooms and room devices, and shows unread, background and fast-discovery state on the view.
 * Loaders wrap a model or service call in an Observable bound to the view's lifecycle, and an
 * ErrorHandleSubscriber sends results to view methods while each method decides which errors reach
 * the shared RxErrorHandler. The deviceList field is shared state: initDevices or
 * loadSwitchDevices fill it, and updateMultiDeviceState and the center-name lookup read it. The
 * usual path runs through initDevices or selectDevice into switchDevice, which ends in
 * refreshCenterDevice.
 */
package com.h3c.magic.app.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.CenterDeviceChangeEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.WifiUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.SwitchDeviceEntity;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 主界面逻辑处理
 * */
@SuppressWarnings("unchecked")
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    /**
     * Filled by ARouter during the constructor, not by the dependency-injection factory, so it is
     * set before any other method here runs.
     */
    @Autowired(name = "/message/service/MessageService")
    MessageService messageService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * Looked up by the same route as userInfoService; both are read for the current user's token
     * and system id, in different methods.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs; every ErrorHandleSubscriber below is built with it.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;

    /**
     * Cached bound-device list, filled by initDevices or lazily by loadSwitchDevices;
     * updateMultiDeviceState and getGwNameBySn read it, and loadBindedDevices does not update it.
     */
    List<BindedDeviceInfo> deviceList;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
        // Runs the ARouter injection so the @Autowired service fields exist before any other
        // method is called.
        ARouter.getInstance().inject(this);
    }




    /**
     * A null status is shown as 0. Errors go to showLoginDeviceDialog() instead of the shared error
     * handler.
     */
    public void loadDeviceStatus(String deviceSn) {
        // Uses the loading variant of RxUtil's scheduler transformer, which only this method and
        // setDeviceCtrlPassword use, and the subscription ends at the fragment's DESTROY event.
        mModel.getPasswordSyncFlag(deviceSn)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer status) {
                        if (null != status) {
                            mRootView.showLoginDeviceDialog(status);
                        } else {
                            mRootView.showLoginDeviceDialog(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showLoginDeviceDialog();
                    }
                });
    }


    public void selectDevice(final String deviceSn) {
        // A locally parsed record lets the switch start at once with the loading indicator;
        // without one, getDeviceInfo first fetches the record remotely and switches only on
        // success.
        DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(deviceSn);
        if (null != deviceInfo) {
            switchDevice(deviceSn, true);
        } else {
            getDeviceInfo(deviceSn);
        }

    }

    /**
     * 刷新中心图片，并更改名称
     *
     * @param selected false 取消中心图片
     */
    public void refreshCenterDevice(boolean selected) {
        if (selected) {
            DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
            if (null != deviceInfo) {
                // Name lookup order: the name from deviceList for the gateway serial first, then
                // the record's own gwName; when both are empty, notifyDeviceSn is not called in
                // this branch.
                String name = getGwNameBySn(deviceInfo.getGwSn());
                if (!TextUtils.isEmpty(name)) {
                    mRootView.notifyDeviceSn(name);
                } else if (!TextUtils.isEmpty(deviceInfo.getGwName())) {
                    mRootView.notifyDeviceSn(deviceInfo.getGwName());
                }
            }
            // The room list and room devices are refreshed even when no device is currently
            // selected.
            mRootView.updateRoomList(roomDeviceInfoService.getRoomInfoList());
            mRootView.updateRoomDevices(roomDeviceInfoService.getAllRoomDevices());
        } else {
            mRootView.updateRoomList(null);
            mRootView.updateRoomDevices((List) null);
            mRootView.notifyDeviceSn(null);
        }
        // Both branches end here: the pull-to-refresh is finished and a CenterDeviceChangeEvent is
        // posted under the tag "CenterDeviceChangeEvent" for EventBus subscribers.
        mRootView.finishRefresh();
        EventBus.getDefault().post(new CenterDeviceChangeEvent(), "CenterDeviceChangeEvent");
    }


    /**
     * 只要remote的设备列表，本地的只作为离线参考
     */
    public void loadBindedDevices() {
        // Remote results take priority; the local store is read only when the remote list is empty
        // or the request fails with a code other than RET_10002.
        mModel.getBindedDevices()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<BindedDeviceInfo>>(errorHandler) {
                    @Override
                    public void onNext(List<BindedDeviceInfo> deviceInfos) {
                        // An empty remote list falls back to the locally stored bound devices,
                        // which are then shown through updateBindedDevices, not
                        // refreshBindedDevices.
                        if(deviceInfos.isEmpty())
                        deviceInfos = deviceInfoService.queryBindedDevices(mRootView.getActivity());
                        // Icons and missing names are filled in place before the view receives the
                        // list.
                        fillDeviceIcons(deviceInfos);
                        mRootView.updateBindedDevices(deviceInfos);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only RET_10002 reaches the shared error handler. Every other failure
                        // shows the local list through refreshBindedDevices instead.
                        if (t != null && t instanceof GlobalErrorThrowable &&
                                RetCodeEnum.RET_10002.getRetCode() == ((GlobalErrorThrowable)t).retCode) {
                            super.onError(t);
                        } else {
                            List<BindedDeviceInfo> deviceInfos = deviceInfoService.queryBindedDevices(mRootView.getActivity());
                            fillDeviceIcons(deviceInfos);
                            mRootView.refreshBindedDevices(deviceInfos);
                        }
                    }
                });
    }

    public void initDevices() {
        // deviceList must be set before updateMultiDeviceState and before switchDevice, whose
        // refreshCenterDevice reads it for the center name.
        deviceList = deviceInfoService.getBindedDevices(application);
        updateMultiDeviceState();
        // matchDeviceInfo picks a device from the list for the current user; a match with a serial
        // is switched to without the loading indicator, and otherwise the center view is cleared.
        DeviceInfo deviceInfo = deviceInfoService.matchDeviceInfo(application, mUserInfoService.getUserInfo().getUserSystemId(), deviceList);
        if (null != deviceInfo && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
            switchDevice(deviceInfo.getGwSn(), false);
        } else {
            refreshCenterDevice(false);
        }
    }

    public void loadSwitchDevices() {
        // Loads the list lazily when initDevices has not run; a null or empty list returns without
        // any view call.
        if (null == deviceList) {
            deviceList = deviceInfoService.getBindedDevices(application);
        }
        if (null == deviceList || deviceList.isEmpty()) {
            return;
        }
        // Each bound device becomes one SwitchDeviceEntity keyed by its serial; toList collects
        // them so showSwitchDevices receives the whole list in a single call.
        Observable.fromIterable(deviceList)
                .map(new Function<BindedDeviceInfo, SwitchDeviceEntity>() {
                    @Override
                    public SwitchDeviceEntity apply(BindedDeviceInfo deviceInfo) throws Exception {
                        DeviceInfo df = deviceInfoService.findDeviceByMac(deviceInfo.getGwSn());
                        SwitchDeviceEntity switchDeviceEntity = new SwitchDeviceEntity();
                        switchDeviceEntity.deviceKey = deviceInfo.getGwSn();
                        switchDeviceEntity.deviceLabel = deviceInfo.getGwName();
                        deviceInfo.getIconRsid();
                        deviceInfo.getPicUrl();
                        // Checked when a local record exists for the serial or the device reports
                        // online; for example, an offline device that has a local record is still
                        // checked.
                        switchDeviceEntity.isChecked = null != df || deviceInfo.isOnline();
                        return switchDeviceEntity;
                    }
                })
                .toList()
                .toObservable()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<SwitchDeviceEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<SwitchDeviceEntity> switchDeviceEntities) {
                        mRootView.showSwitchDevices(switchDeviceEntities);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    public void checkUnreadMessages() {
        // Wraps the callback API in an Observable: onUnreadStatus emits one value and completes,
        // and onUnreadCount delivers its return code as a GlobalErrorThrowable.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                messageService.requestUnreadCount(userInfoService.getUserInfo().getToken(), new MessageService.MessageUnreadCountCb() {
                    @Override
                    public void onUnreadStatus(boolean hasUnread) {
                        e.onNext(hasUnread);
                        e.onComplete();
                    }

                    @Override
                    public void onUnreadCount(int retCode) {
                        // tryOnError does not signal once the stream is disposed, so a late
                        // failure after the fragment is destroyed is not routed to RxJava's global
                        // error handler.
                        e.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean hasUnread) {
                        mRootView.showUnreadBadge(hasUnread);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only RET_10002 reaches the shared error handler; for any other failure
                        // showUnreadBadge is not called and nothing is shown.
                        if (t instanceof GlobalErrorThrowable
                                && RetCodeEnum.RET_10002.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * The gateway search runs only when DeviceUtils.getNetworkType returns 1. Binding is retried for the devices whose
     * bind failed, with the current token, on every call.
     */
    public void syncDeviceInfo() {
        if (DeviceUtils.getNetworkType(application) == 1) {
            // The gateway IP of the current network is what gets passed to the model's device
            // search.
            String wifi = WifiUtil.getGatewayIp(application);
            mModel.searchDevice(wifi);
        }
        deviceInfoService.retryBindFailedDevices(userInfoService.getUserInfo().getToken());
    }


    public void refreshRoomList() {
        mRootView.updateRoomList(roomDeviceInfoService.getRoomInfoList());
        mRootView.updateRoomDevices(roomDeviceInfoService.getAllRoomDevices());
    }

    public void refreshRoomState() {
        // Unlike refreshRoomList, only the room devices are pushed; the room list itself is not
        // reloaded.
        mRootView.updateRoomDevices(roomDeviceInfoService.getAllRoomDevices());
    }

    public void updateMultiDeviceState() {
        // The router switch shows only for two or more bound devices; a null list or a single
        // device hides it.
        if (null != deviceList && deviceList.size() > 1) {
            mRootView.showRouterSwitch(true);
        } else {
            mRootView.showRouterSwitch(false);
        }
    }

    public void loadBackground() {
        mModel.fetchBackground()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BackgroundEntity>(errorHandler) {
                    @Override
                    public void onNext(BackgroundEntity backgroundEntity) {
                        mRootView.showBackground(backgroundEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed fetch still calls showBackground, with null, so the view gets
                        // one call either way and the shared handler is skipped.
                        mRootView.showBackground((BackgroundEntity) null);
                    }
                });

    }

    public void loadFastDiscovery() {
        // No discovery runs while Wi-Fi is off.
        if (!WifiUtil.isWifiEnabled(application)) {
            return;
        }

        // SDK_INT > O means API 27 and up; API 26 itself skips the location-permission and
        // DeviceUtils.isLocationEnabled checks.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            // Both the coarse location permission and enabled location services are needed; if
            // either is missing the method returns quietly.
            if (ContextCompat.checkSelfPermission(application, Manifest.permission
                    .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    !DeviceUtils.isLocationEnabled(mRootView.getActivity())) {
                return;
            }

        }
        mModel.getFastDiscoveryDevices(mRootView.getActivity())
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<DeviceFastDiscoveryEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<DeviceFastDiscoveryEntity> discoveries) {
                        if (null != discoveries && !discoveries.isEmpty()) {
                            // Only the first discovered device is shown; a null or empty result
                            // shows nothing.
                            mRootView.showFastDiscovery(discoveries.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Changes the given entries in place; null entries and entries without a serial are skipped,
     * and a null service or an empty list returns at once.
     */
    private void fillDeviceIcons(List<BindedDeviceInfo> sources) {
        if (null == deviceInfoService || null == sources || sources.isEmpty()) {
            return;
        }
        for (BindedDeviceInfo deviceInfo : sources) {
            if (null == deviceInfo || TextUtils.isEmpty(deviceInfo.getGwSn())) {
                continue;
            }
            DeviceInfo dev = deviceInfoService.parseDeviceInfo(deviceInfo.getGwSn());
            if (null != dev) {
                // A gateway name that is empty or equals the literal text "null" is replaced by
                // the locally parsed name.
                if (TextUtils.isEmpty(deviceInfo.getGwName()) || "null".equals(deviceInfo.getGwName())) {
                    deviceInfo.setGwName(dev.getGwName());
                }
                deviceInfo.setIconRsid(dev.getProductSirealImgId());
            } else {
                // Without a local record the icon comes from the product and series numbers, which
                // are converted to strings by concatenation before the lookup.
                deviceInfo.setIconRsid(ProductUtil.getRouterIconRes(deviceInfo.getGwPdtNumber() + "",
                        deviceInfo.getGwPdtSeriesNumber() + ""));
            }
        }
    }

    /**
     * 根据sn码返回设备名称
     */
    private String getGwNameBySn(String sn) {
        // Returns an empty string for an empty serial, a null or empty list, or no match; the
        // first matching entry wins, and its name may itself be empty or null.
        if (TextUtils.isEmpty(sn)) {
            return "";
        }
        if (null == deviceList || deviceList.size() == 0) {
            return "";
        }
        for (BindedDeviceInfo deviceInfo : deviceList) {
            if (sn.equals(deviceInfo.getGwSn())) {
                return deviceInfo.getGwName();
            }
        }
        return "";

    }

    public void getDeviceInfo(final String deviceSn) {
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {

            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> e) throws Exception {
                // The communication version defaults to 0 when no local record exists; otherwise
                // the local record's gwCommVersion is sent with the request.
                int version = 0;
                if (null != deviceInfoService.parseDeviceInfo(deviceSn)) {
                    version = deviceInfoService.parseDeviceInfo(deviceSn).getGwCommVersion();
                }
                deviceInfoService.getRemoteDeviceInfo(mUserInfoService.getUserInfo().getUserSystemId(), mUserInfoService.getUserInfo().getToken(),
                        version, deviceSn, SDKManager.getSocketUrl(), new DeviceInfoService.RemoteGetDeviceInfoCallback() {

                            @Override
                            public void onDeviceInfoLoaded() {
                                // A successful load carries no data; the emitted
                                // NullResponseEntity only triggers the switch in onNext.
                                e.onNext(new NullResponseEntity());
                                e.onComplete();
                            }

                            @Override
                            public void onDeviceInfoError(int retCode, String msg) {
                                e.tryOnError(new GlobalErrorThrowable(retCode));
                            }
                        });
            }
        }).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        // Switches with the loading indicator once the remote load reports
                        // success.
                        switchDevice(deviceSn, true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any failure shows the get_device_info_fail text and bypasses the shared
                        // error handler.
                        mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.get_device_info_fail));
                    }
                });
    }

    public void switchDevice(final String deviceSn, final boolean loading) {
        // An empty serial returns before any loading indicator is shown, so no matching
        // hideLoading call is needed.
        if (TextUtils.isEmpty(deviceSn)) {
            return;
        }
        if (loading)
            mRootView.showLoading();
        mModel.requestRoomList(deviceSn)
                .compose(RxUtil.applySchedulers())
                .doOnNext(new Consumer<NullResponseEntity>() {
                    @Override
                    public void accept(NullResponseEntity result) throws Exception {
                        // Selection, page reset, connection and push registration run only when
                        // the serial differs from the selected device, so switching to the same
                        // device again does not reconnect it.
                        DeviceInfo currentDevice = deviceInfoService.getSelectedDevice();
                        if (null == currentDevice || !deviceSn.equals(currentDevice.getGwSn())) {
                            deviceInfoService.selectDevice(deviceSn, mUserInfoService.getUserInfo().getUserSystemId());
                            mRootView.resetToFirstPage();
                            deviceInfoService.connectSelectedDevice();
                            deviceInfoService.openCloudRemotePush(mUserInfoService.getUserInfo().getUserSystemId(), SDKManager.getSocketUrl());
                        }
                    }
                }).observeOn(Schedulers.io())
                .flatMap(new Function<NullResponseEntity, ObservableSource<NullResponseEntity>>() {
                    // requestAllDevices runs on an io thread after the room list arrives, and its
                    // emission is moved back to the main thread for the subscriber.
                    @Override
                    public ObservableSource<NullResponseEntity> apply(NullResponseEntity nullResponseEntity) throws Exception {
                        return mModel.requestAllDevices(deviceSn);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally hides the indicator on completion, error or disposal, pairing with
                    // the showLoading above only when loading is true.
                    @Override
                    public void run() throws Exception {
                        if (loading)
                            mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    // Bound with bindToLifecycle rather than the DESTROY event used elsewhere; a
                    // successful load refreshes the center view in its selected state.
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        refreshCenterDevice(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Silent switches, with loading false as from initDevices, skip the shared
                        // handler; finishRefresh runs in both cases so the refresh indicator
                        // stops.
                        if (loading)
                            super.onError(t);
                        mRootView.finishRefresh();
                    }

                });
    }

    public void setDeviceCtrlPassword(String mac, final String deviceSn, final String password) {
        // The mac is only passed through to the model; on success the serial is reported to
        // onDeviceStatusChecked.
        mModel.changeDevicePassword(mac, mUserInfoService.getUserInfo().getUserSystemId(), deviceSn, password)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        mRootView.onDeviceStatusChecked(deviceSn);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors that are not GlobalErrorThrowable are dropped without any view
                        // call or shared handling.
                        if (null != t && t instanceof GlobalErrorThrowable) {
                            // A factory-configured device is marked factory-configured locally and the view is
                            // told to reset.
                            if (RetCodeEnum.RET_FACTORY_CONFIG.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                deviceInfoService.markDeviceFactoryConfig(deviceSn);
                                mRootView.showFactoryWarnDialog();
                            } else if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                // A wrong control password clears the stored password, shows a message
                                // and asks for the password again.
                                deviceInfoService.setDevicePwd(deviceSn, "");
                                mRootView.showMessage(
                                        mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                                mRootView.reloadDeviceStatus(deviceSn);
                            } else if (RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) t).retCode) {

                                // RET_234 shows the message resource carried by the throwable
                                // itself.
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(
                                        ((GlobalErrorThrowable) t).getErrMsgRsid(mRootView.getActivity())));
                            } else {
                                // Unlisted codes go to the shared handler first, then to
                                // updateDeviceSn.
                                super.onError(t);
                                mRootView.updateDeviceSn(deviceSn);
                            }
                        }
                    }
                });
    }



    /**
     * 跳入智能设备控制界面
     * */
    public void navigateToDevice(int tag) {
        // The tag is the key passed to getRoomDevice; a null result navigates nowhere.
        DeviceForRoomInfo deviceForRoomInfo = roomDeviceInfoService.getRoomDevice(tag);
        if (deviceForRoomInfo != null) {
            // The floor value is compared with a device-type index: ISWITCH and CURTAIN open their
            // screens, any other type does nothing, and missing data also returns without
            // navigating.
            if (deviceForRoomInfo.getFloor() == DeviceTypeEnum.ISWITCH.getIndex()) {
                if (deviceForRoomInfo ==null || deviceForRoomInfo.getData() ==null) {
                    return;
                }
                // A position of 2 opens SmartdevSwitch2Aty and any other value opens
                // SmartdevSwitch1Aty; the room id is sent as the portNum extra.
                if (deviceForRoomInfo.getPosition() == 2){
                    ARouter.getInstance()
                            .build("/smartdev/SmartdevSwitch2Aty")
                            .withInt("portNum",deviceForRoomInfo.getRoomId())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/smartdev/SmartdevSwitch1Aty")
                            .withInt("portNum",deviceForRoomInfo.getRoomId())
                            .navigation();
                }
            } else if (deviceForRoomInfo.getFloor() == DeviceTypeEnum.CURTAIN.getIndex()) {
                if (deviceForRoomInfo ==null || deviceForRoomInfo.getData() ==null) {
                    return;
                }
                ARouter.getInstance()
                        .build("/smartdev/SmartdevCurtainAty")
                        .withInt("portNum",deviceForRoomInfo.getRoomId())
                        .navigation();

            }
        }
    }


}
