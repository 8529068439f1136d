/*
 * Carries the encryption settings to apply: the mode, the chosen protocol and the passphrase.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiEncryptionReqEntity extends CloneObject {

	/**
	 * 加密模式
	 */
	private String mode;

	/**
	 * A public final instance field fixed to "unset" and also returned by getNoEncryption; nothing
	 * in this class compares mode or protocol with it.
	 */
	public final String noEncryption = "unset";
	/**
	 * 口令
	 */
	private String password;
	/**
	 * 协议选择
	 */
	private String protocol;

	public String getMode() {
		return mode;
	}

	public String getPassword() {
		return password;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	@Override
	public RouterWifiEncryptionReqEntity clone() {
		return (RouterWifiEncryptionReqEntity) super.clone();
	}

	public String getNoEncryption() {
		return noEncryption;
	}
}
