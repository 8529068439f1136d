/*
 * Single instance, created lazily through a holder class, that turns a multi-file upload call into
 * an HttpUploadFilesMessage tagged http-upload-files. It then queues the message with
 * SendMsgManager, carrying the callback and a fresh httpId.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.util.GsonUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HttpUploadFilesRequest extends AbsHttpRequest {

    private static class Sub {
        private static HttpUploadFilesRequest instance = new HttpUploadFilesRequest();
    }

    public static synchronized HttpUploadFilesRequest getInstance() {
        return Sub.instance;
    }

    public void http(String url, Map<String, String> header, List<File> files, int timeoutInMillis, CallBack callBack) {
        // Zero or negative timeouts fall back to 5000 ms, so a timeout of 0 is sent as 5000.
        if(timeoutInMillis <= 0)
            timeoutInMillis = 5000;
        String headerJson = GsonUtil.getPrettyGson().toJson(header);
        HttpUploadFilesMessage msg = new HttpUploadFilesMessage(headerJson, files);
        msg.callBack = callBack;
        msg.httpId = getHttpId();
        msg.requestType = "http-upload-files";
        msg.url = url;
        msg.timeout = timeoutInMillis;
        SendMsgManager.getInstance().add(msg);
    }
}
