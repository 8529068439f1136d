/*
 * Models the newer ad response as retCode plus Data, where Data holds a timestamp and a list of
 * AdImage entries with image, title, link, id and timing fields.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 新版本的广告消息实体
 * 
 *
 */
public class AdvertisingEntityNew extends CallResultEntity{
	/**
	 * 返回码
	 */
	public int retCode;
	/**
	 * 返回数据参数
	 */
	public Data data;
	
	@Override
	public String toString() {
		return "retCode = " + retCode + ", data = " + data;
	}
	
	/**
	 * Data中包含的对象
	 *
	 */
	public static class Data extends CallResultEntity{
		public List<AdImage> list;
		
		/**
		 * 时间戳
		 */
		public long timestamp;
		
		@Override
		public String toString() {
			// The list is omitted, so ad entries never appear in AdvertisingEntityNew.toString.
			return "timestamp = " + timestamp;
		}
		public static class AdImage extends CallResultEntity{
			/**
			 * 针对图片
			 */
			public String image;
			public String title;
			public String url;
			/**
			 * 图片消息的Id
			 */
			public long id;
			/**
			 * 更新时间
			 */
			public long updateTime;
			public long start;
			public long end;
			
			@Override
			public String toString() {
				// Leaves out id, start and end.
				return " image = " + image + " ;title = "+ title + " ;url= " + url + " ;updateTime = " + updateTime;
			}
		}
	}
}
