package com.h3c.app.sdk.service;

/**
 * Every method takes a raw ISDKCallBack, so the entity type handed to onSuccess is decided by the
 * implementation, not checked by the compiler.
 */
public interface MessageService {

    void getMessages(String gwSn, int page, int pageSize, final ISDKCallBack callback);
    void getMessage(String gwSn, int msgId,  final ISDKCallBack callback);
    void deleteMessage(String gwSn,  final ISDKCallBack callback);
    void sendMessage(String gwSn, String msg, int type, String detail, int resultCode, final ISDKCallBack callback);
    void sendMessageWithContent(String gwSn, String msg, int type, String detail, String frequency,String mode, final ISDKCallBack callback);
    void readMessage(String gwSn, String msgId, final ISDKCallBack callback);
    void markMessageRead(String gwSn, String msgId, String type, final ISDKCallBack callback);
    void submitMessage(String gwSn, String msgId, String title, String content, String finishValue, String targetValue, int status, final ISDKCallBack callback);
    void updateMessage(String gwSn, String msgId, final ISDKCallBack callback);
    void removeMessage(String gwSn, String msgId, final ISDKCallBack callback);

}
