package com.h3c.magic.router;

import android.app.Activity;
import android.widget.EditText;

import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.V5GuideActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The newer setup guides: the router that is not set up, picked on the discovery page, opens the guide of the generation it asks for. */
public class GuideNewTest extends LoginTestCase {

    @After
    public void setUpAgain() {
        standIns.router.setUp();
    }

    private static <T extends Activity> T guide(int generation, Class<T> page) throws Exception {
        standIns.router.notSetUp(generation);
        GuideActivity first = GuideTest.guide();
        return Robolectric.buildActivity(page, opened(first, page)).setup().get();
    }

    /** Generation 3: PPPoE (an empty account refused once), then the Wi-Fi; the router is set up as the guide left it. */
    @Test
    public void generation3SetsUpTheRouter() throws Exception {
        V3GuideActivity guide = guide(3, V3GuideActivity.class);
        await(() -> guide.findViewById(R.id.choose_rv) != null);
        GuideTest.dial(guide);
        awaitToast(guide.getString(R.string.pppoe_success));
        click(guide, R.id.guide_btn_next);
        GuideTest.setWifi(guide);
        GuideTest.assertSetUp();
    }

    /** Generation 4 first checks how the router is online: DHCP, so it goes on to the Wi-Fi step with the router's Wi-Fi. */
    @Test
    public void generation4ChecksTheLine() throws Exception {
        V4GuideActivity guide = guide(4, V4GuideActivity.class);
        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && "H3C_Home".equals(((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().toString()));
    }

    /** Generation 5 (an ESPS router) asks the router's wizard the same: DHCP, on to the Wi-Fi step with its Wi-Fi. */
    @Test
    public void generation5ChecksTheLine() throws Exception {
        V5GuideActivity guide = guide(5, V5GuideActivity.class);
        await(() -> guide.findViewById(R.id.ed_wifi_name) != null
                && "H3C_Home".equals(((EditText) guide.findViewById(R.id.ed_wifi_name)).getText().toString()));
    }
}
