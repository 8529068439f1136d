// Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: it hosts Flutter
// pages on the Flutter engine, a host program that is not rebuilt; no engine starts here. Helpers.
package com.idlefish.flutterboost;

import java.util.Map;

public final class Utils {

    private Utils() {
    }

    /** url with the parameters appended as a query (key=value, joined by &). */
    public static String assembleUrl(String url, Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder result = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, Object> param : params.entrySet()) {
            result.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = '&';
        }
        return result.toString();
    }
}
