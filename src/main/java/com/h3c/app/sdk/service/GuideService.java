package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.RouterCheckNetEntity;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.GuideDefaultMode1091RepEntity;
import com.h3c.app.sdk.entity.router.GuideResponseEntity;
import com.h3c.app.sdk.entity.router.GuideSetUnitive1049ReqEntity;
import com.h3c.app.sdk.entity.router.GuideWifiInfoEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;

import java.util.List;

/**
 * 一键上网向导接口
 */
public interface GuideService {
	
	/**
	 * 设置pppoe类型的联网方式
	 */
	void setPppoeConfig(String gwSn, String ip, int timeout,
			PppoeInfo pppoeInfo, ISDKCallBack callBack );
	
	/**
	 * 设置联网方式为自动获取（ip地址、子网掩码、默认网关、dns由运营商自动分配）
	 */
	void setGuideMode(String gwSn, String ip,
			int timeout, ISDKCallBack callBack );
	
	/**
	 * 按统一请求实体设置联网配置
	 */
	void setUnitiveConfig(String gwSn, String ip, GuideSetUnitive1049ReqEntity req,
			int timeout, ISDKCallBack callBack );
	
	/**
	 * 设置wifi名称和密码
	 */
	void setWifiInfo(String gwSn, String ip,
			GuideWifiInfoEntity wifIInfo, int timeout, ISDKCallBack callBack );
	
	/**
	 * 设置静态IP的联网方式
	 */
	void setStaticIpConfig(String gwSn, String ip, StaticInfo staticInfo,
			ISDKCallBack callBack );
	
	/**
	 * 获取互联网的联网参数信息
	 */
	void getInternetInfo(String gwSn, String ip, ISDKCallBack<GuideResponseEntity<RouterInternetEntity>> callBack );
	
	/**
	 * 设置桥接类型的无线信号（直接下发ssid和密码即可）
	 */
	void  setBridgeWifi(String gwSn, String ip, List<BridgeEntity.WifiInfo> wifis, int timeout,ISDKCallBack callBack );
	
	/**
	 * 配置多线路的自动切换开关状态
	 * @param autoSwitch true开启，false关闭
	 */
	void  setAutoSwitch(String gwSn, String ip, boolean autoSwitch,ISDKCallBack callBack );
	
	/**
	 * 获取桥接类型无线信号信息
	 */
	void  getBridgeDetail(String gwSn, String ip, int timeout,ISDKCallBack<GuideResponseEntity<BridgeEntity>> callBack );
	
	/**
	 * 获取桥接和互联网状态
	 */
	void  getBridgeStatus(String gwSn, String ip,ISDKCallBack<GuideResponseEntity<BridgeEntity>> callBack );
	
	/**
	 * 完成一键上网向导
	 */
	void  completeGuide(String gwSn, String ip,ISDKCallBack callBack );
	
	/**
	 * 对指定路由获取wifi信息
	 */
	void  getWifiInfo(String gwSn, String ip,ISDKCallBack<GuideResponseEntity<GuideWifiInfoEntity>> callBack );
	
	/**
	 * 获取最后一次网络检测结果
	 */
	void  checkNetwork(String gwSn, String ip,ISDKCallBack<GuideResponseEntity<RouterCheckNetEntity>> callBack );
	
	/**
	 * 获取默认的桥接模式配置信息
	 */
	void  getDefaultMode(String gwSn, String ip,ISDKCallBack<GuideResponseEntity<GuideDefaultMode1091RepEntity>> callBack );
}
