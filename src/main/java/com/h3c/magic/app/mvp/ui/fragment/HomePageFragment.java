/*
 * Drives the home screen: a collapsing header with avatar, name, news ticker and unread badge sits
 * over a pager whose page 0 lists devices, page 1 is the default room and each further page is one
 * room, with a title strip bound to the pager. initData builds the pages, dialogs and listeners,
 * and relies on the presenter and services that setupFragmentComponent injects. The presenter
 * pushes results back through the view-contract methods. EventBus subscribers react to pushes and,
 * when the fragment is not resumed, set pending flags that onResume replays. Shared fields also
 * drive a move mode that shows a banner and locks header controls, and an online-service flow that
 * picks a device, may ask to share the phone number and opens a fetched web address.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.NewsEntity;
import com.h3c.app.sdk.entity.OnlineServiceUrlEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.di.component.DaggerHomeComponent;
import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.app.mvp.presenter.HomePresenter;
import com.h3c.magic.app.mvp.ui.dialog.AfterSaleDeviceChoiceDialog;
import com.h3c.magic.app.mvp.ui.dialog.FastDiscovryDialog;
import com.h3c.magic.app.mvp.ui.dialog.RoomSelcetDialog;
import com.h3c.magic.app.mvp.ui.pop.SwitchDevPopup;
import com.h3c.magic.app.mvp.ui.view.ScaleTransitionPagerTitleView;
import com.h3c.magic.app.mvp.ui.view.VpSwipeRefreshLayout;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AESUtil;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.utils.ViewTransitionHelper;
import com.h3c.magic.commonres.view.CircleImageView;
import com.h3c.magic.commonres.view.HomeViewPager;
import com.h3c.magic.commonsdk.core.event.BackgroundRefreshEvent;
import com.h3c.magic.commonsdk.core.event.DeviceNameUpdateEvent;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.GetUserInfoSucessEvent;
import com.h3c.magic.commonsdk.core.event.JumpToMyFragmentEvent;
import com.h3c.magic.commonsdk.core.event.MainActivityResumeEvent;
import com.h3c.magic.commonsdk.core.event.NewsEvent;
import com.h3c.magic.commonsdk.core.event.RoomManageEvent;
import com.h3c.magic.commonsdk.core.event.RoomUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.SmartDevicePwdEvent;
import com.h3c.magic.commonsdk.core.event.SmartDeviceUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.StartMoveStatusEvent;
import com.h3c.magic.commonsdk.core.event.UpdateMoveStatusEvent;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.bean.SwitchDeviceEntity;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 主页
 */
public class HomePageFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Banner for move mode; updateMoveStatus and the two move animations switch its visibility
     * together with the header controls.
     */
    @BindView(R.id.move_router_rl)
    RelativeLayout moveRouterRl;

    @BindView(R.id.move_router_finish)
    TextView btnMoveRouterFinish;

    @BindView(R.id.root_appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.my_user_icon)
    CircleImageView userIconIv;
    @BindView(R.id.head_contatier)
    ViewGroup headContainer;
    @BindView(R.id.head_room_name)
    TextView headRoomNameTv;
    @BindView(R.id.tv_switch_router)
    TextView headRouterSwitchBtn;
    @BindView(R.id.rl_switch_router)
    RelativeLayout headRouterSwitchRl;

    @BindView(R.id.head_msg)
    ImageView headMsgImg;
    @BindView(R.id.head_news_flipper)
    ViewFlipper headNewsFlipper;
    @BindView(R.id.ll_head_news)
    LinearLayout headNewsLl;
    @BindView(R.id.head_function)
    ImageView headFunctionMenu;

    @BindView(R.id.home_view_pager)
    HomeViewPager homeViewPager;
    @BindView(R.id.view_statusbar)
    View viewStatusBar;

    /**
     * Filled by the ARouter injector when setupFragmentComponent calls ARouter inject, not by
     * ButterKnife, so it is null before that call.
     */
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * Created lazily by ensureDeviceFragment and kept across room list rebuilds, so page 0 keeps
     * the same instance and its state.
     */
    private DeviceFragment deviceFragment;
    RoomSelcetDialog roomSelectDialog;
    FastDiscovryDialog fastDiscoveryDialog;
    public LoginDeviceDialog loginDeviceDialog;
    SwitchDevPopup switchDevPopup;
    WaitDialog waitDialog;
    YesOrNoDialog2 factoryWarnDialog;
    private YesOrNoDialog2 authorizeDialog;

    /**
     * Page list handed to pagerAdapter through updateFragments: index 0 is the device page, index
     * 1 the default room page with room id 0, then one RoomFragment per RoomInfo in list order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles read by the indicator and by getPageTitle, kept index-aligned with fragments:
     * defaultTitles first, then roomNames.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> roomNames = new ArrayList<>();
    /**
     * Holds the single all-devices title; initView resets it each time the view is inflated.
     */
    private List<String> defaultTitles = new ArrayList<>();
    /**
     * Last room list received; entry i belongs to pager page i + 2.
     */
    private List<RoomInfo> roomInfos = new ArrayList<>();
    /**
     * Snapshot of the selected device, refreshed in handleDeviceAction and smartDevicePwd;
     * openRoomPage and showFactoryWarnDialog return early when it or its serial is empty.
     */
    private DeviceInfo deviceInfo;


    /**
     * Room to land on after the next updateRoomList; 0 means no request, so room id 0 cannot be
     * requested this way.
     */
    private int pendingGroupId = 0;
    /**
     * Pager index kept by the page listener, the title clicks and the room dialog; updateRoomList
     * uses it to stay on the same room.
     */
    private int currentPage = 0;
    private DynamicFragmentAdapter pagerAdapter;
    private AccountEntity accountEntity;
    private ImageLoader imageLoader;
    private List<ViewTransitionHelper> transitionHelpers;
    /**
     * Password level from SmartDevicePwdEvent, passed to navigateToDevice when pendingAction is 3.
     */
    public int errorCode;
    // 1: 房间管理页, 2: 房间列表页, 3: 跳转设备
    public int pendingAction = 2;

    /**
     * Each flag is set when its refresh event arrives while the fragment is not resumed; onResume
     * runs the matching presenter call and clears it.
     */
    private boolean deviceRefreshPending = false;
    private boolean roomRefreshPending = false;
    private boolean deviceUpdatePending = false;

    private CommonNavigator commonNavigator;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private QBadgeView badgeView;
    @BindView(R.id.home_bg)
    ImageView ivBg;

    /**
     * Loaded in initData and cancelled and nulled in onDestroy; updateMoveStatus sets the end
     * state directly when an animation is null.
     */
    private Animation moveInAnim = null;
    private Animation moveOutAnim = null;
    /**
     * Current move state; updateMoveStatus compares against it to decide whether to animate, and
     * onStart uses it to leave move mode.
     */
    private boolean moveStatusActive = false;

    /**
     * Serial chosen in the after-sale dialog; set by handleSelectedDevice and read later by the
     * asynchronous callback in launchOnlineService.
     */
    private String selectedGwSn = "";

    @BindView(R.id.rl_show_room_list)
    View rlShowRoomList;

    @BindView(R.id.home_head_ll)
    ViewGroup headLl;

    @BindView(R.id.btn_device_service)
    RelativeLayout btnService;

    @BindView(R.id.btn_function)
    RelativeLayout btnFunc;

    @BindView(R.id.btn_msg)
    RelativeLayout btnMsg;

    // 下拉刷新控件
    @BindView(R.id.home_srl_room_dev_refresh)
    VpSwipeRefreshLayout mSrlRefresh;

    /**
     * 是否跳过下一次设备列表更新
     */
    private boolean skipNextRefresh;

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    /**
     * Resets defaultTitles to one all-devices entry, so inflating the view again does not add a
     * duplicate title.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);

        defaultTitles.clear();
        defaultTitles.add(getString(R.string.all_device));

        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .withAppComponent(appComponent)
                .withView(this)
                .build()
                .inject(this);

        if(imageLoader == null) {
            imageLoader = appComponent.imageLoader();
        }
        // 依赖注入自己
        ARouter.getInstance().inject(this);
    }


    /**
     * 刷新绑定设备数据
     */
    @Override
    public void updateBindedDevices(List<BindedDeviceInfo> list) {
        // A skip set through setSkipNextRefresh swallows exactly one list update from either this
        // method or refreshBindedDevices, since both share the flag; initDevices still runs on
        // every call.
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            deviceFragment.updateBindedDevices(list);
        }

        mPresenter.initDevices();
    }

    /**
     * Same one-shot skip as updateBindedDevices, but forwards to
     * deviceFragment.refreshBindedDevices.
     */
    @Override
    public void refreshBindedDevices(List<BindedDeviceInfo> list) {
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            deviceFragment.refreshBindedDevices(list);
        }

        mPresenter.initDevices();
    }

    /**
     * The flag stays set until the next updateBindedDevices or refreshBindedDevices consumes it.
     */
    public void setSkipNextRefresh(boolean skip) {
        skipNextRefresh = skip;
    }

    @Override
    public void updateRoomDevices(List<DeviceForRoomInfo> list) {
        deviceFragment.setRoomDevices(list);
    }

    /**
     * Rebuilds every page and tries to land on the right room: pendingGroupId if set, which is
     * consumed here, else the room on screen. Example: currentPage 3 gives index 1, so the target
     * is roomInfos[1]'s group id, the second room, shown on page 3.
     */
    @Override
    public void updateRoomList(List<RoomInfo> list) {
        int groupId = -1;
        int targetIndex = -1;
        if (0 != pendingGroupId) {
            groupId = pendingGroupId;
            pendingGroupId = 0;
        } else { // 尝试恢复到当前所在的房间
            // Rooms start at page 2 after the device and default room pages, so currentPage 0 or 1
            // leaves groupId at -1 and no room is restored.
            int index = currentPage - 2;
            if (currentPage > 1 && roomInfos.size() > index) {
                RoomInfo currentRoom = roomInfos.get(index);
                if (null != currentRoom) {
                    groupId = currentRoom.getGroupId();
                }
            }
        }

        // Old RoomFragment instances are dropped here and fresh ones created below; the adapter
        // removes fragments it no longer lists when destroyItem meets them.
        titles.clear();
        roomNames.clear();
        fragments.clear();

        // Must run before the add, or a null would become page 0.
        ensureDeviceFragment();
        fragments.add(deviceFragment);

        // A null list hides the room-list button and leaves the device page as the only page.
        if (null != list && list.size() >= 0) {
            roomInfos.clear();
            roomInfos.addAll(list);
            rlShowRoomList.setVisibility(View.VISIBLE);
            roomNames.add(getString(R.string.room_default));
            // The default room page gets room id 0 and always sits at index 1 when rooms are
            // shown.
            RoomFragment fragment = RoomFragment.newInstance();
            fragment.setRoomId(0);
            fragments.add(fragment);
            for (RoomInfo roomInfo : list) {
                roomNames.add(roomInfo.getGroupName());
                if (groupId == roomInfo.getGroupId()) {
                    // Taken after the name is added, so it equals the room's pager index. Example:
                    // a match on the first room makes roomNames size 2, and fragments is then
                    // device, default room, that room, placing it at index 2.
                    targetIndex = roomNames.size();
                }
                fragment = RoomFragment.newInstance();
                fragment.setRoomId(roomInfo.getGroupId());
                fragments.add(fragment);
            }
        } else {
            roomInfos.clear();
            rlShowRoomList.setVisibility(View.GONE);
        }

        // titles must be rebuilt before the adapter and navigator are notified, because
        // getPageTitle and the indicator index into it.
        titles.addAll(defaultTitles);
        titles.addAll(roomNames);
        pagerAdapter.updateFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        // targetIndex stays -1 when no room matched, and the pager is then not moved.
        if (targetIndex > 0) {
            if (targetIndex < fragments.size()) {
                homeViewPager.setCurrentItem(targetIndex);
            }
        }
        // Refreshed last so the indicator reads the new title count.
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Turns the stored bound devices into unselected entries for the after-sale dialog, skipping
     * null entries and those without a serial; nothing bound gives an empty list. A parsed device
     * record supplies name and icon; without one the bound name and a generic router icon are
     * used.
     */
    public List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> buildDeviceChoices() {
        List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> deviceInfos = new ArrayList<>();
        List<BindedDeviceInfo> bindedDevices = deviceInfoService.queryBindedDevices(getActivity());

        if (bindedDevices == null || bindedDevices.isEmpty()) {
            // 未绑定设备时返回空列表
        } else {
            for (int i = 0; i < bindedDevices.size(); i++) {
                BindedDeviceInfo bindedDeviceInfo = bindedDevices.get(i);
                if (bindedDeviceInfo != null && !TextUtils.isEmpty(bindedDeviceInfo.getGwSn())) {
                    AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo> deviceInfo = new AfterSaleDeviceChoiceDialog.Bean<>();
                    deviceInfo.data = bindedDeviceInfo;
                    deviceInfo.selected = false;
                    deviceInfo.iconUrl = Utils.getDeviceImageUrl(getContext(), bindedDeviceInfo.getGwPdtNumber(), bindedDeviceInfo.getGwPdtSeriesNumber(), false);
                    DeviceInfo deviceParse = deviceInfoService.parseDeviceInfo(bindedDeviceInfo.getGwSn());
                    if (deviceParse != null) {
                        // A blank or literal "null" bound name is filled from the parsed record,
                        // writing into the BindedDeviceInfo that becomes this entry's data and is
                        // later handed to handleSelectedDevice.
                        if(TextUtils.isEmpty(bindedDeviceInfo.getGwName()) || "null".equals(bindedDeviceInfo.getGwName())) {
                            bindedDeviceInfo.setGwName(deviceParse.getGwName());
                        }
                        deviceInfo.name = deviceParse.getGwName();
                        deviceInfo.iconRes = deviceParse.getProductSirealImgId();
                    }else {
                        deviceInfo.name = bindedDeviceInfo.getGwName();
                        deviceInfo.iconRes = R.drawable.selector_router;
                    }
                    deviceInfos.add(deviceInfo);
                }
            }
        }

        return deviceInfos;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(mContext, message);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Does nothing while no wait dialog is set; hideLoading has the same guard.
     */
    @Override
    public void showLoading() {
        if (null != this.waitDialog) {
            this.waitDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (null != this.waitDialog) {
            this.waitDialog.dismiss();
        }
    }

    /**
     * Seeds the pager with only the device page, then wires the indicator, pager, room dialog,
     * header collapse, avatar, news, badge, pull-to-refresh, move animations and the phone
     * authorization dialog, and asks for the background last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titles.clear();
        titles.addAll(defaultTitles);
        ensureDeviceFragment();
        fragments.clear();
        fragments.add(deviceFragment);
        initMagicIndicator();

        toolbarLayout.setMinimumHeight(AppUtil.getStatusBarHeight());

        // The adapter and its pager binding are created once, so a later call reuses them and only
        // swaps in the fresh page list.
        if (null == pagerAdapter) {
            pagerAdapter = new DynamicFragmentAdapter(getChildFragmentManager(), fragments);
        }

        if (homeViewPager.getAdapter() == null) {
            homeViewPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.updateFragments(fragments);
        // Keeps currentPage in step when the user swipes between pages.
        homeViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

        // Dialog positions are pager indices, and out-of-range positions are ignored. Creating a
        // room maps to pendingAction 1, the room management page, and confirming maps to 2, the
        // room list page.
        roomSelectDialog.setOnSelectListener(new RoomSelcetDialog.OnSelectListener() {
            @Override
            public void onItemSelected(int position) {
                if (fragments.size() > position) {
                    homeViewPager.setCurrentItem(position);
                    currentPage = position;
                }
            }

            @Override
            public void onCreateRoom() {
                handleDeviceAction(1);
            }

            @Override
            public void onConfirm() {
                handleDeviceAction(2);
            }
        });

        headContainer.setAlpha(1);
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                        // progress is the collapsed fraction, 0 when expanded and 1 when fully
                        // collapsed. Example: offset -150 with a scroll range of 300 gives 0.5, so
                        // headLl is half transparent and the header views stop taking clicks, as
                        // they are clickable only up to 0.02.
                        float progress = Math.abs(verticalOffset) * 1.0f;
                        progress = progress / Math.abs(appBarLayout.getTotalScrollRange());
                        if (null != transitionHelpers) {
                            for (int i = 0; i < transitionHelpers.size(); i++) {
                                transitionHelpers.get(i).setProgress(progress);
                            }
                        }

                        headLl.setClickable(progress <= 0.02);
                        headRoomNameTv.setClickable(progress <= 0.02);
                        headMsgImg.setClickable(progress <= 0.02);
                        headLl.setAlpha(1 - progress);
                        // headContainer disappears at once from 98% collapsed rather than fading
                        // out.
                        headContainer.setAlpha(progress >= 0.98 ? 0 : 1);
                    }
                });
            }
        });

        // accountEntity is set only by getUserInfoSuccess; while it is null the avatar is left as
        // the layout defines it.
        if(null != accountEntity) {
            if(!TextUtils.isEmpty(accountEntity.getImg())) {
                if(imageLoader != null) {
                    imageLoader.loadImage(getActivity(), CommonImageConfigImpl.newBuilder()
                            .setUrl(accountEntity.getImg())
                            .setCacheWidth(R.drawable.pho_user_icon)
                            .setCacheHeight(R.drawable.pho_user_icon)
                            .setImageView(userIconIv).build());
                } else {
                    userIconIv.setImageResource(R.drawable.pho_user_icon);
                }
            } else {
                userIconIv.setImageResource(R.drawable.pho_user_icon);
            }
        }

        if(null != accountEntity && !TextUtils.isEmpty(accountEntity.getName())) {
            headRoomNameTv.setText(accountEntity.getName());
        } else {
            // Without an account name the header shows the nickname from the user info service.
            String name = userInfoService.getUserInfo().getUserNickName();
            headRoomNameTv.setText(name);
        }

        // Shows the news stored under KEY_NEWS, so the header has content before a
        // GetNewsSucessEvent arrives.
        NewsEntity news = (NewsEntity) DataHelper.getDeviceData(mContext, "KEY_NEWS");
        showNews(news);

        // The badge is created here, so showUnreadBadge relies on initData having run.
        badgeView = new QBadgeView(mContext);
        badgeView.bindTarget(headMsgImg);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setGravityOffset(0, 5, false);
        badgeView.setBadgePadding(Utils.dp2px(mContext, 3), false);
        badgeView.setShowShadow(false);

        // Makes the first onResume load the bound devices.
        deviceRefreshPending = true;

        // 绑定监听
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(5000) ends the spinner after five seconds at most; the presenter
                // can end it sooner through finishRefresh().
                refreshLayout.finishRefresh(5000);
                mPresenter.syncDeviceInfo();
                mPresenter.loadBindedDevices();
                mPresenter.loadFastDiscovery();
            }
        });
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setEnableHeaderTranslationContent(false);
        mSrlRefresh.setEnableOverScrollBounce(false);
        mSrlRefresh.setEnableOverScrollDrag(false);
        viewStatusBar.getLayoutParams().height = AppUtil.getStatusBarHeight();

        // When the enter animation starts, the banner shows and pull-to-refresh, messages and
        // device switching are disabled; the exit animation below restores them only when it ends,
        // so the controls stay locked until the banner is gone.
        moveInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.public_quick_top_in);
        moveInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                moveRouterRl.setVisibility(View.VISIBLE);
                mSrlRefresh.setEnableRefresh(false);
                headMsgImg.setEnabled(false);
                headRouterSwitchRl.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        moveOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.public_quick_top_out);
        moveOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                moveRouterRl.setVisibility(View.GONE);
                mSrlRefresh.setEnableRefresh(true);
                headMsgImg.setEnabled(true);
                headRouterSwitchRl.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Asks whether to share the phone number with online service; each button logs an
        // analytics event with the choice, then launches the service with the phone appended only
        // on accept.
        YesOrNoDialog2 authorizeDialog = new YesOrNoDialog2();
        authorizeDialog.setTitle(getString(R.string.authorize_user_phone));
        authorizeDialog.setDescription(getString(R.string.authorize_phone_des));
        authorizeDialog.setDescriptionGravity(Gravity.START);
        authorizeDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        authorizeDialog.setOkText(getString(R.string.accept));
        authorizeDialog.setCancelText(getString(R.string.refuse));
        authorizeDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                super.onCancel(dialog);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("access_phone", "拒绝");
                MobclickAgent.onEvent(HomePageFragment.this.getContext(), "me_online_customer_service", maps);

                launchOnlineService(false);
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("access_phone", "允许");
                MobclickAgent.onEvent(HomePageFragment.this.getContext(), "me_online_customer_service", maps);

                launchOnlineService(true);
            }
        });
        // Stored in the field so handleSelectedDevice can show it later.
        this.authorizeDialog = authorizeDialog;
        // The presenter answers through showBackground.
        mPresenter.loadBackground();
    }

    /**
     * The bottom button and the collapsed header icon open the same add screen.
     */
    @OnClick({R.id.btn_function, R.id.head_function})
    void clickFunction(View view) {
        ARouter.getInstance().build("/login/RouterOrSmartAddActivity").navigation();
    }

    @OnClick({R.id.btn_msg, R.id.head_msg})
    void clickMsg(View view) {
        Utils.navigation(getActivity(), "/message/MessageActivity");
    }

    /**
     * Builds the device choices and hands them to showDeviceChoice, which skips the dialog when
     * the list is empty.
     */
    @OnClick({R.id.btn_device_service, R.id.head_device_service})
    void openOnlineService() {
        List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> deviceInfo = buildDeviceChoices();
        showDeviceChoice(deviceInfo);
    }

    /**
     * Posted under a string tag; only subscribers registered with that same tag receive it.
     */
    @OnClick(R.id.my_user_icon)
    void clickUserIcon(View view) {
        JumpToMyFragmentEvent event = new JumpToMyFragmentEvent();
        EventBus.getDefault().post(event, "JumpToMyFragmentEvent");
    }

    /**
     * Taps are ignored while the popup is open; otherwise the presenter loads the devices, which
     * are shown through showSwitchDevices.
     */
    @OnClick(R.id.rl_switch_router)
    void clickRouterSwitc(View view) {
        if (null != switchDevPopup && switchDevPopup.isShowing()) {
            return;
        }
        mPresenter.loadSwitchDevices();
    }

    @OnClick(R.id.head_room_name)
    void clickRoomName(View view) {
    }

    /**
     * Leaving move mode goes through the bus under GetMoveStatusEvent, which updateMoveStatus here
     * also receives, so every subscriber sees the same state.
     */
    @OnClick(R.id.move_router_finish)
    void clickMoveFinish(View view) {
        UpdateMoveStatusEvent event = new UpdateMoveStatusEvent();
        event.moving = false;
        EventBus.getDefault().post(event, "GetMoveStatusEvent");
    }

    @OnClick(R.id.home_head_ll)
    void openDeviceManagerPage(View view) {
    }

    /**
     * Refused while pull-to-refresh is running, so move mode never starts in the middle of a
     * refresh.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "StartMoveStatusEvent")
    void startMoveStatus(StartMoveStatusEvent event) {
        if (mSrlRefresh.getState() == RefreshState.Refreshing) {
            return;
        }
        UpdateMoveStatusEvent uevent = new UpdateMoveStatusEvent();
        uevent.moving = true;
        EventBus.getDefault().post(uevent, "GetMoveStatusEvent");
    }

    /**
     * Falls back to the bundled image when the picture fails to load.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BackgroundRefreshEvent")
    protected void backgroundRefresh(BackgroundRefreshEvent event) {
        BackgroundEntity background = event.background;
        Glide.with(getActivity()).load(background.picUrl).error(R.drawable.pic_home_fragment_bg).into(ivBg);
    }

    /**
     * Stores the account so initData can rebuild the avatar and name later; the name falls back to
     * the uid when it is empty.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "GetUserInfoSucessEvent")
    protected void getUserInfoSuccess(GetUserInfoSucessEvent event) {
        if (null == event || null == event.account) {
            return;
        }
        accountEntity = event.account;
        if(!TextUtils.isEmpty(accountEntity.getImg()) && imageLoader != null) {
            imageLoader.loadImage(getActivity(), CommonImageConfigImpl.newBuilder()
                    .setUrl(accountEntity.getImg())
                    .setCacheWidth(R.drawable.pho_user_icon)
                    .setCacheHeight(R.drawable.pho_user_icon)
                    .setImageView(userIconIv).build());
        } else {
            userIconIv.setImageResource(R.drawable.pho_user_icon);
        }

        if (null != headRoomNameTv) {
            if(null != accountEntity && !TextUtils.isEmpty(accountEntity.getName())) {
                headRoomNameTv.setText(accountEntity.getName());
            } else {
                headRoomNameTv.setText(accountEntity.getUid());
            }
        }
    }

    /**
     * QBadgeView draws a plain dot for -1 and hides the badge for 0.
     */
    @Override
    public void showUnreadBadge(boolean hasUnread) {
        if (hasUnread) {
            badgeView.setBadgeNumber(-1);
        } else {
            badgeView.setBadgeNumber(0);
        }
    }

    /**
     * Uses the device snapshot taken in handleDeviceAction or smartDevicePwd, and passes its
     * serial with the SDK socket url to the presenter.
     */
    @Override
    public void setDevicePassword(String password) {
        if (null != this.deviceInfo) {
            mPresenter.setDeviceCtrlPassword(SDKManager.getSocketUrl(), this.deviceInfo.getGwSn(), password);
        } else {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.get_device_info_fail));
        }
    }

    /**
     * The isAdded check keeps the same dialog fragment from being shown twice; the other overload
     * differs only in taking the mode.
     */
    @Override
    public void showLoginDeviceDialog() {
        loginDeviceDialog.setMode(0);
        if(null != this.deviceInfo) {
            loginDeviceDialog.setTitle(this.deviceInfo.getGwName());
        }
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void showLoginDeviceDialog(int mode) {
        loginDeviceDialog.setMode(mode);
        if(null != this.deviceInfo) {
            loginDeviceDialog.setTitle(this.deviceInfo.getGwName());
        }
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    /**
     * Acts on pendingAction: 1 opens room management with request code 1 unless roomNames, which
     * includes the default room, holds more than 32 names; 2 opens the room list; any other value
     * does nothing.
     */
    private void openRoomPage() {
        if (null == deviceInfo || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        if (1 == pendingAction) {
            if (roomNames.size() > 32) {
                showMessage(getString(R.string.alarm_rooms_maxsize));
            } else {
                ARouter.getInstance()
                        .build("/login/RoomManageActivity")
                        .withString("gwSn", deviceInfo.getGwSn())
                        .navigation(getActivity(), 1);
            }
        } else if (2 == pendingAction) {
            ARouter.getInstance()
                    .build("/login/RoomListActivity")
                    .withString("gwSn", deviceInfo.getGwSn())
                    .navigation(mContext);
        }
    }


    @Override
    public void updateDeviceSn(String gwSn) {
    }

    /**
     * Forwards to the presenter with the given serial.
     */
    @Override
    public void reloadDeviceStatus(String gwSn) {
        mPresenter.loadDeviceStatus(gwSn);
    }

    /**
     * The pending action chosen earlier decides the follow-up; action 0, set after a password
     * event with level 0, does nothing here.
     */
    @Override
    public void onDeviceStatusChecked(String gwSn) {
        if (2 == pendingAction || 1 == pendingAction) {
            openRoomPage();
        } else if (3 == pendingAction) {
            mPresenter.navigateToDevice(errorCode);
        }
    }

    /**
     * Resets the stored index even when there are no pages to move to.
     */
    @Override
    public void resetToFirstPage() {
        currentPage = 0;
        if (fragments.size() > 0) {
            homeViewPager.setCurrentItem(0);
        }
    }

    /**
     * Reuses the single factoryWarnDialog, resetting its texts and listener each time; confirming
     * opens the guide screen for the current device with the user-login and main flags set.
     */
    @Override
    public void showFactoryWarnDialog() {
        if (null == deviceInfo || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return;
        }
        final YesOrNoDialog2 dialog = factoryWarnDialog;
        dialog.setTitle(getString(R.string.factory_warn));
        dialog.setDescription("");
        dialog.setCancelText(getString(R.string.no_thanks));
        dialog.setOkText(getString(R.string.fine));
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // deviceInfo is read when the button is pressed, not when the dialog is built, so
                // a later change to the field is what gets used.
                ARouter.getInstance()
                        .build("/router/GuideActivity")
                        .withString("gwSn", HomePageFragment.this.deviceInfo.getGwSn())
                        .withBoolean("isUserLogin", true)
                        .withBoolean("isMain", true)
                        .navigation(HomePageFragment.this.mContext);
            }
        });
        factoryWarnDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Nothing is shown while no fast discovery dialog is set.
     */
    @Override
    public void showFastDiscovery(DeviceFastDiscoveryEntity info) {
        if (null != fastDiscoveryDialog) {
            fastDiscoveryDialog.setDeviceEntity(info);
            fastDiscoveryDialog.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    @Override
    public void notifyDeviceSn(String gwSn) {
    }

    /**
     * Returns an empty string before the device page exists.
     */
    public String getCurrentDeviceSn() {
        return null != deviceFragment ? deviceFragment.getSelectedGwSn() : "";
    }

    @Override
    public void showRouterSwitch(boolean isRegisterSuccess) {
        headRouterSwitchBtn.setVisibility(isRegisterSuccess ? View.VISIBLE : View.GONE);
    }

    /**
     * A null argument falls back to the background saved under KEY_LAST_BACKGROUND, while a
     * non-null one replaces that saved copy. Without a picture url the bundled image is shown with
     * a cross-fade.
     */
    @Override
    public void showBackground(BackgroundEntity backgroundEntity) {
        if(backgroundEntity == null) {
            backgroundEntity = (BackgroundEntity) DataHelper.getDeviceData(getActivity(), "KEY_LAST_BACKGROUND");
        } else {
            DataHelper.saveDeviceData(getActivity(), "KEY_LAST_BACKGROUND", backgroundEntity);
        }

        if (backgroundEntity != null && !TextUtils.isEmpty(backgroundEntity.picUrl)) {
            Glide.with(getActivity()).load(backgroundEntity.picUrl).error(R.drawable.pic_home_fragment_bg).into(ivBg);
        } else {
            Glide.with(getActivity()).load(R.drawable.pic_home_fragment_bg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivBg);
        }
    }

    /**
     * Animates only on a real change: the enter animation when turning on from off, the exit
     * animation when turning off from on; a repeated event or a missing animation applies the end
     * state directly. Example: two moving=true events in a row animate once, then keep the banner
     * visible.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "GetMoveStatusEvent")
    void updateMoveStatus(UpdateMoveStatusEvent event) {
        if (event.moving) {
            if(!moveStatusActive && moveInAnim != null) {
                moveRouterRl.startAnimation(moveInAnim);
            } else {
                moveRouterRl.setVisibility(View.VISIBLE);
                mSrlRefresh.setEnableRefresh(false);
                headMsgImg.setEnabled(false);
                headRouterSwitchRl.setEnabled(false);
            }
        } else {
            if(moveStatusActive && moveOutAnim != null) {
                moveRouterRl.startAnimation(moveOutAnim);
            } else {
                moveRouterRl.setVisibility(View.GONE);
                mSrlRefresh.setEnableRefresh(true);
                headMsgImg.setEnabled(true);
                headRouterSwitchRl.setEnabled(true);
            }
        }

        // Clickability changes at once, even while an animation is still running.
        userIconIv.setClickable(!event.moving);
        headRouterSwitchRl.setClickable(!event.moving);
        btnService.setClickable(!event.moving);
        btnMsg.setClickable(!event.moving);
        btnFunc.setClickable(!event.moving);
        // Recorded after the branches above so the next event is compared against this one.
        moveStatusActive = event.moving;
        // The centre device refresh needs a selected device; it gets true when leaving move mode
        // and false when entering it.
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
            mPresenter.refreshCenterDevice(!event.moving);
        }
    }

    /**
     * A non-zero room id is kept so the next updateRoomList opens that room; the list refreshes
     * now if resumed, else on the next onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "RoomManageEvent")
    protected void roomManaged(RoomManageEvent event) {
        if (0 != event.roomId) {
            pendingGroupId = event.roomId;
        }
        if (isResumed()) {
            roomRefreshPending = false;
            mPresenter.refreshRoomList();
        } else {
            roomRefreshPending = true;
        }
    }

    /**
     * Ignored unless resumed. With a password set, pendingAction becomes 0, or 3 with errorCode
     * holding a non-zero level, before the device status is loaded; a changed password shows the
     * factory warning instead.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDevicePwdEvent")
    protected void smartDevicePwd(SmartDevicePwdEvent event) {
        if (!isResumed()) {
            return;
        }
        deviceInfo = deviceInfoService.getSelectedDevice();
        if (null != deviceInfo && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
            if (event.pwdSet) {
                pendingAction = 0;
                if (0 != event.pwdLevel) {
                    pendingAction = 3;
                    errorCode = event.pwdLevel;
                }
                mPresenter.loadDeviceStatus(deviceInfo.getGwSn());
            } else if (event.pwdChanged) {
                showFactoryWarnDialog();
            }
        }
    }

    /**
     * Refreshes the room list now if resumed, else leaves it for onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "RoomUpdatePushEvent")
    protected void roomUpdate(RoomUpdatePushEvent event) {
        if (isResumed()) {
            roomRefreshPending = false;
            mPresenter.refreshRoomList();
        } else {
            roomRefreshPending = true;
        }
    }

    /**
     * Refreshes room state now if resumed, else leaves it for onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDeviceUpdatePushEvent")
    protected void deviceUpdate(SmartDeviceUpdatePushEvent event) {
        if (isResumed()) {
            deviceUpdatePending = false;
            mPresenter.refreshRoomState();
        } else {
            deviceUpdatePending = true;
        }
    }

    /**
     * Stores the action first so onDeviceStatusChecked can pick it up. A factory config other than
     * 2 shows the factory warning and stops. A stored password opens the page at once; otherwise
     * the device status is loaded first.
     */
    private void handleDeviceAction(final int action) {
        this.pendingAction = action;
        deviceInfo = deviceInfoService.getSelectedDevice();
        if (null != deviceInfo && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
            int factoryCfg = deviceInfo.getGwFactoryCfg();
            if (factoryCfg != 2) {
                showFactoryWarnDialog();
                return;
            }
            String deviceSn = deviceInfo.getGwSn();
            if (!TextUtils.isEmpty(deviceInfo.getGwPwd())) {
                openRoomPage();
            } else {
                mPresenter.loadDeviceStatus(deviceSn);
            }
        } else {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.get_device_info_fail));
        }
    }

    @Override
    public void finishRefresh() {
        mSrlRefresh.finishRefresh();
    }

    /**
     * State pager adapter over its own copy of the page list, which can be replaced at runtime.
     * Fragments no longer listed get POSITION_NONE so the pager drops them, and destroyItem
     * removes those outright instead of leaving them to the base class.
     */
    class DynamicFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private FragmentManager fragmentManager;

        public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> newFragments) {
            super(fm);
            fragmentManager = fm;
            if (null == newFragments) {
                return;
            }
            fragments.addAll(newFragments);
        }

        /**
         * Copies the list, so later changes to the caller's list are not seen until the next call;
         * a null list leaves the pages as they are.
         */
        public void updateFragments(List<Fragment> newFragments) {
            if (newFragments == null) {
                return;
            }
            fragments.clear();
            fragments.addAll(newFragments);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            // A fragment that left the list is removed at once with commitNowAllowingStateLoss, so
            // it does not stay in the manager after the pages are rebuilt.
            if (!fragments.contains(fragment)) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                ft.commitNowAllowingStateLoss();
            } else {
                super.destroyItem(container, position, fragment);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * 返回对象在列表中的位置，未添加或不在列表中时返回 POSITION_NONE。
         */
        @Override
        public int getItemPosition(Object object) {
            // Example: after updateRoomList the old RoomFragment objects are not in the new list,
            // so they get POSITION_NONE and the pager asks for new items, while the kept
            // deviceFragment reports index 0.
            Fragment fragment = (Fragment) object;
            if (fragment.isAdded()) {
                if (fragments.contains(object)) {
                    return fragments.indexOf(object);
                }
            }
            return POSITION_NONE;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on titles being as long as the page list, which updateRoomList keeps true.
            return titles.get(position);
        }

        /**
         * The base class can hand back a fragment cached at this position from an earlier page
         * set; when it is not the listed one, the listed fragment is added to the container
         * synchronously and returned instead.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment newFragment = fragments.get(position);
            if (fragment == newFragment) {
            } else {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(container.getId(), newFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                fragment = newFragment;
            }
            return fragment;
        }

        /**
         * Returning null stops the base class from saving page fragments, so nothing is restored
         * into a rebuilt page set.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    @Override
    public void onStart() {
        // Leaves move mode before the fragment is shown again by broadcasting moving=false, which
        // also reaches the other subscribers.
        if (moveStatusActive) {
            UpdateMoveStatusEvent event = new UpdateMoveStatusEvent();
            event.moving = false;
            EventBus.getDefault().post(event, "GetMoveStatusEvent");
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.checkUnreadMessages();
        // While the upgrade-click flag is set, every deferred refresh below is skipped and its
        // pending flag stays set for a later resume; the unread check above still runs.
        if(DataHelper.getBooleanSF(getActivity(), "key_is_click_app_upgrade")) return;
        if (deviceRefreshPending) {
            deviceRefreshPending = false;
            mPresenter.loadBindedDevices();
        }
        if (roomRefreshPending) {
            roomRefreshPending = false;
            mPresenter.refreshRoomList();
        }
        if (deviceUpdatePending) {
            deviceUpdatePending = false;
            mPresenter.refreshRoomState();
        }
    }

    /**
     * Releases the header transition helpers and cancels the move animations; updateMoveStatus
     * handles the nulled animations.
     */
    @Override
    public void onDestroy() {
        if (null != transitionHelpers) {
            for (ViewTransitionHelper transitionHelper : transitionHelpers) {
                transitionHelper.release();
            }
        }
        if(null != moveInAnim) {
            moveInAnim.cancel();
            moveInAnim = null;
        }
        if(null != moveOutAnim) {
            moveOutAnim.cancel();
            moveOutAnim = null;
        }
        super.onDestroy();
    }

    /**
     * When a device was just bound, jumps to page 0, calls dismissAfter(5) on the wait dialog and
     * reloads the bound devices after 4000 ms, checking the presenter first; otherwise reloads at
     * once. Either way it waits for onResume when not resumed.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "GetBindedDeviceEvent")
    protected void getBindedDevice(GetBindedDeviceEvent event) {
        if (isResumed()) {
            if (event.binded) {
                currentPage = 0;
                homeViewPager.setCurrentItem(0);
                waitDialog.dismissAfter(5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(HomePageFragment.this.mPresenter != null) {
                            HomePageFragment.this.mPresenter.loadBindedDevices();
                        }
                    }
                }, 4000L);

            } else {
                mPresenter.loadBindedDevices();
            }
            deviceRefreshPending = false;
        } else {
            deviceRefreshPending = true;
        }
    }

    /**
     * Reloads the bound devices now if resumed, else leaves it for onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "router/SystemStatusActivity/deviceNameUpdate")
    void updateDeviceName(DeviceNameUpdateEvent event) {
        if (isResumed()) {
            deviceRefreshPending = false;
            mPresenter.loadBindedDevices();
        } else {
            deviceRefreshPending = true;
        }
    }

    /**
     * Skips entries without a key and moves the selected device to the top. Example: keys A, B, C
     * with B selected give B, A, C.
     */
    @Override
    public void showSwitchDevices(List<SwitchDeviceEntity> deviceLists) {
        if (null == deviceLists || deviceLists.isEmpty()) {
            return;
        }
        DeviceInfo deviceInfo = deviceInfoService.getSelectedDevice();
        List<SwitchDevPopup.Bean<SwitchDeviceEntity>> deviceInfos = new ArrayList<>();
        for (int i = 0; i < deviceLists.size(); i++) {
            SwitchDeviceEntity deviceEntity = deviceLists.get(i);
            if (null == deviceEntity || TextUtils.isEmpty(deviceEntity.deviceKey)) {
                continue;
            }
            SwitchDevPopup.Bean<SwitchDeviceEntity> deviceInfo2 = new SwitchDevPopup.Bean<>();
            deviceInfo2.title = deviceEntity.deviceLabel;
            deviceInfo2.key = deviceEntity.deviceKey;
            deviceInfo2.dismissAfterSelect = deviceEntity.isChecked;
            if (null != deviceInfo && deviceInfo2.key.equals(deviceInfo.getGwSn())) {
                deviceInfos.add(0, deviceInfo2);
            } else {
                deviceInfos.add(deviceInfo2);
            }
        }
        showSwitchPopup(deviceInfos);
    }


    /**
     * The popup and its callback are created once, and later calls only swap the data. The x
     * offset is half the width difference, e.g. a 300 px popup over a 100 px button gives (300 -
     * 100) / 2 = 100.
     */
    private void showSwitchPopup(final List<SwitchDevPopup.Bean<SwitchDeviceEntity>> devInfos) {
        if (null == devInfos || devInfos.isEmpty()) {
            return;
        }
        if (null == switchDevPopup) {
            switchDevPopup = new SwitchDevPopup(getActivity());
            switchDevPopup.setCallBack(new SwitchDevPopup.SwtichDevCallBack() {
                @Override
                public void onDeviceSelected(String deviceKey) {
                    // 提示设备已离线
                    HomePageFragment.this.showMessage("设备已离线");
                }

                @Override
                public void onDeviceConfirmed(String deviceKey) {
                    // 确认后通知 presenter 切换设备
                    HomePageFragment.this.mPresenter.selectDevice(deviceKey);
                }
            });
        }
        // 设置设备pop数据
        switchDevPopup.setData(devInfos);
        if (!switchDevPopup.isShowing()) {
            switchDevPopup.showAsDropDown(headRouterSwitchBtn, (switchDevPopup.getWidth() - headRouterSwitchBtn.getWidth()) / 2, 0);
        }
    }

    private void ensureDeviceFragment() {
        if (null == deviceFragment) {
            deviceFragment = DeviceFragment.newInstance();
        }
    }

    /**
     * Passes the room names, the default titles and the current page so the dialog can mark where
     * the user is.
     */
    public void showRoomSelectDialog() {
        roomSelectDialog.setRoomsAndDevices(roomNames, defaultTitles, currentPage);
        roomSelectDialog.show(getChildFragmentManager(), null);
    }

    @OnClick(R.id.rl_show_room_list)
    void clickRoomListBtn(View view) {
        showRoomSelectDialog();
    }


    /**
     * The title count is read from titles each time the navigator is notified; tapping a title
     * moves the pager and records currentPage, and ViewPagerHelper.bind keeps the strip scrolling
     * with the pager.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#88302F2F"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPage = index;
                        homeViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(Color.parseColor("#7CB4EF"));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, homeViewPager);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "GetNewsSucessEvent")
    protected void getNewsEntity(NewsEvent event) {
        // Returns early while the flipper view is not bound.
        if(null == headNewsFlipper) return;
        NewsEntity news = event.news;
        if (news != null) {
            showNews(news);
        }
    }

    /**
     * Rebuilds the flipper with one text view per item that has content, each opening its url when
     * one is set. The header is 150 dp when the news list is non-empty and 120 dp otherwise, and
     * layout params are set only when the height changes.
     */
    public void showNews(NewsEntity newsEntity) {
        ViewGroup.LayoutParams layoutParams = headLl.getLayoutParams();

        if(newsEntity != null && newsEntity.news != null) {
            headNewsFlipper.removeAllViews();

            for (final NewsEntity.New news : newsEntity.news) {
                if(TextUtils.isEmpty(news.content)) {
                    continue;
                }
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_news_text, null);
                textView.setText(news.content);

                if(!TextUtils.isEmpty(news.url)) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewUtil.openWebView(HomePageFragment.this.mContext, news.url);
                        }
                    });
                }
                headNewsFlipper.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }

            if(newsEntity.news.size() == 0) {
                if(layoutParams.height != (int) Utils.dp2px(mContext, 120)) {
                    layoutParams.height = (int) Utils.dp2px(mContext, 120);
                    headLl.setLayoutParams(layoutParams);
                }
                headNewsLl.setVisibility(View.GONE);
            } else {
                if(layoutParams.height != (int) Utils.dp2px(mContext, 150)) {
                    layoutParams.height = (int) Utils.dp2px(mContext, 150);
                    headLl.setLayoutParams(layoutParams);
                }
                headNewsLl.setVisibility(View.VISIBLE);
                headNewsFlipper.startFlipping();
            }
        } else {
            if(layoutParams.height != (int) Utils.dp2px(mContext, 120)) {
                layoutParams.height = (int) Utils.dp2px(mContext, 120);
                headLl.setLayoutParams(layoutParams);
            }
            headNewsLl.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list skips the dialog and calls handleSelectedDevice(null), so the service opens
     * without a device serial; in the dialog only the first selected entry is used.
     */
    private void showDeviceChoice(List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> devices) {
        if (null == devices || devices.isEmpty()) {
            handleSelectedDevice(null);
            return;
        }
        AfterSaleDeviceChoiceDialog dialog = new AfterSaleDeviceChoiceDialog();

        dialog.setItems(devices);
        dialog.setOnSelectListener(new AfterSaleDeviceChoiceDialog.OnSelectListener<BindedDeviceInfo>() {
            @Override
            public void onSelect(AfterSaleDeviceChoiceDialog dialog, List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> devices) {
                if (devices == null || devices.isEmpty()) {
                    return;
                }
                AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo> deviceInfo = devices.get(0);
                BindedDeviceInfo info = deviceInfo.data;
                handleSelectedDevice(info);
                dialog.dismiss();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Resets selectedGwSn first so an earlier choice never carries into a new request; with a
     * valid mobile number the authorization dialog decides whether the phone is sent, otherwise it
     * is not.
     */
    private void handleSelectedDevice(@Nullable BindedDeviceInfo deviceInfo) {
        selectedGwSn = "";
        if(null != deviceInfo) {
            selectedGwSn = deviceInfo.getGwSn();
        }

        if(Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) { // 有手机号时先询问是否授权
            authorizeDialog.show(getActivity().getSupportFragmentManager(),null);
        } else {
            launchOnlineService(false);
        }
    }

    /**
     * Wraps the SDK callback in an Observable subscribed on the io scheduler and observed on the
     * main thread. Failure or a result of another type only completes, so nothing opens. On
     * success the url gets appType=2, then gwSn when a device was chosen, then the encrypted phone
     * when appendPhone holds and the number is valid; for example base X with serial S gives
     * X&appType=2&gwSn=S.
     */
    private void launchOnlineService(boolean appendPhone) {
        Observable.create(new ObservableOnSubscribe<OnlineServiceUrlEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<OnlineServiceUrlEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getOnlineServiceUrl(new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String failMessage) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity result) {

                        if(result == null || !(result instanceof OnlineServiceUrlEntity)) {
                            emitter.onComplete();
                            return;
                        }
                        OnlineServiceUrlEntity onlineServiceUrlEntity = (OnlineServiceUrlEntity) result;

                        emitter.onNext(onlineServiceUrlEntity);

                        emitter.onComplete();
                    }
                });

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OnlineServiceUrlEntity>() {
            @Override
            public void accept(OnlineServiceUrlEntity onlineServiceUrlEntity) throws Exception {

                if(onlineServiceUrlEntity != null && onlineServiceUrlEntity.data != null && !TextUtils.isEmpty(onlineServiceUrlEntity.data.valuee)) {
                    String serviceUrl = onlineServiceUrlEntity.data.valuee + "&appType=2";
                    if(!TextUtils.isEmpty(selectedGwSn)) {
                        serviceUrl = serviceUrl + "&gwSn=" + selectedGwSn;
                    }

                    if(appendPhone && Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())){
                        serviceUrl = serviceUrl + "&userName2=" + AESUtil.encrypt(userInfoService.getUserInfo().getUserPhone(), "AES_KEY_16_BYTES");
                    }

                    LoadUrlActivity.actionStart(HomePageFragment.this.getActivity(), serviceUrl, getString(R.string.online_service));
                }

            }
        });
    }

    /**
     * Every MainActivityResumeEvent makes the presenter load fast discovery again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MainActivityResumeEvent")
    void startMoveStatus(MainActivityResumeEvent event) {
        mPresenter.loadFastDiscovery();
    }
}
