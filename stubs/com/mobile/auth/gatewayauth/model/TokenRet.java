// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth), which no registry serves and
// which is a sign-in service: not rebuilt. One-tap sign-in is never available here, so the
// app's own login screen is used. The result of a token request, as the JSON text the listeners get.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        TokenRet ret = new TokenRet();
        ret.code = object.optString("code", null);
        ret.token = object.optString("token", null);
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
