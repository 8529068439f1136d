/*
 * Covers the access-point manager pages. apPage waits for the list to hold exactly one access
 * point, taps it and builds the detail page from the intent the tap started. lightsOf waits for
 * that page to show an IP before returning its lights switch. The tests rename the access point,
 * refuse a name with a semicolon, follow the header link to the router's device list, and turn the
 * lights off and on again. Pages are reopened by ARouter path with the router serial, so each
 * check reads what the router kept rather than a stale page.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerListActivity;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerSetInfoActivity;
import com.h3c.magic.router.mvp.ui.devicelist.activity.DeviceListActivity;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The access points the router manages, from its main page, against the router stand-in; an AP's page leads back to the router's device list. */
public class ApManagerTest extends RouterPageTestCase {

    @Test
    public void anAccessPointRenamedShowsItsNameAgainAndANameWithASemicolonIsRefused() throws Exception {
        signedIn();
        bindRouter();
        ApManagerListActivity list = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.ap_manager),
                ApManagerListActivity.class);
        ApManagerSetInfoActivity ap = apPage(list);
        TextView name = ap.findViewById(R.id.ap_name_tv);
        // The rename starts only once the current name has been read.
        await(() -> "Hall AP".equals(name.getText().toString()));
        click(ap, R.id.ap_edit_name_btn);
        EditorDialog editor = dialog(ap, EditorDialog.class);
        EditText edit = editor.getView().findViewById(R.id.dialog_edit);
        // The first name contains a semicolon and must be refused with a toast; the same dialog is
        // then reused for the valid name.
        edit.setText("Study;AP");
        editor.getView().findViewById(R.id.dialog_ok).performClick();
        awaitToast(ap.getString(R.string.name_cannot_semi));
        edit.setText("Study AP");
        editor.getView().findViewById(R.id.dialog_ok).performClick();
        awaitToast(ap.getString(R.string.set_success));

        // A new list page opened by path, not the old one, shows the new name was kept by the
        // router.
        TextView again = apPage(open(ARouter.getInstance().build("/router/ApManagerListActivity")
                .withString("gwSn", standIns.router.sn), ApManagerListActivity.class)).findViewById(R.id.ap_name_tv);
        await(() -> "Study AP".equals(again.getText().toString()));
    }

    @Test
    public void anAccessPointsPageLeadsBackToTheRoutersDeviceList() throws Exception {
        signedIn();
        bindRouter();
        ApManagerListActivity list = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.ap_manager),
                ApManagerListActivity.class);
        ApManagerSetInfoActivity ap = apPage(list);
        // The list's no-data view stays hidden once an access point is listed.
        assertFalse(list.findViewById(R.id.tv_ap_list_nodata).isShown());
        TextView back = ap.findViewById(R.id.header_right);
        assertEquals(ap.getString(R.string.router_ap_manager_back_main), back.getText().toString());
        back.performClick();
        Intent intent = opened(ap, DeviceListActivity.class);
        // The intent carries the router's serial as gwSn, so the device list opens the same
        // router.
        assertEquals(standIns.router.sn, intent.getStringExtra("gwSn"));
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        TextView name = devices.findViewById(R.id.dev_head_title);
        // A non-empty header title shows the device list has loaded its data.
        await(() -> name.getText().length() > 0);
    }

    @Test
    public void theLightsSwitchedOffAreOffWhenThePageOpensAgain() throws Exception {
        signedIn();
        bindRouter();
        SwitchButton lights = lightsOf(apPage(fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.ap_manager),
                ApManagerListActivity.class)));
        // The lights are expected to start on, which is the state the end of this test puts back.
        assertTrue(lights.isShown() && lights.isChecked());
        lights.setChecked(false);
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.set_success));

        SwitchButton again = lightsOf(apPage(open(ARouter.getInstance().build("/router/ApManagerListActivity")
                .withString("gwSn", standIns.router.sn), ApManagerListActivity.class)));
        assertFalse(again.isChecked());
        again.setChecked(true); // as the other tests know it
        // Waits until ledState in the first apGroupList entry of device(1408, 1) reads 2, the
        // value the test expects once the switch is back on, so later tests start from the same
        // record.
        await(() -> standIns.router.device(1408, 1).getAsJsonObject("attributeStatus").getAsJsonArray("apGroupList").get(0)
                .getAsJsonObject().get("ledState").getAsInt() == 2);
    }

    /** The switch of the access point's lights, once its page has read the access point. */
    private static SwitchButton lightsOf(ApManagerSetInfoActivity ap) throws Exception {
        TextView ip = ap.findViewById(R.id.ap_info_tv_ip);
        // An empty IP means the page has not read the access point yet, and the switch could still
        // show its default.
        await(() -> ip.getText().length() > 0);
        return ((SelectItem) ap.findViewById(R.id.si_led_set_toggle)).getSwitchButton();
    }

    private static ApManagerSetInfoActivity apPage(ApManagerListActivity list) throws Exception {
        RecyclerView aps = list.findViewById(R.id.router_rv_tools_content);
        // Exactly one access point is expected, so row 0 is that access point.
        await(() -> aps.getAdapter().getItemCount() == 1);
        row(aps, 0).performClick();
        return Robolectric.buildActivity(ApManagerSetInfoActivity.class,
                opened(list, ApManagerSetInfoActivity.class)).setup().get();
    }
}
