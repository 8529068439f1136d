/*
 * Declares asynchronous operations on system and per-device messages: paging, counting unread,
 * marking as read, deleting and clearing. It also covers registering or removing a push client
 * token. Every method takes an access token first, returns nothing, and reports its outcome
 * through a raw ISDKCallBack.
 */
package com.h3c.app.sdk.service;

public interface MessageService {

    void getSystemMessages(String accessToken, int msgId, int pageSize, final ISDKCallBack callback);
    void getMessageDevices(String accessToken, int logoFlag,  final ISDKCallBack callback);
    void getUnreadMessageCount(String accessToken,  final ISDKCallBack callback);
    void getDeviceMessages(String accessToken, String gwSn, int msgType, String startId, int pageSize, final ISDKCallBack callback);
    void setDeviceMessageRead(String accessToken, String gwSn, int msgType, String msgId, String msgSource,String businessMsgId, final ISDKCallBack callback);
    void deleteSystemMessage(String accessToken, String messageId, final ISDKCallBack callback);
    void deleteBoundToken(String accessToken, String deviceToken, String appType, final ISDKCallBack callback);
    void uploadPushClientToken(String accessToken, String oldDeviceToken, String deviceToken, String deviceType, String appType, String version, int domesticUser, final ISDKCallBack callback);
    void setSystemMessageRead(String accessToken, String messageId, final ISDKCallBack callback);
    void clearDeviceMessages(String accessToken, String gwSn, final ISDKCallBack callback);

}
