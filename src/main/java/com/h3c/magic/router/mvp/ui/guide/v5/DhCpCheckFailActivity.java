/*
 * Shows the screen reached when the router setup guide fails to get an address dynamically. From
 * here the user can skip to choosing a network type, re-run detection, open an operator phone
 * list, or go back. setupActivityComponent reads the gateway serial and guide version from the
 * intent. initData reads the login and main flags and attaches a scroll listener that fades in the
 * header background. Each click handler logs an analytics event and routes to the V5 or V4 guide,
 * passing those saved values.
 */
package com.h3c.magic.router.mvp.ui.guide.v5;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 动态获取ip失败界面
 */
@Route(path = "/router/DhCpCheckFailActivity")
public class DhCpCheckFailActivity extends BaseActivity {
    @BindView(R2.id.cable_scrollview)
    NestedScrollView scrollView;
    @BindView(R2.id.cable_small_head_layout)
    LinearLayout llSmallHead;
    @BindView(R2.id.guide_skip_net_set)
    TextView tvSkip;
    /**
     * Running sum of scroll deltas, so it tracks distance from the starting position since the
     * listener was set; its absolute value drives the header fade.
     */
    private int scrollOffset = 0;
    private boolean isUserLogin;
    private boolean isMain;
    private String gwSn;
    private int guideVersion;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras or keys leave both flags false, since getBoolean defaults to false and
        // these fields are only ever set to true.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("isUserLogin")) {
                isUserLogin = true;
            }
            if (getIntent().getExtras().getBoolean("isMain")) {
                isMain = true;
            }
        }
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float showToolbar;
                scrollOffset += scrollY - oldScrollY;
                int offset = Math.abs(scrollOffset);
                // Any nonzero offset gives the header a solid color; back at the start the
                // background is removed, so the alpha step below finds null and is skipped.
                if (offset != 0) {
                    llSmallHead.setBackgroundColor(
                            getResources().getColor(R.color.smartdev_curtain_bg_color));
                } else {
                    llSmallHead.setBackgroundResource(0);
                }
                // header background fades in over the first 45dp of scrolling
                showToolbar = offset / Utils.dp2px(DhCpCheckFailActivity.this, 45.0F);
                // Clamp so alpha never exceeds 255: if 45dp is 90px, an offset of 135px gives 1.5,
                // which is capped to 1 and yields alpha 255.
                if (showToolbar > 1.0F) {
                    showToolbar = 1.0F;
                }
                if (llSmallHead.getBackground() != null) {
                    llSmallHead.getBackground().setAlpha((int) (showToolbar * 255.0F));
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_guide_check_dhcp_fail_activity;
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the header back button and just finishes this screen.
        back();
    }

    @OnClick({R2.id.cable_head_back})
    void back() {
        finish();
    }

    @OnClick({R2.id.guide_skip_net_set})
    void skipNetSet() {
        HashMap<String, String> param = new HashMap<>();
        param.put("action", "跳过");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_configuration_wizard_v4_internet_detect_failure", param);
        // Any version other than 5, including 0 when the extra is absent, opens the V4 guide.
        // Unlike recheck, this passes STEP_CHOOSE_NET as firstStep and does not finish this
        // screen, so it stays below in the back stack.
        if (guideVersion == 5 ) {
            ARouter.getInstance().build("/router/V5GuideActivity")
                    .withString("gwSn", gwSn)
                    .withBoolean("isUserLogin", isUserLogin)
                    .withBoolean("isMain", isMain)
                    .withSerializable("firstStep", GuideStepEnum.STEP_CHOOSE_NET)
                    .navigation(this);
        } else {
            ARouter.getInstance().build("/router/V4GuideActivity")
                    .withString("gwSn", gwSn)
                    .withBoolean("isUserLogin", isUserLogin)
                    .withBoolean("isMain", isMain)
                    .withSerializable("firstStep", GuideStepEnum.STEP_CHOOSE_NET)
                    .navigation(this);
        }
    }

    @OnClick({R2.id.tv_operator})
    void goOperatorPhone() {
        HashMap<String, String> param = new HashMap<>();
        param.put("action", "咨询运营商");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_configuration_wizard_v4_internet_detect_failure", param);
        // Navigates without passing this activity as context and without finishing this screen.
        ARouter.getInstance().build("/router/OperatorsPhoneActivity").navigation();
    }

    @OnClick({R2.id.guide_recheck_net})
    void recheck() {
        HashMap<String, String> param = new HashMap<>();
        param.put("action", "重新检测");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_configuration_wizard_v4_internet_detect_failure", param);
        // Same routing as skipNetSet but with no firstStep extra; this screen then finishes, so
        // the relaunched guide replaces it.
        if (guideVersion == 5 ) {
            ARouter.getInstance().build("/router/V5GuideActivity")
                    .withString("gwSn", gwSn)
                    .withBoolean("isUserLogin", isUserLogin)
                    .withBoolean("isMain", isMain)
                    .navigation(this);
        } else {
            ARouter.getInstance().build("/router/V4GuideActivity")
                    .withString("gwSn", gwSn)
                    .withBoolean("isUserLogin", isUserLogin)
                    .withBoolean("isMain", isMain)
                    .navigation(this);
        }
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Without a gateway serial the screen closes at once, leaving gwSn null and guideVersion
        // 0.
        if (!getIntent().hasExtra("gwSn")) {
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        // This key is capitalized unlike the other extras; a missing value reads as 0, which
        // routes to the V4 guide.
        guideVersion = getIntent().getExtras().getInt("GuideVersion");
        ARouter.getInstance().inject(this);
    }
}
