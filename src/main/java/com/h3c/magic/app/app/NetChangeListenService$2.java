package com.h3c.magic.app.app;

import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.commonservice.route.service.UpgradeService;

import io.reactivex.ObservableEmitter;

/**
 * Bridges the upgrade callback to the Rx emitter and drops results once it is disposed. Errors
 * complete without emitting, so the subscriber never receives onError.
 */
class NetChangeListenService$2 implements UpgradeService.Callback {

    @Override
    public void onSuccess(UpdateInfo updateInfo) {
        if (!emitter.isDisposed()) {
            emitter.onNext(updateInfo);
            emitter.onComplete();
        }
    }

    final ObservableEmitter emitter;

    NetChangeListenService$2(NetChangeListenService service, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(int param) {
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
