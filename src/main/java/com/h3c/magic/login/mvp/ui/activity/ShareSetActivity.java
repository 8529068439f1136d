/*
 * Screen with two swipeable tabs, a manage-device page and an accept-device page, plus a header
 * message button that carries an unread-invite badge. setupActivityComponent reads the
 * isJumpAccess extra and injects dependencies. initData depends on that flag: it builds the tab
 * navigator, reuses restored fragments or creates new ones, and attaches them to the ViewPager.
 * The presenter pushes lists through updataManageList and updataAcceptList, which fill each
 * entity's image URL before handing the list to the matching fragment. onResume refreshes both
 * pages on every resume except the first and asks the presenter to update the badge, whose count
 * arrives through an event-bus subscriber.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerShareSetComponent;
import com.h3c.magic.login.di.component.ShareSetComponent;
import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.h3c.magic.login.mvp.presenter.ShareSetPresenter;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetAcceptDeviceFragment;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetManageDeviceFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 分享设置管理
 */
@Route(path = "/login/ShareSetActivity")
public class ShareSetActivity extends BaseActivity<ShareSetPresenter> implements ShareSetContract.View {

    /**
     * Shown by showLoading and dismissed by hideLoading; the Dagger component sets it in
     * setupActivityComponent.
     */
    @Inject
    WaitDialog waitDialog;

    @BindView(R2.id.access_tab_mi)
    MagicIndicator tabLayout;
    @BindView(R2.id.vp_adminset_tab)
    ViewPager homeViewPager;
    /**
     * Header image used as a message button: a tap opens the invite records screen, and
     * inviteBadge is drawn on it.
     */
    @BindView(R2.id.header_save_iv)
    ImageView ivMessage;

    /**
     * Pager pages in tab order, index 0 manage and index 1 accept; filled once in initData and
     * read by the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ShareSetComponent shareSetComponent;
    private CommonNavigator navigator;
    /**
     * Tab titles in the same order as fragments; null until initData, which is why the navigator
     * adapter's getCount guards against null.
     */
    private String[] titles;
    /**
     * Kept apart from the list so onResume and the update methods can reach each page directly;
     * both stay null until initData.
     */
    private ShareSetManageDeviceFragment manageDeviceFragment;
    private ShareSetAcceptDeviceFragment acceptDeviceFragment;

    /**
     * Taken from the launch intent; when true, initData opens page 1, the accept tab.
     */
    private boolean jumpToAccess = false;
    /**
     * Lets onResume skip the refresh on the first resume and refresh on every later one.
     */
    private boolean firstResume = true;        //是否第一次加载

    private QBadgeView inviteBadge;
    /**
     * Last unread count received from the event bus.
     */
    private int unreadInviteCount;

    /**
     * Header back button; closes the screen through killMyself.
     */
    @OnClick(R2.id.header_back)
    void back() {
        killMyself();
    }

    /**
     * Returns null if called before setupActivityComponent builds the component.
     */
    @Override
    public ShareSetComponent getShareSetComponent() {
        return shareSetComponent;
    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivMessage.setImageResource(R.drawable.btn_msg);
        ivMessage.setVisibility(View.VISIBLE);
        titles = new String[]{
                getString(R.string.device_manage_tab),
                getString(R.string.device_shared_tab)
        };
        navigator = new CommonNavigator(getActivity());
        navigator.setSkimOver(true);
        //设置tab适配器
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is assigned just above, but the guard keeps getCount at 0 should the
                // adapter be queried while it is null.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index is always below titles.length because getCount returns that length.
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.hint_text_color_alpha60));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.normal_text_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the matching page, and the binding made by
                        // ViewPagerHelper then moves the indicator.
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
                return indicator;
            }
        });
        // FragmentPagerAdapter reuses fragments restored by the FragmentManager and skips getItem
        // for them. Without this search the two fields would point at new instances that are never
        // shown, so refreshes and data would go nowhere visible.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareSetManageDeviceFragment) {
                manageDeviceFragment = (ShareSetManageDeviceFragment) fragment;
            } else if (fragment instanceof ShareSetAcceptDeviceFragment) {
                acceptDeviceFragment = (ShareSetAcceptDeviceFragment) fragment;
            }
        }
        if (manageDeviceFragment == null) {
            manageDeviceFragment = ShareSetManageDeviceFragment.newInstance();
        }
        if (acceptDeviceFragment == null) {
            acceptDeviceFragment = ShareSetAcceptDeviceFragment.newInstance();
        }
        // Insertion order fixes the tab index: manage is 0 and accept is 1, matching titles.
        fragments.add(manageDeviceFragment);
        fragments.add(acceptDeviceFragment);
        homeViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setNavigator(navigator);
        // Keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(tabLayout, homeViewPager);
        // Page 1 is the accept tab; true asks for a smooth scroll to it.
        if (jumpToAccess) {
            homeViewPager.setCurrentItem(1, true);
        }

        // The badge attaches to ivMessage; the gravity offsets are converted from dp so the
        // position does not change with screen density.
        inviteBadge = new QBadgeView(getActivity());
        inviteBadge.bindTarget(ivMessage);
        inviteBadge.setGravityOffset(Utils.dp2px(getActivity(), 13), Utils.dp2px(getActivity(), 10), false);
        inviteBadge.setBadgePadding(4, true);
        inviteBadge.setShowShadow(false);
    }

    /**
     * Opens the share invite records screen through its ARouter path.
     */
    @OnClick(R2.id.header_save_iv)
    void inviter() {
        ARouter.getInstance().build("/login/ShareInviteIRecordsActivity").navigation();
    }

    /**
     * Sets the status bar to light mode on a gray background, then returns the layout id for the
     * base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(com.h3c.magic.commonres.R.color.gray_bg));
        return R.layout.login_adminset_activity;
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The first resume follows initData, so only later resumes, for example after returning from
     * the invite records screen, reload both device lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            if (manageDeviceFragment != null) {
                manageDeviceFragment.refreshDevices();
            }
            if (acceptDeviceFragment != null) {
                acceptDeviceFragment.refreshDevices();
            }
        } else {
            firstResume = false;
        }
        // Runs on every resume, including the first, so the badge count is requested each time the
        // screen comes back.
        mPresenter.updateInviteBadge();
    }

    /**
     * 显示分享邀请角标
     */
    @Subscriber(tag = "tag_invite_unread", mode = ThreadMode.MAIN)
    protected void setInviteUnreadBadge(BadgeEvent event) {
        // Events arriving before initData creates the badge still store the count but draw
        // nothing; a count of 0 hides a QBadgeView badge.
        unreadInviteCount = event.count;
        if (inviteBadge != null) {
            inviteBadge.setBadgeNumber(unreadInviteCount);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Read before injection because initData uses it to pick the starting tab.
        jumpToAccess = getIntent().getExtras().getBoolean("isJumpAccess");
        // Builds the screen's component from the app component with this activity as the view,
        // then injects waitDialog and the presenter.
        shareSetComponent = DaggerShareSetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build();
        shareSetComponent.inject(this);
    }

    @Override
    public void showLoading() {
        // The dialog is shown with a null fragment tag.
        waitDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    /**
     * Sets picUrl on each entity in place from its product number and series number, then passes
     * the same list to the accept fragment. Nothing happens while the fragment is null, which is
     * before initData.
     */
    @Override
    public void updataAcceptList(List<ShareAcceptDevEntity> list) {
        if (acceptDeviceFragment != null) {
            for (ShareAcceptDevEntity entity : list) {
                entity.picUrl = Utils.getDeviceImageUrl(getApplicationContext(), entity.getGwPdtNumber(), entity.getGwPdtSeriesNumber(), false);
            }
            acceptDeviceFragment.setData(list);
        }
    }

    /**
     * Same steps as updataAcceptList, aimed at the manage fragment.
     */
    @Override
    public void updataManageList(List<ShareMamageDevEntity> list) {
        if (manageDeviceFragment != null) {
            for (ShareMamageDevEntity entity : list) {
                entity.picUrl = Utils.getDeviceImageUrl(getApplicationContext(), entity.getGwPdtNumber(), entity.getGwPdtSeriesNumber(), false);
            }
            manageDeviceFragment.setData(list);
        }
    }

    /**
     * The activity is its own FragmentActivity; initData uses this for the navigator and badge
     * contexts.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    public void launchActivity(@NonNull Intent intent) {

    }
}
