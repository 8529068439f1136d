/*
 * Adds bindTypeNum, the number of bind records, to what CallResultEntity carries.
 */
package com.h3c.app.sdk.entity;

public class AccountExistEntity extends CallResultEntity {
	// 绑定记录个数
	private int bindTypeNum;

	public int getBindTypeNum() {
		return bindTypeNum;
	}

	public void setBindTypeNum(int bindTypeNum) {
		this.bindTypeNum = bindTypeNum;
	}

}
