package com.h3c.magic.smartdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.h3c.magic.app.HomeTabTest;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevAddFailActivity;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevKeyAddActivity;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevScanAddActivity;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Adding smart devices to the router: by their pairing key (the router takes new devices while the page shows) and by a scanned code. */
public class SmartDevAddTest extends LoginTestCase {

    @Test
    public void theKeyAddPageOpensTheRouterForNewDevicesWhileItShows() throws Exception {
        ActivityController<SmartDevKeyAddActivity> page = keyAddPage(301);
        await(() -> "1".equals(standIns.router.flag("jionable.isEnable")));
        assertEquals(page.get().getString(R.string.smartdev_instruction_des2_PL201),
                ((TextView) page.get().findViewById(R.id.tv_key_add_instruction_des2)).getText().toString());
        click(page.get(), R.id.smartdev_iv_back);
        // Robolectric does not run the rest of the lifecycle when finish is called, so the
        // controller drives pause, stop and destroy; only after that is the flag expected back at
        // "0".
        page.pause().stop().destroy();
        await(() -> "0".equals(standIns.router.flag("jionable.isEnable")));
    }

    @Test
    public void whenNoDeviceIsFoundTheFailPageLeadsToScanning() throws Exception {
        ActivityController<SmartDevKeyAddActivity> adding = keyAddPage(302);
        SmartDevKeyAddActivity page = adding.get();
        click(page, R.id.tv_not_find_device);
        ShadowActivity.IntentForResult fail = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SmartDevAddFailActivity.class.getName(), fail.intent.getComponent().getClassName());
        SmartDevAddFailActivity help = Robolectric.buildActivity(SmartDevAddFailActivity.class, fail.intent).setup().get();
        assertTrue(((TextView) help.findViewById(R.id.addfail_tv_four)).getText().toString().endsWith("keys, scan"));
        click(help, R.id.header_right_add_scan);
        assertTrue(help.isFinishing());
        // Robolectric hands no result between separately built activities, so the fail page's
        // result code and intent are delivered to the key-add page by hand.
        shadowOf(page).receiveResult(fail.intent, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
        // the key-add page closes and hands the choice on to the add page, which opens the scanner
        assertTrue(page.isFinishing());
        assertEquals(2, shadowOf(page).getResultCode());
        adding.pause().stop().destroy();
    }

    @Test
    public void aScannedDeviceIsAddedInTheRoomGiven() throws Exception {
        signedIn();
        bindRouter();
        Robolectric.buildActivity(MainActivity2.class).setup();
        SmartDevScanAddActivity page = open(ARouter.getInstance().build("/smartdev/SmartDevScanAddActivity")
                .withString("scanSn", "AB08010001CDEF567890").withString("scanMac", "A0:B1:C2:D3:E4:F5")
                .withInt("scanEleType", 8), SmartDevScanAddActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_smartdev_list);
        // Row 0's room cell opens the room dialog; the name typed in its alias field is saved as
        // the room.
        row(list, 0).findViewById(R.id.tv_smartdev_room).performClick();
        SmartDevSetRoomDialog rooms = dialog(page, SmartDevSetRoomDialog.class);
        ((EditText) rooms.getView().findViewById(R.id.et_setalias_name)).setText("Study");
        rooms.getView().findViewById(R.id.btn_setalias_save).performClick();
        settle();
        assertEquals("Study", ((TextView) row(list, 0).findViewById(R.id.tv_smartdev_room)).getText().toString());
        click(page, R.id.btn_add_complete);
        await(() -> standIns.router.deviceNamed("AB08010001CDEF567890") != null);
        JsonObject device = standIns.router.deviceNamed("AB08010001CDEF567890");
        assertEquals("A0:B1:C2:D3:E4:F5", device.get("deviceMac").getAsString());
        assertTrue(device.get("groupId").getAsInt() > 0);
        assertTrue(device.get("portNum").getAsInt() > 0);
        await(page::isFinishing);
        // the home page lists it in the room given
        HomeTabTest.awaitInRoom(Robolectric.buildActivity(MainActivity2.class).setup().get(), "Study", device.get("eleName").getAsString());
    }

    /** The key-add page for this kind of device, opened from the home page of a user with a router. */
    private static ActivityController<SmartDevKeyAddActivity> keyAddPage(int type) throws Exception {
        signedIn();
        bindRouter();
        Robolectric.buildActivity(MainActivity2.class).setup();
        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        // The key-add page is opened only after the home page has a selected device in
        // DeviceInfoService.
        await(() -> devices.getSelectedDevice() != null);
        // Navigating with the application context leaves the started intent on the application's
        // shadow. The intent is taken from there and built into a controller, so the tests can
        // drive the page's lifecycle.
        ARouter.getInstance().build("/smartdev/SmartDevKeyAddActivity").withInt("smartdevType", type)
                .navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(SmartDevKeyAddActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }
}
