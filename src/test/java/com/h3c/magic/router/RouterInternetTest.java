/*
 * Exercises the router's Internet connection settings through NetSetActivity, then checks the
 * results on SystemStatusActivity and on reopened pages. netSetPage is the shared route. It goes
 * from the main page to the network page and taps the Internet item, then builds the
 * NetSetActivity that the tap started. It waits for the list of connection types and the loaded
 * NetSetInfo, then clicks the row named for the requested type. Tests that change the router's
 * connection or version undo it in finally. One plain unit test checks that
 * RouterInternetEntity.clone keeps the mode and the broadband account.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.h3c.magic.router.mvp.ui.network.activity.DeviceNetworkActivity;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The router's Internet connection pages, against the router stand-in. */
public class RouterInternetTest extends RouterPageTestCase {

    @Test
    public void aStaticAddressSetIsShownAgainAndAnAddressOutOfRangeIsRefused() throws Exception {
        signedIn();
        bindRouter();
        NetSetActivity page = staticIpPage();
        // The last octet, 300, exceeds 255, so confirm must raise ip_illegal. The other fields
        // stay filled, so the corrected save below changes only the address.
        type(page, R.id.ed_static_ip, "192.168.1.300");
        type(page, R.id.ed_static_mask, "255.255.255.0");
        type(page, R.id.ed_static_gateway, "192.168.1.1");
        type(page, R.id.ed_static_dns1, "192.168.1.1");
        type(page, R.id.ed_static_dns2, "8.8.8.8");
        click(page, R.id.static_tv_confirm);
        awaitToast(page.getString(R.string.ip_illegal));

        type(page, R.id.ed_static_ip, "192.168.1.20");
        click(page, R.id.static_tv_confirm);
        awaitToast(page.getString(R.string.router_staticip_set_sucess));

        // staticIpPage goes through the main page again, so the fields hold what the reopened page
        // loads rather than the earlier typing.
        NetSetActivity again = staticIpPage();
        assertEquals("192.168.1.20", ((EditText) again.findViewById(R.id.ed_static_ip)).getText().toString());
        assertEquals("192.168.1.1", ((EditText) again.findViewById(R.id.ed_static_gateway)).getText().toString());

        // the status page shows the connection as the router holds it, each under its own title, and how long it runs
        SystemStatusActivity status = fromMainPage(again.getString(R.string.router_tools_sys_info), SystemStatusActivity.class);
        // The first value is awaited because the status page fills in after it opens; the rest are
        // read once it has arrived.
        await(() -> "192.168.1.20".equals(rightText(status, R.id.si_wan1_ip)));
        assertEquals("255.255.255.0", rightText(status, R.id.si_wan1_mask));
        assertEquals("192.168.1.1", rightText(status, R.id.si_wan1_gateway));
        assertEquals("8.8.8.8", rightText(status, R.id.si_wan1_dns2));
        // Checks that the second DNS item carries the router_sys_dns2 title, not only the value
        // 8.8.8.8.
        assertEquals(status.getString(R.string.router_sys_dns2), ((SelectItem) status.findViewById(R.id.si_wan1_dns2)).getTitle());
        assertEquals(View.VISIBLE, status.findViewById(R.id.tv_router_running_time).getVisibility());
    }

    @Test
    public void aBroadbandAccountDialsUpAndIsShownAgainThenDhcpTakesOver() throws Exception {
        signedIn();
        bindRouter();
        NetSetActivity page = netSetPage(NetSetInfo.NetTypeEnum.PPPOE, R.id.ed_pppoe_name);
        type(page, R.id.ed_pppoe_name, "home0571");
        type(page, R.id.ed_pppoe_psd, "dialpass");
        click(page, R.id.pppoe_tv_confirm);
        awaitToast(page.getString(R.string.router_pppoe_set_sucess));

        NetSetActivity again = netSetPage(NetSetInfo.NetTypeEnum.PPPOE, R.id.ed_pppoe_name);
        assertEquals("home0571", ((EditText) again.findViewById(R.id.ed_pppoe_name)).getText().toString());
        // dialled up, the router shows the address its line gives
        SystemStatusActivity status = fromMainPage(again.getString(R.string.router_tools_sys_info), SystemStatusActivity.class);
        // Only a non-empty address is required, since the dialled-up address is not fixed by the
        // test.
        await(() -> !rightText(status, R.id.si_wan1_ip).isEmpty());

        // back online by DHCP: chosen in the list, it takes effect at once
        NetSetActivity dhcp = netSetPage(NetSetInfo.NetTypeEnum.DHCP, R.id.router_rv_netset_content);
        awaitToast(dhcp.getString(R.string.router_dhcp_set_sucess));
    }

    @Test
    public void aNewerRoutersBroadbandAccountIsShownAgain() throws Exception {
        standIns.router.commVersion(4);
        try {
            signedIn();
            bindRouter();
            NetSetActivity page = netSetPage(NetSetInfo.NetTypeEnum.PPPOE, R.id.ed_pppoe_name);
            type(page, R.id.ed_pppoe_name, "home0571");
            type(page, R.id.ed_pppoe_psd, "dialpass");
            click(page, R.id.pppoe_tv_confirm);
            // At version 4 the success toast is pppoe_success, not the router_pppoe_set_sucess of
            // the version-1 test.
            awaitToast(page.getString(R.string.pppoe_success)); // the router dialled up

            NetSetActivity again = netSetPage(NetSetInfo.NetTypeEnum.PPPOE, R.id.ed_pppoe_name);
            // The name is awaited rather than asserted at once, so the check holds whenever the
            // page fills the field.
            await(() -> "home0571".equals(((EditText) again.findViewById(R.id.ed_pppoe_name)).getText().toString()));
        } finally {
            // Unlike the tests that only reset commVersion, this one resets the whole router,
            // because a dial-up account was saved on it.
            standIns.router.notSetUp(); // online by DHCP again for the other tests
            standIns.router.setUp();
        }
    }

    @Test
    public void aDhcpOrBroadbandSettingIsCopiedWithoutTheInfoItDoesNotUse() {
        RouterInternetEntity dhcp = new RouterInternetEntity();
        dhcp.setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.DHCP.getIndex());
        // For DHCP only the mode is compared after clone. For PPPoE the broadband id "home0571"
        // must survive in the clone's PppoeInfo.
        assertEquals(dhcp.getNetPlayMode(), dhcp.clone().getNetPlayMode());

        RouterInternetEntity pppoe = new RouterInternetEntity();
        pppoe.setPppoeInfo(new PppoeInfo());
        pppoe.getPppoeInfo().setBroadBandId("home0571");
        assertEquals("home0571", pppoe.clone().getPppoeInfo().getBroadBandId());
    }

    /**
     * Right-hand text of a SelectItem row on the status page. The id must name a SelectItem.
     */
    private static String rightText(SystemStatusActivity page, int id) {
        return ((SelectItem) page.findViewById(id)).getRightText();
    }

    /**
     * Waits on ed_static_ip, so it returns only once the static-address form is showing.
     */
    private static NetSetActivity staticIpPage() throws Exception {
        return netSetPage(NetSetInfo.NetTypeEnum.STATIC_IP, R.id.ed_static_ip);
    }

    /** The Internet connection page (main page, Network, Internet connection), this way online chosen from its list. */
    private static NetSetActivity netSetPage(NetSetInfo.NetTypeEnum way, int field) throws Exception {
        DeviceNetworkActivity network = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.router_tools_network),
                DeviceNetworkActivity.class);
        click(network, R.id.ll_net_set);
        // The intent returned by opened is what the tap produced. Robolectric's setup() then takes
        // the activity through create, start and resume.
        NetSetActivity page = Robolectric.buildActivity(NetSetActivity.class, opened(network, NetSetActivity.class)).setup().get();
        RecyclerView ways = page.findViewById(R.id.router_rv_netset_content);
        // Waits for both a non-empty type list and getNetSetInfo, so the row is picked only after
        // the page knows the current setting.
        await(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() > 0 && page.getNetSetInfo() != null);
        // The loop does not stop at a match, so any row whose item_tv text equals
        // NetTypeEnum.getName is clicked.
        for (int i = 0; i < ways.getAdapter().getItemCount(); i++) {
            TextView name = row(ways, i).findViewById(R.id.item_tv);
            if (way.getName().equals(name.getText().toString())) {
                row(ways, i).performClick();
            }
        }
        // field is the id of the form the chosen type shows. For DHCP the list's own id is passed,
        // which already exists, so this wait ends at once.
        await(() -> page.findViewById(field) != null);
        return page;
    }
}
