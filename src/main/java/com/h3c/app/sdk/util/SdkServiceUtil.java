/*
 * Validates the arguments of SDK calls and turns the JSON strings returned by the backend into
 * callback invocations. checkParams walks a map keyed by ParamsType, applies the validator that
 * matches each key, and stops at the first failure, which it reports in a CheckResult. The
 * dispatch methods parse a response with the shared Gson from GsonUtil and compare its return code
 * with RET_SUCCESS. They then either parse the body into the requested class or type and call
 * onSuccess, or call onFailure with a RetCodeEnum. Every member is static and keeps no state
 * between calls; getHttp only reads the AbstractHttp instance and reports a missing one through
 * the callback.
 */
package com.h3c.app.sdk.util;

import com.google.gson.JsonElement;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.CommonListMapEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.CsResponse;
import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.MagicResponse;
import com.h3c.app.sdk.entity.RetCode;
import com.h3c.app.sdk.entity.RouterAccessControlEntity;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.RouterLedTimerEntity;
import com.h3c.app.sdk.entity.RouterWifiSSIDEntity;
import com.h3c.app.sdk.entity.RouterWifiTimerEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;
import com.h3c.app.sdk.entity.scene.SceneSummaryEntity;
import com.h3c.app.sdk.http.AbstractHttp;
import com.h3c.app.sdk.service.IFlutterSDKCallBack;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceCallBack;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class SdkServiceUtil {

    /**
     * Keys for the parameter map passed to checkParams. checkParams switches on the constant
     * itself, so the msg text plays no part in validation. Several constants share the text
     * devEntity, so msg alone cannot tell DEV_ENTITY from the ROUTER_* keys.
     */
    public enum ParamsType {

        UNKNOW_PARAM("unknowParam"),
        USER_NAME("userName"),
        PHONE_SN_VERIFY("phoneSnVerify"),
        PHONE_SN("phoneSn"),
        USER_PASSWORD("userPwd"),
        USER_OLD_PASSWORD("userOldPwd"),
        USER_NEW_PASSWORD("userNewPwd"),
        SDK_CALLBACK("iSCB"),
        GW_SN("gwSn"),
        GW_PWD("gwPwd"),
        DEV_TYPE("dte"),
        DEV_NAME("devName"),
        DEV_ENTITY("devEntity"),
        SB_ENTITY("sbEntity"),
        CC_ENUM("ccEnum"),
        CDW_ENUM("cdwEnum"),
        CSW_ENUM("cswEnum"),
        STC_ENTITY("stcEntity"),
        SLC_ENTITY("slcEntity"),
        DWL_ENTITY("dwlEntity"),
        SSWE_LIST("sswEntityList"),
        SR_ENUM("srEnum"),
        A_ENUM("aEnum"),
        DS_ENTITY("dsEntity"),
        ROUTER_TYPE("rte"),
        ROUTER_SSID_NAME("devEntity"),
        ROUTER_SSID_PWD("devEntity"),
        ROUTER_PPPOE("devEntity"),
        ROUTER_TIMER("devEntity"),
        ROUTER_STATICIP("devEntity"),
        ROUTER_ACCESS_NAME("devEntity"),
        GW_NAME("gwName"),
        GW_LIST("gwList"),
        MC_CONTEXT("context"),
        MC_FILENAME("fileName"),
        GW_LANIP("gwLanip"),
        INFRARED_DEV_LIST("infraredDevList"),//红外产品列表
        RED_REGUL_ENUM("redRegulationEnum"),//红外赋码情况
        INFRARED_COMMAND_ENTITY("infCommandEntity"),//自定义红外命令
        DEVICE_GROUP_LIST("deviceGroupList"),
        DEVICE_GROUP("deviceGroup"),
        BASE_PARAM("baseParam");


        /**
         * Short text attached to each constant. It is public and not final, so any code can
         * reassign it, and the change is seen by every user of that constant.
         */
        public String msg;

        ParamsType(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

    }

    /**
     * 返回校验结果对象
     */
    public static class CheckResult {

        /**
         * Starts as true in checkParams and turns false at the first key whose value fails its
         * check.
         */
        public boolean valid;
        /**
         * Stays null while valid is true. Otherwise it holds the key that failed, or UNKNOW_PARAM
         * when the key has no rule of its own.
         */
        public ParamsType failedParam;

    }


    /**
     * 参数校验方法.
     *
     * @param params 入参集合
     * @return 校验入参结果
     */
    public static SdkServiceUtil.CheckResult checkParams(Map<SdkServiceUtil.ParamsType, Object> params) {

        // A new result is built on each call, so callers may keep or change it freely.
        SdkServiceUtil.CheckResult result = new SdkServiceUtil.CheckResult();
        result.valid = true;

        // A null or empty map has nothing to check and is reported as valid. Callers therefore
        // cannot use this method to require that a key is present; only keys already in the map
        // get checked.
        if (params == null || params.size() <= 0)
            return result;

        // Checks follow the map's own key order, and that order decides which key is reported when
        // several are bad: an EnumMap gives enum order, while a HashMap gives no fixed order. A
        // null key would make the switch below throw NullPointerException.
        Set<SdkServiceUtil.ParamsType> keySet = params.keySet();

        for (SdkServiceUtil.ParamsType key : keySet) {
            switch (key) {
                // Many keys, like this one, only need a non-null value; neither the type nor the
                // content of the value is examined here.
                case BASE_PARAM:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.BASE_PARAM;
                        return result;
                    }
                    break;
                // The group list must be a Collection with at least one element; a value that is
                // not a Collection fails, and so does an empty one.
                case DEVICE_GROUP_LIST:
                    if (isEmptyCollection(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.DEVICE_GROUP_LIST;
                        return result;
                    }
                    break;
                case DEVICE_GROUP:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.DEVICE_GROUP;
                        return result;
                    }
                    break;
                case INFRARED_COMMAND_ENTITY:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.INFRARED_COMMAND_ENTITY;
                        return result;
                    }
                    break;
                case RED_REGUL_ENUM:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.RED_REGUL_ENUM;
                        return result;
                    }
                    break;
                case INFRARED_DEV_LIST:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.INFRARED_DEV_LIST;
                        return result;
                    }
                    break;
                // Null is rejected first so that toString is never called on it. The value's text
                // is then tested as an IPv4 address, so any object whose toString gives a dotted
                // address passes.
                case GW_LANIP:
                    if (params.get(key) == null || !CommonUtils.isIpv4Address(params.get(key).toString())) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.GW_LANIP;
                        return result;
                    }
                    break;
                case MC_FILENAME:
                    if (isEmptyString(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.MC_FILENAME;
                        return result;
                    }
                    break;
                case MC_CONTEXT:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.MC_CONTEXT;
                        return result;
                    }
                    break;
                // Gateway names go through isValidName, which allows only letters, digits,
                // underscore and the Chinese range, up to 30 UTF-8 bytes.
                case GW_NAME:
                    if (!isValidName(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.GW_NAME;
                        return result;
                    }
                    break;
                case GW_LIST:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.GW_LIST;
                        return result;
                    }
                    break;
                // The router keys from here down expect a DeviceEntity whose attribute status has
                // one particular router entity type; the matching helper rejects any other shape.
                case ROUTER_ACCESS_NAME:
                    if (!isValidAccessControl(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.ROUTER_ACCESS_NAME;
                        return result;
                    }
                    break;
                case ROUTER_STATICIP:
                    if (!isValidStaticIp(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.ROUTER_STATICIP;
                        return result;
                    }
                    break;
                case ROUTER_TIMER:
                    if (!isValidTimer(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.ROUTER_TIMER;
                        return result;
                    }
                    break;
                case ROUTER_PPPOE:
                    if (!isValidPppoe(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.ROUTER_PPPOE;
                        return result;
                    }
                    break;
                case ROUTER_SSID_PWD:
                    if (!isValidWifiPassword(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.ROUTER_SSID_PWD;
                        return result;
                    }
                    break;
                case ROUTER_SSID_NAME:
                    if (!isValidWifiName(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.ROUTER_SSID_NAME;
                        return result;
                    }
                    break;
                case ROUTER_TYPE:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.ROUTER_TYPE;
                        return result;
                    }
                    break;
                case DS_ENTITY:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.DS_ENTITY;
                        return result;
                    }
                    break;
                case A_ENUM:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.A_ENUM;
                        return result;
                    }
                    break;
                case SR_ENUM:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.SR_ENUM;
                        return result;
                    }
                    break;
                case SSWE_LIST:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.SSWE_LIST;
                        return result;
                    }
                    break;
                case DWL_ENTITY:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.DWL_ENTITY;
                        return result;
                    }
                    break;
                case SLC_ENTITY:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.SLC_ENTITY;
                        return result;
                    }
                    break;
                case STC_ENTITY:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.STC_ENTITY;
                        return result;
                    }
                    break;
                case CSW_ENUM:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.CSW_ENUM;
                        return result;
                    }
                    break;
                case CDW_ENUM:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.CDW_ENUM;
                        return result;
                    }
                    break;
                case CC_ENUM:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.CC_ENUM;
                        return result;
                    }
                    break;
                // A scene summary must carry both a scene name and a picture name, and each may be
                // at most 32 UTF-8 bytes.
                case SB_ENTITY:
                    if (!isValidSceneSummary(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.SB_ENTITY;
                        return result;
                    }
                    break;
                case DEV_ENTITY:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.DEV_ENTITY;
                        return result;
                    }
                    break;
                case DEV_NAME:
                    if (!isValidDevName(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.DEV_NAME;
                        return result;
                    }
                    break;
                case DEV_TYPE:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.DEV_TYPE;
                        return result;
                    }
                    break;
                // User name, phone serial and password keys must be non-empty String instances.
                // Text made only of spaces still passes, because isEmptyString does not trim.
                case USER_NAME:
                    if (isEmptyString(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.USER_NAME;
                        return result;
                    }
                    break;
                case PHONE_SN_VERIFY:
                    if (isEmptyString(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.PHONE_SN_VERIFY;
                        return result;
                    }
                    break;
                case PHONE_SN:
                    if (isEmptyString(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.PHONE_SN;
                        return result;
                    }
                    break;
                case USER_PASSWORD:
                    if (isEmptyString(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.USER_PASSWORD;
                        return result;
                    }
                    break;
                case USER_OLD_PASSWORD:
                    if (isEmptyString(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.USER_OLD_PASSWORD;
                        return result;
                    }
                    break;
                case USER_NEW_PASSWORD:
                    if (isEmptyString(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.USER_NEW_PASSWORD;
                        return result;
                    }
                    break;
                case SDK_CALLBACK:
                    if (isNull(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.SDK_CALLBACK;
                        return result;
                    }
                    break;
                // A gateway password may contain no space, Chinese character, semicolon, double
                // quote or backslash, and may be at most 63 UTF-8 bytes.
                case GW_PWD:
                    if (!isValidGwPassword(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.GW_PWD;
                        return result;
                    }
                    break;
                // A gateway serial must be 20 to 30 ASCII letters or digits once trimmed.
                case GW_SN:
                    if (!isValidGwSn(params.get(key))) {
                        result.valid = false;
                        result.failedParam = SdkServiceUtil.ParamsType.GW_SN;
                        return result;
                    }
                    break;

                // Every other constant has its own case above, so only UNKNOW_PARAM lands here,
                // and it is always reported as a failure.
                default:
                    result.valid = false;
                    result.failedParam = SdkServiceUtil.ParamsType.UNKNOW_PARAM;
                    return result;
            }
        }

        // Reached only when every key in the map passed its check.
        return result;
    }


    /**
     * 当前中枢控制模式下的HTTP实例；中枢未登录时回调 RET_CENTRUM_LOGIN_FAILED 并返回null
     */
    public static AbstractHttp getHttp(ISDKCallBack callback) {
        // The instance may be null. The callback is told, but null is still returned, so the
        // caller must test the return value itself.
        AbstractHttp http = AbstractHttp.getInstance();
        // With a null callback the missing instance is reported to no one, and the null return is
        // the only signal.
        if (http == null && callback != null) {
            callback.onFailure(RetCodeEnum.RET_CENTRUM_LOGIN_FAILED, "");
        }
        return http;
    }

    /**
     * 将后台请求返回的json串转换成java类对象(CallResult类型或子类型).并分发回调函数(onSuccess和onFailure函数).
     *
     * @param jsonResult 后台请求返回的json串
     * @param callback   回调函数
     * @param clazz      转换的目标类
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchEntityClass(String jsonResult, ISDKCallBack callback, Class clazz) {

        // Without a callback there is no one to report to, so nothing is parsed and false is
        // returned.
        if (null == callback)
            return false;

        DefaultEntity defaultEntity = null;
        Object entity = null;
        try {
            // The first pass reads only the common envelope, the return code and the error
            // message. A body that fails to parse, or one Gson maps to null, leaves defaultEntity
            // null.
            defaultEntity = GsonUtil.getGson().fromJson(jsonResult, DefaultEntity.class);
        } catch (Exception e) {
            // 捕获json转换异常
        }
        // An unparseable response is reported as a generic RET_FAILED with an empty message.
        if (defaultEntity == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        } else {
            // Only an exact match with the success code goes on to the full parse. Every other
            // code goes to the failure branch with the server's own message.
            if (defaultEntity.retCode == RetCodeEnum.RET_SUCCESS.getRetCode()) {
                try {
                    // The second pass parses the same JSON again, this time into the caller's
                    // class; the envelope fields already read are parsed once more as part of it.
                    entity = GsonUtil.getGson()
                            .fromJson(jsonResult, clazz);
                } catch (Exception e) {
                    // 捕获json转换异常
                }

                // The target class must extend CallResultEntity. A parse error, or a class outside
                // that hierarchy, ends in RET_FAILED even though the server reported success.
                if (entity != null && entity instanceof CallResultEntity) {
                    callback.onSuccess((CallResultEntity) entity);
                    return true;
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }

            } else {
                // The server's numeric code is mapped to RetCodeEnum and passed on with its error
                // text, so callers see the reported failure rather than a generic RET_FAILED.
                callback.onFailure(RetCodeEnum.valueOf(defaultEntity.retCode), defaultEntity.errorMsg);
            }
        }

        // False means onFailure has already been called, or, when the callback was null, that
        // nothing was called.
        return false;
    }

    /**
     * 根据retCode判断请求是否成功，成功时将json串转换成java类对象(CallResult类型或子类型).并分发回调函数(onSuccess和onFailure函数).
     *
     * @param jsonResult 后台请求返回的json串
     * @param callback   回调函数
     * @param clazz      转换的目标类
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchRetCodeEntityClass(String jsonResult, ISDKCallBack callback, Class clazz) {
        if (null == callback)
            return false;

        RetCode retCode = null;
        Object entity = null;
        try {
            // Same flow as dispatchEntityClass, but the envelope is read as RetCode, so failure
            // callbacks carry an empty message instead of the server's error text.
            retCode = GsonUtil.getGson().fromJson(jsonResult, RetCode.class);
        } catch (Exception e) {
            // 捕获json转换异常
        }
        if (retCode == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        } else {
            if (retCode.getRetCode() == RetCodeEnum.RET_SUCCESS.getRetCode()) {
                try {
                    // The whole response is parsed into clazz, which must be a CallResultEntity
                    // subclass for onSuccess to be reached.
                    entity = GsonUtil.getGson()
                            .fromJson(jsonResult, clazz);
                } catch (Exception e) {
                    // 捕获json转换异常
                }

                if (entity != null && entity instanceof CallResultEntity) {
                    callback.onSuccess((CallResultEntity) entity);
                    return true;
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }

            } else {
                // Only the mapped code is passed on; any error text in the response is dropped.
                callback.onFailure(RetCodeEnum.valueOf(retCode.getRetCode()), "");
            }
        }

        return false;
    }

    /**
     * 将后台请求返回的json串转换成java类对象(CallResult类型或子类型).并分发回调函数(onSuccess和onFailure函数).
     *
     * @param jsonResult 后台请求返回的json串
     * @param callback   回调函数
     * @param type       转换的目标类型
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchEntityType(String jsonResult, ISDKCallBack callback, Type type) {
        if (null == callback)
            return false;

        RetCode retCode = null;
        Object entity = null;
        try {
            // Taking a Type instead of a Class lets callers ask for generic targets, such as a
            // parameterized type built with a Gson TypeToken. The rest of the flow matches
            // dispatchRetCodeEntityClass.
            retCode = GsonUtil.getGson().fromJson(jsonResult, RetCode.class);
        } catch (Exception e) {
            // 捕获json转换异常
        }
        if (retCode == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        } else {
            if (retCode.getRetCode() == RetCodeEnum.RET_SUCCESS.getRetCode()) {
                try {
                    entity = GsonUtil.getGson()
                            .fromJson(jsonResult, type);
                } catch (Exception e) {
                    // 捕获json转换异常
                }

                // The parsed object must still be a CallResultEntity at run time for onSuccess to
                // be called.
                if (entity != null && entity instanceof CallResultEntity) {
                    callback.onSuccess((CallResultEntity) entity);
                    return true;
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }

            } else {
                callback.onFailure(RetCodeEnum.valueOf(retCode.getRetCode()), "");
            }
        }

        return false;

    }

    /**
     * 根据返回值编辑回调函数。（魔法相关）
     * @param jsonResult                后台请求返回的json串
     * @param dataType                  class:
     *                                           DATA_LIST(dataClass为CommonListEntity类型或其子类)
     *                                           DATA_LISTMAP(dataClass为CommonListMapEntity类型或其子类)
     *                                           DATA_MAP(dataClass为CommonMapEntity类型或其子类)
     * @param callback                  回调函数
     * @param typeOfT                   当dataType指定DATA_LIST时，需要转换的data泛型具体类型
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchMagicResponse(String jsonResult, MagicResponse.DataTypeEnum dataType,
                                                ISDKCallBack callback, Type typeOfT) {
        // Same as dispatchMagicResponseWithCallBack, with no extra callback to notify.
        return dispatchMagicResponseWithCallBack(jsonResult, dataType, callback, typeOfT, null);
    }

    /**
     * 根据返回值编辑回调函数。（魔法相关）
     *
     * @param jsonResult                后台请求返回的json串
     * @param dataType                  class:
     *                                           DATA_LIST(dataClass为CommonListEntity类型或其子类)
     *                                           DATA_LISTMAP(dataClass为CommonListMapEntity类型或其子类)
     *                                           DATA_MAP(dataClass为CommonMapEntity类型或其子类)
     * @param callback                  回调函数
     * @param typeOfT                   需要转换的data具体类型
     * @param serviceCallBack           额外的回调，可为null
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchMagicResponseWithCallBack(String jsonResult, MagicResponse.DataTypeEnum dataType,
                                                            ISDKCallBack callback, Type typeOfT, ServiceCallBack serviceCallBack) {
        if (null == callback) {
            return false;
        }
        Object entityData = null;
        MagicResponse magicResponse = null;
        try {
            // The first parse reads retCode as a string, together with errorMsg; typeOfT is not
            // used yet.
            magicResponse = GsonUtil.getGson().fromJson(jsonResult, MagicResponse.class);
        } catch (Exception e) {
            // 捕获json转换异常
        }

        // A missing or empty retCode counts as a malformed response. RET_FAILED is reported and
        // serviceCallBack is not told, unlike in the later failure paths.
        if (magicResponse == null || CommonUtils.isEmpty(magicResponse.getRetCode())) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return false;
        }

        // A non-numeric retCode leaves code at -1, and that value is then compared and mapped like
        // any parsed one.
        int code = -1;
        try {
            code = Integer.parseInt(magicResponse.getRetCode());
        } catch (NumberFormatException e) {
        }

        if (code == RetCodeEnum.RET_SUCCESS.getRetCode()) {
            // The data member is read from the raw top-level entries rather than from
            // magicResponse, so its JSON value is parsed directly with typeOfT, which may be a
            // generic list or map type.
            Iterator<Map.Entry<String, JsonElement>> entries = DeviceUtils.getTopLevelEntries(jsonResult);
            // 遍历所有顶层元素
            while (entries != null && entries.hasNext()) {
                Map.Entry<String, JsonElement> entry = entries.next();
                // Only the first top-level member named data is used, and the loop stops there
                // whether or not its parse succeeded.
                if ("data".equals(entry.getKey())) {
                    //将json串转成拟获取的类型
                    try {
                        // A parse error is swallowed and leaves entityData null, which turns into
                        // RET_FAILED below.
                        entityData = GsonUtil.getGson()
                                .fromJson(entry.getValue(), typeOfT);
                    } catch (Exception e) {
                    }

                    break;
                }
            }

            // Success needs both the success code and a data member that parsed to a non-null
            // value; a success code with no usable data still ends in failure.
            if (entityData != null) {

                // Lists and maps are wrapped in the Common*Entity holder that dataType names. For
                // example, DATA_LIST with a parsed list of 3 items yields a CommonListEntity
                // holding those 3 items. A value without the expected shape, or one for another
                // dataType, is passed on unwrapped.
                switch (dataType) {
                    case DATA_LIST:
                        if (entityData != null && entityData instanceof List) {
                            CommonListEntity listEntity = new CommonListEntity();
                            listEntity.setList((List) entityData);
                            entityData = listEntity;
                        }
                        break;
                    case DATA_LISTMAP:
                        if (entityData != null && entityData instanceof List) {
                            CommonListMapEntity listMapEntity = new CommonListMapEntity();
                            listMapEntity.setListmap((List) entityData);
                            entityData = listMapEntity;
                        }
                        break;
                    case DATA_MAP:
                        if (entityData != null && entityData instanceof Map) {
                            CommonMapEntity mapEntity = new CommonMapEntity();
                            mapEntity.setMap((Map) entityData);
                            entityData = mapEntity;
                        }
                        break;
                    default:
                        break;
                }

                // The extra callback receives the same object as the main callback and is called
                // before it.
                if (serviceCallBack != null) {
                    serviceCallBack.onSuccess(entityData);
                }

                // The cast needs the object, wrapped or not, to be a CallResultEntity, so typeOfT
                // must yield one whenever no wrapping applies.
                callback.onSuccess((CallResultEntity) entityData);
                return true;
            } else {
                // The code was a success but no data was usable, so both callbacks are told of the
                // failure.
                if (serviceCallBack != null) {
                    serviceCallBack.fail();
                }

                callback.onFailure(RetCodeEnum.RET_FAILED, "");
            }
        } else {
            // For a non-success code, the extra callback gets fail() and the main one gets the
            // mapped code together with the server's errorMsg.
            if (serviceCallBack != null) {
                serviceCallBack.fail();
            }
            code = -1;

            try {
                code = Integer.parseInt(magicResponse.getRetCode());
            } catch (NumberFormatException e) {
            }
            callback.onFailure(RetCodeEnum.valueOf(code), magicResponse.getErrorMsg());
        }

        return false;
    }

    /**
     * 根据返回值编辑回调函数。（自定义接口相关）
     *
     * @param jsonResult                后台请求返回的json串
     * @param dataType                  class:
     *                                           DATA_LIST(dataClass为CommonListEntity类型或其子类)
     *                                           DATA_LISTMAP(dataClass为CommonListMapEntity类型或其子类)
     *                                           DATA_MAP(dataClass为CommonMapEntity类型或其子类)
     * @param callback                  回调函数
     * @param typeOfT                   当dataType指定DATA_LIST时，需要转换的data泛型具体类型
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchCsResponse(String jsonResult, CsResponse.DataTypeEnum dataType,
                                             ISDKCallBack callback, Type typeOfT) {
        if (null == callback) {
            return false;
        }
        Object entityData = null;
        CsResponse csResponse = null;
        try {
            // No return code is checked for CsResponse; success depends only on the data member.
            csResponse = GsonUtil.getGson().fromJson(jsonResult, CsResponse.class);
        } catch (Exception e) {
            // 捕获json转换异常
        }

        if (csResponse == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return false;
        }

        // A null data member, or one equal to the empty string, means failure, reported as
        // RET_FAILED with whatever errorMsg the response holds.
        if (csResponse.getData() != null && !csResponse.getData().equals("")) {
            // As in the Magic variant, data is read again from the raw top-level entries and
            // parsed with typeOfT.
            Iterator<Map.Entry<String, JsonElement>> entries = DeviceUtils.getTopLevelEntries(jsonResult);
            // 遍历所有顶层元素
            while (entries != null && entries.hasNext()) {
                Map.Entry<String, JsonElement> entry = entries.next();
                if ("data".equals(entry.getKey())) {
                    //将json串转成拟获取的类型
                    try {
                        entityData = GsonUtil.getGson()
                                .fromJson(entry.getValue(), typeOfT);
                    } catch (Exception e) {
                    }

                    break;
                }
            }

            if (entityData != null) {

                // Wrapping follows the same rules as in dispatchMagicResponseWithCallBack: list or
                // map results get a holder, and any other value is cast to CallResultEntity as it
                // is.
                switch (dataType) {
                    case DATA_LIST:
                        if (entityData != null && entityData instanceof List) {
                            CommonListEntity listEntity = new CommonListEntity();
                            listEntity.setList((List) entityData);
                            entityData = listEntity;
                        }
                        break;
                    case DATA_LISTMAP:
                        if (entityData != null && entityData instanceof List) {
                            CommonListMapEntity listMapEntity = new CommonListMapEntity();
                            listMapEntity.setListmap((List) entityData);
                            entityData = listMapEntity;
                        }
                        break;
                    case DATA_MAP:
                        if (entityData != null && entityData instanceof Map) {
                            CommonMapEntity mapEntity = new CommonMapEntity();
                            mapEntity.setMap((Map) entityData);
                            entityData = mapEntity;
                        }
                        break;
                    default:
                        break;
                }

                callback.onSuccess((CallResultEntity) entityData);
                return true;
            } else {
                // Data was present but could not be parsed into typeOfT.
                callback.onFailure(RetCodeEnum.RET_FAILED, csResponse.getErrorMsg());
            }

        } else {
            callback.onFailure(RetCodeEnum.RET_FAILED, csResponse.getErrorMsg());
        }

        return false;
    }

    /**
     * 根据retCode分发回调函数.(onSuccess和onFailure函数)
     *
     * @param jsonResult 后台请求返回的json串
     * @param callback   回调函数
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchRetCode(String jsonResult, ISDKCallBack callback) {
        if (null == callback)
            return false;

        RetCode retCode = null;
        try {
            // Only the return code is read; the body is not parsed.
            retCode = GsonUtil.getGson().fromJson(jsonResult, RetCode.class);
        } catch (Exception e) {
            // 捕获json转换异常
        }
        if (retCode == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        } else {
            // On success no callback is called at all. The true result tells the caller to carry
            // on and call onSuccess itself.
            if (retCode.getRetCode() == RetCodeEnum.RET_SUCCESS.getRetCode()) {
                return true;
            } else {
                // Failures are reported with the mapped code and an empty message.
                callback.onFailure(RetCodeEnum.valueOf(retCode.getRetCode()), "");
            }
        }

        return false;

    }

    /**
     * 根据retCode分发回调函数.(onSuccess和onFailure函数)
     *
     * @param jsonResult 后台请求返回的json串
     * @param callback   回调函数
     * @return 回调函数成功：true；失败：false
     */
    public static boolean dispatchFlutterRetCode(String jsonResult, IFlutterSDKCallBack callback) {
        if (null == callback)
            return false;

        RetCode retCode = null;
        try {
            // Same logic as dispatchRetCode, for the Flutter callback interface. Success returns
            // true without calling the callback; any other outcome calls onFailure and returns
            // false.
            retCode = GsonUtil.getGson().fromJson(jsonResult, RetCode.class);
        } catch (Exception e) {
            // 捕获json转换异常
        }
        if (retCode == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        } else {
            if (retCode.getRetCode() == RetCodeEnum.RET_SUCCESS.getRetCode()) {
                return true;
            } else {
                callback.onFailure(RetCodeEnum.valueOf(retCode.getRetCode()), "");
            }
        }

        return false;

    }

    ////////////////////////////////// validation helpers //////////////////////////////////

    /**
     * 判断对象是否为空、空字符串或非字符串.
     */
    public static boolean isEmptyString(Object obj) {
        // Returns true for null, for the empty string, and for any object that is not a String, so
        // a non-String value of any kind counts as empty. A string of spaces does not count as
        // empty.
        if (obj == null)
            return true;
        if ("".equals(obj))
            return true;
        if (!(obj instanceof String))
            return true;
        return false;
    }

    /**
     * 判断对象是否为空.
     */
    private static boolean isNull(Object obj) {
        // A plain null test, used by the keys that only need a value to be present.
        if (obj == null)
            return true;
        return false;
    }

    /**
     * True for null, for any value that is not a Collection, and for an empty Collection.
     */
    private static boolean isEmptyCollection(Object obj) {
        if (obj == null)
            return true;
        if (!(obj instanceof Collection))
            return true;
        return ((Collection) obj).isEmpty();
    }

    private static boolean isValidGwSn(Object obj) {
        if (isEmptyString(obj))
            return false;

        // Matched against the trimmed text, so surrounding whitespace is ignored. A 25-character
        // alphanumeric serial passes; a 19-character one, or one containing a hyphen, fails.
        String regex = "[0-9a-zA-Z]{20,30}";
        return matchesPattern(obj.toString(), regex);
    }

    private static boolean isValidGwPassword(Object obj) {
        if (isEmptyString(obj))
            return false;

        // The class excludes the space, the characters U+4E00 to U+9FA5, the semicolon, the double
        // quote and the backslash. Every other character is allowed, and at least one character is
        // required.
        String regex = "^[^ \u4e00-\u9fa5;\"\\\\]+$";

        if (matchesPattern(obj.toString(), regex)) {
            try {
                // The limit counts the UTF-8 bytes of the untrimmed text, not its characters.
                // Sixty-three ASCII characters pass, while each non-ASCII character takes two to
                // four bytes and leaves room for fewer.
                if (obj.toString().getBytes("UTF-8").length > 63) {
                    return false;
                }
                return true;
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run; if it did, the value would be rejected.
                e.printStackTrace();
            }
            return false;

        } else {
            return false;
        }
    }

    private static boolean isValidName(Object obj) {
        if (isEmptyString(obj))
            return false;

        // Only letters, digits, underscore and characters from U+4E00 to U+9FA5 are allowed.
        String regex = "^[\u4e00-\u9fa5_a-zA-Z0-9]+$";

        if (matchesPattern(obj.toString(), regex)) {
            try {
                // Each character in that Chinese range takes 3 UTF-8 bytes. Ten of them make 30
                // bytes and pass, eleven make 33 and fail, and 30 ASCII characters also pass.
                if (obj.toString().getBytes("UTF-8").length > 30) {
                    return false;
                }
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return false;

        } else {
            return false;
        }
    }

    private static boolean isValidDevName(Object obj) {
        if (isEmptyString(obj))
            return false;

        // The same set as isValidName, plus the dot and both round brackets.
        String regex = "^[\u4e00-\u9fa5_a-zA-Z0-9\\.()]+$";

        if (matchesPattern(obj.toString(), regex)) {
            try {
                // The limit is 32 UTF-8 bytes, so ten Chinese characters (30 bytes) plus two ASCII
                // characters fit exactly.
                if (obj.toString().getBytes("UTF-8").length > 32) {
                    return false;
                }
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return false;

        } else {
            return false;
        }
    }

    private static boolean isValidSceneSummary(Object obj) {
        if (isNull(obj))
            return false;

        if (!(obj instanceof SceneSummaryEntity))
            return false;

        // Both names must be non-empty strings. No character set is enforced, only the length
        // limit below.
        if (isEmptyString(((SceneSummaryEntity) obj).getSceneName())
                || isEmptyString(((SceneSummaryEntity) obj).getPictureName()))
            return false;

        try {

            // Lengths are counted in UTF-8 bytes on the text as stored, without trimming; either
            // name going over 32 bytes rejects the whole summary.
            if (((SceneSummaryEntity) obj).getSceneName().getBytes("UTF-8").length > 32
                    || ((SceneSummaryEntity) obj).getPictureName().getBytes("UTF-8").length > 32)

                return false;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * WiFi名 最长31个字节，不允许有分号(;)。
     *
     * @param obj 设备实体
     * @return 合法：true；不合法：false
     */
    private static boolean isValidWifiName(Object obj) {
        if (isNull(obj))
            return false;

        if (!(obj instanceof DeviceEntity))
            return false;

        DeviceEntity entity = (DeviceEntity) obj;
        // The attribute status must be a RouterWifiSSIDEntity; any other router entity in the same
        // DeviceEntity fails here.
        if (null == entity.getAttributeStatus() || !(entity.getAttributeStatus() instanceof RouterWifiSSIDEntity))
            return false;

        RouterWifiSSIDEntity ssidEntity = (RouterWifiSSIDEntity) entity.getAttributeStatus();

        // The admin part holds the name. A missing admin, or a name that is empty or not a String,
        // fails.
        if (isNull(ssidEntity.getAdmin()) || isEmptyString(ssidEntity.getAdmin().getWifiName()))
            return false;

        try {
            String wifiName = ssidEntity.getAdmin().getWifiName();

            // The test runs on trimmed text and needs at least one character, so a name made only
            // of spaces fails here even though it passed the empty check.
            if (!matchesPattern(wifiName, "^[^;]+$"))
                return false;

            // Counted on the untrimmed name: 31 ASCII characters pass, and ten Chinese characters
            // (30 bytes) pass while eleven (33 bytes) fail.
            if (wifiName.getBytes("UTF-8").length > 31)
                return false;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * WiFi密码 为空或8~63个字节，不允许有空格、中文、分号(;)、双引号(")、反斜杠(\)。
     *
     * @param obj 设备实体
     * @return 合法：true；不合法：false
     */
    private static boolean isValidWifiPassword(Object obj) {
        if (isNull(obj))
            return false;

        if (!(obj instanceof DeviceEntity))
            return false;

        DeviceEntity entity = (DeviceEntity) obj;
        if (null == entity.getAttributeStatus() || !(entity.getAttributeStatus() instanceof RouterWifiSSIDEntity))
            return false;

        RouterWifiSSIDEntity ssidEntity = (RouterWifiSSIDEntity) entity.getAttributeStatus();

        // A null new password fails, but the empty string is accepted below and skips all further
        // checks.
        if (isNull(ssidEntity.getAdmin()) || isNull(ssidEntity.getAdmin().getWifiNewPassword()))
            return false;

        String wifiPassword = ssidEntity.getAdmin().getWifiNewPassword();
        // A non-empty password must pass the character rule and be 8 to 63 UTF-8 bytes long: 7
        // ASCII characters fail, 8 pass, and 64 fail.
        if (!"".equals(wifiPassword)) {
            try {
                // Excludes the same characters as the gateway password: space, the Chinese range,
                // semicolon, double quote and backslash.
                if (wifiPassword != null && !matchesPattern(wifiPassword, "^[^ \u4e00-\u9fa5;\"\\\\]+$"))
                    return false;

                if (wifiPassword.getBytes("UTF-8").length > 63)
                    return false;

                if (wifiPassword.getBytes("UTF-8").length < 8)
                    return false;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    private static boolean isValidPppoe(Object obj) {
        if (isNull(obj))
            return false;

        try {
            if (!(obj instanceof DeviceEntity))
                return false;

            DeviceEntity entity = (DeviceEntity) obj;
            if (null == entity.getAttributeStatus() || !(entity.getAttributeStatus() instanceof RouterInternetEntity))
                return false;

            RouterInternetEntity ssidEntity = (RouterInternetEntity) entity.getAttributeStatus();

            // Only the PPPoE part of the internet entity is checked; its other members are
            // ignored.
            PppoeInfo pppoeInfo = ssidEntity.getPppoeInfo();

            // The null tests come first in this chain, so the getBytes and pattern calls after
            // them never receive null. Account and password must each avoid space, Chinese,
            // semicolon, double quote and backslash, and must be 1 to 31 UTF-8 bytes; a
            // 32-character ASCII account, for example, fails.
            if (pppoeInfo == null || pppoeInfo.getBroadBandId() == null || pppoeInfo.getBroadBandPsd() == null
                    || "".equals(pppoeInfo.getBroadBandId()) || "".equals(pppoeInfo.getBroadBandPsd()) ||
                    !matchesPattern(pppoeInfo.getBroadBandId(), "^[^ \u4e00-\u9fa5;\"\\\\]+$") ||
                    pppoeInfo.getBroadBandId().getBytes("UTF-8").length > 31 || pppoeInfo
                            .getBroadBandId().getBytes("UTF-8").length < 1
                    ||
                    !matchesPattern(pppoeInfo.getBroadBandPsd(), "^[^ \u4e00-\u9fa5;\"\\\\]+$") ||
                    pppoeInfo.getBroadBandPsd().getBytes("UTF-8").length > 31
                    || pppoeInfo.getBroadBandPsd().getBytes("UTF-8").length < 1) {
                return false;
            }

            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if the UTF-8 lookup threw.
        return false;
    }


    /**
     * 本机IP地址：判断是否ipv4地址
     * 本机IP地址：判断是否特殊地址
     * 本机IP地址：判断最后一位是否为.0或.255
     * 子网掩码：判断是否合法
     * 网关地址：判断是否ipv4地址
     * 网关地址：判断是否特殊地址
     * 网关地址：判断最后一位是否为.0或.255
     * 本机IP地址/网关地址/子网掩码：判断是否同一网段
     * DNS：判断是否ipv4地址或0.0.0.0，不能为特殊地址或255.255.255.255，两个DNS非0.0.0.0时不能相同
     *
     * @param obj 设备实体
     * @return 合法：true；不合法：false
     */
    private static boolean isValidStaticIp(Object obj) {
        if (isNull(obj)) {
            return false;
        }

        if (!(obj instanceof DeviceEntity)) {
            return false;
        }

        DeviceEntity entity = (DeviceEntity) obj;
        if (null == entity.getAttributeStatus() || !(entity.getAttributeStatus() instanceof RouterInternetEntity))
            return false;

        RouterInternetEntity routerEntity = (RouterInternetEntity) entity.getAttributeStatus();
        StaticInfo staticInfo = routerEntity.getStaticInfo();

        // Without a static block there is nothing to check, so the entity is rejected.
        if (staticInfo == null) {
            return false;
        }

        String ipv4 = staticInfo.getIpAdress();
        String mask = staticInfo.getMask();
        String gateway = staticInfo.getGateway();
        String dns1 = staticInfo.getDns1();
        String dns2 = staticInfo.getDns2();

        if (!(CommonUtils.isIpv4Address(ipv4))
                || CommonUtils.isSpecialAddress(ipv4)
                || Integer.valueOf(ipv4.split("\\.")[3]).intValue() == 0
                || Integer.valueOf(ipv4.split("\\.")[3]).intValue() == 255) {
            return false;
        }

        // Whether the mask is valid is decided entirely by CommonUtils.isValidNetmask.
        if (!(CommonUtils.isValidNetmask(mask))) {
            return false;
        }

        // The gateway gets the same three tests as the host address.
        if (!(CommonUtils.isIpv4Address(gateway))
                || CommonUtils.isSpecialAddress(gateway)
                || Integer.valueOf(gateway.split("\\.")[3]).intValue() == 0
                || Integer.valueOf(gateway.split("\\.")[3]).intValue() == 255) {
            return false;
        }

        // The subnet test, done by CommonUtils.isSameSubnet, looks at the host, the gateway and
        // the mask together.
        if (!(CommonUtils.isSameSubnet(ipv4, gateway, mask))) {
            return false;
        }
        // A DNS entry passes this step if it is an IPv4 address or exactly the text 0.0.0.0. The
        // null guard keeps equals from running on null.
        if (!(CommonUtils.isIpv4Address(dns1)) && !(dns1 != null && dns1.equals("0.0.0.0"))) {
            return false;
        }
        // The entry must then be neither a special address nor the broadcast address
        // 255.255.255.255.
        if (CommonUtils.isSpecialAddress(dns1) || dns1.equals("255.255.255.255")) {
            return false;
        }
        if (!(CommonUtils.isIpv4Address(dns2)) && !(dns2 != null && dns2.equals("0.0.0.0"))) {
            return false;
        }
        if (CommonUtils.isSpecialAddress(dns2) || dns2.equals("255.255.255.255")) {
            return false;
        }


        if (dns1.equals(dns2) && !dns1.equals("0.0.0.0") && !dns2.equals("0.0.0.0")) {
            return false;
        }

        return true;
    }

    private static boolean isValidTimer(Object obj) {
        if (isNull(obj))
            return false;

        try {
            if (!(obj instanceof DeviceEntity))
                return false;

            DeviceEntity entity = (DeviceEntity) obj;
            // Both LED and Wi-Fi timer entities are accepted, and both are read the same way
            // below.
            if (null == entity.getAttributeStatus() || (!(entity.getAttributeStatus() instanceof RouterLedTimerEntity) && !(entity.getAttributeStatus() instanceof RouterWifiTimerEntity)))
                return false;

            // These defaults are always overwritten by one of the branches, because the check
            // above ensures one of the two types matches.
            int startHour = 0;
            int startMin = 0;
            int endHour = 0;
            int endMin = 0;
            if (entity.getAttributeStatus() instanceof RouterLedTimerEntity) {
                RouterLedTimerEntity data = (RouterLedTimerEntity) entity.getAttributeStatus();
                startHour = data.getStartHour();
                startMin = data.getStartMin();
                endHour = data.getEndHour();
                endMin = data.getEndMin();

            } else if (entity.getAttributeStatus() instanceof RouterWifiTimerEntity) {
                RouterWifiTimerEntity data = (RouterWifiTimerEntity) entity.getAttributeStatus();
                startHour = data.getStartHour();
                startMin = data.getStartMin();
                endHour = data.getEndHour();
                endMin = data.getEndMin();
            }

            // Only ranges are checked: hours 0 to 23 and minutes 0 to 59. Start and end are not
            // compared with each other, so 22:30 to 06:00 passes, and so does a start equal to the
            // end.
            if (startHour < 0 || startHour > 23
                    || endHour < 0 || endHour > 23
                    || startMin < 0 || startMin > 59
                    || endMin < 0 || endMin > 59) {
                return false;
            }

            return true;
        } catch (Exception e) {
            // Any runtime error while reading the entity is printed and counts as invalid.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 访问控制 不允许有分号(;)字符，最长31个字节。
     *
     * @param obj 设备实体
     * @return 合法：true；不合法：false
     */
    private static boolean isValidAccessControl(Object obj) {
        if (isNull(obj))
            return false;

        if (!(obj instanceof DeviceEntity)) {
            return false;
        }

        DeviceEntity entity = (DeviceEntity) obj;
        if (null == entity.getAttributeStatus() || !(entity.getAttributeStatus() instanceof RouterAccessControlEntity))
            return false;

        RouterAccessControlEntity accessEntity = (RouterAccessControlEntity) entity.getAttributeStatus();
        // The declared user count must equal the list size, and the list must then hold exactly
        // one user; a count of 2 with two users, for example, passes this test but fails the next
        // one.
        if (accessEntity.getUserNum() != accessEntity.getUserList().size()) {
            return false;
        }

        if (accessEntity.getUserList().size() != 1) {
            return false;
        }

        for (RouterAccessControlEntity.AccessUser user : accessEntity.getUserList()) {
            String name = user.getName();
            // A null or empty name is allowed. A present name must contain no semicolon once
            // trimmed and be at most 31 UTF-8 bytes.
            if (name != null && !"".equals(name)) {
                try {
                    if (name != null && !matchesPattern(name, "^[^;]+$")) {
                        return false;
                    }

                    if (name.getBytes("UTF-8").length > 31) {
                        return false;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 校验字符串(去除首尾空白后)是否匹配正则表达式
     *
     * @param inputStr 待校验字符串
     * @param regex    正则表达式
     * @return 匹配：true；不匹配：false
     */
    private static boolean matchesPattern(String inputStr, String regex) {
        // The pattern is compiled on every call, and the input is trimmed and then must match in
        // full. A null input would throw NullPointerException, which each caller here avoids by
        // testing for null or empty first.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(inputStr.trim()).matches();
    }

}
