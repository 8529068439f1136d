/*
 * Static string helpers with no shared state. They mask and shorten strings for display, convert
 * between comma-separated text and integer lists, check characters against XML character ranges,
 * and format MAC addresses and two-digit numbers. They also compare dotted version strings, XOR
 * hex numbers and turn a weekday bit mask into localized labels. Several return an empty string on
 * empty input, while parseIntList, containsIllegalChar and xorHex let parsing or null errors reach
 * the caller.
 */
package com.h3c.magic.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.h3c.magic.commonsdk.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class StringUtil {

   /**
    * Whatever Validate returns, the result depends only on length: "13812345678" becomes
    * "138****5678", a 12-character value loses five middle characters to the four stars, and
    * shorter values come back unchanged.
    */
   public static String maskPhoneNumber(String value) {
        String destValue = "";
        if (TextUtils.isEmpty(value)) {
            return destValue;
        }

        if (Validate.isNotPhoneNumber(value)) {
            if(value.length() >= 11) {
                destValue = value.substring(0, 3) + "****" + value.substring(value.length() - 4);
            } else {
                destValue = value;
            }
        } else if(value.length() >= 11) {
            destValue = value.substring(0, 3) + "****" + value.substring(value.length() - 4);
        } else {
            destValue = value;
        }
        return destValue;
    }

    /**
     * 缩略字符串，中间显示为...
     * @param value 字符串
     * @return 缩略后的字符串
     */
    public static String abbreviateMiddle(String value) {
        String destValue = "";
        if (TextUtils.isEmpty(value)) {
            return destValue;
        }

        // Only strings longer than 15 characters are cut, so a 16-character string becomes 5 + 3 +
        // 5 = 13 characters.
        if (value.length() > 15) {
            destValue = value.substring(0, 5) + "..." + value.substring(value.length() - 5);
        } else {
            destValue = value;
        }
        return destValue;
    }

    /**
     * 将逗号隔开的字符串解析成int list
     * @param value 字符串
     */
    public static List<Integer> parseIntList(String value) {

        List<Integer> resultList = new ArrayList<>();
        // split drops trailing empty parts, so "1,2," gives [1, 2] and "," gives an empty list. An
        // empty string splits into one empty part, and Integer.valueOf then throws
        // NumberFormatException, as it does for "1, 2" since spaces are not trimmed.
        if (value == null || value.split(",").length <= 0 ) return resultList;

        String[] valueParts = value.split(",");
        for (int i = 0; i < valueParts.length; i++) {
            resultList.add(Integer.valueOf(valueParts[i]));
        }
        return resultList;
    }

    /**
     * 将int list用逗号拼接成字符串
     * @param values 整型列表
     */
    public static String joinIntegers(List<Integer> values) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (values != null && values.size() > 0) {
            for (int i = 0 ; i < values.size();i++) {
                // The comma goes before every element but the first, so [1, 2, 3] gives "1,2,3"; a
                // null element is appended as "null".
                if(i == 0) {
                    stringBuilder.append(values.get(i));
                } else {
                    stringBuilder.append(",").append(values.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 判断字符是否为非法字符
     * @param input 字符
     * @return true为非法字符，false为合法字符
     */
    public static boolean isInvalidXmlChar(char input){

        // Allowed are 0x00, tab, LF, CR and the two ranges below 0x10000. A char never exceeds
        // 0xFFFF, so characters beyond that range arrive as surrogate halves in 0xD800 to 0xDFFF
        // and count as invalid, as do 0xFFFE and 0xFFFF.
        return input != 0x00
                && input != 0x09
                && input != 0x0A
                && input != 0x0D
                && !(input >= 0x20 && input <= 0xd7ff)
                && !(input >= 0xe000 && input <= 0xfffd)
                && !(input >= 0x10000 && input <= 0x10ffff);
    }
    /**
     * 判断字符串中是否含非法字符
     *
     * @param s 字符串
     * @return true有非法字符，false无非法字符
     */
    public static boolean containsIllegalChar(String s) {
        int len = s.length();

        // Returns at the first invalid char, and chars are tested one at a time, so any emoji
        // makes the result true; a null string throws.
        for (int i = 0; i < len; i++) {
            char char1 = (char) s.charAt(i);
            if (isInvalidXmlChar(char1))
                return true;
        }
        return false;
    }

    /**
     * 格式化mac地址，由原始mac地址格式化为XX:XX:XX:XX:XX:XX的格式
     * @param mac  原始mac
     * @return 格式化后的mac
     */
    public static String formatMacAddress(String mac) {
        try {
            // Separators and hex digits are not checked. The first ten chars form five pairs and
            // everything from index 10 onward is the last group, so "aabbccddeeff" gives
            // "AA:BB:CC:DD:EE:FF" and a 13-char input leaves three chars in the final group.
            if(mac == null || mac.length() < 12) {
                return "";
            }

            mac = mac.toUpperCase();//转为大写
            return mac.substring(0, 2) + ":" + mac.substring(2, 4) + ":" +
                    mac.substring(4, 6) + ":" + mac.substring(6, 8) + ":" +
                    mac.substring(8, 10) + ":" + mac.substring(10);
        } catch (Exception e) {
            return "";
        }
    }

    /**
    * 将小于10的整型补齐两位，如果大于十则不做处理
    * 比如：1格式化为01
    */
    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 比较版本号大小
     * @param version1
     * @param version2
     * @return  0代表相等，1代表version1大于version2，-1代表version1小于version2
     */
    public static int compareVersion(String version1, String version2) {
        // version1 must not be null, because equals is called on it outside the try.
        if (version1.equals(version2)) {
            return 0;
        }
        int result = 0;
        try {
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            int index = 0;
            // 获取最小长度值
            int minLen = Math.min(version1Array.length, version2Array.length);

            // 循环判断每位的大小
            while (index < minLen &&
                    (result = Integer.parseInt(version1Array[index])
                             - Integer.parseInt(version2Array[index])) == 0) {
                // The loop stops at the first differing component and keeps that difference in
                // result. Components compare as numbers, so "1.10" ranks above "1.9".
                index++;
            }
            // When the shared prefix matches, extra components count only if nonzero: "1.2.0"
            // equals "1.2", while "1.2.1" is greater.
            if (result == 0) {
                // 如果位数不一致，比较多余位数
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                return result > 0 ? 1 : -1;
            }
        } catch (Exception e) {
            // A non-numeric component reached while comparing, as in "1.a" against "1.b", makes
            // the method report 0.
            return 0;
        }
    }

    /**
     * 这里的两个字符串分别是16进制的数（即0-9和A-F），这个函数返回它们按位异或的结果
     * @param str1 16进制表示的数
     * @param str2 16进制表示的数
     * @return 异或结果的16进制表示（大写）
     */
    public static String xorHex(String str1, String str2) {
        // BigInteger accepts either letter case. The result has no leading zeros, so "FF" xor "0F"
        // gives "F0" and "0F" xor "0F" gives "0"; text that is not hex throws
        // NumberFormatException.
        BigInteger a = new BigInteger(str1, 16);
        BigInteger b = new BigInteger(str2, 16);
        return a.xor(b).toString(16).toUpperCase();
    }

    /**
     * 将星期位掩码转成展示的字符串
     * @param weekdays 星期位掩码，bit0为周日，bit1~bit5为周一至周五，bit6为周六
     * @return 展示的字符串
     */
    public static String describeWeekdays(Context context, int weekdays) {
        // The Saturday and Sunday bits merge into the R.string.weekday label only when both are
        // set, and Monday to Friday merge into the workday label only when all five are set. A
        // mask with all of 0x7F set returns the everyday label directly.
        boolean weekend = (weekdays & 1) != 0 && (weekdays & 0x40) != 0;
        boolean workday = (weekdays & 2) != 0 && (weekdays & 4) != 0 && (weekdays & 8) != 0
                && (weekdays & 0x10) != 0 && (weekdays & 0x20) != 0;
        if (weekend && workday) {
            return context.getString(R.string.everyday);
        }

        // Monday to Friday come first, then Saturday before Sunday, each followed by a space. For
        // example, 0x43 (Sunday, Monday, Saturday) lists Monday, Saturday, Sunday.
        StringBuilder descBuilder = new StringBuilder();
        if (workday) {
            descBuilder.append(context.getString(R.string.workday)).append(" ");
        } else {
            if ((weekdays & 2) != 0) {
                descBuilder.append(context.getString(R.string.Monday2)).append(" ");
            }
            if ((weekdays & 4) != 0) {
                descBuilder.append(context.getString(R.string.Tuesday2)).append(" ");
            }
            if ((weekdays & 8) != 0) {
                descBuilder.append(context.getString(R.string.Wednesday2)).append(" ");
            }
            if ((weekdays & 0x10) != 0) {
                descBuilder.append(context.getString(R.string.Thursday2)).append(" ");
            }
            if ((weekdays & 0x20) != 0) {
                descBuilder.append(context.getString(R.string.Friday2)).append(" ");
            }
        }

        if (weekend) {
            descBuilder.append(context.getString(R.string.weekday)).append(" ");
        } else {
            if ((weekdays & 0x40) != 0) {
                descBuilder.append(context.getString(R.string.Saturday2)).append(" ");
            }
            if ((weekdays & 1) != 0) {
                descBuilder.append(context.getString(R.string.Sunday2)).append(" ");
            }
        }

        // trim drops the last trailing space, and a mask with none of the seven bits set yields an
        // empty string.
        return descBuilder.toString().trim();
    }
}
