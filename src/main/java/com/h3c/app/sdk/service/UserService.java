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
    void setDeviceName(String gwSn, String devName, ISDKCallBack callBack);

    /**
     * sortedItems carries the new order. The locale is passed alongside it as a plain string.
     */
    void sortRouterFunctions(String gwSn, String funcType, List<RouterFunctionEntity.Order> sortedItems, String locale, ISDKCallBack callBack);

    void cancelTask(String id, ISDKCallBack callBack);

    void getHomeInfo(ISDKCallBack callBack);

    void getGameIcons(List<Integer> ids, ISDKCallBack<GameIconEntity> callBack);

    void batchQuery(String query, List<String> keys, ISDKCallBack callBack);

    void submitSuggestReport(SuggestReportEntity info, List<String> imagePaths, int type, ISDKCallBack callBack);

    void queryStatusByKey(String category, String key, ISDKCallBack callBack);

    void resumeItem(String id, ISDKCallBack callBack);

    void resetItem(String id, ISDKCallBack callBack);

    void syncItem(String id, ISDKCallBack callBack);

    void submitRepairInfo(String deviceId, List<String> images, RepairInfoEntity repairInfo, int repairType, ISDKCallBack callBack);

    void testItem(String id, ISDKCallBack callBack);

    void fetchListByOwner(String gwSn, String devId, ISDKCallBack callBack);

    void setSwitchState(String id, int value, ISDKCallBack callBack);

    /**
     * The only method here that returns its result directly: it takes one string, returns a
     * string, and has no callback.
     */
    public String getSessionToken(String str);

    void fetchListByFilter(String query, String start, String end, ISDKCallBack callBack);

    void removeById(String id, ISDKCallBack callBack);

    void fetchDetail(String deviceId, ISDKCallBack callBack);

    void getWifiConfig(String id, ISDKCallBack callBack);

    void setDeviceMode(String id, String key, int value, ISDKCallBack callBack);

    void getDetailById(String deviceId, ISDKCallBack callBack);

    void applyChange(String oldValue, String newValue, String gwSn, String devId, ISDKCallBack callBack);

    void importItem(String id, ISDKCallBack callBack);

    void getRouterFunctions(ISDKCallBack callBack);

    void getRouterStatus(int type, int page, ISDKCallBack callBack);

    void resetPassword(String id, String userName, String value, ISDKCallBack callBack);

    void getUpgradeInfo(ISDKCallBack callBack);

    void getAccountInfo(ISDKCallBack callBack);

    void updateFeatureSettings(String id, String key, String value, String option, String extra, ISDKCallBack callBack);

    void setNetworkParams(String id, int mode, int type, int start, int end, String name, String value, String extra, ISDKCallBack callBack);

    void refreshItem(String id, ISDKCallBack callBack);

    void unbindDevice(String id, ISDKCallBack callBack);

    void deleteRecords(String id, List<Integer> ids, ISDKCallBack callBack);

    void fetchDetailByOwner(String query, String category, ISDKCallBack callBack);

    void checkBindState(String id, String key, String value, ISDKCallBack callBack);

    void bindAccount(String id, String value, ISDKCallBack callBack);

    void verifyCode(String id, String code, ISDKCallBack callBack);

    void loadItem(String id, ISDKCallBack callBack);

    void removeRule(String ruleId, String value, ISDKCallBack callBack);

    void disableItem(String id, int value, ISDKCallBack callBack);

    public void checkItem(String item, ISDKCallBack callBack);

    void applySettings(String id, String key, String value, String option, String extra, ISDKCallBack callBack);

    void queryHistory(String gwSn, String start, String end, ISDKCallBack callBack);

    void setDeviceRule(String gwSn, String deviceId, String ruleId, int state, ISDKCallBack callBack);

    void updateInfo(String deviceId, String startTime, String endTime, String childId, String pushToken, ISDKCallBack callBack);

    void queryRecordPage(String token, String deviceId, String userId, ISDKCallBack callBack);

    void setPortMode(String id, int mode, int value, ISDKCallBack callBack);

    void queryPortStatus(String id, ISDKCallBack callBack);

    void getDeviceDetail(String deviceId, ISDKCallBack callBack);

    void stopItem(String id, ISDKCallBack callBack);

    void fetchList(String deviceId, ISDKCallBack callBack);

    void enableFeature(String id, String key, String value, String option, ISDKCallBack callBack);

    void refreshItemByFilter(String query, String category, String filter, ISDKCallBack callBack);

    void exportItem(String id, ISDKCallBack callBack);

    /**
     * Overloads the single-argument stopItem above. The two differ in parameter count, so a call
     * must match one of the signatures exactly.
     */
    void stopItem(String id, String key, int value, String extra, ISDKCallBack callBack);

    void rebootItem(String id, int value, ISDKCallBack callBack);

    void saveItem(String deviceId, int value, ISDKCallBack callBack);

    void checkDeviceState(String deviceId, String startTime, ISDKCallBack callBack);

    /**
     * Times here are long values, while queryHistory and checkDeviceState take theirs as strings.
     * Callers must supply each in the form its method declares.
     */
    void queryTrafficStats(String id, long startTime, long endTime, ISDKCallBack callBack);

    void getNetworkStatus(ISDKCallBack callBack);

    void setDeviceOption(String deviceId, String previousValue, String currentValue, String optionName, ISDKCallBack callBack);

    void saveItemByFilter(String id, String key, String value, ISDKCallBack callBack);

    void setStatusByKey(String id, String key, String value, ISDKCallBack callBack);

    void getPendingCount(ISDKCallBack callBack);

    void updateRule(String id, String key, int value, String extra, ISDKCallBack callBack);

    void setDeviceRuleDetail(String deviceId, String ruleId, String previousValue, int currentValue, String childId, String modelName, ISDKCallBack callBack);

    void loadItemByFilter(String query, String key, String value, ISDKCallBack callBack);

    void queryTrafficByTime(String deviceId, long startTime, String mac, ISDKCallBack callBack);

    void fetchDetailByFilter(String id, String filter, String value, ISDKCallBack callBack);

    void shutdownItem(String deviceId, int value, ISDKCallBack callBack);

    void updateItemByFilter(String query, String key, String value, ISDKCallBack callBack);

    void queryRecordByTime(String id, String key, String value, String extra, long time, ISDKCallBack callBack);

    void submitSettings(String id, String key, String value, String option, String extra, ISDKCallBack callBack);

    void updateDeviceInfo(String id, String name, String key, String value, String option, String extra, int type, ISDKCallBack callBack);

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
