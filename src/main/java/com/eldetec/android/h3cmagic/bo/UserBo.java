/*
 * Builds the request for each server call behind the user account, gateway binding, push, bookmark
 * and app-info screens. Each method puts named fields into an HttpParams and hands them, with the
 * caller's listener, to the shared GeekHttp instance. Most methods take a ResultCallBack, so
 * replies pass through its 10002 session check first. uploadAvatar and getDeviceIcon take a raw
 * OnResponseListener instead and skip that check. Access token, user id and gateway serial are
 * read from UserCache or DeviceCache at call time, so each call uses whatever those caches hold at
 * that moment.
 */
package com.eldetec.android.h3cmagic.bo;

import android.text.TextUtils;

import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.geek.http.HttpParams;
import com.eldetec.android.geek.utils.MD5Util;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.utils.Window;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.yolanda.nohttp.rest.OnResponseListener;

import java.io.File;

public class UserBo {

    /**
     * Sends only the user name and no access token, unlike most calls here.
     */
    public static void userQuery(String userName,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("userName", userName);
	GeekHttp.getHttp()
	       .post(URL.USER_QUERY, params, callBack);
    }

    /**
     * Identifies the user solely by the access token cached in UserCache.
     */
    public static void queryLastLogin(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	GeekHttp.getHttp()
	       .post(URL.QUERY_USER_LAST_LOGIN, params, callBack);
    }

    public static void login(String mobileNo,
	     String password,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("mobileNo", mobileNo);
	// Only the MD5 hash of the password is sent. signUp, resetPassword and updatePassword hash the
	// same way, so any change here must be matched in all of them.
	params.put("password", MD5Util.MD5Encode(password));
	GeekHttp.getHttp()
	       .post(URL.LOGIN, params, callBack);
    }

    /**
     * validateCheckCode later sends the same mobileNo and type fields along with the received
     * code.
     */
    public static void getCode(String mobileNo, String type,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("mobileNo", mobileNo);
	params.put("type", type);
	GeekHttp.getHttp()
	       .post(URL.CODE, params, callBack);
    }

    public static void signUp(String mobileNo,
	     String checkCode,
	     String password,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("mobileNo", mobileNo);
	params.put("checkCode", checkCode);
	params.put("password", MD5Util.MD5Encode(password));
	GeekHttp.getHttp()
	       .post(URL.SIGNUP, params, callBack);
    }

    /**
     * The parameter order is password then checkCode, which is the reverse of signUp. Callers must
     * follow each signature.
     */
    public static void resetPassword(String mobileNo,
	     String password,
	     String checkCode,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("mobileNo", mobileNo);
	params.put("checkCode", checkCode);
	params.put("password", MD5Util.MD5Encode(password));
	GeekHttp.getHttp()
	       .post(URL.RESETPASSWORD, params, callBack);
    }

    /**
     * Takes the gateway serial from DeviceUtil and the name from the device cached in DeviceCache,
     * instead of from arguments.
     */
    public static void bind(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("gwSn", DeviceUtil.getGwSn());
	params.put("gwName", DeviceCache.getDevice()
	       .getGwName());
	// Logs the serial and name joined with no separator.
	PrintUtil.log(DeviceUtil.getGwSn() + DeviceCache.getDevice()
		       .getGwName());
	GeekHttp.getHttp()
	       .post(URL.BIND, params, callBack);
    }

    /**
     * Adds a gwVersion field to the fields sent by the other bind overloads.
     */
    public static void bind(String gwSn,
	     String gwName,
	     String gwVersion,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("gwSn", gwSn);
	params.put("gwName", gwName);
	params.put("gwVersion", gwVersion);
	PrintUtil.log(DeviceUtil.getGwSn() + DeviceCache.getDevice()
		       .getGwName());
	// Unlike the other two bind overloads, this one uses the post variant with a leading 0
	// argument.
	GeekHttp.getHttp()
	       .post(0, URL.BIND, params, callBack);
    }

    /**
     * Same fields as the four-argument bind, minus gwVersion.
     */
    public static void bind(String gwSn,
	     String gwName,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("gwSn", gwSn);
	params.put("gwName", gwName);
	PrintUtil.log(DeviceUtil.getGwSn() + DeviceCache.getDevice()
		       .getGwName());
	GeekHttp.getHttp()
	       .post(URL.BIND, params, callBack);
    }

    /**
     * unbind, switchDevice and removeBind send identical fields (token and gwSn) and differ only
     * in endpoint.
     */
    public static void unbind(String gwSn,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("gwSn", gwSn);
	GeekHttp.getHttp()
	       .post(URL.UNBIND, params, callBack);
    }

    public static void switchDevice(String gwSn,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("gwSn", gwSn);
	GeekHttp.getHttp()
	       .post(URL.SWITCH_DEVICE, params, callBack);
    }

    public static void getListBindHistory(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	GeekHttp.getHttp()
	       .post(URL.LISTBINDHISTORY, params, callBack);
    }

    /**
     * Renames the gateway whose serial is stored as bindGwSn on the cached user. The serial is not
     * passed in.
     */
    public static void updateGwName(String gwName,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("gwSn", UserCache.getUser()
	       .getBindGwSn());
	params.put("gwName", gwName);
	GeekHttp.getHttp()
	       .post(URL.UPDATEGWNAME, params, callBack);
    }

    public static void removeBind(String gwSn,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("gwSn", gwSn);
	GeekHttp.getHttp()
	       .post(URL.REMOVEBIND, params, callBack);
    }

    public static void queryUserInfo(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	GeekHttp.getHttp()
	       .post(URL.QUERYUSERINFO, params, callBack);
    }

    public static void updateUserInfo(String sex,
	     String name,
	     String sign,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	// Null or empty fields are left out of the request. For example, updateUserInfo("", "abc",
	// null, cb) sends only accessToken and name.
	if (!TextUtils.isEmpty(sex)) {
	    params.put("sex", sex);
	}
	if (!TextUtils.isEmpty(name)) {
	    params.put("name", name);
	}
	if (!TextUtils.isEmpty(sign)) {
	    params.put("sign", sign);
	}
	GeekHttp.getHttp()
	       .post(URL.UPDATEUSERINFO, params, callBack);
    }

    public static void updatePassword(String oldPassword,
	     String newPassword,
	     ResultCallBack callBack) {

	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	// Both passwords are hashed with MD5Util, matching the hashing done in login and signUp.
	params.put("oldPassword", MD5Util.MD5Encode(oldPassword));
	params.put("newPassword", MD5Util.MD5Encode(newPassword));
	GeekHttp.getHttp()
	       .post(URL.UPDATEPASSWORD, params, callBack);
    }

    /**
     * Sends the file through upFile with a plain OnResponseListener, so the reply bypasses
     * ResultCallBack's session handling.
     */
    public static void uploadAvatar(File file,
	     OnResponseListener<String> responseListener) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	GeekHttp.getHttp()
	       .upFile(URL.UPLOADAVATAR, file, params, responseListener);
    }

    public static void validateCheckCode(String mobileNo,
	     String checkCode,
	     String type,
	     ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("mobileNo", mobileNo);
	params.put("checkCode", checkCode);
	params.put("type", type);
	GeekHttp.getHttp()
	       .post(URL.VALIDATECHECKCODE, params, callBack);
    }

    /**
     * Sends no access token and uses the serial of the device in DeviceCache, not the user's
     * bindGwSn.
     */
    public static void querySystemMessage(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("gwSn", DeviceCache.getDevice()
	       .getGwSn());
	GeekHttp.getHttp()
	       .post(URL.QUERYSYSTEMMESSAGE, params, callBack);
    }

    /**
     * Sends both the previous and the new push token together with the access token.
     */
    public static void uploadDeviceToken(String oldDeviceToken, String deviceToken, ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("oldDeviceToken", oldDeviceToken);
	params.put("deviceToken", deviceToken);
	// The device type is sent as the fixed lowercase text "android".
	params.put("deviceType", "android");
	GeekHttp.getHttp()
	       .post(URL.UPLOAD_GETUI_TOKEN, params, callBack);
    }

    public static void deleteTokenBind(String deviceToken, ResultCallBack callBack) {

	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("deviceToken", deviceToken);
	GeekHttp.getHttp()
	       .post(URL.DELETE_TOKEN_BIND, params, callBack);
    }

    public static void setPushSwitch(String deviceToken, String state, ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("deviceToken", deviceToken);
	params.put("state", state);
	GeekHttp.getHttp()
	       .post(URL.SET_PUSH_SWITCH, params, callBack);
    }

    /**
     * Sends no parameters at all, using the post overload without HttpParams.
     */
    public static void queryMusic(ResultCallBack callBack) {
	GeekHttp.getHttp()
	       .post(URL.QUERY_MUSIC, callBack);
    }

    /**
     * The cached user id goes out under the name userSystemId, together with two fixed 0 values.
     */
    public static void updateAPP(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("userSystemId", UserCache.getUser()
	       .getUserId());
	params.put("devType", 0);
	params.put("appType", 0);
	GeekHttp.getHttp()
	       .post(URL.UPDATE_APP, params, callBack);
    }

    public static void queryAdInfo(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("deviceType", "Android");
	// Resolution is the width and height passed through Window.toDp and joined by "x". If toDp
	// returned 360 and 640, the field would be "360x640".
	params.put("resolution", Window.toDp(Window.getWith()) + "x" + Window.toDp(Window.getHeight()));
	GeekHttp.getHttp()
	       .post(URL.QUERY_AD_INFO, params, callBack);
    }

    /**
     * Unlike every other call here, this one posts to a full fixed address rather than a URL
     * constant.
     */
    public static void contact(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("Key", "0000");
	params.put("callType", 0);
	// The phone number field is read from StringCache under the key "last_user_Id", not from
	// UserCache.
	params.put("phoneNumber", StringCache.get("last_user_Id"));
	params.put("userNumber", UserCache.getUser()
	       .getUserId());
	params.put("UserPassword", "");
	params.put("userType", 2);
	// The bound gateway serial of the cached user is sent under the name barCode.
	params.put("barCode", UserCache.getUser()
	       .getBindGwSn());
	params.put("caseNumber", "");
	params.put("Isoperator", 0);
	params.put("contract_No", "");
	params.put("Input_action", "appcall");
	GeekHttp.getHttp()
	       .post("https://cs.vendor.example/Services/SOHO/GetInfo.ashx", params, callBack);
    }

    /**
     * Uses a raw listener and the post variant with a leading 0, so no ResultCallBack session
     * check applies.
     */
    public static void getDeviceIcon(OnResponseListener<String> listener) {
	HttpParams httpParams = new HttpParams();
	httpParams.put("gwSn", DeviceCache.getDevice()
	       .getGwSn());
	GeekHttp.getHttp()
	       .post(0, URL.GET_GW_PICTURE, httpParams, listener);
    }

    public static void albumList(ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	GeekHttp.getHttp()
	       .post(URL.ALBUMLIST, params, callBack);
    }

    /**
     * Looks up the given serial without sending any access token.
     */
    public static void getDeviceInfo(String gwSn, ResultCallBack callBack) {
	HttpParams params = new HttpParams();
	params.put("gwSn", gwSn);
	GeekHttp.getHttp()
	       .post(URL.GET_DEVICE_INFO, params, callBack);
    }

    /**
     * The bookmark calls send the user id as userName plus the access token, and pass the activity
     * as an extra argument to post.
     */
    public static void queryBookmark(ResultCallBack callBack, GeekActivity mActivity) {
	HttpParams params = new HttpParams();
	params.put("userName", UserCache.getUser()
	       .getUserId());
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	GeekHttp.getHttp()
	       .post(URL.QUERY_USER_BOOKMARK, params, callBack, mActivity);
    }

    public static void addBookmark(String websiteName, String websiteUrl, ResultCallBack callBack, GeekActivity mActivity) {
	HttpParams params = new HttpParams();
	params.put("userName", UserCache.getUser()
	       .getUserId());
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	params.put("websiteName", websiteName);
	// websiteUrl is trimmed before sending, so a null URL throws NullPointerException here.
	params.put("websiteUrl", websiteUrl.trim());
	GeekHttp.getHttp()
	       .post(URL.ADD_USER_BOOKMARK, params, callBack, mActivity);
    }

    public static void delBookmark(int websiteId, ResultCallBack callBack, GeekActivity mActivity) {
	HttpParams params = new HttpParams();
	params.put("userName", UserCache.getUser()
	       .getUserId());
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	// websiteId identifies the bookmark to delete.
	params.put("websiteId", websiteId);
	GeekHttp.getHttp()
	       .post(URL.DEL_USER_BOOKMARK, params, callBack, mActivity);
    }

    public static void updateBookmark(int websiteId, String websiteName, String websiteUrl, ResultCallBack callBack, GeekActivity mActivity) {
	HttpParams params = new HttpParams();
	params.put("userName", UserCache.getUser()
	       .getUserId());
	params.put("accessToken", UserCache.getUser()
	       .getAccessToken());
	// updateBookmark sends the id with the full new name and trimmed URL. A null websiteUrl throws
	// NullPointerException, as in addBookmark.
	params.put("websiteId", websiteId);
	params.put("websiteName", websiteName);
	params.put("websiteUrl", websiteUrl.trim());
	GeekHttp.getHttp()
	       .post(URL.UPDATE_USER_BOOKMARK, params, callBack, mActivity);
    }

}
