/*
 * Signs in, binds the router, and opens its device manager page by route with the serial and the
 * name Home router. Tapping the link check there only yields an intent, so the check page is built
 * from that intent. The test then waits until both links, app to cloud and cloud to router, read
 * good, and checks that the router shows online. It also checks that the name given to the detail
 * page reaches the check page.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.DeviceManagerDetailActivity;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.linkcheck.LinkCheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The link check of a bound router, from its page in the device manager: the router is online and both links answer. */
public class LinkCheckTest extends LoginTestCase {

    @Test
    public void theLinksToABoundRouterAreChecked() throws Exception {
        signedIn();
        bindRouter();
        DeviceManagerDetailActivity detail = open(ARouter.getInstance().build("/app/DeviceManagerDeatilActivty")
                .withString("gwSn", standIns.router.sn).withString("deviceName", "Home router"), DeviceManagerDetailActivity.class);
        // The link check row belongs to the app module's layout, so its id comes from that
        // module's R and not from the router module's.
        click(detail, com.h3c.android.h3cmagic.R.id.si_link_check);
        Intent intent = opened(detail, LinkCheckActivity.class);
        // Robolectric does not start the next activity by itself; the page is built from the
        // captured intent.
        LinkCheckActivity check = Robolectric.buildActivity(LinkCheckActivity.class, intent).setup().get();

        TextView app2Cloud = check.findViewById(R.id.tv_app2cloud_result);
        TextView cloud2Router = check.findViewById(R.id.tv_cloud2gateway_result);
        String good = check.getString(R.string.link_good);
        // Both results must read link_good at the same moment before the test goes on.
        await(() -> good.equals(app2Cloud.getText().toString()) && good.equals(cloud2Router.getText().toString()));
        assertEquals(check.getString(R.string.online), ((TextView) check.findViewById(R.id.tv_link_status)).getText().toString());
        // Home router was passed only as the detail route's deviceName, so the name has travelled
        // from that page to this one.
        assertEquals("Home router", ((TextView) check.findViewById(R.id.tv_dev_name)).getText().toString());
    }
}
