package com.h3c.app.sdk.util;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TreeMap;

/**
 * Signs request data with the process-wide RSA key pair. toSignString flattens sorted parameters
 * into a key=value string joined by "&". sign computes a SHA256withRSA signature over the UTF-8
 * bytes of a payload and returns it Base64-encoded. The key getters delegate to RSAKeySingleton,
 * so every signature made in a process uses the same generated key.
 */
public class RSAUtil {

    public static RSAPrivateKey getPrivateKey() {
        return RSAKeySingleton.getInstance().getPrivateKey();
    }

    public static RSAPublicKey getPublicKey() {
        return RSAKeySingleton.getInstance().getPublicKey();
    }

    public static String sign(String payload, RSAPrivateKey privateKey) throws Exception {
        Base64.Encoder base64Encoder = Base64.getEncoder();

        Signature sign = Signature.getInstance("SHA256WithRSA");
        sign.initSign(privateKey);
        sign.update(payload.getBytes(StandardCharsets.UTF_8));
        return base64Encoder.encodeToString(sign.sign());
    }

    /**
     * Builds the string to sign: non-empty keys with non-null values, in key order,
     * as key=value pairs joined by '&'.
     *
     * @param allParameters parameters to include.
     */
    public static String toSignString(TreeMap<String, Object> allParameters) {
        StringBuilder signStringBuilder = new StringBuilder();
        for (String key : allParameters.keySet()) {
            // Iterating a TreeMap gives keys in ascending order, which keeps the string stable for
            // the same parameters.
            if (key.isEmpty() || allParameters.get(key) == null) {
                continue;
            }
            signStringBuilder.append(key);
            signStringBuilder.append("=");
            // ArrayList values become a JSON array of their toString forms, so [1,2] is written as
            // ["1","2"]. Other List types fall through to plain toString.
            if (allParameters.get(key) instanceof ArrayList<?>) {
                JsonArray jsonArray = new JsonArray();
                for (Object obj : (List<?>) allParameters.get(key)) {
                    jsonArray.add(obj.toString());
                }
                signStringBuilder.append(jsonArray);
            } else if (allParameters.get(key) instanceof JsonArray) {
                // A JsonArray is appended through its toString, which gives its JSON text.
                signStringBuilder.append(allParameters.get(key));
            } else {
                signStringBuilder.append(allParameters.get(key));
            }
            signStringBuilder.append("&");
        }
        String signString = signStringBuilder.toString();
        // Removes the trailing "&". For example, {a=1, b=null, c=x} gives "a=1&c=x". An empty map
        // gives an empty string.
        if (!signString.isEmpty()) {
            signString = signString.substring(0, signString.length() - 1);
        }
        return signString;
    }
}
