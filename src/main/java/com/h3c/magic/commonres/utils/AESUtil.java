package com.h3c.magic.commonres.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of stored and sent texts; the cipher text is Base64.
 */
public class AESUtil {

    /**
     * @param key 16, 24 or 32 characters
     * @return the Base64 cipher text, or null if the key is not a valid AES key
     */
    public static String encrypt(String text, String key) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the plain text, or null if the text was not made by encrypt with this key
     */
    public static String decrypt(String cipherText, String key) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
