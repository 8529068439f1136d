/*
 * Drives the router system-status screen. loadStatus fetches version, spec and system status in
 * parallel and pushes each piece to the view, while other methods reboot, reset and rename the
 * router and manage uploading of the router's error log. Error-log handling runs as a chain:
 * checkErrorUpload reads the current upload state and starts uploadErrorLog unless an upload is
 * already running, and uploadErrorLog then starts pollErrorUploadState on gateway protocol
 * versions above 3. On version 3 or lower, loadStatus starts the polling instead. specInfo, filled
 * by loadStatus, is read by onDeviceNameClick and by the status rendering, and disposable lets a
 * poll result stop its own polling.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.DeviceNameUpdateEvent;
import com.h3c.magic.commonsdk.core.event.MeshRouterNameUpdateEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.SystemStatusContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterErrorUploadInfo;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SystemStatusInfo;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class SystemStatusPresenter extends BasePresenter<SystemStatusContract.Model, SystemStatusContract.View> {
    RxErrorHandler rxErrorHandler;
    Application application;

    /**
     * Holds the current polling subscription, captured in onSubscribe, so onNext can end polling
     * once a final state arrives; each pollErrorUploadState call overwrites it.
     */
    private Disposable disposable;

    /**
     * Filled through the ARouter inject call in the constructor; loadDeviceIcon uses it to parse
     * device info from a serial number.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    private RouterVersionInfo versionInfo;
    /**
     * Null until loadStatus receives the spec; onDeviceNameClick treats null as an error, and the
     * status rendering reads its cpuCount.
     */
    private SystemStatusSpecInfo specInfo;

    public SystemStatusPresenter(SystemStatusContract.Model model, SystemStatusContract.View rootView) {
        super(model, rootView);
        // Must run in the constructor so deviceInfoService is set before loadDeviceIcon can use
        // it.
        ARouter.getInstance().inject(this);
    }

    /**
     * 上传错误日志
     */
    private void uploadErrorLog() {
        // Bound until DESTROY, so leaving the screen does not cancel an upload request that is
        // already in flight.
        mModel.uploadErrorLog()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(com.h3c.magic.router.R.string.send_success));
                        mRootView.updateErrorUploadState(false, application.getString(com.h3c.magic.router.R.string.uploading));
                        // Polling starts here only for gateway protocol versions above 3; on older
                        // versions loadStatus has already started it.
                        if (mModel.getGwCommVersion() > 3) {
                            pollErrorUploadState();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            // RET_92 is treated as an upload that is already under way. Any other
                            // GlobalErrorThrowable code shows the failure text with the current
                            // time, for example "... 2024-01-01 09:30" in the yyyy-MM-dd HH:mm
                            // pattern. Other throwables get only the default handling from
                            // super.onError.
                            if (RetCodeEnum.RET_92.getRetCode() == retCode) {
                                //已经开始上传
                                mRootView.updateErrorUploadState(false, application.getString(com.h3c.magic.router.R.string.uploading));
                            } else {
                                // 上传失败
                                mRootView.updateErrorUploadState(true, application.getString(com.h3c.magic.router.R.string.upload_failed) + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                            }
                        }
                    }
                });
    }

    /**
     * 设备名称点击监听回调
     */
    public void onDeviceNameClick() {
        if (specInfo != null) {
            // A memSize of 2 blocks renaming and shows the ctrl_mode_only_modify_super_tips text
            // instead. When specInfo is still null because loadStatus has not finished or has
            // failed, the generic return-code error is shown.
            if (specInfo.memSize == 2) {
                mRootView.showMessage(application.getString(com.h3c.magic.router.R.string.ctrl_mode_only_modify_super_tips));
                return;
            }
            mRootView.showModifyNameDialog(true);
        } else {
            mRootView.showMessage(application.getString(com.h3c.magic.router.R.string.commonsdk_retcode_err));
        }
    }

    /**
     * 轮询错误日志上传状态
     */
    public void pollErrorUploadState() {
        // When the model reports the upload switch off, the upload controls are hidden and no
        // request is made.
        if (!mModel.isErrorUploadEnabled()) { //未开启错误日志上传开关
            mRootView.updateErrorUploadVisible(false);
            return;
        }
        mRootView.updateErrorUploadVisible(true);
        mModel.getErrorUploadInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // Each source error is turned into a 3-second timer, and the request is
                        // sent again when the timer fires, with no retry limit.
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        // Each completed request triggers another one 3 seconds later, so the
                        // status is polled every 3 seconds until disposed or until the STOP
                        // lifecycle event.
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<RouterErrorUploadInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterErrorUploadInfo status) {
                        // Only on gateway versions above 3 does errCode 0 or 1 end polling; older
                        // versions keep polling until the view stops. showErrorUploadInfo still
                        // renders the final status after disposal.
                        if (mModel.getGwCommVersion() > 3 && status != null) {
                            int errCode = status.errCode;
                            if (errCode == 0 || errCode == 1) {
                                //停止轮询
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            }
                        }
                        showErrorUploadInfo(status);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides the default handling without calling super. Because retryWhen
                        // absorbs source errors, this shows the same state as showErrorUploadInfo
                        // does for errCode 0 whenever an error gets through.
                        mRootView.updateErrorUploadState(true, "");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captures the subscription so onNext can dispose it; this replaces the
                        // base onSubscribe.
                        disposable = d;
                    }
                });
    }

    public int getGwCommVersion() {
        return mModel.getGwCommVersion();
    }

    /**
     * 重启设备
     */
    public void reboot() {
        // Reports only that the reboot started; the rebooting text is shown once the model's
        // observable emits.
        mModel.rebootRouter()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(com.h3c.magic.router.R.string.rebooting));
                    }
                });
    }

    /**
     * 加载路由器状态信息
     */
    public void loadStatus() {
        // Name and serial are read from the model's cached device info and shown immediately,
        // before any network result.
        mRootView.updateBaseInfo(mModel.getDeviceInfo().getGwName(), mModel.getDeviceInfo().getGwSn());
        // Zip emits only after both the version stream and the spec-then-status stream have each
        // emitted. The combiner therefore runs once both have arrived, and an error in either
        // stream ends the whole load.
        Observable.zip(mModel.getVersionInfo()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .doOnNext(new Consumer<RouterVersionInfo>() {
                            @Override
                            public void accept(RouterVersionInfo s) throws Exception {
                                Timber.tag("sys").d("版本信息获取完成");
                                // Stored once the version arrives; the view shows a new-version
                                // marker when the status equals HAS_NEW_VERSION's index.
                                versionInfo = s;
                                mRootView.updateVersion(s.status == RouterVersionInfo.VersionStatusEnum.HAS_NEW_VERSION.getIndex(),
                                        s.version);
                            }
                        }).doOnError(throwable -> {
                            throwable.printStackTrace();
                            rxErrorHandler.getHandlerFactory().handleError(throwable);
                        }),
                mModel.getSpecInfo()
                        .doOnNext(new Consumer<SystemStatusSpecInfo>() {
                            @Override
                            public void accept(SystemStatusSpecInfo info) throws Exception {
                                Timber.tag("sys").d("中继、capwap信息获取完成");
                                // Stored before flatMap runs, so the later doOnNext in this chain
                                // and onDeviceNameClick can read specInfo.cpuCount.
                                specInfo = info;
                            }
                        })
                        .flatMap(new Function<SystemStatusSpecInfo, ObservableSource<SystemStatusInfo>>() {
                            @Override
                            public ObservableSource<SystemStatusInfo> apply(SystemStatusSpecInfo info) throws Exception {
                                // The CPU count from the spec selects the status query; a null
                                // spec falls back to a count of 1.
                                if (info != null) {
                                    return mModel.getSystemStatus(info.cpuCount);
                                }
                                return mModel.getSystemStatus(1);
                            }
                        })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .doOnNext(new Consumer<SystemStatusInfo>() {
                            @Override
                            public void accept(SystemStatusInfo info) throws Exception {
                                Timber.tag("sys").d("设备系统信息获取完成");
                                // wanNum is formatted as running time in seconds by
                                // formatRunningTime; when it is null, the running-time line is not
                                // updated.
                                if (info.wanNum != null) { //运行时间
                                    mRootView.updateRunningTime(application.getString(com.h3c.magic.router.R.string
                                            .router_running_time_title) +
                                            formatRunningTime(info.wanNum));
                                }

                                if (info.lanInfo != null) { //LAN口信息
                                    mRootView.updateLanInfo(true, info.lanInfo);
                                } else {
                                    mRootView.updateLanInfo(false, null);
                                }

                                // WAN and WAN2 rows show only when the model reports support for
                                // the current cpuCount and the matching info is present; otherwise
                                // the row is hidden with null data.
                                if (mModel.isWanSupported(specInfo.cpuCount) && info.wan1Info != null) { //WAN口信息
                                    mRootView.updateWanInfo(true, info.wan1Info);
                                } else {
                                    mRootView.updateWanInfo(false, null);
                                }

                                if (mModel.isWan2Supported(specInfo.cpuCount) && info.wan2Info != null) {
                                    mRootView.updateWan2Info(true, info.wan2Info);
                                } else {
                                    mRootView.updateWan2Info(false, null);
                                }
                            }
                        })
                        .doOnError(throwable -> {
                            throwable.printStackTrace();
                            rxErrorHandler.getHandlerFactory().handleError(throwable);
                        }),
                new BiFunction<RouterVersionInfo, SystemStatusInfo, Object>() {
                    @Override
                    public Object apply(RouterVersionInfo info, SystemStatusInfo systemStatusInfo) throws Exception {
                        // On protocol version 3 or lower, polling starts here; newer versions wait
                        // until an upload has been triggered through uploadErrorLog.
                        if (mModel.isErrorUploadEnabled()) { //开启了错误日志上传开关
                            mRootView.updateErrorUploadVisible(true);
                            if (mModel.getGwCommVersion() <= 3) {
                                pollErrorUploadState();
                            }
                        } else { //未开启错误日志上传开关
                            mRootView.updateErrorUploadVisible(false);
                        }
                        // The zipped value carries no data; it only signals that both requests
                        // finished.
                        return new Object();
                    }
                })
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    // Empty because every view update already happened in the doOnNext steps.
                    @Override
                    public void onNext(Object t) {
                    }
                });
    }

    public void resetRouter() {
        // Bound until DESTROY like reboot, and on success it shows the same rebooting text.
        mModel.resetDevice()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(com.h3c.magic.router.R.string.rebooting));
                    }
                });
    }

    /**
     * 检查错误上传状态
     */
    public void checkErrorUpload() {
        mModel.getErrorUploadInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The subscribeOn(mainThread) below this step makes showLoading run on the
                        // main thread, while the earlier subscribeOn(io) still runs the request on
                        // an IO thread.
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterErrorUploadInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterErrorUploadInfo status) {
                        // errCode 2 means an upload is running, so any other code starts a new
                        // upload; in the busy case the loading indicator is hidden here and the
                        // view is switched to the uploading state.
                        if (status.errCode != 2) { //不是正在上传,可以上传
                            uploadErrorLog();
                        } else {//正在上传，更新UI，不需要上传
                            mRootView.hideLoading();
                            mRootView.showMessage(application.getString(com.h3c.magic.router.R.string.already_uploading));
                            mRootView.updateErrorUploadState(false, application.getString(com.h3c.magic.router.R.string.uploading));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Hides loading after the default error handling so a failed status check
                        // does not leave the indicator spinning.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 修改设备名称
     *
     * @param deviceName 设备名称
     */
    public void modifyDeviceName(String deviceName) {
        // A true result from the format check ends the rename before the dialog is closed or any
        // request is sent.
        if (Validate.checkDeviceNameFormat(application, deviceName)) {
            return;
        }
        mRootView.showModifyNameDialog(false);
        mModel.modifyRouterName(deviceName)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(com.h3c.magic.router.R.string.save_success));
                        // Name and serial are re-read from the model's device info, so the view
                        // shows whatever the model holds after the rename.
                        mRootView.updateBaseInfo(mModel.getDeviceInfo().getGwName(), mModel.getDeviceInfo().getGwSn());
                        // Both events are posted with string tags, so subscribers must register
                        // with exactly these tags to receive the new name.
                        EventBus.getDefault().post(new DeviceNameUpdateEvent(mModel.getDeviceInfo().getGwSn(), deviceName),
                                "router/SystemStatusActivity/deviceNameUpdate");
                        EventBus.getDefault().post(new MeshRouterNameUpdateEvent(deviceName),
                                "MeshRouterNameUpdateEvent");
                    }
                });
    }

    /**
     * Splits seconds into days, hours and minutes. For example, 90061 gives days = 1, hours = 3661
     * / 3600 = 1 and minutes = 61 / 60 = 1, so the result is "1天1小时". 400 days gives "1年35天" plus
     * hours, while exactly 365 days stays "365天". Anything under 60 seconds, including zero or
     * negative input, returns "1分钟".
     */
    public static String formatRunningTime(int second) {
        int oneDay = 60 * 60 * 24;
        int oneHour = 60 * 60;
        int days = second / oneDay;
        int hours = (second % oneDay) / oneHour;
        int minutes = (second % oneDay % oneHour) / 60;
        if (days > 0) {
            if (days > 365) { // 大于一年
                return days / 365 + "年" + days % 365 + "天" + hours + "小时";
            }
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        if (minutes > 0) {
            return minutes + "分钟";
        }
        return "1分钟";
    }

    public void loadDeviceIcon(String gwSn) {
        String devicePicUrl = null;
        if (mModel.getGwCommVersion() > 3 && LocalRemoteMgr.hasLocalParam(mRootView.getGwSn()) && !TextUtils.isEmpty(mModel.getDeviceInfo().getGwDevicePicUrl())
                && CommonUtils.isIpv4Address(mModel.getDeviceInfo().getGwLanIp())) {
            devicePicUrl = "http://" + mModel.getDeviceInfo().getGwLanIp() + "/" + mModel.getDeviceInfo().getGwDevicePicUrl();
        }
        // The catalogue icon comes from the product number and series parsed for the given serial;
        // either URL can be null, and the view receives both.
        DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(gwSn);
        String iconUrl = null;
        if (deviceInfo != null) {
            iconUrl = Utils.getDeviceImageUrl(application, deviceInfo.getGwPdtNumber(), deviceInfo.getGwPdtSeriesId(), false);
        }
        mRootView.updateDeviceIcon(iconUrl, devicePicUrl);
    }

    /**
     * 根据返回码状态展示信息提示
     */
    private void showErrorUploadInfo(RouterErrorUploadInfo status) {
        // Maps errCode to the view state. 0 shows the idle state with no text, 1 shows success, 2
        // shows uploading, and any other code shows failure. For 1 and for the failure codes,
        // errMsg is appended after a space when it is non-empty.
        int errCode = status.errCode;
        String errMsg = status.errMsg;
        switch (errCode) {
            case 0:
                mRootView.updateErrorUploadState(true, "");
                break;
            case 1: // 上传成功
                if (!TextUtils.isEmpty(errMsg)) {
                    mRootView.updateErrorUploadState(true, application.getString(com.h3c.magic.router.R.string.upload_success) + " " + errMsg);
                } else {
                    mRootView.updateErrorUploadState(true, application.getString(com.h3c.magic.router.R.string.upload_success));
                }
                break;
            case 2://正在上传
                mRootView.updateErrorUploadState(false, application.getString(com.h3c.magic.router.R.string.uploading));
                break;
            default: //上传失败
                if (!TextUtils.isEmpty(errMsg)) {
                    mRootView.updateErrorUploadState(true, application.getString(com.h3c.magic.router.R.string.upload_failed) + " " + errMsg);
                } else {
                    mRootView.updateErrorUploadState(true, application.getString(com.h3c.magic.router.R.string.upload_failed));
                }
                break;
        }
    }
}
