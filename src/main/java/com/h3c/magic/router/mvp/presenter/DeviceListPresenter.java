/*
 * Drives the device-list screen of one router and pushes every result to the view. It reads the
 * router's work mode, then starts timed polls for the total rate, the access-user list and
 * per-user speeds. It also makes one-off loads of sub-mode, black/white mode, mesh child count,
 * network quality and firmware version. The user-list and speed polls share onlineUsers,
 * offlineUsers, forbiddenUsers and speedInfos, updating them on the main thread; classifyUsers
 * rebuilds the three lists and updateUserList turns them into DeviceItemBean rows. loadData must
 * run first so workMode is set before the dependent loads branch on it, while the upgrade flow
 * starts a firmware upgrade and chains half-second status polls until a final status arrives.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.core.event.DeviceNameUpdateEvent;
import com.h3c.magic.commonsdk.utils.NetRate;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.DeviceListContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.model.entity.eventbus.AccessUserBaseInfoEvent;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * mModel and mRootView come from BasePresenter. Polls and most loads are bound to the view's STOP
 * event, while the version check and the upgrade chain run until DESTROY.
 */
public class DeviceListPresenter extends BasePresenter<DeviceListContract.Model, DeviceListContract.View> {
    /**
     * Receives errors from each ErrorHandleSubscriber that calls super.onError; an onError
     * override with an empty body keeps the error away from it.
     */
    RxErrorHandler errorHandler;
    /**
     * Used to resolve message strings and passed to getBindedDevices in loadDeviceIcon.
     */
    Application application;

    /**
     * Filled by ARouter.inject in the constructor from the annotation path; read by
     * loadDeviceIcon.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    /**
     * Filled at construction; read by loadNetworkQuality to decide whether network quality is
     * fetched.
     */
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;
    /**
     * Filled at construction; read by loadBlackMode and loadMeshChildNum for per-serial
     * capabilities.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;


    /**
     * Stays true until getRepeaterStatus completes once. While true, its errors are reported;
     * afterwards they fall back to loadRateAndUsers.
     */
    private boolean firstLoad = true;

    /**
     * The dialog progress is this local counter, not a value from the router: each in-progress
     * status adds 5 and final statuses reset it to 0.
     */
    private int upgradeProgress;//升级进度
    /**
     * Starts at 1 and is overwritten by getRepeaterStatus in loadData. Value 1 enables the
     * total-rate poll, game and video tags and black/white mode; other values take the alternate
     * branches.
     */
    private int workMode = 1;
    /**
     * Set by getRepeaterMode only when workMode is 2 and repeater mode is supported;
     * loadMeshChildNum and isSpeedSupported test it for 2.
     */
    private int subMode = 0;
    /**
     * Latest per-user speeds, kept so classifyUsers can merge rates into a freshly fetched user
     * list before the next speed poll arrives.
     */
    private List<AccessUserSpeedInfo> speedInfos = new ArrayList<>();
    /**
     * Replaced wholesale by classifyUsers, and cleared in place on empty results or errors;
     * openUserDetail searches them in online, offline, forbidden order.
     */
    private List<AccessUserInfo> onlineUsers = new ArrayList<>(), offlineUsers = new ArrayList<>(), forbiddenUsers = new ArrayList<>();
    /**
     * Case-sensitive ascending order by String.compareTo on names, so "Zed" sorts before "amy".
     */
    private Comparator userComparator = new Comparator<AccessUserInfo>() {
        @Override
        public int compare(AccessUserInfo o1, AccessUserInfo o2) {
            return o1.getName().compareTo(o2.getName());
        }
    };
    // 接入用户修改后的基本信息，下次刷新用户列表时应用
    private AccessUserBaseInfo pendingUserInfo;
    /**
     * Only the latest event is kept: a second edit before the next list poll overwrites the first.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    void updateAccessInfo(AccessUserBaseInfoEvent event) {
        this.pendingUserInfo = event.userBaseInfo;
    }

    /**
     * Renames for other devices are ignored; only a deviceId equal to this router's serial updates
     * the cached name and the shown title.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "router/SystemStatusActivity/deviceNameUpdate")
    void updateDeviceName(DeviceNameUpdateEvent event) {
        if (mModel.getDeviceInfo().getGwSn().equals(event.deviceId)) {
            mModel.getDeviceInfo().setGwName(event.deviceName);
            mRootView.onUpdateDeviceName(mModel.getDeviceInfo().getGwName());
        }
    }

    public DeviceListPresenter(DeviceListContract.Model model, DeviceListContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    /**
     * With silent true, as loadData calls it, no spinner, dialog or error is shown and only the
     * badge events and view badge change.
     */
    public void loadVersionInfo(boolean silent) {
        if (!silent) {
            mRootView.showLoading();
        }
        // getVersionInfo is only requested after checkUpgrade emits, so a failed check skips the
        // version query.
        mModel.checkUpgrade().subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .flatMap(new Function<EmptyBean, ObservableSource<RouterVersionInfo>>() {
                    @Override
                    public ObservableSource<RouterVersionInfo> apply(EmptyBean emptyBean) throws Exception {
                        return mModel.getRouterVersion();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (!silent) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<RouterVersionInfo>(errorHandler) {
                    @Override
                    public void onNext(RouterVersionInfo r) {
                        // The old sticky badge is dropped first so a result from an earlier check
                        // is not replayed to later subscribers.
                        EventBus.getDefault().removeStickyEvent(BadgeEvent.class, "tag_device_update");
                        // 没有新版本
                        if (r.status != RouterVersionInfo.VersionStatusEnum.HAS_NEW_VERSION.getIndex()) {
                            if (!silent) {
                                mRootView.showUpdateDialog(2, true);
                            }
                            // The sticky copy is kept for subscribers that register on the tag
                            // later; the plain post also reaches those already registered.
                            EventBus.getDefault().postSticky(new BadgeEvent(0, mRootView.getGwSn()), "tag_device_update");
                            EventBus.getDefault().post(new BadgeEvent(0, mRootView.getGwSn()), "tag_device_update");
                        } else {
                            if (!silent) {
                                mRootView.showUpdateDialog(1, true);
                            }
                            EventBus.getDefault().postSticky(new BadgeEvent(-1, mRootView.getGwSn()), "tag_device_update");
                            EventBus.getDefault().post(new BadgeEvent(-1, mRootView.getGwSn()), "tag_device_update");
                        }
                        // Badge 24 is set to -1 only when size equals 1; any other size clears it
                        // to 0.
                        mRootView.onUpdateBadge(24, r.size == 1 ? -1 : 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!silent) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * If the router accepts, dialog kind 3 opens and status polling begins; a rejected start only
     * reports the error and hides the spinner.
     */
    public void startUpgrade() {
        mRootView.showLoading();
        mModel.startUpgrade()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        mRootView.showUpdateDialog(3, true);
                        pollUpdateStatus();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void pollUpdateStatus() {
        // One-shot: each call waits 500 ms and asks for the status once. handleUpgradeStatus calls
        // back here for statuses 1 and 2, so polls run one after another rather than on a fixed
        // interval.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Long aLong) throws Exception {
                        return mModel.getUpgradeProgress();
                    }
                })
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer status) {
                        handleUpgradeStatus(status);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A GlobalErrorThrowable with RET_71 closes the dialog and is reported.
                        // Any other retCode also closes the dialog, but shows
                        // update_success_rebooting instead of an error.
                        if (t instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            if (RetCodeEnum.RET_71.getRetCode() == retCode) {
                                mRootView.showUpdateDialog(3, false);
                                super.onError(t);
                            } else {//可能设备重启了
                                mRootView.showUpdateDialog(3, false);
                                mRootView.showMessage(application.getString(R.string.update_success_rebooting));
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) { //和esps联动的，其他错误码也要弹出来
                            // Esps errors are reported while the dialog stays open; errors of any
                            // other type end polling with nothing shown.
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Builds a probe with only ip and mac and finds it with indexOf, so matching depends on
     * AccessUserInfo.equals. The first hit in online, offline, then forbidden order opens the
     * detail screen; no match does nothing.
     */
    public void openUserDetail(String ip, String mac) {
        AccessUserInfo param = new AccessUserInfo();
        param.setIp(ip);
        param.setMac(mac);
        int index = onlineUsers.indexOf(param);
        if (index != -1) {
            AccessUserActivity.actionStart(mRootView.getActivity(), mModel.getDeviceInfo().getGwSn(), workMode, onlineUsers.get(index));
            return;
        }
        index = offlineUsers.indexOf(param);
        if (index != -1) {
            AccessUserActivity.actionStart(mRootView.getActivity(), mModel.getDeviceInfo().getGwSn(), workMode, offlineUsers.get(index));
            return;
        }
        index = forbiddenUsers.indexOf(param);
        if (index != -1) {
            AccessUserActivity.actionStart(mRootView.getActivity(), mModel.getDeviceInfo().getGwSn(), workMode, forbiddenUsers.get(index));
        }
    }

    /**
     * Statuses 1 and 2 keep polling; statuses 3 to 7 and unknown values end the chain by closing
     * the dialog, most with a message.
     */
    private void handleUpgradeStatus(int status) {
        switch (status) {
            case 0:
                // Status 0 only closes the dialog and leaves the counter untouched.
                mRootView.showUpdateDialog(3, false);
                break;
            case 1:
                // Example: after 20 in-progress polls the counter is 100; the 21st makes it 105,
                // so the view keeps showing 100 while polling goes on.
                upgradeProgress = upgradeProgress + 5;
                if (upgradeProgress <= 100) {
                    mRootView.setUpdateProgress(upgradeProgress);
                }
                pollUpdateStatus();
                break;
            case 2:
                upgradeProgress = upgradeProgress + 5;
                if (upgradeProgress <= 100) {
                    mRootView.setUpdateProgress(upgradeProgress);
                }
                pollUpdateStatus();
                break;
            case 3://升级成功
                // Final statuses reset the counter so the next upgrade starts again from 0.
                upgradeProgress = 0;
                mRootView.showUpdateDialog(3, false);
                mRootView.showMessage(application.getString(R.string.router_update_success));
                break;
            case 4://版本下载失败
                upgradeProgress = 0;
                mRootView.showUpdateDialog(3, false);
                mRootView.showMessage(application.getString(R.string.version_download_failed_tips));
                break;
            case 5://升级失败
                upgradeProgress = 0;
                mRootView.showUpdateDialog(3, false);
                mRootView.showMessage(application.getString(R.string.update_failed));
                break;
            case 6:
                upgradeProgress = 0;
                mRootView.showUpdateDialog(3, false);
                mRootView.showMessage(application.getString(R.string.update_failed_try_later));
                break;
            case 7://升级成功，正在重启
                upgradeProgress = 0;
                mRootView.showUpdateDialog(3, false);
                mRootView.showMessage(application.getString(R.string.update_success_rebooting));
                break;
            default:
                // Unknown statuses reset the counter and close the dialog without a message.
                upgradeProgress = 0;
                mRootView.showUpdateDialog(3, false);
                break;
        }

    }
    public void pollAccessUserList() {
        // just(0) plus flatMap defers the model call, so every retry or repeat resubscription
        // sends a fresh getAccessUsers request.
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<List<AccessUserInfo>>>() {
                    @Override
                    public ObservableSource<List<AccessUserInfo>> apply(Integer integer) throws Exception {
                        Timber.tag("devlist").d("轮询获取接入用户列表,%s", Thread.currentThread().getName());
                        return mModel.getAccessUsers();
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                Timber.tag("devlist").e("轮询获取接入用户列表失败");
                                if (throwable != null && throwable instanceof GlobalErrorThrowable) {
                                    Timber.tag("devlist").e("retCode = %s", ((GlobalErrorThrowable)throwable).retCode);
                                }
                                return Observable.timer(10, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(10, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<AccessUserInfo>>(errorHandler) {
                    @Override
                    public void onNext(List<AccessUserInfo> list) {
                        // A null or empty list empties all three cached lists, and the nulls tell
                        // the view to show no users.
                        if (list == null || list.isEmpty()) {
                            onlineUsers.clear();
                            offlineUsers.clear();
                            forbiddenUsers.clear();
                            mRootView.onUpdateUserList(null, null, null);
                            return;
                        }
                        classifyUsers(list);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Same reset as for an empty list.
                        onlineUsers.clear();
                        offlineUsers.clear();
                        forbiddenUsers.clear();
                        mRootView.onUpdateUserList(null, null, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Does nothing when getCommVersion() is above 3. Otherwise it polls per-user speeds every 3 s
     * with the same retry and repeat scheme as the user list.
     */
    public void pollAccessUserRates() {
        if (mModel.getCommVersion() > 3) {
            return;
        }
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<List<AccessUserSpeedInfo>>>() {
                    @Override
                    public ObservableSource<List<AccessUserSpeedInfo>> apply(Integer integer) throws Exception {
                        Timber.tag("devlist").d("轮询获取接入用户速率,%s", Thread.currentThread().getName());
                        return mModel.getAccessUserSpeeds();
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                Timber.tag("devlist").e("轮询获取接入用户速率失败");
                                if (throwable != null && throwable instanceof GlobalErrorThrowable) {
                                    Timber.tag("devlist").e("retCode = %s", ((GlobalErrorThrowable)throwable).retCode);
                                }
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .doOnNext(new Consumer<List<AccessUserSpeedInfo>>() {
                    @Override
                    public void accept(List<AccessUserSpeedInfo> accessUserSpeedInfos) throws Exception {
                        // This runs on the main thread after observeOn, the same thread on which
                        // classifyUsers swaps in new lists. Users are matched through an
                        // AccessUserSpeedInfo built from mac and ip, so matching relies on that
                        // class's equals.
                        speedInfos = accessUserSpeedInfos;
                        for (AccessUserInfo entity : onlineUsers) {
                            int index = speedInfos.indexOf(new AccessUserSpeedInfo(entity.getMac(), entity.getIp()));
                            if (index >= 0 && speedInfos.get(index) != null) {
                                // A non-numeric rate keeps the old value; if only the rx rate
                                // fails to parse, the tx rate is already updated.
                                try {
                                    entity.setTxRate(Integer.parseInt(speedInfos.get(index).getTxRate()));
                                    entity.setRxRate(Integer.parseInt(speedInfos.get(index).getRxRate()));
                                } catch (NumberFormatException e) {
                                    Timber.e("The rate is not int!");
                                }
                            }
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<AccessUserSpeedInfo>>(errorHandler) {
                    @Override
                    public void onNext(List<AccessUserSpeedInfo> speedInfos) {
                        // Redraws from the patched cached lists; the emitted speed list was
                        // already stored by doOnNext.
                        updateUserList(onlineUsers, offlineUsers, forbiddenUsers);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With speeds cleared, the next classifyUsers has no rates to merge.
                        speedInfos.clear();
                    }
                });
    }
    /**
     * Polls the router's total up and down rate every 5 s. Failures are retried after 5 s, and
     * each reading is clamped and formatted for the view.
     */
    public void pollSummaryRate() {
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<RouterUpDownRateEntity>>() {
                    @Override
                    public ObservableSource<RouterUpDownRateEntity> apply(Integer integer) throws Exception {
                        Timber.tag("devlist").d("轮询获取设备【总】速率,%s", Thread.currentThread().getName());
                        return mModel.getUpDownRate();
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                Timber.tag("devlist").e("轮询获取设备【总】速率失败");
                                if (throwable != null && throwable instanceof GlobalErrorThrowable) {
                                    Timber.tag("devlist").e("retCode = %s", ((GlobalErrorThrowable)throwable).retCode);
                                }
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<RouterUpDownRateEntity>(errorHandler) {
                    @Override
                    public void onNext(RouterUpDownRateEntity uploadEntity) {
                        try {
                            // Rx becomes the download figure and tx the upload figure.
                            int downRate = Integer.parseInt(uploadEntity.getRxRate());
                            int upRate = Integer.parseInt(uploadEntity.getTxRate());
                            // Negative readings become 0, so an rx of "-1" shows as 0; a
                            // non-numeric string skips this update.
                            downRate = downRate < 0 ? 0 : downRate;
                            upRate = upRate < 0 ? 0 : upRate;
                            String[] uploadSpeed = NetRate.getInstance().formatSpeed(upRate);
                            String[] downloadSpeed = NetRate.getInstance().formatSpeed(downRate);
                            mRootView.onUpdateSummaryRate(uploadSpeed, downloadSpeed, null);
                        } catch (NumberFormatException e) {
                            Timber.e("The rate is not int!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
    
    /**
     * Entry point for the screen: fetches the work mode, then starts everything that depends on
     * it.
     */
    public void loadData() {
        mModel.getRepeaterStatus(true)
                .compose(RxUtil.applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        Timber.tag("devlist").d("获取中继状态成功");
                        // workMode must be stored before these calls because each one branches on
                        // it. loadVersionInfo(true) runs silently.
                        workMode = integer;
                        loadWorkMode();
                        loadBlackMode();
                        loadRateAndUsers();
                        loadVersionInfo(true);
                    }

                    @Override
                    public void onComplete() {
                        // Only completion clears firstLoad, so repeated failures before any
                        // success keep being reported.
                        firstLoad = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (firstLoad) {
                            super.onError(t);
                        } else {
                            // Later failures reuse the previous workMode and restart the rate and
                            // user polls.
                            loadRateAndUsers();
                        }
                    }
                });

        mModel.getRouterIconUrl()
                .compose(RxUtil.applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String s) {
                        Timber.tag("devlist").d("获取设备icon成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });

        // Runs alongside the repeater-status request because it does not read workMode.
        loadNetworkQuality();
    }

    public void loadRateAndUsers() {
        boolean isOldVersion2 = isOldVersion2();
        // Outside workMode 1 no total-rate poll runs; the view gets the
        // not_support_rate_when_repeater text instead.
        if (workMode == 1) {
            Timber.tag("devlist").d("开始获取总速率");
            pollSummaryRate();
        } else {
            mRootView.onUpdateSummaryRate(null, null, application.getString(R.string.not_support_rate_when_repeater));
        }
        // Old firmware outside workMode 1 gets no user polling: the lists are cleared and the view
        // is told to show none.
        if (isOldVersion2 && workMode != 1) {
            Timber.tag("devlist").d("设备为老版本且为中继状态");
            onlineUsers.clear();
            offlineUsers.clear();
            forbiddenUsers.clear();
            mRootView.onUpdateUserList(null, null, null);
        } else {
            Timber.tag("devlist").d("开始获取接入列表和速率");
            // Each call starts new pollers, which run until the view's STOP event.
            pollAccessUserList();
            pollAccessUserRates();
        }
    }

    private void loadNetworkQuality() {
        // Capability is looked up by router serial. When supported, the fetched quality goes to
        // the view; when not, the view gets false with a quality of 3. Fetch errors leave the view
        // unchanged.
        if (optimizationUiCapService.getOptimizationUiCapability(mModel.getDeviceInfo().getGwSn()).isOptimizationSupported) {
            mModel.getWifiEnvironment()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<RouterWifiEnvironmentRspEntity>(errorHandler) {
                        @Override
                        public void onNext(RouterWifiEnvironmentRspEntity r) {
                            mRootView.onUpdateNetworkQuality(true, r.getWifiEnvQuality());
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } else {
            mRootView.onUpdateNetworkQuality(false, 3);
        }
    }

    private void loadBlackMode() {
        // Fetches only in workMode 1 with supportBlackWhiteMode; otherwise the view receives true.
        // Fetch errors leave the view as it was.
        if (toolsUiCapService.getToolsUiCapability(mModel.getDeviceInfo().getGwSn()).supportBlackWhiteMode && workMode == 1) {
            mModel.fetchBlackWhiteList()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                        @Override
                        public void onNext(Boolean b) {
                            mRootView.onUpdateBlackMode(b);
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } else {
            mRootView.onUpdateBlackMode(true);
        }
    }

    private void loadWorkMode() {
        // Makes sure subMode is known before loadMeshChildNum reads it. In workMode 2 with
        // repeater support it fetches subMode first; otherwise it uses the current subMode. A
        // failed fetch skips the mesh count for this pass.
        if (mModel.getToolsUiCapability().supportRepeaterMode && workMode == 2) {
            mModel.getRepeaterMode()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                        @Override
                        public void onNext(Integer i) {
                            subMode = i;
                            loadMeshChildNum();
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } else {
            loadMeshChildNum();
        }
    }

    private void loadMeshChildNum() {
        // Example: workMode 2, repeater supported and subMode 2 give true; workMode 2 with subMode
        // 0 gives false, and the view gets (false, 0). Repeater support comes from the model here,
        // while mesh support comes from toolsUiCapService.
        boolean isChildRepeater = workMode == 1 || ((mModel.getToolsUiCapability().supportRepeaterMode && subMode == 2));
        if (toolsUiCapService.getToolsUiCapability(mModel.getDeviceInfo().getGwSn()).supportRouteMesh && isChildRepeater) {
            mModel.getSmartMesh()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<SmartMeshInfo>(errorHandler) {
                        @Override
                        public void onNext(SmartMeshInfo smartMeshInfo) {
                            // A null result leaves the view unchanged; a null child list counts as
                            // 0 children.
                            if (smartMeshInfo != null) {
                                int count = smartMeshInfo.getChildRouteList() == null ? 0 : smartMeshInfo.getChildRouteList().size();
                                mRootView.onUpdateMeshChildNum(true, count);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } else {
            mRootView.onUpdateMeshChildNum(false, 0);
        }
    }

    public boolean isSpeedSupported() {
        // Without repeater support this is always false, even in workMode 1; with it, the result
        // is true in workMode 1 or when subMode is 2.
        if (!mModel.getToolsUiCapability().supportRepeaterMode) {
            return false;
        }
        if (workMode == 1) {
            return true;
        }
        if (mModel.getToolsUiCapability().supportRepeaterMode && subMode == 2) {
            return true;
        }
        return false;
    }

    public boolean isOldVersion2() {
        // Reads the cached device info rather than making a fresh request.
        return mModel.getDeviceInfo().isOldVersion();
    }

    public int getWorkMode() {
        return workMode;
    }

    public int getSubMode() {
        return subMode;
    }

    // 加载设备icon
    public void loadDeviceIcon(boolean bCache) {
        String url = null;
        // Cached path: when bCache is set, the white picture path is non-empty and the LAN IP is
        // IPv4, the URL is plain HTTP to the router's LAN IP followed by that path.
        if (bCache && !TextUtils.isEmpty(mModel.getDeviceInfo().getGwDeviceWhitePicUrl()) && CommonUtils.isIpv4Address(mModel.getDeviceInfo().getGwLanIp())) {
            url = "http://" + mModel.getDeviceInfo().getGwLanIp() + "/" + mModel.getDeviceInfo().getGwDeviceWhitePicUrl();
            mRootView.onUpdateDeviceIcon(mModel.getRouterType(), url);
            return;
        }
        // Otherwise the product URL of the bound device with the same serial is used; no list or
        // no match sends a null url with the router type.
        List<BindedDeviceInfo> deviceList = deviceInfoService.getBindedDevices(application);
        if (deviceList == null || deviceList.isEmpty()) {
            mRootView.onUpdateDeviceIcon(mModel.getRouterType(), url);
            return;
        }
        for (BindedDeviceInfo device : deviceList) {
            if (device.getGwSn().equals(mModel.getDeviceInfo().getGwSn())) {
                url = device.getProductUrl();
                break;
            }
        }
        mRootView.onUpdateDeviceIcon(mModel.getRouterType(), url);
    }

    public void showDeviceName() {
        mRootView.onUpdateDeviceName(mModel.getDeviceInfo().getGwName());
    }

    /**
     * 刷新禁止无线用户
     */
    public void clearForbiddenUsers() {
        List<String> list = new ArrayList<>();
        // Only users with a non-empty MAC are sent for deletion.
        for (AccessUserInfo info : forbiddenUsers) {
            if (!TextUtils.isEmpty(info.getMac())) {
                list.add(info.getMac());
            }
        }
        // With no MACs there is no request; the list is cleared and redrawn locally.
        if (list.size() == 0) {  // 禁用列表已经为空
            forbiddenUsers.clear();
            updateUserList(onlineUsers, offlineUsers, forbiddenUsers);
            return;
        }
        // The local list is cleared only after deleteAccessUsers succeeds; on failure the error
        // goes to errorHandler and all lists stay as they were.
        mModel.deleteAccessUsers(list)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean s) {
                        forbiddenUsers.clear();
                        updateUserList(onlineUsers, offlineUsers, forbiddenUsers);
                    }
                });
    }

    /**
     * 刷新离线用户
     */
    public void clearOfflineUsers() {
        // Same rules as clearForbiddenUsers, applied to the offline list.
        List<String> list = new ArrayList<>();
        for (AccessUserInfo info : offlineUsers) {
            if (!TextUtils.isEmpty(info.getMac())) {
                list.add(info.getMac());
            }
        }
        if (list.size() == 0) {  // 离线列表已经为空
            offlineUsers.clear();
            updateUserList(onlineUsers, offlineUsers, forbiddenUsers);
            return;
        }
        mModel.deleteAccessUsers(list)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean s) {
                        offlineUsers.clear();
                        updateUserList(onlineUsers, offlineUsers, forbiddenUsers);
                    }
                });
    }


    private void classifyUsers(List<AccessUserInfo> accessUserInfos) {
        // This runs first so a pending edit that forbids wireless moves that user into the
        // forbidden list in this same pass.
        applyUserRemarks(accessUserInfos);
        List<AccessUserInfo> onlineUsers = new ArrayList<>();
        List<AccessUserInfo> offlineUsers = new ArrayList<>();
        List<AccessUserInfo> forbiddenUsers = new ArrayList<>();
        for (int i = 0; i < accessUserInfos.size(); i++) {
            // Wireless FORBID takes priority over online state: such users go to the forbidden
            // list whether online or not.
            if (AccessUserCtrlEnum.FORBID.getName().equals(accessUserInfos.get(i).getWirelessAllowCtrl())) {
                forbiddenUsers.add(accessUserInfos.get(i));
                continue;
            }
            if (accessUserInfos.get(i).isOnline()) {
                onlineUsers.add(accessUserInfos.get(i));
            } else {
                offlineUsers.add(accessUserInfos.get(i));
            }
        }

        // Null entries are removed before grouping and sorting.
        onlineUsers.removeAll(Collections.singleton(null));
        if (!onlineUsers.isEmpty()) {
            List<AccessUserInfo> game = new ArrayList<>();
            List<AccessUserInfo> normal = new ArrayList<>();
            List<AccessUserInfo> limit = new ArrayList<>();
            for (AccessUserInfo entity : onlineUsers) {
                if (entity == null) {
                    continue;
                }
                // Internet-forbidden users go last, with rates forced to 0, and get no speed
                // merge.
                if (AccessUserCtrlEnum.FORBID.getName().equals(entity.getInternetAllowCtrl())) {
                    entity.setTxRate(0);
                    entity.setRxRate(0);
                    limit.add(entity);
                    continue;
                }
                if (entity.isGameAccelerator() || entity.isVideoAccelerator()) {
                    game.add(entity);
                } else {
                    normal.add(entity);
                }
                // Rates come from the last speed poll; users missing from it keep the rates the
                // user list returned.
                int index = speedInfos.indexOf(new AccessUserSpeedInfo(entity.getMac(), entity.getIp()));
                if (index >= 0 && speedInfos.get(index) != null) {
                    try {
                        entity.setTxRate(Integer.parseInt(speedInfos.get(index).getTxRate()));
                        entity.setRxRate(Integer.parseInt(speedInfos.get(index).getRxRate()));
                    } catch (NumberFormatException e) {
                        Timber.e("The rate is not int!");
                    }
                }
            }
            // Example: A (normal), B (game accelerator) and C (internet forbidden) end up as B, A,
            // C; within each group names sort ascending.
            Collections.sort(game, userComparator);
            Collections.sort(normal, userComparator);
            Collections.sort(limit, userComparator);
            onlineUsers.clear();
            onlineUsers.addAll(game);
            onlineUsers.addAll(normal);
            onlineUsers.addAll(limit);
        }

        offlineUsers.removeAll(Collections.singleton(null));
        if (!offlineUsers.isEmpty()) {
            Collections.sort(offlineUsers, userComparator);
        }
        forbiddenUsers.removeAll(Collections.singleton(null));
        if (!forbiddenUsers.isEmpty()) {
            Collections.sort(forbiddenUsers, userComparator);
        }

        // New list objects replace the fields, so openUserDetail and later rate patches work on
        // these lists, not the old ones.
        this.onlineUsers = onlineUsers;
        this.offlineUsers = offlineUsers;
        this.forbiddenUsers = forbiddenUsers;

        updateUserList(onlineUsers, offlineUsers, forbiddenUsers);
    }

    private void applyUserRemarks(List<AccessUserInfo> accessUserInfos) {
        // The pending edit is applied to each entry whose mac and ip both match. It is then
        // cleared even if no entry matched, so an edit for a user absent from this poll is lost.
        if (pendingUserInfo != null) {
            for (int i = 0; i < accessUserInfos.size(); i++) {
                AccessUserInfo userInfo = accessUserInfos.get(i);
                if (userInfo.getMac().equals(pendingUserInfo.getUserMac()) &&
                        userInfo.getIp().equals(pendingUserInfo.getUserIp())) {
                    userInfo.setName(pendingUserInfo.getUserName());
                    userInfo.setWirelessAllowCtrl(pendingUserInfo.getWirelessAllowCtrl());
                    userInfo.setInternetAllowCtrl(pendingUserInfo.getInternetAllowCtrl());
                    // A wireless-forbidden edit also marks the user offline, so the row shows no
                    // live data.
                    if (AccessUserCtrlEnum.FORBID.getName().equals(userInfo.getWirelessAllowCtrl())) {
                        userInfo.setOnline(false);
                    }
                }
            }
            pendingUserInfo = null;
        }
    }

    private void updateUserList(List<AccessUserInfo> onlineUsers, List<AccessUserInfo> offlineUsers, List<AccessUserInfo> forbiddenUsers) {
        // Each list is mapped to rows on the computation scheduler and collected on the main
        // thread. Empty input yields an empty row list, not null.
        Observable<List<DeviceItemBean>> one = Observable.fromIterable(onlineUsers)
                .map(new Function<AccessUserInfo, DeviceItemBean>() {
                    @Override
                    public DeviceItemBean apply(AccessUserInfo accessUserInfo) throws Exception {
                        return toDeviceItem(accessUserInfo);
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable();
        Observable<List<DeviceItemBean>> two = Observable.fromIterable(offlineUsers)
                .map(new Function<AccessUserInfo, DeviceItemBean>() {
                    @Override
                    public DeviceItemBean apply(AccessUserInfo accessUserInfo) throws Exception {
                        return toDeviceItem(accessUserInfo);
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable();
        Observable<List<DeviceItemBean>> three = Observable.fromIterable(forbiddenUsers)
                .map(new Function<AccessUserInfo, DeviceItemBean>() {
                    @Override
                    public DeviceItemBean apply(AccessUserInfo accessUserInfo) throws Exception {
                        return toDeviceItem(accessUserInfo);
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable();

        // zip waits for all three row lists and hands them to the view in one call, so the
        // sections update together.
        Observable.zip(one, two, three, new Function3<List<DeviceItemBean>, List<DeviceItemBean>, List<DeviceItemBean>, Integer>() {
            @Override
            public Integer apply(List<DeviceItemBean> onlineItemList, List<DeviceItemBean> offlineItemList, List<DeviceItemBean> forbiddenItemList) throws Exception {
                mRootView.onUpdateUserList(onlineItemList, offlineItemList, forbiddenItemList);
                return 1;
            }
        })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private DeviceItemBean toDeviceItem(AccessUserInfo info) {
        // Copies the user fields, then derives the display flags from online state, workMode and
        // the control values.
        DeviceItemBean item = new DeviceItemBean();
        item.mac = info.getMac();
        item.name = info.getName();
        item.ip = info.getIp();
        item.accessMode = info.getUserAccessMode();
        item.online = info.isOnline();
        item.sign = info.getSign();
        item.txRate = info.getTxRate();
        item.rxRate = info.getRxRate();
        item.userChannel = info.getUserChannel();
        item.lastOnlineTime = info.getLastOnLineTime();
        item.wifi6Dev = info.getIsWifi6Dev();
        item.wifi7Dev = info.getIsWifi7Dev();
        item.deviceBrand = info.getDeviceBrand();

        // All tags start off and are switched on only by the rules below.
        item.showAccessMode = false;  // 是否显示有线图标
        item.showOnline = false;  // 是否显示实时数据
        item.showGameAccelerator = false;  // 是否显示游戏tag
        item.showGameAccType2 = false;  // 是否显示主机图标
        item.showGameAccType4 = false;  // 是否显示手机图标
        item.showGameAccType8 = false;  // 是否显示平板图标
        item.showVideoAccelerator = false;  // 是否显示视频tag
        item.showWirelessForbidden = false;  // 是否显示无线管控tag
        item.showInternetForbidden = false;  // 是否显示联网管控tag
        item.showInternetAllowed = false;  // 是否显示联网黑名单tag
        if (info.isOnline()) {
            item.showOnline = true;
            // A nonzero access mode shows the access-mode icon.
            if (info.getUserAccessMode() != 0) {
                item.showAccessMode = true;
            }
            if (workMode == 1 && info.isGameAccelerator()) {  // 游戏加速
                item.showGameAccelerator = true;
                int gameAcctype = info.getGameAcctype();
                // gameAcctype is a bit set: a value of 6 turns on type2 and type4 but not type8.
                if ((gameAcctype & 2) == 2) {
                    item.showGameAccType2 = true;
                }
                if ((gameAcctype & 4) == 4) {
                    item.showGameAccType4 = true;
                }
                if ((gameAcctype & 8) == 8) {
                    item.showGameAccType8 = true;
                }
            }
            if (workMode == 1 && info.isVideoAccelerator()) {  // 视频加速
                item.showVideoAccelerator = true;
            }
            if (workMode == 1) {
                // In workMode 1 at most one control tag shows, checked in the order wireless
                // forbidden, internet forbidden, internet allowed; the last also needs
                // isPowerSupported.
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    item.showWirelessForbidden = true;
                } else if (AccessUserCtrlEnum.FORBID.getName().equals(info.getInternetAllowCtrl())) {
                    item.showInternetForbidden = true;
                } else if (AccessUserCtrlEnum.ALLOW.getName().equals(info.getInternetAllowCtrl()) && mModel.isPowerSupported()) {
                    item.showInternetAllowed = true;
                }
            } else {
                // Other work modes only ever show the wireless-forbidden tag.
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    item.showWirelessForbidden = true;
                }
            }
        } else {
            // Offline rows never show game, video or internet-allowed tags, only the forbidden
            // ones.
            if (workMode == 1) {
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    item.showWirelessForbidden = true;
                } else if (AccessUserCtrlEnum.FORBID.getName().equals(info.getInternetAllowCtrl())) {
                    item.showInternetForbidden = true;
                }
            } else {
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    item.showWirelessForbidden = true;
                }
            }
        }
        return item;
    }
}
