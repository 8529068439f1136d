/*
 * Sets up the authorization page that binds the local phone number. The steps are: a click
 * listener reacts to the SDK's control events, earlier custom registrations are cleared, a title
 * header with no description is added, and the page styling is applied through one AuthUIConfig.
 * The listener keeps the agreement checkbox state in isChecked and updates it from checkbox events
 * and again from login button events. No extra custom layout is registered, so unlike the login
 * setup this page has no alternative sign-in buttons.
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

import com.h3c.magic.login.R;
import com.jess.arms.utils.ArmsUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号UI界面状态
 */
public class FullBindConfig extends BaseUIConfig {
    /**
     * Latest agreement checkbox state reported by the SDK; it starts false until a checkbox or
     * login button event says otherwise.
     */
    private boolean isChecked;

    public FullBindConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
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
                Log.e("FullBindConfig", "code = " + code + ", jsonString = " + jsonString);
                switch (code) {
                    //点击了授权页默认切换其他登录方式
                    case "700001":
                        Log.e("FullBindConfig", "点击了授权页默认切换其他登录方式");
                        // Closes the authorization page without binding; the back button case
                        // below does the same.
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
                        Log.e("FullBindConfig", "点击了授权页默认返回按钮");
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
        // Header placed 23 dp from the top with a title only; the description argument is null.
        authHelper.addAuthRegistViewConfig("title_msg", new AuthRegisterViewConfig.Builder()
                .setView(createTitleView(23, "绑定手机", null))
                .setRootViewId(0)
                .build());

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
                .setLogBtnText("本机号码\u2f00键绑定")
                .setLogBtnOffsetY(170 + marginBtm)
                .setLogBtnHeight(40)
                .setLogBtnWidth(250)
                .setLogBtnTextColor(Color.WHITE)
                .setLogoHidden(false)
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
                .setHiddenLoading(false)
                .setLoadingBackgroundPath("public_bg_dialog_wait")
                .setLoadingImgPath("login_ic_loading")
                .setScreenOrientation(orientation)
                .create());

    }

}
