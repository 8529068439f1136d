/*
 * Enumerates the router message types, each constant pairing a display label with a fixed integer
 * code. The codes fall into blocks: 1001–1121 for gateway settings and status, 1201–1276 for file
 * and photo operations, 1401–1413 for AP management and detection, and 2001–2004 for sub-router
 * actions. 1024 and 1025 are declared after the file block even though they belong numerically
 * among the early codes. The enum only stores and exposes the label and code pair; it has no
 * method that turns a code back into a constant.
 */
package com.h3c.app.sdk.entity;

/**
 * 消息类型枚举
 */
public enum RouterTypeEnum {
    /**
     * WiFi设置
     */
    WIFI_SET("Wi-Fi设置", 1001),
    /**
     * 上下行速率
     */
    UPDOWN_RATE("上下行速率", 1002),
    /**
     * 网关版本升级
     */
    ROUTE_UPDATE("网关版本升级", 1003),
    /**
     * 网关版本获取
     */
    ROUTE_VERSION("网关版本获取", 1004),
    /**
     * 信号调节
     */
    SIGNAL_REGULATED("信号调节", 1005),
    /**
     * 接入控制
     */
    ACCESS_CONTROL("接入控制", 1006),
    /**
     * WiFi定时
     */
    WIFI_TIME("Wi-Fi定时", 1007),
    /**
     * LED面板定时
     */
    LED_TIME("LED面板定时", 1008),
    /**
     * 查询无线中继
     */
    REPEATER("查询无线中继", 1009),
    /**
     * 灯光开关
     */
    LED_SWITCH("灯光开关", 1010),
    /**
     * 上网设置
     */
    INTERNET_SETTING("上网设置", 1011),
    /**
     * SSID设置
     */
    SSID_SETTING("SSID设置", 1012),
    /**
     * 夜灯开关
     */
    NIGHT_LEDMODE("夜灯开关", 1013),
    /**
     * 夜灯定时
     */
    NIGHT_LED_TIMGING("夜灯定时", 1014),
    /**
     * CAPWAP连接状态
     */
    CAPWAP("CAPWAP连接状态", 1015),
    /**
     * 有线中继
     */
    BRIDGE("有线中继", 1016),
    /**
     * 配置向导-无线管理模式设置
     */
    GUIDE("配置向导无线管理设置", 1017),
    /**
     * 重启路由
     */
    RESTART("重启路由", 1018),

    /**
     * 配置向导-设置完成时：是否自动升级
     */
    FORCEUPGRADE("配置向导－是否自动升级", 1019),

    /**
     * Wi-Fi多时间段定时
     */
    WIFI_TIMGING_MORE("Wi-Fi多时间段定时", 1020),

    /**
     * M1设备配置向导
     */
    GUIDE_M1_SET("M1设备配置向导", 1023),

    /**
     * 接入用户信息读取(所有)
     */
    USER_ACCESS("接入用户信息读取(所有)", 1040),

    /**
     * 接入用户实时速率读取
     */
    USER_SPEED("接入用户实时速率读取", 1041),

    /**
     * 接入用户限速读取/设置
     */
    USER_SPEED_LIMIT("接入用户限速读取/设置", 1042),

    /**
     * 接入用户信息(单个)读取/设置
     */
    USER_ACCESS_SINGLE("接入用户信息(单个)读取/设置", 1043),

    /**
     * 接入用户定时上网信息读取/设置
     */
    USER_INTERNET_TIME("接入用户定时上网信息读取/设置", 1044),

    /**
     * 智能带宽读取/设置
     */
    SMART_BAND_WIDTH("智能带宽读取/设置", 1045),

    /**
     * 黑白名单模式切换信息读取/设置
     */
    SWITCH_BALCK_WHITE("黑白名单模式切换信息读取/设置", 1046),

    /**
     * 运营商带宽读取/设置
     */
    BAND_WIDTH_SET("运营商带宽读取/设置", 1047),

    /**
     * 接入用户之离线用户删除
     */
    ACCESS_OFFLINE_USERS_DELETE("接入用户之离线用户删除", 1048),

    /**
     * 配置向导一次性完整设置
     */
    GUIDE_SET_UNITIVE("配置向导一次性完整设置", 1049),

    /**
     * 诊断日志导出
     */
    UPLOAD_ERR_MSG("一键导出", 1050),

    /**
     * 运营商套餐
     */
    BANDWIDTH_COMBO_GET("运营商套餐", 1055),

    /**
     * 获取2.4G/5GWiFi是否需要优化
     */
    WIFI_NEED_OPTIMIZE("获取2.4G/5GWiFi是否需要优化", 1056),

    /**
     * 当前2.4G/5GWiFi网络环境具体信息
     */
    WIFI_ENVIRONMENT_INFO("当前2.4G/5GWiFi网络环境具体信息", 1057),

    /**
     * 获取设备端口状态信息
     */
    DEVICE_PORT_INFO("获取设备端口状态信息", 1058),

    /**
     * 获取设备日志
     */
    DEVICE_LOG("获取设备日志", 1059),

    /**
     * 国服游戏加速状态获取/设置
     */
    GBOOST_CHINA_INFO("国服游戏加速状态获取/设置", 1060),

    /**
     * 检查设备路由加速状态
     */
    GET_GBOOST_STATUS("检查设备路由加速状态", 1061),

    /**
     * 国服游戏加速状态批量设置
     */
    GBOOST_CHINA_BATCH_INFO("国服游戏加速状态批量设置", 1063),

    /**
     * UU加速开关读取/设置
     */
    GBOOST_UU_SWITCH("UU加速开关读取/设置", 1064),

    /**
     * 防蹭网
     */
    MOTHPROOF("防蹭网", 1066),

    /**
     * 防Lan口地址设置网
     */
    LAN_SET("防LAN口地址设置网", 1067),

    /**
     * 2.4G各信道质量评分获取
     */
    CHANNEL_QUALITY_GET("2.4G各信道质量评分获取", 1068),

    /**
     * wifi5备用信号设置
     */
    WIFI5_SET("wifi5备用信号设置", 1069),

    /**
     * 获取组网信息/设置子路由信息
     */
    MESH_NET_INFO("获取组网信息/设置子路由信息", 1080),

    /**
     * Mesh组网开关读取/设置
     */
    MESH_NET_SWITCH("Mesh组网开关读取/设置", 1081),

    /**
     * 设置主路由开放加网
     */
    MESH_ADD_CHILD_ROUTE("设置主路由开放加网", 1082),

    /**
     * 子路由升级
     */
    MESH_UPGRADE_CHILD_ROUTE("子路由升级", 1083),

    /**
     * Mesh组网节点信号强度信息
     */
    MESH_NODE_SIGNAL_INFO("Mesh组网节点信号强度信息", 1084),

    /**
     * 配置向导获取默认上网方式
     */
    GUIDE_DEFAULT_MODE("配置向导获取默认上网方式", 1091),

    /**
     * Wi-Fi工作模式及频宽列表
     */
    WIFI_BAND_WIDTH_LIST("Wi-Fi工作模式及频宽列表", 1092),

    /**
     * Wi-Fi当前工作模式及频宽配置
     */
    WIFI_BAND_WIDTH_SET("Wi-Fi当前工作模式及频宽配置", 1093),

    /**
     * Wi-Fi加密方式及协议列表
     */
    WIFI_ENCRYPTION_LIST("Wi-Fi加密方式及协议列表", 1094),

    /**
     * Wi-Fi当前加密方式及协议配置
     */
    WIFI_ENCRYPTION_SET("Wi-Fi当前加密方式及协议配置", 1095),

    /**
     * 访客Wi-Fi配置
     */
    WIFI_GUSET_SET("访客Wi-Fi配置", 1096),

    /**
     * 查询无线中继模式
     */
    REPEATER_WIRELESS_MODE("查询无线中继模式", 1097),

    /**
     * EasyMesh组网节点信号强度信息
     */
    EASY_MESH_NODE_SIGNAL_INFO("EasyMesh组网节点信号强度信息", 1098),

    /**
     * Wi-Fi6模式开关
     */
    WIFI6_MODE_SET("Wi-Fi6模式开关", 1099),

    /**
     * 配置向导检查上网环境
     */
    GUIDE_CHECK_NET("配置向导检查上网环境", 1100),

    /**
     * 恢复出厂
     */
    RECOVER("恢复出厂", 1102),

    /**
     * 网关管理密码设置
     */
    ROUTER_PWD("网关管理密码设置", 1103),

    /**
     * 无线智能优化
     */
    OPTIMIZATION("无线智能优化", 1104),

    /**
     * 智能限速
     */
    QOS("智能限速", 1105),

    /**
     * 硬盘状态
     */
    DISK_STATE("硬盘状态", 1106),

    /**
     * 系统当前状态
     */
    SYS_STATE("系统当前状态", 1107),

    /**
     * 设备状态
     */
    DEV_STATE("设备状态", 1108),

    /**
     * 升级检测
     */
    ROUTERUPGRADE("升级检测", 1109),

    /**
     * Wi-Fi休眠
     */
    WIFI_SLEEP("Wi-Fi休眠", 1110),

    /**
     * 远程数据安全锁（仅供NAS产品使用）
     */
    REMOTE_LOCK("远程数据安全锁（仅供NAS产品使用）", 1111),

    /**
     * 备份功能参数配置
     */
    ROUTER_BAK_SET("备份功能参数配置", 1112),

    /**
     * 硬盘初始化
     */
    DISKINIT("硬盘初始化", 1113),

    /**
     * 中继状态查询
     */
    REPEATERSTATUS("中继状态查询", 1114),

    /**
     * 密码同步标识
     */
    ROUTERPWD_SYNCFLAG("密码同步标识", 1115),

    /**
     * app同步时间到设备
     */
    TIME_SYNCHRONIZATION("app同步时间到设备", 1120),

    /**
     * 定时设置－睡眠模式
     */
    TIMEING_SLEEP_CTRL("定时设置－睡眠模式", 1121),

    /**
     * 查询目录下所有资源
     */
    ALL_RESOURCE("查询目录下所有资源", 1201),

    /**
     * 查询所有图片资源
     */
    IMG_RESOURCE("查询所有图片资源", 1202),

    /**
     * 设置文件夹共享属性
     */
    FILESHAREFLAG("设置文件夹共享属性", 1203),

    /**
     * 文件/文件夹操作
     */
    FILESETTING("文件/文件夹操作", 1204),

    /**
     * 创建标签
     */
    TAG_ADD("创建标签", 1205),

    /**
     * 删除标签
     */
    TAG_DEL("删除标签", 1206),

    /**
     * 对图片添加标签
     */
    TAG_ADD_TO_IMG("对图片添加标签", 1207),

    /**
     * 查询指定用户的所有标签
     */
    TAG_ALL("查询指定用户的所有标签", 1208),

    /**
     * 清空回收站、文件还原
     */
    TRASH("清空回收站、文件还原", 1209),
    /**
     * 查询图片URL
     */
    IMG_URL("查询图片URL", 1210),

    /**
     * 查询所有相册里面的日期
     */
    IMG_DATE("查询所有相册里面的日期", 1211),

    /**
     * 查询相册里面指定区域的地址列表
     */
    IMG_PLACE("查询相册里面指定区域的地址列表", 1212),

    /**
     * 查询设备数据统计
     */
    STATISTICS("查询设备数据统计", 1213),

    /**
     * 文件上传、下载请求
     */
    UDGE_ALLOWLOAD_FILE("文件上传、下载请求", 1214),

    /**
     * 文件置顶
     */
    FILE_STICK("文件置顶", 1215),

    /**
     * 文件信息更新
     */
    FILE_UPDATE("文件信息更新", 1216),

    /**
     * From SEARCH_DEV through COLOR_LED_TIMING the constants carry an empty label, so getName
     * yields an empty string for them, and any code that shows labels to users has to handle that.
     */
    SEARCH_DEV("", 1217),

    ROUTER_BAK("", 1218),

    DEL_FILES("", 1219),

    /**
     * POPUP_USB takes 1262 while its neighbours run 1219 and then 1220, so declaration order and
     * code order differ here. ordinal() and compareTo() follow declaration order, so sort or
     * compare by getIndex() when code order matters.
     */
    POPUP_USB("", 1262),

    STATISTICS_DATA("", 1220),

    STATISTICS_TRAVEL("", 1221),

    CITY_INFO("", 1222),

    MAP_PIC("", 1223),

    TAG_TIME("", 1224),

    TAG_LIST("", 1225),

    /**
     * The four offline-download constants take 1273–1276, after the 1220–1225 statistics and tag
     * block, so the codes skip 1226–1272.
     */
    OFFLINE_DOWN("", 1273),

    OFFLINE_DOWN_END("", 1274),

    OFFLINE_TASK_ADD("", 1275),

    OFFLINE_TASK_CTRL("", 1276),

    /**
     * These two take 1024 and 1025, which sit numerically between GUIDE_M1_SET (1023) and
     * USER_ACCESS (1040) even though they are declared near the end. A switch over constants is
     * unaffected; only logic based on ordinal() sees the displacement.
     */
    COLOR_LED_SWITCH("", 1024),
    COLOR_LED_TIMING("", 1025),

    /**
     * 获取单个AP信息
     */
    AP_MANAGER_GET_INFO("获取单个AP信息", 1401),

    /**
     * 配置AP无线开关信息
     */
    AP_MANAGER_WIFI_SWITCH("配置AP无线开关信息", 1402),

    /**
     * 配置AP无线信息
     */
    AP_MANAGER_WIFI_SET("配置AP无线信息", 1403),

    /**
     * 配置LED灯
     */
    AP_MANAGER_LED_SET("配置LED灯", 1404),

    /**
     * 配置AP名称
     */
    AP_MANAGER_NAME_SET("配置AP名称", 1405),

    /**
     * 重启AP
     */
    AP_MANAGER_REBOOT("重启AP", 1406),

    /**
     * AP恢复出厂设置
     */
    AP_MANAGER_RESTORE_SETTING("AP恢复出厂设置", 1407),

    /**
     * 获取AP列表信息
     */
    AP_MANAGER_GET_LIST("获取AP列表信息", 1408),

    /**
     * 获取检测项信息
     */
    DETECTION_GET_TEST_LIST("获取检测项信息", 1409),

    /**
     * 开启检测
     */
    DETECTION_START("开启检测", 1410),

    /**
     * 查询检测项状态
     */
    DETECTION_GET_STATE("查询检测项状态", 1411),

    /**
     * 获取检测结果
     */
    DETECTION_GET_RESULT("获取检测结果", 1412),

    /**
     * 设备问题修复
     */
    DETECTION_SET_FIX("设备问题修复", 1413),

    /**
     * 防蹭网开关
     */
    MOTHPROOF_SWITCH("", 2001),
    /**
     * 获取子路由接口用户列表
     */
    CHILD_USER_ACCESS("获取子路由接口用户列表", 2002),

    /**
     * 子路由重启
     */
    CHILD_REBOOT("子路由重启", 2003),

    /**
     * 子路由恢复出厂配置
     */
    CHILD_RECOVER("子路由恢复出厂配置", 2004);

    /**
     * Display label, assigned once by the constructor. The field is not final, but the enum
     * exposes no setter, so each constant keeps its constructor value.
     */
    private String name;
    /**
     * Numeric code for the message type. Every shown constant has a distinct value, so a
     * code-to-constant map built from values() would have no collisions.
     */
    private int index;

    /**
     * Runs once per constant during class initialization; enum constructors are private whether or
     * not the modifier is written.
     */
    private RouterTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Returns the numeric code, for example 1002 for UPDOWN_RATE. This is the value that
     * identifies a type independently of where the constant is declared.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the label; it is empty for every constant from SEARCH_DEV through COLOR_LED_TIMING
     * and also for MOTHPROOF_SWITCH.
     */
    public String getName() {
        return name;
    }
}
