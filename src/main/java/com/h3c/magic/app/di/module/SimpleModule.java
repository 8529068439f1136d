/*
 * Offers a presenter provider that always returns null.
 */
package com.h3c.magic.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public class SimpleModule {

    @Nullable
    static IPresenter providePresenter(){
        return null;
    }

}
