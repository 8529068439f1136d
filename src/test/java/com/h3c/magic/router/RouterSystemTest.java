package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMaintainActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceUpdateActivity;
import com.h3c.magic.router.mvp.ui.system.activity.ModifyManagePasswordActivity;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The router's system pages, against the router stand-in. */
public class RouterSystemTest extends RouterPageTestCase {

    @Test
    public void theNewAdminPasswordIsTheOneTheRouterTakesAndAMistypedOneIsRefused() throws Exception {
        signedIn();
        bindRouter();
        String old = standIns.router.adminPassword();
        ModifyManagePasswordActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.manage_psd),
                ModifyManagePasswordActivity.class);
        settle();
        type(page, R.id.pel_orihin_psd, old);
        type(page, R.id.pel_new_psd, "Router#2024");
        type(page, R.id.pel_new2_psd, "Router#2025");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.twice_psd_not_same));
        assertEquals(old, standIns.router.adminPassword());

        type(page, R.id.pel_new2_psd, "Router#2024");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.mod_manage_psd_success));
        assertEquals("Router#2024", standIns.router.adminPassword());
    }

    @Test
    public void theUpdatePageShowsTheFirmwareTheRouterOffers() throws Exception {
        signedIn();
        bindRouter();
        DeviceUpdateActivity page = open(ARouter.getInstance().build("/router/DeviceUpdateActivity")
                .withString("gwSn", standIns.router.sn), DeviceUpdateActivity.class);
        TextView offered = page.findViewById(R.id.si_new_ver).findViewById(R.id.si_hint);
        await(() -> "V100R002".equals(offered.getText().toString()));
    }

    @Test
    public void theRouterRestartsAndAResetBringsBackItsFactorySettings() throws Exception {
        signedIn();
        bindRouter();
        LedSetActivity lights = open(route("/router/LedSetActivity"), LedSetActivity.class);
        SelectItemWifi led = lights.findViewById(R.id.si_ledswitch_led);
        loaded(lights);
        if (led.getSwitchButton().isChecked()) {
            ShadowToast.reset();
            led.getSwitchButton().setChecked(false);
            await(() -> ShadowToast.showedToast(lights.getString(R.string.set_success)));
        }

        DeviceMaintainActivity maintain = open(route("/router/DeviceMaintainActivity"), DeviceMaintainActivity.class);
        click(maintain, R.id.si_sys);
        SystemStatusActivity status = Robolectric.buildActivity(SystemStatusActivity.class,
                opened(maintain, SystemStatusActivity.class)).setup().get();
        ShadowToast.reset();
        click(status, R.id.si_reboot);
        confirm(status);
        await(() -> ShadowToast.showedToast(status.getString(R.string.rebooting)));
        ShadowToast.reset();
        click(status, R.id.si_reset);
        confirm(status);
        await(() -> ShadowToast.showedToast(status.getString(R.string.rebooting)));

        SelectItemWifi ledAgain = open(route("/router/LedSetActivity"), LedSetActivity.class).findViewById(R.id.si_ledswitch_led);
        await(() -> ledAgain.getSwitchButton().isChecked());
    }

    private static Postcard route(String path) {
        return ARouter.getInstance().build(path).withString("gwSn", standIns.router.sn);
    }
}
