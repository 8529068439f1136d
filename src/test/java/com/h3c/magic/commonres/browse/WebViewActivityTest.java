/*
 * Checks that WebViewActivity.actionStart carries a url and a title into the activity, which must
 * show the title and load that url.
 */
package com.h3c.magic.commonres.browse;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonres.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestCase {

    @Test
    public void showsThePageWithItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.actionStart(caller, "file:///android_asset/privacy.html", "Privacy policy");
        Intent started = shadowOf(caller).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        assertEquals("Privacy policy", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The shadow records the last url passed to loadUrl, so this checks the request without
        // rendering anything.
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
