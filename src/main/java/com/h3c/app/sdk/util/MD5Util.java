/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks, so the whole file is
 * never held in memory. The 16-byte digest is then formatted as 32 hex characters by
 * SHA256Util.toHex.
 */
package com.h3c.app.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件的MD5摘要
 */
public class MD5Util {

    /**
     * 小写十六进制的文件MD5，读取失败返回空串
     */
    public static String getFileMd5(File file) {
        // Try-with-resources closes the stream on every path. A missing file raises
        // FileNotFoundException, which is an IOException, so the method returns the empty string.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return SHA256Util.toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            SDKKJLoger.log("[MD5Util getFileMd5] exception: " + e.getMessage());
            return "";
        }
    }
}
