/*
 * Checks the scanner's album path with a real QR picture. qrPicture draws the code for a text with
 * ZXing and saves it as a PNG. The test feeds that image back as the pick result, then
 * waitUntilFinishing polls until the scanner closes. The scanner must return the decoded text to
 * its caller under RESULT_CODE_PICK_IMAGE.
 */
package com.h3c.magic.commonres.aty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.h3c.magic.AppTestCase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.h3c.magic.commonres.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CodeScanningActivityTest extends AppTestCase {

    /** A picture of the QR code of the text, saved as PNG. */
    static Uri qrPicture(String text) throws Exception {
        // The matrix is 240 by 240 pixels, so the bitmap below copies it one pixel per matrix
        // cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set cells become black and clear cells white, which gives a decoder the contrast
                // it needs.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Each call writes the same qr.png in the cache directory, so a later call replaces the
        // earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * The loop gives up after 100 rounds of 20 ms, about two seconds, without failing. The caller
     * must assert isFinishing itself.
     */
    static void waitUntilFinishing(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCodePickedFromTheAlbumGoesBackToTheCaller() throws Exception {
        CodeScanningActivity activity = Robolectric.buildActivity(CodeScanningActivity.class).setup().get();
        activity.findViewById(R.id.header_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture("219801A0VG8000000001")));
        waitUntilFinishing(activity);

        assertTrue(activity.isFinishing());
        assertEquals(CodeScanningActivity.RESULT_CODE_PICK_IMAGE, shadowOf(activity).getResultCode());
        // The text read from the picture must equal the text encoded into it, returned in the
        // "result" extra.
        assertEquals("219801A0VG8000000001", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
