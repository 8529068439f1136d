/*
 * Runs the version-three router setup wizard as one activity that hosts a fragment per step and
 * serves as the V3GuideContract view. setupActivityComponent resolves routed services, requires
 * the gwSn extra, checks guide support and builds the Dagger component that injects the presenter
 * and dialogs; initData then wires the header buttons and calls beginGuide. switchToStep swaps
 * step fragments into guide_container, and the show callbacks forward results to whichever
 * fragment exists. currentStep and lastStep gate back navigation through the presenter's
 * canNavigateStep, and guideComplete ends the guide at home or at login.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerV3GuideComponent;
import com.h3c.magic.router.app.di.component.V3GuideComponent;
import com.h3c.magic.router.app.di.module.V3GuideModule;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideWifiSetFragment;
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

@Route(path = "/router/V3GuideActivity")
public class V3GuideActivity extends BaseActivity<V3GuidePresenterImpl> implements V3GuideContract.View
{

    /**
     * Set only from the isUserLogin intent extra. guideComplete uses it to choose between the home
     * event and the login screen.
     */
    private boolean isUserLogin;

    /**
     * Short wait indicator driven by showLoading and hideLoading. It is injected by the guide
     * component.
     */
    @Inject
    WaitDialog waitDialog;

    /**
     * Long wait dialog shown while wireless settings are applied. initData sets its text, so it
     * must already be injected by then.
     */
    @Inject
    WaitLongDialog waitLongDialog;
//     常规头部
    @BindView(R2.id.header_back)
    ImageView back;

    @BindView(R2.id.header_right)
    TextView skip;

    @BindView(R2.id.guide_step)
    TextView step;

    /**
     * Taken from the AppComponent in setupActivityComponent. It is used only to finish all
     * activities before routing to login.
     */
    private AppManager appManager;
    /**
     * Step fragments are created lazily by switchToStep and then reused. Each stays null until its
     * step is first shown, so most forwarding methods check for null first.
     */
    private V3GuideChooseNetFragment chooseNetFragment;
    private V3GuideDhcpFragment dhcpFragment;
    private V3GuidePppoeFragment pppoeFragment;
    private V3GuideBridgeFragment bridgeFragment;
    private V3GuideStaticFragment staticFragment;
    private V3GuideRepeaterFragment repeaterFragment;
    private V3GuideWifiSetFragment wifiSetFragment;

    /**
     * Filled by ARouter injection in setupActivityComponent. A null value here is treated as
     * support for the guide.
     */
    @Autowired(name = "/login/service/GuideUiCapService")
    GuideUiCapabilityService guideUiCapabilityService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Null until setupActivityComponent builds it. It is exposed through getGuideComponent.
     */
    private V3GuideComponent guideComponent;
    /**
     * The guide starts at choose-net with no previous step. onStepOpened moves currentStep into
     * lastStep, and canNavigateStep judges this pair for both the back button and onBackPressed.
     */
    private GuideStepEnum currentStep = GuideStepEnum.STEP_CHOOSE_NET;
    private GuideStepEnum lastStep = null;

    /**
     * Serial number from the required gwSn extra. It feeds the capability check, V3GuideModule and
     * SwitchToHomeEvent.
     */
    private String gwSn;

    @Override public void changeBackBtnStatus(boolean visible)
    {
        back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void changeSkipBtnStatus(boolean visible)
    {
        skip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the long wait dialog with 35 as its auto-dismiss argument. disInitDialog can close it
     * earlier when a wireless result arrives.
     */
    public void dialogDeal()
    {
        waitLongDialog.showAutoDismiss(getSupportFragmentManager(), waitLongDialog.getTag(), 35);
    }

    public void disInitDialog()
    {
        // Dismisses only when the dialog is visible, so repeated calls, or calls after
        // auto-dismiss, do nothing.
        if (waitLongDialog.isVisible())
        {
            waitLongDialog.dismissDialog();
        }
    }

    @Override public V3GuideComponent getGuideComponent()
    {
        return guideComponent;
    }

    @Override public void getWirelessStatusSucess(BridgeEntity entity)
    {
        // This has no null check, so it may only arrive after STEP_WIRELESS_REPEATER has been
        // shown and repeaterFragment created.
        repeaterFragment.setBridgeData(entity);
    }

    @Override public void getWirelessStatusFail()
    {

    }

    /**
     * Reached when the success dialog from setWirelessSucess or showWifiSetSuccessed is dismissed.
     * The long wait dialog is closed first in either case.
     */
    @Override public void guideComplete()
    {
        disInitDialog();
        if (isUserLogin)
        {
            // A logged-in user goes home for this gateway. The event is posted under the tag
            // string, and only subscribers to that tag receive it.
            EventBus.getDefault().post(new SwitchToHomeEvent(gwSn), "SwitchToHomeEvent");
        }
        else
        {
//        跳转到登录界面
            appManager.killAll();
            // This runs after every activity managed by AppManager has been finished, so the login
            // screen opens fresh.
            Utils.navigation(getBaseContext(), "/login/UserLoginActivity");
        }
    }

    @Override public void hideLoading()
    {
        waitDialog.dismissDialog();
    }

    @Override public void initData(@Nullable Bundle savedInstanceState)
    {
        // setupActivityComponent finishes and returns early when gwSn is missing, before anything
        // is injected. Without this check, the code below would touch waitLongDialog while it is
        // still null.
        if (isFinishing())
        {
            return;
        }

        if (getIntent() != null && getIntent().getExtras() != null)
        {
            // A missing extra reads as false, so isUserLogin stays false unless the caller passes
            // true.
            if (getIntent().getExtras().getBoolean("isUserLogin"))
            {
                isUserLogin = true;
            }
            getIntent().getExtras().getBoolean("isMain");
        }

        waitLongDialog.setContent(getResources().getString(R.string.wait_guide_tips));

        // The header back button goes through onBackPressed, so the same canNavigateStep gate
        // applies to it.
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // Skip jumps from connection setup straight to Wi-Fi setup. Setting currentStep to
        // STEP_DHCP first means that, if onStepOpened runs for the Wi-Fi step, lastStep becomes
        // STEP_DHCP rather than the step actually open, and canNavigateStep judges the pair
        // (STEP_SET_WIFI, STEP_DHCP). After the switch the presenter's release is called.
        skip.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                HashMap<String, String> paramJson = new HashMap<>();
                paramJson.put("mode", "跳过");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_configuration_wizard_v3_internet_connection", paramJson);
                currentStep = GuideStepEnum.STEP_DHCP;
                switchToStep(GuideStepEnum.STEP_SET_WIFI);
                mPresenter.release();
            }
        });

        // Sets the same header text that onStepOpened shows for STEP_CHOOSE_NET, so the first
        // screen is labelled before any step callback arrives.
        step.setText(getString(R.string.step_1) + "\n" + getString(R.string.choose_net_mode));

        beginGuide();
    }

    @Override public int initView(@Nullable Bundle savedInstanceState)
    {
        // The light status bar is applied before the layout id is returned for inflation.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_guide_act_v3;
    }

    @Override public void killMyself()
    {
        finish();
    }

    public void launchActivity(@NonNull Intent intent)
    {
        startActivity(intent);
    }

    /**
     * Back, from the hardware key or the header button, is ignored when the presenter rejects the
     * current and last step pair. Otherwise the default handling pops the fragment back stack,
     * which holds every step shown after choose-net, or finishes the activity when the stack is
     * empty.
     */
    @Override public void onBackPressed()
    {
        if (!mPresenter.canNavigateStep(currentStep, lastStep))
        {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Records a step change and refreshes the header. The label is chosen by step: STEP_CHOOSE_NET
     * gives step 1, STEP_SET_WIFI gives step 3, and every other step (DHCP, PPPoE, bridge, static,
     * repeater) gives step 2 with the connect-net label.
     */
    @Override public void onStepOpened(final GuideStepEnum stepEnum)
    {
        lastStep = currentStep;
        currentStep = stepEnum;
        if (stepEnum.equals(GuideStepEnum.STEP_CHOOSE_NET))
        {
            // Returning to choose-net re-enables skip, which may have been disabled while a
            // connection attempt was running.
            skip.setEnabled(true);
        }

        // The text change and fade-in are posted to the step view's queue, so they run after this
        // method returns, not inline.
        step.post(new Runnable()
        {
            @Override public void run()
            {
                if (stepEnum.equals(GuideStepEnum.STEP_CHOOSE_NET))
                {
                    step.setText(getString(R.string.step_1) + "\n" + getString(R.string.choose_net_mode));
                }
                else if (stepEnum.equals(GuideStepEnum.STEP_SET_WIFI))
                {
                    step.setText(getString(R.string.step_3) + "\n" + getString(R.string.set_wifi));
                }
                else
                {
                    step.setText(getString(R.string.step_2) + "\n" + getString(R.string.connect_net));
                }

                //动画
                Animation in = AnimationUtils.loadAnimation(V3GuideActivity.this, R.anim.router_tiny_fade_in);
                step.startAnimation(in);
            }
        });

        // Uses the updated pair. For example, opening DHCP from choose-net asks canNavigateStep
        // about (STEP_DHCP, STEP_CHOOSE_NET).
        back.setVisibility(mPresenter.canNavigateStep(currentStep, lastStep) ? View.VISIBLE : View.GONE);
    }

    @Override public void setRecommentedGuideStep(GuideStepEnum stepEnum)
    {
        if (chooseNetFragment != null)
        {
            chooseNetFragment.setRecommentedGuideStep(stepEnum);
        }
    }

    @Override public void setWireless(BridgeEntity.WifiInfo wireless)
    {
        // The wait dialog goes up before the presenter is called. Both result callbacks,
        // setWirelessSucess and setWirelessFail, close it.
        dialogDeal();
        mPresenter.setWireless( wireless);
    }

    @Override public void setWirelessFail()
    {
        disInitDialog();
    }

    @Override public void setWirelessSucess()
    {
        disInitDialog();
        // The completion dialog calls guideComplete on any dismissal, so closing it always ends
        // the guide.
        final Dialog dialog = new WirelessCompleteDialog(this, getResources().getString(R.string.router_wireless_sucess));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override public void onDismiss(DialogInterface dialog)
            {
                guideComplete();
            }
        });
        dialog.show();
    }

    @Override public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Must run first, because the capability check below reads guideUiCapabilityService.
        ARouter.getInstance().inject(this);

        appManager = appComponent.appManager();

        // Without the serial number no component is built and nothing is injected. initData's
        // isFinishing check stops before touching those fields.
        if (!getIntent().hasExtra("gwSn"))
        {
            Timber.e("打开路由组件的配置向导页必须传入待配网的设备序列号，检查代码错误");
            finish();
            return;
        }

        gwSn = getIntent().getExtras().getString("gwSn");
        // A null service or null capability lets the guide continue. Only an explicit isSupportGuide
        // of false finishes the activity.
        if (guideUiCapabilityService != null && guideUiCapabilityService.getGuideUiCapability(gwSn) != null &&
                !guideUiCapabilityService.getGuideUiCapability(gwSn).isSupportGuide)
        {
            Timber.e("当前设备不支持配置向导，sn = " + gwSn);
            finish();
        }

        // Builds the component from the app component, a module holding gwSn, and this view, then
        // injects this activity's fields. mPresenter and both wait dialogs become usable only
        // after this.
        V3GuideComponent.Builder builder = DaggerV3GuideComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new V3GuideModule(gwSn));
        builder.setView(this);
        guideComponent = builder.build();
        guideComponent.injectV3GuideActivity(this);

        Timber.tag("guide").d("(in act)测试子fragment和activity的presenter为同一个对象：" + mPresenter.toString());
    }

    public void beginGuide()
    {
        // This is the only call initData makes to start the guide. Later steps come through the
        // view callbacks.
        mPresenter.setForceUpgrade(true);
    }

    @Override public void showBridgeStarted()
    {
        if (bridgeFragment != null)
        {
            bridgeFragment.showBridgeStarted();
        }
    }

    @Override public void showBridgeStatus(boolean connected, int state)
    {
        // When connected, state 1 returns to choose-net and any other state opens the bridge step;
        // when disconnected the step stays. For example, connected with state 2 switches to
        // STEP_BRIDGE, which creates bridgeFragment, so the forward below then reaches it.
        if (connected)
        {
            //            会在这个地方进行动画的跳转
            if (state == 1)
            {
                switchToStep(GuideStepEnum.STEP_CHOOSE_NET);
            }
            else
            {
                switchToStep(GuideStepEnum.STEP_BRIDGE);
            }
        }

        if (bridgeFragment != null)
        {
            bridgeFragment.showBridgeStatus(connected, state);
        }
    }

    @Override public void showDhcpStarted()
    {
        if (dhcpFragment != null)
        {
            // Skip stays disabled while a connection attempt runs.
            // showPppoeOrDhcpOrStaticipStatusEnded re-enables it, and the PPPoE and static starts
            // do the same.
            skip.setEnabled(false);
            dhcpFragment.showDhcpStarted();
        }
    }

    @Override public void showLoading()
    {
        waitDialog.showDialog();
    }

    @Override public void showMessage(@NonNull String message)
    {
        // Null or empty messages are dropped without showing a toast.
        if (!TextUtils.isEmpty(message))
        {
            ArmsUtils.makeText(this, message);
        }
    }

    @Override public void showPppoeInfo(GuidePppoeBean bean)
    {
        if (pppoeFragment != null)
        {
            pppoeFragment.showPppoeInfo(bean);
        }
    }

    @Override public void showPppoeOrDhcpOrStaticipStatusEnded(int status, GuideStepEnum currentStep)
    {
        // Routes by the step passed in, which shadows the currentStep field. STEP_PPPOE and
        // STEP_PPPOE_M share the PPPoE fragment. Skip is re-enabled only when the matching
        // fragment exists, and other steps are ignored.
        switch (currentStep)
        {
            case STEP_DHCP:
                if (dhcpFragment != null)
                {
                    skip.setEnabled(true);
                    dhcpFragment.showDhcpResult(status);
                }
                break;
            case STEP_PPPOE:
            case STEP_PPPOE_M:
                if (pppoeFragment != null)
                {
                    skip.setEnabled(true);
                    pppoeFragment.showPppoeEnded(status);
                }
                break;
            case STEP_STATIC_IP:
                if (staticFragment != null)
                {
                    skip.setEnabled(true);
                    staticFragment.showConnectResult(status);
                }
                break;
            default:
                break;
        }
    }

    @Override public void showPppoeStarted()
    {
        if (pppoeFragment != null)
        {
            skip.setEnabled(false);
            pppoeFragment.showPppoeStarted();
        }
    }

    @Override public void showSketchMap(Integer resId)
    {
        // Inflated without a parent; the dialog sets its content and size below.
        View view = LayoutInflater.from(this).inflate(R.layout.router_layout_sketch_map, null);
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(resId);
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        // Tapping the image is how this dialog closes, apart from the dialog's own cancel
        // handling.
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Sizes the window to its content, overriding the dialog style's default layout.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void showStaticInfo(GuideStaticBean bean)
    {
        if (staticFragment != null)
        {
            staticFragment.setStaticBean(bean);
        }
    }

    @Override public void showStaticipStarted()
    {
        if (staticFragment != null)
        {
            skip.setEnabled(false);
            staticFragment.showStaticipStarted();
        }
    }

    @Override public void showSupportNets(List<GuideStepEnum> supportedList)
    {
        if (chooseNetFragment != null)
        {
            chooseNetFragment.showSupportNets(supportedList);
        }
    }

    @Override public void showWifiSetInfo(GuideWifiInfoBean bean)
    {
        if (wifiSetFragment != null)
        {
            wifiSetFragment.showWifiSetInfo(bean);
        }
    }

    @Override public void showWifiSetSuccessed(GuideWifiInfoBean bean)
    {

        final Dialog dialog = new GuideWifiSuccessDialog(this, bean);
        // Non-cancelable, so back and outside taps cannot close it. Any dismissal still runs
        // guideComplete.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override public void onDismiss(DialogInterface dialog)
            {
                guideComplete();
            }
        });
        dialog.show();
    }

    @Override public void switchToStep(GuideStepEnum stepEnum)
    {
        // Each step reuses its fragment. STEP_PPPOE and STEP_PPPOE_M share one fragment told apart
        // by setTitle, and STEP_BRIDGE and STEP_BRIDGE_M share one told apart by setTitleText.
        // Only choose-net is shown without a back stack entry, so back from any later step can
        // return to it.
        switch (stepEnum)
        {
            case STEP_CHOOSE_NET:
                if (chooseNetFragment == null)
                {
                    chooseNetFragment = V3GuideChooseNetFragment.newInstance();
                }
                showFragment(chooseNetFragment, false);
                break;
            case STEP_DHCP:
                if (dhcpFragment == null)
                {
                    dhcpFragment = V3GuideDhcpFragment.newInstance();
                }
                showFragment(dhcpFragment, true);
                break;
            case STEP_PPPOE:
                if (pppoeFragment == null)
                {
                    pppoeFragment = V3GuidePppoeFragment.newInstance();
                }
                showFragment(pppoeFragment, true);
                pppoeFragment.setTitle(getString(R.string.PPPoE));
                break;
            case STEP_BRIDGE:
                if (bridgeFragment == null)
                {
                    bridgeFragment = V3GuideBridgeFragment.newInstance();
                }
                showFragment(bridgeFragment, true);
                bridgeFragment.setTitleText(getString(R.string.bridge));
                break;
            case STEP_STATIC_IP:
                if (staticFragment == null)
                {
                    staticFragment = V3GuideStaticFragment.newInstance();
                }
                showFragment(staticFragment, true);
                break;
            case STEP_WIRELESS_REPEATER:
                if (repeaterFragment == null)
                {
                    repeaterFragment = V3GuideRepeaterFragment.newInstance();
                }
                showFragment(repeaterFragment, true);
                break;
            case STEP_PPPOE_M:
                if (pppoeFragment == null)
                {
                    pppoeFragment = V3GuidePppoeFragment.newInstance();
                }
                showFragment(pppoeFragment, true);
                pppoeFragment.setTitle(getString(R.string.PPPoE_M));
                break;
            case STEP_BRIDGE_M:
                if (bridgeFragment == null)
                {
                    bridgeFragment = V3GuideBridgeFragment.newInstance();
                }
                showFragment(bridgeFragment, true);
                bridgeFragment.setTitleText(getString(R.string.bridge_M));
                break;
            case STEP_SET_WIFI:
                if (wifiSetFragment == null)
                {
                    wifiSetFragment = V3GuideWifiSetFragment.newInstance();
                }
                showFragment(wifiSetFragment, true);
                break;
            default:
                break;
        }
    }

    @Override public void showLoading(int delay)
    {
        // Same wait dialog as showLoading(), but with a null tag and an auto-dismiss after delay.
        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, delay);
    }

    private void showFragment(Fragment fragment, boolean back)
    {
        // Replaces whatever fills guide_container, tagged by the fragment's class name. Shared
        // fragments such as PPPoE therefore keep one tag for both variants.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Animations are given in the order enter, exit, pop-enter, pop-exit, so popping slides
        // the other way.
        transaction.setCustomAnimations(R.anim.public_translate_right_to_center, R.anim.public_translate_center_to_left,
                R.anim.public_translate_left_to_center, R.anim.public_translate_center_to_right);
        transaction.replace(R.id.guide_container, fragment, fragment.getClass().getName());
        if (back)
        {
            // Only pushed transactions can be undone by back. Choose-net is passed false, so it is
            // never popped.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The activity itself serves as the FragmentActivity that the contract asks for.
     */
    @Override public FragmentActivity getActivity()
    {
        return this;
    }

}
