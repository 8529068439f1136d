package com.h3c.magic.router.mvp.model.entity;

/**
 * Guest Wi-Fi settings of both bands. A status is 2 when the band's guest Wi-Fi is on and 1 when
 * off; durations and times are in minutes, as the router reports them.
 */
public class WifiGusetInfo {
    public int wifiStatus;
    public int wifiStatus5G;
    public String wifiName;
    public String wifiName5G;
    public String password;
    public int activeDuration;
    public int leftDuration;
    public String timeStatus;
    public String timeStatus5G;
    public int timeLimit;
    public int timeLimit5G;
    public int restTime;
    public int restTime5G;
}
