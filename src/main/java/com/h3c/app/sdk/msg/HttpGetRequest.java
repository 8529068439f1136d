/*
 * Builds HTTP GET requests to a cloud service and queues them on SendMsgManager for sending. The
 * overloads funnel into each other: the shortest ones fill in a 5000 ms timeout and an empty
 * access token, the message-type overloads pick an http or https cloud URL, and the url-taking
 * overloads build the parameter map, add the access token for certain types, and wrap everything
 * in an HttpGetMessage with a new httpId. The RSA variants also sign the key-sorted parameters and
 * attach the signature as a JSON header string. One shared instance is handed out through
 * getInstance.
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
 * http get请求
 */
public class HttpGetRequest extends AbsHttpRequest {

    /**
     * The instance lives in the nested holder class, so it is created when Sub is first loaded,
     * which happens on the first call here.
     */
    public static synchronized HttpGetRequest getInstance() {
        return Sub.instance;
    }

    private static class Sub {
        private static HttpGetRequest instance = new HttpGetRequest();
    }

    /**
     * 发送HTTP GET请求，默认超时时间
     *
     * @param msgType  请求类型
     * @param params   请求参数
     * @param callback http请求返回响应回调
     */
    public void httpGet(SendRequestMsgType msgType, HttpParams params, CallBack callback) {
        // 5000 ms is the default timeout, the same value the url-taking overloads fall back to
        // when given a timeout of zero or less.
        httpGet(msgType, params, 5000, callback);
    }

    /**
     * 发送带RSA签名的HTTP GET请求，默认超时时间
     *
     * @param msgType  请求类型
     * @param params   请求参数
     * @param callback http请求返回响应回调
     */
    public void httpGetWithRsa(SendRequestMsgType msgType, HttpParams params, CallBack callback) {
        httpGetWithRsa(msgType, params, 5000, callback);
    }

    /**
     * 发送HTTP GET请求，默认超时时间
     *
     * @param msgType     请求类型
     * @param params      请求参数
     * @param accessToken 用户登录后的accessToken，仅部分请求类型会附带
     * @param callback    http请求返回响应回调
     */
    public void httpGet(SendRequestMsgType msgType, HttpParams params, String accessToken, CallBack callback) {
        httpGet(msgType, params, accessToken, 5000, callback);
    }

    /**
     * 发送带RSA签名的HTTP GET请求，默认超时时间
     *
     * @param msgType     请求类型
     * @param params      请求参数
     * @param accessToken 用户登录后的accessToken，仅部分请求类型会附带
     * @param callback    http请求返回响应回调
     */
    public void httpGetWithRsa(SendRequestMsgType msgType, HttpParams params, String accessToken, CallBack callback) {
        httpGetWithRsa(msgType, params, accessToken, 5000, callback);
    }


    /**
     * 发送HTTP GET请求
     *
     * @param msgType  请求类型
     * @param params   请求参数
     * @param timeout  请求超时时间
     * @param callback http请求返回响应回调
     */
    public void httpGet(SendRequestMsgType msgType, HttpParams params, int timeout, CallBack callback) {
        // Passes an empty access token, so the types listed in the url-taking overload still get
        // an accessToken entry, with an empty value.
        httpGet(msgType, params, "", timeout, callback);
    }

    /**
     * 发送带RSA签名的HTTP GET请求
     *
     * @param msgType  请求类型
     * @param params   请求参数
     * @param timeout  请求超时时间
     * @param callback http请求返回响应回调
     */
    public void httpGetWithRsa(SendRequestMsgType msgType, HttpParams params, int timeout, CallBack callback) {
        httpGetWithRsa(msgType, params, "", timeout, callback);
    }


    /**
     * 发送HTTP GET请求，根据请求类型选择http或https云端地址
     *
     * @param msgType     请求类型
     * @param params      请求参数
     * @param accessToken 用户登录后的accessToken，仅部分请求类型会附带
     * @param timeout     请求超时时间
     * @param callback    http请求返回响应回调
     */
    public void httpGet(SendRequestMsgType msgType, HttpParams params, String accessToken, int timeout, CallBack callback) {
        String url;
        // Only these five types use the plain http cloud URL; every other type, e.g. GET_GWLIST,
        // goes to the https URL. The same list is repeated in httpGetWithRsa, so both must change
        // together.
        if (msgType == SendRequestMsgType.USER_QUERY ||
                msgType == SendRequestMsgType.NEW_APP_VERSION ||
                msgType == SendRequestMsgType.GET_ALERT ||
                msgType == SendRequestMsgType.DELETE_ALERT ||
                msgType == SendRequestMsgType.DEL_ALERT_ALL) {
            url = getCloudHttpUrl(msgType);
        } else {
            url = getCloudHttpsUrl(msgType);
        }
        httpGet(msgType, url, accessToken, params, timeout, callback);
    }

    /**
     * 发送带RSA签名的HTTP GET请求，根据请求类型选择http或https云端地址
     *
     * @param msgType     请求类型
     * @param params      请求参数
     * @param accessToken 用户登录后的accessToken，仅部分请求类型会附带
     * @param timeout     请求超时时间
     * @param callback    http请求返回响应回调
     */
    public void httpGetWithRsa(SendRequestMsgType msgType, HttpParams params, String accessToken, int timeout, CallBack callback) {
        String url;
        if (msgType == SendRequestMsgType.USER_QUERY ||
                msgType == SendRequestMsgType.NEW_APP_VERSION ||
                msgType == SendRequestMsgType.GET_ALERT ||
                msgType == SendRequestMsgType.DELETE_ALERT ||
                msgType == SendRequestMsgType.DEL_ALERT_ALL) {
            url = getCloudHttpUrl(msgType);
        } else {
            url = getCloudHttpsUrl(msgType);
        }
        httpGetWithRsa(msgType, url, accessToken, params, timeout, callback);
    }


    /**
     * 发送HTTP GET请求
     *
     * @param msgType     请求类型
     * @param url         请求URL
     * @param accessToken 用户登录后的accessToken，仅部分请求类型会附带
     * @param params      请求参数
     * @param timeout     请求超时时间，小于等于0时使用默认值
     * @param callback    http请求返回响应回调
     */
    public void httpGet(SendRequestMsgType msgType, String url, String accessToken, HttpParams params, int timeout, CallBack callback) {
        // A null type or a null or empty url returns silently, so the callback is never invoked
        // for such a request.
        if (msgType == null || CommonUtils.isNullOrEmpty(url)) {
            return;
        }
        Map<String, String> map = switchToMap(params);

        if (msgType != null) {
            switch (msgType) {
                case MOD_GWNAME_FORCLOUD:
                case GET_AUTHCODE:
                case GET_GWLIST:
                case DEL_GATEWAY:
                case BIND_GW:
                case GET_GWSTATUS:
                case REG_USER:
                case REMOTE_LOGIN:
                case MOD_USER_PW:
                case REST_USER_PW:
                    // The token is put after the map is built from params, so it replaces any
                    // accessToken entry the caller supplied in params. Types not listed send no
                    // token at all, even when one is given.
                    map.put("accessToken", accessToken);
                    break;
                default:
                    break;
            }
        }
        String httpId = getHttpId();
        // Non-positive timeouts fall back to the default: 0 or -1 becomes 5000, while 3000 stays
        // 3000.
        int realTimeout = timeout > 0 ? timeout : 5000;
        // The message carries the query built from the map plus the callback and httpId; the
        // response is delivered through that callback once SendMsgManager processes the queued
        // message.
        HttpGetMessage httpGetMessageTemp = new HttpGetMessage(concatParam(map));
        httpGetMessageTemp.callBack = callback;
        httpGetMessageTemp.httpId = httpId;
        httpGetMessageTemp.requestType = "http-real-get";
        httpGetMessageTemp.url = url;
        httpGetMessageTemp.timeout = realTimeout;
        SendMsgManager.getInstance().add(httpGetMessageTemp);
    }

    /**
     * 发送带RSA签名的HTTP GET请求，签名信息以JSON放入请求头
     *
     * @param msgType     请求类型
     * @param url         请求URL
     * @param accessToken 用户登录后的accessToken，仅部分请求类型会附带
     * @param params      请求参数
     * @param timeout     请求超时时间，小于等于0时使用默认值
     * @param callback    http请求返回响应回调
     */
    public void httpGetWithRsa(SendRequestMsgType msgType, String url, String accessToken, HttpParams params, int timeout, CallBack callback) {
        if (msgType == null || CommonUtils.isNullOrEmpty(url)) {
            return;
        }
        Map<String, String> map = switchToMap(params);
        // The TreeMap is built from params alone, before accessToken is added to map, so the
        // signature covers only the caller's parameters, and TreeMap hands them to toSignString in
        // key-sorted order.
        TreeMap<String, Object> treeMap = switchToTreeMap(params);
        if (msgType != null) {
            switch (msgType) {
                case MOD_GWNAME_FORCLOUD:
                case GET_AUTHCODE:
                case GET_GWLIST:
                case DEL_GATEWAY:
                case BIND_GW:
                case GET_GWSTATUS:
                case REG_USER:
                case REMOTE_LOGIN:
                case MOD_USER_PW:
                case REST_USER_PW:
                    map.put("accessToken", accessToken);
                    break;
                default:
                    break;
            }
        }
        String httpId = getHttpId();
        int realTimeout = timeout > 0 ? timeout : 5000;
        try {
            // The sorted parameter string is hashed with SHA-256, and that hash, not the raw
            // string, is what gets signed with the private key.
            String sign = RSAUtil.toSignString(treeMap);
            String signSign = SHA256Util.sha256(sign);
            Base64.Encoder encoder = Base64.getEncoder();
            Map<String, String> headers = new HashMap<>();
            // server_token is the Base64 text of the public key's encoded bytes, sent alongside
            // the signature.
            headers.put("server_token", encoder.encodeToString(RSAUtil.getPublicKey().getEncoded()));
            headers.put("sign", RSAUtil.sign(signSign, RSAUtil.getPrivateKey()));
            headers.put("sign_type", "RSA");
            // The three header entries are serialized into one JSON string and stored on the
            // message, not sent as separate values here.
            String json = GsonUtil.getGson().toJson(headers);
            HttpGetMessage httpGetMessageTemp = new HttpGetMessage(concatParam(map));
            httpGetMessageTemp.callBack = callback;
            httpGetMessageTemp.httpId = httpId;
            httpGetMessageTemp.requestType = "http-real-get";
            httpGetMessageTemp.url = url;
            httpGetMessageTemp.timeout = realTimeout;
            httpGetMessageTemp.headers = json;
            SendMsgManager.getInstance().add(httpGetMessageTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送HTTP GET请求
     *
     * @param url      请求URL
     * @param headers  请求头参数，可为null
     * @param params   请求参数
     * @param timeout  请求超时时间，小于等于0时使用默认值
     * @param callback http请求返回响应回调
     */
    public void httpGet(String url,  Map<String, String> headers, HttpParams params, int timeout, CallBack callback) {
        // This overload takes no message type, so no accessToken is added and the caller supplies
        // the full URL and any headers.
        if (CommonUtils.isNullOrEmpty(url)) {
            return;
        }
        Map<String, String> map = switchToMap(params);
        String httpId = getHttpId();
        int realTimeout = timeout > 0 ? timeout : 5000;
        HttpGetMessage httpGetMessageTemp = new HttpGetMessage(AbsHttpRequest.concatParam(map));
        httpGetMessageTemp.callBack = callback;
        httpGetMessageTemp.httpId = httpId;
        httpGetMessageTemp.requestType = "http-real-get";
        httpGetMessageTemp.url = url;
        httpGetMessageTemp.timeout = realTimeout;
        // With null headers the message's headers field is left unset; otherwise the map is
        // converted to a JSON string, as in the RSA path.
        if (headers !=null) {
            String json = GsonUtil.mapToJson(headers);
            httpGetMessageTemp.headers = json;
        }
        SendMsgManager.getInstance().add(httpGetMessageTemp);
    }

}
