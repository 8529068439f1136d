/*
 * Device management screen for one gateway, opened through ARouter with a required gwSn extra,
 * showing online and offline devices on two tabs. The base activity calls setupActivityComponent
 * before initView and initData. setupActivityComponent injects the ARouter services, reads gwSn,
 * loads the per-device capabilities and builds the Dagger component that injects the dialogs and
 * presenter. initData then builds the tab pages and posts a load of user settings and work mode to
 * the presenter, and onRestart repeats that load. The presenter sends device lists back through
 * onUpdateUserList, which splits them between the two fragments, and the clear button asks for
 * confirmation before offline users are cleared.
 */
package com.h3c.magic.router.mvp.ui.access.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.HomeViewPager;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDeviceAccessComponent;
import com.h3c.magic.router.app.di.component.DeviceAccessComponent;
import com.h3c.magic.router.mvp.contract.DeviceAccessContract;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.presenter.DeviceAccessPresenter;
import com.h3c.magic.router.mvp.ui.access.fragment.OfflineDeviceAccessFrag;
import com.h3c.magic.router.mvp.ui.access.fragment.OnlineDeviceAccessFrag;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import timber.log.Timber;

/**
 * 功能描述
 * 设备管理界面
 */
@Route(path = "/router/DeviceAccessAty")
public class DeviceAccessAty extends BaseActivity<DeviceAccessPresenter> implements DeviceAccessContract.View {

    /**
     * The three views below are assigned by DeviceAccessAty_ViewBinding when ButterKnife binds the
     * layout, and are set back to null on unbind.
     */
    @BindView(R2.id.access_tab_mi)
    MagicIndicator magicIndicator;
    @BindView(R2.id.access_tab_vppager)
    HomeViewPager accessViewPager;

    @BindView(R2.id.access_clean_iv)
    ImageView clearIv;

    /**
     * Assigned through DeviceAccessAty_MembersInjector, and shown and dismissed by showLoading and
     * hideLoading.
     */
    WaitDialog waitDialog;

    /**
     * A single confirmation dialog shared by initPages and clicClear. Each sets the title and
     * listener again, and the later call replaces the earlier listener.
     */
    YesOrNoDialog2 yesOrNoDialog;

    /**
     * Both services are filled by the ARouter inject call in setupActivityComponent and are
     * checked for null before use.
     */
    @Autowired(name = "/login/service/RouterMainService")
    RouterMainUiCapService routerMainUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;

    /**
     * Index 0 is the online list and index 1 the offline list, in the same order as fragments and
     * the pager; clicClear relies on index 1 being the offline page.
     */
    private String[] tabTitles;
    private List<Fragment> fragments = new ArrayList<>();

    OnlineDeviceAccessFrag onlineFrag;
    OfflineDeviceAccessFrag offlineFrag;
    private CommonNavigator commonNavigator;

    /**
     * Serial from the gwSn intent extra. It keys both capability lookups and is handed out through
     * getGwSn.
     */
    private String gwSn;

    private RouterMainUiCapability routerMainUiCap;

    private ToolsUiCapability toolsUiCap;

    public DeviceAccessComponent deviceAccessComponent;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_devcie_access_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish() because gwSn was missing or the
        // device is unsupported. Returning here skips building pages and loading data for a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        initPages();
        // 进入界面开始加载数据和加载用户
        new Handler().post(() -> {
            // Posting delays the loads until the current main-thread message has finished.
            // mPresenter stays null if setupActivityComponent returned before injection.
            if (mPresenter != null) {
                mPresenter.syncUserSettings();
                mPresenter.loadWorkMode();
            }
        });
    }

    //初始化viewpage
    private void initPages() {
        // Prepares the dialog with a listener that clears offline users on confirm; clicClear
        // installs its own listener before it shows the dialog.
        yesOrNoDialog.setTitle(getString(R.string.ensure_clear_offlineuser));
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.clearOfflineUsers();
            }
        });//清空离线设备，确定可点击事件

        // Titles and fragments are created in the same order, so tab index, pager position and
        // fragment list line up.
        tabTitles = new String[]{getString(R.string.online_dev_list), getString(R.string.offline_dev)};
        onlineFrag = new OnlineDeviceAccessFrag();
        offlineFrag = new OfflineDeviceAccessFrag();

        // Clearing first means a repeated call does not leave duplicate pages.
        fragments.clear();
        fragments.add(onlineFrag);
        fragments.add(offlineFrag);

        initIndicator();
        // The clear button is shown only when a capability was loaded and isSupportDiskState is
        // true. routerMainUiCap is set in setupActivityComponent, which has to run before this.
        clearIv.setVisibility(routerMainUiCap == null || !routerMainUiCap.isSupportDiskState ? View.GONE : View.VISIBLE);
    }

    //初始化指示器的操作
    private void initIndicator() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs while tabTitles is unset.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles[index]);
                titleView.setTextSize(16.0F);
                titleView.setNormalColor(getResources().getColor(R.color.hint_text_color_alpha60));
                titleView.setSelectedColor(getResources().getColor(R.color.normal_text_color));//Title颜色
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accessViewPager.setCurrentItem(index);//点击标签切换到对应页面
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The offset of 6dp and the line height of 4dp are converted to pixels for this
                // context.
                indicator.setYOffset(UIUtil.dip2px(context, 6.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setColors(Color.parseColor("#7CB4EF"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Pager scrolling now drives the indicator line; tab clicks drive the pager the other way
        // through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, accessViewPager);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, and the
        // other fragment goes no further than started.
        accessViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the instances held in fragments; FragmentPagerAdapter calls this only
                // when it has no fragment stored yet for that position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must come first so the two @Autowired services are set before the capability lookups
        // below.
        ARouter.getInstance().inject(this);
        // Without gwSn the screen closes, and returning here skips capability loading and Dagger
        // injection, leaving the injected members null.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的设备管理页必须传入设备序列号，检查代码错误");
            finish();
            return;
        }
        // getExtras is non-null here because hasExtra has just succeeded.
        gwSn = getIntent().getExtras().getString("gwSn");
        if (routerMainUiCapService != null) {
            // The capability is kept when the service has one for this serial. A device not marked
            // isSupportMainUi closes the screen, but execution still continues to the injection
            // below.
            if (routerMainUiCapService.getRouterMainUiCapability(gwSn) != null) {
                routerMainUiCap = routerMainUiCapService.getRouterMainUiCapability(gwSn);
                if (!routerMainUiCap.isSupportMainUi) {
                    Timber.e("当前设备不支持路由管理，sn = " + gwSn);
                    finish();
                }
            }
        }
        // The tools capability is optional; without it, isSupportBrandSet answers false.
        if (toolsUiCapService != null) {
            if (toolsUiCapService.getToolsUiCapability(gwSn) != null) {
                toolsUiCap = toolsUiCapService.getToolsUiCapability(gwSn);
            }
        }
        // Builds the component with this activity as the contract view; inject then fills the
        // dialogs and the other injected members.
        deviceAccessComponent = DaggerDeviceAccessComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build();
        deviceAccessComponent.inject(this);
    }

    @OnClick(R2.id.head_back)
    void clickBack() {
        killMyself();
    }

    @OnClick(R2.id.access_clean_iv)
    void clicClear() {
        if (accessViewPager.getCurrentItem() == 1) {//表示在离线选项点击清空离线设备
            // On the online tab (position 0) a click does nothing. On the offline tab the title
            // and listener are reset before each show, replacing the listener from initPages; this
            // listener also logs an analytics event before asking the presenter to clear.
            yesOrNoDialog.setTitle(getString(R.string.ensure_clear_offlineuser));
            yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {

                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_home_clear_offline_user");
                    mPresenter.clearOfflineUsers();
                }
            });
            yesOrNoDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public boolean isSupportBrandSet() {
        // False when no tools capability was loaded for gwSn.
        return toolsUiCap != null && toolsUiCap.supportBrandTypeSet;
    }

    @Override
    public void onUpdateUserList(@Nullable List<DeviceItemBean> wiredList, @Nullable List<DeviceItemBean> wifiOnlineList, @Nullable List<DeviceItemBean> list) {
        // Lists that arrive after the screen has begun closing are ignored.
        if (isFinishing()) {
            return;
        }
        // The wired list goes to the online fragment, and the other two lists go to the offline
        // fragment together.
        if (onlineFrag != null) {
            onlineFrag.onUpdateUserList(wiredList);
        }
        if (offlineFrag != null) {
            offlineFrag.updateDeviceItems(wifiOnlineList, list);
        }
    }

    @Override
    public void showLoading() {
        waitDialog.show(getSupportFragmentManager(), null);

    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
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
    protected void onRestart() {
        super.onRestart();
        // Same posted reload as in initData, so coming back to this screen refreshes settings and
        // work mode.
        new Handler().post(() -> {
            if (mPresenter != null) {
                mPresenter.syncUserSettings();
                mPresenter.loadWorkMode();
            }
        });
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
