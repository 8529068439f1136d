package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity;

import org.junit.Test;

/** Adding the router found on the local network: it is listed, and its admin password logs in to it and binds it to the account. */
public class LocalDeviceDiscoverTest extends LoginTestCase {

    @Test
    public void findsTheRouterAndLogsInWithItsAdminPassword() throws Exception {
        signedIn();
        LocalDeviceDiscoverActivity page = bindRouter();

        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        await(() -> devices.queryBindedDevices(page).size() == 1);
        assertEquals(standIns.router.sn, devices.queryBindedDevices(page).get(0).getGwSn());
        assertEquals(standIns.router.adminPassword(), devices.getCurrentDeviceInfo().getGwPwd());
    }
}
