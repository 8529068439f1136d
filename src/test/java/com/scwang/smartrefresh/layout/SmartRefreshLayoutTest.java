package com.scwang.smartrefresh.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The message and device lists refresh when pulled down and load more when pulled up; the
 * screens end each with finishRefresh/finishLoadMore, and "no more data" stops loading more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRefreshLayoutTest {

    private final List<String> calls = new ArrayList<>();

    @Test
    public void pullsRefreshAndLoadMoreUntilNoMoreData() {
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        layout.setOnRefreshListener(refreshLayout -> calls.add("refresh"));
        layout.setOnLoadMoreListener(refreshLayout -> calls.add("more"));

        drag(layout, 100, 700);
        assertEquals(RefreshState.Refreshing, layout.getState());
        layout.finishRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(RefreshState.None, layout.getState());

        drag(layout, 700, 100);
        assertEquals(RefreshState.Loading, layout.getState());
        layout.finishLoadMore(0, true, true);
        ShadowLooper.idleMainLooper();
        drag(layout, 700, 100);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals("[refresh, more]", calls.toString());
    }

    private static void drag(SmartRefreshLayout layout, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(time, time, step[0], 200, step[1] == 0 ? fromY : toY, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
