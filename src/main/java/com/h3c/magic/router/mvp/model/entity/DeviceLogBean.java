/*
 * Public holder of one log entry's level, module, time, message and type.
 */
package com.h3c.magic.router.mvp.model.entity;

public class DeviceLogBean {
    public String level;
    public String module;
    public String time;
    public String message;
    public int type;
}
