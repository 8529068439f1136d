/*
 * Tests the router's tool pages by driving real activities under Robolectric, after signedIn and,
 * where a router is needed, bindRouter, in that order. The drag test reads the first two tool
 * titles on the main page and opens the order page with a long press. It then drags the second
 * tool onto the first through the page's own ItemTouchHelper callback, saves, and reopens the main
 * page to find the two swapped. The other tests check that the order page is empty for an account
 * with no bound router, and that tapping the Wi-Fi settings row in the tools list opens
 * WifiSetActivity.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsListActivity;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsOrderActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The router's tools: their order page (a long press on the main page's tools) and the tools list. */
public class ToolsTest extends RouterPageTestCase {

    @Test
    public void aToolDraggedToTheFrontStaysThere() throws Exception {
        signedIn();
        bindRouter();
        DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        RecyclerView tools = main.findViewById(R.id.dev_recycler);
        // Both titles are read before the reorder so the reopened main page can be checked against
        // them.
        String first = title(row(tools, 0));
        String second = title(row(tools, 1));
        settle();
        row(tools, 0).performLongClick();
        ToolsOrderActivity order = Robolectric.buildActivity(ToolsOrderActivity.class,
                opened(main, ToolsOrderActivity.class)).setup().get();
        RecyclerView list = order.findViewById(R.id.router_rv_tools_content);
        assertEquals(first, title(row(list, 0)));
        // the drag the page's ItemTouchHelper reports: the second tool onto the first, then let go
        Field callback = ToolsOrderActivity.class.getDeclaredField("touchCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(order);
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(1);
        // onMove from position 1 to position 0 and then clearView are the calls ItemTouchHelper
        // makes for a drag and its release, in that order.
        drag.onMove(list, moved, list.findViewHolderForAdapterPosition(0));
        drag.clearView(list, moved);
        click(order, R.id.btn_save);
        // Reopening the main page before the order page has finished could read the order from
        // before the save.
        await(order::isFinishing);

        DeviceMainPageAty again = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        RecyclerView reordered = again.findViewById(R.id.dev_recycler);
        // The reopened list may load after the page is set up, so the test waits for the new first
        // title instead of reading it at once.
        await(() -> second.equals(title(row(reordered, 0))));
        assertEquals(first, title(row(reordered, 1)));
        // If both titles were equal, the swap could not be seen and the checks above would pass
        // without any reorder.
        assertNotEquals(first, second);
    }

    @Test
    public void theOrderPageOpensForTheRouterAloneWithNoTools() throws Exception {
        signedIn();
        // No bindRouter here, so the account has no router and the order page is expected to list
        // zero tools.
        ToolsOrderActivity order = open(ARouter.getInstance().build("/router/ToolsOrderActivity")
                .withString("gwSn", standIns.router.sn), ToolsOrderActivity.class);
        RecyclerView list = order.findViewById(R.id.router_rv_tools_content);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theToolsListOpensTheToolTapped() throws Exception {
        signedIn();
        bindRouter();
        ToolsListActivity page = open(ARouter.getInstance().build("/router/ToolsListActivity")
                .withString("gwSn", standIns.router.sn).withInt("repeaterStatus", 1).withInt("bridgeStatus", 1),
                ToolsListActivity.class);
        RecyclerView list = page.findViewById(R.id.router_rv_tools_content);
        String wifi = page.getString(R.string.router_tools_wifset);
        // The Wi-Fi tool's position is not fixed, so each row is searched for the
        // router_tools_wifset text; the first match is tapped and the test returns, and if nothing
        // matches it fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ArrayList<android.view.View> found = new ArrayList<>();
            row(list, i).findViewsWithText(found, wifi, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row(list, i).performClick();
                opened(page, WifiSetActivity.class);
                return;
            }
        }
        throw new AssertionError("no Wi-Fi settings in the tools list");
    }

    private static String title(android.view.View row) {
        // The id is used as spelled, itme_title; rows from both the main page and the order page
        // carry it.
        return ((TextView) row.findViewById(R.id.itme_title)).getText().toString();
    }
}
