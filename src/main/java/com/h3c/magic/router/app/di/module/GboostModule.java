/*
 * Holds the GboostContract.View given at construction and serves that view, its gwSn string and
 * the model binding to the Gboost factories.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.GboostContract;
import com.h3c.magic.router.mvp.model.GboostModel;

/**
 * ================================================
 * 专门存放 {@link GboostModule #view} 的管理类
 */
public class GboostModule {
    private GboostContract.View view;

    public GboostModule(GboostContract.View view) {
        this.view = view;
    }

    GboostContract.View provideGboostView() { return this.view;}

    /**
     * Reads getGwSn from the stored view on every call, so a null view passed to the constructor
     * fails here with NullPointerException.
     */
    String provideGwSn() { return view.getGwSn(); }

    /**
     * Returns the same GboostModel object, only typed as the contract interface.
     */
    GboostContract.Model bindModel(GboostModel model) {
        return model;
    }
}
