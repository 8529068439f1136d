/*
 * Checks what the app's activity lifecycle callbacks do to any screen. A minimal AppCompat
 * activity that carries the shared toolbar ids gets a white status bar with dark icons. Its window
 * title also shows up in the toolbar title view, and its back view finishes it.
 */
package com.h3c.magic.commonsdk.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonsdk.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What commonsdk's ConfigModule does to every screen of the app. */
public class ActivityLifecycleCallbacksImplTest extends AppTestCase {

    /** A screen with the shared title bar views. */
    public static class TitledScreen extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The title is set before the title view exists, so the test can only find it there if
            // it is copied in after creation.
            setTitle("Settings");
            LinearLayout root = new LinearLayout(this);
            Toolbar toolbar = new Toolbar(this);
            toolbar.setId(R.id.public_toolbar);
            TextView title = new TextView(this);
            title.setId(R.id.public_toolbar_title);
            ImageView back = new ImageView(this);
            back.setId(R.id.public_toolbar_back);
            root.addView(toolbar);
            root.addView(title);
            root.addView(back);
            setContentView(root);
        }
    }

    @Test
    public void everyScreenGetsAWhiteStatusBarAndItsTitleBarWired() {
        TitledScreen screen = Robolectric.buildActivity(TitledScreen.class).setup().get();

        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status-bar icons, which stay readable on the
        // white bar.
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals("Settings", ((TextView) screen.findViewById(R.id.public_toolbar_title)).getText().toString());

        screen.findViewById(R.id.public_toolbar_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
