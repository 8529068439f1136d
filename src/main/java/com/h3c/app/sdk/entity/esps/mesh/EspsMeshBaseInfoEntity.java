package com.h3c.app.sdk.entity.esps.mesh;

/**
 * <p>Description: [智慧网络基本信息 MT7697平台]</p>
 */
public class EspsMeshBaseInfoEntity {
    public String status; // 智慧网络开关状态 on| off

    public String role; //  当前角色 auto 自动 | controller 主AP  | agent 从AP

    public String roleSetStatus; // 角色设置状态 auto 默认状态|setting 设置中|success 设置成功状态下即不在设置中,此时设置失败name为具体的设置失败原因

    public String wpsStatus; //  开启WPS状态 0:结束 1:开始中 2：结束但是有设备新入网 从设备情况下无此标记

    public int wpsRestTime; // WPS剩余时间 0-表示结束 大于0表示开始中

    public String repeaterEnable; // 是否支持配置从设备radio开关、重启等

    public String haveNewVers; //从设备是否有新版本  主设备情况下的字段

    public String roamingStatus; // 漫游使能 0-关闭 1-开启 从设备情况下不显示此字段，且无默认值

    /**
     * Int fields default to 0 when absent, which lies outside the 55 to 75 range.
     */
    public int threshold5g; // 5G漫游信号门限值 范围为55~75 从设备情况下不显示此字段，且无默认值

    public int threshold2p4g; // 2.4G漫游信号门限值 范围为55~75 从设备情况下不显示此字段，且无默认值

    public String haveAgents; // 是否有新加从设备

    /**
     * Defaults to 0 when not sent.
     */
    public int agentNum; //从设备数量

}
