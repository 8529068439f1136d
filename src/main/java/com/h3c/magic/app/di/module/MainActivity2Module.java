/*
 * Supplies no presenter: providePresenter always returns null and is marked @Nullable.
 */
package com.h3c.magic.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public class MainActivity2Module {

    @Nullable
    static IPresenter providePresenter() {
        return null;
    }
}
