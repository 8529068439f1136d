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
 * Builds GET-style messages from HttpParams and hands them to SendMsgManager; nothing is sent on
 * the calling thread here.
 */
public class HttpLikeGetRequest extends AbsHttpRequest{

    /**
     * 获取实例。
     * @return 单例
     */

    public static synchronized HttpLikeGetRequest getInstance(){
        return Sub.instance;
    }

    /**
     * 类httpget请求。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGet(SendRequestMsgType sendRequestMsgType, HttpParams params, CallBack callBack){
        // Defaults the timeout to 5000 and the token to "".
        this.httpLikeGet(sendRequestMsgType, params, 5000, callBack);
    }

    /**
     * 类httpget请求(消息用RSA签名)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGetWithRsa(SendRequestMsgType sendRequestMsgType, HttpParams params, CallBack callBack) {
        this.httpLikeGetWithRsa(sendRequestMsgType, params, 5000, callBack);
    }

    /**
     * 类httpget请求(需要token)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param accessToken 访问令牌
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGet(SendRequestMsgType sendRequestMsgType, HttpParams params, String accessToken, CallBack callBack){
        this.httpLikeGet(sendRequestMsgType, params, accessToken, 5000, callBack);
    }

    /**
     * 类httpget请求(消息用RSA签名)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param accessToken 访问令牌
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGetWithRsa(SendRequestMsgType sendRequestMsgType, HttpParams params, String accessToken, CallBack callBack){
        this.httpLikeGetWithRsa(sendRequestMsgType, params, accessToken, 5000, callBack);
    }

    /**
     * 类httpget请求(可定义超时时间)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param timeout 超时时间(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGet(SendRequestMsgType sendRequestMsgType, HttpParams params, int timeout, CallBack callBack){
        this.httpLikeGet(sendRequestMsgType, params, "", timeout, callBack);
    }

    /**
     * 类httpget请求(可定义超时时间，消息用RSA签名)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param timeout 超时时间(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGetWithRsa(SendRequestMsgType sendRequestMsgType, HttpParams params, int timeout, CallBack callBack) {
        this.httpLikeGetWithRsa(sendRequestMsgType, params, "", timeout, callBack);
    }

    /**
     * 类httpget请求(需要token,可自定义超时时间)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param accessToken 访问令牌
     * @param timeout 超时时间(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGet(SendRequestMsgType sendRequestMsgType, HttpParams params, String accessToken, int timeout, CallBack callBack) {

        // The five listed types go to the URL from getCloudHttpUrl and every other type, null
        // included, goes to the one from getCloudHttpsUrl. The RSA variant below uses the same
        // split, so keep the two lists in step.
        httpLikeGet(sendRequestMsgType, (sendRequestMsgType != SendRequestMsgType.USER_QUERY
                && sendRequestMsgType != SendRequestMsgType.NEW_APP_VERSION
                && sendRequestMsgType != SendRequestMsgType.GET_ALERT
                && sendRequestMsgType != SendRequestMsgType.DELETE_ALERT
                && sendRequestMsgType != SendRequestMsgType.DEL_ALERT_ALL)
                ?
                getCloudHttpsUrl(sendRequestMsgType) :
                getCloudHttpUrl(sendRequestMsgType),accessToken, params, timeout, callBack);
    }

    /**
     * 类httpget请求(需要token，可自定义超时时间，消息用RSA签名)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param params 请求参数(不可为空)
     * @param accessToken 访问令牌
     * @param timeout 超时时间(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGetWithRsa(SendRequestMsgType sendRequestMsgType, HttpParams params, String accessToken, int timeout, CallBack callBack) {
        httpLikeGetWithRsa(sendRequestMsgType, (sendRequestMsgType != SendRequestMsgType.USER_QUERY
                && sendRequestMsgType != SendRequestMsgType.NEW_APP_VERSION
                && sendRequestMsgType != SendRequestMsgType.GET_ALERT
                && sendRequestMsgType != SendRequestMsgType.DELETE_ALERT
                && sendRequestMsgType != SendRequestMsgType.DEL_ALERT_ALL)
                ?
                getCloudHttpsUrl(sendRequestMsgType) :
                getCloudHttpUrl(sendRequestMsgType),accessToken, params, timeout, callBack);
    }


    /**
     * 类httpget请求。
     * @param sendRequestMsgType 消息发送请求类型
     * @param url 网关云 URL(不可为空)
     * @param accessToken 访问令牌
     * @param params 请求参数(不可为空)
     * @param timeout 超时时间(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGet(final SendRequestMsgType sendRequestMsgType, String url, String accessToken, HttpParams params, int timeout, CallBack callBack){
        String httpTag = "http-get";
        // Null params or an empty url returns silently without calling the callback. Unlike the
        // RSA variant, a null type is accepted here.
        if (params == null || CommonUtils.isNullOrEmpty(url)){
            return;
        }
        //参数处理
        String authUrl = url;

        Map<String, String> reqParams = switchToMap(params);

        // 这些请求需要携带accessToken
        if (sendRequestMsgType != null) {
            // Only these types get an accessToken query parameter. A null type, as passed by the
            // url-only overload, skips this, and the overloads without a token pass "" so these
            // types then send an empty accessToken.
            switch (sendRequestMsgType) {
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
                    reqParams.put("accessToken", accessToken);
                    break;
                default:
                    break;
            }
        }

        String id = getHttpId();

        // A zero or negative timeout falls back to the same 5000 default the short overloads use.
        if(timeout <= 0) {
            timeout = 5000;
        }
        HttpLikeGetMessage msg = new HttpLikeGetMessage(concatParam(reqParams));
        msg.callBack = callBack;
        msg.httpId = id;
        msg.requestType = httpTag;
        msg.url = authUrl;
        msg.timeout = timeout;
        SendMsgManager.getInstance().add(msg);
    }

    /**
     * 类httpget请求(RSA签名)。
     * @param sendRequestMsgType 消息发送请求类型(不可为空)
     * @param url 网关云 URL(不可为空)
     * @param accessToken 访问令牌
     * @param params 请求参数(不可为空)
     * @param timeout 超时时间(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGetWithRsa(final SendRequestMsgType sendRequestMsgType, String url, String accessToken, HttpParams params, int timeout, CallBack callBack) {
        //参数处理

        if (sendRequestMsgType == null ||
                params == null || CommonUtils.isNullOrEmpty(url)){
            // The RSA path requires a type because the switch below would throw on null.
            return;
        }

        String authUrl = url;
        Map<String, String>  reqParams = switchToMap(params);

        // A TreeMap keeps keys sorted, which gives the sign string a stable order.
        TreeMap<String, Object>  treeMap = switchToTreeMap(params);
        // 这些请求需要携带accessToken
        switch (sendRequestMsgType) {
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
                reqParams.put("accessToken", accessToken);
                break;
            default:
                break;
        }

        String id = getHttpId();

        if(timeout <= 0) {
            timeout = 5000;
        }
        // The string built from the sorted params is hashed with SHA-256 and the hex or text
        // result is what gets RSA-signed. accessToken is added only to reqParams after treeMap was
        // built, so it is never part of the signature.
        String signStr = RSAUtil.toSignString(treeMap);
        signStr = SHA256Util.sha256(signStr);
        Base64.Encoder encoder = Base64.getEncoder();
        Map<String, String> signMap = new HashMap<>();
        // server_token carries the Base64 form of the public key's encoded bytes so the receiver
        // can check the sign field.
        signMap.put("server_token", encoder.encodeToString(RSAUtil.getPublicKey().getEncoded()));
        try {
            signMap.put("sign", RSAUtil.sign(signStr, RSAUtil.getPrivateKey()));
            signMap.put("sign_type", "RSA");
            // The signature fields travel as a JSON string in the message headers, not in the
            // query parameters.
            String headers = GsonUtil.getGson().toJson(signMap);

            HttpLikeGetMessage msg = new HttpLikeGetMessage(concatParam(reqParams));
            msg.callBack = callBack;
            msg.httpId = id;
            msg.requestType = "http-get";
            msg.url = authUrl;
            msg.timeout = timeout;
            msg.headers = headers;
            SendMsgManager.getInstance().add(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 类httpget请求(可自定义超时时间)。
     * @param url 网关云 URL(不可为空)
     * @param params 请求参数(不可为空)
     * @param timeout 超时时间(不可为空)
     * @param callBack 回调函数(不可为空)
     */

    public void httpLikeGet(String url, HttpParams params, int timeout, CallBack callBack) {
        httpLikeGet(null, url, null, params, timeout, callBack);
    }

    /**
     * 私有静态内部类实现单例模式。
     */

    private static class Sub {
        /**
         * The holder class is initialised on first access, and JVM class initialisation makes this
         * creation happen once.
         */
        private static HttpLikeGetRequest instance = new HttpLikeGetRequest();
    }
}
