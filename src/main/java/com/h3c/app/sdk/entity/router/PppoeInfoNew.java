package com.h3c.app.sdk.entity.router;

/**
 * 
 * 
 * <p>宽带拨号信息实体</p>
 * 
 */
public class PppoeInfoNew extends PppoeInfo {
	/**
	 * These fields sit beside the inherited broadBandId and broadBandPsd; the inherited clone()
	 * copies them too.
	 */
	private String pppoeId;
	private String pppoePsd;

	/**
	 * 获取 pppoeId
	 * 
	 * @return the pppoeId
	 */
	public String getPppoeId() {
		return pppoeId;
	}

	/**
	 * 获取 pppoePsd
	 * 
	 * @return the pppoePsd
	 */
	public String getPppoePsd() {
		return pppoePsd;
	}

	/**
	 * 设定 pppoeId
	 * 
	 * @param pppoeId
	 *            the pppoeId to set
	 */
	public void setPppoeId(String pppoeId) {
		this.pppoeId = pppoeId;
	}

	/**
	 * 设定 pppoePsd
	 * 
	 * @param pppoePsd
	 *            the pppoePsd to set
	 */
	public void setPppoePsd(String pppoePsd) {
		this.pppoePsd = pppoePsd;
	}

}
