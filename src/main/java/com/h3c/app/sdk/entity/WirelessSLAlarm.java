/*
 * Holds an alarm setting for a wireless socket: whether an alarm is needed, the alarm state and an
 * alarm time, all ints. WirelessAlarmEnum names the state codes ALARM_OFF 1, ALARM_ON 2 and
 * ALARM_FIRE 3. Its first two values match the 1 and 2 listed for the alarm field.
 */
package com.h3c.app.sdk.entity;

/**
 * 无线安全插座，防盗插座设置报警
 */
public class WirelessSLAlarm extends CloneObject {

  public enum WirelessAlarmEnum {
    ALARM_OFF("销警", 1), ALARM_ON("报警", 2), ALARM_FIRE("报火警", 3);

    public int getIndex() {
      return index;
    }

    public String getName() {
      return name;
    }

    private String name;

    private int index;

    WirelessAlarmEnum(String name, int index) {
      this.name = name;
      this.index = index;
    }
  }

  /**
   * 是否需要报警
   */
  private int needAlarm;
  /**
   * 报警状态 1销警 2报警
   */
  private int alarm;
  /**
   * 报警时间
   */
  private int alarmTime;

  public int getAlarm() {
    return alarm;
  }

  public int getAlarmTime() {
    return alarmTime;
  }

  public int getNeedAlarm() {
    return needAlarm;
  }

  public void setAlarm(int alarm) {
    this.alarm = alarm;
  }

  public void setAlarmTime(int alarmTime) {
    this.alarmTime = alarmTime;
  }

  public void setNeedAlarm(int needAlarm) {
    this.needAlarm = needAlarm;
  }

  @Override
  public WirelessSLAlarm clone() {
    // Copies the three int fields into a new instance built by the constructor, so no superclass
    // clone is called and the copy shares nothing with the source.
    WirelessSLAlarm wirelessSLAlarm = new WirelessSLAlarm();
    wirelessSLAlarm.alarm = this.alarm;
    wirelessSLAlarm.alarmTime = this.alarmTime;
    wirelessSLAlarm.needAlarm = needAlarm;
    return wirelessSLAlarm;
  }
}
