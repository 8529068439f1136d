/*
 * Declares the ARouter message provider: unread loading, read marking and deletion by messageId.
 * requestUnreadCount answers through a callback that can deliver both an int count and a boolean
 * unread flag.
 */
package com.h3c.magic.commonservice.message.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @description: 消息服务接口
 */
public interface MessageService extends IProvider {

    void loadUnreadMessages();


    public interface MessageUnreadCountCb {
        void onUnreadCount(int count);

        void onUnreadStatus(boolean hasUnread);
    }


    void requestUnreadCount(String gwSn, MessageUnreadCountCb callback);

    void markMessageRead(String gwSn, String messageId);

    void deleteMessage( String messageId);


}
