/*
 * Checks the server-choice popup's confirm view. With no server chosen, it shows the
 * select-platform toast, stays open and saves nothing. Once a server's radio button is checked, it
 * closes and stores both the cloud address and the matching websocket address in shared
 * preferences.
 */
package com.h3c.magic.commonres.pop;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RadioButton;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonres.R;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModServerAddressPopupTest extends AppTestCase {

    @Test
    public void savesTheChosenServerAndRefusesToSaveWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModServerAddressPopup popup = new ModServerAddressPopup(activity, "old.example");
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        popup.findView(R.id.tv_modseraddr_hand).performClick();
        assertEquals(activity.getString(R.string.select_platform), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        // The popup was built with a current address, yet the key is still unset after the
        // refusal, so refusing writes nothing.
        assertNull(DataHelper.getStringSF(activity, "pf_cloud_address"));

        ((RadioButton) popup.findView(R.id.rb_modseraddr_rd18)).setChecked(true);
        popup.findView(R.id.tv_modseraddr_hand).performClick();
        assertFalse(popup.isShowing());
        assertEquals("rd18.example", DataHelper.getStringSF(activity, "pf_cloud_address"));
        assertEquals("ws://rd18.example/smarthomeback/websocket", DataHelper.getStringSF(activity, "pf_ws_address"));
    }
}
