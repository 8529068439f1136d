/*
 * Drives the router's system pages through their views and checks the outcome on standIns.router
 * or on a page opened afresh: changing the admin password, updating firmware for comm versions 1
 * and 4, reading the log, restarting and resetting, and the status page. Each test signs in and
 * binds the router, then reaches a page either through a tool on the router's main page or through
 * an ARouter route carrying the router's serial. The helpers below find main-page tools by title
 * and build those routes. standIns is shared by every test, so a test that changes the router's
 * comm version or firmware puts it back in a finally block.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;


import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.h3c.app.sdk.entity.RouterDeviceLogRspEntity;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceLogActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMaintainActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceUpdateActivity;
import com.h3c.magic.router.mvp.ui.system.activity.ModifyManagePasswordActivity;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The router's system pages, against the router stand-in. */
public class RouterSystemTest extends RouterPageTestCase {

    @Test
    public void theNewAdminPasswordIsTheOneTheRouterTakesAndAMistypedOneIsRefused() throws Exception {
        signedIn();
        bindRouter();
        // The password is read before anything is typed so that both the refused save and the
        // accepted one can be compared with what the router held.
        String old = standIns.router.adminPassword();
        ModifyManagePasswordActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.manage_psd),
                ModifyManagePasswordActivity.class);
        settle();
        type(page, R.id.pel_orihin_psd, old);
        type(page, R.id.pel_new_psd, "Router#2024");
        type(page, R.id.pel_new2_psd, "Router#2025");
        click(page, R.id.header_save_iv);
        // The two new entries differ ("Router#2024" and "Router#2025"), so the page refuses the
        // save with the mismatch toast, and the router must still hold the old password.
        awaitToast(page.getString(R.string.twice_psd_not_same));
        assertEquals(old, standIns.router.adminPassword());

        // Only the confirmation is retyped; the original and new fields keep what was typed
        // before, so the second save sends old and "Router#2024".
        type(page, R.id.pel_new2_psd, "Router#2024");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.mod_manage_psd_success));
        assertEquals("Router#2024", standIns.router.adminPassword());
    }

    @Test
    public void theRouterUpdatesToTheFirmwareItOffersAndRunsIt() throws Exception {
        signedIn();
        bindRouter();
        // The same title both opens the tool and later picks its row out of the main page to read
        // its hint.
        String update = RuntimeEnvironment.getApplication().getString(R.string.router_tools_update);
        try {
            DeviceUpdateActivity page = fromMainPage(update, DeviceUpdateActivity.class);
            TextView offered = page.findViewById(R.id.si_new_ver).findViewById(R.id.si_hint);
            // The offered version only appears once the page has asked the router, so the update
            // button is not pressed before the offer is shown.
            await(() -> "V100R002".equals(offered.getText().toString()));
            click(page, R.id.btn_update);
            confirm(page);
            // the page polls the update's progress until the router runs the new firmware
            awaitToast(page.getString(R.string.router_update_success));
            // A successful update closes the page itself.
            assertTrue(page.isFinishing());

            // A new page reads the versions from the router again, so these checks see the
            // router's state rather than what the first page kept.
            DeviceUpdateActivity again = open(route("/router/DeviceUpdateActivity"), DeviceUpdateActivity.class);
            TextView current = again.findViewById(R.id.si_cur_ver).findViewById(R.id.si_hint);
            await(() -> "V100R002".equals(current.getText().toString()));
            // With the router now running V100R002, no newer firmware is offered and that row is
            // hidden.
            assertEquals(View.GONE, again.findViewById(R.id.si_new_ver).getVisibility());
            DeviceMainPageAty main = mainPage();
            await(() -> main.getString(R.string.router_tool_no_new).equals(text(tool(main, update), R.id.item_hint)));
        } finally {
            // V100R001 is put back even when the test fails, so the other tests find V100R002 on
            // offer again.
            standIns.router.firmware("V100R001");
        }
    }

    @Test
    public void aNewerRouterShowsItsFirmwareAndUpdatesToTheOneItOffers() throws Exception {
        standIns.router.commVersion(4); // it tells its firmware and runs its update by ESPS
        // Declared outside the try so the finally block can destroy the page, which keeps polling
        // otherwise.
        DeviceUpdateActivity page = null;
        try {
            signedIn();
            bindRouter();
            page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_update),
                    DeviceUpdateActivity.class);
            TextView current = page.findViewById(R.id.si_cur_ver).findViewById(R.id.si_hint);
            TextView offered = page.findViewById(R.id.si_new_ver).findViewById(R.id.si_hint);
            // Both versions are waited for together, since they may arrive separately.
            await(() -> "V100R001".equals(current.getText().toString()) && "V100R002".equals(offered.getText().toString()));
            click(page, R.id.btn_update);
            confirm(page);
            // once the update the page polls has run, the router runs the new firmware and offers none
            DeviceUpdateActivity again = open(route("/router/DeviceUpdateActivity"), DeviceUpdateActivity.class);
            TextView now = again.findViewById(R.id.si_cur_ver).findViewById(R.id.si_hint);
            await(() -> "V100R002".equals(now.getText().toString()));
            assertEquals(View.GONE, again.findViewById(R.id.si_new_ver).getVisibility());
        } finally {
            if (page != null) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page); // a v4 router's update page polls until it closes
            }
            standIns.router.firmware("V100R001");
            // Comm version 1 is what the other tests expect of the shared router.
            standIns.router.commVersion(1);
        }
    }

    @Test
    public void theLogListsWhatHappenedAtTheRouterNewestFirst() throws Exception {
        signedIn();
        bindRouter();
        DeviceMainPageAty main = mainPage();
        // once the page has had the router check its firmware (1109), as it does when it opens
        String update = main.getString(R.string.router_tools_update);
        // Either hint is accepted: only that the check has finished matters here, not whether an
        // update is offered.
        await(() -> Arrays.asList(main.getString(R.string.router_tool_has_new), main.getString(R.string.router_tool_no_new))
                .contains(text(tool(main, update), R.id.item_hint)));
        RecyclerView entries = restartedThenItsLog(main);
        // Row 0 is the date heading for today and row 1 the entry under it, so the restart just
        // made is listed first.
        assertEquals(main.getString(R.string.today), text(row(entries, 0), R.id.item_date));
        assertEquals("The router restarted", text(row(entries, 1), R.id.item_content));
    }

    @Test
    public void aNewerRoutersLogListsWhatHappenedNewestFirstToo() throws Exception {
        standIns.router.commVersion(4); // it sends its log whole (esps.system.log)
        try {
            signedIn();
            bindRouter();
            // The device joins before the restart, so its entry is older and appears below the
            // restart's, at row 2.
            standIns.router.join(8, "Desk lamp", new JsonObject());
            DeviceMainPageAty main = mainPage();
            RecyclerView entries = restartedThenItsLog(main); // it restarts by esps.system reboot
            assertEquals("The router restarted", text(row(entries, 1), R.id.item_content));
            assertEquals("Device joined: Desk lamp", text(row(entries, 2), R.id.item_content));
        } finally {
            standIns.router.commVersion(1);
        }
    }

    @Test
    public void aLogEntryWithoutItsTimeIsListedToo() throws Exception {
        signedIn();
        bindRouter();
        DeviceLogActivity log = open(route("/router/DeviceLogActivity"), DeviceLogActivity.class);
        RecyclerView entries = log.findViewById(R.id.rv_log);
        // More than one row means the date heading and at least one entry have arrived.
        await(() -> entries.getAdapter().getItemCount() > 1);
        int shown = entries.getAdapter().getItemCount();
        // The entry gets only its text, never a time.
        RouterDeviceLogRspEntity.LogList timeless = new RouterDeviceLogRspEntity.LogList();
        timeless.setLogData("A setting was changed");
        log.updateLogList(Collections.singletonList(timeless), shown, true, true); // a page whose entry has no time
        // Exactly one more row: the timeless entry is neither dropped nor given a date heading of
        // its own.
        assertEquals(shown + 1, entries.getAdapter().getItemCount());
    }

    @Test
    public void theRouterRestartsAndAResetBringsBackItsFactorySettings() throws Exception {
        signedIn();
        bindRouter();
        // The LEDs are switched off first, so that after the reset it shows whether the factory
        // setting switches them on again.
        LedSetActivity lights = open(route("/router/LedSetActivity"), LedSetActivity.class);
        SelectItemWifi led = lights.findViewById(R.id.si_ledswitch_led);
        loaded(lights);
        if (led.getSwitchButton().isChecked()) {
            // Toasts are cleared so the wait below can only be met by the toast from this switch.
            ShadowToast.reset();
            led.getSwitchButton().setChecked(false);
            await(() -> ShadowToast.showedToast(lights.getString(R.string.set_success)));
        }

        DeviceMaintainActivity maintain = open(route("/router/DeviceMaintainActivity"), DeviceMaintainActivity.class);
        click(maintain, R.id.si_sys);
        // The maintenance page starts the status page with an intent; opened returns that intent
        // and Robolectric builds the page from it.
        SystemStatusActivity status = Robolectric.buildActivity(SystemStatusActivity.class,
                opened(maintain, SystemStatusActivity.class)).setup().get();
        ShadowToast.reset();
        click(status, R.id.si_reboot);
        confirm(status);
        await(() -> ShadowToast.showedToast(status.getString(R.string.rebooting)));
        // Cleared again, so the second rebooting toast is known to come from the reset and not
        // from the restart.
        ShadowToast.reset();
        click(status, R.id.si_reset);
        confirm(status);
        await(() -> ShadowToast.showedToast(status.getString(R.string.rebooting)));

        SelectItemWifi ledAgain = open(route("/router/LedSetActivity"), LedSetActivity.class).findViewById(R.id.si_ledswitch_led);
        // A page opened after the reset reads the LEDs from the router, which should have them on
        // again.
        await(() -> ledAgain.getSwitchButton().isChecked());
    }

    @Test
    public void aNewerRoutersStatusShowsItsLineAndLanMac() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            SystemStatusActivity status = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_sys_info),
                    SystemStatusActivity.class);
            SelectItem ip = status.findViewById(R.id.si_wan1_ip), mac = status.findViewById(R.id.si_lan_mac);
            // The LAN MAC is checked exactly, while the WAN address only has to consist of digits
            // and dots.
            await(() -> "00:0F:E2:00:00:01".equals(mac.getRightText()) && ip.getRightText().matches("[\\d.]+"));
        } finally {
            standIns.router.commVersion(1);
        }
    }

    /** Restarts the router from its main page, then opens its log (the router's messages) once it lists two entries. */
    private static RecyclerView restartedThenItsLog(DeviceMainPageAty main) throws Exception {
        // The tool row is clicked as a whole, as the user taps it, and the restart is then
        // confirmed in its dialog.
        tool(main, main.getString(R.string.router_tools_reboot)).performClick();
        confirm(main);
        awaitToast(main.getString(R.string.rebooting));
        // The device-message entry starts the log page with an intent, which is then built from
        // opened.
        click(main, R.id.rl_device_msg);
        DeviceLogActivity log = Robolectric.buildActivity(DeviceLogActivity.class, opened(main, DeviceLogActivity.class)).setup().get();
        RecyclerView entries = log.findViewById(R.id.rv_log);
        // More than two rows: the date heading, the restart entry and at least one older entry.
        await(() -> entries.getAdapter().getItemCount() > 2);
        return entries;
    }

    /** The router's main page, its tools listed. */
    private static DeviceMainPageAty mainPage() throws Exception {
        DeviceMainPageAty main = open(route("/router/DeviceMainPageActivity"), DeviceMainPageAty.class);
        RecyclerView tools = main.findViewById(R.id.dev_recycler);
        // The adapter can still be null before the page has loaded, so it is checked before its
        // count.
        await(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 1);
        return main;
    }

    /** The main page's tool of this title. */
    private static View tool(DeviceMainPageAty main, String title) throws Exception {
        RecyclerView tools = main.findViewById(R.id.dev_recycler);
        // The tools are scanned in order and the first row whose title matches is returned; with
        // no match the AssertionError fails the test, naming the missing title.
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            if (title.equals(text(row(tools, i), R.id.itme_title))) {
                return row(tools, i);
            }
        }
        throw new AssertionError("no tool " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Postcard route(String path) {
        // Every route carries the router's serial as gwSn, which is how the opened page knows
        // which router to talk to.
        return ARouter.getInstance().build(path).withString("gwSn", standIns.router.sn);
    }
}
