/*
 * Static, stateless helpers for empty-string checks, MD5 hex digests, IPv4 parsing and validation,
 * netmask checks, subnet comparison and random lowercase alphanumeric strings. The IP helpers
 * build on one another. isSameSubnet turns each dotted string into a 32-bit int through ipToInt,
 * which reads its octets from ipToBytes, and then compares the masked values.
 */
package com.h3c.app.sdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common tools for App all classes
 *
 */

public class CommonUtils {

    /**
     * MD5 digest as a lowercase hex string
     */
    public static String getMd5(String val) {
        // Null or empty input returns an empty string rather than a digest.
        if (val == null || "".equals(val)) {
            return "";
        }

        String resultString = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(val.getBytes());
            byte[] result = md.digest();

            StringBuffer resultBuffer = new StringBuffer("");

            for (int t = 0; t < result.length; t++) {
                // Java bytes are signed, so adding 256 maps negatives into 0–255. For example,
                // byte -85 becomes 171, which prints as "ab".
                int temp = result[t];
                if (temp < 0) {
                    temp += 256;
                }
                // Values below 16 get a leading zero so that each byte gives exactly two hex
                // digits. For example, 10 gives "0a", and the whole digest is 32 characters.
                if (temp < 16) {
                    resultBuffer.append("0");
                }
                resultBuffer.append(Integer.toHexString(temp));
            }
            resultString = resultBuffer.toString();
        } catch (NoSuchAlgorithmException ex) {
            // If MD5 is unavailable, the method returns the empty string it started with.
            ex.printStackTrace();
        }

        return resultString;
    }

    public static byte[] ipToBytes(String value) {
        byte[] ip = new byte[4];
        try {
            String[] ips = value.split("\\.");
            // Fewer than four dot-separated parts yields four zero bytes.
            if (ips.length < 4) {
                return ip;
            }
            ip = new byte[ips.length];
            for (int i = 0; i < ips.length; i++) {
                // Each part is masked to its low 8 bits, so "300" is stored as 44.
                ip[i] = (byte) (Integer.parseInt(ips[i]) & 0xff);
            }
        } catch (Exception e) {
            // A non-numeric part, or a null value (split throws), yields four zero bytes.
            ip = new byte[4];
        }
        return ip;
    }

    public static int ipToInt(String value) {
        byte[] bytes = ipToBytes(value);
        return (bytes[0] << 24) & 0xff000000 | (bytes[1] << 16) & 0xff0000 | (bytes[2] << 8) & 0xff00
                | bytes[3] & 0xff;
    }

    public static boolean isNullOrEmpty(String str) {
        return !isNotEmpty(str);
    }

    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Determine whether or not is a legitimate IP address
     */
    public static boolean isIpv4Address(String ip) {
        boolean flag = false;
        if (isNullOrEmpty(ip)) {
            return flag;
        }
        String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])"
                + "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(ip.trim());
        flag = m.matches();
        return flag;
    }

    /**
     * Whether the IPv4 address,include X.X.X.0 and X.X.X.255
     */
    public static boolean isStrictIpv4Address(String ip) {
        boolean flag = false;
        if (isNullOrEmpty(ip)) {
            return flag;
        }
        // The first octet must be 1–223 with 127 excluded, and each later octet 0–255. Leading
        // zeros are allowed. The input is not trimmed.
        String regex = "^((2[0-1]\\d|22[0-3]|1[0-1]\\d|12[0-6]|12[8-9]|1[3-9]\\d|0{0,1}[1-9]\\d|0{0,2}[1-9]))(\\.(2[0-4]\\d|25[0-5]|1\\d\\d|0?[1-9]\\d|0{0,2}\\d)){3}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(ip);
        flag = m.matches();
        return flag;
    }

    public static boolean isNotEmpty(String str) {
        if (str != null && !"".equals(str)) {
            return true;
        }
        return false;
    }

    public static boolean isSpecialAddress(String addr) {
        if (addr == null) {
            return false;
        }
        // The input needs a numeric first part and at least seven characters; otherwise valueOf or
        // substring throws. Loopback 127.x, first octets of 224 and above, and a 169.254 prefix
        // all count as special.
        return addr.split("\\.")[0].equals("127") || Integer.valueOf(addr.split("\\.")[0]) >= 224
                || addr.substring(0, 7).contains("169.254");
    }

    public static boolean isValidNetmask(String netmask) {
        boolean flag = false;
        if (isIpv4Address(netmask)) {
            String temp[] = netmask.split("\\.");
            int b1 = Integer.parseInt(temp[0]);
            int b2 = Integer.parseInt(temp[1]);
            int b3 = Integer.parseInt(temp[2]);
            int b4 = Integer.parseInt(temp[3]);

            if ((b4 == 0 || b4 == 128 || b4 == 192 || b4 == 224 || b4 == 240 || b4 == 248 || b4 == 252 || b4 == 254)
                    && b1 == 255 && b2 == 255 && b3 == 255) {
                flag = true;
            }

            if ((b3 == 0 || b3 == 128 || b3 == 192 || b3 == 224 || b3 == 240 || b3 == 248 || b3 == 252 || b3 == 254
                    || b3 == 255) && b1 == 255 && b2 == 255 && b4 == 0) {
                flag = true;
            }

            if ((b2 == 0 || b2 == 128 || b2 == 192 || b2 == 224 || b2 == 240 || b2 == 248 || b2 == 252 || b2 == 254
                    || b2 == 255) && b1 == 255 && b3 == 0 && b4 == 0) {
                flag = true;
            }

            if ((b1 == 128 || b1 == 192 || b1 == 224 || b1 == 240 || b1 == 248 || b1 == 252 || b1 == 254
                    || b1 == 255)
                    && b2 == 0 && b3 == 0 && b4 == 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Get a specified length of random string
     *
     * @param length
     */
    public static String randomString(int length) {
        // Characters are drawn from a 36-symbol set. A length of zero or less returns an empty
        // string.
        Random random = new Random();
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(random.nextInt(str.length()));
            sb.append(ch);
        }
        String result = sb.toString();
        return result;
    }

    public static boolean isSameSubnet(String ip1, String ip2, String netmask) {
        boolean flag = false;

        int ip1Int = CommonUtils.ipToInt(ip1);
        int ip2Int = CommonUtils.ipToInt(ip2);
        int maskInt = CommonUtils.ipToInt(netmask);

        if ((ip1Int & maskInt) == (ip2Int & maskInt)) {
            flag = true;
        }

        return flag;
    }

}
