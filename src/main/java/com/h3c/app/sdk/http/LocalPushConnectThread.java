/*
 * Runs a background loop that keeps a WebSocket push connection to the gateway alive, sleeping six
 * seconds between passes. Each pass increments link_check_time. The loop opens a connection when
 * there is none, and while the link is open it sends a keep-alive frame once a minute has passed
 * since the last heartbeat. A socket that has not opened within 30 seconds is cancelled and
 * retried. LocalPushMsgHandler drives the shared state from OkHttp callbacks: pushInit marks the
 * link open, reConnect marks it closed, and setLastedHeartTime records a heartbeat reply and
 * resets the counter. After 15 passes without a reset the loop stops itself and cancels the
 * socket.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class LocalPushConnectThread extends Thread
{
    private static final int WS_CONNECT_TIMEOUT = 1000 * 30;
    
    private static final int WS_HEART_TIME = 1000 * 60;
    
    /**
     * 90000 ms equals EXCEPTION_TIME_MAX passes of the 6 s loop sleep: 15 × 6 s = 90 s.
     */
    public static final int EXCEPTION_TIME = 90000;
    
    public static final int EXCEPTION_TIME_MAX = 15;
    
    private WebSocket mConnection;

    private long lastedHeartTime;

    private long lastConnectTime;

    private boolean isOpen;

    private LocalPushMsgHandler pushHandler;

    private String wsurl;
    
    String gwIp = "";
    
    String gwSn = "";
    
    String gwPwd = "";
    
    /**
     * Counts passes since the last connect attempt or heartbeat reply; reaching EXCEPTION_TIME_MAX
     * ends the thread.
     */
    private int link_check_time = 0;

    private boolean running;

    /**
     * Frame with optType 0, sent both as the first message after opening and as the keep-alive.
     */
    private String  locaString = "{\"optType\": 0}";

    /**
     * 构造函数
     *
     * @param url     websocket地址
     * @param handler 推送消息处理
     * @param gwIp    网关IP
     * @param gwSn    网关序列号
     * @param gwPwd   网关密码
     */
    public LocalPushConnectThread(String url, LocalPushMsgHandler handler,
    		                      String gwIp, String gwSn, String gwPwd)
    {
        super();
        this.setName("LocalPushConnectThread");
        running = true;
        wsurl = url;
        lastConnectTime = System.currentTimeMillis();
        isOpen = false;
        pushHandler = handler;
        lastedHeartTime = System.currentTimeMillis();
        lastConnectTime = System.currentTimeMillis();
        this.gwIp = gwIp;
        this.gwSn = gwSn;
        this.gwPwd = gwPwd;
    }

    @Override
    public void run()
    {
        while (running)
        {
            try
            {
                // 链路异常主动退出线程
                link_check_time++;
                // This check comes before anything else, so a link that gets no heartbeat reply
                // for 15 passes (about 90 s) is abandoned even while isOpen is true.
                if (exceptionStopTh())
                {
                    break;
                }
                
                // PUSH未连接
                if (mConnection == null)
                {
                    // Resetting the counter here gives each connect attempt another 15 passes. If
                    // connect() returns early because the gateway data is invalid, mConnection
                    // stays null and this branch repeats every pass.
                    lastConnectTime = System.currentTimeMillis();
                    connect();
                    link_check_time = 0;
                    continue;
                }

                // 已连接
                if (isOpen)
                {
                    // Once 60 s have passed since the last heartbeat, the frame is resent on every
                    // pass, that is every 6 s, until a reply updates lastedHeartTime.
                    if (System.currentTimeMillis() - lastedHeartTime >= WS_HEART_TIME)
                    {  
                        mConnection.send(locaString);
                    }
                    continue;
                }

                // 正常
                if (isOpen)
                {
                    continue;
                }

                // 等待连接超时则重新连接
                if (System.currentTimeMillis() - lastConnectTime >= WS_CONNECT_TIMEOUT)
                {
                    lastConnectTime = System.currentTimeMillis();
                    mConnection.cancel();
                    connect();
                    continue;
                }

            }
            catch (Exception e)
            {
                SDKKJLoger.log("[LocalPushConnectThread run ] exception=" + e.getMessage());
            }
            finally
            {
                try
                {
                    // Runs after every pass, including after continue and break, and so sets the
                    // loop rate. stopThread's interrupt cuts this sleep short.
                    Thread.sleep(6 * 1000);
                }
                catch (InterruptedException e)
                {
                    SDKKJLoger.log("[LocalPushConnectThread run ] exception=" + e.getMessage());
                }
            }
        }
        
        // Cleanup after the loop ends, whether through stopThread or through the counter limit.
        if (mConnection != null)
        {
            mConnection.cancel();
            mConnection = null;
        }
        isOpen = false;
    }
    
    private boolean exceptionStopTh()
    {
        if (link_check_time >= EXCEPTION_TIME_MAX)
        {
            running = false;
            return true;
        }
        
        return false;
    }

    /**
     * 连接
     */
    private void connect()
    {
        // 网关信息无效时不连接
    	if (!CommonUtils.isIpv4Address(gwIp) ||
    		gwSn == null || gwPwd == null)
    	{
    		return ;
    	}

        wsConnect();
    }


    /**
     * 判断ws是否连接
     *
     * @return 是true，否false
     */
    public boolean isConnected()
    {
        if (running && isOpen && null != mConnection)
        {
            return true;
        }
        return false;
    }

    private void wsConnect()
    {
        // A new client is built for each attempt, with 10 s read, write and connect timeouts.
        // newWebSocket connects asynchronously and reports to pushHandler, so mConnection is set
        // before the link is open.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
        		.readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间  
                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间  
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
        		.build();
        Request resquest = new Request.Builder().url(wsurl).build();
        mConnection = okHttpClient.newWebSocket(resquest, pushHandler); // websocket
    }

    /**
     * 终止线程
     */
    public void stopThread()
    {

        // Clearing running before the interrupt makes the loop exit as soon as the interrupted
        // sleep returns.
        running = false;
        this.interrupt();
    }

    
    public void pushInit()
	{
    	if (mConnection != null)
    	{
    		mConnection.send(locaString);
    	}
    	
    	// Called from the handler's onOpen, so the heartbeat clock starts here and the first
    	// keep-alive falls due 60 s later.
    	lastedHeartTime = System.currentTimeMillis();
    	isOpen = true;
	}
    
    public void reConnect()
	{
    	isOpen = false;
	}
    
    public boolean isRunning()
	{
		return running;
	}

    public void setLastedHeartTime(long lastedHeartTime)
	{
		this.lastedHeartTime = lastedHeartTime;
		link_check_time = 0; 
	}
}
