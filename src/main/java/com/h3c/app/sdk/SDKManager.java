/*
 * Holds process-wide static connection settings: the cloud host, app credentials, a websocket URL,
 * a key/value map of addresses and ports, the centrum control mode and login status, and a queue
 * of parsed push changes. setServerInfo stores the host in both the host field and configMap under
 * cloudAddr, then builds a cloud websocket URL with no port. initNetwork passes the receive and
 * send queues of the two message-manager singletons to NetInitialize.init. It then rebuilds host
 * and socketUrl from configMap, so it overwrites any earlier setSocketUrl value. buildSocketUrl
 * makes a separate gateway URL from an IP and gwWsPort.
 */
package com.h3c.app.sdk;

import com.h3c.app.net.NetInitialize;
import com.h3c.app.sdk.entity.PushDeviceListEntity;
import com.h3c.app.sdk.msg.ReceiveMsgManager;
import com.h3c.app.sdk.msg.SendMsgManager;
import com.h3c.app.sdk.service.CentrumCtrlModeEnum;
import com.h3c.app.sdk.service.CentrumLoginStatusEnum;
import com.h3c.app.sdk.util.CommonUtils;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * SDK管家，管理服务器连接信息和网络初始化
 */
public class SDKManager {
	private static String host = "cloud.example";
	private static String appId = "";
	private static String appSecret = "";
	/**
	 * Null until setServerInfo, setSocketUrl or initNetwork assigns it.
	 */
	private static String socketUrl;

	/**
	 * 连接配置：cloudAddr、cloudHttpPort、cloudHttpsPort（云端），gwHttpPort、gwWsPort、gwSearchPort、gwSearchAddr（网关，搜索探测的目的地址，默认广播），
	 * 未设置的端口用默认值
	 */
	public static Map<String, String> configMap = new ConcurrentHashMap<String, String>();

	/**
	 * 中枢（网关）的控制模式与登录状态
	 */
	public static CentrumCtrlModeEnum centrumCtrlMode = CentrumCtrlModeEnum.NOT_LOGIN;
	public static CentrumLoginStatusEnum centrumLoginStatus = CentrumLoginStatusEnum.CENTRUM_NOT_LOGIN;

	/**
	 * 推送线程解析出的设备/分组变化
	 */
	public static BlockingQueue<PushDeviceListEntity> pushMessageCallback = new LinkedBlockingQueue<PushDeviceListEntity>();
		
	/** 
	 * 对连接服务器资料的设置
	 * @param serverHost 连接服务器地址
	 * @param appIdS 开发者申请的appID
	 * @param appSecretS 开发者申请的appSecret
	 * 
	 */
	public static void setServerInfo(String serverHost, String appIdS, String appSecretS) {
		host = serverHost;
		configMap.put("cloudAddr", serverHost);
		appId = appIdS;
		appSecret = appSecretS;				
		// This URL carries no port; initNetwork later rebuilds it and adds cloudHttpPort if one is
		// configured.
		socketUrl = "ws://" + host + "/smarthomeback/websocket";
	}

	/**
	 * configMap 中 key 的值，未设置时为 defaultValue
	 */
	public static String getConfig(String key, String defaultValue) {
		String value = configMap.get(key);
		// A missing key, or a value that isNullOrEmpty rejects, yields defaultValue.
		return CommonUtils.isNullOrEmpty(value) ? defaultValue : value;
	}
	
	/** 
	 * @param url websocket连接地址
	 */
	public static void setSocketUrl(String url) {
		socketUrl = url;
	}

	/** 
	 * 获得appSecret
	 * @return appSecret 开发者申请的appSecret
	 * 
	 */
	public static String getAppSecret() {
		return appSecret;
	}

	/** 
	 * 获得socketUrl
	 * @return socketUrl websocket连接地址
	 * 
	 */
	public static String getSocketUrl() {
		return socketUrl;
	}
	
	/** 
	 * 内部执行网络相关的初始化工作，并重置websocket连接地址
	 * 
	 */
	public synchronized static void initNetwork() {
		NetInitialize.init(ReceiveMsgManager.getInstance().getRcvMsgQueue(), 
				SendMsgManager.getInstance().getSendMsgQueue());
		host = getConfig("cloudAddr", host);
		String httpPort = getConfig("cloudHttpPort", "");
		socketUrl = "ws://" + host + ("".equals(httpPort) ? "" : ":" + httpPort) + "/smarthomeback/websocket";
	}
	
	/**
	 * 获得开发者申请的appID
	 * @return 返回开发者申请的appID
	 */
	public static String getAppId() {
		return appId;
	}
	
	/**
	 * 获得当前与服务器连接的地址
	 * @return 返回当前与服务器连接的地址
	 */
	public static String getHost(){
		return host;
	}
		
	/**
	 * 构造连接webserver的URL
	 * @param ip webserver 的IP地址
	 * @return 连接URL，ip为空时返回null
	 */
	public static String buildSocketUrl(String ip) {
		if(CommonUtils.isNullOrEmpty(ip)) {
			return null;
		}
		
		return "ws://" + ip + ":" + getConfig("gwWsPort", "20080");
	}
}
