// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the
// AppComponent, written by hand as Dagger would generate it: each object is made once, when
// first asked for, from the GlobalConfigModule's options.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final Map<String, Object> extras = new ConcurrentHashMap<>();
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<RxErrorHandler> rxErrorHandler;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<OkHttpClient> okHttpClient;
    private final Provider<Gson> gson;
    private final Provider<File> cacheFile;

    private DaggerAppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.appManager = new AppManager(application);
        // RepositoryManager is made with its no-argument constructor, and nothing is injected into
        // it. In MVPArms, Dagger's graph supplies its Retrofit, RxCache and Application instead.
        this.repositoryManager = DoubleCheck.provider(RepositoryManager::new);
        this.rxErrorHandler = DoubleCheck.provider(() -> RxErrorHandler.builder().with(application)
                .responseErrorListener(config.provideResponseErrorListener()).build());
        this.imageLoader = DoubleCheck.provider(() -> new ImageLoader(config.provideImageLoaderStrategy()));
        this.okHttpClient = DoubleCheck.provider(() -> ClientModule.provideClient(application,
                config.provideOkhttpConfiguration(),
                new RequestInterceptor(config.provideGlobalHttpHandler(), config.providePrintHttpLogLevel())));
        this.gson = DoubleCheck.provider(() -> AppModule.provideGson(application, config.provideGsonConfiguration()));
        this.cacheFile = DoubleCheck.provider(() -> config.provideCacheFile(application));
    }

    public static AppComponent create(Application application, GlobalConfigModule config) {
        return new DaggerAppComponent(application, config);
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler.get();
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient.get();
    }

    @Override
    public Gson gson() {
        return gson.get();
    }

    @Override
    public File cacheFile() {
        return cacheFile.get();
    }

    @Override
    public Map<String, Object> extras() {
        return extras;
    }
}
