/*
 * Declares the ARouter provider for device records: the bound-device list, the current and
 * selected device, per-device name, LAN IP and password, and password dialogs that need a
 * FragmentActivity. Lookups such as getCurrentDeviceInfo, getSelectedDevice and findDeviceByMac
 * return DeviceInfo directly. loadDeviceList, loadBindedList, getRemoteDeviceInfo,
 * checkSmartDevPwd and verifySmartDevPwd return void and report through the nested callback
 * interfaces.
 */
package com.h3c.magic.commonservice.login.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;

import java.util.List;
import java.util.Map;

public interface DeviceInfoService extends IProvider {

    void uploadDeviceAuthCode(String accessToken, String gwSn, String devAesPwd, String devMd5Pwd, long time);

    List<BindedDeviceInfo> queryBindedDevices(Context context);

    void setDevicePwd(String deviceId, String devPwd);

    DeviceInfo getCurrentDeviceInfo();

    List<BindedDeviceInfo> getBindedDevices(Context context);

    void setBindedDevices(List<BindedDeviceInfo> bindedDeviceInfoList);

    void setCurrentDevice(String currentDeviceId);

    void startMessageWorkers();

    void updateDeviceName(String deviceId, String gwName);

    /**
     * Returns a raw Map with no key or value types, so callers must cast what they read from it.
     */
    Map getDeviceMap();

    void loadDeviceList(Callback callback);

    void addBindFailedDevice(String deviceId);

    void updateDeviceLanIp(String deviceId, String lanIp);

    void selectDevice(String deviceId, String userId);

    void connectSelectedDevice();

    void markDeviceConfigured(String deviceId);

    void openCloudRemotePush(String userName, String socketUrl);

    DeviceInfo getSelectedDevice();

    DeviceInfo findDeviceByMac(String enty_mac);

    void deleteDevices(List<String> unboundIds);

    void retryBindFailedDevices(String accessToken);

    DeviceInfo parseDeviceInfo(String routerLanInfo);

    public void showSmartDevPwdDialog(FragmentActivity activity, String currentDeviceId);

    public void showDevicePwdDialog(FragmentActivity activity);

    public void markDeviceFactoryConfig(String deviceId);

    /**
     * Matches against the list passed in, not any stored list; the parameter is named activity but
     * any Context is accepted.
     */
    DeviceInfo matchDeviceInfo(Context activity, String gw_sn, List<BindedDeviceInfo> bindedDeviceInfoList);

    void searchDevice(String ip);

    void clearDeviceInfoCache();


    void checkSmartDevPwd(FragmentActivity activity, String gwSn, SmartDevPwdCallBack callBack);

    void verifySmartDevPwd(FragmentActivity activity, String gwSn,String pwd, SmartDevPwdCallBack callBack);

    /**
     * Has a single completion hook and no error method, unlike BindedListCallback and
     * RemoteGetDeviceInfoCallback.
     */
    public interface SmartDevPwdCallBack{

        void onPwdChecked();

    }



    public interface Callback {
        /**
         * The list arrives here because loadDeviceList itself returns nothing.
         */
        void onDeviceListLoaded(List<DeviceInfo> deviceList);
    }

    public interface BindedListCallback {
        void onBindedListLoaded(List<BindedDeviceInfo> bindedList);
        /**
         * Failures carry an int status code and a description string instead of an exception.
         */
        void onBindedListError(int statusCode, String statusDes);
    }

    public interface RemoteGetDeviceInfoCallback {
        void onDeviceInfoLoaded();
        void onDeviceInfoError(int statusCode, String statusDes);
    }

    /**
     * Takes a Context plus a gwSn and version string, and answers only through BindedListCallback.
     */
    void loadBindedList(String gwSn, String version, Context activity, BindedListCallback callback);

    /**
     * 根据 GW SN 获取设备信息
     *
     * @param gwSn 设备 GW SN
     */
    void getRemoteDeviceInfo(String gwSn,String ip,int tsFrom,String uuid,String gwInfo,RemoteGetDeviceInfoCallback callback);
}
