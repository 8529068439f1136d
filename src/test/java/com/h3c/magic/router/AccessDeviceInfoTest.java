package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoActivity;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoTypeBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A connected device's information page (opened from the router's device list) and its type picked from the cloud's list. */
public class AccessDeviceInfoTest extends RouterPageTestCase {

    @Test
    public void theTypePickedIsShownAndMarkedWhenPickingAgain() throws Exception {
        signedIn();
        bindRouter();
        // the extras the device list passes for a device whose type and brand were never set
        AccessDeviceInfoActivity info = open(ARouter.getInstance().build("/router/AccessDeviceInfoActivity")
                .withString("gwSn", standIns.router.sn).withString("userMac", "AA:BB:CC:00:00:05")
                .withString("userIp", "192.168.2.5").withString("deviceType", defaultName())
                .withString("deviceBrand", defaultName()).withBoolean("isOnline", true), AccessDeviceInfoActivity.class);
        assertEquals("AA:BB:CC:00:00:05", item(info, R.id.si_access_mac).getRightText());

        AccessDeviceInfoTypeBrandActivity types = pickFrom(info);
        type(types, R.id.search_et_text, "tab");
        ListView list = types.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        click(types, R.id.header_save_iv);
        await(() -> "Tablet".equals(item(info, R.id.si_access_type).getRightText()));
        assertTrue(types.isFinishing());

        AccessDeviceInfoTypeBrandActivity again = pickFrom(info);
        ListView all = again.findViewById(R.id.listview);
        await(() -> all.getAdapter().getCount() > 1);
        for (int i = 0; i < all.getAdapter().getCount(); i++) {
            View row = all.getAdapter().getView(i, null, all);
            assertEquals(i == 3, row.findViewById(R.id.item_select_box).isSelected());
        }
    }

    private static String defaultName() {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.select_default);
    }

    private static SelectItemAccess item(AccessDeviceInfoActivity page, int id) {
        return page.findViewById(id);
    }

    /** Taps the device type on the information page; the type list it opens, loaded. */
    private static AccessDeviceInfoTypeBrandActivity pickFrom(AccessDeviceInfoActivity info) throws Exception {
        click(info, R.id.si_access_type);
        AccessDeviceInfoTypeBrandActivity page = Robolectric.buildActivity(AccessDeviceInfoTypeBrandActivity.class,
                opened(info, AccessDeviceInfoTypeBrandActivity.class)).setup().get();
        ListView list = page.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() > 1);
        return page;
    }
}
