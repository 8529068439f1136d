/*
 * Sends remote-mode SDK requests either as HTTP/HTTPS calls to fixed REST paths on a configurable
 * cloud host, or as JSON forward messages handed to RemotePushService. The short http overloads
 * pick the host and port, and the full overload assembles parameters by message type: plain
 * fields, fields plus an access token, or a JSON forward string. It then resolves the URL through
 * getHttpUrl or getHttpsUrl and sends the request with request or RemotePushService.sendMessage.
 * Host, ports and credentials are public static fields read on every call, so they must be set
 * before any request is made, and all callers share one lazily created instance.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.service.CentrumLoginStatusEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.util.CommonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Remote-mode HTTP adapter obtained only through getInstance. The private constructor keeps every
 * caller on the same object and the same static configuration.
 */
@SuppressWarnings({"unchecked","unused"})
public class RemoteModeHttp extends AbstractHttp{
	// Host name that every URL builder and the websocket URL start from. Changing it redirects all
	// later requests, because nothing caches the built URLs.
	public static String CLOUD_ADDRESS = "cloud-service.example"; 
	// An empty port means no ":port" is appended, so the scheme's default port is used.
	public static String HTTPS_PORT = "";
	public static String HTTP_PORT = "";

    // Session fields shared across the process. The token is read by the token-carrying branch of
    // http, and userName is passed to RemotePushService.sendMessage for every forward message.
    public static String userId = "";
	public static String userName = "";
	public static String userPwd = "";
	public static String token = "";

	// Path appended after the host in getWebsocketURL.
	public static String WS_ADDRESS = "/smarthomeback/websocket";

	/** 单例 */
	private static RemoteModeHttp instance;

	private RemoteModeHttp() {}

	/** 实例化 */
	public synchronized static RemoteModeHttp getInstance() {
		// Lazy creation under the synchronized method, so concurrent first calls still produce a
		// single instance.
		if (null == instance) 
		{
			instance = new RemoteModeHttp();
		}
		return instance;
	}


	/**
	 * 将参数map参数集合封装到Map<String,Object>
	 * 
	 * @param p
	 * @param params
	 */

	private void paramsJoint(Map<String, Object> p, HttpParams params) {
		// A null params object contributes nothing. Entries with null values are skipped rather
		// than stored as null.
		if (params != null) 
		{
			if (params.getStrMap().size() > 0) 
			{				
				for (String key : params.getStrMap().keySet()) 
				{						
					if ((params.getStrMap().get(key)) != null) 
					{						
						p.put(key, params.getStrMap().get(key));
					}					
				}				
			}

			// Integer entries are processed after string entries and stored as strings. If a key
			// exists in both maps, the integer value overwrites the string one in p.
			if (params.getIntMap().size() > 0) 
			{
				for (String key : params.getIntMap().keySet()) 
				{
					if ((params.getIntMap().get(key)) != null) 
					{
                        p.put(key, params.getIntMap().get(key).toString());						
					}					
				}				
			}				
		}		
	}	


	/**
	 * websocket串
	 * 
	 * @param params
	 */

	public static String wsMsgBuilder(HttpParams params) {
		// The result is deliberately left open, always ending in "{" or a trailing comma. Callers
		// must append the closing member, such as "\"forwardType\":0}". Example: strMap {name=a"b}
		// and intMap {id=5} give {"name":"a\"b","id":5, and after the caller's suffix the full
		// text is {"name":"a\"b","id":5,"forwardType":0}.
		String strSuffix = "{";
		if (params != null) 
		{
			String key = "";

			if (params.getStrMap().size() > 0) 
			{

				for (Iterator<String> it = params.getStrMap().keySet() .iterator(); it.hasNext();)
				{
					key = it.next();
					// Values under "command" and "appliances" are inserted without quotes or
					// escaping, so the caller's string is embedded as raw JSON. Every other string
					// value is quoted and escaped.
					if ("command".equals(key) || "appliances".equals(key)) 
					{
						strSuffix += "\"" + key + "\":" + params.getStrMap().get(key) + ",";
					}
					else
					{
						strSuffix += "\"" + jsonEscape(key) + "\":\"" + jsonEscape(params.getStrMap().get(key)) + "\",";
					}
				}
			}

			if (params.getIntMap().size() > 0) 
			{

				for (Iterator<String> it = params.getIntMap().keySet().iterator(); it.hasNext();)
				{
					key = it.next();
					// Integer values are written unquoted as JSON numbers. A null value becomes
					// the literal null through String.valueOf.
					strSuffix += "\"" + jsonEscape(key) + "\":" + String.valueOf(params.getIntMap().get(key)) + ",";
				}
			}
		}
		
		return strSuffix;
	}

	private static String jsonEscape(String value) {
		// String.valueOf turns a null argument into the text "null", so null keys or values never
		// throw here.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '"' || c == '\\')
			{
				sb.append('\\').append(c);
			}
			else if (c < 0x20)
			{
				sb.append(String.format("\\u%04x", (int) c));
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}


	/*
	 * 获取http的url
	 */
	@Override
	public String getHttpUrl(MessageType type) 
	{
		// Uses the plain-HTTP port, which pairs with the five message types that getHttpUrl
		// recognises.
		return getHttpUrl(type, CLOUD_ADDRESS, HTTP_PORT);
	}

	@Override
	public String getHttpUrl(MessageType type, String address, String port) 
	{
		// Any type not handled below returns an empty string. The full http overload treats an
		// empty result as "not an HTTP endpoint" and falls back to getHttpsUrl.
		String url = "";

		switch(type)
		{
			//查询用户
			case USER_QUERY:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/user/userQuery");			
				url = sb.toString();
			}
			break;
			//获取最新新版本
			case NEW_APP_VERSION:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/getAppBestVerNew");			
				url = sb.toString();
			}
			break;
			//请求获取告警
			case GET_ALERT:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/getAlert");			
				url = sb.toString();
			}
			break;
			//删除告警
			case DELETE_ALERT:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/delAlert");			
				url = sb.toString();
			}
			break;
			//删除全部告警
			case DEL_ALERT_ALL:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/delAlertAll");			
				url = sb.toString();
			}
			break;						
		}	
		
		return url;
	}

	/*
	 * 获取http url的前部分
	 */
	@Override
	protected String getHttpUrlBf(String address, String port) 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("http://");
		sb.append(CommonUtils.isNullOrEmpty(port) ? address : (address + ":" + port));
		
		return sb.toString();
	}	

	/*
	 * 获取https的url
	 */
	@Override
	public String getHttpsUrl(MessageType type) {
		// Uses HTTPS_PORT, so HTTPS endpoints can live on a different port from the plain ones.
		return getHttpsUrl(type, CLOUD_ADDRESS, HTTPS_PORT);
	}

	@Override
	public String getHttpsUrl(MessageType type, String address, String port) {
		// Types without a case here yield an empty URL, which is passed to request unchanged.
		String url = "";
		
		switch (type)
		{
			//获取网关列表
			case GET_GWLIST:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/token/smarthome/app/gw/getGwList");			
				url = sb.toString();
			}
			break;
			//删除网关
			case DEL_GATEWAY:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/token/smarthome/app/gw/deleteGw");			
				url = sb.toString();
			}
			break;
			//绑定网关
			case BIND_GW:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/token/smarthome/app/gw/bindGw");			
				url = sb.toString();
			}
			break;
			//获取网关状态
			case GET_GWSTATUS:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/token/smarthome/app/gw/gwStatus");			
				url = sb.toString();
			}
			break;
			//注册
			case REG_USER:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/user/userReg");			
				url = sb.toString();
			}
			break;
			//登录连接
			case REMOTE_LOGIN:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/user/userLogin");			
				url = sb.toString();
			}
			break;
			//修改密码
			case MOD_USER_PW:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/app/user/modifyPassword");
				url = sb.toString();
			}
			break;
			//重置密码
			case REST_USER_PW:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/app/user/resetPassword");
				url = sb.toString();
			}
			break;
			case GET_AUTHCODE:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/rest/ihomers/smarthome/app/getAuthCodeNew");
				url = sb.toString();
			}
			break;
			//用户登录
			case MAGIC_USER_LOGIN:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/login");
				url = sb.toString();
			}
			break;
			case MAGIC_GET_AUTHCODE:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/checkCode");
				url = sb.toString();
			}
			break;
			case MAGIC_USER_REGISTER:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/register");
				url = sb.toString();
			}
			break;
			case MAGIC_CHECK_AUTHCODE:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/validateCheckCode");
				url = sb.toString();
			}
			break;
			case MAGIC_RESET_PASSWORD:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/resetPassword");
				url = sb.toString();
			}
			break;
			case MOD_GWNAME_FORCLOUD:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/router/updateGwName");
				url = sb.toString();
			}
			break;
			case MAGIC_DEVICE_ICON:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/getGwPicture");
				url = sb.toString();
			}
			break;
			case MAGIC_DEVICE_BIND:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/router/bind");
				url = sb.toString();
			}
			break;
			case MAGIC_GET_BINDED_DEVICES:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/router/listBindHistory");
				url = sb.toString();
			}
			break;
			case MAGIC_DELETE_BINDED_DEVICES:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/router/batchRemoveBind");
				url = sb.toString();
			}
			break;
			case MAGIC_GET_GAME_ICON:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/gameaccelerator/getGameIcons");
				url = sb.toString();
			}
			break;
			case COMMON_AUTH_REGISTER:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/app/plugin/authorize");
				url = sb.toString();
			}
			break;
			case COMMON_AUTH_UPDATE_KEY:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/app/plugin/key");
				url = sb.toString();
			}
			break;
			case MAGIC_GET_ACCOUNT_INFO:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/queryUserInfo");
				url = sb.toString();
			}
			break;
			case MAGIC_UPDATE_ACCOUNT_INFO:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/updateUserInfo");
				url = sb.toString();
			}
			break;
			case MAGIC_GET_GW_USERS:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/queryGwAppUserInfo");
				url = sb.toString();
			}
			break;
			case MAGIC_UNBIND_GW_USER:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/unbindGwAppUserInfo");
				url = sb.toString();
			}
			break;
			case MAGIC_UPLOAD_USER_PHOTO:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/uploadAvatar");
				url = sb.toString();
			}
			break;
			case MAGIC_NEW_APP_VERSION:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/getAppBestVer");
				url = sb.toString();
			}
			break;
			case ACCOUNT_DELETE:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/delAppUserInfo");
				url = sb.toString();
			}
			break;
			//修改密码
			case ACCOUNT_PWD_UPDATE:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/user/updatePassword");
				url = sb.toString();
			}
			break;
			case MAGIC_CALL_PHONE:
			{
				// This endpoint ignores the address and port arguments and always points at a
				// fixed external host.
				url = "https://support.example/Services/SOHO/GetInfo.ashx";
			}
			break;
			case MAGIC_IS_MESH_DEVICE:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/router/funcSupport");
				url = sb.toString();
			}
			break;
			case MAGIC_HOT_PRODUCTS:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(getHttpsUrlBf(address, port));
				sb.append("/smarthomeback/api/app/getHotProducts");
				url = sb.toString();
			}
			break;
		}		
		
		return url;
	}

	@Override
	protected String getHttpsUrlBf(String address, String port) 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("https://");
		sb.append(CommonUtils.isNullOrEmpty(port) ? address : (address + ":" + port));
		
		return sb.toString();
	}	

	/*
	 * 获取websocket的 url
	 */
	@Override
	public String getWebsocketURL() 
	{
        // Built from HTTP_PORT, not HTTPS_PORT, with the same rule as the HTTP prefix: the port is
        // added only when it is non-null and non-empty.
        String url = ("ws://");    
        url += ((HTTP_PORT != null) && (!"".equals(HTTP_PORT))) ? CLOUD_ADDRESS + ":" + HTTP_PORT : CLOUD_ADDRESS;
        url += WS_ADDRESS;
        
		return url;
	}

	/*
	 * http请求
	 */
	@Override
	public void http(MessageType type, HttpParams params, int TimeOut, HttpCallBack callback)
	{
		String address, port;
		
		/** 用户查询、版本、告警走http端口，其余走https端口 **/
		if ((type == MessageType.USER_QUERY)
		|| (type == MessageType.NEW_APP_VERSION)
		|| (type == MessageType.GET_ALERT)
		|| (type == MessageType.DELETE_ALERT)
		|| (type == MessageType.DEL_ALERT_ALL))
		{
			address = CLOUD_ADDRESS;
			port = HTTP_PORT;
		}
		else
		{
			address = CLOUD_ADDRESS;
			port = HTTPS_PORT;
		}
		
		http(type, address, port, params, TimeOut, callback);
	}
	
	/**
	 * 使用默认请求超时
	 */
	@Override
	public void http(MessageType type, HttpParams params, HttpCallBack callback)
	{
		// Delegates with the HTTP_TIMEOUT default, so all three overloads converge on the full
		// one.
		http(type, params, HTTP_TIMEOUT, callback);
	}
	
	@Override
	public void http(MessageType type, String address, String port, HttpParams params, 
			int TimeOut, HttpCallBack callback)
	{
		// Returns silently without calling the callback, so callers get no failure notice for a
		// null type or null params.
		if ((type == null) || (params == null))
		{
			return;
		}
		
		String additionUrl = "";
		String wsSuffix = "";
		Map<String, Object> stringParams = new HashMap<String, Object>();
		
		//按消息类型序号分发
		switch(type.ordinal())
		{
			//http接口，不带token
			case 27:
			case 29:
			case 31:
			case 32:
			case 33:
				// Only this group sets additionUrl, which selects the plain-HTTP URL later instead
				// of the HTTPS one.
				additionUrl = getHttpUrl(type, address, port);
				paramsJoint(stringParams, params);
				break;
			//需要带token的接口
			case 7:
			case 16:
			case 17:
			case 18:
			case 19:
			case 23:
			case 24:
			case 25:
			case 26:
			case 28:
				// The token is added before paramsJoint, so a caller-supplied "accessToken" entry
				// replaces it.
				stringParams.put("accessToken", RemoteModeHttp.token);
				paramsJoint(stringParams, params);
				break;
			//以下为websocket转发
			case 0:
			case 1:
				// Each forward case closes the open object from wsMsgBuilder with a forwardType
				// member. A non-empty wsSuffix is what later routes the call to RemotePushService
				// instead of an HTTP request.
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":0}";
				stringParams.put("message", wsSuffix);
				break;
			case 2:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":1}";
				stringParams.put("message", wsSuffix);
				break;
			case 3:	
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":2}";
				stringParams.put("message", wsSuffix);
				break;
			case 4:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":3}";
				stringParams.put("message", wsSuffix);
				break;
			case 5:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":4}";
				stringParams.put("message", wsSuffix);
				break;
			case 6:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":5}";
				stringParams.put("message", wsSuffix);
				break;
			case 8:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":6}";
				stringParams.put("message", wsSuffix);
				break;
			case 36:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":13}";
				stringParams.put("message", wsSuffix);
				break;
			case 37:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":14}";
				stringParams.put("message", wsSuffix);
				break;
			case 9:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":16}";
				stringParams.put("message", wsSuffix);
				break;
			case 10:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":17}";
				stringParams.put("message", wsSuffix);
				break;
			case 11:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":18}";
				stringParams.put("message", wsSuffix);
				break;
			case 12:
			case 13:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":19}";
				stringParams.put("message", wsSuffix);
				break;
			case 35:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":20}";
				stringParams.put("message", wsSuffix);
				break;
			case 15:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":21}";
				stringParams.put("message", wsSuffix);
				break;
			//远程不支持
			case 44:
			case 45:
				// Reports failure through the callback with RET_FAILED and a fixed message, then
				// stops before any URL is built.
				if (null != callback)
				{
					callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "\u4e0d\u652f\u6301\u8fdc\u7a0b");
				}
				return;
			case 40:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":27}";
				stringParams.put("message", wsSuffix);
				break;
			case 42:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":28}";
				stringParams.put("message", wsSuffix);
				break;		
			case 41:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":29}";
				stringParams.put("message", wsSuffix);
				break;
			case 43:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":30}";
				stringParams.put("message", wsSuffix);
				break;
			case 38:
			case 39:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":31}";
				stringParams.put("message", wsSuffix);
				break;
			case 14:
				// Unlike the cases above, these three set only wsSuffix, which is enough to take
				// the forward-message path below.
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":104}";
				break;
			case 56:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":105}";
				break;
			case 72:
				wsSuffix = wsMsgBuilder(params) + "\"forwardType\":106}";
				break;
			case 34:
				// Ends with no request and no callback invocation.
				return;
			// Types reaching the default send an HTTPS request with an empty parameter map,
			// because nothing from params is copied into stringParams.
			default:
				break;
		}
		
		String strUrl;
		if (CommonUtils.isNullOrEmpty(additionUrl))
		{
			strUrl = getHttpsUrl(type, address, port);
		}
		else 
		{
			strUrl = additionUrl;
		}
		
		// An empty wsSuffix means a normal HTTP(S) call carrying stringParams. Anything else is
		// sent as a forward message.
		if ("".equals(wsSuffix))
		{
			request(strUrl, null, stringParams, TimeOut, callback);
		}
		else
		{
			SendedMessageEntity.SendTypeEnum sendType = SendedMessageEntity.SendTypeEnum.FORWARD_MSG;
			String gwsn;
			int timeOut;
			
			// These three types name their target gateway through the "gwSn" parameter, skip the
			// login-status check and always use HTTP_TIMEOUT. A missing "gwSn" entry yields a null
			// serial.
			if ((type == MessageType.CHECK_GWPWD)
					|| (type == MessageType.GET_GWDEF_CFG)
					|| (type == MessageType.GET_ROUTERPWD_SYNCFLAG))
			{
				gwsn = params.getStrMap().get("gwSn");
				timeOut = HTTP_TIMEOUT;
			}
			else 
			{
				// Every other forward message goes to the current gateway and needs a usable login
				// state. If the status is CENTRUM_LOGIN_EXCEPTION, the callback gets
				// RET_CENTRUM_LOGIN_EXCEPTION and nothing is sent.
				CentrumLoginStatusEnum nLoginStatus = ServiceFactory.getCentrumService().getLoginStatus();
				if (nLoginStatus == CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION)
				{
					if (null != callback)
					{
						callback.onFailure(RetCodeEnum.RET_CENTRUM_LOGIN_EXCEPTION.getRetCode(), "");
					}	
					return;
				}
				gwsn = curGwInfo.getGwSn();
				timeOut = TimeOut;
			}
			// The forward JSON in wsSuffix is the payload, sent under the static userName with the
			// timeout chosen above.
			RemotePushService.sendMessage(sendType, userName, gwsn, wsSuffix, timeOut, callback);
		}
	}
}
