package com.h3c.app.sdk.entity.repair;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 报修详情历史实体
 * 
 * 
 */

public class RepairHistoryDetailEntity extends CallResultEntity {

	/**
	 * 快递收件人姓名
	 */
	private String consignee;

	/**
	 * 快递单号
	 */
	private String caseNum;

	/**
	 * 32位序列号
	 */
	private String gwSn;

	/**
	 * 案子编号
	 */
	private int caseId;

	/**
	 * 状态 {-1:废弃/退单;0:待审核;1:工程师处理完成;2:已完成;3:用户处理中待审核,4:已归档,5:待确认申请返回,6:异业类,7:无法处理,8:无电
	 * ,9:完结评价}
	 */
	private int caseStatus;

	/**
	 * 故障描述
	 */
	private String faultDes;

	/**
	 * 故障类型
	 */
	private int portbad;
	/**
	 * Each fault type beside portbad has its own int, stored and returned unchanged with no range
	 * check; all default to 0.
	 */
	private int noelectrify;
	private int dropped;
	private int carsh;
	private int wlanproblem;
	private int other;

	/**
	 * The region codes are Integer, unlike the int fault fields, so they stay null until set and
	 * the getters return them boxed.
	 */
	private Integer area;
	private Integer city;
	private Integer province;

	/**
	 * 联系电话
	 */
	public String phone;

	/**
	 * 地址
	 */
	public String address;

	/**
	 * 创建时间（年月日时分秒）
	 */
	private String createTime;

	/**
	 * 更新时间（年月日时分秒）
	 */
	private String updateTime;

	/**
	 * phone, address and filesUrl are public, so callers can write them directly as well as
	 * through the setters.
	 */
	public String filesUrl;

	/**
	 * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned, so callers must check the result for null.
	 */
	@Override
	protected Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return object;
	}

	// #====================== [ Override Method ]
	// ======================================================= #//

	@Override
	public boolean equals(Object obj) {
		// A record's identity is caseId alone. Two records with the same caseId are equal whatever
		// their other fields hold, so sets and maps keep only one of them.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class check means an instance of a subclass never equals an instance of this
		// class, even when caseId matches.
		if (RepairHistoryDetailEntity.class != obj.getClass())
			return false;
		RepairHistoryDetailEntity other = (RepairHistoryDetailEntity) obj;
		return (caseId == other.caseId);
	}

	/**
	 * 获取 address
	 * 
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 获取 area
	 * 
	 * @return the area
	 */
	public Integer getArea() {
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
	 * 获取 caseId
	 * 
	 * @return the caseId
	 */
	public int getCaseId() {
		return caseId;
	}

	/**
	 * 获取 caseNum
	 * 
	 * @return the caseNum
	 */
	public String getCaseNum() {
		return caseNum;
	}

	/**
	 * 获取 caseStatus
	 * 
	 * @return the caseStatus
	 */
	public int getCaseStatus() {
		return caseStatus;
	}

	/**
	 * 获取 city
	 * 
	 * @return the city
	 */
	public Integer getCity() {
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
	 * 获取 createTime
	 * 
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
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
	 * 获取 filesUrl
	 * 
	 * @return the filesUrl
	 */
	public String getFilesUrl() {
		return filesUrl;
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
	public Integer getProvince() {
		return province;
	}

	/**
	 * 获取 updateTime
	 * 
	 * @return the updateTime
	 */
	public String getUpdateTime() {
		return updateTime;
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
	 * Only caseId is hashed, to stay consistent with equals: 31 * 1 + caseId, so caseId 5 gives
	 * 36. If equals starts comparing more fields, add them here too, or HashMap and HashSet
	 * lookups fail.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + caseId;
		return result;
	}

	/**
	 * 设定 address
	 * 
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 设定 area
	 * 
	 * @param area
	 *            the area to set
	 */
	public void setArea(Integer area) {
		this.area = area;
	}

	/**
	 * 设定 carsh
	 * 
	 * @param carsh
	 *            the carsh to set
	 */
	public void setCarsh(int carsh) {
		this.carsh = carsh;
	}

	/**
	 * 设定 caseId
	 * 
	 * @param caseId
	 *            the caseId to set
	 */
	public void setCaseId(int caseId) {
		this.caseId = caseId;
	}

	/**
	 * 设定 caseNum
	 * 
	 * @param caseNum
	 *            the caseNum to set
	 */
	public void setCaseNum(String caseNum) {
		this.caseNum = caseNum;
	}

	/**
	 * 设定 caseStatus
	 * 
	 * @param caseStatus
	 *            the caseStatus to set
	 */
	public void setCaseStatus(int caseStatus) {
		this.caseStatus = caseStatus;
	}

	/**
	 * 设定 city
	 * 
	 * @param city
	 *            the city to set
	 */
	public void setCity(Integer city) {
		this.city = city;
	}

	/**
	 * 设定 consignee
	 * 
	 * @param consignee
	 *            the consignee to set
	 */
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	/**
	 * 设定 createTime
	 * 
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * 设定 dropped
	 * 
	 * @param dropped
	 *            the dropped to set
	 */
	public void setDropped(int dropped) {
		this.dropped = dropped;
	}

	/**
	 * 设定 faultDes
	 * 
	 * @param faultDes
	 *            the faultDes to set
	 */
	public void setFaultDes(String faultDes) {
		this.faultDes = faultDes;
	}

	/**
	 * 设定 filesUrl
	 * 
	 * @param filesUrl
	 *            the filesUrl to set
	 */
	public void setFilesUrl(String filesUrl) {
		this.filesUrl = filesUrl;
	}

	/**
	 * 设定 gwSn
	 * 
	 * @param gwSn
	 *            the gwSn to set
	 */
	public void setGwSn(String gwSn) {
		this.gwSn = gwSn;
	}

	/**
	 * 设定 noelectrify
	 * 
	 * @param noelectrify
	 *            the noelectrify to set
	 */
	public void setNoelectrify(int noelectrify) {
		this.noelectrify = noelectrify;
	}

	/**
	 * 设定 other
	 * 
	 * @param other
	 *            the other to set
	 */
	public void setOther(int other) {
		this.other = other;
	}

	/**
	 * 设定 phone
	 * 
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 设定 portbad
	 * 
	 * @param portbad
	 *            the portbad to set
	 */
	public void setPortbad(int portbad) {
		this.portbad = portbad;
	}

	/**
	 * 设定 province
	 * 
	 * @param province
	 *            the province to set
	 */
	public void setProvince(Integer province) {
		this.province = province;
	}

	/**
	 * 设定 updateTime
	 * 
	 * @param updateTime
	 *            the updateTime to set
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * 设定 wlanproblem
	 * 
	 * @param wlanproblem
	 *            the wlanproblem to set
	 */
	public void setWlanproblem(int wlanproblem) {
		this.wlanproblem = wlanproblem;
	}

}
