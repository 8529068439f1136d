/*
 * Drives a connected device's information page through Robolectric. laptopInfo walks from the main
 * page's connected-devices tool to the laptop's page and then to its information page. pickFrom
 * taps the type row there, builds the type list from the intent it started and waits for the list
 * to fill. item casts a row of the information page. The test narrows the list to one type and
 * saves it. It then checks the choice on the page still open, on a freshly built page, and as the
 * only selected row of the full list.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.mvp.ui.access.activity.DeviceAccessAty;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoActivity;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoTypeBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A connected device's information page (from the router's device list) and its type picked from the cloud's list. */
public class AccessDeviceInfoTest extends RouterPageTestCase {

    @Test
    public void theTypePickedIsShownWhenTheDeviceIsOpenedAgain() throws Exception {
        signedIn();
        bindRouter();
        AccessDeviceInfoActivity info = laptopInfo();
        // The MAC row confirms the page belongs to the laptop before its type is changed.
        assertEquals("AA:BB:CC:00:00:02", item(info, R.id.si_access_mac).getRightText());

        AccessDeviceInfoTypeBrandActivity types = pickFrom(info);
        // Typing "tab" into the search box narrows the list, and the wait below holds until
        // exactly one row is left, so the row clicked is the only match.
        type(types, R.id.search_et_text, "tab");
        ListView list = types.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() == 1);
        // getView with a null convert view builds a fresh row for position 0, and clicking it
        // selects that type; nothing is kept until the header's save icon is tapped.
        list.getAdapter().getView(0, null, list).performClick();
        click(types, R.id.header_save_iv);
        // The information page behind is polled rather than read once, because the saved type
        // reaches it asynchronously.
        await(() -> "Tablet".equals(item(info, R.id.si_access_type).getRightText()));

        AccessDeviceInfoActivity again = laptopInfo();
        assertEquals("Tablet", item(again, R.id.si_access_type).getRightText());
        ListView all = pickFrom(again).findViewById(R.id.listview);
        // Each row is checked both ways: the Tablet row must be selected and every other row
        // unselected, so a second ticked type fails the test.
        for (int i = 0; i < all.getAdapter().getCount(); i++) {
            View row = all.getAdapter().getView(i, null, all);
            String name = ((TextView) row.findViewById(R.id.item_name)).getText().toString();
            assertEquals(name.equals("Tablet"), row.findViewById(R.id.item_select_box).isSelected());
        }
    }

    /** Main page > connected devices > the laptop > its device information. */
    private static AccessDeviceInfoActivity laptopInfo() throws Exception {
        DeviceAccessAty devices = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.access_dev),
                DeviceAccessAty.class);
        RecyclerView online = devices.findViewById(R.id.recycler);
        // A one-element array lets the lambda store the matched row, since a lambda may only
        // capture effectively final locals.
        View[] laptop = new View[1];
        await(() -> {
            for (int i = 0; i < online.getAdapter().getItemCount(); i++) {
                // findViewByPosition gives null for rows not laid out; those are skipped and tried
                // again on the next poll.
                View row = online.getLayoutManager().findViewByPosition(i);
                TextView title = row == null ? null : row.findViewById(R.id.access_title);
                // A row that does not match leaves an earlier match in place.
                laptop[0] = title != null && "Laptop".equals(title.getText().toString()) ? row : laptop[0];
            }
            return laptop[0] != null;
        });
        laptop[0].performClick();
        // The intent the devices page started is built into a real activity, and setup runs it
        // through its lifecycle up to resumed.
        AccessUserActivity device = Robolectric.buildActivity(AccessUserActivity.class,
                opened(devices, AccessUserActivity.class)).setup().get();
        // The device page is let load before its information row is tapped.
        loaded(device);
        click(device, R.id.si_access_device_info);
        return Robolectric.buildActivity(AccessDeviceInfoActivity.class,
                opened(device, AccessDeviceInfoActivity.class)).setup().get();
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
        // Waiting for more than one row keeps the search and the selection checks from running on
        // a list that has not filled yet.
        await(() -> list.getAdapter().getCount() > 1);
        return page;
    }
}
