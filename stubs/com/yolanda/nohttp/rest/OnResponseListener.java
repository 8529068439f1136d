// Stand-in for NoHttp (com.yolanda.nohttp), which no registry serves: the request and listener
// types of the old version's (com.eldetec) uploads and downloads. Requests only collect their
// parameters here; the old version's own client (com.eldetec.android.geek.http) sends them. Told how a request ended.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);
}
