/*
 * Carries a numeric return code together with a message text or a string resource id; a missing id
 * is looked up on demand.
 */
package com.h3c.magic.commonsdk.core;

import android.content.Context;

import com.h3c.magic.commonsdk.R;

public class GlobalErrorThrowable extends Throwable{
    public int retCode;
    public String errMsg;
    private int errMsgRsid;

    public GlobalErrorThrowable(int retCode, String errMsg) {
        this.retCode = retCode;
        this.errMsg = errMsg;
    }

    /**
     * Looks up a string named commonsdk_retcode_ followed by the code; for example, code 5 gives
     * commonsdk_retcode_5. If no such string exists, it falls back to commonsdk_retcode_err. The
     * id is cached, and 0 means it has not been resolved yet.
     */
    public int getErrMsgRsid(Context context) {
        if(this.errMsgRsid == 0){
            this.errMsgRsid = context.getResources().getIdentifier("commonsdk_retcode_"+this.retCode, "string", context.getPackageName());
            if(this.errMsgRsid == 0){
                this.errMsgRsid = R.string.commonsdk_retcode_err;
            }
        }
        return this.errMsgRsid;
    }

    public GlobalErrorThrowable(int retCode, int errMsgRsid) {
        this.retCode = retCode;
        this.errMsgRsid = errMsgRsid;
    }

    public GlobalErrorThrowable(int retCode) {
        this.retCode = retCode;
    }
}
