/*
 * Extends the SDK WebView so that, when built with a WebViewClient, it hides itself, loads
 * about:blank first and only then loads the requested page. It shows itself again once a non-blank
 * page has finished. In that mode it installs its own WebViewClient and WebChromeClient, which
 * forward callbacks to the user clients kept by setWebViewClient and setWebChromeClient. Along the
 * way they clear the blank entry from history, mute progress until the real load and schedule the
 * reveal. A touch flag, set on ACTION_DOWN and cleared on each non-javascript load, lets link
 * handling tell user taps from automatic navigation. Other constructors skip the wrapping, so
 * loads, clients and visibility act as in a plain WebView.
 */
package com.h3c.magic.commonres.browse;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.h3c.app.sdk.entity.AdvertisingSchemeEntity;
import com.jess.arms.utils.DataHelper;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The type Common web view（为了彻底屏蔽空白页，必须加载两次链接，第一次加载空白页直接setVisible=false)
 */
@SuppressWarnings("ALL")
public class CommonWebView extends WebView {
    private Context appContext;
    /**
     * True only for the constructor that takes a WebViewClient. It gates the blank-first load
     * order, client forwarding, progress muting and the delayed reveal.
     */
    private boolean clientWrapped = false;
    /**
     * User clients that the wrapping clients forward to. Null means the SDK default implementation
     * handles the callback.
     */
    private WebViewClient userWebViewClient;
    private WebChromeClient userChromeClient;
    /**
     * Starts true so the first loadUrl goes through loadAfterBlank, which sets it false. Nothing
     * sets it back, so the real load and every later loadUrl call go straight to super.
     */
    private boolean directLoad = true;
    /**
     * Stays false until loadAfterBlank starts the real page. This keeps progress from the
     * about:blank load away from the user's chrome client.
     */
    private boolean progressEnabled = false;
    /**
     * Armed just before the real load. The next history update for a non-blank URL clears history
     * once, so back navigation cannot land on about:blank.
     */
    private boolean historyClearPending = false;
    /**
     * Guards revealLater so visibility is scheduled only once, on the first non-blank page finish.
     */
    private boolean revealed = false;
    /**
     * Set on ACTION_DOWN and cleared by resetTouchOnLoad. shouldOverrideUrlLoading handles http(s)
     * links itself only while it is true.
     */
    private boolean touched;
    /**
     * Allowed scheme prefixes. This stays an empty list unless loadSchemes finds a non-empty
     * cached list, and while it is empty no external scheme is opened.
     */
    private List<AdvertisingSchemeEntity.Data.Scheme> schemes = new ArrayList<>();

    public CommonWebView(Context context) {
        // The SDK gets the possibly rebuilt context, but the caller's own context is kept for
        // starting scheme intents.
        super(fixContext(context));
        appContext = context;
        loadSchemes(context);
    }

    /**
     * Only this constructor turns on the wrapped mode. The given client becomes the forwarding
     * target rather than the installed client.
     */
    public CommonWebView(Context context, WebViewClient webViewClient) {
        super(context);
        appContext = context;
        loadSchemes(context);
        userWebViewClient = webViewClient;
        clientWrapped = true;
        // Hidden from construction until revealLater runs, so neither the blank page nor the swap
        // to the real page is seen.
        setVisibility(INVISIBLE);
        // Each override below forwards to userWebViewClient when one is set and otherwise to the
        // default implementation. Only history updates, page finishes and link handling add their
        // own behaviour.
        super.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                // Fires on the first history update for a real URL after loadAfterBlank armed the
                // flag, removing the earlier about:blank entry. The flag is then dropped so later
                // navigation keeps its history.
                if(s != null && !s.contains("about:blank") && historyClearPending) {
                    webView.clearHistory();
                    historyClearPending = false;
                }

                if (userWebViewClient != null) {
                    userWebViewClient.doUpdateVisitedHistory(webView, s, b);
                } else {
                    super.doUpdateVisitedHistory(webView, s, b);
                }
            }

            @Override
            public void onDetectedBlankScreen(String s, int i) {
                if (userWebViewClient != null) {
                    userWebViewClient.onDetectedBlankScreen(s, i);
                } else {
                    super.onDetectedBlankScreen(s, i);
                }
            }

            @Override
            public void onFormResubmission(WebView webView, Message message, Message message1) {
                if (userWebViewClient != null) {
                    userWebViewClient.onFormResubmission(webView, message, message1);
                } else {
                    super.onFormResubmission(webView, message, message1);
                }
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                if (userWebViewClient != null) {
                    userWebViewClient.onLoadResource(webView, s);
                } else {
                    super.onLoadResource(webView, s);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (userWebViewClient != null) {
                    userWebViewClient.onPageFinished(webView, s);
                } else {
                    super.onPageFinished(webView, s);
                }
                // The reveal is scheduled after the user's callback has run and only for non-blank
                // URLs, so finishing about:blank never shows the view.
                if (s != null && !s.contains("about:blank")) {
                    revealLater();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (userWebViewClient != null) {
                    userWebViewClient.onPageStarted(webView, s, bitmap);
                } else {
                    super.onPageStarted(webView, s, bitmap);
                }
            }

            @Override
            public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
                } else {
                    super.onReceivedClientCertRequest(webView, clientCertRequest);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedError(webView, i, s, s1);
                } else {
                    super.onReceivedError(webView, i, s, s1);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
                } else {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
                } else {
                    super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                } else {
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }
            }

            @Override
            public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedLoginRequest(webView, s, s1, s2);
                } else {
                    super.onReceivedLoginRequest(webView, s, s1, s2);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
                } else {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
            }

            @Override
            public void onScaleChanged(WebView webView, float v, float v1) {
                if (userWebViewClient != null) {
                    userWebViewClient.onScaleChanged(webView, v, v1);
                } else {
                    super.onScaleChanged(webView, v, v1);
                }
            }

            @Override
            public void onTooManyRedirects(WebView webView, Message message, Message message1) {
                if (userWebViewClient != null) {
                    userWebViewClient.onTooManyRedirects(webView, message, message1);
                } else {
                    super.onTooManyRedirects(webView, message, message1);
                }
            }

            @Override
            public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
                if (userWebViewClient != null) {
                    userWebViewClient.onUnhandledKeyEvent(webView, keyEvent);
                } else {
                    super.onUnhandledKeyEvent(webView, keyEvent);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldInterceptRequest(webView, s);
                } else {
                    return super.shouldInterceptRequest(webView, s);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldInterceptRequest(webView, webResourceRequest, bundle);
                } else {
                    return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldInterceptRequest(webView, webResourceRequest);
                } else {
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldOverrideKeyEvent(webView, keyEvent);
                } else {
                    return super.shouldOverrideKeyEvent(webView, keyEvent);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldOverrideUrlLoading(view, url);
                } else {
                    // With no user client, an empty URL is left to the WebView by returning false.
                    if (TextUtils.isEmpty(url)) {
                        return false;
                    }
                    if (url.startsWith("https://") || url.startsWith("http://")) {
                        // A link followed with no touch since the last load, such as a redirect,
                        // is left to the WebView. After a touch, the URL is loaded through
                        // loadUrl, which also clears the flag, so one tap allows one explicit
                        // navigation.
                        if (!isTouched()) {
                            return false;
                        }
                        view.loadUrl(url);
                        return true;
                    } else {
                        // Every non-http(s) link is consumed with true even when openScheme
                        // refuses it, so the WebView never tries to load such a link itself.
                        openScheme(appContext, url);
                        return true;
                    }
                }

            }
        });
        // The chrome client follows the same forward-or-default pattern. Only onProgressChanged
        // adds a check before forwarding.
        super.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                if (userChromeClient != null) {
                    return userChromeClient.getDefaultVideoPoster();
                } else {
                    return super.getDefaultVideoPoster();
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                if (userChromeClient != null) {
                    return userChromeClient.getVideoLoadingProgressView();
                } else {
                    return super.getVideoLoadingProgressView();
                }
            }

            @Override
            public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
                if (userChromeClient != null) {
                    userChromeClient.getVisitedHistory(valueCallback);
                } else {
                    super.getVisitedHistory(valueCallback);
                }
            }

            @Override
            public void onCloseWindow(WebView webView) {
                if (userChromeClient != null) {
                    userChromeClient.onCloseWindow(webView);
                } else {
                    super.onCloseWindow(webView);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (userChromeClient != null) {
                    return userChromeClient.onConsoleMessage(consoleMessage);
                } else {
                    return super.onConsoleMessage(consoleMessage);
                }
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                if (userChromeClient != null) {
                    return userChromeClient.onCreateWindow(webView, b, b1, message);
                } else {
                    return super.onCreateWindow(webView, b, b1, message);
                }
            }

            @Override
            public void onExceededDatabaseQuota(String s, String s1, long l, long l1, long l2, WebStorage.QuotaUpdater quotaUpdater) {
                if (userChromeClient != null) {
                    userChromeClient.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
                } else {
                    super.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
                }
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                if (userChromeClient != null) {
                    userChromeClient.onGeolocationPermissionsHidePrompt();
                } else {
                    super.onGeolocationPermissionsHidePrompt();
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                if (userChromeClient != null) {
                    userChromeClient.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
                } else {
                    super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (userChromeClient != null) {
                    userChromeClient.onHideCustomView();
                } else {
                    super.onHideCustomView();
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                if (userChromeClient != null) {
                    return userChromeClient.onJsAlert(webView, s, s1, jsResult);
                } else {
                    return super.onJsAlert(webView, s, s1, jsResult);
                }
            }

            @Override
            public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
                if (userChromeClient != null) {
                    return userChromeClient.onJsBeforeUnload(webView, s, s1, jsResult);
                } else {
                    return super.onJsBeforeUnload(webView, s, s1, jsResult);
                }
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                if (userChromeClient != null) {
                    return userChromeClient.onJsConfirm(webView, s, s1, jsResult);
                } else {
                    return super.onJsConfirm(webView, s, s1, jsResult);
                }
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                if (userChromeClient != null) {
                    return userChromeClient.onJsPrompt(webView, s, s1, s2, jsPromptResult);
                } else {
                    return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
                }
            }

            @Override
            public boolean onJsTimeout() {
                if (userChromeClient != null) {
                    return userChromeClient.onJsTimeout();
                } else {
                    return super.onJsTimeout();
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                /*如果是CommonWebView修改加载顺序的那个版本，就检查进度是否需要显示*/
                if(clientWrapped && !progressEnabled) {
                    return;
                }
                if (userChromeClient != null) {
                    userChromeClient.onProgressChanged(webView, i);
                } else {
                    super.onProgressChanged(webView, i);
                }
            }

            @Override
            public void onReachedMaxAppCacheSize(long l, long l1, WebStorage.QuotaUpdater quotaUpdater) {
                if (userChromeClient != null) {
                    userChromeClient.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
                } else {
                    super.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
                }
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                if (userChromeClient != null) {
                    userChromeClient.onReceivedIcon(webView, bitmap);
                } else {
                    super.onReceivedIcon(webView, bitmap);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (userChromeClient != null) {
                    userChromeClient.onReceivedTitle(webView, s);
                } else {
                    super.onReceivedTitle(webView, s);
                }
            }

            @Override
            public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
                if (userChromeClient != null) {
                    userChromeClient.onReceivedTouchIconUrl(webView, s, b);
                } else {
                    super.onReceivedTouchIconUrl(webView, s, b);
                }
            }

            @Override
            public void onRequestFocus(WebView webView) {
                if (userChromeClient != null) {
                    userChromeClient.onRequestFocus(webView);
                } else {
                    super.onRequestFocus(webView);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                if (userChromeClient != null) {
                    userChromeClient.onShowCustomView(view, customViewCallback);
                } else {
                    super.onShowCustomView(view, customViewCallback);
                }
            }

            @Override
            public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                if (userChromeClient != null) {
                    userChromeClient.onShowCustomView(view, i, customViewCallback);
                } else {
                    super.onShowCustomView(view, i, customViewCallback);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                if (userChromeClient != null) {
                    return userChromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
                } else {
                    return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                if (userChromeClient != null) {
                    userChromeClient.openFileChooser(valueCallback, s, s1);
                } else {
                    super.openFileChooser(valueCallback, s, s1);
                }
            }
        });
    }

    public CommonWebView(Context context, AttributeSet attributeSet) {
        super(fixContext(context), attributeSet);
        appContext = context;
        loadSchemes(context);
    }

    public CommonWebView(Context context, AttributeSet attributeSet, int i) {
        super(fixContext(context), attributeSet, i);
        appContext = context;
        loadSchemes(context);
    }

    //读取支持的协议头
    private void loadSchemes(Context context) {
        // Reads an object cached under KEY_AD_SPLASH_SCHEME. A null at any level or an empty list
        // keeps the current, empty, scheme list.
        AdvertisingSchemeEntity obj = (AdvertisingSchemeEntity) DataHelper.getDeviceData(context, "KEY_AD_SPLASH_SCHEME");
        if (obj != null && obj.data != null && obj.data.list != null && !obj.data.list.isEmpty()) {
            schemes = obj.data.list;
        }
    }

    //老版本sdk要经过转换一下
    public static Context fixContext(Context context) {
        // Only API 22 gets a new context built from an empty Configuration. Every other version
        // returns the context unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        } else {
            return context;
        }
    }

    @Override
    public final void loadData(String s, String s1, String s2) {
        super.loadData(s, s1, s2);
        // Both loadData variants pass getUrl() to the touch reset, so the flag survives only when
        // that URL starts with javascript:. Unlike loadUrl, these loads never go through the
        // blank-first sequence.
        resetTouchOnLoad(getUrl());
    }

    @Override
    public final void loadDataWithBaseURL(String s, String s1, String s2, String s3, String s4) {
        super.loadDataWithBaseURL(s, s1, s2, s3, s4);
        resetTouchOnLoad(getUrl());
    }

    @Override
    public void loadUrl(final String s, final Map<String, String> map) {
        // In wrapped mode the first call only schedules loadAfterBlank 100 ms later. The touch
        // reset below still runs immediately, before any page has loaded.
        if (clientWrapped && directLoad) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    /*loadAfterBlank里面会一直open唯一一次*/
                    loadAfterBlank(s, map);
                }
            }, 100);
        } else {
            super.loadUrl(s, map);
        }
        resetTouchOnLoad(s);
    }

    /**
     * Lets subclasses drop a pending touch without starting a load.
     */
    protected void clearTouched() {
        touched = false;
    }

    @Override
    public final void postUrl(String s, byte[] bytes) {
        super.postUrl(s, bytes);
        resetTouchOnLoad(s);
    }

    @Override
    public void reload() {
        super.reload();
        // Reload is never delayed or routed through the blank page. It uses the current URL for
        // the touch reset.
        resetTouchOnLoad(getUrl());
    }

    @Override
    public void loadUrl(final String s) {
        // Same order as the map overload, but with a null header map, so loadAfterBlank later
        // calls the one-argument loadUrl.
        if (clientWrapped && directLoad) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    /*loadAfterBlank里面会一直open唯一一次*/
                    loadAfterBlank(s, null);
                }
            }, 100);
        } else {
            super.loadUrl(s);
        }
        resetTouchOnLoad(s);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN marks a touch. Every event is still passed to super, so scrolling and
        // taps behave as usual.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touched = true;
        }
        return super.onTouchEvent(motionEvent);
    }

    private void revealLater() {
        // Views built by the other constructors are never hidden and need no reveal. revealed is
        // set before posting, so repeated page finishes schedule at most one show.
        if (!clientWrapped || revealed) {
            return;
        }
        revealed = true;
        /*先弹走空白页*/
        postDelayed(new Runnable() {
            @Override
            public void run() {
                /*再show出来*/
                setVisibility(VISIBLE);
            }
        }, 100);
    }

    /*是否显示过了*/
    public boolean isRevealed() {
        return revealed;
    }

    public boolean isTouched() {
        return touched;
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        // In wrapped mode the client is only stored, because installing it would replace the
        // wrapper and lose the blank-page handling. Otherwise it is installed directly.
        if (!clientWrapped) {
            super.setWebChromeClient(webChromeClient);
        } else {
            userChromeClient = webChromeClient;
        }
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        if (!clientWrapped) {
            super.setWebViewClient(webViewClient);
        } else {
            userWebViewClient = webViewClient;
        }
    }

    /* 非javascript:的加载都清除触摸标记 */
    private void resetTouchOnLoad(String url) {
        // A null or empty URL counts as non-javascript and clears the flag. For example,
        // loadUrl("javascript:f()") keeps a pending touch, while loading an https URL clears it.
        if (TextUtils.isEmpty(url) || !url.startsWith("javascript:")) {
            clearTouched();
        }
    }

    /*只打开白名单中的协议*/
    public void openScheme(Context context, String link) {
        // Links whose prefix is not in schemes are dropped without any error.
        if(!isSchemeAllowed(link)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets startActivity work even if the stored context is not an Activity.
            // Failures, such as no app handling the URI, are caught and only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSchemeAllowed(String link) {
        if(schemes != null && !schemes.isEmpty()) {
            for (AdvertisingSchemeEntity.Data.Scheme scheme : schemes) {
                // Matching is a plain prefix test on the raw link. For example, a stored scheme of
                // "foo:" allows any link starting with "foo:". An empty list returns false.
                if (link.startsWith(scheme.scheme)) {
                    return true;
                }
            }
        }
        return false;
    }


    private void loadAfterBlank(final String s, final Map<String, String> map) {
        // Cleared first so the nested loadUrl call at the end goes straight to super.loadUrl
        // instead of scheduling another blank load.
        directLoad = false;
        // Calling super skips this class's delay logic and the touch reset for the blank page.
        super.loadUrl("about:blank");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // 200 ms after about:blank starts, that load is stopped and the view paused. The
                // real load begins another 200 ms later, about 500 ms (100 + 200 + 200) after the
                // original loadUrl call.
                stopLoading();
                WebViewUtil.pauseWebView(CommonWebView.this);
                /*延时200ms，以免弹出白屏*/
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Progress forwarding and the one-time history clear are armed just before
                        // the real load, so they apply to it and not to the blank page.
                        progressEnabled = true;
                        historyClearPending = true;
                        WebViewUtil.resumeWebView(CommonWebView.this);

                        /*真正需要加载的了*/
                        if (map != null) {
                            // The overridden loadUrl now sees directLoad as false. It loads the
                            // URL directly and resets the touch flag for it.
                            CommonWebView.this.loadUrl(s, map);
                        } else {
                            CommonWebView.this.loadUrl(s);
                        }
                    }
                }, 200);
            }
        }, 200);

    }
}
