/*
 * Holds a list of router ports, each with a name, a type, a link flag and a readable status
 * string. PortInfo extends the SDK's CloneObject and has two status setters. One stores the text
 * as given, and the other builds the text from raw link, duplex and speed strings.
 */
package com.h3c.magic.router.mvp.model.entity;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.CloneObject;

import java.util.List;

public class RouterPortInfo {

    /**
     * 端口列表
     */
    private List<PortInfo> ports;

    public List<PortInfo> getPorts() {
        return ports;
    }

    public void setPorts(List<PortInfo> ports) {
        this.ports = ports;
    }

    public static class PortInfo extends CloneObject {

        private String portName;
        private String portStatus;
        private int portType;
        private int portIsLink;

        public int getPortIsLink() {
            return portIsLink;
        }

        public String getPortName() {
            return portName;
        }

        public String getPortStatus() {
            return portStatus;
        }

        public int getPortType() {
            return portType;
        }

        public void setPortIsLink(int portIsLink) {
            this.portIsLink = portIsLink;
        }

        public void setPortName(String portName) {
            this.portName = portName;
        }

        /**
         * Stores the status text unchanged, skipping the parsing that the three-argument overload
         * does.
         */
        public void setPortStatus(String duplex) {
            this.portStatus = duplex;
        }

        public void setPortType(int portType) {
            this.portType = portType;
        }

        /**
         * 解析处理portStatus
         * @param link
         * @param duplex
         * @param speed
         */
        public void setPortStatus(String link, String duplex, String speed) {
            // If any of the three inputs is null or empty, the port is shown as not connected
            // without looking at the link value.
            if (TextUtils.isEmpty(link) || TextUtils.isEmpty(duplex) || TextUtils.isEmpty(speed)) {
                this.portStatus = "未连接";
                return;
            }
            // Only a link of "up", in any letter case, counts as connected; every other value
            // falls through to the not-connected text.
            if (link.equalsIgnoreCase("up")) {
                String duplexStr = duplex;
                String mDuplex;
                String mSpeed = speed;
                // "full" and "half" are matched case-insensitively and map to Chinese labels; any
                // other value, such as "auto", is shown as "Auto".
                if ("full".equalsIgnoreCase(duplexStr)) {
                    mDuplex = "全双工";
                } else if ("half".equalsIgnoreCase(duplexStr)) {
                    mDuplex = "半双工";
                } else {
                    mDuplex = "Auto";
                }
                // A bare number gets an "M" unit appended, so "1000" becomes "1000M", while "1G"
                // and "100M" stay as they are.
                if (!mSpeed.endsWith("G") && !mSpeed.endsWith("M")) {
                    mSpeed += "M";
                }
                // Example: link "UP", duplex "full" and speed "1000" give "1000M 全双工".
                this.portStatus = mSpeed + " " + mDuplex;
            } else {
                this.portStatus = "未连接";
            }
        }

    }
}
