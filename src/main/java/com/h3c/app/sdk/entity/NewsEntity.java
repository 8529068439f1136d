/*
 * Reply entity listing announcements, each with an id, text content and a link.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class NewsEntity extends CallResultEntity
{
	public int retCode;
    //公告
	public List<New> news;
	
	public static class New extends CallResultEntity
	{
		public String id;
		public String content;
		public String url;
	}
}
