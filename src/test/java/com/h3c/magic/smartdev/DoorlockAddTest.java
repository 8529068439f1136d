package com.h3c.magic.smartdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddFailActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddGuideActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddSucActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockWifiSetActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Adding a door lock over the phone's Wi-Fi: the page sends the Wi-Fi name and password by AirKiss to the
 * lock (on loopback), hears the lock, hands it the cloud's address, and shows the lock added once the cloud
 * lists it among the account's devices.
 */
public class DoorlockAddTest extends LoginTestCase {

    @Test
    public void aLockHearsTheWifiAndIsAdded() throws Exception {
        signedIn();
        standIns.doorlock.startPairing();
        DoorlockAddSucActivity added = addLock();
        assertEquals(String.format(added.getString(R.string.add_dev_success_description), 1),
                ((TextView) added.findViewById(R.id.addsuc_tv_suc_num)).getText().toString());
        RecyclerView list = added.findViewById(R.id.rv_addsuc_devs);
        TextView name = row(list, 0).findViewById(R.id.tv_dev_name);
        assertEquals("Door lock", name.getText().toString());
        // the name is on the row that is tapped to rename the lock
        assertEquals(row(list, 0).findViewById(R.id.ll_dev_item), name.getParent());
    }

    @Test
    public void whenNoLockAnswersTheFailPageLeadsBackToTheWifiPage() throws Exception {
        signedIn();
        onWifi();
        ARouter.getInstance().build("/smartdev/DoorlockAddActivity").withInt("lockType", 1).withString("ssidname", "Home")
                .withString("ssidpwd", "homepass1").navigation(RuntimeEnvironment.getApplication());
        ActivityController<DoorlockAddActivity> adding = Robolectric.buildActivity(DoorlockAddActivity.class, next()).setup();
        // no lock is in pairing mode: the page gives up after its minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        Intent failed = shadowOf(adding.get()).getNextStartedActivity();
        assertEquals(DoorlockAddFailActivity.class.getName(), failed.getComponent().getClassName());
        adding.pause().stop().destroy();
        DoorlockAddFailActivity fail = Robolectric.buildActivity(DoorlockAddFailActivity.class, failed).setup().get();
        click(fail, R.id.addfail_btn_retry);
        assertEquals(DoorlockWifiSetActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Adds the lock that is in pairing mode through the Wi-Fi, guide and add pages; the success page. */
    public static DoorlockAddSucActivity addLock() throws Exception {
        onWifi();

        DoorlockWifiSetActivity wifi = open(ARouter.getInstance().build("/smartdev/DoorlockWifisetActivity")
                .withInt("lockType", 1), DoorlockWifiSetActivity.class);
        assertEquals("Home", ((TextView) wifi.findViewById(R.id.wifiset_tv_ssidname)).getText().toString());
        type(wifi, R.id.wifiset_pel_ssidpwd, "homepass1");
        click(wifi, R.id.wifiset_btn_continue);
        DoorlockAddGuideActivity guide = Robolectric.buildActivity(DoorlockAddGuideActivity.class, next()).setup().get();
        click(guide, R.id.doorlock_iv_select);
        click(guide, R.id.doorlock_btn_continue);
        ActivityController<DoorlockAddActivity> adding = Robolectric.buildActivity(DoorlockAddActivity.class, next()).setup();
        DoorlockAddActivity add = adding.get();

        // the page's progress moves on the main looper's clock: keep it with the real one
        Intent[] next = new Intent[1];
        for (long end = System.currentTimeMillis() + 30000; next[0] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next[0] = shadowOf(add).getNextStartedActivity();
        }
        assertEquals(DoorlockAddSucActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(add.isFinishing());
        adding.pause().stop().destroy();
        return Robolectric.buildActivity(DoorlockAddSucActivity.class, next[0]).setup().get();
    }

    /** The phone is on the Wi-Fi "Home". */
    private static void onWifi() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(home);
    }

    /** The page the last route led to (routes start pages from the application). */
    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }
}
