/*
 * Exercises the repair and warranty screens opened from the Me tab. Each test first sets the
 * backend through standIns.cloud, then signs in and walks the screens one by one. Every next
 * screen is built by Robolectric from the intent that opened() returns for the screen before it,
 * so a broken hand-over shows up as a failure at the next build. The backend is then checked,
 * through repairs(phone), to hold the submitted exchange.
 */
package com.h3c.magic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.faultyDevice.FaultyDeviceActivity;
import com.h3c.magic.app.mvp.ui.faultyDevice.FaultyDeviceAddressActivity;
import com.h3c.magic.app.mvp.ui.faultyDevice.FaultyDeviceListActivity;
import com.h3c.magic.app.mvp.ui.faultyDevice.FaultyDeviceReasonActivity;
import com.h3c.magic.app.mvp.ui.faultyDevice.FaultyDeviceSucessActivity;
import com.h3c.magic.app.mvp.ui.faultyDevice.WarrantyCardActivity;
import com.h3c.magic.commonres.view.adressselector.AddressSelcetDialog;
import com.h3c.magic.login.LoginTestCase;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Repair and warranty from the Me tab: the warranty card, the old-for-new exchange and its records. */
public class RepairTest extends LoginTestCase {

    /** A date this many days from now, as the warranty service writes it. */
    private static String inDays(int days) {
        // Multiplying by the long literal keeps the sum in long arithmetic, so large day counts do
        // not overflow int. The date uses the default time zone, with midnight appended. For
        // example, with days = 100 the result is the calendar date 100 days ahead, written as
        // "yyyy-MM-dd 00:00:00".
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)) + " 00:00:00";
    }

    /** Taps the row of this position in the address dialog's list. */
    private static void pick(AddressSelcetDialog dialog, int position) {
        ListView list = dialog.getView().findViewById(R.id.address_list);
        // getView is called with no recycled view, so a fresh row is built and passed as the
        // clicked view. The position also stands in for the row id, so the dialog's item listener
        // sees the same index in both arguments.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void theWarrantyCardShowsTheEndDate() throws Exception {
        // The warranty is registered before sign-in so the later lookup by serial has a record to
        // find. It ends 100 days ahead, which the card must show as its end date.
        standIns.cloud.registerWarranty("219801A1BC8200000123", inDays(100));
        signedIn();
        MainActivity2 main = MeTabTest.meTab();
        MeTabTest.me(main, R.id.my_item_warrantycard).performClick();
        WarrantyCardActivity card = Robolectric.buildActivity(WarrantyCardActivity.class,
                opened(main, WarrantyCardActivity.class)).setup().get();
        type(card, R.id.et_device_replace_sn, "219801A1BC8200000123");
        click(card, R.id.btn_device_replace_confirm);
        // The card row becomes visible only once the lookup answers, so the test polls for it
        // instead of asserting straight after the click.
        await(() -> card.findViewById(R.id.rl_device_card).getVisibility() == View.VISIBLE);
        // The card shows only the date, so the expected value drops the " 00:00:00" time part that
        // inDays appends.
        assertEquals(inDays(100).split(" ")[0], ((TextView) card.findViewById(R.id.tv_device_card_time)).getText().toString());
        assertEquals("219801A1BC8200000123", ((TextView) card.findViewById(R.id.tv_device_card_code)).getText().toString());
    }

    @Test
    public void aDeviceInWarrantyIsExchanged() throws Exception {
        String sn = standIns.router.sn;
        // The repair BOM is published under the first seven characters of the router's serial, and
        // the warranty under the full serial.
        standIns.cloud.publishRepairBom(sn.substring(0, 7));
        standIns.cloud.registerWarranty(sn, inDays(30));
        // The phone returned by signedIn is the account key the exchange is recorded under, and it
        // is read back at the end of this test.
        String phone = signedIn();
        bindRouter();
        MainActivity2 main = MeTabTest.meTab();
        MeTabTest.me(main, R.id.my_item_faulty_device_replace).performClick();
        FaultyDeviceActivity scan = Robolectric.buildActivity(FaultyDeviceActivity.class,
                opened(main, FaultyDeviceActivity.class)).setup().get();
        // the page's list and notes scroll in the room under its header; the bound router, picked from my devices
        assertTrue(scan.findViewById(R.id.scrollview_device_replace_scan).getHeight() > 0);
        ListView mine = scan.findViewById(R.id.lv_device_replace_my_device);
        // The device list is filled after the page is set up, so the test waits for at least one
        // row before tapping.
        await(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > 0);
        // Row 0 is the router bound just above, the only device expected on this account.
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        click(scan, R.id.btn_device_replace_confirm);

        FaultyDeviceReasonActivity reason = Robolectric.buildActivity(FaultyDeviceReasonActivity.class,
                opened(scan, FaultyDeviceReasonActivity.class)).setup().get();
        click(reason, R.id.rl_dropped);
        click(reason, R.id.btn_next);

        FaultyDeviceAddressActivity address = Robolectric.buildActivity(FaultyDeviceAddressActivity.class,
                opened(reason, FaultyDeviceAddressActivity.class)).setup().get();
        type(address, R.id.et_replace_user_name, "Ann Lee");
        click(address, R.id.tv_add_select);
        AddressSelcetDialog places = dialog(address, AddressSelcetDialog.class);
        // The dialog moves down one level per tap, so three taps at row 0 pick one place at each
        // level. The asserted label is the three chosen names joined with no separator.
        pick(places, 0);
        pick(places, 0);
        pick(places, 0);
        assertEquals("North ProvinceRiver CityOld Town", ((TextView) address.findViewById(R.id.tv_add_select)).getText().toString());
        type(address, R.id.et_replace_address_detail, "1 Main Street");
        click(address, R.id.btn_submit);

        FaultyDeviceSucessActivity done = Robolectric.buildActivity(FaultyDeviceSucessActivity.class,
                opened(address, FaultyDeviceSucessActivity.class)).setup().get();
        assertEquals(sn, ((TextView) done.findViewById(R.id.tv_device_code)).getText().toString());
        // The backend holds the exchange under the signed-in phone, with this serial first in its
        // list.
        assertEquals(sn, standIns.cloud.repairs(phone).get(0));
        // the exchange records, from the scan page's header
        click(scan, R.id.header_right);
        FaultyDeviceListActivity records = Robolectric.buildActivity(FaultyDeviceListActivity.class,
                opened(scan, FaultyDeviceListActivity.class)).setup().get();
        assertEquals(sn,
                ((TextView) row(records.findViewById(R.id.recycler), 0).findViewById(R.id.tv_item_code)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1200dp") // the photo grid lies below the fold of the default screen
    public void aTappedFaultPhotoIsShownAndItsMarkRemovesIt() throws Exception {
        signedIn();
        FaultyDeviceReasonActivity reason = Robolectric.buildActivity(FaultyDeviceReasonActivity.class,
                new Intent().putExtra("deviceCode", standIns.router.sn)).setup().get();
        RecyclerView grid = reason.findViewById(R.id.recycler_camera);
        // Tapping the first cell starts the photo pick that pickPhoto then answers.
        row(grid, 0).findViewById(R.id.iv_item_photo).performClick();
        pickPhoto(reason, "fault.jpg");
        // The photo is added asynchronously, so the test waits for the grid to reach two items.
        await(() -> grid.getAdapter().getItemCount() == 2);
        // the photo opens in the preview and stays; its mark removes it
        row(grid, 0).findViewById(R.id.iv_item_photo).performClick();
        opened(reason, ImagePreviewActivity.class);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The delete mark on the same cell removes the photo, taking the grid back from two items
        // to one.
        row(grid, 0).findViewById(R.id.rl_item_delete_photo).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
