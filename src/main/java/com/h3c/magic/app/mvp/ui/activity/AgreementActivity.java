/*
 * Shows a full-screen consent prompt whose description text holds two tappable links, each opening
 * an agreement page in LoadUrlActivity. initView sets a light status bar and returns the layout;
 * initData builds the styled text and wires the buttons. Accepting stores true under
 * KEY_USER_AGREEMENT_FLAG and closes the activity, while declining stores false and exits the
 * whole app. Open and close animations are suppressed, and the back key does nothing, so one of
 * the two buttons is the only way out.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.agreement_tv_title)
    TextView mTvTitle;
    @BindView(R.id.agreement_tv_description)
    TextView mTvDescription;
    @BindView(R.id.agreement_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.agreement_tv_ok)
    TextView mTvOk;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A transparent window background leaves the area not covered by the layout see-through.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        String userAgreementMsg = getString(R.string.user_agreement_msg);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(userAgreementMsg);
        // Each ClickableSpan opens one agreement page titled with a localized string;
        // updateDrawState drops the default underline, leaving the colour span below as the only
        // visual link cue.
        ClickableSpan userClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户协议
                LoadUrlActivity.actionStart(AgreementActivity.this, "http://agreement.example/html/protocol-v2.html", getString(R.string.login_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私协议
                LoadUrlActivity.actionStart(AgreementActivity.this, "http://agreement.example/html/privacy.html", getString(R.string.login_private_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The offsets are fixed character positions in user_agreement_msg: the user link covers
        // indexes 82 to 87 and the privacy link 89 to 94, since the end is exclusive. Rewording or
        // translating the string without moving these numbers misplaces the links, and a string
        // shorter than 95 chars makes setSpan throw.
        spannableStringBuilder.setSpan(userClick, 82, 88, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyClick, 89, 95, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The same two ranges get the theme colour, so colour and clickable area stay aligned only
        // while the offsets match.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 82, 88, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 89, 95, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, so the links
        // would not respond.
        mTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDescription.setText(spannableStringBuilder);
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance is stored as a boolean before closing; the dialog class writes the
                // same key.
                DataHelper.setBooleanSF(AgreementActivity.this, "KEY_USER_AGREEMENT_FLAG", true);
                finish();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining records false and then terminates the app instead of returning to the
                // previous screen.
                DataHelper.setBooleanSF(AgreementActivity.this, "KEY_USER_AGREEMENT_FLAG", false);
                ArmsUtils.exitApp();
            }
        });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects ARouter parameters, then cancels the opening transition so the prompt appears
        // without animation.
        ARouter.getInstance().inject(this);
        overridePendingTransition(0, 0);
    }


    @Override
    public void finish() {
        super.finish();
        // This must run after super.finish() to replace the closing animation with none.
        overridePendingTransition(0, 0);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

}
