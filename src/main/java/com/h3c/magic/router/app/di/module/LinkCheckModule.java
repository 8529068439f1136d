/*
 * Holds the LinkCheckContract.View passed in and serves that view, its gwSn and the model binding
 * to the LinkCheck factories.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.LinkCheckContract;
import com.h3c.magic.router.mvp.model.LinkCheckModel;

/**
 * ================================================
 * 专门存放 {@link LinkCheckModule #view} 的管理类
 */
public class LinkCheckModule {
    private LinkCheckContract.View view;

    public LinkCheckModule(LinkCheckContract.View view) {
        this.view = view;
    }

    /**
     * Calls getGwSn on the stored view at each use instead of caching the value.
     */
    String provideGwsn(){return view.getGwSn();}

    LinkCheckContract.View provideView() { return this.view;}

    /**
     * Returns the same LinkCheckModel object, typed as the contract interface.
     */
    LinkCheckContract.Model bindModel(LinkCheckModel model) {
        return model;
    }
}
