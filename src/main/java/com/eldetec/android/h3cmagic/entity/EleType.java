package com.eldetec.android.h3cmagic.entity;

/**
 * Integer codes naming the screen or feature a message belongs to. There are three bands:
 * 1001–1023 for router settings, 1102–1121 for router management and status, and 1201–1276 for
 * file, photo, tag and offline download features. Values must stay unique across the class, since
 * the code alone tells a receiver what it got.
 */
public class EleType {
    public static final int WIFI_SET = 1001;//Wifi 设置
    public static final int TX_RX_RATE = 1002;//接收/发送速率
    public static final int UPDATE = 1003;//软件升级
    public static final int SYS_VERSION = 1004;//系统版本信息
    public static final int RADIO_POWER = 1005;//信号强度
    public static final int DEV_CONTROL = 1006;//设备管理
    public static final int WIFI_TIMGING = 1007;//Wifi开关
    public static final int LED_TIMGING = 1008;//灯光 灯光开关
    public static final int REPEATER = 1009;//中继管理
    public static final int LED_MODE = 1010;//灯光 灯光显示风格
    public static final int NET_SET=1011;//上网设置
    public static final int WIFI_SSID=1012;//Wifi登录密码
    public static final int NIGHT_LEDMODE = 1013;//护航模式
    public static final int NIGHT_LED_TIMGING = 1014;//夜间模式
    public static final int CAPWAP = 1015;//远程登录
    public static final int BRIDGE = 1016;//有线桥接模式
    public static final int GUIDE = 1017;//设置向导
    public static final int RESTART  = 1018;//重启设备
    public static final int FORCEUPGRADE = 1019;//强制升级开关
    public static final int WIFI_TIMGING_MORE = 1020;//Wifi定时任务
    /**
     * The numbering skips 1021 and 1022 before this entry.
     */
    public static final int GUIDE_M1_SET = 1023;//M1无线中继引导设置页面类型返回

    public static final int RECOVER = 1102;// 还原路由器
    public static final int ROUTER_PWD = 1103;// 修改路由器密码
    public static final int Optimization = 1104;// 路由优化
    public static final int QOS = 1105;//QOS 带宽
    public static final int DISK_STATE = 1106;//路由硬盘
    public static final int SYS_STATE = 1107;//系统状态
    public static final int DEV_STATE = 1108;//添加设备
    public static final int ROUTERUPGRADE = 1109;//固件升级
    public static final int WIFI_SLEEP = 1110;
    public static final int REMOTE_LOCK = 1111;
    public static final int ROUTER_BAK_SET = 1112;
    public static final int DISKINIT = 1113;//初始化硬盘
    public static final int REPEATERSTATUS = 1114;//无线中继状态
    public static final int ROUTERPWD_SYNCFLAG = 1115;
    public static final int TIME_SYNCHRONIZATION=1120;//时间同步
    public static final int TIMEING_SLEEP_CTRL=1121;//定时休眠

    public static final int IMG_URL = 1210;//获取图片列表
    public static final int IMG_DATE = 1211;//图片日期列表
    public static final int IMG_PLACE = 1212;//地址列表
    public static final int STATISTICS = 1213;//数据统计
    public static final int UDGE_ALLOWLOAD_FILE = 1214;//指定磁盘判断是否支持上传

    public static final int FILE_STICK = 1215;//置顶
    public static final int FILE_UPDATE = 1216;//更新文件
    public static final int SEARCH_DEV = 1217;//搜索设备
    public static final int ROUTER_BAK = 1218;//路由器备份
    public static final int DEL_FILES = 1219;//删除文件
    public static final int STATISTICS_DATA = 1220; //统计数据
    public static final int STATISTICS_TRAVEL = 1221; //足迹
    public static final int CITY_INFO = 1222;//找回照片城市信息
    public static final int MAP_PIC = 1223;//地图照片

    public static final int TAG_TIME = 1224; //其他-日期
    public static final int TAG_LIST = 1225;


    //文件模块
    public static final int ALL_RESOURCE = 1201;//文件模块
    /**
     * 1201–1209 are declared after 1210–1225 but belong to the same band. Check both blocks before
     * taking a new number.
     */
    public static final int IMG_RESOURCE = 1202;//文件模块
    public static final int FILESHAREFLAG = 1203;// 设备文件共享状态m1用
    public static final int FILESETTING  = 1204;// 文件界面的长按操作的actionsheet

    //标签模块
    public static final int TAG_ADD = 1205;//添加标签
    public static final int TAG_DEL = 1206;//删除标签
    public static final int TAG_ADD_TO_IMG = 1207;//标签添加到照片
    public static final int TAG_ALL = 1208;//标签全部管理
    public static final int TRASH = 1209;//废纸篓

    /**
     * Codes 1226–1261 and 1263–1272 are not used by any constant here.
     */
    public static final int POPUP_USB=1262;//usb弹窗

    public static final int OFFLINE_DOWN=1273;//新增离线下载任务成功/失败
    public static final int OFFLINE_DOWN_END=1274;//离线下载 告知结束页面，刷新列表

    public static final int OFFLINE_TASK_ADD=1275;//创建离线下载任务 进入创建页面
    public static final int OFFLINE_TASK_CTRL=1276;//离线下载任务页面 管理任务


}
