/*
 * Holds one timer record (id, mac, action, status, week days and time range), and its factories
 * fill only the fields each request needs. Fields a factory does not set keep Java defaults:
 * strings and the week list stay null, and id stays 0.
 */
package com.h3c.app.sdk.entity.esps.timer;

import java.util.ArrayList;
import java.util.List;

public class EspsTimerEntity {
    public int id;
    public String mac;
    public String action;
    public String status;
    public List<Integer> week;
    public String timeRange;

    /**
     * 函数名：createRequestEntity
     * 功能描述：
     * @param id id
     * @return 实体
     */
    public static EspsTimerEntity createRequestEntity(int id) {
        // Only id is set; mac, action, status, week and timeRange stay null.
        EspsTimerEntity ret = new EspsTimerEntity();
        ret.id = id;

        return ret;
    }

    /**
     * 函数名：createRequestEntity
     * 功能描述：
     * @param mac mac
     * @return 实体
     */
    public static EspsTimerEntity createRequestEntity(String mac) {
        EspsTimerEntity ret = new EspsTimerEntity();
        ret.mac = mac;

        return ret;
    }

    /**
     * 函数名：createNewWifiEntity
     * 功能描述：
     * @param action    动作
     * @param timeRange 时间范围
     * @return 实体
     */
    public static EspsTimerEntity createNewWifiEntity(String action, String timeRange) {
        EspsTimerEntity ret = new EspsTimerEntity();
        ret.action = action;
        // Both new-timer factories start the record with status "disable".
        ret.status = "disable";
        // Week is filled with all seven values, 1 to 7, in ascending order.
        ret.week = new ArrayList<>();
        ret.week.add(1);
        ret.week.add(2);
        ret.week.add(3);
        ret.week.add(4);
        ret.week.add(5);
        ret.week.add(6);
        ret.week.add(7);
        ret.timeRange = timeRange;

        return ret;
    }

    /**
     * 函数名：createNewInternetEntity
     * 功能描述：
     * @param timeRange 时间范围
     * @return 实体
     */
    public static EspsTimerEntity createNewInternetEntity(String timeRange) {
        EspsTimerEntity ret = new EspsTimerEntity();
        // Action is fixed to "on" and week is left null, unlike the WiFi factory above.
        ret.action = "on";
        ret.status = "disable";
        ret.timeRange = timeRange;

        return ret;
    }
}
