/*
 * Implements the SDK's user-facing cloud calls: login and registration, password and profile
 * changes, device binding and sharing, invitations, repairs, feedback, advertising and settings.
 * Most methods pack their arguments into HttpParams, a Map that Gson turns into JSON, or a sorted
 * TreeMap for httpWithRSA. They send it through one of the HTTP request singletons, addressed by a
 * SendRequestMsgType, and answer through the caller's ISDKCallBack. Every failure handler converts
 * the integer code to RetCodeEnum, and most success handlers hand the body to SdkServiceUtil with
 * an entity class or TypeToken. The class is reached through getInstance, and its only shared
 * state is the static loginStatus, which the handler used by login and register sets on success.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.AccountExistEntity;
import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.app.sdk.entity.AdvertisingEntityNew;
import com.h3c.app.sdk.entity.AdvertisingSchemeEntity;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.BackgroundListEntity;
import com.h3c.app.sdk.entity.BindedDeviceInfo;
import com.h3c.app.sdk.entity.BrandTypeListEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CsResponse;
import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.entity.DeviceAuthCodeEntity;
import com.h3c.app.sdk.entity.DeviceBomList;
import com.h3c.app.sdk.entity.DeviceBomListFilterPics;
import com.h3c.app.sdk.entity.DeviceStatusDetailEntity;
import com.h3c.app.sdk.entity.GameIconEntity;
import com.h3c.app.sdk.entity.HotProductsEntity;
import com.h3c.app.sdk.entity.InviteRecordInfo;
import com.h3c.app.sdk.entity.InviteUserEntity;
import com.h3c.app.sdk.entity.IsLoginTimeoutEntity;
import com.h3c.app.sdk.entity.IsSupportMeshEntity;
import com.h3c.app.sdk.entity.MagicResponse;
import com.h3c.app.sdk.entity.NewsEntity;
import com.h3c.app.sdk.entity.OnlineServiceUrlEntity;
import com.h3c.app.sdk.entity.PhoneNumSdkSecret;
import com.h3c.app.sdk.entity.PrivacyPolicyEntity;
import com.h3c.app.sdk.entity.RouterFunctionEntity;
import com.h3c.app.sdk.entity.ScoreEntity;
import com.h3c.app.sdk.entity.SearchFunEntity;
import com.h3c.app.sdk.entity.ShareDeviceInfo;
import com.h3c.app.sdk.entity.SharedRecordEntity;
import com.h3c.app.sdk.entity.SuggestReportEntity;
import com.h3c.app.sdk.entity.TempAuthCodeEntity;
import com.h3c.app.sdk.entity.ThirdPartListEntity;
import com.h3c.app.sdk.entity.UnReadInvireNumEntity;
import com.h3c.app.sdk.entity.UnScoreEntity;
import com.h3c.app.sdk.entity.UpdateEntity;
import com.h3c.app.sdk.entity.UpdateSortDeviceEntity;
import com.h3c.app.sdk.entity.UserLoginEntity;
import com.h3c.app.sdk.entity.WarrantyCardEntity;
import com.h3c.app.sdk.entity.WarrantyCardEntityNew;
import com.h3c.app.sdk.entity.repair.ExpressSupportEntity;
import com.h3c.app.sdk.entity.repair.RepairBomItemEntity;
import com.h3c.app.sdk.entity.repair.RepairHistoryItemEntity;
import com.h3c.app.sdk.entity.repair.RepairInfoEntity;
import com.h3c.app.sdk.entity.repair.RepairResultEntity;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpGetRequest;
import com.h3c.app.sdk.msg.HttpLikeGetRequest;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.HttpPostRequest;
import com.h3c.app.sdk.msg.HttpUploadFilesRequest;
import com.h3c.app.sdk.msg.HttpUploadRequest;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.MD5Util;
import com.h3c.app.sdk.util.SHA256Util;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用户模块实现类
 */
class UserServiceImpl implements UserService {


    /**
     * Private, so instances come only from getInstance and the whole process shares one object.
     */
    private UserServiceImpl() {
    }

    /**
     * Lazily created single instance, held as the UserService interface and assigned only inside
     * the synchronized getInstance.
     */
    private static UserService instance;

    /**
     * 用户登录状态，登录成功时置为 USER_LOGIN_SUCCESS
     */
    static UserLoginEnum loginStatus = UserLoginEnum.USER_NOT_LOGIN;

    /**
     * Reads the static flag, so every caller sees the same value. Within this class it only
     * changes from USER_NOT_LOGIN to USER_LOGIN_SUCCESS, and only in LoginCallback's success hook,
     * which serves login and register; loginBySms, loginByAuthCode and loginByPhoneNum use plain
     * callbacks and leave it unchanged.
     */
    @Override
    public UserLoginEnum getLoginStatus() {
        return loginStatus;
    }

    /**
     * Synchronized on the class, so two threads making the first call cannot both see null and
     * build two instances; later calls return the stored object.
     */
    public synchronized static UserService getInstance() {
        if (instance == null) {
            instance = new UserServiceImpl();
        }
        return instance;
    }


    /**
     * Binds gateway gwSn to the account behind accessToken, sending the serial, name and version
     * as HttpParams through the like-get transport; the reply is parsed straight into a
     * CallResultEntity.
     */
    @Override
    public void bindDevice(String gwSn, String gwName, String gwVersion, String accessToken, final ISDKCallBack callback) {
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        params.put("gwSn", gwSn);
        params.put("gwName", gwName);
        params.put("gwVersion", gwVersion);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_DEVICE_BIND, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                // RetCodeEnum.valueOf turns the transport's integer code into the enum the SDK
                // callback takes, and the error text is passed on unchanged; every failure handler
                // in this class follows this pattern.
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                // dispatchEntityClass gets the raw body, the caller's callback and the target
                // class; unlike the MagicResponse variants further down, no data-shape flag is
                // passed.
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }

    /**
     * Sets a new password for mobileNo, proven by an SMS checkCode instead of the old password;
     * only the password is passed through CommonUtils.getMd5, while the phone number and code go
     * as given.
     */
    @Override
    public void resetPassword(String mobileNo, String password, String checkCode, final ISDKCallBack callback) {
        HttpParams params = new HttpParams();
        params.put("mobileNo", mobileNo);
        params.put("checkCode", checkCode);
        // register, login, updatePassword and deleteAccount apply the same getMd5 transform, so
        // every password this class sends is in one form.
        params.put("password", CommonUtils.getMd5(password));
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_RESET_PASSWORD, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });

    }

    /**
     * Asks the server to place a call to phoneNumber for userNumber; every other field in the
     * request is fixed in the code, so callers cannot change callType, userType, Isoperator or the
     * action tag.
     */
    @Override
    public void callPhone(final String phoneNumber, String userNumber, String accountType, final ISDKCallBack callback) {
        HttpParams params = new HttpParams();
        params.put("Key", "0000");
        params.put("callType", 0);
        params.put("phoneNumber", phoneNumber);
        params.put("userNumber", userNumber);
        params.put("UserPassword", "");
        params.put("userType", 2);
        params.put("caseNumber", "");
        params.put("Isoperator", 0);
        params.put("contract_No", "");
        params.put("Input_action", "appcall");
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_CALL_PHONE, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                // callback may be null here, because both handlers check it before use, so a
                // caller can fire the request without listening.
                if (callback != null) {
                    callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                }
            }

            @Override
            public void onSuccess(String result) {

                if (callback != null) {
                    // The body is not parsed; any success is reported as a new, empty
                    // CallResultEntity, which tells the caller only that the request completed.
                    callback.onSuccess(new CallResultEntity());
                }
            }
        });
    }

    /**
     * Fetches the warranty-card record for barCode from a separate platform. The request goes to
     * the MAGIC_WARRANTY_CARD URL with tenant, appid, reqId, timestamp and a signature in the
     * query string, and the barcode as new_name in the body. The reply is translated from
     * WarrantyCardEntityNew into the WarrantyCardEntity that callers receive.
     */
    @Override
    public void bindAccount(final String barCode, String reqId, final ISDKCallBack callback) {
        HttpParams params = new HttpParams();
        params.put("new_name", barCode);
        //用于调取新平台接口的appid和tenant
        long time = System.currentTimeMillis();
        String tenant = "YOUR_TENANT_ID";
        String appid = "YOUR_APP_ID";
        // sign = SHA-256(appid + reqId + tenant + timestamp + app secret), upper case
        String sign = SHA256Util.sha256(appid + reqId + tenant + time + "YOUR_APP_SECRET").toUpperCase();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_WARRANTY_CARD);
        // String.valueOf turns a null URL into the text null, so the StringBuilder constructor
        // does not throw on it.
        StringBuilder builder = new StringBuilder(String.valueOf(httpsUrl));
        // Produces base?tenant=T&appid=A&reqid=R&timestamp=<millis>&sign=<upper-case hex>. The
        // values are appended as they are, without URL encoding, so reqId must not contain
        // characters such as & or =.
        builder.append("?tenant=").append(tenant)
                .append("&appid=").append(appid)
                .append("&reqid=").append(reqId)
                .append("&timestamp=").append(time)
                .append("&sign=").append(sign);
        String realUrl = builder.toString();
        HttpPostRequest.getInstance().http(realUrl, params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                if (callback != null) {
                    callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                }

            }

            @Override
            public void onSuccess(String result) {
                // This reply is parsed by the shared Gson instance directly into the platform's
                // own shape, not through SdkServiceUtil, so its ErrorCode field decides between
                // success and failure here.
                WarrantyCardEntityNew warrantyCardEntity = GsonUtil.getGson().fromJson(result, WarrantyCardEntityNew.class);
                int errorCode = warrantyCardEntity.ErrorCode;
                // A non-zero ErrorCode goes to onFailure with the server's own code and Message;
                // for example, ErrorCode 5 becomes RetCodeEnum.valueOf(5). Only a code of 0
                // reaches the mapping below.
                if (errorCode != 0) {
                    callback.onFailure(RetCodeEnum.valueOf(errorCode), warrantyCardEntity.Message);
                    return;
                }
                // Only Data.new_name and Data.new_enddate are copied, into barcode and enddate;
                // every other field of the reply is dropped.
                WarrantyCardEntity magicCardEntity = new WarrantyCardEntity();
                magicCardEntity.setBarcode(warrantyCardEntity.Data.new_name);
                magicCardEntity.setEnddate(warrantyCardEntity.Data.new_enddate);
                callback.onSuccess(magicCardEntity);
            }
        });
    }

    /**
     * 修改密码
     */
    @Override
    public void updatePassword(String accessToken, String
            oldPwd, String newPwd, final ISDKCallBack callback) {
        // Both the old and the new password go through getMd5 before sending, and accessToken
        // identifies the account; the reply maps to CallResultEntity.
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        params.put("oldPassword", CommonUtils.getMd5(oldPwd));
        params.put("newPassword", CommonUtils.getMd5(newPwd));
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.ACCOUNT_PWD_UPDATE, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }

    @Override
    public void deleteAccount(String accessToken, String
            userSystemId, String userPwd, final ISDKCallBack callback) {
        // Deletes the account after the server checks its password. userSystemId, accessToken and
        // the getMd5 form of userPwd go as a JSON body rather than HttpParams, and the map keys
        // become the JSON field names.
        Map map = new HashMap();
        map.put("userSystemId", userSystemId);
        map.put("accessToken", accessToken);
        map.put("userPwd", CommonUtils.getMd5(userPwd));
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.ACCOUNT_DELETE);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }

    @Override
    public void getHotProducts(String accessToken, String
            userSystemId, String capability, final ISDKCallBack callback) {
        // A null capability is replaced by an empty string, so the capability key is still sent,
        // with a string value.
        String capabilityOrEmpty = capability == null ? "" : capability;
        Map map = new HashMap();
        map.put("userSystemId", userSystemId);
        map.put("accessToken", accessToken);
        map.put("capability", capabilityOrEmpty);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_HOT_PRODUCTS);

        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the full List<HotProductsEntity> type at
                // runtime, which List.class cannot carry because of erasure; Gson needs it to
                // build list elements of the right class.
                Type type = new TypeToken<List<HotProductsEntity>>() {
                }.getType();
                // DATA_LIST matches the list type built above; this dispatch variant takes no
                // extra hook.
                SdkServiceUtil.dispatchMagicResponse(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type);
            }
        });
    }

    @Override
    public void inviteDeviceUser(String accessToken, String gwSn, String
            userPhone, final ISDKCallBack callback) {
        // Invites the user with userPhone to gateway gwSn by posting the token, phone and serial
        // as JSON; the reply maps to CallResultEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("userPhone", userPhone);
        map.put("gwSn", gwSn);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.INVITE_DEVICE_NEW_USER);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);

            }
        });
    }

    @Override
    public void deleteAccountBySms(String userSystemId, String accessToken, String
            checkCode, final ISDKCallBack callback) {
        // Deletes the account using an SMS checkCode instead of the password that deleteAccount
        // needs; in this signature userSystemId comes before accessToken, the reverse of
        // deleteAccount.
        Map map = new HashMap();
        map.put("userSystemId", userSystemId);
        map.put("accessToken", accessToken);
        map.put("checkCode", checkCode);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_ACCOUNT_DELETE_SMS);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }

    /**
     * 一.登录
     */
    @Override
    public void login(String mobileNo, String password, String devUuid, final ISDKCallBack baseCallBack) {
        // Logs in with phone number and password, with the password in getMd5 form and the
        // device's devUuid added; the reply is handled by LoginCallback, which also records the
        // login in loginStatus on success.
        HttpParams params = new HttpParams();
        params.put("mobileNo", mobileNo);
        params.put("password", CommonUtils.getMd5(password));
        params.put("devUuid", devUuid);
        // register uses the same LoginCallback type, so both flows update loginStatus in the same
        // way.
        LoginCallback loginCallback = new LoginCallback(baseCallBack, mobileNo, password);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_USER_LOGIN, params, loginCallback);
    }

    @Override
    public void register(String userName, String password, String mobile, String checkCode, String loginType, String linkWay, String terminal, final ISDKCallBack callback) {
        // Registers a new account and treats a successful reply as a login: through LoginCallback
        // the response becomes a UserLoginEntity and loginStatus is set. The mobile argument is
        // sent under the key mobileNo.
        HttpParams params = new HttpParams();
        params.put("userName", userName);
        params.put("password", CommonUtils.getMd5(password));
        params.put("mobileNo", mobile);
        params.put("checkCode", checkCode);
        params.put("loginType", loginType);
        params.put("linkWay", linkWay);
        params.put("terminal", terminal);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_USER_REGISTER, params, new LoginCallback(callback, mobile, password));
    }

    /**
     * Response handler shared by login and register. Failures go to the caller as they arrive, and
     * a success is parsed as a single UserLoginEntity with a hook that records the login. As a
     * static nested class it needs no outer instance, and it can still write loginStatus because
     * that field is static.
     */
    public static class LoginCallback extends CallBack {
        ISDKCallBack callback;

        public LoginCallback(final ISDKCallBack callBack, String mobileNo, String password) {
            callback = callBack;
        }

        @Override
        public void onFailure(int retCode, String errorStr) {
            callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
        }


        @Override
        public void onSuccess(final String result) {
            // This is the only dispatch in the class that passes a ServiceCallBack instead of
            // null; that hook is how the login state gets recorded next to the caller's result.
            SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, UserLoginEntity.class, new ServiceCallBack<UserLoginEntity>() {
                @Override
                public void onSuccess(UserLoginEntity entity) {
                    // Writes the static field, so every user of the singleton sees the new state
                    // through getLoginStatus.
                    loginStatus = UserLoginEnum.USER_LOGIN_SUCCESS;
                }

                @Override
                public void fail() {

                }
            });
        }
    }


    @Override
    public void getSelectedBackground
            (final String
                     accessToken,
             final ISDKCallBack
                     callback) {
        // Fetches the currently selected background with a plain GET. This is the only method here
        // that parses its reply with dispatchCsResponse, as a CsResponse, rather than as a
        // MagicResponse or a bare entity.
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_REQUEST_SELECT_BACKGROUND, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchCsResponse(result, CsResponse.DataTypeEnum.DATA_SINGLE, callback, BackgroundEntity.class);
            }


        });
    }

    @Override
    public void isMeshDevice(String gwSn, final ISDKCallBack callback) {
        // Asks whether gateway gwSn supports mesh; only the serial is sent, with no accessToken,
        // and the reply maps to IsSupportMeshEntity.
        Map map = new HashMap();
        map.put("gwSn", gwSn);
        String json = GsonUtil.getGson().toJson(map);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_IS_MESH_DEVICE);
        HttpPostRequest.getInstance().http(httpsUrl, json, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, IsSupportMeshEntity.class);
            }
        });
    }

    @Override
    public void getBoundDevices(final String accessToken, final ISDKCallBack callback) {
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        // Lists the gateways bound to the account, with the reply read as a list of
        // BindedDeviceInfo.
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_GET_BINDED_DEVICES_NEW, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<List<BindedDeviceInfo>>() {
                }.getType();
                // null is passed for the ServiceCallBack hook, as in every WithCallBack dispatch
                // here except the one in LoginCallback.
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);
            }
        });
    }

    @Override
    public void getShareAcceptDevices(String accessToken, final ISDKCallBack callback) {
        // Posts the token to GET_SHARE_ACCEPT_DEVICE and reads a list of ShareDeviceInfo, the same
        // element type that getShareManageDevices returns.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_SHARE_ACCEPT_DEVICE);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<List<ShareDeviceInfo>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);
            }
        });
    }

    @Override
    public void isLoginTimeout(String accessToken, final ISDKCallBack callback) {
        // Posts the token through httpWithRSA and reads a single IsLoginTimeoutEntity. A TreeMap
        // keeps its keys in ascending order, and the same map goes to httpWithRSA next to its JSON
        // form, so both views list the fields in one fixed order.
        TreeMap map = new TreeMap();
        map.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_LOGIN_TIMEOUT);
        HttpPostRequest.getInstance().httpWithRSA(httpsUrl, GsonUtil.getGson().toJson(map), map, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<IsLoginTimeoutEntity>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);
            }
        });
    }

    @Override
    public void testItem(String accessToken, final ISDKCallBack callback) {
        // Posts accessToken to the MAGIC_GET_DEVICEAUTHCODES endpoint and delivers the reply as a
        // list of DeviceAuthCodeEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_GET_DEVICEAUTHCODES);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<List<DeviceAuthCodeEntity>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponse(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type);
            }

        });
    }

    @Override
    public void getBrandTypeList(String accessToken, final ISDKCallBack callback) {
        // Requests the brand and type list with no filters: ids, names and types go as empty
        // arrays, with pageNo 1 and pageSize 0, and the reply is one BrandTypeListEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        // Typed empty arrays serialize as [], so the filter keys are present but empty, for
        // example "ids":[],"names":[],"types":[].
        map.put("ids", new int[]{});
        map.put("names", new String[]{});
        map.put("types", new int[]{});
        map.put("pageNo", 1);
        map.put("pageSize", 0);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_BRAND_TYPE_LIST);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<BrandTypeListEntity>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);

            }
        });
    }

    @Override
    public void getThirdPartList(String accessToken, final ISDKCallBack callback) {
        // Posts the token as HttpParams, not as a JSON string, to the third-party list endpoint;
        // the reply maps to ThirdPartListEntity.
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_THIRTPART_LIST);
        HttpPostRequest.getInstance().http(httpsUrl, params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, ThirdPartListEntity.class);

            }
        });
    }

    @Override
    public void updateDeviceSort(String accessToken, List<UpdateSortDeviceEntity> gwList, final ISDKCallBack callback) {
        // Saves a new order for the account's devices. accessToken travels in the query string
        // built by concatParam, while the list goes in the JSON body under gwList, giving
        // {"gwList":[...]} with each UpdateSortDeviceEntity serialized by Gson.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = String.valueOf(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_BATCH_UPDATE_SORT));
        StringBuilder builder = new StringBuilder(httpsUrl);
        // The question mark is added here, before concatParam's output, so the base URL must not
        // already carry a query string.
        builder.append("?").append(AbsHttpRequest.concatParam(params));
        HashMap nomalParams = new HashMap();
        nomalParams.put("gwList", gwList);

        HttpPostRequest.getInstance().http(builder.toString(),
                GsonUtil.getGson().toJson(nomalParams), 0, new CallBack() {
                    @Override
                    public void onFailure(int retCode, String errorStr) {

                        callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                    }

                    @Override
                    public void onSuccess(String result) {
                        SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
                    }
                });
    }


    @Override
    public void deleteBoundDevices(String accessToken, List<String> gwList, final ISDKCallBack callback) {

        // Uses the same split as updateDeviceSort: the token goes in the query string, and the
        // serials to remove go in the body as a string array, for example
        // {"gwList":["SN1","SN2"]}.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        HttpLikeGetRequest.getInstance();

        String httpsUrl = String.valueOf(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_DELETE_BINDED_DEVICES));
        StringBuilder builder = new StringBuilder(httpsUrl);
        builder.append("?").append(AbsHttpRequest.concatParam(params));
        HashMap nomalParams = new HashMap();
        nomalParams.put("gwList", gwList);
        HttpPostRequest.getInstance().http(builder.toString(),
                GsonUtil.getGson().toJson(nomalParams), 0, new CallBack() {
                    @Override
                    public void onFailure(int retCode, String errorStr) {

                        callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                    }

                    @Override
                    public void onSuccess(String result) {

                        SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);

                    }
                });
    }

    @Override
    public void getAdvertScheme(final ISDKCallBack
                                        callback) {

        // Fetches the advertising scheme with a GET that carries no parameters; null is passed in
        // their place.
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_ADVERT_SCHEME, null, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, AdvertisingSchemeEntity.class);

            }
        });
    }

    @Override
    public void getRepairEvaluation(String accessToken, final ISDKCallBack callback) {
        // Posts the token to GET_REPAIR_EVALUTION and parses the whole reply into one
        // UnScoreEntity, not a list.
        Map params = new HashMap();
        params.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_REPAIR_EVALUTION);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(params), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, UnScoreEntity.class);
            }
        });
    }

    @Override
    public void getAllBackgrounds(String accessToken, final ISDKCallBack callback) {
        // Fetches the full background list by GET; unlike getSelectedBackground, the body is
        // parsed straight into BackgroundListEntity.
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_REQUEST_ALL_BACKGROUND, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, BackgroundListEntity.class);
            }
        });
    }

    @Override
    public void getRepairHistory(String accessToken, final ISDKCallBack callback) {
        // Posts the token and reads the repair history as a list of RepairHistoryItemEntity.
        Map params = new HashMap();
        params.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_REPAIR_HISTORY);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(params), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<List<RepairHistoryItemEntity>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);
            }
        });
    }

    @Override
    public void readInviteDeviceNews(String accessToken, final ISDKCallBack callback) {
        // Posts only the token to READ_INVITE_DEVICE_NEWS and names no message ids, unlike
        // deleteInviteDeviceNews, which sends ids.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.READ_INVITE_DEVICE_NEWS);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);

            }
        });
    }


    @Override
    public void getShareManageDevices(String accessToken, final
    ISDKCallBack
                                  callback) {
        // Posts the token and reads the devices returned for GET_SHARE_MANAGE_DEVICES as
        // ShareDeviceInfo items.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_SHARE_MANAGE_DEVICES);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<List<ShareDeviceInfo>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);

            }
        });
    }

    @Override
    public void getUnreadInviteNewsCount(String accessToken, final ISDKCallBack callback){


        // Posts the token and reads one UnReadInvireNumEntity holding the server's answer for
        // unread invite news.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.UNREAD_INVITE_DEVICE_NEWS_NUM);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<UnReadInvireNumEntity>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);

            }
        });


    }

    @Override
    public void deleteAccountWithoutPhone(String accessToken, final ISDKCallBack callback) {
        // Deletes the account with the accessToken alone, with neither the password that
        // deleteAccount sends nor the SMS code that deleteAccountBySms sends.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_ACCOUNT_DELETE_WITHOUT_PHONE);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }

    @Override
    public void getGameIcons(List<Integer> gameList, final ISDKCallBack<GameIconEntity>
            callback) {
        // Posts the game ids as gameList and parses the whole reply into GameIconEntity; this is
        // the only method here whose callback is typed, as ISDKCallBack<GameIconEntity>.
        Map map = new HashMap();
        map.put("gameList", gameList);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_GET_GAME_ICON);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, GameIconEntity.class);
            }
        });
    }


    @Override
    public void getNewAdvert(final ISDKCallBack callback) {
        // Fetches the newer advert payload by GET with no parameters and parses it into
        // AdvertisingEntityNew.
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_ADVERT_NEW, null, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, AdvertisingEntityNew.class);
            }
        });

    }


    @Override
    public void getSharedUsers(String accessToken, String userSystemId, String gwSn, final ISDKCallBack callback) {
        // Lists the users sharing gateway gwSn. This post passes 10000 in the numeric argument
        // where most posts in this class pass 0, and unbindGatewayUser does the same.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("gwSn", gwSn);
        map.put("userSystemId", userSystemId);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_SHARED_USERS);
        HttpPostRequest.getInstance().http(httpsUrl,
                GsonUtil.getGson().toJson(map), 10000, new CallBack() {
                    @Override
                    public void onFailure(int retCode, String errorStr) {

                        callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                    }

                    @Override
                    public void onSuccess(String result) {

                        // The reply is read as a list of SharedRecordEntity.
                        Type type = new TypeToken<List<SharedRecordEntity>>() {
                        }.getType();
                        SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);


                    }
                });
    }


    @Override
    public void getRouterFunctionOrder(String accessToken, String gwSn, final ISDKCallBack callback) {
        // Reads the saved function order for gwSn by GET; sortRouterFunctions writes to the same
        // MAGIC_FUN_ORDER type by POST, with the cloud URL built from it.
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        params.put("gwSn", gwSn);
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_FUN_ORDER, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<RouterFunctionEntity>() {
                }.getType();
                // A single RouterFunctionEntity comes back; its nested Order type is what
                // sortRouterFunctions sends back in its orders list.
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);

            }
        });
    }

    @Override
    public void queryShareUserInfo(String accessToken, String
            userPhone, final ISDKCallBack callback) {
        // Looks up the user with userPhone before sharing and reads one InviteUserEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("userPhone", userPhone);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.QUERY_SHARE_USERINFO);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<InviteUserEntity>() {
                }.getType();

                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);
            }
        });
    }

    @Override
    public void downloadUserInfo(String accessToken, String email, final ISDKCallBack callback) {
        // Posts the token and the address, under the key mail, through httpWithRSA; TreeMap
        // ordering puts accessToken before mail.
        TreeMap map = new TreeMap();
        map.put("accessToken", accessToken);
        map.put("mail", email);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_DOWNLOAD_USER_INFO);
        HttpPostRequest.getInstance().httpWithRSA(httpsUrl, GsonUtil.getGson().toJson(map), map, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }

    @Override
    public void getRepairBoms(String accessToken, final
    ISDKCallBack
                                  callback) {
        // Posts the token and reads a list of RepairBomItemEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_BOOMS);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<List<RepairBomItemEntity>>() {
                }.getType();

                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);

            }
        });
    }

    @Override
    public void getNews(String accessToken, int size, final
    ISDKCallBack
                                 callback) {
        // The body carries only size; the reply parses into NewsEntity.
        Map map = new HashMap();
        map.put("size", size);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_NEWS);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, NewsEntity.class);
            }
        });
    }

    @Override
    public void getAccountInfo(String accessToken, int
            thirdCode, final ISDKCallBack callback) {
        // Sends the token and the integer thirdCode as like-get parameters and reads a single
        // AccountEntity.
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        params.put("thirdCode", thirdCode);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_GET_ACCOUNT_INFO, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchMagicResponse(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, AccountEntity.class);

            }
        });
    }

    /**
     * Sends a plugin registration. The arguments are renamed on the way: key becomes accessToken,
     * pcode becomes userName and appCode becomes pluginCode. The digest that MD5Util.getFileMd5
     * computes for the file at fileUrl is sent as key, and platform is always 1. The reply is read
     * as a map.
     */
    @Override
    public void submitSettings(String key, String pcode, String gwSn, String appCode, String fileUrl, final
    ISDKCallBack
                                          callback) {
        // If reading or hashing the file throws, the stack trace is printed and md5 keeps its
        // initial value, so the request is still sent.
        String md5 = "";
        try {
            md5 = MD5Util.getFileMd5(new File(fileUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams params = new HttpParams();
        params.put("accessToken", key);
        params.put("userName", pcode);
        params.put("pluginCode", appCode);
        params.put("gwSn", gwSn);
        params.put("key", md5);
        params.put("platform", 1);

        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.COMMON_AUTH_REGISTER, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                // TypeToken<Map> names the raw Map type, so neither keys nor values get a specific
                // type when Gson builds the result.
                Type type = new TypeToken<Map>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_MAP, callback, type, null);
            }
        });

    }


    @Override
    public void getDeviceBomList(String accessToken, final ISDKCallBack callback) {
        // Requests the device BOM list with pageNo 1, pageSize 0 and a set of picture filters, and
        // passes 30000 in the numeric argument where most posts here pass 0.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("pageNo", 1);
        map.put("pageSize", 0);
        List<DeviceBomListFilterPics> filterPics = new ArrayList<DeviceBomListFilterPics>();


        // Builds one entry for each picCode from 1 to 6, each marked required, from {picCode 1,
        // required true} to {picCode 6, required true}; the loop always adds six entries, so
        // filterPics is always included.
        for (int i = 1; i <= 6; i++) {
            DeviceBomListFilterPics magicFilterPics = new

                    DeviceBomListFilterPics();
            magicFilterPics.setPicCode(i);
            magicFilterPics.setRequired(true);

            filterPics.add(magicFilterPics);

        }
        if (filterPics.size() > 0) {
            map.put("filterPics", filterPics);
        }
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_DEVICE_BOM_LIST);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 30000, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                // The reply is a single DeviceBomList object rather than a list type.
                Type type = new TypeToken<DeviceBomList>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);
            }
        });
    }


    @Override
    public void acceptInviteDevice(final String accessToken, final int id, final ISDKCallBack callback) {
        // Accepts invitation id for the account behind accessToken; the reply maps to
        // CallResultEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("id", id);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.ACCEPT_INVITE_DEVICE);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);

            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }


    @Override
    public void getInviteRecords(String accessToken, int state, final ISDKCallBack callback) {
        // Reads the invite records, filtered by the integer state that the server receives, as a
        // list of InviteRecordInfo.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("state", state);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_INVITE_RECORDS);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<List<InviteRecordInfo>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);
            }
        });
    }

    @Override
    public void updateAccountInfo(String accessToken, String sex, String
            nickName, String description, final ISDKCallBack callback) {
        // Sends only the profile fields that CommonUtils.isEmpty reports as non-empty. nickName
        // goes as name and description as sign, so a call with only sex set sends just accessToken
        // and sex.
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        if (!CommonUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!CommonUtils.isEmpty(nickName)) {
            params.put("name", nickName);
        }
        if (!CommonUtils.isEmpty(description)) {
            params.put("sign", description);
        }
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_UPDATE_ACCOUNT_INFO, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);

            }
        });
    }


    @Override
    public void deleteInviteDeviceNews(final String accessToken, List<Integer> ids, final ISDKCallBack callback) {
        // Deletes the invite messages whose ids are in the list, posted as a JSON array, for
        // example "ids":[3,7].
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("ids", ids);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.DELETE_INVITE_DEVICE_NEWS);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });

    }


    @Override
    public void getOnlineServiceUrl(final ISDKCallBack callback) {
        HashMap map = new HashMap();
        // Fetches the online-service address by GET with no parameters and parses it into
        // OnlineServiceUrlEntity.
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_ONLINE_SERVICE, null, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, OnlineServiceUrlEntity.class);

            }
        });
    }


    /**
     * Makes no request: it builds and returns the COMMON_AUTH_UPDATE_KEY URL with platform=1 and
     * the plugin code. For example, pluginCode abc gives base?platform=1&pluginCode=abc; the code
     * is appended as it is, without encoding.
     */
    @Override
    public String getSessionToken(String pluginCode) {
        HttpLikeGetRequest.getInstance();
        String url = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.COMMON_AUTH_UPDATE_KEY);
        url = url + "?" + "platform=1" + "&" + "pluginCode=" + pluginCode;
        return url;
    }

    @Override
    public void unbindGatewayUser(String accessToken, String userSystemId, String gwSn, String unbindUserSystemId, final
    ISDKCallBack callBack) {
        // Removes unbindUserSystemId from gateway gwSn on behalf of userSystemId. roleFlag is
        // always sent as true, and the numeric argument is 10000, as in getSharedUsers.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("gwSn", gwSn);
        map.put("userSystemId", userSystemId);
        map.put("unbindUserSystemId", unbindUserSystemId);
        map.put("roleFlag", true);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_UNBIND_GW_USER);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 10000, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callBack.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
            }
        });
    }

    @Override
    public void checkAuthCode(String mobileNo, String checkCode, String codeType, final ISDKCallBack callback) {
        // Checks checkCode for mobileNo, with codeType sent under the key type, the same key
        // getAuthCode uses; the reply is read as a map.
        HttpParams params = new HttpParams();
        params.put("mobileNo", mobileNo);
        params.put("checkCode", checkCode);
        params.put("type", codeType);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_CHECK_AUTHCODE, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<Map>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_MAP, callback, type, null);
            }
        });
    }


    @Override
    public void getPrivacyPolicyTime(final ISDKCallBack callback) {

        HashMap map = new HashMap();
        // Fetches the privacy-policy data by GET with no parameters and parses it into
        // PrivacyPolicyEntity.
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_PRIVACY_POLICY_TIME, null, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, PrivacyPolicyEntity.class);
            }
        });

    }


    @Override
    public void loginBySms(String mobileNo, String
            checkCode, String devUuid, String deviceToken, String deviceType, final ISDKCallBack callback) {
        // Logs in with an SMS code and device identifiers and returns a UserLoginEntity, but
        // through a plain CallBack, so this path does not change loginStatus.
        HttpParams params = new HttpParams();
        params.put("mobileNo", mobileNo);
        params.put("checkCode", checkCode);
        params.put("devUuid", devUuid);
        params.put("deviceToken", deviceToken);
        params.put("deviceType", deviceType);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_LOGIN_BY_SMS, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchMagicResponse(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, UserLoginEntity.class);
            }
        });

    }


    @Override
    public void getSearchKeywords(final ISDKCallBack callback) {
        // Fetches the search keywords by GET with no parameters and parses them into
        // SearchFunEntity.
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_SEARCH_KEYWORDS, null, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, SearchFunEntity.class);

            }
        });
    }


    @Override
    public void getAuthCode(String mobileNo, String
            codeType, final ISDKCallBack callback) {
        // Asks for an SMS code for mobileNo; codeType is sent under the key type, and the reply is
        // a plain CallResultEntity.
        HttpParams params = new HttpParams();
        params.put("mobileNo", mobileNo);
        params.put("type", codeType);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_GET_AUTHCODE, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }

    @Override
    public void loginByAuthCode(String authCode, String devUuid, String deviceToken, String
            deviceType, String sign, final ISDKCallBack callback) {
        // Logs in with a one-time authCode and a sign computed by the caller, posted as
        // HttpParams; as with loginBySms, loginStatus is not changed.
        HttpParams params = new HttpParams();
        params.put("authCode", authCode);
        params.put("devUuid", devUuid);
        params.put("deviceToken", deviceToken);
        params.put("deviceType", deviceType);
        params.put("sign", sign);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_LOGIN_BY_AUTHCODE), params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);

            }

            @Override
            public void onSuccess(String result) {


                SdkServiceUtil.dispatchMagicResponse(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, UserLoginEntity.class);
            }
        });
    }


    @Override
    public void uploadUserPhoto(String accessToken, String fileUrl, String
            fileName, int timeoutInMillis, final ISDKCallBack callback) {
        // Uploads a profile photo with accessToken as a form field. A null fileUrl leaves file
        // null, and that null is still handed to HttpUploadRequest together with fileName and the
        // caller's timeout. The reply is read as a map.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        File file = null;
        try {
            if (fileUrl != null) {
                file = new File(fileUrl);
            }
        } catch (NullPointerException e) {

        }

        HttpLikeGetRequest.getInstance();
        HttpUploadRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_UPLOAD_USER_PHOTO), params, file, fileName, timeoutInMillis, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<Map>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_MAP, callback, type, null);
            }
        });

    }


    @Override
    public void loginByPhoneNum(String authToken, final String devUuid, String
            deviceToken, String deviceType, String sign, final ISDKCallBack callback) {
        // Logs in with an authToken from a phone-number check, plus the device fields and a sign
        // from the caller; the reply parses to UserLoginEntity, and loginStatus is left unchanged.
        HttpParams params = new HttpParams();
        params.put("authToken", authToken);
        params.put("devUuid", devUuid);
        params.put("deviceToken", deviceToken);
        params.put("deviceType", deviceType);
        params.put("sign", sign);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_LOGIN_BY_PHONENUM), params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {


                SdkServiceUtil.dispatchMagicResponse(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, UserLoginEntity.class);
            }
        });
    }


    @Override
    public void modifyPhone(String accessToken, String phone, final ISDKCallBack callback) {
        // Changes the account's phone through httpWithRSA; TreeMap ordering puts accessToken
        // before phone in both the JSON and the map.
        TreeMap map = new TreeMap();
        map.put("accessToken", accessToken);
        map.put("phone", phone);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_MODIFY_PHONE);
        HttpPostRequest.getInstance().httpWithRSA(httpsUrl, GsonUtil.getGson().toJson(map), map, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }


    @Override
    public void unbindWechat(String unionId, String
            accessToken, int bindType, String sign, final ISDKCallBack callback) {
        // Removes the link between the account and the external unionId identity, using bindType
        // and a sign from the caller; the reply parses to DefaultEntity, as bindWechat's does.
        HttpParams params = new HttpParams();
        params.put("unionId", unionId);
        params.put("accessToken", accessToken);
        params.put("bindType", bindType);
        params.put("sign", sign);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_UNBIND_WECHAT), params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, DefaultEntity.class);
            }
        });
    }


    @Override
    public void getNewAppVersion(String userSystemId, int devType, int appType, final ISDKCallBack callback) {
        // Asks for the newest app version for this user, devType and appType, and reads a single
        // UpdateEntity.
        HttpParams params = new HttpParams();
        params.put("userSystemId", userSystemId);
        params.put("devType", devType);
        params.put("appType", appType);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MAGIC_NEW_APP_VERSION, params, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchMagicResponse(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, UpdateEntity.class);
            }
        });
    }


    @Override
    public void cancelPrivacy(String accessToken, final ISDKCallBack callback) {
        // Withdraws the privacy consent through httpWithRSA with the token as the only field.
        TreeMap map = new TreeMap();
        map.put("accessToken", accessToken);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_CANCEL_PRIVACY);
        HttpPostRequest.getInstance().httpWithRSA(httpsUrl, GsonUtil.getGson().toJson(map), map, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }


    @Override
    public void getAdvert(int type, int appType, final ISDKCallBack callback) {
        // Posts the integer type and appType as JSON and parses the reply into AdvertisingEntity;
        // getAdvertScheme and getNewAdvert use GET endpoints instead.
        Map map = new HashMap();
        map.put("type", type);
        map.put("appType", appType);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_ADVERT), GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, AdvertisingEntity.class);
            }
        });
    }


    @Override
    public void getScoreLabels(String accessToken, String
            tagType, final ISDKCallBack callback) {
        // Posts the token and tagType and reads the score labels as a list of ScoreEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("tagType", tagType);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_GET_SCORE_LABEL),
                GsonUtil.getGson().toJson(map), 0, new CallBack() {
                    @Override
                    public void onFailure(int retCode, String errorStr) {
                        callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                    }

                    @Override
                    public void onSuccess(String result) {

                        Type type = new TypeToken<List<ScoreEntity>>() {
                        }.getType();

                        SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_LIST, callback, type, null);
                    }
                });

    }


    @Override
    public void getDeviceStatusDetail(String gwSn, final ISDKCallBack callback) {
        // Sends only the gateway serial, with no token, and parses the reply into
        // DeviceStatusDetailEntity.
        Map map = new HashMap();
        map.put("gwSn", gwSn);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_DEVICE_STATUS_DETAIL);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, DeviceStatusDetailEntity.class);
            }
        });
    }


    @Override
    public void submitRepairInfo(String accessToken, List<String> fileList, RepairInfoEntity repairInfoEntity, int repairType, final ISDKCallBack callback) {
        // Submits a repair request as a multipart upload: accessToken and the serialized
        // RepairInfoEntity are form fields, and the files are the paths in fileList that exist.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);

        // params is a Map<String,String>, so the whole entity is nested as one JSON string under
        // repairInfo.
        params.put("repairInfo", GsonUtil.getGson().toJson(repairInfoEntity));

        List<File> files = new ArrayList<>();
        try {
            // A null or empty fileList gives an empty files list, and missing paths are skipped
            // without error; for example, [a.jpg, gone.jpg] with only a.jpg on disk uploads one
            // file.
            if (fileList != null && !fileList.isEmpty()) {

                for (String str : fileList) {
                    File file = new File(str);
                    if (file.exists()) {
                        files.add(file);
                    }
                }

            }
        } catch (NullPointerException e) {

        }


        HttpUploadFilesRequest.getInstance().http
                (AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.SET_REPAIR_INFO), params, files, repairType, new CallBack() {
                    @Override
                    public void onFailure(int retCode, String errorStr) {
                        callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                    }

                    @Override
                    public void onSuccess(String result) {

                        // A single RepairResultEntity describes the submitted repair.
                        Type type = new TypeToken<RepairResultEntity>() {
                        }.getType();


                        SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);
                    }
                });
    }


    @Override
    public void getLogistics(String phoneNum, String
            trackingNum, String orderTime, final ISDKCallBack callback) {
        // Tracks a shipment by phone number, tracking number and order time, with no token, and
        // reads the reply as a map.
        Map map = new HashMap();
        map.put("phoneNum", phoneNum);
        map.put("trackingNum", trackingNum);
        map.put("orderTime", orderTime);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_LOGISTIC), GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<Map>() {
                }.getType();

                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_MAP, callback, type, null);
            }
        });
    }

    @Override
    public void submitSuggestReport(SuggestReportEntity suggestReport, List<String> pictures, int timeoutInMillis, final ISDKCallBack callback) {
        // Sends a feedback report with pictures. suggestReport must not be null, because its
        // getters are read first. phone and name are included only when CommonUtils.isNotEmpty
        // accepts them.
        Map map = new HashMap();
        if (CommonUtils.isNotEmpty(suggestReport.getPhone())) {
            map.put("phone", suggestReport.getPhone());
        }

        if (CommonUtils.isNotEmpty(suggestReport.getName())) {
            map.put("name", suggestReport.getName());
        }

        // These four fields are always put into the map, whatever their value.
        map.put("userName", suggestReport.getUserName());
        map.put("feedback", suggestReport.getFeedback());
        map.put("appType", suggestReport.getAppType());
        map.put("returnVisit", suggestReport.getReturnVisit());

        List<File> files = new ArrayList<>();
        try {
            // Uses the same path filter as submitRepairInfo: paths that do not exist are dropped,
            // and a null list gives no files.
            if (pictures != null && !pictures.isEmpty()) {

                for (String str : pictures) {
                    File file = new File(str);
                    if (file.exists()) {
                        files.add(file);
                    }
                }

            }
        } catch (NullPointerException e) {

        }


        // timeoutInMillis comes from the caller and goes straight to the multipart request.
        HttpUploadFilesRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.SUGGEST_REPORT), map, files, timeoutInMillis, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);

            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }


    @Override
    public void upgradeDeviceRole(String accessToken, String gwSn, final ISDKCallBack callback) {
        // Posts the token and gateway serial to UPGRADE_DEVICE_ROLE; the reply maps to
        // CallResultEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("gwSn", gwSn);
        HttpLikeGetRequest.getInstance();
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.UPGRADE_DEVICE_ROLE);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map),
                0, new CallBack() {
                    @Override
                    public void onFailure(int retCode, String errorStr) {

                        callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);

                    }

                    @Override
                    public void onSuccess(String result) {

                        SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);


                    }
                });

    }


    @Override
    public void getNextDayUrl(final ISDKCallBack callback) {
        // An empty map serializes to {}, so the post still carries a JSON body even though there
        // are no fields.
        HashMap map = new HashMap();

        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.GET_NEXT_DAY_URL);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {


                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);

            }

            @Override
            public void onSuccess(String result) {

                // The reply is a single ExpressSupportEntity.
                Type type = new TypeToken<ExpressSupportEntity>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);

            }
        });
    }


    @Override
    public void getTempAuthCode(String unionId, String openid, String devUuid, String deviceToken, String deviceType, String desc, int internalAppCode, final ISDKCallBack callback) {
        // Requests a temporary authorization code for an external identity, unionId plus openid,
        // together with device fields, desc and the integer internalAppCode; the reply parses into
        // TempAuthCodeEntity.
        HttpParams params = new HttpParams();
        params.put("unionId", unionId);
        params.put("openid", openid);
        params.put("devUuid", devUuid);
        params.put("deviceToken", deviceToken);
        params.put("deviceType", deviceType);
        params.put("desc", desc);
        params.put("internalAppCode", internalAppCode);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_GET_TEMP_AUTHCODE), params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, TempAuthCodeEntity.class);
            }
        });
    }


    @Override
    public void bindWechat(String unionId, String accessToken, String desc, int bindType, String sign, String checkCode, final ISDKCallBack callback) {
        // Links an external unionId to the account, using desc, bindType, a sign from the caller
        // and an SMS checkCode; unbindWechat reverses this and shares the DefaultEntity reply
        // type.
        HttpParams params = new HttpParams();
        params.put("unionId", unionId);
        params.put("accessToken", accessToken);
        params.put("desc", desc);
        params.put("bindType", bindType);
        params.put("sign", sign);
        params.put("checkCode", checkCode);
        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_BIND_WECHAT), params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, DefaultEntity.class);
            }
        });
    }


    @Override
    public void isAccountExist(String accessToken, String account, int
            accountType, final ISDKCallBack callback) {
        // Asks whether an account of the given accountType exists and reads a single
        // AccountExistEntity.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("account", account);
        map.put("accountType", accountType);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_ACCOUNT_EXIST);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                Type type = new TypeToken<AccountExistEntity>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(result, MagicResponse.DataTypeEnum.DATA_SINGLE, callback, type, null);
            }
        });
    }


    @Override
    public void mergeUser(String accessToken, String account, int
            accountType, String description, final ISDKCallBack callback) {
        // Merges the given account into the current one through httpWithRSA, passing 30000 in the
        // numeric argument. TreeMap ordering sends accessToken, account, accountType and
        // description in that order, because "acce" sorts before "acco" and account is a prefix of
        // accountType.
        TreeMap map = new TreeMap();
        map.put("accessToken", accessToken);
        map.put("account", account);
        map.put("accountType", accountType);
        map.put("description", description);

        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_USER_MERGE);
        HttpPostRequest.getInstance().httpWithRSA(httpsUrl, GsonUtil.getGson().toJson(map), map, 30000, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {
                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);

            }
        });
    }


    @Override
    public void sortRouterFunctions(String accessToken, String
            gwSn, List<RouterFunctionEntity.Order> orders, String
                                            updateTime, final ISDKCallBack callback) {

        // Writes a new function order for gwSn: the Order items go as a JSON array under orders,
        // together with updateTime, to the same MAGIC_FUN_ORDER type that getRouterFunctionOrder
        // reads.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("gwSn", gwSn);
        map.put("orders", orders);
        map.put("updateTime", updateTime);


        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_FUN_ORDER);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map),

                0, new CallBack() {

                    @Override
                    public void onFailure(int retCode, String errorStr) {
                        callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
                    }

                    @Override
                    public void onSuccess(String str) {

                        SdkServiceUtil.dispatchEntityClass(str, callback, CallResultEntity.class);
                    }
                });

    }


    @Override
    public void submitScore(String accessToken, int isFinished, int
            takeBack, int scores, int tagType, String tagCodes, String gwSn, String others, final ISDKCallBack callback) {
        // Submits a rating for gateway gwSn; every argument is sent, with tagCodes as one string
        // and the integer flags as JSON numbers.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("isFinished", isFinished);
        map.put("takeBack", takeBack);
        map.put("scores", scores);
        map.put("tagType", tagType);
        map.put("tagCodes", tagCodes);
        map.put("gwSn", gwSn);
        map.put("others", others);

        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_SUBMIT_SCORE);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {


                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);

            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }


    @Override
    public void setBackground(String accessToken, int id, final ISDKCallBack callback) {
        // Selects the background with the given id for the account; getSelectedBackground reads
        // the choice back.
        Map map = new HashMap();
        map.put("accessToken", accessToken);
        map.put("id", id);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_SET_BACKGROUND);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });


    }


    @Override
    public void agreePrivacy(String
                                          accessToken, long
                                          startTime, long endTime, final ISDKCallBack callback) {
        // Records consent for the range startTime to endTime, sent as JSON numbers through
        // httpWithRSA; TreeMap ordering gives accessToken, endTime, startTime.
        TreeMap map = new TreeMap();
        map.put("accessToken", accessToken);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_AGREE_PRIVACY);
        HttpPostRequest.getInstance().httpWithRSA(httpsUrl, GsonUtil.getGson().toJson(map), map, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {


                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {
                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });

    }


    @Override
    public void queryRecordByTime(String accessToken, String gwSn, String pluginCode, String ruleId, long endTime, final ISDKCallBack
            callback) {
        // Posts to MAGIC_UPDATE_DEVICEAUTHCODE with the arguments renamed: pluginCode is sent as
        // deviceAesCode and ruleId as deviceMd5Code, alongside gwSn and the token.
        Map map = new HashMap();
        map.put("gwSn", gwSn);
        map.put("accessToken", accessToken);
        map.put("deviceAesCode", pluginCode);
        map.put("deviceMd5Code", ruleId);
        // String.valueOf sends the time as a string of digits rather than a number, so 1234 goes
        // as "1234".
        map.put("time", String.valueOf(endTime));
        String httpsUrl = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_UPDATE_DEVICEAUTHCODE);
        HttpPostRequest.getInstance().http(httpsUrl, GsonUtil.getGson().toJson(map), 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callback.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {


                SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
            }
        });
    }


    @Override
    public void queryTrafficByTime(String start, long end, String phoneNumber, final ISDKCallBack callBack) {

        // Posts to MAGIC_GET_PHONENUM_SECRET with the arguments renamed: start is sent as type,
        // end as the decimal string timeStamp and phoneNumber as sign; the reply parses into
        // PhoneNumSdkSecret.
        HttpParams params = new HttpParams();
        params.put("type", start);
        params.put("timeStamp", String.valueOf(end));
        params.put("sign", phoneNumber);

        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_GET_PHONENUM_SECRET), params, 0, new CallBack() {
            @Override
            public void onFailure(int retCode, String errorStr) {

                callBack.onFailure(RetCodeEnum.valueOf(retCode), errorStr);
            }

            @Override
            public void onSuccess(String result) {

                SdkServiceUtil.dispatchEntityClass(result, callBack, PhoneNumSdkSecret.class);
            }
        });


    }
}
