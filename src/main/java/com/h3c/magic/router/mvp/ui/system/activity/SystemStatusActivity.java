/*
 * Shows a router's system status (name, image, serial, uptime, WAN1/WAN2 and LAN details,
 * error-upload state and version) and offers reboot, factory reset, fault upload and renaming
 * through confirmation dialogs. setupActivityComponent runs ARouter injection, reads the required
 * gwSn extra and the isSmartMesh flag, may finish the screen, and then builds the Dagger component
 * that fills the dialog fields. initData configures views and dialogs and asks the presenter to
 * load the status and the device icon. The update* callbacks of SystemStatusContract.View fill the
 * rows. Clicks open dialogs whose confirm handlers call presenter actions, and a
 * "tag_device_update" EventBus event toggles the version badge.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSystemStatusComponent;
import com.h3c.magic.router.app.di.component.SystemStatusComponent;
import com.h3c.magic.router.mvp.contract.SystemStatusContract;
import com.h3c.magic.router.mvp.model.entity.SystemStatusInfo;
import com.h3c.magic.router.mvp.presenter.SystemStatusPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import timber.log.Timber;

/**
 * 系统状态界面
 */
@Route(path = "/router/SystemStatusActivity")
public class SystemStatusActivity extends BaseRouterActivity<SystemStatusPresenter>
        implements SystemStatusContract.View{
    /**
     * The dialogs are assigned by the Dagger component in setupActivityComponent through
     * SystemStatusActivity_MembersInjector, so they stay null until that call completes;
     * initDialogs configures each one once.
     */
    WaitDialog waitDialog;
    YesOrNoDialog2 rebootDialog;
    YesOrNoDialog2 resetDialog;
    YesOrNoDialog2 errorUploadDialog;
    EditorDialog modifyNameDialog;

    /**
     * Filled by ARouter.inject from the path lookup. setupActivityComponent treats a null value as
     * no capability information and lets the screen open.
     */
    @Autowired(name = "/login/service/SysStatusService")
    SysStatusUiCapabilityService sysStatusUiCapabilityService;

    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.tv_router_name)
    TextView tvDeviceName;
    @BindView(R2.id.iv_router_img)
    ImageView ivDeviceImg;
    @BindView(R2.id.tv_router_running_time)
    TextView tvRunningTime;
    @BindView(R2.id.tv_router_sn)
    TextView tvDeviceSn;
    @BindView(R2.id.ll_wan1)
    LinearLayout llWan1;
    @BindView(R2.id.si_wan1_ip)
    SelectItemSystem siWan1Ip;
    @BindView(R2.id.si_wan1_mask)
    SelectItemSystem siWan1Mask;
    @BindView(R2.id.si_wan1_gateway)
    SelectItemSystem siWan1Gateway;
    @BindView(R2.id.si_wan1_dns1)
    SelectItemSystem siWan1Dns1;
    @BindView(R2.id.si_wan1_dns2)
    SelectItemSystem siWan1Dns2;
    @BindView(R2.id.ll_wan2)
    LinearLayout llWan2;
    @BindView(R2.id.si_wan2_ip)
    SelectItemSystem siWan2Ip;
    @BindView(R2.id.si_wan2_mask)
    SelectItemSystem siWan2Mask;
    @BindView(R2.id.si_wan2_gateway)
    SelectItemSystem siWan2Gateway;
    @BindView(R2.id.si_wan2_dns1)
    SelectItemSystem siWan2Dns1;
    @BindView(R2.id.si_wan2_dns2)
    SelectItemSystem siWan2Dns2;
    @BindView(R2.id.si_lan_ip)
    SelectItemSystem siLanIp;
    @BindView(R2.id.si_lan_mac)
    SelectItemSystem siLanMac;
    @BindView(R2.id.si_error_upload)
    SelectItemSystem siErrorUp;
    @BindView(R2.id.si_reboot)
    SelectItemSystem siReboot;
    @BindView(R2.id.si_version)
    SelectItemSystem siVersion;
    /**
     * Hidden for smart-mesh devices and shown otherwise; see initData.
     */
    @BindView(R2.id.ll_mesh_router_noneed)
    View meshRouterNoneed;
    /**
     * Read from the "isSmartMesh" extra, default false; it picks the title and whether
     * meshRouterNoneed is visible.
     */
    private boolean isSmartMesh;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_system_status_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent can call finish(), and when gwSn is missing it returns before
        // Dagger injection. This guard then keeps initData away from the null dialogs and from
        // loading status for an unknown device.
        if (isFinishing()) {
            return;
        }
        // Registers newDeviceEvent for the "tag_device_update" events.
        EventBus.getDefault().register(this);
        if(isSmartMesh){
            meshRouterNoneed.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.mesh_main_sys_status_title));
        }else {
            meshRouterNoneed.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.sys_status));
        }
        // The lambdas read the text at click time, so the copied value is whatever is shown then.
        // For the serial this includes the R.string.router_sn prefix that updateBaseInfo and
        // updateDeviceIcon prepend.
        Utils.bindCopyAction(siLanMac, getString(R.string.copy_success), v -> siLanMac.getRightText());
        Utils.bindCopyAction(tvDeviceSn, getString(R.string.copy_success), v -> tvDeviceSn.getText().toString());
        initDialogs();
        mPresenter.loadStatus();
        // gwSn is the extra read in setupActivityComponent.
        mPresenter.loadDeviceIcon(gwSn);
    }

    /**
     * 初始化弹窗
     */
    private void initDialogs() {
        errorUploadDialog.setTitle(getString(R.string.error_upload));
        errorUploadDialog.setDescription(getString(R.string.error_upload_tips));
        errorUploadDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        // Each confirm handler logs an analytics event first, then calls the base listener, then
        // starts the presenter action.
        errorUploadDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_system_upload_fault_to_cloud");
                super.onConfirm(dialog);
                mPresenter.checkErrorUpload();
            }
        });
        rebootDialog.setTitle(getString(R.string.reboot_device));
        rebootDialog.setDescription(getString(R.string.reboot_device_tips));
        rebootDialog.setDescriptionGravity(Gravity.START);
        rebootDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        rebootDialog.setOkText(getString(R.string.ensure_reboot));
        rebootDialog.setCancelText(getString(R.string.cancel));
        rebootDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_system_reboot");
                super.onConfirm(dialog);
                mPresenter.reboot();
            }
        });
        resetDialog.setTitle(getString(R.string.ensure_reset_device));
        resetDialog.setDescription(getString(R.string.reset_device_tips));
        resetDialog.setDescriptionGravity(Gravity.START);
        resetDialog.setOkTextColor(getResources().getColor(R.color.warning_red));
        resetDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        resetDialog.setOkText(getString(R.string.reset));
        resetDialog.setCancelText(getString(R.string.cancel));
        resetDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_system_factory_reset");
                super.onConfirm(dialog);
                mPresenter.resetRouter();
            }
        });
        modifyNameDialog.setTitle(getString(R.string.modify_name));
        modifyNameDialog.setHint(getString(R.string.enter_new_router_name));
        modifyNameDialog.setOkText(getString(R.string.save));
        modifyNameDialog.setCancelText(getString(R.string.cancel));
        modifyNameDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable value, EditorDialog dialog) {

                // Worked case: the shown name is "Home" and the user submits "Home", so the dialog
                // is just dismissed, with no event and no request. A changed name leaves the
                // dialog open here; showModifyNameDialog(false) is the view call that closes it.
                if (value.toString().equals(tvDeviceName.getText().toString())) {
                    dialog.dismissDialog();
                    return;
                }
                MobclickAgent.onEvent(getApplicationContext(), "gateway_system_change_name");
                mPresenter.modifyDeviceName(value.toString());
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 判断报错按钮状态
        if (mPresenter.getGwCommVersion() <= 3) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.pollErrorUploadState();
                }
            });
        }
    }
    /**
     * Serial from the required "gwSn" extra, set once in setupActivityComponent. It is used for
     * the icon load, the version-screen navigation and matching badge events.
     */
    private String gwSn;
    @Override
    public String getGwSn() {
        return gwSn;
    }

    @OnClick(R2.id.header_back)
    void clickBack() {
        killMyself();
    }

    @OnClick(R2.id.rl_device)
    void clickDeviceItem() {
        mPresenter.onDeviceNameClick();
    }

    @OnClick(R2.id.si_version)
    void clickDeviceVersion() {
        // Opens the update screen for the same device by passing gwSn along.
        ARouter.getInstance()
                .build("/router/DeviceUpdateActivity")
                .withString("gwSn",gwSn)
                .navigation(getActivity());
    }

    @OnClick(R2.id.si_error_upload)
    void clickErrorUpload(View view) {
        errorUploadDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.si_reboot)
    void clickReboot() {
        rebootDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.si_reset)
    void clickReset() {
        resetDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Without gwSn the screen has no device to show, so it logs, finishes and returns before
        // the component is built, which leaves the dialog fields null.
        if(!getIntent().hasExtra("gwSn")){
            Timber.e("系统状态页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        isSmartMesh = getIntent().getBooleanExtra("isSmartMesh",false);

        // The capability is consulted only when both the service and its result exist, so a
        // missing service or unknown serial lets the screen open. If the device reports no
        // support, the activity finishes but the component below is still built.
        if ((sysStatusUiCapabilityService != null) && (sysStatusUiCapabilityService.getSysStatusUiCapability(gwSn) != null)) {
            if (!sysStatusUiCapabilityService.getSysStatusUiCapability(gwSn).isSysStatusSupported) {
                Timber.e("当前设备不支持系统状态，sn = " + gwSn);
                finish();
            }
        }

        //如找不到该类,请编译一下项目
        SystemStatusComponent.Builder builder = DaggerSystemStatusComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectSystemStatusActivity(this);
    }

    @Override
    public void updateDeviceIcon(@Nullable String imgType, @Nullable String modeName) {
        AppUtil.loadImageWithFallback(ivDeviceImg, R.drawable.public_icon_device_default, imgType, modeName);
        // Both this and updateBaseInfo write the serial label, and whichever runs last decides it.
        // For example, sn "ABC123" shows as the router_sn text followed by "ABC123".
        tvDeviceSn.setText(getString(R.string.router_sn) + gwSn);
    }

    @Override
    public void updateBaseInfo(String devName, String sn) {
        tvDeviceName.setText(devName);
        tvDeviceSn.setText(getString(R.string.router_sn) + sn);
    }

    @Override
    public void updateRunningTime(String runTime) {
        // A null or empty run time leaves tvRunningTime untouched, so an earlier value or the
        // layout's initial visibility stays.
        if (!TextUtils.isEmpty(runTime)) {
            tvRunningTime.setVisibility(View.VISIBLE);
            tvRunningTime.setText(runTime);
        }
    }


    @Override
    public void updateWanInfo(boolean show, SystemStatusInfo.WanInfo info) {
        // When show is false only the block is hidden and info is never read, so callers may pass
        // null in that case.
        int visibility = show ? View.VISIBLE : View.GONE;
        llWan1.setVisibility(visibility);
        if (show) {
            siWan1Ip.setRightText(info.proto);
            siWan1Mask.setRightText(info.mask);
            siWan1Gateway.setRightText(info.ip);
            siWan1Dns1.setRightText(info.gateway);
            siWan1Dns2.setRightText(info.dns);
        }
    }

    @Override
    public void updateWan2Info(boolean show, SystemStatusInfo.WanInfo info) {
        int visibility = show ? View.VISIBLE : View.GONE;
        llWan2.setVisibility(visibility);
        if (show) {
            siWan2Ip.setRightText(info.proto);
            siWan2Mask.setRightText(info.mask);
            siWan2Gateway.setRightText(info.ip);
            siWan2Dns1.setRightText(info.gateway);
            siWan2Dns2.setRightText(info.dns);
        }
    }

    @Override
    public void updateLanInfo(boolean isSupport, SystemStatusInfo.LanInfo info) {
        // When isSupport is false the LAN rows keep their current text and info is not read.
        if (isSupport) {
            siLanIp.setRightText(info.ip);
            siLanMac.setRightText(info.mask);
        }
    }

    @Override
    public void updateErrorUploadState(boolean enable, String text) {
        // A disabled row does not deliver clicks, so clickErrorUpload cannot open the dialog while
        // it is disabled.
        siErrorUp.setEnabled(enable);
        siErrorUp.setRightText(text);
    }

    @Override
    public void updateErrorUploadVisible(boolean visible) {
        siErrorUp.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateVersion(boolean hasNewVersion, String version) {
        // The 35dp end padding leaves room for the badge placed at END|CENTER_VERTICAL below;
        // newDeviceEvent repeats the same layout.
        siVersion.getTvTitle().setPadding(0,
                (int) Utils.dp2px(this, 5),//倒数第二个值为新三角区域大小
                (int) Utils.dp2px(this, 35),
                (int) Utils.dp2px(this, 5));

        QBadgeView qb = siVersion.getTitleBadge();
        qb.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        if(hasNewVersion){
            qb.setBadgeText("NEW");
        }else{
            qb.setBadgeText(null);
        }
        siVersion.setRightText(version);
    }

    @Override
    public void showModifyNameDialog(boolean show) {
        // Pre-fills the editor with the current name, the same value the confirm handler compares
        // against to skip unchanged saves.
        if (show) {
            modifyNameDialog.setText(tvDeviceName.getText().toString());
            modifyNameDialog.show(getSupportFragmentManager(), null);
        } else {
            modifyNameDialog.dismissDialog();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_device_update")
    void newDeviceEvent(BadgeEvent event) {
        // The view binding's unbind sets siVersion to null, so an event delivered after unbinding
        // returns here instead of touching a missing view.
        if (null == siVersion) {
            return;
        }
        // Only events whose text equals this screen's serial apply. A count of 0 clears the badge
        // text, and any other count, for example 2, shows "NEW".
        if (getGwSn().equals(event.text)) {
            siVersion.getTvTitle().setPadding(0,
                    (int) Utils.dp2px(this, 5),//倒数第二个值为新三角区域大小
                    (int) Utils.dp2px(this, 35),
                    (int) Utils.dp2px(this, 5));

            QBadgeView qb = siVersion.getTitleBadge();
            qb.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            if(event.count != 0){
                qb.setBadgeText("NEW");
            }else{
                qb.setBadgeText(null);
            }
        }
    }


}
