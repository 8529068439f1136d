/*
 * Keeps the ChinaGboost view given at construction and serves that view, its GwSn, and a model to
 * its factories.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ChinaGboostContract;
import com.h3c.magic.router.mvp.model.ChinaGboostModel;

public class ChinaGboostModule {
    private ChinaGboostContract.View view;

    public ChinaGboostModule(ChinaGboostContract.View view) {
        this.view = view;
    }

    ChinaGboostContract.View getView() {
        return view;
    }

    String getGwSn(){
        return view.getGwSn();
    }

    /**
     * Returns the same model object, typed as the contract's Model.
     */
    ChinaGboostContract.Model bindModel(ChinaGboostModel model) {
        return model;
    }
}
