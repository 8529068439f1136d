/*
 * Shows a router's advanced Wi-Fi settings for the gateway whose serial number arrives as the
 * "gwSn" extra, and forwards changes to the presenter. setupActivityComponent reads the extras and
 * builds the Dagger component. initData disables the setting rows, wires the confirmation dialogs
 * and switch listeners, then asks the presenter to load data; onRestart reloads it. The presenter
 * answers through the update* view methods, which enable rows, set switch states and cache channel
 * numbers that later requests reuse for the band left unchanged. Switch listeners revert a switch
 * when a presenter check refuses the change or the user cancels a dialog.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerWifiAdvanceSetComponent;
import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;
import com.h3c.magic.router.mvp.presenter.WifiAdvanceSetPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiPowerSelcetDialog;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Registered under this ARouter path. Callers must put the "gwSn" string extra and may add the
 * "isSharedDevice" boolean, which blocks the encryption page.
 */
@Route(path = "/router/WifiAdvanceSetActivity")
public class WifiAdvanceSetActivity extends BaseRouterActivity<WifiAdvanceSetPresenter> implements WifiAdvancedSetContract.View {

    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.tv_channel_alarm)
    TextView mTvChannelAlarm;
    //总开关
    @BindView(R2.id.ll_wifi_total_toggle)
    LinearLayout llWifiTotal;
    @BindView(R2.id.si_wifi_total_toggle)
    SelectItemWifi siWifiTotalToggle;
    //原 2.4GHz 子项
    @BindView(R2.id.ll_wifi_24)
    LinearLayout llWifi24;
    @BindView(R2.id.si_wifi_24_toggle)
    SelectItemWifi siWifi24Toggle;
    @BindView(R2.id.si_wifi_24_hide)
    SelectItemWifi siWifi24Hide;
    @BindView(R2.id.si_wifi_24_power)
    SelectItemWifi siWifi24Power;
    @BindView(R2.id.si_wifi_24_chain)
    SelectItemWifi siWifi24Chain;
    @BindView(R2.id.si_wifi_24_bandwidth)
    SelectItemWifi siWifi24Bandwidth;
    //原 5GHz 子项
    @BindView(R2.id.ll_wifi_50)
    LinearLayout llWifi50;
    @BindView(R2.id.si_wifi_50_toggle)
    SelectItemWifi siWifi50Toggle;
    @BindView(R2.id.si_wifi_50_hide)
    SelectItemWifi siWifi50Hide;
    @BindView(R2.id.si_wifi_50_power)
    SelectItemWifi siWifi50Power;
    @BindView(R2.id.si_wifi_50_chain)
    SelectItemWifi siWifi50Chain;
    @BindView(R2.id.si_wifi_50_bandwidth)
    SelectItemWifi siWifi50Bandwidth;
    //公用
    @BindView(R2.id.si_wifi_encryption)
    SelectItemWifi siWifiEncryption;
    @BindView(R2.id.ll_subdirectory_24)
    LinearLayout llSubdirectory24;
    @BindView(R2.id.ll_subdirectory_50)
    LinearLayout llSubdirectory50;
    @BindView(R2.id.tv_wifi_24_title)
    TextView tvTitle24;
    @BindView(R2.id.tv_wifi_50_title)
    TextView tvTitle50;

    /**
     * Confirmation dialogs that initWifiToggleControls calls without null checks, so they must be
     * set before initData runs. wifiWarmPromptDialog is shared by the power and channel rows and
     * gets a new listener on each tap.
     */
    YesOrNoDialog2 wifiAllCloseDialog;
    YesOrNoDialog2 wifi24CloseDialog;
    YesOrNoDialog2 wifi50CloseDialog;
    YesOrNoDialog2 wifi24HideDialog;
    YesOrNoDialog2 wifi50HideDialog;
    YesOrNoDialog2 wifiWarmPromptDialog;
    /**
     * Picker dialogs. The power dialogs report an option value; the channel dialogs report a list
     * position that is mapped to a channel through getChannels.
     */
    WifiPowerSelcetDialog power24Dialog;
    WifiPowerSelcetDialog power50Dialog;
    WifiChainSelectDialog chain24Dialog;
    WifiChainSelectDialog chain50Dialog;

    /**
     * Gateway serial number from the launching intent. It is handed to the presenter through
     * getGwSn and to LocalRemoteMgr.hasLocalParam, which decides whether break warnings are shown.
     */
    private String gwSn;
    /**
     * When true, tapping the encryption row shows a not-supported message instead of opening the
     * encryption page.
     */
    private boolean isSharedDevice = false;

    /**
     * Filled when setupActivityComponent calls ARouter.getInstance().inject, through the path
     * lookup in the matching ISyringe.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Set by updateWifiTotalToggleSupport. updateWifiToggle reads it, so the band titles follow
     * the total switch only after support has been reported.
     */
    private boolean totalToggleSupported = false; // 是否支持 WLAN 总开关

    /**
     * Current per-band power levels. Each power picker sends its new value together with the other
     * band's stored level, so that band stays unchanged.
     */
    private int power24Level;
    private int power50Level;
    /**
     * Last channels reported by updateWifiChain24/50, where 0 is shown as automatic. They
     * preselect the channel pickers and fill in the unchanged band in setChainChannel requests.
     */
    private int chain24Channel;
    private int chain50Channel;


    /**
     * Runs the ARouter field injection first, then calls finish() when the "gwSn" extra is absent.
     * The early return skips the Dagger build, so it is initData's isFinishing() check that stops
     * the rest of the setup.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("wifi高级设置页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // getExtras() is non-null here because hasExtra has just returned true.
        gwSn = getIntent().getExtras().getString("gwSn");
        isSharedDevice = getIntent().getBooleanExtra("isSharedDevice", false);
        DaggerWifiAdvanceSetComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .injectWifiAdvanceSetActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_wifi_advance_set_act;
    }

    /**
     * Hides the hide-network and power rows of both bands at startup.
     */
    private void hideHideAndPowerItems() {
        siWifi24Hide.setVisibility(View.GONE);
        siWifi50Hide.setVisibility(View.GONE);
        siWifi24Power.setVisibility(View.GONE);
        siWifi50Power.setVisibility(View.GONE);
    }

    /**
     * Disables each setting row until the presenter reports data, then configures the dialogs and
     * listeners. Each dialog's onConfirm sends the request. onDismiss with confirm false flips the
     * switch back, because the listener shows the dialog only after the user has already moved the
     * switch.
     */
    private void initWifiToggleControls() {
        hideHideAndPowerItems();
        siWifiTotalToggle.setEnabled(false);
        siWifi24Toggle.setEnabled(false);
        siWifi50Toggle.setEnabled(false);
        siWifi24Hide.setEnabled(false);
        siWifi50Hide.setEnabled(false);
        siWifi24Power.setEnabled(false);
        siWifi50Power.setEnabled(false);
        siWifi24Chain.setEnabled(false);
        siWifi50Chain.setEnabled(false);
        siWifi24Bandwidth.setEnabled(false);
        siWifi50Bandwidth.setEnabled(false);
        siWifiEncryption.setEnabled(false);

        wifiWarmPromptDialog.setTitle(getString(R.string.warm_prompt));
        wifiWarmPromptDialog.setDescription(getString(R.string.wifi_break_tips));

        wifiAllCloseDialog.setTitle(getString(R.string.ensure_close_wifi));
        // The break-warning text is used only when LocalRemoteMgr.hasLocalParam is true for this
        // gateway; otherwise the description is empty. The listeners below recompute it before
        // each show.
        wifiAllCloseDialog.setDescription(LocalRemoteMgr.hasLocalParam(getGwSn()) ? getString(R.string.wifi_break_tips) : "");
        wifiAllCloseDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dlg) {
                // Cancel path. The total switch was already flipped off, so toggling restores it.
                // Its restored state is then copied to both band switches, undoing the mirroring
                // done in the total listener.
                if (!confirm) {
                    siWifiTotalToggle.getSwitchButton().toggleImmediatelyNoEvent();
                    siWifi24Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(siWifiTotalToggle.getSwitchButton().isChecked());
                    siWifi50Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(siWifiTotalToggle.getSwitchButton().isChecked());
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dlg) {
                super.onConfirm(dlg);
                Map<String, String> map = new HashMap<>();
                map.put("type", "所有");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_switch", map);
                // Sends the total switch state for both bands; after a confirmed close this is
                // setWifiToggle(false, false).
                mPresenter.setWifiToggle(siWifiTotalToggle.getSwitchButton().isChecked(), siWifiTotalToggle.getSwitchButton().isChecked());
            }
        });

        wifi24CloseDialog.setTitle(getString(R.string.ensure_close_24wifi));
        wifi24CloseDialog.setDescription(LocalRemoteMgr.hasLocalParam(getGwSn()) ? getString(R.string.wifi_break_tips) : "");
        wifi24CloseDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dlg) {
                if (!confirm) {
                    siWifi24Toggle.getSwitchButton().toggleImmediatelyNoEvent();
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dlg) {
                super.onConfirm(dlg);
                Map<String, String> map = new HashMap<>();
                map.put("type", "2.4G");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_switch", map);
                // Both band states are sent, so closing 2.4GHz while 5GHz is on yields
                // setWifiToggle(false, true).
                mPresenter.setWifiToggle(siWifi24Toggle.getSwitchButton().isChecked(), siWifi50Toggle.getSwitchButton().isChecked());
            }
        });

        wifi50CloseDialog.setTitle(getString(R.string.ensure_close_50wifi));
        wifi50CloseDialog.setDescription(LocalRemoteMgr.hasLocalParam(getGwSn()) ? getString(R.string.wifi_break_tips) : "");
        wifi50CloseDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dlg) {
                if (!confirm) {
                    siWifi50Toggle.getSwitchButton().toggleImmediatelyNoEvent();
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dlg) {
                super.onConfirm(dlg);
                Map<String, String> map = new HashMap<>();
                map.put("type", "5G");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_switch", map);
                // Same request shape as the 2.4GHz dialog, with the 2.4GHz switch read as it
                // currently stands.
                mPresenter.setWifiToggle(siWifi24Toggle.getSwitchButton().isChecked(), siWifi50Toggle.getSwitchButton().isChecked());
            }
        });

        wifi24HideDialog.setTitle(getString(R.string.ensure_hide_24wifi));
        wifi24HideDialog.setDescription(getString(R.string.hide_wifi_tips));
        wifi24HideDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dlg) {
                if (!confirm) {
                    siWifi24Hide.getSwitchButton().toggleImmediatelyNoEvent();
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dlg) {
                super.onConfirm(dlg);
                // Sends both hide states together. With the 2.4GHz hide switch on and the 5GHz one
                // off, this is setRadioToggle(true, false).
                mPresenter.setRadioToggle(siWifi24Hide.getSwitchButton().isChecked(), siWifi50Hide.getSwitchButton().isChecked());
            }
        });

        wifi50HideDialog.setTitle(getString(R.string.ensure_hide_50wifi));
        wifi50HideDialog.setDescription(getString(R.string.hide_wifi_tips));
        wifi50HideDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dlg) {
                if (!confirm) {
                    siWifi50Hide.getSwitchButton().toggleImmediatelyNoEvent();
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dlg) {
                super.onConfirm(dlg);
                mPresenter.setRadioToggle(siWifi24Hide.getSwitchButton().isChecked(), siWifi50Hide.getSwitchButton().isChecked());
            }
        });

        // Refused while mPresenter.isWirelessEnabled() is true: a message is shown and the switch
        // is flipped back. Otherwise both band switches are set to match before either branch
        // runs. Turning off then waits for the dialog, while turning on sends setWifiToggle(true,
        // true) at once.
        siWifiTotalToggle.getSwitchButton().setOnCheckedChangeListener((toggle, b) -> {
            if (mPresenter.isWirelessEnabled()) {
                showMessage(getString(R.string.repeater_cannot_operator));
                siWifiTotalToggle.getSwitchButton().toggleImmediatelyNoEvent();
                return;
            }
            siWifi24Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(b);
            siWifi50Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(b);
            if (!b) {
                wifiAllCloseDialog.setDescription(LocalRemoteMgr.hasLocalParam(getGwSn()) ? getString(R.string.wifi_break_tips) : "");
                wifiAllCloseDialog.show(getSupportFragmentManager(), null);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("type", "所有");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_switch", map);
                mPresenter.setWifiToggle(siWifiTotalToggle.getSwitchButton().isChecked(), siWifiTotalToggle.getSwitchButton().isChecked());
            }
        });

        // isModeMatched(true) is the 2.4GHz check and isModeMatched(false) the 5GHz one, as the
        // matching listeners and bandwidth handlers use them. Turning off asks for confirmation;
        // turning on sends the request immediately.
        siWifi24Toggle.getSwitchButton().setOnCheckedChangeListener((toggle, b) -> {
            if (mPresenter.isModeMatched(true)) {
                showMessage(getString(R.string.repeater_cannot_operator));
                siWifi24Toggle.getSwitchButton().toggleImmediatelyNoEvent();
                return;
            }
            if (!b) {
                wifi24CloseDialog.setDescription(LocalRemoteMgr.hasLocalParam(getGwSn()) ? getString(R.string.wifi_break_tips) : "");
                wifi24CloseDialog.show(getSupportFragmentManager(), null);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("type", "2.4G");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_switch", map);
                mPresenter.setWifiToggle(siWifi24Toggle.getSwitchButton().isChecked(), siWifi50Toggle.getSwitchButton().isChecked());
            }
        });

        siWifi50Toggle.getSwitchButton().setOnCheckedChangeListener((toggle, b) -> {
            if (mPresenter.isModeMatched(false)) {
                showMessage(getString(R.string.repeater_cannot_operator));
                siWifi50Toggle.getSwitchButton().toggleImmediatelyNoEvent();
                return;
            }
            if (!b) {
                // When isRadioEnabled() is true, the close dialog uses the mesh warning text
                // instead of the local-parameter check. Either way the dialog is shown and the
                // request waits for confirmation.
                if (mPresenter.isRadioEnabled()) {
                    wifi50CloseDialog.setDescription(getString(R.string.mesh_wifi_break_tips));
                    wifi50CloseDialog.show(getSupportFragmentManager(), null);
                    return;
                } else {
                    wifi50CloseDialog.setDescription(LocalRemoteMgr.hasLocalParam(getGwSn()) ? getString(R.string.wifi_break_tips) : "");
                    wifi50CloseDialog.show(getSupportFragmentManager(), null);
                }
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("type", "5G");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_switch", map);
                mPresenter.setWifiToggle(siWifi24Toggle.getSwitchButton().isChecked(), siWifi50Toggle.getSwitchButton().isChecked());
            }
        });

        siWifi24Hide.getSwitchButton().setOnCheckedChangeListener((toggle, b) -> {
            // Hiding works only while this band's Wi-Fi switch is on; otherwise the hide switch is
            // reverted and a message is shown.
            if (!siWifi24Toggle.getSwitchButton().isChecked()) {
                showMessage(getString(R.string.wifi_off_cannot_done));
                siWifi24Hide.getSwitchButton().toggleImmediatelyNoEvent();
                return;
            }
            // Hiding asks for confirmation through wifi24HideDialog; unhiding is sent straight
            // away.
            if (b) {
                wifi24HideDialog.show(getSupportFragmentManager(), null);
            } else {
                mPresenter.setRadioToggle(siWifi24Hide.getSwitchButton().isChecked(), siWifi50Hide.getSwitchButton().isChecked());
            }
        });

        // Same rules as the 2.4GHz hide switch, checked against the 5GHz Wi-Fi switch.
        siWifi50Hide.getSwitchButton().setOnCheckedChangeListener((toggle, b) -> {
            if (!siWifi50Toggle.getSwitchButton().isChecked()) {
                showMessage(getString(R.string.wifi_off_cannot_done));
                siWifi50Hide.getSwitchButton().toggleImmediatelyNoEvent();
                return;
            }
            if (b) {
                wifi50HideDialog.show(getSupportFragmentManager(), null);
            } else {
                mPresenter.setRadioToggle(siWifi24Hide.getSwitchButton().isChecked(), siWifi50Hide.getSwitchButton().isChecked());
            }
        });

        // Each power choice keeps the other band's stored level. Picking value 2 on 2.4GHz with
        // power50Level 3 sends setRadioMode(2, 3).
        power24Dialog.setOnSelectListener(optionBean -> mPresenter.setRadioMode(optionBean.value, power50Level));
        power50Dialog.setOnSelectListener(optionBean -> mPresenter.setRadioMode(power24Level, optionBean.value));

        // Band type 1 is used for 2.4GHz and 2 for 5GHz, matching the getChannels arguments below.
        chain24Dialog.setBandType(1);
        chain50Dialog.setBandType(2);

        // The callback gives a list position, and getChannels(1)[position] turns it into a channel
        // number. That number is sent with the cached 5GHz channel; position 0, for example, sends
        // the first listed 2.4GHz channel paired with chain50Channel.
        chain24Dialog.setChannelCallback(position -> {
            Map<String, String> map = new HashMap<>();
            map.put("type", "2.4G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_channel", map);
            mPresenter.setChainChannel(chain24Dialog.getChannels(1)[position], chain50Channel);
        });
        // The 5GHz pick is paired with the cached 2.4GHz channel, so that band is left as it is.
        chain50Dialog.setChannelCallback(position -> {
            Map<String, String> map = new HashMap<>();
            map.put("type", "5G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_channel", map);
            mPresenter.setChainChannel(chain24Channel, chain24Dialog.getChannels(2)[position]);
        });
    }

    /**
     * Stops when setupActivityComponent has already called finish() for a missing serial number.
     * Rows are disabled and listeners installed before the first load request is made.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) return;
        tvTitle.setText(getString(R.string.advance_set));
        initWifiToggleControls();
        mPresenter.loadWifiAdvanceData();
    }

    /**
     * Reloads on return, so the screen reflects changes made while it was stopped, such as on the
     * bandwidth or encryption pages it opens.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.loadWifiAdvanceData();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Shows the shared wait dialog with the given message resource through showAutoDismiss.
     */
    @Override
    public void showLoading(int msgResId) {
        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, msgResId);
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    /**
     * Values 1 to 5 each show their own alarm text; any other value, including 0 or a negative,
     * hides the alarm line. For example, way 3 shows router_channel_alarm_3.
     */
    @Override
    public void updateChannelAlrm(int way) {
        switch (way) {
            default:
                mTvChannelAlarm.setVisibility(View.GONE);
                break;
            case 1:
                mTvChannelAlarm.setVisibility(View.VISIBLE);
                mTvChannelAlarm.setText(getString(R.string.router_channel_alarm_1));
                break;
            case 2:
                mTvChannelAlarm.setVisibility(View.VISIBLE);
                mTvChannelAlarm.setText(getString(R.string.router_channel_alarm_2));
                break;
            case 3:
                mTvChannelAlarm.setVisibility(View.VISIBLE);
                mTvChannelAlarm.setText(getString(R.string.router_channel_alarm_3));
                break;
            case 4:
                mTvChannelAlarm.setVisibility(View.VISIBLE);
                mTvChannelAlarm.setText(getString(R.string.router_channel_alarm_4));
                break;
            case 5:
                mTvChannelAlarm.setVisibility(View.VISIBLE);
                mTvChannelAlarm.setText(getString(R.string.router_channel_alarm_5));
                break;
        }
    }

    /**
     * Enables the three Wi-Fi switches and sets their states through the NoEvent setters, so
     * loaded values do not run the listeners above. A band's sub-items are shown only while that
     * band is on: on24 true and on50 false shows only the 2.4GHz items.
     */
    @Override
    public void updateWifiToggle(boolean total, boolean on24, boolean on50) {
        siWifiTotalToggle.setEnabled(true);
        siWifi24Toggle.setEnabled(true);
        siWifi50Toggle.setEnabled(true);
        siWifiTotalToggle.getSwitchButton().setCheckedImmediatelyNoEvent(total);
        siWifi24Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(on24);
        siWifi50Toggle.getSwitchButton().setCheckedImmediatelyNoEvent(on50);

        //不开启wifi时不显示子开关
        llSubdirectory24.setVisibility(on24 ? View.VISIBLE : View.GONE);
        llSubdirectory50.setVisibility(on50 ? View.VISIBLE : View.GONE);

        // Band titles follow the total switch only when support was reported earlier; otherwise
        // their visibility is left as it was.
        if (totalToggleSupported) { // 支持总开关，不显示原2.4G和5G中的子项目开关，而是在子项目中显示2.4G或5G的小标题
            tvTitle24.setVisibility(total ? View.VISIBLE : View.GONE);
            tvTitle50.setVisibility(total ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the flag that updateWifiToggle reads and swaps which switches are visible: either the
     * total switch or the two band switches.
     */
    @Override
    public void updateWifiTotalToggleSupport(boolean isSupported) {
        totalToggleSupported = isSupported;
        if (isSupported) {// 支持总开关，不显示原2.4G和5G中的子项目开关
            llWifiTotal.setVisibility(View.VISIBLE);
            siWifi24Toggle.setVisibility(View.GONE);
            siWifi50Toggle.setVisibility(View.GONE);
        } else { // 不支持总开关，显示原2.4G和5G中的子项目开关，隐藏总开关
            llWifiTotal.setVisibility(View.GONE);
            siWifi24Toggle.setVisibility(View.VISIBLE);
            siWifi50Toggle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides a whole band section when the device lacks that band.
     */
    @Override
    public void updateWifiSupport(boolean support24, boolean support50) {
        llWifi24.setVisibility(support24 ? View.VISIBLE : View.GONE);
        llWifi50.setVisibility(support50 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateWifiEncryption(boolean have) {
        siWifiEncryption.setVisibility(View.GONE);
    }

    /**
     * Only the supported branch caches the channel; when unsupported, the row is hidden and
     * chain24Channel keeps its old value. Channel 0 is shown as the auto text and any other number
     * as itself, so 11 shows "11".
     */
    @Override
    public void updateWifiChain24(boolean support, int channel) {
        if (support) {
            siWifi24Chain.setVisibility(View.VISIBLE);
            siWifi24Chain.setEnabled(true);
            chain24Channel = channel;
            siWifi24Chain.setRightText(channel == 0 ? getString(R.string.auto) : channel + "");
        } else {
            siWifi24Chain.setVisibility(View.GONE);
        }
    }

    /**
     * Same as updateWifiChain24 for 5GHz, updating chain50Channel.
     */
    @Override
    public void updateWifiChain50(boolean support, int channel) {
        if (support) {
            siWifi50Chain.setVisibility(View.VISIBLE);
            siWifi50Chain.setEnabled(true);
            chain50Channel = channel;
            siWifi50Chain.setRightText(channel == 0 ? getString(R.string.auto) : channel + "");
        } else {
            siWifi50Chain.setVisibility(View.GONE);
        }
    }

    /**
     * Rows start disabled in initWifiToggleControls, so a supported band's row must be enabled
     * here.
     */
    @Override
    public void updateWifiBandwidth24(boolean support) {
        if (support) {
            siWifi24Bandwidth.setVisibility(View.VISIBLE);
            siWifi24Bandwidth.setEnabled(true);
        } else {
            siWifi24Bandwidth.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateWifiBandwidth50(boolean support) {
        if (support) {
            siWifi50Bandwidth.setVisibility(View.VISIBLE);
            siWifi50Bandwidth.setEnabled(true);
        } else {
            siWifi50Bandwidth.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.header_back)
    void onClickBack() {
        killMyself();
    }

    /**
     * Shared devices are refused; otherwise the encryption page opens for the same gateway.
     */
    @OnClick(R2.id.si_wifi_encryption)
    void onClickEncryption() {
        if (isSharedDevice) {
            showMessage(getString(R.string.device_share_not_support));
            return;
        }
        ARouter.getInstance().build("/router/WifiEncryptionSetActivity")
                .withString("gwSn", gwSn)
                .navigation(getActivity());
    }

    /**
     * The repeater check applies only when getGwCommVersion() is above 3. With version 4 and
     * isModeMatched(true) true, a message is shown; with version 3 the page opens. netType 0 is
     * sent from the 2.4GHz row and 1 from the 5GHz row.
     */
    @OnClick({R2.id.si_wifi_24_bandwidth})
    void onClick24BandWidth() {
        if (mPresenter.getGwCommVersion() > 3 && mPresenter.isModeMatched(true)) {
            showMessage(getString(R.string.repeater_cannot_operator));
            return;
        }
        ARouter.getInstance().build("/router/WifiBandwidthSetActivity")
                .withString("gwSn", gwSn)
                .withInt("netType", 0)
                .navigation(getActivity());
    }

    /**
     * Same as the 2.4GHz handler, using isModeMatched(false) and netType 1.
     */
    @OnClick({R2.id.si_wifi_50_bandwidth})
    void onClick50BandWidth() {
        if (mPresenter.getGwCommVersion() > 3 && mPresenter.isModeMatched(false)) {
            showMessage(getString(R.string.repeater_cannot_operator));
            return;
        }
        ARouter.getInstance().build("/router/WifiBandwidthSetActivity")
                .withString("gwSn", gwSn)
                .withInt("netType", 1)
                .navigation(getActivity());
    }

    /**
     * Checks run in order: band switch on, then isAdvanceSupported(); a failing check shows its
     * message and stops. The channel branch also refuses repeater mode. When
     * LocalRemoteMgr.hasLocalParam is true, the warm prompt must be confirmed before either picker
     * opens.
     */
    @OnClick({R2.id.si_wifi_24_power, R2.id.si_wifi_24_chain})
    void clickWifi24PowerOrChain(View v) {
        if (!siWifi24Toggle.getSwitchButton().isChecked()) {
            showMessage(getString(R.string.wifi_off_cannot_done));
            return;
        }

        if (!mPresenter.isAdvanceSupported()) {
            showMessage(getString(R.string.ctrl_mode_only_modify_super_tips));
            return;
        }

        if (v.getId() == R.id.si_wifi_24_power) {
            if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                // The shared prompt's listener is replaced on each tap, so confirming opens the
                // picker for the row tapped last; cancelling opens nothing.
                wifiWarmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dlg) {
                        super.onConfirm(dlg);
                        // The picker is preselected with the stored level, so the current value is
                        // shown.
                        power24Dialog.setSelectedValue(power24Level);
                        power24Dialog.show(getSupportFragmentManager(), null);
                    }
                });
                wifiWarmPromptDialog.show(getSupportFragmentManager(), null);
            } else {
                power24Dialog.setSelectedValue(power24Level);
                power24Dialog.show(getSupportFragmentManager(), null);
            }
        }

        // Not an else branch, but a tap matches only one id, so at most one of the two blocks
        // runs.
        if (v.getId() == R.id.si_wifi_24_chain) {
            if (mPresenter.isModeMatched(true)) {
                showMessage(getString(R.string.repeater_cannot_operator));
                return;
            }
            if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                wifiWarmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dlg) {
                        super.onConfirm(dlg);
                        // Preselects the cached channel, where 0 is the automatic setting.
                        chain24Dialog.setSelectedChannel(chain24Channel);
                        chain24Dialog.show(getSupportFragmentManager(), null);
                    }
                });
                wifiWarmPromptDialog.show(getSupportFragmentManager(), null);
            } else {
                chain24Dialog.setSelectedChannel(chain24Channel);
                chain24Dialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Same checks as the 2.4GHz handler, against the 5GHz switch. The channel branch adds the
     * getMloEnabled() check ahead of the repeater check.
     */
    @OnClick({R2.id.si_wifi_50_power, R2.id.si_wifi_50_chain})
    void clickWifi50PowerOrChain(View v) {
        if (!siWifi50Toggle.getSwitchButton().isChecked()) {
            showMessage(getString(R.string.wifi_off_cannot_done));
            return;
        }

        if (!mPresenter.isAdvanceSupported()) {
            showMessage(getString(R.string.ctrl_mode_only_modify_super_tips));
            return;
        }

        if (v.getId() == R.id.si_wifi_50_power) {
            if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                wifiWarmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dlg) {
                        super.onConfirm(dlg);
                        power50Dialog.setSelectedValue(power50Level);
                        power50Dialog.show(getSupportFragmentManager(), null);
                    }
                });
                wifiWarmPromptDialog.show(getSupportFragmentManager(), null);
            } else {
                power50Dialog.setSelectedValue(power50Level);
                power50Dialog.show(getSupportFragmentManager(), null);
            }
        } else if (v.getId() == R.id.si_wifi_50_chain) {
            // On 5GHz, the channel can't be changed while getMloEnabled is true. This check
            // comes before the repeater check, so its message wins when both apply.
            if (mPresenter.getMloEnabled()) {
                showMessage(getString(R.string.wifi_hbs_enable));
                return;
            }
            if (mPresenter.isModeMatched(false)) {
                showMessage(getString(R.string.repeater_cannot_operator));
                return;
            }
            if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                wifiWarmPromptDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dlg) {
                        super.onConfirm(dlg);
                        chain50Dialog.setSelectedChannel(chain50Channel);
                        chain50Dialog.show(getSupportFragmentManager(), null);
                    }
                });
                wifiWarmPromptDialog.show(getSupportFragmentManager(), null);
            } else {
                chain50Dialog.setSelectedChannel(chain50Channel);
                chain50Dialog.show(getSupportFragmentManager(), null);
            }

        }

    }
}
