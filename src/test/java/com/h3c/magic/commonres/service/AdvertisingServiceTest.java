/*
 * Runs the advertising service against a cloud server on loopback and checks what it keeps in the
 * device data store. With no ads published, it still stores the splash, scheme, product-model and
 * brand lists, all empty, and no home-screen ad. Once a home ad and a splash ad are published, a
 * second run stores both and also writes the splash image into the ad download folder. Each run is
 * polled by fetchAds, because the service stores its results from other threads.
 */
package com.h3c.magic.commonres.service;

import android.app.Application;
import android.content.Intent;

import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.app.sdk.entity.AdvertisingEntityNew;
import com.h3c.app.sdk.entity.AdvertisingSchemeEntity;
import com.h3c.app.sdk.entity.BrandTypeListEntity;
import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.jess.arms.utils.DataHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.CloudStandIn;
import standin.StandIns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdvertisingServiceTest extends AppTestCase {

    @BeforeClass
    public static void standIns() throws Exception {
        // The test calls StandIns.start again to reach the cloud it publishes to, relying on that
        // call returning the servers started here.
        StandIns.start();
    }

    @Test
    public void storesTheAdsTheCloudHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // no ads held: the lists are stored (the product models as the cloud holds them), no home-screen ad
        fetchAds(app, () -> DataHelper.getDeviceData(app, "KEY_AD_SPLASH_NEW") != null
                && DataHelper.getDeviceData(app, "KEY_AD_SPLASH_SCHEME") != null
                && DataHelper.getDeviceData(app, "KEY_ALL_BOM_LIST") != null
                && DataHelper.getDeviceData(app, "KEY_ALL_BRAND_TYPE_LIST") != null);
        assertTrue(((AdvertisingEntityNew) DataHelper.getDeviceData(app, "KEY_AD_SPLASH_NEW")).data.list.isEmpty());
        assertTrue(((AdvertisingSchemeEntity) DataHelper.getDeviceData(app, "KEY_AD_SPLASH_SCHEME")).data.list.isEmpty());
        assertTrue(((BrandTypeListEntity) DataHelper.getDeviceData(app, "KEY_ALL_BRAND_TYPE_LIST")).getList().isEmpty());
        assertNull(DataHelper.getDeviceData(app, "KEY_AD_MAIN"));

        CloudStandIn cloud = StandIns.start().cloud;
        byte[] image = {1, 2, 3, 4};
        // a phone with free space where the images go
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000);
        cloud.publishAd(1, "http://127.0.0.1/offer", image);
        cloud.publishSplashAd("Offer", "http://127.0.0.1/offer", image);
        fetchAds(app, () -> {
            AdvertisingEntityNew splash = (AdvertisingEntityNew) DataHelper.getDeviceData(app, "KEY_AD_SPLASH_NEW");
            // The image file is named by the splash entry's id and updateTime joined with a dash,
            // so the wait also covers the image being written.
            return DataHelper.getDeviceData(app, "KEY_AD_MAIN") != null && !splash.data.list.isEmpty()
                    && new File(FileUtil.getAdDownloadDir(), splash.data.list.get(0).id + "-" + splash.data.list.get(0).updateTime).exists();
        });
        AdvertisingEntity main = (AdvertisingEntity) DataHelper.getDeviceData(app, "KEY_AD_MAIN");
        assertEquals("http://127.0.0.1/offer", main.data.url);
        AdvertisingEntityNew.Data.AdImage splash = ((AdvertisingEntityNew) DataHelper.getDeviceData(app, "KEY_AD_SPLASH_NEW")).data.list.get(0);
        assertEquals("Offer", splash.title);
        // the splash image, downloaded for the splash screen
        assertArrayEquals(image, Files.readAllBytes(new File(FileUtil.getAdDownloadDir(), splash.id + "-" + splash.updateTime).toPath()));
    }

    /** Starts the service as MainActivity2 does (with the user's token) and waits until it has stored what it got. */
    private static void fetchAds(Application app, BooleanSupplier stored) throws InterruptedException {
        Intent intent = new Intent(app, AdvertisingService.class);
        intent.putExtra("token", "token");
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(AdvertisingService.class, intent).create().startCommand(0, 1);
        // Polls every 20 ms for at most 500 rounds, about 10 seconds; the assertion after the loop
        // fails the test if the data never arrived.
        for (int i = 0; i < 500 && !stored.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(stored.getAsBoolean());
    }
}
