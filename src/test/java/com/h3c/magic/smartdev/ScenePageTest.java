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
import com.h3c.magic.smartdev.mvp.ui.scene.SceneProviderPlugin;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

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
        // Robolectric does not start the activity here; it records the started intent on the main
        // activity's shadow, which the next line takes.
        scenes.openFlutterPage(main, standIns.router.sn);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BoostFlutterActivity.class.getName(), page.getComponent().getClassName());
        BoostFlutterActivity shown = Robolectric.buildActivity(BoostFlutterActivity.class, page).setup().get();
        ViewGroup content = shown.findViewById(android.R.id.content);
        // The test expects the first child of the window's content to be a TextView; any other
        // view fails here with a ClassCastException.
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("sample://scenePage") && text.contains("can't be shown"));
    }

    @Test
    public void aSceneAskedForMoreDevicesThanItHoldsAnswersWithThoseItHolds() throws Exception {
        signedIn();
        bindRouter();
        SceneProviderPlugin plugin = new SceneProviderPlugin();
        Map<String, Object> device = new HashMap<>();
        // One device with portNum 7 and eleType 17, with a centigrade value of 21 in its
        // attributeStatus; deviceNum 1 matches the single entry of deviceList.
        device.put("portNum", 7);
        device.put("eleType", 17);
        device.put("attributeStatus", Collections.singletonMap("centigrade", 21));
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("deviceNum", 1);
        deviceInfo.put("deviceList", Collections.singletonList(device));
        Map<String, Object> command = new HashMap<>();
        command.put("sceneId", 31);
        command.put("commandType", 1);
        command.put("deviceInfo", deviceInfo);
        // Control type 8 with missionCount 0 sends scene 31; the plug-in's JSON answer must carry
        // retCode 0 before the read below means anything.
        String written = scene(plugin, 8, command, 0);
        assertTrue(written, written.contains("\"retCode\":0"));
        // Flutter asks for 2 devices; the scene holds 1
        String read = scene(plugin, 7, Collections.singletonMap("sceneId", 31), 2);
        assertTrue(read, read.contains("\"portNum\":7"));
    }

    /** Flutter's call "__scene__" of this control type; the plug-in's answer. */
    private static String scene(SceneProviderPlugin plugin, int ctrlType, Map<String, Object> command, int missionCount) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("gwSn", standIns.router.sn);
        params.put("ctrlType", ctrlType);
        params.put("command", command);
        params.put("missionCount", missionCount);
        Map<String, Object> call = new HashMap<>();
        call.put("name", "__scene__");
        call.put("arguments", params);
        AtomicReference<Object> answer = new AtomicReference<>();
        // The plug-in may answer through the result after onMethodCall returns, so the answer is
        // kept in an AtomicReference that the test thread reads.
        plugin.onMethodCall(new MethodCall("__network__", call), new MethodChannel.Result() {
            public void success(Object result) {
                answer.set(result);
            }

            public void notImplemented() {
                // notImplemented also ends the wait, with a string that fails the callers'
                // contains checks and shows as their failure message.
                answer.set("not implemented");
            }
        });
        await(() -> answer.get() != null);
        return (String) answer.get();
    }
}
