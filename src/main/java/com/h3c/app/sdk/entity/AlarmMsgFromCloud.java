/*
 * Carries an alert count and a list of gateway alert records (port, content, gateway SN, time and
 * id), with a clone that copies the list element by element. alertNum is stored apart from the
 * list, and nothing in this class keeps it equal to oldAlerts.size().
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警信息
 */
public class AlarmMsgFromCloud extends CallResultEntity {
	/**告警个数 */
	private int alertNum;
	/**告警信息列表 */
	private List<GwAlertInfoFromCloud> oldAlerts;
	
	public int getAlertNum() {
		return alertNum;
	}
	public List<GwAlertInfoFromCloud> getOldAlerts() {
		return oldAlerts;
	}
	public void setAlertNum(int alertNum) {
		this.alertNum = alertNum;
	}
	public void setOldAlerts(List<GwAlertInfoFromCloud> oldAlerts) {
		this.oldAlerts = oldAlerts;
	}
	
	public AlarmMsgFromCloud clone(){
		AlarmMsgFromCloud clonedObj = null;
        try {
        	clonedObj = (AlarmMsgFromCloud) super.clone();

        } catch (CloneNotSupportedException e) {
             SDKKJLoger.log(AlarmMsgFromCloud.class + " clone exception!");
             // On failure the caller gets null, not an exception.
             return null;
        }
        
        // The copy always gets a new list, so a null oldAlerts becomes an empty list and the two
        // objects never share one list.
        clonedObj.oldAlerts = new ArrayList<>();
        if(oldAlerts != null && oldAlerts.size() > 0){
        	AlarmMsgFromCloud.GwAlertInfoFromCloud aif = null;
        	for(AlarmMsgFromCloud.GwAlertInfoFromCloud af : oldAlerts){
        		// Element clones that return null are skipped, so the copy can hold fewer alerts
        		// than the original while alertNum is copied unchanged.
        		if((aif = (AlarmMsgFromCloud.GwAlertInfoFromCloud) af.clone()) != null){
        			clonedObj.oldAlerts.add(aif);
        		}
        	}
        }
        
		return clonedObj;
	}
	
	/**
	 * 网关报警信息
	 */
	public class GwAlertInfoFromCloud implements Cloneable {
	    /** 告警端口号*/
		private int portNum;
	    /** 告警信息*/
	    private String alertContent;
	    /** 告警SN*/
	    private String gwSN;
	    /** 告警时间*/
	    private String alertTime;
	    /** 告警ID*/
	    private int alertId;
	    
	    /**
	     * This is a shallow copy. Its int and immutable String fields make the copy independent,
	     * but because this is a non-static inner class, the copy keeps the original's reference to
	     * its enclosing AlarmMsgFromCloud, not to the new clone.
	     */
	    public Object clone() {  
	        Object obj = null;  
	        try {  
	            obj = super.clone();
	        } catch (CloneNotSupportedException e) {  
	        	SDKKJLoger.log(GwAlertInfoFromCloud.class + " clone exception!");	
	        	return null;
	        }  
	  
	        return obj;  
	    }  
		
		public String getAlertContent() {
			return alertContent;
		}
		public int getAlertId() {
			return alertId;
		}
		public String getAlertTime() {
			return alertTime;
		}
		public String getGwSN() {
			return gwSN;
		}
		public int getPortNum() {
			return portNum;
		}
		public void setAlertContent(String alertContent) {
			this.alertContent = alertContent;
		}
		
		public void setAlertId(int alertId) {
			this.alertId = alertId;
		}
		
		public void setAlertTime(String alertTime) {
			this.alertTime = alertTime;
		}
		
		public void setGwSN(String gwSN) {
			this.gwSN = gwSN;
		}
		
		public void setPortNum(int portNum) {
			this.portNum = portNum;
		}	    
	}
}
