/*
 * Sets up the one-tap login authorization page, which also offers an alternative sign-in button. A
 * click listener tracks SDK control events, earlier custom registrations are cleared, and a title
 * header with a welcome line is added. A custom bottom layout holding login_iv_wechat_login is
 * registered, and the styling is applied. isChecked is shared state: the SDK listener writes it on
 * checkbox and login button events, and the custom button reads it to refuse sign-in until the
 * agreement is ticked. Accepted clicks on that button go out through viewListener with the tag
 * "wechat".
 */
package com.h3c.magic.login.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.login.R;
import com.jess.arms.utils.ArmsUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录或者其他登录方式UI界面状态
 */
public class FullLoginConfig extends BaseUIConfig {
    /**
     * Agreement checkbox state; it starts false, so the custom sign-in button is refused until the
     * SDK reports a tick through a checkbox or login button event.
     */
    private boolean isChecked;

    public FullLoginConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
        isChecked = false;
    }

    @Override
    public void configure() {
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // The SDK sends event details as a JSON string; malformed JSON falls back to an
                // empty object, whose optBoolean lookups then yield false.
                JSONObject jsonMap = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonMap = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonMap = new JSONObject();
                }
                Log.e("FullLoginConfig", "code = " + code);
                switch (code) {
                    //点击了授权页默认切换其他登录方式
                    case "700001":
                        Log.e("FullLoginConfig", "点击了授权页默认切换其他登录方式");
                        // Closes the authorization page; the back button case below does the same.
                        authHelper.quitLoginPage();
                        break;
                    //点击了授权页默认协议勾选框
                    case "700003":
                        isChecked = jsonMap.optBoolean("isChecked");
                        break;
                    //点击了授权页登录按钮
                    case "700002":
                        // Re-reads the checkbox state from the button event itself instead of
                        // relying on an earlier checkbox event. setLogBtnToastHidden(true)
                        // suppresses the SDK's own prompt, so the app shows its own toast when the
                        // agreement is unticked.
                        isChecked = jsonMap.optBoolean("isChecked");
                        if (!isChecked) {
                            ArmsUtils.makeText(activity, activity.getString(R.string.login_please_agree_user_agreement));
                        } else {
                            authHelper.hideLoginLoading();
                        }
                        break;
                    //点击了授权页默认返回按钮
                    case "700000":
                        Log.e("FullLoginConfig", "点击了授权页默认返回按钮");
                        authHelper.quitLoginPage();
                        break;
                    default:
                        break;
                }
            }
        });
        // Clears registrations left by any earlier configure call on the same helper, so headers
        // and layouts do not pile up before the new ones are added.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // Header placed 23 dp from the top, with both a title and a description line.
        authHelper.addAuthRegistViewConfig("title_msg", new AuthRegisterViewConfig.Builder()
                .setView(createTitleView(23, "一键登录", "欢迎使用示例应用"))
                .setRootViewId(0)
                .build());
        //添加自定义view
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.login_thirdparty_view, new AbstractPnsViewDelegate() {
                    // Runs when the SDK has inflated login_thirdparty_view. The inflated root is
                    // sized to wrap its content, centered horizontally and pinned to the bottom of
                    // the page with an 85 dp bottom margin.
                    @Override
                    public void onViewCreated(View view) {
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        param.setMargins(0, 0, 0, (int) Utils.dp2px(activity, 85));
                        param.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        view.setLayoutParams(param);
                        // The click handler checks the shared isChecked flag first; when it is
                        // false it shows the agreement toast and returns without forwarding
                        // anything.
                        findViewById(R.id.login_iv_wechat_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isChecked) {
                                    ArmsUtils.makeText(activity, activity.getString(R.string.login_please_agree_user_agreement));
                                    return;
                                }
                                //通过View接口回调通知使用方
                                if (viewListener != null) {
                                    // If no listener has been set, an accepted click is silently
                                    // dropped.
                                    viewListener.onViewClick(v, "wechat");
                                }
                            }
                        });
                    }
                }).build());

        // With marginBtm at 0 the button sits at offset 170 and the switch link at 230. The button
        // is 40 high, so the link lands 20 below its bottom edge, and raising marginBtm moves both
        // together.
        int marginBtm = 0;
        int switchOffsetY = 230;
        int orientation;
        //配置授权页，包括导航栏
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // On Android 8.0 only, the page follows the orientation of the activity beneath it
            // instead of being held in sensor portrait.
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNumberSizeDp(30)
                .setNumFieldOffsetY(110)
                .setNumberColor(Color.parseColor("#484848"))
                .setLogBtnText("本机号码\u2f00键登录")
                .setLogBtnOffsetY(170 + marginBtm)
                .setLogBtnHeight(40)
                .setLogBtnWidth(250)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnBackgroundPath("selector_main_btn_bg_new")
                .setSloganHidden(true)
                .setPrivacyTextSize(12)
                .setAppPrivacyOne("《用户协议》", "https://app.example/ssp/protocol-v2.html")
                .setAppPrivacyTwo("《隐私政策》", "https://app.example/ssp/privacy.html")
                .setAppPrivacyColor(Color.parseColor("#787878"), Color.parseColor("#7CB4EF"))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setProtocolAction("android.intent.action.MAGIC_VIEW")
                .setPackageName(activity.getPackageName())
                .setPrivacyBefore("我已阅读且同意")
                .setPrivacyEnd("并授权示例应用使用本机号码")
                .setProtocolGravity(Gravity.START)
                .setCheckBoxHeight(15)
                .setCheckBoxWidth(15)
                .setCheckedImgPath("login_icon_check_circle_filled")
                .setUncheckedImgPath("login_icon_check_circle")
                .setSwitchAccHidden(false)
                .setSwitchAccText("切换手机号")
                .setSwitchAccTextColor(Color.parseColor("#0052D9"))
                .setSwitchAccTextSizeDp(13)
                .setSwitchOffsetY(switchOffsetY + marginBtm)
                .setNavHidden(false)
                .setNavColor(Color.WHITE)
                .setNavReturnHidden(false)
                .setNavReturnImgPath("public_arrow_left_new")
                .setLogBtnToastHidden(true)
                .setLightColor(true)
                .setLogoHidden(false)
                .setHiddenLoading(false)
                .setLoadingBackgroundPath("public_bg_dialog_wait")
                .setLoadingImgPath("login_ic_loading")
                .setScreenOrientation(orientation)
                .create());

    }

}
