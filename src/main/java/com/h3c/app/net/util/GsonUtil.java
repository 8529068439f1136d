/*
 * Lazily creates and caches two shared Gson instances: a default one, and one that writes complex
 * map keys as key/value pairs rather than through their toString.
 */
package com.h3c.app.net.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    private static Gson gson = null;

    private static Gson mapGson = null;

    public static Gson getInstance() {

        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static Gson getMapGsonInstance() {
        if (mapGson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.enableComplexMapKeySerialization();
            mapGson = builder.create();
        }
        return mapGson;
    }

}
