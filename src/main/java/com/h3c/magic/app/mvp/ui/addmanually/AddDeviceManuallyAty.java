/*
 * Screen for adding a device by hand, with a list of category titles on the left and a
 * three-column grid of that category's entries on the right. tabIds, tabIndex and the three
 * TabBean lists are shared state: showTabGoods swaps the grid content and moves the highlight, and
 * a scroll listener moves to the previous or next category when the grid is left at its top or
 * bottom. The direction of that scroll comes from a touch listener. Tapping a grid entry routes to
 * a setup screen. The presenter's View callbacks take a gateway serial through the factory-reset
 * check, a state sync or a login, and then on to the door-lock setup screen.
 */
package com.h3c.magic.app.mvp.ui.addmanually;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.SDKManager;
import com.h3c.magic.app.di.component.DaggerAddDevManulComponent;
import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.app.mvp.presenter.AddDevManulPresenter;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.DeviceChoiceDialog;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Route(path = "/app/AddDeviceManualActivity")
public class AddDeviceManuallyAty extends BaseActivity<AddDevManulPresenter> implements AddDevManulContract.View {


    /**
     * Left-hand list of category titles. Filled by AddDeviceManuallyAty_ViewBinding and cleared
     * again by its unbind.
     */
    @BindView(R.id.lv_good_type)
    ListView mLvGoodType;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    /**
     * This and the two dialogs below are assigned by Dagger through
     * AddDeviceManuallyAty_MembersInjector when setupActivityComponent runs.
     */
    @Inject
    WaitDialog waitDialog;
    @Inject
    YesOrNoDialog yesOrNoDialog;
    @Inject
    public LoginDeviceDialog loginDeviceDialog;
    /**
     * Null until ARouter.getInstance().inject(this) runs the generated Autowired class, which
     * looks the service up by this route path.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;


    /**
     * String resource ids that do two jobs: each one is the title text passed to setText, and each
     * one is the key showTabGoods switches on. Their order is both the display order and the order
     * the scroll listener steps through.
     */
    List<Integer> tabIds = new ArrayList<>();
    MyAdapter tabAdapter;

    /**
     * Position in tabIds of the category now shown. MyAdapter.convert reads it to choose the
     * highlighted row, and the scroll listener reads it to find the neighbour. Its starting value
     * 0 (router) matches the routerTabs list the grid is created with.
     */
    int tabIndex = 0;

    /**
     * Grid content for each category, built once in initData. GridRecyclerAdapter.setTabs swaps
     * which of these lists is shown.
     */
    List<TabBean> routerTabs = new ArrayList();
    List<TabBean> lockTabs = new ArrayList();
    List<TabBean> curtainTabs = new ArrayList();

    GridRecyclerAdapter gridAdapter;

    /**
     * Used for title taps and for reaching the bottom of the grid, so the new category is shown
     * from its start rather than scrolled to its end.
     */
    private void selectTab(int tabId) {
        showTabGoods(tabId, false);
    }

    /**
     * 商品tab点击处理
     */
    private void onTabItemClick(TabBean tabBean) {
        // A null entry is ignored. For any other entry, only the category decides the route: 1 to
        // 5 open local discovery with isUserLogin true. Category 6 opens the lock setup screen
        // with lockType 1 for code 101 or lockType 2 for code 102, and does nothing for any other
        // code. A category not listed here does nothing.
        if (tabBean == null) {
            return;
        }
        switch (tabBean.category) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                ARouter.getInstance().build("/login/LocalDeviceDiscoverActivity")
                        .withBoolean("isUserLogin", true).navigation();
                break;
            case 6:
                if (tabBean.code == 101) {
                    ARouter.getInstance().build("/smartdev/DoorlockWifisetActivity")
                            .withInt("lockType", 1).navigation();
                } else if (tabBean.code == 102) {
                    ARouter.getInstance().build("/smartdev/DoorlockWifisetActivity")
                            .withInt("lockType", 2).navigation();
                }
                break;
            // Category 7 opens nothing. It only hands a fixed in-development text to ArmsUtils.makeText.
            case 7:
                ArmsUtils.makeText(this, "开发中...");

                break;
        }
    }

    private void showTabGoods(int tabId, boolean isScrollUp) {
        // If tabId is not in tabIds, the default branch leaves the grid on its current list.
        tabIndex = tabIds.indexOf(tabId);
        switch (tabId) {
            case R.string.add_manual_router:
                gridAdapter.setTabs(routerTabs);
                break;
            case R.string.add_manual_lock:
                gridAdapter.setTabs(lockTabs);
                break;
            case R.string.add_manual_curtain:
                gridAdapter.setTabs(curtainTabs);
                break;
            default:
                break;
        }
        // isScrollUp is only true when arriving from the following category by scrolling upward,
        // so the grid jumps to its last entry and the scroll seems to continue. For example,
        // lockTabs has 3 entries, so it goes to position 2. The count check stops an empty list
        // from asking for position -1.
        if (isScrollUp && gridAdapter.getItemCount() >= 1) {
            mRvGoods.smoothScrollToPosition(gridAdapter.getItemCount() - 1);
        }
        // Rebinds every title so the highlight follows the new tabIndex.
        tabAdapter.notifyDataSetChanged();
        mLvGoodType.smoothScrollToPosition(tabIndex);
    }

    /**
     * Set by handleRemoteDevice, then read by deviceLogin and by the factory-reset dialog's
     * confirm action.
     */
    DeviceInfo selectedDevice;

    @OnClick(R.id.header_back)
    void clickBack(final View view) {
        finish();
    }

    @OnClick(R.id.header_right)
    void clickStore(final View view) {
        // The host is read from SDKManager on each click, so the page always follows the SDK's
        // current server.
        String url = "https://" + SDKManager.getHost() + "/smarthomeback/rest/appadv/morepros";
        WebViewUtil.openWebView(this, url);
    }

    @Override
    public void factoryDialog() {
        // Shows the yes/no dialog configured in initData. Confirming it opens the router guide for
        // selectedDevice's serial.
        yesOrNoDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void getRemoteDeviceSucess(String gwSN) {
        handleRemoteDevice(gwSN);
    }

    private void handleRemoteDevice(String gwSN) {
        // Parsed from the serial. If nothing can be parsed, the presenter is asked to fetch the
        // device remotely, and getRemoteDeviceSucess then leads back into this method.
        selectedDevice = deviceInfoService.parseDeviceInfo(gwSN);
        if (selectedDevice == null) {
            mPresenter.getRemoteDevice(gwSN);
        } else if (selectedDevice != null) {
            // 恢复出场设置
            if (selectedDevice.getGwFactoryCfg() != 2) {
                // 需要恢复出场设置
                factoryDialog();
                return;
            }
            if (TextUtils.isEmpty(selectedDevice.getGwPwd())) {
                // token 为空，同步状态
                mPresenter.getSyncState(gwSN);
            } else {
                // token不为空，直接登录
                autoLogin = true;
                // The stored gateway password is used as the credential, together with the
                // logged-in user's id and the socket URL from SDKManager.
                mPresenter.login(SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserId(), gwSN,
                        selectedDevice.getGwPwd());
            }
        } else {
            showMessage(getResources().getString(R.string.get_device_info_fail));
        }
    }

    private boolean autoLogin = true;

    @Override
    public void deviceLogin(String password) {
        // Retries the login for the device chosen earlier, this time with a password supplied by
        // the caller in place of the stored one.
        if (selectedDevice != null) {
            mPresenter.login(SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserId(),
                    selectedDevice.getGwSn(),
                    password);
        } else {
            showMessage(getResources().getString(R.string.get_device_info_fail));
        }
    }

    @Override
    public void getSyncSuccess(int modelType) {
        // The model type from the sync becomes the dialog's mode. The isAdded check keeps the
        // dialog fragment from being shown a second time while it is already attached.
        loginDeviceDialog.setMode(modelType);
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void getSyncFail() {
        // Mode 0 is used when the sync fails, so the login dialog still opens.
        loginDeviceDialog.setMode(0);
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void getRemoteDeviceFailed() {
        showMessage(getResources().getString(R.string.get_device_info_fail));
    }

    @Override
    public void loginSuccess(String gwSn, String token) {
        navigateAfterLogin(gwSn, token);
    }

    private void navigateAfterLogin(String gwSn, String token) {
        // Both branches open the same lock setup screen. An empty serial only leaves out the gwSn
        // extra.
        if (TextUtils.isEmpty(gwSn)) {
            ARouter.getInstance().build("/smartdev/DoorlockWifisetActivity")
                    .navigation();
        } else {
            ARouter.getInstance().build("/smartdev/DoorlockWifisetActivity")
                    .withString("gwSn", gwSn)
                    .navigation();
        }
    }

    @Override
    public void loginFailed(String errorMsg) {

    }

    @Override
    public void loginFailedCtrlErr(String gwSn) {
        // A control error during login triggers a fresh state sync, which ends in getSyncSuccess
        // or getSyncFail opening the login dialog.
        mPresenter.getSyncState(gwSn);
    }

    public List<DeviceChoiceDialog.Bean<BindedDeviceInfo>> getDevices() {
        // Builds choice-dialog entries from the bound devices. Entries that are null, have an
        // empty serial or are offline are skipped. A null or empty source gives an empty list,
        // never null.
        List<DeviceChoiceDialog.Bean<BindedDeviceInfo>> list = new ArrayList<>();
        List<BindedDeviceInfo> devs = deviceInfoService.getBindedDevices(this);
        if (devs == null || devs.isEmpty()) {
            return list;
        }
        for (int index = 0; index < devs.size(); index++) {
            BindedDeviceInfo info = devs.get(index);
            if (info != null && !TextUtils.isEmpty(info.getGwSn())) {
                if (info.isOnline()) {
                    DeviceChoiceDialog.Bean<BindedDeviceInfo> bean = new DeviceChoiceDialog.Bean();
                    bean.value = info;
                    bean.selected = false;
                    bean.tip = info.getState();
                    DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(info.getGwSn());
                    if (deviceInfo != null) {
                        // A blank name or the literal text "null" is replaced on the
                        // BindedDeviceInfo object itself, so the caller's list entry changes too.
                        if (TextUtils.isEmpty(info.getGwName()) || "null".equals(info.getGwName())) {
                            // 名字为空，从设备信息里更新下
                            info.setGwName(deviceInfo.getGwName());
                        }
                        bean.label = deviceInfo.getGwName();
                        bean.index = deviceInfo.getProductSirealImgId();
                    } else {
                        // 查询到的设备信息为空，使用带回的字符串
                        bean.label = info.getGwName();
                        bean.index = R.drawable.selector_router;
                    }
                    // Alternates on the index in the source list, not in the output list. Entries
                    // at source 0, 1 and 2 get "1", "0" and "1". If entry 1 was skipped as
                    // offline, the output reads "1" then "1".
                    bean.subtitle = index % 2 == 0 ? "1" : "0";
                    list.add(bean);
                }
            }
        }

        return list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the two ARouter services first, then Dagger builds the component with this
        // activity as the view and injects the dialogs. Both steps have to happen before initData
        // configures yesOrNoDialog.
        ARouter.getInstance().inject(this);
        DaggerAddDevManulComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        // The returned layout id is what the base activity inflates. It has to contain
        // lv_good_type, rv_goods, header_back and header_right for the view binding to find them.
        return R.layout.layout_add_device_manually_act;
    }

    /**
     * The touch listener writes these three values. The scroll listener reads isUpScroll once
     * scrolling stops, to decide which edge to test.
     */
    private float downY; // 手指按下时的y坐标
    private float upY;   // 手指离开时的y坐标
    private boolean isUpScroll;

    /**
     * Binds each category title. The title text comes straight from the resource id in tabIds.
     */
    public class MyAdapter extends CommonListViewAdapter<Integer> {


        public MyAdapter(Context context, List datas, int layoutResId) {
            super(context, datas, layoutResId);
        }

        @Override
        public void convert(CommonListViewHolder holder, final Integer item) {
            if (item == null || holder == null) {
                return;
            }
            TextView textView = (TextView) holder.findView(R.id.item_add_device_title);
            // The row at tabIndex is drawn white with blue text. Every other row is grey with
            // normal text.
            if (tabIds.get(tabIndex) == item) {
                holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.white));
                textView.setText(item);
                textView.setTextColor(getResources().getColor(R.color.switchbutton_blue));
            } else {
                holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.gray_background));
                textView.setText(item);
                textView.setTextColor(getResources().getColor(R.color.normal_text_color));
            }
            // A new listener is set on each bind, so a recycled row always selects the id it
            // currently shows.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换到这个tab的商品列表
                    selectTab(item);
                }
            });
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(@Nullable Bundle savedInstanceState) {

        // This order (router, lock, curtain) fixes both the title order and the order in which
        // scrolling moves between categories.
        tabIds.add(R.string.add_manual_router);
        tabIds.add(R.string.add_manual_lock);
        tabIds.add(R.string.add_manual_curtain);
        tabAdapter = new MyAdapter(this, tabIds, R.layout.item_add_device_manually_title);

        mLvGoodType.setAdapter(tabAdapter);
        // Three columns. With 20 router entries the grid has 7 rows, and the last row holds 2
        // entries.
        mRvGoods.setLayoutManager(new GridLayoutManager(this, 3));
        // The order of these adds is the grid order. onTabItemClick later reads category and code
        // from each entry.
        routerTabs.add(new TabBean(0, 1));
        routerTabs.add(new TabBean(1));
        routerTabs.add(new TabBean(2));
        routerTabs.add(new TabBean(0, 2));
        routerTabs.add(new TabBean(3));
        routerTabs.add(new TabBean(4));
        routerTabs.add(new TabBean(5));
        routerTabs.add(new TabBean(0, 3));
        routerTabs.add(new TabBean(6));
        routerTabs.add(new TabBean(7));
        routerTabs.add(new TabBean(8));
        routerTabs.add(new TabBean(9));
        routerTabs.add(new TabBean(10));
        routerTabs.add(new TabBean(11));
        routerTabs.add(new TabBean(0, 4));
        routerTabs.add(new TabBean(12));
        routerTabs.add(new TabBean(13));
        routerTabs.add(new TabBean(14));
        routerTabs.add(new TabBean(0, 5));
        routerTabs.add(new TabBean(15));
        lockTabs.add(new TabBean(0, 6));
        lockTabs.add(new TabBean(101));
        lockTabs.add(new TabBean(102));
        curtainTabs.add(new TabBean(0, 7));
        curtainTabs.add(new TabBean(201));
        curtainTabs.add(new TabBean(202));
        // The grid starts on routerTabs to match tabIndex 0.
        gridAdapter = new GridRecyclerAdapter(routerTabs);
        mRvGoods.setAdapter(gridAdapter);
        // A long press does exactly what a tap does.
        gridAdapter.setOnTabClickListener(new GridRecyclerAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position, TabBean tabBean) {
                onTabItemClick(tabBean);
            }

            @Override
            public void onTabLongClick(int position, TabBean tabBean) {
                onTabItemClick(tabBean);
            }
        });
        // Switches category only once the grid comes to rest at an edge, choosing the edge from
        // the last touch direction.
        mRvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Expects a non-empty array, since values[0] is read first. The staggered branch sizes
            // its array from the span count.
            private int findMaxValue(int[] values) {
                int max = values[0];
                for (int value : values) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }

            private int findMinValue(int[] values) {
                int min = values[0];
                for (int value : values) {
                    if (value < min) {
                        min = value;
                    }
                }
                return min;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Timber.d("onScrollStateChanged-- " + newState + "--upy="
                        + upY + "--downy = " + downY + "--isUpScroll=" + isUpScroll);
                // Scroll states other than idle are only logged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isUpScroll) {
                        // 上滑处理
                        int firstVisibleItemPosition = -1;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                            firstVisibleItemPosition = gridManager.findFirstVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                            firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
                            int[] positions = new int[staggeredManager.getSpanCount()];
                            staggeredManager.findFirstVisibleItemPositions(positions);
                            firstVisibleItemPosition = findMinValue(positions);
                        }
                        // Position 0 visible after an upward scroll means the top was reached.
                        // Moving from curtain (index 2) shows lock with isScrollUp true, and the
                        // first category has nothing above it.
                        if (firstVisibleItemPosition == 0) {
                            Timber.d("onScrollStateChanged-- 滑到到顶了 ");
                            if (tabIndex > 0) {
                                showTabGoods(tabIds.get(tabIndex - 1), true);
                            }
                        }
                    } else {
                        //判断滑到底部的逻辑
                        int lastVisibleItemPosition = -1;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                            lastVisibleItemPosition = gridManager.findLastVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                            lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
                            int[] positions = new int[staggeredManager.getSpanCount()];
                            staggeredManager.findLastVisibleItemPositions(positions);
                            lastVisibleItemPosition = findMaxValue(positions);
                        }
                        // 得到当前界面，最后一个 item 的位置
                        if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            Timber.d("onScrollStateChanged-- 滑到底了 ");
                            // 说明已经到底了
                            if (tabIndex < tabIds.size() - 1) {
                                selectTab(tabIds.get(tabIndex + 1));
                            }
                        }
                    }
                }
            }
        });
        // Only records direction. Returning false lets the RecyclerView still receive the event
        // and scroll normally.
        mRvGoods.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录手指按下时的坐标
                        downY = event.getRawY();
                        upY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        // 记录手指离开时的坐标
                        upY = event.getRawY();
                        // 手指向下移动时列表向顶部滚动
                        if (upY - downY > 0) {
                            isUpScroll = true;
                        } else {
                            isUpScroll = false;
                        }
                        break;
                }
                return false;
            }
        });

        // Set up once here, and shown later by factoryDialog. The description is left empty.
        yesOrNoDialog.setTitle(getString(R.string.factory_warn))
                .setDescription("").setCancelText(getString(R.string.no_thanks))
                .setOkText(getString(R.string.fine))
                .setListener(new YesOrNoDialog.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog dialog) {
                        super.onConfirm(dialog);
                        // 跳转路由指导界面
                        ARouter.getInstance().build("/router/GuideActivity")
                                .withString("gwSn", selectedDevice.getGwSn())
                                .withBoolean("isUserLogin", true)
                                .withBoolean("isMain", true)
                                .navigation(AddDeviceManuallyAty.this);
                    }
                });
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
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
        // Shown through this activity's fragment manager, and closed again by hideLoading.
        waitDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }
}
