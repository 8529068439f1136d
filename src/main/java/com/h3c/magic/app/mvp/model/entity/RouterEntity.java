package com.h3c.magic.app.mvp.model.entity;

/**
 * A bound router as a row of the device list: its name, icon (the product's icon and the picture
 * the router serves on the LAN, if any), whether it is online, shared or the primary router.
 */
public class RouterEntity {
    public String gwSn;
    public String name;
    public int iconRes;
    public String picUrl;
    public boolean online;
    public boolean shared;
    public boolean primaryRouter;
}
