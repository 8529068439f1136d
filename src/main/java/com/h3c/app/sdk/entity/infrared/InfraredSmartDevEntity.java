/*
 * Holds an infrared smart device bound to a port: its device id, a key-info string, the key count,
 * the index and type of the key being operated, and a sort count. clone builds a fresh instance
 * and copies fields by hand.
 */
package com.h3c.app.sdk.entity.infrared;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 红外智能设备实体类
 * 
 * 
 */
@SuppressWarnings("serial")
public class InfraredSmartDevEntity extends CloneObject {

	private int bindportnum;
	private int devid;
	/**
	 * Kept as one string that this class does not parse; keynum is stored separately rather than
	 * counted from it.
	 */
	private String keyinfos;
	private int keynum;
	private int opKeyIndex;
	private int opKeyType;
	private int sortCnt;
	public int getBindportnum() {
		return bindportnum;
	}
	public int getDevid() {
		return devid;
	}
	public String getKeyinfos() {
		return keyinfos;
	}
	public int getKeynum() {
		return keynum;
	}
	public int getOpKeyIndex() {
		return opKeyIndex;
	}
	public int getOpKeyType() {
		return opKeyType;
	}
	public int getSortCnt() {
		return sortCnt;
	}
	public void setBindportnum(int bindportnum) {
		this.bindportnum = bindportnum;
	}
	public void setDevid(int devid) {
		this.devid = devid;
	}
	public void setKeyinfos(String keyinfos) {
		this.keyinfos = keyinfos;
	}
	public void setKeynum(int keynum) {
		this.keynum = keynum;
	}
	public void setOpKeyIndex(int opKeyIndex) {
		this.opKeyIndex = opKeyIndex;
	}
	public void setOpKeyType(int opKeyType) {
		this.opKeyType = opKeyType;
	}
	public void setSortCnt(int sortCnt) {
		this.sortCnt = sortCnt;
	}
	
	/**
	 * Creates a new instance and copies the fields assigned below. The key-info String is shared
	 * by reference, which is enough because String is immutable.
	 */
	@Override
	public InfraredSmartDevEntity clone() {
		InfraredSmartDevEntity temp = new InfraredSmartDevEntity();
		temp.keyinfos = this.keyinfos;
		temp.bindportnum = this.bindportnum;
		temp.devid = this.devid ;
		temp.keynum = this.keynum ;
		temp.opKeyIndex = this.opKeyIndex ;
		temp.opKeyType = this.opKeyType;
		return temp;
	}
}
