/*
 * Wraps the message service from ServiceFactory: each method forwards its arguments to one service
 * call and adapts the ISDKCallBack it gets back into the app's Callback. Service failures pass
 * through unchanged, with their RetCodeEnum and text. Queries check the result's runtime type,
 * wrap it in a Message tagged with the matching MessagTypeEnum, and report RET_FAILED when the
 * type is unexpected. Write operations ignore the result and answer with an EmptyBean. No state is
 * kept between calls, and results arrive only through the callback.
 */
package com.h3c.magic.message.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.UnreadMsgCount;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;

import java.util.List;

/**
 * 负责：获取消息相关数据服务
 */

public class MessageBl {

    /**
     * Passes lastMsgId and pageSize through as the paging cursor. The CommonListEntity list
     * becomes a SYS Message, so the caller reads it with getSystemMsgs().
     */
    public void querySystemMsgs(String token, int lastMsgId, int pageSize, Callback<Message> callback) {
        ServiceFactory.getMessageService().getSystemMessages(token, lastMsgId, pageSize, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // Any other result type, null included, is reported as RET_FAILED with its
                // standard message instead of a response.
                if (result instanceof CommonListEntity) {
                    List msgs = ((CommonListEntity) result).getList();
                    Message message = new Message(msgs, Message.MessagTypeEnum.SYS);
                    callback.onResponse(new Response(message));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED,RetCodeEnum.RET_FAILED.getMsg());
                }
            }
        });
    }

    /**
     * Deletes one system message by msgId. The service's result is discarded, and the caller only
     * receives an EmptyBean on success.
     */
    public void deleteMsg(String token, String msgId, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().deleteSystemMessage(token, msgId, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response(new EmptyBean()));
            }
        });
    }

    /**
     * Marks one system message read. As with deletion, success is signalled only by an EmptyBean.
     */
    public void markSystemMsgRead(String token, String msgId, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().setSystemMessageRead(token, msgId, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response(new EmptyBean()));
            }
        });
    }

    /**
     * Here the result itself is the UnreadMsgCount, so it is cast and wrapped as UNREAD_COUNT
     * rather than unpacked from a list.
     */
    public void getUnreadMsgCount(String token, Callback<Message> callback) {
        ServiceFactory.getMessageService().getUnreadMessageCount(token, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                if (result instanceof UnreadMsgCount) {
                    Message message = new Message(Message.MessagTypeEnum.UNREAD_COUNT, (UnreadMsgCount) result);
                    callback.onResponse(new Response(message));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED,RetCodeEnum.RET_FAILED.getMsg());
                }
            }
        });
    }

    /**
     * Registers a push token, sending oldDeviceToken alongside the new deviceToken. All the
     * arguments, powerLevel included, go to the service unchanged.
     */
    public void uploadPushToken(String token, String oldDeviceToken, String deviceToken,
                                 String deviceType, String appType, String appVersion, int powerLevel, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().uploadPushClientToken(token, oldDeviceToken, deviceToken, deviceType, appType, appVersion, powerLevel, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                callback.onFailure(retCodeEnum,msg);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * Removes the bound push token for deviceToken and appType, answering with an EmptyBean on
     * success.
     */
    public void deletePushToken(String token, String deviceToken, String appType, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().deleteBoundToken(token, deviceToken, appType, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum,s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * 查询设备消息
     */
    public void queryDeviceMsgs(String token, int logoFlag, Callback<Message> callback) {
        // logoFlag is passed through as it is. The list comes back as a DEVICE Message, which
        // fills deviceEntities, not deviceMsgs.
        ServiceFactory.getMessageService().getMessageDevices(token, logoFlag, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum,s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                if (callResultEntity instanceof CommonListEntity) {
                    List msgs = ((CommonListEntity) callResultEntity).getList();
                    Message message = new Message(msgs, Message.MessagTypeEnum.DEVICE);
                    callback.onResponse(new Response<>(message));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED,RetCodeEnum.RET_FAILED.getMsg());
                }
            }
        });
    }

    /**
     * Pages one gateway's device messages from startMsgId, pageSize at a time. The same type value
     * goes both to the service and into the choice of tag below.
     */
    public void queryGatewayMsgs(String token, String gwSn, int type, String startMsgId, int pageSize, Callback<Message> callback) {
        ServiceFactory.getMessageService().getDeviceMessages(token, gwSn, type, startMsgId, pageSize, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                if (result instanceof CommonListEntity) {
                    List msgs = ((CommonListEntity) result).getList();
                    Message message;
                    // type 0 gives LOG and 1 gives ALERT; any other value, for example -1, gives
                    // ALL. All three store the page in deviceMsgs.
                    if (type == 0) {
                        message = new Message(Message.MessagTypeEnum.LOG, msgs);
                    } else if (type == 1) {
                        message = new Message(Message.MessagTypeEnum.ALERT, msgs);
                    } else {
                        message = new Message(Message.MessagTypeEnum.ALL, msgs);
                    }
                    callback.onResponse(new Response(message));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED,RetCodeEnum.RET_FAILED.getMsg());
                }
            }
        });
    }

    /**
     * Clears the messages of the gateway gwSn and answers with an EmptyBean.
     */
    public void clearDeviceMsgs(String token, String gwSn, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().clearDeviceMessages(token, gwSn, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response(new EmptyBean()));
            }
        });
    }

    /**
     * Forwards to setDeviceMessageRead. msgType, msgId, msgSource and businessMsgId reach the
     * service unchanged.
     */
    public void updateMsgStatus(String token, String gwSn, int msgType, String msgId, String msgSource
            , String businessMsgId, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().setDeviceMessageRead(token, gwSn, msgType, msgId, msgSource, businessMsgId, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response(new EmptyBean()));
            }
        });
    }
}
