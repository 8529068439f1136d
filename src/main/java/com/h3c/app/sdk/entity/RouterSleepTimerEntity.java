package com.h3c.app.sdk.entity;

/**
 * WIFI休眠定时(1121)实体，字段与LED定时相同
 */
public class RouterSleepTimerEntity extends RouterLedTimerEntity {
}
