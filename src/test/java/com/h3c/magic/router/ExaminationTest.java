/*
 * Opens the network check by its route with the bound router's serial, starts it, and waits until
 * the start button offers a restart before reading any result row. The connection row must read
 * connected. The expected environment text is not fixed: it is chosen from the wifiEnvQuality that
 * standIns.router reports, so the test follows whatever that device currently holds.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.examination.activity.ExaminationActivity;

import org.junit.Test;

/** The network check, opened as the tools list opens it, against the router stand-in. */
public class ExaminationTest extends RouterPageTestCase {

    @Test
    public void theCheckShowsTheConnectionAndTheWifiEnvironment() throws Exception {
        signedIn();
        bindRouter();
        ExaminationActivity page = open(ARouter.getInstance().build("/router/ExaminationActivity")
                .withString("gwSn", standIns.router.sn), ExaminationActivity.class);
        click(page, R.id.tv_start);
        TextView start = page.findViewById(R.id.tv_start);
        // The button turning into restart marks the end of the check, so the rows are read only
        // after it.
        await(() -> page.getString(R.string.router_examination_restart).equals(start.getText().toString()));
        assertEquals(page.getString(R.string.router_examination_net_connnected), result(page, R.id.net_connection));
        // the environment the router reports (poor until the Wi-Fi is optimized)
        boolean poor = standIns.router.device(1057, 1).getAsJsonObject("attributeStatus").get("wifiEnvQuality").getAsInt() == 1;
        // A wifiEnvQuality of 1 picks the bad string; any other value picks the good one.
        assertEquals(page.getString(poor ? R.string.router_examination_net_environment_bad
                : R.string.router_examination_net_environment_good), result(page, R.id.net_environment));
    }

    private static String result(ExaminationActivity page, int row) {
        // A result row is a layout whose si_right_text child holds the result; a row without that
        // child gives null and a NullPointerException here.
        return ((TextView) page.findViewById(row).findViewById(R.id.si_right_text)).getText().toString();
    }
}
