/*
 * Response listing the APs known to the router as a count plus a list of per-AP summaries. Each
 * ApGroupList element carries a subset of the fields of the single-AP info response: identity,
 * status, type, model, and channel, power and on/off state for each band. Both classes only hold
 * data, and their clone methods leave all copying to CloneObject.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 功    能：AP设备列表获取响应实体
 **/
public class RouterAPManagerGetListResEntity extends CloneObject{

    /**
     * Each element describes one AP, identified by its own apSn; the list is null until set.
     */
    List<ApGroupList> apGroupList;
    /**
     * Kept apart from the list, and nothing here makes it equal to apGroupList.size(), so the two
     * can disagree.
     */
    int apNumber;

    public List<ApGroupList> getApGroupList() {
        return apGroupList;
    }

    public int getApNumber() {
        return apNumber;
    }

    public void setApGroupList(List<ApGroupList> apGroupList) {
        this.apGroupList = apGroupList;
    }

    public void setApNumber(int apNumber) {
        this.apNumber = apNumber;
    }

    /**
     * Unlike the request entities in this package that copy fields by hand, this delegates
     * entirely to CloneObject.clone, so whether apGroupList is copied or shared depends on that
     * method.
     */
    @Override
    protected RouterAPManagerGetListResEntity clone() {
        return (RouterAPManagerGetListResEntity) super.clone();
    }


    /**
     * Summary of a single AP that lacks the IP, MAC, firmware version, port status, bandwidths and
     * capability flags found in the info response.
     */
    public static class ApGroupList extends CloneObject{
        private String apName;//AP名称
        private String apSn;//AP序列号
        private int apStatus;//AP连接状态
        private int apType;//AP类型
        private String deviceType;//AP设备型号
        private int wifi5GChannel;//AP5G信道
        private int wifi5GPower;//AP5G发射功率
        private int wifi5GStatus;//AP5G启用/停用WIFI端口
        private int wifiChannel;//APWIFI信道
        private int wifiPower;//APWIFI发射功率
        private int wifiStatus;//APWIFI启用/停用WIFI端口
        public String getApName() {
            return apName;
        }

        public String getApSn() {
            return apSn;
        }

        public int getApStatus() {
            return apStatus;
        }

        public int getApType() {
            return apType;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public int getWifi5GChannel() {
            return wifi5GChannel;
        }

        public int getWifi5GPower() {
            return wifi5GPower;
        }

        public int getWifi5GStatus() {
            return wifi5GStatus;
        }

        public int getWifiChannel() {
            return wifiChannel;
        }

        public int getWifiPower() {
            return wifiPower;
        }

        public int getWifiStatus() {
            return wifiStatus;
        }

        public void setApName(String apName) {
            this.apName = apName;
        }

        public void setApSn(String apSn) {
            this.apSn = apSn;
        }

        public void setApStatus(int apStatus) {
            this.apStatus = apStatus;
        }

        public void setApType(int apType) {
            this.apType = apType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setWifi5GChannel(int wifi5GChannel) {
            this.wifi5GChannel = wifi5GChannel;
        }

        public void setWifi5GPower(int wifi5GPower) {
            this.wifi5GPower = wifi5GPower;
        }

        public void setWifi5GStatus(int wifi5GStatus) {
            this.wifi5GStatus = wifi5GStatus;
        }

        public void setWifiChannel(int wifiChannel) {
            this.wifiChannel = wifiChannel;
        }

        public void setWifiPower(int wifiPower) {
            this.wifiPower = wifiPower;
        }

        public void setWifiStatus(int wifiStatus) {
            this.wifiStatus = wifiStatus;
        }

        /**
         * Narrows the return type for callers; the cast fails with ClassCastException if
         * CloneObject.clone returns another type.
         */
        @Override
        protected ApGroupList clone() {
            return (ApGroupList) super.clone();
        }
    }
}
