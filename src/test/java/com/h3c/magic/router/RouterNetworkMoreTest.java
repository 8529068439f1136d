/*
 * Covers the router's LAN address page, its port list, the intrusion guard and the new-device
 * admission page. Each is reached from the main page or by ARouter route with the router's serial.
 * Tests that save reopen the page as a new activity and wait for the saved value, so the check
 * reads what the page loads again. Tests that change the LAN address under version 4 or the
 * protocol version restore the router in finally. confirm taps OK on the YesOrNoDialog2 these
 * pages raise before a change goes through.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.mvp.ui.network.activity.DeviceNetworkActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMothproofActivity;
import com.h3c.magic.router.mvp.ui.system.activity.LANSetActivity;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;
import com.h3c.magic.router.mvp.ui.whiteblack.activity.NewUserModeSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The router's LAN address, its intrusion guard and whether new devices get in, from its main page. */
public class RouterNetworkMoreTest extends RouterPageTestCase {

    @Test
    public void aNewerRoutersLanAddressSavedIsShownAgain() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            LANSetActivity page = open(ARouter.getInstance().build("/router/LANSetActivity")
                    .withString("gwSn", standIns.router.sn), LANSetActivity.class);
            // Waits for the loaded address before typing, so the new value is entered after the
            // page has filled the field.
            await(() -> !text(page, R.id.ed_lan_ip).isEmpty());
            type(page, R.id.ed_lan_ip, "192.168.4.1");
            click(page, R.id.header_save_iv);
            // The save raises a confirmation, which must be accepted before set_success is
            // awaited.
            confirm(page);
            awaitToast(page.getString(R.string.set_success));
            LANSetActivity again = open(ARouter.getInstance().build("/router/LANSetActivity")
                    .withString("gwSn", standIns.router.sn), LANSetActivity.class);
            await(() -> "192.168.4.1".equals(text(again, R.id.ed_lan_ip)));
        } finally {
            // The whole router is reset, not only commVersion, because its LAN address was
            // changed.
            standIns.router.notSetUp(); // its factory LAN address again for the other tests
            standIns.router.setUp();
        }
    }

    @Test
    public void aLanAddressTheRouterRejectsIsRefusedAndAValidOneIsShownAgain() throws Exception {
        signedIn();
        bindRouter();
        DeviceNetworkActivity network = fromMainPage(string(R.string.router_tools_network), DeviceNetworkActivity.class);
        loaded(network);
        // its ports: the WAN port linked to the line, no LAN port to a wired device
        RecyclerView ports = network.findViewById(R.id.rv_port);
        // Four ports are expected. Row 0 is the WAN port with a "1000M full duplex" link, and row
        // 1 has nothing attached.
        await(() -> ports.getAdapter().getItemCount() == 4);
        assertEquals("WAN", ((TextView) row(ports, 0).findViewById(R.id.port_name)).getText().toString());
        assertEquals("1000M full duplex", ((TextView) row(ports, 0).findViewById(R.id.port_status)).getText().toString());
        assertEquals("Not connected", ((TextView) row(ports, 1).findViewById(R.id.port_status)).getText().toString());
        click(network, R.id.ll_lan_set);
        LANSetActivity page = Robolectric.buildActivity(LANSetActivity.class, opened(network, LANSetActivity.class)).setup().get();
        await(() -> "192.168.2.1".equals(text(page, R.id.ed_lan_ip)));
        // A loopback address must be refused with ip_illegal, and no confirm follows it.
        type(page, R.id.ed_lan_ip, "127.0.0.1");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.ip_illegal));

        type(page, R.id.ed_lan_ip, "192.168.3.1");
        click(page, R.id.header_save_iv);
        confirm(page);
        awaitToast(page.getString(R.string.set_success));
        LANSetActivity again = open(ARouter.getInstance().build("/router/LANSetActivity")
                .withString("gwSn", standIns.router.sn), LANSetActivity.class);
        await(() -> "192.168.3.1".equals(text(again, R.id.ed_lan_ip)));
        // The new address is also awaited on the status page's si_lan_ip item.
        SystemStatusActivity status = open(ARouter.getInstance().build("/router/SystemStatusActivity")
                .withString("gwSn", standIns.router.sn), SystemStatusActivity.class);
        await(() -> "192.168.3.1".equals(((SelectItem) status.findViewById(R.id.si_lan_ip)).getRightText()));
    }

    @Test
    public void aNewerRouterListsItsPorts() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            DeviceNetworkActivity network = fromMainPage(string(R.string.router_tools_network), DeviceNetworkActivity.class);
            RecyclerView ports = network.findViewById(R.id.rv_port);
            await(() -> ports.getAdapter().getItemCount() == 4);
            assertEquals("WAN", ((TextView) row(ports, 0).findViewById(R.id.port_name)).getText().toString());
            // At version 4 only the "1000M " prefix of the WAN link is checked, not the full text
            // the version-1 test expects.
            assertTrue(((TextView) row(ports, 0).findViewById(R.id.port_status)).getText().toString().startsWith("1000M "));
        } finally {
            standIns.router.commVersion(1);
        }
    }

    @Test
    public void aBlockedDeviceLetInLeavesTheIntrusionGuardsList() throws Exception {
        signedIn();
        bindRouter();
        DeviceMothproofActivity page = fromMainPage(string(R.string.mothproof), DeviceMothproofActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Exactly one device is expected on the guard's list before anything changes.
        await(() -> list.getAdapter().getItemCount() == 1);
        loaded(page);
        // The guard is switched on first and its own set_success awaited, so the reopened page's
        // switch check reflects this save.
        switchOf(page, R.id.si_mothproof_switch).setChecked(true);
        awaitToast(page.getString(R.string.set_success));
        ((CheckBox) row(list, 0).findViewById(R.id.cb_black)).setChecked(true);
        confirm(page);
        await(() -> page.findViewById(R.id.rl_empty_result).getVisibility() == View.VISIBLE);

        DeviceMothproofActivity again = open(ARouter.getInstance().build("/router/DeviceMothproofActivity")
                .withString("gwSn", standIns.router.sn), DeviceMothproofActivity.class);
        // Both the switch and the empty list are awaited together, since the reopened page loads
        // each after it opens.
        await(() -> switchOf(again, R.id.si_mothproof_switch).isChecked()
                && again.findViewById(R.id.rl_empty_result).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newDevicesKeptOutStayOut() throws Exception {
        signedIn();
        bindRouter();
        NewUserModeSetActivity page = fromMainPage(string(R.string.router_tools_join_mode), NewUserModeSetActivity.class);
        loaded(page);
        // Turning the switch off raises a confirmation, and set_success is awaited only after it
        // is accepted.
        switchOf(page, R.id.si_new_user_mode_set).setChecked(false);
        confirm(page);
        awaitToast(page.getString(R.string.set_success));

        NewUserModeSetActivity again = open(ARouter.getInstance().build("/router/NewUserModeSetActivity")
                .withString("gwSn", standIns.router.sn).withInt("repeaterStatus", 1), NewUserModeSetActivity.class);
        loaded(again);
        // The switch must still be off on the reopened page.
        assertFalse(switchOf(again, R.id.si_new_user_mode_set).isChecked());
    }

    /**
     * Reads a string resource through the Robolectric application, for tool titles needed before
     * any activity is open.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Takes any FragmentActivity so each LANSetActivity instance can use it. The id must name an
     * EditText.
     */
    private static String text(FragmentActivity page, int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }
}
