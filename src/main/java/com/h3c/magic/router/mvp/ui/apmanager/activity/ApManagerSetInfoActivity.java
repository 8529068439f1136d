/*
 * Shows one access point's details and settings, and sends the user's changes for that access
 * point to the presenter. setupActivityComponent reads the gateway and AP serial numbers from the
 * intent and injects dependencies; initData then configures the dialogs and switch listeners, and
 * only after that asks the presenter to load the AP. The presenter reports back through
 * updateView, the two layout switchers and the loading methods. updateView stores the result in
 * routerApInfo, which the click handlers, switch listeners and dialog callbacks read later. Most
 * actions go to the presenter only after a confirmation dialog.
 */
package com.h3c.magic.router.mvp.ui.apmanager.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.ApManagerSetInfoComponent;
import com.h3c.magic.router.app.di.component.DaggerApManagerSetInfoComponent;
import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;
import com.h3c.magic.router.mvp.model.entity.RouterAPInfo;
import com.h3c.magic.router.mvp.presenter.ApManagerSetInfoPresenter;
import com.h3c.magic.router.mvp.ui.apmanager.view.SelectItemApManagerInfo;
import com.h3c.magic.router.mvp.ui.devicelist.activity.DeviceListActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiPowerSelectDialog2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Description：ap详情页
 */
@Route(path = "/router/ApManagerSetInfoActivity")
public class ApManagerSetInfoActivity extends BaseActivity<ApManagerSetInfoPresenter> implements ApManagerSetInfoContract.View {
    /**
     * Taken from the AppComponent during setup and used only to open the device list from the
     * header's right button.
     */
    private AppManager appManager;

    /**
     * Comes from the "gwSn" intent extra. The presenter reads it through getGwSn, and it is passed
     * on to DeviceListActivity. LocalRemoteMgr.hasLocalParam checks it to decide whether the
     * Wi-Fi-break warning text and prompt appear.
     */
    private String gwSn;
    /**
     * Comes from the "apSn" intent extra and is handed to the presenter through getApSn.
     */
    private String apSn;

    public ApManagerSetInfoComponent component;

    @BindView(R2.id.ap_icon_hint_img)
    ImageView apIconHintImg;
    @BindView(R2.id.ap_icon_img)
    ImageView apIconImg;
    @BindView(R2.id.ap_name_tv)
    TextView apNameTv;
    @BindView(R2.id.ap_open_info_btn)
    TextView apOpenInfoBtn;
    /**
     * Scrolling detail content. changeToInfoLayout and changeToErrorLayout always switch it and
     * connectErrorLayout to opposite visibilities.
     */
    @BindView(3914)
    ScrollView apInfoLayout;
    /**
     * Besides showing the error state, its visibility tells changeToErrorLayout whether an earlier
     * load had already failed.
     */
    @BindView(3915)
    RelativeLayout connectErrorLayout;
    /**
     * Header right button. setupToggleListeners makes it visible and sets its label; tapping it
     * opens the device list.
     */
    @BindView(R2.id.header_right)
    TextView backMainBtn;
    @BindView(R2.id.header_title_ap_name)
    TextView headerTitleApName;

    /**
     * The rotation of this arrow is the collapse state of the 2.4G section: 0 means expanded and
     * -90 means collapsed. onClick flips it, and updateView reads it to decide which 2.4G rows to
     * show.
     */
    @BindView(4663)
    ImageView wifi24TitleImg;
    @BindView(R2.id.wifi_24_set_title)
    RelativeLayout wifi24Title;
    /**
     * Same rotation-as-state convention as wifi24TitleImg, for the 5G section.
     */
    @BindView(4669)
    ImageView wifi50TitleImg;
    @BindView(R2.id.wifi_50_set_title)
    RelativeLayout wifi50Title;

    /**
     * Each row exposes its switch through getSwitchButton and its value label through
     * setRightText. updateView refills the switches without firing their listeners.
     */
    @BindView(R2.id.si_led_set_toggle)
    SelectItemApManagerInfo siLedSetToggle;
    @BindView(R2.id.si_wifi_24_toggle)
    SelectItemApManagerInfo siWifi24Toggle;
    @BindView(R2.id.si_wifi_50_toggle)
    SelectItemApManagerInfo siWifi50Toggle;
    @BindView(R2.id.si_find_ap)
    SelectItemApManagerInfo siFindAp;
    @BindView(R2.id.si_reset_ap)
    SelectItemApManagerInfo siResetAp;
    /**
     * The power and channel rows of a band are visible only when that band is OPEN and its section
     * is expanded.
     */
    @BindView(R2.id.si_wifi_24_power)
    SelectItemApManagerInfo siWifi24Power;
    @BindView(R2.id.si_wifi_24_chain)
    SelectItemApManagerInfo siWifi24Chain;
    @BindView(R2.id.si_wifi_50_power)
    SelectItemApManagerInfo siWifi50Power;
    @BindView(R2.id.si_wifi_50_chain)
    SelectItemApManagerInfo siWifi50Chain;


    /**
     * Wraps the whole 2.4G block. updateView hides it when getWifiChannel() is UNSUPPORT; llWifi50
     * does the same with getWifi5GChannel().
     */
    @BindView(R2.id.ll_wifi24)
    LinearLayout llWifi24;
    @BindView(R2.id.ll_wifi50)
    LinearLayout llWifi50;

    /**
     * setupDialogs configures these dialogs but never creates them, so they must already be
     * non-null when initData calls it.
     */
    EditorDialog nameEditorDialog;

    /**
     * The selection callbacks forward the chosen power unchanged: 2.4G to setSecondRadioOption and
     * 5G to setFifthRadioOption.
     */
    WifiPowerSelectDialog2 wifi24PowerDialog;
    WifiPowerSelectDialog2 wifi50PowerDialog;

    /**
     * These callbacks receive an index, not a channel. The index is looked up in getChannels(1)
     * for 2.4G or getChannels(2) for 5G before it is sent.
     */
    WifiChainSelectDialog wifi24ChainDialog;
    WifiChainSelectDialog2 wifi50ChainDialog;


    //恢复出厂设置
    YesOrNoDialog2 resetApDialog;
    //重启ap
    YesOrNoDialog2 rebootApDialog;
    //闪灯查找ap
    YesOrNoDialog2 findApDialog;
    //2.4wifi关闭警告弹窗
    YesOrNoDialog2 close24WifiDialog;
    //5Gwifi关闭警告弹窗
    YesOrNoDialog2 close50WifiDialog;
    //2.4G与5G wifi同时关闭警告弹窗
    YesOrNoDialog2 closeWifiDialog;

    /**
     * One prompt is shared by all four power and channel rows. Each tap replaces its listener, so
     * confirming opens the dialog for the row tapped last.
     */
    YesOrNoDialog2 warmPromptDialog;
    //等待弹窗
    WaitDialog waitDialog;

    //当前展示的AP设备信息
    private RouterAPInfo routerApInfo;

    /**
     * If either extra is missing, the activity finishes and returns before the Dagger component is
     * built, so nothing is injected. The isFinishing() check in initData is what then keeps
     * setupDialogs and the presenter from being used.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter injection runs first, before any extras are read.
        ARouter.getInstance().inject(this);
        //没有传入需要的信息，退出此界面
        if (!getIntent().hasExtra("gwSn") || !getIntent().hasExtra("apSn")) {
            Timber.e("网速优化页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // hasExtra succeeded for both keys, so getExtras() is non-null here, although either value
        // may still be a stored null.
        gwSn = getIntent().getExtras().getString("gwSn");
        apSn = getIntent().getExtras().getString("apSn");
        appManager = appComponent.appManager();
        // The component gets the app component and this activity as the contract View, and inject
        // fills the presenter and other injected fields.
        ApManagerSetInfoComponent.Builder builder = DaggerApManagerSetInfoComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    /**
     * Sets the texts and listeners of every confirmation, editor and picker dialog. The confirm
     * callbacks call the base handler first and then the matching presenter method, so the
     * presenter is reached only through these callbacks.
     */
    private void setupDialogs() {
        rebootApDialog.setTitle(getString(R.string.router_ap_manager_ensure_reboot_ap));
        rebootApDialog.setDescription(getString(R.string.router_ap_manager_reboot_ap_tips));
        rebootApDialog.setDescriptionGravity(Gravity.START);
        rebootApDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        rebootApDialog.setOkText(getString(R.string.reboot));
        rebootApDialog.setCancelText(getString(R.string.cancel));
        rebootApDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.rebootAp();
            }
        });

        resetApDialog.setTitle(getString(R.string.router_ap_manager_ensure_reset_ap));
        resetApDialog.setDescription(getString(R.string.router_ap_manager_reset_ap_tips));
        resetApDialog.setDescriptionGravity(Gravity.START);
        // Only the factory-reset dialog colours its confirm text with the warning red.
        resetApDialog.setOkTextColor(getResources().getColor(R.color.warning_red));
        resetApDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        resetApDialog.setOkText(getString(R.string.reset));
        resetApDialog.setCancelText(getString(R.string.cancel));
        resetApDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.resetAp();
            }
        });

        findApDialog.setTitle(getString(R.string.router_ap_manager_ensure_led_find));
        findApDialog.setDescription(getString(R.string.router_ap_manager_led_find_tips));
        findApDialog.setDescriptionGravity(Gravity.START);
        findApDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        findApDialog.setOkText(getString(R.string.confirm));
        findApDialog.setCancelText(getString(R.string.cancel));
        findApDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.blinkLed();
            }
        });

        nameEditorDialog.setTitle(getString(R.string.modify_name));
        nameEditorDialog.setHint(getString(R.string.enter_new_ap_name));
        nameEditorDialog.setOkText(getString(R.string.save));
        nameEditorDialog.setCancelText(getString(R.string.cancel));
        // Example: if the label reads "AP1" and the user confirms "AP1", the dialog is dismissed
        // and no request is sent. For a different name, the base onConfirm runs only when
        // setApName returns true; on false it is skipped.
        nameEditorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable text, EditorDialog editorDialog) {
                if (text.toString().equals(apNameTv.getText().toString())) {
                    editorDialog.dismissDialog();
                } else {
                    if (mPresenter.setApName(text.toString())) {
                        super.onConfirm(text, editorDialog);
                    }
                }
            }
        });

        close24WifiDialog.setTitle(getString(R.string.ensure_close_24wifi));
        // The description is chosen once, when setupDialogs runs: the break warning if the gateway
        // has a local parameter, otherwise an empty string. The other two close dialogs do the
        // same.
        close24WifiDialog.setDescription(LocalRemoteMgr.hasLocalParam(gwSn) ? getString(R.string.wifi_break_tips) : "");
        close24WifiDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean checked, YesOrNoDialog2 dialog) {
                if (!checked)
                    siWifi24Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(routerApInfo.getWifiChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex());
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Confirming turns off only the 2.4G band, sending the CLOES index through
                // setThirdRadioOption.
                mPresenter.setThirdRadioOption(RouterAPInfo.switchTypeEnum.CLOES.getIndex());
            }
        });

        close50WifiDialog.setTitle(getString(R.string.ensure_close_50wifi));
        close50WifiDialog.setDescription(LocalRemoteMgr.hasLocalParam(gwSn) ? getString(R.string.wifi_break_tips) : "");
        close50WifiDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean checked, YesOrNoDialog2 dialog) {
                if (!checked)
                    siWifi50Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(routerApInfo.getWifi5GChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex());
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Confirming turns off only the 5G band, sending the CLOES index through
                // setSixthRadioOption.
                mPresenter.setSixthRadioOption(RouterAPInfo.switchTypeEnum.CLOES.getIndex());
            }
        });

        closeWifiDialog.setTitle(getString(R.string.ensure_close_wifi));
        closeWifiDialog.setDescription(LocalRemoteMgr.hasLocalParam(gwSn) ? getString(R.string.wifi_break_tips) : "");
        closeWifiDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean checked, YesOrNoDialog2 dialog) {
                // This dialog can be opened from either band's switch, so cancelling restores both
                // switches from routerApInfo.
                if (!checked) {
                    siWifi24Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(routerApInfo.getWifiChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex());
                    siWifi50Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(routerApInfo.getWifi5GChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex());
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Both bands are set to CLOES. The first argument is true here whichever switch
                // opened the dialog.
                mPresenter.setApParams(true, RouterAPInfo.switchTypeEnum.CLOES.getIndex(), RouterAPInfo.switchTypeEnum.CLOES.getIndex());
            }
        });

        warmPromptDialog.setTitle(getString(R.string.warm_prompt));
        warmPromptDialog.setDescription(getString(R.string.wifi_break_tips));

        wifi24PowerDialog.setChannelCallback(power -> mPresenter.setSecondRadioOption(power));

        wifi50PowerDialog.setChannelCallback(power -> mPresenter.setFifthRadioOption(power));

        // Example: picking index 0 in the 2.4G dialog sends getChannels(1)[0] to
        // setFirstRadioOption. channelId has to be a valid index into that array.
        wifi24ChainDialog.setBandType(1);
        wifi50ChainDialog.setBandType(2);
        wifi24ChainDialog.setChannelCallback(channelId -> mPresenter.setFirstRadioOption(wifi24ChainDialog.getChannels(1)[channelId]));
        wifi50ChainDialog.setChannelCallback(channelId -> mPresenter.setFourthRadioOption(wifi50ChainDialog.getChannels(2)[channelId]));
    }

    /**
     * Also sets up the header (right button and title) before attaching the switch listeners.
     * These listeners fire only on user changes, because updateView refills the switches with the
     * no-event setter.
     */
    private void setupToggleListeners() {
        backMainBtn.setVisibility(View.VISIBLE);
        backMainBtn.setText(R.string.router_ap_manager_back_main);
        headerTitleApName.setText(R.string.ap_manager);

        // The LED switch sends OPEN or CLOES through setLedStatus. Its checked state is refilled from
        // getApRole() in updateView.
        siLedSetToggle.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_led_switch");
            mPresenter.setLedStatus(isChecked ? RouterAPInfo.switchTypeEnum.OPEN.getIndex() : RouterAPInfo.switchTypeEnum.CLOES.getIndex());
        });
        // When the AP status is OPEN and 5G is supported, this switch turns both bands on or off
        // together; otherwise it changes only 2.4G. Example: OPEN AP with 5G supported, user
        // switches on, so setApParams(true, OPEN, OPEN). Switching off shows a confirmation dialog
        // instead of sending at once. This relies on routerApInfo already being filled by
        // updateView.
        siWifi24Toggle.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("type","2.4G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_wifi_switch",map);

            //ap处于启用状态
            if (routerApInfo.getApStatus() == RouterAPInfo.switchTypeEnum.OPEN.getIndex() &&
                    //当前ap支持5G
                    routerApInfo.getWifi5GChannel() != RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex()) {
                //全关或全开
                if (isChecked) {
                    mPresenter.setApParams(true, RouterAPInfo.switchTypeEnum.OPEN.getIndex(), RouterAPInfo.switchTypeEnum.OPEN.getIndex());
                } else {
                    closeWifiDialog.showDialog(getSupportFragmentManager(), null);
                }
            } else {
                if (isChecked) {
                    mPresenter.setThirdRadioOption(RouterAPInfo.switchTypeEnum.OPEN.getIndex());
                } else {
                    close24WifiDialog.showDialog(getSupportFragmentManager(), null);
                }
            }
        });
        // Mirrors the 2.4G listener. The joint path applies when the AP status is OPEN and 2.4G is
        // supported; otherwise only 5G changes, through setSixthRadioOption or close50WifiDialog.
        siWifi50Toggle.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("type","5G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_wifi_switch",map);
            //ap处于启用状态
            if (routerApInfo.getApStatus() == RouterAPInfo.switchTypeEnum.OPEN.getIndex() &&
                    //当前ap支持2.4G
                    routerApInfo.getWifiChannel() != RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex()) {
                //全关或全开
                if (isChecked) {
                    // The first argument is false here, where the 2.4G switch passes true; the
                    // state for both bands is OPEN.
                    mPresenter.setApParams(false, RouterAPInfo.switchTypeEnum.OPEN.getIndex(), RouterAPInfo.switchTypeEnum.OPEN.getIndex());
                } else {
                    closeWifiDialog.showDialog(getSupportFragmentManager(), null);
                }
            } else {
                if (isChecked) {
                    mPresenter.setSixthRadioOption(RouterAPInfo.switchTypeEnum.OPEN.getIndex());
                } else {
                    close50WifiDialog.showDialog(getSupportFragmentManager(), null);
                }
            }
        });
    }

    /**
     * Switches the status bar to light mode and returns the layout this activity inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_layout_ap_manager_info_activity;
    }

    /**
     * The dialogs and listeners are wired before loadApInfo, so they are ready when the first
     * updateView arrives.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) return;
        setupDialogs();
        setupToggleListeners();
        mPresenter.loadApInfo();
    }

    /**
     * One ButterKnife handler serves all listed views and branches on the view id. Several
     * branches only open a dialog, and the actual request is made by that dialog's confirm
     * listener.
     */
    @OnClick({R2.id.header_back, R2.id.header_right,
            R2.id.ap_edit_name_btn, R2.id.ap_open_info_btn,
            R2.id.wifi_24_set_title, R2.id.si_wifi_24_power, R2.id.si_wifi_24_chain,
            R2.id.wifi_50_set_title, R2.id.si_wifi_50_power, R2.id.si_wifi_50_chain,
            R2.id.si_find_ap, R2.id.si_reboot_ap, R2.id.si_reset_ap, R2.id.reenter_btn})
    public void onClick(View v) {
        // One analytics map is shared by the branches; those that use it clear it and set "type"
        // to "2.4G" or "5G".
        HashMap<String, String> map = new HashMap<>();
        if (v.getId() == R.id.header_back) {
            killMyself();
        } else if (v.getId() == R.id.header_right) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_back_home");
            // Opens the device list for the same gateway through AppManager without finishing this
            // screen.
            appManager.startActivity(new Intent(this, DeviceListActivity.class).putExtra("gwSn", gwSn));
        } else if (v.getId() == R.id.ap_edit_name_btn) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_change_name");
            // The editor is pre-filled with the current label, which is also what its confirm
            // handler compares against.
            nameEditorDialog.setText(apNameTv.getText().toString());
            nameEditorDialog.showDialog(getSupportFragmentManager(), null);
        } else if (v.getId() == R.id.ap_open_info_btn) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_unfold");
            // Does nothing until AP info has been loaded. Hiding the expand button is what makes
            // later updateView calls keep MAC, serial and port expanded.
            if (routerApInfo != null) {
                bindApInfo(true);
                apOpenInfoBtn.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.wifi_24_set_title) {
            // At rotation 0 the section collapses and all three rows hide. Otherwise it expands:
            // the switch always shows, and power and channel show only when 2.4G is OPEN.
            if (wifi24TitleImg.getRotation() == 0) {
                wifi24TitleImg.setRotation(-90);
                siWifi24Toggle.setVisibility(View.GONE);
                siWifi24Power.setVisibility(View.GONE);
                siWifi24Chain.setVisibility(View.GONE);
            } else {
                wifi24TitleImg.setRotation(0);
                siWifi24Toggle.setVisibility(View.VISIBLE);
                if (routerApInfo.getWifiChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex()) {
                    siWifi24Power.setVisibility(View.VISIBLE);
                    siWifi24Chain.setVisibility(View.VISIBLE);
                }
            }
        } else if (v.getId() == R.id.si_wifi_24_power) {
            map.clear();
            map.put("type","2.4G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_wifi_power",map);
            // With a local gateway parameter, the warning prompt comes first, and the power dialog
            // opens only when the prompt is confirmed. Otherwise the power dialog opens directly.
            if (LocalRemoteMgr.hasLocalParam(gwSn)) {
                warmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // The preset is read from routerApInfo at confirm time, so it reflects the
                        // latest updateView rather than the moment of the tap.
                        wifi24PowerDialog.setChannel(routerApInfo.getWifiPower());
                        wifi24PowerDialog.showDialog(getSupportFragmentManager(), null);
                    }
                });
                warmPromptDialog.showDialog(getSupportFragmentManager(), null);
            } else {
                wifi24PowerDialog.setChannel(routerApInfo.getWifiPower());
                wifi24PowerDialog.showDialog(getSupportFragmentManager(), null);
            }
        } else if (v.getId() == R.id.si_wifi_24_chain) {
            map.clear();
            map.put("type","2.4G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_wifi_channel",map);
            if (LocalRemoteMgr.hasLocalParam(gwSn)) {
                warmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // The 2.4G channel dialog is preset from getWifiStatus(), the same value
                        // updateView shows as the 2.4G channel label.
                        wifi24ChainDialog.setSelectedChannel(routerApInfo.getWifiStatus());
                        wifi24ChainDialog.showDialog(getSupportFragmentManager(), null);
                    }
                });
                warmPromptDialog.showDialog(getSupportFragmentManager(), null);
            } else {
                wifi24ChainDialog.setSelectedChannel(routerApInfo.getWifiStatus());
                wifi24ChainDialog.showDialog(getSupportFragmentManager(), null);
            }
        } else if (v.getId() == R.id.wifi_50_set_title) {
            if (wifi50TitleImg.getRotation() == 0) {
                wifi50TitleImg.setRotation(-90);
                siWifi50Toggle.setVisibility(View.GONE);
                siWifi50Power.setVisibility(View.GONE);
                siWifi50Chain.setVisibility(View.GONE);
            } else {
                wifi50TitleImg.setRotation(0);
                siWifi50Toggle.setVisibility(View.VISIBLE);
                if (routerApInfo.getWifi5GChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex()) {
                    siWifi50Power.setVisibility(View.VISIBLE);
                    siWifi50Chain.setVisibility(View.VISIBLE);
                }
            }
        } else if (v.getId() == R.id.si_wifi_50_power) {
            map.clear();
            map.put("type","5G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_wifi_power",map);
            if (LocalRemoteMgr.hasLocalParam(gwSn)) {
                warmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // The 5G power dialog is preset from getWifi5GStatus(), the same value
                        // updateView turns into the 5G power label.
                        wifi50PowerDialog.setChannel(routerApInfo.getWifi5GStatus());
                        wifi50PowerDialog.showDialog(getSupportFragmentManager(), null);
                    }
                });
                warmPromptDialog.showDialog(getSupportFragmentManager(), null);
            } else {
                wifi50PowerDialog.setChannel(routerApInfo.getWifi5GStatus());
                wifi50PowerDialog.showDialog(getSupportFragmentManager(), null);
            }
        } else if (v.getId() == R.id.si_wifi_50_chain) {
            map.clear();
            map.put("type","5G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_wifi_channel",map);
            if (LocalRemoteMgr.hasLocalParam(gwSn)) {
                warmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // The 5G channel dialog is preset from getWifi5GPower(), and
                        // setBandChannels receives getApCount(), the value updateView shows as the
                        // 5G channel label.
                        wifi50ChainDialog.setSelectedChannel(routerApInfo.getWifi5GPower());
                        wifi50ChainDialog.setBandChannels(routerApInfo.getApCount());
                        wifi50ChainDialog.showDialog(getSupportFragmentManager(), null);
                    }
                });
                warmPromptDialog.showDialog(getSupportFragmentManager(), null);
            } else {
                wifi50ChainDialog.setSelectedChannel(routerApInfo.getWifi5GPower());
                wifi50ChainDialog.setBandChannels(routerApInfo.getApCount());
                wifi50ChainDialog.showDialog(getSupportFragmentManager(), null);
            }
        } else if (v.getId() == R.id.si_find_ap) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_search_ap");
            // Find, reboot and reset only open their confirmation dialogs here; blinkLed, rebootAp
            // and resetAp run from those dialogs' confirm listeners.
            findApDialog.showDialog(getSupportFragmentManager(), null);
        } else if (v.getId() == R.id.si_reboot_ap) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_reboot_ap");
            rebootApDialog.showDialog(getSupportFragmentManager(), null);
        } else if (v.getId() == R.id.si_reset_ap) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_factory_reset_ap");
            resetApDialog.showDialog(getSupportFragmentManager(), null);
        } else if (v.getId() == R.id.reenter_btn) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_ap_manage_reenter");
            // Retry from the error layout. If the load fails again, changeToErrorLayout shows a
            // toast because the error layout is already visible.
            mPresenter.loadApInfo();
        }
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        // The header back button and the system back key both end up here.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        // The wait dialog is given an auto-dismiss argument of 15, so it does not rely only on
        // hideLoading to close.
        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 15);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public String getApSn() {
        return apSn;
    }

    /**
     * Returns this activity so the presenter can use it as a FragmentActivity.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Back goes through killMyself, the same path as the header back button.
     */
    @Override
    public void onBackPressed() {
        killMyself();
    }

    /**
     * A null apInfo re-renders the stored routerApInfo, which must then already be set. All switch
     * states are written with the no-event setter, so refilling never sends anything back to the
     * presenter.
     */
    @Override
    public void updateView(RouterAPInfo apInfo) {
        if (apInfo != null) {
            routerApInfo = apInfo;
        }
        // The name label is filled from getMacAddress(). The name editor pre-fills from this label
        // and compares against it.
        apNameTv.setText(routerApInfo.getMacAddress());
        apNameTv.requestLayout();
        apNameTv.invalidate();

        //展开按钮已隐藏时保持详细信息的展开状态
        bindApInfo(apOpenInfoBtn.getVisibility() != View.VISIBLE);
        // The LED row is hidden when getApRole() is UNSUPPORT. Otherwise its switch is checked
        // only for OPEN.
        if (routerApInfo.getApRole() != RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex()) {
            siLedSetToggle.setVisibility(View.VISIBLE);
            siLedSetToggle.getSwitchButton().setCheckedImmediatelyNoEvent(routerApInfo.getApRole() == RouterAPInfo.switchTypeEnum.OPEN.getIndex());
        } else {
            siLedSetToggle.setVisibility(View.GONE);
        }

        // Example: 2.4G OPEN but the arrow at -90 hides the switch, power and channel rows while
        // the block itself stays visible. With the arrow at 0 and 2.4G not OPEN, only the switch
        // shows.
        if (routerApInfo.getWifiChannel() != RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex()) {
            llWifi24.setVisibility(View.VISIBLE);

            siWifi24Toggle.setVisibility(wifi24TitleImg.getRotation() == 0 ? View.VISIBLE : View.GONE);
            //2.4G数据回填
            //2.4G开启
            if (routerApInfo.getWifiChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex() && wifi24TitleImg.getRotation() == 0) {
                siWifi24Power.setVisibility(View.VISIBLE);
                siWifi24Chain.setVisibility(View.VISIBLE);
            } else {
                siWifi24Power.setVisibility(View.GONE);
                siWifi24Chain.setVisibility(View.GONE);
            }
            siWifi24Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(routerApInfo.getWifiChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex());
            // The power label comes from powerTypeEnum.getName(getWifiPower()). The channel label
            // shows the auto string for 0 and otherwise the number, for example 6 shows "6".
            siWifi24Power.setRightText(RouterAPInfo.powerTypeEnum.getName(routerApInfo.getWifiPower()));
            siWifi24Chain.setRightText(routerApInfo.getWifiStatus() == 0 ? getString(R.string.auto) : String.valueOf(routerApInfo.getWifiStatus()));
        } else {
            llWifi24.setVisibility(View.GONE);
        }

        // The 5G block follows the same visibility rules as 2.4G, using getWifi5GChannel() and the
        // 5G arrow's rotation.
        if (routerApInfo.getWifi5GChannel() != RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex()) {
            llWifi50.setVisibility(View.VISIBLE);

            siWifi50Toggle.setVisibility(wifi50TitleImg.getRotation() == 0 ? View.VISIBLE : View.GONE);
            //5G数据回填
            //5G开启
            if (routerApInfo.getWifi5GChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex() && wifi50TitleImg.getRotation() == 0) {
                siWifi50Power.setVisibility(View.VISIBLE);
                siWifi50Chain.setVisibility(View.VISIBLE);
            } else {
                siWifi50Power.setVisibility(View.GONE);
                siWifi50Chain.setVisibility(View.GONE);
            }
            siWifi50Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(routerApInfo.getWifi5GChannel() == RouterAPInfo.switchTypeEnum.OPEN.getIndex());
            siWifi50Power.setRightText(RouterAPInfo.powerTypeEnum.getName(routerApInfo.getWifi5GStatus()));
            // The 5G channel label comes from getApCount(): 0 shows the auto string, and any other
            // value shows its number.
            siWifi50Chain.setRightText(routerApInfo.getApCount() == 0 ? getString(R.string.auto) : String.valueOf(routerApInfo.getApCount()));
        } else {
            llWifi50.setVisibility(View.GONE);
        }

        siFindAp.setVisibility(routerApInfo.getLinkStatus() == 2 ? View.VISIBLE : View.GONE);
        // The find-AP row is shown only when getLinkStatus() is 2, and the reset row only when
        // getMode() is 2.
        siResetAp.setVisibility(routerApInfo.getMode() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeToErrorLayout() {
        if (connectErrorLayout.getVisibility() == View.VISIBLE) {
            showMessage(getString(R.string.router_ap_manager_ap_info_connect_error_toast));
        }
        apInfoLayout.setVisibility(View.GONE);
        connectErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToInfoLayout() {
        apInfoLayout.setVisibility(View.VISIBLE);
        connectErrorLayout.setVisibility(View.GONE);
    }

    /**
     * bindApInfo fills these text views. It always leaves IP and version visible and shows MAC,
     * serial and port only when expanded.
     */
    @BindView(R2.id.ap_info_tv_ip)
    TextView apInfoTvIp;
    @BindView(R2.id.ap_info_tv_version)
    TextView apInfoTvVersion;
    @BindView(R2.id.ap_info_tv_mac)
    TextView apInfoTvMac;
    @BindView(R2.id.ap_info_tv_sn)
    TextView apInfoTvSn;
    @BindView(R2.id.ap_info_tv_port)
    TextView apInfoTvPort;

    /**
     * Fills the AP icon and the labelled text rows from routerApInfo, and hides or shows the extra
     * rows according to isOpenInfo.
     */
    private void bindApInfo(boolean isOpenInfo) {
        // The hint icon shows unless getApStatus() is 1.
        apIconHintImg.setVisibility(routerApInfo.getApStatus() == 1 ? View.GONE
                : View.VISIBLE);
        // If no image URL is built, only this fallback is used: getApType() 2 selects the ceiling
        // drawable, and any other value selects the panel drawable.
        int defIconId = routerApInfo.getApType() == 2 ? R.drawable.router_ic_ap_manager_ceiling_type : R.drawable.router_ic_ap_manager_panel_type;
        String deviceModel = null;
        // Only serials longer than 10 characters yield a URL. substring(2, 10) takes the 8
        // characters at indexes 2 to 9 as the key, and a null or shorter serial leaves deviceModel
        // null.
        if (routerApInfo.getSerialNumber() != null && routerApInfo.getSerialNumber().length() > 10) {
            String tmp = routerApInfo.getSerialNumber().substring(2, 10);
            deviceModel = Utils.getDeviceImageUrl(getApplicationContext(), tmp, false);
        }
        AppUtil.loadImageWithFallback(apIconImg, defIconId, deviceModel, null);

        // Each row pairs a fixed label with one field: IP with getIpAddress, version with
        // getDeviceType, MAC with getFirmwareVersion, serial with getSerialNumber, and port state
        // with getUpgradeInfo. A null or empty value shows the "未知" text.
        if (routerApInfo.getIpAddress() != null && !routerApInfo.getIpAddress().equals("")) {
            apInfoTvIp.setText("IP：" + routerApInfo.getIpAddress());
        } else {
            apInfoTvIp.setText("IP：未知");
        }
        if (routerApInfo.getDeviceType() != null && !routerApInfo.getDeviceType().equals("")) {
            apInfoTvVersion.setText("版本号：" + routerApInfo.getDeviceType());
        } else {
            apInfoTvVersion.setText("版本号：未知");
        }
        if (routerApInfo.getFirmwareVersion() != null && !routerApInfo.getFirmwareVersion().equals("")) {
            apInfoTvMac.setText("MAC：" + routerApInfo.getFirmwareVersion());
        } else {
            apInfoTvMac.setText("MAC：未知");
        }
        if (routerApInfo.getSerialNumber() != null && !routerApInfo.getSerialNumber().equals("")) {
            apInfoTvSn.setText("设备序列号：" + routerApInfo.getSerialNumber());
        } else {
            apInfoTvSn.setText("设备序列号：未知");
        }
        if (routerApInfo.getUpgradeInfo() != null && !routerApInfo.getUpgradeInfo().equals("")) {
            apInfoTvPort.setText("端口状态：" + routerApInfo.getUpgradeInfo());
        } else {
            apInfoTvPort.setText("端口状态：未知");
        }

        // Only these three rows depend on isOpenInfo; this method never hides the IP and version
        // rows.
        apInfoTvMac.setVisibility(isOpenInfo ? View.VISIBLE : View.GONE);
        apInfoTvSn.setVisibility(isOpenInfo ? View.VISIBLE : View.GONE);
        apInfoTvPort.setVisibility(isOpenInfo ? View.VISIBLE : View.GONE);
    }
}
