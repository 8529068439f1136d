package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.h3c.magic.router.mvp.ui.smartband.activity.SmartBandActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The router's lights and smart bandwidth, against the router stand-in. */
public class RouterLightsTest extends RouterPageTestCase {

    @Test
    public void theLightSwitchedOverStaysSoWhenThePageOpensAgain() throws Exception {
        signedIn();
        bindRouter();
        String tool = RuntimeEnvironment.getApplication().getString(R.string.router_tools_ledset);
        LedSetActivity page = fromMainPage(tool, LedSetActivity.class);
        SelectItemWifi led = page.findViewById(R.id.si_ledswitch_led);
        loaded(page);
        boolean on = led.getSwitchButton().isChecked();
        ShadowToast.reset();
        led.getSwitchButton().setChecked(!on);
        await(() -> ShadowToast.showedToast(page.getString(R.string.set_success)));

        LedSetActivity again = fromMainPage(tool, LedSetActivity.class);
        loaded(again);
        SelectItemWifi ledAgain = again.findViewById(R.id.si_ledswitch_led);
        assertTrue(ledAgain.isShown());
        assertEquals(!on, ledAgain.getSwitchButton().isChecked());
    }

    @Test
    public void theUploadSpeedSetIsShownAgainAndOneAboveTheLineIsRefused() throws Exception {
        signedIn();
        bindRouter();
        String tool = RuntimeEnvironment.getApplication().getString(R.string.router_tools_smartband);
        SmartBandActivity page = fromMainPage(tool, SmartBandActivity.class);
        EditText up = page.findViewById(R.id.et_smart_band_wan1_up);
        await(() -> "9".equals(up.getText().toString()));
        up.setText("150");
        click(page, R.id.header_save_iv);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("1-100Mbps"));

        up.setText("20");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.save_success));
        EditText upAgain = fromMainPage(tool, SmartBandActivity.class).findViewById(R.id.et_smart_band_wan1_up);
        await(() -> "20".equals(upAgain.getText().toString()));
    }
}
