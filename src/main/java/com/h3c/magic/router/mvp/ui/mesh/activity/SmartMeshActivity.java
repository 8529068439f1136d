/*
 * Drives the mesh networking page for one gateway, named by the required gwSn intent extra: a mesh
 * mode switch, an auto-networking switch, upgrade and signal buttons, and a two-column grid of a
 * title row plus router cards. setupActivityComponent must run first: it injects the capability
 * service, reads gwSn and capability flags, and builds the component for this view; initData then
 * wires adapter, binders and dialogs before asking the presenter to load mesh info. The presenter
 * pushes state back through the view methods such as updateMeshList and updateMeshSwitch. User
 * actions pass through confirmation dialogs to presenter calls such as setMeshMode, addMeshRouter
 * and startRouterUpgrade. Polling runs from onResume to onPause and is also paused while the mesh
 * switch dialog is open.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.magic.commonres.aty.CodeScanningActivity;
import com.h3c.magic.commonres.dialog.AddChildRouteDialog;
import com.h3c.magic.commonres.dialog.AddChildRouterWaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonsdk.callback.Action;
import com.h3c.magic.commonsdk.core.event.ChildRouterRebootEvent;
import com.h3c.magic.commonservice.login.bean.MeshUiCapability;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSmartMeshComponent;
import com.h3c.magic.router.mvp.contract.SmartMeshContract;
import com.h3c.magic.router.mvp.presenter.SmartMeshPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.mesh.binder.AutoRoleRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshRouterClickListener;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshTitleViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.view.MeshUpdateDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * @des 智能组网主页面
 */
@Route(path = "/router/SmartMeshActivity")
public class SmartMeshActivity extends BaseRouterActivity<SmartMeshPresenter> implements SmartMeshContract.View {

    @BindView(R2.id.header_title)
    TextView tvTitle;
    //网关sn
    private String gwSn;

    //开关
    @BindView(R2.id.ll_net_auto_switch)
    View llNetAuto;
    /**
     * Its listener always opens meshSwitchDialog; presenter updates use
     * setCheckedImmediatelyNoEvent so they do not open it.
     */
    @BindView(R2.id.si_set_mesh_switch)
    SelectItemWifi siMeshSwitch;

    /**
     * Visibility set only by isShowAutoCheckTip.
     */
    @BindView(R2.id.tv_auto_check_warn)
    View autoCheckWarn;
    /**
     * Only its checked state is used, as the second argument of setMeshMode.
     */
    @BindView(R2.id.si_net_auto_switch)
    SelectItemWifi siNetAuto;

    //升级按钮
    @BindView(R2.id.mesh_upgrade_btn)
    Button upgradeBtn;
    /**
     * Visibility set only by showMeshSignal.
     */
    @BindView(R2.id.mesh_signal_btn)
    TextView signalBtn;

    //数据列表
    @BindView(R2.id.mesh_recycler)
    RecyclerView recyclerView;
    /**
     * initData registers one binder per bean class, so each element of items picks its row type by
     * its class.
     */
    MultiTypeAdapter multiTypeAdapter;
    MeshRouterViewBinder meshRouterViewBinder;
    MeshTitleViewBinder meshTitleViewBinder;
    AutoRoleRouterViewBinder autoRoleRouterViewBinder;
    /**
     * One shared list read by the adapter, the span lookup, updateMeshGuide and openChildRouter;
     * updateMeshList refills it in place so every reader keeps the same reference.
     */
    Items items;

    //组网开关切换提示dialog
    YesOrNoDialog2 meshSwitchDialog;
    //5G开启提示dialog
    YesOrNoDialog2 mesh5GClosedDialog;
    //mesh升级dialog
    YesOrNoDialog2 oneKeyUpgradeDialog;
    //主路由升级dialog
    YesOrNoDialog2 mainRouterUpgradeDialog;
    //子路由升级dialog
    YesOrNoDialog2 childRouterUpgradeDialog;
    //点击子路由提示dialog
    YesOrNoDialog2 childRouterConfigureDialog;
    /**
     * Shown when the add-router wait countdown runs out.
     */
    YesOrNoDialog2 childRouterAddFailDialog;
    /**
     * Replaces the add-method chooser when mesh and auto-networking are both on; its text is
     * refreshed from the presenter before each show.
     */
    YesOrNoDialog2 easyMeshChildAddDialog;
    /**
     * Shown from onResume once a child reboot event has been received.
     */
    YesOrNoDialog2 childRouterRebootDialog;
    AddChildRouteDialog addChildRouteDialog;
    AddChildRouterWaitDialog addChildRouterWaitDialog;
    /**
     * Upgrade progress dialog; its text is changed through setUpgradeProcessText.
     */
    MeshUpdateDialog meshUpdateDialog;

    //二维码权限
    PermissionImplUtil permissionUtil;

    /**
     * 路由器能力集
     */
    private MeshUiCapability meshUiCapability;

    /**
     * Set by ARouter.inject and used once in setupActivityComponent to get meshUiCapability for
     * gwSn.
     */
    @Autowired(name = "/login/service/SmartMeshService")
    MeshUiCapService meshUiCapService;

    /**
     * 当前的路由数量
     */
    private int routerCount;

    /**
     * 标识是否收到子路由重启事件，回到页面时弹出提示
     */
    private boolean childRebootPending = false;

    /**
     * 选择扫码加网/一键加网回调
     */
    private AddChildRouteDialog.AddRouteCallBack addRouteCallBack = new AddChildRouteDialog.AddRouteCallBack() {
        // position is compared with both constants in turn; a value matching neither does nothing.
        @Override
        public void onRouteSelected(int position) {
            // QR path: logs the chosen way, then asks for the camera permission before opening the
            // scanner; once onDestroy has released permissionUtil, nothing happens.
            if (position == AddChildRouteDialog.TYPE_CODE) {
                HashMap<String, String> map = new HashMap<>();
                map.put("way", "扫码加网");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_way", map);
                if (permissionUtil == null) {
                    return;
                }
                // The scanner result comes back through onActivityResult, which decides how the
                // scanned code is added.
                permissionUtil.requestPermission(new PermissionImplUtil.PermissionSucess() {
                    @Override
                    public void onGranted() {
                        // 跳转扫一扫
                        IntentIntegrator integrator = new IntentIntegrator(SmartMeshActivity.this);
                        integrator.setCaptureActivity(CodeScanningActivity.class);
                        integrator.setDesiredBarcodeFormats(new String[]{"QR_CODE"});
                        integrator.setPrompt("请对准二维码");
                        integrator.setCameraId(0);
                        integrator.setOrientationLocked(true);
                        integrator.setBeepEnabled(false);
                        //Mesh设备扫描方式标识
                        integrator.addExtra("SCAN_TYPE", 2);
                        integrator.initiateScan();
                    }
                },Manifest.permission.CAMERA);
            }
            // One-key path needs no code: mode 2 with an empty string, while scanned codes go in
            // with mode 1 from onActivityResult.
            if (position == AddChildRouteDialog.TYPE_AUTO) {
                HashMap<String, String> map = new HashMap<>();
                map.put("way", "一键加网");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_way", map);
                mPresenter.addMeshRouter(2, "");
            }
        }
    };

    /**
     * 加网等待dialog回调
     */
    private AddChildRouterWaitDialog.DismissCallBack dismissCallBack = new AddChildRouterWaitDialog.DismissCallBack() {
        // The countdown ended without the presenter dismissing the wait dialog, so the add is
        // reported as failed.
        @Override
        public void onTimeout() {
            childRouterAddFailDialog.show(getSupportFragmentManager(), null);
        }

        @Override
        public void onConfirm() {

        }
    };

    /**
     * 路由器列表点击事件回调
     */
    private MeshRouterClickListener routerClickListener = new MeshRouterClickListener() {
        // For the add tile the checks run in order: 5G notice, then the one-key dialog, then the
        // add-method chooser. For a router tile, the main router and configured children open
        // their pages.
        @Override
        public void onRouterClick(MeshRouterViewBinder.Bean bean) {
            //加号点击
            if (bean.isAddRouter) {
                //是否开启mesh的5g
                if (mPresenter.isWifi5GEnabled()) {
                    // If the 5G dialog is null the click falls through to the next checks instead
                    // of stopping.
                    if (mesh5GClosedDialog != null) {
                        mesh5GClosedDialog.show(getSupportFragmentManager(), null);
                        return;
                    }
                }
                //又开启了easymesh并且设置为一键全网模式
                if (mPresenter.isMeshAndAutoNetOn()) {
                    if (easyMeshChildAddDialog != null) {
                        easyMeshChildAddDialog.setDescription(mPresenter.getAddRouterTips());
                        easyMeshChildAddDialog.show(getSupportFragmentManager(), null);
                    }
                    // Returns even when the dialog is null, so the chooser never opens while this
                    // mode is on.
                    return;
                }
                if (addChildRouteDialog != null) {
                    addChildRouteDialog.show(getSupportFragmentManager(), null);
                }
                return;
            }
            RouterSmartMeshEntity.SmartMeshRouter router = bean.smartMeshRouter;
            // A bean with no router data cannot be opened and is ignored.
            if (router == null) {
                return;
            }
            if (bean.isCurrentRouter) {
                //处理主路由
                openMainRouter(router);
            } else {
                //处理子路由
                //新加的没有配置的路由
                if (router.getChildRouteStatus() == 1) {
                    // Status 1 opens no page; only the configure hint is shown.
                    childRouterConfigureDialog.show(getSupportFragmentManager(), null);
                } else {
                    openChildRouter(router);
                }
            }
        }
    };

    /**
     * initData registers with registerSticky, so an event already posted is still delivered; the
     * flag is acted on only in onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "ChildRouterRebootEvent")
    void childRouterRebootEvent(ChildRouterRebootEvent event) {
        childRebootPending = true;
    }

    @Override
    public void dismissAddRouterWaitDialog() {
        // isAdded keeps this from dismissing a dialog that is not currently attached.
        if (addChildRouterWaitDialog != null && addChildRouterWaitDialog.isAdded()) {
            addChildRouterWaitDialog.dismissDialog();
        }
    }

    @Override
    public void dismissRouterUpgradingDialog() {
        if (meshUpdateDialog != null && meshUpdateDialog.isAdded()) {
            meshUpdateDialog.dismissDialog();
        }
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When gwSn is missing, setupActivityComponent finishes and returns before the component
        // is built, so nothing below may run.
        if (isFinishing()) {
            return;
        }
        EventBus.getDefault().registerSticky(this);
        permissionUtil = new PermissionImplUtil(this);
        tvTitle.setText(getString(R.string.smart_mesh));
        // Any change of the switch stops polling and asks for confirmation; the dialog's onDismiss
        // restarts polling and flips the switch back on cancel.
        siMeshSwitch.getSwitchButton().setOnCheckedChangeListener((buttonView1, isChecked) -> {
            mPresenter.stopPolling();
            meshSwitchDialog.show(getSupportFragmentManager(), null);
        });
        //初始化multityAdapter
        multiTypeAdapter.register(MeshRouterViewBinder.Bean.class,meshRouterViewBinder);
        multiTypeAdapter.register(MeshTitleViewBinder.Bean.class,meshTitleViewBinder);
        multiTypeAdapter.register(AutoRoleRouterViewBinder.Bean.class,autoRoleRouterViewBinder);
        // The title link loads advertising with true when the mesh feature is on, and otherwise
        // calls showAdvertising.
        meshTitleViewBinder.setClickAction(new Action() {
            @Override
            public void run() {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_view_tutorial");
                if (mPresenter.isMeshFeatureOn()) {
                    mPresenter.loadAdvertising(true);
                } else {
                    mPresenter.showAdvertising();
                }
            }
        });
        meshRouterViewBinder.setClickListener(routerClickListener);
        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);
        // Two columns; the lookup gives a title bean both spans and every other item one. Example:
        // title, main, child, child lays out as a full-width row, two cards side by side, then a
        // single card.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // 标题占满一行，路由器各占半行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = items.get(position);
                if (item instanceof MeshTitleViewBinder.Bean) {
                    return 2;
                }
                if (item instanceof MeshRouterViewBinder.Bean) {
                    return 1;
                }
                if (item instanceof AutoRoleRouterViewBinder.Bean) {
                    return 1;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Dialog texts and listeners are set before loadMeshInfo, so any dialog the presenter's
        // replies open is already configured.
        configureDialog();
        mPresenter.loadMeshInfo();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_smart_mesh_act;
    }

    @Override
    public void isShowAutoCheckTip(boolean isMessge) {
        autoCheckWarn.setVisibility(isMessge ? View.VISIBLE : View.GONE);
    }

    /**
     * Two result channels: RESULT_OK is parsed as a ZXing scan, result code 2 carries the text in
     * the "result" extra. Any other code, a null intent or empty content leaves result empty and
     * nothing further happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = "";
        if (resultCode == RESULT_OK) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null && scanResult.getContents() != null) {
                result = scanResult.getContents();
            }
        } else if (resultCode == 2) {
            if (data != null) {
                result = data.getStringExtra("result");
            }
        }
        if (!TextUtils.isEmpty(result)) {
            // Without mesh capability, a device SN is added with mode 1, a 20-character code is
            // first checked for mesh support, and anything else is reported as a wrong QR code.
            // Example: a 20-character code that is not an SN goes to checkDeviceSupportMesh here,
            // but straight to addMeshRouter(1, code) in the branch below.
            if (!mPresenter.isMeshCapable()) {
                if (AppUtil.isDeviceSn(result)) {
                    mPresenter.addMeshRouter(1, result);
                } else {
                    if (result.length() == 20) {
                        mPresenter.checkDeviceSupportMesh(result);
                    } else {
                        showMessage(getString(R.string.devadd_qr_is_wrong));
                    }
                }
            } else {
                //MeshA类型设备：SN或20位字符串直接加网
                if (AppUtil.isDeviceSn(result) || result.length() == 20) {
                    mPresenter.addMeshRouter(1, result);
                } else {
                    showMessage(getString(R.string.commonsdk_retcode_237));
                }
            }
        }
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R2.id.header_back)
    void onClickBack() {
        killMyself();
    }

    /**
     * 点击查看组网信号
     */
    @OnClick(R2.id.mesh_signal_btn)
    void onClickSignal() {
        MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_view_topo");
        // With the mesh feature on, the signal page always opens. Otherwise it opens only for 4
        // routers or fewer; routerCount 5 shows the unable tip. routerCount is the count from the
        // last updateMeshList.
        if (mPresenter.isMeshFeatureOn()) {
            ARouter.getInstance().build("/router/MeshNodeSignalAty")
                    .withString("gwSn", gwSn)
                    .navigation(getActivity());
        } else {
            if (routerCount > 4) {
                showMessage(getString(R.string.mesh_node_signal_unable_tips));
            } else {
                ARouter.getInstance().build("/router/MeshNodeSignalAty")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            }
        }
    }

    // 点击升级mesh
    @OnClick(R2.id.mesh_upgrade_btn)
    void onClickUpgrade() {
        // A gateway comm version above 3 opens the separate device update page; 3 or below
        // confirms first and upgrades through startRouterUpgrade.
        if (mPresenter.getGwCommVersion() > 3) {
            ARouter.getInstance().build("/router/DeviceUpdateActivity")
                    .withString("gwSn", gwSn)
                    .navigation(getActivity());
        } else {
            oneKeyUpgradeDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionUtil != null) {
            permissionUtil.release();
            // Nulling it makes the QR branch of addRouteCallBack return early if it fires after
            // destruction.
            permissionUtil = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops whenever the page leaves the foreground and resumes in onResume.
        mPresenter.stopPolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startPolling();
        // The flag is cleared only when the dialog exists, so the notice waits for a later resume
        // if it cannot be shown yet.
        if (childRebootPending) {
            if (childRouterRebootDialog != null) {
                childRouterRebootDialog.show(getSupportFragmentManager(), null);
                childRebootPending = false;
            }
        }
    }

    @Override
    public void setMeshUpgradeSwitch(boolean isOpen) {
        if (isOpen) {
            upgradeBtn.setVisibility(View.VISIBLE);
        } else {
            upgradeBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpgradeProcessText(String text) {
        if (meshUpdateDialog != null) {
            meshUpdateDialog.setUpgradeProcessText(text);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills meshUiCapService, which is read a few lines below.
        ARouter.getInstance().inject(this);
        // gwSn is required; without it the activity finishes before the component is built.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("智能组网必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        // Read once; openMainRouter and openChildRouter both branch on its isMeshFlagE.
        meshUiCapability = meshUiCapService.getMeshUiCapability(gwSn);
        DaggerSmartMeshComponent.builder().setAppComponent(appComponent)
                .setView(this)
                .build()
                .injectSmartMeshActivity(this);
    }

    @Override
    public void showAddRouterWaitDialog(int time) {
        // Shows the dialog and starts a countdown of time; if the presenter does not dismiss it
        // first, onTimeout opens the add-failed dialog.
        if (addChildRouterWaitDialog != null) {
            addChildRouterWaitDialog.show(getSupportFragmentManager(), null);
            addChildRouterWaitDialog.startCountdown(time);
        }
    }

    @Override
    public void showMeshSignal(boolean isShow) {
        if (isShow) {
            signalBtn.setVisibility(View.VISIBLE);
        } else {
            signalBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRouterUpgradingDialog() {
        if (meshUpdateDialog != null) {
            meshUpdateDialog.show(getSupportFragmentManager(), null);
            // Starts at the first progress text; later steps arrive through setUpgradeProcessText.
            meshUpdateDialog.setUpgradeProcessText(getString(R.string.mesh_configure_process_one));
        }
    }

    @Override
    public void updateMeshGuide(boolean isShow) {
        // The guide flag lives on the title bean at position 0; an empty list or another first
        // item leaves nothing to update.
        if (items.size() < 1) {
            return;
        }
        if (items.get(0) instanceof MeshTitleViewBinder.Bean) {
            ((MeshTitleViewBinder.Bean) items.get(0)).showRightText = isShow;
            // Rebinds only the title row instead of the whole list.
            multiTypeAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void updateMeshList(Items list,int count) {
        // Refilled in place instead of reassigning items, since the adapter and span lookup hold
        // this same list. count feeds the signal-button limit.
        items.clear();
        items.addAll(list);
        multiTypeAdapter.notifyDataSetChanged();
        this.routerCount = count;
    }

    @Override
    public void updateMeshSwitch(boolean isCheck) {
        // NoEvent keeps the change listener from firing, so a state pushed by the presenter does
        // not open the confirmation dialog.
        siMeshSwitch.getSwitchButton().setCheckedImmediatelyNoEvent(isCheck);
        // The auto row is hidden for both values of isCheck; only the list follows the switch.
        llNetAuto.setVisibility(View.GONE);
        recyclerView.setVisibility(isCheck ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateNetAutoSwitch(boolean isCheck) {
        // Also set without an event, so the presenter can sync it without side effects.
        siNetAuto.getSwitchButton().setCheckedImmediatelyNoEvent(isCheck);
    }


    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Update status 2 only shows the main-upgrade notice. Otherwise isMeshFlagE picks the
     * access-users page with the router object, or the system status page flagged as mesh.
     */
    private void openMainRouter(RouterSmartMeshEntity.SmartMeshRouter mainRouter) {
        if (mainRouter != null) {
            if (mainRouter.getUpdateStatus() == 2) {
                mainRouterUpgradeDialog.show(getSupportFragmentManager(), null);
            } else {
                //能力集支持E时跳转到接入用户页面
                if (meshUiCapability.isMeshFlagE) {
                    ARouter.getInstance().build("/router/MeshRouterAccessUsersAty")
                            .withString("gwSn", gwSn)
                            .withBoolean("isMainRouter", true)
                            .withObject("meshRouter", mainRouter)
                            .navigation(getActivity());
                } else {
                    ARouter.getInstance().build("/router/SystemStatusActivity")
                            .withString("gwSn", gwSn)
                            .withBoolean("isSmartMesh",true) //是否为mesh的标识
                            .navigation(this);
                }
            }
        }
    }

    private void openChildRouter(RouterSmartMeshEntity.SmartMeshRouter childRouter) {
        RouterSmartMeshEntity.SmartMeshRouter mainRouter = null;
        // The main router is taken from position 1, right after the title bean, and only if that
        // bean is marked as the current router.
        if (items.size() >= 2 && items.get(1) instanceof MeshRouterViewBinder.Bean && ((MeshRouterViewBinder.Bean) items.get(1)).isCurrentRouter) {
            mainRouter = ((MeshRouterViewBinder.Bean) items.get(1)).smartMeshRouter;
        }
        // A child with update status 2 is blocked first, then an upgrading main router blocks as
        // well; only after both checks does navigation happen.
        if (childRouter.getUpdateStatus() == 2) {
            childRouterUpgradeDialog.show(getSupportFragmentManager(), null);
        } else if (mainRouter != null && mainRouter.getUpdateStatus() == 2) {
            mainRouterUpgradeDialog.show(getSupportFragmentManager(), null);
        } else {
            if (meshUiCapability.isMeshFlagE) {
                ARouter.getInstance().build("/router/MeshRouterAccessUsersAty")
                        .withString("gwSn", gwSn)
                        .withBoolean("isMainRouter", false)
                        .withObject("meshRouter", childRouter)
                        .navigation(getActivity());
            } else {
                ARouter.getInstance().build("/router/MeshChildActivity")
                        .withString("gwSn", gwSn)
                        .withObject("childRouter", childRouter)
                        .navigation(getActivity());
            }
        }
    }

    /**
     * 初始化dialog
     */
    private void configureDialog() {
        // Sets title, text and listener for each dialog and attaches the two dialog callbacks; the
        // dialogs with cancel hidden only show a notice.
        meshSwitchDialog.setTitle(getString(R.string.warm_prompt));
        meshSwitchDialog.setDescription(getString(R.string.wifi_break_tips));
        meshSwitchDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dialog) {
                // Polling resumes whatever the choice, pairing with the stopPolling in the switch
                // listener; on cancel the switch is turned back without firing its listener.
                mPresenter.startPolling();
                if (!confirm) {
                    siMeshSwitch.getSwitchButton().toggleNoEvent();
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_switch");
                // Reads the switches after the user's change: 2 is on and 1 is off. Example: mesh
                // on and auto-networking off sends setMeshMode(2, 1).
                mPresenter.setMeshMode(siMeshSwitch.getSwitchButton().isChecked() ? 2 : 1,
                        siNetAuto.getSwitchButton().isChecked() ? 2 : 1);
            }
        });

        mesh5GClosedDialog.setTitle(getString(R.string.warm_prompt));
        mesh5GClosedDialog.setDescription(getString(R.string.mesh_5GState_closed_tips));
        mesh5GClosedDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dialog) {

            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Opens the gateway's advanced Wi-Fi settings.
                ARouter.getInstance().build("/router/WifiAdvanceSetActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            }
        });

        oneKeyUpgradeDialog.setTitle(getString(R.string.warm_prompt));
        oneKeyUpgradeDialog.setDescription(getString(R.string.mesh_confirm_upgrade_tips));
        oneKeyUpgradeDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dialog) {
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_one_key_upgrade");
                // Upgrade starts only after this confirmation.
                mPresenter.startRouterUpgrade();
            }
        });

        mainRouterUpgradeDialog.setTitle(getString(R.string.warm_prompt));
        mainRouterUpgradeDialog.setCancelVisible(false);
        mainRouterUpgradeDialog.setDescription(getString(R.string.mesh_main_upgrade_tips));
        // Empty listener; the notice needs no action on close.
        mainRouterUpgradeDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
        });

        childRouterUpgradeDialog.setTitle(getString(R.string.warm_prompt));
        childRouterUpgradeDialog.setCancelVisible(false);
        childRouterUpgradeDialog.setDescription(getString(R.string.mesh_child_upgrade_tips));
        childRouterUpgradeDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
        });

        childRouterConfigureDialog.setTitle(getString(R.string.warm_prompt));
        childRouterConfigureDialog.setCancelVisible(false);
        childRouterConfigureDialog.setDescription(getString(R.string.mesh_child_configure_tips));
        childRouterConfigureDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
        });

        childRouterAddFailDialog.setTitle(getString(R.string.warm_prompt));
        childRouterAddFailDialog.setCancelVisible(false);
        childRouterAddFailDialog.setDescription(getString(R.string.mesh_child_add_fail_tips));
        childRouterAddFailDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
        });

        easyMeshChildAddDialog.setTitle(getString(R.string.add_mesh_route_mode2));
        easyMeshChildAddDialog.setDescription(getString(R.string.easymesh_child_add_tips));
        easyMeshChildAddDialog.setOkText(getString(R.string.easymesh_child_add_start));
        easyMeshChildAddDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean confirm, YesOrNoDialog2 dialog) {

            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                HashMap<String, String> map = new HashMap<>();
                map.put("way", "一键加网");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_mesh_way", map);
                // Same call as the TYPE_AUTO choice in addRouteCallBack: logs the one-key way,
                // then addMeshRouter(2, "").
                mPresenter.addMeshRouter(2, "");
            }
        });

        childRouterRebootDialog.setTitle(getString(R.string.warm_prompt));
        childRouterRebootDialog.setCancelVisible(false);
        childRouterRebootDialog.setDescription(getString(R.string.mesh_child_reboot_tips));
        childRouterRebootDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
        });
        // Links the add-method chooser and the wait dialog to the callbacks declared above.
        addChildRouteDialog.setCallBack(addRouteCallBack);
        addChildRouterWaitDialog.setDismissCallBack(dismissCallBack);
    }

}
