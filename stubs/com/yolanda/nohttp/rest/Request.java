// Stand-in for NoHttp (com.yolanda.nohttp), which no registry serves: the request and listener
// types of the old version's (com.eldetec) uploads and downloads. Requests only collect their
// parameters here; the old version's own client (com.eldetec.android.geek.http) sends them. A request: its URL, method and form parameters, in order.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }



    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, int value) {
        params.put(key, value);
    }

    public void add(String key, long value) {
        params.put(key, value);
    }

    public void add(String key, FileBinary value) {
        params.put(key, value);
    }
}
