/*
 * Drives the temporary-password screen of a door lock. It asks the model to list or delete
 * temporary passwords and reports each result to the view. Both requests show a loading indicator
 * and are disposed when the activity stops, so a result arriving after onStop is dropped. The
 * error handler is not a constructor argument; it is assigned after construction by the members
 * injector, so it must be set before either method runs.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DoorlockTempPwdPresenter extends BasePresenter<DoorlockTempPwdContract.Model, DoorlockTempPwdContract.View> {
    /**
     * Shared error handler given to every subscriber here; null until injected.
     */
    RxErrorHandler errorHandler;

    public DoorlockTempPwdPresenter(DoorlockTempPwdContract.Model model, DoorlockTempPwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Deletes one temporary password; position is the list row the view removes on success, passed
     * through untouched.
     */
    public void deleteTempPwd(int tempPwdId, int position) {
        mModel.delTempPwd(tempPwdId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean empty) {
                        mRootView.delSuccess(position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // GlobalErrorThrowable errors are handled here; any other error is passed
                        // on to the shared error handler.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable globalErrorThrowable = (GlobalErrorThrowable) t;
                            // A password the lock reports as already gone is treated as deleted,
                            // so the view still drops the row at position.
                            if (RetCodeEnum.RET_DOOR_TEMPPWD_NOTEXIST.getRetCode() == globalErrorThrowable.retCode) {
                                mRootView.delSuccess(position);
                            }else {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Fetches the temporary passwords of one lock and hands the whole list to the view.
     */
    public void loadTempPwdList(String doorlockId) {
        mModel.getTempPwdList(doorlockId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<DoorlockTemppwd>>(errorHandler) {
                    @Override
                    public void onNext(List<DoorlockTemppwd> temppwdList) {
                        mRootView.getTemppwdListSuc(temppwdList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the error first, then the view is told that
                        // the load failed.
                        super.onError(t);
                        mRootView.getTemppwdListFail();
                    }
                });
    }
}
