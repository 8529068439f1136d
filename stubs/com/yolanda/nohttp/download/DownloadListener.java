// Stand-in for NoHttp (com.yolanda.nohttp), which no registry serves: the request and listener
// types of the old version's (com.eldetec) uploads and downloads. Requests only collect their
// parameters here; the old version's own client (com.eldetec.android.geek.http) sends them. Told how a download goes.
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.Headers;

public interface DownloadListener {

    void onStart(int what, boolean isResume, long rangeSize, Headers headers, long allCount);

    void onProgress(int what, int progress, long fileCount);

    void onFinish(int what, String filePath);

    void onDownloadError(int what, Exception exception);

    void onCancel(int what);
}
