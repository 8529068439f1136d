/*
 * Screen reached when the guide's internet check fails. Each of its three actions logs the same
 * analytics event with a different action label, then restarts the setup guide, reopens it at the
 * network-choice step, or opens the operator phone list. The router serial number and guide
 * version read in setupActivityComponent, and the login and origin flags read in initData, are
 * passed unchanged to whichever guide screen is opened. It also fades in a coloured background
 * behind the small header as the content scrolls away from its starting position.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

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

@Route(path = "/router/CableCheckActivity")
public class CableCheckActivity extends BaseActivity{
    private String gwSn;
    /**
     * Selects the guide route. A value of 5 opens V5GuideActivity; any other value, including 0
     * when the GuideVersion extra is absent, opens V4GuideActivity.
     */
    private int guideVersion;
    @BindView(R2.id.cable_scrollview)
    NestedScrollView scrollView;
    @BindView(R2.id.cable_small_head_layout)
    LinearLayout llSmallHead;
    /**
     * Running sum of vertical scroll deltas, so it tracks the distance from the start rather than
     * the last step.
     */
    private int scrollOffset;
    /**
     * Both flags stay false unless the intent extras carry true, and they are forwarded as
     * isUserLogin and isMain.
     */
    private boolean userLogin;
    private boolean fromMain;
    @OnClick(R2.id.cable_head_back)
    void back() {
        finish();
    }
    @Override
    public void onBackPressed() {
        // System back behaves like the header back button and only closes this screen.
        back();
    }

    @OnClick(R2.id.guide_recheck_net)
    void recheck() {
        HashMap<String, String> umengPayload = new HashMap<>();
        umengPayload.put("action", "重新检测");
        MobclickAgent.onEvent(getApplicationContext(),
                "gateway_configuration_wizard_v4_internet_detect_failure", umengPayload);
        if (guideVersion == 5)
        {
            ARouter.getInstance().build("/router/V5GuideActivity").
                    withString("gwSn", gwSn).
                    withBoolean("isUserLogin",userLogin).
                    withBoolean("isMain",fromMain).
                    navigation(this);
        }
        else
        {
            ARouter.getInstance().build("/router/V4GuideActivity")
                    .withString("gwSn", gwSn).
                    withBoolean("isUserLogin",userLogin).
                    withBoolean("isMain",fromMain).
                    navigation(this);
        }

        // Closing after navigation leaves the restarted guide in place of this screen.
        finish();
    }

    @OnClick(R2.id.guide_skip_net_set)
    void skipNetSet() {
        HashMap<String, String> umengPayload = new HashMap<>();
        umengPayload.put("action", "跳过");
        MobclickAgent.onEvent(getApplicationContext(),
                "gateway_configuration_wizard_v4_internet_detect_failure", umengPayload);

        // Uses the same routing as recheck, plus a firstStep extra of STEP_CHOOSE_NET so the guide
        // opens at the network-choice step instead of its beginning.
        if (guideVersion == 5)
        {
            ARouter.getInstance().build("/router/V5GuideActivity").
                    withString("gwSn", gwSn).
                    withBoolean("isUserLogin",userLogin).
                    withBoolean("isMain",fromMain).
                    withSerializable("firstStep", GuideStepEnum.STEP_CHOOSE_NET).
                    navigation(this);
        }
        else
        {
            ARouter.getInstance().build("/router/V4GuideActivity").
                    withString("gwSn", gwSn).
                    withBoolean("isUserLogin",userLogin).
                    withBoolean("isMain",fromMain).
                    withSerializable("firstStep", GuideStepEnum.STEP_CHOOSE_NET).
                    navigation(this);
        }
    }

    @OnClick(R2.id.tv_operator)
    void goOperatorPhone() {
        HashMap<String, String> umengPayload = new HashMap<>();
        umengPayload.put("action", "咨询运营商");
        MobclickAgent.onEvent(getApplicationContext(),
                "gateway_configuration_wizard_v4_internet_detect_failure", umengPayload);
        ARouter.getInstance().build("/router/OperatorsPhoneActivity").navigation();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both the intent and its extras are null-checked. A missing boolean reads as false, so
        // the matching flag keeps its default.
        if(getIntent()!=null&&getIntent().getExtras()!=null)
        {
            if(getIntent().getExtras().getBoolean("isUserLogin"))
            {
                userLogin=true;
            }
            if(getIntent().getExtras().getBoolean("isMain"))
            {
                fromMain=true;
            }
        }


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollOffset += scrollY - oldScrollY;
                int off = Math.abs(scrollOffset);
                // An offset of zero means the content is back at its starting position, where the
                // background is removed entirely. Any nonzero offset, up or down, restores the
                // colour.
                if (off != 0) {
                    llSmallHead.setBackgroundColor(getResources().getColor(R.color.smartdev_curtain_bg_color));
                } else {
                    llSmallHead.setBackgroundResource(0);
                }
                // header background fades in over the first 45dp of scrolling
                float alpha = off / Utils.dp2px(CableCheckActivity.this, 45f);
                // Clamping keeps the value passed to setAlpha at 255 or less. Once the offset
                // reaches the pixel size of 45dp, the header is fully opaque.
                if (alpha > 1) {
                    alpha = 1;
                }
                // This check is needed because at offset zero the background was just cleared and
                // there is no drawable to fade.
                if (llSmallHead.getBackground() != null) {
                    llSmallHead.getBackground().setAlpha((int) (alpha * 0xff));
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Without a gwSn extra the screen closes and returns early, leaving gwSn and guideVersion
        // at their defaults.
        if(!getIntent().hasExtra("gwSn"))
        {
            finish();
            return;
        }

        gwSn= getIntent().getExtras().getString("gwSn");
        guideVersion= getIntent().getExtras().getInt("GuideVersion");
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarDark(this);
        // The status bar is made transparent with dark icons before the layout id is returned for
        // inflation.
        return R.layout.router_guide_cable_check_act;
    }
}
