/*
 * Wraps a list of access-point rows. Each row carries a name, serial, status, type, model and the
 * status, power and channel of both radios. Rows can be ordered through Comparable and copy
 * themselves through the clone inherited from CloneObject.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.h3c.app.sdk.entity.CloneObject;

import java.util.List;

public class RouterAPList {

    /**
     * Null until setApList is called. The setter keeps the caller's list reference rather than a
     * copy, so later changes to that list show through getApList.
     */
    private List<RouterAPList.ApListInfo> apList;

    public List<RouterAPList.ApListInfo> getApList() {
        return apList;
    }

    public void setApList(List<RouterAPList.ApListInfo> apList) {
        this.apList = apList;
    }

    public void reserveIndex(int index) {

    }

    /**
     * Holds a subset of RouterAPInfo's fields for one listed access point, with apSn and apName as
     * its identity.
     */
    public static class ApListInfo extends CloneObject implements Comparable<ApListInfo> {

        private String apName;
        private String apSn;
        private int apStatus;
        private int apType;
        private String deviceType;
        private int wifiStatus;
        private int wifiPower;
        private int wifiChannel;
        private int wifi5GStatus;
        private int wifi5GPower;
        private int wifi5GChannel;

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
         * Narrows the return type to ApListInfo. The cast relies on the inherited clone returning
         * an object of the runtime class, and otherwise throws ClassCastException.
         */
        @Override
        protected ApListInfo clone() {
            return (ApListInfo) super.clone();
        }

        /**
         * Sorting rows with statuses 2, 0, 1 gives 0, 1, 2. Only apStatus is compared, so two rows
         * with equal status give 0 whatever their names or serials, and Collections.sort, being
         * stable, keeps their earlier order.
         */
        @Override
        public int compareTo(ApListInfo o) {
            // 按状态升序
            return this.apStatus - o.apStatus;
        }
    }


}
