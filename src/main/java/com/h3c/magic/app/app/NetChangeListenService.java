/*
 * Watches connectivity changes while the service runs and reacts to switches between Wi-Fi, mobile
 * data and no network. A receiver registered in onStartCommand updates the shared networkType and
 * the static switchCounter, then starts a SwitchLoginMode thread. That thread waits about three
 * seconds and acts only if no further change happened: on Wi-Fi it reloads devices, on mobile it
 * clears device caches. Losing the network clears caches at once and cancels any pending switch.
 * On some connection changes it also runs an upgrade check that starts UpdateService when a newer
 * version exists. The three services must be injected in onCreate before any of this runs.
 */
package com.h3c.magic.app.app;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.magic.commonres.service.UpdateService;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.HasNewDeviceEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.commonservice.route.service.UpgradeService;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashSet;
import java.util.List;

import org.simple.eventbus.EventBus;
import io.reactivex.ObservableEmitter;

//在这里做一些请求检查升级的事情

public class NetChangeListenService extends Service {

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/router/service/UpgradeService")
    UpgradeService upgradeService;

    /**
     * Counts network changes. Each SwitchLoginMode keeps the value it was created with and gives
     * up once this grows past it, so only the latest change within the wait is acted on. A
     * runnable that finishes its wait resets this to 0.
     */
    private static int switchCounter = 0;

    class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * The first broadcast after registration only records the current network type and
         * triggers no switch, cache clearing or upgrade check.
         */
        public boolean firstReceive = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED
                    && networkInfo.isAvailable()) {
                if (firstReceive) {
                    networkType = networkInfo.getType();
                    firstReceive = false;
                    return;
                }
                // Every Wi-Fi broadcast starts a switch, while a mobile broadcast starts one only
                // when the type actually changed.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = ConnectivityManager.TYPE_WIFI;
                    networkInfo.getExtraInfo();

                        //网络切换
                        switchCounter++;
                        Thread switchRunnable = new Thread(new SwitchLoginMode(switchCounter, true));
                        switchRunnable.start();
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                    // Already on mobile: returns before the upgrade check as well.
                    if (networkType == networkInfo.getType()) {
                        return;
                    }
                    networkType = ConnectivityManager.TYPE_MOBILE;
                    //网络切换
                    switchCounter++;
                    Thread switchRunnable = new Thread(new SwitchLoginMode(switchCounter, false));
                    switchRunnable.start();
                }

                // Reached only for Wi-Fi or a real change to mobile, and only when the stored flag
                // is true.
                if (DataHelper.getBooleanSF(context, "key_is_click_app_upgrade")) {
                    checkUpgrade();
                }

            } else {
                // Bumping the counter makes any waiting SwitchLoginMode return without acting.
                networkType = -1;
                switchCounter++;
                EventBus.getDefault().post(new HasNewDeviceEvent(new HashSet<>(), 1), "HasNewDeviceEvent");
                // The else branch is also taken for a network that is connected but not available;
                // in that case only the event is posted and the caches are kept.
                if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
                    deviceInfoService.clearDeviceInfoCache();
                    LocalRemoteMgr.clearLocalParams();
                }
            }
        }
    }

    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter networkIntentFilter;
    // -1: 无网络
    public int networkType = -1;

    /**
     * Debounces a network switch on its own thread. It polls every 50 ms for up to 3 s and returns
     * early if switchCounter moved past its snapshot or was reset to 0. Example: Wi-Fi arrives
     * (counter 1), then mobile 1 s later (counter 2); the first runnable sees 2 > 1 and returns,
     * and the second one acts about 3 s after the mobile change.
     */
    public class SwitchLoginMode implements Runnable {
        private int snapshotCounter = 0;
        private boolean wifiMode;

        public SwitchLoginMode(int switchCounter, boolean wifiMode) {
            this.snapshotCounter = switchCounter;
            this.wifiMode = wifiMode;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            while (System.currentTimeMillis() - start <= 3 * 1000) {
                if (switchCounter > snapshotCounter) {
                    return;
                }
                if (switchCounter == 0) {
                    return;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Resetting to 0 also makes any other runnable still waiting stop without acting.
            switchCounter = 0;
            if (wifiMode) {
                refreshBindedDevices();
                reloadDeviceList();
            } else {
                deviceInfoService.clearDeviceInfoCache();
                EventBus.getDefault().post(new HasNewDeviceEvent(new HashSet<>(), 1), "HasNewDeviceEvent");
                LocalRemoteMgr.clearLocalParams();
            }
            // Runs after either mode, using the current user's token.
            deviceInfoService.retryBindFailedDevices(userInfoService.getUserInfo().getToken());

        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the next line, which uses two of the injected services.
        ARouter.getInstance().inject(this);
        deviceInfoService.retryBindFailedDevices(userInfoService.getUserInfo().getToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand can run many times; the null check keeps a single receiver registered.
        if (networkChangeReceiver == null) {
            registerNetworkReceiver();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("CheckResult")
    private void checkUpgrade() {
        // Wraps the callback-based upgrade check in an Observable. The subscriber runs only on
        // success, since onError completes without emitting a value.
        Observable.create((ObservableOnSubscribe<UpdateInfo>) emitter -> upgradeService.checkUpgrade(userInfoService.getUserInfo().getUserSystemId(), 0, 0,
                new UpgradeCheckCallback(this, emitter))).compose(RxUtil.applySchedulers()).subscribe(updateInfo -> {
            if(updateInfo.hasNewVersion(this)) {
                startUpdateService(updateInfo);
            }
        });
    }

    private void registerNetworkReceiver() {
        networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, networkIntentFilter);
    }

    private void startUpdateService(UpdateInfo info) {
        Intent updateIntent = new Intent(this, UpdateService.class);
        updateIntent.putExtra("URL", info.getDownloadUrl());
        updateIntent.putExtra("version", info.getApkVersion());
        startService(updateIntent);
    }

    public void reloadDeviceList() {
        // Does nothing unless the type is still Wi-Fi when the delayed switch runs.
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            deviceInfoService.connectSelectedDevice();
            deviceInfoService.openCloudRemotePush(userInfoService.getUserInfo().getUserSystemId(), SDKManager.getSocketUrl());
        }
    }

    public void refreshBindedDevices() {
        // Same Wi-Fi check; the bound-device event is posted only after the device list has
        // loaded.
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            deviceInfoService.loadDeviceList(new DeviceInfoService.Callback() {
                @Override
                public void onDeviceListLoaded(List<DeviceInfo> deviceInfoList) {
                    EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                }
            });

        }
    }

    /**
     * Bridges UpgradeService.Callback to an RxJava emitter and skips the emitter once the
     * subscription is disposed. Success emits one UpdateInfo and then completes.
     */
    static class UpgradeCheckCallback implements UpgradeService.Callback {

        @Override
        public void onSuccess(UpdateInfo updateInfo) {
            if (!emitter.isDisposed()) {
                emitter.onNext(updateInfo);
                emitter.onComplete();
            }
        }

        final ObservableEmitter emitter;

        UpgradeCheckCallback(NetChangeListenService service, ObservableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onError(int param) {
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }
}
