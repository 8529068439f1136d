/*
 * Hosts the router setup guide for one device, identified by the serial number in the "gwSn"
 * extra, and shows one fragment per GuideStepEnum step in a single container.
 * setupActivityComponent injects the ARouter services, reads gwSn, may finish early, and then
 * builds the Dagger component that supplies the presenter and both wait dialogs. initData reads
 * the login flags, wires the back, skip and tip views, and starts at the "firstStep" extra or at
 * the network check. View callbacks then move between steps and hand results only to the fragment
 * of the step that is current. currentStep and lastStep record the position, and the presenter's
 * canSwitchStep decides whether back is allowed.
 */
package com.h3c.magic.router.mvp.ui.guide.v5;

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
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerV5GuideComponent;
import com.h3c.magic.router.app.di.component.V5GuideComponent;
import com.h3c.magic.router.app.di.module.V5GuideModule;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5WanConfigBean;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideDhcpWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideLanSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideNetCheckFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterInputFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.view.GuideWifiSuccessDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Callers must put a "gwSn" extra. They may also add "isUserLogin", "isMain" and a serializable
 * "firstStep".
 */
@Route(path = "/router/V5GuideActivity")
public class V5GuideActivity extends BaseActivity<V5GuidePresenter> implements V5GuideContract.View {

    /**
     * The title and tips are rewritten per step in onStepOpened. guideTip also works as a link
     * back to the network choice, and skip jumps to Wi-Fi setup with DHCP.
     */
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.guide_title)
    TextView guideTitle;
    @BindView(R2.id.guide_tip)
    TextView guideTip;
    @BindView(R2.id.guide_tip2)
    TextView guideTip2;
    @BindView(R2.id.skip)
    TextView skip;

    /**
     * Filled by guideComponent.injectV5GuideActivity. They stay null if setupActivityComponent
     * finishes before building the component.
     */
    @Inject
    WaitDialog waitDialog;
    @Inject
    WaitLongDialog waitLongDialog;

    /**
     * Each step's fragment is created on the first switchToStep to that step and reused after
     * that. Until then it is null, so result callbacks first check the current step or the
     * reference.
     */
    private V5GuideChooseNetFragment chooseNetFragment;
    private V5GuideDhcpFragment dhcpFragment;
    private V5GuideDhcpWifiSetFragment dhcpWifiSetFragment;
    private V5GuidePppoeFragment pppoeFragment;
    private V5GuideStaticFragment staticIpFragment;
    private V5GuideBridgeFragment bridgeFragment;
    private V5GuideRepeaterFragment wirelessRepeaterFragment;
    private V5GuideWifiSetFragment wifiSetFragment;
    private V5GuideRepeaterInputFragment repeaterInputFragment;
    private V5GuideNetCheckFragment netCheckFragment;
    private V5GuideLanSetFragment lanSetFragment;

    /**
     * Read by the result callbacks to choose which fragment receives data. Set by onStepOpened,
     * and directly by the skip button.
     */
    private GuideStepEnum currentStep = GuideStepEnum.STEP_CHOOSE_NET;
    private GuideStepEnum lastStep = null;  //无论如何切换，上一步只能是一步
    /**
     * Returned by getGuideComponent. It is null if setupActivityComponent returned before building
     * it.
     */
    private V5GuideComponent guideComponent;
    /**
     * Stored by saveSsisBean and handed to pollWifiSetProgress when the progress countdown starts.
     */
    private GuideV5SsidBean ssidBean;

    /**
     * Null-checked in setupActivityComponent. A missing service does not block the guide.
     */
    @Autowired(name = "/login/service/GuideUiCapService")
    GuideUiCapabilityService guideUiCapabilityService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Holds the running progress countdown. It is disposed by cancelInterval, by
     * showWifiSetSuccessed, and when the countdown completes.
     */
    private Disposable timerDisposable;

    /**
     * Each flag is true only if its extra is present and true. Both are passed on to the failure
     * screens, and isUserLogin decides how guideComplete leaves.
     */
    private boolean isUserLogin;
    private boolean isMain;
    /**
     * Stays true until the first switch to a step other than STEP_NET_CHECK. While it is true, the
     * choose-net, DHCP-V4 and PPPoE screens are not put on the back stack.
     */
    private boolean isFirstSwitch = true;
    private AppManager appManager;
    /**
     * Sent to the Dagger module, to both failure screens and in the home event.
     */
    private String gwSn;

    /**
     * Ends the progress countdown before it runs out. Back is re-enabled and the loading dialog
     * hidden even when no countdown exists, because the dispose is guarded.
     */
    @Override
    public void cancelInterval() {
        mPresenter.setBackEnabled(true);
        hideLoading();
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void changeBackBtnStatus(boolean isShow) {
        back.setVisibility(isShow? View.VISIBLE: View.GONE);
    }

    @Override
    public void changeSkipBtnStatus(boolean isShow) {
        skip.setVisibility(isShow? View.VISIBLE: View.GONE);
    }

    /**
     * Opens the DHCP failure screen with the same device, login flags and GuideVersion 5. It then
     * finishes, so this guide does not remain underneath.
     */
    @Override
    public void dhcpCheckFail(){
        ARouter.getInstance().build("/router/DhCpCheckFailActivity")
                .withString("gwSn", gwSn)
                .withInt("GuideVersion", 5)
                .withBoolean("isUserLogin", isUserLogin)
                .withBoolean("isMain", isMain)
                .navigation();
        finish();
    }

    @Override
    public void dialogDeal() {
        // The value 35 is passed as is to showAutoDismiss, so the dialog closes by itself.
        waitLongDialog.showAutoDismiss(getSupportFragmentManager(), waitLongDialog.getTag(), 35);
    }

    @Override
    public void disInitDialog() {
        // Because of the visibility check, calling this when the dialog is already gone does
        // nothing. guideComplete relies on this.
        if (waitLongDialog.isVisible()) {
            waitLongDialog.dismissDialog();
        }
    }

    @Override
    public void getConfigProgress() {
        getProgress();
    }

    @Override
    public V5GuideComponent getGuideComponent() {
        return guideComponent;
    }

    // Waits up to 20 seconds for the wifi config result; if the countdown runs out, the config counts as failed
    public void getProgress(){
        // Back stays disabled while polling, until onComplete or cancelInterval turns it on again.
        mPresenter.setBackEnabled(false);
        // interval(0, 1s) with take(20) emits ticks 0 to 19 and completes right after the tick at
        // about 19 s. Ticks are ignored and only completion matters. The stream is cut when the
        // activity is destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(20)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The poll request is sent once, on subscription, not on every tick. The
                        // disposable is kept so that showWifiSetSuccessed or cancelInterval can
                        // stop the countdown.
                        timerDisposable = disposable;
                        mPresenter.pollWifiSetProgress(ssidBean);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    // Runs only if neither cancelInterval nor showWifiSetSuccessed disposed the
                    // stream first. It repeats cancelInterval's cleanup and then shows the failure
                    // toast.
                    @Override
                    public void onComplete() {
                        mPresenter.setBackEnabled(true);
                        hideLoading();
                        if (null != timerDisposable && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                        }
                        Timber.d("倒计时自动结束，认定配置失败");
                        if (getActivity() != null) {
                            showMessage(getString(R.string.config_failed));
                        }
                    }
                });
    }

    @Override
    public void getWifiNeighbourFailed() {
        if (currentStep == GuideStepEnum.STEP_REPEATER_SET) {
        }
    }

    @Override
    public void getWifiNeighbourSuccess(BridgeBean wifiResult) {
        // Neighbour results go to the repeater fragment only while its step is current; otherwise
        // they are dropped.
        if (currentStep == GuideStepEnum.STEP_WIRELESS_REPEATER) {
            wirelessRepeaterFragment.getWifiNeighbourSuccess(wifiResult);
        }
    }

    @Override
    public void getWirelessRepeaterDataSuccess(BridgeBean.WifiInfo config) {
        // Applied only while the repeater input step is current, which is also the only time this
        // fragment can have been created.
        if (currentStep == GuideStepEnum.STEP_REPEATER_SET) {
            repeaterInputFragment.showWifiInfo(config);
        }
    }

    /**
     * Runs when the success dialog closes. A logged-in user is sent home by a SwitchToHomeEvent
     * for gwSn with the tag "SwitchToHomeEvent". Otherwise every activity is closed and the login
     * screen opened.
     */
    public void guideComplete() {
        disInitDialog();
        if (isUserLogin) {
            EventBus.getDefault().post(new SwitchToHomeEvent(gwSn), "SwitchToHomeEvent");
        } else {
            appManager.killAll();
            Utils.navigation(getBaseContext(), "/login/UserLoginActivity");
        }
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish because gwSn was missing or the
        // device is unsupported. Returning here keeps the code below from using the dialogs and
        // presenter, which were never injected.
        if (isFinishing()) {
            return;
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("isUserLogin")) {
                isUserLogin = true;
            }
            if (getIntent().getExtras().getBoolean("isMain")) {
                isMain = true;
            }
        }
        waitLongDialog.setContent(getResources().getString(R.string.wait_guide_tips));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Skip logs an analytics event, submits a default DHCP WAN config and goes straight to
        // Wi-Fi setup. currentStep is set to STEP_DHCP by hand, as if the DHCP screen had been
        // passed.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> map = new HashMap<>();
                map.put("mode","跳过");
                MobclickAgent.onEvent(getApplicationContext(),"gateway_configuration_wizard_v4_internet_connection", map);
                currentStep = GuideStepEnum.STEP_DHCP;
                mPresenter.submitWanConfig(GuideV5WanConfigBean.createDhcpConfig());
                switchToStep(GuideStepEnum.STEP_SET_WIFI);
            }
        });

        // Tapping the tip returns to the network-type choice on every step except the LAN conflict
        // step.
        guideTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击不跳转
                if (currentStep == GuideStepEnum.STEP_LAN_SET) {
                    return;
                }
                switchToStep(GuideStepEnum.STEP_CHOOSE_NET);
            }
        });

        // The start title stays until a step sets its own title. The tips stay hidden.
        guideTitle.setText(getString(R.string.guide_start));
        guideTip.setVisibility(View.GONE);
        guideTip2.setVisibility(View.GONE);
        beginGuide();

        MobclickAgent.onEvent(getApplicationContext(),"gateway_configuration_wizard_v4_config_timing");



    }

    /**
     * Switches the status bar to light mode and returns this screen's layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_guide_act_v5;
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void netCheckFail(){
        // Same hand-off as dhcpCheckFail, but to the cable check screen.
        ARouter.getInstance().build("/router/CableCheckActivity")
                .withString("gwSn", gwSn)
                .withInt("GuideVersion", 5)
                .withBoolean("isUserLogin", isUserLogin)
                .withBoolean("isMain", isMain)
                .navigation();
        finish();
    }

    @Override
    public void notifyLanSet(GuideV5NetCheckBean lanInfo) {
        // LAN details reach the fragment only while the LAN conflict step is current.
        if (currentStep == GuideStepEnum.STEP_LAN_SET) {
            lanSetFragment.fillLanInfo(lanInfo);
        }
    }

    /**
     * Both the hardware back key and the back view come here. Back is ignored when the presenter
     * refuses to leave currentStep for lastStep. Otherwise the default behaviour pops the fragment
     * back stack, or closes the activity when the stack is empty.
     */
    @Override
    public void onBackPressed() {
        if (!mPresenter.canSwitchStep(currentStep, lastStep)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNetworkConfSussess(EspsGuideConfigEntity.WanConfigData data) {
        // WAN data fills the PPPoE or static IP form, whichever step is current. On other steps it
        // is ignored.
        if (currentStep == GuideStepEnum.STEP_PPPOE) {
            pppoeFragment.fillWanConfig(data);
        } else if (currentStep == GuideStepEnum.STEP_STATIC_IP) {
            staticIpFragment.showWanConfig(data);
        }
    }

    @Override
    public void onStepOpened(final GuideStepEnum step) {
        // The old currentStep moves into lastStep before the new step is stored.
        lastStep = currentStep;
        currentStep = step;
        // Skip is turned back on at the network choice because showPppoeStarted disables it.
        if (step.equals(GuideStepEnum.STEP_CHOOSE_NET)) {
            skip.setEnabled(true);
        }

        // Title and tip changes are posted to the title view's queue, and each change ends with a
        // short fade-in of the title.
        guideTitle.post(new Runnable() {
            @Override
            public void run() {
                if (step.equals(GuideStepEnum.STEP_CHOOSE_NET)){
                    guideTitle.setText(getString(R.string.choose_net_mode));
                    guideTip.setVisibility(View.GONE);
                    guideTip2.setVisibility(View.GONE);
                }else if(step.equals(GuideStepEnum.STEP_SET_WIFI)){
                    guideTitle.setText(getString(R.string.guide_set_wifi));
                    guideTip.setVisibility(View.GONE);
                    guideTip2.setVisibility(View.GONE);
                } else if(step.equals(GuideStepEnum.STEP_NET_CHECK)){
                    guideTitle.setText(getString(R.string.guide_start));
                    guideTip.setVisibility(View.GONE);
                    guideTip2.setVisibility(View.GONE);
                } else if(step.equals(GuideStepEnum.STEP_LAN_SET)){
                    guideTitle.setText(getString(R.string.wan_lan_conflict_title));
                    guideTip.setVisibility(View.GONE);
                    guideTip2.setVisibility(View.VISIBLE);
                } else if(step.equals(GuideStepEnum.STEP_REPEATER_SET)){
                    guideTitle.setText(getString(R.string.guide_set_wifi));
                    guideTip.setVisibility(View.GONE);
                    guideTip.setVisibility(View.VISIBLE);
                } else {
                    guideTitle.setText(getString(R.string.guide_current_title) + step.getName());
                    guideTip2.setVisibility(View.GONE);
                    guideTip.setVisibility(View.VISIBLE);
                }
                Animation animation = AnimationUtils.loadAnimation(
                        V5GuideActivity.this,
                        R.anim.router_tiny_fade_in);
                guideTitle.startAnimation(animation);
            }
        });
        // The back view's visibility uses the same rule as onBackPressed, applied to the new step
        // pair.
        back.setVisibility(mPresenter.canSwitchStep(currentStep, lastStep)? View.VISIBLE: View.GONE);
    }

    @Override
    public void saveSsisBean(GuideV5SsidBean bean){
        ssidBean = bean;
    }

    public void setRecommentedGuideStep(GuideStepEnum guideStep) {
        // Ignored until the choose-net fragment exists.
        if (null != chooseNetFragment) {
            chooseNetFragment.setRecommentedGuideStep(guideStep);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before the capability check below, which reads a field that this injection
        // fills.
        ARouter.getInstance().inject(this);
        appManager = appComponent.appManager();

        // Without a gwSn extra the guide has no device to set up. It finishes before the component
        // is built, which leaves mPresenter and both dialogs null.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的配置向导页必须传入待配网的设备序列号，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        // Only a capability that is present and says "unsupported" closes the guide
        if (guideUiCapabilityService != null && guideUiCapabilityService.getGuideUiCapability(gwSn) != null
                && !guideUiCapabilityService.getGuideUiCapability(gwSn).isSupportGuide) {
            Timber.e("当前设备不支持配置向导，sn = " + gwSn);
            finish();
            return;
        }
        // The module receives gwSn and setView passes this activity as the View.
        // injectV5GuideActivity then fills the injected fields.
        V5GuideComponent.Builder builder = DaggerV5GuideComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new V5GuideModule(gwSn));
        builder.setView(this);
        guideComponent = builder.build();
        guideComponent.injectV5GuideActivity(this);
        // Prints the presenter's identity so it can be compared with the presenter the step
        // fragments hold.
        Timber.tag("guide").d("(in act)测试子fragment和activity的presenter为同一个对象：" + mPresenter.toString());
    }

    /**
     * Opens the step from the optional "firstStep" extra and falls back to STEP_NET_CHECK. Missing
     * extras or a wrongly typed value throw inside the try, which also leads to the fallback.
     * Afterwards the presenter is told the view is visible.
     */
    public void beginGuide(){
        GuideStepEnum firstStep = null;
        try {
            firstStep = (GuideStepEnum) getIntent().getExtras().getSerializable("firstStep");
        }catch (Exception e){
            e.printStackTrace();
        }

        if (firstStep != null) {
            switchToStep(firstStep);
        }else {
            switchToStep(GuideStepEnum.STEP_NET_CHECK);
        }
        mPresenter.onVisibleChanged(true);
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.makeText(this, message);
        }
    }

    @Override
    public void showPppoeOrStaticipStatusEnded(String result, GuideStepEnum currentStep) {
        switch (currentStep){
            case STEP_PPPOE:
                if (pppoeFragment != null) {
                    skip.setEnabled(true);
                    pppoeFragment.showPppoeResult(result);
                }
                break;
            case STEP_STATIC_IP:
                if (staticIpFragment != null) {
                    skip.setEnabled(true);
                    staticIpFragment.showConnectResult(result);
                }
                break;
                default:
                    break;
        }
    }

    @Override
    public void showPppoeStarted() {
        // Skip is disabled while a PPPoE dial runs. It is re-enabled when the result arrives or
        // when the network choice opens.
        if (pppoeFragment != null) {
            skip.setEnabled(false);
            pppoeFragment.showPppoeStarted();
        }
    }

    @Override
    public void showSketchMap(Integer imgRes) {
        // Shows the given image resource in a plain dialog, without a parent view.
        View rootView = LayoutInflater.from(this).inflate(
                R.layout.router_layout_sketch_map, null);
        ImageView imgeView = rootView
                .findViewById(R.id.image);
        imgeView.setImageResource(imgRes);
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        imgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(rootView);
        // The window takes the image's size. Tapping the image closes it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void showSupportNets(List<GuideStepEnum> supports) {
        if (null != chooseNetFragment) {
            chooseNetFragment.showSupportNets(supports);
        }
    }

    @Override
    public void showWifiSetInfo(GuideV5SsidBean ssids) {
        // The Wi-Fi details go to the Wi-Fi set screen or to the combined DHCP-V4 screen,
        // whichever step is current. Because the step can equal only one value, at most one of the
        // two branches fires.
        if (currentStep == GuideStepEnum.STEP_SET_WIFI && null != wifiSetFragment) {
            wifiSetFragment.showWifiSetInfo(ssids);
        }
        if (currentStep == GuideStepEnum.STEP_DHCP_V4 && null != dhcpWifiSetFragment) {
            dhcpWifiSetFragment.showWifiSetInfo(ssids);
        }
    }

    @Override
    public void showWifiSetSuccessed(GuideV5SsidBean bean) {
        // Stopping the countdown first keeps its onComplete from reporting failure after a
        // success.
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        Dialog guideV5SsidDialog = new GuideWifiSuccessDialog(this, bean);
        // The back key cannot close this dialog. Any other dismissal runs guideComplete.
        guideV5SsidDialog.setCancelable(false);
        guideV5SsidDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                guideComplete();
            }
        });
        guideV5SsidDialog.show();
    }

    @Override
    public void switchToStep(GuideStepEnum step) {
        // Builds the step's fragment on first use and replaces the container with it. The net
        // check is never stacked. Choose-net, DHCP-V4 and PPPoE are stacked only after the first
        // switch, and the other steps always. Example: net check (not stacked, isFirstSwitch stays
        // true), then PPPoE (not stacked, flag now false), so back from PPPoE closes the activity
        // instead of returning to the net check. A later choose-net is stacked.
        switch (step) {
            case STEP_CHOOSE_NET:
                if (chooseNetFragment == null) {
                    chooseNetFragment = V5GuideChooseNetFragment.newInstance();
                }
                showFragment(chooseNetFragment, !isFirstSwitch);
                break;
            case STEP_LAN_SET:
                if (lanSetFragment == null) {
                    lanSetFragment = V5GuideLanSetFragment.newInstance();
                }
                showFragment(lanSetFragment, true);
                break;
            case STEP_SET_WIFI:
                if (wifiSetFragment == null) {
                    wifiSetFragment = V5GuideWifiSetFragment.newInstance();
                }
                showFragment(wifiSetFragment, true);
                break;
            case STEP_DHCP_V4:
                if (dhcpWifiSetFragment == null) {
                    dhcpWifiSetFragment = V5GuideDhcpWifiSetFragment.newInstance();
                }
                showFragment(dhcpWifiSetFragment, !isFirstSwitch);
                break;
            case STEP_DHCP:
                if (dhcpFragment == null) {
                    dhcpFragment = V5GuideDhcpFragment.newInstance();
                }
                showFragment(dhcpFragment, true);
                break;
            case STEP_NET_CHECK:
                if (netCheckFragment == null) {
                    netCheckFragment = V5GuideNetCheckFragment.newInstance();
                }
                showFragment(netCheckFragment, false);
                break;
            case STEP_PPPOE:
                if (pppoeFragment == null) {
                    pppoeFragment = V5GuidePppoeFragment.newInstance();
                }
                showFragment(pppoeFragment, !isFirstSwitch);
                break;
            case STEP_STATIC_IP:
                if (staticIpFragment == null) {
                    staticIpFragment = V5GuideStaticFragment.newInstance();
                }
                showFragment(staticIpFragment, true);
                break;
            case STEP_BRIDGE:
                if (bridgeFragment == null) {
                    bridgeFragment = V5GuideBridgeFragment.newInstance();
                }
                showFragment(bridgeFragment, true);
                break;
            case STEP_WIRELESS_REPEATER:
                if (wirelessRepeaterFragment == null) {
                    wirelessRepeaterFragment = V5GuideRepeaterFragment.newInstance();
                }
                showFragment(wirelessRepeaterFragment, true);
                break;
            case STEP_REPEATER_SET:
                if (repeaterInputFragment == null) {
                    repeaterInputFragment = V5GuideRepeaterInputFragment.newInstance();
                }
                showFragment(repeaterInputFragment, true);
                break;
        }
        // Any step other than the net check ends the first-switch state, even a value that matched
        // no case above.
        if (step != GuideStepEnum.STEP_NET_CHECK) {
            isFirstSwitch = false;
        }
    }

    public void setWireless(BridgeBean.WifiInfo wifiInfo) {

    }

    @Override
    public void switchToStepLastStep() {
        // Goes only one transition back, because lastStep holds a single previous step.
        switchToStep(lastStep);
    }

    @Override
    public void showLoading(int delay) {
        // Unlike showLoading(), this shows the short wait dialog with an auto-dismiss value.
        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, delay);
    }

    /**
     * replace swaps out the current fragment and tags the new one with its class name. A stacked
     * transaction can be undone by back, which plays the reverse animations.
     * commitAllowingStateLoss lets the change run even after the state has been saved.
     */
    private void showFragment(Fragment fragment, boolean doStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.public_translate_right_to_center, R.anim.public_translate_center_to_left, R.anim.public_translate_left_to_center, R.anim.public_translate_center_to_right);
        transaction.replace(R.id.guide_container, fragment, fragment.getClass().getName());
        if (doStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
