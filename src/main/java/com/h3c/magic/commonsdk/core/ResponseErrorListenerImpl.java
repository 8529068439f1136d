/*
 * Turns a failed request's Throwable into user feedback. It first takes the first inner exception
 * of a CompositeException, then branches on the return code of a GlobalErrorThrowable or a
 * GlobalEspsErrorThrowable. An expired login sets a logout flag and opens the login screen. A
 * wrong device password, a factory reset and some ESPS codes post a tagged SwitchToHomeEvent, and
 * one code instead asks for a wake dialog. Each path shows at most one toast, and any other
 * Throwable shows the generic error text.
 */
package com.h3c.magic.commonsdk.core;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.R;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import io.reactivex.exceptions.CompositeException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context paramContext, Throwable t) {
        // This default is kept for any Throwable that neither branch below handles.
        int toastMsgRes = R.string.commonsdk_retcode_err;
        // Only the first inner exception is inspected; the rest of the composite is ignored.
        if(t instanceof CompositeException){
            t = ((CompositeException)t).getExceptions().get(0);
        }

        if(t instanceof GlobalErrorThrowable){
            // Not logged in: the flag is saved in the app's preferences and the login screen opens
            // with isUserLogout. The toast then uses the code's own string and is shown at the
            // end.
            if(RetCodeEnum.RET_10002.getRetCode() == ((GlobalErrorThrowable) t).retCode) {//未登录
                DataHelper.setBooleanSF(paramContext, "is_user_logout", true);
                ARouter.getInstance()
                        .build("/login/UserLoginActivity")
                        .withBoolean("isUserLogout", true)
                        .navigation(paramContext);
                toastMsgRes = ((GlobalErrorThrowable) t).getErrMsgRsid(paramContext);
            }else if(RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) t).retCode){//密码错误
                // These branches show their own toast and return, which skips the shared toast at
                // the end.
                toastMsgRes = R.string.commonsdk_device_data_err;
                SwitchToHomeEvent switchToHomeEvent = new SwitchToHomeEvent();
                // switchToHome is set here but not in the factory-reset branch, which posts a
                // default event. Subscribers to the SwitchToHomeEvent tag tell the cases apart by
                // this field.
                switchToHomeEvent.switchToHome = true;
                EventBus.getDefault().post(switchToHomeEvent, "SwitchToHomeEvent");
                ArmsUtils.makeText(paramContext, paramContext.getResources().getString(toastMsgRes));
                return;
            }
            else if(RetCodeEnum.RET_FACTORY_CONFIG.getRetCode() == ((GlobalErrorThrowable) t).retCode
                                || RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) t).retCode){//设备恢复到出厂状态
                toastMsgRes = R.string.commonsdk_device_data_err;
                EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
                ArmsUtils.makeText(paramContext, paramContext.getResources().getString(toastMsgRes));
                return;
            }
            else if(RetCodeEnum.RET_137.getRetCode() == ((GlobalErrorThrowable) t).retCode){
                // No toast on this path; the event only asks for the wake dialog.
                SwitchToHomeEvent switchToHomeEvent = new SwitchToHomeEvent();
                switchToHomeEvent.showWakeDialog = true;
                EventBus.getDefault().post(switchToHomeEvent, "SwitchToHomeEvent");
                return;
            }
            else{
                toastMsgRes = ((GlobalErrorThrowable) t).getErrMsgRsid(paramContext);
            }
        }else if(t instanceof GlobalEspsErrorThrowable){
            // The ESPS branches mirror the ones above, comparing the numeric codes of the enums
            // rather than the constants themselves.
            if(EspsRetCodeEnum.RET_10002.getRetCode() == ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()) {//未登录
                DataHelper.setBooleanSF(paramContext, "is_user_logout", true);
                ARouter.getInstance()
                        .build("/login/UserLoginActivity")
                        .withBoolean("isUserLogout", true)
                        .navigation(paramContext);
                toastMsgRes = ((GlobalEspsErrorThrowable) t).getErrMsgRsid(paramContext);
            }else if(EspsRetCodeEnum.RET_30013.getRetCode() == ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()
                    || EspsRetCodeEnum.RET_AUTH_FAILED.getRetCode() == ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()){//密码错误
                toastMsgRes = R.string.commonsdk_device_data_err;
                SwitchToHomeEvent switchToHomeEvent = new SwitchToHomeEvent();
                switchToHomeEvent.switchToHome = true;
                EventBus.getDefault().post(switchToHomeEvent, "SwitchToHomeEvent");
                ArmsUtils.makeText(paramContext, paramContext.getResources().getString(toastMsgRes));
                return;
            }
            else if(EspsRetCodeEnum.RET_CONFIGURATION_STATUS.getRetCode() == ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()){//设备恢复到出厂状态
                toastMsgRes = R.string.commonsdk_device_data_err;
                EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
                ArmsUtils.makeText(paramContext, paramContext.getResources().getString(toastMsgRes));
                return;
            }
            else if(EspsRetCodeEnum.RET_30012.getRetCode() == ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()) {
                // This code has its own message resource instead of the device-data error, and it
                // also sets switchToHome.
                toastMsgRes = R.string.commonsdk_esps_code_30012;
                SwitchToHomeEvent switchToHomeEvent = new SwitchToHomeEvent();
                switchToHomeEvent.switchToHome = true;
                EventBus.getDefault().post(switchToHomeEvent, "SwitchToHomeEvent");
                ArmsUtils.makeText(paramContext, paramContext.getResources().getString(toastMsgRes));
                return;
            }
            else{
                toastMsgRes = ((GlobalEspsErrorThrowable) t).getErrMsgRsid(paramContext);
            }
        }
        String message = "toast msg" + paramContext.getResources().getString(toastMsgRes);
        // Shared toast for the login branches, the fallback branches and any unhandled Throwable.
        ArmsUtils.makeText(paramContext, paramContext.getResources().getString(toastMsgRes));
    }
}
