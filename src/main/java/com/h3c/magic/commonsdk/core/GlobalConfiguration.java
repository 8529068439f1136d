/*
 * Supplies the app-wide framework settings through the ConfigModule hooks. applyOptions sets
 * networking, image loading, JSON, RxCache, the cache directory and error handling on the builder.
 * The inject methods add application, activity and fragment lifecycle callbacks to the given
 * lists. Most of the work happens later, when these settings are used or the lifecycle events
 * fire; the AppLifecycles onCreate, however, directly sets up routing, screen adaptation and the
 * download manager.
 */
package com.h3c.magic.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.http.SSLSocketClient;
import com.h3c.magic.commonsdk.imgaEngine.Strategy.CommonGlideImageLoaderStrategy;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.utils.ScreenUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //Use Builder to configure the options you want to change
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // Runs before the cacheFile call at the end, which reads FileUtil.imageCacheDir.
        FileUtil.initPaths(context);
        builder.baseurl("https://api.github.com");

        //使用一个新策略
        builder.imageLoaderStrategy(new CommonGlideImageLoaderStrategy());

        //使用自己自定义实现HttpHandler
        builder.globalHttpHandler(new GlobalHttpHandlerImpl(context));

        // Failed requests that reach the error handler are turned into toasts, navigation or
        // events by ResponseErrorListenerImpl.
        builder.responseErrorListener(new ResponseErrorListenerImpl());

        // Gson writes null fields explicitly, and it writes maps with complex keys as arrays of
        // key-value pairs instead of using toString() keys.
        builder.gsonConfiguration((AppModule.GsonConfiguration) (gsonContext, gsonBuilder) -> {
                    gsonBuilder.serializeNulls();
                    gsonBuilder.enableComplexMapKeySerialization();
                }
        );

        builder.okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
            @Override
            public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                // The OkHttp client takes its TLS socket factory, trust manager and hostname
                // verifier from SSLSocketClient, so certificate and host checks for every request
                // depend on that class.
                builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),SSLSocketClient.getTrustManager());
                builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
                //使用RetrofitUrlManager 动态切换BaseUrl
                RetrofitUrlManager.getInstance().with(builder);
            }
        });
        // Lets RxCache return expired cached data when the loader fails. The lambda returns null,
        // so it supplies no RxCache instance of its own.
        builder.rxCacheConfiguration((context1, builder1) -> {
            builder1.useExpiredDataIfLoaderNotAvailable(true);
            return null;
        });

        //全局配置整个APP的缓存目录
        builder.cacheFile(new File(FileUtil.imageCacheDir));
    }


    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //向app注册App生命周期
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {

            }

            @Override
            public void onCreate(@NonNull Application application) {
                //ARouter初始化
                ARouter.init(application);

                // Before each adaptation, the screen width and height are refreshed from the
                // activity, so scaling follows the current screen. Only pt subunits are scaled,
                // and dp and sp are left as the system defines them.
                AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        //以当前屏幕尺寸作为适配依据
                        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                    }
                }).getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.PT);

                //下载管理器配置
                DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();
                // Downloads use 15-second read, write and connect timeouts on their own OkHttp
                // builder, separate from the API client above.
                factory.builder()
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .connectTimeout(15, TimeUnit.SECONDS);
                OkDownload.Builder downloadBuilder = new OkDownload.Builder(application);
                downloadBuilder.connectionFactory(factory);
                OkDownload okDownload = downloadBuilder.build();
                //配置download实例
                OkDownload.setSingletonInstance(okDownload);
            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //向Activity注册Activity生命周期.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //向 Fragment 注册 Fragment 生命周期.
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                //在配置变化的时候将这个fragment保存下来
                f.setRetainInstance(true);
            }
        }
        );
    }

}
