/*
 * Holds a mesh topology snapshot: two counts and a list of nodes. Each node carries identity,
 * addresses, radio settings and rates, plus a nested list of connected stations. All members are
 * plain public fields with no behaviour; int fields that are never set stay 0 and object fields
 * stay null.
 */
package com.h3c.app.sdk.entity.esps.mesh;

import java.util.List;

/**
 * <p>Description: [主设备获取拓扑图信息 MT7697平台]</p>
 *
 */
public class EspsMeshTopoEntity {

    public int meshNum;

    public int maxAgentNum;

    /**
     * May be null when unset; meshNum is a separate field and is not derived from this list's
     * size.
     */
    public List<TopoDataItem> topoList;

    public static class TopoDataItem {

        public String devmac;

        public String upMac;

        public int level;

        public String role;

        public String status;

        public String onBoradingStatus;

        public int onBoradingTime;

        public String sn;

        public String ipAddress;

        public String ipv6Address;

        public String name;

        public String deviceType;

        public String sysVersion;

        public int agentStatus;

        public int agentUpdateStatus;

        public String radio2p4g;

        public String radio5g;

        public String power2p4g; //功率参数

        public String power5g; //功率参数

        /**
         * upRadio and uplinkType are two separate strings; EspsMeshUplinkTypeEnum.valueofState can
         * map a value such as "5G" to index 3.
         */
        public String upRadio; //上联类型 radio

        public int txRate; //接入设备的协商速率 从设备情况下无此字段的返回

        public int rxRate; //数据接收速率

        public int rssi; // RSSI信号 从设备情况下无此字段的返回（可能会在叶子节点有些无此字段返回）

        public String almac;

        public int onlineTime;

        public int productSeriesId;

        public int productNum; //产品编号

        public String uplinkType; //上联类型

        public int hangEquips; //挂载设备数

        /**
         * staNum is its own int and is not computed from staList.
         */
        public int staNum; //链接设备数

        public int updateDetailStatus; //升级详细信息状态

        /**
         * Stations are nested per node, so they are reached through topoList, then a node, then
         * staList; the list may be null.
         */
        public List<StaData> staList; //链接设备列表

        public static class StaData {
            public String staType;

            public String staIp;  // IP地址。2.4G/5G桥的地址

            public String staIpv6;  // IPV6地址。只有5G有

            public String hostName;

            public String staBrand; //品牌

            public String staMac;  // 子设备MAC

            public String staOnline; //在线状态  【决定是否投屏】

            public int staTxRate; //发送速率bitRate（电脑上报的是实际速率，手机上报的是理论速率）

            public int staRxRate; //接收速率BitRate(所有的设备都是上报的实际速率,实际速率默认/8)

            public int staTxNegRate; //协商速率

            public int staRxNegRate; //协商速率

            public int staUpTime; //设备在线时长

            public int staRssi; //信号

            public String staUplinkType; //Ethernet

            public String staUserInterNetEnable;

            public int staUserChannel; //channel(1-14)
            public int staUserSignShow; //信号灯
        }
    }
}
