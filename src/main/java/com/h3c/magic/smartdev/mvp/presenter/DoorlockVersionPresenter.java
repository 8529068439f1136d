/*
 * Asks the model whether the device named by devCode needs an upgrade, or asks it to start one,
 * and turns each answer into view updates and dialogs. Both requests deliver results on the
 * Android main thread and stop when the view's activity is destroyed. Errors go through
 * errorHandler, which must already be set when either method is called.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.app.sdk.entity.door.DoorlockUpgradeFlag;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DoorlockVersionPresenter extends BasePresenter<DoorlockVersionContract.Model, DoorlockVersionContract.View> {

    /**
     * The constructor leaves this null; the members injector sets it, and both request methods
     * hand it to their subscribers.
     */
    RxErrorHandler errorHandler;

    public DoorlockVersionPresenter(DoorlockVersionContract.Model model, DoorlockVersionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view's update state is set whatever showDialog is; the flag only decides whether a
     * dialog follows. doFinally hides loading on completion, error or disposal alike.
     */
    public void checkVersion(String devCode, final boolean showDialog) {
        mRootView.showLoading();
        mModel.getUpgradeFlag(devCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<DoorlockUpgradeFlag>(errorHandler) {
                    @Override
                    public void onNext(DoorlockUpgradeFlag upgradeFlag) {
                        // Only a flag of exactly 1 means an update is needed; 0, 2 or any other
                        // value gives false.
                        boolean isNeedUpdate = upgradeFlag.getFlag() == 1 ? true : false;
                        mRootView.updateVersion(isNeedUpdate);
                        if (showDialog) {
                            if (isNeedUpdate) {
                                // Dialog code 1 means an update is needed and 2 means none is; for
                                // example, flag 1 with showDialog true opens dialog 1.
                                mRootView.showUpdateDialog(1, true);
                            } else {
                                mRootView.showUpdateDialog(2, true);
                            }
                        }
                    }
                });
    }

    public void startUpgrade(String devCode) {
        mModel.upgrade(devCode)
            .compose(RxUtil.applySchedulersWithLoading(mRootView))
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                @Override
                public void onNext(EmptyBean emptyBean) {
                    // Success always opens dialog code 3; the EmptyBean's contents are never read.
                    mRootView.showUpdateDialog(3, true);
                }

                @Override
                public void onError(Throwable t) {
                    // This override does not call super, so errorHandler never handles upgrade
                    // failures; the view shows only the shared opt_fail string.
                    mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                }
            });
    }
}
