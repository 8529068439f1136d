/*
 * Starts the update service with an APK URL and a version while external storage reports removed.
 * It checks that the service shows the no-storage-card toast and stops itself.
 */
package com.h3c.magic.commonres.service;

import android.content.Intent;
import android.os.Environment;

import com.h3c.magic.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateServiceTest extends AppTestCase {

    @Test
    public void withoutAStorageCardItSaysSoAndStops() {
        // Set before the service is built, so storage already reads as removed when the start
        // command runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class);
        intent.putExtra("URL", "http://127.0.0.1:1/Android-V2.13-Rel.apk");
        intent.putExtra("version", "2.13");
        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);

        assertEquals(RuntimeEnvironment.getApplication().getString(com.h3c.magic.commonres.R.string.no_sd_card_cannot_download),
                ShadowToast.getTextOfLatestToast());
        // isStoppedBySelf is true only if the service called stopSelf itself; the controller never
        // stops it here.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
