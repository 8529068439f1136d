package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.optimization.activity.OptimizationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Wi-Fi optimization, opened from the router's main page, against the router stand-in. */
public class OptimizationTest extends RouterPageTestCase {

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
}
