package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.service.RetCodeEnum;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

/**
 * A HTTP callback.
 */
public abstract class CallBack {

    /**
     * 请求失败
     *
     * @param errorCode The error code.
     * @param message The error message.
     */

    public void onFailure(int errorCode, String message) {

    }

    /*
     * 请求失败，超时异常转换为超时错误码
     *
     * @param t Throwable对象
     * @param errorCode 错误码
     * @param msg 错误信息
     */
    public void onFailure(Throwable t, int errorCode, String msg) {
        // Timeouts are reported as IO_TIME_OUT instead of the caller's errorCode, so handlers see
        // one timeout code.
        if (t instanceof SocketTimeoutException) {
            onFailure(RetCodeEnum.IO_TIME_OUT.getRetCode(), t.getMessage());
        } else if (t instanceof SocketException && "recvfrom failed: ETIMEDOUT (Connection timed out)".equals(t.getMessage())) {
            // Only a SocketException with exactly this message counts as a timeout; any other
            // wording falls through to errorCode.
            onFailure(RetCodeEnum.IO_TIME_OUT.getRetCode(), t.getMessage());
        } else {
            onFailure(errorCode, msg);
        }
    }

    /**
     * 请求开始前调用
     */
    public void onPreStart() {
        // Forwards to the deprecated onPreStar so subclasses that still override it are called.
        onPreStar();
    }

    @Deprecated
    public void onPreStar() {
    }

    /**
     * 请求成功，字节结果转为字符串回调
     *
     * @param byteResult The response body return.
     */
    public void onSuccess(byte[] byteResult) {
        // A null body produces no callback at all; bytes are decoded with the platform default
        // charset.
        if (byteResult != null) {
            onSuccess(new String(byteResult));
        }
    }

    /**
     * 请求成功
     *
     * @param headers 返回头信息
     * @param body    返回正文
     */
    public void onSuccess(Map<String, List<String>> headers, String body) {
        // Headers are dropped here, so overriding only onSuccess(String) still receives every
        // string reply.
        onSuccess(body);
    }

    /**
     * 进度回调
     */
    public void onLoading(long current, long total) {
    }

    /**
     * 请求成功
     *
     * @param body 返回正文
     */
    public void onSuccess(String body) {
    }

    /**
     * 请求成功
     *
     * @param headers    返回头信息
     * @param byteResult 返回字节数组
     */
    public void onSuccess(Map<String, List<String>> headers, byte[] byteResult) {
        onSuccess(byteResult);
    }

    /**
     * 请求结束
     */
    public void onFinish() {
    }
}
