// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the options
// the ConfigModules set at start (GlobalConfigModule.Builder) for the app's shared objects. The
// base URL and the RxCache set-up are kept by the builder only: the app makes no Retrofit service
// and no RxCache.
package com.jess.arms.di.module;

import android.app.Application;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    private final BaseImageLoaderStrategy loaderStrategy;
    private final GlobalHttpHandler handler;
    private final ResponseErrorListener errorListener;
    private final File cacheFile;
    private final AppModule.GsonConfiguration gsonConfiguration;
    private final ClientModule.OkhttpConfiguration okhttpConfiguration;
    private final RequestInterceptor.Level printHttpLogLevel;

    private GlobalConfigModule(Builder builder) {
        this.loaderStrategy = builder.loaderStrategy;
        this.handler = builder.handler;
        this.errorListener = builder.errorListener;
        this.cacheFile = builder.cacheFile;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.okhttpConfiguration = builder.okhttpConfiguration;
        this.printHttpLogLevel = builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return loaderStrategy;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        return handler;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return errorListener == null ? ResponseErrorListener.EMPTY : errorListener;
    }

    /** The app's cache directory: the one a ConfigModule set, else the app's cache dir. */
    public File provideCacheFile(Application application) {
        // MVPArms falls back to a cache directory on external storage when it is mounted. This
        // stub always falls back to getCacheDir().
        return cacheFile == null ? application.getCacheDir() : cacheFile;
    }

    public AppModule.GsonConfiguration provideGsonConfiguration() {
        return gsonConfiguration;
    }

    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return okhttpConfiguration;
    }

    public RequestInterceptor.Level providePrintHttpLogLevel() {
        return printHttpLogLevel == null ? RequestInterceptor.Level.ALL : printHttpLogLevel;
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private File cacheFile;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
