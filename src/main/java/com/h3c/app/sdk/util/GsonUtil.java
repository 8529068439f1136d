/*
 * Holds two lazily built Gson instances and a hand-built writer that turns a string map into JSON.
 * getGson reads Map<String, Object> through NewDataTypeAdapter, so numbers in such maps come back
 * as Integer, Long or Double. getPrettyGson only turns on complex map key serialization. mapToJson
 * uses getGson to quote keys and most values.
 */
package com.h3c.app.sdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class GsonUtil {
    private static Gson gson = null;
    private static Gson prettyGson = null;

    public GsonUtil() {

    }

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // The adapter is registered only for this exact map type; other types use Gson's
            // defaults.
            builder.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(),
                    new NewDataTypeAdapter());
            gson = builder.create();
        }
        return gson;
    }

    public static Gson getPrettyGson() {
        if (prettyGson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.enableComplexMapKeySerialization();
            prettyGson = builder.create();
        }
        return prettyGson;
    }

    public static String mapToJson(Map<String, String> data) {
        if (data != null && data.size() > 0) {
            StringBuilder jsonBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (jsonBuilder.length() > 0) {
                    jsonBuilder.append(",");
                } else {
                    jsonBuilder.append("{");
                }
                jsonBuilder.append(getGson().toJson(String.valueOf(entry.getKey())));
                jsonBuilder.append(":");
                // A value is inserted as raw JSON only when the key is not "message" and the value
                // is non-empty and starts with "{" or "[". For example, value "[1,2]" under key
                // "a" gives "a":[1,2], while the same value under "message" is quoted.
                if ("message".equals(entry.getKey())
                        || entry.getValue() == null
                        || entry.getValue().length() <= 0
                        || !("{".equals(entry.getValue().substring(0, 1)) || "["
                        .equals(entry.getValue().substring(0, 1)))) {
                    // A null value becomes the quoted text "null" through String.valueOf.
                    jsonBuilder.append(getGson().toJson(String.valueOf(entry.getValue())));
                } else {
                    jsonBuilder.append(entry.getValue());
                }
            }
            if (jsonBuilder.length() > 0) {
                jsonBuilder.append("}");
            }
            return jsonBuilder.toString();
        } else {
            // A null or empty map gives an empty JSON object.
            return "{}";
        }
    }

}
