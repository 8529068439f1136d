package com.h3c.magic.message.mvp.contract;

import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the device message screen; each call is one request wrapped in an Observable.
 */
public interface DeviceMessageContract$Model extends IModel {

    Observable<EmptyBean> clearDevMsg();

    Observable<Message> getDeviceMsg(int type, String msgId, int pageNum);

    Observable<EmptyBean> setDeviceMsgRead(int type, String msgId);
}
