// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): makes the
// app's OkHttpClient, as the ConfigModules' OkhttpConfiguration sets it up.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.jess.arms.http.log.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** Returns the cache to use, or null to build it from the builder. */
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    public static OkHttpClient provideClient(Application application, OkhttpConfiguration configuration,
                                             RequestInterceptor intercept) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }
}
