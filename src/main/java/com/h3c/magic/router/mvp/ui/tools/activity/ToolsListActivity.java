/*
 * Shows the settings list for one router, picked by the gwSn extra, and opens the setting screen
 * for the row the user taps. setupActivityComponent reads the three required intent extras and
 * closes the screen when they are missing or device management is explicitly unsupported. It then
 * builds and runs the Dagger component. initData fills itemList from the device's capability
 * flags, binds it to the RecyclerView and asks the presenter for black-mode, optimize-badge,
 * update and repeating-mode data. The presenter reports back through updateBlackMode,
 * onUpdateBadge and showBwDialog, which change beans in itemList and refresh the adapter.
 */
package com.h3c.magic.router.mvp.ui.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerToolsListComponent;
import com.h3c.magic.router.mvp.contract.ToolsListContract;
import com.h3c.magic.router.mvp.model.entity.eventbus.CallFinishEvent;
import com.h3c.magic.router.mvp.presenter.ToolsListPresenter;
import com.h3c.magic.router.mvp.ui.tools.binder.ClickListener;
import com.h3c.magic.router.mvp.ui.tools.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.tools.binder.SpaceItemViewBinder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/router/ToolsListActivity")
public class ToolsListActivity extends BaseActivity<ToolsListPresenter> implements ToolsListContract.View {
    /**
     * Comes from the required bridgeStatus extra. isSupportMesh reads a value of 2, together with
     * supportMeshBridge, as allowing mesh when repeaterStatus is not 1.
     */
    private int bridgeStatus = 0;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;

    /**
     * ARouter sets this by route path. Each getToolsUiCapability(gwSn) result decides which rows
     * exist and which clicks go through.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    /**
     * Neither these fields nor loadingDialog are assigned in this class. initData and the
     * presenter callbacks use them without null checks, so they must already be set when initData
     * runs.
     */
    MultiTypeAdapter adapter;
    Items itemList;
    SelectItemViewBinder selectItemViewBinder;
    LinearLayoutManager layoutManager;
    SpaceItemViewBinder spaceItemViewBinder;
    WaitDialog loadingDialog;
    /**
     * The device serial from the gwSn extra. It keys every capability lookup and is passed as the
     * gwSn extra to every screen opened from the list.
     */
    private String gwSn;
    /**
     * A value of 1 unlocks the router-only features (black mode, smart band, LAN, direct mesh). A
     * value of 2 makes initData call loadRepeatingMode.
     */
    private int repeaterStatus;

    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * newDeviceEvent copies an incoming badge count onto this bean only when the bean is non-null.
     */
    private SelectItemViewBinder.Bean badgeBean;
    /**
     * The last badge count received for this device in newDeviceEvent. It is stored even when no
     * bean is updated.
     */
    private int badgeNum;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);// 必须要先进行注入
        // initData checks isFinishing() so that the list is not built afterwards.
        if (!getIntent().hasExtra("gwSn")|| !getIntent().hasExtra("repeaterStatus")|| !getIntent().hasExtra("bridgeStatus")) {
            Timber.e("打开路由组件的路由器设置必须传入设备序列号，检查代码错误");
            // The return skips the capability check and Dagger injection, so gwSn stays null on
            // this path.
            finish();
            return;
        }
        // getExtras() is non-null here because hasExtra was true for all three keys. Bundle.getInt
        // gives 0 if a key holds a value that is not an int.
        gwSn = getIntent().getExtras().getString("gwSn");
        repeaterStatus = getIntent().getExtras().getInt("repeaterStatus");
        bridgeStatus = getIntent().getExtras().getInt("bridgeStatus");
        // A null service or null capability counts as supported. Only an explicit supportDeviceManage
        // == false closes the screen.
        if(toolsUiCapService!=null&& toolsUiCapService.getToolsUiCapability(gwSn)!=null&&!toolsUiCapService.getToolsUiCapability(gwSn).supportDeviceManage){
            Timber.e("当前设备不支持------------路由器设置，sn = "+gwSn);
            // There is no return after this finish(), so the component below is still built and
            // injected. Only the finishing state stops initData from building the list.
            finish();
        }
        // Binds this activity as the ToolsListContract.View and injects the built graph into it.
        DaggerToolsListComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .injectToolsListActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        // mRvContent and the back and function_order click targets are bound against views of this
        // layout.
        return R.layout.router_layout_tools_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Returning here also skips EventBus registration, so a screen that was closed during
        // setup never gets the CallFinishEvent or badge events.
        if (isFinishing()) {
            return;
        }
        // Sticky registration delivers matching events that were posted before registration as
        // well as later ones. Both subscribers run on the main thread.
        EventBus.getDefault().registerSticky(this);
        // Maps each bean class to its binder, so a row renders according to the class of the bean
        // at that position.
        adapter.register(SelectItemViewBinder.Bean.class, selectItemViewBinder);
        adapter.register(SpaceItemViewBinder.Bean.class, spaceItemViewBinder);
        selectItemViewBinder.setListener(itemClickListener);
        // Clearing before buildItems keeps a repeated initData from appending a second copy of
        // every row.
        itemList.clear();
        buildItems();
        // The adapter holds itemList itself, so later edits to its beans show after
        // notifyDataSetChanged.
        adapter.setItems(itemList);
        mRvContent.setAdapter(adapter);
        mRvContent.setLayoutManager(layoutManager);
        // buildItems adds the black-mode switch on supportBlackWhiteMode alone, but its state is
        // loaded only when repeaterStatus is also 1.
        if(toolsUiCapService.getToolsUiCapability(gwSn).supportBlackWhiteMode && repeaterStatus== 1){
            mPresenter.loadBlackMode(gwSn);
        }
        if(optimizationUiCapService.getOptimizationUiCapability(gwSn).isOptimizationSupported){
            mPresenter.refreshOptimizeBadge(gwSn);
        }
        // The update check uses supportRouteMesh, the same flag that adds the mesh row (24).
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportRouteMesh) {
            mPresenter.checkRouterUpdate(gwSn, true);
        }
        // Only a value of 2 triggers loadRepeatingMode. The optimization click (4) later asks the
        // presenter isRepeatingMode1().
        if (repeaterStatus == 2) {
            mPresenter.loadRepeatingMode();
        }
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        // Both the back button and the CallFinishEvent subscriber close the screen through here.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        // loadingDialog has to be set before the presenter calls this, since there is no null
        // check.
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    /**
     * position indexes itemList directly, which matches the adapter because both use the same list
     * instance. The casts to SelectItemViewBinder.Bean hold because only selectItemViewBinder is
     * given this listener.
     */
    private ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onItemCheckedChange(View view, boolean isChecked, int position) {
            // 31: black mode switch
            if (((SelectItemViewBinder.Bean) itemList.get(position)).subType == 31) {
                // On a device whose repeaterStatus is not 1, the toggle is undone by writing back
                // its state from before the tap. For example, switching on (isChecked true) calls
                // updateBlackMode(false), so checked becomes false and showWarn becomes true.
                if(repeaterStatus!= 1){
                    showMessage(getString(R.string.current_repeater_not_support));
                    updateBlackMode(!isChecked);
                    return;
                }
                // Turning the switch off needs a confirmation dialog, while turning it on sends
                // the request right away.
                if (!isChecked) {
                    final YesOrNoDialog2 dialog = YesOrNoDialog2.newInstance();
                    dialog.setTitle(getString(R.string.block_mode_close_tips));
                    dialog.setOkText(getString(R.string.yes));
                    dialog.setCancelText(getString(R.string.no_click_wrong));
                    dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onDismiss(boolean isShowing, YesOrNoDialog2 dialog) {
                            super.onDismiss(isShowing, dialog);
                            // When the dialog reports isShowing false, the row is set back to on
                            // (!isChecked is true in this branch), so the switch shows on unless
                            // the presenter later calls updateBlackMode.
                            if (!isShowing) {
                                updateBlackMode(!isChecked);
                            }
                        }

                        @Override
                        public void onConfirm(YesOrNoDialog2 dialog) {
                            super.onConfirm(dialog);
                            MobclickAgent.onEvent(getApplicationContext(), "gateway_forbidden_new_user_access_switch");
                            // isChecked is false in this branch, so this always asks the presenter
                            // to turn black mode off.
                            mPresenter.setBlackMode(gwSn, isChecked);
                        }
                    });
                    dialog.showDialog(getSupportFragmentManager(), null);
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_forbidden_new_user_access_switch");
                    mPresenter.setBlackMode(gwSn, isChecked);
                }
            }
        }

        @Override
        public void onItemClick(View view, int postion) {
            HashMap<String, String> map = new HashMap<>();
            // The cases match the subTypes set in buildItems. Subtype 31 has no case because that
            // row reacts through onItemCheckedChange, and any unmatched subType does nothing.
            switch (((SelectItemViewBinder.Bean) itemList.get(postion)).subType) {
                case 2:
                    map.clear();
                    map.put("function", "上网设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    // Net settings (2) open only when LocalRemoteMgr.hasLocalParam is true for
                    // this serial. Otherwise a warning toast is shown and the method returns.
                    if (!LocalRemoteMgr.hasLocalParam(getGwSn())) {
                        ArmsUtils.makeText(ToolsListActivity.this, getResources().getString(R.string.router_remote_netset_warn));
                        return;
                    }
                    ARouter.getInstance().build("/router/NetSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;
                case 3:
                    map.clear();
                    map.put("function", "Wi-Fi设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/WifiSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;
                case 45:
                    map.clear();
                    map.put("function", "访客Wi-Fi");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/WifiGuestSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 39:
                    map.clear();
                    map.put("function", "Wi-Fi强度");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/WifiStrengthSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;
                case 14:
                    map.clear();
                    map.put("function", "Wi-Fi高级设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/WifiAdvanceSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;


                case 42:
                    map.clear();
                    map.put("function", "web版设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(getGwSn());
                    if (LocalRemoteMgr.hasLocalParam(getGwSn()) && deviceInfo.getGwLanIp() != null) {
                        String gwLanIp = deviceInfo.getGwLanIp();
                        String url = "http://" + gwLanIp;
                        WebViewUtil.openWebView(getActivity(), url);
                    } else {
                        ArmsUtils.makeText(ToolsListActivity.this, getResources().getString(R.string.router_remote_webadvance_warn));
                    }
                    break;

                case 37:
                    map.clear();
                    map.put("function", "设备维护");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/DeviceNetworkActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 5:
                    map.clear();
                    map.put("function", "定时设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/TiminsSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;
                case 4:
                    map.clear();
                    map.put("function", "网速优化");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    // When the presenter reports isRepeatingMode1() as true, optimization is
                    // blocked with the repeater-not-supported message.
                    if(mPresenter.isRepeatingMode1()){
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    // buildItems adds row 4 only when supportChannelQuality is true, so
                    // OptimizationActivity opens only if the flag reads false by the time of the
                    // click.
                    if(toolsUiCapService.getToolsUiCapability(gwSn).supportChannelQuality){
                        ARouter.getInstance().build("/router/ChannelOptimizationActivity").withString("gwSn", gwSn).navigation(getActivity());
                    }else{
                        ARouter.getInstance().build("/router/OptimizationActivity").withString("gwSn", gwSn).navigation(getActivity());
                    }
                    break;
                case 26:
                    map.clear();
                    map.put("function", "游戏加速");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    // Game boost is the only destination that also receives repeaterStatus as an
                    // extra.
                    ARouter.getInstance().build("/router/GboostActivity").withString("gwSn", gwSn).withInt("repeaterStatus", repeaterStatus).navigation(getActivity());
                    break;

                case 19:
                    map.clear();
                    map.put("function", "智能带宽");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    // Smart band (19), LAN settings (38) and the black-mode switch share this
                    // repeaterStatus == 1 gate and the same toast.
                    if(repeaterStatus!= 1){
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    ARouter.getInstance().build("/router/SmartBandActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;


                case 24:
                    map.clear();
                    map.put("function", "mesh组网");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    // Mesh (24) uses isSupportMesh instead, so a bridged device can also open it.
                    if(!isSupportMesh()){
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    ARouter.getInstance().build("/router/SmartMeshActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 38:
                    map.clear();
                    map.put("function", "LAN设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    if(repeaterStatus!= 1){
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    ARouter.getInstance().build("/router/LANSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 41:
                    map.clear();
                    map.put("function", "Wi-Fi分享");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/QRcodeShowActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 47:
                    // Detection (47) opens without sending an analytics event, unlike the other
                    // entries.
                    ARouter.getInstance().build("/router/DetectionListActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 44:
                    map.clear();
                    map.put("function", "一键体检");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/ExaminationActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 46:
                    map.clear();
                    map.put("function", "AP管理");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/ApManagerListActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;

                case 16:
                    map.clear();
                    map.put("function", "灯光设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", map);
                    ARouter.getInstance().build("/router/LedSetActivity").withString("gwSn", gwSn).navigation(getActivity());
                    break;
            }
        }
    };

    // type 1 is a plain entry, type 2 an entry with a switch
    private void buildItems() {
        // Appends rows in display order into three groups, each closed by a SpaceItemViewBinder
        // bean. Share (41), maintenance (37) and web settings (42) are always added, and every
        // other row depends on a capability flag read again from getToolsUiCapability(gwSn).
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportWifi) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 3;
            bean.title = getString(R.string.router_tools_wifset);
            bean.hintText = getString(R.string.router_tools_wifset_desc);
            bean.leftImgRes = R.drawable.router_icon_router_wifi;
            itemList.add(bean);
        }
        // Both Wi-Fi strength (39) and advanced settings (14) depend on supportSpeed.
        if(toolsUiCapService.getToolsUiCapability(gwSn).supportSpeed) {
            SelectItemViewBinder.Bean powerBean = new SelectItemViewBinder.Bean();
            powerBean.type = 1;
            powerBean.subType = 39;
            powerBean.title = getString(R.string.router_tools_power);
            powerBean.hintText = getString(R.string.router_tools_power_desc);
            powerBean.leftImgRes = R.drawable.router_icon_router_wifi_power;
            itemList.add(powerBean);
        }

        if (toolsUiCapService.getToolsUiCapability(gwSn).supportSpeed) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 14;
            bean.title = getString(R.string.wifi_advance_set);
            bean.hintText = getString(R.string.router_wifi_advance_set_desc);
            bean.leftImgRes = R.drawable.router_icon_high_set;
            itemList.add(bean);
        }
        // Wi-Fi sharing (41) needs no capability, so the first group always has at least this row.
        SelectItemViewBinder.Bean shareWifi = new SelectItemViewBinder.Bean();
        shareWifi.type = 1;
        shareWifi.subType = 41;
        shareWifi.title = getString(R.string.router_share_wifi);
        shareWifi.hintText = getString(R.string.router_share_wifi_desc);
        shareWifi.leftImgRes = R.drawable.router_icon_wifi_share;
        itemList.add(shareWifi);
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportWifiGuest) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 45;
            bean.title = getString(R.string.wifi_guset_title);
            bean.hintText = getString(R.string.router_wifi_guset_title_desc);
            bean.leftImgRes = R.drawable.router_icon_guset_set;
            itemList.add(bean);
        }

        if (toolsUiCapService.getToolsUiCapability(gwSn).supportRouteMesh) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 24;
            bean.title = getString(R.string.smart_mesh);
            bean.hintText = getString(R.string.router_tools_smartmesh_desc);
            bean.leftImgRes = R.drawable.router_ic_set_mesh;
            itemList.add(bean);
        }

        if (toolsUiCapService.getToolsUiCapability(gwSn).supportManagerAp) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 46;
            bean.title = getString(R.string.ap_manager);
            bean.hintText = getString(R.string.ap_manager_desc);
            bean.leftImgRes = R.drawable.router_ic_ap_manager_panel_type;
            itemList.add(bean);
        }
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportChannelQuality) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 4;
            bean.title = getString(R.string.optimization);
            bean.hintText = getString(R.string.router_tools_optimization_desc);
            bean.leftImgRes = R.drawable.router_icon_gamenet;
            itemList.add(bean);
        }

        // Detection (47) and examination (44) exclude each other. Examination appears only when
        // detection is unsupported and at least one of channel quality, speed or optimization is
        // supported. For example, supportDetection false and supportSpeed true adds row 44.
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportDetection) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 47;
            bean.title = getString(R.string.router_tools_detection_title);
            bean.hintText = getString(R.string.router_tools_detection_desc);
            bean.leftImgRes = R.drawable.router_icon_detection;
            itemList.add(bean);
        }else{
            if(toolsUiCapService.getToolsUiCapability(gwSn).supportChannelQuality
                    ||toolsUiCapService.getToolsUiCapability(gwSn).supportSpeed
                    ||optimizationUiCapService.getOptimizationUiCapability(gwSn).isOptimizationSupported ){
                SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
                bean.type = 1;
                bean.subType = 44;
                bean.title = getString(R.string.router_tools_examination);
                bean.hintText = getString(R.string.router_tools_examination_desc);
                bean.leftImgRes = R.drawable.router_icon_examination;
                itemList.add(bean);
            }
        }

        if (toolsUiCapService.getToolsUiCapability(gwSn).supportSmartBandWidth) {
            SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
            bean.type = 1;
            bean.subType = 19;
            bean.title = getString(R.string.router_tools_smartband);
            bean.hintText = getString(R.string.router_tools_smartband_desc);
            bean.leftImgRes = R.drawable.router_icon_smartband;
            itemList.add(bean);
        }
        // Ends the first group of Wi-Fi and network-tuning rows.
        itemList.add(new SpaceItemViewBinder.Bean());

        if (toolsUiCapService.getToolsUiCapability(gwSn).supportLedTiming) {
            SelectItemViewBinder.Bean ledBean = new SelectItemViewBinder.Bean();
            ledBean.type = 1;
            ledBean.subType = 16;
            ledBean.title = getString(R.string.router_tools_ledset);
            ledBean.hintText = getString(R.string.router_tools_ledset_desc);
            ledBean.leftImgRes = R.drawable.router_icon_set_light;
            itemList.add(ledBean);
        }
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportTiming) {
            SelectItemViewBinder.Bean timeBean = new SelectItemViewBinder.Bean();
            timeBean.type = 1;
            timeBean.subType = 5;
            timeBean.title = getString(R.string.router_tools_timingset);
            timeBean.hintText = getString(R.string.router_tools_timingset_desc);
            timeBean.leftImgRes = R.drawable.router_icon_set_time;
            itemList.add(timeBean);
        }
        // This is the only type 2 (switch) row, and updateBlackMode and onItemCheckedChange find
        // it by subType 31.
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportBlackWhiteMode) {
            SelectItemViewBinder.Bean safeBean = new SelectItemViewBinder.Bean();
            safeBean.type = 2;
            safeBean.subType = 31;
            safeBean.title = getString(R.string.router_tools_blackmode_title);
            safeBean.hintText = getString(R.string.router_tools_blackmode_title_desc);
            safeBean.leftImgRes = R.drawable.router_icon_set_safe;
            itemList.add(safeBean);
        }


        if (toolsUiCapService.getToolsUiCapability(gwSn).supportGboost) {
            SelectItemViewBinder.Bean gameBean = new SelectItemViewBinder.Bean();
            gameBean.type = 1;
            gameBean.subType = 26;
            gameBean.title = getString(R.string.game_boost);
            gameBean.hintText = getString(R.string.router_game_boost_desc);
            gameBean.leftImgRes = R.drawable.public_icon_game;
            itemList.add(gameBean);
        }

        // Ends the second group: LED, timing, black mode and game boost.
        itemList.add(new SpaceItemViewBinder.Bean());


        // Maintenance (37) is always added and opens the first row of the last group.
        SelectItemViewBinder.Bean maintainBean = new SelectItemViewBinder.Bean();
        maintainBean.type = 1;
        maintainBean.subType = 37;
        maintainBean.title = getString(R.string.device_maintain);
        maintainBean.hintText = getString(R.string.router_device_maintain_desc);
        maintainBean.leftImgRes = R.drawable.router_icon_maintain;
        itemList.add(maintainBean);

        if (toolsUiCapService.getToolsUiCapability(gwSn).supportNet) {
            SelectItemViewBinder.Bean netBean = new SelectItemViewBinder.Bean();
            netBean.type = 1;
            netBean.subType = 2;
            netBean.title = getString(R.string.router_tools_netset);
            netBean.hintText = getString(R.string.router_tools_netset_desc);
            netBean.leftImgRes = R.drawable.router_icon_set_net;
            itemList.add(netBean);
        }
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportLanSet) {
            SelectItemViewBinder.Bean lanBean = new SelectItemViewBinder.Bean();
            lanBean.type = 1;
            lanBean.subType = 38;
            lanBean.title = getString(R.string.lan_set);
            lanBean.hintText = getString(R.string.router_lan_set_desc);
            lanBean.leftImgRes = R.drawable.public_icon_port;
            itemList.add(lanBean);
        }


        // The web settings row (42) is always listed. The click handler decides whether it can
        // actually open.
        SelectItemViewBinder.Bean webBean = new SelectItemViewBinder.Bean();
        webBean.type = 1;
        webBean.subType = 42;
        webBean.title = getString(R.string.web_advance_set);
        webBean.hintText = getString(R.string.router_web_advance_set_desc);
        webBean.leftImgRes = R.drawable.router_icon_web_advance_set;
        itemList.add(webBean);

        // A trailing space item follows the last group.
        itemList.add(new SpaceItemViewBinder.Bean());

    }

    @Override
    public void updateBlackMode(boolean isOpen) {
        // Scans the whole list because the switch row's position is not stored, skipping space
        // beans by instanceof. showWarn is always the inverse of checked, so isOpen false gives
        // checked false and showWarn true.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof SelectItemViewBinder.Bean && ((SelectItemViewBinder.Bean) itemList.get(i)).subType == 31) {
                ((SelectItemViewBinder.Bean) itemList.get(i)).checked = isOpen;
                ((SelectItemViewBinder.Bean) itemList.get(i)).showWarn = !isOpen;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUpdateBadge(int subType, int badgeNum) {
        // Sets titleParentBadgeNum on every row with the given subType and refreshes after each
        // match. A subType with no row changes nothing and triggers no refresh.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof SelectItemViewBinder.Bean && ((SelectItemViewBinder.Bean) itemList.get(i)).subType == subType) {
                ((SelectItemViewBinder.Bean) itemList.get(i)).titleParentBadgeNum = badgeNum;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showBwDialog(boolean isBlack) {
        String title;
        String content;
        // isBlack picks the black-list texts, and false picks the white-list texts.
        if (isBlack) {
            title = getString(R.string.router_tools_safeclose_black_warn_title);
            content = getString(R.string.router_tools_safeclose_black_warn_desc);
        } else {
            title = getString(R.string.router_tools_safeclose_white_warn_title);
            content = getString(R.string.router_tools_safeclose_white_warn_desc);
        }
        YesOrNoDialog2 dialog = YesOrNoDialog2.newInstance();
        dialog.setTitle(title);
        dialog.setDescription(content);
        dialog.setOkText(getString(com.h3c.magic.commonres.R.string.konw));
        // This is a one-button notice: cancel is hidden and the listener overrides nothing, so
        // closing it starts no action here.
        dialog.setCancelVisible(false);
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {});
        dialog.showDialog(getSupportFragmentManager(), null);
    }

    /**
     * Only events posted with the tag "ToolsListActivity" reach this method. The event's content
     * is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ToolsListActivity")
    void finishMySelf(CallFinishEvent event) {
        killMyself();
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Mesh needs supportRouteMesh, and then either repeaterStatus 1 or supportMeshBridge with
     * bridgeStatus 2. For example, repeaterStatus 2, bridgeStatus 2 and supportMeshBridge true
     * give true, while the same with bridgeStatus 1 gives false.
     */
    public boolean isSupportMesh() {
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportRouteMesh) {
            if (repeaterStatus == 1) {
                return true;
            }
            if(toolsUiCapService.getToolsUiCapability(gwSn).supportMeshBridge && bridgeStatus == 2){
                return true;
            }
            return false;
        }
        return false;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_device_update")
    void newDeviceEvent(BadgeEvent event) {
        // Events whose text differs from this screen's serial are ignored. gwSn is set whenever
        // this subscriber is registered, because registration happens only after setup passed the
        // extras check.
        if (getGwSn().equals(event.text)){
            badgeNum = event.count;
            // badgeNum is kept even when nothing is refreshed, and the adapter null check guards
            // events that arrive before the list exists.
            if(adapter!=null){
                if(null!=badgeBean){
                    badgeBean.titleParentBadgeNum = event.count;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick(R2.id.back)
    void clickBack() {
        // The back view closes the screen the same way CallFinishEvent does.
        killMyself();
    }

    @OnClick(R2.id.function_order)
    void jumpToFunOrder(){
    }
}
