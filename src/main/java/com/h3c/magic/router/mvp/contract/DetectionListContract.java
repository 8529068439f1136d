/*
 * Contract for the fault check while it runs. The model lists the check items, starts the check,
 * reads its state, fetches the result and can reboot the router. The view shows the list and
 * per-item state changes, toggles between detecting and idle, reports a state error and jumps to
 * the result page with the fetched result.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionList;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionResult;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionState;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The fault check while it runs.
 */
public interface DetectionListContract {

    interface View extends BaseContract.View {
        void setDetectionList(RouterDetectionList detectionList);
        /**
         * Receives the RouterDetectionResult that getDetectionResult emits.
         */
        void jumpToDetectionResult(RouterDetectionResult detectionResult);
        void checkStateError();
        /**
         * Pairs one item status from RouterDetectionState with an int state code.
         */
        void updateDetectionState(RouterDetectionState.ItemStatus itemStatus, int state);
        void startDetectUpdateList();
        /**
         * isDetecting tells the view whether a check is in progress.
         */
        void updateViewForDetection(boolean isDetecting);
    }

    interface Model extends IModel {
        Observable<RouterDetectionList> getDetectionList();
        Observable<RouterDetectionResult> getDetectionResult();
        Observable<RouterDetectionState> getDetectionState();
        Observable<EmptyBean> rebootRouter();
        Observable<EmptyBean> startDetection();
    }
}
