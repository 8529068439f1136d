/*
 * Request shape for "http-upload-files": JSON form fields plus a list of files.
 */
package com.h3c.app.net;

import java.io.File;
import java.util.List;

public class HttpUploadFilesMessage extends HttpMessage {

	/**
	 * 请求参数
	 * */
	public String param;
	/**
	 * 文件
	 * */
	public List<File> files;
}
