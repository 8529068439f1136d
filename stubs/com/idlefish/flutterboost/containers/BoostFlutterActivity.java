// Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: it hosts Flutter
// pages on the Flutter engine, a host program that is not rebuilt; no engine starts here. The page
// container: asked for a page, it says that the page can't be shown, with the page's address.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class BoostFlutterActivity extends Activity {

    private static final String EXTRA_URL = "url";

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder();
    }

    public static class NewEngineIntentBuilder {
        private String url;

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map params) {
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, BoostFlutterActivity.class).putExtra(EXTRA_URL, url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        text.setText("This page (" + getIntent().getStringExtra(EXTRA_URL) + ") is a Flutter page and can't be shown here.");
        setContentView(text);
    }
}
