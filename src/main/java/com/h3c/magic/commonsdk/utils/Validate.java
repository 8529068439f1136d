/*
 * Validates user-entered strings for a network-device app: IP addresses and masks, phone numbers,
 * e-mail addresses, PPPoE credentials, device, room and access names, and Wi-Fi SSIDs and
 * passwords. Every method is static. The Context-taking checks run a fixed sequence of tests, stop
 * at the first failure, show one localized toast through ArmsUtils.makeText and return. The
 * character tests are shared: containsCjkChar calls isCjkChar, which looks in the
 * fullWidthPunctuation table before checking Unicode blocks, and containsNonAsciiChar is the
 * catch-all for anything outside printable ASCII. Most byte limits are counted on the UTF-8
 * encoding, and the read-only punctuation array is the only shared state.
 */
package com.h3c.magic.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.h3c.magic.commonsdk.R;
import com.jess.arms.utils.ArmsUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The meaning of the boolean differs by method. checkPppoeAccount, checkPppoePassword,
 * checkDeviceNameNoEmoji and checkWifiPasswordLength return true when the input is acceptable.
 * checkDeviceName, checkManagerPassword, checkPasswordLength6To63, checkWifiName, checkAccessName,
 * checkDeviceNameFormat, checkWifiSsidChars, checkWifiPassword, checkWifiPasswordStrict and
 * checkRoomName return true when it is rejected.
 */
public class Validate {

    /**
     * 不视为中文字符的全角标点
     */
    private static char[] fullWidthPunctuation = {'\u300d', '\uff0c', '\u3002', '\uff1f', '\u2026', '\uff1a', '\uff5e', '\u3010', '\uff03',
            '\u3001', '\uff05', '\uff0a', '\uff06', '\uff04', '\uff08', '\u2018', '\u2019', '\u201c', '\u201d',
            '\u300e', '\u3014', '\uff5b', '\u3010', '\uffe5', '\uffe1', '\u2016', '\u3016', '\u300a', '\u300c',
            '\u300b', '\u3017', '\u3011', '\uff5d', '\u3015', '\u300f', '\u201d', '\uff09', '\uff01', '\uff1b',
            '\u2014'};

    public static boolean isValidNonChineseLength(String password) {
        // The regex's {6,16} quantifier enforces the same 6–16 char range, and its class rejects
        // any char in U+4E00–U+9FA5, so "abc中def" fails. A null password throws
        // NullPointerException.
        return password.length() >= 6 && password.length() <= 16 && password.matches("^[^\\u4e00-\\u9fa5]{6,16}$");
    }


    /**
     * 验证手机号码格式
     * @param phoneNumber
     * @return
     */
    public static boolean isValidMobile(String phoneNumber) {
        // Accepts exactly 11 digits: a 1, then 3–9, then nine digits. "13800000000" passes and
        // "12000000000" fails; null or empty returns false.
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.matches("^1[3-9]\\d{9}$");
    }


    /**
     * 验证邮箱格式
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("^^[a-zA-Z0-9_-]+@[a-zA-Z0-9.-]+(\\.[a-zA-Z0-9_-]+)+$");
    }

    /**
     * This method and isIpv4Address only delegate, so both accept exactly what isValidIpAddress
     * accepts.
     */
    public static boolean isIpAddress(String str) {
        return isValidIpAddress(str);
    }
    public static boolean isIpv4Address(String str) {
        return isValidIpAddress(str);
    }

    /**
     * 验证ip格式
     *
     * @param str 需要验证的ip字符串
     * @return <code>true</code> 是一个ip地址; <code>false</code> 不是一个ip地址
     */
    public static boolean isValidIpAddress(String str) {
        // Null or empty returns false before any pattern is built.
        if (TextUtils.isEmpty(str)) return false;
        String regex = "^((2[0-1]\\d|22[0-3]|1[0-1]\\d|12[0-6]|12[8-9]|1[3-9]\\d|0{0,1}[1-9]\\d|0{0,2}[1-9]))(\\.(2[0-4]\\d|25[0-5]|1\\d\\d|0?[1-9]\\d|0{0,2}\\d)){3}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // matches() requires the whole string to fit the pattern, which is recompiled on each
        // call.
        return matcher.matches();
    }

    public static boolean isNotValidIpAddress(String address) {
        // Empty counts as invalid. Unlike isValidIpAddress there is no null guard, so null throws
        // here.
        if (address.isEmpty()) {
            return true;
        }

        Pattern pattern = Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        Matcher matcher = pattern.matcher(address);
        // The result is negated, so true means the string is not a dotted quad in this format.
        return !matcher.matches();
    }


    /**
     * 验证子网掩码
     *
     * @param mask 需要验证的子网掩码字符串
     * @return <code>true</code> 为空或不是一个子网掩码; <code>false</code> 是一个子网掩码
     */
    public static boolean isNotSubnetMask(String mask) {
        // Null or empty is reported as not a mask.
        if (TextUtils.isEmpty(mask)) return true;
        String regex = "^(254|252|248|240|224|192|128)\\.0\\.0\\.0$|^(255\\.(254|252|248|240|224|192|128|0)\\.0\\.0)$|^(255\\.255\\.(254|252|248|240|224|192|128|0)\\.0)$|^(255\\.255\\.255\\.(254|252|248|240|224|192|128|0))$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mask);
        return !matcher.matches();
    }


    /**
     * 验证Pppoe账号
     */
    public static boolean checkPppoeAccount(Context context, String pppoe) {
        // Each failing step shows one resource string and returns false, so the user sees only the
        // first problem found.
        if (TextUtils.isEmpty(pppoe)) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_account_nonull));
            return false;
        }
        try {
            // The limit is in UTF-8 bytes, not chars. Thirty-one ASCII chars pass, but eleven
            // three-byte ideographs (33 bytes) fail.
            if (pppoe.toString().getBytes("UTF-8").length > 31 || pppoe.toString().getBytes("UTF-8").length < 1) {
                ArmsUtils.makeText(context, context.getString(R.string.pppoe_account_max_31));
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support. If this handler ever ran,
            // validation would continue to the character checks.
            e.printStackTrace();
        }
        // 禁止输入的特殊字符
        if (pppoe.contains("\"") || pppoe.contains("\u201d") || pppoe.contains("\u201c")
                || pppoe.contains(" ") || pppoe.contains(";") || pppoe.contains("\\")) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_account_illegal_new));
            return false;
        }
        // Full-width marks listed in fullWidthPunctuation are not CJK for this test. A full-width
        // comma therefore skips this message and is reported by the non-ASCII step at the end,
        // with the special-character message.
        if (containsCjkChar(pppoe.toString())) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_account_illegal_new));
            return false;
        }
        // This step runs before the general non-ASCII test, so input flagged by
        // StringUtil.containsIllegalChar gets the emoji message rather than the special-character
        // one.
        if (StringUtil.containsIllegalChar(pppoe)) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_account_cannot_emoji));
            return false;
        }
        // This is the last step: any char outside 0x20–0x7E, such as a tab or an accented letter,
        // ends here.
        if (containsNonAsciiChar(pppoe)) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_account_illegal_special));
            return false;
        }
        return true;
    }


    /**
     * 验证PppoePassword格式
     */
    public static boolean checkPppoePassword(Context context, String pppoePassword) {
        // Same order, return convention and 31-byte UTF-8 limit as checkPppoeAccount, with the
        // password messages.
        if (TextUtils.isEmpty(pppoePassword)) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_psd_nonull));
            return false;
        }
        try {
            if (pppoePassword.toString().getBytes("UTF-8").length > 31 || pppoePassword.toString().getBytes("UTF-8").length < 1) {
                ArmsUtils.makeText(context, context.getString(R.string.pppoe_psd_max_31));
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 禁止输入的特殊字符
        if (pppoePassword.contains("\"") || pppoePassword.contains("\u201d") || pppoePassword.contains("\u201c")
                || pppoePassword.contains(" ") || pppoePassword.contains(";") || pppoePassword.contains("\\")) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_psd_illegal_new));
            return false;
        }
        if (containsCjkChar(pppoePassword.toString())) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_psd_illegal_new));
            return false;
        }
        if (StringUtil.containsIllegalChar(pppoePassword)) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_psd_cannot_emoji));
            return false;
        }
        if (containsNonAsciiChar(pppoePassword)) {
            ArmsUtils.makeText(context, context.getString(R.string.pppoe_psd_illegal_special));
            return false;
        }
        return true;
    }


    /**
     * 验证名称格式
     * @param name
     * @return
     */
    public static boolean checkDeviceName(Context activity, String name) {
        // Returns true when the name is rejected; an empty name gets its own message.
        if (TextUtils.isEmpty(name)) {
            ArmsUtils.makeText(activity, activity.getString(R.string.device_name_nonull));
            return true;
        }
        // getBytes() uses the platform default charset, so 32 is a byte limit under that encoding,
        // not a character count.
        if (name.getBytes().length > 32) {
            ArmsUtils.makeText(activity, activity.getString(R.string.smartdev_name_max_32));
            return true;
        }

        // Allows ideographs U+4E00–U+9FA5, letters, digits, underscore, dot and parentheses, so
        // "Living(1)" passes and "my tv" fails on the space.
        String regex = "^[\u4e00-\u9fa5_a-zA-Z0-9\\.()]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) {
            ArmsUtils.makeText(activity, activity.getString(R.string.smartdev_name_illegal));
            return true;
        }
        return false;
    }

    /**
     * 验证管理员密码格式
     */

    public static boolean checkManagerPassword(Context mcontext, String password) {
        try {
            // There is only an upper bound of 63 UTF-8 bytes; an empty string passes every step
            // and returns false. A null password throws.
            if (password.toString().getBytes("UTF-8").length > 63) {
                ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.manager_psd_max63));
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The order decides the message: CJK first, then StringUtil's illegal-char check, then any
        // non-printable-ASCII char, then the ASCII forbidden characters.
        if (containsCjkChar(password.toString())) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_esps));
            return true;
        }
        if (StringUtil.containsIllegalChar(password)) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_emoji));
            return true;
        }
        if (containsNonAsciiChar(password)) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_special));
            return true;
        }
        // The ASCII characters rejected here are double quote, space, backtick, single quote,
        // semicolon and backslash.
        if (password.contains("\"") || password.contains("\u201c")
                || password.contains("\u201d") || password.contains(" ") || password.contains("`")
                || password.contains("'") || password.contains(";") || password.contains("\\")) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_esps));
            return true;
        }
        return false;
    }

    /**
     * Works like checkManagerPassword but with a 6–63 byte range, '|' also forbidden, and a final
     * ban on runs of three equal chars.
     */
    public static boolean checkPasswordLength6To63(Context mcontext, String password) {
        try {
            // Any password that passes every later step is printable ASCII, so its byte count
            // equals its char count and this range is effectively 6–63 characters.
            if (password.toString().getBytes("UTF-8").length > 63 || password.toString().getBytes("UTF-8").length < 6) {
                ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.manager_psd_max6to63));
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (containsCjkChar(password.toString())) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_esps));
            return true;
        }
        if (StringUtil.containsIllegalChar(password)) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_emoji));
            return true;
        }
        if (containsNonAsciiChar(password)) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_special));
            return true;
        }
        if (password.contains("\"") || password.contains("\u201c")
                || password.contains("\u201d") || password.contains("|") || password.contains(" ") || password
                .contains("`") || password.contains("'") || password.contains(";") || password
                .contains("\\")) {
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_esps));
            return true;
        }
        //若密码含连续三个相同字符
        if (Validate.hasTripleRepeat(password)){
            ArmsUtils.makeText(mcontext, mcontext.getResources().getString(R.string.psd_illegal_esps_same_char));
            return true;
        }
        return false;
    }

    /**
     * Checks every window of three adjacent chars: "ab111c" returns true at i=2. Strings shorter
     * than 3 skip the loop and return false.
     */
    private static boolean hasTripleRepeat(String nodeName) {
        char[] arr = nodeName.toCharArray();
        for (int i = 0; i < arr.length - 2; i++) {
            if (arr[i] == arr[i + 1] && arr[i] == arr[i + 2]) {
                return true;
            }
        }
        return false;
    }



    /**
     * WiFi名称校验
     *
     * @param wifiName
     * @return
     */

    public static Boolean checkWifiName(Context context, String wifiName, Boolean is32Byte) {
        // Returns true when rejected. The empty test looks at the raw string, but the length test
        // trims first, so leading and trailing spaces do not count toward the limit.
        if (TextUtils.isEmpty(wifiName)) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_nonull));
            return true;
        }
        if (wifiName.contains(";")) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_illegal_1));
            return true;
        }

        if (wifiName.contains("\n")) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_illegal_2));
            return true;
        }
        try {
            // is32Byte picks a 28-byte limit, otherwise 31, both counted in UTF-8 after trim. For
            // example, ten ideographs (30 bytes) fail with is32Byte true and pass with false; a
            // null Boolean throws on unboxing.
            if (is32Byte) {
                if (wifiName.toString().trim().getBytes("UTF-8").length > 28) {
                    ArmsUtils.makeText(context, context.getString(R.string.wifi_max_28));
                    return true;
                }
            } else {
                if (wifiName.toString().trim().getBytes("UTF-8").length > 31) {
                    ArmsUtils.makeText(context, context.getString(R.string.wifi_max_31));
                    return true;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 访问界面
     * 验证名称格式
     */
    public static boolean checkAccessName(Context context, String name) {
        // Empty returns false with no message, which counts as acceptable under this method's
        // convention.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            // The limit is 31 UTF-8 bytes after trim, but the regex below runs on the untrimmed
            // name, so a surrounding space still fails there.
            if (name.toString().trim().getBytes("UTF-8").length > 31) {
                ArmsUtils.makeText(context, context.getResources().getString(R.string.access_name_max_31));
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only ideographs, letters, digits, underscore and hyphen are allowed.
        String regex = "^[\u4e00-\u9fa5a-zA-Z0-9_\\-]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) {
            ArmsUtils.makeText(context, context.getResources().getString(R.string.access_name_illegal));
            return true;
        }
        return false;
    }

    /**
     * 设备名称格式校验
     * @param activity
     * @param name
     * @return
     */
    public static boolean checkDeviceNameNoEmoji(Context activity, String name) {
        try {
            // Returns true when acceptable, the reverse of checkDeviceNameFormat. The range is
            // 1–31 UTF-8 bytes, so an empty name gets the length message, and a null name throws.
            int size = name.toString().getBytes("UTF-8").length;
            if (size > 31 || size < 1) {
                ArmsUtils.makeText(activity, activity.getResources().getString(R.string.device_name_max_31));
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (name.contains(";")) {
            ArmsUtils.makeText(activity, activity.getString(R.string.name_cannot_semi));
            return false;
        }
            if (StringUtil.containsIllegalChar(name)) {
            ArmsUtils.makeText(activity, activity.getString(R.string.cannot_emoji));
            return false;
        }
        return true;
    }


    /**
     * 设备名称格式校验
     */
    public static boolean checkDeviceNameFormat(Context activity, String name) {
        if (TextUtils.isEmpty(name)) {
            ArmsUtils.makeText(activity, activity.getResources().getString(R.string.device_name_nonull));
            return true;
        }
        // This is a byte count in the platform default charset.
        if (name.getBytes().length > 31) {
            ArmsUtils.makeText(activity, activity.getResources().getString(R.string.device_name_max_31));
            return true;
        }
        // Leading or trailing spaces and hyphens get a separate message here, before the regex,
        // which would reject them too.
        if (name.startsWith(" ") || name.startsWith("-")
                || name.endsWith("-") || name.endsWith(" ")) {
            ArmsUtils.makeText(activity, activity.getResources().getString(R.string.device_name_illegal_1));
            return true;
        }


        // A name matches either as one allowed char, or as 2–31 chars whose first and last are
        // letters, digits, '_', '+' or ideographs; the middle chars may also be '-' or a space.
        // "TV-room 2" passes and "a@b" fails.
        String regex = "[a-zA-Z0-9_+\u4e00-\u9fa5]|[a-zA-Z0-9_+\u4e00-\u9fa5][a-zA-Z0-9\\- _+\u4e00-\u9fa5]{0,29}[a-zA-Z0-9_+\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) {
            ArmsUtils.makeText(activity, activity.getResources().getString(R.string.device_name_illegal_2));
            return true;
        }
        return false;
    }


    public static Boolean checkWifiSsidChars(Context context, String wifiName, Boolean is32Byte) {

        // Same shape as checkWifiName, but one message covers a wider set: comma, backslash,
        // newline, semicolon, single and double quotes, and backtick.
        if (TextUtils.isEmpty(wifiName)) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_nonull));
            return true;
        }
        if (wifiName.contains(",") || wifiName.contains("\\") || wifiName.contains("\n")
                || wifiName.contains(";") || wifiName.contains("'") || wifiName.contains("\"")
                || wifiName.contains("`")) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_illegal_3));
            return true;
        }
        try {
            if (is32Byte) {
                if (wifiName.toString().trim().getBytes("UTF-8").length > 28) {
                    ArmsUtils.makeText(context, context.getResources().getString(R.string.wifi_max_28));
                    return true;
                }
            } else {
                if (wifiName.toString().trim().getBytes("UTF-8").length > 31) {
                    ArmsUtils.makeText(context, context.getResources().getString(R.string.wifi_max_31));
                    return true;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isInvalidPassword(String password, boolean is181) {
        // Both branches apply the same 6–16 length bound and the same ban on U+4E00–U+9FA5.
        // Returns true when invalid, and a null password throws.
        if (is181) {
            return !isValidNonChineseLength(password);
        }

        if (password.length() < 6 || password.length() > 16) {
            return true;
        }

        return !password.matches("^[^\\u4e00-\\u9fa5]{6,16}$");  // 不允许中文字符

    }

    /**
     * 验证WiFi密码格式
     */
    public static Boolean checkWifiPassword(Context context, String wifiPsd) {
        // Empty returns false, meaning not rejected, with no message.
        if (TextUtils.isEmpty(wifiPsd)) {
            return false;
        }
        if (containsCjkChar(wifiPsd.toString())) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_psd_illegal_esps));
            return true;
        }

        // After the CJK step, any remaining char outside 0x20–0x7E, such as é, a tab or an
        // excluded full-width mark, gets the special-character message.
        if (containsNonAsciiChar(wifiPsd)) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_psd_illegal_esps_special));
            return true;
        }

        if (wifiPsd.contains("\"") || wifiPsd.contains("\u201c") || wifiPsd.contains("|")
                || wifiPsd.contains("\u201d") || wifiPsd.contains(" ") || wifiPsd.contains(";")
                || wifiPsd.contains("`") || wifiPsd.contains("'") || wifiPsd.contains("\\")
                || wifiPsd.contains(" ")) {
            ArmsUtils.makeText(context, context.getString(R.string.wifi_psd_illegal_esps));
            return true;
        }
        try {
            // Input that reaches here is printable ASCII, so 8–63 bytes equals 8–63 characters,
            // the WPA passphrase length range.
            int size = wifiPsd.toString().getBytes("UTF-8").length;
            if (size < 8 || size > 63) {
                ArmsUtils.makeText(context, context.getString(R.string.wifi_psd_max63));
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Boolean checkWifiPasswordStrict(Context mContext, String pwd) {
        // Same order as checkWifiPassword, plus a StringUtil.containsIllegalChar step between the
        // CJK and non-ASCII tests that gives such input its own message.
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        if (containsCjkChar(pwd)) {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.wifi_psd_illegal_esps));
            return true;
        }
        if (StringUtil.containsIllegalChar(pwd)) {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string
                    .wifi_psd_illegal_esps_emoji));
            return true;
        }

        if (containsNonAsciiChar(pwd)) {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string
                    .wifi_psd_illegal_esps_special));
            return true;
        }

        if (pwd.contains("\"") || pwd.contains("\u201c") || pwd.contains("|")
                || pwd
                .contains("\u201d") || pwd.contains(" ") || pwd
                .contains(";") || pwd.contains("`") || pwd
                .contains("'") || pwd
                .contains("\\") || pwd.contains(" ")) {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.wifi_psd_illegal_esps));
            return true;
        }
        try {
            int size = pwd.toString().getBytes("UTF-8").length;
            if (size < 8 || size > 63) {
                ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.wifi_psd_max63));
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }


    public static Boolean checkWifiPasswordLength(Context mContext, String pwd) {
        // Returns true when acceptable. Empty input, or fewer than 8 or more than 63
        // default-charset bytes, fails with the length message. There is no CJK or non-ASCII test
        // here, so a non-ASCII password within the byte range passes.
        if (TextUtils.isEmpty(pwd) || pwd.getBytes().length < 8 || pwd.getBytes().length > 63) {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.wifi_psd_max63));
            return false;
        }
        if (pwd.contains("\"") || pwd.contains("\u201c")
                || pwd.contains("\u201d") || pwd.contains(" ") || pwd.contains(";")
                || pwd.contains("\\") || pwd.contains(" ")) {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.wifi_psd_error));
            return false;
        }

        return true;
    }

    public static boolean isAllZeroIp(String ip) {
        String regex = "^(0{1,3})(\\.(0{1,3})){3}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ip);
        return matcher.matches();
    }

    public static boolean isCjkChar(char c) {
        // The exclusion table is scanned first, so marks like the full-width comma return false
        // even though their Unicode block appears below.
        for (char firstPunc : fullWidthPunctuation) {
            if (firstPunc == c) {
                return false;
            }

        }
        final Character.UnicodeBlock block = Character.UnicodeBlock.of(c);

        // HALFWIDTH_AND_FULLWIDTH_FORMS also covers full-width Latin letters and digits, so 'Ａ'
        // counts as CJK. GENERAL_PUNCTUATION makes unlisted marks such as the en dash U+2013 count
        // too.
        return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
    }

    /**
     * 验证房间名称格式
     */
    public static boolean checkRoomName(Context context, String name) {
        // Returns true when the room name is rejected.
        if (TextUtils.isEmpty(name)) {
            ArmsUtils.makeText(context, context.getString(R.string.msg_room_name_notnull));
            return true;
        }
        if (name.getBytes().length > 32) {
            ArmsUtils.makeText(context, context.getString(R.string.room_name_max_32));
            return true;
        }

        // Only ideographs, letters and digits are allowed, so "Room 1" fails on the space, as
        // would an underscore.
        String regex = "^[\u4e00-\u9fa5a-zA-Z0-9]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) {
            ArmsUtils.makeText(context, context.getString(R.string.room_name_illegal));
            return true;
        }
        return false;
    }


    public static boolean containsCjkChar(String str) {
        // Returns on the first hit and gives false for an empty string. It checks UTF-16 units one
        // by one, so a supplementary-plane char is judged by its surrogate halves, which fall in
        // none of the listed blocks.
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (isCjkChar(ch)) {
                return true;
            }
        }
        return false;
    }
    public static boolean containsNonAsciiChar(String str) {
        boolean isContainNonAsciiChar = false;
        for (int i = 0; i < str.length(); i++) {
            String oneText =String.valueOf(str.charAt(i));
            // [^ -~] matches one char outside space (0x20) to tilde (0x7E), so control chars such
            // as tab and newline count as non-ASCII. The pattern is recompiled for every
            // character.
            isContainNonAsciiChar = Pattern.compile("[^ -~]").matcher(oneText).matches();
            if (isContainNonAsciiChar){
                return true;
            }
        }
        // Reached only when no char matched, so the result is false, including for an empty
        // string.
        return isContainNonAsciiChar;
    }



    /**
     * 是否为默认设备名称：前缀加8位十六进制字符
     */
    public static boolean isFactoryDeviceName(Context context, String name) {
        if (TextUtils.isEmpty(name)){
            return false;
        }
        // Length 12 means the 4-char prefix checked next plus 8 more chars, which must all be hex.
        // The prefix followed by "1A2B3C4D" is accepted; followed by "1A2B3C4G" it is not.
        if (name.length() != 12){
            return false;
        }
        if (!name.startsWith("H3C_")){
            return false;
        }
        try {
            return Validate.isHexString(name.substring(4, name.length()));
        }catch (Exception e){
            return false;
        }
    }

    public static boolean isHexString(String mac) {
        // Null, empty or whitespace-only input is false. Otherwise every char must be 0–9, a–f or
        // A–F.
        if (mac == null || "".equals(mac.trim())) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[a-fA-F0-9]+$");// 定义正则表达式
        return pattern.matcher(mac).matches();
    }

    public static boolean isNotPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return true;
        }
        // 定义正则表达式，匹配手机号码
        String regex = "^(1)\\d{10}$";
        // Looser than isValidMobile: any 11 digits starting with 1 count. "12000000000" is a phone
        // number here but fails isValidMobile; null or empty counts as not a phone number.
        return !phone.matches(regex);
    }



}
