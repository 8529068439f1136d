package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.login.mvp.ui.activity.RouterOrSmartAddActivity;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.view.GuideWifiSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * First setup: a router that is not set up, picked on the add page of the home screen, opens the setup guide, which
 * dials PPPoE (refusing an empty account once) and sets the Wi-Fi; the router is then set up as the guide left it.
 */
public class GuideTest extends LoginTestCase {

    @Test
    public void aRouterNotSetUpIsSetUpByTheGuide() throws Exception {
        standIns.router.notSetUp();
        GuideActivity guide = guide();

        // the ways online that the router offers; PPPoE
        await(() -> guide.findViewById(R.id.choose_rv) != null);
        RecyclerView nets = guide.findViewById(R.id.choose_rv);
        await(() -> nets.getAdapter().getItemCount() == 3);
        dial(guide);
        // dialed: the Wi-Fi step, filled with the router's Wi-Fi
        setWifi(guide);
        assertTrue(((TextView) done().findViewById(R.id.wifi_name)).getText().toString().startsWith("Home"));
        assertSetUp();
    }

    /** Signs in and picks the router (not set up) on the add page of the home screen; returns the setup guide it opens. */
    static GuideActivity guide() throws Exception {
        signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(home, R.id.bottom_add);
        RouterOrSmartAddActivity add = Robolectric.buildActivity(RouterOrSmartAddActivity.class,
                opened(home, RouterOrSmartAddActivity.class)).setup().get();
        ListView devices = add.findViewById(com.h3c.magic.login.R.id.login_lv_devdis_devs);
        await(() -> devices.getAdapter() != null && devices.getAdapter().getCount() > 0);
        devices.getAdapter().getView(0, null, devices).performClick();
        return Robolectric.buildActivity(GuideActivity.class, opened(add, GuideActivity.class)).setup().get();
    }

    /** Chooses PPPoE among the ways online; an empty account is refused, then it dials with one. */
    static void dial(Activity guide) throws Exception {
        RecyclerView nets = guide.findViewById(R.id.choose_rv);
        View pppoe = null;
        for (int i = 0; pppoe == null; i++) {
            View row = row(nets, i);
            if (GuideStepEnum.STEP_PPPOE.getName().equals(((TextView) row.findViewById(R.id.item_tv)).getText().toString())) {
                pppoe = row;
            }
        }
        pppoe.performClick();
        await(() -> guide.findViewById(R.id.ed_pppoe_name) != null);
        // the button comes on once the router's PPPoE settings have arrived
        await(() -> guide.findViewById(R.id.guide_btn_next).isEnabled());

        click(guide, R.id.guide_btn_next);
        awaitToast(guide.getString(R.string.pppoe_account_nonull));
        type(guide, R.id.ed_pppoe_name, "user@isp");
        type(guide, R.id.ed_pppoe_psd, "dial123");
        click(guide, R.id.guide_btn_next);
    }

    /** The Wi-Fi step, filled with the router's Wi-Fi: a new name and password, an admin password of its own; done. */
    static void setWifi(Activity guide) throws Exception {
        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && ((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().length() > 0);
        type(guide, R.id.ed_wifi_name, "Home");
        type(guide, R.id.ed_wifi_psd, "wifi12345");
        ((CheckBox) guide.findViewById(R.id.switch_psd_same)).setChecked(false);
        type(guide, R.id.ed_manager_psd, "admin12345");
        click(guide, R.id.guide_btn_next);
        await(() -> done() != null);
    }

    /** The guide's closing dialog (the Wi-Fi it set), once shown; other pages' dialogs may come over it. */
    private static Dialog done() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof GuideWifiSuccessDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** The router is set up with what the guide sent. */
    static void assertSetUp() {
        assertTrue(standIns.router.isSetUp());
        JsonObject internet = standIns.router.device(1011, 1).getAsJsonObject("attributeStatus");
        assertEquals("user@isp", internet.getAsJsonObject("pppoeInfo").get("broadBandId").getAsString());
        assertEquals("Home", standIns.router.device(1017, 1).getAsJsonObject("attributeStatus").get("wifiName").getAsString());
        assertEquals("admin12345", standIns.router.adminPassword());
    }
}
