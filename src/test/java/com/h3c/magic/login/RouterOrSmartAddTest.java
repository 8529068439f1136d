/*
 * Two checks of the add page. In the first, the test waits until the router tab's device list has
 * an entry, clicks its first row and enters a wrong password. It then expects the
 * commonsdk_retcode_10 toast and no bound devices from DeviceInfoService. In the second, with no
 * router bound, the smart-device add button must bring up a YesOrNoDialog2 whose description is
 * the no-central-router tip.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.ui.activity.RouterOrSmartAddActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The add page: its router tab scans the local network (a wrong admin password shows the error and binds nothing); its smart-device tab needs a bound router. */
public class RouterOrSmartAddTest extends LoginTestCase {

    @Test
    public void theRouterTabListsTheRouterAndAWrongPasswordShowsTheError() throws Exception {
        signedIn();
        // Coarse location is granted before the page opens, so the page finds the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RouterOrSmartAddActivity page = open(ARouter.getInstance().build("/login/RouterOrSmartAddActivity"),
                RouterOrSmartAddActivity.class);
        ListView list = page.findViewById(R.id.login_lv_devdis_devs);
        // The adapter may still be unset or empty, so the row is clicked only once at least one
        // device is listed.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // getView builds row 0 outside the list's layout, and clicking it picks that router.
        list.getAdapter().getView(0, null, list).performClick();

        enterDevicePassword(page, "wrong");
        awaitToast(page.getString(R.string.commonsdk_retcode_10));
        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        // A count of zero shows that the failed password bound nothing.
        assertEquals(0, devices.queryBindedDevices(page).size());
    }

    @Test
    public void addingASmartDeviceWithoutABoundRouterAsksForOne() throws Exception {
        // Only signedIn and no bindRouter, so no router is bound when the add button is pressed.
        signedIn();
        RouterOrSmartAddActivity page = open(ARouter.getInstance().build("/login/RouterOrSmartAddActivity"),
                RouterOrSmartAddActivity.class);
        click(page, R.id.header_right_add_key);
        TextView description = dialog(page, YesOrNoDialog2.class).getView().findViewById(R.id.dialog_description);
        assertEquals(page.getString(R.string.smartdev_no_central_router_tips), description.getText().toString());
    }
}
