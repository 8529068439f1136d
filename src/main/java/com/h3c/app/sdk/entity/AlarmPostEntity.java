/*
 * Holds two alarm codes, whether to raise or clear an alarm and whether to push it, each
 * documented as 1 or 2. Two enums give the display names for these codes.
 */
package com.h3c.app.sdk.entity;

/**
 * 告警上报信息
 */
public class AlarmPostEntity extends CloneObject {	
	/**是否要启动告警  1:销警; 2:报警 */
	private int alarm;
	/**是否推送告警消息  1:不推送; 2:推送*/
	private int needAlarm;
	
	public int getAlarm() {
		return alarm;
	}
	public int getNeedAlarm() {
		return needAlarm;
	}
	public void setAlarm(int alarm) {
		this.alarm = alarm;
	}
	public void setNeedAlarm(int needAlarm) {
		this.needAlarm = needAlarm;
	}
	
	public AlarmPostEntity clone() {
		// Copies both fields into a new instance, so any field added later must also be copied
		// here.
		AlarmPostEntity alarmPostEntity = new AlarmPostEntity();
		alarmPostEntity.alarm = this.alarm;
		alarmPostEntity.needAlarm = this.needAlarm;
		return alarmPostEntity;
	}
	
	/**
	 * 是否要启动告警
	 *
	 */
	public enum AarmEnum {
		/**
		 * The indexes match the 1/2 codes, but no lookup from int exists, and a fresh instance
		 * holds 0, which neither enum defines.
		 */
		ALARM_OFF("销警", 1), 
		ALARM_ON("报警", 2);
		
		private String name;
        private int index;
        private AarmEnum(String name , int index){
            this.name = name;
            this.index = index;
        }
        
        public int getIndex() {
            return index;
        }
        public String getName() {
            return name;
        }
	}
	
	/**
	 * 是否推送告警消息
	 * 
	 */
	public enum NeedAarmEnum {
		NEED_ALARM_OFF("不推送告警消息", 1), 
		NEED_ALARM_ON("推送告警消息", 2);
		
		private String name;
        private int index;
        private NeedAarmEnum(String name , int index){
            this.name = name;
            this.index = index;
        }
        
        public int getIndex() {
            return index;
        }
        public String getName() {
            return name;
        }
	}
}
