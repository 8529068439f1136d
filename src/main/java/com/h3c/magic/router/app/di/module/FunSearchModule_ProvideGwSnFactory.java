/*
 * Reads the GwSn string from the FunSearch contract view through FunSearchModule. The view comes
 * from a Provider on every get, and the string is never stored here.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.FunSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FunSearchModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * Looked up on every get rather than captured once.
     */
    private final Provider<FunSearchContract.View> provider;

    public FunSearchModule_ProvideGwSnFactory(Provider<FunSearchContract.View> provider) {
        this.provider = provider;
    }

    public static FunSearchModule_ProvideGwSnFactory create(Provider<FunSearchContract.View> provider) {
        return new FunSearchModule_ProvideGwSnFactory(provider);
    }

    @Override
    public String get() {
        // A null from the view's getGwSn makes checkNotNull throw a NullPointerException.
        return Preconditions.checkNotNull(FunSearchModule.provideGwSn(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
