package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.h3c.magic.login.mvp.ui.activity.RouterOrSmartAddActivity;
import com.h3c.magic.login.mvp.ui.activity.SmartDevCodeScanActivity;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevScanAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Adding a smart device by its code: with the router bound, the scanner opens; a code of a kind the router takes (its
 * table of device codes) opens the scan-add page; a code that is no device code, or of no kind it takes, is refused.
 */
public class SmartDevCodeScanTest extends LoginTestCase {

    @Test
    public void aScannedCodeThatIsNoDeviceCodeIsRefused() throws Exception {
        RouterOrSmartAddActivity add = addPage();
        scan(add, "hello");
        assertEquals(add.getString(R.string.devadd_qr_is_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeOfAKindTheRouterTakesOpensTheScanAddPageAndAnotherIsRefused() throws Exception {
        RouterOrSmartAddActivity add = addPage();
        scan(add, "AB1234ABCDEF56789012&A0B1C2D3E4F5");
        awaitToast(add.getString(R.string.smartdev_add_qr_is_not_support));
        // characters 2-9 name the kind: a one-key switch
        scan(add, "AB08010001CDEF567890&A0B1C2D3E4F5");
        Intent[] scanAdd = new Intent[1];
        await(() -> {
            scanAdd[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return scanAdd[0] != null && scanAdd[0].getComponent() != null
                    && SmartDevScanAddActivity.class.getName().equals(scanAdd[0].getComponent().getClassName());
        });
        assertEquals(8, scanAdd[0].getIntExtra("scanEleType", 0));
        assertEquals("A0B1C2D3E4F5", scanAdd[0].getStringExtra("scanMac"));
    }

    /** The add page of a signed-in user with the router bound, the camera allowed. */
    private static RouterOrSmartAddActivity addPage() throws Exception {
        signedIn();
        bindRouter();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return open(ARouter.getInstance().build("/login/RouterOrSmartAddActivity"), RouterOrSmartAddActivity.class);
    }

    /** Taps the add page's scan button and has the scanner read this code from a picture; the add page gets what it read. */
    private static void scan(RouterOrSmartAddActivity add, String code) throws Exception {
        click(add, R.id.header_right_add_scan);
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        await(() -> {
            scan[0] = shadowOf(add).getNextStartedActivityForResult();
            return scan[0] != null && SmartDevCodeScanActivity.class.getName().equals(scan[0].intent.getComponent().getClassName());
        });

        SmartDevCodeScanActivity scanner = Robolectric.buildActivity(SmartDevCodeScanActivity.class, scan[0].intent).setup().get();
        scanner.findViewById(R.id.header_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture(code)));
        await(scanner::isFinishing);

        shadowOf(add).receiveResult(scan[0].intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    private static Uri qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
