/*
 * Drives the guest Wi-Fi settings page through its UI against standIns.router. Each test signs in
 * and binds the router, then reaches the page from the router's main page via fromMainPage. It
 * saves a guest network and then reopens the page by its ARouter route with the router's serial,
 * checking that the fields reload with what was saved. A name ending in a semicolon must first be
 * refused with the wifi_illegal_1 toast before the corrected name saves. The second test repeats
 * the flow under commVersion(4) and restores 1 in finally.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiGuestSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiGusetTimerSelcetDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The router's guest Wi-Fi page, against the router stand-in. */
public class RouterGuestWifiTest extends RouterPageTestCase {

    @Test
    public void theGuestWifiSwitchedOnForADayIsShownAgainAndANameWithASemicolonIsRefused() throws Exception {
        signedIn();
        bindRouter();
        WifiGuestSetActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_guest),
                WifiGuestSetActivity.class);
        // Editing starts only once the save icon is enabled, so the typed values go into a page
        // that is ready to save.
        await(() -> page.findViewById(R.id.header_save_iv).isEnabled());
        ((SelectItemWifi) page.findViewById(R.id.si_wifi_guest_set)).getSwitchButton().setChecked(true);
        type(page, R.id.ed_wifi_guest_ssid, "Visitors;");
        type(page, R.id.ed_wifi_guest_pwd, "visitor123");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.wifi_illegal_1));

        type(page, R.id.ed_wifi_guest_ssid, "Visitors");
        // open for 24 hours, chosen from the durations offered
        click(page, R.id.si_wifi_guest_time_set);
        // The duration list lives in a dialog fragment. Row 1 is the choice the reopened page
        // later shows as guset_24_hour.
        RecyclerView durations = dialog(page, WifiGusetTimerSelcetDialog.class).getView().findViewById(R.id.rv_time);
        row(durations, 1).performClick();
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.set_success));

        // A fresh activity opened by route, not the one typed into, so the values checked are the
        // ones the page loads again.
        WifiGuestSetActivity again = open(ARouter.getInstance().build("/router/WifiGuestSetActivity")
                .withString("gwSn", standIns.router.sn), WifiGuestSetActivity.class);
        await(() -> "Visitors".equals(text(again, R.id.ed_wifi_guest_ssid)));
        assertEquals("visitor123", text(again, R.id.ed_wifi_guest_pwd));
        assertTrue(((SelectItemWifi) again.findViewById(R.id.si_wifi_guest_set)).getSwitchButton().isChecked());
        assertEquals(again.getString(R.string.guset_24_hour),
                ((SelectItemWifi) again.findViewById(R.id.si_wifi_guest_time_set)).getRightText());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_guest_top).getVisibility());
    }

    @Test
    public void aNewerRoutersGuestWifiSwitchedOnForADayIsShownAgain() throws Exception {
        // Set before signing in, so the whole session, including the first page load, runs against
        // version 4.
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            WifiGuestSetActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_guest),
                    WifiGuestSetActivity.class);
            await(() -> page.findViewById(R.id.header_save_iv).isEnabled());
            ((SelectItemWifi) page.findViewById(R.id.si_wifi_guest_set)).getSwitchButton().setChecked(true);
            type(page, R.id.ed_wifi_guest_ssid, "Visitors;");
            type(page, R.id.ed_wifi_guest_pwd, "visitor123");
            // Here the duration is picked before the refused save. The second save, after only the
            // name is fixed, must still carry it, as the guset_24_hour check confirms.
            click(page, R.id.si_wifi_guest_time_set);
            row(dialog(page, WifiGusetTimerSelcetDialog.class).getView().<RecyclerView>findViewById(R.id.rv_time), 1).performClick();
            click(page, R.id.header_save_iv);
            awaitToast(page.getString(R.string.wifi_illegal_1));
            // saved again after the refused name, the day is still sent in hours
            type(page, R.id.ed_wifi_guest_ssid, "Visitors");
            click(page, R.id.header_save_iv);
            awaitToast(page.getString(R.string.set_success));

            WifiGuestSetActivity again = open(ARouter.getInstance().build("/router/WifiGuestSetActivity")
                    .withString("gwSn", standIns.router.sn), WifiGuestSetActivity.class);
            await(() -> "Visitors".equals(text(again, R.id.ed_wifi_guest_ssid)));
            assertTrue(((SelectItemWifi) again.findViewById(R.id.si_wifi_guest_set)).getSwitchButton().isChecked());
            assertEquals(again.getString(R.string.guset_24_hour),
                    ((SelectItemWifi) again.findViewById(R.id.si_wifi_guest_time_set)).getRightText());
        } finally {
            // Restored in finally, so a failed assertion still leaves later tests with version 1.
            standIns.router.commVersion(1);
        }
    }

    /**
     * Casts the view to EditText, so the id must name an EditText or the cast fails.
     */
    private static String text(WifiGuestSetActivity page, int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }
}
