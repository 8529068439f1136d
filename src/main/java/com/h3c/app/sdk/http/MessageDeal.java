/*
 * Carries the outcome of one WebSocket request, either success text or an error number and
 * message. complete() delivers it to its WebsocketFutureTask on a shared pool of six threads.
 */
package com.h3c.app.sdk.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 处理请求完运行的操作
 *
 */
public class MessageDeal
{

	private RemotePushService.WebsocketFutureTask task;

    public boolean isSuccess = true;

    private static ExecutorService executorService = Executors.newFixedThreadPool(6);

    public int errorNo;

    public String errMsg;
    
    public String successResult;

    private MessageDeal messageDeal;

    public MessageDeal(RemotePushService.WebsocketFutureTask task, String result)
    {
        this.task = task;
        successResult = result;
        // Kept because inside the anonymous Runnable in complete(), `this` would refer to the
        // Runnable.
        messageDeal = this;
    }

    public MessageDeal(RemotePushService.WebsocketFutureTask task, int errno, String msg)
    {
        this.task = task;
        errorNo = errno;
        errMsg = msg;
        isSuccess = false;
        messageDeal = this;
    }

    public void complete()
    {

        // With no task, the result is discarded.
        if (task != null)
        {
            executorService.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    // 通知任务处理结果
                    task.finish(messageDeal);
                }
            });
        }

    }
    
    
}
