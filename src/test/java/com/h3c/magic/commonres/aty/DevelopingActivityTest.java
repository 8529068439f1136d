/*
 * Checks that DevelopingActivity.actionStart puts the title into the start intent. The activity
 * must show that title in its header, and the back button must finish it.
 */
package com.h3c.magic.commonres.aty;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonres.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DevelopingActivityTest extends AppTestCase {

    @Test
    public void showsTheTitleItWasStartedWithAndBackCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DevelopingActivity.actionStart(caller, "Storage");
        // The intent is captured from the caller's shadow, so the activity is built exactly as
        // actionStart asked.
        Intent started = shadowOf(caller).getNextStartedActivity();

        DevelopingActivity activity = Robolectric.buildActivity(DevelopingActivity.class, started).setup().get();
        assertEquals("Storage", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        activity.findViewById(R.id.header_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
