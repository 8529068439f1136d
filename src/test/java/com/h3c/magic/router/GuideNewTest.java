package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.OperationPhoneEnum;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.CableCheckActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.OperatorsPhoneActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.DhCpCheckFailActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.V5GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.view.GuideWifiSuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The newer setup guides: the router that is not set up, picked on the add page, opens the guide of the generation it asks for. */
public class GuideNewTest extends LoginTestCase {

    @After
    public void setUpAgain() {
        standIns.router.setUp();
    }

    /** The page that the setup guide opens (for the router not set up) or that this page opens next. */
    private static <T extends Activity> T next(Activity from, Class<T> page) throws Exception {
        return Robolectric.buildActivity(page, opened(from == null ? GuideTest.guide() : from, page)).setup().get();
    }

    /** Generation 3: PPPoE (an empty account refused once), then the Wi-Fi; the router is set up as the guide left it. */
    @Test
    public void generation3SetsUpTheRouter() throws Exception {
        standIns.router.notSetUp(3);
        V3GuideActivity guide = next(null, V3GuideActivity.class);
        await(() -> guide.findViewById(R.id.choose_rv) != null);
        GuideTest.dial(guide);
        awaitToast(guide.getString(R.string.pppoe_success));
        click(guide, R.id.guide_btn_next);
        GuideTest.setWifi(guide);
        GuideTest.assertSetUp();
    }

    /** Generation 4 first checks how the router is online: DHCP, so it goes on to the Wi-Fi step with the router's Wi-Fi. */
    @Test
    public void generation4ChecksTheLine() throws Exception {
        standIns.router.notSetUp(4);
        V4GuideActivity guide = next(null, V4GuideActivity.class);
        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && "Router_Home".equals(((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().toString()));
    }

    /**
     * Generation 5 (an ESPS router) asks the router's wizard the same: DHCP, on to the Wi-Fi step with its Wi-Fi; the
     * router applies the Wi-Fi and admin password sent and reports its progress to the end: set up, the guide done.
     */
    @Test
    public void generation5SetsUpTheRouter() throws Exception {
        standIns.router.commVersion(4);
        standIns.router.notSetUp();
        V5GuideActivity guide = next(null, V5GuideActivity.class);
        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && "Router_Home".equals(((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().toString()));
        GuideTest.setWifi(guide);
        await(() -> ShadowDialog.getLatestDialog() instanceof GuideWifiSuccessDialog);
        assertTrue(standIns.router.isSetUp());
        assertEquals("admin12345", standIns.router.adminPassword());
        // the guide opened again finds the router's Wi-Fi as it set it
        V5GuideActivity again = Robolectric.buildActivity(V5GuideActivity.class, guide.getIntent()).setup().get();
        await(() -> again.findViewById(R.id.ed_wifi_name) != null
                && "Home".equals(((EditText) again.findViewById(R.id.ed_wifi_name)).getText().toString()));
    }

    /** Generation 4 with no cable in the WAN port: the cable check, which offers to call the Internet providers. */
    @Test
    public void generation4WithoutCable() throws Exception {
        standIns.router.notSetUp(4);
        standIns.router.wanLine("unlink", false);
        CableCheckActivity check = next(next(null, V4GuideActivity.class), CableCheckActivity.class);
        click(check, R.id.tv_operator);
        OperatorsPhoneActivity providers = next(check, OperatorsPhoneActivity.class);
        row(providers.findViewById(R.id.rv_call_phones), 0).performClick();
        YesOrNoDialog2 call = dialog(providers, YesOrNoDialog2.class);
        assertEquals(OperationPhoneEnum.OPERATION_1.getOperationPhone(),
                ((TextView) call.getView().findViewById(R.id.dialog_title)).getText().toString());
    }

    /** Generation 5 when the line gives the router no address by DHCP: that page, whose check again reopens the guide. */
    @Test
    public void generation5WithoutAddress() throws Exception {
        standIns.router.commVersion(4);
        standIns.router.notSetUp();
        standIns.router.wanLine("dhcp", false);
        DhCpCheckFailActivity failed = next(next(null, V5GuideActivity.class), DhCpCheckFailActivity.class);
        click(failed, R.id.guide_recheck_net);
        assertEquals(standIns.router.sn, opened(failed, V5GuideActivity.class).getStringExtra("gwSn"));
    }

    /**
     * Generation 5 on its LAN step when the router's check brings no address clash (the line gives no address by
     * DHCP): Next takes the address typed and goes on to the Wi-Fi step, tapped again until the check has come.
     */
    @Test
    public void generation5LanStepWithoutClash() throws Exception {
        standIns.router.commVersion(4);
        standIns.router.notSetUp();
        standIns.router.wanLine("dhcp", false);
        Intent lanStep = opened(GuideTest.guide(), V5GuideActivity.class).putExtra("firstStep", GuideStepEnum.STEP_LAN_SET);
        V5GuideActivity guide = Robolectric.buildActivity(V5GuideActivity.class, lanStep).setup().get();
        await(() -> guide.findViewById(R.id.ed_lan_ip) != null);
        type(guide, R.id.ed_lan_ip, "192.168.2.1");
        type(guide, R.id.ed_lan_mask, "255.255.255.0");
        await(() -> {
            if (guide.findViewById(R.id.ed_wifi_name) == null) {
                click(guide, R.id.guide_btn_next);
            }
            return guide.findViewById(R.id.ed_wifi_name) != null;
        });
    }
}
