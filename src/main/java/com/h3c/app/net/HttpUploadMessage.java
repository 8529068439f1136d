/*
 * Request shape for "http-upload": one file, its part filename, and JSON form fields.
 */
package com.h3c.app.net;

import java.io.File;

public class HttpUploadMessage extends HttpMessage {

	/**
	 * 请求参数
	 * */
	public String param;
	/**
	 * 文件
	 * */
	public File file;
	/**
	 * 文件名
	 * */
	public String fileName;
}
