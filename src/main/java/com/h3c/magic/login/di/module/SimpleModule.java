/*
 * Supplies a null IPresenter through a @Nullable method, so injection sites must accept null.
 */
package com.h3c.magic.login.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

/**
* DESCRIP: 用以占位的Module
*/
public class SimpleModule {

    /**
     * @return null
     */
    @Nullable
    static IPresenter providePresenter() {
        return null;
    }
}
