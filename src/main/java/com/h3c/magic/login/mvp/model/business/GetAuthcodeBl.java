/*
 * Requests or checks verification codes for a phone number through the user service. Each method
 * turns an integer purpose type into the code-type string the SDK expects. It then passes a new
 * CheckAuthcodeCallback, which turns the SDK outcome into a Response holding a MapResponseEntity.
 * An unknown type is only logged: the method returns and the caller's callback is never invoked.
 */
package com.h3c.magic.login.mvp.model.business;

import android.util.Log;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;

import java.util.HashMap;

public class GetAuthcodeBl {

    /**
     * Adapter used by both methods. Failures pass on the numeric SDK code, and success always
     * delivers a map, which is empty if the SDK returned no CommonMapEntity or an empty map.
     */
    public class CheckAuthcodeCallback implements ISDKCallBack {

        Callback callback;

        public CheckAuthcodeCallback(Callback callback){
            this.callback = callback;
        }

        @Override
        public void onFailure(RetCodeEnum rce, String s) {
            callback.onFailure(rce.getRetCode(),s);
        }

        @Override
        public void onSuccess(CallResultEntity callResultEntity) {
            MapResponseEntity mre = new MapResponseEntity<>(new HashMap<>());
            CommonMapEntity map = null;
            if (callResultEntity != null && callResultEntity instanceof CommonMapEntity){
                map = (CommonMapEntity) callResultEntity;
                if (map.getMap() != null && !map.getMap().isEmpty()){
                    // Entries are copied into the new HashMap, so the response does not share the
                    // SDK's map object.
                    mre.getMap().putAll(map.getMap());
                }
            }

            Response<MapResponseEntity> response = new Response<>(mre);
            callback.onSuccess(response);
        }
    };

    /***
     * @param phoneNum
     * @param type       1 register 2 resetpassword 3 log in by smscode 4 cancel account 5 bind phone 6 modify phone
     */
    public void requestAuthcode(String phoneNum, int type, Callback callback) {
        // Maps type to the SDK code type; for example 3 becomes "smsLogin" and 6 becomes
        // "modifyPhone".
        String codeType;
        switch (type) {
            case 1:
                codeType = "register";
                break;
            case 2:
                codeType = "resetPassword";
                break;
            case 3:
                codeType = "smsLogin";
                break;
            case 4:
                codeType = "cancelAccount";
                break;
            case 5:
                codeType = "bindPhone";
                break;
            case 6:
                codeType = "modifyPhone";
                break;
            // Any other value, such as 0 or 7, is logged and the method returns without calling
            // the SDK or the callback.
            default:
                Log.e("GetAuthcodeBl", "getCheckCode invalidated type");
                return;
        }
        ServiceFactory.getUserService().getAuthCode(phoneNum, codeType, new CheckAuthcodeCallback(callback));

    }

    /**
     * Checks a code for a phone number and account with checkAuthCode. Only types 1, 2, 3 and 6
     * are accepted here; 4 and 5, valid in requestAuthcode, take the default branch and return
     * without a callback.
     */
    public void requestAuthcodeForAccount(String phoneNum, String account, int type , Callback callback){
        String codeType;
        switch (type) {
            case 1:
                codeType = "register";
               break;
            case 2:
                codeType = "resetPassword";
                break;
            case 3:
                codeType = "smsLogin";
                break;
            case 6:
                codeType = "modifyPhone";
                break;
            default:
                Log.e("GetAuthcodeBl", "invalidated type");
                return;
        }
        ServiceFactory.getUserService().checkAuthCode(phoneNum, account, codeType, new CheckAuthcodeCallback(callback));
    }


}
