package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.util.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Declared abstract, so it is used through subclasses, which inherit the instance getHttpUrl,
 * getHttpId and TIME_OUT. Everything else here is static and can be called without an instance.
 */
public abstract class AbsHttpRequest {

    /**
     * Kept as a string so getConfig can return it as the fallback and it can be appended to a URL
     * unchanged. Because it is non-empty, URLs built with it always carry an explicit ":80".
     */
    public static final String GATEWAY_SERVER_PORT = "80";

    /**
     * 网关HTTP端口：SDKManager.configMap 中的 gwHttpPort，未设置时为 80
     */
    public static String getGatewayPort() {
        // Nothing is cached in this class. Each call asks SDKManager again, so every URL built
        // through the instance getHttpUrl uses whatever value the config holds at that moment.
        return SDKManager.getConfig("gwHttpPort", GATEWAY_SERVER_PORT);
    }

    /**
     * Evaluates to 5 * 1000 = 5000. This class never reads it; it is exposed to subclasses as a
     * shared constant.
     */
    protected static final int TIME_OUT = 5 * 1000;

    /**
     * 获取http请求的url
     * 
     * @param iSend 请求类型
     * @param serverIp 网关地址
     * @return 请求url,不支持的类型返回空串
     */
    public String getHttpUrl(SendRequestMsgType iSend, String serverIp) {
        return getHttpUrl(iSend, serverIp, getGatewayPort());
    }

    /**
     * 获取http请求的参数列表
     * 
     * @return 参数map
     */
    public static Map<String, String> switchToMap(HttpParams httpParams) {
        // A HashMap, so the iteration order that concatParam later sees is not fixed. Never
        // returns null: a null httpParams gives an empty map.
        Map<String, String> param = new HashMap<String, String>();
        if (httpParams != null) {
            // 里面可能有重复元素这里用map来去除重复
            if (httpParams.getStrMap() != null && httpParams.getStrMap().size() > 0) {
                for (String key : httpParams.getStrMap().keySet()) {
                    if (null != httpParams.getStrMap().get(key)) {
                        param.put(key, httpParams.getStrMap().get(key));
                    }
                }
            }
            // Integers are copied second, and put overwrites, so a key present in both maps ends
            // with the integer's text. Example: strMap {"id":"a"} and intMap {"id":7} give
            // {"id":"7"}.
            if (httpParams.getIntMap() != null && httpParams.getIntMap().size() > 0) {
                for (String key : httpParams.getIntMap().keySet()) {
                    if (null != httpParams.getIntMap().get(key)) {
                        // Turns the entry into its decimal text, so every value in the result is a
                        // String. For example, 7 becomes "7".
                        param.put(key, (new Integer(httpParams.getIntMap().get(key))).toString());
                    }
                }
            }
        }
        return param;
    }

    /**
     * 将map转换为字符串以&连接
     * 
     * @return 编码后的参数串
     */
    public static String concatParam(Map<String, String> params) {
        // A null or empty map gives "", never null, so callers can append the result directly to a
        // URL or body.
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuffer buff = new StringBuffer();
        // Pairs come out in the map's own iteration order. For a HashMap that order is
        // unspecified, so two equal maps may not produce identical strings.
        for (String key : params.keySet()) {
            String val = params.get(key);
            // A null value drops the whole pair. No bare "key=" is written, and no separator is
            // added for it.
            if (val != null) {
                try {
                    // Both key and value are form-encoded. Spaces become "+", and "&", "=" and
                    // non-ASCII characters become %XX escapes, so a value can never split into
                    // extra pairs. Example: {"n":"a b","x":"1&2"} yields "n=a+b&x=1%262", in
                    // whatever order the map iterates.
                    buff.append(URLEncoder.encode(key, "utf-8")).append("=")
                            .append(URLEncoder.encode(val, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch is not expected to
                    // run. If it did, the pair would be appended unencoded, and a value containing
                    // "&" or "=" would then corrupt the string.
                    buff.append(key).append("=").append(val);
                }
                // A separator follows every written pair, including the last one, which keeps the
                // loop simple. The surplus "&" is removed after the loop.
                buff.append("&");
            }
        }
        // The buffer is empty only when every value was null, in which case "" is returned.
        // Otherwise the single trailing "&" is deleted, so {"a":"1"} gives "a=1" rather than
        // "a=1&".
        if (buff.length() != 0) {
            buff.deleteCharAt(buff.length() - 1);
        }
        return buff.toString();
    }

    /**
     * 将HttpParams转换为TreeMap<String, Object>
     * 
     * @return 参数TreeMap
     */
    public static TreeMap<String, Object> switchToTreeMap(HttpParams httpParams) {
        // Performs the same merge as switchToMap, with the same order and the same rule that
        // integers win on a shared key. A TreeMap, however, keeps keys sorted in natural String
        // order, so iteration is stable; {"b":"2","a":"1"} iterates as a, then b. Unlike the
        // HashMap version, a null key in either source map makes TreeMap.put throw
        // NullPointerException.
        TreeMap<String, Object> param = new TreeMap<String, Object>();
        if (httpParams != null) {
            // 里面可能有重复元素这里用map来去除重复
            if (httpParams.getStrMap() != null && httpParams.getStrMap().size() > 0) {
                for (String key : httpParams.getStrMap().keySet()) {
                    if (null != httpParams.getStrMap().get(key)) {
                        // The declared value type is Object, but the two loops here only ever
                        // store Strings.
                        param.put(key, httpParams.getStrMap().get(key));
                    }
                }
            }
            if (httpParams.getIntMap() != null && httpParams.getIntMap().size() > 0) {
                for (String key : httpParams.getIntMap().keySet()) {
                    if (null != httpParams.getIntMap().get(key)) {
                        // The integer is stored as text too, so a reader of the returned map can
                        // treat every value as a String.
                        param.put(key, (new Integer(httpParams.getIntMap().get(key))).toString());
                    }
                }
            }
        }
        return param;
    }

    protected String getHttpId() {
        // A random UUID, rendered as 36 characters with hyphens. It is newly generated on each
        // call, so two requests never share an id in practice.
        return UUID.randomUUID().toString();
    }

    
    /**
     * The host comes from SDKManager.getHost(), the port from configMap cloudHttpPort, and the type
     * is looked up in the http table. Types listed only in getHttpsUrl return "".
     */
    public static String getCloudHttpUrl(SendRequestMsgType iSend) {
        String reqUrl = getHttpUrl(iSend, SDKManager.getHost(), SDKManager.getConfig("cloudHttpPort", ""));
        return reqUrl;
    }

    /**
     * The host comes from SDKManager.getHost(), the port from configMap cloudHttpsPort, and the
     * type is looked up in the https table. Gateway types listed only in getHttpUrl return "".
     */
    public static String getCloudHttpsUrl(SendRequestMsgType iSend) {
        String reqUrl = getHttpsUrl(iSend, SDKManager.getHost(), SDKManager.getConfig("cloudHttpsPort", ""));
        return reqUrl;
    }

    public static String getHttpUrlBf(String host, String port) {
        StringBuffer sb = new StringBuffer();
        sb.append("http://");
        // What counts as empty here is decided by CommonUtils.isEmpty. Whenever that check fails,
        // the port is written after a colon exactly as given.
        if (!CommonUtils.isEmpty(port)) {
            sb.append(host).append(":").append(port);
        } else {
            sb.append(host);
        }
        return sb.toString();
    }

    public static String getHttpsUrlBf(String host, String port) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://");
        if (!CommonUtils.isEmpty(port)) {
            sb.append(host).append(":").append(port);
        } else {
            sb.append(host);
        }
        return sb.toString();
    }

    /**
     * 获取http请求的url
     * 
     * @param iSend 请求类型
     * @param host 主机地址
     * @param port 端口,为空时不拼接
     * @return 请求url,不支持的类型返回空串
     */
    public static String getHttpUrl(SendRequestMsgType iSend, String host, String port) {
        // This starting value is what comes back for any enum constant without a case below. An
        // unsupported type is therefore signalled by "", not by an exception or null.
        String reqUrl = "";
        // A null iSend throws NullPointerException here, before any case is tried. The switch has
        // no default branch, so unlisted types leave reqUrl unchanged.
        switch (iSend) {
        // to gateway
        case AP_JOIN:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/jionable";
            break;
        case CHECK_GWPWD:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/pwdcheck";
            break;
        // Stacked labels give several request types one URL, so the URL alone does not tell them
        // apart.
        case GET_DEVICES_BY_TYPE:// 应用层信息获取
        case GET_DEVICES_BY_PORTNUM:// 应用层信息获取
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getlist";
            break;
        case MOD_DEVNAME:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/modify";
            break;
        case SEND_COMMAND:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/ctrl";
            break;
        case MOD_GWNAME:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/modgwname";
            break;
        case SCENE_SET:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/scene";
            break;
        case DEL_DEVICE:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/delete";
            break;
        case NEED_ALARM:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/needAlarm";
            break;
        case SEND_APP_STATUS:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/appStatus";
            break;
        // Reading and writing this account share a single path in the same way.
        case SET_DHACCOUNT:
        case GET_DHACCOUNT:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/daHuaViewInfo";
            break;
        case GET_ROUTERPWD_SYNCFLAG:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getInfoBeforeLogin";
            break;
        case SET_RED_TRANSPONDER:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/infrared";
            break;
        case ROUTER_CONFIG_NEW:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/routerConfiguration";
            break;
        // Although the path is under /smarthomeback, the type sits in the http table, so it is
        // built with the http scheme and whatever host and port the caller passes.
        case GET_ALERT: // get alert info
            reqUrl = getHttpUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/getAlert";
            break;
        case ROUTER_GUIDE_INFO:  // get guide
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getguideinfo";
            break;
        case ROUTER_GUIDE_CTRL:  // post control
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/guidectrl";
            break;
        case NEW_APP_VERSION: // new app version is available
            reqUrl = getHttpUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/getAppBestVerNew";
            break;
        case USER_QUERY: // user query
            reqUrl = getHttpUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/user/userQuery";
            break;
        case DELETE_ALERT: // delete alert infomation
            reqUrl = getHttpUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/delAlert";
            break;
        case DEL_ALERT_ALL: // delete all alert infomation
            reqUrl = getHttpUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/delAlertAll";
            break;
        // These two paths sit directly under /ihomers rather than /ihomers/app.
        case GET_LOCALGW: // get local gateway
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/gwsn";
            break;
        case GET_GWDEF_CFG: // get gateway  config
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/gwcfg";
            break;
        case GET_GWCAPABILITY:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getRouteCapability";
            break;
        case GET_GROUPS:
        case GET_GROUP_BY_ID:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getgroup";
            break;
        case ADD_GROUP:
        case DELETE_GROUP:
        case MODIFY_GROUP_NAME:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/group";
            break;
        case MODIFY_GROUP_DEVICE:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/modifygroupinfo";
            break;
        case GET_DEVICE_CODE:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getDeviceCode";
            break;
        case SEND_DEVICE_CODE:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/deviceJoin";
            break;
        case GET_LOCK_OPEN_LOGS:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getLockOpenLogs";
            break;
        case GET_LOCK_ALARM_LOGS:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getLockWarningLogs";
            break;
        case GET_LOCK_PWD:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/getDynaPasswds";
            break;
        case CREATE_LOCK_PWD:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/createDynaPasswd";
            break;
        case DELETE_LOCK_PWD:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/delDynaPasswds";
            break;
        case MAGIC_WAKEUP_DEVICE:
            reqUrl = getHttpUrlBf(host, port) + "/ihomers/app/changedevicestatus";
            break;
        // The MAGIC_ESPS types below use /api paths on the same host, with no /ihomers prefix.
        case MAGIC_LOCAL_ESPS:
            reqUrl = getHttpUrlBf(host, port) + "/api/esps";
            break;
        case MAGIC_ESPS_LOCAL_LOGIN:
            reqUrl = getHttpUrlBf(host, port) + "/api/login/auth";
            break;
        case MAGIC_ESPS_LOCAL_CHECK:
            reqUrl = getHttpUrlBf(host, port) + "/api/login/check";
            break;
        case MAGIC_ESPS_GUIDE_GET_SUPPORT:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/getsupport";
            break;
        case MAGIC_ESPS_GUIDE_MODE_CHECK:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/modecheck";
            break;
        case MAGIC_ESPS_GUIDE_CONFLICT_CHECK:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/conflictcheck";
            break;
        case MAGIC_ESPS_GUIDE_GET_SSID:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/getssidname";
            break;
        case MAGIC_ESPS_GUIDE_CONFIG:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/config";
            break;
        case MAGIC_ESPS_GUIDE_PROGRESS:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/progress";
            break;
        case MAGIC_ESPS_GUIDE_NETWORK_SET:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/networkSetup";
            break;
        case MAGIC_ESPS_GUIDE_NETWORK_GET:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/getNetworkConf";
            break;
        case MAGIC_ESPS_GUIDE_NETWORK_STATUS_GET:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/getNetworkStatus";
            break;
        case MAGIC_ESPS_GUIDE_DUALBAND_SYNC_GET:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/getDualbandSync";
            break;
        // This type resolves to the same path as MAGIC_ESPS_LOCAL_CHECK, so both produce identical
        // URLs for the same host and port.
        case MAGIC_ESPS_CHECK_FACTORYMODE:
            reqUrl = getHttpUrlBf(host, port) + "/api/login/check";
            break;
        case MAGIC_ESPS_GET_NEIGBOUR:
            reqUrl = getHttpUrlBf(host, port) + "/api/wizard/getWifiNeighbour";
            break;

        }
        // Returns the built URL, or "" for any cloud-only type, since those are listed only in
        // getHttpsUrl.
        return reqUrl;
    }

    /**
     * 获取https请求的url
     * 
     * @param iSend 请求类型
     * @param host 主机地址
     * @param port 端口,为空时不拼接
     * @return 请求url,不支持的类型返回空串
     */
    public static String getHttpsUrl(SendRequestMsgType iSend, String host, String port) {
        // Same pattern as getHttpUrl, but for the https table. Callers must pick the method that
        // matches the type, because neither method consults the other's table.
        String reqUrl = "";
        switch (iSend) {
        // to cloud
        case MOD_GWNAME_FORCLOUD:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/updateGwName";
            break;
        case GET_AUTHCODE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/app/getAuthCodeNew";
            break;
        case GET_GWLIST:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/token/smarthome/app/gw/getGwList";
            break;
        case REG_USER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/user/userReg";
            break;
        case REMOTE_LOGIN:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/user/userLogin";
            break;
        case REST_USER_PW:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/app/user/resetPassword";
            break;
        case MOD_USER_PW:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/ihomers/smarthome/app/user/modifyPassword";
            break;
        case BIND_GW:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/token/smarthome/app/gw/bindGw";
            break;
        case GET_GWSTATUS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/token/smarthome/app/gw/gwStatus";
            break;
        case DEL_GATEWAY:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/token/smarthome/app/gw/deleteGw";
            break;
        case SUGGEST_REPORT:
            // Unlike most entries, this path is under /scheme rather than /smarthomeback.
            reqUrl = getHttpsUrlBf(host, port) + "/scheme/feedback/add";
            break;
        case GET_UNREAD_MSG_COUNT:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/getMultiUnreadCount";
            break;
        case SET_DEVMSG_READED:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/setReadDevMsg";
            break;
        case SET_SYSMSG_READED:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/setReadSysMsg";
            break;
        case GET_DEV_MSG:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/getDevMsg";
            break;
        case CLEAR_DEV_MSG:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/clearDevMsg";
            break;
        case GET_SYS_MSG:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/getSysMsg";
            break;
        case DELETE_SYS_MSG:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/delSysMsg";
            break;
        case GET_PUSH_SWITCH_STATE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/queryPushSwitch";
            break;
        case SET_PUSH_SWITCH_STATE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/setPushSwitch";
            break;
        case UPLOAD_PUSHCLIENT_TOKEN:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/uploadToken";
            break;
        case DELETE_BINDED_TOKEN:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/deleteTokenBind";
            break;

        case GET_DOORLOCK_JOINTOKEN:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/getCertToken";
            break;
        case GEN_DOORLOCK_TEMPPWD:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/getTempPwd";
            break;
        case GET_DOORLOCK_TEMPPWD:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/getTempPwdList";
            break;
        case GET_DOORLOCK_INFO:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/getLockInfo";
            break;
        case DEL_DOORLOCK_TEMPPWD:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/delTempPwd";
            break;
        case DEL_DOORLOCK_USER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/delLockUser";
            break;
        case ADD_DOORLOCK_USER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/addLockUser";
            break;
        case MOD_DOORLOCK_USER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/updateLockUser";
            break;
        case GET_DOORLOCK_UPFLAG:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/checkVersion";
            break;
        case UPGRADE_DOORLOCK:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/setLockUpgrade";
            break;
        case DEL_DOORLOCK_KEY:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/deleteLockKey";
            break;
        case GET_DOORLOCK_USERS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/getLockUserList";
            break;
        case USER_REL_PWD:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/addLockUserKey";
            break;
        case MODIFY_DOORLOCK_NAME:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/smartdev/modifyName";
            break;
        case MAGIC_ADVERT:
            reqUrl = getHttpsUrlBf(host, port) + "/api/app/getURLConfig";
            break;
        case GET_OPEN_DOOR_LOG:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/getLockOpenLog";
            break;
        case SET_DOORKEY_ALIAS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/v3/setLockKeyName";
            break;
        case GET_DEVICE_VERSION_NOTE:
            reqUrl = getHttpsUrlBf(host, port) + "/api/v3/getDevVerNote";
            break;
        case GET_DEVICE_STATUS_DETAIL:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/rest/ihomers/app/gw/getGwStatusDetail";
            break;
        case GET_REPAIR_HISTORY:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/listRepairHistory";
            break;
        case GET_REPAIR_DETAIL:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/repairDetail";
            break;
        case GET_REPAIR_EVALUTION:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/device/repair/getRepairEvaluation";
            break;

        case GET_BOOMS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/repairBom";
            break;
        case SET_REPAIR_INFO:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/repair";
            break;
        case GET_REGION:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/region";
            break;
        case ACCOUNT_DELETE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/delAppUserInfo";
            break;
        case ACCOUNT_PWD_UPDATE :
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/updatePassword";
            break;

        case COMMON_AUTH_REGISTER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/app/plugin/authorize";
            break;

        case COMMON_AUTH_UPDATE_KEY:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/app/plugin/key";
            break;

        case MAGIC_GET_AUTHCODE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/checkCode";
            break;

        case MAGIC_CHECK_AUTHCODE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/validateCheckCode";
            break;

        case MAGIC_RESET_PASSWORD:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/resetPassword";
            break;

        case MAGIC_USER_REGISTER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/register";
            break;

        case MAGIC_USER_LOGIN:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/login";
            break;

        case MAGIC_DEVICE_ICON:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/getGwPicture";
            break;

        case MAGIC_DEVICE_BIND:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/bind";
            break;

        case MAGIC_GET_BINDED_DEVICES:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/listBindHistory";
            break;
        case MAGIC_DELETE_BINDED_DEVICES:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/batchRemoveBind";
            break;
        case MAGIC_GET_GAME_ICON:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/gameaccelerator/getGameIcons";
            break;
        case MAGIC_GET_ACCOUNT_INFO:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/queryUserInfoNew";
            break;
        case MAGIC_UPDATE_ACCOUNT_INFO:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/updateUserInfo";
            break;
        case MAGIC_UPLOAD_USER_PHOTO:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/uploadAvatar";
            break;
        case MAGIC_UNBIND_GW_USER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/unbindGwAppUserInfo";
            break;
        case MAGIC_GET_GW_USERS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/queryGwAppUserInfo";
            break;
        case MAGIC_NEW_APP_VERSION:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/getAppBestVer";
            break;
        case MAGIC_CALL_PHONE:
            // Ignores host and port and returns a fixed address, so neither cloudHttpsPort nor the
            // caller's host has any effect on this type.
            reqUrl = "https://cs.vendor.example/Services/SOHO/GetInfo.ashx";
            break;
        // The warranty service has its own address (configMap warrantyAddr, by default its public
        // one); host and port are ignored.
        case MAGIC_WARRANTY_CARD:
            // The base address is followed directly by the path, so a configured warrantyAddr that
            // ends with "/" produces a double slash in the URL.
            reqUrl = SDKManager.getConfig("warrantyAddr", "https://sdms.vendor.example")
                    + "/j/vendor/open/vendor/srvuserprofile/get";
            break;

        case MAGIC_IS_MESH_DEVICE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/funcSupport";
            break;
        case MAGIC_HOT_PRODUCTS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/app/getHotProducts";
            break;
        case GET_NEXT_DAY_URL:
            reqUrl = getHttpsUrlBf(host, port) + "/msj/systemInfo/getExpressSupport";
            break;

        case GET_LOGISTIC:
            reqUrl = getHttpsUrlBf(host, port) + "/msj/express/getSfExpressInfo";
            break;
        case MAGIC_NEWS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/news/headline";
            break;
        case GET_SHARE_MANAGE_DEVICES:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/manage/list";
            break;
        case GET_SHARE_ACCEPT_DEVICE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/shared/list";
            break;
        case GET_SHARED_USERS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/queryGwAppSharedUserInfo";
            break;
        case UPGRADE_DEVICE_ROLE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/role/upgrade";
            break;
        case QUERY_SHARE_USERINFO:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/app/getShareUserInfo";
            break;
        case INVITE_DEVICE_NEW_USER:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/share";
            break;
        case GET_INVITE_RECORDS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/share/listRecord";
            break;
        case ACCEPT_INVITE_DEVICE:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/share/receive";
            break;
        case DELETE_INVITE_DEVICE_NEWS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/share/delete";
            break;
        case UNREAD_INVITE_DEVICE_NEWS_NUM:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/share/newMessage";
            break;
        case READ_INVITE_DEVICE_NEWS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/device/share/message/read";
            break;
        case GET_UNREAD_MSG_COUNT_NEW:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/message/getUnreadCount";
            break;
        case GET_MESSAGE_DEVICE_LIST:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/deviceMessage/device/list";
            break;
        case GET_DEVICE_MESSAGE_LIST:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/deviceMessage/message/list";
            break;
        case SET_DEVICE_MSG_READED_NEW:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/deviceMessage/message/read";
            break;
        case CLEAR_DEVICE_MSG_NEW:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/deviceMessage/message/clear";
            break;

        case MAGIC_BIND_WECHAT:
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/magic/bind";
            break;
        case MAGIC_UNBIND_WECHAT:
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/magic/unBind";
            break;
        case MAGIC_THIRTPART_LIST:
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/magic/appListNew";
            break;
        case MAGIC_GET_TEMP_AUTHCODE:
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/wx/magic/getAuthCodeNew";
            break;
        case MAGIC_ONLINE_SERVICE:
            reqUrl = getHttpsUrlBf(host, port) + "/cs/commonConfig/getKeyDetail/tools_url_smart_service";
            break;
        case MAGIC_LOGIN_BY_AUTHCODE:
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/wx/magic/loginNew";
            break;
        case MAGIC_LOGIN_BY_SMS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/login/sms";
            break;
        case MAGIC_USER_QUERY:
            reqUrl = getHttpsUrlBf(host, port) + "/rest/ihomers/user/userQuery";
            break;
        case MAGIC_LOGIN_BY_PHONENUM:
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/phone/magic/login";
            break;
        case MAGIC_GET_PHONENUM_SECRET:
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/phone/magic/getSdkSecret";
            break;
        case MAGIC_ACCOUNT_DELETE_SMS:
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/user/delAppUserInfoSms";
            break;
        case MAGIC_ACCOUNT_DELETE_WITHOUT_PHONE:
            reqUrl = getHttpsUrlBf(host, port) +"/smarthomeback/api/user/logoffWithoutPhone";
            break;
        case MAGIC_DEVICE_BOM_LIST:
            reqUrl = getHttpsUrlBf(host, port) +"/app/m3/gwcode/bomList";
            break;
        case MAGIC_REMOTE_ESPS:
            reqUrl = getHttpsUrlBf(host, port) + "/app/api/esps";
            break;
        case MAGIC_REMOTE_DEVICEINFO:
            reqUrl = getHttpsUrlBf(host, port) + "/app/api/esps/base";
            break;
        case MAGIC_DEVICE_ONLINE_STATUS:
            reqUrl = getHttpsUrlBf(host, port) + "/app/api/esps/onlineStatus";
            break;
        case MAGIC_GET_BINDED_DEVICES_NEW:
            reqUrl = getHttpsUrlBf(host, port) + "/api/router/v2/listBindHistory";
            break;
        case MAGIC_UPDATE_DEVICEAUTHCODE:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/deviceCode/save";
            break;
        case MAGIC_GET_DEVICEAUTHCODES:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/deviceCode/list";
            break;
        case MAGIC_ACCESS_USER_ICON:
            reqUrl = getHttpsUrlBf(host, port) + "/api/device/brand/report";
            break;
        case CLEAR_ACCESS_USER_ICON:
            reqUrl = getHttpsUrlBf(host, port) + "/api/device/brand/report/clear";
            break;
        case GET_ALL_BRAND_TYPE:
            reqUrl = getHttpsUrlBf(host, port) + "/api/device/brand";
            break;
        case MAGIC_BRAND_TYPE_LIST:
            reqUrl = getHttpsUrlBf(host, port) + "/api/device/brand/list";
            break;
        case MAGIC_FUN_STATISTICS:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/function/statistics";
            break;
        case MAGIC_FUN_ORDER:
            reqUrl = getHttpsUrlBf(host, port) + "/app/m3/function/customOrder";
            break;

        case MAGIC_GET_SCORE_LABEL:
            reqUrl = getHttpsUrlBf(host, port) + "/app/evaluation/tag/list";
            break;
        case MAGIC_SUBMIT_SCORE:
            reqUrl = getHttpsUrlBf(host, port) + "/app/evaluation/submit";
            break;
        // Each adjacent pair here shares a URL: the two background list and upload types both map
        // to /app/background, and the set and get-selected types both map to
        // /app/background/select. The URL alone does not distinguish them.
        case MAGIC_REQUEST_ALL_BACKGROUND:
            reqUrl = getHttpsUrlBf(host, port) + "/app/background";
            break;
        case MAGIC_UPLOAD_BACKGROUND: // 上传背景图
            reqUrl = getHttpsUrlBf(host, port) + "/app/background";
            break;
        case MAGIC_SET_BACKGROUND: // 设定背景图
            reqUrl = getHttpsUrlBf(host, port) + "/app/background/select";
            break;
        case MAGIC_REQUEST_SELECT_BACKGROUND: // 获取选择的背景图
            reqUrl = getHttpsUrlBf(host, port) + "/app/background/select";
            break;
        case MAGIC_ADVERT_NEW:
            // The splash key is a fixed path segment, not a parameter, so changing it requires
            // editing this string.
            reqUrl = getHttpsUrlBf(host, port) + "/scheme/commonConfig/getSplash/SPLASH_IMAGE_ALL_MAGIC";
            break;
        case MAGIC_ADVERT_SCHEME:
            reqUrl = getHttpsUrlBf(host, port) + "/scheme/commonConfig/getSplashScheme";
            break;

        case MAGIC_SEARCH_KEYWORDS:
            reqUrl = getHttpsUrlBf(host, port) + "/app/capability/keywords";
            break;

        case MAGIC_BATCH_UPDATE_SORT: // 批量设置排序
            reqUrl = getHttpsUrlBf(host, port) + "/smarthomeback/api/router/batchUpdateSort";
            break;
        case MAGIC_PRIVACY_POLICY_TIME: // 获取隐私协议更新时间
            // The config key is fixed in the path in the same way as the splash entries above.
            reqUrl = getHttpsUrlBf(host, port) + "/app/config/commonConfig/getKeyDetail/MAGIC_PRIVACY_POLICY";
            break;
        case MAGIC_AGREE_PRIVACY: // 同意隐私协议
            reqUrl = getHttpsUrlBf(host, port) + "/app/v1/m3/user/privacy/ack";
            break;
        case MAGIC_CANCEL_PRIVACY: // 取消隐私协议
            reqUrl = getHttpsUrlBf(host, port) + "/app/v1/m3/user/privacy/cancel";
            break;
        case MAGIC_LOGIN_TIMEOUT: // 登录超时
            reqUrl = getHttpsUrlBf(host, port) + "/app/v1/m3/user/token/check";
            break;
        case MAGIC_DOWNLOAD_USER_INFO: // 下载个人信息
            reqUrl = getHttpsUrlBf(host, port) + "/app/v1/m3/user/downloadUserInfo";
            break;
        case MAGIC_USER_MERGE: // 合并用户账号
            reqUrl = getHttpsUrlBf(host, port) + "/app/v1/m3/user/merge";
            break;
        case MAGIC_MODIFY_PHONE: // 短信验证码修改手机号
            reqUrl = getHttpsUrlBf(host, port) + "/app/v1/m3/user/modifyPhone";
            break;
        // Unlike the neighbouring /app/v1/m3/user entries, this one is served under
        // /authorization.
        case MAGIC_ACCOUNT_EXIST: // 判断账号是否存在
            reqUrl = getHttpsUrlBf(host, port) + "/authorization/account/exist";
            break;

        }
        // Returns the built URL, or "" for any gateway-only type, since those are listed only in
        // getHttpUrl.
        return reqUrl;
    }

}
