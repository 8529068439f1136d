/*
 * Holds an air conditioner's capability values as fourteen plain int fields, each with a matching
 * getter and setter that stores whatever it is given, with no range checks. The fields are
 * package-private, so code in this package can also read or write them directly without going
 * through the accessors. Only primitives are held, so the shallow copy made by clone gives a fully
 * independent object.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

/** 空调具备的能力
 * 
 *
 */
public class CapabilityAirConEntity extends CallResultEntity{
	int autoStatus;
	int coldHotChoice;
	int coldStatus;
	int hotStatus;
	int huminityStatus;
	int laminaNumber;
	/**
	 * The min/max pairs are stored separately and never checked against each other, so a caller
	 * cannot assume minColdTemperate is at or below maxColdTemperate, or minHotTemperate at or
	 * below maxHotTemperate.
	 */
	int maxColdTemperate;
	int maxHotTemperate;
	int minColdTemperate;
	int minHotTemperate;
	int rateStatus;
	int redirectStatus;
	int windSpeedMode;
	int windStatus;
	
	
	public int getAutoStatus() {
		return autoStatus;
	}
	public void setAutoStatus(int autoStatus) {
		this.autoStatus = autoStatus;
	}
	public int getColdHotChoice() {
		return coldHotChoice;
	}
	public void setColdHotChoice(int coldHotChoice) {
		this.coldHotChoice = coldHotChoice;
	}
	public int getColdStatus() {
		return coldStatus;
	}
	public void setColdStatus(int coldStatus) {
		this.coldStatus = coldStatus;
	}
	public int getHotStatus() {
		return hotStatus;
	}
	public void setHotStatus(int hotStatus) {
		this.hotStatus = hotStatus;
	}
	public int getHuminityStatus() {
		return huminityStatus;
	}
	public void setHuminityStatus(int huminityStatus) {
		this.huminityStatus = huminityStatus;
	}
	public int getLaminaNumber() {
		return laminaNumber;
	}
	public void setLaminaNumber(int laminaNumber) {
		this.laminaNumber = laminaNumber;
	}
	public int getMaxColdTemperate() {
		return maxColdTemperate;
	}
	public void setMaxColdTemperate(int maxColdTemperate) {
		this.maxColdTemperate = maxColdTemperate;
	}
	public int getMaxHotTemperate() {
		return maxHotTemperate;
	}
	public void setMaxHotTemperate(int maxHotTemperate) {
		this.maxHotTemperate = maxHotTemperate;
	}
	public int getMinColdTemperate() {
		return minColdTemperate;
	}
	public void setMinColdTemperate(int minColdTemperate) {
		this.minColdTemperate = minColdTemperate;
	}
	public int getMinHotTemperate() {
		return minHotTemperate;
	}
	public void setMinHotTemperate(int minHotTemperate) {
		this.minHotTemperate = minHotTemperate;
	}
	public int getRateStatus() {
		return rateStatus;
	}
	public void setRateStatus(int rateStatus) {
		this.rateStatus = rateStatus;
	}
	public int getRedirectStatus() {
		return redirectStatus;
	}
	public void setRedirectStatus(int redirectStatus) {
		this.redirectStatus = redirectStatus;
	}
	public int getWindSpeedMode() {
		return windSpeedMode;
	}
	public void setWindSpeedMode(int windSpeedMode) {
		this.windSpeedMode = windSpeedMode;
	}
	public int getWindStatus() {
		return windStatus;
	}
	public void setWindStatus(int windStatus) {
		this.windStatus = windStatus;
	}
	
	/**
	 * Object.clone can succeed here because CallResultEntity implements Cloneable; the result is a
	 * field-by-field copy, and the declared return type is Object, so callers must cast it.
	 */
	@Override
   public Object clone()
   {
      try
      {
         return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         // If cloning fails, the class name is logged and null is returned instead of an
         // exception, so a caller that casts and uses the result should check for null.
         SDKKJLoger.log(CapabilityAirConEntity.class + " clone exception!");
         return null;
      }
   }
	
	
}
