/*
 * Drives a router's main device page: it reads the repeater status first, then, depending on that
 * status and the router's capability flags, starts the requests that fill the page's tool hints,
 * rates, badges, icon and name. loadRouterState is the entry point. It stores the status in
 * routerMode, which the follow-up loaders, loadDeviceSummary and isRateSupported all read.
 * loadRepeaterMode stores subMode before updateMeshChildHint reads it. The total rate and the
 * access-user count are polled every 5 and 10 seconds until the view stops, while one-shot loads
 * are bound to stop or destroy, and renames are announced on EventBus under two tags.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterMothproofStateEntity;
import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.core.event.DeviceNameUpdateEvent;
import com.h3c.magic.commonsdk.core.event.MeshRouterNameUpdateEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.NetRate;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.model.entity.UUSwitchBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

public class DeviceMainPagePresenter extends
        BasePresenter<DeviceMainPageContract.Model, DeviceMainPageContract.View> {
    /**
     * Subscribers that keep the default onError hand failures to this handler; subscribers that
     * override onError with an empty body do not.
     */
    RxErrorHandler errorHandler;
    /**
     * Used to resolve the string resources shown in hints and messages.
     */
    Application application;

    /**
     * 优化中心
     */
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;

    /**
     * Its per-gateway capability, keyed by the gateway serial, gates the allow-list hint and the
     * mesh child lookup.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;

    /**
     * Used by loadDeviceIcon to parse a device serial into a DeviceInfo.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    /**
     * Stays true until a loadRouterState stream completes. While it is true, a repeater status
     * failure goes to the error handler; after that, a failure only reloads the summary.
     */
    private boolean firstLoad = true;
    // Repeater state reported by the router; 1 means it is not repeating
    private int routerMode = 1;
    // 中继从模式
    private int subMode = 0;
    /**
     * Set by loadMeshFlag from the router count. isMeshEnabled reports true only for the value 1,
     * and the flag keeps its old value when the lookup is skipped or fails.
     */
    public int meshFlag;

    public DeviceMainPagePresenter(DeviceMainPageContract.Model model,
                                   DeviceMainPageContract.View rootView) {
        super(model, rootView);
        // Inject fills the three autowired service fields before the constructor returns, so they
        // are ready for any later call.
        ARouter.getInstance().inject(this);
    }

    /**
     * Handles events posted under the same tag that renameDevice posts to. Only an event whose
     * deviceId equals the current gateway serial updates the cached name and the view.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "router/SystemStatusActivity/deviceNameUpdate")
    void updateDeviceName(DeviceNameUpdateEvent event) {
        if (mModel.getDeviceInfo().getGwSn().equals(event.deviceId)) {
            mModel.getDeviceInfo().setGwName(event.deviceName);
            mRootView.onUpdateDeviceName(mModel.getDeviceInfo().getGwName());
        }
    }

    /**
     * Sets tool hint slot 19. If the gateway's UI capability lacks black/white mode or routerMode
     * is not 1, it shows the allow text without asking the router. Otherwise it queries the black
     * mode state and shows allow for true and not-allow for false.
     */
    private void updateRouterAllowHint() {
        if (!toolsUiCapService.getToolsUiCapability(mModel.getDeviceInfo().getGwSn()).supportBlackWhiteMode || routerMode != 1) {
            mRootView.onUpdateToolHint(19,
                    application.getString(R.string.router_allow));
            return;
        }

        mModel.getBlackModeState()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean res) {
                        String hint = res ? application.getString(R.string.router_allow) :
                                application.getString(R.string.router_not_allow);
                        mRootView.onUpdateToolHint(19, hint);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Fetches the repeating sub-mode only when repeater mode is supported and routerMode is 2. In
     * every other case it goes straight to updateMeshChildHint with subMode unchanged.
     */
    private void loadRepeaterMode() {
        if (!mModel.getToolsCapability().supportRepeaterMode || routerMode != 2) {
            updateMeshChildHint();
            return;
        }

        mModel.getRepeatingMode()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Integer response) {
                        // subMode must be stored before updateMeshChildHint runs, because that
                        // method decides from it whether to query mesh info. If this request
                        // fails, the mesh hint is not refreshed.
                        subMode = response;
                        updateMeshChildHint();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    private void updateMeshChildHint() {
        boolean requirementSupport = false;
        // The mesh lookup is allowed when routerMode is 1, or when repeater mode is supported and
        // subMode is 2. For example, routerMode 2 with subMode 0 skips it.
        if (routerMode == 1
                || (mModel.getToolsCapability().supportRepeaterMode && subMode == 2)) {
            requirementSupport = true;
        }

        // The lookup is also skipped without route mesh support in the gateway's UI capability,
        // and the view then keeps its previous mesh hint.
        if (!toolsUiCapService.getToolsUiCapability(mModel.getDeviceInfo().getGwSn()).supportRouteMesh || !requirementSupport) {
            return;
        }

        mModel.getSmartMeshInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<SmartMeshInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull SmartMeshInfo info) {
                        if (info != null) {
                            // A null child list counts as zero children. With 3 children, the
                            // message formatted with "3" goes to both the mesh child banner and
                            // hint slot 10; with none, both are cleared.
                            int num = info.getChildRouteList() == null
                                    ? 0 :
                                    info.getChildRouteList().size();
                            if (num > 0) {
                                String msg = String.format(application.getString(R.string.goto_mesh_function), num + "");
                                mRootView.onUpdateMeshChildNum(true, msg);
                                mRootView.onUpdateToolHint(10, msg);
                            } else {
                                mRootView.onUpdateMeshChildNum(false, null);
                                mRootView.onUpdateToolHint(10, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Runs the version lookup on the single scheduler and republishes the device update badge for
     * the current gateway serial.
     */
    private void updateVersionBadge() {
        mModel.getVersionInfo()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<RouterVersionInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull RouterVersionInfo response) {
                        // The old sticky event is removed first so that only the latest state
                        // stays sticky. The new state is then posted both sticky and normally,
                        // carrying -1 when a new version exists and 0 otherwise.
                        EventBus.getDefault().removeStickyEvent(BadgeEvent.class, "tag_device_update");
                        if (response.status == RouterVersionInfo.VersionStatusEnum.HAS_NEW_VERSION.getIndex()) {
                            EventBus.getDefault().postSticky(new BadgeEvent(-1, mRootView.getGwSn()),
                                    "tag_device_update");
                            EventBus.getDefault().post(new BadgeEvent(-1, mRootView.getGwSn()),
                                    "tag_device_update");
                        } else {
                            EventBus.getDefault().postSticky(new BadgeEvent(0, mRootView.getGwSn()),
                                    "tag_device_update");
                            EventBus.getDefault().post(new BadgeEvent(0, mRootView.getGwSn()),
                                    "tag_device_update");
                        }
                        // Badge slot 24 reads the response's size field rather than its status:
                        // size 1 gives -1, and any other size gives 0.
                        mRootView.onUpdateBadge(24, response.size == 1 ? -1 : 0);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                    }
                });
    }

    /**
     * Runs the reboot with the view's loading indicator and stays subscribed until destroy.
     * Failures go to the error handler and show no reboot message.
     */
    public void rebootDevice() {
        mModel.rebootDevice()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EmptyBean response) {
                        mRootView.showMessage(application.getString(R.string.rebooting));
                    }
                });
    }

    /**
     * Chooses between polling and placeholders based on routerMode and the device's old-version
     * flag. Each call starts new polling subscriptions, which end only when the view stops.
     */
    public void loadDeviceSummary() {
        boolean isOldVersion = mModel.getDeviceInfo().isOldVersion();

        // The total rate is polled only when routerMode is 1; any other mode shows the
        // unsupported-rate message with no values.
        if (routerMode == 1) {
            Timber.tag("devmainpage").d("开始获取总速率");
            loadSummaryRate();
        } else {
            mRootView.onUpdateSummaryRate(null, null,
                    application.getString(R.string.not_support_rate_when_repeater));

        }

        // Access users are polled unless the device is an old version and routerMode is not 1.
        // Only that case shows an online count of 0. For example, an old version in mode 2 shows
        // 0, while a newer version in mode 2 still polls.
        if (!isOldVersion || routerMode == 1) {
            Timber.tag("devmainpage").d("开始获取接入列表和速率");
            loadAccessUsers();
        } else {
            Timber.tag("devmainpage").d("设备为老版本且为中继状态");
            mRootView.onUpdateToolHint(1,
                    String.format(application.getString(R.string.router_tool_online_devices), "0"));
        }
    }

    /**
     * When the comm version is 3 or lower, or the time has not changed, an upgrade check runs
     * first and the badge refreshes after it succeeds; a failed check leaves the badge alone.
     * Otherwise the badge refreshes directly. For example, version 5 with isTimeChanged true skips
     * the check.
     */
    public void checkVersion(boolean isTimeChanged) {
        if (mModel.getCommVersion() <= 3 || !isTimeChanged) {
            mModel.checkUpgrade()
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(@NonNull EmptyBean emptyBean) {
                            if (mModel.getCommVersion() > 3) {
                                updateVersionBadge();
                            } else {
                                updateVersionBadge();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                        }
                    });
        } else {
            updateVersionBadge();
        }
    }

    /**
     * Entry point for the page: it fetches the repeater status and starts the dependent loaders
     * only once the status arrives.
     */
    public void loadRouterState(boolean isTimeChanged) {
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
                        Timber.tag("devmainpage").d("获取中继状态成功");
                        // Must be assigned before the calls below, which all branch on routerMode.
                        routerMode = integer;
                        loadRepeaterMode();
                        loadMeshFlag();
                        updateRouterAllowHint();
                        loadDeviceSummary();
                        checkVersion(isTimeChanged);
                        updateLedState();
                        updateGboostState();
                        updateMothproofState();
                        updateNetState();
                    }

                    // firstLoad clears only when a stream completes. A failure on the first
                    // attempt therefore reaches the error handler, while later failures reload the
                    // summary with the previous routerMode.
                    @Override
                    public void onComplete() {
                        firstLoad = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (firstLoad) {
                            super.onError(t);
                        } else {
                            loadDeviceSummary();
                        }
                    }
                });
    }

    public void showRenameDialog() {
        mRootView.showModifyNameDialog(true);
    }

    /**
     * A null value leaves the view unchanged, and any failure shows the network as down.
     */
    public void updateNetState() {
        mModel.getNetworkState().compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean b) {
                        if (b != null) {
                            mRootView.onUpdateNetState(b);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        mRootView.onUpdateNetState(false);
                    }
                });
    }

    public void updateGboostState() {
        // The booster list takes precedence over the UU switch. Both need routerMode 1, and
        // nothing is shown when neither capability is present. Slot 13 reads open if any listed
        // booster is enabled, and close for an empty list.
        if (mModel.getToolsCapability().supportGboost && routerMode == 1) {
            mModel.getBoosterList()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<List<GboostSwitchBean>>(errorHandler) {
                        @Override
                        public void onNext(List<GboostSwitchBean> list) {
                            boolean isEnable = false;
                            for (GboostSwitchBean item : list) {
                                if (item.enabled) {
                                    isEnable = true;
                                    break;
                                }
                            }
                            mRootView.onUpdateToolHint(13,
                                    isEnable ? application.getString(R.string.router_tool_state_open) : application.getString(R.string.router_tool_state_close));

                        }
                    });
        } else if (mModel.getToolsCapability().supportGbootUU && routerMode == 1) {
            mModel.getUUSwitch().compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<UUSwitchBean>(errorHandler) {
                        @Override
                        public void onNext(@NonNull UUSwitchBean switchBean) {
                            // For the UU switch, status 2 reads open and any other value reads
                            // close.
                            mRootView.onUpdateToolHint(13,
                                    switchBean.switchStatus == 2 ? application.getString(R.string.router_tool_state_open) : application.getString(R.string.router_tool_state_close));
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                        }
                    });
        }
    }

    public void refreshDeviceName() {
        mRootView.onUpdateDeviceName(mModel.getDeviceInfo().getGwName());
    }

    /**
     * Polls the total up/down rate. Wrapping the model call in a flatMap over just(0) makes every
     * resubscription issue a fresh request on the single scheduler.
     */
    public void loadSummaryRate() {
        Observable.just(0).flatMap(new Function<Integer, ObservableSource<RouterUpDownRateEntity>>() {
            @Override
            public ObservableSource<RouterUpDownRateEntity> apply(Integer integer) throws Exception {
                Timber.tag("devmainpage").d("轮询获取设备【总】速率,%s", Thread.currentThread().getName());
                return mModel.getUpDownRate();
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            // A failure waits 5 seconds and then resubscribes instead of ending the stream, so
            // request errors do not reach the subscriber. For a GlobalErrorThrowable, its retCode
            // is logged first.
            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        Timber.tag("devmainpage").e("轮询获取设备【总】速率失败");
                        if (throwable instanceof GlobalErrorThrowable) {
                            Timber.tag("devmainpage").e("retCode = %s", ((GlobalErrorThrowable) throwable).retCode);
                        }
                        return Observable.timer(5, TimeUnit.SECONDS);
                    }
                });
            }
        }).repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            // After each successful completion it waits 5 seconds and resubscribes, so polling
            // continues until the STOP binding disposes it.
            @Override
            public ObservableSource<?> apply(Observable<Object> observable) throws Exception {
                return observable.flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        return Observable.timer(5, TimeUnit.SECONDS);
                    }
                });
            }
        }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP)).subscribe(new ErrorHandleSubscriber<RouterUpDownRateEntity>(errorHandler) {
            @Override
            public void onNext(RouterUpDownRateEntity routerUpDownRateEntity) {
                // Rates arrive as strings, with tx as the upload rate and rx as the download rate,
                // and negative values are clamped to 0. A value that is not an integer skips this
                // update, but polling continues.
                try {
                    int rx = Integer.parseInt(routerUpDownRateEntity.getRxRate());
                    int tx = Integer.parseInt(routerUpDownRateEntity.getTxRate());

                    if (rx < 0) {
                        rx = 0;
                    }
                    if (tx < 0) {
                        tx = 0;
                    }
                    String[] upRate = NetRate.getInstance().formatSpeed(tx);
                    String[] downRate = NetRate.getInstance().formatSpeed(rx);
                    mRootView.onUpdateSummaryRate(upRate, downRate, null);

                } catch (NumberFormatException e) {
                    Timber.e("The rate is not int!");
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 加载随心装排序
     */
    public void loadToolsOrder() {
        // Shows the saved function order first, then requests the default list and passes it to
        // updateToolsOrder again only when it is non-empty. If the first request fails, the error
        // handler gets the failure and the default lookup never runs.
        mModel.getFunctionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<RouterFunctionEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<RouterFunctionEntity> list) {
                        mRootView.updateToolsOrder(list);
                        mModel.getDefaultFunctionList().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                                .subscribe(new ErrorHandleSubscriber<List<RouterFunctionEntity>>(errorHandler) {
                                    @Override
                                    public void onNext(@NonNull List<RouterFunctionEntity> list) {
                                        if (list.size() > 0) {
                                            mRootView.updateToolsOrder(list);
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable t) {
                                    }
                                });
                    }
                });
    }

    public int getCommVersion() {
        return mModel.getCommVersion();
    }

    /**
     * Skipped without LED timing capability. Otherwise slot 7 shows open when the LED mode is 2
     * and close for any other value.
     */
    public void updateLedState() {
        if (!mModel.getToolsCapability().supportLedTiming) {
            return;
        }
        mModel.getLedMode().compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        mRootView.onUpdateToolHint(7,
                                integer.intValue() == 2 ? application.getString(R.string.smartdev_open) : application.getString(R.string.smartdev_close));
                    }
                });
    }

    /**
     * Skipped without mothproof capability. Otherwise slot 15 shows open when the mode is 1 and
     * close otherwise.
     */
    public void updateMothproofState() {
        if (!mModel.getToolsCapability().supportMothProof) {
            return;
        }
        mModel.getMothproofState()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterMothproofStateEntity>(errorHandler) {
                    @Override
                    public void onNext(RouterMothproofStateEntity routerMothproofStateEntity) {
                        mRootView.onUpdateToolHint(15,
                                routerMothproofStateEntity.getMode().intValue() == 1 ? application.getString(R.string.router_tool_state_open) : application.getString(R.string.router_tool_state_close));
                    }
                });
    }

    public int getSubMode() {
        return subMode;
    }

    public int getRouterMode() {
        return routerMode;
    }

    /**
     * Runs only when the comm version is above 3, routerMode is 2 and mesh bridge is supported.
     * Unlike the other loaders, it is bound to the view's whole lifecycle rather than to stop or
     * destroy.
     */
    public void loadMeshFlag() {
        if (mModel.getCommVersion() <= 3 || routerMode != 2 || !mModel.getToolsCapability().supportMeshBridge) {
            return;
        }
        mModel.getRouterCount()
                .compose(RxUtil.applySchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer apMeshFlg) {
                        // A null count leaves meshFlag at its previous value.
                        if (null != apMeshFlg) {
                            meshFlag = apMeshFlg;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Polls the access user list the same way loadSummaryRate polls rates, but waits 10 seconds
     * after each success or failure, and reports the online count in slot 1.
     */
    public void loadAccessUsers() {
        Observable.just(0).flatMap(new Function<Integer, ObservableSource<List<AccessUserInfo>>>() {
            @Override
            public ObservableSource<List<AccessUserInfo>> apply(Integer integer) throws Exception {
                Timber.tag("devmainpage").d("轮询获取接入用户列表,%s", Thread.currentThread().getName());
                return mModel.getAccessUsers();
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        Timber.tag("devmainpage").e("轮询获取接入用户列表失败");
                        if (throwable != null && throwable instanceof GlobalErrorThrowable) {
                            Timber.tag("devmainpage").e("retCode = %s", ((GlobalErrorThrowable) throwable).retCode);
                        }
                        return Observable.timer(10, TimeUnit.SECONDS);
                    }
                });
            }
        }).repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Object> observable) throws Exception {
                return observable.flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        return Observable.timer(10, TimeUnit.SECONDS);
                    }
                });
            }
        }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP)).subscribe(new ErrorHandleSubscriber<List<AccessUserInfo>>(errorHandler) {
            @Override
            public void onNext(List<AccessUserInfo> accessUserInfos) {
                // A null or empty list shows 0 online. Otherwise only entries that report online
                // are counted; for example, 5 users with 3 online shows 3.
                if (null == accessUserInfos || accessUserInfos.isEmpty()) {
                    mRootView.onUpdateToolHint(1, String.format(application.getString(R.string.router_tool_online_devices), 0 + ""));
                    return;
                }
                int onlineCnt = 0;
                for (int i = 0; i < accessUserInfos.size(); i++) {
                    if (accessUserInfos.get(i).isOnline()) {
                        onlineCnt++;
                    }
                }
                mRootView.onUpdateToolHint(1, String.format(application.getString(R.string.router_tool_online_devices), onlineCnt + ""));
            }

            @Override
            public void onError(Throwable throwable) {
                // Shows 0 online if the stream still ends in an error.
                mRootView.onUpdateToolHint(1, String.format(application.getString(R.string.router_tool_online_devices), 0 + ""));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public boolean isMeshEnabled() {
        // True only when meshFlag is exactly 1.
        return meshFlag == 1 ? true : false;
    }

    public boolean isRateSupported() {
        // True only when repeater mode is supported and either routerMode is 1 or subMode is 2.
        // Without repeater support it returns false even in mode 1.
        if (mModel.getToolsCapability().supportRepeaterMode) {
            if (routerMode == 1) {
                return true;
            } else if (mModel.getToolsCapability().supportRepeaterMode && subMode == 2) {
                return true;
            }
        }
        return false;
    }

    public void renameDevice(String deviceName) {
        // When Validate.checkDeviceName returns true, the method returns before the dialog closes
        // and nothing is sent. Otherwise the dialog is hidden and the name is saved with the
        // loading indicator.
        if (Validate.checkDeviceName(application, deviceName)) {
            return;
        }
        mRootView.showModifyNameDialog(false);
        mModel.setDeviceName(deviceName).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.save_success));
                        // The view is refreshed from the model's device info, not from the
                        // argument. The new name is then posted under the tag updateDeviceName
                        // listens on and as a mesh router name event.
                        mRootView.onUpdateDeviceName(mModel.getDeviceInfo().getGwName());
                        EventBus.getDefault().post(new DeviceNameUpdateEvent(mModel.getDeviceInfo().getGwSn(), deviceName), "router/SystemStatusActivity/deviceNameUpdate");
                        EventBus.getDefault().post(new MeshRouterNameUpdateEvent(deviceName), "MeshRouterNameUpdateEvent");
                    }
                });
    }

    /**
     * Builds two candidate icon URLs and passes them to the view, the product-based URL first and
     * the local URL second.
     */
    public void loadDeviceIcon(String deviceSn) {
        String deviceImg0 = null;
        if (mModel.getCommVersion() > 3
                && LocalRemoteMgr.hasLocalParam(mRootView.getGwSn())
                && !TextUtils.isEmpty(mModel.getDeviceInfo().getGwDeviceWhitePicUrl())
                && Validate.isIpAddress(mModel.getDeviceInfo().getGwLanIp())) {
            deviceImg0 = "http://" + mModel.getDeviceInfo().getGwLanIp() + "/" + mModel.getDeviceInfo().getGwDeviceWhitePicUrl();
        }
        DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(deviceSn);
        // The second URL comes from the product number and series of the parsed serial, and is
        // null when parsing returns null.
        String deviceImg1 = deviceInfo != null
                ? Utils.getDeviceImageUrl(application, deviceInfo.getGwPdtNumber(), deviceInfo.getGwPdtSeriesId(), true)
                : null;
        mRootView.onUpdateDeviceIcon(deviceImg1, deviceImg0);
    }
}
