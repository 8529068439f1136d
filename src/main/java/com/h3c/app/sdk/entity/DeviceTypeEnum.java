/*
 * Lists the appliance types, each pairing a Chinese display name with a numeric index; the index,
 * not the ordinal, is the type number.
 */
package com.h3c.app.sdk.entity;

/**
 *
 *定义家电设备的枚举类
 */
public enum DeviceTypeEnum {
	/**
     * 全部设备
     */
    ALL("全部设备", 0),
    /**
     * 温控器
     */
    AIRCON("温控器", 1),
    /**
     * 热水器
     */
    HEATER("热水器", 2),
    /**
     * WiFi路由器
     */
    WIFI("Wi-Fi路由器", 3),
    /**
     * 电灯
     */
    LIGHT("电灯", 4),
    /**
     * 窗帘
     */
    CURTAIN("窗帘控制器", 5),
    /**
     * 空气质量探测器
     */
    AIRQ("空气质量探测器", 6),
    /**
     * 红外线报警器
     */
    RED("红外线报警器", 7),
    /**
     * 智能开关
     */
    ISWITCH("智能开关", 8),
    /**
     * 无线声光报警器
     */
    WSLW("无线声光报警器", 9),
    /**
     * 门磁
     */
    DOORWIN("门吸", 10),
    /**
     * 无线情景开关
     */
    SCENE_SWITCH("无线场景开关", 11),
    /**
     * 无线窗帘控制面板
     */
    WACURCONTR("无线窗帘控制面板", 12),
    /**
     * 无线插座
     */
    SOCKET("墙面插座", 13),
    /**
     * 水浸监测器
     */
    LEAKAGE("水浸监测器", 14),
    /**
     * 烟雾火警探测器
     */
    SMOKE("烟雾火警探测器", 15),
    /**
     * 粉尘PM2.5监测器
     */
    PM25("粉尘监测器PM2.5", 16),
    /**
     * 温湿度监测器
     */
    HUMITURE("温湿度监测器", 17),
    /**
     * 可燃气泄漏探测器
     */
    GAS("可燃气泄漏探测器", 18),
    /**
     * 智能门锁
     */
    GATELOCK("智能门锁", 19),
    /**
     * 门铃
     */
    DOORBELL("门铃", 20),
    /**
     * 无线音乐盒
     */
    WMUSICBOX("无线音乐盒", 21),
    /**
     * 电子血压计
     */
    ESPHYGMON("电子血压计", 22),
    /**
     * 无线光照传感器
     */
    LIGHTSENSOR("无线光照传感器", 23),
    /**
     * 调光开关
     */
    DIMMER("调光开关", 24),
    /**
     * LED调色灯
     */
    LEDCOLORLIGHT("LED调色灯", 25),
    /**
     * 电子秤
     */
    ELECTROSCALE("电子称", 26),
    /**
     * 大金空调
     */
    DAJIN_AIRCON("大金空调", 28),
    /**
     * 无线水阀
     */
    HYDROVALVE("无线水阀", 30),
    /**
     * 中央空调 日立
     */
    RILI_AIRCON("中央空调", 31),
    /**
     * 无线红外转发器
     */
    INFRARED_TRANSPONDER("无线红外转发器", 33),
    /**
     * 红外控制空调
     */
    INFRARED_CON_AIRCON("红外控制空调", 34),
    /**
     * 红外对应电视
     */
    INFRARED_CON_TELEVISION("红外电视", 35),
    /**
     * 红外对应音箱
     */
    INFRARED_CON_AMPLIFIER("红外音箱", 36),
    /**
     * 红外空调通用码库
     */
    KNOWN_CODE_CON_AIRCON("红外空调(品牌)", 37),
    /**
     * 一位计量开关
     */
    MEASURE_SWITCH("一位计量开关", 38),
    /**
     * 通用红外设备
     */
    INFRARED_COMMON_DEV("通用红外设备", 39),
    /**
     * 新风
     */
    FRESH_AIR("新风", 40),
    /**
     * 红外机顶盒
     */
    INFRARED_DIGITAL_STB("红外机顶盒", 41),
    /**
     * 红外空调码库
     */
    INFRARED_CUSTOM_AIRCON("红外空调(自定义)", 42),
    /**
     * 未知设备
     */
    UNKNOW_DEVICE("未知设备", 43);
    private String name;
    /**
     * Type number; values run from 0 to 43 but skip 27, 29 and 32, so it equals ordinal() only up
     * to ELECTROSCALE (26). After that they drift: DAJIN_AIRCON has ordinal 27 but index 28, and
     * UNKNOW_DEVICE ordinal 40 but index 43, so code mapping numbers to constants must compare
     * getIndex() rather than index into values().
     */
    private int index;
    /**
     * Enum constructors are implicitly private; each constant fixes its name and index here and
     * neither changes afterwards.
     */
    private DeviceTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }
    /**
     * This enum has no reverse lookup; turning a number back into a constant means scanning
     * values() for a matching getIndex(), and a number such as 27 matches none.
     */
    public int getIndex() {
        return index;
    }
    public String getName() {
        return name;
    }

}
