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
     * Failures from the message service are passed on with the service's own code and text,
     * unchanged.
     */
    public void querySystemMsgs(String token, int page, int num, Callback<Message> callback) {
        ServiceFactory.getMessageService().getSystemMessages(token, page, num, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // A success whose result is not a list entity is reported as RET_FAILED, not as an
                // empty list.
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

    public void deleteMsg(String token, String msgId, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().deleteSystemMessage(token, msgId, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // The service's success result is discarded, and the caller only gets an EmptyBean
                // placeholder.
                callback.onResponse(new Response(new EmptyBean()));
            }
        });
    }

    public void deleteAllMsgs(String token, String userId, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().setSystemMessageRead(token, userId, new ISDKCallBack() {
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

    public void getUnreadMsgCount(String token, Callback<Message> callback) {
        ServiceFactory.getMessageService().getUnreadMessageCount(token, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // A success that does not carry an UnreadMsgCount is turned into a RET_FAILED
                // failure.
                if (result instanceof UnreadMsgCount) {
                    Message message = new Message(Message.MessagTypeEnum.UNREAD_COUNT, (UnreadMsgCount) result);
                    callback.onResponse(new Response(message));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED,RetCodeEnum.RET_FAILED.getMsg());
                }
            }
        });
    }

    public void updateMsgSetting(String userId, String sessionId, String devId,
                                 String devType, String opKey, String opValue, int opType, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().uploadPushClientToken(userId, sessionId, devId, devType, opKey, opValue, opType, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                callback.onFailure(retCodeEnum,msg);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                // As with the other update calls, success content is dropped and only an EmptyBean
                // is returned.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    public void submitMsgAction(String sessionId, String msgId, String opType, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().deleteBoundToken(sessionId, msgId, opType, new ISDKCallBack() {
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
    public void queryDeviceMsgs(String sessionId, int num, Callback<Message> callback) {
        ServiceFactory.getMessageService().getMessageDevices(sessionId, num, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum,s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                if (callResultEntity instanceof CommonListEntity) {
                    List msgs = ((CommonListEntity) callResultEntity).getList();
                    // Wrapped as DEVICE, so the list lands in deviceEntities and getDeviceMsgs()
                    // stays null.
                    Message message = new Message(msgs, Message.MessagTypeEnum.DEVICE);
                    callback.onResponse(new Response<>(message));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED,RetCodeEnum.RET_FAILED.getMsg());
                }
            }
        });
    }

    /**
     * The same type value is passed to the service and used to label the result.
     */
    public void queryLogMsgs(String sessionId, String userId, int type, String msgId, int num, Callback<Message> callback) {
        ServiceFactory.getMessageService().getDeviceMessages(sessionId, userId, type, msgId, num, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce,msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                if (result instanceof CommonListEntity) {
                    List msgs = ((CommonListEntity) result).getList();
                    Message message;
                    // Type 0 maps to LOG and 1 maps to ALERT. Any other value, for example -1,
                    // maps to ALL.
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

    public void markMsgRead(String sessionId, String msgId, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().clearDeviceMessages(sessionId, msgId, new ISDKCallBack() {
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

    public void updateMsgStatus(String token, String sessionId, int status, String msgId, String userId
            , String devId, Callback<EmptyBean> callback) {
        ServiceFactory.getMessageService().setDeviceMessageRead(token, sessionId, status, msgId, userId, devId, new ISDKCallBack() {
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
