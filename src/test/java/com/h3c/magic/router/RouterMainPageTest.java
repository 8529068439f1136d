/*
 * Checks DeviceMainPageAty, the router's main page, reached from the app home page or by its
 * ARouter route with the router's serial. The tests wait for the name, network state and rates to
 * arrive and compare the title with the name DeviceInfoService gives for the current device. They
 * also check the first entry in the tool list. One test runs under commVersion(4), restored in
 * finally; the last opens the function search and expects the empty-result message for an
 * unmatched query. It extends LoginTestCase directly, so it does not take RouterPageTestCase's
 * h1200dp qualifier.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.search.activity.FunSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The router's main page, opened by tapping the router's item on the home page, against the router stand-in; its function search. */
public class RouterMainPageTest extends LoginTestCase {

    @Test
    public void showsTheRoutersNameStateAndTools() throws Exception {
        signedIn();
        bindRouter();
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Row 0 of the home device list is taken to be the bound router. The main page is then
        // built from the intent the tap produced.
        row(home.findViewById(R.id.dev_recycler), 0).performClick();
        DeviceMainPageAty page = Robolectric.buildActivity(DeviceMainPageAty.class, opened(home, DeviceMainPageAty.class)).setup().get();
        TextView name = page.findViewById(R.id.dev_head_title);
        await(() -> name.getText().length() > 0);
        // The expected title comes from the app's device info service rather than a literal, so it
        // follows whatever name the router reports.
        String routerName = ARouter.getInstance().navigation(DeviceInfoService.class).getCurrentDeviceInfo().getGwName();
        assertEquals(routerName, name.getText().toString());
        TextView state = page.findViewById(R.id.dev_net_state_tv);
        await(() -> page.getString(R.string.router_net_state_normal).equals(state.getText().toString()));
        // its rates as the router measures them: a number and its unit
        TextView down = page.findViewById(R.id.dev_down_rate_tv);
        // The number must be only digits and dots, so a unit or word in this field fails. The unit
        // is checked on its own to end in "B/s".
        await(() -> down.isShown() && down.getText().toString().matches("[\\d.]+"));
        assertTrue(((TextView) page.findViewById(R.id.dev_down_rate_unit_tv)).getText().toString().endsWith("B/s"));
        RecyclerView tools = page.findViewById(R.id.dev_recycler);
        TextView first = row(tools, 0).findViewById(R.id.itme_title);
        // The first tool must be access_dev, and more than one entry shows the list holds further
        // tools.
        assertEquals(page.getString(R.string.access_dev), first.getText().toString());
        assertTrue(tools.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aNewerRouterOnlineSaysSoAndShowsItsRates() throws Exception {
        // setUp comes first so this test does not depend on the connection an earlier test left.
        standIns.router.setUp(); // online by DHCP, whatever earlier tests set
        standIns.router.commVersion(4); // it tells its own Internet state (ESPS)
        try {
            signedIn();
            bindRouter();
            DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                    .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
            TextView state = main.findViewById(R.id.dev_net_state_tv);
            await(() -> state.getText().length() > 0);
            assertEquals(main.getString(R.string.router_net_state_normal), state.getText().toString());
            // and its up and down rates (esps.port)
            TextView up = main.findViewById(R.id.dev_up_rate_tv), down = main.findViewById(R.id.dev_down_rate_tv);
            // Both rates must be plain numbers, and the wait also requires the up rate to be
            // shown.
            await(() -> up.isShown() && up.getText().toString().matches("[\\d.]+") && down.getText().toString().matches("[\\d.]+"));
        } finally {
            standIns.router.commVersion(1);
        }
    }

    @Test
    public void theFunctionSearchSaysWhenNothingMatches() throws Exception {
        signedIn();
        bindRouter();
        DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        click(main, R.id.rl_search);
        FunSearchActivity search = Robolectric.buildActivity(FunSearchActivity.class,
                opened(main, FunSearchActivity.class)).setup().get();
        EditText field = search.findViewById(R.id.search_et_text);
        assertEquals(search.getString(R.string.router_fun_search_hint), field.getHint().toString());
        // "xyz" is expected to match no function, so the empty-result layout must appear. Its
        // first child holds the router_fun_search_empty text.
        field.setText("xyz");
        ViewGroup empty = search.findViewById(R.id.search_ll_empty_result);
        await(empty::isShown);
        assertEquals(search.getString(R.string.router_fun_search_empty), ((TextView) empty.getChildAt(0)).getText().toString());
    }
}
