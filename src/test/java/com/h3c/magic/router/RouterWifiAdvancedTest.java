/*
 * Tests the advanced Wi-Fi page and the two pages it leads to, for the channel, the bandwidth and
 * the encryption. advancedPage goes the user's way, from the main page's Wi-Fi tool to the
 * advanced entry, while reopened pages and the encryption page are opened directly by their
 * ARouter route with the router's serial. Each test changes a setting through the views, waits for
 * the success toast, then opens the page afresh and waits until it shows the setting read back
 * from the router. The channel is picked by dragging the wheel with synthetic touch events from
 * drag.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiAdvanceSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiBandwidthSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiEncryptionSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The router's advanced Wi-Fi page (main page > Wi-Fi settings > Advanced settings) and its bandwidth page. */
public class RouterWifiAdvancedTest extends RouterPageTestCase {

    @Test
    public void aChannelChosenOnTheWheelShowsAgain() throws Exception {
        WifiAdvanceSetActivity page = advancedPage();
        // The 2.4G channel starts on auto, the wheel's first choice.
        await(() -> page.getString(R.string.auto).equals(rightText(page, R.id.si_wifi_24_chain)));
        click(page, R.id.si_wifi_24_chain);
        // on the router's own Wi-Fi the page first warns that the Wi-Fi drops for a moment
        dialog(page, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        View wheel = dialog(page, WifiChainSelectDialog.class).getView().findViewById(R.id.channel_loopview);
        // One wheel row is taken as 18sp times 2.2; at a density and font scale of 1 that is (int)
        // 39.6 = 39 px, so the drag is 6 × 39 = 234 px, six rows down from auto, which is channel
        // 6 as checked below.
        int item = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, page.getResources().getDisplayMetrics()) * 2.2f);
        drag(wheel, 6 * item);
        dialog(page, WifiChainSelectDialog.class).getView().findViewById(R.id.tv_ok).performClick();
        awaitToast(page.getString(R.string.set_success));

        WifiAdvanceSetActivity again = open(ARouter.getInstance().build("/router/WifiAdvanceSetActivity")
                .withString("gwSn", standIns.router.sn), WifiAdvanceSetActivity.class);
        await(() -> "6".equals(rightText(again, R.id.si_wifi_24_chain)));
    }

    @Test
    public void aBandwidthSavedIsCheckedAgain() throws Exception {
        WifiAdvanceSetActivity advanced = advancedPage();
        // The bandwidth item is not enabled until the page has its data, and clicking before that
        // would open nothing.
        await(() -> advanced.findViewById(R.id.si_wifi_24_bandwidth).isEnabled());
        click(advanced, R.id.si_wifi_24_bandwidth);
        WifiBandwidthSetActivity page = Robolectric.buildActivity(WifiBandwidthSetActivity.class,
                opened(advanced, WifiBandwidthSetActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.bandwidth_rv);
        // modes 11bgn (chosen) and 11bg, then the bandwidths of 11bgn: 20M and 40M (chosen)
        assertTrue(((CheckBox) row(list, 5).findViewById(R.id.item_checkbox)).isChecked());
        // Row 4, 20M, is tapped through its row layout, as a user would.
        row(list, 4).findViewById(R.id.ll_item).performClick();
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.set_success));

        WifiBandwidthSetActivity again = open(ARouter.getInstance().build("/router/WifiBandwidthSetActivity")
                .withString("gwSn", standIns.router.sn).withInt("netType", 0), WifiBandwidthSetActivity.class);
        RecyclerView shown = again.findViewById(R.id.bandwidth_rv);
        await(() -> ((CheckBox) row(shown, 4).findViewById(R.id.item_checkbox)).isChecked());
        // Choosing 20M unchecks 40M, so only one bandwidth is kept.
        assertEquals(false, ((CheckBox) row(shown, 5).findViewById(R.id.item_checkbox)).isChecked());
    }

    @Test
    public void theEncryptionChosenIsTheRoutersAgain() throws Exception {
        signedIn();
        bindRouter();
        // opened by its route, as the advanced page's encryption item does
        WifiEncryptionSetActivity page = encryptionPage();
        RecyclerView list = page.findViewById(R.id.encryption_rv);
        // a title, the router's methods (WPA2-PSK chosen), no encryption, then the chosen one's protocols (AES)
        await(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(checked(list, 1));
        row(list, 2).findViewById(R.id.ll_item).performClick();
        // Choosing the method at row 2 makes the list seven rows long, with its protocol checked
        // at row 6.
        await(() -> list.getAdapter().getItemCount() == 7 && checked(list, 6));
        ((EditText) row(list, 2).findViewById(R.id.ed_wifi_psd)).setText("Newsecret9");
        click(page, R.id.header_save_iv);
        confirm(page);
        awaitToast(page.getString(R.string.set_success));

        WifiEncryptionSetActivity again = encryptionPage();
        RecyclerView shown = again.findViewById(R.id.encryption_rv);
        // The reopened page must have read back both the method at row 2 and its protocol at row
        // 6.
        await(() -> shown.getAdapter().getItemCount() == 7 && checked(shown, 2) && checked(shown, 6));
        assertEquals("Newsecret9", ((EditText) row(shown, 2).findViewById(R.id.ed_wifi_psd)).getText().toString());
    }

    private static WifiEncryptionSetActivity encryptionPage() {
        return open(ARouter.getInstance().build("/router/WifiEncryptionSetActivity").withString("gwSn", standIns.router.sn),
                WifiEncryptionSetActivity.class);
    }

    private static boolean checked(RecyclerView list, int position) throws Exception {
        // The row's checkbox is read directly, so the position must be within the list or row
        // fails.
        return ((CheckBox) row(list, position).findViewById(R.id.item_checkbox)).isChecked();
    }

    private static WifiAdvanceSetActivity advancedPage() throws Exception {
        signedIn();
        bindRouter();
        WifiSetActivity wifi = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_wifset),
                WifiSetActivity.class);
        // The advanced entry starts its page with an intent, which opened returns for Robolectric
        // to build.
        click(wifi, R.id.si_advance_set);
        WifiAdvanceSetActivity page = Robolectric.buildActivity(WifiAdvanceSetActivity.class,
                opened(wifi, WifiAdvanceSetActivity.class)).setup().get();
        loaded(page);
        return page;
    }

    private static String rightText(WifiAdvanceSetActivity page, int id) {
        return ((SelectItem) page.findViewById(id)).getRightText();
    }

    /** A slow drag of the finger up the wheel by this many pixels, then let go. */
    private static void drag(View wheel, int up) throws Exception {
        // The finger presses at y 500, moves up by the given distance a second later and lets go a
        // second after that; the long gaps keep the movement slow.
        long start = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_MOVE, 10, 500 - up, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, 10, 500 - up, 0));
        // Settling lets the wheel finish scrolling to its row before the OK button is pressed.
        settle();
    }
}
