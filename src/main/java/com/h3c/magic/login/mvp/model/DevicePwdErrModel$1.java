package com.h3c.magic.login.mvp.model;

import android.content.Context;

import com.h3c.app.sdk.SDKManager;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe logic for loginDevice. It holds the arguments captured when the Observable was created
 * and picks the login call per subscription.
 */
class DevicePwdErrModel$1 implements ObservableOnSubscribe<NullResponseEntity> {
      final DevicePwdErrModel this$0;
      final String val$sn;
      final String val$gwName;
      final String val$password;
      final Context val$context;

      DevicePwdErrModel$1(DevicePwdErrModel model, String sn, String gwName, String password, Context context) {
        this$0 = model;
        val$sn = sn;
        val$gwName = gwName;
        val$password = password;
        val$context = context;
      }

      @Override
      public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
        DeviceInfo deviceInfo = this$0.deviceService.parseDeviceInfo(val$sn);
        // Gateways with a communication version above 3 take the short login call
        if(deviceInfo.getGwCommVersion()>3) {
          this$0.deviceLoginBL.loginDevice(val$sn, val$gwName, val$password, new DevicePwdErrModel$1$1(this, emitter));
        }else{
          // The fallback call also needs the socket URL and the current user's system id, which
          // the short call does not take.
          this$0.deviceLoginBL.loginDeviceWithFallback(val$sn, val$gwName, val$password, SDKManager.getSocketUrl(), this$0.userInfoService.getUserInfo().getUserSystemId(), new DevicePwdErrModel$1$2(this, emitter));
        }
      }
    }
