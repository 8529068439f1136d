package com.h3c.magic.smartdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonservice.flutter.service.FlutterService;
import com.h3c.magic.login.LoginTestCase;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The scene pages are Flutter pages: asked for one, as the "My" page asks, the app shows that it can't be shown. */
public class ScenePageTest extends LoginTestCase {

    @Test
    public void theScenePageSaysItCannotBeShown() throws Exception {
        signedIn();
        bindRouter();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        FlutterService scenes = (FlutterService) ARouter.getInstance().build("/smartdev/service/FlutterService").navigation();
        scenes.openFlutterPage(main, standIns.router.sn);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BoostFlutterActivity.class.getName(), page.getComponent().getClassName());
        BoostFlutterActivity shown = Robolectric.buildActivity(BoostFlutterActivity.class, page).setup().get();
        ViewGroup content = shown.findViewById(android.R.id.content);
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("sample://scenePage") && text.contains("can't be shown"));
    }
}
