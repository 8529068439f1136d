/*
 * Answers whether a device supports a given feature by testing one bit in capability words the
 * device reports. Each enum constant carries a 1-based position: positions 1–32 read the first
 * 32-bit word, 33–64 the second, 65–96 the third and 97–128 the fourth. A position above the
 * device's reported count of available bits is treated as unsupported. The is... methods take the
 * current device from the LoginCacheMem singleton and delegate to the has... methods, which take
 * an explicit device or a raw route capability object. A null device, a null capability object, a
 * null or non-positive bit count, or a position past 128 all yield false.
 */
package com.h3c.magic.login.component.service;

import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.app.sdk.entity.GwRouteCapability;

public class CapabilityUtil {

    /**
     * Uses whatever device LoginCacheMem holds at the moment of the call, so the answer changes
     * after setCurrentDevice; a null current device gives false.
     */
    public static boolean isRouterCapable(CapabilityRouterEnum cre) {
        return hasRouterCapability(cre, LoginCacheMem.getInstance().getCurrentDevice());
    }

    /**
     * Router bits come from the device's GwRouteCapability. Example: WIFI_HIDE has position 34, so
     * with at least 34 available bits the second word is read and tested with mask 1 << 1 = 2.
     */
    public static boolean hasRouterCapability(CapabilityRouterEnum cre, DeviceInfoEntity device) {
        if (device == null || device.getGwRouteCapability() == null) {
            return false;
        }

        //若bit位最大的能力小于该项，默认不支持
        Integer bigIndex = device.getGwRouteCapability().getRouteAvailableBits();
        // The position is checked against the count before any word is read. With 30 available
        // bits, GAME_BOOST (27) is tested, but GBOOST_UU_SWITCH (48) returns false whatever the
        // words hold.
        if (bigIndex == null || bigIndex.intValue() <= 0 || bigIndex.intValue() < cre.index) {
            return false;
        }

        // Position 32 gives 1 << 31, the int sign bit; the mask is negative, but the non-zero test
        // still reads that bit correctly. Position 1 gives mask 1.
        if (cre.index <= 32) {
            int value = device.getGwRouteCapability().getRouteCapability01();
            return (value & (1 << (cre.index - 1))) != 0;
        } else if (cre.index <= 64) {
            int value = device.getGwRouteCapability().getRouteCapability02();
            return (value & (1 << ((cre.index - 32) - 1))) != 0;
        } else if (cre.index <= 96) {
            int value = device.getGwRouteCapability().getRouteCapability03();
            return (value & (1 << ((cre.index - 64) - 1))) != 0;
        } else if (cre.index <= 128) {
            int value = device.getGwRouteCapability().getRouteCapability04();
            return (value & (1 << ((cre.index - 96) - 1))) != 0;
        }

        // Reached only for positions above 128, which no constant here uses.
        return false;
    }

    public static boolean isStorageCapable(CapabilityStorageEnum cse) {
        return hasStorageCapability(cse, LoginCacheMem.getInstance().getCurrentDevice());
    }

    /**
     * Same bit layout and bounds as the router check, applied to the storage capability words and
     * the storage bit count. Example: CLOUD_HOME (13) reads the first word with mask 1 << 12 =
     * 4096.
     */
    public static boolean hasStorageCapability(CapabilityStorageEnum cse, DeviceInfoEntity device) {
        if(device == null || device.getGwStorageCapability() == null) {
            return false;
        }

        Integer bigIndex = device.getGwStorageCapability().getStorageAvailableBits();
        if (bigIndex == null || bigIndex.intValue() <= 0 || bigIndex.intValue() < cse.index) {
            return false;
        }

        // Every storage position defined here is 13 or lower, so the enum's constants only ever
        // reach this first branch.
        if (cse.index <= 32) {
            int value = device.getGwStorageCapability().getStorageCapability01();
            return (value & (1 << (cse.index - 1))) != 0;
        } else if (cse.index <= 64) {
            int value = device.getGwStorageCapability().getStorageCapability02();
            return (value & (1 << ((cse.index - 32) - 1))) != 0;
        } else if (cse.index <= 96) {
            int value = device.getGwStorageCapability().getStorageCapability03();
            return (value & (1 << ((cse.index - 64) - 1))) != 0;
        } else if (cse.index <= 128) {
            int value = device.getGwStorageCapability().getStorageCapability04();
            return (value & (1 << ((cse.index - 96) - 1))) != 0;
        }
        return false;
    }

    /**
     * 设备(包括接入用户/控制)网络能力
     */
    public enum CapabilityInterfaceEnum {

        /**
         * Positions are bit indexes into the interface capability words read by
         * hasInterfaceCapability: ACCESS_USERS tests mask 1 and ACCESS_USER_CTRL mask 2 of the
         * first word.
         */
        ACCESS_USERS(1),                        // 设备接入用户
        ACCESS_USER_CTRL(2);                    // 设备接入用户上网控制

        /**
         * 1-based bit position, read directly by the interface checks.
         */
        public int index;

        CapabilityInterfaceEnum(int index) {
            this.index = index;
        }
    }

    /**
     * Storage feature positions, tested against the device's storage capability words by
     * hasStorageCapability.
     */
    public enum CapabilityStorageEnum {

        DISK_SURPORT(1),                    //存储硬盘支持
        DISK_BAK(2),                        //硬盘备份
        PHONE_BAK(3),                       //手机备份
        OFFLINE_DOWN(4),                    //离线下载
        COMPUTER_VISIT(5),                  //电脑访问支持
        DISK_MANAGE(6),                     //硬盘管理

        RUNSTATUS_DISK(7),                  //存储硬盘运行状态
        RUNSTATUS_OFFLINEDOWN_SWITCH(8),    //离线下载加速开关
        SYSSTATUS_DISK_LIST(9),             //存储硬盘列表
        THUMBNAI_SMALL(10),                 //云存储缩略图压缩支持
        VIDEO_MANAGE(11),                   //媒体管理
        PLUGIN_MANAGE(12),                  //媒体插件管理
        CLOUD_HOME(13);                     //云之家

        /**
         * 1-based bit position; 1 through 13 all fall in the first storage word.
         */
        public int index;

        CapabilityStorageEnum(int index) {
            this.index = index;
        }
    }

    /**
     * 路由器能力
     */
    public enum CapabilityRouterEnum {

        /**
         * Router feature positions for hasRouterCapability. WAN at 1 is bit 0 of the first word,
         * and CHANNEL_QUALITY at 64 is bit 31 of the second.
         */
        WAN(1),                                     //连网检测
        WIFI_DOUBLE(2),                             //wifi双频
        WIFI_NORMAL(3),                             //wifi2.4G普通设置
        WIFI_ADVANCE(4),                            //wifi2.4G高级设置wdslmode
        WIFI_NORMAL_5G(5),                          //wifi5G普通设置
        WIFI_ADVANCE_5G(6),                         //wifi5G高级设置wdslmode
        WIFI_AUTO_SLEEP(7),                         //wifi无人自动休眠
        WEB_PPPoE(8),                               //上网设置—PPPoE拨号
        WEB_DHCP(9),                                //上网设置—DHCP自动获取IP
        WEB_STATIC_IP(10),                          //上网设置—静态IP上网
        WEB_WIRELESS_RELAY(11),                     //上网设置—无线中继
        WEB_WIRED_RELAY(12),                        //上网设置—有线中继
        WIFI_MULTI_TIMING(13),                      //wifi多时间段
        LED_TIMING(14),                             //led灯控制时间段点亮
        SLEEP_TIMING(15),                           //无人自动休眠功能
        LED_NIGHT_TIMING(16),                       //定时启动夜灯模式
        ACCESS_USER_TIMING(17),                     //用户接入时发送http触发支持
        WIFI_ACCESS_CTRL(18),                       //wifi无线接入控制
        USER_INTERNET_CTRL(19),                     //接入用户设置互联网访问权限(黑白名单)
        ACCESS_USER_SPEED_LIMIT_ALL(20),            //设备接入用户总速度限制，包括上下行
        ACCESS_USER_SPEED_STATISTICS(21),           //设备接入用户流量统计
        SMART_BAND_WIDTH(22),                       //智能宽带提速
        BLACK_WHITE_MODE(23),                       //接入用户设置互联网访问权限(黑名单和白名单)
        DUAL_WAN_MODE(24),                          //双外线模拟
        OPTIMIZATION(25),                           //一键优化支持
        WIFI_SINGLE_TIMING(26),                     //wifi单时间段
        GAME_BOOST(27),                             //游戏加速
        ROUTE_CAP_ERR_UPLOAD(28),                   //路由信息上报是否上报授权未开启的错误接口
        ROUTE_MESH(29),                             //路由Mesh
        GBOOST_UU(30),                              //游戏加速支持uu
        GBOOST_FANGYOU(31),                         //游戏加速(仅支持fangyou通道)
        GBOOST_CHINA(32),                           //游戏加速(仅支持Chinacache通道)
        ACCESS_USER_SPEED_LIMIT_DOWN(33),           //设备接入用户下载速度限制
        WIFI_HIDE(34),                              //wifi 隐藏
        COLOR_LED_TIMING(35),                       //彩灯模式下控制时间段点亮
        GUIDE_DHCP(36),                             //开机导航动态IP类型
        GUIDE_PPPOE(37),                            //开机导航宽带拨号类型
        GUIDE_STATIC_IP(38),                        //开机导航静态IP类型
        GUIDE_BRIDGE(39),                           //开机导航桥接
        GUIDE_REPEATER(40),                         //开机导航中继
        GUIDE_NET_SET_OPTIONAL(41),                 //开机导航上网设置是否可以跳过
        GUIDE_HAS_WIFI_SET(42),                     //开机导航是否可以设置wifi密码和名称(包括中继)
        GUIDE_PWD_ACCOUND_WIFI_SAME(43),            //开机导航路由器管理密码和wifi密码相同
        GUIDE_WIFI_PWD_NECESSARY(44),               //开机导航wifi密码必输
        ACCESS_OFFLINE_USERS_DELETE(45),            //删除离线用户
        GBOOST_CHINA_BATCH_INFO(46),                //游戏加速chinacache通道支持批量获取游戏信息接口
        /**
         * Positions are not contiguous: 47, 51–53, 78 and 80 have no constant here, so those bits
         * are never asked for through this enum.
         */
        GBOOST_UU_SWITCH(48),                       //游戏加速支持UU
        SMART_DEVICE_MANAGE(49),                    //智能设备管理
        MESH_UNSUPPORT_SN(50),                      //mesh不支持的SN
        BANDWIDTH_COMBO_GET(54),                    //组合获取带宽
        SUPPORT_24_NEW_OPTIMIZE(55),                //支持24G新版一键优化
        SUPPORT_50_NEW_OPTIMIZE(56),                //支持5G新版一键优化
        GUIDE_SUPPORT_SET_DUAL_BAND(57),            //开机导航是否支持设置双频合一
        DEVICE_PORT_INFO(58),                       //设备网口信息
        DEVICE_LOG(59),                             //设备日志
        GUIDE_GENERATION_3(60),                     //开机导航是否支持三重
        MOTHPROOF(61),                              //防蚊洗澡插座(MT_PROOF)
        LAN_SET(62),                                //lan口设置
        SPARE_WIFI5(63),                            //搭载5G wifi芯片
        CHANNEL_QUALITY(64),                        //支持获取信道频谱，质量评分
        /**
         * From here on, positions exceed 64 and are read from the third route word:
         * WIFI_MODE_BANDWIDTH (65) is its bit 0 and GBOOST_LIST (88) its bit 23.
         */
        WIFI_MODE_BANDWIDTH(65),                    //支持wifi运行模式(混合模式，单模式)，和带宽
        WIFI_ENCRYPTION(66),                        //支持wifi加密方式设置(aes安全性能高，tkip安全性能低)
        WIFI_GUSET(67),                             //支持wifi访客网络
        REPEATER_WIRELESS_MODE(68),                 //支持设置中继模式(单模式,混合)
        EASY_MESH_SUPPORT(69),                      //easy_mesh支持
        EASY_MESH_NOT_SUPPORT_SACN_ADD(70),         //easy_mesh不支持扫描添加（用户列表），只能手动填入mac
        EASY_MESH_NOT_SUPPORT_NODE_SIGNAL(71),      //easy_mesh不支持获取节点信号强度
        WIFI6_MODE_SET(72),                         //支持wifi6模式设置
        GUIDE_CHECK_NET_MODE(73),                   //开机导航是否支持网络连接模式识别
        MOTHPROOF_SWITCH(74),                       //防蚊洗澡插座开关(MT_PROOF_SWITCH)是否支持，同MOTHPROOF
        MESH_CHILD_RESET_REBOOT(75),                //mesh子母设备重置时，是否支持重启
        MESH_ROUTER_ACCESS_USERS(76),               //mesh路由器获取接入用户
        MESH_ROUTER_BRIDGE(77),                     //master是否支持桥接
        AP_MANAGER(79),                             //AP管理
        SUPPORT_DETECTION(81),                      //支持网络状态检测
        REBOOT_TIME(82),                            //支持定时重启
        VPN_L2TP(83),                               //支持vpn之l2tp
        VPN_PPTP(84),                               //支持vpn之pptp
        SYNC_PASSWORD(85),                          //是否支持同步密码到服务器
        BRAND_TYPE_SET(86),                         //品牌型号设置
        WIFI_HBS_CONFIG(87),                        //HBS配置
        GBOOST_LIST(88);                            //获取GBOOST对应厂商列表

        /**
         * 1-based bit position into the four route capability words.
         */
        public int index;
        CapabilityRouterEnum(int index) {
            this.index = index;
        }
    }

    /**
     * 判断接口是否支持
     */
    public static boolean isInterfaceCapable(CapabilityInterfaceEnum cie) {
        // Delegates with the cached current device, like the router and storage variants.
        return hasInterfaceCapability(cie, LoginCacheMem.getInstance().getCurrentDevice());
    }

    /**
     * 判断接口是否支持
     */
    public static boolean hasInterfaceCapability(CapabilityInterfaceEnum cie, DeviceInfoEntity device) {
        Integer bigIndex;
        // Unlike the router and storage checks, this one also depends on the communication version
        // tested next.
        if (device == null || device.getGwInterfaceCapability() == null) {
            return false;
        }
        // A device reporting communication version 1 is treated as having no interface
        // capabilities, before any bit is read.
        if (device.getGwCommVersion() == 1) {
            return false;
        }
        //若bit位最大的能力小于该项，默认不支持
        bigIndex = device.getGwInterfaceCapability().getInterfaceAvailableBits();
        if (bigIndex == null || bigIndex.intValue() <= 0 || bigIndex.intValue() < cie.index) {
            return false;
        }

        //能力设置参考 1 的二进制形式
        int value;
        if (cie.index <= 32) {
            value = device.getGwInterfaceCapability().getInterfaceCapability01();
            return (value & (1 << (cie.index - 1))) != 0;
        } else if (cie.index <= 64) {
            value = device.getGwInterfaceCapability().getInterfaceCapability02();
            return (value & (1 << ((cie.index - 32) - 1))) != 0;
        } else if (cie.index <= 96) {
            value = device.getGwInterfaceCapability().getInterfaceCapability03();
            return (value & (1 << ((cie.index - 64) - 1))) != 0;
        } else if (cie.index <= 128) {
            value = device.getGwInterfaceCapability().getInterfaceCapability04();
            return (value & (1 << ((cie.index - 96) - 1))) != 0;
        }
        return false;
    }

    /**
     * Tests a raw route capability object without going through a device, using the same bit
     * layout and bounds. Example: with 88 available bits and a third word of 0x800000, GBOOST_LIST
     * (88) is true, since (88 - 64) - 1 = 23 and 1 << 23 = 0x800000.
     */
    public static boolean hasRouterCapability(CapabilityRouterEnum cre, GwRouteCapability gwInterfaceCapability) {
        if (gwInterfaceCapability == null) {
            return false;
        }
        //若bit位最大的能力小于该项，默认不支持
        Integer bigIndex = gwInterfaceCapability.getRouteAvailableBits();
        if (bigIndex == null || bigIndex.intValue() <= 0 || bigIndex.intValue() < cre.index) {
            return false;
        }
        int value;
        //能力设置参考 1 的二进制形式
        if (cre.index <= 32) {
            value = gwInterfaceCapability.getRouteCapability01();
            return (value & (1 << (cre.index - 1))) != 0;
        } else if (cre.index <= 64) {
            value = gwInterfaceCapability.getRouteCapability02();
            return (value & (1 << ((cre.index - 32) - 1))) != 0;
        } else if (cre.index <= 96) {
            value = gwInterfaceCapability.getRouteCapability03();
            return (value & (1 << ((cre.index - 64) - 1))) != 0;
        } else if (cre.index <= 128) {
            value = gwInterfaceCapability.getRouteCapability04();
            return (value & (1 << ((cre.index - 96) - 1))) != 0;
        }
        return false;
    }


}
