/*
 * Presenter for the fast-discovery screen. It reads discovered devices from the model, picks the
 * first one whose gwFactoryCfg is not 2, and then either asks the view to show an update dialog or
 * routes to /router/GuideActivity for that device and closes the view. It can also start a wifi
 * connection by name, or a keyed connection by gwSn, and report the outcome to the view.
 * deviceInfoService comes from ARouter inside the constructor, while errorHandler and application
 * are set by FastDiscoveryPresenter_MembersInjector afterwards; application is cleared again in
 * onDestroy.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonsdk.utils.WifiUtil;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FastDiscoveryPresenter extends BasePresenter<FastDiscoveryContract.Model, FastDiscoveryContract.View> {
    RxErrorHandler errorHandler;
    /**
     * Used as the Context for navigation, WifiUtil, the preference lookup and the package manager;
     * it is null until the factory injects it and again after onDestroy.
     */
    Application application;
    @Autowired
    DeviceInfoService deviceInfoService;

    public FastDiscoveryPresenter(FastDiscoveryContract.Model model, FastDiscoveryContract.View rootView) {
        super(model, rootView);
        // Runs FastDiscoveryPresenter$$ARouter$$Autowired.inject, so deviceInfoService is set
        // before the constructor returns; application and errorHandler are not yet set at this
        // point.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    /**
     * The disposable passed in belongs to the caller and is stopped as soon as a usable device is
     * found; the device subscription itself ends when the view reaches STOP.
     */
    public void checkDeviceAndNavigate(Disposable disposable) {
        mModel.getDiscoveredDevices()
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<List<DeviceInfo>>() {
                    @Override
                    public void accept(List<DeviceInfo> allDevices) throws Exception {
                        // On a null list nothing happens, and the caller's disposable keeps
                        // running.
                        if (allDevices == null) {
                            return;
                        }
                        for (final DeviceInfo info : allDevices) {
                            if (info.getGwFactoryCfg() != 2) { // 跳过gwFactoryCfg为2的设备
                                // Disposed before the upgrade check, so the caller's work stops
                                // even when only the update dialog is shown.
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }

                                final String gwSppVer = info.getGwSupportAndroidVer();
                                // When an upgrade is needed the loop breaks without navigating, so
                                // the view stays open showing the dialog.
                                if (needUpgrade(gwSppVer)) {
                                    mRootView.showUpdateDialog();
                                    break;
                                }

                                ARouter.getInstance().build("/router/GuideActivity")
                                        .withString("gwSn", info.getGwSn())
                                        .withBoolean("isUserLogin", true)
                                        .withBoolean("isMain", true)
                                        .navigation(application);
                                // Both branches break, so at most one device is acted on per
                                // emitted list: the first usable one in list order.
                                mRootView.killMyself();
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public void connectWifi(final String wifiName) {
        // Wraps WifiUtil.connectWifi in an Observable so it runs on the scheduler set by
        // RxUtil.applySchedulers. One EmptyBean is emitted after the call returns, and the view is
        // then told the connection has started. Unlike the other two chains, this one is not bound
        // to the view lifecycle.
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> e) throws Exception {
                WifiUtil.connectWifi(application, wifiName);
                e.onNext(new EmptyBean());
                e.onComplete();
            }
        })
                .compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                        mRootView.wifiStartConnect();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private boolean needUpgrade(String gwSppVer) {
        // A stored true under "key_is_click_app_upgrade" turns the prompt off whatever the
        // versions are.
        if (DataHelper.getBooleanSF(application, "key_is_click_app_upgrade")) {
            return false;
        }

        String ver = gwSppVer;
        if (!TextUtils.isEmpty(gwSppVer)) {
            // replace removes every "V", not only a leading one: "V1.2.0" becomes "1.2.0", and "V"
            // alone becomes "", which the next check turns into false.
            ver = gwSppVer.replace("V", ""); //去除无用字符...
        }
        if (TextUtils.isEmpty(ver)) { //如果没有找到gwSppVer,不提示更新...
            return false;
        }
        int compare;
        try {
            // Compares against the app's own versionName. Only a result of exactly 1 asks for an
            // upgrade; 0, -1 or any other value falls through to false, and a
            // NameNotFoundException is printed and also treated as no upgrade.
            compare = StringUtil.compareVersion(ver, application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName);
            if (compare == 1) { // app需要更新
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the model to connect to the wifi for gwSn. A true result first tells the view and then
     * disposes the caller's disposable; false leaves that disposable running. The subscription
     * ends when the view reaches STOP.
     */
    public void connectWifiByKey(final Disposable disposable, String gwSn) {
        mModel.connectWifi(application, gwSn)
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mRootView.wifiConnectSuccess();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
