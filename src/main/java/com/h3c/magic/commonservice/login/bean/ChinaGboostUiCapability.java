/*
 * Holds one public boolean flag, enabled, which defaults to false.
 */
package com.h3c.magic.commonservice.login.bean;

public class ChinaGboostUiCapability {
    public boolean enabled;
}
