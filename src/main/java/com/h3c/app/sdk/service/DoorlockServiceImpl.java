/*
 * Wraps the door-lock operations as asynchronous requests. Each method fills an HttpParams with
 * the access token and its own arguments, then sends it through the shared HttpLikeGetRequest
 * singleton under one SendRequestMsgType. An anonymous CallBack adapts the transport's raw result
 * to the caller's ISDKCallBack. On failure, the int error code becomes a RetCodeEnum. On success,
 * the result string goes either to SdkServiceUtil.dispatchMagicResponseWithCallBack, with
 * DATA_SINGLE or DATA_LIST, or to dispatchEntityClass for a single entity or a CallResultEntity
 * acknowledgment.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.MagicResponse;
import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockJointoken;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.app.sdk.entity.door.DoorlockUpgradeFlag;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpLikeGetRequest;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds no fields. Every call builds its own HttpParams and CallBack, so calls do not share state
 * through this object.
 */
public class DoorlockServiceImpl implements DoorlockService {

	/**
	 * Unlike the other operations, this sends only the access token and no gateway serial. The
	 * reply is unwrapped as a single-valued MagicResponse into a DoorlockJointoken, and null is
	 * passed as the last argument.
	 */
	@Override
	public void getDoorlockJoinToken(String accessToken, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.GET_DOORLOCK_JOINTOKEN, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						// The transport reports failures as plain ints. Each method converts them
						// with RetCodeEnum.valueOf before calling the caller's onFailure, with the
						// message passed on unchanged.
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchMagicResponseWithCallBack(
								result, MagicResponse.DataTypeEnum.DATA_SINGLE, callBack,
								DoorlockJointoken.class,null);
					}
				});
	}

	/**
	 * Adds a named user to the lock behind gateway gwSn. The reply is parsed straight into a
	 * DoorlockUserInfo through dispatchEntityClass rather than through the MagicResponse path.
	 */
	@Override
	public void addDoorlockUser(String accessToken,String gwSn, String userName,final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		params.put("userName", userName);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.ADD_DOORLOCK_USER, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack,
								DoorlockUserInfo.class);
					}
				});
	}

	/**
	 * Lists the temporary passwords of the lock on gateway gwSn. The reply is handled as a
	 * MagicResponse carrying a list (DATA_LIST).
	 */
	@Override
	public void getDoorlockTempPasswords(String accessToken, String gwSn, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.GET_DOORLOCK_TEMPPWD, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						// Java erases List<DoorlockTemppwd> to List at runtime. This anonymous
						// TypeToken subclass keeps the element type, so the list can be built from
						// DoorlockTemppwd objects.
						Type type = new TypeToken<List<DoorlockTemppwd>>() {}.getType();
						SdkServiceUtil.dispatchMagicResponseWithCallBack(
								result, MagicResponse.DataTypeEnum.DATA_LIST, callBack,
								type, null);
					}
				});
	}

	/**
	 * Reads the lock's details as a single MagicResponse value of type DoorlockInfo.
	 */
	@Override
	public void getDoorlockInfo(String accessToken, String gwSn, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.GET_DOORLOCK_INFO, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchMagicResponseWithCallBack(
								result, MagicResponse.DataTypeEnum.DATA_SINGLE, callBack,
								DoorlockInfo.class, null);
					}
				});
	}

	/**
	 * Reads the upgrade flag for gwSn. The reply is parsed straight into DoorlockUpgradeFlag
	 * through dispatchEntityClass, with no MagicResponse unwrapping.
	 */
	@Override
	public void getDoorlockUpgradeFlag(String accessToken, String gwSn, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.GET_DOORLOCK_UPFLAG, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack,
								DoorlockUpgradeFlag.class);
					}
				});
	}

	/**
	 * Fetches the open-door history for gwSn as a MagicResponse list.
	 */
	@Override
	public void getOpenDoorLog(String accessToken, String gwSn, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.GET_OPEN_DOOR_LOG, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						// The TypeToken keeps DoorLockOpenLog as the element type so each entry is
						// typed after parsing.
						Type type = new TypeToken<List<DoorLockOpenLog>>() {}.getType();
						SdkServiceUtil.dispatchMagicResponseWithCallBack(
								result, MagicResponse.DataTypeEnum.DATA_LIST, callBack,
								type, null);
					}
				});
	}

	/**
	 * Creates a temporary password valid from startTime to endTime, with a free-text remark. All
	 * three strings are sent as given, with no format or order check here.
	 */
	@Override
	public void generateDoorlockTempPassword(String accessToken, String gwSn,
			String startTime, String endTime, String remark, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("remark", remark);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.GEN_DOORLOCK_TEMPPWD, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						// Unlike the list call, which unwraps a MagicResponse, this parses the
						// reply as one DoorlockTemppwd entity.
						SdkServiceUtil.dispatchEntityClass(result, callBack, DoorlockTemppwd.class);
					}
				});
	}

	/**
	 * Lists the lock's users as a MagicResponse list of DoorlockUserInfo.
	 */
	@Override
	public void getDoorlockUsers(String accessToken, String gwSn, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.GET_DOORLOCK_USERS, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						Type type = new TypeToken<List<DoorlockUserInfo>>() {}.getType();
						SdkServiceUtil.dispatchMagicResponseWithCallBack(
								result, MagicResponse.DataTypeEnum.DATA_LIST, callBack,
								type, null);
					}
				});
	}

	/**
	 * Links the keys named in keyIds to user userId. keyIds is one string passed through
	 * unchanged, so any joining of several ids must already be done by the caller.
	 */
	@Override
	public void relateUserPasswords(String accessToken, String gwSn, int userId,
			String keyIds, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		params.put("userId", userId);
		params.put("keyIds", keyIds);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.USER_REL_PWD, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						// Operations that only change state answer with a CallResultEntity instead
						// of a domain object.
						SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
					}
				});
	}

	/**
	 * Starts an upgrade of the lock on gwSn. Only the acknowledgment comes back, not progress.
	 */
	@Override
	public void upgradeDoorlock(String accessToken, String gwSn, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.UPGRADE_DOORLOCK, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
					}
				});
	}

	/**
	 * Removes user userId from the lock on gwSn. The reply is a CallResultEntity acknowledgment.
	 */
	@Override
	public void deleteDoorlockUser(String accessToken, String gwSn, int userId,
			final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		params.put("userId", userId);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.DEL_DOORLOCK_USER, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
					}
				});
	}

	/**
	 * Renames user userId to userName on the lock behind gwSn.
	 */
	@Override
	public void modifyDoorlockUser(String accessToken, String gwSn,
			int userId, String userName, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		params.put("userId", userId);
		params.put("userName", userName);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.MOD_DOORLOCK_USER, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
					}
				});
	}

	/**
	 * Renames the lock on gwSn to lockName.
	 */
	@Override
	public void modifyDoorlockName(String accessToken, String gwSn,
			String lockName, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		params.put("lockName", lockName);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.MODIFY_DOORLOCK_NAME, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
					}
				});
	}

	/**
	 * Deletes a temporary password by passwdId alone. No gateway serial is sent, unlike the call
	 * that created it.
	 */
	@Override
	public void deleteDoorlockTempPassword(String accessToken, int passwdId,
			final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("passwdId", passwdId);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.DEL_DOORLOCK_TEMPPWD, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
					}
				});
	}

	/**
	 * Attaches userName as the alias of key keyId on the lock behind gwSn. Success is a
	 * CallResultEntity acknowledgment.
	 */
	@Override
	public void setDoorKeyAlias(String accessToken, String gwSn,
			String userName, int keyId, final ISDKCallBack callBack) {
		HttpParams params = new HttpParams();
		params.put("accessToken", accessToken);
		params.put("gwSn", gwSn);
		params.put("userName", userName);
		params.put("keyId", keyId);
		
		HttpLikeGetRequest.getInstance().httpLikeGet(
				SendRequestMsgType.SET_DOORKEY_ALIAS, params, new CallBack() {

					@Override
					public void onFailure(int errCode, String errMsg) {
						callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
					}

					@Override
					public void onSuccess(String result) {
						SdkServiceUtil.dispatchEntityClass(result, callBack, CallResultEntity.class);
					}
				});
	}
}
