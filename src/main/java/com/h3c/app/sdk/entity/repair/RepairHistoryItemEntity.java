package com.h3c.app.sdk.entity.repair;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 报修历史记录实体
 * 
 * 
 */

public class RepairHistoryItemEntity extends CallResultEntity {
	/**
	 * 案子编号
	 */
	private int caseId;

	/**
	 * 案子注述信息
	 */
	private String caseStatusMsg;

	/**
	 * 报修状态
	 */
	private int caseStatus;

	/**
	 * 错误信息
	 */
	private String caseErrorMsg;

	/**
	 * 32位序列号
	 */
	private String gwSn;

	/**
	 * 报修收件人
	 */
	private String consignee;

	/**
	 * 报修收件人电话
	 */
	private String phone;

	/**
	 * sf订单编号
	 * 
	 */
	private String sfNum;

	/**
	 * 全地址
	 * 格式：四川省,绵阳市,游仙区,花园社区
	 */
	private String fullAddress;

	/**
	 * 快递单号
	 */
	private String caseNum;

	/**
	 * The creation time is kept as a plain string, and this class does no date parsing or
	 * validation.
	 */
	private String createTime;

	/**
	 * 是否评价
	 */
	private boolean evaluationStatus;

	// #====================== [ Override Method ]
	// ======================================================= #//

	@Override
	protected Object clone() {
		// A CloneNotSupportedException from super.clone() is swallowed and null is returned, so
		// callers must handle a null copy.
		Object object = null;
		try {
			object = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return object;
	}

	/**
	 * Equality depends on caseId only. Two history items for the same case are equal even when
	 * status, address or messages differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes keeps subclass instances from ever equalling this class.
		if (RepairHistoryItemEntity.class != obj.getClass())
			return false;
		RepairHistoryItemEntity other = (RepairHistoryItemEntity) obj;
		return (caseId == other.caseId);
	}

	/**
	 * 获取 caseErrorMsg
	 * 
	 * @return the caseErrorMsg
	 */
	public String getCaseErrorMsg() {
		return caseErrorMsg;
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
	 * 获取 caseStatusMsg
	 * 
	 * @return the caseStatusMsg
	 */
	public String getCaseStatusMsg() {
		return caseStatusMsg;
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
	 * 获取 fullAddress
	 * 
	 * @return the fullAddress
	 */
	public String getFullAddress() {
		return fullAddress;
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
	 * 获取 phone
	 * 
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * 获取 sfNum
	 * 
	 * @return the sfNum
	 */
	public String getSfNum() {
		return sfNum;
	}

	/**
	 * The hash matches equals by using caseId alone: 31 * 1 + caseId, so caseId 12 gives 43.
	 * Change both methods together or hashed collections misbehave.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + caseId;
		return result;
	}

	/**
	 * 获取 evaluationStatus
	 * 
	 * @return the evaluationStatus
	 */
	public boolean isEvaluationStatus() {
		// The flag is false until setEvaluationStatus is called.
		return evaluationStatus;
	}

	/**
	 * 设定 caseErrorMsg
	 * 
	 * @param caseErrorMsg
	 *            the caseErrorMsg to set
	 */
	public void setCaseErrorMsg(String caseErrorMsg) {
		this.caseErrorMsg = caseErrorMsg;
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
	 * 设定 caseStatusMsg
	 * 
	 * @param caseStatusMsg
	 *            the caseStatusMsg to set
	 */
	public void setCaseStatusMsg(String caseStatusMsg) {
		this.caseStatusMsg = caseStatusMsg;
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
	 * 设定 evaluationStatus
	 * 
	 * @param evaluationStatus
	 *            the evaluationStatus to set
	 */
	public void setEvaluationStatus(boolean evaluationStatus) {
		this.evaluationStatus = evaluationStatus;
	}

	/**
	 * 设定 fullAddress
	 * 
	 * @param fullAddress
	 *            the fullAddress to set
	 */
	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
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
	 * 设定 phone
	 * 
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 设定 sfNum
	 * 
	 * @param sfNum
	 *            the sfNum to set
	 */
	public void setSfNum(String sfNum) {
		this.sfNum = sfNum;
	}

}
