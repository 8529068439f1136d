/*
 * Holds static addressing settings as five unvalidated public strings, with no cloning.
 */
package com.h3c.magic.router.mvp.model.entity;

public class GuideStaticBean {

    public String ipAddress;
    public String subnetMask;
    public String gateway;
    public String primaryDns;
    public String secondaryDns;
}
