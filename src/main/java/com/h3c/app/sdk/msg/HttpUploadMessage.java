/*
 * Carries one file to upload and its name; HttpUploadRequest puts the header map, as JSON, in
 * param.
 */
package com.h3c.app.sdk.msg;

import java.io.File;

public class HttpUploadMessage extends HttpMessage {
    public String param;
    public String fileName;
    public File file;
    public HttpUploadMessage(String param, String fileName, File file) {
        this.param = param;
        this.fileName = fileName;
        this.file = file;
    }
}
