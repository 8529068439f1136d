/*
 * The low-level connection: start or stop its loops, send text, and read or set its status.
 */
package com.h3c.app.net.websocket;

public interface IWebsocketConnect {
    void close();
    
    WebsocketStatusEnum getWebsocketStatus();
    
    void open();
    
    void sendMessage(String msg);
    
    void setWebsocketStatus(WebsocketStatusEnum next);
}
