package com.h3c.app.sdk.entity.router;

/**
 * 
 * 
 * <p>静态IP的信息实体（新字段名 ipAddress）</p>
 * 
 */
public class StaticInfoNew extends StaticInfo {
	private String ipAddress;

	/**
	 * 设定 ipAddress
	 * 
	 * @param ipAddress
	 *            the ipAddress to set
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

}
