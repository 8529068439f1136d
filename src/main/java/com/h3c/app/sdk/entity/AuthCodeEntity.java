/*
 * Wraps an authorization code in a call result and offers a shallow clone.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 获取授权码结果信息
 */
public class AuthCodeEntity extends CallResultEntity {
	private String authCode;

	/** 
	 * 拷贝一个AuthCodeEntity对象
	 * @return 拷贝的对象，失败时返回null
	 * 
	 */
	public Object clone() {
		// Returns Object, so callers must cast; on CloneNotSupportedException it logs and returns
		// null.
		Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        	SDKKJLoger.log(AuthCodeEntity.class + " clone exception!");
            return null;
        }
  
        return obj;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
	
}
