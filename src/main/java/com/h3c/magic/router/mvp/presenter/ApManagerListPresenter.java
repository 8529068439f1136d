/*
 * Loads the AP list for a list screen: loadApList asks the model for a RouterAPList, runs it
 * through the shared loading transformer and hands each emitted list to the view's
 * updateApListSuccess. Failures go only to the injected RxErrorHandler.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.mvp.contract.ApManagerListContract;
import com.h3c.magic.router.mvp.model.entity.RouterAPList;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ApManagerListPresenter extends BasePresenter<ApManagerListContract.Model, ApManagerListContract.View> {
    /**
     * Package-private so ApManagerListPresenter_MembersInjector can assign it after construction;
     * it is null until then, so loadApList must not run before the factory returns.
     */
    RxErrorHandler errorHandler;

    public ApManagerListPresenter(ApManagerListContract.Model model, ApManagerListContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    public void loadApList() {
        mModel.getApList()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<RouterAPList>(errorHandler) {
                            @Override
                            public void onNext(@NonNull RouterAPList apList) {
                                mRootView.updateApListSuccess(apList);
                            }
                        }
                );
    }
}
