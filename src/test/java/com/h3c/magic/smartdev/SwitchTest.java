package com.h3c.magic.smartdev;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevSwitch1Aty;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A one-key switch at the router: its page shows the state the router reports, and a tap switches it there. */
public class SwitchTest extends LoginTestCase {

    @Test
    public void aTapSwitchesTheLightAtTheRouter() throws Exception {
        signedIn();
        bindRouter();
        JsonObject on = JsonParser.parseString("{\"changers\":[{\"name\":\"\",\"status\":2}]}").getAsJsonObject();
        int port = standIns.router.join(8, "Hall light", on).get("portNum").getAsInt();
        // the home page loads the router's smart devices
        Robolectric.buildActivity(MainActivity2.class).setup();
        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        await(() -> devices.getDeviceMap() != null && devices.getDeviceMap().containsKey(port));

        SmartdevSwitch1Aty page = open(ARouter.getInstance().build("/smartdev/SmartdevSwitch1Aty").withInt("portNum", port),
                SmartdevSwitch1Aty.class);
        TextView state = page.findViewById(R.id.tv_switch1_state);
        assertEquals("On", state.getText().toString());
        click(page, R.id.ll_switch1_bg);
        await(() -> standIns.router.device(8, port).getAsJsonObject("attributeStatus").getAsJsonArray("changers")
                .get(0).getAsJsonObject().get("status").getAsInt() == 1);
        assertEquals("Off", state.getText().toString());
    }
}
