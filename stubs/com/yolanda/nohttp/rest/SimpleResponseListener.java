// Stand-in for NoHttp (com.yolanda.nohttp), which no registry serves: the request and listener
// types of the old version's (com.eldetec) uploads and downloads. Requests only collect their
// parameters here; the old version's own client (com.eldetec.android.geek.http) sends them. A listener that overrides only what it needs.
package com.yolanda.nohttp.rest;

public abstract class SimpleResponseListener<T> implements OnResponseListener<T> {

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
    }
}
