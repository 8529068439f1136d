/*
 * Screen opened when a notification is tapped. onCreate shows mfr_message_layout, and the push
 * library's base class then delivers the message through onMessage, which writes the intent's body
 * extra into the tv TextView.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfr_message_layout);

    }

    /**
     * 自定义消息打开动作。
     *
     * @param intent
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String custom = "bundle: " + bundle;
        }
        String body = intent.getStringExtra("body");
        String text = "body: " + body;
        if (!TextUtils.isEmpty(body)) {
            // runOnUiThread puts the text update on the UI thread whichever thread delivers the
            // message; a null or empty body skips the update.
            runOnUiThread(() -> {
                TextView textView = findViewById(R.id.tv);
                textView.setText(body);
            });
        }
    }
}
