package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.V5GuideActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The newer setup guides: the router that is not set up, picked on the discovery page, opens the guide of the generation it asks for. */
public class GuideNewTest extends LoginTestCase {

    @After
    public void setUpAgain() {
        standIns.router.setUp();
    }

    private static <T extends Activity> T guide(int generation, Class<T> page) throws Exception {
        signedIn();
        standIns.router.notSetUp(generation);
        LocalDeviceDiscoverActivity discover = open(ARouter.getInstance().build("/login/LocalDeviceDiscoverActivity")
                .withBoolean("isUserLogin", true), LocalDeviceDiscoverActivity.class);
        ListView devices = discover.findViewById(com.h3c.magic.login.R.id.login_lv_devdis_devs);
        await(() -> devices.getAdapter().getCount() > 0);
        devices.getAdapter().getView(0, null, devices).performClick();
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class, opened(discover, GuideActivity.class)).setup().get();
        return Robolectric.buildActivity(page, opened(first, page)).setup().get();
    }

    /** Generation 3: PPPoE (an empty account refused once), then the Wi-Fi; the router is set up as the guide left it. */
    @Test
    public void generation3SetsUpTheRouter() throws Exception {
        V3GuideActivity guide = guide(3, V3GuideActivity.class);
        await(() -> guide.findViewById(R.id.choose_rv) != null);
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
        click(guide, R.id.guide_btn_next);
        awaitToast(guide.getString(R.string.pppoe_account_nonull));
        type(guide, R.id.ed_pppoe_name, "user@isp");
        type(guide, R.id.ed_pppoe_psd, "dial123");
        click(guide, R.id.guide_btn_next);
        awaitToast(guide.getString(R.string.pppoe_success));
        click(guide, R.id.guide_btn_next);

        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && ((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().length() > 0);
        type(guide, R.id.ed_wifi_name, "Home");
        type(guide, R.id.ed_wifi_psd, "wifi12345");
        ((CheckBox) guide.findViewById(R.id.switch_psd_same)).setChecked(false);
        type(guide, R.id.ed_manager_psd, "admin12345");
        click(guide, R.id.guide_btn_next);

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(standIns.router.isSetUp());
        JsonObject internet = standIns.router.device(1011, 1).getAsJsonObject("attributeStatus");
        assertEquals("user@isp", internet.getAsJsonObject("pppoeInfo").get("broadBandId").getAsString());
        assertEquals("Home", standIns.router.device(1017, 1).getAsJsonObject("attributeStatus").get("wifiName").getAsString());
        assertEquals("admin12345", standIns.router.adminPassword());
    }

    /** Generation 4 first checks how the router is online: DHCP, so it goes on to the Wi-Fi step with the router's Wi-Fi. */
    @Test
    public void generation4ChecksTheLine() throws Exception {
        V4GuideActivity guide = guide(4, V4GuideActivity.class);
        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && "H3C_Home".equals(((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().toString()));
    }

    /** Generation 5 (an ESPS router) asks the router's wizard the same: DHCP, on to the Wi-Fi step with its Wi-Fi. */
    @Test
    public void generation5ChecksTheLine() throws Exception {
        V5GuideActivity guide = guide(5, V5GuideActivity.class);
        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && "H3C_Home".equals(((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().toString()));
    }
}
