package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.service.ServiceLocalParam;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.app.sdk.service.ServiceRemoteParam;
import com.h3c.app.sdk.util.CommonUtils;

/**
 * 请求分发类.
 * 
 */
public class RequestDispatch {

	/**
	 * 是否是局域网 ip.
	 * 
	 * @param serviceParamBase
	 *            the service param base
	 * @return true : 是, false : 否
	 */
	public static boolean isLocalService(ServiceParamBase serviceParamBase) {
		// Local means a ServiceLocalParam whose address is an IPv4 literal. Any other address
		// fails both checks, so request() sends nothing and the callback is never invoked.
		return serviceParamBase != null
				&& serviceParamBase instanceof ServiceLocalParam
				&& CommonUtils
						.isIpv4Address(((ServiceLocalParam) serviceParamBase).address);
	}

	/**
	 * Checks if is remote service.
	 * 
	 * @param serviceParamBase
	 *            the service param base
	 * @return true : 是, false : 否
	 */
	private static boolean isRemoteService(ServiceParamBase serviceParamBase) {
		return serviceParamBase != null
				&& serviceParamBase instanceof ServiceRemoteParam
				&& CommonUtils
						.isNotEmpty(((ServiceRemoteParam) serviceParamBase).address);
	}

	/**
	 * 通用请求方式.
	 * 
	 * @param serviceParamBase
	 *            the service param base
	 * @param sendRequestMsgType
	 *            the send request msg type
	 * @param params
	 *            the params
	 * @param timeout
	 *            the timeout
	 * @param callBack
	 *            the call back
	 */
	public static void request(ServiceParamBase serviceParamBase,
			SendRequestMsgType sendRequestMsgType, HttpParams params,
			int timeout, CallBack callBack) {
		// The local check runs first. A port of 0 or less becomes the gateway port, and a timeout of 0 or less
		// becomes 5000 ms.
		if (isLocalService(serviceParamBase)) {
			ServiceLocalParam serviceLocalParam = (ServiceLocalParam) serviceParamBase;
			HttpPostRequest.getInstance().http(
					sendRequestMsgType,
					serviceLocalParam.address,
					serviceLocalParam.port <= 0 ? AbsHttpRequest.getGatewayPort()
							: serviceLocalParam.port + "", params,
					timeout <= 0 ? 5000 : timeout, callBack);
		} else if (isRemoteService(serviceParamBase)) {
			ServiceRemoteParam serviceRemoteParam = (ServiceRemoteParam) serviceParamBase;
			// A remote request goes over the websocket and carries the gateway sn and token with
			// the params.
			WebsocketRequest.getInstance().request(
					serviceRemoteParam.address, sendRequestMsgType,
					serviceRemoteParam.userName,
					serviceRemoteParam.token, params,
					timeout <= 0 ? 5000 : timeout, callBack);
		}
	}

	/**
	 * Request.
	 * 
	 * @param serviceParamBase
	 *            the service param base
	 * @param sendRequestMsgType
	 *            the send request msg type
	 * @param params
	 *            the params
	 * @param callBack
	 *            the call back
	 */
	public static void request(ServiceParamBase serviceParamBase,
			SendRequestMsgType sendRequestMsgType, HttpParams params,
			CallBack callBack) {
		// Passing 0 selects the 5000 ms default in the full overload.
		request(serviceParamBase, sendRequestMsgType, params, 0, callBack);
	}
}
