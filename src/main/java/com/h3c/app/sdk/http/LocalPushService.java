/*
 * Starts and stops the local push pipeline for one gateway. The pipeline is a
 * LocalPushConnectThread that keeps the WebSocket open, the LocalPushMsgHandler it reports to, and
 * a ReceivePushMessageThread that drains the handler's queue into SDKManager.pushMessageCallback.
 * startRcvMsgThread also publishes the gateway as the shared AbstractHttp.curGwInfo.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.GatewayEntity;

public class LocalPushService
{
	
	public static LocalPushService lPServiceInstance;
	
	private static String wsurl = "";
	
	private LocalPushConnectThread  pushConTh;
	
	/**
     * 推送处理Handle
     */
    private LocalPushMsgHandler pushHandler;
    
    private ReceivePushMessageThread recPushMsgTh;

    // 应用程序是否启动标示
    private boolean isAppStart = false;

    // 是否为本地模式
    private boolean isLocalMode = false;

    // 是否由onStartCommand函数发起
    private boolean isCallOnStartCommand = false;

    
    /**
     * Not synchronized. stopRcvMsgThread clears this field, so the next call builds a new
     * instance.
     */
    public static LocalPushService getInstance()
    {
        if (lPServiceInstance == null)
        {
        	lPServiceInstance = new LocalPushService();
        }
        return lPServiceInstance;
    }
    
    public boolean isPushConnected()
	{
		if (pushConTh != null)
		{
			return pushConTh.isConnected();
		}
		return false;
	} 
    
    /**
     * push 重新建立长连接
     */
    public void pushReConnect()
	{
		if (pushConTh != null)
		{
			pushConTh.reConnect();
		}
	}
	
	/**
	 * 启动消息接收线程
	 * @param curGwInfo 当前网关信息
	 */
	public void startRcvMsgThread(GatewayEntity curGwInfo)
    {
		// curGwInfo must be non-null, because its LAN IP is read on the next line.
		AbstractHttp.curGwInfo = curGwInfo;
		// A null or empty LAN IP leaves wsurl empty, and then no handler or connect thread is
		// created. Otherwise the port comes from gwWsPort, with "20080" as the default.
		wsurl = (AbstractHttp.curGwInfo.getGwLanIp() == null || "".equals(AbstractHttp.curGwInfo.getGwLanIp())) ? "" : "ws://" + AbstractHttp.curGwInfo.getGwLanIp() + ":" + SDKManager.getConfig("gwWsPort", "20080");
        if (wsurl != null && !"".equals(wsurl))
        {
        	pushHandler = new LocalPushMsgHandler();
        	pushConTh = new LocalPushConnectThread(wsurl, pushHandler, 
        			                               AbstractHttp.curGwInfo.getGwLanIp(), 
        			                               AbstractHttp.curGwInfo.getGwSn(), 
        			                               AbstractHttp.curGwInfo.getPassword()); 
        	pushConTh.start();
        	pushHandler.setLpcTh(pushConTh);
        }
        
		// The queue is emptied before the consumer starts, so messages left over from an earlier
		// session are not delivered. When no new handler was made, a handler kept from an earlier
		// call is reused.
		if (pushHandler != null && pushHandler.getPushMsgList() != null)
		{
			pushHandler.getPushMsgList().clearMessage();
			recPushMsgTh = new ReceivePushMessageThread(SDKManager.pushMessageCallback, pushHandler.getPushMsgList());
	        recPushMsgTh.start();
		}
    }
	
	/**
	 * 停止消息接收线程
	 */
	public void stopRcvMsgThread()
	{
		if (pushHandler != null)
        {
			pushHandler = null;
        }
        
        if (pushConTh != null)
        {
        	pushConTh.stopThread();
        	pushConTh = null;
        }
        
        if (recPushMsgTh != null)
        {
        	recPushMsgTh.stopThread();
        	recPushMsgTh = null;
        }
        
        lPServiceInstance = null;
	}
}
