/*
 * Checks the untitled scanner when an album picture holds no code. The title bar must be hidden
 * and the header button must start an album pick for result. The answer is a plain white PNG, so
 * decoding finds nothing. The test then waits for the failure toast and checks that the scanner
 * stays open.
 */
package com.h3c.magic.commonres.aty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonres.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CodeScanNoTitleActivityTest extends AppTestCase {

    @Test
    public void aPictureWithoutACodeKeepsTheScannerOpenWithATip() throws Exception {
        CodeScanNoTitleActivity activity = Robolectric.buildActivity(CodeScanNoTitleActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.scanner_title).getVisibility());
        activity.findViewById(R.id.header_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();

        // An all-white 120 by 120 bitmap has no dark modules, so no barcode can be read from it.
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The decode result comes back to the main looper only after real time passes. The loop
        // therefore sleeps and idles, up to 100 rounds of 20 ms (about two seconds). It stops at
        // the first toast; if none arrives, the assertion below fails.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(activity.getString(R.string.mesh_code_scanning_fail_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
