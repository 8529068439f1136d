/*
 * Drives the Wi-Fi settings screen for one gateway, identified by the gwSn extra.
 * setupActivityComponent injects the services and closes the screen when the extra is missing or
 * the device reports no Wi-Fi support. initData wires up the dialogs and starts loading through
 * the presenter, and the update methods, called through the view contract, fill the widgets.
 * Names, passwords, hide flags and the 2+1 switch live only in the widgets until saving, when
 * saveInfo reads them all and hands them to the presenter. The update callbacks and
 * applyDualSwitch share the flags wifi24Enabled, wifi50Enabled and dualSwitchInitialized, so the
 * order of those callbacks decides how the name rows are laid out.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerWifiSetComponent;
import com.h3c.magic.router.mvp.contract.WifiSetContract;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.h3c.magic.router.mvp.presenter.WifiSetPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.h3c.magic.router.mvp.ui.wifiset.view.SetWifiSuccessDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.SetWifiSuccessEspsDialog;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Opened by this route path with a gwSn string extra. Without that extra, setupActivityComponent
 * finishes before the Dagger injection, and initData's isFinishing check then returns before the
 * presenter is used.
 */
@Route(path = "/router/WifiSetActivity")
public class WifiSetActivity extends BaseRouterActivity<WifiSetPresenter> implements WifiSetContract.View {
    @BindView(R2.id.header_title)
    TextView tvTitle;

    @BindView(R2.id.header_save_iv)
    ImageView ivSave;

    @BindView(R2.id.si_dual_2in1)
    SelectItemWifi siDual2in1;

    @BindView(R2.id.ll_wifi_24)
    LinearLayout llWifi24;

    @BindView(R2.id.ll_dual_tips)
    LinearLayout llDualTips;

    @BindView(R2.id.rl_wifi_24_title)
    RelativeLayout rlWifi24Title;

    @BindView(R2.id.rl_wifi_dual_title)
    RelativeLayout rlWifiDualTitle;

    @BindView(R2.id.tv_wifi_24_title)
    TextView tvWifi24Title;

    @BindView(R2.id.ed_wifi_24_name)
    EditText edWifi24Name;

    @BindView(R2.id.ed_wifi_24_psd)
    EditText edWifi24Psd;

    @BindView(R2.id.iv_eye_wifi_24_psd)
    ImageView ivEyeWifi24Psd;

    @BindView(R2.id.tv_wifi_24_hide)
    TextView tvWifi24Hide;
    @BindView(R2.id.ll_wifi_50)
    LinearLayout llWifi50;
    @BindView(R2.id.ed_wifi_50_name)
    EditText edWifi50Name;
    @BindView(R2.id.tv_wifi_5_hide)
    TextView tvWifi5Hide;
    @BindView(R2.id.tv_wifi_dual_hide)
    TextView tvWifiDualHide;
    @BindView(R2.id.ll_5g_pwd_block)
    LinearLayout llwifi5gBlock;
    @BindView(R2.id.wifi_psd_same_24_50)
    TextView tvWifi5gInfo;

    @BindView(R2.id.ed_wifi_5g_pwd)
    EditText etwifipwd5G;

    @BindView(R2.id.iv_eye_wifi_5g_psd)
    ImageView ivEyeWifi5gPsd;


    @BindView(R2.id.si_wif5_set)
    SelectItemWifi siWifi5Set;

    @BindView(R2.id.si_wif6_mode)
    SelectItemWifi siWifi6Set;

    @BindView(R2.id.ll_parent)
    LinearLayout llParent;

    @BindView(R2.id.tv_dual_tips)
    TextView tvDualTips;

    /**
     * Set by ARouter injection and may be null; both reads in this class check for null first.
     */
    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    // 对话框
    YesOrNoDialog2 hide24Dialog;

    /**
     * Like hide24Dialog, this dialog is assigned through WifiSetActivity_MembersInjector and
     * configured in initData. It has no cancel button, and dismissing it without confirming flips
     * the matching hide toggle back.
     */
    YesOrNoDialog2 hide5Dialog;

    YesOrNoDialog2 hideDualDialog;

    //保存提示弹窗
    YesOrNoDialog2 breakTipDialog;

    /**
     * Gateway serial from the gwSn extra; null until setupActivityComponent reads it. It is passed
     * to the capability lookup, the shared-device check and every sub-screen.
     */
    private String gwSn;

    /**
     * Set from the presenter's 2.4G support report. applyDualSwitch does nothing while this flag
     * or wifi50Enabled is false, so the 2+1 layout only changes when both bands exist.
     */
    private boolean wifi24Enabled = true;

    private boolean wifi50Enabled = true;

    // 为 true 时跳过 5G 名称的自动填充（首次加载或重新拉取设置时）
    private boolean dualSwitchInitialized = true;

    // 标记是否因进入高级设置而返回（用于重新拉取最新值）
    private boolean returningFromAdvance = false;

    // 共享设备模式：Wi-Fi 名/密码不可修改
    private boolean isSharedDevice = false;

    @Override
    public String getGwSn(){
        return gwSn;
    }
    /**
     * 是否使能2+1开关
     * @param enabled
     */
    private void applyDualSwitch(boolean enabled) {
        // 2.4G 或 5G 不支持时不处理
        if (!wifi24Enabled) return;
        // Returning here also leaves dualSwitchInitialized unchanged, so the skip of the 5G name
        // autofill carries over to the next call made while both bands are supported.
        if (!wifi50Enabled) return;

        // 切换 2+1 开关：隐藏 5G 名称行，显示合并后的名称行；关闭时显示分离的两个名称输入框
        llWifi50.setVisibility(enabled ? View.GONE : View.VISIBLE);
        rlWifi24Title.setVisibility(enabled ? View.GONE : View.VISIBLE);
        rlWifiDualTitle.setVisibility(enabled ? View.VISIBLE : View.GONE);

        // 2+1 关闭且不跳过自动填充时，根据 2.4G 名称自动填充 5G 名称（2.4G名称 + "_5G"，空则为空）
        if (!dualSwitchInitialized && !enabled) {
            // Example: with the 2.4G name "  Home " and the switch turned off, the trimmed name
            // gives a 5G name of "Home_5G"; a blank 2.4G name clears the 5G field.
            String name24 = edWifi24Name.getText().toString().trim();
            if (name24.equals("")) {
                edWifi50Name.setText("");
            } else {
                edWifi50Name.setText(name24 + "_5G");
            }
        }
        // Cleared after the first full pass, so only the first call after a load (initial, or from
        // onRestart) keeps the 5G name the presenter supplied; later user toggles overwrite it.
        dualSwitchInitialized = false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish. Stopping here skips setup and
        // loading for a closing screen, and in the missing-gwSn case it also avoids the presenter,
        // which was never injected.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(R.string.router_tools_wifset));
        ivSave.setVisibility(View.VISIBLE);
        // Save stays disabled until onRequestSuccessed enables it, so the user cannot save before
        // the fields have been filled.
        ivSave.setEnabled(false);
        edWifi24Psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyeWifi24Psd.setSelected(false);
        ivEyeWifi5gPsd.setSelected(false);
        // A user toggle logs an analytics event with the new state and lays out the name rows
        // again. update2in1Support calls applyDualSwitch itself instead of relying on this
        // listener.
        siDual2in1.getSwitchButton().setOnCheckedChangeListener((switchButton, isChecked) -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("switch", isChecked ? "开启" : "关闭");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_set_dual", params);
            applyDualSwitch(isChecked);
        });

        // Confirming this prompt is the only way onClickSave reaches saveInfo when a local
        // parameter exists for the gateway and the change will break the connection.
        breakTipDialog.setTitle(getString(R.string.warm_prompt));
        breakTipDialog.setDescription(getString(R.string.wifi_break_tips));
        breakTipDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                saveInfo();
            }
        });


        hide24Dialog.setTitle(getString(R.string.warm_prompt));
        hide24Dialog.setDescription(getString(R.string.hide_wifi_tips));
        hide24Dialog.setOkText(getString(R.string.known));
        hide24Dialog.setCancelVisible(false);
        hide24Dialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
            @Override
            public void onDismiss(boolean isConfirm,YesOrNoDialog2 dialog){
                // A dismissal that was not a confirmation undoes the toggle that select24Hide made
                // before showing the dialog, so the hide flag sticks only once the user taps OK.
                if(!isConfirm)
                    tvWifi24Hide.setSelected(!tvWifi24Hide.isSelected());
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
            }
        });

        hide5Dialog.setTitle(getString(R.string.warm_prompt));
        hide5Dialog.setDescription(getString(R.string.hide_wifi_tips));
        hide5Dialog.setOkText(getString(R.string.known));
        hide5Dialog.setCancelVisible(false);
        hide5Dialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
            @Override
            public void onDismiss(boolean isConfirm,YesOrNoDialog2 dialog){
                if(!isConfirm)
                    tvWifi5Hide.setSelected(!tvWifi5Hide.isSelected());
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
            }
        });
        hideDualDialog.setTitle(getString(R.string.warm_prompt));
        hideDualDialog.setDescription(getString(R.string.hide_wifi_tips));
        hideDualDialog.setOkText(getString(R.string.known));
        hideDualDialog.setCancelVisible(false);
        hideDualDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
            @Override
            public void onDismiss(boolean isConfirm,YesOrNoDialog2 dialog){
                if(!isConfirm)
                    tvWifiDualHide.setSelected(!tvWifiDualHide.isSelected());
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
            }
        });

        // A null service or a null capability hides both entries; each entry shows only when its
        // own capability flag is set.
        WifiSetUiCapability cap = wifiSetUiCapService != null ? wifiSetUiCapService.getWifiSetUiCapability(gwSn) : null;
        siWifi5Set.setVisibility(cap != null && cap.spareWifi5 ? View.VISIBLE : View.GONE);
        siWifi6Set.setVisibility(cap != null && cap.wifi6ModeSet ? View.VISIBLE : View.GONE);

        // 共享设备模式：锁定输入框，禁止修改
        lockIfShared();

        // Loading starts only after the dialogs, listeners and shared-device lock are in place;
        // the update methods below are the view callbacks that fill the screen.
        mPresenter.loadWifiByVersion();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_wifi_set_act;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection comes first so that wifiSetUiCapService is available for the support check
        // below.
        ARouter.getInstance().inject(this);
        // Without gwSn the screen finishes and returns before the Dagger injection, leaving
        // mPresenter unset.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("wifi设置页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        gwSn = getIntent().getExtras().getString("gwSn");

        // Only an explicit capability with wifiSupported false closes the screen; a null service
        // or capability lets it continue. This branch does not return, so the Dagger injection
        // still runs after finish.
        if (wifiSetUiCapService != null && wifiSetUiCapService.getWifiSetUiCapability(gwSn) != null && !wifiSetUiCapService.getWifiSetUiCapability(gwSn).wifiSupported) {
            Timber.e("当前设备不支持wifi设置，sn = " + gwSn);
            finish();
        }

        DaggerWifiSetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectWifiSetActivity(this);
    }

    @OnClick(R2.id.tv_wifi_5_hide)
    void select5Hide(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "5G");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_set_hidden", params);

        // A null state info skips this check and allows the toggle. Otherwise, when the 5G radio
        // is not OPEN, a message is shown and the selection stays as it was.
        if (mPresenter.getWifiStateInfo() != null && mPresenter.getWifiStateInfo().wifiStatus5g != WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex()) {
            showMessage(getString(R.string.wifi_off_cannot_done));
            return;
        }
        // The toggle happens before the dialog, and only switching hiding on shows it;
        // hide5Dialog's dismiss handler reverts the toggle if the user did not confirm.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            hide5Dialog.show(this.getSupportFragmentManager(), null);
        }
    }

    @OnClick(R2.id.tv_wifi_24_hide)
    void select24Hide(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2.4G");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_set_hidden", params);

        if (mPresenter.getWifiStateInfo() != null && mPresenter.getWifiStateInfo().wifiStatus2g != WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex()) {
            showMessage(getString(R.string.wifi_off_cannot_done));
            return;
        }
        view.setSelected(!view.isSelected());
        if (view.isSelected())
            hide24Dialog.show(this.getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.tv_wifi_dual_hide)
    void selectDualHide(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "所有");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_set_hidden", params);
        // Hiding both bands needs both radios OPEN. If either is off, the toggle is blocked; for
        // example, 2.4G OPEN with 5G off still shows the message.
        if (mPresenter.getWifiStateInfo() != null && (mPresenter.getWifiStateInfo().wifiStatus2g != WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex()
                || mPresenter.getWifiStateInfo().wifiStatus5g != WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex())) {
            showMessage(getString(R.string.wifi_off_cannot_done));
            return;
        }
        view.setSelected(!view.isSelected());
        if (view.isSelected())
            hideDualDialog.show(this.getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.tv_dual_tips)
    void showDifferentIn24And50(View view) {
        // A new dialog is built on each tap from the comparison layout. Its know button only
        // dismisses it, and the analytics event is logged after the dialog shows.
        final View centerView = LayoutInflater.from(WifiSetActivity.this).inflate(R.layout.router_layout_dif_24_50_dlg, null);
        ((ImageView) centerView.findViewById(R.id.image)).setImageResource(R.drawable.router_pic_dif_in_24_50);
        final Dialog dialog = new Dialog(WifiSetActivity.this, R.style.custom_dialog);
        View viewKnow = centerView.findViewById(R.id.btn_know);
        viewKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(centerView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_set_help");
    }

    @OnClick(R2.id.header_save_iv)
    void onClickSave() {
        MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_set_save");
        // With a local parameter, saving waits for the break prompt and the user's confirmation
        // when the presenter reports the change will break the connection. Otherwise, it saves
        // directly.
        if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
            boolean dualIsChecked = siDual2in1.getSwitchButton().isChecked();
            String wifi24Name = edWifi24Name.getText().toString();
            String wifi50Name = edWifi50Name.getText().toString();
            String wifi24Pwd = edWifi24Psd.getText().toString();

            // Gateways with a comm version above 3 use the ESPS break check, the same split that
            // shows a separate 5G password field. Neither check is given the 5G password.
            if (mPresenter.getGwCommVersion() > 3) {
                boolean isWillBreak =
                        mPresenter.isWillBreakEsps(dualIsChecked, wifi24Name, wifi50Name, wifi24Pwd);
                if (isWillBreak) {
                    breakTipDialog.show(getSupportFragmentManager(), null);
                } else {
                    saveInfo();
                }
            } else {
                boolean isWillBreak =
                        mPresenter.isWillBreak(dualIsChecked, wifi24Name, wifi50Name, wifi24Pwd);
                if (isWillBreak) {
                    breakTipDialog.show(getSupportFragmentManager(), null);
                } else {
                    saveInfo();
                }
            }
        } else {
            saveInfo();
        }
    }

    private void saveInfo() {
        // Everything is read from the widgets at the moment of saving, so the values are whatever
        // the user or the last presenter update left. The three hide flags are the selected states
        // of their toggles.
        boolean dualIsChecked = siDual2in1.getSwitchButton().isChecked();
        String wifi24Name = edWifi24Name.getText().toString();
        String wifi50Name = edWifi50Name.getText().toString();
        String wifi24Pwd = edWifi24Psd.getText().toString();
        String wifi50Pwd = etwifipwd5G.getText().toString();

        boolean isHide24 = tvWifi24Hide.isSelected();
        boolean isHide5 = tvWifi5Hide.isSelected();
        boolean isHideDual = tvWifiDualHide.isSelected();

        mPresenter.applyWifiSettings(dualIsChecked, wifi24Name, wifi50Name, wifi24Pwd, wifi50Pwd,
                isHide24, isHide5, isHideDual);
    }

    @OnClick(R2.id.iv_eye_wifi_24_psd)
    void onclickWifiPsdEye(View view) {
        view.setSelected(!view.isSelected());
        // The caret position is captured before and restored after swapping the transformation
        // method, so showing or masking the password keeps the caret in place. Selected means the
        // text is shown.
        int selectionStart = edWifi24Psd.getSelectionStart();
        if (view.isSelected()) {
            edWifi24Psd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edWifi24Psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edWifi24Psd.setSelection(selectionStart);
    }

    @OnClick(R2.id.iv_eye_wifi_5g_psd)
    void onclickWifi5gPsdEye(View view) {
        // Mirrors onclickWifiPsdEye for the 5G password field.
        view.setSelected(!view.isSelected());
        int selectionStart = etwifipwd5G.getSelectionStart();
        if (view.isSelected()) {
            etwifipwd5G.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etwifipwd5G.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        etwifipwd5G.setSelection(selectionStart);
    }

    @OnClick(R2.id.si_wif5_set)
    void onClickWifi5eSet() {
        ARouter.getInstance().build("/router/Wifi5SpareSetActivity").withString("gwSn",
                gwSn).navigation(getActivity());
    }

    @OnClick(R2.id.si_wif6_mode)
    void onClickWifi6Mode() {
        ARouter.getInstance().build("/router/Wifi6ModeSetActivity").withString("gwSn",
                gwSn).navigation(getActivity());
    }

    @OnClick(R2.id.si_power_set)
    void onClickPowerSet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("function", "Wi-Fi强度");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
        ARouter.getInstance().build("/router/WifiStrengthSetActivity").withString("gwSn",
                gwSn).navigation(getActivity());
    }

    @OnClick(R2.id.si_advance_set)
    void onClickAdvanceSet() {
        // Marks the trip so that onRestart reloads the settings on return; the shared-device flag
        // is passed along as an extra.
        returningFromAdvance = true;
        ARouter.getInstance().build("/router/WifiAdvanceSetActivity").withString("gwSn", gwSn).withBoolean("isSharedDevice", isSharedDevice).navigation(getActivity());
    }

    @OnClick(R2.id.si_wifi_share)
    void onClickWifiShare() {
        HashMap<String, String> params = new HashMap<>();
        params.put("function", "Wi-Fi分享");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
        ARouter.getInstance().build("/router/QRcodeShowActivity").withString("gwSn",
                gwSn).navigation(getActivity());
    }

    @OnClick({R2.id.ed_wifi_24_name, R2.id.ed_wifi_24_psd, R2.id.ed_wifi_50_name, R2.id.ed_wifi_5g_pwd})
    void onClickSSidPwdEditText() {
        // lockIfShared has already removed focus and key input from these fields, so a tap on a
        // shared device only shows this message; for other devices the tap does nothing here.
        if (isSharedDevice) {
            showMessage(getString(R.string.device_share_not_support));
        }
    }

    @OnClick(R2.id.header_back)
    void onClickBack() {
        killMyself();
    }

    /**
     * 更新2+1开关支持情况
     *
     * @param supported  是否支持2+1
     * @param switchOn   开关状态
     */
    @Override
    public void update2in1Support(boolean supported, boolean switchOn) {
        // The switch and its tips row share one visibility. The switch state is always written,
        // but the name rows are laid out again only when 2+1 is supported, and applyDualSwitch is
        // called directly rather than through the switch listener.
        siDual2in1.setVisibility(supported ? View.VISIBLE : View.GONE);
        llDualTips.setVisibility(supported ? View.VISIBLE : View.GONE);
        siDual2in1.getSwitchButton().setCheckedImmediatelyNoEvent(switchOn);
        if (supported) {
            applyDualSwitch(switchOn);
        }
    }

    /**
     * 更新wifi24的状态
     * @param supported
     * @param ssid
     * @param pwd
     */
    @Override
    public void updateWifi24Support(boolean supported, String ssid, String pwd) {
        // applyDualSwitch reads this flag, so the value only affects 2+1 layout changes made after
        // this call.
        wifi24Enabled = supported;

        rlWifi24Title.setVisibility(supported ? View.VISIBLE : View.GONE);
        edWifi24Name.setText(ssid);
        edWifi24Psd.setText(pwd);
    }

    /**
     * 更新wifi5的状态
     * @param supported
     * @param ssid
     * @param pwd
     */
    @Override
    public void updateWifi50Support(boolean supported, String ssid, String pwd) {
        wifi50Enabled = supported;

        llWifi50.setVisibility(supported ? View.VISIBLE : View.GONE);
        edWifi50Name.setText(ssid);
        // Above comm version 3, the 5G band has its own password field, filled from pwd. Otherwise
        // the block is hidden, pwd goes unused and tvWifi5gInfo shows instead.
        if (mPresenter.getGwCommVersion() > 3) {
            etwifipwd5G.setText(pwd);
            llwifi5gBlock.setVisibility(View.VISIBLE);
            tvWifi5gInfo.setVisibility(View.GONE);
        } else {
            llwifi5gBlock.setVisibility(View.GONE);
            tvWifi5gInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新隐藏2.4G的状态
     * @param showHide 是否显示
     * @param selected 开关状态
     */
    @Override
    public void updateWifiHidden24(boolean showHide, boolean selected) {
        // When the toggle is hidden it keeps its earlier selected state, which saveInfo still
        // reads.
        if (showHide) {
            tvWifi24Hide.setVisibility(View.VISIBLE);
            tvWifi24Hide.setSelected(selected);
        } else {
            tvWifi24Hide.setVisibility(View.GONE);
        }
    }

    /**
     * 更新隐藏2.4G和5G的状态
     * @param showHide 是否显示
     * @param selected 开关状态
     */
    @Override
    public void updateWifiHidden2in1(boolean showHide, boolean selected) {
        if (showHide) {
            tvWifiDualHide.setVisibility(View.VISIBLE);
            tvWifiDualHide.setSelected(selected);
        } else {
            tvWifiDualHide.setVisibility(View.GONE);
        }
    }

    /**
     * 更新隐藏5G的状态
     * @param showHide 是否显示
     * @param selected 开关状态
     */
    @Override
    public void updateWifiHidden50(boolean showHide, boolean selected) {
        if (showHide) {
            tvWifi5Hide.setVisibility(View.VISIBLE);
            tvWifi5Hide.setSelected(selected);
        } else {
            tvWifi5Hide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWifiSetSuccess() {
        // The success dialog variant follows the same comm version split as the save check, and
        // both read their values from the fields now; the ESPS variant also takes the 5G password.
        // Neither can be cancelled.
        if (mPresenter.getGwCommVersion() > 3) {
            Dialog d =
                    new SetWifiSuccessEspsDialog(this, siDual2in1.getSwitchButton().isChecked(), edWifi24Name.getText().toString(),
                            edWifi50Name.getText().toString(), edWifi24Psd.getText().toString(),
                            etwifipwd5G.getText().toString());
            d.setCancelable(false);
            d.show();
        } else {
            Dialog d =
                    new SetWifiSuccessDialog(this, siDual2in1.getSwitchButton().isChecked(), edWifi24Name.getText().toString(),
                            edWifi50Name.getText().toString(), edWifi24Psd.getText().toString());
            d.setCancelable(false);
            d.show();
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onRequestSuccessed() {
        // The layout transition is attached only here, so later visibility changes such as
        // toggling 2+1 are animated while the initial fill is not.
        ivSave.setEnabled(true);
        llParent.setLayoutTransition(new LayoutTransition());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a return from the advanced screen reloads; returns from the other sub-screens keep
        // the current edits.
        if (returningFromAdvance) {
            returningFromAdvance = false;
            // 重新加载设置时跳过 5G 名称的自动填充
            dualSwitchInitialized = true;
            // 重新拉取 WiFi 最新设置，刷新显示
            mPresenter.loadWifiByVersion();
        }
    }

    /**
     * 共享设备（角色为 0）时禁止修改 Wi-Fi 名称和密码。
     */
    private void lockIfShared() {
        // A null device or a null role counts as not shared, and only role 0 locks. The null check
        // on the role comes before the == 0 comparison, which would otherwise unbox null.
        BindedDeviceInfo bindedDeviceInfo = mPresenter.findDeviceByGwSn(gwSn);
        if (bindedDeviceInfo != null && bindedDeviceInfo.getRole() != null && bindedDeviceInfo.getRole() == 0) {
            isSharedDevice = true;
            // Each of the four fields loses touch focus, key input and focus; taps on them are
            // answered by onClickSSidPwdEditText.
            edWifi24Name.setFocusableInTouchMode(false);
            edWifi24Name.setKeyListener(null);
            edWifi24Name.setFocusable(false);
            edWifi24Psd.setFocusableInTouchMode(false);
            edWifi24Psd.setKeyListener(null);
            edWifi24Psd.setFocusable(false);
            edWifi50Name.setFocusableInTouchMode(false);
            edWifi50Name.setKeyListener(null);
            edWifi50Name.setFocusable(false);
            etwifipwd5G.setFocusableInTouchMode(false);
            etwifipwd5G.setKeyListener(null);
            etwifipwd5G.setFocusable(false);
        }
    }

}
