/*
 * Models a limited-time activity response as retCode, message and Data, which holds a list of
 * Scheme entries, each with a name and a scheme string.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 广告信息（限时活动）返回的entity
 * 
 *
 */
public class AdvertisingSchemeEntity extends CallResultEntity{
	
	/**
	 * 返回码
	 */
	public int retCode;
	
	/**
	 * 返回码所描述
	 */
	public String message;
	
	/**
	 * 返回的具体消息
	 */
	public Data data;
	
	public static class Data extends CallResultEntity{
		public List<Scheme> list;
		
		@Override
		public String toString(){
			// A null list prints "list is null" instead of throwing.
			if(list != null){
				return " list.size = " + list.size();
			}else{
				return "list is null";
			}
			
		}
		
		public static class Scheme extends CallResultEntity{
			/**
			 * 具体活动的内容
			 * 
			 */
			public String name;
			
			@Override
			public String toString() {
				// Only scheme is printed; name is left out.
				return " scheme = " + scheme;
			}
			
			/**
			 * 活动的具体方案
			 */
			public String scheme;
		}
	}

	@Override
	public String toString() {
		// message is not included in the output.
		return "retCode = " + retCode + ", data = " + data;
	}
}
