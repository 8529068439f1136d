package com.h3c.app.sdk.entity.repair;

import com.h3c.app.sdk.entity.CallResultEntity;

/**设备报修信息实体
 * 
 *
 */

public class RepairInfoEntity extends CallResultEntity{
	
	/**
	 * 快递收件人姓名
	 */
	private String consignee;
	
	/**
	 * 32位序列号
	 */
	private String gwSn;
	
	/**
	 * 故障描述
	 */
	private String faultDes;
	
	/**
	 * 故障类型
	 */
	private int portbad;
	/**
	 * These fault-type ints sit beside portbad and default to 0. They are stored as given, with no
	 * range check.
	 */
	private int noelectrify;
	private int dropped;
	private int carsh;
	private int wlanproblem;
	private int other;
	
	/**
	 * 联系电话
	 */
	private String phone;
	
	/**
	 * 地址
	 */
	private String address;
	
	/**
	 * 预约时间
	 */
	private String apponitmenttime;
	
	/**
	 * 备注（必须填写预约人）
	 */
	private String remark;
	
	/**
	 * 省编码
	 */
	private Integer province;
	
	/**
	 * 市编码
	 */
	private Integer city;
	
	/**
	 * 区编码
	 */
	private Integer area;

	/**
	 * 获取 address
	 * 
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}
	
	/**
	 * 获取 apponitmenttime
	 * 
	 * @return the apponitmenttime
	 */
	public String getApponitmenttime() {
		// The appointment time is held as a plain string with no parsing or format check.
		return apponitmenttime;
	}

	/**
	 * 获取 area
	 * 
	 * @return the area
	 */
	public int getArea() {
		// This returns int from an Integer field, so calling it before setArea throws
		// NullPointerException.
		return area;
	}

	/**
	 * 获取 carsh
	 * 
	 * @return the carsh
	 */
	public int getCarsh() {
		return carsh;
	}

	/**
	 * 获取 city
	 * 
	 * @return the city
	 */
	public int getCity() {
		// It unboxes the Integer city field, so reading it before setCity runs throws
		// NullPointerException.
		return city;
	}

	/**
	 * 获取 consignee
	 * 
	 * @return the consignee
	 */
	public String getConsignee() {
		return consignee;
	}

	/**
	 * 获取 dropped
	 * 
	 * @return the dropped
	 */
	public int getDropped() {
		return dropped;
	}

	/**
	 * 获取 faultDes
	 * 
	 * @return the faultDes
	 */
	public String getFaultDes() {
		return faultDes;
	}

	/**
	 * 获取 gwSn
	 * 
	 * @return the gwSn
	 */
	public String getGwSn() {
		return gwSn;
	}

	/**
	 * 获取 noelectrify
	 * 
	 * @return the noelectrify
	 */
	public int getNoelectrify() {
		return noelectrify;
	}

	/**
	 * 获取 other
	 * 
	 * @return the other
	 */
	public int getOther() {
		return other;
	}

	/**
	 * 获取 phone
	 * 
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * 获取 portbad
	 * 
	 * @return the portbad
	 */
	public int getPortbad() {
		return portbad;
	}

	/**
	 * 获取 province
	 * 
	 * @return the province
	 */
	public int getProvince() {
		// It unboxes the Integer province field, so calling it before setProvince throws
		// NullPointerException.
		return province;
	}

	/**
	 * 获取 remark
	 * 
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 获取 wlanproblem
	 * 
	 * @return the wlanproblem
	 */
	public int getWlanproblem() {
		return wlanproblem;
	}

	/**
	 * 设定 address
	 * 
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * 设定 apponitmenttime
	 * 
	 * @param apponitmenttime the apponitmenttime to set
	 */
	public void setApponitmenttime(String apponitmenttime) {
		this.apponitmenttime = apponitmenttime;
	}

	/**
	 * 设定 area
	 * 
	 * @param area the area to set
	 */
	public void setArea(int area) {
		// The int argument is boxed into the Integer field, so after any set call the value is
		// never null.
		this.area = area;
	}

	/**
	 * 设定 carsh
	 * 
	 * @param carsh the carsh to set
	 */
	public void setCarsh(int carsh) {
		this.carsh = carsh;
	}

	/**
	 * 设定 city
	 * 
	 * @param city the city to set
	 */
	public void setCity(int city) {
		this.city = city;
	}

	/**
	 * 设定 consignee
	 * 
	 * @param consignee the consignee to set
	 */
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	/**
	 * 设定 dropped
	 * 
	 * @param dropped the dropped to set
	 */
	public void setDropped(int dropped) {
		this.dropped = dropped;
	}

	/**
	 * 设定 faultDes
	 * 
	 * @param faultDes the faultDes to set
	 */
	public void setFaultDes(String faultDes) {
		this.faultDes = faultDes;
	}

	/**
	 * 设定 gwSn
	 * 
	 * @param gwSn the gwSn to set
	 */
	public void setGwSn(String gwSn) {
		this.gwSn = gwSn;
	}

	/**
	 * 设定 noelectrify
	 * 
	 * @param noelectrify the noelectrify to set
	 */
	public void setNoelectrify(int noelectrify) {
		this.noelectrify = noelectrify;
	}

	/**
	 * 设定 other
	 * 
	 * @param other the other to set
	 */
	public void setOther(int other) {
		this.other = other;
	}

	/**
	 * 设定 phone
	 * 
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 设定 portbad
	 * 
	 * @param portbad the portbad to set
	 */
	public void setPortbad(int portbad) {
		this.portbad = portbad;
	}

	/**
	 * 设定 province
	 * 
	 * @param province the province to set
	 */
	public void setProvince(int province) {
		this.province = province;
	}

	/**
	 * 设定 remark
	 * 
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 设定 wlanproblem
	 * 
	 * @param wlanproblem the wlanproblem to set
	 */
	public void setWlanproblem(int wlanproblem) {
		this.wlanproblem = wlanproblem;
	}

}
