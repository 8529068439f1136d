/*
 * Commands for websocketStatusChanged: OPEN starts or resumes connecting, and CLOSE stops it.
 */
package com.h3c.app.net.websocket;

public enum WebsocketEventEnum {
    OPEN,
    CLOSE;
}
