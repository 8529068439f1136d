/*
 * Shows a web page, named by the "url" extra, under a title bar with back and close controls and a
 * progress bar. onCreate reads the extras, styles the header and posts initWebView to run 50 ms
 * later. initWebView builds the web view, routes URLs, drives the progress bar, hands file
 * choosing to AlbumWebChormClient, adds the view to the content frame and loads the URL. Back
 * first tries the page's own history, while close finishes at once. The lifecycle methods pause,
 * resume and destroy the web view through WebViewUtil, and onPause also drops a pending
 * initialization.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.browse.CommonWebView;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.utils.AlbumWebChormClient;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/router/GameboostWebviewActivity")
public class GameboostWebviewActivity extends AppCompatActivity{

    @BindView(R2.id.fl_gameboost_content)
    FrameLayout mFlContent;
    @BindView(R2.id.header_right)
    TextView mTvClose;
    @BindView(R2.id.header_title)
    TextView mTvTitle;
    @BindView(R2.id.header_back)
    ImageView mBvBack;
    @BindView(R2.id.pb_gameboost_progress)
    ProgressBar progressBar;
    @BindView(R2.id.tl_gameboost_title)
    ViewGroup mRlTitle;

    /**
     * Stays null until the delayed runnable has run, so every method that touches it either checks
     * for null or passes it to WebViewUtil.
     */
    private CommonWebView webView;
    /**
     * Read from the intent in onCreate, then rewritten in initWebView when a scheme is added.
     */
    private String url;
    private String title;
    private int titleBackground;
    private int progressBarDrawable;
    private Handler handler;

    /**
     * Before initWebView has run, webView is null and this does nothing, so an early back press is
     * ignored. Once the page is revealed, a step back in its history keeps the activity open;
     * otherwise the activity finishes.
     */
    private void goBack(){
        if (webView != null){
            //网页内能回退时，就不关闭页面
            if(webView.isRevealed()) {
                if (WebViewUtil.goBack(webView)) {
                    return;
                }
            }
            finish();
        }
    }

    /**
     * Posted from onCreate and removed in onPause, so a pause within the first 50 ms means the web
     * view is never created.
     */
    private Runnable delayedInitRunnable = new Runnable() {
        @Override
        public void run() {
            initWebView();
        }
    };

    private void initWebView(){
        webView = new CommonWebView(this, (WebViewClient) null) {
            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                // Hides the bar once the page is revealed and visible, even if progress never
                // reached 100.
                if (isRevealed() && visibility == View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)){
                    return false;
                }else if (url.contains("netease")){
                    WebViewUtil.openUrlExternally(GameboostWebviewActivity.this, url);
                    return true;
                } else if (url.contains("ybb_app") && url.endsWith(".apk")){
                    WebViewUtil.openUrlExternally(GameboostWebviewActivity.this, url);
                    return true;
                } else if (url.startsWith("https://") || url.startsWith("http://")){
                    // Web URLs load in place without override until the view reports a touch, so
                    // page loads and redirects before any touch stay inside; after a touch the
                    // base client decides.
                    return !webView.isTouched() ? false : super.shouldOverrideUrlLoading(view, url);
                } else {
                    CommonWebView webView1 = GameboostWebviewActivity.this.webView;
                    GameboostWebviewActivity wv1 = GameboostWebviewActivity.this;
                    //跳转另一个scheme，看看能不能打开其他app
                    webView1.openScheme(wv1, url);
                    return true;
                }
            }
        });
        albumChromeClient = new AlbumWebChormClient(this);
        WebChromeClient webChromClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Updates only while the bar is visible, so once it is hidden it stays hidden for
                // later loads. For example, progress 60 shows 60, and progress 100 hides the bar.
                if(progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return albumChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                albumChromeClient.openFileChooser(valueCallback, acceptType, capture);
            }
        };
        webView.setWebChromeClient(webChromClient);

        WebViewUtil.setupWebView(this, webView);
        mFlContent.addView(webView);
        if (!TextUtils.isEmpty(url)){
            //没有协议头时补上http
            if (!url.startsWith("http")){
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (webView != null) {
            // Every touch on the window is also handed straight to the web view's onTouchEvent
            // before normal dispatch, and that dispatch still decides the return value.
            webView.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set in initWebView. onActivityResult checks it for null because a result can arrive before
     * the web view exists.
     */
    AlbumWebChormClient albumChromeClient;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (albumChromeClient != null){
            albumChromeClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.router_gboost_webview_activity);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        // The key is spelled "titleBackgroud", and callers must use that spelling. The value is a
        // colour int, and 0 keeps the layout's background.
        titleBackground = getIntent().getIntExtra("titleBackgroud", 0);
        // A drawable resource id, and 0 keeps the default drawable.
        progressBarDrawable =  getIntent().getIntExtra("progressBarDrawable", 0);
        title = getIntent().getStringExtra("title");
        mTvClose.setVisibility(View.VISIBLE);
        mTvClose.setText(getString(R.string.close));
        if (titleBackground != 0){
            mRlTitle.setBackgroundColor(titleBackground);
        }
        if (!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
        }

        //延迟初始化webview
        handler = new Handler();
        handler.postDelayed(delayedInitRunnable, 50);

        if (progressBarDrawable != 0){
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, progressBarDrawable));
        }
        progressBar.setVisibility(View.VISIBLE);
        // Starts at 1 so that a sliver shows before the first progress callback.
        progressBar.setProgress(1);

        mBvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回
                goBack();
            }
        });

        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close always leaves the activity, unlike back, which walks web history first.
                finish();
            }
        });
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
        //取消异步
        handler.removeCallbacks(delayedInitRunnable);
    }

    @Override
    protected void onResume() {
        WebViewUtil.resumeWebView(webView);
        super.onResume();
    }
}
