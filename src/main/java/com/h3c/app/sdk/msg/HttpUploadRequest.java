/*
 * Single instance, loaded through a holder class, that packs one file, its name and a JSON form of
 * the header map into an HttpUploadMessage tagged http-upload. It then hands the message to
 * SendMsgManager.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.util.GsonUtil;

import java.io.File;
import java.util.Map;

public class HttpUploadRequest extends AbsHttpRequest {

    private static class Sub {
        private static HttpUploadRequest instance = new HttpUploadRequest();
    }

    public static synchronized HttpUploadRequest getInstance() {
        return Sub.instance;
    }

    public void http(String url, Map<String, String> header, File uploadFile, String fileName, int timeoutInMillis, CallBack callBack) {
        // A timeout of zero or below becomes the 5000 ms default.
        if(timeoutInMillis <= 0)
            timeoutInMillis = 5000;
        String headerJson = GsonUtil.getPrettyGson().toJson(header);
        HttpUploadMessage msg = new HttpUploadMessage(headerJson, fileName, uploadFile);
        msg.callBack = callBack;
        msg.httpId = getHttpId();
        msg.requestType = "http-upload";
        msg.url = url;
        msg.timeout = timeoutInMillis;
        SendMsgManager.getInstance().add(msg);
    }
}
