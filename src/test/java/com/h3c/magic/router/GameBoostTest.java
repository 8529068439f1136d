package com.h3c.magic.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.gboost.activity.GameboostWebviewActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Game boost's UU switch, against the router stand-in, and its Boost now, signed in at the cloud stand-in. */
public class GameBoostTest extends RouterPageTestCase {

    @Test
    public void theUuBoostSwitchedOnStaysOnAndARepeaterIsRefused() throws Exception {
        signedIn();
        bindRouter();
        GboostActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.game_boost),
                GboostActivity.class);
        SelectItemWifi uu = page.findViewById(R.id.si_gboost_uu);
        settle();
        assertTrue(uu.isShown());
        assertFalse(uu.getSwitchButton().isChecked());
        uu.getSwitchButton().setChecked(true);
        awaitToast(page.getString(R.string.uu_switch_open_success));

        GboostActivity again = open(ARouter.getInstance().build("/router/GboostActivity")
                .withString("gwSn", standIns.router.sn).withInt("repeaterStatus", 2), GboostActivity.class);
        SelectItemWifi uuAgain = again.findViewById(R.id.si_gboost_uu);
        await(() -> uuAgain.getSwitchButton().isChecked());
        uuAgain.getSwitchButton().setChecked(false);
        awaitToast(again.getString(R.string.current_repeater_not_support));
        assertTrue(uuAgain.getSwitchButton().isChecked());
    }

    @Test
    public void boostNowSignsInWithThePluginKeyAndOpensTheBoostPage() throws Exception {
        signedIn();
        bindRouter();
        GboostActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.game_boost),
                GboostActivity.class);
        // the phone has room for the key
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000);
        click(page, R.id.si_boost_now);
        // the key the cloud hands out for the plug-in, downloaded, then shown to the cloud: the boost page for this router
        Intent web = opened(page, GameboostWebviewActivity.class);
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/plugin/uuNetEase\\.html\\?phone=\\d+&gwSn="
                + standIns.router.sn));
    }
}
