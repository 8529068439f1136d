package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** A long press on the main page's tools opens their order page; a tool dragged to the front stays there. */
public class ToolsOrderTest extends RouterPageTestCase {

    @Test
    public void aToolDraggedToTheFrontStaysThere() throws Exception {
        signedIn();
        bindRouter();
        DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        RecyclerView tools = main.findViewById(R.id.dev_recycler);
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
        drag.onMove(list, moved, list.findViewHolderForAdapterPosition(0));
        drag.clearView(list, moved);
        click(order, R.id.btn_save);
        await(order::isFinishing);

        DeviceMainPageAty again = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        RecyclerView reordered = again.findViewById(R.id.dev_recycler);
        await(() -> second.equals(title(row(reordered, 0))));
        assertEquals(first, title(row(reordered, 1)));
        assertNotEquals(first, second);
    }

    private static String title(android.view.View row) {
        return ((TextView) row.findViewById(R.id.itme_title)).getText().toString();
    }
}
