/*
 * Shows the management home page for one router, identified by the gwSn intent extra: a collapsing
 * header with name, icon, network state and rates, and a grid of tool entries that each open
 * another routed page or action. setupActivityComponent reads gwSn, fetches the capability objects
 * from the injected services and builds the Dagger component. initData then configures views, the
 * tool list and the dialogs, but only if the page is not already finishing. The presenter pushes
 * updates back through the View callbacks such as onUpdateToolHint and updateToolsOrder, while
 * onResume reloads the tool order and onRestart reloads router state. The numeric item types set
 * in buildToolItems are the same ones onItemClick switches on, so the two must change together.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.OnlineServiceUrlEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AESUtil;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDeviceMainPageComponent;
import com.h3c.magic.router.app.di.component.DeviceMainPageComponent;
import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;
import com.h3c.magic.router.mvp.model.entity.eventbus.CallFinishEvent;
import com.h3c.magic.router.mvp.model.entity.uientity.ToolItemBean;
import com.h3c.magic.router.mvp.presenter.DeviceMainPagePresenter;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;
import com.h3c.magic.router.mvp.ui.mainpage.binder.ToolClickListener;
import com.h3c.magic.router.mvp.ui.search.activity.FunSearchActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 路由组件的设备管理页面<br/>
 */
@Route(path = "/router/DeviceMainPageActivity")
public class DeviceMainPageAty extends BaseActivity<DeviceMainPagePresenter>
        implements DeviceMainPageContract.View {
    /**
     * Set to true once the app bar has scrolled its full range and back to false at offset 0. It
     * is updated in onOffsetChanged and sent as isExtra to the tool order page.
     */
    private boolean collapsed = false;
    /**
     * Set to false by updateManageRole when the bound device role is 0. It decides whether
     * buildToolItems adds the type 16 item, so it must be set before setupToolList runs.
     */
    private boolean canManage = true;

    @BindView(R2.id.root_appbar)
    AppBarLayout appBarLayout;
    @BindView(R2.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R2.id.dev_head_title)
    TextView devHeadTitle;
    @BindView(R2.id.dev_iv_rocket)
    ImageView devRocket;
    @BindView(R2.id.dev_rocket_ll)
    View viewRocket;
    @BindView(R2.id.dev_img_iv)
    ImageView devImgIv;
    @BindView(R2.id.dev_mesh_child_num)
    TextView devChildNum;
    @BindView(R2.id.dev_net_state_tv)
    TextView devNetStateTv;
    @BindView(R2.id.dev_recycler)
    RecyclerView recyclerView;

    /**
     * setupStatusViews shows exactly one of these two layouts, chosen by
     * toolsCapability.supportSpeed.
     */
    @BindView(R2.id.dev_rl_support_opt)
    RelativeLayout rlSupportOpt;
    @BindView(R2.id.dev_rl_not_support_opt)
    RelativeLayout rlNotSupportOpt;

    /**
     * These rate views are used when supportSpeed is true. onUpdateSummaryRate fills either this
     * set or the second set below, never both.
     */
    @BindView(R2.id.dev_up_rate_tv)
    TextView tvRateUp;
    @BindView(R2.id.dev_up_rate_unit_tv)
    TextView tvRateUpUnit;
    @BindView(R2.id.dev_down_rate_tv)
    TextView tvRateDown;
    @BindView(R2.id.dev_down_rate_unit_tv)
    TextView tvRateDownUnit;

    @BindView(R2.id.dev_up_rate_ll)
    LinearLayout upRateLl;
    @BindView(R2.id.dev_down_rate_ll)
    LinearLayout downRateLl;

    /**
     * This second set of rate views is filled by onUpdateSummaryRate when supportSpeed is false.
     */
    @BindView(R2.id.dev_up_rate_tv2)
    TextView tvRateUp2;
    @BindView(R2.id.dev_up_rate_unit_tv2)
    TextView tvRateUpUnit2;
    @BindView(R2.id.dev_down_rate_tv2)
    TextView tvRateDown2;
    @BindView(R2.id.dev_down_rate_unit_tv2)
    TextView tvRateDownUnit2;

    @BindView(R2.id.dev_up_rate_ll2)
    LinearLayout upRateLl2;
    @BindView(R2.id.dev_down_rate_ll2)
    LinearLayout downRateLl2;

    /**
     * This is the storage entry. setupStatusViews hides it, keeping its space, unless the router
     * capability reports disk state support.
     */
    @BindView(R2.id.dev_goto_storage_ll)
    View devStorageLl;

    /**
     * This is the device log entry. It is only made visible when supportDeviceLog is set;
     * otherwise it keeps the visibility the layout gives it.
     */
    @BindView(R2.id.rl_device_msg)
    View rldeviceMsg;

    /**
     * These services are filled by ARouter.getInstance().inject(this) in setupActivityComponent,
     * looked up by the same path strings used here.
     */
    @Autowired(name = "/login/service/RouterMainService")
    RouterMainUiCapService routerMainUiCapService;
    /**
     * Stays null when the service or its capability for this gwSn is missing, so setupStatusViews
     * checks it before reading isSupportDiskState.
     */
    private RouterMainUiCapability routerMainCapability;

    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    /**
     * Fetched once for gwSn in setupActivityComponent without a null check. The click handlers,
     * buildToolItems, setupStatusViews and onUpdateSummaryRate all read its flags directly.
     */
    private ToolsUiCapability toolsCapability;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * None of these is assigned in this class. setupToolList, onUpdateToolHint and
     * updateToolsOrder dereference them, so they must be non-null by the time initData runs.
     */
    DeviceToolItemViewBinder toolItemBinder;
    GridLayoutManager layoutManager;
    MultiTypeAdapter adapter;
    Items items;

    /**
     * The dialogs are not created here either. setupDialogs and setupStatusViews only configure
     * them, and they are shown with the support fragment manager.
     */
    WaitDialog waitDialog;
    YesOrNoDialog2 storageDialog;
    EditorDialog editorDialog;
    YesOrNoDialog2 rebootDialog;
    YesOrNoDialog2 onlineServiceDialog;

    /**
     * Serial of the router this page manages, taken from the intent extra. It is passed as gwSn to
     * every page opened from here and matched against badge events and bound devices.
     */
    private String gwSn;
    /**
     * Snapshot of the sorted tool beans from the last updateToolsOrder, sent to the tool order
     * page on a long press. It is an empty list until updateToolsOrder first runs.
     */
    private ArrayList<ToolItemBean> toolItemBeans = new ArrayList<>();

    @OnClick(R2.id.dev_head_back)
    void clickBack() {
        killMyself();
    }

    @OnClick(R2.id.rl_device_msg)
    void clickDeviceMsg() {
        ARouter.getInstance().build("/router/DeviceLogActivity")
                .withString("gwSn", gwSn)
                .navigation(getActivity());
    }

    @OnClick(R2.id.dev_mesh_child_num)
    void clickMeshNum() {
        HashMap<String, String> params = new HashMap<>();
        params.put("function", "mesh组网");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
        // The analytics event is always logged. Navigation to the mesh page happens only when the
        // router supports mesh and the presenter reports mesh as enabled; otherwise the tap has no
        // visible effect.
        if (toolsCapability.supportRouteMesh && mPresenter.isMeshEnabled()) {
            ARouter.getInstance().build("/router/SmartMeshActivity")
                    .withString("gwSn", gwSn)
                    .navigation(getActivity());
        }
    }

    @OnClick(R2.id.dev_title_edit_ll)
    void clickNameEdit() {
        mPresenter.showRenameDialog();
    }

    @OnClick(R2.id.dev_rocket_ll)
    void clickRocket() {
        HashMap<String, String> params = new HashMap<>();
        params.put("function", "网速优化");
        MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", params);

        // Only router mode 1 may open optimization; any other mode shows the not-supported toast.
        // Within mode 1, channel quality support picks the channel page over the plain
        // optimization page.
        if (mPresenter.getRouterMode() != 1) {
            showMessage(getString(R.string.current_repeater_not_support));
        } else {
            if (toolsCapability.supportChannelQuality) {
                ARouter.getInstance().build("/router/ChannelOptimizationActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            } else {
                ARouter.getInstance().build("/router/OptimizationActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            }
        }
    }

    @OnClick(R2.id.rl_search)
    void clickSearch(View view) {
        // The tapped row, its icon and its text are each paired with a fixed transition name.
        // These pairs go to the search page together with the current router mode and sub mode.
        Pair<View, String> pair0 = Pair.create(view, "fun_search_item");
        Pair<View, String> pair1 = Pair.create(view.findViewById(R.id.iv_serch_img), "fun_search_img");
        Pair<View, String> pair2 = Pair.create(view.findViewById(R.id.iv_serch_text), "fun_search_text");

        FunSearchActivity.actionStart(getActivity(), gwSn,
                mPresenter.getRouterMode(), mPresenter.getSubMode(), pair0, pair1, pair2);
    }

    @OnClick(R2.id.rl_device_service)
    void clickService() {
        // Nothing happens until gwSn is set. A user with a valid mobile number is first asked for
        // consent, and that answer decides whether the number is attached. Other users go straight
        // to the service page without a number.
        if (gwSn != null) {
            if (Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) {
                onlineServiceDialog.show(getSupportFragmentManager(), null);
            } else {
                openOnlineService(false);
            }
        }
    }

    /**
     * Runs before initData. The ARouter injection must come before any service lookup, and the
     * gwSn extra must be read before the capability lookups that are keyed on it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //页面需要Arouter的Service，所以必须加这一句，否则为null
        ARouter.getInstance().inject(this);

        // initData() checks isFinishing() so the page is not set up.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的设备管理页必须传入设备序列号，检查代码错误");
            finish();
            return;
        }
        // getExtras() is non-null here because hasExtra returned true above.
        gwSn = getIntent().getExtras().getString("gwSn");

        //检查，当前路由设备不支持路由管理，则直接关闭当前页面
        if (routerMainUiCapService != null
                && routerMainUiCapService.getRouterMainUiCapability(gwSn) != null) {
            routerMainCapability = routerMainUiCapService.getRouterMainUiCapability(gwSn);
            // When the capability reports no main UI, finish() is called but the rest of this
            // method still runs. The component is still built, and initData's isFinishing check
            // then skips all view setup.
            if (!routerMainCapability.isSupportMainUi) {
                Timber.e("当前设备不支持路由管理，sn = " + gwSn);

                finish();
            }
        }
        // Unlike the router service above, this service and its result are used without null
        // checks, both here and in every later read of toolsCapability.
        toolsCapability = toolsUiCapService.getToolsUiCapability(gwSn);

        // Builds the page component from the app component and this view, then injects this
        // activity's dependencies. Everything initData uses must be in place after this call.
        DeviceMainPageComponent.Builder builder = DaggerDeviceMainPageComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar becomes transparent with dark content. setupStatusViews later adds the
        // status bar height to the toolbar minimum height so the header stays clear of it.
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarDark(this);
        return R.layout.router_devcie_main_page_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // True when setupActivityComponent called finish(), either for a missing gwSn or for an
        // unsupported device. In that case nothing is registered and no view is configured.
        if (isFinishing()) {
            return;
        }
        // Registers with the event bus as a sticky subscriber. The badge and finish events can
        // then reach the @Subscriber methods below, including a sticky event posted before this
        // page opened.
        EventBus.getDefault().registerSticky(this);

        // updateManageRole must run before setupToolList because buildToolItems reads canManage.
        updateManageRole();
        setupStatusViews();
        setupToolList();
        setupDialogs();

        // Posting to a main-thread handler runs the first presenter loads after initData has
        // returned. The null check covers a presenter that was never injected.
        new Handler().post(() -> {
            if (mPresenter != null) {
                mPresenter.loadRouterState(false);
                mPresenter.refreshDeviceName();
                mPresenter.loadDeviceIcon(gwSn);
            }
        });
    }

    /**
     * 有新的路由版本（彩点）
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_device_update")
    void newDeviceEvent(BadgeEvent event) {
        // event.text carries a gwSn, so only badges for this router update the type 17 (update)
        // item. A count of 0 selects the no-new text; any other count selects the has-new text.
        if (getGwSn().equals(event.text)) {
            onUpdateToolHint(17, event.count == 0 ?
                    getString(R.string.router_tool_no_new) : getString(R.string.router_tool_has_new));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Router state is reloaded with true when the page returns from the background, while the
        // first load in initData passes false.
        new Handler().post(() -> {
            if (mPresenter != null) {
                mPresenter.loadRouterState(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The tool order is reloaded on every resume, so changes made on the order page (opened by
        // a long press) apply when the user returns.
        new Handler().post(() -> {
            if (mPresenter != null) {
                mPresenter.loadToolsOrder();
            }
        });
    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
    }

    @Override
    public void showLoading() {
        waitDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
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

    /**
     * Builds the tool grid in a fixed sequence, adding each item only when its capability flag (or
     * canManage) is set. order is numbered from 1 in insertion order, so the numbers stay
     * consecutive. Types 1, 4, 11, 14, 17 and 18 are always added, and type 2 never appears. For
     * example, with guest Wi-Fi unsupported and AP management supported, types 1, 4 and 5 get
     * orders 1, 2 and 3.
     */
    private List<ToolItemBean> buildToolItems() {
        List<ToolItemBean> items = new ArrayList<>();
        int order = 1;
        if (true) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 1;
            toolItemBean.title = getString(R.string.access_dev);
            toolItemBean.iconResId = R.drawable.router_tool_join_device;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportWifiGuest) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 3;
            toolItemBean.title = getString(R.string.router_tools_guest);
            toolItemBean.iconResId = R.drawable.router_tool_guest;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (true) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 4;
            toolItemBean.title = getString(R.string.router_tools_reboot);
            toolItemBean.iconResId = R.drawable.router_tool_reboot;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportManagerAp) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 5;
            toolItemBean.title = getString(R.string.ap_manager);
            toolItemBean.iconResId = R.drawable.router_tool_ap;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportDetection) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 6;
            toolItemBean.title = getString(R.string.router_tools_detection_title);
            toolItemBean.iconResId = R.drawable.router_tool_detection;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportLedTiming) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 7;
            toolItemBean.title = getString(R.string.router_tools_ledset);
            toolItemBean.iconResId = R.drawable.router_tool_light;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportTiming) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 8;
            toolItemBean.title = getString(R.string.router_tools_timingset);
            toolItemBean.iconResId = R.drawable.router_tool_timing;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportWifi) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 9;
            toolItemBean.title = getString(R.string.router_tools_wifset);
            toolItemBean.iconResId = R.drawable.router_tool_wifi_set;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportRouteMesh) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 10;
            toolItemBean.title = getString(R.string.smart_mesh);
            toolItemBean.iconResId = R.drawable.router_tool_mesh;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (true) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 11;
            toolItemBean.title = getString(R.string.router_tools_network);
            toolItemBean.iconResId = R.drawable.router_tool_network;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportSmartBandWidth) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 12;
            toolItemBean.title = getString(R.string.router_tools_smartband);
            toolItemBean.iconResId = R.drawable.router_tool_smart_band;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportGboost) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 13;
            toolItemBean.title = getString(R.string.game_boost);
            toolItemBean.iconResId = R.drawable.router_tool_game;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (true) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 14;
            toolItemBean.title = getString(R.string.router_tools_sys_info);
            toolItemBean.iconResId = R.drawable.router_tool_system_info;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportMothProof) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 15;
            toolItemBean.title = getString(R.string.mothproof);
            toolItemBean.iconResId = R.drawable.router_tool_mothproof;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }

        // Type 16 depends on the user's role rather than on device capability. It is left out when
        // the bound role is 0.
        if (canManage) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 16;
            toolItemBean.title = getString(R.string.manage_psd);
            toolItemBean.iconResId = R.drawable.router_tool_pwd;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }

        if (true) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 17;
            toolItemBean.title = getString(R.string.router_tools_update);
            toolItemBean.iconResId = R.drawable.router_tool_update;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (true) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 18;
            toolItemBean.title = getString(R.string.web_advance_set);
            // Type 18 is the only item given a default hint here; onUpdateToolHint can overwrite
            // it later.
            toolItemBean.hint = getString(R.string.router_web_advance_set_desc);
            toolItemBean.iconResId = R.drawable.router_tool_web;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        if (toolsCapability.supportRepeaterMode) {
            ToolItemBean toolItemBean = new ToolItemBean();
            toolItemBean.type = 19;
            toolItemBean.title = getString(R.string.router_tools_join_mode);
            toolItemBean.iconResId = R.drawable.router_tool_join_mode;
            toolItemBean.order = order++;
            items.add(toolItemBean);
        }
        return items;
    }

    /**
     * Configures the rename, reboot and phone-consent dialogs once per page. Each listener calls
     * back into the presenter or into openOnlineService.
     */
    private void setupDialogs() {
        {
            EditorDialog dialog = editorDialog;
            dialog.setTitle(getString(R.string.modify_name));
            dialog.setHint(getString(R.string.enter_new_router_name));
            dialog.setOkText(getString(R.string.save));
            dialog.setCancelText(getString(R.string.cancel));
            dialog.setDialogListener(new com.h3c.magic.commonres.dialog.EditorDialog.SimpleDialogListener() {
                @Override
                public void onConfirm(Editable text, EditorDialog dialog) {
                    // An unchanged name just closes the dialog. A new name goes to the presenter,
                    // and the dialog is left open here; showModifyNameDialog(false) is the shown
                    // path that closes it.
                    if (text.toString().equals(devHeadTitle.getText().toString())) {
                        dialog.dismiss();
                    } else {
                        MobclickAgent.onEvent(getApplicationContext(), "gateway_system_change_name");
                        mPresenter.renameDevice(text.toString());
                    }
                }
            });
        }

        {
            YesOrNoDialog2 dialog = rebootDialog;
            dialog.setTitle(getString(R.string.reboot_device));
            dialog.setDescription(getString(R.string.reboot_device_tips));
            dialog.setDescriptionGravity(Gravity.START);
            dialog.setOkTypeface(Typeface.DEFAULT_BOLD);
            dialog.setOkText(getString(R.string.ensure_reboot));
            dialog.setCancelText(getString(R.string.cancel));
            dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    // Logs the reboot event and runs the base confirm handling before the
                    // presenter is asked to reboot the device.
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_system_reboot");
                    super.onConfirm(dialog);
                    mPresenter.rebootDevice();
                }
            });
        }

        {
            // This dialog asks whether to share the phone number. Both answers log the choice and
            // open the service page; they differ only in whether the number is attached.
            YesOrNoDialog2 dialog = onlineServiceDialog;
            dialog.setTitle(getString(R.string.authorize_user_phone));
            dialog.setDescription(getString(R.string.authorize_phone_des));
            dialog.setDescriptionGravity(Gravity.START);
            dialog.setOkTypeface(Typeface.DEFAULT_BOLD);
            dialog.setOkText(getString(R.string.accept));
            dialog.setCancelText(getString(R.string.refuse));
            dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onCancel(YesOrNoDialog2 dialog) {
                    super.onCancel(dialog);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("access_phone", "拒绝");
                    MobclickAgent.onEvent(getApplicationContext(), "me_online_customer_service", params);
                    openOnlineService(false);
                }

                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("access_phone", "允许");
                    MobclickAgent.onEvent(getApplicationContext(), "me_online_customer_service", params);
                    openOnlineService(true);
                }
            });
        }
    }

    private void setupStatusViews() {
        int h = AppUtil.getStatusBarHeight();
        // The minimum collapsed height is the status bar height plus 68dp. For example, a 63px
        // status bar at density 3 gives 63 + 204 = 267px, which keeps the collapsed header below
        // the transparent status bar.
        h = h + (int) Utils.dp2px(this, 68.0F);
        collapsingToolbarLayout.setMinimumHeight(h);
        // INVISIBLE rather than GONE keeps the header layout the same whether or not storage is
        // supported.
        devStorageLl.setVisibility(routerMainCapability != null && routerMainCapability.isSupportDiskState
                ? View.VISIBLE : View.INVISIBLE);
        devStorageLl.setOnClickListener(v -> {
            // Opens the storage app directly if it is installed. Otherwise it shows the download
            // prompt, and the dialog's text and listener are set again on every tap.
            if (AppUtil.isMemoryAppInstalled(DeviceMainPageAty.this)) {
                AppUtil.openMemoryApp(DeviceMainPageAty.this);
            } else {
                YesOrNoDialog2 dlg = storageDialog;
                dlg.setTitle(getString(R.string.download_h3c_memory_app_tips));
                dlg.setOkText(getString(R.string.fine));
                dlg.setCancelText(getString(R.string.no_thanks));
                dlg.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        AppUtil.openMemoryApp(DeviceMainPageAty.this);
                        AppUtil.openMemoryApp(DeviceMainPageAty.this);
                        AppUtil.openMemoryApp(DeviceMainPageAty.this);
                    }
                });
                dlg.show(getSupportFragmentManager(), null);
            }
        });
        // supportSpeed switches between the two rate view sets and enables or disables the rocket
        // entry. onUpdateSummaryRate checks the same flag so it fills the set made visible here.
        if (toolsCapability.supportSpeed) {
            rlSupportOpt.setVisibility(View.VISIBLE);
            rlNotSupportOpt.setVisibility(View.GONE);
            devRocket.setVisibility(View.VISIBLE);

            viewRocket.setVisibility(View.VISIBLE);
            viewRocket.setEnabled(true);

        } else {
            devRocket.setVisibility(View.GONE);
            rlSupportOpt.setVisibility(View.GONE);
            rlNotSupportOpt.setVisibility(View.VISIBLE);

            viewRocket.setVisibility(View.GONE);
            viewRocket.setEnabled(false);
        }

        // There is no else branch, so without log support the entry keeps whatever visibility the
        // layout declares.
        if (toolsCapability.supportDeviceLog) {
            rldeviceMsg.setVisibility(View.VISIBLE);
        }
    }

    private void setupToolList() {
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // The behavior is null when the layout declares none, so one is created and attached
        // before dragging is disabled.
        if (behavior == null) {
            behavior = new AppBarLayout.Behavior();
            params.setBehavior(behavior);
        }
        // Because canDrag returns false, touches on the app bar itself cannot drag it; it moves
        // only with the list scroll.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offsets between 0 and the full range leave collapsed unchanged. For example,
                // with a 300px range, -300 sets true, 0 sets false and -150 keeps the previous
                // value.
                if (verticalOffset == 0) {
                    collapsed = false;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    collapsed = true;
                }
            }
        });

        // The binder must be registered for ToolItemBean before any items are bound. Its clicks go
        // to the shared toolClickListener.
        adapter.register(ToolItemBean.class, toolItemBinder);
        toolItemBinder.setClickListener(toolClickListener);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // Together with change animations being switched off above, zeroing every duration makes
        // the full redraws from hint and order updates apply without animation.
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setAddDuration(0L);

        // items is the same list object handed to the adapter above, so clearing it, refilling it
        // and notifying is enough to update the grid.
        items.clear();
        items.addAll(buildToolItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps each tool item's type to its page or action. A long press opens the order page with the
     * current collapsed state and tool list.
     */
    private ToolClickListener toolClickListener = new ToolClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions outside the current list, and null entries, are ignored so the cast below
            // only sees real items.
            if (position < 0 || adapter.getItems() == null
                    || position >= adapter.getItems().size() || adapter.getItems().get(position) == null) {
                return;
            }
            ToolItemBean item = (ToolItemBean) adapter.getItems().get(position);
            // params is shared by all cases; each case that logs analytics clears it before adding
            // its function name.
            HashMap<String, String> params = new HashMap<>();
            // 按工具类型编号跳转到对应的功能页
            switch (item.type) {
                case 1:
                    ARouter.getInstance().build("/router/DeviceAccessAty")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 3:
                    params.clear();
                    params.put("function", "访客Wi-Fi");

                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    ARouter.getInstance().build("/router/WifiGuestSetActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 4:
                    // Reboot goes through the confirm dialog configured in setupDialogs, and the
                    // presenter is called only on confirm.
                    rebootDialog.show(getSupportFragmentManager(), null);
                    break;
                case 5:
                    params.clear();
                    params.put("function", "AP管理");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    ARouter.getInstance().build("/router/ApManagerListActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 6:
                    ARouter.getInstance().build("/router/DetectionListActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 7:
                    params.clear();
                    params.put("function", "灯光设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    ARouter.getInstance().build("/router/LedSetActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 8:
                    params.clear();
                    params.put("function", "定时设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    //没有定时设置新版的功能，则走老版的设置
                    if (mPresenter.getCommVersion() > 3) {
                        // Reached when getCommVersion() is above 3, for example 4. A version of 3
                        // or lower takes the else branch to the old page.
                        ARouter.getInstance().build("/router/TimingSetNewActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/TiminsSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    }
                    break;
                case 9:
                    params.clear();
                    params.put("function", "Wi-Fi设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    ARouter.getInstance().build("/router/WifiSetActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 10:
                    params.clear();
                    params.put("function", "mesh组网");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    //没有MESH的功能，则给出提示
                    if (!mPresenter.isMeshEnabled()) {
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    ARouter.getInstance().build("/router/SmartMeshActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 11:
                    // The network page also receives the current router mode as repeaterStatus.
                    ARouter.getInstance().build("/router/DeviceNetworkActivity")
                            .withString("gwSn", gwSn).withInt("repeaterStatus", mPresenter.getRouterMode()).navigation(getActivity());
                    break;
                case 12:
                    params.clear();
                    params.put("function", "智能带宽");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    // As with the rocket entry, only router mode 1 opens smart bandwidth; other
                    // modes get the not-supported toast.
                    if (mPresenter.getRouterMode() != 1) {
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    ARouter.getInstance().build("/router/SmartBandActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 13:
                    params.clear();
                    params.put("function", "游戏加速");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    // With list support the game boost list page opens; otherwise the single page
                    // opens. Both receive the router mode.
                    if (toolsCapability.supportGbootList) {
                        ARouter.getInstance().build("/router/GboostListActivity")
                                .withString("gwSn", gwSn)
                                .withInt("repeaterStatus", mPresenter.getRouterMode())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/GboostActivity")
                                .withString("gwSn", gwSn)
                                .withInt("repeaterStatus", mPresenter.getRouterMode())
                                .navigation(getActivity());
                    }
                    break;
                case 14:
                    ARouter.getInstance().build("/router/SystemStatusActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 15:
                    ARouter.getInstance().build("/router/DeviceMothproofActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 16:
                    boolean isShowSyncFlag = toolsCapability.supportSyncPsw;
                    ARouter.getInstance().build("/router/ModifyManagePasswordActivity")
                            .withString("gwSn", gwSn)
                            .withBoolean("isShowSyncFlag", isShowSyncFlag)
                            .navigation(getActivity());
                    break;
                case 17:
                    params.clear();
                    params.put("function", "软件升级");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", params);
                    ARouter.getInstance().build("/router/DeviceUpdateActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 18:
                    params.clear();
                    params.put("function", "web版设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", params);
                    // The web settings page needs a local connection parameter and a known LAN IP.
                    // If either is missing, the remote warning toast is shown instead; otherwise a
                    // plain http URL to that IP opens in a web view.
                    DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(getGwSn());
                    if (!LocalRemoteMgr.hasLocalParam(getGwSn()) || deviceInfo.getGwLanIp() == null) {
                        ArmsUtils.makeText(getActivity(), getActivity().getResources().getString(R.string.router_remote_webadvance_warn));
                    } else {
                        String url = "http://" + deviceInfo.getGwLanIp();
                        WebViewUtil.openWebView(getActivity(), url);
                    }
                    break;
                case 19:
                    // Like the network and game boost pages, the join mode page receives the
                    // router mode as repeaterStatus.
                    ARouter.getInstance().build("/router/NewUserModeSetActivity")
                            .withString("gwSn", gwSn)
                            .withInt("repeaterStatus", mPresenter.getRouterMode())
                            .navigation(getActivity());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
            // Sends the collapsed flag and the bean list from the last updateToolsOrder. Before
            // that method has run, the list is empty.
            ARouter.getInstance()
                    .build("/router/ToolsOrderActivity")
                    .withString("gwSn", gwSn)
                    .withBoolean("isExtra", collapsed)
                    .withParcelableArrayList("toolItemBeanList", toolItemBeans)
                    .navigation(getActivity());
        }
    };

    @Override
    public void onUpdateBadge(int smart, int todo) {

    }

    /**
     * Normal and abnormal network states use different text and color resources for the same view.
     */
    @Override
    public void onUpdateNetState(boolean isNormal) {
        devNetStateTv.setText(getString(isNormal ? R.string.router_net_state_normal :
                R.string.router_net_state_unnormal));
        devNetStateTv.setTextColor(getResources().getColor(isNormal ?
                R.color.public_color_0052D9 : R.color.public_color_ED7B2F));
    }

    @Override
    public void onUpdateDeviceName(String deviceName) {
        devHeadTitle.setText(deviceName);
    }

    @Override
    public void onUpdateToolHint(int tool, String hint) {
        // A null hint clears the text instead of failing. Every item of the matching type gets the
        // hint, and then the whole grid is redrawn.
        if (hint == null) {
            hint = "";
        }
        for (int i = 0; i < items.size(); ++i) {
            if (!(items.get(i) instanceof ToolItemBean)) {
                continue;
            }
            if (((ToolItemBean) items.get(i)).type == tool) {
                ((ToolItemBean) items.get(i)).hint = hint;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateMeshChildNum(boolean visible, String text) {
        // A hidden count uses GONE so it takes no space. The text is only set when the count is
        // visible, so a hidden view keeps its last text.
        devChildNum.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            devChildNum.setText(text);
        }
    }

    @Override
    public void onUpdateDeviceIcon(@Nullable String bigIcon, @Nullable String smallIcon) {
        // The default large drawable is the fallback, passed along with both optional icon
        // addresses.
        int res = R.drawable.public_icon_device_default_large;
        AppUtil.loadImageWithFallback(devImgIv, res, bigIcon, smallIcon);
    }

    @Override
    public void showModifyNameDialog(boolean visible) {
        if (visible) {
            // Prefills the editor with the title currently shown. onConfirm compares against that
            // same title to skip unchanged names.
            editorDialog.setText(devHeadTitle.getText().toString());
            editorDialog.show(getSupportFragmentManager(), null);
        } else {
            editorDialog.dismissDialog();
        }
    }

    /**
     * Closes this page when a CallFinishEvent is posted with the DeviceListActivity tag.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "DeviceListActivity")
    void finishMySelf(CallFinishEvent event) {
        killMyself();
    }

    /**
     * Each rate array is [value, unit]; a null array or any length other than 2 hides that half
     * with INVISIBLE. For example, up {"12.5", "Mbps"} shows 12.5 next to Mbps. A non-empty
     * invalid message then forces both halves visible with "--" as the value.
     */
    @Override
    public void onUpdateSummaryRate(@Nullable String[] upRate, @Nullable String[] downRate, String networkSpeedInvalidMsg) {
        // Fills the same rate view set that setupStatusViews made visible for this flag.
        if (toolsCapability.supportSpeed) {
            if (upRate != null && upRate.length == 2) {
                upRateLl.setVisibility(View.VISIBLE);
                tvRateUp.setText(upRate[0]);
                tvRateUpUnit.setText(upRate[1]);
            } else {
                upRateLl.setVisibility(View.INVISIBLE);
            }
            if (downRate != null && downRate.length == 2) {
                downRateLl.setVisibility(View.VISIBLE);
                tvRateDown.setText(downRate[0]);
                tvRateDownUnit.setText(downRate[1]);
            } else {
                downRateLl.setVisibility(View.INVISIBLE);
            }

            // 有网络错误信息，则显示“--”
            if (!TextUtils.isEmpty(networkSpeedInvalidMsg)) {
                // The unit views are not reset here, so they keep the unit from the array or the
                // last unit set.
                upRateLl.setVisibility(View.VISIBLE);
                downRateLl.setVisibility(View.VISIBLE);
                tvRateUp.setText("--");
                tvRateDown.setText("--");
            }
        } else {
            if (upRate != null && upRate.length == 2) {
                upRateLl2.setVisibility(View.VISIBLE);
                tvRateUp2.setText(upRate[0]);
                tvRateUpUnit2.setText(upRate[1]);
            } else {
                upRateLl2.setVisibility(View.INVISIBLE);
            }
            if (downRate != null && downRate.length == 2) {
                downRateLl2.setVisibility(View.VISIBLE);
                tvRateDown2.setText(downRate[0]);
                tvRateDownUnit2.setText(downRate[1]);
            } else {
                downRateLl2.setVisibility(View.INVISIBLE);
            }

            // 有网络错误信息，则显示“--”
            if (!TextUtils.isEmpty(networkSpeedInvalidMsg)) {
                upRateLl2.setVisibility(View.VISIBLE);
                downRateLl2.setVisibility(View.VISIBLE);
                tvRateUp2.setText("--");
                tvRateDown2.setText("--");
            }
        }
    }

    /**
     * Applies the saved sort numbers to the current tool items and reorders the grid to match.
     */
    @Override
    public void updateToolsOrder(List<RouterFunctionEntity> toolItemList) {
        // Copies the current ToolItemBean references, so setting order below also changes the
        // objects held in items.
        ArrayList<ToolItemBean> beans = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            if (!(items.get(i) instanceof ToolItemBean)) {
                continue;
            }
            beans.add((ToolItemBean) items.get(i));
        }
        // Entities whose funcId matches no item are ignored. Items with no matching entity keep
        // the order buildToolItems gave them.
        for (RouterFunctionEntity routerFunctionEntity : toolItemList) {
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).type == routerFunctionEntity.getFuncId()) {
                    beans.get(i).order = routerFunctionEntity.getSortNum();
                }
            }
        }
        // Sorts ascending by order, and Collections.sort is stable, so items with equal orders
        // keep their list order. For example, items 1, 4, 17 with orders 1, 2, 3 and entities
        // {17→1, 1→2} become 17(1), 1(2), 4(2).
        Collections.sort(beans, (o1, o2) -> o1.order - o2.order);
        items.clear();
        items.addAll(beans);
        adapter.notifyDataSetChanged();

        // Keeps the sorted list for the long-press order page. It holds the same beans as items
        // but is a separate list.
        toolItemBeans = beans;
    }

    /**
     * Fetches the service page URL on an IO thread and opens it on the main thread. When
     * isUploadNum is true, the encrypted phone number is added as long as it is still a valid
     * mobile number.
     */
    private void openOnlineService(boolean isUploadNum) {
        Observable.create(new ObservableOnSubscribe<OnlineServiceUrlEntity>() {
            @Override
            public void subscribe(ObservableEmitter<OnlineServiceUrlEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getOnlineServiceUrl(new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String error) {
                        // A failure completes without emitting, so no page opens and nothing is
                        // shown to the user.
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity result) {
                        // Only an OnlineServiceUrlEntity result is emitted; any other result just
                        // completes.
                        if (result != null && (result instanceof OnlineServiceUrlEntity)) {
                            emitter.onNext((OnlineServiceUrlEntity) result);
                        }
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OnlineServiceUrlEntity>() {
                    @Override
                    public void accept(OnlineServiceUrlEntity tOnlineServiceUrlEntity) throws Exception {
                        if (tOnlineServiceUrlEntity != null
                                && tOnlineServiceUrlEntity.data != null) {

                            // An empty URL value opens nothing.
                            if (!TextUtils.isEmpty(tOnlineServiceUrlEntity.data.valuee)) {
                                // Appends appType=2 and then gwSn when it is known. For example, a
                                // base of S?x=1 with gwSn AB12 becomes S?x=1&appType=2&gwSn=AB12.
                                String url = tOnlineServiceUrlEntity.data.valuee + "&appType=2";
                                if (!TextUtils.isEmpty(gwSn)) {
                                    url += "&gwSn=" + gwSn;
                                }
                                // The phone number is checked again at this point and is attached
                                // only in encrypted form, under userName2.
                                if (isUploadNum && Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) {
                                    url += "&userName2=" + AESUtil.encrypt(userInfoService.getUserInfo().getUserPhone(), "REPLACE_WITH_KEY");
                                }

                                LoadUrlActivity.actionStart(getActivity(), url,
                                        getString(R.string.online_service));

                            }
                        }
                    }
                });

    }

    /**
     * A role of 0 on the bound record disables management. No record, a null role or any other
     * role value keeps management enabled.
     */
    private void updateManageRole() {
        BindedDeviceInfo bindedDeviceInfo = getBindedDeviceInfo(gwSn);
        if (bindedDeviceInfo != null && bindedDeviceInfo.getRole() != null
                && bindedDeviceInfo.getRole() == 0) {
            canManage = false;
        } else {
            canManage = true;
        }
    }

    //获取设备 sn
    @Override
    public String getGwSn() {
        return gwSn;
    }

    /**
     * Scans the bound devices returned by the service in order and returns the first one whose
     * gwSn is equal. It returns null when the list is null, empty or has no match.
     */
    public BindedDeviceInfo getBindedDeviceInfo(String mGwSn) {
        List<BindedDeviceInfo> bindedDeviceInfoList = deviceInfoService.queryBindedDevices(this);
        if (bindedDeviceInfoList != null && !bindedDeviceInfoList.isEmpty()) {
            for (BindedDeviceInfo info : bindedDeviceInfoList) {
                if (info.getGwSn().equals(mGwSn)) {
                    return info;
                }
            }
        }
        return null;
    }
}
