/*
 * Base for the SDK's HTTP layer: subclasses supply URL building and the message-type-driven http
 * calls, while this class holds blocking helpers that post a query-string request, a JSON body or
 * a multipart file upload and report the outcome through an HttpCallBack. Every helper takes an
 * OkHttpClient from a static cache keyed by timeout in milliseconds, so one client per distinct
 * timeout is built and then shared by all instances. Each cached client resolves host names on a
 * background thread and gives up after DNS_TIMEOUT. getInstance picks the local or remote
 * implementation from the central service's login status and control mode.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.service.CentrumCtrlModeEnum;
import com.h3c.app.sdk.service.CentrumLoginStatusEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 底层抽象HTTP接口
 */
public abstract class AbstractHttp {
    /**
     * Keyed by the timeout in milliseconds given to getClient; entries are never removed here, so
     * each distinct timeout keeps its client for the life of the process.
     */
    private static Map<Integer, OkHttpClient> okHttpClientMap = new ConcurrentHashMap<>();
    /**
     * Runs the DNS lookups so the waiting side can stop after DNS_TIMEOUT; a cached pool reuses
     * idle threads and creates new ones when all are busy.
     */
    private static ExecutorService executorService = Executors.newCachedThreadPool();
    public static GatewayEntity curGwInfo = new GatewayEntity();
    /**
     * Milliseconds; the default used by the short request overloads and by getClient when given
     * null.
     */
    public static final Integer HTTP_TIMEOUT = 5000;
    /**
     * Milliseconds the resolver waits for a lookup result before treating the host as unresolved.
     */
    public static final Integer DNS_TIMEOUT = 2000;

    /**
     * Identifies which endpoint a request targets when passed to the abstract URL and http
     * methods.
     */
    public enum MessageType{
        GET_DEVICES_BY_TYPE, // 根据设备类型查询设备信息
        GET_DEVICES_BY_PORTNUM, // 根据端口号查询设备列表

        MOD_DEVNAME, // 修改设备名称
        SEND_COMMAND,
        AP_JOIN, // 认证
        CHECK_GWPWD, // 网关密码验证
        MOD_GWNAME, // 修改网关名称
        MOD_GWNAME_FORCLOUD, // 网关ID变化发送HTTP请求到云后修改Router上的GWNAME字段
        DEL_DEVICE, // 删除设备
        NEED_ALARM,

        SEND_APP_STATUS,
        SET_RED_TRANSPONDER,

        GET_DHACCOUNT,
        SET_DHACCOUNT,
        GET_ROUTERPWD_SYNCFLAG,
        ROUTER_CONFIG_NEW, // 网关修改密码

        GET_GWLIST, // 获取网关列表
        DEL_GATEWAY, // 删除网关
        BIND_GW, // 家庭网关ID与用户进行绑定

        GET_GWSTATUS, // 获取网关状态

        GET_GWVERSION,
        UPDATE_GWVERSION,
        GET_STATUS_IN_GWUPDATE,

        REG_USER, // 用户注册
        REMOTE_LOGIN,
        MOD_USER_PW,
        REST_USER_PW,
        USER_QUERY, // 用户查询

        /* 验证码相关 */
        GET_AUTHCODE, // 获取验证码

        /* app 升级相关 */
        @Deprecated
        NEW_APP_VERSION,
        DOWNLOAD_APP_VERSION,

        GET_ALERT, // 获取某一设备的告警通知
        DELETE_ALERT, // 删除某一告警
        DEL_ALERT_ALL, // 删除所有告警
        GET_LOCALGW, // 获取本地局域网中存在的网关

        /* 获取南向加载的数据 */
        GET_GWDEF_CFG,
        SCENE_SET,

        /* 获取能力级 */
        GET_GWCAPABILITY,

        /* 群组相关接口 */
        GET_GROUPS, //获取分组信息（包括全部、家庭分组）
        GET_GROUP_BY_ID, //根据设备ID获取分组信息（包括全部、家庭分组）
        ADD_GROUP, //添加家庭分组
        DELETE_GROUP, //删除分组
        MODIFY_GROUP_NAME, //修改分组名称
        MODIFY_GROUP_DEVICE, //修改分组设备

        GET_DEVICE_CODE, //获取配对码
        SEND_DEVICE_CODE, //发送配对码
        MAGIC_USER_LOGIN,
        MAGIC_USER_REGISTER,
        MAGIC_GET_AUTHCODE,
        MAGIC_CHECK_AUTHCODE,
        MAGIC_RESET_PASSWORD,
        ROUTER_GUIDE_INFO,
        ROUTER_GUIDE_CTRL,

        MAGIC_DEVICE_ICON,
        MAGIC_DEVICE_BIND,
        MAGIC_GET_BINDED_DEVICES,
        MAGIC_GET_BINDED_DEVICEINFO,
        MAGIC_DELETE_BINDED_DEVICES,
        /* 魔盒相关 */
        MAGIC_GET_GAME_ICON,

        /* 通用认证 */
        COMMON_AUTH_REGISTER,
        COMMON_AUTH_UPDATE_KEY,
        MAGIC_GET_ACCOUNT_INFO,
        MAGIC_UPDATE_ACCOUNT_INFO,
        MAGIC_UNBIND_GW_USER,
        MAGIC_GET_GW_USERS,
        MAGIC_UPLOAD_USER_PHOTO,
        MAGIC_NEW_APP_VERSION,
        MAGIC_CALL_PHONE,
        ACCOUNT_DELETE,
        ACCOUNT_PWD_UPDATE,
        MAGIC_IS_MESH_DEVICE,
        MAGIC_HOT_PRODUCTS,
        MAGIC_WAKEUP_DEVICE,
    }

    protected abstract String getHttpUrlBf(String path, String reqType);
    protected abstract String getHttpsUrlBf(String path, String reqType);
    public abstract String getHttpUrl(MessageType reqType);
    public abstract String getHttpUrl(MessageType reqType, String path, String reqMethod);
    public abstract String getHttpsUrl(MessageType reqType);
    public abstract String getHttpsUrl(MessageType reqType, String path, String reqMethod);
    public abstract void http( MessageType reqType, HttpParams httpParams,int method, HttpCallBack httpCallBack);
    public abstract void http( MessageType reqType, HttpParams httpParams, HttpCallBack httpCallBack);
    public abstract void http(MessageType reqType, String reqPath, String reqMethod, HttpParams httpParams, int method, HttpCallBack httpCallBack);

    /**
     * Builds key=value pairs joined by '&', URL-encoding both sides as UTF-8; entries with null
     * values are skipped, and a null or empty map gives "". Example: {a:"1 2", b:null, c:3} gives
     * "a=1+2&c=3", in the map's iteration order.
     */
    public static String concatParam(Map<String, Object> params) {
        if(params == null || params.isEmpty()) {
            return "";
        }

        StringBuffer paramInfo = new StringBuffer();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if(value!=null){
                try {
                    paramInfo.append(URLEncoder.encode(key, "utf-8"));
                    paramInfo.append("=");
                    paramInfo.append(URLEncoder.encode(value.toString(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    paramInfo.append(key);
                    paramInfo.append("=");
                    paramInfo.append(value.toString());
                }
                paramInfo.append("&");
            }
        }

        // Drops the trailing '&' the loop leaves; the length stays 0 when every value was null, so
        // "" is returned.
        return (paramInfo.length() == 0) ? "" : paramInfo.deleteCharAt(paramInfo.length() - 1).toString();
    }

    /**
     * The parameter is a timeout in milliseconds; 0 or less keeps OkHttp's default connect, read
     * and write timeouts.
     */
    private OkHttpClient createOkHttpClient(Integer method) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (method > 0) {
            builder.connectTimeout(method, TimeUnit.MILLISECONDS);
            builder.readTimeout(method, TimeUnit.MILLISECONDS);
            builder.writeTimeout(method, TimeUnit.MILLISECONDS);
        }
        // Resolves on the executor and waits at most DNS_TIMEOUT, so a stalled system resolver
        // cannot hold the request beyond that limit.
        builder.dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) {
                if (hostname == null) {
                    return new ArrayList<>();
                }
                try {
                    FutureTask<List<InetAddress>> task=new FutureTask<>(new Callable<List<InetAddress>>() {
                        @Override
                        public List<InetAddress> call() throws Exception {
                            try {
                                return Arrays.asList(InetAddress.getAllByName(hostname));
                            } catch (NullPointerException e) {
                                UnknownHostException ex = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                                ex.initCause(e);
                                throw ex;
                            }
                        }
                    });
                    executorService.execute(task);
                    // On timeout only the wait ends; the lookup task keeps running on its pool
                    // thread.
                    return task.get( DNS_TIMEOUT , TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    UnknownHostException ex = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    ex.initCause(e);
                    return new ArrayList<>();
                }
            }
        });
        // A failed connection is reported to the caller rather than silently retried by OkHttp.
        return builder.retryOnConnectionFailure(false).build();
    }

    public synchronized OkHttpClient getClient() {
        return getClient(HTTP_TIMEOUT);
    }

    /**
     * Returns the cached client for this timeout, creating and storing it on first use; null uses
     * HTTP_TIMEOUT. Example: getClient(3000) twice returns the same client, and getClient(),
     * getClient(null) and getClient(5000) all share the 5000 entry.
     */
    public synchronized OkHttpClient getClient(Integer timeout) {
        OkHttpClient okHttpClient;
        if (timeout != null) {
            if (!okHttpClientMap.containsKey(timeout) || okHttpClientMap.get(timeout) == null) {
                okHttpClient = createOkHttpClient(timeout);
                okHttpClientMap.put(timeout, okHttpClient);
            } else {
                okHttpClient = okHttpClientMap.get(timeout);
            }
        } else {
            if (!okHttpClientMap.containsKey(HTTP_TIMEOUT) || okHttpClientMap.get(HTTP_TIMEOUT) == null) {
                okHttpClient = createOkHttpClient(HTTP_TIMEOUT);
                okHttpClientMap.put(HTTP_TIMEOUT, okHttpClient);
            } else {
                okHttpClient = okHttpClientMap.get(HTTP_TIMEOUT);
            }
        }
        return okHttpClient;
    }

    /**
     * 静态获取Http实例
     */
    public static AbstractHttp getInstance() {
        // Returns null until the central service reports a successful login, and also when the
        // control mode is neither local nor remote, so callers must check the result.
        if (ServiceFactory.getCentrumService().getLoginStatus() != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS) {
            return null;
        }
        if (ServiceFactory.getCentrumService().getCtrlMode() == CentrumCtrlModeEnum.CTRL_MODEL_LOCATION) {
            return  LocalModeHttp.getInstance();
        }
        if (ServiceFactory.getCentrumService().getCtrlMode() == CentrumCtrlModeEnum.CTRL_MODEL_REMOTE) {
            return  RemoteModeHttp.getInstance();
        }
        return null;
    }

    /**
     * Post请求，参数拼接在URL上
     */
    public void request(String reqUrl, Map<String, String> headerMap,
            Map<String, Object> params, int method, HttpCallBack httpCallBack) {
        // The body stays empty; all parameters travel in the query string.
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8") , "");
        Request.Builder builder = new Request.Builder();
        // Headers whose key or value is null are skipped.
        if(headerMap!=null&&!headerMap.isEmpty()){
            for (String key : headerMap.keySet()){
                if(key!=null&&headerMap.get(key) != null) {
                    builder.addHeader(key, headerMap.get(key));
                }
            }
        }
        String paramInfo = concatParam(params);
        if(!"".equals(paramInfo)){
            reqUrl = reqUrl +"?"+paramInfo;
        }
        Request request = builder.url(reqUrl)
                .post(formBody)
                .build();
        // Here method is the timeout in milliseconds and selects the cached client.
        Call call = getClient(method).newCall(request);
        try {
            // Synchronous: blocks the calling thread until a response or timeout, and the callback
            // runs on that same thread. Any HTTP status, error codes included, reaches onSuccess;
            // only an IOException goes to onFailure.
            Response getResponse = call.execute();
            if(getResponse != null){
                httpCallBack.onSuccess(getResponse.headers().toMultimap(), getResponse.body().bytes());
            }
        } catch (IOException e) {
            httpCallBack.onFailure(e , RetCodeEnum.RET_FAILED.getRetCode() , e.getMessage());
            e.printStackTrace();
        }
    }

    public void request(String reqUrl, Map<String, String> headerMap,
            Map<String, Object> params, HttpCallBack httpCallBack) {
        // Same request with the default HTTP_TIMEOUT.
        request(reqUrl , headerMap , params , HTTP_TIMEOUT , httpCallBack);
    }

    /**
     * Post方式发送json请求
     */
    public void requestJson(String reqUrl, Map<String, String> headerMap,
            String jsonStr, int method, HttpCallBack httpCallBack) {
        // The JSON string is sent as the body as-is; headers follow the same null-skipping rule as
        // request.
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8") , jsonStr);
        Request.Builder builder = new Request.Builder();
        if(headerMap!=null&&!headerMap.isEmpty()){
            for (String key : headerMap.keySet()){
                if(key!=null&&headerMap.get(key) != null) {
                    builder.addHeader(key, headerMap.get(key));
                }
            }
        }
        Request request = builder.url(reqUrl)
                .post(formBody)
                .build();
        Call call = getClient(method).newCall(request);
        try {
            Response getResponse = call.execute();
            if(getResponse != null){
                httpCallBack.onSuccess(getResponse.headers().toMultimap(), getResponse.body().bytes());
            }
        } catch (IOException e) {
            // IO failures here report the router-timeout code, whereas request and uploadFile
            // report RET_FAILED.
            httpCallBack.onFailure(e , RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode() , e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * json请求
     */
    public void requestJson(String reqUrl, Map<String, String> headerMap,
            String jsonStr, HttpCallBack httpCallBack) {
        // Same JSON post with the default HTTP_TIMEOUT.
        requestJson(reqUrl , headerMap , jsonStr , HTTP_TIMEOUT, httpCallBack);
    }


    /**
     * 上传文件
     */
    public void uploadFile(String reqUrl, Map<String, Object> params,
            File file, String fileParamName, int method, HttpCallBack httpCallBack) {
        // The whole file is streamed as an octet-stream part.
        RequestBody imageBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form field name is fixed as "file"; fileParamName becomes the file name in that
        // part's header.
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MediaType.parse("multipart/form-data"))
                .addFormDataPart("file", fileParamName, imageBody);
        if(params!=null && !params.isEmpty()){
            for(String key : params.keySet()) {
                // Each extra parameter becomes a text field via toString, so every value must be
                // non-null.
                requestBody.addFormDataPart(key , params.get(key).toString());
            }
        }

        // Unlike the other helpers, no custom headers are sent.
        Request request = new Request.Builder()
                .url(reqUrl)
                .post(requestBody.build())
                .build();
        Call call = getClient(method).newCall(request);
        try {
            Response getResponse = call.execute();
            if(getResponse != null){
                httpCallBack.onSuccess(getResponse.headers().toMultimap(), getResponse.body().bytes());
            }
        } catch (IOException e) {
            httpCallBack.onFailure(e , RetCodeEnum.RET_FAILED.getRetCode() , e.getMessage());
            e.printStackTrace();
        }
    }

    public abstract String getWebsocketURL();
}
