/*
 * Starts the app as a launcher would and checks the start flow. It covers the Application's config
 * modules, then SplashActivity's agreement dialog, its links and the accept and decline buttons.
 * The agreement flag in shared preferences decides whether the dialog appears. Robolectric gives
 * each test a fresh application, so a flag set in one test does not reach the others.
 */
package com.h3c.magic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.browse.WebViewActivity;
import com.h3c.magic.commonres.dialog.AgreementDialog;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.squareup.leakcanary.RefWatcher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/** The start: the Application with its ConfigModules, then SplashActivity and its user agreement. */
public class StartTest extends AppTestCase {

    /**
     * This runs once, before any test of the class, as a static BeforeClass method. Every splash
     * test below therefore starts with StandIns already running.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Idling the main looper first lets the splash's pending fragment transaction commit, so the
     * dialog can be found. A null return means no AgreementDialog was added, which
     * aSecondStartSkipsTheAgreement relies on.
     */
    private static AgreementDialog agreement(SplashActivity splash) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AgreementDialog) {
                return (AgreementDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void theApplicationRunsTheConfigModulesOfTheManifest() {
        // the app module's lifecycle hands the fragment watcher to the component's extras
        assertNotNull(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .extras().get(RefWatcher.class.getName()));
    }

    @Test
    public void splashShowsTheAgreementWithItsTwoLinks() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AgreementDialog dialog = agreement(splash);
        assertNotNull(dialog);
        Spanned text = (Spanned) ((TextView) dialog.getView().findViewById(R.id.agreement_tv_description)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The span positions pin where the two links sit in the description text. Rewording the
        // agreement string moves them and fails these asserts.
        assertEquals(168, text.getSpanStart(links[0]));
        assertEquals(181, text.getSpanEnd(links[1]));

        // Clicking the first link must start WebViewActivity at once. getNextStartedActivity reads
        // that intent and consumes it.
        links[0].onClick(dialog.getView());
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("protocol-v2.html"));
    }

    @Test
    public void agreeingStoresTheFlagAndOpensTheLoginPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreement(splash).getView().findViewById(R.id.agreement_tv_ok).performClick();
        // The accept handler's work is posted, so the looper is idled before the stored flag and
        // the started activity are read.
        ShadowLooper.idleMainLooper();
        assertTrue(DataHelper.getBooleanSF(splash, "KEY_USER_AGREEMENT_FLAG_V2"));
        // no account is stored: DefaultLogin hands on to the login route
        assertEquals(UserLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSecondStartSkipsTheAgreement() {
        // The flag is stored before the splash is built. That is the state after a first start was
        // accepted, so the dialog must never be added.
        DataHelper.setBooleanSF(RuntimeEnvironment.getApplication(), "KEY_USER_AGREEMENT_FLAG_V2", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(agreement(splash));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreement(splash).getView().findViewById(R.id.agreement_tv_cancel).performClick();
        // Declining must leave the flag unset, so the next start shows the agreement again.
        assertFalse(DataHelper.getBooleanSF(splash, "KEY_USER_AGREEMENT_FLAG_V2"));
        assertTrue(splash.isFinishing());
    }
}
