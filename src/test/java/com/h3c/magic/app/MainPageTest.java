package com.h3c.magic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.dialog.AgreementUpdateDialog;
import com.h3c.magic.login.LoginTestCase;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity2's own jobs: leaving with back twice, the changed user agreement. */
public class MainPageTest extends LoginTestCase {

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        signedIn();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.onBackPressed();
        awaitToast("Press back again to exit");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aChangedAgreementIsShownUntilAccepted() throws Exception {
        signedIn();
        standIns.cloud.publishPrivacyPolicy(100);
        MainActivity2 first = Robolectric.buildActivity(MainActivity2.class).setup().get();
        await(() -> DataHelper.getLongSF(first, "key_privacy_policy_time") == 100);

        standIns.cloud.publishPrivacyPolicy(200);
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        AgreementUpdateDialog dialog = dialog(main, AgreementUpdateDialog.class);
        assertEquals("The user agreement has changed",
                ((TextView) dialog.getView().findViewById(R.id.agreement_tv_title)).getText().toString());
        dialog.getView().findViewById(R.id.agreement_tv_ok).performClick();
        await(() -> DataHelper.getLongSF(main, "key_privacy_policy_time") == 200);
    }
}
