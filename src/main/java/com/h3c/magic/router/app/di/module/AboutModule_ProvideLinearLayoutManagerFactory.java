/*
 * Builds LinearLayoutManager objects for the About screen by asking its provider for the current
 * view on each request and passing that view to AboutModule.provideLinearLayoutManager.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.router.mvp.contract.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link AboutModule#provideLinearLayoutManager(AboutContract.View)}提供者依赖进行管理，
 * 通过{@link Factory#get()}方法获得对象
 *
 */
public final class AboutModule_ProvideLinearLayoutManagerFactory
        implements Factory<LinearLayoutManager> {
    /**
     * Resolved on every get call rather than at construction, so the view is not needed until a
     * manager is requested.
     */
    private final Provider<AboutContract.View> viewProvider;

    public AboutModule_ProvideLinearLayoutManagerFactory(Provider<AboutContract.View> viewProvider) {

        this.viewProvider = viewProvider;
    }

    @Override
    public LinearLayoutManager get() {
        // A null manager throws a NullPointerException here.
        return Preconditions.checkNotNull(
                AboutModule.provideLinearLayoutManager(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static AboutModule_ProvideLinearLayoutManagerFactory create(
            Provider<AboutContract.View> viewProvider) {
        return new AboutModule_ProvideLinearLayoutManagerFactory(viewProvider);
    }
}
