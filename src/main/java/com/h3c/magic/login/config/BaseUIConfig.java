/*
 * Base for the setups of the phone-number authorization page. createConfig picks a concrete setup
 * by loading type, and the caller then calls configure to push listeners, views and styling into
 * the shared auth helper. Subclasses share the activity, its application context and the helper.
 * They can forward custom view clicks through viewListener, which only receives events once
 * setViewListener has been called.
 */
package com.h3c.magic.login.config;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.login.mvp.ui.widget.TitleView;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {
    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;
    // UI界面控件事件监听器
    public ViewListener viewListener;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Returns null for any loadingType other than 0 (login page) or 1 (bind page), so callers must
     * check the result before calling configure.
     */
    public static BaseUIConfig createConfig(int loadingType, Activity activity, PhoneNumberAuthHelper authHelper) {
        BaseUIConfig configBuilder = null;
        switch (loadingType) {
            // 一键登录或者其他登录方式UI界面状态
            case 0:
                configBuilder = new FullLoginConfig(activity, authHelper);
                break;
            // 绑定手机号UI界面状态
            case 1:
                configBuilder = new FullBindConfig(activity, authHelper);
                break;
            default:
                break;
        }
        return configBuilder;
    }

    /**
     * Builds a wrap-content title header whose only margin is the top one; marginTop is given in
     * dp and is converted to pixels by Utils.dp2px before it is applied.
     */
    protected View createTitleView(int marginTop, String title, String desc) {
        TitleView view = new TitleView(activity);
        view.setTitle(title);
        view.setDesc(desc);
        int top = (int) Utils.dp2px(appContext, marginTop);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, top, 0, 0);
        view.setLayoutParams(param);
        return view;
    }

    /**
     * 配置UI布局
     */
    public abstract void configure();

    /**
     * UI界面控件事件监听器
     */
    public interface ViewListener {
        void onViewClick(View v, String tag);
    }

    public void setViewListener(ViewListener listener) {
        this.viewListener = listener;
    }

}
