/*
 * Shows the details of one child router in a smart mesh network and lets the user rename it,
 * change its 2.4G and 5G Wi-Fi power, reboot it or factory-reset it. setupActivityComponent fills
 * childRouter and the services from the intent, picks the mesh UI capability by the "gwSn" extra,
 * and has Dagger inject the presenter and the dialogs. initData then configures the dialogs, draws
 * the intent data and asks the presenter to fetch fresh data by the router MAC. Dialog choices
 * call SmartMeshChildPresenter, and results come back through View callbacks such as updateView
 * and updateRouterName.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.MeshUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSmartMeshChildComponent;
import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;
import com.h3c.magic.router.mvp.presenter.SmartMeshChildPresenter;
import com.h3c.magic.router.mvp.ui.mesh.view.SelectItemChild;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiStrengthSelcetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;

import q.rorbin.badgeview.QBadgeView;

import timber.log.Timber;

@Route(path = "/router/MeshChildActivity")
public class MeshChildRouterAty extends BaseActivity<SmartMeshChildPresenter> implements
        SmartMeshChildContract.View {

    @BindView(R2.id.header_title)
    TextView tvTitle;

    @BindView(R2.id.iv_child_route_img)
    ImageView ivDeviceImg;

    /**
     * 设备名称
     */
    @BindView(R2.id.tv_child_router_name)
    TextView tvDeviceName;

    /**
     * SN 序列号
     */
    @BindView(R2.id.tv_child_sn)
    TextView tvDeviceSn;

    /**
     * 类型
     */
    @BindView(R2.id.tv_child_type)
    TextView tvDeviceType;

    @BindView(R2.id.sv_child_parent)
    ScrollView svParent;

    /**
     * 设备mac地址
     */
    @BindView(R2.id.si_child_mac)
    SelectItemChild siMac;

    @BindView(R2.id.si_child_ip)
    SelectItemChild siIp;

    /**
     * 版本升级按钮
     */
    @BindView(R2.id.si_child_version)
    SelectItemChild siVersion;

    /**
     * Wi-Fi 2.4G 信号强度
     */
    @BindView(R2.id.si_wifi_24_power)
    SelectItemChild siWifi24Power;
    /**
     * 5G
     */
    @BindView(R2.id.si_wifi_50_power)
    SelectItemChild siWifi50Power;

    /**
     * 重启路由器
     */
    @BindView(R2.id.si_reboot)
    SelectItemChild siReboot;

    /**
     * Shown and hidden through showLoading and hideLoading.
     */
    @Inject
    WaitDialog waitDialog;

    @Inject
    EditorDialog editorDialog;

    /**
     * Warning shown before a power dialog when the gateway has a local parameter. Its confirm
     * listener is replaced on every power click, because the 2.4G and 5G rows share this one
     * dialog.
     */
    @Inject
    YesOrNoDialog2 wifiBreakDialog;
    /**
     * The two power dialogs are separate instances of one type. updateView indexes each one's
     * title array by the clamped power level.
     */
    @Inject
    WifiStrengthSelcetDialog wifi24PowerDialog;
    @Inject
    WifiStrengthSelcetDialog wifi5GPowerDialog;

    @Inject
    YesOrNoDialog2 rebootDialog;

    @Inject
    YesOrNoDialog2 resetDialog;

    /**
     * Set by ARouter from the "childRouter" extra and replaced by every updateView call. The
     * dialog listeners read it when they fire, so they use the latest values.
     */
    @Autowired
    RouterSmartMeshEntity.SmartMeshRouter childRouter;
    /**
     * Looked up by gwSn in setupActivityComponent. setupDialogs reads isMeshFlagF from it to show
     * or hide the reboot row.
     */
    private MeshUiCapability meshUiCapability;
    /**
     * Gateway serial from the "gwSn" extra. The power clicks pass it to
     * LocalRemoteMgr.hasLocalParam.
     */
    private String gwSn;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Dark status-bar content over the gray background; the returned layout id is the screen
        // the base activity shows.
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.gray_bg));
        return R.layout.router_child_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both guards cover a launch that setupActivityComponent rejected. On that path Dagger
        // injection was skipped, so the dialogs used below are still null.
        if (isFinishing()) {
            return;
        }
        if (childRouter == null) {
            return;
        }
        updateDeviceIcon();
        setupDialogs();
        // Called after setupDialogs so the screen already shows the intent data while this request
        // is in flight. The fresh data comes back through updateView.
        mPresenter.fetchRouter(childRouter.getRouteMac());
    }

    private void setupDialogs() {
        if (childRouter == null) {
            return;
        }
        tvTitle.setText(getString(R.string.mesh_child_title));
        // The lambda reads the MAC row's right text when the action runs, so it follows later
        // updateView calls.
        Utils.bindCopyAction(siMac, getString(R.string.copy_success), v -> siMac.getRightText());

        // The reboot row is shown only when the gateway capability has isMeshFlagF set. The reset
        // row has no such check.
        siReboot.setVisibility(meshUiCapability.isMeshFlagF ? View.VISIBLE : View.GONE);
        // Needs the power dialogs' title arrays, which exist once injection has run.
        updateView(childRouter);
        wifiBreakDialog.setTitle(getString(R.string.warm_prompt));
        wifiBreakDialog.setDescription(getString(R.string.wifi_break_tips));

        // Logs an analytics event tagged with the band, then sends bean.value to the presenter.
        // This listener does not change the row text itself.
        wifi24PowerDialog.setOnSelectListener(bean -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "2.4G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_child_router_wifi_power", map);
            mPresenter.setWifiPower(bean.value);
        });

        wifi5GPowerDialog.setOnSelectListener(bean -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "5G");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_child_router_wifi_power", map);
            mPresenter.setWifi5GPower(bean.value);
        });

        editorDialog.setTitle(getString(R.string.modify_name));
        editorDialog.setHint(getString(R.string.enter_new_router_name));
        editorDialog.setOkText(getString(R.string.save));
        editorDialog.setCancelText(getString(R.string.cancel));
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable s, EditorDialog dialog) {
                // Comparing with the displayed name skips a request for an unchanged name.
                // Otherwise the editor is not dismissed here; showModifyNameDialog(false) is the
                // path that closes it.
                if (s.toString().equals(tvDeviceName.getText().toString())) {
                    // 名字没有更改，不执行请求
                    dialog.dismissDialog();
                    return;
                }
                mPresenter.changeRouterName(s.toString());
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
                super.onConfirm(dialog);
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_child_router_reboot");
                // An empty routeMac sends no request, but the analytics event above is still
                // logged.
                if (!TextUtils.isEmpty(childRouter.routeMac)) {
                    mPresenter.rebootRouter(childRouter.routeMac);
                }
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
                super.onConfirm(dialog);
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_child_factory_reset");
                // Same MAC check as reboot, using the childRouter current at confirm time.
                if (!TextUtils.isEmpty(childRouter.routeMac)) {
                    mPresenter.resetRouter(childRouter.routeMac);
                }
            }
        });
    }

    @OnClick(R2.id.header_back)
    void back() {
        killMyself();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * ARouter injection must come first so that childRouter and meshUiCapService are set before
     * use. After finish() initData stops on isFinishing().
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        if (childRouter == null) {
            Timber.e("子路由详情页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        // Checking hasExtra first keeps the getExtras().getString call below from running on an
        // intent without this key.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("智能组网必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        gwSn = getIntent().getExtras().getString("gwSn");
        meshUiCapability = meshUiCapService.getMeshUiCapability(gwSn);

        // Supplies the presenter and all seven @Inject dialogs. Any early return above leaves them
        // unset, which is why initData must stop.
        DaggerSmartMeshChildComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .injectMeshChildRouterAty(this);
    }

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
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @OnClick(R2.id.header_right)
    void backToMain() {

    }

    @OnClick(R2.id.rl_device)
    void clickDeviceItem() {
        showModifyNameDialog(true);
    }

    /**
     * Pre-fills the editor with the name on screen, so confirming without editing hits the
     * unchanged-name check in the editor listener.
     */
    @Override
    public void showModifyNameDialog(boolean visible) {
        if (visible) {
            editorDialog.setText(tvDeviceName.getText().toString());
            editorDialog.show(getSupportFragmentManager(), null);
        } else {
            editorDialog.dismissDialog();
        }
    }

    @OnClick(R2.id.si_reboot)
    void clickReboot() {
        rebootDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.si_reset)
    void clickReset() {
        resetDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.si_wifi_24_power)
    void clickWifi24PowerO(View view) {
        if (view.getId() == R.id.si_wifi_24_power) {
            // With a local parameter, the warning opens first and the power dialog opens only on
            // confirm; otherwise it opens directly. The listener is set again here because the 5G
            // row may have replaced it.
            if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                wifiBreakDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // Preselects the clamped current level, for example a stored 0 preselects
                        // 1 and a stored 5 preselects 3.
                        wifi24PowerDialog.setSelectedValue(clampPowerLevel(childRouter.getWifiPower()));
                        wifi24PowerDialog.show(getSupportFragmentManager(), null);
                    }
                });
                wifiBreakDialog.show(getSupportFragmentManager(), null);
            } else {
                wifi24PowerDialog.setSelectedValue(clampPowerLevel(childRouter.getWifiPower()));
                wifi24PowerDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    @OnClick(R2.id.si_wifi_50_power)
    void clickWifi50Power(View view) {
        if (view.getId() == R.id.si_wifi_50_power) {
            // Same flow as the 2.4G row, but using the 5G dialog and getWifi5GPower.
            if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                wifiBreakDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        wifi5GPowerDialog.setSelectedValue(clampPowerLevel(childRouter.getWifi5GPower()));
                        wifi5GPowerDialog.show(getSupportFragmentManager(), null);
                    }
                });
                wifiBreakDialog.show(getSupportFragmentManager(), null);
            } else {
                wifi5GPowerDialog.setSelectedValue(clampPowerLevel(childRouter.getWifi5GPower()));
                wifi5GPowerDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    public void updateRouterName(String name) {
        tvDeviceName.setText(name);
    }

    /**
     * Builds a remote image URL only when both the product number and the series id are non-empty.
     * Otherwise imgUrl stays null and the loader is given only the default drawable.
     */
    public void updateDeviceIcon() {
        String imgUrl = null;
        if (childRouter == null) {
            return;
        }
        int normalResId = R.drawable.public_icon_device_default;
        if (!TextUtils.isEmpty(childRouter.getProductNum())
                && !TextUtils.isEmpty(childRouter.getProductSeriesId())) {
            imgUrl = Utils.getDeviceImageUrl(ivDeviceImg.getContext(), childRouter.getProductNum(), childRouter.getProductSeriesId(), false);
        }
        AppUtil.loadImageWithFallback(ivDeviceImg, normalResId, imgUrl, null);
    }

    @Override
    public void updateView(RouterSmartMeshEntity.SmartMeshRouter router) {
        // Replaces the stored router, so later reboot, reset and power actions use these values.
        childRouter = router;
        tvDeviceName.setText(this.childRouter.getRouteName());
        siMac.setRightText(this.childRouter.getDevMac());
        siIp.setRightText(this.childRouter.getRouteIp());
        tvDeviceSn.setText(getString(R.string.router_sn) + this.childRouter.getRouteSn());
        tvDeviceType.setText(getString(R.string.mesh_device_type) + this.childRouter.getDeviceType());

        // The clamped level indexes the dialog's titles, and the bound check skips the row text
        // when the array is too short. For example, with three titles (indexes 0 to 2), level 3
        // leaves the previous text.
        if (clampPowerLevel(router.getWifiPower()) < wifi24PowerDialog.getTitles().length) {
            siWifi24Power.setRightText(wifi24PowerDialog.getTitles()[clampPowerLevel(router.getWifiPower())]);
        }
        if (clampPowerLevel(router.getWifi5GPower()) < wifi5GPowerDialog.getTitles().length) {
            siWifi50Power.setRightText(wifi5GPowerDialog.getTitles()[clampPowerLevel(router.getWifi5GPower())]);
        }
        // The 35dp right padding leaves room for the badge, which sits vertically centered at the
        // title's end.
        siVersion.getTvTitle()
                .setPadding(0, (int) (Utils.dp2px(this, 5f)), (int) (Utils.dp2px(this, 35f)), (int) (Utils.dp2px(this, 5f)));
        QBadgeView badgeView = siVersion.getTitleBadge();
        badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Status 1 shows a NEW badge; any other value passes null as the badge text.
        if (router.getUpdateStatus() == 1) {
            badgeView.setBadgeText("NEW");
        } else {
            badgeView.setBadgeText(null);
        }
        siVersion.setRightText(this.childRouter.getCurrentVersion());
    }

    // 0 按 1 处理，大于等于 3 的按 3 处理
    private int clampPowerLevel(int level) {
        // Values 1 and 2, and any negative value, are returned unchanged.
        if (level == 0) {
            return 1;
        }
        if (level >= 3) {
            return 3;
        }
        return level;
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Must be set by ARouter injection before setupActivityComponent calls getMeshUiCapability on
     * it.
     */
    @Autowired(name = "/login/service/SmartMeshService")
    MeshUiCapService meshUiCapService;
}
