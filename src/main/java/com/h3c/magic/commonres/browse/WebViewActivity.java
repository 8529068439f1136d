/*
 * Displays the "url" extra in a plain platform WebView under the "title" extra, with JavaScript,
 * DOM storage and zoom controls on and the HTTP cache bypassed. Every link the page follows loads
 * in the same view, and the back key steps through that history before leaving. On finish the
 * decor view is emptied first, and the WebView is destroyed in onDestroy.
 */
package com.h3c.magic.commonres.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.h3c.magic.commonres.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private TextView titleView;

    /**
     * Same extra keys as LoadUrlActivity, but this screen reads them with getStringExtra.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle arg0) {
        return R.layout.activity_webview;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle bundle) {
        // All view lookup and WebView setup happen here rather than in initView, which only
        // returns the layout id.
        webView = (WebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes each load go to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        // The first load is started before the clients are set; MyWebViewClient governs the
        // navigations that follow it.
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }


    @Override
    public void finish() {
// 先把webview 从parentview 中移除，然后再销毁webview
        ViewGroup parentView = (ViewGroup) getWindow().getDecorView();
        // Clearing the decor view detaches the WebView before the activity finishes, so onDestroy
        // later destroys a detached view.
        parentView.removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; webView is the view found in initData.
        webView.destroy();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL, whatever its scheme, is loaded in this view, and returning true stops the
            // default handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Consumes the key only while there is history to return to; otherwise the default
            // back handling runs.
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
