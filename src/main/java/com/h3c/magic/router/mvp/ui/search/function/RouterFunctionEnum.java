/*
 * Lists the router functions the search page offers, each pairing a SelectItemBean subType with a
 * title string resource. data() turns one constant into a fresh SelectItemViewBinder.Bean whose
 * subType and abilityId both take that number. The title is read through the application context
 * on each call rather than stored, and only the security mode row is built as checkable.
 */
package com.h3c.magic.router.mvp.ui.search.function;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;
import com.jess.arms.base.BaseApplication;

/**
 * The router functions the search page can find: each one's row (its title and the subType the
 * search page opens it by). The search service names a function by the same number (abilityId).
 */
public enum RouterFunctionEnum {
    /**
     * Declaration order is the order values() returns, so it is the order any loop over the
     * functions sees.
     */
    WIFI_SET(SelectItemBean.SUB_WIFI, R.string.router_tools_wifset),
    WIFI_SPARE_WIFI5(SelectItemBean.SUB_WIFI_SPARE_WIFI5, R.string.router_fun_spare_wifi5),
    WIFI_STRENGTH_SET(SelectItemBean.SUB_POWER, R.string.router_fun_wifi_strength),
    ADVANCED_SET(SelectItemBean.SUB_ADVANCE_SET, R.string.router_fun_wifi_advanced),
    BANDWIDTH_SET_2G(SelectItemBean.SUB_BANDWIDTH_SET_2G, R.string.router_fun_bandwidth_2g),
    BANDWIDTH_SET_5G(SelectItemBean.SUB_BANDWIDTH_SET_5G, R.string.router_fun_bandwidth_5g),
    SHARE_WIFI(SelectItemBean.SUB_SHARE_WIFI, R.string.router_fun_share_wifi),
    SMART_MESH(SelectItemBean.SUB_MESH, R.string.smart_mesh),
    AP_MANAGER(SelectItemBean.SUB_AP_MANAGER, R.string.ap_manager),
    OPTIMIZATION(SelectItemBean.SUB_OPTIMIZATION, R.string.router_fun_optimization),
    DETECTION(SelectItemBean.SUB_DETECTION, R.string.router_tools_detection_title),
    LED_SET(SelectItemBean.SUB_LED_SET, R.string.router_tools_ledset),
    TIMING_SET(SelectItemBean.SUB_TIMING, R.string.router_tools_timingset),
    GBOOST(SelectItemBean.SUB_GBOOST, R.string.game_boost),
    SYSTEM_STATE(SelectItemBean.SUB_STATE, R.string.router_tools_sys_info),
    PORT_INFO(SelectItemBean.SUB_PORT_INFO, R.string.router_fun_port_info),
    MOTHPROOF(SelectItemBean.SUB_MOTHPROOF, R.string.mothproof),
    DEVICE_REBOOT(SelectItemBean.SUB_DEVICE_REBOOT, R.string.reboot_device),
    DEVICE_REBORN(SelectItemBean.SUB_DEVICE_REBORN, R.string.router_fun_reset),
    DEVICE_UPDATE(SelectItemBean.SUB_DEVICE_UPDATE, R.string.router_tools_update),
    NET_SET(SelectItemBean.SUB_NET, R.string.router_tools_network),
    LAN_SET(SelectItemBean.SUB_LAN_SET, R.string.router_fun_lan_set),
    GUSET_WIFI_SET(SelectItemBean.SUB_GUSET_WIFI_SET, R.string.router_tools_guest),
    SMART_BAND(SelectItemBean.SUB_SMART_BAND, R.string.router_tools_smartband),
    SECURITY_MODE(SelectItemBean.SUB_SECURITY_MODE, R.string.router_fun_security_mode),
    WEB_ADVANCE_SET(SelectItemBean.SUB_WEB_ADVANCE_SET, R.string.web_advance_set),
    DEVICE_ACCESS(SelectItemBean.DEVICE_ACCESS, R.string.access_dev),
    DEVICE_PWD(SelectItemBean.DEVICE_PWD, R.string.manage_psd),
    DEVICE_NETWORK(SelectItemBean.DEVICE_NETWORK, R.string.router_fun_device_network);

    /**
     * Serves as both the row's subType and its abilityId in data().
     */
    private final int subType;
    private final int titleRes;

    RouterFunctionEnum(int subType, int titleRes) {
        this.subType = subType;
        this.titleRes = titleRes;
    }

    /** A new row for this function (the black-list mode row can be switched on and off). */
    public SelectItemViewBinder.Bean data() {
        // A new Bean on each call, so a caller can change one row without touching any other.
        SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
        // Only SECURITY_MODE gets TYPE_CHECKABLE; LED_SET, for example, gives TYPE_NORMAL.
        bean.type = subType == SelectItemBean.SUB_SECURITY_MODE ? SelectItemBean.TYPE_CHECKABLE : SelectItemBean.TYPE_NORMAL;
        bean.subType = subType;
        bean.abilityId = subType;
        // Looked up at call time, so the title follows the app's current resources.
        bean.title = BaseApplication.getContext().getString(titleRes);
        bean.hintText = ""; // the row highlights the keyword in its hint too: none shown
        return bean;
    }
}
