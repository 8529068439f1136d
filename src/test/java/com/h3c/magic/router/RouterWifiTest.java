/*
 * Checks the router's main Wi-Fi page: the name and password saved, hiding a band, merging both
 * bands under one name, and a comm version 4 router. Each test types into the page's fields, saves
 * through save, which confirms the extra prompt shown on the router's own Wi-Fi, and waits for the
 * success dialog. The page is then opened again by ARouter route and its fields compared with what
 * was saved. Tests that leave the router's Wi-Fi changed restore its factory Wi-Fi with notSetUp
 * then setUp, in a finally block, for later tests.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SetWifiSuccessDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.SetWifiSuccessEspsDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The router's Wi-Fi pages, against the router stand-in. */
public class RouterWifiTest extends RouterPageTestCase {

    @Test
    public void theWifiNameAndPasswordSavedAreShownAgainAndTooShortAPasswordIsRefused() throws Exception {
        signedIn();
        bindRouter();
        WifiSetActivity page = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_wifset),
                WifiSetActivity.class);
        await(() -> "Router_Home".equals(text(page, R.id.ed_wifi_24_name)));
        type(page, R.id.ed_wifi_24_name, "Upstairs");
        // "short" has five characters, too few, so the save is refused with the wifi_psd_max63
        // toast.
        type(page, R.id.ed_wifi_24_psd, "short");
        save(page);
        awaitToast(page.getString(R.string.wifi_psd_max63));

        // "longenough" has ten characters and is accepted.
        type(page, R.id.ed_wifi_24_psd, "longenough");
        // the 2.4G band hidden (the router offers hiding), the 5G one shown
        click(page, R.id.tv_wifi_24_hide);
        confirm(page);
        save(page);
        // The success dialog of a version 1 router shows that the save went through.
        await(() -> ShadowDialog.getLatestDialog() instanceof SetWifiSuccessDialog);

        WifiSetActivity again = wifiPage();
        await(() -> "Upstairs".equals(text(again, R.id.ed_wifi_24_name)));
        assertEquals("longenough", text(again, R.id.ed_wifi_24_psd));
        // Hiding was saved for 2.4G alone, so 5G must stay shown.
        assertTrue(again.findViewById(R.id.tv_wifi_24_hide).isSelected());
        assertFalse(again.findViewById(R.id.tv_wifi_5_hide).isSelected());
    }

    @Test
    public void aBandHiddenAloneIsSavedAndTheMergedBandsShowOneName() throws Exception {
        signedIn();
        bindRouter();
        // The bands stay merged after this test, so the finally block restores the factory Wi-Fi.
        try {
            WifiSetActivity page = wifiPage();
            await(() -> !text(page, R.id.ed_wifi_24_name).isEmpty());
            click(page, R.id.tv_wifi_5_hide);
            confirm(page);
            save(page);
            await(() -> ShadowDialog.getLatestDialog() instanceof SetWifiSuccessDialog);
            // The first success dialog is kept so the later wait can tell a new one from it.
            Dialog hidden = ShadowDialog.getLatestDialog();

            WifiSetActivity again = wifiPage();
            await(() -> again.findViewById(R.id.tv_wifi_5_hide).isSelected());
            // Merging the bands gives both one name.
            switchOf(again, R.id.si_dual_2in1).setChecked(true);
            save(again);
            await(() -> ShadowDialog.getLatestDialog() != hidden && ShadowDialog.getLatestDialog() instanceof SetWifiSuccessDialog);
            // With the bands merged, the success dialog hides its second name.
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.wifi_name_2).getVisibility());
        } finally {
            standIns.router.notSetUp(); // its factory Wi-Fi again for the other tests
            standIns.router.setUp();
        }
    }

    @Test
    public void aNewerRoutersWifiNameAndPasswordSavedAreShownAgain() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            WifiSetActivity page = wifiPage();
            await(() -> "Router_Home".equals(text(page, R.id.ed_wifi_24_name)));
            type(page, R.id.ed_wifi_24_name, "Upstairs");
            type(page, R.id.ed_wifi_24_psd, "longenough");
            save(page);
            // A version 4 router answers with its own success dialog, SetWifiSuccessEspsDialog.
            await(() -> ShadowDialog.getLatestDialog() instanceof SetWifiSuccessEspsDialog);

            WifiSetActivity again = wifiPage();
            await(() -> "Upstairs".equals(text(again, R.id.ed_wifi_24_name)));
            assertEquals("longenough", text(again, R.id.ed_wifi_24_psd));
        } finally {
            standIns.router.notSetUp(); // its factory Wi-Fi again for the other tests
            standIns.router.setUp();
        }
    }

    private static WifiSetActivity wifiPage() {
        return open(ARouter.getInstance().build("/router/WifiSetActivity").withString("gwSn", standIns.router.sn),
                WifiSetActivity.class);
    }

    private static String text(WifiSetActivity page, int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }

    /** Saves; on the router's own Wi-Fi the page first asks whether to go on, which the user confirms. */
    private static void save(WifiSetActivity page) throws Exception {
        click(page, R.id.header_save_iv);
        // Settling lets the prompt, if any, appear before the fragments are searched.
        settle();
        for (androidx.fragment.app.Fragment shown : page.getSupportFragmentManager().getFragments()) {
            // Only a YesOrNoDialog2 with a view is confirmed; when no such prompt is shown,
            // nothing more is clicked.
            if (shown instanceof YesOrNoDialog2 && shown.getView() != null) {
                shown.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
            }
        }
    }
}
