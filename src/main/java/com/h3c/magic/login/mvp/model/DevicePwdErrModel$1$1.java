package com.h3c.magic.login.mvp.model;

import android.text.TextUtils;

import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.utils.DataHelper;

import io.reactivex.ObservableEmitter;

/**
 * Login callback for gateways with a communication version above 3. Failures become
 * GlobalEspsErrorThrowable through EspsRetCodeEnum.valueOf.
 */
class DevicePwdErrModel$1$1 implements Callback<NullResponseEntity> {
      final DevicePwdErrModel$1 this$1;
      final ObservableEmitter<NullResponseEntity> val$emitter;

      DevicePwdErrModel$1$1(DevicePwdErrModel$1 outer, ObservableEmitter<NullResponseEntity> emitter) {
        this$1 = outer;
        val$emitter = emitter;
      }

      @Override
      public void onSuccess(Response<NullResponseEntity> response) {
        // The gateway is bound to the stored last user only when that user has both a uid and an
        // access token. The rename and offline mark below run either way.
        UserLoginEntity lastUser = (UserLoginEntity)DataHelper.getDeviceData(this$1.val$context, "last_user");
        if(lastUser!=null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
          lastUser.setBindGwSn(this$1.val$sn);
          DataHelper.saveDeviceData(this$1.val$context, "last_user", lastUser);
        }
        this$1.this$0.deviceService.updateDeviceName(this$1.val$sn, this$1.val$gwName);
        this$1.this$0.deviceService.markDeviceOffline(this$1.val$sn);
        // Local device state is updated before the emit, so subscribers that react to the result
        // see the new name.
        val$emitter.onNext(response.getBody());
        val$emitter.onComplete();
      }

      @Override
      public void onFailure(int retCode, String retMsg) {
        val$emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.valueOf(retCode)));
      }
    }
