package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list inside a scrolling page; setTouchEvent(true) keeps the drags in the list, so a list taller
 * than its space scrolls itself instead of the page.
 */
public class ScrollListView extends ListView {

    private boolean touchEvent;

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchEvent(boolean touchEvent) {
        this.touchEvent = touchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(touchEvent);
        }
        return super.dispatchTouchEvent(ev);
    }
}
