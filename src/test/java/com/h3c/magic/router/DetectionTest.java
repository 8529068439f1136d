/*
 * Opens the router's fault check from its main page, takes the result page the check page starts,
 * and waits for its report to show. shows searches the view tree depth-first for a visible
 * TextView whose text equals the given string exactly.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h3c.magic.router.mvp.ui.detection.activity.DetectionListActivity;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The router's fault check, opened from its main page, against the router stand-in. */
public class DetectionTest extends RouterPageTestCase {

    @Test
    public void theCheckRunsThroughItsItemsAndItsResultShowsTheNewerFirmware() throws Exception {
        signedIn();
        bindRouter();
        DetectionListActivity list = fromMainPage(
                RuntimeEnvironment.getApplication().getString(R.string.router_tools_detection_title),
                DetectionListActivity.class);
        // The check page starts the result page itself, so the test takes that intent rather than
        // tapping anything.
        DetectionResultActivity result = Robolectric.buildActivity(DetectionResultActivity.class,
                opened(list, DetectionResultActivity.class)).setup().get();
        View content = result.findViewById(android.R.id.content);
        await(() -> shows(content, "A newer firmware is available"));
        assertTrue(shows(content, "Internet")); // each item under the name the router gives it
    }

    private static boolean shows(View view, String text) {
        // Only an exact, visible match counts, so hidden views left in the layout do not end the
        // wait early.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        // The loop condition also tests the type, so a leaf view ends the search without a failing
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
