/*
 * Draws a text wheel from one scroll offset in pixels: rows sit one itemHeight apart and the row
 * at the view's vertical center is the selection. Drags move the offset through the
 * GestureDetector, flings run in the OverScroller and are read back in computeScroll, and settle
 * snaps the offset to the nearest row and tells the listener. In loop mode the offset is nearly
 * unbounded and row indices wrap by the item count; in channel mode it stays between the first and
 * last row.
 */
package com.h3c.magic.commonres.view.cityPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the user drags or flings it, the item that stops in the middle is the
 * selected one. Loops round unless set to channel mode (setIsChannel(true)).
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int itemHeight;
    /** Scroll offset in px; the selected index is offset / itemHeight. */
    private int offset;
    private int selectedIndex;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.LTGRAY);
        // Must run here because it also sets itemHeight, which every offset calculation multiplies
        // or divides by.
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // moves the rows up.
                scrollBy((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because the offset grows opposite to the finger's motion;
                // the fling keeps to the same bounds as a drag.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, minOffset(), maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        setInitPosition(0);
    }

    public void setInitPosition(int position) {
        if (position < 0 || position >= items.size()) {
            position = 0;
        }
        selectedIndex = position;
        // Does not call the listener; only settle reports a selection.
        offset = position * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedIndex;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * @param sp the text size of the items
     */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        textPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        // At 16 sp on a screen that scales sp by 3, the text is 48 px and rows are 105 px apart
        // (105.6 truncated).
        itemHeight = (int) (px * 2.2f);
        // Keeps the same item centered after the row pitch changes.
        offset = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * @param isChannel true: the wheel stops at its first and last item instead of looping round
     */
    public void setIsChannel(boolean isChannel) {
        loop = !isChannel;
    }

    private int minOffset() {
        // Half the int range leaves room for offset + dy in scrollBy without overflow.
        return loop ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        // Channel mode stops with the last item centered; an empty list gives 0.
        return loop ? Integer.MAX_VALUE / 2 : Math.max(0, (items.size() - 1) * itemHeight);
    }

    private void scrollBy(int dy) {
        offset = Math.max(minOffset(), Math.min(maxOffset(), offset + dy));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows plus padding; resolveSize lowers this when the parent limits the
        // height.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** Moves the wheel to the nearest item and reports it. */
    private void settle() {
        if (items.isEmpty() || itemHeight == 0) {
            return;
        }
        // Rounds to the nearest row: with itemHeight 100, offset 260 gives row 3 and offset 300.
        int index = Math.round(offset / (float) itemHeight);
        offset = index * itemHeight;
        int size = items.size();
        // Wraps negative and large indices into range: row -2 of 5 items maps to 3.
        selectedIndex = ((index % size) + size) % size;
        invalidate();
        // Called on every settle, even when the index did not change.
        if (listener != null) {
            listener.onItemSelected(selectedIndex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty() || itemHeight == 0) {
            return;
        }
        int size = items.size();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getHeight() / 2f;
        // Starts one row above the first visible half-row, and the loop draws eight rows so
        // partial rows at both edges are covered; with itemHeight 100 and offset 230, rows -1 to 6
        // are drawn.
        int first = (int) Math.floor(offset / (float) itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (!loop && (i < 0 || i >= size)) {
                continue;
            }
            // Row i sits i times itemHeight below the center, shifted up by the offset; in that
            // example row 2 lies 30 px above center.
            float y = centerY + i * itemHeight - offset;
            // Only a row within half a row of the center gets the dark paint, so row 2 at 30 px is
            // highlighted.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : textPaint;
            // Shifting the baseline by half of descent plus ascent, which is negative, centers the
            // glyphs on y.
            canvas.drawText(items.get(((i % size) + size) % size), centerX,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
    }
}
