/*
 * Builds and maintains the device manager list of gateways. loadDevices asks the model to refresh
 * bound devices, then on success or failure fetchDeviceList reads the stored bound devices, maps
 * each to a DeviceManagerEntity, refills the shared deviceList and pushes it to the view. It then
 * starts room-device and room requests per eligible gateway; room-device successes write roomCount
 * into entries of that same list and push it again. unbindDevice and deleteDevices remove devices.
 * errorHandler, appManager and application must be injected before any method runs.
 */
package com.h3c.magic.app.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.contract.DeviceManagerContract;
import com.h3c.magic.app.mvp.model.entity.DeviceManagerEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class DeviceManagerPresenter extends BasePresenter<DeviceManagerContract.Model, DeviceManagerContract.View> {
    /**
     * Injected after construction. errorHandler feeds each subscriber, appManager is read by
     * unbindDevice, and application is read by fetchDeviceList.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;
    /**
     * A single list instance shared with the view. fetchDeviceList refills it in place and
     * refreshRoomCounts mutates its entries, so the view always receives this same reference.
     */
    List<DeviceManagerEntity> deviceList = new ArrayList<>();
    /**
     * Looked up by these route paths when the constructor calls inject; the methods below use them
     * without null checks.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;

    public DeviceManagerPresenter(DeviceManagerContract.Model model, DeviceManagerContract.View rootView) {
        super(model, rootView);
        // Runs before any method can be called, so the three services are in place when
        // fetchDeviceList, deleteDevices and the rest dereference them.
        ARouter.getInstance().inject(this);
    }

    // 对非当前选中的、支持智能设备管理的设备发起请求，成功后刷新其房间设备数
    private void refreshRoomCounts() {
        // Fire-and-forget: one independent request per eligible gateway, none awaited, so with
        // three eligible gateways up to three view refreshes arrive in whatever order the requests
        // finish. The selected gateway is left out because fetchDeviceList already counted it from
        // getAllRoomDevices.
        for (final DeviceManagerEntity managerEntity : deviceList) {
            if (managerEntity.supportSmartManage) {
                // Re-read on every pass; when no gateway is selected, none is skipped.
                DeviceInfo tempDeviceInfo = deviceInfoService.getSelectedDevice();
                if (tempDeviceInfo != null && tempDeviceInfo.getGwSn().equals(managerEntity.gwSn)) {
                    continue;
                }
                // Wraps the callback-style request in an Observable. Success emits one placeholder
                // and completes; an error becomes a GlobalErrorThrowable that carries the code,
                // and the message is dropped.
                Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
                    @Override
                    public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                        DeviceInfo info = deviceInfoService.findDeviceByMac(managerEntity.gwSn);
                        // Falls back to an empty IP when the serial is not found locally, so the
                        // request is still sent.
                        String ip = info != null ? info.getGwLanIp() : "";
                        roomDeviceInfoService.requestGatewayDevices(
                                managerEntity.gwSn,
                                ip,
                                userInfoService.getUserInfo().getUserSystemId(),
                                new RoomDeviceInfoService.RequestListCallback() {
                                    @Override
                                    public void onRequestSuccess() {
                                        emitter.onNext(new NullResponseEntity());
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onRequestError(int code, String msg) {
                                        // tryOnError is used instead of onError so that an error
                                        // arriving after disposal, such as after the activity is
                                        // destroyed, does not throw.
                                        emitter.tryOnError(new GlobalErrorThrowable(code));
                                    }
                                });
                    }
                }).compose(RxUtil.applySchedulers())
                        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                        .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                            @Override
                            public void onNext(NullResponseEntity t) {
                                // The count is read back from the room service after success; for
                                // example, 4 devices stored under this serial give roomCount 4.
                                // The whole list is then pushed again.
                                managerEntity.roomCount = roomDeviceInfoService.getRoomDevicesByKey(managerEntity.gwSn).size();
                                mRootView.updateDeviceList(deviceList);
                            }

                            // A failure leaves roomCount at the value fetchDeviceList set, which
                            // is 0 when no gateway was selected, and shows nothing.
                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
            }
        }
    }

    /**
     * Same selection skip and request shape as refreshRoomCounts, but calls requestGatewayRooms and
     * ignores both outcomes.
     */
    private void syncSmartDevices() {
        // fetchDeviceList calls this right after refreshRoomCounts, so each eligible gateway has
        // its device request started before its room request.
        for (final DeviceManagerEntity managerEntity : deviceList) {
            if (managerEntity.supportSmartManage) {
                DeviceInfo tempDeviceInfo = deviceInfoService.getSelectedDevice();
                if (tempDeviceInfo != null && tempDeviceInfo.getGwSn().equals(managerEntity.gwSn)) {
                    continue;
                }
                Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
                    @Override
                    public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                        DeviceInfo info = deviceInfoService.findDeviceByMac(managerEntity.gwSn);
                        String ip = info != null ? info.getGwLanIp() : "";
                        // Nothing in this presenter reads the outcome, so any effect of the call
                        // lies inside the room service.
                        roomDeviceInfoService.requestGatewayRooms(
                                managerEntity.gwSn,
                                ip,
                                userInfoService.getUserInfo().getUserSystemId(),
                                new RoomDeviceInfoService.RequestListCallback() {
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
                }).compose(RxUtil.applySchedulers())
                        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                        .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                            @Override
                            public void onNext(NullResponseEntity t) {
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
            }
        }
    }

    /**
     * The server's list is discarded. Success and failure both go to fetchDeviceList, so the
     * screen is rebuilt from locally stored data even when the refresh fails.
     */
    public void loadDevices() {
        mModel.queryBindedDeviceList().compose(RxUtil.applySchedulersWithLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<List<BindedDeviceInfo>>(errorHandler) {
            @Override
            public void onNext(@NonNull List<BindedDeviceInfo> bindedDeviceInfoList) {
                fetchDeviceList();
            }

            @Override
            public void onError(@NonNull Throwable t) {
                fetchDeviceList();
            }
        });
    }

    public void fetchDeviceList() {
        // When this is null or empty nothing happens: deviceList and the view keep what they
        // showed before.
        List<BindedDeviceInfo> dataList = deviceInfoService.queryBindedDevices(application);
        if (dataList != null && !dataList.isEmpty()) {
            // fromIterable followed by toList collects every mapped entry into one list, so the
            // view gets a single update with the entries in stored order.
            Observable.fromIterable(dataList)
                    .map(new Function<BindedDeviceInfo, DeviceManagerEntity>() {
                        @Override
                        public DeviceManagerEntity apply(BindedDeviceInfo info) throws Exception {
                            // Entries with a blank serial skip the name and icon enrichment and go
                            // straight to mapping.
                            if (info != null && !TextUtils.isEmpty(info.getGwSn())) {
                                DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(info.getGwSn());
                                if (deviceInfo != null) {
                                    // A blank name, or the literal string "null", is replaced by
                                    // the name that parseDeviceInfo reports for the same serial.
                                    if (TextUtils.isEmpty(info.getGwName()) || "null".equals(info.getGwName())) {
                                        info.setGwName(deviceInfo.getGwName());
                                    }
                                    info.setIconRsid(deviceInfo.getProductSirealImgId());
                                } else {
                                    // Without parsed info, the icon comes from the product and
                                    // series numbers turned into strings; for example, 2 and 30
                                    // become "2" and "30".
                                    info.setIconRsid(ProductUtil.getRouterIconRes("" + info.getGwPdtNumber(), "" + info.getGwPdtSeriesNumber()));
                                }
                            }

                            DeviceManagerEntity manager = new DeviceManagerEntity();
                            manager.gwSn = info.getGwSn();
                            manager.gwName = info.getGwName();
                            info.getIconRsid();
                            // Every entry starts unselected; no selection carries over from a
                            // previous load, since fresh entries replace the old ones.
                            manager.selected = false;
                            manager.typeName = Utils.getProductName(mRootView.getActivity(), info.getGwPdtNumber(), info.getGwPdtSeriesNumber(), false);
                            manager.binded = info.isBinded();
                            manager.online = info.isOnline();
                            manager.supportSmartManage = info.isSupportSmartDeviceManage();
                            manager.specialDevice = isSmartDeviceModel(info);
                            // The selected gateway counts all room devices, and any other gateway
                            // counts those stored under its serial. With no selected gateway,
                            // roomCount stays 0 until refreshRoomCounts updates it.
                            if (manager.supportSmartManage) {
                                DeviceInfo tempDeviceInfo = deviceInfoService.getSelectedDevice();
                                if (tempDeviceInfo != null) {
                                    if (tempDeviceInfo.getGwSn().equals(manager.gwSn)) {
                                        manager.roomCount = roomDeviceInfoService.getAllRoomDevices().size();
                                    } else {
                                        manager.roomCount = roomDeviceInfoService.getRoomDevicesByKey(manager.gwSn).size();
                                    }
                                }
                            }
                            manager.shareStatus = info.getShareStatus();
                            info.getGateWayId();
                            manager.inviterName = info.getInviterName();
                            info.getInviterPhone();
                            manager.bindCount = info.getBindCount();
                            return manager;
                        }
                    }).toList().toObservable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<List<DeviceManagerEntity>>(errorHandler) {
                        @Override
                        public void onNext(List<DeviceManagerEntity> deviceManagerList) {
                            // Clearing and then adding keeps the same list instance that the view
                            // and the room-count callbacks hold.
                            deviceList.clear();
                            deviceList.addAll(deviceManagerList);
                            mRootView.updateDeviceList(deviceList);
                            // Both methods iterate deviceList, so they must run after the refill
                            // above; otherwise they would request for the previous entries.
                            refreshRoomCounts();
                            syncSmartDevices();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
        }
    }

    /**
     * Nothing happens, and nothing is shown, unless appManager.getCurrentActivity() yields a FragmentActivity;
     * unbinding starts only from the password check's callback.
     */
    public void unbindDevice(final String gwSn, final String pwd) {
        if (appManager.getCurrentActivity() != null) {
            if (appManager.getCurrentActivity() instanceof FragmentActivity) {
                deviceInfoService.verifySmartDevPwd((FragmentActivity) appManager.getCurrentActivity(), gwSn, pwd, new DeviceInfoService.SmartDevPwdCallBack() {
                    @Override
                    public void onPwdChecked() {
                        // On success the list is reloaded before GetBindedDeviceEvent is posted.
                        // There is no onError override, so a failed delete goes to the base
                        // subscriber and the list is not reloaded.
                        mModel.deleteBoundDevice(gwSn)
                                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                                    @Override
                                    public void onNext(@NonNull NullResponseEntity o) {
                                        loadDevices();
                                        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                                    }
                                });
                    }
                });
            }
        }
    }

    public void deleteDevices(final List<DeviceManagerEntity> devices) {
        // Null or empty input returns without touching the server, the local store or the view.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        final List<String> removeSns = new ArrayList<>();
        final List<String> allSns = new ArrayList<>();
        // Null entries are skipped, and bound entries go into both lists. For example, A bound, B
        // unbound and a null entry give removeSns [A] and allSns [A, B].
        for (int i = 0; i < devices.size(); i++) {
            DeviceManagerEntity entity = devices.get(i);
            if (null == entity) {
                continue;
            }
            // 已绑定的设备需要先经服务器删除
            if (entity.binded) {
                removeSns.add(entity.gwSn);
            }
            allSns.add(entity.gwSn);
        }
        // With nothing bound, no server call is made and local removal happens at once. Otherwise
        // local removal waits until the server accepts removeSns along with the user's token.
        if (removeSns.isEmpty()) {
            deviceInfoService.deleteDevices(allSns);
            // The view receives the caller's list as given, null entries included.
            mRootView.deleteDeviceList(devices);
        } else {
            mModel.deleteDevices(userInfoService.getUserInfo().getToken(), removeSns)
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onNext(NullResponseEntity obj) {
                            // Reached only after the server call succeeds; on failure the store
                            // and the view keep every device.
                            deviceInfoService.deleteDevices(allSns);
                            mRootView.deleteDeviceList(devices);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    // 系列号 30 且产品号为 1、2、3 的设备
    private boolean isSmartDeviceModel(BindedDeviceInfo info) {
        // For example, series 30 with product 2 gives true, while series 30 with product 4, or
        // series 31, gives false.
        if (info == null) {
            return false;
        }
        if (info.getGwPdtSeriesNumber() != 30) {
            return false;
        }
        return info.getGwPdtNumber() == 1 || info.getGwPdtNumber() == 2 || info.getGwPdtNumber() == 3;
    }

    public boolean checkWifiConnected(String sn) {
        // An empty serial returns false without a message. Only a serial that findDeviceByMac
        // finds counts as connected; any other serial shows the prompt to join the device's Wi-Fi
        // first and then returns false.
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        if (deviceInfoService.findDeviceByMac(sn) != null) {
            return true;
        }
        mRootView.showMessage("请先连接设备Wi-Fi");
        return false;
    }
}
