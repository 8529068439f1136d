/*
 * Presenter for the advanced settings screen that pairs the contract's model and view through
 * BasePresenter. errorHandler is assigned after construction by the members injector, and initData
 * currently performs no work.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.AdvancedSetContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AdvancedSetPresenter extends BasePresenter<AdvancedSetContract.Model, AdvancedSetContract.View> {
    /**
     * Package-private so AdvancedSetPresenter_MembersInjector can assign it; it is null until that
     * happens.
     */
    RxErrorHandler errorHandler;

    public AdvancedSetPresenter(AdvancedSetContract.Model model, AdvancedSetContract.View rootView) {
        super(model, rootView);
    }

    public void initData() {
    }
}
