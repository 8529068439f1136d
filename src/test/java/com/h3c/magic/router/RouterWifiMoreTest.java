/*
 * Exercises the pages reached from the router's Wi-Fi settings: transmit strength, the Wi-Fi 5
 * spare network, Wi-Fi 6 mode and the Wi-Fi QR code. fromWifiPage signs in, binds the router,
 * opens the Wi-Fi page from the main page and follows one of its entries, while reopen opens a
 * page again by ARouter route to check what the router kept. The strength steps live in one method
 * so that comm versions 1 and 4 run the same checks. Tests that change the Wi-Fi under comm
 * version 4 set the router back up afterwards.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.QRcode.QRcodeShowActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi5SpareSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi6ModeSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiStrengthSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The pages the router's Wi-Fi settings open: strength, Wi-Fi 5 spare network, Wi-Fi 6, the Wi-Fi's QR code. */
public class RouterWifiMoreTest extends RouterPageTestCase {

    @Test
    public void theStrengthChosenIsShownAgain() throws Exception {
        // The steps are shared with the version 4 test, which runs them unchanged.
        chooseTheSavingStrengthAndSeeItAgain();
    }

    /** Chooses energy saving for 2.4G on the strength page (strong as it comes); the page opened again shows it. */
    private static void chooseTheSavingStrengthAndSeeItAgain() throws Exception {
        WifiStrengthSetActivity page = fromWifiPage(R.id.si_power_set, WifiStrengthSetActivity.class);
        // 2.4G starts on the strong setting, so a later energy-saving selection can only come from
        // the change.
        await(() -> page.findViewById(R.id.iv_mode_strength_strong_24).isSelected());
        click(page, R.id.iv_mode_strength_energy_24);
        confirm(page);
        awaitToast(page.getString(R.string.set_success));

        WifiStrengthSetActivity again = reopen("/router/WifiStrengthSetActivity", WifiStrengthSetActivity.class);
        await(() -> again.findViewById(R.id.iv_mode_strength_energy_24).isSelected());
        // Only 2.4G was changed, so 5G must still be on strong.
        assertTrue(again.findViewById(R.id.iv_mode_strength_strong_50).isSelected());
    }

    @Test
    public void aNewerRoutersStrengthChosenIsShownAgain() throws Exception {
        standIns.router.commVersion(4);
        try {
            chooseTheSavingStrengthAndSeeItAgain();
        } finally {
            standIns.router.notSetUp(); // its factory Wi-Fi again for the other tests
            standIns.router.setUp();
        }
    }

    @Test
    public void theSpareNetworkSwitchedOnShowsItsNamesAndStaysOn() throws Exception {
        Wifi5SpareSetActivity page = fromWifiPage(R.id.si_wif5_set, Wifi5SpareSetActivity.class);
        loaded(page);
        switchOf(page, R.id.si_spare_wifi5_set).setChecked(true);
        await(() -> page.findViewById(R.id.ll_wifi5_ssid).getVisibility() == View.VISIBLE);
        // Switching the spare network on reveals its names; the 2.4G one is the router's Wi-Fi
        // name with "_Wi-Fi5" added, after a full-width colon.
        assertEquals("2.4G：Router_Home_Wi-Fi5", ((TextView) page.findViewById(R.id.tv_wifi5_24_ssid)).getText().toString());

        Wifi5SpareSetActivity again = reopen("/router/Wifi5SpareSetActivity", Wifi5SpareSetActivity.class);
        // The reopened page reads the switch from the router, so it turns on only once that answer
        // arrives.
        await(() -> switchOf(again, R.id.si_spare_wifi5_set).isChecked());
    }

    @Test
    public void wifi6SwitchedOnStaysOn() throws Exception {
        Wifi6ModeSetActivity page = fromWifiPage(R.id.si_wif6_mode, Wifi6ModeSetActivity.class);
        loaded(page);
        switchOf(page, R.id.si_wifi6_mode_set).setChecked(true);
        loaded(page);

        Wifi6ModeSetActivity again = reopen("/router/Wifi6ModeSetActivity", Wifi6ModeSetActivity.class);
        await(() -> switchOf(again, R.id.si_wifi6_mode_set).isChecked());
    }

    @Test
    public void aNewerRoutersWifi6IsReadAndSwitchedOnStaysOn() throws Exception {
        standIns.router.commVersion(4);
        try {
            Wifi6ModeSetActivity page = fromWifiPage(R.id.si_wif6_mode, Wifi6ModeSetActivity.class);
            loaded(page);
            // Reading Wi-Fi 6 mode from a version 4 router must not end in the return-code error
            // toast.
            assertNotEquals(page.getString(R.string.commonsdk_retcode_err), ShadowToast.getTextOfLatestToast());
            switchOf(page, R.id.si_wifi6_mode_set).setChecked(true);
            loaded(page);

            Wifi6ModeSetActivity again = reopen("/router/Wifi6ModeSetActivity", Wifi6ModeSetActivity.class);
            await(() -> switchOf(again, R.id.si_wifi6_mode_set).isChecked());
        } finally {
            standIns.router.notSetUp(); // its factory Wi-Fi again for the other tests
            standIns.router.setUp();
        }
    }

    @Test
    public void theQrCodeOfTheWifiIsShown() throws Exception {
        QRcodeShowActivity page = fromWifiPage(R.id.si_wifi_share, QRcodeShowActivity.class);
        // The QR code only appears once the page has the Wi-Fi's details, so its drawable is
        // waited for.
        await(() -> ((ImageView) page.findViewById(R.id.iv_QRcode)).getDrawable() != null);
        // The name shown ends with the router's Wi-Fi name, whatever text precedes it.
        assertTrue(((TextView) page.findViewById(R.id.tv_wifiName)).getText().toString().endsWith("Router_Home"));
    }

    /** Signs in, binds the router and opens the page this entry of its Wi-Fi settings leads to. */
    private static <T extends Activity> T fromWifiPage(int entry, Class<T> page) throws Exception {
        signedIn();
        bindRouter();
        WifiSetActivity wifi = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_wifset),
                WifiSetActivity.class);
        click(wifi, entry);
        // The Wi-Fi page starts the entry's page with an intent; opened returns it and Robolectric
        // builds the page from it.
        return Robolectric.buildActivity(page, opened(wifi, page)).setup().get();
    }

    private static <T extends Activity> T reopen(String route, Class<T> page) {
        return open(ARouter.getInstance().build(route).withString("gwSn", standIns.router.sn), page);
    }
}
