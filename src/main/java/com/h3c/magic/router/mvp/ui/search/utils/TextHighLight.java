/*
 * Colours every case-insensitive occurrence of a keyword inside a text and returns the result as a
 * span builder. escapeQuery backslash-escapes regex-special characters and whitespace, so the
 * keyword is matched literally. For example, highlighting "Wi-Fi" with "fi" colours only "Fi" at
 * offsets 3 to 5.
 */
package com.h3c.magic.router.mvp.ui.search.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighLight {

    /**
     *
     * @param text 文本
     * @param keyword 关键字
     */
    public static SpannableStringBuilder highlight(String text, String keyword) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // The (?i) prefix makes matching case-insensitive, and escaping keeps characters such as
        // "." from acting as wildcards.
        String query = "(?i)" + escapeQuery(keyword);
        Pattern pattern = Pattern.compile(query);
        Matcher matcher = pattern.matcher(text);
        // Matches do not overlap, and each one gets its own span in the same fixed colour.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#53A8F4")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * Null or empty input is returned as is.
     */
    public static String escapeQuery(String token){
        if(TextUtils.isEmpty(token))
            return token;

        StringBuilder buffer = new StringBuilder();

        for (int i = 0; i < token.length(); ++i) {
            char currentChar = token.charAt(i);

            // Each listed character gets a backslash before it. For example, "a.b" becomes "a\.b".
            switch (currentChar) {
                case '\\':
                case '+':
                case '!':
                case '(':
                case ')':
                case ':':
                case '^':
                case '[':
                case ']':
                case '\"':
                case '{':
                case '}':
                case '~':
                case '*':
                case '?':
                case '|':
                case '&':
                case ';':
                case '/':
                case '.':
                case '$':
                    buffer.append('\\');
                    break;
            }

            // Whitespace is escaped too, so "a b" becomes "a\ b", which still matches a literal
            // space.
            if (Character.isWhitespace(currentChar)) {
                buffer.append('\\');
            }

            buffer.append(currentChar);
        }

        return buffer.toString();
    }

}
