/*
 * Runs the router's internet-setup flow as one container screen that swaps a chooser page and
 * per-mode pages (static IP, DHCP, PPPoE, wired bridge, wireless repeater) inside a single content
 * area. The presenter is built in setupActivityComponent from the gwSn extra. It loads the
 * supported modes and the current net type, then calls back into the View methods here. Those
 * methods store the latest NetSetInfo, show toasts, forward state to the matching page and move
 * back to the chooser. Save clicks read form fields from the visible page and hand them to the
 * presenter. Repeater and bridge completions end in a dialog whose dismissal finishes the
 * activity, and quick replies are held until a minimum time has passed.
 */
package com.h3c.magic.router.mvp.ui.netset.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerNetSetComponent;
import com.h3c.magic.router.app.di.component.NetSetComponent;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetBridgeFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetDhcpFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetPppoeFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetRepeaterFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetStaticFragment;
import com.h3c.magic.router.mvp.ui.netset.view.NetSketchMapDialog;
import com.h3c.magic.router.mvp.ui.netset.view.WirelessCompleteDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * des 路由器上网设置页面
 */
@Route(path = "/router/NetSetActivity")
public class NetSetActivity extends BaseActivity<NetSetPresenter>
    implements NetSetContract.View {

    /**
     * Names the child page that is showing; the value held in currentFragment decides what a save
     * click, a back press and the bridge and PPPoE result callbacks do.
     */
    public enum FragmentEnum {
        CHOOSE,
        DHCP,
        STATICIP,
        BRIDGE,
        PPPOE,
        WIRELESS
    }

    /**
     * One instance of each child page lives as long as the activity and is reused on every switch,
     * so state a page keeps in its fields carries over between visits; chooseFragment is replaced
     * once more in initData.
     */
    NetSetFragment chooseFragment = new NetSetFragment();
    NetSetBridgeFragment bridgeFragment = new NetSetBridgeFragment();
    NetSetDhcpFragment dhcpFragment = new NetSetDhcpFragment();
    NetSetPppoeFragment pppoeFragment = new NetSetPppoeFragment();
    NetSetStaticFragment staticFragment = new NetSetStaticFragment();
    NetSetRepeaterFragment repeaterFragment = new NetSetRepeaterFragment();

    @BindView(R2.id.router_tv_netset_title)
    TextView mTvTitle;

    @BindView(R2.id.router_iv_netset_help)
    ImageView mIvHelp;

    /**
     * Latest network state reported by the presenter; it is null until getNetTypeSucess or a later
     * callback stores one, and click, updateTitle and onBackPressed check for null before reading
     * it.
     */
    private NetSetInfo netSetInfo;
    /**
     * Read by click, the bridge and PPPoE callbacks and onBackPressed to decide which page a save
     * or a result applies to.
     */
    public FragmentEnum currentFragment;

    // 中继时长判断变量
    public static final long REPEATER_MIN_TIME = 15000;
    /**
     * Milliseconds the bridge-close success dialog waits at the least, counted from the request;
     * closeBridgeSuccess pads shorter replies up to it, as setWirelessSucessEsps does with
     * REPEATER_MIN_TIME.
     */
    public static final long CLOSE_BRIDGE_MIN_TIME = 5000;

    public static final int START_BRIDGE = 1;

    /**
     * Shared by setWirelessSucessEsps and closeBridgeSuccess to postpone their completion dialogs.
     */
    private final Handler delayHandler = new Handler();

    /**
     * Assigned in initData and attached to every completion dialog, so closing such a dialog
     * finishes the activity.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Short loading indicator, shown by both showLoading overloads and closed by hideLoading.
     */
    @Inject
    WaitDialog waitDialog;

    /**
     * Long wait dialog shown by dialogDeal and closed only through disInitDialog.
     */
    @Inject
    WaitLongDialog waitLongDialog;

    /**
     * Help dialog that shows one guide image per supported net type; updateSupportsNets fills its
     * image list.
     */
    @Inject
    NetSketchMapDialog netSketchMapDialog;

    /**
     * Built in setupActivityComponent and handed out by getNetSetComponent; it stays null when the
     * gwSn extra is missing and setup stops early.
     */
    NetSetComponent netSetComponent;

    public NetSetComponent getNetSetComponent() {
        return netSetComponent;
    }

    /**
     * Gateway serial number taken from the launching intent and exposed through getGwSn.
     */
    private String gwSn;

    /**
     * 关闭对话框
     */
    private void disInitDialog() {
        // Dismisses only when the dialog is visible, so the success, failure and timeout callbacks
        // can all call this without checking first.
        if (waitLongDialog.isVisible()) {
            waitLongDialog.dismissDialog();
        }
    }

    /**
     * 完成提示对话框，包含关闭中继、桥接、设置无线
     *
     * @param title:对话框标题
     */
    private void showCompleteDialog(String title) {
        // A new dialog is made for each call; because it carries dismissListener, closing it ends
        // the whole setup screen.
        WirelessCompleteDialog dialog = new WirelessCompleteDialog(this, title);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * des[点击事件，分派处理]
     *
     * @param view
     */
    @OnClick({R2.id.router_rl_netset_back, R2.id.router_tv_netset_save, R2.id.router_iv_netset_help})
    public void click(View view) {
        // Three bound views send their clicks here. Back goes through onBackPressed so its
        // repeater and bridge rules apply, save depends on the visible page, and help logs an
        // analytics event and opens the guide dialog.
        if (view.getId() == R.id.router_rl_netset_back) {
            onBackPressed();
        } else if (view.getId() == R.id.router_tv_netset_save) {
            // Only the static IP and PPPoE pages have a save action; on any other page a save
            // click does nothing.
            switch (currentFragment) {
                case STATICIP: // 保存静态IP
                    // Every field and its text must be present, otherwise the save is skipped with
                    // no message. The five strings go to the presenter as typed, together with the
                    // current netSetInfo.
                    if (netSetInfo != null && staticFragment != null
                        && staticFragment.edStaticIp != null
                        && staticFragment.edStaticIp.getText() != null
                        && staticFragment.edStaticMask != null
                        && staticFragment.edStaticMask.getText() != null
                        && staticFragment.edStaticGateway != null
                        && staticFragment.edStaticGateway.getText() != null
                        && staticFragment.edStaticDns1 != null
                        && staticFragment.edStaticDns1.getText() != null
                        && staticFragment.edStaticDns2 != null
                        && staticFragment.edStaticDns2.getText() != null) {
                        mPresenter.setStaticIp(netSetInfo, staticFragment.edStaticIp.getText().toString(),
                            staticFragment.edStaticMask.getText().toString(),
                            staticFragment.edStaticGateway.getText().toString(),
                            staticFragment.edStaticDns1.getText().toString(),
                            staticFragment.edStaticDns2.getText().toString());
                    }
                    break;
                case PPPOE:
                    // The PPPoE name and password are sent together with the current netSetInfo;
                    // nothing is sent while netSetInfo is still null.
                    if (netSetInfo != null && pppoeFragment != null
                        && pppoeFragment.edPppoeName != null
                        && pppoeFragment.edPppoeName.getText() != null) {
                        mPresenter.setPppoe(netSetInfo, pppoeFragment.edPppoeName.getText().toString(),
                            pppoeFragment.edPppoePsd.getText().toString());
                    }
                    break;
                default:
                    break;
            }
        } else if (view.getId() == R.id.router_iv_netset_help) {
            // Logs a help-click analytics event before showing the guide dialog.
            MobclickAgent.onEvent(getApplicationContext(), "gateway_net_set_help");
            netSketchMapDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * des[刷新title位置上的按钮]
     *
     * @param fragment
     */
    @Override
    public void updateTitle(FragmentEnum fragment) {
        // The help icon is visible only on the chooser page; each mode page hides it and sets its
        // own title string.
        switch (fragment) {
            case CHOOSE:
                mIvHelp.setVisibility(View.VISIBLE);
                mTvTitle.setText(getResources().getString(R.string.router_tools_netset));
                break;
            case STATICIP:
                mIvHelp.setVisibility(View.GONE);
                mTvTitle.setText(getResources().getString(R.string.static_ip));
                break;
            case DHCP:
                mIvHelp.setVisibility(View.GONE);
                mTvTitle.setText(getResources().getString(R.string.dhcp_title));
                break;
            case PPPOE:
                mIvHelp.setVisibility(View.GONE);
                mTvTitle.setText(getResources().getString(R.string.PPPoE));
                break;
            case BRIDGE:
                mIvHelp.setVisibility(View.GONE);
                if (netSetInfo != null && netSetInfo.netType == NetSetInfo.NetTypeEnum.BRIDGE) {
                    mTvTitle.setText(getResources().getString(R.string.bridge));
                } else {
                    mTvTitle.setText(getResources().getString(R.string.bridge));
                }
                break;
            case WIRELESS:
                mIvHelp.setVisibility(View.GONE);
                mTvTitle.setText(getResources().getString(R.string.wireless_repeater_title));
                break;
            default:
                break;
        }
    }

    /**
     * des[切换当前页面]
     *
     * @param fragment
     */
    @Override
    public void switchFragment(FragmentEnum fragment) {
        // One map is reused for the call; each mode case logs its mode label under the
        // gateway_net_set analytics event and then swaps in its page.
        HashMap<String, String> hashMap = new HashMap<>();
        switch (fragment) {
            case STATICIP:
                hashMap.clear();
                hashMap.put("mode", "静态IP");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_net_set", hashMap);
                showFragment(staticFragment, true);
                break;
            case DHCP:
                hashMap.clear();
                hashMap.put("mode", "DHCP");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_net_set", hashMap);
                showFragment(dhcpFragment, true);
                break;
            case PPPOE:
                hashMap.clear();
                hashMap.put("mode", "PPPoE");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_net_set", hashMap);
                showFragment(pppoeFragment, true);
                break;
            case BRIDGE:
                hashMap.clear();
                hashMap.put("mode", "有线中继");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_net_set", hashMap);
                showFragment(bridgeFragment, true);
                break;
            case CHOOSE:
                // The chooser logs nothing and is not added to the back stack; a back press on the
                // chooser is handled by onBackPressed, which finishes the activity.
                showFragment(chooseFragment, false);
                break;
            case WIRELESS:
                hashMap.clear();
                hashMap.put("mode", "无线中继");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_net_set", hashMap);
                showFragment(repeaterFragment, true);
                break;
            default:
                break;
        }
    }

    /**
     * 替换内容区域的子页面，addToBackStack为true时加入返回栈
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        // Replace rather than add, so only one page at a time occupies router_fl_netset_content.
        // The four animations are enter, exit, pop-enter and pop-exit: a forward move slides in
        // from the right and a pop slides back the other way.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.public_translate_right_to_center, R.anim.public_translate_center_to_left,
            R.anim.public_translate_left_to_center, R.anim.public_translate_center_to_right);
        // The class name serves as both the fragment tag and the back-stack entry name, so each
        // page type has one fixed tag.
        transaction.replace(R.id.router_fl_netset_content, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // commit() schedules the change rather than applying it at once, and it throws if called
        // after the activity has saved its state, so a switch must happen while the activity is
        // active.
        transaction.commit();
    }

    @Override
    public void showLoading(int time) {
        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 50);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void updateSupportsNets(List<NetSetInfo.NetTypeEnum> supportsNets) {
        // The list first goes to the chooser, then guide images are built in the same order as
        // supportsNets, with any other type adding no image. For example, [PPPOE, DHCP] gives the
        // PPPoE image and then the DHCP image.
        if (chooseFragment != null) {
            chooseFragment.updateSupportsNets(supportsNets);
        }
        List<Integer> imageIds = new ArrayList<>();
        for (NetSetInfo.NetTypeEnum net : supportsNets) {
            switch (net) {
                case DHCP:
                    imageIds.add(R.drawable.net_guide_dhcp);
                    break;
                case PPPOE:
                    imageIds.add(R.drawable.net_guide_pppoe);
                    break;
                case STATIC_IP:
                    imageIds.add(R.drawable.net_guide_staticip);
                    break;
                case WIRELESS_REPEATER:
                    imageIds.add(R.drawable.net_guide_wireless_repeat);
                    break;
                case BRIDGE:
                    imageIds.add(R.drawable.net_guide_bridge);
                    break;
                default:
                    break;
            }
        }
        netSketchMapDialog.setImageIds(imageIds);
    }

    @Override
    public void getNetTypeSucess(NetSetInfo netSetInfo) {
        // A null result is stored too, which returns back handling to its normal rules; only a
        // non-null result refreshes the chooser.
        this.netSetInfo = netSetInfo;
        if (netSetInfo != null) {
            chooseFragment.refresh();
        }
    }

    @Override
    public void setNetSetSuccess(NetSetInfo data) {
        netSetInfo = data;
        // Static IP refills its form from the saved info and returns to the chooser; DHCP stays on
        // the current page and only refreshes the chooser; PPPoE returns to the chooser. Other
        // types just update netSetInfo.
        switch (netSetInfo.netType) {
            case STATIC_IP:
                ArmsUtils.makeText(this, getResources().getString(R.string.router_staticip_set_sucess));
                staticFragment.fillFormFromInfo();
                switchFragment(FragmentEnum.CHOOSE);
                break;
            case DHCP:
                ArmsUtils.makeText(this, getResources().getString(R.string.router_dhcp_set_sucess));
                chooseFragment.refresh();
                break;
            case PPPOE:
                ArmsUtils.makeText(this, getResources().getString(R.string.router_pppoe_set_sucess));
                switchFragment(FragmentEnum.CHOOSE);
                break;
            default:
                break;
        }
    }

    /**
     * des[显示pppoe进入了测试阶段]
     */
    @Override
    public void showPppoeStarted(NetSetInfo netSetInfo) {
        this.netSetInfo = netSetInfo;
        // The started state is shown only when the presenter reports a device version above 3; for
        // lower versions the new info is still stored but the page is left as it is.
        if (mPresenter.getDeviceVersion() > 3) {
            pppoeFragment.showPppoeStarted();
        }
    }

    /**
     * des[显示pppoe测试结束]
     */
    @Override
    public void showPppoeStatusEnded(String pppoeStatus) {
        // A result that arrives after the user has left the PPPoE page is dropped. On pppoeSuccess
        // (case-insensitive) a toast shows and the chooser is switched in, and the status is still
        // passed to pppoeFragment afterwards.
        if (currentFragment == FragmentEnum.PPPOE) {
            if (pppoeStatus.equalsIgnoreCase("pppoeSuccess")) {
                showMessage(getResources().getString(R.string.router_pppoe_set_sucess));
                switchFragment(FragmentEnum.CHOOSE);
            }
            pppoeFragment.updatePppoeResult(pppoeStatus);
        }
    }

    /**
     * des[设置桥接失败]
     */
    @Override
    public void setBridgeFail() {
        // Only the short loading dialog is closed; no message is shown here.
        hideLoading();
    }

    /***
     * <p>
     * des[显示桥接进入了桥接测试阶段]
     */
    @Override
    public void setBridgeSuccess() {
        Timber.tag("bridge")
            .d("----setBridgeSuccess");
        // The started state reaches the bridge page only while that page is showing.
        if (currentFragment == FragmentEnum.BRIDGE) {
            bridgeFragment.showBridgeStarted();
        }
    }
    /**
     * des[显示桥接结束界面，成功]
     */
    @Override
    public void getBridgeStatusSucess() {
        Timber.tag("bridge")
            .d("----getBridgeStatusSucess");
        // The completion dialog appears whether or not the bridge page is showing, and dismissing
        // it finishes the activity; result value 3 reaches the page only while it is visible.
        hideLoading();
        if (currentFragment == FragmentEnum.BRIDGE) {
            bridgeFragment.showBridgeResult(3);
        }
        showCompleteDialog(getResources().getString(R.string.router_bridge_sucess));
    }

    /**
     * des[显示桥接结束界面，失败]
     */
    @Override
    public void getBridgeStatusFail() {
        Timber.tag("bridge")
            .d("----getBridgeStatusfail");
        // Unlike the success path, no completion dialog appears here, so the activity stays open;
        // only a visible bridge page gets result value 1.
        if (currentFragment == FragmentEnum.BRIDGE) {
            bridgeFragment.showBridgeResult(1);
        }
    }

    /**
     * des[刷新编辑页保存按钮]
     */
    @Override
    public void getWifiStatusSucess(boolean connectedToWifi, boolean connectedToInet) {
        // Forwards both connection flags to the repeater page unchanged.
        repeaterFragment.getWifiStatusSucess(connectedToWifi, connectedToInet);
    }

    /**
     * des[获取到无线信息]
     */
    @Override
    public void getWirelessStatusSucess(BridgeBean bridgeInfo) {
        // Hands the scanned wireless info to the repeater page to list.
        repeaterFragment.showWifiList(bridgeInfo);
    }

    /**
     * des[获取到无线信息时失败]
     */
    @Override
    public void getWirelessStatusFail() {
    }

    /**
     * des[通知更新检查错误，无线中继]
     *
     * @param errorMsg
     */
    @Override
    public void showWirelessFailTip(String errorMsg) {
        // Passes the error text to the repeater page for display.
        repeaterFragment.showWirelessFailTip(errorMsg);
    }

    /**
     * des[其他地方触发的设置路由器的请求]
     */
    public void setWireless(BridgeBean.WifiInfo wifiInfo) {
        // The long wait dialog is shown before the request starts, so a reply that comes back
        // quickly finds it visible and disInitDialog can close it.
        dialogDeal();
        mPresenter.setWireless(wifiInfo);
    }

    /**
     * des[通知设置失败]
     */
    @Override
    public void setWirelessFail() {
        // On failure only the long wait dialog is closed; no completion dialog appears and the
        // activity stays open.
        disInitDialog();
    }

    /**
     * des[设置无线成功]
     */
    @Override
    public void setWirelessSucess() {
        // Closes the wait dialog first, then shows the completion dialog, whose dismissal finishes
        // the activity.
        disInitDialog();
        showCompleteDialog(getResources().getString(R.string.router_wireless_sucess));
    }

    /**
     * des[设置中继成功]
     */
    @Override
    public void setWirelessSucessEsps(long resSendTime) {
        // elapsed is the time since the request was sent. For example, a reply at 6000 ms waits
        // another 9000 ms, so the result appears at the 15 s mark.
        long elapsed = System.currentTimeMillis() - resSendTime;
        // 如果设置时长小于15s，等满15s后再通知成功
        if (elapsed < REPEATER_MIN_TIME) {
            // delayHandler is bound to the looper of the thread that created the activity. Work it
            // still holds is removed in onDestroy.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    disInitDialog();
                    showCompleteDialog(getResources().getString(R.string.router_wireless_sucess_esps));
                }
            }, REPEATER_MIN_TIME - elapsed);
        } else { // 长时间，隐藏loading对话框，提示设置成功
            // An elapsed time of 15000 ms or more, for example 20000 ms, shows the dialog at once
            // with no delay.
            disInitDialog();
            showCompleteDialog(getResources().getString(R.string.router_wireless_sucess_esps));
        }
    }

    /**
     * des[设置中继超时]
     */
    @Override
    public void setWirelessTimeout() {
        disInitDialog();
        showCompleteDialog(getResources().getString(R.string.router_wireless_timeout));
    }

    /**
     * des[有线中继关闭成功]
     */
    @Override
    public void closeBridgeSuccess(long resSendTime) {
        Timber.tag("bridge")
            .d("----closeBridgeSuccess");
        // Uses the same padding as setWirelessSucessEsps with a 5 s floor: a reply after 2000 ms
        // waits another 3000 ms, and one after 7000 ms shows at once.
        long elapsed = System.currentTimeMillis() - resSendTime;
        // 如果设置时长小于5s，等满5s后再通知成功
        if (elapsed < CLOSE_BRIDGE_MIN_TIME) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    disInitDialog();
                    showCompleteDialog(getResources().getString(R.string.router_wireless_close_sucess));
                }
            }, CLOSE_BRIDGE_MIN_TIME - elapsed);
        } else { // 长时间，隐藏loading对话框，提示设置成功
            disInitDialog();
            showCompleteDialog(getResources().getString(R.string.router_wireless_close_sucess));
        }
    }

    /**
     * des[关闭中继失败]
     */
    @Override
    public void closeBridgeFail() {
        // Failure only closes the wait dialog, leaving the user on the current page.
        disInitDialog();
    }

    /**
     * des[关闭无线成功]
     */
    @Override
    public void closeWirelessSuccess() {
        // No minimum wait applies here, unlike closeBridgeSuccess; the completion dialog shows at
        // once.
        disInitDialog();
        showCompleteDialog(getResources().getString(R.string.router_wireless_close_sucess));
    }

    /**
     * des[关闭无线失败]
     */
    @Override
    public void closeWirelessFail() {
        // Failure only closes the wait dialog; no message is shown.
        disInitDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When setupActivityComponent has already finished the activity because gwSn is missing,
        // the dialogs and presenter were never injected, so none of the setup below may run.
        if (isFinishing()) return;
        // Replaces the chooser created by the field initializer with a fresh instance before it is
        // first shown.
        chooseFragment = new NetSetFragment();
        waitLongDialog.setContent(getResources().getString(R.string.wait_guide_tips));
        // The chooser page and its title are set up before the data loads; the two presenter calls
        // then return through updateSupportsNets and getNetTypeSucess, which fill the chooser and
        // netSetInfo.
        switchFragment(FragmentEnum.CHOOSE);
        updateTitle(FragmentEnum.CHOOSE);
        // Completion dialogs shown before this point would carry a null listener and would not
        // finish the activity.
        dismissListener = new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                NetSetActivity.this.finish();
            }
        };
        mPresenter.loadSupportedNets();
        mPresenter.loadNetType();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Dark status-bar icons over a gray bar; the returned id is the layout this activity uses.
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this,
            getResources().getColor(com.h3c.magic.commonres.R.color.gray_bg));
        return R.layout.router_layout_netset_activity;
    }

    /**
     * des[子页面全部结束，杀掉容器页面]
     */
    @Override
    public void killMyself() {
        // Finishes the activity outright, ignoring any pages left on the back stack.
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns this activity as the FragmentActivity required by the View contract.
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a toast.
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {
        // Shows waitDialog through showDialog, without the auto-dismiss used by showLoading(int).
        waitDialog.showDialog();
    }

    @Override
    public void dialogDeal() {
        // Shows the long wait dialog with an auto-dismiss value of 35, reusing the dialog's own
        // tag.
        waitLongDialog.showAutoDismiss(getSupportFragmentManager(), waitLongDialog.getTag(), 35);
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending callback and message on delayHandler, not one
        // particular callback.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * des[返回页面时重新获取上网类型]
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another activity reloads the net type, so changes made elsewhere reach
        // netSetInfo and the chooser.
        mPresenter.loadNetType();
    }

    /**
     * des[网关序列号由activity的extra传入]
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Route injection runs before the intent extras are read.
        ARouter.getInstance()
            .inject(this);

        // With no gwSn extra the activity finishes before the component is built, so
        // netSetComponent, the presenter and the dialogs all stay unset; the isFinishing check in
        // initData relies on this.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开上网设置必须传入设备序列号，检查代码错误");
            finish();
            return;
        }

        gwSn = getIntent().getExtras()
            .getString("gwSn");
        // Builds the component with this activity as the View, then injects the dialogs and the
        // presenter into this instance.
        netSetComponent = DaggerNetSetComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build();
        netSetComponent.injectNetSetActivity(NetSetActivity.this);
    }

    @Override
    public String getGwSn() {
        // Returns the serial read from the intent, or null if setup stopped early.
        return gwSn;
    }

    @Override
    public NetSetInfo getNetSetInfo() {
        // Returns the last stored network state, which may be null.
        return netSetInfo;
    }

    /**
     * des[重写onBackPressed,根据是否已经建立了无线中继、有线中继，返回键变成退出]
     */
    @Override
    public void onBackPressed() {
        // While a wireless repeater or wired bridge is active, back always exits instead of
        // popping a page; it also exits from the chooser; otherwise the normal back stack pops the
        // current mode page.
        if (netSetInfo != null && netSetInfo.netType == NetSetInfo.NetTypeEnum.WIRELESS_REPEATER) {
            killMyself();
        } else if (netSetInfo != null && netSetInfo.netType == NetSetInfo.NetTypeEnum.BRIDGE) {
            killMyself();
        } else if (currentFragment == FragmentEnum.CHOOSE) {
            killMyself(); // 当前页面已经是首页，直接返回
        } else {
            super.onBackPressed();
        }
    }
}
