/*
 * Keeps the logged-in user and the per-device login passwords in step between saved device data in
 * DataHelper and the LoginCacheMem in-memory cache. At startup loadDefaultLogin restores the last
 * user. It then either migrates an old-format device list into the newer list or loads that user's
 * saved device passwords, starts a bound-device load and reports the outcome through the callback.
 * Saved device entries belong to a user when their phone code equals the user's uid. appContext is
 * set only by init, so logoutUser, getUserInfo and setAutoLogin depend on init having run first.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.AESUtil;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.UserInfo;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.app.LoginDatabase;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.entity.DeviceLoginEntity;
import com.h3c.magic.login.mvp.model.entity.DeviceManagePwdEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

 /**
 * 登录系统——用户id模块服务
 */
@Route(path = "/login/service/UserInfoService")
public class UserInfoServiceImpl implements UserInfoService {
    /**
     * Assigned in init and used by the methods that take no Context argument.
     */
    private Context appContext;

     /**
      * 先加载旧的用户信息，若新版本有，则用新的
      * @param context
      */
    @Override
    public void loadDefaultLogin(Context context, Callback callback) {

        // A user counts as logged in only when uid, access token and user id are all non-empty;
        // missing any one of them takes the USER_NOT_EXIST path.
        UserLoginEntity loginEntity = (UserLoginEntity) DataHelper.getDeviceData(context, "last_user");
        if (loginEntity != null  && !TextUtils.isEmpty(loginEntity.getUid()) && !TextUtils.isEmpty(loginEntity.getAccessToken())
                && !TextUtils.isEmpty(loginEntity.getUserId())) { // 1. 有登录用户
            LoginCacheMem.getInstance().setUserLogin(loginEntity);
            List<DeviceLoginEntity> loginedDeviceList = (List<DeviceLoginEntity>) DataHelper.getDeviceData(context, "logined_device_list");
            List<DeviceManagePwdEntity> deviceManagePwdList = (List<DeviceManagePwdEntity>) DataHelper.getDeviceData(context, "logined_device_list_new");
            // The old list takes precedence. When it has entries, each device with a serial goes
            // straight into the in-memory login map and is added to the new list under the current
            // uid, and loginUser is not called on this run.
            if (null != loginedDeviceList && !loginedDeviceList.isEmpty()) {// 之前版本遗存
                if (null == deviceManagePwdList) {
                    deviceManagePwdList = new ArrayList<>();
                }
                for (DeviceLoginEntity deviceLoginEntity : loginedDeviceList) {
                    if (null == deviceLoginEntity || TextUtils.isEmpty(deviceLoginEntity.getDevSn())) {
                        continue;
                    }
                    LoginCacheMem.getInstance().getDeviceLoginMap().put(deviceLoginEntity.getDevSn(), deviceLoginEntity);
                    deviceManagePwdList.add(new DeviceManagePwdEntity(loginEntity.getUid(),
                            deviceLoginEntity.getDevSn(), deviceLoginEntity.getDevPwd()));
                }

                // The merged list is saved before the old key is removed, so migrated entries are
                // written before their source is dropped.
                DataHelper.saveDeviceData(context, "logined_device_list_new", deviceManagePwdList); // 保存迁移的数据
                DataHelper.removeSF(context, "logined_device_list"); // 清数据
            } else {
                // With no old list, saved devices are loaded only if the new list has entries;
                // loginUser then keeps only those whose phone code matches this uid.
                if (null != deviceManagePwdList && !deviceManagePwdList.isEmpty()) {// 新版本正常逻辑
                    // 加载当前用户的设备
                    loginUser(context, loginEntity.getUid());
                }
            }
            // Runs for every found user, on either branch, after the in-memory device map has been
            // filled.
            DeviceDiscoverBL.getInstance().loadBoundDevices(loginEntity.getAccessToken(),
                    loginEntity.getUserSystemId());
            callback.onDefaultLogin(UserInfo.DefaultLoginEnum.GW_EXIST);
        } else { // 2. 无登录用户
            callback.onDefaultLogin(UserInfo.DefaultLoginEnum.USER_NOT_EXIST);
        }
    }

    /**
     * 登出账号，清除LastUser中的信息，清除已登录设备信息，token 等。
     *
     */
    @Override
    public void logoutUser() {
            // Removes the saved user, bound-device, background and search-history entries, then
            // empties the login database and the caches. The saved device password list under
            // logined_device_list_new is not removed here.
            DataHelper.removeSF(appContext, "last_user");
            DataHelper.removeSF(appContext, "device_binded_lsit");
            DataHelper.removeSF(appContext, "device_bindfailed_set");
            DataHelper.removeSF(appContext, "KEY_LAST_BACKGROUND");
            DataHelper.removeSF(appContext, "key_search_history");
            LoginDatabase.getInstance().clearAllTables();
            LoginCacheMem.getInstance().clearAll();
            LoginCacheMem.getInstance().getDeviceLoginMap().clear();
            LocalRemoteMgr.clearAll();
    }

     /**
      * 获取当前登录用户的信息
      * @return
      */
    @Override
    public synchronized UserInfo getUserInfo() {
        // Falls back to the saved last_user when the cache is empty and stores what it reads, even
        // null, back into the cache. Only uid and token must be non-empty here, unlike
        // loadDefaultLogin. Otherwise the returned UserInfo has no fields set and its login flag
        // keeps its default.
        UserInfo userInfo = new UserInfo();
        UserLoginEntity loginEntity;
        if (LoginCacheMem.getInstance().getUserLogin() != null) {
            loginEntity = LoginCacheMem.getInstance().getUserLogin();
        }else {
            loginEntity = (UserLoginEntity) DataHelper.getDeviceData(appContext, "last_user");
            LoginCacheMem.getInstance().setUserLogin(loginEntity);
        }
        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getUid()) && !TextUtils.isEmpty(loginEntity.getAccessToken())) { // 1. 有登录用户
            userInfo.setUserName(loginEntity.getUserName());
            userInfo.setLoginSucess(true);
            userInfo.setGeTuiClientId(loginEntity.getGeTuiClientId());
            userInfo.setUserId(loginEntity.getUserId());
            userInfo.setUserSystemId(loginEntity.getUserSystemId());
            userInfo.setToken(loginEntity.getAccessToken());
            userInfo.setIsDefaultPwd(loginEntity.getIsDefaultPwd());
            userInfo.setUserNickName(loginEntity.getUserNickName());
            userInfo.setUid(loginEntity.getUid());
            userInfo.setUserPhone(loginEntity.getPhone());
        }
        return userInfo;
    }



     @Override
     public void init(Context context) {
         // The only place appContext is assigned, so this must run before the methods that use it.
         appContext = context;
     }

     /**
      *
      * 根据用户标识初始化本地保存的设备登录信息
      * @param context
      * @param userId
      */
     @Override
     public synchronized void loginUser(Context context, String userId){
         // An empty user id, or no saved new-format list, returns at once and leaves the existing
         // in-memory device map untouched.
         if(TextUtils.isEmpty(userId)){
             return;
         }
         List<DeviceManagePwdEntity> deviceManagePwdList = (List<DeviceManagePwdEntity>) DataHelper.getDeviceData(
                 context, "logined_device_list_new"); // 只能读用户名、设备sn、用户pwd
         if (null == deviceManagePwdList) {
             return;
         }
         // From here the map is rebuilt from scratch. Devices of other users, and devices without
         // an encrypted password, are left out of memory after this call.
         LoginCacheMem.getInstance().getDeviceLoginMap().clear();
         for (DeviceManagePwdEntity entity : deviceManagePwdList) {
             if (null == entity || TextUtils.isEmpty(entity.getDevSn())) {
                 continue;
             }
             if (userId.equals(entity.getPhoneCode())) {
                 if (!TextUtils.isEmpty(entity.getDevAESPwd())) {
                     // 解密本地保存的设备密码并缓存
                     LoginCacheMem.getInstance().getDeviceLoginMap().put(
                             entity.getDevSn(),
                             new DeviceLoginEntity(entity.getDevSn(), AESUtil
                                     .decrypt(entity.getDevAESPwd(),
                                             "AES_KEY_PLACEHOLDER")));
                 }
             }
         }
     }

    @Override
    public synchronized void initUserInfo(Context context) {
        // Needs a saved user with a uid and a saved new-format list; without either it returns
        // before touching the in-memory map.
        UserLoginEntity loginEntity = (UserLoginEntity) DataHelper.getDeviceData(context, "last_user");
        if (null == loginEntity || TextUtils.isEmpty(loginEntity.getUid())) {
            return;
        }
        List<DeviceManagePwdEntity> deviceManagePwdList = (List<DeviceManagePwdEntity>) DataHelper.getDeviceData(
                context, "logined_device_list_new"); // 只能读用户名、设备sn、用户pwd
        if (null == deviceManagePwdList) {
            return;
        }
        // This clears the in-memory device logins, then drops every saved device password whose
        // phoneCode equals the user's uid.
        LoginCacheMem.getInstance().getDeviceLoginMap().clear();

        // Matches are gathered first and removed after the loop, because removing from the list
        // while iterating it with for-each could throw.
        List<DeviceManagePwdEntity> needRemoveDevices = new ArrayList<>();//需要清除的当前用户设备

        for (DeviceManagePwdEntity entity : deviceManagePwdList) {
            if (null == entity || TextUtils.isEmpty(entity.getDevSn())) {
                continue;
            }
                if(loginEntity.getUid().equals(entity.getPhoneCode())){
                    needRemoveDevices.add(entity);
            }
        }
        // Writes back only when something matched. For example, a list of 3 entries with 2
        // matching the uid is saved with 1 entry; with no match nothing is written.
        if(needRemoveDevices.size()>0){
            deviceManagePwdList.removeAll(needRemoveDevices);
            DataHelper.saveDeviceData(context, "logined_device_list_new", deviceManagePwdList); // 保存清除后的数据
        }

    }

    @Override
    public synchronized void setAutoLogin(boolean isAutoLogin) {
        // Auto-login is stored as 1 or 0 in the isDefaultPwd field, both in the cache and in the
        // saved last_user entry.
        int defaultLogin = isAutoLogin ? 1 : 0;
        LoginCacheMem.getInstance().setDefaultPwd(defaultLogin);
        UserLoginEntity loginEntity = (UserLoginEntity) DataHelper.getDeviceData(appContext, "last_user");
        loginEntity.setIsDefaultPwd(defaultLogin);
        DataHelper.saveDeviceData(appContext, "last_user", loginEntity);
    }
}
