/*
 * Hashes UTF-8 text with SHA-256 into 64 lowercase hex characters. It also provides the
 * package-private toHex that MD5Util uses.
 */
package com.h3c.app.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名用的SHA-256摘要
 */
public class SHA256Util {

    /**
     * UTF-8 文本的SHA-256，小写十六进制
     */
    public static String sha256(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return toHex(md.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0..255, so byte -1 prints as ff. %02x pads to
            // two digits, so 10 prints as 0a.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
