// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves: sharing to and
// signing in with social apps is an outside service, not rebuilt. No such app counts as
// installed here; a share or sign-in that is started anyway answers with an error. The activity that the WeChat app would call back; it has nothing
// to receive here and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
