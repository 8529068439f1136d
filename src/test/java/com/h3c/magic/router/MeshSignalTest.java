package com.h3c.magic.router;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshNodeSignalAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity;
import com.h3c.magic.router.mvp.ui.mesh.view.MeshPolygonView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mesh page's signal button opens how well the mesh's routers hear each other, as the router reports it. */
public class MeshSignalTest extends LoginTestCase {

    @Test
    public void theSignalPageDrawsTheRoutersOfTheMesh() throws Exception {
        standIns.router.meshCapable(true);
        try {
            signedIn();
            bindRouter();
            SmartMeshActivity mesh = SmartMeshTest.fromMainPage();
            await(() -> mesh.findViewById(R.id.mesh_signal_btn).isShown());
            click(mesh, R.id.mesh_signal_btn);
            MeshNodeSignalAty page = Robolectric.buildActivity(MeshNodeSignalAty.class,
                    opened(mesh, MeshNodeSignalAty.class)).setup().get();
            LinearLayout parent = page.findViewById(R.id.ll_parent);
            // the polygon is added only for a mesh of two routers or more
            await(() -> parent.getChildCount() == 1 && parent.getChildAt(0) instanceof MeshPolygonView);
            parent.getChildAt(0).layout(0, 0, 600, 600);
            parent.getChildAt(0).draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
        } finally {
            standIns.router.meshCapable(false);
        }
    }
}
