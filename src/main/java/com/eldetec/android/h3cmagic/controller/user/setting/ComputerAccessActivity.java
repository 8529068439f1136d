/*
 * Shows a bundled HTML page in a WebView, picking the page by device model and appending the
 * gateway's LAN IP as a URL fragment. onCreate sets up the WebView, shows a wait dialog and asks
 * WifiBo for the system state. The callback takes the ip from lanInfo, or the cached gateway IP if
 * the request fails, or a fixed address if both are empty, and then loads the page.
 * MyWebViewClient keeps every navigation inside the WebView and dismisses the dialog when a page
 * finishes. The back key walks the WebView history before it leaves the screen.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.ProductionType;

import top.zibin.luban.R;

public class ComputerAccessActivity extends BaseActivity {
    @FindViewById(id = com.h3c.android.h3cmagic.R.id.webview)
    private WebView webView;
    @FindViewById(id = R.id.title)
    private TextView titleTv;

    private String url;
    private WaitDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.h3c.android.h3cmagic.R.layout.activity_webview);
        titleTv.setText("电脑访问");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Pages are always loaded fresh, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        dialog = WaitDialog.show(mActivity);
        // url must be set before the request, because its callback appends the IP to it.
        initUrl();
        dialog.show();
        WifiBo.getWifiInfo(EleType.SYS_STATE, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {
                String ip = null;
                if (result.isSuccess()) {
                    String lanInfo = WifiBo.infoString(result, "lanInfo");
                    ip = (String) JSONUtil.getMapStr(lanInfo).get("ip");
                } else {
                    result.printError();
                    ip = DeviceCache.getDevice().getGwLanIp();
                }
                if (TextUtils.isEmpty(ip)) {
                    ip = "192.168.124.1";
                }
                ip = "?#ip=" + ip;
                webView.loadUrl(url + ip);
            }
        });
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void finish() {
        // All views are removed from the window's decor view, including the WebView, before the
        // activity finishes.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value;
        // Back steps through the WebView history first. Only when there is no page to go back to
        // does the key get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            value = true;
        } else {
            value = super.onKeyDown(keyCode, event);
        }
        return value;
    }

    private void initUrl() {
        // The M1 and M1_HD models get computer_m1.html, and every other model gets computer.html.
        if (CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1
                || CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1_HD) {
            url = "file:///android_asset/computer_m1.html";
        } else {
            url = "file:///android_asset/computer.html";
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every requested URL is loaded in this same WebView, and returning true stops the
            // system from handling the link itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is dismissed after every page finish, including pages reached by
            // following links.
            dialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String
                failingUrl) {
            // A load error only shows a toast.
            PrintUtil.ToastMakeText("访问错误");
        }
    }

}
