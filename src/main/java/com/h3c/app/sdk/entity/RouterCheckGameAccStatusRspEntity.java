/*
 * Response to the accelerator check, holding an int status and a web URL string.
 * GameEngineStatusTypeEnum pairs status codes 0 to 3 with user-facing messages: 0 means normal,
 * and 1 to 3 name the accelerator that is already running.
 */
package com.h3c.app.sdk.entity;

public class RouterCheckGameAccStatusRspEntity extends CloneObject {
	int status;

	public int getStatus() {
		return status;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	String webUrl;

	/**
	 * Like the request enum, it has no reverse lookup; find a constant by matching status against
	 * getIndex for each entry of values().
	 */
	public enum GameEngineStatusTypeEnum{
		SUCCESS("正常",0),
		CN_ACCED("国服加速已开启，请关闭后再开启当前加速器",1),
		UU_ACCED ("UU加速器已开启，请关闭后再开启当前加速器",2),
		FY_ACCED("帆游加速器已开启，请关闭后再开启当前加速器",3);

		private String name ;
		private int index ;
		private GameEngineStatusTypeEnum(String name , int index ){
			this.name = name ;
			this.index = index ;
		}
		// 普通方法
		public int getIndex() {
			return index;
		}
		public String getName() {
			return name;
		}
	}

	@Override
	public RouterCheckGameAccStatusRspEntity clone() {
		return (RouterCheckGameAccStatusRspEntity) super.clone();
	}
}
