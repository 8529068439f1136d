package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.view.TimeSetLayout;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetActivity;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A connected device's online hours, against the router stand-in. */
public class AccessTimingTest extends LoginTestCase {

    @Test
    public void aPeriodEndingBeforeItStartsIsRefusedAndAValidOneIsListed() throws Exception {
        signedIn();
        bindRouter();
        TimingInternetActivity page = open(ARouter.getInstance().build("/router/TimingInternetActivity")
                .withString("gwSn", standIns.router.sn).withString("userMac", "AA:BB:CC:DD:EE:01"),
                TimingInternetActivity.class);
        RecyclerView list = page.findViewById(R.id.timing_recycler);
        row(list, 0).findViewById(R.id.item_si).performClick();

        Intent add = opened(page, TimingInternetEditActivity.class);
        TimingInternetEditActivity edit = Robolectric.buildActivity(TimingInternetEditActivity.class, add).setup().get();
        TimeSetLayout time = edit.findViewById(R.id.layout_timeset);
        time.setTime(10, 8, 0, 0);
        edit.findViewById(R.id.header_save).performClick();
        awaitToast(edit.getString(R.string.start_end_time_cannot_biger));

        time.setTime(8, 10, 0, 30);
        edit.findViewById(R.id.header_save).performClick();
        await(edit::isFinishing);

        TimingInternetActivity again = open(ARouter.getInstance().build("/router/TimingInternetActivity")
                .withString("gwSn", standIns.router.sn).withString("userMac", "AA:BB:CC:DD:EE:01"),
                TimingInternetActivity.class);
        RecyclerView periods = again.findViewById(R.id.timing_recycler);
        TextView title = row(periods, 1).findViewById(R.id.si_title);
        assertEquals("08:00 - 10:30", title.getText().toString());
        assertTrue(periods.getAdapter().getItemCount() == 2);
    }
}
