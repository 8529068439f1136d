package com.h3c.magic.commonres.service;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonsdk.utils.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateServiceTest extends AppTestCase {

    @Test
    public void downloadsTheNewVersionAndOffersItForInstalling() throws Exception {
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    if ("HEAD".equals(request.getMethod())) {
                        return new MockResponse().setHeader("Content-Length", apk.length);
                    }
                    return new MockResponse().setBody(new Buffer().write(apk));
                }
            });
            server.start();
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // a phone with free space where the download goes
            ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class);
            intent.putExtra("URL", server.url("/app/Android-V2.13-Rel.apk?from=test").toString());
            intent.putExtra("version", "2.13");
            Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);

            Intent install = null;
            for (int i = 0; i < 250 && install == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }

            RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("/app/Android-V2.13-Rel.apk", request.getPath());
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File file = new File(FileUtil.upgradeDir, "H3cMagic_2.13.apk");
            assertTrue(file.exists());
            assertEquals(apk.length, file.length());
        }
    }

    @Test
    public void withoutAStorageCardItSaysSoAndStops() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class);
        intent.putExtra("URL", "http://127.0.0.1:1/Android-V2.13-Rel.apk");
        intent.putExtra("version", "2.13");
        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);

        assertEquals(RuntimeEnvironment.getApplication().getString(com.h3c.magic.commonres.R.string.no_sd_card_cannot_download),
                ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
