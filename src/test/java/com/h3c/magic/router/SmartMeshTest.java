package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshChildRouterAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mesh page lists the main router and its node as the router stand-in reports them; the node opens its own page. */
public class SmartMeshTest extends LoginTestCase {

    @Test
    public void listsTheMainRouterAndItsNode() throws Exception {
        signedIn();
        bindRouter();
        SmartMeshActivity page = open(ARouter.getInstance().build("/router/SmartMeshActivity")
                .withString("gwSn", standIns.router.sn), SmartMeshActivity.class);
        RecyclerView list = page.findViewById(R.id.mesh_recycler);
        TextView mainTitle = row(list, 0).findViewById(R.id.item_text);
        assertEquals(page.getString(R.string.mesh_main_title), mainTitle.getText().toString());
        TextView main = row(list, 1).findViewById(R.id.tv_child_route_name);
        assertEquals("Router", main.getText().toString());
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollToPosition(3);
        TextView node = row(list, 3).findViewById(R.id.tv_child_route_name);
        assertEquals("Bedroom node", node.getText().toString());

        row(list, 3).findViewById(R.id.rl_route).performClick();
        MeshChildRouterAty nodePage = Robolectric.buildActivity(MeshChildRouterAty.class,
                opened(page, MeshChildRouterAty.class)).setup().get();
        TextView nodeName = nodePage.findViewById(R.id.tv_child_router_name);
        await(() -> "Bedroom node".equals(nodeName.getText().toString()));
    }
}
