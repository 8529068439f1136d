package com.h3c.magic.commonsdk.utils;

import com.h3c.app.sdk.util.CommonUtils;

/**
 * MD5 of a string as lowercase hex, the form the SDK sends and caches device passwords in.
 */
public class MD5Util {

    public static String getMD5(String text) {
        return CommonUtils.getMd5(text);
    }
}
