package com.h3c.app.sdk.entity;

/**
 * 空气质量信息
 */
public class AirQEntity extends CloneObject{
	/**
	 * CO2浓度
	 */
	private int co2 = -2;
	
	/**
	 * 温度
	 */
	private int centigrade = -2;
	
	/**
	 * 湿度
	 */
	private int humidity = -2;	

	/**
	 * voc浓度
	 */
	private int voc = -2;
	
	/**
	 * 获得温度
	 * @return 返回当前温度
	 */
	public int getCentigrade() {
		return centigrade;
	}
	
	/**
	 * 获得CO2浓度
	 * @return 返回当前浓度的整数值.
	 */
	public int getCo2() {
		return co2;
	}
	
	/**
	 * 获得湿度
	 * @return 返回当前湿度
	 */
	public int getHumidity() {
		return humidity;
	}
	
	/**
	 * 获得voc
	 * @return 返回当前浓度的整数值.
	 */
	public int getVoc() {
		return voc;
	}
	
	/**
	 * 设置温度
	 * @param centigrade 当前温度
	 */
	public void setCentigrade(int centigrade) {
		this.centigrade = centigrade;
	}
	
	/**
	 * 设置CO2浓度
	 * @param co2 保存当前浓度的整数值．
	 */
	public void setCo2(int co2) {
		this.co2 = co2;
	}
	
	/**
	 * 设置湿度
	 * @param humidity 当前湿度
	 */
	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}
	
	/**
	 * 设置voc
	 * @param voc 保存当前浓度的整数值．
	 */
	public void setVoc(int voc) {
		this.voc = voc;
	}

	/** 
	 * 拷贝一个AirQEntity对象
	 * @return AirQEntity 空气质量数据对象
	 * 
	 */
	public AirQEntity clone() {				
		// The new instance also starts at -2, but all four fields are then overwritten. Any new
		// field must be copied here too.
		AirQEntity envir = new AirQEntity();
		envir.centigrade = this.centigrade;
		envir.co2 = this.co2;
		envir.humidity = this.humidity;
		envir.voc = this.voc;
		
		return envir;
	}
}
