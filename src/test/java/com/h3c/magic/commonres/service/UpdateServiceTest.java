package com.h3c.magic.commonres.service;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.commonbusiness.UpdateBL;
import com.h3c.magic.commonsdk.commonentity.UpdateInfo;
import com.h3c.magic.commonsdk.utils.FileUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.CloudStandIn;
import standin.StandIns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateServiceTest extends AppTestCase {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void aNewerVersionAtTheCloudIsDownloadedAndOfferedForInstalling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CloudStandIn cloud = StandIns.start().cloud;
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // the installed version (2.12) is not offered
        cloud.publishAppVersion("2.12", "2.12", apk);
        assertFalse(checkUpdate().isUpgradable(app));

        cloud.publishAppVersion("2.13", "fixes", apk);
        UpdateInfo update = checkUpdate();
        assertTrue(update.isUpgradable(app));
        assertEquals("fixes", update.getReleaseNotes());
        // the download as MainActivity2 starts it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a phone with free space where the download goes
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000);
        Intent intent = new Intent(app, UpdateService.class);
        intent.putExtra("URL", update.getVerURL());
        intent.putExtra("version", update.getFormattedVersion());
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);

        Intent install = null;
        for (int i = 0; i < 250 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(FileUtil.upgradeDir, "H3cMagic_2_13.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    /** The app version check (commonsdk UpdateBL) against the cloud stand-in; a failure fails the test. */
    private static UpdateInfo checkUpdate() throws InterruptedException {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        new UpdateBL().checkUpdate(new Callback<UpdateInfo>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                answers.add(retCode);
            }

            @Override
            public void onResponse(Response<UpdateInfo> response) {
                answers.add(response.getBody());
            }
        });
        Object answer = answers.poll(20, TimeUnit.SECONDS);
        if (!(answer instanceof UpdateInfo)) {
            throw new AssertionError("the version check answered " + answer);
        }
        return (UpdateInfo) answer;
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
