/*
 * Checks the wait screen. It is started through WaitActivity.show from a caller activity, it
 * ignores the back key, and it finishes by itself once the given time has run on the main looper.
 */
package com.h3c.magic.commonres.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.h3c.magic.AppTestCase;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WaitActivityTest extends AppTestCase {

    @Test
    public void ignoresBackAndClosesItselfAfterTheGivenTime() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WaitActivity.show(caller, 3);
        Intent started = shadowOf(caller).getNextStartedActivity();
        WaitActivity activity = Robolectric.buildActivity(WaitActivity.class, started).setup().get();

        activity.onBackPressed();
        // 2900 ms is still short of the 3 passed to show, read as seconds, so the screen must stay
        // open; the next 200 ms take the clock to 3100 ms, past that deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
