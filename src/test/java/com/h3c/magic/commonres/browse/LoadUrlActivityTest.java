/*
 * Builds LoadUrlActivity with a url and a title extra. It checks that the title is shown and that
 * a WebView from com.tencent.smtt.sdk is placed in the content frame with that url.
 */
package com.h3c.magic.commonres.browse;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonres.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoadUrlActivityTest extends AppTestCase {

    @Test
    public void showsThePageWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadUrlActivity.class);
        intent.putExtra("url", "http://127.0.0.1:1/page.html");
        intent.putExtra("title", "Help");
        ActivityController<LoadUrlActivity> controller = Robolectric.buildActivity(LoadUrlActivity.class, intent).setup();
        LoadUrlActivity activity = controller.get();

        assertEquals("Help", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        FrameLayout content = activity.findViewById(R.id.wv_content);
        // The web view is not in the layout: it is the first child added to the wv_content frame,
        // and its class is the com.tencent.smtt.sdk one rather than android.webkit.
        assertTrue(content.getChildAt(0) instanceof WebView);
        // Only the url handed to the web view is checked, not any page content.
        assertEquals("http://127.0.0.1:1/page.html", ((WebView) content.getChildAt(0)).getUrl());
    }
}
