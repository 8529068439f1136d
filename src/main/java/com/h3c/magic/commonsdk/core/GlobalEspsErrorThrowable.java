/*
 * Carries an EspsRetCodeEnum together with a message text or a string resource id, and resolves
 * the id from the enum's numeric code on demand.
 */
package com.h3c.magic.commonsdk.core;

import android.content.Context;

import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.magic.commonsdk.R;

public class GlobalEspsErrorThrowable extends Throwable{
    public EspsRetCodeEnum espsRetCodeEnum;
    public String errMsg;
    private int errMsgRsid;

    public GlobalEspsErrorThrowable(EspsRetCodeEnum espsRetCodeEnum, String errMsg) {
        this.espsRetCodeEnum = espsRetCodeEnum;
        this.errMsg = errMsg;
    }

    /**
     * Resolves the id of a string named commonsdk_esps_code_ followed by the enum's numeric code,
     * falls back to commonsdk_retcode_err, and caches the result. This requires espsRetCodeEnum to
     * be non-null whenever no id was given.
     */
    public int getErrMsgRsid(Context context) {
        if(this.errMsgRsid == 0){
            this.errMsgRsid = context.getResources().getIdentifier("commonsdk_esps_code_"+this.espsRetCodeEnum.getRetCode(), "string", context.getPackageName());
            if(this.errMsgRsid == 0){
                this.errMsgRsid = R.string.commonsdk_retcode_err;
            }
        }
        return this.errMsgRsid;
    }

    public GlobalEspsErrorThrowable(EspsRetCodeEnum espsRetCodeEnum, int errMsgRsid) {
        this.espsRetCodeEnum = espsRetCodeEnum;
        this.errMsgRsid = errMsgRsid;
    }

    public GlobalEspsErrorThrowable(EspsRetCodeEnum espsRetCodeEnum) {
        this.espsRetCodeEnum = espsRetCodeEnum;
    }
}
