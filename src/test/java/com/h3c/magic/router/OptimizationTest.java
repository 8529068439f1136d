package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.ProgressChannelView;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.optimization.activity.ChannelOptimizationActivity;
import com.h3c.magic.router.mvp.ui.optimization.activity.OptimizationActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Wi-Fi optimization, opened from the router's main page, against the router stand-in. */
public class OptimizationTest extends RouterPageTestCase {

    /** The router back on the channel it came with (its factory settings). */
    @After
    public void factorySettings() {
        standIns.router.notSetUp();
        standIns.router.setUp();
    }

    @Test
    public void theOptimizedChannelShowsWhenThePageOpensAgainAndASecondRunIsRefused() throws Exception {
        signedIn();
        bindRouter();
        DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        click(main, R.id.dev_rocket_ll);
        OptimizationActivity page = Robolectric.buildActivity(OptimizationActivity.class,
                opened(main, OptimizationActivity.class)).setup().get();
        TextView channel = page.findViewById(R.id.tv_status_chain);
        TextView start = page.findViewById(R.id.tv_start);
        await(() -> "6".equals(channel.getText().toString()) && start.isEnabled());
        assertTrue(page.findViewById(R.id.tv_optimization_suggest).isShown());

        start.performClick();
        dialog(page, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        // the page asks for the Wi-Fi environment again 10 seconds after the router takes the request
        for (int second = 0; second < 9; second++) {
            settle();
        }
        await(() -> "11".equals(channel.getText().toString()));
        assertEquals(page.getString(R.string.optimization_success), start.getText().toString());
        start.performClick();
        awaitToast(page.getString(R.string.already_optimization));

        OptimizationActivity again = open(ARouter.getInstance().build("/router/OptimizationActivity")
                .withString("gwSn", standIns.router.sn), OptimizationActivity.class);
        TextView channelAgain = again.findViewById(R.id.tv_status_chain);
        await(() -> "11".equals(channelAgain.getText().toString()));
        assertFalse(again.findViewById(R.id.tv_optimization_suggest).isShown());
    }

    /** A router that grades its channels: the main page opens the channel page, poor on its channel, good after the optimization. */
    @Test
    public void theChannelIsGradedBetterAfterTheOptimization() throws Exception {
        standIns.router.gradesChannels(true);
        try {
            signedIn();
            bindRouter();
            DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                    .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
            // Robolectric runs frames as fast as it can, each moving the clock on, so the page's 10-second scan could
            // end before the router answers: until the answer, the clock goes on slower than real time
            ShadowChoreographer.setPaused(true);
            click(main, R.id.dev_rocket_ll);
            ChannelOptimizationActivity page = Robolectric.buildActivity(ChannelOptimizationActivity.class,
                    opened(main, ChannelOptimizationActivity.class)).setup().get();
            TextView grade = page.findViewById(R.id.channel_grade_status);
            TextView start = page.findViewById(R.id.tv_start);
            awaitSlowly(() -> page.getString(R.string.grade_bad).equals(grade.getText().toString()) && start.isEnabled());
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());

            start.performClick();
            confirm(page);
            // the page asks for the channels' quality again 8 seconds after the router takes the request
            for (int second = 0; second < 7; second++) {
                settle();
            }
            await(() -> page.getString(R.string.grade_good).equals(grade.getText().toString()));
            assertEquals(page.getString(R.string.optimization_success), start.getText().toString());
        } finally {
            ShadowChoreographer.setPaused(false);
            standIns.router.gradesChannels(false);
        }
    }

    /** The router answers the first look at its channels only after the 10-second scan: the page is not yet optimized. */
    @Test
    public void aFirstAnswerAfterTheScanIsNotTakenForTheOptimizedOne() throws Exception {
        standIns.router.gradesChannels(true);
        TestScheduler held = new TestScheduler();
        try {
            signedIn();
            bindRouter();
            DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                    .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
            click(main, R.id.dev_rocket_ll);
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> held); // the page's question waits
            ChannelOptimizationActivity page = Robolectric.buildActivity(ChannelOptimizationActivity.class,
                    opened(main, ChannelOptimizationActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            RxJavaPlugins.setIoSchedulerHandler(null);
            held.triggerActions();
            TextView grade = page.findViewById(R.id.channel_grade_status);
            TextView start = page.findViewById(R.id.tv_start);
            await(() -> page.getString(R.string.grade_bad).equals(grade.getText().toString()));
            assertEquals(page.getString(R.string.start_optimization), start.getText().toString());
            assertTrue(start.isEnabled());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            standIns.router.gradesChannels(false);
        }
    }

    /** A list that leaves channel 1 out and has a 5G channel: the listed 2.4G channel's bar fills to its score. */
    @Test
    public void theChannelBarsFillFromAListWithGapsAndA5GChannel() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressChannelView bars = new ProgressChannelView(page);
        page.setContentView(bars);
        RouterChannelQualityEntity quality = new RouterChannelQualityEntity();
        quality.setWifiChannel(2);
        quality.setList(Arrays.asList(channel(2, 40), channel(36, 80)));
        bars.setChannelQuality(quality);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, ((ProgressBar) bars.getChildAt(1).findViewById(R.id.pb_channel_progress)).getProgress());
    }

    private static RouterChannelQualityEntity.ChannelQualityInfo channel(int channel, int score) {
        RouterChannelQualityEntity.ChannelQualityInfo info = new RouterChannelQualityEntity.ChannelQualityInfo();
        info.setChannel(channel);
        info.setEvaluationScore(score);
        return info;
    }

    /** Waits as await does, the clock going on 10 ms every 20 ms. */
    private static void awaitSlowly(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }
}
