package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Completion callback for sortDevices. It holds the model, the subscriber's emitter and the device
 * list passed in.
 */
class DeviceModel$9 implements Callback<NullResponseEntity> {

  final DeviceModel this$0;

  final ObservableEmitter val$emitter;

  final List val$bindedDevices;

  DeviceModel$9(DeviceModel this$0, ObservableEmitter val$emitter, List val$bindedDevices) {
    this.this$0 = this$0;
    this.val$emitter = val$emitter;
    this.val$bindedDevices = val$bindedDevices;
  }

  @Override
  public void onSuccess(Response<NullResponseEntity> response) {
    if(!val$emitter.isDisposed()){
        val$emitter.onNext(response.getBody());
        // The cached bound-device list is replaced only on success, after onNext. The list already
        // holds the sort numbers set in sortDevices.
        this$0.deviceInfoService.setBindedDevices(val$bindedDevices);
        val$emitter.onComplete();
    }
  }

  @Override
  public void onFailure(int errorCode, String message) {
    if(!val$emitter.isDisposed()){
        val$emitter.tryOnError(new GlobalErrorThrowable(errorCode));
    }
  }
}
