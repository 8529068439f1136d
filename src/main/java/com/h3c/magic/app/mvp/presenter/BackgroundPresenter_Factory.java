/*
 * Dagger factory that builds a BackgroundPresenter from a model provider and a view provider. Each
 * call to get() draws both from the providers again and returns a new presenter.
 */
package com.h3c.magic.app.mvp.presenter;

import com.h3c.magic.app.mvp.contract.BackgroundContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundPresenter_Factory implements Factory<BackgroundPresenter> {
    private final Provider<BackgroundContract.Model> modelProvider;
    private final Provider<BackgroundContract.View> rootViewProvider;

    public BackgroundPresenter_Factory(Provider<BackgroundContract.Model> modelProvider,
                                       Provider<BackgroundContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public BackgroundPresenter get() {
        // The returned presenter has errorHandler, appManager and application unset until
        // BackgroundPresenter_MembersInjector fills them.
        return create(modelProvider.get(), rootViewProvider.get());
    }

    public static BackgroundPresenter create(BackgroundContract.Model model, BackgroundContract.View rootView) {
        return new BackgroundPresenter(model, rootView);
    }
}
