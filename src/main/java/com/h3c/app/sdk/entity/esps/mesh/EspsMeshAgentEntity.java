package com.h3c.app.sdk.entity.esps.mesh;

/**
 * <p>Description: [修改智慧网络从设备配置 MT7697平台]</p>
 */
public class EspsMeshAgentEntity {
    public String devmac; //目标路由器MAC

    public String reboot;   //从设备重启

    public String reset;    //从设备恢复出厂

    public String routername; //设置设备名称 最大长度32字节

    /**
     * The value must be one of the six listed strings exactly, including the space and the case.
     */
    public String power2p4g;  //设置2.4G功率参数 取值Low Wlan0,Low Wlan1,Medium Wlan0,Medium Wlan1,High Wlan0,High Wlan1

    public String power5g;    //设置5G功率参数 取值Low Wlan0,Low Wlan1,Medium Wlan0,Medium Wlan1,High Wlan0,High Wlan1

    public String radio2p4g;  //2.4G射频开关 0-关闭 1-打开

    public String radio5g;    //5G射频开关 0-关闭 1-打开

}
