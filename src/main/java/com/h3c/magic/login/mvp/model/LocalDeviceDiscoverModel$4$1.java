package com.h3c.magic.login.mvp.model;

import android.text.TextUtils;

import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.utils.DataHelper;

import io.reactivex.ObservableEmitter;

/**
 * Bind callback that keeps ESPS failures as their enum and reduces general failures to their int
 * return code. Both go through tryOnError.
 */
class LocalDeviceDiscoverModel$4$1 implements EspsErrCallback<BindResult> {
        final LocalDeviceDiscoverModel$4 this$1;
        final ObservableEmitter<BindResult> val$emitter;

        LocalDeviceDiscoverModel$4$1(LocalDeviceDiscoverModel$4 outer, ObservableEmitter<BindResult> emitter) {
          this$1 = outer;
          val$emitter = emitter;
        }

        @Override
        public void onEspsFailure(EspsRetCodeEnum erce, String retMsg) {
          val$emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
        }

        @Override
        public void onFailure(RetCodeEnum rce, String retMsg) {
          val$emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
        }

        @Override
        public void onResponse(Response<BindResult> response) {
          // Here the rename and offline mark run only inside the check, so they happen only for a
          // stored user with both a uid and an access token. The result is emitted either way.
          UserLoginEntity lastUser = (UserLoginEntity) DataHelper.getDeviceData(this$1.val$context, "last_user");
          if (lastUser != null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
            lastUser.setBindGwSn(this$1.val$sn);
            DataHelper.saveDeviceData(this$1.val$context, "last_user", lastUser);
            this$1.this$0.deviceService.updateDeviceName(this$1.val$sn, this$1.val$gwName);
            this$1.this$0.deviceService.markDeviceOffline(this$1.val$sn);
          }
          // Local updates come first, then a single item and completion. A null body turns into an
          // error under RxJava 2.
          val$emitter.onNext(response.getBody());
          val$emitter.onComplete();
        }
      }
