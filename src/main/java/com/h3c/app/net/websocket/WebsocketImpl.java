/*
 * Wraps one WebsocketConnectImpl with its own listener. Because that constructor launches its
 * loops, creating this object starts connecting at once. The remote flag is passed to the
 * listener, which tags each received message with it.
 */
package com.h3c.app.net.websocket;

public class WebsocketImpl implements IWebsocket{

    private IWebsocketConnect connect;
    
    private String wsurl="";
    
    public WebsocketImpl(String url,boolean remote) {
        wsurl=url;
        init(remote);
    }
    
    private void init(boolean remote){
        connect=new WebsocketConnectImpl(wsurl, new WebsocketConnectListenner(remote));
    }
    
    @Override
    public WebsocketStatusEnum getWebsocketStatus() {
        return connect!=null? connect.getWebsocketStatus():WebsocketStatusEnum.NOT;
    }
    
    @Override
    public void sendMessage(String sendMsg) {
        // Null or empty text is ignored, so nothing is sent.
        if(connect!=null && sendMsg!=null && !"".equals(sendMsg)){
            connect.sendMessage(sendMsg);
        }
    }
    
    @Override
    public void websocketStatusChanged(WebsocketEventEnum event) {
        if(connect!=null){
            // Events other than OPEN and CLOSE, including null, do nothing.
            if(WebsocketEventEnum.OPEN==event){
                connect.open();
            }else if(WebsocketEventEnum.CLOSE==event){
                connect.close();
            }
        }
    }
    
}
