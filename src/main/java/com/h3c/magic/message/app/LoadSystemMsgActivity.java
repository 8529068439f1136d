/*
 * A system-message web page that reuses LoadUrlActivity and changes only how it closes. Before
 * handing over to the parent's close, it checks whether any other app activity remains, and if
 * none does, it opens the splash route.
 */
package com.h3c.magic.message.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonsdk.utils.Utils;

public class LoadSystemMsgActivity extends LoadUrlActivity {

    public static void start(Context context, String systemHttpUrl, String title) {
        Intent intent = new Intent(context, LoadSystemMsgActivity.class);
        intent.putExtra("url", systemHttpUrl);
        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    @Override
    protected void closeActivity() {
        boolean isSplashExist = false;
        if (this.appManager != null && this.appManager.getActivityList() != null
                && this.appManager.getActivityList().size() >= 1) {
            for (Activity activity : this.appManager.getActivityList()) {
                // Push-click and message-page activities are skipped. Any other activity in the
                // list means the app already has a screen to return to.
                if (activity instanceof MipushActivity || activity instanceof LoadSystemMsgActivity) {
                    continue;
                } else {
                    isSplashExist = true;
                    break;
                }
            }
        }

        // 开启Splash页
        if (!isSplashExist) {
            // An empty or null activity list also ends up here.
            Utils.navigation(this, "/app/SplashActivity");
        }
        super.closeActivity();
    }
}
