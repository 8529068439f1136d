/*
 * Shows a web page inside an embedded CommonWebView, with the address and title taken from the
 * launching intent. initData reads the extras and then calls initWebView, which wires the title
 * bar and builds the web view. Its client keeps http(s) navigations in the page only after a touch
 * and passes every other scheme to openScheme. Its chrome client drives the progress bar and hands
 * file-chooser requests to AlbumWebChormClient, whose results come back through onActivityResult.
 * The back key walks page history before closing, and pause, resume and destroy are forwarded to
 * WebViewUtil.
 */
package com.h3c.magic.commonres.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.utils.AlbumWebChormClient;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 显示web网页
 */
@SuppressLint("SetJavaScriptEnabled")
public class LoadUrlActivity extends BaseActivity {

    private String url;

    private String title;
    FrameLayout contentLayout;
    ProgressBar progressBar;
    TextView titleView;
    ImageView backButton;
    private CommonWebView webView; //浏览器控件

    protected AppManager appManager;
    AlbumWebChormClient helpChromeClient;

    /**
     * Puts the address and title under the keys "url" and "title", which initData reads back.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, LoadUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * WebViewUtil.goBack reports whether it could step back in the page history; the screen
     * finishes only when it could not. While webView is still null the press does nothing.
     */
    private void handleBackPress() {
        if (null != webView) {
            boolean handled = WebViewUtil.goBack(webView);
            if (!handled) {
                closeActivity();
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        appManager = appComponent.appManager();
    }

    @Override
    public int initView(@Nullable Bundle arg0) {
        return R.layout.public_layout_loadurl_activity;
    }

    /**
     * Must run after initData has set url and title, since both are read here for the title text
     * and the first load.
     */
    private void initWebView() {
        contentLayout = (FrameLayout) findViewById(R.id.wv_content);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        titleView = (TextView) findViewById(R.id.tv_title);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        backButton = (ImageView) findViewById(R.id.rl_back);
        // An empty or null title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        progressBar.setVisibility(View.VISIBLE);
        // Starting at 1 rather than 0 keeps the bar visibly started before the first progress
        // callback arrives.
        progressBar.setProgress(1);

        webView = new CommonWebView(LoadUrlActivity.this) {
            @Override
            protected void onVisibilityChanged(View view, int visibility) {
                super.onVisibilityChanged(view, visibility);
            }
        };

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // 只有 http(s) 地址在当前页面中加载，其他地址交给 openScheme 处理
                if (TextUtils.isEmpty(s)) {
                    // Returning false leaves an empty address to the web view's own handling.
                    return false;
                }

                if (s.startsWith("https://") || s.startsWith("http://")) {
                    if (!webView.isTouched()) {
                        // 页面未被触摸时不拦截加载
                        return false;
                    }
                    // The load happens in this same view, and returning true stops the default
                    // handling from loading it a second time.
                    view.loadUrl(s);
                    return true;
                } else {
                    // Any non-http(s) address goes to openScheme with this activity and is
                    // reported as handled, so the page never tries to load it itself.
                    webView.openScheme(LoadUrlActivity.this, s);
                    return true;
                }
            }
        });

        helpChromeClient = new AlbumWebChormClient(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);

                // The bar hides only at 100 and reappears for lower values. For example, 40 keeps
                // it shown, 100 hides it, and a later navigation reporting 10 shows it again.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The helper keeps the callback and completes it later, when handleActivityResult
                // is called from onActivityResult.
                return helpChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                // Older chooser entry point with a single-Uri callback, delegated to the same
                // helper.
                helpChromeClient.openFileChooser(valueCallback, s, s1);
            }
        });

        // Settings are applied before the view is attached and before the first load.
        WebViewUtil.setupWebView(this, webView);
        contentLayout.addView(webView);

        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch on the screen is passed to the web view before normal dispatch. This relies
        // on initWebView having already created webView.
        webView.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData(@Nullable Bundle arg0) {
        StatusBarUtil.setStatusBarLightMode(this);

        // Both extras are read as plain objects and cast to String. A non-null "name" extra then
        // replaces the title.
        url = (String) getIntent().getExtras().get("url");
        title = (String) getIntent().getExtras().get("title");
        if (getIntent() != null && getIntent().getStringExtra("name") != null)
            title = getIntent().getStringExtra("name");

        Handler mHandler = new Handler();
        initWebView();
    }

    protected void closeActivity() {
        this.finish();
    }

    /**
     * 处理webView回调内容
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (helpChromeClient != null) {
            // Lets the file-chooser helper match the request code and deliver the chosen files to
            // the page.
            helpChromeClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    //设置返回键的监听
    @Override
    public void onBackPressed() {
        // Not calling super keeps the screen open while the page still has history to go back to.
        handleBackPress();
    }


    @Override
    protected void onDestroy() {
        // The web view is torn down through WebViewUtil before the activity's own destroy runs.
        WebViewUtil.destroyWebView(webView);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        WebViewUtil.pauseWebView(webView);
        super.onPause();
    }

    @Override
    protected void onResume() {
        WebViewUtil.resumeWebView(webView);
        super.onResume();
    }

}
