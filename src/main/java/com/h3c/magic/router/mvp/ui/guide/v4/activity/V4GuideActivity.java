/*
 * Hosts the network setup wizard for one device. It requires a "gwSn" extra, resolves services
 * through ARouter, builds a Dagger component that injects the presenter and wait dialogs, then
 * hands the start step to the presenter in beginGuide. Steps change through switchToStep, which
 * swaps one cached fragment per step into guide_container. onStepOpened records currentStep and
 * previousStep and refreshes the title, tip and back arrow. Presenter results are forwarded to
 * whichever step fragment exists, and a finished setup either posts SwitchToHomeEvent for a
 * logged-in user or closes all activities and opens the login screen.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.activity;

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
import com.h3c.magic.router.app.di.component.DaggerV4GuideComponent;
import com.h3c.magic.router.app.di.component.V4GuideComponent;
import com.h3c.magic.router.app.di.module.V4GuideModule;
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideDhcpWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideNetCheckFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.view.GuideWifiSuccessDialog;
import com.h3c.magic.router.mvp.ui.netset.view.WirelessCompleteDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 上网配置向导组件的Activity，用于承载上网配置向导的fragment
 */
@Route(path = "/router/V4GuideActivity")
public class V4GuideActivity extends BaseActivity<V4GuidePresenterImpl> implements V4GuideContract.View {
    /**
     * Filled by ARouter inject in setupActivityComponent; when it stays null, the capability check
     * lets the wizard continue.
     */
    @Autowired(name = "/login/service/GuideUiCapService")
    GuideUiCapabilityService guideUiCapabilityService;
    //用于本模块内依赖注入
    private V4GuideComponent guideComponent;
    //子fragment管理
    private V4GuideNetCheckFragment netCheckFragment;
    /**
     * Each step fragment is created on first use in switchToStep and then kept, so returning to a
     * step reuses the same instance. Until a fragment is created, the forwarding methods that
     * guard against null drop results meant for it.
     */
    private V4GuideChooseNetFragment chooseNetFragment;
    private V4GuideDhcpWifiSetFragment dhcpWifiSetFragment;
    /**
     * Header views bound by V4GuideActivity_ViewBinding: back leaves the current step, skip jumps
     * to Wi-Fi setup, and guideTip returns to choosing a network.
     */
    @BindView(3773)
    ImageView back;
    @BindView(3774)
    TextView skip;
    @BindView(3768)
    TextView guideTitle;
    @BindView(3766)
    TextView guideTip;
    //缓存当前步骤和上一步
    private GuideStepEnum currentStep = GuideStepEnum.STEP_CHOOSE_NET;
    /**
     * Starts null and is set only by onStepOpened, which shifts the old currentStep into it. The
     * pair feeds mPresenter.isStepSwitchAllowed for both the back press and the back arrow.
     */
    private GuideStepEnum previousStep = null;
    private V4GuideDhcpFragment dhcpFragment;
    private V4GuidePppoeFragment pppoeFragment;
    private V4GuideStaticFragment staticFragment;
    private V4GuideBridgeFragment bridgeFragment;
    private V4GuideRepeaterFragment repeaterFragment;
    private V4GuideWifiSetFragment wifiSetFragment;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    /**
     * Taken from the AppComponent; guideComplete uses it to close every activity when the user is
     * not logged in.
     */
    private AppManager appManager;
    /**
     * Serial from the required "gwSn" extra, passed to V4GuideModule, the capability lookup,
     * SwitchToHomeEvent and the cable-check screen.
     */
    private String serialNumber;
    /**
     * Set from the "isUserLogin" and "isMain" extras; both stay false when extras are missing, and
     * netCheckFail forwards both.
     */
    private boolean userLogin;
    private boolean fromMain;
    /**
     * Stays true until switchToStep opens any step other than STEP_NET_CHECK. While it is true,
     * the choose-net, DHCP Wi-Fi and PPPoE steps are not put on the back stack, so back on that
     * first real step has no fragment entry to pop.
     */
    private boolean firstOpen = true;
    /**
     * Both dialogs are set through V4GuideActivity_MembersInjector during injectV4GuideActivity.
     * initData uses waitLongDialog, so injection must come first.
     */
    WaitDialog waitDialog;
    WaitLongDialog waitLongDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before the capability check, which reads the guideUiCapabilityService filled
        // here.
        ARouter.getInstance().inject(this);

        appManager = appComponent.appManager();
        // Without a serial the activity finishes before the component is built. initData then
        // returns early because isFinishing() is true, so the null presenter is never used.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的配置向导页必须传入待配网的设备序列号，检查代码错误");
            finish();
            return;
        }
        serialNumber = getIntent().getExtras().getString("gwSn");

        // Finishes only when the service exists, returns a capability for this serial and that
        // capability has isSupportGuide false. A null service or null capability lets the wizard
        // run. There is no return here, so the component below is still built.
        if (null != guideUiCapabilityService && null != guideUiCapabilityService.getGuideUiCapability(serialNumber) && guideUiCapabilityService.getGuideUiCapability(serialNumber).isSupportGuide == false) {
            Timber.e("当前设备不支持配置向导，sn = " + serialNumber);
            finish();
        }
        // The module receives the serial, and setView(this) makes this activity the view.
        // injectV4GuideActivity then fills the injected members, including the mPresenter used on
        // the next line.
        V4GuideComponent.Builder builder = DaggerV4GuideComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new V4GuideModule(serialNumber));
        builder.setView(this);
        guideComponent = builder.build();
        guideComponent.injectV4GuideActivity(this);
        Timber.tag("guide").d("(in act)测试子fragment和activity的presenter为同一个对象：" + mPresenter.toString());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets a light status bar and returns the layout resource id for this screen.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_guide_act_v4;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish(); stopping here avoids wiring
        // listeners or starting steps.
        if (isFinishing()) {
            return;
        }
        // Only a true extra turns a flag on; missing extras leave both flags false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("isUserLogin")) {
                userLogin = true;
            }
            if (getIntent().getExtras().getBoolean("isMain")) {
                fromMain = true;
            }
        }
        // Relies on waitLongDialog already being injected in setupActivityComponent.
        waitLongDialog.setContent(getResources().getString(R.string.wait_guide_tips));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping logs an analytics event, jumps straight to Wi-Fi setup, and then calls
                // mPresenter.release(). currentStep is forced to STEP_DHCP before the switch, so
                // STEP_DHCP is the step being left when the Wi-Fi step opens.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("mode", "跳过");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_configuration_wizard_v4_internet_connection", map);
                currentStep = GuideStepEnum.STEP_DHCP;
                switchToStep(GuideStepEnum.STEP_SET_WIFI);
                mPresenter.release();
            }
        });
        // The tip is visible only on connection-mode steps (see onStepOpened); tapping it returns
        // to choosing a network.
        guideTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToStep(GuideStepEnum.STEP_CHOOSE_NET);
            }
        });
        // Initial header shown until the first step opens; beginGuide then hands the starting step
        // to the presenter.
        guideTitle.setText(getString(R.string.guide_start));
        guideTip.setVisibility(View.INVISIBLE);
        beginGuide();

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The presenter decides from the current and previous step whether leaving is allowed. If
        // not, back is ignored; otherwise the default handling pops the fragment back stack or
        // finishes the activity.
        if (!mPresenter.isStepSwitchAllowed(currentStep, previousStep)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStepOpened(final GuideStepEnum step) {
        // The transition is recorded first so the back-arrow check at the end uses the new pair.
        // Example: opening STEP_PPPOE from STEP_CHOOSE_NET sets previousStep to STEP_CHOOSE_NET
        // and currentStep to STEP_PPPOE. The title becomes the prefix plus the step name, and the
        // tip becomes visible.
        previousStep = currentStep;
        currentStep = step;
        // Re-enables skip when the user is back at choosing a network, because a started
        // connection attempt disables it.
        if (step.equals(GuideStepEnum.STEP_CHOOSE_NET)) {
            skip.setEnabled(true);
        }
        // Title text and fade-in are posted to the title view's queue, so they run after this call
        // returns rather than inside it.
        guideTitle.post(new Runnable() {
            @Override
            public void run() {
                if (step.equals(GuideStepEnum.STEP_CHOOSE_NET)) {
                    guideTitle.setText(getString(R.string.choose_net_mode));
                    guideTip.setVisibility(View.INVISIBLE);
                } else if (step.equals(GuideStepEnum.STEP_SET_WIFI)) {
                    guideTitle.setText(getString(R.string.guide_set_wifi));
                    guideTip.setVisibility(View.INVISIBLE);
                } else if (step.equals(GuideStepEnum.STEP_NET_CHECK)) {
                    guideTitle.setText(getString(R.string.guide_start));
                    guideTip.setVisibility(View.INVISIBLE);
                } else {
                    // Any other step, such as a connection mode, gets a prefixed title with the
                    // step's name plus the tip that leads back to choosing a network.
                    guideTitle.setText(getString(R.string.guide_current_title) + step.getName());
                    guideTip.setVisibility(View.VISIBLE);
                }
                Animation animation = AnimationUtils.loadAnimation(V4GuideActivity.this, R.anim.router_tiny_fade_in);
                guideTitle.startAnimation(animation);
            }
        });
        // Same rule as onBackPressed: the arrow shows only when the presenter would allow leaving
        // this step.
        back.setVisibility(mPresenter.isStepSwitchAllowed(currentStep, previousStep) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null text is ignored instead of being shown as a blank message.
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.makeText(this, message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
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
    public void showSupportNets(List<GuideStepEnum> supportNets) {
        // Dropped when the choose-net fragment has not been created yet.
        if (null != chooseNetFragment) {
            chooseNetFragment.showSupportNets(supportNets);
        }
    }

    @Override
    public void setRecommentedGuideStep(GuideStepEnum recommentedStep) {
        if (null != chooseNetFragment) {
            chooseNetFragment.setRecommentedGuideStep(recommentedStep);
        }
    }

    @Override
    public void showPppoeInfo(GuidePppoeBean guidePppoeBean) {
        if (null != pppoeFragment) {
            pppoeFragment.showPppoeInfo(guidePppoeBean);
        }
    }

    @Override
    public void changeSkipBtnStatus(boolean display) {
        // GONE rather than INVISIBLE, so the hidden button takes no header space.
        skip.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    public void showStaticInfo(GuideStaticBean guideStaticBean) {
        if (null != staticFragment) {
            staticFragment.setStaticBean(guideStaticBean);
        }
    }

    @Override
    public void showWifiSetInfo(GuideWifiInfoBean guideWifiInfoBean) {
        // The same Wi-Fi data is routed by the current step: STEP_SET_WIFI goes to wifiSetFragment
        // and STEP_DHCP_V4 to dhcpWifiSetFragment. Any other step drops it.
        if (currentStep == GuideStepEnum.STEP_SET_WIFI) {
            if (null != wifiSetFragment) {
                wifiSetFragment.showWifiSetInfo(guideWifiInfoBean);
            }
        }if (currentStep == GuideStepEnum.STEP_DHCP_V4) {
            if (null != dhcpWifiSetFragment) {
                dhcpWifiSetFragment.showWifiSetInfo(guideWifiInfoBean);
            }
        }
    }

    @Override
    public void showWifiSetSuccessed(GuideWifiInfoBean guideWifiInfoBean) {
        // The dialog cannot be cancelled by back or an outside tap, so the wizard finishes through
        // guideComplete when the dialog itself dismisses.
        Dialog showSuccess = new GuideWifiSuccessDialog(this, guideWifiInfoBean);
        showSuccess.setCancelable(false);
        showSuccess.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                guideComplete();
            }
        });
        showSuccess.show();
    }

    @Override
    public void showLoading(int count) {
        // Unlike showLoading(), this passes the caller's count to showAutoDismiss along with the
        // fragment manager.
        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, count);
    }

    public void dialogDeal() {
        // Shows the long wait dialog with 35 passed to showAutoDismiss. setWireless calls this
        // before asking the presenter, and disInitDialog closes it on success, failure or
        // completion.
        waitLongDialog.showAutoDismiss(getSupportFragmentManager(), waitLongDialog.getTag(), 35);
    }

    public void disInitDialog() {
        // Dismisses only when visible, so each result path can call it whether or not the dialog
        // is showing.
        if (waitLongDialog.isVisible()) {
            waitLongDialog.dismissDialog();
        }
    }

    /**
     * Passes the repeater status to repeaterFragment, which switchToStep creates for
     * STEP_WIRELESS_REPEATER.
     */
    @Override
    public void getWirelessStatusSucess(BridgeEntity bridgeEntity) {
        //获取中继状态成功
        repeaterFragment.setBridgeInfo(bridgeEntity);
    }

    @Override
    public void getWirelessStatusFail() {
        //获取中继状态失败
    }

    @Override
    public void setWireless(BridgeEntity.WifiInfo wifiInfo) {
        // The long wait opens before the presenter call, so it is already showing when
        // setWirelessSucess or setWirelessFail closes it.
        dialogDeal();
        mPresenter.setWireless(wifiInfo);
    }

    @Override
    public void setWirelessSucess() {
        // The long wait closes first, then a completion dialog appears, and guideComplete runs
        // when it is dismissed.
        disInitDialog();
        Dialog success = new WirelessCompleteDialog(V4GuideActivity.this, getResources().getString(R.string.router_wireless_sucess));
        success.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                guideComplete();
            }
        });
        success.show();
    }

    @Override
    public void setWirelessFail() {
        disInitDialog();
    }

    @Override
    public void changeBackBtnStatus(boolean display) {
        back.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates each step's fragment on first use, reuses it afterwards, and replaces the container
     * content. The back-stack choice decides what back returns to: STEP_NET_CHECK is never
     * stacked, choose-net, DHCP Wi-Fi and PPPoE are stacked only after firstOpen clears, and the
     * rest always are. Example: a first call with STEP_PPPOE is not stacked and clears firstOpen,
     * so a later STEP_CHOOSE_NET is stacked.
     */
    @Override
    public void switchToStep(GuideStepEnum step) {
        //维护步骤变化
        switch (step) {
            case STEP_NET_CHECK:
                if (null == netCheckFragment) {
                    netCheckFragment = V4GuideNetCheckFragment.newInstance();
                }
                replaceFragment(netCheckFragment, false);
                break;
            case STEP_CHOOSE_NET:
                if (null == chooseNetFragment) {
                    chooseNetFragment = V4GuideChooseNetFragment.newInstance();
                }
                replaceFragment(chooseNetFragment, !firstOpen);
                break;
            case STEP_SET_WIFI:
                if (null == wifiSetFragment) {
                    wifiSetFragment = V4GuideWifiSetFragment.newInstance();
                }
                replaceFragment(wifiSetFragment, true);
                break;
            case STEP_DHCP:
                if (null == dhcpFragment) {
                    dhcpFragment = V4GuideDhcpFragment.newInstance();
                }
                replaceFragment(dhcpFragment, true);
                break;
            case STEP_DHCP_V4:
                if (null == dhcpWifiSetFragment) {
                    dhcpWifiSetFragment = V4GuideDhcpWifiSetFragment.newInstance();
                }
                replaceFragment(dhcpWifiSetFragment, !firstOpen);
                break;
            case STEP_PPPOE:
                if (null == pppoeFragment) {
                    pppoeFragment = V4GuidePppoeFragment.newInstance();
                }
                replaceFragment(pppoeFragment, !firstOpen);
                break;
            // Reuses the PPPoE fragment and passes it a different label; unlike STEP_PPPOE, it is
            // always stacked.
            case STEP_PPPOE_M:
                if (null == pppoeFragment) {
                    pppoeFragment = V4GuidePppoeFragment.newInstance();
                }
                replaceFragment(pppoeFragment, true);
                pppoeFragment.onInputChanged(getString(R.string.PPPoE_M));
                break;
            case STEP_STATIC_IP:
                if (null == staticFragment) {
                    staticFragment = V4GuideStaticFragment.newInstance();
                }
                replaceFragment(staticFragment, true);
                break;
            case STEP_WIRELESS_REPEATER:
                if (null == repeaterFragment) {
                    repeaterFragment = V4GuideRepeaterFragment.newInstance();
                }
                replaceFragment(repeaterFragment, true);
                break;
            // Both bridge steps share one fragment and differ only in the status message they
            // pass.
            case STEP_BRIDGE:
                if (null == bridgeFragment) {
                    bridgeFragment = V4GuideBridgeFragment.newInstance();
                }
                replaceFragment(bridgeFragment, true);
                bridgeFragment.showStatusMessage(getString(R.string.bridge));
                break;
            case STEP_BRIDGE_M:
                if (null == bridgeFragment) {
                    bridgeFragment = V4GuideBridgeFragment.newInstance();
                }
                replaceFragment(bridgeFragment, true);
                bridgeFragment.showStatusMessage(getString(R.string.bridge_M));
                break;
            // Unlisted steps change no fragment but still clear firstOpen below.
            default:
                break;
        }
        // The net-check step does not count as the first real step, so the step opened after it is
        // still treated as the first.
        if (step != GuideStepEnum.STEP_NET_CHECK) {
            firstOpen = false;
        }
    }

    @Override
    public void netCheckFail() {
        // Hands the same serial and both flags to the cable-check screen. It then finishes, so
        // this wizard is no longer on the activity stack.
        ARouter.getInstance().build("/router/CableCheckActivity")
                .withString("gwSn", serialNumber)
                .withBoolean("isUserLogin", userLogin)
                .withBoolean("isMain", fromMain)
                .navigation();
        finish();
    }

    @Override
    public void guideComplete() {
        // Closes any long wait that is still showing. A logged-in user gets a SwitchToHomeEvent
        // carrying the serial, posted under the "SwitchToHomeEvent" tag, and this method does not
        // finish the activity. Otherwise every activity tracked by appManager is closed and the
        // login screen opens.
        disInitDialog();
        if (userLogin) {
            EventBus.getDefault().post(new SwitchToHomeEvent(serialNumber), "SwitchToHomeEvent");
        } else {
            appManager.killAll();
            Utils.navigation(getBaseContext(), "/login/UserLoginActivity");
        }
    }

    @Override
    public void showDhcpStarted() {
        // Does nothing if the DHCP fragment is missing. Otherwise skip is disabled while the
        // attempt runs, until showPppoeOrDhcpOrStaticipStatusEnded or reopening choose-net enables
        // it again.
        if (null == dhcpFragment) {
            return;
        }
        skip.setEnabled(false);
        dhcpFragment.showDhcpStarted();
    }

    @Override
    public void showBridgeStatus(boolean connectSucess, int status) {
        // On a successful connection, status 1 lets the presenter switch to its current step,
        // while any other status opens STEP_BRIDGE. A failed connection changes no step. Example:
        // (true, 2) switches to STEP_BRIDGE and then hands the result to the bridge fragment.
        if (connectSucess) {
            if (status == 1) {
                mPresenter.switchToCurrentStep();
            } else if (status != 1) {
                switchToStep(GuideStepEnum.STEP_BRIDGE);
            }
        }
        if (null != bridgeFragment) {
            bridgeFragment.showBridgeStatus(connectSucess, status);
        }

    }

    @Override
    public void showBridgeStarted() {
        if (null != bridgeFragment) {
            bridgeFragment.showBridgeStarted();
        }
    }

    @Override
    public void showPppoeStarted() {
        if (null == pppoeFragment) {
            return;
        }
        skip.setEnabled(false);
        pppoeFragment.showPppoeStarted();
    }

    @Override
    public void showStaticipStarted() {
        if (null == staticFragment) {
            return;
        }
        skip.setEnabled(false);
        staticFragment.showStaticipStarted();
    }


    @Override
    public void showPppoeOrDhcpOrStaticipStatusEnded(int status, GuideStepEnum guideStepEnum) {
        // Re-enables skip and passes the status to the fragment for the finished mode; both PPPoE
        // variants go to the PPPoE fragment. If that fragment was never created, skip stays
        // disabled.
        switch (guideStepEnum) {
            case STEP_DHCP:
                if (null == dhcpFragment) {
                    break;
                }
                skip.setEnabled(true);
                dhcpFragment.showLinkResult(status);
                break;
            case STEP_PPPOE_M:
            case STEP_PPPOE:
                if (null == pppoeFragment) {
                    break;
                }
                skip.setEnabled(true);
                pppoeFragment.showPppoeEnded(status);
                break;
            case STEP_STATIC_IP:
                if (null == staticFragment) {
                    break;
                }
                skip.setEnabled(true);
                staticFragment.showConnectResult(status);
                break;

            default:
                break;
        }
    }


    /**
     * Replaces the container content with slide animations for enter, exit and their pop versions,
     * tagging the fragment with its class name. commitAllowingStateLoss lets the change go through
     * even after state has been saved; such a change is not kept in the saved state. The commit
     * runs asynchronously.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.public_translate_right_to_center, R.anim.public_translate_center_to_left,
                R.anim.public_translate_left_to_center, R.anim.public_translate_center_to_right)
                .replace(R.id.guide_container, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns this activity to users of the View contract.
        return this;
    }

    @Override
    public V4GuideComponent getGuideComponent() {
        // Exposes the component built in setupActivityComponent. It is null when that method
        // returned early for a missing serial.
        return guideComponent;
    }

    /**
     * The optional "firstStep" extra picks the starting step. If extras are missing or the value
     * has the wrong type, the exception is printed and the presenter's own step is kept.
     * setForceUpgrade(true) runs in every case.
     */
    public void beginGuide() {
        try {
            GuideStepEnum firstStep = (GuideStepEnum) getIntent().getExtras().getSerializable("firstStep");
            if (firstStep != null) {
                mPresenter.setCurrentStep(firstStep);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.setForceUpgrade(true);
    }

    @Override
    public void showSketchMap(Integer imgId) {
        // Each call inflates a new layout and creates a new dialog with the given image resource;
        // tapping the image dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.router_layout_sketch_map, null);
        ImageView img = view.findViewById(R.id.image);
        img.setImageResource(imgId);
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Sizes the dialog window to wrap the image.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
