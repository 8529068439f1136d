package com.h3c.app.sdk.entity;

/**
 * 广告轮播（旧）返回的entity
 * 
 *
 */
public class AdvertisingEntity extends CallResultEntity {
	/**
	 * 返回数据
	 */
	public Data data;
	/**
	 * 返回码
	 */
	public int retCode;
	
	@Override
	public String toString() {
		// The output has no separator, as in "retCode = 0 picUrl = ..."; an absent data prints as null.
		return "retCode = "+retCode + data;
	}
	public static class Data extends CallResultEntity{
		/**
		 * 图片消息Url地址
		 */
		public String pictureUrl;
		/**
		 * 大图 Url地址
		 */
		public String pictureUrl_large;
		/**
		 * 跳转web页面
		 */
		public String url;
		
		@Override
		public String toString() {
			// Starts with a space so it reads after the retCode text.
			return " picUrl = " + pictureUrl +" ;picUrlLarge = "+ pictureUrl_large + " ;url= " + url;
		}
	}
}
