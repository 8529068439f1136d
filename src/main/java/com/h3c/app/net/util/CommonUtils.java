/*
 * Null-safe blank tests for strings, with isNotBlank the exact negation of isBlank.
 */
package com.h3c.app.net.util;

/**
 * 字符串判空工具
 */
public class CommonUtils {

    /**
     * null、空串或只含空白字符时为true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
