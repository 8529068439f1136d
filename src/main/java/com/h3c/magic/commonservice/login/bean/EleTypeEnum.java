/*
 * Lists the device functions the app can refer to, pairing each constant with a display label and
 * a numeric function code. The codes come in blocks: NONE_SUPPORT at 0, 1001-1025 for settings,
 * guide and lights, 1040-1050 for connected users and bandwidth, 1060-1063 for game acceleration,
 * 1080-1083 for mesh, 1091 for the guide's default mode, 1102-1121 for system and storage state,
 * 1201-1262 for files and albums, and 1273-1276 for offline downloads. The constants hold only
 * data, and the two getters are the only way to read the label and the code.
 */
package com.h3c.magic.commonservice.login.bean;

/**
 * Declaration order does not follow the codes. POPUP_USB (1262) sits before STATISTICS_DATA
 * (1220), and COLOR_LED_SWITCH and COLOR_LED_TIMING (1024, 1025) come last, so iterating values()
 * does not visit codes in ascending order.
 */
public enum EleTypeEnum {

    /**
     * 不支持此功能
     */
    NONE_SUPPORT("不支持此功能", 0),

    /**
     * Wi-Fi设置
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
     * Wi-Fi定时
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

    //************* 配置向导设置 ******************

    /**
     * 配置向导-无线管理设置
     */
    GUIDE("配置向导无线管理设置", 1017),

    /**
     * 重启路由
     */
    RESTART("重启路由", 1018),

    /**
     * 配置向导-是否自动升级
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

    //***************************************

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
     * 一键导出
     */
    UPLOAD_ERR_MSG("一键导出", 1050),

    /**************** 国服加速查询设置 ******************/

    /**
     * 国服游戏加速状态获取/设置
     */
    GBOOST_CHINA_INFO("国服游戏加速状态获取/设置", 1060),

    /**
     * Sits between 1060 and 1063 in the acceleration block. Code 1062 is given to no constant, so
     * nothing here maps to it.
     */
    GET_GBOOST_STATUS("检查设备路由加速状态", 1061),

    /**
     * 国服游戏加速状态批量设置
     */
    GBOOST_CHINA_BATCH_INFO("国服游戏加速状态批量设置", 1063),

    //***************************************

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

    //***************************************

    /**
     * 配置向导获取默认上网方式
     */
    GUIDE_DEFAULT_MODE("配置向导获取默认上网方式", 1091),

    //***************************************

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

    //***************************************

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
     * 搜索
     */
    SEARCH_DEV("", 1217),
    /**
     * 备份
     */
    ROUTER_BAK("", 1218),
    /**
     *删除文件
     */
    DEL_FILES("", 1219),
    /**
     *是否弹出USB提示设置接口
     */
    POPUP_USB("", 1262),
    /**
     * 存储状态查询
     */
    STATISTICS_DATA("", 1220),

    /**
     * 足迹统计数据
     */
    STATISTICS_TRAVEL("", 1221),
    /**
     * 查询城市信息
     */
    CITY_INFO("", 1222),
    /**
     * 地图照片
     */
    MAP_PIC("", 1223),
    /**
     * 标签时间分布
     */
    TAG_TIME("", 1224),
    /**
     * 标签列表
     */
    TAG_LIST("", 1225),

    //***************************************

    /**
     * 离线下载
     */
    OFFLINE_DOWN("", 1273),
    /**
     * 离线下载 完成或失败 上报
     */
    OFFLINE_DOWN_END("", 1274),
    /**
     * 离线下载 json添加新任务
     */
    OFFLINE_TASK_ADD("", 1275),
    /**
     * 离线下载 json任务控制
     */
    OFFLINE_TASK_CTRL("", 1276),

    //***************************************

    /**
     * 彩灯开关
     */
    COLOR_LED_SWITCH("",1024),
    /**
     * 彩灯定时
     */
    COLOR_LED_TIMING("",1025);

    /**
     * Display text for the function, read through getName. Only the constructor writes it, since
     * no method of the enum changes it.
     */
    private String label;
    /**
     * Numeric function code. Each constant has a distinct value, but the values are not
     * contiguous: 1021, 1022 and 1026-1039 are unused.
     */
    private int index;

    /**
     * Each constant passes its label first and its code second, for example WIFI_SET passes its
     * label and 1001.
     */
    EleTypeEnum(String label, int index) {
        this.label = label;
        this.index = index;
    }

    /**
     * Returns the assigned code, not the position from ordinal(). WIFI_SET has ordinal 1 but index
     * 1001, and COLOR_LED_SWITCH is declared last but returns 1024.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the label, which is separate from the final Enum.name(). For WIFI_SET, name() gives
     * the constant identifier, while this method gives the Wi-Fi设置 label.
     */
    public String getName() {
        return label;
    }
}
