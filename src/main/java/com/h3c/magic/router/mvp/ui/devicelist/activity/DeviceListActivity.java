/*
 * Shows one router's management page. A head area holds the device icon, name, live rates, network
 * quality and a grid of tool shortcuts, and below it is a list of online, blocked and offline
 * client devices. The presenter pushes data in through the View methods. Taps either call back
 * into the presenter or open other ARouter pages, each given the gwSn serial. Setup runs in a
 * fixed order: setupActivityComponent reads gwSn and the capability objects and injects
 * dependencies, then initData builds the head view, the list and the dialogs before asking the
 * presenter for data. The capabilities read once at setup decide which tools and clear actions
 * appear.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.view.MyLinearLayoutManager;
import com.h3c.magic.commonsdk.core.DevFunctionEnum;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDeviceListComponent;
import com.h3c.magic.router.mvp.contract.DeviceListContract;
import com.h3c.magic.router.mvp.model.entity.eventbus.CallFinishEvent;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.presenter.DeviceListPresenter;
import com.h3c.magic.router.mvp.ui.devicelist.adapter.HeadToolsAdapter;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.DeviceItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.HeadItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.HintItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.OnItemClickListener;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.utils.DevListDiffCallback;
import com.h3c.magic.router.mvp.ui.system.view.DeviceUpdateDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import timber.log.Timber;

/**
 * Opened through ARouter by this path. Callers must put a gwSn extra, or setupActivityComponent
 * finishes the activity before anything is injected.
 */
@Route(path = "/router/DeviceListActivity")
public class DeviceListActivity extends BaseActivity<DeviceListPresenter> implements DeviceListContract.View {
    @Inject
    ImageLoader imageLoader;
    /**
     * The single adapter for the whole page. Its Items hold, in display order, the head bean, the
     * section headers and the device beans, and onUpdateUserList replaces them as a whole.
     */
    @Inject
    MultiTypeAdapter adapter;
    /**
     * Used only by headToolsRecycler. A LayoutManager can serve just one RecyclerView, so it must
     * not be attached anywhere else.
     */
    @Inject
    GridLayoutManager gridLayoutManager;
    /**
     * Lays out the main list.
     */
    @Inject
    MyLinearLayoutManager linearLayoutManager;
    @Inject
    WaitDialog waitDialog;
    /**
     * Not injected: initRecyclerView builds it by hand because it wraps headView, which only
     * exists after initHeadView.
     */
    HeadItemViewBinder headItemViewBinder;
    @Inject
    SelectItemViewBinder selectItemViewBinder;
    @Inject
    DeviceItemViewBinder deviceItemViewBinder;
    @Inject
    HintItemViewBinder hintItemViewBinder;
    /**
     * These three are filled by ARouter.inject in setupActivityComponent, which runs before the
     * Dagger injection.
     */
    @Autowired(name = "/login/service/RouterMainService")
    RouterMainUiCapService routerMainUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Holds the previous and next Items of each refresh; onUpdateUserList sets both before
     * DiffUtil runs.
     */
    @Inject
    DevListDiffCallback diffCallback;
    /**
     * Offered when the storage entry is tapped and AppUtil.isMemoryAppInstalled returns false.
     */
    @Inject
    YesOrNoDialog2 downloadTipsDialog;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Compact title bar whose background and elevation follow the scroll position of the list.
     */
    @BindView(R2.id.ll_small_head)
    LinearLayout llSmallHead;

    /**
     * Inflated by initHeadView and shown as the first row of recyclerView through
     * headItemViewBinder. The view fields below all live inside that row and are null until
     * initHeadView runs.
     */
    View headView;
    /**
     * Serial read from the gwSn extra; every page opened from here receives it.
     */
    private String gwSn;
    View headParentView;
    View deviceView;
    ImageView deviceIcon;
    View updateView;
    LinearLayout rateLayout;
    TextView rateTipsText;
    TextView upRateText;
    TextView downRateText;
    TextView upRateUnitText;
    TextView downRateUnitText;
    RecyclerView headToolsRecycler;
    HeadToolsAdapter headToolsAdapter;
    TextView storageText;
    TextView meshText;
    LinearLayout optimizationLayout;
    TextView networkQualityText;
    LinearLayout rocketLayout;
    LinearLayout qualityTipLayout;

    @Inject
    YesOrNoDialog2 updateConfirmDialog;
    @Inject
    DeviceUpdateDialog deviceUpdateDialog;
    /**
     * One dialog instance shared by the offline clear and the blocked-device clear; its title and
     * listener are rewritten before each show.
     */
    @Inject
    YesOrNoDialog2 clearOfflineDialog;

    private QBadgeView badgeView;
    /**
     * Last count received from a matching BadgeEvent; zero hides updateView.
     */
    private int badgeNum;
    /**
     * Set only through onUpdateBlackMode and read only by onUpdateUserList, so a change shows up
     * on the next list refresh.
     */
    private boolean blackMode;
    /**
     * Read from toolsUiCapService in setupActivityComponent; initHeadView, buildSelectItems and
     * the click handlers dereference it directly.
     */
    private ToolsUiCapability toolsCap;
    /**
     * Stays null when the service or its result is absent; every read outside setup checks for
     * null first.
     */
    private RouterMainUiCapability routerMainCap;

    /**
     * Sets up the status bar and returns the layout id that BaseActivity inflates before the
     * Butterknife-bound views are available.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_devcie_list_act;
    }

    /**
     * Reads the serial and capabilities, then injects through Dagger. BaseActivity calls this
     * before initData, which relies on the fields set here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Returning before the Dagger step leaves every @Inject field null. initData's isFinishing
        // check is what keeps that state from being used.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的设备管理页必须传入设备序列号，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        if (null != routerMainUiCapService) {
            // When the service exists but has no capability for this serial, routerMainCap stays
            // null and the page still opens.
            if (null != routerMainUiCapService.getRouterMainUiCapability(gwSn)) {
                routerMainCap = routerMainUiCapService.getRouterMainUiCapability(gwSn);
                // finish() here does not return, so the injection below still runs. initData then
                // sees isFinishing and skips all setup.
                if (!routerMainCap.isSupportMainUi) {
                    Timber.e("当前设备不支持路由管理，sn = " + gwSn);
                    finish();
                }
            }
        }
        toolsCap = toolsUiCapService.getToolsUiCapability(gwSn);
        // Builds the component with this activity as the contract View and fills the @Inject
        // fields, including the dialogs and view binders used in initData.
        DaggerDeviceListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    /**
     * Order matters: views first, then dialogs, and the presenter loads last once the page can
     * receive its callbacks.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Covers both finish paths in setupActivityComponent. If gwSn was missing, the injected
        // fields are null and nothing below may run.
        if (isFinishing()) return;
        // Registers for the tagged events handled by newDeviceEvent and finishMySelf, including
        // sticky ones.
        EventBus.getDefault().registerSticky(this);
        // Must run before initRecyclerView, which hands headView to HeadItemViewBinder and whose
        // scroll listener reads headView and headParentView.
        initHeadView();
        initRecyclerView();
        initDialogs();

        // Queued on headView rather than run inline, so the loads start after initData has
        // returned and the list is in place.
        headView.post(() -> {
            if (null != mPresenter) {
                mPresenter.loadData();
                mPresenter.showDeviceName();
                // The icon load is told whether LocalRemoteMgr holds a local connection parameter
                // for this serial.
                mPresenter.loadDeviceIcon(LocalRemoteMgr.hasLocalParam(getGwSn()));
            }
        });

    }

    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        waitDialog.show(getSupportFragmentManager(), null);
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
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Builds the whole list anew on every call. The order is: head bean, online header (subType
     * 241) and online devices, blocked header (243) and blocked devices, offline header (242) and
     * offline devices. Any null or empty list becomes one placeholder DeviceItemBean with
     * showCenterText set and positionType 3. DiffUtil then turns the change against the shown
     * Items into fine-grained adapter updates.
     */
    @Override
    public void onUpdateUserList(@Nullable List<DeviceItemBean> onlineList,
                                 @Nullable List<DeviceItemBean> offlineList,
                                 @Nullable List<DeviceItemBean> forbiddenAccessList) {
        // Keeps a closing activity from touching the adapter.
        if (isFinishing()) return;
        // The cast holds because initRecyclerView seeds the adapter with an Items instance before
        // the first call, and this method only ever installs Items.
        Items oldItems = (Items) adapter.getItems();
        Items newItems = new Items();
        // A fresh head bean each time; the head row's content comes from the shared headView, not
        // from this bean.
        HeadItemViewBinder.HeadBean headBean = new HeadItemViewBinder.HeadBean();
        newItems.add(headBean);
        // Type 3 makes the class linker in initRecyclerView bind this header with
        // HintItemViewBinder. hintItemClickListener has no case for subType 241, so tapping it
        // does nothing.
        SelectItemBean huge = new SelectItemBean();
        huge.type = 3;
        huge.subType = 241;
        huge.title = getString(R.string.access_dev_list);
        newItems.add(huge);
        if (null != onlineList && !onlineList.isEmpty()) {
            // With three online devices the title becomes the list label plus "(3)", and a tip may
            // be appended below.
            huge.title = getString(R.string.access_dev_list) + "(" + onlineList.size() + ")";
            // Marks each bean's place in its block: a sole item gets 3; otherwise the first gets
            // 0, the last gets 2 and the rest get 1. Four items get 0, 1, 1, 2. The caller's beans
            // are changed in place.
            if (onlineList.size() == 1) {
                onlineList.get(0).positionType = 3;
            } else {
                for (int i = 0; i < onlineList.size(); i++) {
                    if (i == 0) {
                        onlineList.get(i).positionType = 0;
                    } else if (i == onlineList.size() - 1) {
                        onlineList.get(i).positionType = 2;
                    } else {
                        onlineList.get(i).positionType = 1;
                    }
                }
            }
            newItems.addAll(onlineList);
        } else {
            DeviceItemBean dev = new DeviceItemBean();
            dev.showCenterText = true;
            dev.positionType = 3;
            dev.name = getString(R.string.no_online_device);
            newItems.add(dev);
        }
        // When a presenter exists and the work mode is not 1, the tip appended depends on
        // isOldVersion2. In mode 1, or with no presenter, the safe tip is added only while
        // blackMode is false.
        if (null != mPresenter && mPresenter.getWorkMode() != 1) {
            if (mPresenter.isOldVersion2()) {
                huge.title = huge.title + getString(R.string.dev_list_old_repeat_tip);
            } else {
                huge.title = huge.title + getString(R.string.dev_list_new_repeat_tip);
            }
        } else if (!blackMode) {
            huge.title = huge.title + getString(R.string.dev_list_safe_tip);
        }
        SelectItemBean forbidden = new SelectItemBean();
        forbidden.type = 3;
        forbidden.subType = 243;
        forbidden.title = getString(R.string.forbidden_access_list);
        newItems.add(forbidden);
        // The remove text is set only when blocked devices exist and routerMainCap reports
        // isSupportDiskState. Each count and positionType step follows the same scheme as the
        // online block.
        if (null != forbiddenAccessList && !forbiddenAccessList.isEmpty()) {
            //添加清除入口
            if (null != routerMainCap && routerMainCap.isSupportDiskState) {
                forbidden.rightText = getString(R.string.remove);
            }
            forbidden.title = getString(R.string.forbidden_access_list) + "(" + forbiddenAccessList.size() + ")";
            if (forbiddenAccessList.size() == 1) {
                forbiddenAccessList.get(0).positionType = 3;
            } else {
                for (int i = 0; i < forbiddenAccessList.size(); i++) {
                    if (i == 0) {
                        forbiddenAccessList.get(i).positionType = 0;
                    } else if (i == forbiddenAccessList.size() - 1) {
                        forbiddenAccessList.get(i).positionType = 2;
                    } else {
                        forbiddenAccessList.get(i).positionType = 1;
                    }
                }
            }
            newItems.addAll(forbiddenAccessList);
        } else {
            DeviceItemBean dev = new DeviceItemBean();
            dev.showCenterText = true;
            dev.positionType = 3;
            dev.name = getString(R.string.no_forbidden_access_device);
            newItems.add(dev);
        }
        // The offline section always comes last, even though its subType 242 is lower than the
        // blocked header's 243.
        SelectItemBean offline = new SelectItemBean();
        offline.type = 3;
        offline.subType = 242;
        offline.title = getString(R.string.offline_dev_list);
        newItems.add(offline);
        // Same count, clear text and positionType steps as the blocked block, with the clear
        // label.
        if (null != offlineList && !offlineList.isEmpty()) {
            //添加清除入口
            if (null != routerMainCap && routerMainCap.isSupportDiskState) {
                offline.rightText = getString(R.string.clear);
            }
            offline.title = getString(R.string.offline_dev_list) + "(" + offlineList.size() + ")";
            if (offlineList.size() == 1) {
                offlineList.get(0).positionType = 3;
            } else {
                for (int i = 0; i < offlineList.size(); i++) {
                    if (i == 0) {
                        offlineList.get(i).positionType = 0;
                    } else if (i == offlineList.size() - 1) {
                        offlineList.get(i).positionType = 2;
                    } else {
                        offlineList.get(i).positionType = 1;
                    }
                }
            }
            newItems.addAll(offlineList);
        } else {
            DeviceItemBean dev = new DeviceItemBean();
            dev.showCenterText = true;
            dev.positionType = 3;
            dev.name = getString(R.string.no_offline_device);
            newItems.add(dev);
        }
        // The diff must be computed before the adapter's list is swapped, while oldItems still
        // matches what is on screen.
        diffCallback.setItems(oldItems, newItems);
        DiffUtil.DiffResult diffRes = DiffUtil.calculateDiff(diffCallback);
        // Items are swapped before the updates are dispatched, so rows rebound by the
        // notifications read the new list.
        adapter.setItems(newItems);
        diffRes.dispatchUpdatesTo(adapter);
    }

    @Override
    public void onUpdateDeviceName(String deviceName) {
        //设备名称
        tvHeadTitle.setText(deviceName);
    }

    /**
     * Loads imgUrl into the head icon, with defRes as the fallback AppUtil uses.
     */
    @Override
    public void onUpdateDeviceIcon(int defRes, @Nullable String imgUrl) {
        //显示设备图片
        AppUtil.loadImageWithFallback(deviceIcon, defRes, imgUrl, null);
    }

    /**
     * Each array must hold exactly two strings, value first and unit second, as in {"12.5",
     * "Mbps"}. A null array or any other length hides the whole rate block with INVISIBLE, which
     * keeps its space in the head layout.
     */
    @Override
    public void onUpdateSummaryRate(@Nullable String[] upRate, @Nullable String[] downRate, String tip) {
        //显示速率
        if (upRate == null || downRate == null || (upRate.length != 2) || (downRate.length != 2)) {
            rateLayout.setVisibility(View.INVISIBLE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
            upRateText.setText(upRate[0]);
            upRateUnitText.setText(upRate[1]);
            downRateText.setText(downRate[0]);
            downRateUnitText.setText(downRate[1]);
        }
        // An empty or null tip hides the tip line with GONE, so it gives up its space.
        if (!TextUtils.isEmpty(tip)) {
            rateTipsText.setVisibility(View.VISIBLE);
            rateTipsText.setText(tip);
        } else {
            rateTipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the badge count on every tool tile with this subType; if none matches, the grid is only
     * redrawn. The full notify redraws all tiles.
     */
    @Override
    public void onUpdateBadge(int subType, int num) {
        for (SelectItemBean item : headToolsAdapter.getData()) {
            if (item.subType == subType) {
                item.titleParentBadgeNum = num;
            }
        }
        headToolsAdapter.notifyDataSetChanged();
    }

    /**
     * Overrides the initial visibility that initHeadView derived from isSupportQos.
     */
    public void onUpdateStorageTips(boolean show) {
        storageText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onUpdateMeshChildNum(boolean show, int num) {
        // Hidden with GONE; the text is refreshed only while shown.
        meshText.setVisibility(show ? View.VISIBLE : View.GONE);
        //显示子网数
        if (show) {
            // num is turned into a String before formatting, so the resource's placeholder must
            // accept a string argument.
            String text = String.format(getString(R.string.goto_mesh_function), num + "");
            meshText.setText(text);
        }
    }

    @Override
    public void onUpdateNetworkQuality(boolean show, int quality) {
        // Visibility is independent of quality, so the text and colour below are refreshed even
        // while the tip is hidden.
        qualityTipLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        //显示网络质量
        switch (quality) {
            // Quality 1 shows red and 2 shows the fine grade; 3 and any other value fall through
            // to the good grade in the theme colour.
            case 1:
                networkQualityText.setText(getString(R.string.grade_bad));
                networkQualityText.setTextColor(getResources().getColor(R.color.warning_red));
                break;
            case 2:
                networkQualityText.setText(getString(R.string.grade_fine));
                networkQualityText.setTextColor(getResources().getColor(R.color.public_color_D8DD7C));
                break;
            case 3:
            default:
                networkQualityText.setText(getString(R.string.grade_good));
                networkQualityText.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
        //可以支持不同等级不同颜色显示质量
    }

    @Override
    public void onUpdateBlackMode(boolean blackMode) {
        // Only stored; onUpdateUserList reads it the next time the list is rebuilt.
        this.blackMode = blackMode;
    }

    /**
     * Status 1 shows or dismisses the confirm dialog according to newVersion. Status 2 shows a
     * newest-version toast whatever newVersion is. Status 3 shows or dismisses the progress
     * dialog. Any other status is ignored.
     */
    @Override
    public void showUpdateDialog(int updateStatus, boolean newVersion) {
        switch (updateStatus) {
            case 1:
                if (newVersion) {
                    updateConfirmDialog.show(getSupportFragmentManager(), null);
                } else {
                    updateConfirmDialog.dismissDialog();
                }
                break;
            case 2:
                showMessage(getString(R.string.is_newest_version));
                break;
            case 3:
                if (newVersion) {
                    deviceUpdateDialog.show(getSupportFragmentManager(), null);
                } else {
                    deviceUpdateDialog.dismissDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Has a visible effect only while the dialog opened by status 3 is showing.
     */
    @Override
    public void setUpdateProgress(int progress) {
        deviceUpdateDialog.updateProgress(progress);
    }

    /**
     * Inflates the head layout, caches its views, wires its taps and fills the tools grid. It
     * depends on toolsCap already being set.
     */
    private void initHeadView() {
        //加载头部布局
        headView = LayoutInflater.from(this).inflate(R.layout.router_item_router_head, null);
        headParentView = headView.findViewById(R.id.dev_head_parent);
        rocketLayout = headView.findViewById(R.id.dev_rocket_ll);
        headView.findViewById(R.id.dev_head_tools_parent);
        ImageView headToolsBg = headView.findViewById(R.id.dev_head_tools_bg);
        deviceView = headView.findViewById(R.id.dev_device);
        deviceIcon = headView.findViewById(R.id.dev_icon);
        updateView = headView.findViewById(R.id.dev_update);
        qualityTipLayout = headView.findViewById(R.id.ll_quality_tip);
        rateLayout = headView.findViewById(R.id.dev_rate_ll);
        rateTipsText = headView.findViewById(R.id.dev_rate_tips);
        upRateText = headView.findViewById(R.id.dev_up_rate_tv);
        downRateText = headView.findViewById(R.id.dev_down_rate_tv);
        upRateUnitText = headView.findViewById(R.id.dev_up_rate_unit_tv);
        downRateUnitText = headView.findViewById(R.id.dev_down_rate_unit_tv);
        headToolsRecycler = headView.findViewById(R.id.dev_head_tools_rv);
        storageText = headView.findViewById(R.id.dev_goto_storage_tv);
        meshText = headView.findViewById(R.id.dev_goto_mesh_tv);
        optimizationLayout = headView.findViewById(R.id.dev_optimization_ll);
        networkQualityText = headView.findViewById(R.id.tv_network_quality);

        // With no routerMainCap the storage entry starts hidden; INVISIBLE keeps its space so the
        // head keeps its height.
        storageText.setVisibility(null != routerMainCap && routerMainCap.isSupportQos ? View.VISIBLE : View.INVISIBLE);
        optimizationLayout.setVisibility(toolsCap.supportChannelQuality ? View.VISIBLE : View.INVISIBLE);
        // Opens the system status page only when toolsCap.supportStatus is set; otherwise the tap
        // is ignored.
        deviceView.setOnClickListener(v -> {
            if (toolsCap.supportStatus) {
                //跳转到系统状态页面
                ARouter.getInstance().build("/router/SystemStatusActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            }
        });
        // Opens the companion app directly if it is installed. Otherwise it configures
        // downloadTipsDialog, replacing its listener on each tap, and shows it.
        storageText.setOnClickListener(v -> {
            if (AppUtil.isMemoryAppInstalled(this)) {
                AppUtil.openMemoryApp(this);
            } else {
                downloadTipsDialog.setTitle(getString(R.string.download_h3c_memory_app_tips));
                downloadTipsDialog.setOkText(getString(R.string.fine));
                downloadTipsDialog.setCancelText(getString(R.string.no_thanks));
                downloadTipsDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        AppUtil.openMemoryApp(DeviceListActivity.this);
                    }
                });
                downloadTipsDialog.show(getSupportFragmentManager(), null);
            }
        });
        // Needs both mesh support and presenter speed support; if either is missing the tap is
        // silently ignored.
        meshText.setOnClickListener(v -> {
            if (toolsCap.supportRouteMesh && mPresenter.isSpeedSupported()) {

                ARouter.getInstance()
                        .build("/router/SmartMeshActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            }
        });
        // Logs the entry with MobclickAgent, then picks the channel optimization page when
        // supportChannelQuality is set and the general optimization page otherwise.
        rocketLayout.setOnClickListener(v -> {
            //跳转到网速优化页面
            HashMap<String, String> map = new HashMap<>();
            map.put("function", "网速优化");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);
            if (toolsCap.supportChannelQuality) {
                ARouter.getInstance().build("/router/ChannelOptimizationActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            } else {
                ARouter.getInstance().build("/router/OptimizationActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            }
        });

        // Logs the analytics event, then opens the update page. Whether this entry is visible is
        // driven by newDeviceEvent.
        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("function", "软件升级");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);
                ARouter.getInstance().build("/router/DeviceUpdateActivity")
                        .withString("gwSn", gwSn)
                        .navigation(getActivity());
            }
        });

        //初始化工具
        List<SelectItemBean> toolsItems = buildSelectItems();
        // subItemClickListener is an instance field initializer, so it already exists when this
        // method runs.
        headToolsAdapter = new HeadToolsAdapter(toolsItems);
        headToolsAdapter.setOnItemClickListener(subItemClickListener);
        headToolsRecycler.setAdapter(headToolsAdapter);
        headToolsRecycler.setLayoutManager(gridLayoutManager);
    }

    /**
     * Always returns eight tiles in a fixed order; three of the slots depend on toolsCap. For
     * example, with only supportRouteMesh and supportDetection set, the tiles are Wi-Fi, mesh,
     * LED, detection, timing, Wi-Fi power, maintenance and all settings.
     */
    private List<SelectItemBean> buildSelectItems() {
        List<SelectItemBean> items = new ArrayList<>();
        SelectItemBean item1 = new SelectItemBean();
        item1.subType = 3;
        item1.title = getString(R.string.router_tools_wifset);
        item1.leftImgRes = R.drawable.router_icon_router_wifi;
        items.add(item1);
        // Slot two prefers AP management, then mesh, then Wi-Fi power. subType 39 can fill this
        // slot only when mesh is unsupported and slot six only when it is supported, so it never
        // appears twice.
        if (toolsCap.supportManagerAp) {
            SelectItemBean ap = new SelectItemBean();
            ap.subType = 46;
            ap.title = getString(R.string.ap_manager);
            ap.leftImgRes = R.drawable.router_ic_ap_manager_panel_type;
            items.add(ap);
        } else if (toolsCap.supportRouteMesh) {
            SelectItemBean itemMesh = new SelectItemBean();
            itemMesh.subType = 24;
            itemMesh.title = getString(R.string.smart_mesh);
            itemMesh.leftImgRes = R.drawable.router_ic_set_mesh;
            items.add(itemMesh);
        } else {
            SelectItemBean itemWifiPower = new SelectItemBean();
            itemWifiPower.subType = 39;
            itemWifiPower.title = getString(R.string.router_tools_power);
            itemWifiPower.leftImgRes = R.drawable.router_icon_router_wifi_power;
            items.add(itemWifiPower);
        }

        SelectItemBean item3 = new SelectItemBean();
        item3.subType = 16;
        item3.title = getString(R.string.router_tools_ledset);
        item3.leftImgRes = R.drawable.router_icon_set_light;
        items.add(item3);

        // Slot four is detection when supported, otherwise Wi-Fi sharing.
        if (toolsCap.supportDetection) {
            SelectItemBean itemDetection = new SelectItemBean();
            itemDetection.subType = 47;
            itemDetection.title = getString(R.string.router_tools_detection_title);
            itemDetection.leftImgRes = R.drawable.router_icon_detection;
            items.add(itemDetection);
        } else {
            SelectItemBean item6 = new SelectItemBean();
            item6.subType = 41;
            item6.title = getString(R.string.router_share_wifi);
            item6.leftImgRes = R.drawable.router_icon_wifi_share;
            items.add(item6);
        }

        SelectItemBean item4 = new SelectItemBean();
        item4.subType = 5;
        item4.title = getString(R.string.router_tools_timingset);
        item4.leftImgRes = R.drawable.router_icon_set_time;
        items.add(item4);

        // Slot six prefers game boost, then Wi-Fi power on mesh-capable devices, then the network
        // settings tile.
        if (toolsCap.supportGboost) {
            SelectItemBean itemGame = new SelectItemBean();
            itemGame.subType = 26;
            itemGame.title = getString(R.string.game_boost);
            itemGame.leftImgRes = R.drawable.public_icon_game;
            items.add(itemGame);
        } else if (toolsCap.supportRouteMesh) {
            SelectItemBean itemWifiPower = new SelectItemBean();
            itemWifiPower.subType = 39;
            itemWifiPower.title = getString(R.string.router_tools_power);
            itemWifiPower.leftImgRes = R.drawable.router_icon_router_wifi_power;
            items.add(itemWifiPower);
        } else {
            SelectItemBean item2 = new SelectItemBean();
            item2.subType = 2;
            item2.title = getString(R.string.router_tools_netset);
            item2.leftImgRes = R.drawable.router_icon_set_net;
            items.add(item2);
        }

        SelectItemBean item5 = new SelectItemBean();
        item5.subType = 37;
        item5.title = getString(R.string.device_maintain);
        item5.leftImgRes = R.drawable.router_icon_maintain;
        items.add(item5);

        SelectItemBean item7 = new SelectItemBean();
        item7.subType = 40;
        item7.title = getString(R.string.router_tools_allset);
        item7.leftImgRes = R.drawable.router_icon_router_set;
        items.add(item7);

        return items;
    }

    /**
     * Must run after Dagger injection. The clear dialog's listener set here is the default;
     * hintItemClickListener replaces it on every header tap.
     */
    private void initDialogs() {
        updateConfirmDialog.setTitle(getString(R.string.ensure_update));
        updateConfirmDialog.setTitleColor(getResources().getColor(R.color.warning_red));
        updateConfirmDialog.setDescription(getString(R.string.update_device_tips));
        updateConfirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.startUpgrade();
            }
        });
        // The progress dialog cannot be dismissed by the user; only showUpdateDialog with status 3
        // and newVersion false closes it.
        deviceUpdateDialog.setDialogCancelable(false);

        clearOfflineDialog.setTitle(getString(R.string.ensure_clear_offlineuser));
        clearOfflineDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.clearOfflineUsers();
            }
        });
    }

    /**
     * Registers one binder per item class, installs an empty Items list, renders the placeholder
     * sections, then turns off animations and hooks the head-scroll effect.
     */
    private void initRecyclerView() {
        headItemViewBinder = new HeadItemViewBinder(headView);
        adapter.register(HeadItemViewBinder.HeadBean.class, headItemViewBinder);
        // One class, two binders: the linker picks HintItemViewBinder for type 3 (the section
        // headers built in onUpdateUserList) and SelectItemViewBinder for any other type.
        adapter.register(SelectItemBean.class).to(hintItemViewBinder, selectItemViewBinder)
                .withClassLinker((position, item) -> {
                    if (item.type == 3) {
                        return HintItemViewBinder.class;
                    } else {
                        return SelectItemViewBinder.class;
                    }
                });
        adapter.register(DeviceItemBean.class, deviceItemViewBinder);
        selectItemViewBinder.setOnItemClickListener(selectItemClickListener);
        deviceItemViewBinder.setOnItemClickListener(deviceItemClickListener);
        hintItemViewBinder.setOnHintItemClickListener(hintItemClickListener);
        // The seed list must be an Items instance, since onUpdateUserList casts adapter.getItems()
        // to Items.
        Items items = new Items();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Shows the head row and three placeholder sections before any data arrives.
        onUpdateUserList(null, null, null);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setAddDuration(0L);
        // Drives the compact title bar from how far the head row has scrolled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The head is the list's first row, so its top goes negative as the list scrolls
                // up, and the absolute value is the distance scrolled.
                int topOffset = Math.abs(headView.getTop());
                if (topOffset != 0) {
                    llSmallHead.setBackgroundResource(R.drawable.public_head_small_bg);
                } else {
                    llSmallHead.setBackgroundResource(0);
                }
                //顶部渐变偏移距离，渐变完成距离
                float gradientDistance = Utils.dp2px(DeviceListActivity.this, 45);
                //小头部出牌距离
                int showDistance = (int) ((int) headParentView.getLayoutParams().height - headParentView.getPaddingBottom() - llSmallHead.getLayoutParams().height - gradientDistance);
                // A negative result clamps to 0, so with a short head the fade starts as soon as
                // scrolling begins.
                showDistance = Math.max(0, showDistance);
                float alpha;
                // Example with gradientDistance at 90px: if showDistance is 300, an offset of 345
                // gives alpha 0.5, and from 390 up alpha clamps to 1. Only alpha exactly 1 raises
                // the compact bar by 2.5dp; alpha is not used otherwise.
                if (topOffset < showDistance) {
                    alpha = 0f;
                } else {
                    alpha = (topOffset - showDistance) / gradientDistance;
                }
                if (alpha > 1f) {
                    alpha = 1f;
                }
                //小头部出牌显示和阴影
                llSmallHead.setElevation(alpha == 1f ? Utils.dp2px(DeviceListActivity.this, 2.5f) : 0f);
            }
        });
    }

    @OnClick(R2.id.iv_back)
    void clickBack() {
        killMyself();
    }

    /**
     * Passes the presenter's work and sub modes so the search page can filter functions.
     */
    @OnClick(R2.id.iv_search)
    void search() {
        ARouter.getInstance().build("/router/FunSearchActivity")
                .withString("gwSn", gwSn)
                .withInt("repeaterStatus", mPresenter.getWorkMode())
                .withInt("bridgeStatus", mPresenter.getSubMode())
                .navigation(getActivity());
    }

    private OnItemClickListener selectItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            //选择条目暂无处理
        }
    };

    /**
     * Opens the device detail page through the presenter, using the tapped bean's ip and mac.
     */
    private OnItemClickListener deviceItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Position is checked against the current Items. deviceItemViewBinder is registered
            // only for DeviceItemBean, so the cast holds.
            if (null != adapter.getItems() && position < adapter.getItems().size() && position >= 0) {
                DeviceItemBean deviceItemBean = (DeviceItemBean) adapter.getItems().get(position);
                mPresenter.openUserDetail(deviceItemBean.ip, deviceItemBean.mac);
            }

        }
    };

    /**
     * Handles taps on section headers by confirming a bulk clear for that section.
     */
    private HintItemViewBinder.OnHintItemClickListener hintItemClickListener = new HintItemViewBinder.OnHintItemClickListener() {
        @Override
        public void onHintItemClick(View view, View clearView, int position) {
            // Guards against stale positions and non-header items before reading subType.
            if (position >= 0 && null != adapter.getItems() && position < adapter.getItems().size() && null != adapter.getItems().get(position) && adapter.getItems().get(position) instanceof SelectItemBean) {
                switch (((SelectItemBean) adapter.getItems().get(position)).subType) {
                    // The offline header: confirming logs the event and asks the presenter to
                    // clear offline devices.
                    case 242:
                        clearOfflineDialog.setTitle(getString(R.string.ensure_clear_offlineuser));
                        clearOfflineDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                            @Override
                            public void onConfirm(YesOrNoDialog2 dialog) {
                                super.onConfirm(dialog);
                                MobclickAgent.onEvent(getApplicationContext(), "gateway_home_clear_offline_user");
                                mPresenter.clearOfflineUsers();
                            }
                        });
                        clearOfflineDialog.show(getSupportFragmentManager(), "");
                        break;
                    // The blocked header reuses the same dialog with a new title and listener, so
                    // whichever header was tapped last decides what confirm does.
                    case 243:
                        clearOfflineDialog.setTitle(getString(R.string.ensure_clear_forbidden_access_user));
                        clearOfflineDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                            @Override
                            public void onConfirm(YesOrNoDialog2 dialog) {
                                super.onConfirm(dialog);
                                MobclickAgent.onEvent(getApplicationContext(), "gateway_home_remove_banned_user");
                                mPresenter.clearForbiddenUsers();
                            }
                        });
                        clearOfflineDialog.show(getSupportFragmentManager(), "");
                        break;
                    default:
                        break;
                }

            }

        }
    };

    /**
     * Handles taps on the head tools grid. Most cases log a MobclickAgent entry event, then either
     * open the feature page or, when toolsCap lacks the feature, open NoSupportActivity with a
     * title and DevFunctionEnum index.
     */
    private BaseQuickAdapter.OnItemClickListener subItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Here adapter is the parameter, the tools grid adapter, which shadows the activity's
            // list adapter; its items are all SelectItemBean.
            SelectItemBean item = (SelectItemBean) adapter.getItem(position);
            // One map serves every case; each case clears it before adding its own function name.
            HashMap<String, String> map = new HashMap<>();
            switch (item.subType) {
                case 2:
                    //埋点
                    map.clear();
                    map.put("function", "上网设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    // Network settings open only with a local connection parameter; over a remote
                    // connection a warning toast is shown instead.
                    if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                        ARouter.getInstance().build("/router/NetSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    } else {
                        ArmsUtils.makeText(DeviceListActivity.this, getResources().getString(R.string.router_remote_netset_warn));
                    }
                    break;
                case 37:
                    //埋点
                    map.clear();
                    map.put("function", "设备维护");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    ARouter.getInstance().build("/router/DeviceMaintainActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 26:
                    //埋点
                    map.clear();
                    map.put("function", "游戏加速");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    if (!toolsCap.supportGboost) {
                        //跳转到不支持页面
                        ARouter.getInstance().build("/app/NoSupportActivity")
                                .withString("title", getResources().getString(R.string.game_boost))
                                .withInt("functionEnumIndex", DevFunctionEnum.GBOOST.getIndex())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/GboostActivity")
                                .withString("gwSn", gwSn)
                                .withInt("repeaterStatus", mPresenter.getWorkMode())
                                .navigation(getActivity());
                    }
                    break;
                // Wi-Fi power is gated on supportSpeed; its unsupported page reuses the
                // advanced-settings title and the WIFI index.
                case 39:
                    //埋点
                    map.clear();
                    map.put("function", "Wi-Fi强度");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    if (!toolsCap.supportSpeed) {
                        //跳转到不支持页面
                        ARouter.getInstance().build("/app/NoSupportActivity")
                                .withString("title", getResources().getString(R.string.router_tools_advancedset))
                                .withInt("functionEnumIndex", DevFunctionEnum.WIFI.getIndex())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/WifiStrengthSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    }
                    break;
                // The full tools list gets the same mode extras as search and logs no analytics
                // event.
                case 40:
                    ARouter.getInstance().build("/router/ToolsListActivity")
                            .withString("gwSn", gwSn)
                            .withInt("repeaterStatus", mPresenter.getWorkMode())
                            .withInt("bridgeStatus", mPresenter.getSubMode())
                            .navigation(getActivity());
                    break;
                case 3:
                    //埋点
                    map.clear();
                    map.put("function", "Wi-Fi设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    if (!toolsCap.supportWifi) {
                        //跳转到不支持页面
                        ARouter.getInstance().build("/app/NoSupportActivity")
                                .withString("title", getResources().getString(R.string.router_tools_wifset))
                                .withInt("functionEnumIndex", DevFunctionEnum.WIFI.getIndex())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/WifiSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    }
                    break;
                case 41:
                    ARouter.getInstance().build("/router/DeviceMainPageActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                case 24:
                    //埋点
                    map.clear();
                    map.put("function", "mesh组网");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    if (!toolsCap.supportRouteMesh) {
                        //跳转到不支持页面
                        ARouter.getInstance().build("/app/NoSupportActivity")
                                .withString("title", getResources().getString(R.string.router_tools_smartmesh))
                                .withInt("functionEnumIndex", DevFunctionEnum.SMART_MESH.getIndex())
                                .navigation(getActivity());
                    } else {
                        // The return ends the handler: a mesh-capable router whose presenter
                        // reports no speed support gets a toast rather than the mesh page.
                        if (!mPresenter.isSpeedSupported()) {
                            showMessage(getString(R.string.current_repeater_not_support));
                            return;
                        }
                        ARouter.getInstance().build("/router/SmartMeshActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    }
                    break;
                case 5:
                    //埋点
                    map.clear();
                    map.put("function", "定时设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    if (!toolsCap.supportTiming) {
                        //跳转到不支持页面
                        ARouter.getInstance().build("/app/NoSupportActivity")
                                .withString("title", getResources().getString(R.string.router_tools_timingset))
                                .withInt("functionEnumIndex", DevFunctionEnum.TIMING.getIndex())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/TiminsSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    }
                    break;
                case 14:
                    //埋点
                    map.clear();
                    map.put("function", "Wi-Fi高级设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    if (!toolsCap.supportSpeed) {
                        //跳转到不支持页面
                        ARouter.getInstance().build("/app/NoSupportActivity")
                                .withString("title", getResources().getString(R.string.router_tools_advancedset))
                                .withInt("functionEnumIndex", DevFunctionEnum.WIFI.getIndex())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/WifiAdvanceSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    }
                    break;
                case 16:
                    //埋点
                    map.clear();
                    map.put("function", "灯光设置");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);

                    if (!toolsCap.supportLedTiming) {
                        //跳转到不支持页面
                        ARouter.getInstance().build("/app/NoSupportActivity")
                                .withString("title", getResources().getString(R.string.router_tools_ledset))
                                .withInt("functionEnumIndex", DevFunctionEnum.LED.getIndex())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/router/LedSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(getActivity());
                    }
                    break;
                case 46:
                    //埋点
                    map.clear();
                    map.put("function", "AP管理");
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", map);
                    //AP管理入口
                    ARouter.getInstance().build("/router/ApManagerListActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                // Detection opens directly with no capability check or analytics; buildSelectItems
                // only adds this tile when supportDetection is set.
                case 47:
                    ARouter.getInstance().build("/router/DetectionListActivity")
                            .withString("gwSn", gwSn)
                            .navigation(getActivity());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reacts only to events whose text equals this page's serial. A count of 0 hides the update
     * entry and any other count shows it; the badge number is applied only when badgeView exists.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_device_update")
    void newDeviceEvent(BadgeEvent badgeEvent) {
        if (getGwSn().equals(badgeEvent.text)) {
            badgeNum = badgeEvent.count;
            if (badgeNum == 0) {
                updateView.setVisibility(View.GONE);
            } else {
                updateView.setVisibility(View.VISIBLE);
            }
            if (badgeView != null) {
                badgeView.setBadgeNumber(badgeNum);
            }
        }
    }

    /**
     * Any CallFinishEvent posted with this tag closes the page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "DeviceListActivity")
    void finishMySelf(CallFinishEvent event) {
        killMyself();
    }

    /**
     * Reloads the lists and head data whenever the user returns to this page. The device name and
     * icon are not reloaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The Handler is created on the main thread, so loadData runs on a later main-loop turn,
        // after onRestart returns.
        new Handler().post(() -> {
            if (null != mPresenter) {
                mPresenter.loadData();
            }
        });
    }

}
