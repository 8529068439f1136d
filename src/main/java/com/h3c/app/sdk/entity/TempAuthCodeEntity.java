/*
 * Wraps a temporary authorization code reply: a return code and a Data object holding the code
 * string. Data is a non-static inner class, so creating one by hand needs an enclosing instance,
 * as in outer.new Data().
 */
package com.h3c.app.sdk.entity;

public class TempAuthCodeEntity extends CallResultEntity {
    private Data data;
    private int retCode;

    public class Data {
        private String authCode;

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }
    }

    public Data getData() {
        return data;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
