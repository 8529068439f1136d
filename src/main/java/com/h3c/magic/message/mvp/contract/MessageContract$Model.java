package com.h3c.magic.message.mvp.contract;

import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MessageContract$Model extends IModel {

    Observable<EmptyBean> delSystemMsg(String msgId);

    Observable<Message> getUnreadMsgCount();

    /**
     * Takes a message id string; MessageModel hands it to deleteAllMsgs, not to a read call.
     */
    Observable<EmptyBean> setLogMsgRead(String msgId);

    /**
     * pageNum and pageSize reach the system message query unchanged.
     */
    Observable<Message> getSystemMsg(int pageNum, int pageSize);

    Observable<Message> getMessageByType(int type);

    Observable<EmptyBean> setSystemMsgRead(String msgId);
}
