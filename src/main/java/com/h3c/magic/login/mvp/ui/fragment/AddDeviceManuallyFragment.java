/*
 * Lets the user add a device by hand. A ListView of three category titles drives a three-column
 * grid of device entries, and picking an entry hands the choice to DeviceManulPresenter, which
 * reports back through the View methods further down. selectedIndex ties the two lists together: a
 * title click and a scroll past either end of the grid both go through showTabItems, which swaps
 * the grid's list and redraws the titles. The presenter callbacks share state, chiefly the
 * deviceInfo parsed in showPwdPrompt, and they open the dialogs configured in initData. Those
 * dialogs and the two services come from the injection in setupFragmentComponent, so initData and
 * every callback depend on it having run.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.bean.TabBean;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.SelectRouterDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.CheckLocationPermissionEvent;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerDeviceManulComponent;
import com.h3c.magic.login.mvp.contract.DeviceManulContract;
import com.h3c.magic.login.mvp.presenter.DeviceManulPresenter;
import com.h3c.magic.login.mvp.ui.binder.ManuallyGridRecyclerAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * As DeviceManulContract.View, it gives the presenter a way to show results: toasts, dialogs and
 * ARouter navigation.
 */
public class AddDeviceManuallyFragment extends BaseFragment<DeviceManulPresenter>
        implements DeviceManulContract.View {

    @BindView(R2.id.login_lv_good_type)
    ListView mLvGoodType;

    @BindView(R2.id.login_rv_goods)
    RecyclerView mRvGoods;
    /**
     * String resource ids of the category titles, in the order lock, curtain, switch. An id's
     * position in this list is the value selectedIndex takes, and showTabItems uses it to pick the
     * grid list.
     */
    List<Integer> tabIds = new ArrayList<>();
    /**
     * Index into tabIds of the highlighted title. It starts at 0, which matches the lockTabs list
     * the grid is created with.
     */
    int selectedIndex = 0;

    ManuallyGridRecyclerAdapter gridAdapter;
    MyAdapter tabAdapter;

    /**
     * Entries for each category's grid. They are filled once in initData and handed to gridAdapter
     * by showTabItems.
     */
    List<TabBean> lockTabs = new ArrayList<>();
    List<TabBean> curtainTabs = new ArrayList<>();
    List<TabBean> switchTabs = new ArrayList<>();

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    @Inject
    WaitDialog waitDialog;

    /**
     * Shown by showSuccess, with only the OK button visible.
     */
    @Inject
    YesOrNoDialog2 connectCentralWifiDialog;

    @Inject
    YesOrNoDialog2 factoryWarnDialog;

    /**
     * Shown by showNetworkError, with only the OK button visible.
     */
    @Inject
    YesOrNoDialog2 noCentralRouterDialog;

    @Inject
    YesOrNoDialog2 centreConfirmDialog;

    /**
     * One instance serves both showLoginDialog and showConnecting, which only change its mode and
     * title.
     */
    @Inject
    public LoginDeviceDialog loginDeviceDialog;

    /**
     * Overwritten by every showPwdPrompt call, and left null when parsing fails. Dialog callbacks,
     * submitDevicePassword and the login dialog titles read it later.
     */
    DeviceInfo deviceInfo;

    public static AddDeviceManuallyFragment newInstance() {
        AddDeviceManuallyFragment fragment = new AddDeviceManuallyFragment();
        return fragment;
    }

    /**
     * Only forwards to the presenter's requestDeviceCodes.
     */
    public void refreshDevices() {
        mPresenter.requestDeviceCodes();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order of these adds fixes the indices that showTabItems switches on: 0 is lock, 1 is
        // curtain and 2 is switch.
        tabIds.add(R.string.smartdev_add_manual_lock);
        tabIds.add(R.string.smartdev_add_manual_curtain);
        tabIds.add(R.string.smartdev_add_manual_switch);

        // MyAdapter.convert draws each title row and highlights the one at selectedIndex.
        tabAdapter = new MyAdapter(getActivity(), tabIds, R.layout.login_item_add_device_manually_title);
        mLvGoodType.setAdapter(tabAdapter);

        mRvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        lockTabs.add(new TabBean(0, 6));
        lockTabs.add(new TabBean(101));
        lockTabs.add(new TabBean(102));

        curtainTabs.add(new TabBean(0, 7));
        curtainTabs.add(new TabBean(201));

        switchTabs.add(new TabBean(0, 8));
        switchTabs.add(new TabBean(301));
        switchTabs.add(new TabBean(302));
        switchTabs.add(new TabBean(303));

        // The grid opens on the lock entries, matching selectedIndex 0.
        gridAdapter = new ManuallyGridRecyclerAdapter(lockTabs);
        mRvGoods.setAdapter(gridAdapter);
        // A click and a long click behave the same way: pos is ignored and only the item decides
        // what happens.
        gridAdapter.setOnTabClickListener(new ManuallyGridRecyclerAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int pos, TabBean item) {
                onTabClicked(item);
            }

            @Override
            public void onTabLongClick(int pos, TabBean item) {
                onTabClicked(item);
            }
        });

        // When scrolling settles at an end of the grid, this listener moves to the neighbouring
        // category. It uses the direction that the touch listener below recorded.
        mRvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // The check acts only on the idle state, so it runs once the list stops moving
                // rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A downward swipe moves the content toward its top, so that is the edge
                    // checked here. Otherwise the bottom edge is checked, which also covers the
                    // case where no touch has happened yet.
                    if (swipedDown) {
                        int currentFirstVisibleItem;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        // Each kind of layout manager reports its first visible position its own
                        // way. An unknown kind gives -1, which never equals 0, so no tab change
                        // follows.
                        if (layoutManager instanceof GridLayoutManager) {
                            currentFirstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            currentFirstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                            int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                            staggeredGridLayoutManager.findFirstVisibleItemPositions(into);
                            currentFirstVisibleItem = findMinPosition(into);
                        } else {
                            currentFirstVisibleItem = -1;
                        }

                        // Example: on curtains (selectedIndex 1), a downward swipe that stops at
                        // position 0 shows the lock list. Because fromScroll is true, that list is
                        // then scrolled to its last entry.
                        if (currentFirstVisibleItem == 0) {
                            Timber.d("onScrollStateChanged-- 滑到到顶了 ");
                            if (selectedIndex > 0) {
                                showTabItems(tabIds.get(selectedIndex - 1), true);
                            }
                        }
                    } else {
                        // This mirrors the top check: the last visible position is compared with
                        // the final position the layout manager holds.
                        int lastPosition;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        if (layoutManager instanceof GridLayoutManager) {
                            lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                            int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                            staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                            lastPosition = findMaxPosition(into);
                        } else {
                            lastPosition = -1;
                        }

                        // Example: the switch list has 4 entries, so a last visible position of 3
                        // equals 4 - 1 and counts as the bottom. On the last title the size check
                        // below stops any further move.
                        if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            Timber.d("onScrollStateChanged-- 滑到底了 ");
                            if (selectedIndex < tabIds.size() - 1) {
                                // selectTab passes fromScroll false, so the next list gets no
                                // scrollToPosition call.
                                selectTab(tabIds.get(selectedIndex + 1));
                            }
                        }
                    }
                }
            }

            // A staggered grid reports one last position per span, and the largest is the last
            // visible item. Reading positions[0] first needs at least one span.
            private int findMaxPosition(int[] positions) {
                int maxPosition = positions[0];
                for (int x : positions
                ) {
                    if (x > maxPosition) {
                        maxPosition = x;
                    }
                }
                return maxPosition;
            }

            // Among the per-span first positions, the smallest is the first visible item.
            private int findMinPosition(int[] positions) {
                int minPosition = positions[0];
                for (int x : positions
                ) {
                    if (x < minPosition) {
                        minPosition = x;
                    }
                }
                return minPosition;
            }
        });

        // Remembers the swipe direction for the scroll state handler
        mRvGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen Y is used, so scrolling of the view itself does not move the
                        // reference point.
                        touchDownY = event.getRawY();
                        touchLastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchLastY = event.getRawY();
                        // A positive delta means the finger ended lower than it started. Equal Y,
                        // as in a tap, counts as not down. Actions other than DOWN and UP, such as
                        // CANCEL, leave swipedDown as it was.
                        if (touchLastY - touchDownY > 0) {
                            swipedDown = true;
                        } else {
                            swipedDown = false;
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to RecyclerView, so scrolling and item clicks
                // keep working.
                return false;
            }
        });

        // Shown by showFactoryWarning. On confirm it opens the guide with the gateway serial from
        // deviceInfo. showPwdPrompt reaches this only after assigning a non-null deviceInfo.
        factoryWarnDialog.setTitle(getString(R.string.factory_warn));
        factoryWarnDialog.setDescription("");
        factoryWarnDialog.setCancelText(getString(R.string.no_thanks));
        factoryWarnDialog.setOkText(getString(R.string.fine));
        factoryWarnDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // deviceInfo is read when the user confirms, not when the dialog opened, so a
                // later showPwdPrompt call changes which serial is sent.
                ARouter.getInstance()
                        .build("/router/GuideActivity")
                        .withString("gwSn", deviceInfo.getGwSn())
                        .withBoolean("isUserLogin", true)
                        .withBoolean("isMain", true)
                        .navigation(getActivity());
            }
        });

        noCentralRouterDialog.setTitle(getString(R.string.warm_prompt));
        // The listener overrides nothing, so its buttons get only SimpleDialogListener's own
        // handling.
        noCentralRouterDialog.setCancelVisible(false);
        noCentralRouterDialog.setDescription(getString(R.string.smartdev_no_central_router_tips));
        noCentralRouterDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
        });

        connectCentralWifiDialog.setTitle(getString(R.string.warm_prompt));
        connectCentralWifiDialog.setCancelVisible(false);
        connectCentralWifiDialog.setDescription(getString(R.string.smartdev_connect_central_wifi_tips));
        connectCentralWifiDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
        });

        // An empty name in showCentreConfirmDialog keeps whatever title this dialog last had, possibly an
        // earlier device's name rather than warm_prompt.
        centreConfirmDialog.setTitle(getString(R.string.warm_prompt));
        centreConfirmDialog.setDescription(getString(R.string.smartdev_centre_confirm_tips));
        centreConfirmDialog.setOkText(getString(R.string.known));
        centreConfirmDialog.setOkTextColor(getResources().getColor(R.color.public_color_6DB4F4));
        centreConfirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Confirming this notice hands control back to the presenter through
                // showSelectedDevice.
                mPresenter.showSelectedDevice();
            }
        });
    }

    /**
     * Direction of the last finished touch gesture. It is written on ACTION_UP, read when
     * scrolling goes idle, and false until the first swipe.
     */
    private boolean swipedDown;
    private float touchDownY, touchLastY;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment machinery adds the returned view itself.
        // ButterKnife.bind then fills mLvGoodType and mRvGoods, which initData needs.
        View v = inflater.inflate(R.layout.login_add_device_manually_frag, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The dialogs configured in initData come from Dagger. The two services used in showPwdPrompt and
        // the add calls come from ARouter.
        DaggerDeviceManulComponent.newBuilder().appComponent(appComponent)
                                   .view(this)
                .build()
                .inject(this);
        // ARouter runs the matching Autowired class, which sets deviceInfoService and
        // userInfoService by path. showPwdPrompt and the login calls dereference both.
        ARouter.getInstance().inject(this);
    }

    /**
     * Title clicks and bottom-edge scrolls both arrive here. Only the top-edge path asks
     * showTabItems to jump to the end of the list.
     */
    private void selectTab(int tabText) {
        showTabItems(tabText, false);
    }

    /**
     * tabText is looked up in tabIds to set selectedIndex, and the grid gets that category's list.
     * Redrawing the titles then moves the highlight, and the ListView scrolls so the new title is
     * in view.
     */
    private void showTabItems(int tabText, boolean fromScroll) {
        selectedIndex = tabIds.indexOf(tabText);
        switch (selectedIndex) {
            case 0:
                gridAdapter.setTabs(lockTabs);
                break;
            case 1:
                gridAdapter.setTabs(curtainTabs);
                break;
            case 2:
                gridAdapter.setTabs(switchTabs);
                break;
        }
        // Scrolling happens only when at least one entry exists, so the target position is never
        // -1.
        if (fromScroll && gridAdapter.getItemCount() >= 1) {
            mRvGoods.scrollToPosition(gridAdapter.getItemCount() - 1);
        }
        tabAdapter.notifyDataSetChanged();
        mLvGoodType.smoothScrollToPosition(selectedIndex);
    }

    /**
     * Dispatch is by category. Category 6 posts a CheckLocationPermissionEvent carrying the
     * entry's type under the tag CheckLocationPermissionEvent. Categories 7 and 8 both start
     * configuration with that type. A null item or any other category does nothing.
     */
    private void onTabClicked(TabBean item) {
        if (null != item) {
            switch (item.category) {
                case 6:
                    EventBus.getDefault().post(new CheckLocationPermissionEvent(item.type), "CheckLocationPermissionEvent");
                    break;
                case 7:
                    startConfigWithType(item.type);
                    break;
                case 8:
                    startConfigWithType(item.type);
                    break;
            }
        }
    }

    /**
     * Sets add mode 2 with type 0, whereas startConfigWithType sets mode 1 with the chosen entry
     * type.
     */
    public void checkCentralRouter() {
        mPresenter.setAddMode(2, 0);
    }

    public void startConfigWithType(int type) {
        mPresenter.setAddMode(1, type);
    }

    /**
     * Maps the entry type to the lockType extra: 101 opens DoorlockWifisetActivity with lockType 1
     * and 102 with lockType 2. Any other type opens nothing.
     */
    public void navigateToDoorlockWifiSet(int type) {
        if (type == 101) {
            ARouter.getInstance().
                    build("/smartdev/DoorlockWifisetActivity").
                    withInt("lockType", 1).
                    navigation();
        } else if (type == 102) {
            ARouter.getInstance().
                    build("/smartdev/DoorlockWifisetActivity").
                    withInt("lockType", 2).
                    navigation();
        }
    }

    @Override
    public void showRouterTip(String gatewayName) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        // Uses the activity's fragment manager, so the fragment must be attached when the
        // presenter calls this. hideLoading dismisses the same instance.
        waitDialog.showDialog(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showDeviceInfoFail() {
        showMessage(getResources().getString(R.string.get_device_info_fail));
    }

    /**
     * An inner class, so that convert can read selectedIndex and call selectTab on this fragment.
     */
    public class MyAdapter extends CommonListViewAdapter<Integer> {

        public MyAdapter(Context context, List<Integer> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonListViewHolder holder, final Integer type) {
            if (type != null && holder != null) {
                TextView textView = (TextView) holder.findView(R.id.item_add_device_title);
                // The row at selectedIndex gets a white background and blue text, and every other
                // row gets grey. The notifyDataSetChanged call in showTabItems is what triggers
                // the redraw.
                if (tabIds.get(selectedIndex) == type) {
                    holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.white));
                    // type unboxes to an int, so setText treats it as a string resource id.
                    textView.setText(type);
                    textView.setTextColor(getResources().getColor(R.color.switchbutton_blue));
                } else {
                    holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.gray_background));
                    textView.setText(type);
                    textView.setTextColor(getResources().getColor(R.color.normal_text_color));
                }

                // A listener is set on every bind, so a reused row selects the title it currently
                // shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(type);
                    }
                });
            }
        }
    }

    /**
     * Chooses how to reach the device behind sn. If the serial cannot be parsed, the presenter
     * looks it up remotely. If it parses with a factory config other than 2, the factory warning
     * is shown and the method stops. With config 2, a stored password logs in at once; if the
     * password is null or empty, the user is asked for one. Example: gwFactoryCfg 2 with gwPwd
     * null leads to promptDevicePassword(sn).
     */
    @Override
    public void showPwdPrompt(String sn) {
        boolean needSearchRemoteDevice = false;
        deviceInfo = deviceInfoService.parseDeviceInfo(sn);
        if(deviceInfo == null){
            needSearchRemoteDevice = true;
        }else if(deviceInfo != null) {
            if(deviceInfo.getGwFactoryCfg() == 2) {
                needSearchRemoteDevice = false;
            }else{
                showFactoryWarning();
                return;
            }
        }else{
            showMessage(getResources().getString(R.string.get_device_info_fail));
            return;
        }
        if(needSearchRemoteDevice) {
            mPresenter.switchRemoteDevice(sn);
        }else {
            if(TextUtils.isEmpty(deviceInfo.getGwPwd())) {
                mPresenter.promptDevicePassword(sn);
            }else{
                // Login takes the SDK socket URL, the signed-in user's system id, the serial and
                // the stored password. userInfoService.getUserInfo() must return a user at this
                // point.
                mPresenter.loginDevice(SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId(), sn, deviceInfo.getGwPwd());
            }
        }
    }

    /**
     * Forwards the serial to the presenter's QR code handling.
     */
    public void checkDeviceOnline(String deviceSn) {
        mPresenter.handleQrCode(deviceSn);
    }

    @Override
    public void showFactoryWarning() {
        factoryWarnDialog.showDialog(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void showCentreConfirmDialog(String deviceName) {
        if(!TextUtils.isEmpty(deviceName)) {
            centreConfirmDialog.setTitle(deviceName);
        }
        centreConfirmDialog.showDialog(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void updateDeviceList(List<SelectRouterDeviceDialog.Bean<BindedDeviceInfo>> bindedDeviceInfoList) {
        // With nothing to choose from, no dialog is shown.
        if(bindedDeviceInfoList == null || bindedDeviceInfoList.isEmpty()) {
            return;
        }
        // Each call builds a fresh dialog, so no earlier selection carries over.
        SelectRouterDeviceDialog dialog = new SelectRouterDeviceDialog();
        dialog.setData(bindedDeviceInfoList);
        dialog.setOnSelectListener(new SelectRouterDeviceDialog.OnSelectListener<BindedDeviceInfo>() {
            @Override
            public void onSelect(SelectRouterDeviceDialog dialog, List<SelectRouterDeviceDialog.Bean<BindedDeviceInfo>> selectedItems) {
                // Only the first selected item is used. The local deviceInfo shadows the field,
                // and this path leaves the field unchanged.
                if (null != selectedItems && !selectedItems.isEmpty()) {
                    BindedDeviceInfo deviceInfo = selectedItems.get(0).data;
                    dialog.dismissDialog();
                    mPresenter.selectDevice(deviceInfo.getGwSn());
                }
            }
        });
        dialog.showDialog(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void showNetworkError() {
        // A network error is reported with the no-central-router notice.
        noCentralRouterDialog.showDialog(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void retryDevicePassword(String gwSn) {
        // Asks for the password again through the same query showPwdPrompt makes with a serial.
        mPresenter.promptDevicePassword(gwSn);
    }

    @Override
    public void submitDevicePassword(String password) {
        // The password is sent together with the gateway serial from the last parsed
        // deviceInfo.
        if(deviceInfo != null) {
            mPresenter.loginDevice(SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId(),
                    deviceInfo.getGwSn(),
                    password);
        }else{
            showMessage(getResources().getString(R.string.get_device_info_fail));
        }
    }

    @Override
    public void showSuccess() {
        // Success is reported with the connect-to-central-Wi-Fi notice.
        connectCentralWifiDialog.showDialog(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void showLoginDialog(int mode) {
        // The mode is set even when the dialog is already showing, and the isAdded check keeps a
        // second copy from being added. If deviceInfo is null, the previous title stays.
        loginDeviceDialog.setMode(mode);
        if(deviceInfo != null) {
            loginDeviceDialog.setTitle(deviceInfo.getGwName());
        }
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void showConnecting() {
        // Mode 0 is the connecting state; the same title and isAdded rules as showLoginDialog apply.
        loginDeviceDialog.setMode(0);
        if(deviceInfo != null) {
            loginDeviceDialog.setTitle(deviceInfo.getGwName());
        }
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
