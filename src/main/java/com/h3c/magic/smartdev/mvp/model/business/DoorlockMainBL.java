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
 * Door lock operations. Each method forwards to the SDK door lock service and passes success or
 * failure to callback. callback is used without a null check, so it must not be null.
 */
public class DoorlockMainBL {

    /**
     * description : 获取门锁信息
     *
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param callback 返回结果
     */
    public void getDoorlockInfo(String gwSn, String doorlockId, final Callback<DoorlockInfo> callback) {
        ServiceFactory.getDoorlockService().getDoorlockInfo(gwSn, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Assumes the SDK result is a DoorlockInfo; any other type throws
                // ClassCastException here.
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
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param name 门锁名称
     */
    public void setDoorlockName(String gwSn, String doorlockId, String name, final Callback<EmptyBean> callback) {
        ServiceFactory.getDoorlockService().modifyDoorlockName(gwSn, doorlockId, name, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // The SDK result is ignored, and success is reported with an empty EmptyBean.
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
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     */
    public void getDoorlockUsers(String gwSn, String doorlockId, final Callback<List<DoorlockUserInfo>> callback) {
        ServiceFactory.getDoorlockService().getDoorlockUsers(gwSn, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // A null result passes this cast and is handled by the check below.
                CommonListEntity<DoorlockUserInfo> commonList = (CommonListEntity<DoorlockUserInfo>) result;
                // Entries are copied into a new list, so the caller never gets null and may change
                // the list. A null result or an empty SDK list gives an empty list.
                List<DoorlockUserInfo> rsultList = new ArrayList<>();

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
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param callback
     */
    public void getTempPasswords(String gwSn, String doorlockId, final Callback<List<DoorlockTemppwd>> callback) {
        ServiceFactory.getDoorlockService().getDoorlockTempPasswords(gwSn, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Same handling as getDoorlockUsers: a null or empty SDK result yields an empty
                // list, never null.
                CommonListEntity<DoorlockTemppwd> commonList = (CommonListEntity<DoorlockTemppwd>) result;
                List<DoorlockTemppwd> rsultList = new ArrayList<>();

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
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param userName 门锁用户名
     * @param password 密码
     * @param endTime 结束时间
     * @param callback
     */
    public void addTempPassword(String gwSn, String doorlockId, String userName, String password,
                                String endTime, final Callback<DoorlockTemppwd> callback) {
        ServiceFactory.getDoorlockService().generateDoorlockTempPassword(gwSn, doorlockId, userName, password, endTime, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Assumes the SDK returns the created DoorlockTemppwd; any other type throws
                // ClassCastException here.
                callback.onResponse(new Response<DoorlockTemppwd>((DoorlockTemppwd) result));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 更新临时密码
     *
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param passwordId 密码id
     * @param password 密码
     * @param callback
     */
    public void updateTempPassword(String gwSn, String doorlockId, final int passwordId, String password,
                                   final Callback<EmptyBean> callback) {
        ServiceFactory.getDoorlockService().relateUserPasswords(gwSn, doorlockId, passwordId, password, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Only success is passed on; the SDK result is dropped.
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 获取指定用户
     *
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param userId 门锁用户id
     * @param callback
     */
    public void getDoorlockUser(String gwSn, String doorlockId, String userId,
                                final Callback<DoorlockUserInfo> callback) {
        ServiceFactory.getDoorlockService().addDoorlockUser(gwSn, doorlockId, userId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Assumes the SDK result is a DoorlockUserInfo; any other type throws
                // ClassCastException here.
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
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param callback
     */
    public void getOpenLogs(String gwSn, String doorlockId, final Callback<List<DoorLockOpenLog>> callback) {
        ServiceFactory.getDoorlockService().getOpenDoorLog(gwSn, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // A null or empty SDK result yields an empty log list, never null.
                CommonListEntity<DoorLockOpenLog> commonList = (CommonListEntity<DoorLockOpenLog>) result;
                List<DoorLockOpenLog> rsultList = new ArrayList<>();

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
     * description: 设置门锁系统模式
     *
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param mode      模式
     * @param callback
     */
    public void setDoorlockMode(String gwSn, String doorlockId, int mode, final Callback<EmptyBean> callback) {
        ServiceFactory.getDoorlockService().deleteDoorlockUser(gwSn, doorlockId, mode, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // Success carries only an EmptyBean; the SDK result is dropped.
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }


            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }

        });
    }

    /**
     * description: 设置门锁状态
     *
     * @param gwSn     网关sn
     * @param mode      模式
     * @param callback
     */
    public void setDoorlockState(String gwSn, int mode, final Callback<EmptyBean> callback) {
        // Unlike the other setters in this class, this call takes no door lock id, only gwSn and
        // mode.
        ServiceFactory.getDoorlockService().deleteDoorlockTempPassword(gwSn, mode, new ISDKCallBack() {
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
     * description: 设置门锁设置
     *
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param optionKey 设置项
     * @param optionValue 设置值
     * @param callback
     */
    public void setDoorlockSetting(String gwSn, String doorlockId, int optionKey, String optionValue,
                                   final Callback<EmptyBean> callback) {
        // setDoorlockSetting takes an int key and a String value, while setDoorlockOption takes
        // the reverse. They go to different SDK methods, so pick the one whose types match the
        // option.
        ServiceFactory.getDoorlockService().modifyDoorlockUser(gwSn, doorlockId, optionKey, optionValue, new ISDKCallBack() {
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
     * description: 设置门锁设置
     *
     * @param gwSn     网关sn
     * @param doorlockId :门锁id
     * @param optionKey 设置项
     * @param optionValue 设置值
     * @param callback
     */
    public void setDoorlockOption(String gwSn, String doorlockId, String optionKey, int optionValue,
                                  final Callback<EmptyBean> callback) {
        // This takes a String key and an int value, the reverse of setDoorlockSetting; both report
        // success with an EmptyBean.
        ServiceFactory.getDoorlockService().setDoorKeyAlias(gwSn, doorlockId, optionKey, optionValue, new ISDKCallBack() {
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
}
