/*
 * Finds devices that can be bound and binds them. loadDeviceList runs a LAN scan, a cloud list
 * query and an optional fast-discovery query in parallel. It waits for all three with zip, prunes
 * the lists in place with the helper methods and hands them to the view. Binding a scanned device
 * either confirms a serial already in the locally stored bound list or first checks its sync flag;
 * bindDevice submits serial and password to the model. Streams end when the fragment is destroyed,
 * and errors go to the RxErrorHandler that Dagger sets and onDestroy clears.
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
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LocalDeviceScanPresenter extends BasePresenter<LocalDeviceDiscoverContract.Model, LocalDeviceDiscoverContract.View> {

    /**
     * Looked up through ARouter when the constructor runs.
     */
    @Autowired
    DeviceInfoService deviceService;
    /**
     * Assigned by the Dagger factory after construction and nulled in onDestroy; the doOnError
     * lambdas in loadDeviceList dereference it directly.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    public LocalDeviceScanPresenter(LocalDeviceDiscoverContract.Model model, LocalDeviceDiscoverContract.View rootView) {
        super(model, rootView);
        // Fills deviceService through the companion syringe.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler; any subscriber built after this would receive null.
        this.errorHandler = null;
    }

    /**
     * includeFactory keeps scanned devices whose factory config value is 2, and
     * includeFastDiscovery decides whether the fast-discovery query runs at all. Nothing is
     * returned: results arrive through showDevices and failures through discoverFail.
     */
    public void loadDeviceList(final boolean includeFactory, final boolean includeFastDiscovery) {
        Observable<List<DeviceInfoEntity>> scanDevicesObservable = mModel.discoverDevices(mRootView.getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .doOnNext(new Consumer<List<DeviceInfoEntity>>() {
                    @Override
                    public void accept(List<DeviceInfoEntity> deviceInfoEntities) throws Exception {
                    }
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    errorHandler.getHandlerFactory().handleError(throwable);
                    mRootView.discoverFail();
                });

        Observable<List<DeviceInfoEntity>> cloudListObservable = mModel.discoverOnlineDevices(mRootView.getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .doOnNext(new Consumer<List<DeviceInfoEntity>>() {
                    @Override
                    public void accept(List<DeviceInfoEntity> deviceInfoEntities) throws Exception {
                    }
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    errorHandler.getHandlerFactory().handleError(throwable);
                });

        // 判断是否需要请求快速发现
        Observable<List<DeviceFastDiscoveryEntity>> fastListObservable;
        if (includeFastDiscovery) {
            fastListObservable = mModel.discoverFastDevices(mRootView.getActivity())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                    .doOnNext(new Consumer<List<DeviceFastDiscoveryEntity>>() {
                        @Override
                        public void accept(List<DeviceFastDiscoveryEntity> deviceFastDiscoveryEntities) throws Exception {
                        }
                    })
                    .doOnError(throwable -> {
                        throwable.printStackTrace();
                        errorHandler.getHandlerFactory().handleError(throwable);
                    });
        } else {
            // With fast discovery off, one empty list lets zip complete its triple without a
            // request.
            fastListObservable = Observable.just(new ArrayList<>());
        }

        // apply runs once every source has produced a list, pairing items by order. The scan and
        // cloud sources are observed on the main thread, so the item that completes the triple,
        // and with it the view call, arrives there. An error from any source ends the whole zip.
        Observable.zip(scanDevicesObservable, cloudListObservable, fastListObservable, new Function3<List<DeviceInfoEntity>, List<DeviceInfoEntity>, List<DeviceFastDiscoveryEntity>, Object>() {
            @Override
            public Object apply(List<DeviceInfoEntity> deviceInfoEntities, List<DeviceInfoEntity> onlineDeviceInfoEntities, List<DeviceFastDiscoveryEntity> deviceFastDiscoveryEntities) throws Exception {
                //过滤出局域网中未处于绑定态的设备
                // 若是未开启恢复出厂设置时需要从局域网中清除出处于恢复出厂设置状态的设备
                if (!includeFactory && null != deviceInfoEntities && !deviceInfoEntities.isEmpty()) {
                    List<DeviceInfoEntity> factoryDevices = new ArrayList<>();
                    for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
                        if (deviceInfoEntity != null && deviceInfoEntity.getGwFactoryCfg() == 2) {
                            factoryDevices.add(deviceInfoEntity);
                        }
                    }
                    deviceInfoEntities.removeAll(factoryDevices);
                }
                // Order matters. Online entries are pruned against the scan list only after the
                // factory filter, so a device dropped above can remain in the online list. After
                // that, the scan list is pruned of locally bound serials.
                removeBoundDevices(deviceInfoEntities, onlineDeviceInfoEntities);
                removeAlreadyBoundDevices(deviceInfoEntities);

                List<DeviceFastDiscoveryEntity> validFastDevices = removeDuplicateFastDevices(deviceFastDiscoveryEntities);
                // Passes the lists that were edited in place; the returned Object only gives zip
                // an item and is ignored by onNext.
                mRootView.showDevices(deviceInfoEntities, onlineDeviceInfoEntities, validFastDevices);
                return new Object();
            }
        })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // After the shared handler reports the error, the view is told that
                        // discovery failed.
                        super.onError(t);
                        mRootView.discoverFail();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 去掉重复的快速发现设备
     */
    public List<DeviceFastDiscoveryEntity> removeDuplicateFastDevices(List<DeviceFastDiscoveryEntity> deviceFastDiscoveryEntities) {
        // Keeps the first entry for each model, in input order. Example: [X (model m1), Y (m2), Z
        // (m1), W (empty model)] gives [X, Y], because Z repeats m1 and W has no model. A null
        // input gives an empty list, never null.
        List<DeviceFastDiscoveryEntity> validFastDevices = new ArrayList<>();
        if (null != deviceFastDiscoveryEntities) {
            Map<String, Boolean> deviceFastMap = new HashMap<>();
            for (DeviceFastDiscoveryEntity deviceFastDiscoveryEntity : deviceFastDiscoveryEntities) {
                if (deviceFastDiscoveryEntity != null && !TextUtils.isEmpty(deviceFastDiscoveryEntity.model)) {
                    if (deviceFastMap.containsKey(deviceFastDiscoveryEntity.model)) {

                    } else {
                        validFastDevices.add(deviceFastDiscoveryEntity);
                    }
                    // The model is recorded after the check, so later entries with the same model
                    // are skipped.
                    deviceFastMap.put(deviceFastDiscoveryEntity.model, true);
                }
            }
        }

        return validFastDevices;
    }

    public void checkBindStatus(String sn, String lanIp) {
        // Expects parseDeviceInfo to return an object for sn. When its communication version is
        // above 3, no request is made and the view gets 0 at once.
        if (deviceService.parseDeviceInfo(sn).getGwCommVersion() > 3) {
            mRootView.getSyncSuccess(0);
            return;
        }
        // A null flag from the model is reported as 0; errors go to the shared handler and then to
        // getSyncFail.
        mModel.getDeviceSyncFlag(sn)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer o) {
                        if (o != null) {
                            mRootView.getSyncSuccess(o.intValue());
                        } else {
                            mRootView.getSyncSuccess(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getSyncFail();
                    }
                });
    }

    /**
     * 方法说明：将局域网中已扫描到的设备从在线设备列表中移除
     */
    public void removeBoundDevices(List<DeviceInfoEntity> deviceInfoEntities, List<DeviceInfoEntity> onlineDeviceInfoEntities) {
        // If either list is null or empty, nothing is removed. Example: scanned serials [A, B] and
        // online [B, C] leave the online list as [C]; the scanned list itself is not changed.
        if (null == deviceInfoEntities || deviceInfoEntities.isEmpty()) {
            return;
        }
        if (null == onlineDeviceInfoEntities || onlineDeviceInfoEntities.isEmpty()) {
            return;
        }

        Map<String, Boolean> onlineDevMap = new HashMap<>();
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            // Scanned entries are read without a null check, so the scan list must not hold null.
            onlineDevMap.put(deviceInfoEntity.getGwSn(), true);
        }
        List<DeviceInfoEntity> removeList = new ArrayList<>();
        for (DeviceInfoEntity deviceInfoEntity : onlineDeviceInfoEntities) {
            if (deviceInfoEntity != null && onlineDevMap.containsKey(deviceInfoEntity.getGwSn())) {
                removeList.add(deviceInfoEntity);
            }
        }

        // Edits the caller's list in place, which loadDeviceList relies on when it later passes
        // the same list to the view.
        onlineDeviceInfoEntities.removeAll(removeList);
    }


    /**
     * 方法说明：将已经绑定的设备从未绑定设备中移除
     */
    public void removeAlreadyBoundDevices(List<DeviceInfoEntity> deviceInfoEntities) {
        if (null == deviceInfoEntities || deviceInfoEntities.isEmpty()) {
            return;
        }

        // The bound list comes from the device service; if it is null or empty, no scanned device
        // is removed.
        List<BindedDeviceInfo> alreadyExistBoundDeviceInfos = deviceService.queryBindedDevices(mRootView.getActivity());
        if (alreadyExistBoundDeviceInfos == null || alreadyExistBoundDeviceInfos.isEmpty()) {
            return;
        }

        Map<String, Boolean> alreadyExistBoundDeviceMap = new HashMap<>();
        for (BindedDeviceInfo deviceInfo : alreadyExistBoundDeviceInfos) {
            if (deviceInfo != null) {
                alreadyExistBoundDeviceMap.put(deviceInfo.getGwSn(), true);
            }
        }

        List<DeviceInfoEntity> resultDeviceList = new ArrayList<>();

        // Example: scanned [A, B, C] with bound serials [B] collects B, leaving [A, C].
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            if (deviceInfoEntity != null) {
                if (alreadyExistBoundDeviceMap.containsKey(deviceInfoEntity.getGwSn())) {
                    resultDeviceList.add(deviceInfoEntity);
                }
            }
        }

        deviceInfoEntities.removeAll(resultDeviceList);

    }

    /**
     * 方法说明：绑定设备
     */
    public void bindDevice(String gwSn, String gwPwd, String gwLanIp, final boolean encrypted) {
        final String gwSnCopy = gwSn;

        mModel.bindDevice(mRootView.getActivity(), gwSn, gwPwd, gwLanIp)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BindResult>(errorHandler) {
                    @Override
                    public void onNext(BindResult bindResult) {
                        // A result that arrives but reports failure goes to bindFail with the
                        // serial, while thrown errors are handled in onError instead.
                        if (bindResult.isSuccess()) {
                            mRootView.bindSuccess();
                        } else {
                            mRootView.bindFail(gwSnCopy);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Wrong-password errors show a message instead of going through the shared
                        // handler: the control-password code shows one string resource and the
                        // ESPS auth-failed code shows another. Other errors of these two types go
                        // to the handler.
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
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_esps_code_7));
                            }
                        }
                        // Called after every error, whichever branch ran above.
                        mRootView.loginFail();
                    }
                });
    }


    public void bindScannedDevice(DeviceInfoEntity deviceInfoEntity) {
        // Nothing happens unless the entity carries a serial.
        if (null == deviceInfoEntity || TextUtils.isEmpty(deviceInfoEntity.getGwSn())) {
            return;
        }

        List<BindedDeviceInfo> alreadyExistBoundDeviceInfos = deviceService.queryBindedDevices(mRootView.getActivity());
        // An empty or missing bound list falls through to the sync check.
        if (alreadyExistBoundDeviceInfos == null || alreadyExistBoundDeviceInfos.isEmpty()) {

        } else {
            boolean isAlreadyBound = false;
            for (BindedDeviceInfo deviceInfo : alreadyExistBoundDeviceInfos) {
                // Matches the serial against locally bound devices; a hit reports success without
                // making any request.
                if (deviceInfo != null && deviceInfoEntity.getGwSn().equals(deviceInfo.getGwSn())) {
                    isAlreadyBound = true;
                    break;
                }
            }

            if (isAlreadyBound) {
                mRootView.bindSuccess();
                return;
            }
        }

        // A device that is not yet bound changes the view's dialog and then starts the sync check,
        // whose result arrives through getSyncSuccess or getSyncFail.
        mRootView.changeDialog(2);
        checkBindStatus(deviceInfoEntity.getGwSn(), deviceInfoEntity.getGwLanIp());
    }
}
