package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GameIconEntity;
import com.h3c.app.sdk.entity.RouterFunctionEntity;
import com.h3c.app.sdk.entity.SuggestReportEntity;
import com.h3c.app.sdk.entity.UpdateSortDeviceEntity;
import com.h3c.app.sdk.entity.repair.RepairInfoEntity;

import java.util.List;

/**
 * User and gateway operations whose outcome arrives through the ISDKCallBack each method takes,
 * not through a return value. getSessionToken is the one exception. Only getGameIcons binds its
 * callback to a type, GameIconEntity; all others take a raw ISDKCallBack.
 */
public interface UserService {
    void upgradeDeviceRole(String gwSn, String devName, ISDKCallBack callBack);

    /**
     * sortedItems carries the new order. The locale is passed alongside it as a plain string.
     */
    void sortRouterFunctions(String gwSn, String funcType, List<RouterFunctionEntity.Order> sortedItems, String locale, ISDKCallBack callBack);

    void cancelPrivacy(String id, ISDKCallBack callBack);

    void getOnlineServiceUrl(ISDKCallBack callBack);

    void getGameIcons(List<Integer> ids, ISDKCallBack<GameIconEntity> callBack);

    void deleteBoundDevices(String query, List<String> keys, ISDKCallBack callBack);

    void submitSuggestReport(SuggestReportEntity info, List<String> imagePaths, int type, ISDKCallBack callBack);

    void getRouterFunctionOrder(String category, String key, ISDKCallBack callBack);

    void getBrandTypeList(String id, ISDKCallBack callBack);

    void getBoundDevices(String id, ISDKCallBack callBack);

    void getSelectedBackground(String id, ISDKCallBack callBack);

    void submitRepairInfo(String deviceId, List<String> images, RepairInfoEntity repairInfo, int repairType, ISDKCallBack callBack);

    void testItem(String id, ISDKCallBack callBack);

    void queryShareUserInfo(String gwSn, String devId, ISDKCallBack callBack);

    void setBackground(String id, int value, ISDKCallBack callBack);

    /**
     * The only method here that returns its result directly: it takes one string, returns a
     * string, and has no callback.
     */
    public String getSessionToken(String str);

    void deleteAccount(String query, String start, String end, ISDKCallBack callBack);

    void getThirdPartList(String id, ISDKCallBack callBack);

    void getUnreadInviteNewsCount(String deviceId, ISDKCallBack callBack);

    void deleteAccountWithoutPhone(String id, ISDKCallBack callBack);

    void isAccountExist(String id, String key, int value, ISDKCallBack callBack);

    void getRepairBoms(String deviceId, ISDKCallBack callBack);

    void updateAccountInfo(String oldValue, String newValue, String gwSn, String devId, ISDKCallBack callBack);

    void isLoginTimeout(String id, ISDKCallBack callBack);

    void getSearchKeywords(ISDKCallBack callBack);

    void getAdvert(int type, int page, ISDKCallBack callBack);

    void getSharedUsers(String id, String userName, String value, ISDKCallBack callBack);

    void getNewAdvert(ISDKCallBack callBack);

    void getNextDayUrl(ISDKCallBack callBack);

    void loginByAuthCode(String id, String key, String value, String option, String extra, ISDKCallBack callBack);

    void submitScore(String id, int mode, int type, int start, int end, String name, String value, String extra, ISDKCallBack callBack);

    void readInviteDeviceNews(String id, ISDKCallBack callBack);

    void getRepairHistory(String id, ISDKCallBack callBack);

    void deleteInviteDeviceNews(String id, List<Integer> ids, ISDKCallBack callBack);

    void downloadUserInfo(String query, String category, ISDKCallBack callBack);

    void checkAuthCode(String id, String key, String value, ISDKCallBack callBack);

    void bindAccount(String id, String value, ISDKCallBack callBack);

    void modifyPhone(String id, String code, ISDKCallBack callBack);

    void getRepairEvaluation(String id, ISDKCallBack callBack);

    void getScoreLabels(String ruleId, String value, ISDKCallBack callBack);

    void getAccountInfo(String id, int value, ISDKCallBack callBack);

    public void isMeshDevice(String item, ISDKCallBack callBack);

    void loginByPhoneNum(String id, String key, String value, String option, String extra, ISDKCallBack callBack);

    void callPhone(String gwSn, String start, String end, ISDKCallBack callBack);

    void uploadUserPhoto(String gwSn, String deviceId, String ruleId, int state, ISDKCallBack callBack);

    void loginBySms(String deviceId, String startTime, String endTime, String childId, String pushToken, ISDKCallBack callBack);

    void resetPassword(String token, String deviceId, String userId, ISDKCallBack callBack);

    void getNewAppVersion(String id, int mode, int value, ISDKCallBack callBack);

    void getDeviceBomList(String id, ISDKCallBack callBack);

    void getDeviceStatusDetail(String deviceId, ISDKCallBack callBack);

    void getAllBackgrounds(String id, ISDKCallBack callBack);

    void getShareManageDevices(String deviceId, ISDKCallBack callBack);

    void bindDevice(String id, String key, String value, String option, ISDKCallBack callBack);

    void inviteDeviceUser(String query, String category, String filter, ISDKCallBack callBack);

    void getShareAcceptDevices(String id, ISDKCallBack callBack);

    void mergeUser(String id, String key, int value, String extra, ISDKCallBack callBack);

    void getNews(String id, int value, ISDKCallBack callBack);

    void acceptInviteDevice(String deviceId, int value, ISDKCallBack callBack);

    void getAuthCode(String deviceId, String startTime, ISDKCallBack callBack);

    void agreePrivacy(String id, long startTime, long endTime, ISDKCallBack callBack);

    void getPrivacyPolicyTime(ISDKCallBack callBack);

    void unbindGatewayUser(String deviceId, String previousValue, String currentValue, String optionName, ISDKCallBack callBack);

    void deleteAccountBySms(String id, String key, String value, ISDKCallBack callBack);

    void updatePassword(String id, String key, String value, ISDKCallBack callBack);

    void getAdvertScheme(ISDKCallBack callBack);

    void unbindWechat(String id, String key, int value, String extra, ISDKCallBack callBack);

    void bindWechat(String deviceId, String ruleId, String previousValue, int currentValue, String childId, String modelName, ISDKCallBack callBack);

    void login(String query, String key, String value, ISDKCallBack callBack);

    void queryTrafficByTime(String deviceId, long startTime, String mac, ISDKCallBack callBack);

    void getHotProducts(String id, String filter, String value, ISDKCallBack callBack);

    void getInviteRecords(String deviceId, int value, ISDKCallBack callBack);

    void getLogistics(String query, String key, String value, ISDKCallBack callBack);

    void queryRecordByTime(String id, String key, String value, String extra, long time, ISDKCallBack callBack);

    void submitSettings(String id, String key, String value, String option, String extra, ISDKCallBack callBack);

    void getTempAuthCode(String id, String name, String key, String value, String option, String extra, int type, ISDKCallBack callBack);

    void updateDeviceSort(String id, List<UpdateSortDeviceEntity> devices, ISDKCallBack callBack);

    /**
     * 注册账号，成功时回调登录信息 UserLoginEntity
     */
    void register(String userName, String password, String mobile, String checkCode, String loginType, String linkWay, String terminal, ISDKCallBack callBack);

    /**
     * 用户登录状态
     */
    UserLoginEnum getLoginStatus();
}
