/*
 * Tests the connected-device pages: the online and offline tabs, one device's page with its
 * internet switch and download limit, the router's device list opened by path, and a mesh node's
 * users. Three static helpers are shared, AccessTimingTest among their users. await finds a row by
 * its title, devicePage reaches a named device's page from the main page, and limitDown fills in a
 * download limit. blocked reads the router's own record, so tests check what the router kept and
 * not just what a page shows. Tests that change the router's version or mesh flags restore them in
 * finally.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.ui.access.activity.DeviceAccessAty;
import com.h3c.magic.router.mvp.ui.access.fragment.OfflineDeviceAccessFrag;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity;
import com.h3c.magic.router.mvp.ui.devicelist.activity.DeviceListActivity;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshRouterAccessUsersAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWifiInfo;

/** The devices connected to the router (online and offline tabs, one device's page) and a mesh node's users. */
public class DeviceAccessTest extends RouterPageTestCase {

    @Test
    public void aDeviceBlockedFromTheInternetShowsBlockedWhenTheListOpensAgain() throws Exception {
        signedIn();
        bindRouter();
        String tool = RuntimeEnvironment.getApplication().getString(R.string.access_dev);
        DeviceAccessAty page = fromMainPage(tool, DeviceAccessAty.class);
        RecyclerView online = page.findViewById(R.id.recycler);
        View phone = await(online, "Phone");
        // The phone starts allowed, so the VISIBLE check at the end shows a real change.
        assertEquals(View.GONE, phone.findViewById(R.id.access_internet_forbidden).getVisibility());
        // The offline tab is a fragment of the page; waiting for Tablet in its list shows that tab
        // has loaded too.
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OfflineDeviceAccessFrag) {
                await(tab.getView().findViewById(R.id.recycler), "Tablet");
            }
        }

        phone.performClick();
        AccessUserActivity device = Robolectric.buildActivity(AccessUserActivity.class,
                opened(page, AccessUserActivity.class)).setup().get();
        SelectItemAccess internet = device.findViewById(R.id.si_access_allow_internet);
        await(() -> internet.isShown() && internet.getSwitchButton().isChecked());
        internet.getSwitchButton().setChecked(false);
        // blocked reads the router's record, so this waits until the switch has reached the
        // router, not just the page.
        await(() -> blocked("AA:BB:CC:00:00:01"));

        RecyclerView again = fromMainPage(tool, DeviceAccessAty.class).findViewById(R.id.recycler);
        // The inner await finds the row on a newly opened list, and the outer one polls until its
        // blocked marker is visible.
        await(() -> await(again, "Phone").findViewById(R.id.access_internet_forbidden).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePhoneInUseCannotBeBlocked() throws Exception {
        signedIn();
        bindRouter();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The phone's Wi-Fi MAC is made the laptop's, in lower case against the router's
        // upper-case entry, so the page has to match the two regardless of case.
        Shadows.shadowOf(wifi).setMacAddress("aa:bb:cc:00:00:02");
        Shadows.shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
        AccessUserActivity device = devicePage("Laptop");
        SelectItemAccess internet = device.findViewById(R.id.si_access_allow_internet);
        await(() -> internet.isShown() && internet.getSwitchButton().isChecked());
        internet.getSwitchButton().setChecked(false);
        awaitToast(device.getString(R.string.cannot_modify_self));
        // The switch is back on and the router still allows the laptop.
        assertTrue(internet.getSwitchButton().isChecked());
        assertFalse(blocked("AA:BB:CC:00:00:02"));
    }

    @Test
    public void aTapOnADevicesPageLeavesNoWaitDialogOverIt() throws Exception {
        signedIn();
        bindRouter();
        AccessUserActivity device = devicePage("Phone");
        loaded(device);
        // The tap goes to the window's decor view, and settle runs before the check so any dialog
        // the tap causes would already be added.
        device.getWindow().getDecorView().performClick();
        settle();
        // Wait dialogs are looked for among the page's fragments, so one left showing fails the
        // test.
        assertTrue(device.getSupportFragmentManager().getFragments().stream().noneMatch(shown -> shown instanceof WaitDialog));
    }

    @Test
    public void aDeviceDownSpeedLimitSetIsWhatItsPageShowsWhenItOpensAgain() throws Exception {
        signedIn();
        bindRouter();
        limitDown(devicePage("Phone"), "100"); // no limit yet

        // A second devicePage call builds a new page, so the value shown comes back from the
        // router.
        EditText shown = devicePage("Phone").findViewById(R.id.et_access_user_downspeed_limit);
        await(() -> shown.isShown() && "100".equals(shown.getText().toString()));
    }

    @Test
    public void aNewerRouterKeepsADevicesDownSpeedLimitForThatDeviceAlone() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            AccessUserActivity device = devicePage("Phone");
            SelectItemAccess limits = device.findViewById(R.id.si_access_speed_limit);
            await(() -> limits.isShown() && !limits.getSwitchButton().isChecked()); // off as it comes
            // The limits switch is turned on before the limit is set.
            limits.getSwitchButton().setChecked(true);
            limitDown(device, "100");

            // Phone must show 100 and Laptop no limit, so a limit applied to every device fails
            // the test.
            for (String name : new String[] {"Phone", "Laptop"}) {
                AccessUserActivity reopened = devicePage(name);
                EditText shown = reopened.findViewById(R.id.et_access_user_downspeed_limit);
                TextView unset = reopened.findViewById(R.id.tv_access_user_downspeed_null);
                // The wait is chosen per device: the filled field for Phone, the no-limit text for
                // Laptop.
                await(name.equals("Phone") ? () -> shown.isShown() && "100".equals(shown.getText().toString()) : unset::isShown);
            }
        } finally {
            standIns.router.commVersion(1);
        }
    }

    @Test
    public void theDeviceListShowsOnlineAndOfflineDevicesAndOpensOne() throws Exception {
        signedIn();
        bindRouter();
        DeviceListActivity page = open(ARouter.getInstance().build("/router/DeviceListActivity")
                .withString("gwSn", standIns.router.sn), DeviceListActivity.class);
        RecyclerView list = page.findViewById(R.id.dev_recycler);
        await(list, "Tablet");
        await(list, "Laptop").performClick();
        // Checks that tapping the row started the device's page.
        opened(page, AccessUserActivity.class);
    }

    @Test
    public void aNewerRoutersDevicesAreListedOnlineAndOffline() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            DeviceAccessAty page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.access_dev), DeviceAccessAty.class);
            await(page.findViewById(R.id.recycler), "Phone");
            for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
                if (tab instanceof OfflineDeviceAccessFrag) {
                    await(tab.getView().findViewById(R.id.recycler), "Tablet");
                }
            }
        } finally {
            standIns.router.commVersion(1);
        }
    }

    @Test
    public void aMeshNodeListsTheDevicesOnIt() throws Exception {
        // Both flags are cleared in finally, as the router in standIns is shared with later tests.
        standIns.router.usersPerMeshRouter(true);
        standIns.router.meshCapable(true);
        try {
            signedIn();
            bindRouter();
            SmartMeshActivity mesh = SmartMeshTest.fromMainPage();
            RecyclerView routers = mesh.findViewById(R.id.mesh_recycler);
            // The mesh list must hold five rows before row 3 is used.
            await(() -> routers.getAdapter().getItemCount() == 5);
            // Scrolling first lays out row 3 so findViewByPosition can return it for the tap.
            routers.scrollToPosition(3);
            row(routers, 3).findViewById(R.id.rl_route).performClick();
            MeshRouterAccessUsersAty node = Robolectric.buildActivity(MeshRouterAccessUsersAty.class,
                    opened(mesh, MeshRouterAccessUsersAty.class)).setup().get();
            await(node.findViewById(R.id.access_user_recycler), "Laptop");
            // The node's page names the node it was opened for.
            assertEquals("Bedroom node", ((TextView) node.findViewById(R.id.tv_router_name)).getText().toString());
            // (an update that overtook the list may count 0 for a while; the page polls again)
            TextView count = node.findViewById(R.id.tv_access_num);
            await(() -> "Online: 1 devices".equals(count.getText().toString()));
        } finally {
            standIns.router.usersPerMeshRouter(false);
            standIns.router.meshCapable(false);
        }
    }

    /** Waits for the device row with this name in the list; returns it. */
    static View await(RecyclerView list, String name) throws Exception {
        // A one-element array carries the matched row out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Rows not laid out give null and are skipped; the outer await polls again.
                View row = list.getLayoutManager().findViewByPosition(i);
                TextView title = row == null ? null : row.findViewById(R.id.access_title);
                // Only an exact title match counts, so one name that contains another is not
                // taken.
                if (title != null && name.equals(title.getText().toString())) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The page of the connected device of this name, opened from the router's main page (Connected devices). */
    static AccessUserActivity devicePage(String name) throws Exception {
        DeviceAccessAty page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.access_dev), DeviceAccessAty.class);
        // Each call opens the connected-devices list afresh, so the page returned reads the
        // current state.
        await(page.findViewById(R.id.recycler), name).performClick();
        return Robolectric.buildActivity(AccessUserActivity.class, opened(page, AccessUserActivity.class)).setup().get();
    }

    /** Sets the device's download limit where its page shows none: typed and sent by the keyboard's Done key. */
    private static void limitDown(AccessUserActivity device, String limit) throws Exception {
        TextView none = device.findViewById(R.id.tv_access_user_downspeed_null);
        // The no-limit text is the way in, so this works only while the device has no download
        // limit.
        await(none::isShown);
        none.performClick();
        EditText down = device.findViewById(R.id.et_access_user_downspeed_limit);
        down.setText(limit);
        // onEditorAction with IME_ACTION_DONE sends the limit as the keyboard's Done key would;
        // there is no save button to tap.
        down.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The page is let load after sending so the caller sees the result.
        loaded(device);
    }

    private static boolean blocked(String mac) {
        // Walks userList in the attributeStatus of device(1006, 1) held by standIns.router.
        for (JsonElement user : standIns.router.device(1006, 1).getAsJsonObject("attributeStatus").getAsJsonArray("userList")) {
            if (mac.equals(user.getAsJsonObject().get("mac").getAsString())) {
                // An accessCtrl of 1 is what this test counts as blocked.
                return user.getAsJsonObject().get("accessCtrl").getAsInt() == 1;
            }
        }
        // A MAC not in the list counts as not blocked.
        return false;
    }
}
