/*
 * Carries the files to upload; HttpUploadFilesRequest puts the header map, as JSON, in param.
 */
package com.h3c.app.sdk.msg;

import java.io.File;
import java.util.List;

public class HttpUploadFilesMessage extends HttpMessage {
    public String param;
    public List<File> files;
    public HttpUploadFilesMessage(String param, List<File> files) {
        this.param = param;
        this.files = files;
    }
}
