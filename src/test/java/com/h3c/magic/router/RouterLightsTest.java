package com.h3c.magic.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The router's light settings, against the router stand-in. */
public class RouterLightsTest extends RouterPageTestCase {

    @Test
    public void theLightSwitchedOffStaysOffWhenThePageOpensAgain() throws Exception {
        signedIn();
        bindRouter();
        LedSetActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_ledset),
                LedSetActivity.class);
        SelectItemWifi led = page.findViewById(R.id.si_ledswitch_led);
        await(() -> led.getSwitchButton().isChecked());
        led.getSwitchButton().setChecked(false);
        awaitToast(page.getString(R.string.set_success));

        LedSetActivity again = open(ARouter.getInstance().build("/router/LedSetActivity")
                .withString("gwSn", standIns.router.sn), LedSetActivity.class);
        SelectItemWifi ledAgain = again.findViewById(R.id.si_ledswitch_led);
        settle();
        assertTrue(ledAgain.isShown());
        assertFalse(ledAgain.getSwitchButton().isChecked());
        // the router stand-in is shared by the tests of this process: leave its light as found
        ledAgain.getSwitchButton().setChecked(true);
        awaitToast(again.getString(R.string.set_success));
    }
}
