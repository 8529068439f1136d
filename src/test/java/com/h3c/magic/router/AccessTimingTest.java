/*
 * Exercises the online-hours pages of connected devices. hoursFromItsPage signs in, binds the
 * router and opens a named device's hours from its device page. periodsOf opens a device's period
 * list directly by ARouter path, with the router serial and the device MAC. One test checks that a
 * period ending before it starts is refused, that a valid one is listed, and that another device
 * has none. The other repeats the add under commVersion(4) and puts back commVersion(1) in
 * finally, so later tests share the default router.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.view.TimeSetLayout;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetActivity;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetEditActivity;
import com.h3c.magic.router.mvp.ui.accesstiming.view.SelectItemAccessTime;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A connected device's online hours, from its page, against the router stand-in: each device keeps its own. */
public class AccessTimingTest extends RouterPageTestCase {

    @Test
    public void aPeriodEndingBeforeItStartsIsRefusedAndAValidOneIsListed() throws Exception {
        TimingInternetActivity page = hoursFromItsPage("Laptop");
        RecyclerView list = page.findViewById(R.id.timing_recycler);
        // Row 0 of the period list is the add entry; tapping it starts the edit page.
        row(list, 0).findViewById(R.id.item_si).performClick();

        Intent add = opened(page, TimingInternetEditActivity.class);
        TimingInternetEditActivity edit = Robolectric.buildActivity(TimingInternetEditActivity.class, add).setup().get();
        TimeSetLayout time = edit.findViewById(R.id.layout_timeset);
        // setTime takes start hour, end hour, start minute, end minute, as the later assert shows:
        // (8, 10, 0, 30) is listed as 08:00 - 10:30, so (10, 8, 0, 0) ends at 08:00 before it
        // starts at 10:00.
        time.setTime(10, 8, 0, 0);
        edit.findViewById(R.id.header_save).performClick();
        // After the refusal the same edit page is still in use, so its time can simply be set
        // again.
        awaitToast(edit.getString(R.string.start_end_time_cannot_biger));

        time.setTime(8, 10, 0, 30);
        edit.findViewById(R.id.header_save).performClick();
        // The edit page finishing is the sign the period was accepted.
        await(edit::isFinishing);

        TimingInternetActivity laptop = periodsOf("AA:BB:CC:00:00:02");
        RecyclerView periods = laptop.findViewById(R.id.timing_recycler);
        // Row 1 is the new period below the add row at 0, which is why the count is 2.
        TextView title = row(periods, 1).findViewById(R.id.si_title);
        assertEquals("08:00 - 10:30", title.getText().toString());
        assertEquals(2, periods.getAdapter().getItemCount());
        // switched on, the period goes to the router; another device's hours are its own: none set
        ((SelectItemAccessTime) row(periods, 1).findViewById(R.id.item_si)).getSwitchButton().setChecked(true);
        // The laptop page is let load again after the switch before the phone's periods are
        // opened.
        loaded(laptop);
        RecyclerView phone = periodsOf("AA:BB:CC:00:00:01").findViewById(R.id.timing_recycler);
        // A count of 1 is only the add row, so the phone has no period.
        assertEquals(1, phone.getAdapter().getItemCount());
    }

    @Test
    public void aNewerRoutersDeviceKeepsThePeriodAddedAsItsOwn() throws Exception {
        standIns.router.commVersion(4); // its online hours by ESPS (esps.macfilter.internettimer)
        // The try/finally restores the version even when an assertion fails, since the router in
        // standIns is shared with the other tests.
        try {
            TimingInternetActivity page = hoursFromItsPage("Phone");
            row(page.findViewById(R.id.timing_recycler), 0).findViewById(R.id.item_si).performClick();
            TimingInternetEditActivity edit = Robolectric.buildActivity(TimingInternetEditActivity.class,
                    opened(page, TimingInternetEditActivity.class)).setup().get();
            ((TimeSetLayout) edit.findViewById(R.id.layout_timeset)).setTime(8, 10, 0, 0);
            edit.findViewById(R.id.header_save).performClick();
            await(edit::isFinishing);

            RecyclerView phone = periodsOf("AA:BB:CC:00:00:01").findViewById(R.id.timing_recycler);
            assertEquals("08:00 - 10:00", ((TextView) row(phone, 1).findViewById(R.id.si_title)).getText().toString());
            RecyclerView laptop = periodsOf("AA:BB:CC:00:00:02").findViewById(R.id.timing_recycler);
            // The laptop's list holds only its add row, so the phone's new period was not applied
            // to it.
            assertEquals(1, laptop.getAdapter().getItemCount());
        } finally {
            standIns.router.commVersion(1);
        }
    }

    /** Signed in with the router added: the online hours page of this connected device, opened from the main page. */
    private static TimingInternetActivity hoursFromItsPage(String name) throws Exception {
        signedIn();
        bindRouter();
        AccessUserActivity device = DeviceAccessTest.devicePage(name);
        SelectItemAccess hours = device.findViewById(R.id.si_access_internet_time);
        // The hours row is waited for until shown, so the click does not land before the device
        // page has set it up.
        await(hours::isShown);
        hours.performClick();
        return Robolectric.buildActivity(TimingInternetActivity.class, opened(device, TimingInternetActivity.class)).setup().get();
    }

    /** A device's online periods page, once loaded (its list's first row adds one). */
    private static TimingInternetActivity periodsOf(String mac) throws Exception {
        TimingInternetActivity page = open(ARouter.getInstance().build("/router/TimingInternetActivity")
                .withString("gwSn", standIns.router.sn).withString("userMac", mac), TimingInternetActivity.class);
        // The list is let load so callers can read its rows right away.
        loaded(page);
        return page;
    }
}
