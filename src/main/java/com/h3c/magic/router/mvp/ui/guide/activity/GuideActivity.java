/*
 * Runs a router setup wizard as one activity that hosts one fragment per step, with the presenter
 * deciding which step opens and calling back into this view. setupActivityComponent runs before
 * initData. It injects the routed services, requires a gwSn extra, and hands off to a newer wizard
 * activity when the device's capability asks for it; only otherwise does it build the component.
 * initData then wires the header buttons and starts the flow. switchToStep swaps in fragments that
 * are cached in fields, onStepOpened tracks currentStep and previousStep for back handling, and
 * guideComplete ends the wizard.
 */
package com.h3c.magic.router.mvp.ui.guide.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.GuideUiCapability;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerGuideComponent;
import com.h3c.magic.router.app.di.component.GuideComponent;
import com.h3c.magic.router.app.di.module.GuideModule;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.view.GuideWifiSuccessDialog;
import com.h3c.magic.router.mvp.ui.netset.view.WirelessCompleteDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@Route(path = "/router/GuideActivity")
public class GuideActivity extends BaseActivity<GuidePresenterProxy> implements GuideContract.View {
    /**
     * Header back button. Its clicks go through onBackPressed, and onStepOpened hides it whenever
     * the presenter would block back.
     */
    @BindView(R2.id.header_back)
    ImageView back;
    /**
     * Header right button that skips straight to Wi-Fi setup. It is disabled while a PPPoE attempt
     * runs and re-enabled when the choose-net step opens.
     */
    @BindView(R2.id.header_right)
    TextView skip;
    /**
     * Two-line header caption showing the step number over the step name. onStepOpened rewrites
     * it.
     */
    @BindView(R2.id.guide_step)
    TextView step;

    @Inject
    WaitDialog waitDialog;
    /**
     * Long wait dialog that dialogDeal shows while wireless settings are applied. initData sets
     * its text.
     */
    @Inject
    WaitLongDialog waitLongDialog;

    /**
     * Set by ARouter.inject at the start of setupActivityComponent. It can be null, so it is
     * checked before use.
     */
    @Autowired(name = "/login/service/GuideUiCapService")
    GuideUiCapabilityService guideUiCapabilityService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Built only when no newer wizard takes over. Until then getGuideComponent returns null.
     */
    private GuideComponent guideComponent;

    /**
     * Each step fragment is created on first use in switchToStep and reused afterwards. The PPPoE
     * and bridge fragments each serve two steps with different titles. While a field is still
     * null, the matching show method does nothing.
     */
    private GuideChooseNetFragment chooseNetFragment;
    private GuideDhcpFragment dhcpFragment;
    private GuidePppoeFragment pppoeFragment;
    private GuideStaticFragment staticFragment;
    private GuideBridgeFragment bridgeFragment;
    private GuideRepeaterFragment repeaterFragment;
    private GuideWifiSetFragment wifiSetFragment;

    /**
     * Serial number of the device being configured. It comes from a required extra and is passed
     * to GuideModule and to the newer wizards.
     */
    private String gwSn;
    /**
     * Taken from the isUserLogin extra. guideComplete uses it to choose between going home and
     * opening login.
     */
    private boolean userLoggedIn;
    /**
     * Taken from the isMain extra. Here it is only forwarded to the newer wizard activities.
     */
    private boolean openedFromMain;

    /**
     * guideComplete uses it to call killAll before opening the login screen.
     */
    private AppManager appManager;

    /**
     * Only onStepOpened and the skip handler change this pair. onBackPressed and onStepOpened pass
     * it to mPresenter.canSwitchStep.
     */
    private GuideStepEnum currentStep = GuideStepEnum.STEP_CHOOSE_NET;
    private GuideStepEnum previousStep = null;

    @Override
    public GuideComponent getGuideComponent() {
        return guideComponent;
    }

    @Override
    public void showSketchMap(Integer resId) {
        View view = LayoutInflater.from(this).inflate(R.layout.router_layout_sketch_map, null);
        final ImageView image = view.findViewById(R.id.image);
        image.setImageResource(resId);
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish (missing gwSn, unsupported device,
        // or hand-off to another wizard). Returning here avoids touching dialogs and a presenter
        // that may never have been injected.
        if (isFinishing()) {
            return;
        }
        // If the extras are missing, both flags stay false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("isUserLogin")) {
                userLoggedIn = true;
            }
            if (getIntent().getExtras().getBoolean("isMain")) {
                openedFromMain = true;
            }
        }
        waitLongDialog.setContent(getResources().getString(R.string.wait_guide_tips));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip logs an analytics event and then takes the DHCP route. currentStep is set
                // to DHCP before the switch, so when onStepOpened shifts it into previousStep, the
                // Wi-Fi step's canSwitchStep check sees DHCP rather than choose-net. The presenter
                // is then told to use DHCP mode.
                HashMap<String, String> TDmap = new HashMap<>();
                TDmap.put("mode", "跳过");
                MobclickAgent.onEvent(GuideActivity.this.getApplicationContext(), "gateway_configuration_wizard_v12_internet_connection", TDmap);
                currentStep = GuideStepEnum.STEP_DHCP;
                switchToStep(GuideStepEnum.STEP_SET_WIFI);
                mPresenter.selectDhcpMode();
            }
        });
        // This is the same caption that onStepOpened sets for the choose-net step.
        step.setText(getString(R.string.step_1) + "\n" + getString(R.string.choose_net_mode));
        beginGuide();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_guide_act;
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (!mPresenter.canSwitchStep(currentStep, previousStep)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.makeText(this, message);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This must run before guideUiCapabilityService is read below, because it fills the
        // @Autowired fields.
        ARouter.getInstance().inject(this);

        appManager = appComponent.appManager();
        // Without a gwSn extra there is no device to configure, so the activity finishes before
        // any component is built, and initData then sees isFinishing.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的配置向导页必须传入待配网的设备序列号，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        // If there is no capability service, or no capability for this serial, the device stays in
        // this wizard and the code goes on to build the component.
        if (null != guideUiCapabilityService && null != guideUiCapabilityService.getGuideUiCapability(gwSn)) {
            GuideUiCapability uiCapability = guideUiCapabilityService.getGuideUiCapability(gwSn);
            if (!uiCapability.isSupportGuide) {
                Timber.e("当前设备不支持配置向导，sn = " + gwSn);
                finish();
            } else {
                // Generations are checked from 5 down to 3, so a device flagged for several goes
                // to the newest wizard. Each branch re-reads the login flags from the extras,
                // forwards gwSn and both flags, then finishes and returns before the component is
                // built.
                if (uiCapability.isGuideGeneration5) {
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        if (getIntent().getExtras().getBoolean("isUserLogin")) {
                            userLoggedIn = true;
                        }
                        if (getIntent().getExtras().getBoolean("isMain")) {
                            openedFromMain = true;
                        }
                    }
                    Timber.tag("guide").d("配置向导第五代");
                    ARouter.getInstance().build("/router/V5GuideActivity").withString("gwSn", gwSn).withBoolean("isUserLogin", userLoggedIn)
                            .withBoolean("isMain", openedFromMain).navigation(this);
                    finish();
                    return;
                }else if(uiCapability.isGuideGeneration4) {
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        if (getIntent().getExtras().getBoolean("isUserLogin")) {
                            userLoggedIn = true;
                        }
                        if (getIntent().getExtras().getBoolean("isMain")) {
                            openedFromMain = true;
                        }
                    }
                    Timber.tag("guide").d("配置向导第四代");
                    ARouter.getInstance().build("/router/V4GuideActivity").withString("gwSn", gwSn).withBoolean("isUserLogin", userLoggedIn)
                            .withBoolean("isMain", openedFromMain).navigation(this);
                    finish();
                    return;
                } else if (uiCapability.isGuideGeneration3) {
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        if (getIntent().getExtras().getBoolean("isUserLogin")) {
                            userLoggedIn = true;
                        }
                        if (getIntent().getExtras().getBoolean("isMain")) {
                            openedFromMain = true;
                        }
                    }
                    Timber.tag("guide").d("配置向导第三代");
                    ARouter.getInstance().build("/router/V3GuideActivity").withString("gwSn", gwSn).withBoolean("isUserLogin", userLoggedIn)
                            .withBoolean("isMain", openedFromMain).navigation(this);
                    finish();
                    return;
                }
            }
        }

        // The component is built from the app component, a GuideModule bound to gwSn, and this
        // view. inject then fills the @Inject fields, including the two wait dialogs.
        guideComponent = DaggerGuideComponent
                .builder()
                .appComponent(appComponent)
                .module(new GuideModule(gwSn))
                .view(this)
                .build();

        guideComponent.inject(this);

        Timber.tag("guide").d(
                "(in act)测试子fragment和activity的presenter为同一个对象：" + mPresenter.toString());
    }

    public void beginGuide() {
        // Control passes to the presenter here, and the presenter decides which step opens first.
        mPresenter.setForceUpgrade(true);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Replaces whatever is in guide_container, tagging the fragment with its class name and using
     * slide animations for both entering and popping. A back-stack entry is added only when
     * canBackToLast is true; switchToStep never adds one for the choose-net step.
     */
    private void switchFragment(Fragment fragment, boolean canBackToLast) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.public_translate_right_to_center,
                R.anim.public_translate_center_to_left,
                R.anim.public_translate_left_to_center,
                R.anim.public_translate_center_to_right);

        fragmentTransaction.replace(R.id.guide_container, fragment, fragment.getClass().getName());
        if (canBackToLast) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void showSupportNets(List<GuideStepEnum> nets) {
        if (null != chooseNetFragment) {
            chooseNetFragment.showSupportNets(nets);
        }
    }

    @Override
    public void setRecommentedGuideStep(GuideStepEnum step) {
        if (null != chooseNetFragment) {
            chooseNetFragment.setRecommentedGuideStep(step);
        }
    }

    @Override
    public void showPppoeInfo(GuidePppoeBean guidePppoeBean) {
        if (null != pppoeFragment) {
            pppoeFragment.showPppoeInfo(guidePppoeBean);
        }
    }

    @Override
    public void showWifiSetInfo(GuideWifiInfoBean infoBean) {
        if (null != wifiSetFragment) {
            wifiSetFragment.showWifiSetInfo(infoBean);
        }
    }

    @Override
    public void showPppoeStarted() {
        if (null != pppoeFragment) {
            skip.setEnabled(false);
            pppoeFragment.showPppoeStarted();
        }
    }

    @Override
    public void showPppoeEnded(int code) {
        if (null != pppoeFragment) {
            skip.setEnabled(true);
            pppoeFragment.showPppoeEnded(code);
        }
    }

    @Override
    public void showBridgeStarted() {
        if (null != bridgeFragment) {
            bridgeFragment.showBridgeStarted();
        }
    }

    @Override
    public void showBridgeStatus(boolean isConnected, int type) {
        if (isConnected) {
            if (type == 1) { //自动跳转到上网方式选择页面
                switchToStep(GuideStepEnum.STEP_CHOOSE_NET);
            } else {
                switchToStep(GuideStepEnum.STEP_BRIDGE);
            }
        }
        if (null != bridgeFragment) {
            bridgeFragment.showBridgeStatus(isConnected, type);
        }
    }

    @Override
    public void changeSkipBtnStatus(boolean isEnabled) {
        skip.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    public void showStaticInfo(GuideStaticBean staticBean) {
        if (null != staticFragment) {
            staticFragment.setGuideStaticBean(staticBean);
        }
    }

    /**
     * Logged-in users go home through a tagged SwitchToHomeEvent. Otherwise the login screen opens
     * after appManager.killAll().
     */
    @Override
    public void guideComplete() {
        // Any long wait dialog is closed before leaving.
        disInitDialog();
        if (userLoggedIn) {
            EventBus.getDefault().post(new SwitchToHomeEvent(gwSn), "SwitchToHomeEvent");
        } else {
            appManager.killAll();
            Utils.navigation(getBaseContext(), "/login/UserLoginActivity");
        }
    }

    @Override
    public void switchToStep(GuideStepEnum step) {
        switch (step) {
            case STEP_CHOOSE_NET:
                if (null == chooseNetFragment) {
                    chooseNetFragment = GuideChooseNetFragment.newInstance();
                }
                switchFragment(chooseNetFragment, false);
                break;
            case STEP_DHCP:
                if (null == dhcpFragment) {
                    dhcpFragment = GuideDhcpFragment.newInstance();
                }
                switchFragment(dhcpFragment, true);
                break;
            case STEP_PPPOE:
                if (null == pppoeFragment) {
                    pppoeFragment = GuidePppoeFragment.newInstance();
                }
                switchFragment(pppoeFragment, true);
                pppoeFragment.setTitle(getString(R.string.PPPoE));
                break;
            case STEP_STATIC_IP:
                if (null == staticFragment) {
                    staticFragment = GuideStaticFragment.newInstance();
                }
                switchFragment(staticFragment, true);
                break;
            case STEP_WIRELESS_REPEATER:
                if (null == repeaterFragment) {
                    repeaterFragment = GuideRepeaterFragment.newInstance();
                }
                switchFragment(repeaterFragment, true);
                break;
            case STEP_BRIDGE:
                if (null == bridgeFragment) {
                    bridgeFragment = GuideBridgeFragment.newInstance();
                }
                switchFragment(bridgeFragment, true);
                bridgeFragment.setTitle(getString(R.string.bridge));
                break;
            case STEP_PPPOE_M:
                if (null == pppoeFragment) {
                    pppoeFragment = GuidePppoeFragment.newInstance();
                }
                switchFragment(pppoeFragment, true);
                pppoeFragment.setTitle(getString(R.string.PPPoE_M));
                break;
            case STEP_BRIDGE_M:
                if (null == bridgeFragment) {
                    bridgeFragment = GuideBridgeFragment.newInstance();
                }
                switchFragment(bridgeFragment, true);
                bridgeFragment.setTitle(getString(R.string.bridge_M));
                break;
            case STEP_SET_WIFI:
                if (null == wifiSetFragment) {
                    wifiSetFragment = GuideWifiSetFragment.newInstance();
                }
                switchFragment(wifiSetFragment, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStepOpened(final GuideStepEnum step) {
        // For example, opening PPPoE from choose-net gives previousStep = STEP_CHOOSE_NET and
        // currentStep = STEP_PPPOE. The caption then becomes step 2 over the connect-net label,
        // and back shows only if canSwitchStep(STEP_PPPOE, STEP_CHOOSE_NET) is true. Reporting the
        // same step twice makes both fields equal.
        previousStep = currentStep;
        currentStep = step;
        if (step.equals(GuideStepEnum.STEP_CHOOSE_NET)) {
            skip.setEnabled(true);
        }
        // The caption text and its fade-in are queued on the caption view's message queue instead
        // of being applied at once.
        GuideActivity.this.step.post(new Runnable() {
            @Override
            public void run() {
                if (step.equals(GuideStepEnum.STEP_CHOOSE_NET)) {
                    GuideActivity.this.step.setText(GuideActivity.this.getString(R.string.step_1) + "\n" + getString(R.string.choose_net_mode));
                } else if (step.equals(GuideStepEnum.STEP_SET_WIFI)) {
                    GuideActivity.this.step.setText(GuideActivity.this.getString(R.string.step_3) + "\n" + getString(R.string.set_wifi));
                } else {
                    GuideActivity.this.step.setText(GuideActivity.this.getString(R.string.step_2) + "\n" + getString(R.string.connect_net));
                }
                Animation animation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.router_tiny_fade_in);
                GuideActivity.this.step.startAnimation(animation);
            }
        });
        // This uses the same check as onBackPressed, so a hidden button always matches a blocked
        // back key.
        back.setVisibility(mPresenter.canSwitchStep(currentStep, previousStep) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dialogDeal() {
        // The dialog is shown with an auto-dismiss value of 35.
        waitLongDialog.showAutoDismiss(getSupportFragmentManager(), waitLongDialog.getTag(), 35);
    }

    @Override
    public void disInitDialog() {
        // The visibility check means calling this when no long wait dialog is showing does
        // nothing.
        if (waitLongDialog.isVisible()) {
            waitLongDialog.dismissDialog();
        }
    }

    @Override
    public void getWirelessStatusSucess(BridgeEntity bridgeEntity) {
        repeaterFragment.setBridgeEntity(bridgeEntity);
    }

    @Override
    public void getWirelessStatusFail() {
    }

    @Override
    public void setWireless(BridgeEntity.WifiInfo wifiInfo) {
        // The long wait dialog opens before the presenter applies the settings. setWirelessSucess
        // and setWirelessFail both close it.
        dialogDeal();
        mPresenter.setWireless(wifiInfo);
    }

    @Override
    public void setWirelessSucess() {
        disInitDialog();
        Dialog dialog = new WirelessCompleteDialog(this, getResources().getString(R.string.router_wireless_sucess));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                guideComplete();
            }
        });
        dialog.show();

    }

    @Override
    public void setWirelessFail() {
        disInitDialog();
    }

    @Override
    public void showLoading(int maxWaitTime) {
        // Unlike the no-argument overload, this loading dialog closes itself after maxWaitTime.
        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, maxWaitTime);
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showWifiSetSuccessed(GuideWifiInfoBean wifiInfoBean) {
        Dialog dialog = new GuideWifiSuccessDialog(this, wifiInfoBean);
        // Not cancelable, so the back key can't dismiss it. Dismissing it through its own controls
        // finishes the wizard via guideComplete.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                guideComplete();
            }
        });
        dialog.show();
    }

}
