/*
 * Reads the GwSn string from the examination screen's contract view through ExaminationModule. The
 * view is fetched from a Provider on every get, and the string is not kept.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ExaminationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExaminationModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * A Provider rather than a view, so the view is looked up lazily at each call.
     */
    private final Provider<ExaminationContract.View> provider;

    public ExaminationModule_ProvideGwSnFactory(Provider<ExaminationContract.View> provider) {
        this.provider = provider;
    }

    public static ExaminationModule_ProvideGwSnFactory create(Provider<ExaminationContract.View> provider) {
        return new ExaminationModule_ProvideGwSnFactory(provider);
    }

    @Override
    public String get() {
        // If the view's getGwSn returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(ExaminationModule.provideGwSn(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
