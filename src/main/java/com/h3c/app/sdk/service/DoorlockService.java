package com.h3c.app.sdk.service;

/**
 * Each operation names the gateway by gwSn, and most also name a lock by doorlockId. Results come
 * back only through the callback, since every method returns void.
 */
public interface DoorlockService {
    void setDoorlockLevel(String gwSn, int level, ISDKCallBack callback);

    void queryDoorlock(String gwSn, ISDKCallBack callback);

    void bindDoorlock(String gwSn, String doorlockId, int eleType, ISDKCallBack callback);

    void bindDoorlockWithKey(String gwSn, String doorlockId, int eleType, String key, ISDKCallBack callback);

    void getDoorlockInfo(String gwSn, String doorlockId, ISDKCallBack callback);

    void setDoorlockPassword(String gwSn, String doorlockId, String password, int passwordType, ISDKCallBack callback);

    void addDoorlockUser(String gwSn, String doorlockId, String userName, ISDKCallBack callback);

    void addDoorlockRecord(String gwSn, String doorlockId, String owner, String time, String type, ISDKCallBack callback);

    void updateDoorlock(String gwSn, String doorlockId, int changeType, String changeValue, ISDKCallBack callback);

    void removeDoorlock(String gwSn, String doorlockId, ISDKCallBack callback);

    void removeDoorlockUser(String gwSn, String doorlockId, String userId, ISDKCallBack callback);

    void enableDoorlock(String gwSn, String doorlockId, ISDKCallBack callback);

    void disableDoorlock(String gwSn, String doorlockId, ISDKCallBack callback);

    void openDoorlock(String gwSn, String doorlockId, ISDKCallBack callback);

    void closeDoorlock(String gwSn, String doorlockId, ISDKCallBack callback);
}
