/*
 * Feeds Wi-Fi passwords to the checker and pairs each refused one with its toast. Chinese
 * characters and a semicolon get one message, and an accented letter gets another. Seven or
 * sixty-four characters get the length message, while eight plain characters and the empty string
 * pass.
 */
package com.h3c.magic.commonsdk.utils;

import android.app.Application;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonsdk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Wi-Fi password rule the Wi-Fi and guide screens check before saving (true = refused, with a message). */
public class ValidateTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private void assertRefused(String password, int message) {
        // Cleared so a toast left by an earlier case cannot satisfy this case's message check.
        ShadowToast.reset();
        assertTrue(password, Validate.checkWifiPassword(app, password));
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiPasswordsNeedEightToSixtyThreePlainCharacters() {
        assertFalse(Validate.checkWifiPassword(app, "secret12"));
        assertFalse(Validate.checkWifiPassword(app, ""));
        assertRefused("密码secret12", R.string.wifi_psd_illegal_esps);
        assertRefused("sécret123", R.string.wifi_psd_illegal_esps_special);
        assertRefused("secret;12", R.string.wifi_psd_illegal_esps);
        assertRefused("secret1", R.string.wifi_psd_max63);
        // new char[64] holds 64 NUL characters, and each one becomes 'a', one past the 63 limit.
        assertRefused(new String(new char[64]).replace('\0', 'a'), R.string.wifi_psd_max63);
    }
}
