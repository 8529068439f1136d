/*
 * Describes one row of a selectable settings list, together with the id constants that say which
 * sub-page a row opens (subType) and how it is drawn (type). Callers build a bean with the
 * two-argument constructor or the no-argument one, then fill the public display fields directly.
 * areContentsTheSame lets list-diffing code decide whether a row needs redrawing by comparing the
 * fields that are drawn.
 */
package com.h3c.magic.router.mvp.model.entity.uientity;

import java.io.Serializable;

public class SelectItemBean implements Serializable {
    // 一级子菜单类型
    public static final int SUB_STATE = 1; //"联网状态";
    /**
     * First-level sub-page ids run from 1 to 52 with no value shared between constants, so a
     * subType value can pick out exactly one page. SUB_ADVANCE_SET and SUB_WEB_ADVANCE_SET carry
     * the same label but are different ids.
     */
    public static final int SUB_NET = 2; //"上网方式";
    public static final int SUB_WIFI = 3; //"WiFi设置";
    public static final int SUB_OPTIMIZATION = 4; //"WiFi优化";
    public static final int SUB_TIMING = 5; //"定时功能";
    public static final int SUB_JOIN_USER = 6; //"小U接入"
    public static final int SUB_STORAGE = 7; //"存储天地"
    public static final int SUB_DISK_BACKUP = 8; //"硬盘备份"
    public static final int SUB_PHONE_BACKUP = 9; //"手机备份"
    public static final int SUB_PC_VISIT = 10; //"电脑访问"
    public static final int SUB_SEARCH_DEV = 11; //"搜索设备"
    public static final int SUB_ONLINE_SERVICE = 12; //"1+1在线客服"
    public static final int SUB_PHONE_SERVICE = 13; //"联系客服"
    public static final int SUB_ADVANCE_SET = 14; //"高级设置"
    public static final int SUB_WE_CHAT = 15; //"微信"
    public static final int SUB_LED_SET = 16; //"指示灯"
    public static final int SUB_BLACK_WHITE = 17; //"黑白名单"
    public static final int SUB_NIGHT_LIGHT_SET = 18; //"夜灯"
    public static final int SUB_SMART_BAND = 19; //"智能绑定"
    public static final int SUB_CLOUD_HOME = 20; //"华云开放平台"
    public static final int SUB_GBOOST_CHINA = 21; //"境内游戏加速"
    public static final int SUB_GBOOST_UU = 22; //"UU游戏加速"
    public static final int SUB_GBOOST_FANGYOU = 23;
    public static final int SUB_MESH = 24;
    public static final int SUB_BAND_UP = 25; //"宽带提速"
    public static final int SUB_GBOOST = 26; //"游戏加速"
    public static final int SUB_TOOLS = 27; //"应用"
    public static final int SUB_ABOUT_MAGIC = 28; //"关于Magic"
    public static final int SUB_ROUTER_SET = 29; //"路由器设置"
    public static final int SUB_HELP = 30;
    public static final int SUB_SECURITY_MODE = 31; //"安全中心"
    public static final int SUB_ABOUT_MAGIC_WEIBO = 32; //"关于Magic-微博"
    public static final int SUB_ABOUT_MAGIC_PUBLIC = 33; //"关于Magic-公众号"
    public static final int SUB_ABOUT_MAGIC_USERPRO = 34; //"关于Magic-用户协议"
    public static final int SUB_ABOUT_APP_UPDATE = 35; //"App版本更新"
    public static final int SUB_DEVICE_MAINTAIN = 37; //"设备维护"
    public static final int SUB_LAN_SET = 38; //"局域网设置"
    public static final int SUB_POWER = 39; //"电源"
    public static final int SUB_DEVICE_ALL_SET = 40; //"全部设置"
    public static final int SUB_SHARE_WIFI = 41; //"分享WiFi"
    public static final int SUB_WEB_ADVANCE_SET = 42; //"高级设置"
    public static final int SUB_ABOUT_MAGIC_PRIVACY = 43; //"关于Magic-隐私政策"
    public static final int SUB_EXAMINATION = 44; //"网络体检"
    public static final int SUB_GUSET_WIFI_SET = 45; //"访客wifi"
    public static final int SUB_AP_MANAGER = 46; //"ap管理"
    public static final int SUB_DETECTION = 47; //"信号监测"
    public static final int SUB_USER_INFO = 48; //"用户信息"
    public static final int SUB_THIRD_INFO = 49; //"第三方合作信息"
    public static final int PRIVATE_POLICY_MANAGER = 50; //"隐私管理"
    public static final int SUB_PER_MAN = 51; //"个人信息管理"
    public static final int SUB_PRIVATE_POLICY_SUMMARY = 52; //"隐私政策概要"

    /**
     * Deeper-level ids use the 1046 to 1057 range, well above the first-level ids, so the two
     * groups cannot collide.
     */
    public static final int SUB_DEVICE_LOG = 1050; //"日志分析"
    public static final int SUB_MOTHPROOF = 1051; //"防蚊模式"
    public static final int SUB_DEVICE_REBOOT = 1052; //"重启路由器"
    public static final int SUB_DEVICE_REBORN = 1053; //"恢复出厂设置"
    public static final int SUB_DEVICE_UPDATE = 1054; //"固件升级"
    /**
     * 接入用户设备3级菜单
     */
    public static final int DEVICE_ACCESS = 1055; //接入用户
    public static final int DEVICE_PWD = 1056; //第三方登录密码
    public static final int DEVICE_NETWORK = 1057; //联网及设备

    /**
     * These four ids sit just below the 1050 group and are still distinct from every other id in
     * the class.
     */
    public static final int SUB_BANDWIDTH_SET_2G = 1047; // 2.4G网络限速
    public static final int SUB_BANDWIDTH_SET_5G = 1048; // 5G网络限速
    public static final int SUB_PORT_INFO = 1049; // 端口信息
    public static final int SUB_WIFI_SPARE_WIFI5 = 1046; //5G热备份

    // item类型
    public static final int TYPE_NORMAL = 1;
    /**
     * Drawing styles for the type field; a bean that never sets type stays TYPE_NORMAL.
     */
    public static final int TYPE_CHECKABLE = 2;
    public static final int TYPE_HINT_TITLE = 3;
    public static final int TYPE_SELECT_CHECKABLE = 4;

    /**
     * item类型
     */
    public int type = TYPE_NORMAL;

    /**
     * 子页面类型
     */
    public int subType;

    /**
     * 标题
     */
    public String title;

    /**
     * 标题右侧文本显示
     */
    public String rightText;

    /**
     * 标题下提示文本
     */
    public String hintText;

    /**
     * title前徽标数
     */
    public int titleBadgeNum;

    /**
     * 右侧文本旁徽标数
     */
    public int rightTextBadgeNum;

    /**
     * 左侧父节点徽标数
     */
    public int titleParentBadgeNum;

    /**
     * 左侧图标资源
     */
    public int leftImgRes;

    /**
     * 左侧图标资源上徽标数
     */
    public int leftImgBadgeNum;

    /**
     * 右侧图标资源
     */
    public int rightImgRes;

    /**
     * 右侧图标资源上徽标数
     */
    public int rightImgBadgeNum;

    /**
     * 分割线是否显示
     */
    public boolean showDivider = true;

    /**
     * checkable item 选择状态
     */
    public boolean checked;

    /**
     * Leaves type as TYPE_NORMAL, subType as 0, showDivider as true, strings null and every count
     * and resource as 0.
     */
    public SelectItemBean() {
    }

    /**
     * Sets only the two ids; every display field keeps the same default as in the no-argument
     * constructor.
     */
    public SelectItemBean(int type, int subType) {
        this.type = type;
        this.subType = subType;
    }

    /**
     * Returns false for a null argument; otherwise compares the drawn content field by field.
     */
    public boolean areContentsTheSame(SelectItemBean newBean) {
        if (newBean == null) {
            return false;
        }

        // Strings are compared null-safely, so two null titles match but null and "" do not. The
        // three badge counts, titleParentBadgeNum and leftImgBadgeNum are not part of the check,
        // so two beans that differ only in those fields are reported as the same.
        return type == newBean.type
                && subType == newBean.subType
                && (title != null ? title.equals(newBean.title) : newBean.title == null)
                && (rightText != null ? rightText.equals(newBean.rightText) : newBean.rightText == null)
                && (hintText != null ? hintText.equals(newBean.hintText) : newBean.hintText == null)
                && leftImgRes == newBean.leftImgRes
                && rightImgRes == newBean.rightImgRes
                && showDivider == newBean.showDivider
                && checked == newBean.checked;
    }
}
