package com.h3c.magic.login.mvp.model;

import android.text.TextUtils;

import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.utils.DataHelper;

import io.reactivex.ObservableEmitter;

/**
 * Callback for the fallback login, used at communication version 3 or lower. Success handling
 * matches the other branch. A failure wraps the raw return code in GlobalErrorThrowable, not the
 * ESPS type.
 */
class DevicePwdErrModel$1$2 implements Callback<NullResponseEntity> {
      final DevicePwdErrModel$1 this$1;
      final ObservableEmitter<NullResponseEntity> val$emitter;

      DevicePwdErrModel$1$2(DevicePwdErrModel$1 outer, ObservableEmitter<NullResponseEntity> emitter) {
        this$1 = outer;
        val$emitter = emitter;
      }

      @Override
      public void onSuccess(Response<NullResponseEntity> response) {
        UserLoginEntity lastUser = (UserLoginEntity)DataHelper.getDeviceData(this$1.val$context, "last_user");
        // The bound gateway is written only for a stored user with both a uid and an access token.
        // The device updates still run without one.
        if(lastUser!=null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
          lastUser.setBindGwSn(this$1.val$sn);
          DataHelper.saveDeviceData(this$1.val$context, "last_user", lastUser);
        }
        this$1.this$0.deviceService.updateDeviceName(this$1.val$sn, this$1.val$gwName);
        this$1.this$0.deviceService.markDeviceOffline(this$1.val$sn);
        val$emitter.onNext(response.getBody());
        val$emitter.onComplete();
      }

      @Override
      public void onFailure(int retCode, String retMsg) {
        val$emitter.tryOnError(new GlobalErrorThrowable(retCode));
      }
    }
