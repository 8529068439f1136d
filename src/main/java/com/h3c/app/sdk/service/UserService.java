/*
 * Declares the user-account, device-binding, sharing, advert, privacy and repair operations of the
 * SDK as one interface. Nearly every method returns void and delivers its result later through an
 * ISDKCallBack, and most take an accessToken first. Only getSessionToken and getLoginStatus return
 * a value directly. getGameIcons is the one method with a typed callback,
 * ISDKCallBack<GameIconEntity>; the rest use the raw type, so callers must know from the
 * implementation what entity comes back.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GameIconEntity;
import com.h3c.app.sdk.entity.RouterFunctionEntity;
import com.h3c.app.sdk.entity.SuggestReportEntity;
import com.h3c.app.sdk.entity.UpdateSortDeviceEntity;
import com.h3c.app.sdk.entity.repair.RepairInfoEntity;

import java.util.List;

/**
 * An implementation must answer through the callback for every void method, since those methods
 * have no other way to report success or failure.
 */
public interface UserService {
    void upgradeDeviceRole(String accessToken, String gwSn, ISDKCallBack callBack);

    /**
     * orders carries the new order. The update time is passed alongside it as a plain string.
     */
    void sortRouterFunctions(String accessToken, String gwSn, List<RouterFunctionEntity.Order> orders, String updateTime, ISDKCallBack callBack);

    void cancelPrivacy(String accessToken, ISDKCallBack callBack);

    void getOnlineServiceUrl(ISDKCallBack callBack);

    /**
     * The only parameterized callback, so the result reaches the caller already typed as
     * GameIconEntity.
     */
    void getGameIcons(List<Integer> gameList, ISDKCallBack<GameIconEntity> callBack);

    void deleteBoundDevices(String accessToken, List<String> gwList, ISDKCallBack callBack);

    /**
     * The timeout is given per call in milliseconds, next to the picture list, as it also is for
     * uploadUserPhoto.
     */
    void submitSuggestReport(SuggestReportEntity suggestReport, List<String> pictures, int timeoutInMillis, ISDKCallBack callBack);

    void getRouterFunctionOrder(String accessToken, String gwSn, ISDKCallBack callBack);

    void getBrandTypeList(String accessToken, ISDKCallBack callBack);

    void getBoundDevices(String accessToken, ISDKCallBack callBack);

    void getSelectedBackground(String accessToken, ISDKCallBack callBack);

    /**
     * Files go in as a list of strings next to a RepairInfoEntity, and repairType is a plain int.
     */
    void submitRepairInfo(String accessToken, List<String> fileList, RepairInfoEntity repairInfo, int repairType, ISDKCallBack callBack);

    void testItem(String id, ISDKCallBack callBack);

    void queryShareUserInfo(String accessToken, String userPhone, ISDKCallBack callBack);

    void setBackground(String accessToken, int id, ISDKCallBack callBack);

    /**
     * Synchronous: it returns the token string directly and takes no callback.
     */
    public String getSessionToken(String str);

    void deleteAccount(String accessToken, String userSystemId, String userPwd, ISDKCallBack callBack);

    void getThirdPartList(String accessToken, ISDKCallBack callBack);

    void getUnreadInviteNewsCount(String accessToken, ISDKCallBack callBack);

    void deleteAccountWithoutPhone(String accessToken, ISDKCallBack callBack);

    void isAccountExist(String accessToken, String account, int accountType, ISDKCallBack callBack);

    void getRepairBoms(String accessToken, ISDKCallBack callBack);

    void updateAccountInfo(String accessToken, String sex, String nickName, String description, ISDKCallBack callBack);

    void isLoginTimeout(String accessToken, ISDKCallBack callBack);

    void getSearchKeywords(ISDKCallBack callBack);

    void getAdvert(int type, int appType, ISDKCallBack callBack);

    void getSharedUsers(String accessToken, String userSystemId, String gwSn, ISDKCallBack callBack);

    void getNewAdvert(ISDKCallBack callBack);

    void getNextDayUrl(ISDKCallBack callBack);

    /**
     * loginByAuthCode and loginByPhoneNum take the same device identifiers (devUuid, deviceToken,
     * deviceType) and a sign; only the first argument differs.
     */
    void loginByAuthCode(String authCode, String devUuid, String deviceToken, String deviceType, String sign, ISDKCallBack callBack);

    /**
     * Score, take-back and finish state travel as ints, and all tag codes travel in a single
     * string.
     */
    void submitScore(String accessToken, int isFinished, int takeBack, int scores, int tagType, String tagCodes, String gwSn, String others, ISDKCallBack callBack);

    void readInviteDeviceNews(String accessToken, ISDKCallBack callBack);

    void getRepairHistory(String accessToken, ISDKCallBack callBack);

    void deleteInviteDeviceNews(String accessToken, List<Integer> ids, ISDKCallBack callBack);

    void downloadUserInfo(String accessToken, String email, ISDKCallBack callBack);

    void checkAuthCode(String mobileNo, String checkCode, String codeType, ISDKCallBack callBack);

    void bindAccount(String id, String value, ISDKCallBack callBack);

    void modifyPhone(String accessToken, String phone, ISDKCallBack callBack);

    void getRepairEvaluation(String accessToken, ISDKCallBack callBack);

    void getScoreLabels(String accessToken, String tagType, ISDKCallBack callBack);

    void getAccountInfo(String accessToken, int thirdCode, ISDKCallBack callBack);

    /**
     * The public modifier is redundant in an interface and changes nothing; the method is public
     * either way.
     */
    public void isMeshDevice(String gwSn, ISDKCallBack callBack);

    void loginByPhoneNum(String authToken, String devUuid, String deviceToken, String deviceType, String sign, ISDKCallBack callBack);

    void callPhone(String phoneNumber, String userNumber, String accountType, ISDKCallBack callBack);

    void uploadUserPhoto(String accessToken, String fileUrl, String fileName, int timeoutInMillis, ISDKCallBack callBack);

    /**
     * Unlike loginByAuthCode and loginByPhoneNum, this login takes no sign.
     */
    void loginBySms(String mobileNo, String checkCode, String devUuid, String deviceToken, String deviceType, ISDKCallBack callBack);

    void resetPassword(String mobileNo, String password, String checkCode, ISDKCallBack callBack);

    void getNewAppVersion(String userSystemId, int devType, int appType, ISDKCallBack callBack);

    void getDeviceBomList(String accessToken, ISDKCallBack callBack);

    void getDeviceStatusDetail(String gwSn, ISDKCallBack callBack);

    void getAllBackgrounds(String accessToken, ISDKCallBack callBack);

    void getShareManageDevices(String accessToken, ISDKCallBack callBack);

    void bindDevice(String gwSn, String gwName, String gwVersion, String accessToken, ISDKCallBack callBack);

    void inviteDeviceUser(String accessToken, String gwSn, String userPhone, ISDKCallBack callBack);

    void getShareAcceptDevices(String accessToken, ISDKCallBack callBack);

    void mergeUser(String accessToken, String account, int accountType, String description, ISDKCallBack callBack);

    void getNews(String accessToken, int size, ISDKCallBack callBack);

    void acceptInviteDevice(String accessToken, int id, ISDKCallBack callBack);

    void getAuthCode(String mobileNo, String codeType, ISDKCallBack callBack);

    /**
     * The privacy period is given as two long values for its start and end.
     */
    void agreePrivacy(String accessToken, long startTime, long endTime, ISDKCallBack callBack);

    void getPrivacyPolicyTime(ISDKCallBack callBack);

    void unbindGatewayUser(String accessToken, String userSystemId, String gwSn, String unbindUserSystemId, ISDKCallBack callBack);

    void deleteAccountBySms(String userSystemId, String accessToken, String checkCode, ISDKCallBack callBack);

    void updatePassword(String accessToken, String oldPwd, String newPwd, ISDKCallBack callBack);

    void getAdvertScheme(ISDKCallBack callBack);

    void unbindWechat(String unionId, String accessToken, int bindType, String sign, ISDKCallBack callBack);

    /**
     * bindWechat takes a checkCode and a description that unbindWechat does not; both take a sign
     * and a bindType.
     */
    void bindWechat(String unionId, String accessToken, String desc, int bindType, String sign, String checkCode, ISDKCallBack callBack);

    void login(String mobileNo, String password, String devUuid, ISDKCallBack callBack);

    /**
     * The start time is a long, as in queryRecordByTime, while getLogistics takes its orderTime as
     * a string.
     */
    void queryTrafficByTime(String deviceId, long startTime, String mac, ISDKCallBack callBack);

    void getHotProducts(String accessToken, String userSystemId, String capability, ISDKCallBack callBack);

    void getInviteRecords(String accessToken, int state, ISDKCallBack callBack);

    void getLogistics(String phoneNum, String trackingNum, String orderTime, ISDKCallBack callBack);

    void queryRecordByTime(String id, String key, String value, String extra, long time, ISDKCallBack callBack);

    void submitSettings(String id, String key, String value, String option, String extra, ISDKCallBack callBack);

    void getTempAuthCode(String unionId, String openid, String devUuid, String deviceToken, String deviceType, String desc, int internalAppCode, ISDKCallBack callBack);

    /**
     * The new order is sent as a list of UpdateSortDeviceEntity, one per gateway.
     */
    void updateDeviceSort(String accessToken, List<UpdateSortDeviceEntity> gwList, ISDKCallBack callBack);

    /**
     * 注册账号，成功时回调登录信息 UserLoginEntity
     */
    void register(String userName, String password, String mobile, String checkCode, String loginType, String linkWay, String terminal, ISDKCallBack callBack);

    /**
     * 用户登录状态
     */
    UserLoginEnum getLoginStatus();
}
