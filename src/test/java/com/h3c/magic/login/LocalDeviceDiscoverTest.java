package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Adding the router found on the local network: it is listed, and its admin password logs in to it and binds it. */
public class LocalDeviceDiscoverTest extends LoginTestCase {

    @Test
    public void findsTheRouterAndLogsInWithItsAdminPassword() throws Exception {
        String phone = account("secret31");
        UserLoginActivity login = signIn(phone, "secret31");
        opened(login, MainActivity2.class);

        ARouter.getInstance().build("/login/LocalDeviceDiscoverActivity").withBoolean("isUserLogin", true)
                .navigation(RuntimeEnvironment.getApplication());
        LocalDeviceDiscoverActivity page = Robolectric.buildActivity(LocalDeviceDiscoverActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView list = page.findViewById(R.id.login_lv_devdis_devs);
        await(() -> list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).performClick();

        LoginDeviceDialog[] dialog = new LoginDeviceDialog[1];
        await(() -> {
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LoginDeviceDialog) dialog[0] = (LoginDeviceDialog) fragment;
            }
            return dialog[0] != null && dialog[0].getView() != null;
        });
        ((android.widget.EditText) dialog[0].getView().findViewById(R.id.pubic_et_pwddialog_pwd)).setText(standIns.router.adminPassword());
        dialog[0].getView().findViewById(R.id.public_btn_pwddialog_commit).performClick();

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
