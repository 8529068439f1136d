/*
 * Builds JSON HTTP POST messages and hands them to the SendMsgManager singleton. The overloads
 * funnel into one another: a message type and route become a URL through getHttpUrl, and
 * HttpParams become a string map and then JSON. Each path ends by filling an HttpPostMessage with
 * a fresh httpId, the request type "http-post-json", the URL, a timeout and an optional header
 * string. httpWithRSA also signs a SHA-256 digest of a sorted parameter map and sends the key,
 * signature and sign type as header JSON. Callers share one instance obtained from the
 * synchronized getInstance.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.RSAUtil;
import com.h3c.app.sdk.util.SHA256Util;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * use http post request to send request msg
 */
public class HttpPostRequest extends AbsHttpRequest {

    /**
     * Lazily created shared instance; it is only assigned inside the synchronized getInstance.
     */
    private static HttpPostRequest instance = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private HttpPostRequest() {
    }

    /**
     * Synchronized so that two threads making the first call cannot each create and return a
     * separate instance.
     */
    public static synchronized HttpPostRequest getInstance() {

        if (instance == null) {
            instance = new HttpPostRequest();
        }

        return instance;
    }

    public void http(SendRequestMsgType messageType, String route, HttpParams params, CallBack callBack) {

        // Uses the gateway port and a timeout of 5000 by way of the overloads below.
        http(messageType, route, params, 5000, callBack);
    }

    /**
     * http-post-json use rsa signature
     */
    public void httpWithRSA(String url, String json, TreeMap<String, Object> treeMap,
                            int timeout, CallBack callBack) {

        try {
            String sign;
            int oldTimeout;
            // A timeout of zero or less falls back to 5000, so -1 becomes 5000 while 3000 stays
            // 3000.
            if (timeout <= 0) {
                oldTimeout = 5000;
            } else {
                oldTimeout = timeout;
            }

            // The digest is computed from treeMap through RSAUtil.toSignString, not from json.
            // TreeMap iterates in ascending key order, so the same entries always reach
            // toSignString in the same order.
            String sha256Encode = SHA256Util.sha256(RSAUtil.toSignString(treeMap));
            Base64.Encoder encoder = Base64.getEncoder();

            //put all headers value
            Map<String, String> headers = new HashMap<>();
            // server_token carries the Base64 text of the public key's encoded bytes.
            headers.put("server_token",
                    encoder.encodeToString(RSAUtil.getPublicKey().getEncoded()));
            headers.put("sign", RSAUtil.sign(sha256Encode, RSAUtil.getPrivateKey()));
            headers.put("sign_type", "RSA");

            // All three headers are serialized as a single JSON object string and stored in
            // msg.headers.
            sign = GsonUtil.getGson().toJson(headers);

            //send msg
            HttpPostMessage msg = new HttpPostMessage(json);
            msg.callBack = callBack;
            msg.httpId = getHttpId();
            msg.requestType = "http-post-json";
            msg.url = url;
            msg.timeout = oldTimeout;
            msg.headers = sign;
            SendMsgManager.getInstance().add(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void http(SendRequestMsgType messageType, String route, HttpParams params, int timeout, CallBack callBack) {

        // Passes the gateway port as an explicit port to the next overload.
        http(messageType, route, getGatewayPort(), params, timeout, callBack);
    }

    public void http(SendRequestMsgType messageType, String route, String port, HttpParams params, int timeout, CallBack callBack) {

        // Only the listed types fall through to sending. Any other type returns at default without
        // sending and without calling callBack.
        switch (messageType) {

            case MAGIC_WAKEUP_DEVICE:
                break;
            case GET_DEVICES_BY_TYPE:
                break;
            case DEL_DEVICE:
                break;
            case MOD_DEVNAME:
                break;
            case SEND_COMMAND:
                break;
            case GET_LOCALGW:
                break;
            case NEED_ALARM:
                break;
            case SEND_APP_STATUS:
                break;
            case SET_RED_TRANSPONDER:
                break;
            case GET_GWDEF_CFG:
                break;
            case SCENE_SET:
                break;
            case AP_JOIN:
                break;
            case GET_DHACCOUNT:
                break;
            case SET_DHACCOUNT:
                break;
            case GET_ROUTERPWD_SYNCFLAG:
                break;
            case ROUTER_CONFIG_NEW:
                break;
            case GET_DEVICES_BY_PORTNUM:
                break;
            case GET_LOCK_OPEN_LOGS:
                break;
            case GET_LOCK_ALARM_LOGS:
                break;
            case GET_LOCK_PWD:
                break;
            case CREATE_LOCK_PWD:
                break;
            case DELETE_LOCK_PWD:
                break;
            case CHECK_GWPWD:
                break;
            case GET_GWCAPABILITY:
                break;
            case GET_GROUPS:
                break;
            case GET_GROUP_BY_ID:
                break;
            case ADD_GROUP:
                break;
            case DELETE_GROUP:
                break;
            case MODIFY_GROUP_NAME:
                break;
            case MODIFY_GROUP_DEVICE:
                break;
            case GET_DEVICE_CODE:
                break;
            case SEND_DEVICE_CODE:
                break;
            case MOD_GWNAME:
                break;
            default:
                return;
        }

        // An empty port means the gateway port.
        http(getHttpUrl(messageType, route, CommonUtils.isEmpty(port) ? getGatewayPort() : port), params, timeout, callBack);
    }

    public void http(String url, HttpParams params, int timeout, CallBack callBack) {

        // Params are flattened to a string-to-string map before being turned into the JSON body.
        Map<String, String> paramsMap = switchToMap(params);
        String json = GsonUtil.mapToJson(paramsMap);
        http(url, json, timeout, callBack);
    }

    /**
     * Same as the header overload below, except that msg.headers is left unset.
     */
    public void http(String url, String json, int timeout, CallBack callBack) {
        int oldTimeout;
        if (timeout <= 0) {
            oldTimeout = 5000;
        } else {
            oldTimeout = timeout;
        }

        HttpPostMessage msg = new HttpPostMessage(json);
        msg.callBack = callBack;
        // Each message gets its own id from getHttpId.
        msg.httpId = getHttpId();
        msg.requestType = "http-post-json";
        msg.url = url;
        msg.timeout = oldTimeout;
        SendMsgManager.getInstance().add(msg);
    }

    /**
     * Headers are passed through unchanged, for example a JSON string like the one httpWithRSA
     * builds.
     */
    public void http(String url, String headers, String json, int timeout, CallBack callBack) {

        int oldTimeout;
        if (timeout <= 0) {
            oldTimeout = 5000;
        } else {
            oldTimeout = timeout;
        }

        HttpPostMessage msg = new HttpPostMessage(json);
        msg.callBack = callBack;
        msg.httpId = getHttpId();
        msg.requestType = "http-post-json";
        msg.url = url;
        msg.timeout = oldTimeout;
        msg.headers = headers;
        SendMsgManager.getInstance().add(msg);
    }
}
