/*
 * A standalone web page activity for system messages, started through actionStart with a URL and
 * an optional title. initData reads those extras, and initWebView builds a CommonWebView at
 * runtime, wires the title bar, back button and progress bar to it, and loads the page. The system
 * back key first tries WebViewUtil.goBack. When that returns false, or when the title-bar back
 * button is tapped, exitToSplashIfNeeded finishes the activity, opening the splash route if no
 * regular app activity remains.
 */
package com.h3c.magic.message.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.h3c.magic.commonres.browse.CommonWebView;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.message.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LoadSystemMsgActivity2 extends BaseActivity {

    private CommonWebView webView;
    FrameLayout webContent;
    TextView titleText;
    RelativeLayout titleBar;
    ImageView backButton;
    ProgressBar progressBar;
    public String url;//Intent传入的网页地址
    public String title;//Intent传入的网页标题
    /**
     * Taken from the AppComponent in setupActivityComponent. exitToSplashIfNeeded treats a null
     * manager or a null activity list as having no other activity.
     */
    protected AppManager appManager;


    /**
     * The "url" and "title" keys must match the ones read in initData. A push click hands in the
     * application's context, from which the page opens in a new task.
     */
    public static void actionStart(Context context, String systemHttpUrl, String title) {
        Intent intent = new Intent(context, LoadSystemMsgActivity2.class);
        intent.putExtra("url", systemHttpUrl);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appManager = appComponent.appManager();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_layout_loadurl_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode((Activity) this);

        // Read with the same keys actionStart writes. A null or empty url means no page is loaded.
        url = (String) getIntent().getExtras().get("url");
        title = (String) getIntent().getExtras().get("title");

        Handler mHandler = new Handler();

        initWebView();
    }


    private void closeWebView() {
        if (webView != null) {
            // Only a false result from goBack leaves the page; a true result keeps the activity
            // open.
            if (!WebViewUtil.goBack(webView)) {
                exitToSplashIfNeeded();
            }
        }
    }

    //初始化WebView控件
    private void initWebView() {
        webContent = findViewById(R.id.wv_content);
        progressBar = findViewById(R.id.pb_progress);
        titleText = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.rl_title);
        backButton = findViewById(R.id.rl_back);
        if (TextUtils.isEmpty(title)) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        // Unlike the system back key, this button skips WebViewUtil.goBack and leaves at once.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitToSplashIfNeeded();
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(1);

        webView = new CommonWebView(this) {
            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
            }
        };
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }

                // When webView.isTouched() is false, returning false lets the view handle the
                // http(s) URL itself. Otherwise the URL is loaded explicitly in the same view and
                // reported as handled.
                if (url.startsWith("https://") || url.startsWith("http://")) {

                    if (!webView.isTouched()) {
                        return false;
                    }
                    view.loadUrl(url);
                    return true;
                }
                //自定义URL Scheme
                webView.openScheme(LoadSystemMsgActivity2.this, url);
                // Any other scheme goes to openScheme with this activity and is reported as
                // handled, so the view does not load it.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Reaching 100 hides the bar; any lower progress value shows it again.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        WebViewUtil.setupWebView(this, webView);

        //将控件添加到布局里
        webContent.addView(webView);

        if (!TextUtils.isEmpty(url)) {
            //默认打开http
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaching the activity is passed to webView.onTouchEvent first and then
        // dispatched normally.
        webView.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 动态关闭自己
     */
    protected void exitToSplashIfNeeded() {
        boolean isSplashExist = false;
        if (this.appManager != null && this.appManager.getActivityList() != null
                && this.appManager.getActivityList().size() >= 1) {
            for (Activity activity : this.appManager.getActivityList()) {
                // The scan stops at the first activity that is neither type. For example, a list
                // holding only a MipushActivity and this activity opens the splash route, while
                // any third kind of activity prevents it.
                if (activity instanceof MipushActivity || activity instanceof LoadSystemMsgActivity2) {
                    continue;
                } else {
                    isSplashExist = true;
                    break;
                }
            }
        }

        // 开启Splash页
        if (!isSplashExist) {
            Utils.navigation(this, "/app/SplashActivity");
        }
        finish();
    }


    @Override
    public void onBackPressed() {
        closeWebView();
    }




    @Override
    protected void onDestroy() {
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
