package com.h3c.magic.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.h3c.magic.app.mvp.ui.dialog.FastDiscovryDialog;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.service.AdvertisingService;
import com.h3c.magic.commonres.service.UpdateService;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.SearchDevFragment;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.jess.arms.utils.DataHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The home screen: after a login, the start goes through the route /app/Main2Activity to its home tab,
 * which offers a newer app version from the cloud and downloads it, and a router not set up nearby, which fast
 * discovery joins.
 */
public class HomeScreenTest extends LoginTestCase {

    @Test
    public void afterALoginTheStartOpensTheHomeTab() throws Exception {
        signedIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, home).setup().get();
        // Lets the fragment transactions posted during setup commit before the container's
        // fragment is looked up.
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomePageFragment);
        assertTrue(shown.isVisible());
        assertTrue(main.findViewById(R.id.bottom_home_ll).isSelected());
    }

    @Test
    public void aRouterNotSetUpNearbyIsOfferedAndFastDiscoveryJoinsItAndOpensItsGuide() throws Exception {
        signedIn();
        Application app = RuntimeEnvironment.getApplication();
        // an unset router sends a Wi-Fi name that tells its product series (0x0C) and model (0x1A)
        String unset = "H3C_0C1A0000";
        // The BOM is published under the same series and model the scanned Wi-Fi name carries, so
        // the name resolves to "Test router".
        standIns.cloud.publishBom(0x0C, 0x1A, "9801A0XX", "Test router");
        standIns.router.notSetUp();
        try {
            // A phone hands out Wi-Fi scan results only with location permission granted and
            // location on, so both are set here.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
            WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            WifiInfo home = ShadowWifiInfo.newInstance();
            shadowOf(home).setSSID("Home");
            // The phone stays connected to "Home", while the unset router's network shows only in
            // the scan results, strong at -50 dBm on 2412 MHz.
            shadowOf(wifi).setConnectionInfo(home);
            shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance(unset, "02:00:00:00:00:01", "", -50, 2412)));

            // the home screen fetches the product models a second after it opens; back on it, it offers the router
            ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
            // A one-element array, since the lambda passed to await may only capture effectively
            // final locals.
            Intent[] models = new Intent[1];
            await(() -> {
                // Each poll takes the next started service, so services started before
                // AdvertisingService are passed over and dropped.
                Intent started = shadowOf(app).getNextStartedService();
                if (started != null && AdvertisingService.class.getName().equals(started.getComponent().getClassName())) {
                    models[0] = started;
                }
                return models[0] != null;
            });
            // The test runs the service itself; it is what fetches the product models.
            Robolectric.buildService(AdvertisingService.class, models[0]).create().startCommand(0, 1);
            // Waits until the fetched models are stored under "KEY_ALL_BOM_LIST", which the offer
            // needs to name the router.
            await(() -> DataHelper.getDeviceData(app, "KEY_ALL_BOM_LIST") != null);
            main.pause().resume();
            FastDiscovryDialog offer = dialog(main.get(), FastDiscovryDialog.class);
            assertEquals("Test router", ((TextView) offer.getView().findViewById(R.id.fastdis_tv_device_name)).getText().toString());
            // Tapping configure starts FastDiscoveryActivity; opened supplies the intent that is
            // built with below.
            offer.getView().findViewById(R.id.fastdis_tv_configure).performClick();

            FastDiscoveryActivity page = Robolectric.buildActivity(FastDiscoveryActivity.class,
                    opened(main.get(), FastDiscoveryActivity.class)).setup().get();
            // it joins the router's open Wi-Fi, searches the network for the router and opens its setup guide
            await(() -> page.getSupportFragmentManager().findFragmentByTag(SearchDevFragment.class.getName()) != null);
            View search = page.getSupportFragmentManager().findFragmentByTag(SearchDevFragment.class.getName()).getView();
            // The search page's first child shows the text for discovery in progress.
            assertEquals(page.getString(com.h3c.magic.login.R.string.login_devdiscover_ing),
                    ((TextView) ((ViewGroup) search).getChildAt(0)).getText().toString());
            opened(page, GuideActivity.class);
        } finally {
            // Runs even when an assertion fails.
            standIns.router.setUp();
        }
    }

    @Test
    public void aNewerAppVersionAtTheCloudIsOfferedAndDownloaded() throws Exception {
        signedIn();
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "a newer package".getBytes();
        standIns.cloud.publishAppVersion("2.13", "fixes", apk);
        // A mounted external storage with registered space lets the download write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000);

        // the home screen checks the version through the UpgradeService provider
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        YesOrNoDialog2[] offer = new YesOrNoDialog2[1];
        await(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // A YesOrNoDialog2 is taken only once its view exists, so the title and buttons
                // below can be looked up.
                if (fragment instanceof YesOrNoDialog2 && fragment.getView() != null) {
                    offer[0] = (YesOrNoDialog2) fragment;
                }
            }
            return offer[0] != null;
        });
        assertEquals(app.getString(R.string.find_new_version),
                ((TextView) offer[0].getView().findViewById(com.h3c.magic.commonres.R.id.dialog_title)).getText().toString());
        // Accepting the offer starts UpdateService from the page.
        offer[0].getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();

        Intent download = shadowOf(main).getNextStartedService();
        // the services the page starts itself (network listener, ads) may come first
        while (!UpdateService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(main).getNextStartedService();
        }
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        await(() -> {
            // Moves the main looper on by 100 ms per poll, so callbacks the download posts get to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            install[0] = shadowOf(app).getNextStartedActivity();
            return install[0] != null;
        });
        // The installer is asked for with the MIME type of an Android package.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file holds exactly the published bytes, and its name carries version 2.13
        // as 2_13.
        assertArrayEquals(apk, Files.readAllBytes(new File(FileUtil.upgradeDir, "H3cMagic_2_13.apk").toPath()));
    }
}
