package com.h3c.magic.login.mvp.model;

import android.content.Context;

import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.login.mvp.model.entity.BindResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe logic for bindDevice. It combines the captured arguments with the user's token and the
 * parsed gateway name, version and communication version.
 */
class LocalDeviceDiscoverModel$4 implements ObservableOnSubscribe<BindResult> {
      final LocalDeviceDiscoverModel this$0;
      final String val$sn;
      final String val$gwName;
      final String val$password;
      final Context val$context;

      LocalDeviceDiscoverModel$4(LocalDeviceDiscoverModel model, String sn, String gwName, String password, Context context) {
        this$0 = model;
        val$sn = sn;
        val$gwName = gwName;
        val$password = password;
        val$context = context;
      }

      @Override
      public void subscribe(ObservableEmitter<BindResult> emitter) throws Exception {
        DeviceInfo deviceInfo = this$0.deviceService.parseDeviceInfo(val$sn);
        // With no parsed device info, the bind fails right away with return code -1 and no network
        // call is made.
        if (deviceInfo != null) {
          // The token is read at subscription time, so a logout between creation and subscription
          // changes what is sent.
          this$0.deviceDiscoverBL.loginWithRetry(val$sn, val$gwName, val$password, this$0.userInfoService.getUserInfo().getToken(), deviceInfo.getGwName(), deviceInfo.getGwVersion(), deviceInfo.getGwCommVersion(), new LocalDeviceDiscoverModel$4$1(this, emitter));
        } else {
          emitter.tryOnError(new GlobalErrorThrowable(-1));
        }
      }
    }
