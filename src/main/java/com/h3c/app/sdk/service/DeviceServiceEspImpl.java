/*
 * Implements the ESPS calls for a gateway. Guide-setup calls POST straight to a host on the
 * default gateway port and parse a typed EspsResult. Generic single and batch requests go either
 * to the device on the local network or through a cloud HTTPS endpoint, and the outcome is
 * reported through the caller's callback. Local requests need a session: getLocalSession reuses
 * the one cached in EspsMemoryData under the param token, or logs in through connectLocalDevice
 * and blocks for it. The static lastRetCode carries a login failure code back to the sender. A
 * reply carrying the session-timeout code expires the cached session and retries the request once.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.esps.EspsBaseInfoEntity;
import com.h3c.app.sdk.entity.esps.EspsOnlineStatus;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.auth.EspsSessionEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGetSSIDEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideCapbilityEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideDualbandSyncEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNeighbourEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNetworkStatusEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideProgressEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsLWConflictCheckEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsModeCheckEntity;
import com.h3c.app.sdk.esps.EspsMemoryData;
import com.h3c.app.sdk.esps.EspsSessionData;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.HttpPostRequest;
import com.h3c.app.sdk.msg.RequestDispatch;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * ESPS业务接口的具体实现类。
 */
public class DeviceServiceEspImpl implements DeviceServiceEsp {
	/**
	 * Created on the first getInstance call and returned on every later call.
	 */
	private static DeviceServiceEspImpl instance = null;// 实现单例模式
	/**
	 * Static, so every thread shares it. getLocalSession resets it to 0, login callbacks overwrite
	 * it, and sendLocal and sendLocalBatch read it to build the failure when no session comes
	 * back.
	 */
	private static int lastRetCode = 0;// 记录上次获取session返回的状态码
	
	/**
	 * Posts an empty body to the SSID endpoint of host; no session is involved. Code 0 goes to
	 * onSuccess; any other code goes to onFailure with the code mapped by EspsRetCodeEnum.valueOf
	 * and the device message. A null parse, such as empty content, gives RET_DATA_ERROR.
	 */
	@Override
	public void getSsid(String gwSn, String host, int timeout, final EspsCallBack<EspsGetSSIDEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_GET_SSID, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				// The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
				// fills data with an EspsGetSSIDEntity rather than a generic map.
				EspsResult<EspsGetSSIDEntity> result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsGetSSIDEntity>>(){}.getType());
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				// Transport status 8 is reported as RET_90001 with an empty message. Every other
				// status is passed to EspsRetCodeEnum.valueOf together with the raw response
				// content. Each method in this class repeats this mapping.
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
	

	
	/**
	 * Same request and result handling as getSsid, against the mode-check endpoint, with data
	 * typed as EspsModeCheckEntity.
	 */
	@Override
	public void checkMode(String gwSn, String host, int timeout, final EspsCallBack<EspsModeCheckEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_MODE_CHECK, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult<EspsModeCheckEntity> result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsModeCheckEntity>>(){}.getType());
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	/**
	 * Reads the network status from the guide endpoint. The pattern is the same as getSsid, with
	 * data typed as EspsGuideNetworkStatusEntity.
	 */
	@Override
	public void getNetworkStatus(String gwSn, String host, int timeout, final EspsCallBack<EspsGuideNetworkStatusEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_NETWORK_STATUS_GET, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult<EspsGuideNetworkStatusEntity> result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsGuideNetworkStatusEntity>>(){}.getType());
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	/**
	 * Unlike the other guide calls, the reply is parsed untyped, and the data part is converted by
	 * EspsGuideCapbilityEntity.fromJson before the success callback.
	 */
	@Override
	public void getCapability(String gwSn, String host, int timeout, final EspsCallBack<EspsGuideCapbilityEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_GET_SUPPORT, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				// With no TypeToken, Gson leaves data in its generic form, so a JSON object
				// arrives as a Map.
				EspsResult result = GsonUtil.getGson().fromJson(content, EspsResult.class);
				if(result != null && result.code == 0){
					// A code-0 reply whose data is missing or not an object, for example an array
					// or null, still fails with RET_DATA_ERROR.
					if(result.data instanceof Map){
						result.data = EspsGuideCapbilityEntity.fromJson((Map) result.data);
						callback.onSuccess(result);
					}else{
						callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
					}
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
	
	/**
	 * Runs the LAN/WAN conflict check. The result is typed as EspsLWConflictCheckEntity and
	 * otherwise handled as in getSsid.
	 */
	@Override
	public void checkLanWanConflict(String gwSn, String host, int timeout, final EspsCallBack<EspsLWConflictCheckEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_CONFLICT_CHECK, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult<EspsLWConflictCheckEntity> result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsLWConflictCheckEntity>>(){}.getType());
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	/**
	 * Fetches the current WAN settings. Data is parsed into the nested
	 * EspsGuideConfigEntity.WanConfigData, the same type setWanConfig sends back.
	 */
	@Override
	public void getWanConfig(String gwSn, String host, int timeout, final EspsCallBack<EspsGuideConfigEntity.WanConfigData> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_NETWORK_GET, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult<EspsGuideConfigEntity.WanConfigData> result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsGuideConfigEntity.WanConfigData>>(){}.getType());
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	/**
	 * Reads the dual-band sync state through the same empty-body POST and typed parse used by the
	 * other guide getters.
	 */
	@Override
	public void syncDualband(String gwSn, String host, int timeout, final EspsCallBack<EspsGuideDualbandSyncEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_DUALBAND_SYNC_GET, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult<EspsGuideDualbandSyncEntity> result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsGuideDualbandSyncEntity>>(){}.getType());
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	
	/**
	 * Lazy creation: the first call builds the object and later calls return that same object.
	 */
	public static DeviceServiceEspImpl getInstance() {
		if (instance == null) {
			instance = new DeviceServiceEspImpl();
		}
		return instance;
	}
	
	/**
	 * Returns the session key for param.token, or null when none could be obtained. It is
	 * synchronized, so concurrent senders for any device wait here one at a time. An expired or
	 * missing session is replaced by a blocking login. A session past the cleanup interval but not
	 * yet expired is returned at once and refreshed in the background.
	 */
	private synchronized String getLocalSession(final ServiceLocalParam param){
		EspsSessionData data = EspsMemoryData.getSession(param.token);
		// Reset so that the code read by the sender reflects only a login started by this call.
		// When no login happens, it stays 0.
		lastRetCode = 0;
		long now = System.currentTimeMillis();
		//不存在或已无效的情况下，需要重新获取
		if (data == null || data.getLastAccessTime() + EspsMemoryData.sessionTimeoutMillis <= now) {
			// One count: whichever login callback fires first releases the waiting thread.
			final CountDownLatch latch = new CountDownLatch(1);
			try {
				// Logs in with the fixed username "admin" and the param userId as password. Both
				// callbacks record the resulting code before releasing the latch.
				connectLocalDevice(param, "admin", param.userId, new EspsCallBack() {
					@Override
					public void onSuccess(EspsResult result) {
						lastRetCode = result.code;
						latch.countDown();
					}
					@Override
					public void onFailure(EspsRetCodeEnum retCode, String retMessage) {
						lastRetCode = retCode.getRetCode();
						latch.countDown();
					}
				});
				//每次最多等待5秒
				latch.await(5000, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// On interrupt the stack trace is printed and execution falls through to read
				// whatever session is cached.
				e.printStackTrace();
			}
			// Read again after the wait. A successful login has already stored its session through
			// connectLocalDevice. If the login failed or the 5-second wait ran out, this may be
			// null, and lastRetCode is still 0 when no callback has arrived yet.
			data = EspsMemoryData.getSession(param.token);
			if(data != null){
				return data.getSessionKey();
			}else{
				return null;
			}
		}
		//还未超时，若已超过清理间隔时间，则在后台重新获取新的session
		if(data.getLastAccessTime() + EspsMemoryData.sessionCleanupMillis < now){
			// The null callback makes this a fire-and-forget login: the current key is returned
			// now, and the new session is stored when the reply arrives. Example with a 5-minute
			// cleanup and a 10-minute timeout: a session last touched 7 minutes ago is returned
			// and refreshed, while one touched 11 minutes ago blocks for a fresh login.
			connectLocalDevice(param, "admin", param.userId, null);
		}
		return data.getSessionKey();
	}
	
	/**
	 * Sends one request to the local device with its session. The resend flag allows exactly one
	 * automatic retry after a session-timeout reply.
	 */
	private void sendLocal(final ServiceLocalParam param, final EspsRequest request, final int timeout, final Type type, final EspsCallBack callback, final boolean resend){
		// May block the calling thread for up to 5 seconds while a login completes.
		final String session = getLocalSession(param);
		//session获取失败时需要获取相应的错误码并回调到用户界面
		if(session == null || session.isEmpty()){
			// With no session, the caller gets the login's code; when no login callback set it,
			// valueOf(0) is used.
			callback.onFailure(EspsRetCodeEnum.valueOf(lastRetCode), "");
			return;
		}
		// The body is always a JSON array, even for one request, matching the wire format of the
		// batch path.
		List<EspsRequest> list = new ArrayList<EspsRequest>();
		list.add(request);
		// A positive param.port is used as given; 0 or a negative port falls back to the default
		// gateway port.
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_LOCAL_ESPS, param.address, param.port > 0 ? param.port  + "" : AbsHttpRequest.getGatewayPort());
		Map<String,String> headers = new HashMap<String,String>();
		// The session key travels in the Authentication header. Headers are handed to
		// HttpPostRequest as a JSON string.
		headers.put("Authentication", session);
		String headersStr = GsonUtil.getGson().toJson(headers);
		String bodyStr = GsonUtil.getGson().toJson(list);
		
		HttpPostRequest.getInstance().http(url, headersStr, bodyStr, timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				// The reply is parsed by DeviceUtils.parseEspsResponse, with data shaped by the
				// caller's type.
				EspsResult result = DeviceUtils.parseEspsResponse(content, type);
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					//session失效情况下重新获取session并自动重新发送一次
					if(resend && result.code == EspsRetCodeEnum.RET_USER_TIMEOUT.getRetCode()){
						// The gateway no longer knows the cached session: expire it so a new one is fetched
						EspsMemoryData.getSession(param.token).setLastAccessTime(0);
						// Because the session was just expired, this call blocks for a re-login.
						// The nested sendLocal then finds the fresh session when it calls
						// getLocalSession again.
						getLocalSession(param);
						// Passing false makes a second session-timeout reply go to onFailure
						// instead of retrying again.
						sendLocal(param, request, timeout, type, callback, false);
					}else{
						callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
					}
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
	
	/**
	 * Sends one request through the cloud endpoint instead of the local device; no local session
	 * is needed. The device is identified by token and accessToken headers.
	 */
	private void sendRemote(final ServiceRemoteParam param, final EspsRequest request, final int timeout, final Type type, final EspsCallBack callback){
		String url = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_REMOTE_ESPS);
		List<EspsRequest> list = new ArrayList<EspsRequest>();
		list.add(request);
		String bodyStr = GsonUtil.getGson().toJson(list);
		Map<String,Object> headers = new HashMap<String,Object>();
		headers.put("deviceId", param.token);
		headers.put("accessToken", param.accessToken);
		// The control password header is CommonUtils.getMd5 of userId, the same value
		// connectLocalDevice sends as the local login password.
		headers.put("ctrlPassword", CommonUtils.getMd5(param.userId));
		// The request type is also sent as a header, and it chooses how the reply is parsed below.
		headers.put("type", request.getType());
		headers.put("timeout", timeout);
		String headersStr = GsonUtil.getGson().toJson(headers);
		
		HttpPostRequest.getInstance().http(url, headersStr, bodyStr, timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult result = null;
				//type为0时按IOT格式解析，否则按ESPS格式解析
				if(request.getType() == 0){
					// Type 0 replies use the IOT format, which needs the request method to locate
					// its data.
					result = DeviceUtils.parseIotPropertyResult(content, request.getMethod(), type);
				}else{
					result = DeviceUtils.parseEspsResponse(content, type);
				}
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
	
	/**
	 * Local batch version of sendLocal. It fails the whole batch on the first nonzero code and
	 * retries the whole batch once on a session-timeout code.
	 */
	private void sendLocalBatch(final ServiceLocalParam param, final List<EspsRequest> list, final int timeout, final EspsBatchCallBack callback, final boolean resend){
		final String session = getLocalSession(param);
		//session获取失败时需要获取相应的错误码并回调到用户界面
		if(session == null || session.isEmpty()){
			callback.onFailure(EspsRetCodeEnum.valueOf(lastRetCode), "");
			return;
		}
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_LOCAL_ESPS, param.address, param.port > 0 ? param.port  + "" : AbsHttpRequest.getGatewayPort());
		Map<String,String> headers = new HashMap<String,String>();
		headers.put("Authentication", session);
		String headersStr = GsonUtil.getGson().toJson(headers);
		String bodyStr = GsonUtil.getGson().toJson(list);
		
		// The HTTP call always uses 10000 ms; the timeout argument is only carried into the retry.
		HttpPostRequest.getInstance().http(url, headersStr, bodyStr, 10000, new CallBack() {
			@Override
			public void onSuccess(String content) {
				List<EspsResponse> resultList = null;
				try {
					//以"{"开头时为单个EspsResult格式的错误返回
					if(content.startsWith("{")){
						// A top-level object means the device rejected the whole batch, so its
						// code and message are reported. A null content or a parse error here is
						// caught below and ends in RET_DATA_ERROR.
						EspsResult result = GsonUtil.getGson().fromJson(content,EspsResult.class);
						callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
						return;
					}
					Type ptype = new TypeToken<List<EspsResponse>>(){}.getType();
					resultList = GsonUtil.getGson().fromJson(content, ptype);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null or empty response list fails with RET_DATA_ERROR.
				if(resultList != null && !resultList.isEmpty()){
					for (EspsResponse result : resultList) {
						// Responses are checked in order, so the first session-timeout or error
						// code found decides the outcome for the whole batch.
						int code = result.result.code;
						//session失效情况下重新获取session并自动重新发送一次
						if(resend && code == EspsRetCodeEnum.RET_USER_TIMEOUT.getRetCode()){
							// The gateway no longer knows the cached session: expire it so a new one is fetched
							EspsMemoryData.getSession(param.token).setLastAccessTime(0);
							getLocalSession(param);
							// The same request list is resent with resend false; its callback
							// receives the final outcome.
							sendLocalBatch(param, list, timeout, callback, false);
							return;
						}
						if(code != 0){
							callback.onFailure(EspsRetCodeEnum.valueOf(code), result.result.message);
							return;
						}
					}
					// There must be at least one response per request. For example, 3 requests
					// answered by 2 responses fail with RET_DATA_ERROR.
					if(resultList.size() >= list.size()){
						callback.onSuccess(resultList);
					}else{
						callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
					}
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
	
	/**
	 * Cloud batch version of sendRemote. The first nonzero result code fails the whole batch, and
	 * there is no session retry.
	 */
	private void sendRemoteBatch(final ServiceRemoteParam param, final List<EspsRequest> list, final int timeout, final EspsBatchCallBack callback){
		// The header type and parse format come from the first request, so the whole batch is
		// handled as that one type.
		final int type = list.get(0).getType();
		String url = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_REMOTE_ESPS);
		String bodyStr = GsonUtil.getGson().toJson(list);
		Map<String,Object> headers = new HashMap<String,Object>();
		headers.put("deviceId", param.token);
		headers.put("accessToken", param.accessToken);
		headers.put("ctrlPassword", CommonUtils.getMd5(param.userId));
		headers.put("type", type);
		headers.put("timeout", timeout);
		String headersStr = GsonUtil.getGson().toJson(headers);
		//存储id与method的关系，以便解析data数据
		final Map<Integer, String> methodMap = new HashMap<Integer, String>();
		// Maps each request id to its method for IOT parsing; when ids are duplicated, the last
		// request's method wins.
		for (EspsRequest request : list) {
			methodMap.put(request.getId(), request.getMethod());
		}
		HttpPostRequest.getInstance().http(url, headersStr, bodyStr, timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				List<EspsResponse> resultList = null;
				// IOT-format replies are matched back to their methods through methodMap.
				if(type == 0){
					resultList = DeviceUtils.parseIotResponseList(content, methodMap);
				}else{
					try {
						Type ptype = new TypeToken<List<EspsResponse>>(){}.getType();
						resultList = GsonUtil.getGson().fromJson(content, ptype);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Since list holds at least one request here, an empty reply list fails the size
				// check below with RET_DATA_ERROR.
				if(resultList != null){
					for (EspsResponse result : resultList) {
						if(result.result.code != 0){
							callback.onFailure(EspsRetCodeEnum.valueOf(result.result.code), result.result.message);
							return;
						}
					}
					if(resultList.size() >= list.size()){
						callback.onSuccess(resultList);
					}else{
						callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
					}
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
	
	/**
	 * Single-request entry point. It defaults the timeout and routes by
	 * RequestDispatch.isLocalService; local sends may retry once after a session timeout.
	 */
	@Override
	public void sendEspsRequest(ServiceParamBase param, EspsRequest request, int timeout, Type typeOfData, EspsCallBack callback) {
		// Only 0 is replaced by 10000 ms; any other value, negative included, is passed through
		// unchanged.
		if(timeout == 0){
			timeout = 10000; 
		}
		// param is cast to match the chosen route, so it must be a ServiceLocalParam for local
		// dispatch and a ServiceRemoteParam otherwise.
		if(RequestDispatch.isLocalService(param)){
			sendLocal((ServiceLocalParam) param, request, timeout, typeOfData, callback, true);
		}else{
			sendRemote((ServiceRemoteParam) param, request, timeout, typeOfData, callback);
		}
	}
	
	/**
	 * Batch entry point, with the same timeout default and routing as sendEspsRequest.
	 */
	@Override
	public void sendEspsBatchRequest(ServiceParamBase param, List<EspsRequest> requests, int timeout, EspsBatchCallBack callback) {
		if(timeout == 0){
			timeout = 10000; 
		}
		if(RequestDispatch.isLocalService(param)){
			sendLocalBatch((ServiceLocalParam) param, requests, timeout, callback, true);
		}else{
			sendRemoteBatch((ServiceRemoteParam) param, requests, timeout, callback);
		}
	}

	/**
	 * Always queries the cloud device-info endpoint, whatever route RequestDispatch would pick, so
	 * param must be a ServiceRemoteParam.
	 */
	@Override
	public void getEspsInfo(ServiceParamBase param, final EspsCallBack callback){
		String url = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_REMOTE_DEVICEINFO);
		ServiceRemoteParam rparam = (ServiceRemoteParam) param;
		
		Map<String,Object> headers = new HashMap<String,Object>();
		headers.put("deviceId", rparam.token);
		headers.put("accessToken", rparam.accessToken);
		String headersStr = GsonUtil.getGson().toJson(headers);
		// Sends an empty body with timeout 0 and only device and token headers.
		HttpPostRequest.getInstance().http(url, headersStr, "", 0, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult result = null;
				
				try {
					// The reported data is parsed as EspsBaseInfoEntity, then copied into a new
					// result whose data is the entity's toGatewayEntity conversion.
					EspsResult baseResult = DeviceUtils.parseIotReportedData(content, EspsBaseInfoEntity.class);
					result = new EspsResult();
					result.code = baseResult.code;
					result.message = baseResult.message;
					result.data = ((EspsBaseInfoEntity) baseResult.data).toGatewayEntity();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	/**
	 * Logs in to the local device with form parameters. On success it caches the returned session
	 * under param.token. callback may be null, as in the background refresh from getLocalSession.
	 */
	@Override
	public void connectLocalDevice(final ServiceLocalParam param, String username, String password, final EspsCallBack callback) {
		//访问本地服务
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_LOCAL_LOGIN, param.address, param.port > 0 ? param.port  + "" : AbsHttpRequest.getGatewayPort());
		HttpParams params = new HttpParams();
		params.put("username", username);
		params.put("password", password); 
		final String key = param.token; 
		// Credentials go as HttpParams form fields, not as a JSON headers string, with timeout 0.
		HttpPostRequest.getInstance().http(url, params, 0, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult<EspsSessionEntity> result = null;
				try {
                    result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsSessionEntity>>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(result != null && result.code == 0){
					// The session is stored before the callback runs, so a thread released by
					// getLocalSession's latch finds it cached.
					EspsMemoryData.addSession(param.token, result.data.session);
					// With a null callback, a failed login is dropped silently and only a success
					// has an effect.
					if(callback != null){
						callback.onSuccess(result);
					}
				}else if(callback != null){
					if(result != null){
						callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
					}else{
						callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
					}
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					if(callback != null){
						callback.onFailure(EspsRetCodeEnum.RET_90001, "");
					}
				}else{
					if(callback != null){
						callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
					}
				}
			}
		});
	}

	/**
	 * Serializes config to JSON as the POST body. Any non-null reply goes to onSuccess even when
	 * its code is nonzero, so callers must check result.code themselves.
	 */
	@Override
	public void submitGuideConfig(String gwSn, String host, int timeout, EspsGuideConfigEntity config,
			final EspsCallBack<EspsLWConflictCheckEntity> callback) {
		String data = GsonUtil.getGson().toJson(config);
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_CONFIG, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, data, timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult<EspsLWConflictCheckEntity> result = GsonUtil.getGson().fromJson(content, new TypeToken<EspsResult<EspsLWConflictCheckEntity>>() {}.getType());
				if (result != null) {
					callback.onSuccess(result);
				} else {
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}

			@Override
			public void onFailure(int statusCode, String content) {
				if (statusCode == 8) {
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				} else {
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	/**
	 * Polls setup progress with an empty-body POST, typed as EspsGuideProgressEntity and handled
	 * as in getSsid.
	 */
	@Override
	public void getGuideProgress(String gwSn, String host, int timeout,
			final EspsCallBack<EspsGuideProgressEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_PROGRESS, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {

			@Override
			public void onSuccess(String content) {
				EspsResult<EspsGuideProgressEntity> result = GsonUtil.getGson().fromJson(content,
						new TypeToken<EspsResult<EspsGuideProgressEntity>>() {}.getType());
				if (result != null && result.code == 0) {
					callback.onSuccess(result);
				} else if (result != null) {
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				} else {
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}

			@Override
			public void onFailure(int statusCode, String content) {
				if (statusCode == 8) {
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				} else {
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	/**
	 * Posts the WanConfigData as JSON. The reply is parsed untyped, so data in the success result
	 * is left in Gson's generic form.
	 */
	@Override
	public void setWanConfig(String gwSn, String host, int timeout, EspsGuideConfigEntity.WanConfigData data,
			final EspsCallBack callback) {
		String datajson = GsonUtil.getGson().toJson(data);
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GUIDE_NETWORK_SET, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, datajson, timeout, new CallBack() {
			@Override
			public void onSuccess(String content) {
				EspsResult result = GsonUtil.getGson().fromJson(content, EspsResult.class);
				if (result != null && result.code == 0) {
					callback.onSuccess(result);
				} else if (result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				} else {
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}

			@Override
			public void onFailure(int statusCode, String content) {
				if (statusCode == 8) {
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				} else {
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}

	
	/**
	 * Parses the reply directly into EspsGuideNeighbourEntity, which carries code and message
	 * itself, and reports it through EspsCallBack2.
	 */
	@Override
	public void getNeighbours(String gwSn, String host, int timeout, final EspsCallBack2<EspsGuideNeighbourEntity> callback) {
		String url = AbsHttpRequest.getHttpUrl(SendRequestMsgType.MAGIC_ESPS_GET_NEIGBOUR, host, AbsHttpRequest.getGatewayPort());
		HttpPostRequest.getInstance().http(url, "", timeout, new CallBack() {

			@Override
			public void onSuccess(String content) {
				//特殊接口，直接解析为实体而非EspsResult
				EspsGuideNeighbourEntity result = GsonUtil.getGson().fromJson(content, EspsGuideNeighbourEntity.class);
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}

			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
	
	
	/**
	 * Asks the cloud for the device's online status using only deviceId and accessToken headers,
	 * with a null body and timeout 0. Data is parsed as EspsOnlineStatus.
	 */
	@Override
	public void queryGuideStatus(String accessToken, String deviceId, final EspsCallBack callback) {
		String url = AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_DEVICE_ONLINE_STATUS);
		
		Map<String,Object> headers = new HashMap<String,Object>();
		headers.put("deviceId", deviceId);
		headers.put("accessToken", accessToken);
		String headersStr = GsonUtil.getGson().toJson(headers);
		HttpPostRequest.getInstance().http(url, headersStr, null, 0, new CallBack() {

			@Override
			public void onSuccess(String content) {
				EspsResult result = null;
				result = DeviceUtils.parseEspsResponse(content, EspsOnlineStatus.class);
				if(result != null && result.code == 0){
					callback.onSuccess(result);
				}else if(result != null){
					callback.onFailure(EspsRetCodeEnum.valueOf(result.code), result.message);
				}else{
					callback.onFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
				}
			}

			@Override
			public void onFailure(int statusCode, String content) {
				if(statusCode == 8){
					callback.onFailure(EspsRetCodeEnum.RET_90001, "");
				}else{
					callback.onFailure(EspsRetCodeEnum.valueOf(statusCode), content);
				}
			}
		});
	}
}
