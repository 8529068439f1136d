/*
 * Sets up push messaging, crash reporting and analytics in one pass. It runs the Umeng preInit and
 * init calls first, then Bugly, then takes the PushAgent singleton, registers it and attaches a
 * message handler and notification limits, and last adds the Huawei and Xiaomi vendor channels.
 * The Huawei channel is registered only when both the EMUI API level, read by reflection, and the
 * installed HMS package version reach fixed thresholds. A failed lookup leaves either value at 0,
 * so that channel is skipped rather than aborting the setup.
 */
package com.h3c.magic.commonsdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jess.arms.base.UmMessageHandler;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import java.lang.reflect.Method;

public class PushHelper {


    /**
     * The context's application context must be an Application, because the Huawei branch casts
     * it.
     */
    public static void initPush(Context context) {

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "yingyongbao");
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        //bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.h3c.magic.app");

        //注册推送服务 每次调用都会回调
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token deviceToken是推送消息的唯一标志
            }

            @Override
            public void onFailure(String s, String s1) {

            }

        });
        UmMessageHandler messageHandler = new UmMessageHandler();
        mPushAgent.setMessageHandler(messageHandler);
        //通知栏最多显示数
        mPushAgent.setDisplayNotificationNumber(5);
        //设置沉默时间，勿扰
        mPushAgent.setMuteDurationSeconds(1);
        //emui api级别
        int emuiVersion = 0;
        //hms apk版本号
        int emuiPkgVersion = 0;
        // SystemProperties is not public API, so it is reached by reflection. Any failure here
        // (missing class or method, or a non-numeric property) is caught and leaves emuiVersion at
        // 0.
        try {
            //反射Systemproperty
            Class c = Class.forName("android.os.SystemProperties");

            Method m = c.getDeclaredMethod("get", String.class);

            // get is static, so the receiver passed to invoke is ignored; parseInt throws inside
            // the try when the result is not a number.
            String emuiVer = (String) m.invoke(c, "ro.build.hw_emui_api_level");
            //获取emui版本号
            emuiVersion = Integer.parseInt(emuiVer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // When com.huawei.hwid is not installed this throws NameNotFoundException, and
            // emuiPkgVersion stays 0.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hwid", 0);
            emuiPkgVersion = packageInfo == null ? 0 : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //hms满足条件注册
        if (emuiVersion >= 11 && emuiPkgVersion >= 20701302) {
            HuaWeiRegister.register((Application) context.getApplicationContext());
        }

        MiPushRegistar.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");


        // AUTO lets the analytics SDK record page views on its own, with no manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }
}
