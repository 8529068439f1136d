/*
 * Runs app-wide setup when the Application is created: installs LeakCanary and points the SDK at
 * the server and websocket addresses saved in shared preferences. attachBaseContext and
 * onTerminate do nothing.
 */
package com.h3c.magic.app.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.SDKManager;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * 全局生命周期：LeakCanary 的 RefWatcher，SDK 的服务器地址与网络初始化
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Returning here keeps the heap-analysis process from running any of the setup below.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // GlobalConfiguration 的 Fragment 监控从 extras 中取出
        ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(RefWatcher.class.getName(), LeakCanary.install(application));

        // 服务器环境（ModServerAddressPopup 中选择的地址）
        String cloudAddress = DataHelper.getStringSF(application, "pf_cloud_address");
        if (!TextUtils.isEmpty(cloudAddress)) {
            // Only the server address changes, since the app id and secret are read back from
            // SDKManager and passed unchanged. A null or empty preference skips this call and
            // leaves the SDK settings as they were.
            SDKManager.setServerInfo(cloudAddress, SDKManager.getAppId(), SDKManager.getAppSecret());
        }
        // Called after any saved server address is applied and before the socket URL is set.
        SDKManager.initNetwork();
        String wsAddress = DataHelper.getStringSF(application, "pf_ws_address");
        // TextUtils.isEmpty covers both null and the empty string, so an unset preference leaves
        // the socket URL untouched.
        if (!TextUtils.isEmpty(wsAddress)) {
            SDKManager.setSocketUrl(wsAddress);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
