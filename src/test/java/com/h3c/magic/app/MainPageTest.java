/*
 * Tests jobs of MainActivity2 itself under Robolectric: the double back press that exits, the
 * agreement dialog shown when the cloud's policy time changes, and the NetChangeListenService it
 * starts, which starts UpdateService when the network changes. Each test signs in first through
 * LoginTestCase. Results are read from the activity, its shadow, values stored through DataHelper,
 * or the service's shadow.
 */
package com.h3c.magic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.h3c.magic.app.app.NetChangeListenService;
import com.h3c.magic.commonres.service.UpdateService;

import java.time.Duration;

import org.robolectric.shadows.ShadowNetworkInfo;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.dialog.AgreementUpdateDialog;
import com.h3c.magic.login.LoginTestCase;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity2's own jobs: leaving with back twice, the changed user agreement, the network listener it starts. */
public class MainPageTest extends LoginTestCase {

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        signedIn();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.onBackPressed();
        // The first press only shows the toast, and the activity stays open.
        awaitToast("Press back again to exit");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Pending main-thread work runs before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNetworkChangeLooksForANewerApp() throws Exception {
        signedIn();
        standIns.cloud.publishAppVersion("2.14", "fixes", "a newer package".getBytes());
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        DataHelper.setBooleanSF(main, "key_is_click_app_upgrade", true);
        // the main page starts the network listener a second after it shows
        Intent[] listener = new Intent[1];
        await(() -> {
            // Each try advances the main looper by 200 ms, so a start delayed by a second is
            // reached after about five tries. getNextStartedService removes each Intent it
            // returns, so every started service is checked once.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent started = shadowOf(main).getNextStartedService();
            if (started != null && NetChangeListenService.class.getName().equals(started.getComponent().getClassName())) {
                listener[0] = started;
            }
            return listener[0] != null;
        });
        // The service is built from the very Intent the activity started and given start id 1.
        NetChangeListenService service = Robolectric.buildService(NetChangeListenService.class, listener[0])
                .create().startCommand(0, 1).get();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to mobile and a connectivity broadcast sent, then set to Wi-Fi
        // and sent again. The service therefore sees a change from one network type to another.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> {
            // The UpdateService start is looked for on the service's shadow, not the activity's.
            Intent started = shadowOf(service).getNextStartedService();
            return started != null && UpdateService.class.getName().equals(started.getComponent().getClassName());
        });
    }

    @Test
    public void theNetworkListenerStartedAgainListensOnce() throws Exception {
        signedIn();
        // One created service gets two start commands, with ids 1 and 2.
        NetChangeListenService service = Robolectric.buildService(NetChangeListenService.class)
                .create().startCommand(0, 1).startCommand(0, 2).get();
        // Receivers for CONNECTIVITY_ACTION are filtered to classes nested in
        // NetChangeListenService. Exactly one must remain after the two starts.
        assertEquals(1, shadowOf(service.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                .stream().filter(receiver -> receiver.getClass().getEnclosingClass() == NetChangeListenService.class).count());
    }

    @Test
    public void aChangedAgreementIsShownUntilAccepted() throws Exception {
        signedIn();
        standIns.cloud.publishPrivacyPolicy(100);
        MainActivity2 first = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The first page must record 100. Only then is 200 published, so the second page sees a
        // newer policy time than the stored one.
        await(() -> DataHelper.getLongSF(first, "key_privacy_policy_time") == 100);

        standIns.cloud.publishPrivacyPolicy(200);
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        AgreementUpdateDialog dialog = dialog(main, AgreementUpdateDialog.class);
        assertEquals("The user agreement has changed",
                ((TextView) dialog.getView().findViewById(R.id.agreement_tv_title)).getText().toString());
        // Accepting must store the new time 200.
        dialog.getView().findViewById(R.id.agreement_tv_ok).performClick();
        await(() -> DataHelper.getLongSF(main, "key_privacy_policy_time") == 200);
    }
}
