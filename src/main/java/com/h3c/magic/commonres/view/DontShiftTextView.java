/*
 * A TextView that paints its text itself with Canvas.drawText instead of the standard text layout.
 * splitTextToLines breaks the text into at most getMaxLines() rows that fit a width reduced by
 * 14dp, ending the last row with "..." when text is left over. onDraw paints those rows from the
 * top-left, and getTextHeightForWidth uses the same split to predict the height for a given width.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.h3c.magic.commonsdk.utils.Utils;

import java.util.Arrays;

/**
 * 使用{@link Canvas#drawText}
 * 绘制的{@link TextView}子类
 *
 */
public class DontShiftTextView extends AppCompatTextView {

    public DontShiftTextView(Context context) {
        super(context);
    }

    public DontShiftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DontShiftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算该view按照{@link TextView#getText()} @{@link #getPaint()}绘制可占用的高度
     * @param maxWidth view的期望的宽度
     * @return
     */
    public int getTextHeightForWidth(float maxWidth) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = Math.max(fontMetrics.bottom - fontMetrics.top, fontMetrics.descent - fontMetrics.ascent);
        String text = getText().toString();
        // 拿掉14dp的padding
        String[] txtLines = splitTextToLines(text, paint, (maxWidth - Utils.dp2px(getContext(), 14)));
        float count = txtLines.length;
        return (int) Math.ceil(count * fontHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int maxLines = getMaxLines();
        // top and ascent are negative, so the smaller absolute value puts the first baseline just
        // below the top edge; each next row moves down by that amount plus the larger of bottom
        // and descent.
        float baseline = Math.min(Math.abs(fontMetrics.top), Math.abs(fontMetrics.ascent));
        String text = getText().toString();
        // 拿掉14dp的padding
        String[] txtLines = splitTextToLines(text, paint, (getWidth() - Utils.dp2px(getContext(), 14)));
        int count = txtLines.length;
        float y = baseline;
        for (String txtLine : txtLines) {
            canvas.drawText(txtLine, 0F, y, paint);
            y += baseline + Math.max(fontMetrics.bottom, fontMetrics.descent);
        }
    }

    /**
     * 根据{@link TextView}的最大行数{@link TextView#getMaxLines()}
     * {@link TextView#getMaxLines()}
     * 测量传进来的{@param text}如果可以显示在提供的每行宽度{@param maxWidth}里
     * 的行
     * @param text
     * @param paint
     * @param maxWidth
     * @return
     */
    private String[] splitTextToLines(String text, Paint paint, float maxWidth) {
        final int textLength = text.length();
        final float _textWidth = paint.measureText(text);
        // Text that fits in one row is returned whole, without checking the max-lines limit.
        if (_textWidth <= maxWidth) {
            return new String[]{text};
        }
        boolean fill = false;
        // Row count is estimated from the total width, e.g. text 250px wide in 100px gives 3 rows,
        // and is then capped at getMaxLines(); rows left unfilled are trimmed by the final copyOf.
        final int lines = (int) Math.ceil(_textWidth / maxWidth);
        int canFilledNum = lines;
        if (lines > getMaxLines()) {
            canFilledNum = getMaxLines();
        } else if (lines <= 0) {
            canFilledNum = 1;
        }
        String[] dest = new String[canFilledNum];

        int lastPos = 0;
        int lastLine = 0;
        out:
        for (int i = 0; i < textLength;) {
            // Grows the current row one character at a time; when character i makes it too wide,
            // the row is cut including that character and the next row starts after it.
            if (paint.measureText(text, lastPos, i + 1) > maxWidth && lastLine < dest.length) {
                /* 超出宽度，截取为一行 */
                dest[lastLine] = (String) text.subSequence(lastPos, i + 1);
                /* 到达最大可显示字符行数，插...*/
                if (++lastLine == dest.length) {
                    // Reaching the last allowed row with characters still left marks the text for
                    // an ellipsis.
                    if (i + 1 < textLength) {
                        fill = true;
                        break out;
                    }
                    break;
                }
                lastPos = i + 1;
            }
            // At the end of the text, whatever remains after lastPos becomes the next row; an
            // empty remainder does not count as a row.
            if (++i == textLength) {
                //目标行有字符剩余的情况
                dest[lastLine] = (String) text.subSequence(lastPos, i);
                if (!TextUtils.isEmpty(dest[lastLine])) {
                    ++lastLine;
                }
                break;
            }
        }
        if (fill) {
            // 添加...
            String currStr = "";
            int count = 1;
            // Drops one character from the end of the last row, then two, and so on, until the
            // shortened row plus "..." fits maxWidth.
            do {
                int targetIndex = dest[dest.length - 1].length() - count;
                currStr = dest[dest.length - 1].substring(0, targetIndex) + "...";
                //判断加了..后是否可以放得下
                count ++;
            } while (paint.measureText(currStr, 0, currStr.length()) > maxWidth);
            dest[dest.length - 1] = currStr;
        }
        return Arrays.copyOf(dest, lastLine);
    }
}
