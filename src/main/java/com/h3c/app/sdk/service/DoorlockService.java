/*
 * Declares the door-lock operations: creating, listing and deleting temporary passwords, managing
 * lock users and their key aliases, linking users to passwords, renaming and upgrading the lock,
 * and reading its info, upgrade flag and open-door log.
 */
package com.h3c.app.sdk.service;

/**
 * Each operation takes the user's accessToken, and most also name the gateway by gwSn. Results
 * come back only through the callback, since every method returns void.
 */
public interface DoorlockService {
    /**
     * Identifies the temporary password by passwdId alone, with no gwSn.
     */
    void deleteDoorlockTempPassword(String accessToken, int passwdId, ISDKCallBack callback);

    /**
     * Takes only the accessToken.
     */
    void getDoorlockJoinToken(String accessToken, ISDKCallBack callback);

    void deleteDoorlockUser(String accessToken, String gwSn, int userId, ISDKCallBack callback);

    void modifyDoorlockUser(String accessToken, String gwSn, int userId, String userName, ISDKCallBack callback);

    void upgradeDoorlock(String accessToken, String gwSn, ISDKCallBack callback);

    void setDoorKeyAlias(String accessToken, String gwSn, String userName, int keyId, ISDKCallBack callback);

    void modifyDoorlockName(String accessToken, String gwSn, String lockName, ISDKCallBack callback);

    void generateDoorlockTempPassword(String accessToken, String gwSn, String startTime, String endTime, String remark, ISDKCallBack callback);

    /**
     * keyIds arrives as a single String, while users are identified by an int.
     */
    void relateUserPasswords(String accessToken, String gwSn, int userId, String keyIds, ISDKCallBack callback);

    void getDoorlockUsers(String accessToken, String gwSn, ISDKCallBack callback);

    void addDoorlockUser(String accessToken, String gwSn, String userName, ISDKCallBack callback);

    void getDoorlockTempPasswords(String accessToken, String gwSn, ISDKCallBack callback);

    void getDoorlockInfo(String accessToken, String gwSn, ISDKCallBack callback);

    void getDoorlockUpgradeFlag(String accessToken, String gwSn, ISDKCallBack callback);

    void getOpenDoorLog(String accessToken, String gwSn, ISDKCallBack callback);
}
