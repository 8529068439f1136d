/*
 * Checks the router's LED switch and smart bandwidth pages through their UI, reopening each from
 * the main page to confirm the router kept the change. The bandwidth tests start from the upload
 * value 9 the page shows on load, try a value the page must refuse, then one it accepts. The last
 * test changes the router's admin password directly over HTTP with adminPassword between two
 * saves. As a result the first save is refused and the field returns to 9; the password is then
 * restored and the next save must succeed.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.h3c.magic.router.mvp.ui.smartband.activity.SmartBandActivity;
import com.h3c.magic.router.mvp.ui.smartband.view.BandSelectDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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
        // loaded waits for the wait dialog to go, so the switch state read next is the loaded one,
        // not the layout's default.
        loaded(page);
        boolean on = led.getSwitchButton().isChecked();
        // Clearing earlier toasts ensures the set_success awaited next comes from this toggle.
        ShadowToast.reset();
        // Flipping whatever state was loaded keeps the test independent of the LED's starting
        // setting.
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
        // Waiting for 9, the upload value shown on load, makes sure editing starts after the page
        // has filled the field.
        await(() -> "9".equals(up.getText().toString()));
        up.setText("150");
        click(page, R.id.header_save_iv);
        // 150 is above the allowed range, so only the toast's ending "1-100Mbps" is matched.
        // String.valueOf turns a missing toast into "null", so endsWith cannot throw.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("1-100Mbps"));

        up.setText("20");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.save_success));
        EditText upAgain = fromMainPage(tool, SmartBandActivity.class).findViewById(R.id.et_smart_band_wan1_up);
        await(() -> "20".equals(upAgain.getText().toString()));
    }

    @Test
    public void aSaveRefusedAfterTwoComboPicksLeavesTheRoutersComboForTheNextSave() throws Exception {
        signedIn();
        bindRouter();
        SmartBandActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_smartband), SmartBandActivity.class);
        EditText up = page.findViewById(R.id.et_smart_band_wan1_up);
        await(() -> "9".equals(up.getText().toString()));
        // setOperType is set on the dialog itself before OK is tapped. Each pass waits for the
        // dialog to detach before the combo row is clicked again.
        for (int operType : new int[] {1, 0}) { // the 50M plan, then a custom one
            click(page, R.id.ll_smart_band_wan1_combo);
            BandSelectDialog combos = dialog(page, BandSelectDialog.class);
            combos.setOperType(operType);
            combos.getView().findViewById(R.id.tv_ok).performClick();
            await(() -> !combos.isAdded());
        }
        // another phone changes the router's admin password, so this save is refused
        String password = standIns.router.adminPassword();
        // Changing the password behind the signed-in app makes the next save fail.
        adminPassword(password, "other111");
        click(page, R.id.header_save_iv);
        // After the refused save the field must show 9 again, not a value from the combo picks.
        await(() -> "9".equals(up.getText().toString()));
        adminPassword("other111", password);
        // Reset so the awaited save_success can only come from this second save.
        ShadowToast.reset();
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.save_success));
    }

    /**
     * Posts the password-change command to standIns.router's control endpoint on localhost with
     * OkHttp. The response is closed without being read.
     */
    private static void adminPassword(String old, String changed) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + standIns.router.port() + "/ihomers/app/ctrl")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"command\":{\"eleType\":1103,\"portNum\":1,"
                        + "\"attributeStatus\":{\"routerAdminPasswordOld\":\"" + old + "\",\"routerAdminPasswordNew\":\"" + changed + "\"}}}"))
                .build()).execute().close();
    }
}
