package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.AddChildRouteDialog;
import com.h3c.magic.commonres.dialog.AddChildRouterWaitDialog;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshChildRouterAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshNodeSignalAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity;
import com.h3c.magic.router.mvp.ui.mesh.view.EaysMeshTopographyView;
import com.h3c.magic.router.mvp.ui.search.activity.FunSearchActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiStrengthSelcetDialog;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mesh page lists the main router and its node as the router stand-in reports them; the node opens its own page, where its row renames it. */
public class SmartMeshTest extends LoginTestCase {

    @Test
    public void listsTheMainRouterAndItsNode() throws Exception {
        standIns.router.meshCapable(true);
        try {
            signedIn();
            bindRouter();
            SmartMeshActivity page = fromMainPage();
            RecyclerView list = page.findViewById(R.id.mesh_recycler);
            TextView mainTitle = row(list, 0).findViewById(R.id.item_text);
            assertEquals(page.getString(R.string.mesh_main_title), mainTitle.getText().toString());
            TextView main = row(list, 1).findViewById(R.id.tv_child_route_name);
            assertEquals("Router", main.getText().toString());
            assertEquals(5, list.getAdapter().getItemCount());
            list.scrollToPosition(3);
            TextView node = row(list, 3).findViewById(R.id.tv_child_route_name);
            assertEquals("Bedroom node", node.getText().toString());
            row(list, 4).performClick(); // its 5G Wi-Fi on, a node is added
            dialog(page, AddChildRouteDialog.class).dismiss();

            row(list, 3).performClick(); // the node's card, its name as well as its picture
            MeshChildRouterAty nodePage = Robolectric.buildActivity(MeshChildRouterAty.class,
                    opened(page, MeshChildRouterAty.class)).setup().get();
            TextView nodeName = nodePage.findViewById(R.id.tv_child_router_name);
            await(() -> "Bedroom node".equals(nodeName.getText().toString()));
            assertEquals("Model: M1", ((TextView) nodePage.findViewById(R.id.tv_child_type)).getText().toString());
            assertEquals(nodePage.getString(R.string.router_device_mac), ((SelectItem) nodePage.findViewById(R.id.si_child_mac)).getTitle());
            // the node is renamed from its row (once its page has read it from the router); the header offers nothing that does not work
            assertFalse(nodePage.findViewById(R.id.header_right).isShown());
            RouterPageTestCase.loaded(nodePage);
            nodePage.findViewById(R.id.rl_device).performClick();
            EditorDialog rename = dialog(nodePage, EditorDialog.class);
            assertEquals("Bedroom node", ((EditText) rename.getView().findViewById(R.id.dialog_edit)).getText().toString());
            named(rename, "Kids_room");
            // the mesh page lists it under its new name
            RecyclerView again = fromMainPage().findViewById(R.id.mesh_recycler);
            await(() -> again.getAdapter().getItemCount() == 5);
            again.scrollToPosition(3);
            assertEquals("Kids_room", ((TextView) row(again, 3).findViewById(R.id.tv_child_route_name)).getText().toString());
            click(nodePage, R.id.rl_device);
            named(dialog(nodePage, EditorDialog.class), "Bedroom node"); // as the other tests know it
        } finally {
            standIns.router.meshCapable(false);
        }
    }

    @Test
    public void theMeshSwitchedOffIsOffWhenThePageOpensAgain() throws Exception {
        standIns.router.meshCapable(true);
        try {
            signedIn();
            bindRouter();
            SmartMeshActivity page = fromMainPage();
            SwitchButton mesh = ((SelectItem) page.findViewById(R.id.si_set_mesh_switch)).getSwitchButton();
            RouterPageTestCase.loaded(page);
            assertTrue(mesh.isShown() && mesh.isChecked());
            mesh.setChecked(false);
            RouterPageTestCase.confirm(page);
            awaitToast(page.getString(R.string.set_success));

            SmartMeshActivity again = fromMainPage();
            RouterPageTestCase.loaded(again);
            assertFalse(again.findViewById(R.id.mesh_recycler).isShown()); // no routers listed while it is off
            SwitchButton off = ((SelectItem) again.findViewById(R.id.si_set_mesh_switch)).getSwitchButton();
            assertFalse(off.isChecked());
            off.setChecked(true); // as the other tests know it
            RouterPageTestCase.confirm(again);
            await(() -> standIns.router.device(1080, 1).getAsJsonObject("attributeStatus").get("meshStatus").getAsInt() == 2);
        } finally {
            standIns.router.meshCapable(false);
        }
    }

    @Test
    public void aNewerRoutersMeshListsItsNodeAndLooksForANewOne() throws Exception {
        standIns.router.meshCapable(true);
        standIns.router.commVersion(4); // the mesh over ESPS: its state and its topology
        try {
            signedIn();
            bindRouter();
            SmartMeshActivity page = fromMainPage();
            RecyclerView list = page.findViewById(R.id.mesh_recycler);
            await(() -> list.getAdapter().getItemCount() == 5);
            list.scrollToPosition(3);
            assertEquals("Bedroom node", ((TextView) row(list, 3).findViewById(R.id.tv_child_route_name)).getText().toString());
            row(list, 3).performClick();
            MeshChildRouterAty nodePage = Robolectric.buildActivity(MeshChildRouterAty.class,
                    opened(page, MeshChildRouterAty.class)).setup().get();
            SelectItem ip = nodePage.findViewById(R.id.si_child_ip);
            await(() -> "10.0.0.3".equals(ip.getRightText()));
            assertEquals("V100R001", ((SelectItem) nodePage.findViewById(R.id.si_child_version)).getRightText());
            // its 2.4G strength set to "Standard": the router keeps it, the node's page reads it back
            click(nodePage, R.id.si_wifi_24_power);
            RouterPageTestCase.confirm(nodePage); // its Wi-Fi may drop for a while
            WifiStrengthSelcetDialog strength = dialog(nodePage, WifiStrengthSelcetDialog.class);
            row(strength.getView().findViewById(R.id.rv_power), 1).performClick();
            settle(); // a tap bound by ButterKnife counts again once the main thread has run on
            strength.getView().findViewById(R.id.tv_ok).performClick();
            await(() -> "50%".equals(standIns.router.device(1080, 1).getAsJsonObject("attributeStatus")
                    .getAsJsonArray("routeGroupList").get(1).getAsJsonObject().get("power2p4g").getAsString()));
            MeshChildRouterAty again = Robolectric.buildActivity(MeshChildRouterAty.class, nodePage.getIntent()).setup().get();
            RouterPageTestCase.loaded(again);
            click(again, R.id.si_wifi_24_power);
            RouterPageTestCase.confirm(again);
            assertTrue(row(dialog(again, WifiStrengthSelcetDialog.class).getView().findViewById(R.id.rv_power), 1)
                    .findViewById(R.id.item_tv).isSelected());
            // the signal page draws the node a row below the main router, as heard over EasyMesh
            settle();
            click(page, R.id.mesh_signal_btn);
            MeshNodeSignalAty signal = Robolectric.buildActivity(MeshNodeSignalAty.class,
                    opened(page, MeshNodeSignalAty.class)).setup().get();
            LinearLayout parent = signal.findViewById(R.id.ll_parent);
            await(() -> parent.getChildCount() == 1 && parent.getChildAt(0) instanceof EaysMeshTopographyView);
            EaysMeshTopographyView topology = (EaysMeshTopographyView) parent.getChildAt(0);
            topology.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            assertTrue(topology.getMeasuredHeight() > 600 / 3); // two rows, a third of the width apart
            topology.layout(0, 0, 600, topology.getMeasuredHeight());
            topology.draw(new Canvas(Bitmap.createBitmap(600, topology.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
            // a node added: the router looks for one that asks to join, the page waits for it
            row(list, 4).performClick();
            dialog(page, AddChildRouteDialog.class).getView().findViewById(R.id.ll_add_route_auto).performClick();
            dialog(page, AddChildRouterWaitDialog.class).dismiss();
        } finally {
            standIns.router.commVersion(1);
            standIns.router.meshCapable(false);
        }
    }

    /** Names the node in its page's editor ("Set") and waits until the router holds the name. */
    private static void named(EditorDialog editor, String name) throws Exception {
        ((EditText) editor.getView().findViewById(R.id.dialog_edit)).setText(name);
        editor.getView().findViewById(R.id.dialog_ok).performClick();
        await(() -> name.equals(standIns.router.device(1080, 1).getAsJsonObject("attributeStatus")
                .getAsJsonArray("routeGroupList").get(1).getAsJsonObject().get("routeName").getAsString()));
    }

    /**
     * Opens the mesh page from the router's main page as the app lets a router in router mode do it: its function
     * search, "mesh" (the main page's own mesh tool opens it only for a router in bridge mode of API version 4 up).
     * The router must say it makes a mesh (meshCapable) when it is bound.
     */
    static SmartMeshActivity fromMainPage() throws Exception {
        DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        click(main, R.id.rl_search);
        FunSearchActivity search = Robolectric.buildActivity(FunSearchActivity.class,
                opened(main, FunSearchActivity.class)).setup().get();
        type(search, R.id.search_et_text, "mesh");
        row(search.findViewById(R.id.search_rv_result), 0).performClick();
        return Robolectric.buildActivity(SmartMeshActivity.class, opened(search, SmartMeshActivity.class)).setup().get();
    }
}
