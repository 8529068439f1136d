/*
 * Request holding one AP serial number. clone returns a new instance with apSn copied, typed as
 * Object, so callers must cast.
 */
package com.h3c.app.sdk.entity;

public class RouterAPManagerGetInfoReqEntity extends CloneObject {
	String apSn;


	/* (non-Javadoc)
	 * @see com.h3c.app.sdk.entity.CloneObject#clone()
	 */
	@Override
	protected Object clone() {
		RouterAPManagerGetInfoReqEntity clone = new RouterAPManagerGetInfoReqEntity();
		clone.apSn = apSn;
		return clone;
	}


	public String getApSn() {
		return apSn;
	}


	public void setApSn(String apSn) {
		this.apSn = apSn;
	}
}
