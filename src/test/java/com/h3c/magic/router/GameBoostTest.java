/*
 * Covers game boost's two page forms, both reached from the main page's tool entry. The single UU
 * switch page shows Boost now only while the switch is on, and a repeater refuses to turn it off.
 * At API version 4 a list of boosters opens instead. standIns.router keeps its state from one test
 * to the next, so each test puts back what it changed: the list test resets the API version in
 * finally, and the Boost now test turns the switch off again only if it found it off.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.gboost.activity.GameboostWebviewActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostListActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Game boost's UU switch, against the router stand-in, its Boost now, signed in at the cloud stand-in, and a newer
 * router's list of boosters.
 */
public class GameBoostTest extends RouterPageTestCase {

    @Test
    public void theUuBoostSwitchedOnStaysOnAndARepeaterIsRefused() throws Exception {
        signedIn();
        bindRouter();
        GboostActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.game_boost),
                GboostActivity.class);
        SelectItemWifi uu = page.findViewById(R.id.si_gboost_uu);
        // Lets the page take in the router's answer before the switch's first state is asserted.
        settle();
        assertTrue(uu.getSwitchButton().isShown());
        assertFalse(uu.getSwitchButton().isChecked());
        assertFalse(page.findViewById(R.id.si_boost_now).isShown()); // boosting needs the switch on
        // Checking the switch itself, as a tap would, sends the request; the toast confirms that
        // the router took it.
        uu.getSwitchButton().setChecked(true);
        awaitToast(page.getString(R.string.uu_switch_open_success));

        // The same page opened again, with repeaterStatus 2 in the route, so it must reload the
        // switch from the router.
        GboostActivity again = open(ARouter.getInstance().build("/router/GboostActivity")
                .withString("gwSn", standIns.router.sn).withInt("repeaterStatus", 2), GboostActivity.class);
        SelectItemWifi uuAgain = again.findViewById(R.id.si_gboost_uu);
        // The switch comes back checked, which shows the router kept the earlier change.
        await(() -> uuAgain.getSwitchButton().isChecked());
        uuAgain.getSwitchButton().setChecked(false);
        awaitToast(again.getString(R.string.current_repeater_not_support));
        // After the refusal the switch stays on.
        assertTrue(uuAgain.getSwitchButton().isChecked());
    }

    /** A router of API version 4 lists its game boosters: one switched on is on when the list opens again. */
    @Test
    public void aBoosterSwitchedOnInTheListStaysOn() throws Exception {
        // Set before signing in and binding so the game boost entry opens GboostListActivity; the
        // finally sets it back to 1 for the other tests, which expect GboostActivity.
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            String tool = RuntimeEnvironment.getApplication().getString(R.string.game_boost);
            GboostListActivity page = fromMainPage(tool, GboostListActivity.class);
            RecyclerView list = page.findViewById(R.id.rv_gboost_list);
            // The test reads only rows 1 (UU) and 2 (Fanyou) of the three.
            await(() -> list.getAdapter().getItemCount() == 3);
            SelectItemWifi fanyou = row(list, 2).findViewById(R.id.si_gboost);
            assertEquals("Fanyou", ((TextView) fanyou.findViewById(R.id.si_title)).getText().toString());
            assertFalse(fanyou.getSwitchButton().isChecked());
            fanyou.getSwitchButton().setChecked(true);
            awaitToast(page.getString(R.string.booster_switch_open_success));

            // A fresh list page, so its switches come from the router and not from the first
            // page's views.
            GboostListActivity again = fromMainPage(tool, GboostListActivity.class);
            RecyclerView listAgain = again.findViewById(R.id.rv_gboost_list);
            await(() -> listAgain.getAdapter().getItemCount() == 3);
            SelectItemWifi uu = row(listAgain, 1).findViewById(R.id.si_gboost);
            assertEquals("UU", ((TextView) uu.findViewById(R.id.si_title)).getText().toString());
            assertFalse(uu.getSwitchButton().isChecked());
            // Fanyou stays on while UU stays off, so turning on one booster did not switch on
            // another.
            assertTrue(((SelectItemWifi) row(listAgain, 2).findViewById(R.id.si_gboost)).getSwitchButton().isChecked());
        } finally {
            standIns.router.commVersion(1);
        }
    }

    @Test
    public void boostNowSignsInWithThePluginKeyAndOpensTheBoostPage() throws Exception {
        signedIn();
        bindRouter();
        GboostActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.game_boost),
                GboostActivity.class);
        // the phone has room for the key
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000);
        SelectItemWifi uu = page.findViewById(R.id.si_gboost_uu);
        // The switch's loaded state is read only after the page has loaded, so wasOn reflects the
        // router.
        loaded(page);
        boolean wasOn = uu.getSwitchButton().isChecked();
        uu.getSwitchButton().setChecked(true);
        // Boost now appears only once the switch is on.
        await(page.findViewById(R.id.si_boost_now)::isShown);
        click(page, R.id.si_boost_now);
        // the key the cloud hands out for the plug-in, downloaded, then shown to the cloud: the boost page for this router
        Intent web = opened(page, GameboostWebviewActivity.class);
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/plugin/uuNetEase\\.html\\?phone=\\d+&gwSn="
                + standIns.router.sn));
        // Only a switch that was off is turned off again; one found on is left on.
        if (!wasOn) { // as the other tests know it
            uu.getSwitchButton().setChecked(false);
            awaitToast(page.getString(R.string.uu_switch_close_success));
        }
    }
}
