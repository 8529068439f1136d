package com.h3c.app.sdk.entity;

/**
 * WIFI定时(1007)实体，字段与LED定时相同
 */
public class RouterWifiTimerEntity extends RouterLedTimerEntity {
}
