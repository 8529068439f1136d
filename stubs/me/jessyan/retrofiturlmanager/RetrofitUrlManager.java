// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no registry serves. It
// would switch a request's base URL by the domain name the request names; the app registers no
// domain, so the client it sets up sends every request to its own URL.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
