/*
 * Adapts the door-lock SDK's ISDKCallBack calls to the app's Callback type, one method per lock
 * operation. Every method passes the login token and its arguments to
 * ServiceFactory.getDoorlockService() unchanged and forwards failures with the original
 * RetCodeEnum and message. Successes fall into three shapes: reads that cast the SDK result to a
 * single entity, reads that copy a CommonListEntity into a new list, and writes that discard the
 * result and answer with an EmptyBean. No method checks callback for null, so each one expects a
 * non-null callback.
 */
package com.h3c.magic.smartdev.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and keeps no state between calls, so calls may overlap; ordering between them is
 * left to the SDK and the caller.
 */
public class DoorlockMainBL {

    /**
     * description : 获取门锁信息
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param callback 返回结果
     */
    public void getDoorlockInfo(String token, String doorlockId, final Callback<DoorlockInfo> callback) {
        // The SDK result is cast straight to DoorlockInfo; a result of another type throws
        // ClassCastException inside onSuccess.
        ServiceFactory.getDoorlockService().getDoorlockInfo(token, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<DoorlockInfo>((DoorlockInfo) result));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }
        });
    }


    /**
     * description : 设置门锁名称
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param name 门锁名称
     */
    public void setDoorlockName(String token, String doorlockId, String name, final Callback<EmptyBean> callback) {
        // Only the outcome is reported; the name is not read back.
        ServiceFactory.getDoorlockService().modifyDoorlockName(token, doorlockId, name, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // The SDK result is ignored. Success carries a new EmptyBean, so the caller must
                // reload to see the stored name.
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }
        });
    }

    /**
     * description : 获取门锁用户信息
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     */
    public void getDoorlockUsers(String token, String doorlockId, final Callback<List<DoorlockUserInfo>> callback) {
        // Returns every user of the lock doorlockId in one list; this method does no paging or
        // filtering.
        ServiceFactory.getDoorlockService().getDoorlockUsers(token, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // An unchecked cast: the element type is not verified here, so a list of other
                // entities shows up only when the caller reads an element.
                CommonListEntity<DoorlockUserInfo> commonList = (CommonListEntity<DoorlockUserInfo>) result;
                // A new list is always created, so the callback never receives null and the caller
                // may change the list without touching the SDK object.
                List<DoorlockUserInfo> rsultList = new ArrayList<>();

                // A null entity, a null list, or an empty list all give an empty result. For
                // example, three users give a list of size 3, and none gives size 0.
                if (commonList != null && commonList.getList() != null && commonList.getList().size() > 0) {
                    rsultList.addAll(commonList.getList());
                }
                callback.onResponse(new Response<List<DoorlockUserInfo>>(rsultList));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }
        });
    }

    /**
     * description: 获取临时密码
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param callback
     */
    public void getTempPasswords(String token, String doorlockId, final Callback<List<DoorlockTemppwd>> callback) {
        // Uses the same copy pattern as getDoorlockUsers; only the element type differs.
        ServiceFactory.getDoorlockService().getDoorlockTempPasswords(token, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                CommonListEntity<DoorlockTemppwd> commonList = (CommonListEntity<DoorlockTemppwd>) result;
                List<DoorlockTemppwd> rsultList = new ArrayList<>();

                // No result and an empty result look the same to the caller: both give an empty
                // list.
                if (commonList != null && commonList.getList() != null && commonList.getList().size() > 0) {
                    rsultList.addAll(commonList.getList());
                }
                callback.onResponse(new Response<List<DoorlockTemppwd>>(rsultList));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }
        });
    }

    /**
     * description: 添加临时密码
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param remark 备忘名
     * @param callback
     */
    public void addTempPassword(String token, String doorlockId, String startTime, String endTime,
                                String remark, final Callback<DoorlockTemppwd> callback) {
        // startTime, endTime and remark are passed as given strings. This method does not parse
        // them or check their order.
        ServiceFactory.getDoorlockService().generateDoorlockTempPassword(token, doorlockId, startTime, endTime, remark, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Success hands back the password entity from the SDK rather than an EmptyBean, so
                // the caller gets the new password's fields directly.
                callback.onResponse(new Response<DoorlockTemppwd>((DoorlockTemppwd) result));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 给用户添加密钥
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param userId 门锁用户id
     * @param keyIds 密钥id, 以逗号分隔
     * @param callback
     */
    public void addUserKeys(String token, String doorlockId, final int userId, String keyIds,
                                   final Callback<EmptyBean> callback) {
        // keyIds stays one comma-separated string, for example "3,7", and is not split here.
        // userId is final but is only passed on.
        ServiceFactory.getDoorlockService().relateUserPasswords(token, doorlockId, userId, keyIds, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // The SDK result is discarded; only success is reported.
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 添加门锁用户
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param userName 门锁用户名
     * @param callback
     */
    public void addDoorlockUser(String token, String doorlockId, String userName,
                                final Callback<DoorlockUserInfo> callback) {
        // Returns the SDK's created DoorlockUserInfo, which gives the caller the new user's fields
        // without a separate reload.
        ServiceFactory.getDoorlockService().addDoorlockUser(token, doorlockId, userName, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<DoorlockUserInfo>((DoorlockUserInfo) result));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }


    /**
     * description: 获取门锁开锁日志
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param callback
     */
    public void getOpenLogs(String token, String doorlockId, final Callback<List<DoorLockOpenLog>> callback) {
        // Fetches the open log of one lock in a single call, with no time range or page number.
        ServiceFactory.getDoorlockService().getOpenDoorLog(token, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                CommonListEntity<DoorLockOpenLog> commonList = (CommonListEntity<DoorLockOpenLog>) result;
                List<DoorLockOpenLog> rsultList = new ArrayList<>();

                // Same null and empty handling as the other list reads: the caller always receives
                // a list, and it may be empty.
                if (commonList != null && commonList.getList() != null && commonList.getList().size() > 0) {
                    rsultList.addAll(commonList.getList());
                }
                callback.onResponse(new Response<List<DoorLockOpenLog>>(rsultList));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 删除门锁用户
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param userId      门锁用户id
     * @param callback
     */
    public void deleteDoorlockUser(String token, String doorlockId, int userId, final Callback<EmptyBean> callback) {
        // Removes the user by userId within doorlockId; success is reported as an EmptyBean.
        ServiceFactory.getDoorlockService().deleteDoorlockUser(token, doorlockId, userId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 删除临时密码
     *
     * @param token    登录token
     * @param passwordId      临时密码id
     * @param callback
     */
    public void deleteTempPassword(String token, int passwordId, final Callback<EmptyBean> callback) {
        // Unlike the other setters in this class, this call takes no door lock id, only token and
        // passwordId.
        ServiceFactory.getDoorlockService().deleteDoorlockTempPassword(token, passwordId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Success carries only an EmptyBean, so the caller must drop the deleted password
                // from any list it keeps.
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                // The SDK's code and message are forwarded as they are, as in every method of this
                // class.
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 修改门锁用户名
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param userId 门锁用户id
     * @param userName 门锁用户名
     * @param callback
     */
    public void modifyDoorlockUser(String token, String doorlockId, int userId, String userName,
                                   final Callback<EmptyBean> callback) {
        // modifyDoorlockUser renames the user of userId, while setKeyAlias names the user of one
        // key. They go to different SDK methods.
        ServiceFactory.getDoorlockService().modifyDoorlockUser(token, doorlockId, userId, userName, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // The new name is not echoed back; the caller still holds userName if it needs it.
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 设置密钥别名
     *
     * @param token    登录token
     * @param doorlockId :门锁id
     * @param alias 别名（用户名）
     * @param keyId 密钥id
     * @param callback
     */
    public void setKeyAlias(String token, String doorlockId, String alias, int keyId,
                                  final Callback<EmptyBean> callback) {
        // This takes the alias and the key id, the reverse order of modifyDoorlockUser; both report
        // success with an EmptyBean.
        ServiceFactory.getDoorlockService().setDoorKeyAlias(token, doorlockId, alias, keyId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // As with the other writes, the SDK result is not read.
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }
}
