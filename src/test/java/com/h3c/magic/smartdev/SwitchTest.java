package com.h3c.magic.smartdev;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.h3c.magic.app.HomeTabTest;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.h3c.magic.smartdev.mvp.ui.iswitch.binder.SmartDevDetailItem;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevCurtainAty;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevSwitch1Aty;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevSwitch2Aty;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Switches and a curtain at the router, opened as the home page's device items open them: each page shows the
 * state the router reports, and a tap (a drag for the curtain) changes it there.
 */
public class SwitchTest extends LoginTestCase {

    @Test
    public void aTapSwitchesTheLightAtTheRouter() throws Exception {
        // The single key starts at status 2, which the page must show as "On"; after the tap, key
        // 1 at the router is polled until it reads 1, and the word turns to "Off".
        int port = joined(8, "Hall light", "{\"changers\":[{\"name\":\"\",\"status\":2}]}");
        SmartdevSwitch1Aty page = open(ARouter.getInstance().build("/smartdev/SmartdevSwitch1Aty").withInt("portNum", port),
                SmartdevSwitch1Aty.class);
        TextView state = page.findViewById(R.id.tv_switch1_state);
        assertEquals("On", state.getText().toString());
        // the word shows on the switch that is tapped
        assertEquals(page.findViewById(R.id.ll_switch1_bg), state.getParent());
        click(page, R.id.ll_switch1_bg);
        await(() -> status(8, port, 1) == 1);
        assertEquals("Off", state.getText().toString());
    }

    @Test
    public void theSecondKeyOfATwoKeySwitchIsSwitchedAlone() throws Exception {
        // Both keys start at 1. Tapping the second key's background must bring key 2 to 2 at the
        // router while key 1 stays at 1, and the second word changes from "Off" to "On".
        int port = joined(8, "Kitchen", "{\"changers\":[{\"name\":\"Lamp\",\"status\":1},{\"name\":\"Fan\",\"status\":1}]}");
        SmartdevSwitch2Aty page = open(ARouter.getInstance().build("/smartdev/SmartdevSwitch2Aty").withInt("portNum", port),
                SmartdevSwitch2Aty.class);
        TextView second = page.findViewById(R.id.tv_switch2_state);
        assertEquals("Off", second.getText().toString());
        assertEquals(page.findViewById(R.id.ll_switch2_bg), second.getParent());
        click(page, R.id.ll_switch2_bg);
        await(() -> status(8, port, 2) == 2);
        assertEquals(1, status(8, port, 1));
        assertEquals("On", second.getText().toString());
    }

    @Test
    public void aDragOpensTheCurtainAtTheRouter() throws Exception {
        int port = joined(5, "Bedroom", "{\"controlFlag\":1,\"workStatus\":1,\"openRatio\":30}");
        SmartdevCurtainAty page = open(ARouter.getInstance().build("/smartdev/SmartdevCurtainAty").withInt("portNum", port),
                SmartdevCurtainAty.class);
        SeekBar bar = page.findViewById(R.id.smartdev_cursb);
        assertEquals(30, bar.getProgress());
        // the user drags the bar to its right end
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // All three events share downTime now and sit at half the bar's height. The press is in
        // the bar's middle, and the move and release follow at x = getWidth(), its right edge, 50
        // ms apart; the test expects 100 at both the router and the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        await(() -> standIns.router.device(5, port).getAsJsonObject("attributeStatus").get("openRatio").getAsInt() == 100);
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void aCurtainRenamedOnItsPageIsRenamedAtTheRouter() throws Exception {
        int port = joined(5, "Curtain", "{\"controlFlag\":1,\"workStatus\":1,\"openRatio\":0}");
        SmartdevCurtainAty page = open(ARouter.getInstance().build("/smartdev/SmartdevCurtainAty").withInt("portNum", port),
                SmartdevCurtainAty.class);
        click(page, R.id.smartdev_name_si);
        EditorDialog name = dialog(page, EditorDialog.class);
        // editText is a public field of EditorDialog; the OK button's id comes from the commonres
        // R, where the dialog lives, not from this module's R.
        name.editText.setText("StudyCurtain");
        name.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        // The new name is awaited twice, at the router's eleName and on the page's name row, since
        // either may update after the click returns.
        await(() -> "StudyCurtain".equals(standIns.router.device(5, port).get("eleName").getAsString()));
        await(() -> "StudyCurtain".equals(((SmartDevDetailItem) page.findViewById(R.id.smartdev_name_si)).getRightText()));
    }

    @Test
    public void aLightMovedToARoomShowsInItOnItsPageAndTheHomePage() throws Exception {
        int port = joined(8, "Desk light", "{\"changers\":[{\"name\":\"\",\"status\":2}]}");
        SmartdevSwitch1Aty page = open(ARouter.getInstance().build("/smartdev/SmartdevSwitch1Aty").withInt("portNum", port),
                SmartdevSwitch1Aty.class);
        click(page, R.id.smartdev_room_si);
        SmartDevSetRoomDialog rooms = dialog(page, SmartDevSetRoomDialog.class);
        ((EditText) rooms.getView().findViewById(R.id.et_setalias_name)).setText("Dining");
        rooms.getView().findViewById(R.id.btn_setalias_save).performClick();
        await(() -> standIns.router.device(8, port).get("groupId").getAsInt() > 0);

        // A second page built from the same route must read the room back, so the check does not
        // rest on the first page's dialog state.
        SmartdevSwitch1Aty again = open(ARouter.getInstance().build("/smartdev/SmartdevSwitch1Aty").withInt("portNum", port),
                SmartdevSwitch1Aty.class);
        await(() -> "Dining".equals(((SmartDevDetailItem) again.findViewById(R.id.smartdev_room_si)).getRightText()));
        HomeTabTest.awaitInRoom(Robolectric.buildActivity(MainActivity2.class).setup().get(), "Dining", "Desk light");
    }

    /** A device of this type joined the signed-in user's router; its port, once the home page has it. */
    private static int joined(int type, String name, String attributes) throws Exception {
        signedIn();
        bindRouter();
        JsonObject status = JsonParser.parseString(attributes).getAsJsonObject();
        int port = standIns.router.join(type, name, status).get("portNum").getAsInt();
        // the home page loads the router's smart devices
        Robolectric.buildActivity(MainActivity2.class).setup();
        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        await(() -> devices.getDeviceMap() != null && devices.getDeviceMap().containsKey(port));
        return port;
    }

    /** The status of a switch's key at the router (1 off, 2 on). */
    private static int status(int type, int port, int key) {
        // Keys count from 1 and the changers array from 0: key 2 of the Kitchen switch reads
        // changers[1], "Fan", which starts at 1.
        return standIns.router.device(type, port).getAsJsonObject("attributeStatus").getAsJsonArray("changers")
                .get(key - 1).getAsJsonObject().get("status").getAsInt();
    }
}
