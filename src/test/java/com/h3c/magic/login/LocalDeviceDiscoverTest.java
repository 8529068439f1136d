package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity;

import org.junit.Test;

import java.util.List;

/** Adding the router found on the local network: it is listed, and its admin password logs in to it and binds it. */
public class LocalDeviceDiscoverTest extends LoginTestCase {

    @Test
    public void findsTheRouterAndLogsInWithItsAdminPassword() throws Exception {
        signedIn();
        LocalDeviceDiscoverActivity page = open(ARouter.getInstance().build("/login/LocalDeviceDiscoverActivity")
                .withBoolean("isUserLogin", true), LocalDeviceDiscoverActivity.class);
        ListView list = page.findViewById(R.id.login_lv_devdis_devs);
        await(() -> list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).performClick();

        enterDevicePassword(page, standIns.router.adminPassword());

        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        await(() -> devices.getCurrentDeviceInfo() != null && standIns.router.sn.equals(devices.getCurrentDeviceInfo().getGwSn()));
        // the bound list, as the app loads it after a bind, now holds the router
        UserInfoService users = ARouter.getInstance().navigation(UserInfoService.class);
        devices.loadBindedList(users.getUserInfo().getToken(), users.getUserInfo().getUserSystemId(), page,
                new DeviceInfoService.BindedListCallback() {
                    public void onBindedListLoaded(List<BindedDeviceInfo> list) {
                    }

                    public void onBindedListError(int code, String description) {
                    }
                });
        await(() -> devices.queryBindedDevices(page).size() == 1);
        assertEquals(standIns.router.sn, devices.queryBindedDevices(page).get(0).getGwSn());
    }
}
