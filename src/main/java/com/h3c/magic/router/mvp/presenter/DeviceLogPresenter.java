/*
 * Loads the device log one page at a time. loadLogs asks the model for 15 entries from a start
 * index and passes the list, the next index and a finished flag to the view, which it also updates
 * when the request fails.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.app.sdk.entity.RouterDeviceLogRspEntity;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.mvp.contract.DeviceLogContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DeviceLogPresenter extends BasePresenter<DeviceLogContract.Model, DeviceLogContract.View> {

    RxErrorHandler errorHandler;

    public DeviceLogPresenter(DeviceLogContract.Model model, DeviceLogContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returns the model's value unchanged.
     */
    public int getGwCommVersion() {
        return mModel.getGwCommVersion();
    }


    public void loadLogs(final int startIndex) {
        // The page size is fixed at 15, while startIndex is passed on as given. The index for the
        // following page comes back in getLogNextIndex.
        mModel.getDeviceLog(startIndex, 15).compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<RouterDeviceLogRspEntity>(errorHandler) {
                    @Override
                    public void onNext(RouterDeviceLogRspEntity result) {
                        // An isFin of 1 becomes true for the third argument, and any other value
                        // means more entries remain. The last argument is true on success.
                        mRootView.updateLogList(result.getLogList(), result.getLogNextIndex(), result.getIsFin() == 1, true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After errorHandler has reported the failure, the view receives a null
                        // list, next index -1 and false for both flags.
                        mRootView.updateLogList(null, -1, false, false);
                    }
                });
    }
}
