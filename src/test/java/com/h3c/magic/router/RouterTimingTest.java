/*
 * Adds and switches on router timers through the timers page, then reopens the page from the main
 * page to see that the router kept them. Comm version 1 routers get TimingSetActivity and version
 * 4 routers get TimingSetNewActivity. A new Wi-Fi-off period is entered in TimeSetWithWeekDialog,
 * and the tests check that the dialog refuses a period that ends when it starts and, on version 4,
 * a period with no weekday. The version 4 tests put comm version 1 back in a finally block for the
 * tests that follow.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.view.TimeSetLayout;
import com.h3c.magic.router.mvp.ui.timing.TimeSetWithWeekDialog;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetActivity;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetNewActivity;
import com.h3c.magic.router.mvp.ui.timing.view.SelectItemTiming;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The router's timers, against the router stand-in. */
public class RouterTimingTest extends RouterPageTestCase {

    @Test
    public void aWifiOffPeriodSwitchedOnShowsAgainAndOneEndingAsItStartsIsRefused() throws Exception {
        signedIn();
        bindRouter();
        String tool = RuntimeEnvironment.getApplication().getString(R.string.router_tools_timingset);
        TimingSetActivity page = fromMainPage(tool, TimingSetActivity.class);
        loaded(page);
        RecyclerView list = page.findViewById(R.id.timing_recycler);
        row(list, 0).findViewById(R.id.item_si).performClick(); // the Wi-Fi timer's header: add a period
        TimeSetWithWeekDialog add = dialog(page, TimeSetWithWeekDialog.class);
        TimeSetLayout time = add.getView().findViewById(R.id.layout_timeset);
        // setTime takes start hour, end hour, start minutes and end minutes, as the "23:00 -
        // 07:00" title below shows; 08:00 to 08:00 starts as it ends and is refused.
        time.setTime(8, 8, 0, 0);
        add.getView().findViewById(R.id.dlg_ok).performClick();
        awaitToast(page.getString(R.string.start_end_time_cannot_same));

        // After the refusal the dialog stays open and is reused; 23:00 to 07:00 runs past midnight
        // and is accepted.
        time.setTime(23, 7, 0, 0);
        add.getView().findViewById(R.id.dlg_ok).performClick();
        // Row 0 is the Wi-Fi timer's heading, so the new period is the row right below it.
        SelectItemTiming period = row(list, 1).findViewById(R.id.item_si);
        assertEquals("23:00 - 07:00", ((TextView) period.findViewById(R.id.si_title)).getText().toString());
        // Switching the period on is what sends it to the router; the page is then left to finish
        // before it is opened again.
        period.getSwitchButton().setChecked(true);
        loaded(page);

        TimingSetActivity again = fromMainPage(tool, TimingSetActivity.class);
        loaded(again);
        SelectItemTiming shown = row((RecyclerView) again.findViewById(R.id.timing_recycler), 1).findViewById(R.id.item_si);
        assertEquals("23:00 - 07:00", ((TextView) shown.findViewById(R.id.si_title)).getText().toString());
        // The reopened page reads the timer from the router, so its switch may only turn on once
        // the answer arrives.
        await(() -> shown.getSwitchButton().isChecked());
    }

    @Test
    public void aNewerRouterRestartTimerSwitchedOnIsOnWhenTheTimersOpenAgain() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            String tool = RuntimeEnvironment.getApplication().getString(R.string.router_tools_timingset);
            TimingSetNewActivity page = fromMainPage(tool, TimingSetNewActivity.class);
            loaded(page);
            // The restart timer is found by its time, "03:00", and starts switched off.
            SelectItemTiming restart = timer(page, "03:00");
            assertFalse(restart.getSwitchButton().isChecked());
            restart.getSwitchButton().setChecked(true);
            loaded(page);

            TimingSetNewActivity again = fromMainPage(tool, TimingSetNewActivity.class);
            loaded(again);
            SelectItemTiming shown = timer(again, "03:00");
            await(() -> shown.getSwitchButton().isChecked());
        } finally {
            // Comm version 1 is what the other tests expect of the shared router.
            standIns.router.commVersion(1);
        }
    }

    /** The timer row with this time on the timers page. */
    private static SelectItemTiming timer(Activity page, String time) throws Exception {
        RecyclerView list = page.findViewById(R.id.timing_recycler);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without the timer view, such as headings, give null and are skipped.
            SelectItemTiming item = row(list, i).findViewById(R.id.item_si);
            if (item != null && time.equals(((TextView) item.findViewById(R.id.si_title)).getText().toString())) {
                return item;
            }
        }
        // A missing time fails the test with an AssertionError naming it.
        throw new AssertionError("no timer at " + time);
    }

    @Test
    public void aNewerRouterKeepsAWifiOffPeriodOnTheDaysChosenAndRefusesOneWithNoDay() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            String tool = RuntimeEnvironment.getApplication().getString(R.string.router_tools_timingset);
            TimingSetNewActivity page = fromMainPage(tool, TimingSetNewActivity.class);
            loaded(page);
            row((RecyclerView) page.findViewById(R.id.timing_recycler), 0).findViewById(R.id.item_si).performClick();
            TimeSetWithWeekDialog add = dialog(page, TimeSetWithWeekDialog.class);
            ((TimeSetLayout) add.getView().findViewById(R.id.layout_timeset)).setTime(23, 7, 0, 0);
            add.getView().findViewById(R.id.tv_everyday).performClick(); // a new period comes with every day: none now
            add.getView().findViewById(R.id.dlg_ok).performClick();
            // With no weekday left the save is refused with the no-week toast and the dialog stays
            // open.
            awaitToast(page.getString(R.string.timeset_no_week));
            // Monday alone is enough for the same dialog to accept the period.
            add.getView().findViewById(R.id.tv_monday).performClick();
            add.getView().findViewById(R.id.dlg_ok).performClick();
            loaded(page);

            TimingSetNewActivity again = fromMainPage(tool, TimingSetNewActivity.class);
            loaded(again);
            View period = row((RecyclerView) again.findViewById(R.id.timing_recycler), 1);
            assertEquals("23:00 - 07:00", ((TextView) period.findViewById(R.id.si_title)).getText().toString());
            // The hint is trimmed, since only the day name is compared.
            assertEquals(page.getString(R.string.Monday2), ((TextView) period.findViewById(R.id.si_hint)).getText().toString().trim());
        } finally {
            standIns.router.commVersion(1);
        }
    }
}
