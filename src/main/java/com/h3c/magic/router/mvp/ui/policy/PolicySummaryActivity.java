/*
 * Shows a privacy policy summary made of a header, a description with a tappable part that opens
 * the privacy page, and two rows that onClick sends to the data collection screen or a third-party
 * sharing page. initData sets the header, then setupDataDescription builds spanned text into
 * policyDataDesc. That field must already have been assigned by the ButterKnife binding. Taps on
 * the third-party list are recorded through MobclickAgent.
 */
package com.h3c.magic.router.mvp.ui.policy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.UserInfoCollectActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

public class PolicySummaryActivity extends BaseActivity {

    /**
     * Assigned by PolicySummaryActivity_ViewBinding and cleared in its unbind.
     * setupDataDescription writes into it.
     */
    @BindView(4256)
    TextView policyDataDesc;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PolicySummaryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This class declares no @Autowired fields of its own.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //状态栏透明和间距处理
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F1F2F5"));
        return R.layout.router_activity_policy_summary;
    }

    /**
     * Marks a fixed character range of the description string as a link to the privacy page, by
     * index rather than by searching the text. Offsets 31 and 38 cover indices 31 through 37, so a
     * string shorter than 38 characters makes setSpan throw, and a changed translation moves the
     * link.
     */
    private void setupDataDescription() {
        String text = getString(R.string.router_data_collection_desc);
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                LoadUrlActivity.actionStart(PolicySummaryActivity.this,
                        "https://portal.example/ssp/privacy.html",
                        getString(R.string.login_private_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super keeps the default link color and underline off, so the color
                // comes only from the ForegroundColorSpan below.
                ds.setUnderlineText(false);    //去掉下划线
            }

        };
        ss.setSpan(clickableSpan, 31, 38, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Uses the same range as the click span. INCLUSIVE_EXCLUSIVE lets text inserted at the
        // start join the span, but not text inserted at its end.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.switchbutton_blue)), 31,
                38, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        policyDataDesc.setMovementMethod(LinkMovementMethod.getInstance());
        policyDataDesc.setText(ss);


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.header_back).setOnClickListener(view -> this.finish());
        TextView tvTitle = findViewById(R.id.header_title);
        tvTitle.setText(getString(R.string.router_private_policy_summary));

        // Needs policyDataDesc already bound, or setupDataDescription fails with a
        // NullPointerException.
        setupDataDescription();
    }

    @OnClick({4258, 4261})
    public void onClick(View view) {
        if(view.getId() == R.id.policy_summary_detail_jump){
            Intent intent = new Intent(this, UserInfoCollectActivity.class);
            startActivity(intent);

        } else if(view.getId() == R.id.policy_summary_third_info_list_jump){
            MobclickAgent.onEvent(getApplicationContext(), "me_about_third_info_list");
            LoadUrlActivity.actionStart(this,
                    "https://portal.example/ssp/privacy-share.html",
                    PolicySummaryActivity.this.getString(R.string.router_about_third_info_list));
        }
    }
}
