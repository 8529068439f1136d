package com.h3c.app.sdk.entity.repair;

import com.h3c.app.sdk.entity.CallResultEntity;

/**查询报修结果实体
 * 
 *
 */

public class RepairResultEntity extends CallResultEntity{
	
	/**
	 * 案子状态
	 */
	private int caseStatus;
	
	/**
	 * 案子注述信息
	 */
	private String caseStatusMsg;
	
	/**
	 * userInfo stays null until setUserInfo is called, so callers must check it before reading
	 * consignee, phone or address.
	 */
	private UserInfo userInfo;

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
	 * 获取 userInfo
	 * 
	 * @return the userInfo
	 */
	public UserInfo getUserInfo() {
		// This returns the held instance, not a copy, so changes made through it show in this
		// result.
		return userInfo;
	}

	/**
	 * 设定 caseStatus
	 * 
	 * @param caseStatus the caseStatus to set
	 */
	public void setCaseStatus(int caseStatus) {
		this.caseStatus = caseStatus;
	}

	/**
	 * 设定 caseStatusMsg
	 * 
	 * @param caseStatusMsg the caseStatusMsg to set
	 */
	public void setCaseStatusMsg(String caseStatusMsg) {
		this.caseStatusMsg = caseStatusMsg;
	}

	/**
	 * 设定 userInfo
	 * 
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}



	/**
	 * 内部类 UserInfo
	 *
	 */
	public static class UserInfo extends CallResultEntity{
		
		/**
		 * UserInfo itself extends CallResultEntity, so it carries the base result fields alongside
		 * these three.
		 */
		private String consignee;
		private String phone;
		private String address;
		
		/**
		 * 获取 address
		 * 
		 * @return the address
		 */
		public String getAddress() {
			return address;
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
		 * 获取 phone
		 * 
		 * @return the phone
		 */
		public String getPhone() {
			return phone;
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
		 * 设定 consignee
		 * 
		 * @param consignee the consignee to set
		 */
		public void setConsignee(String consignee) {
			this.consignee = consignee;
		}
		/**
		 * 设定 phone
		 * 
		 * @param phone the phone to set
		 */
		public void setPhone(String phone) {
			this.phone = phone;
		}
		
	}
}
