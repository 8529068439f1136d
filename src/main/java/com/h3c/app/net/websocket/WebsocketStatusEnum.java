package com.h3c.app.net.websocket;

/**
 * Kept by the listener. CONNECT_CLOSED stops the connect loop and CONNECT_HEART_WRONG makes it replace the socket.
 */
public enum WebsocketStatusEnum {
    /**---连接未初始化*/
    NOT,
    /**---连接中*/
    CONNECTING,
    /**---已连接*/
    CONNECTED,
    /**---心跳异常*/
    CONNECT_HEART_WRONG,
    /**---连接关闭*/
    CONNECT_CLOSED;
}
