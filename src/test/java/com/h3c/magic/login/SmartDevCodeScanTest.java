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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Adding a smart device by its code: with the router bound, the scanner opens; a code that is no device code is refused. */
public class SmartDevCodeScanTest extends LoginTestCase {

    @Test
    public void aScannedCodeThatIsNoDeviceCodeIsRefused() throws Exception {
        signedIn();
        bindRouter();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        RouterOrSmartAddActivity add = open(ARouter.getInstance().build("/login/RouterOrSmartAddActivity"),
                RouterOrSmartAddActivity.class);
        click(add, R.id.header_right_add_scan);
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        await(() -> {
            scan[0] = shadowOf(add).getNextStartedActivityForResult();
            return scan[0] != null && SmartDevCodeScanActivity.class.getName().equals(scan[0].intent.getComponent().getClassName());
        });

        SmartDevCodeScanActivity scanner = Robolectric.buildActivity(SmartDevCodeScanActivity.class, scan[0].intent).setup().get();
        scanner.findViewById(R.id.header_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture("hello")));
        await(scanner::isFinishing);

        shadowOf(add).receiveResult(scan[0].intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(add.getString(R.string.devadd_qr_is_wrong), ShadowToast.getTextOfLatestToast());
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
