/*
 * Contract for the fault check result page. The model uploads the error log, reads upload info,
 * reboots the router, applies a fix given a type and error text, and reports whether upload is
 * enabled; the view only shows or hides a wait dialog.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterErrorUploadInfo;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The result of the fault check and its fixes.
 */
public interface DetectionResultContract {

    interface View extends BaseContract.View {
        void showWaitDialog();
        void hideWaitDialog();
    }

    interface Model extends IModel {
        Observable<EmptyBean> uploadErrorLog();
        Observable<RouterErrorUploadInfo> getErrorUploadInfo();
        Observable<EmptyBean> rebootRouter();
        Observable<EmptyBean> setDetectionFix(int type, String errorInfo);
        /**
         * Returns a plain boolean instead of an Observable, so the answer is immediate.
         */
        boolean isErrorUploadEnabled();
    }
}
