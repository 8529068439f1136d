// Stand-in for NoHttp (com.yolanda.nohttp), which no registry serves: the request and listener
// types of the old version's (com.eldetec) uploads and downloads. Requests only collect their
// parameters here; the old version's own client (com.eldetec.android.geek.http) sends them.
package com.yolanda.nohttp;

public enum RequestMethod {
    POST
}
